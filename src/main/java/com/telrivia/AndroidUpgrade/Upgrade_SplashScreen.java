/*
 * Shows a splash layout for 3 seconds, then opens the start screen and finishes. While it waits,
 * it requests a Facebook and a Google interstitial at the same time, storing both in static
 * fields. Neither listener shows its ad or does more than log; they only receive the load results.
 * Destroying the activity early clears the pending switch.
 */
package com.telrivia.AndroidUpgrade;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Upgrade_SplashScreen extends AppCompatActivity {


    /**
     * Static, so the Google interstitial stays referenced after this activity finishes, and any
     * later splash instance replaces it.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Static like the Google field; the interstitial keeps the activity it was built with as its
     * context.
     */
    public static com.facebook.ads.InterstitialAd showfirstAd;
    /**
     * Created with the activity on the main thread, so the delayed switch runs on the main looper.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_splash_activity);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Both requests start together; the Google one is not a fallback here.
        showFbFullAd();
        showgoogleFull();

        //Start launcher activity after a 3 second delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startMainActivity();
            }
        }, 3000);

    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the 3 s end cancels the switch to the start screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    // This Method Created For Start a Next activity after some delay.

    public void startMainActivity() {
        // supportFinishAfterTransition waits for any shared-element return transition before
        // finishing; without one it finishes right away.
        startActivity(new Intent(Upgrade_SplashScreen.this, Upgrade_StartActivity.class));

        supportFinishAfterTransition();
    }

    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    private void showgoogleFull() {

        mInterstitialAd = new InterstitialAd(getApplicationContext());

        mInterstitialAd.setAdUnitId(getString(R.string.fullscreen));

        AdRequest adRequest = new AdRequest.Builder().build();

        // The listener is attached only after this load call.
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                Log.e("full Google >>>", "Load");
                if (mInterstitialAd != null) {

                    // A loaded ad is neither shown nor stored anywhere beyond the static field.
                    if (mInterstitialAd.isLoaded()) {

                    }
                }

            }

            @Override
            public void onAdFailedToLoad(int i) {

                // Failure is only logged; the 3-second switch to the start screen still happens.
                Log.e("MyLog", "gerror " + i);
            }

            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
            }

            public void onAdClosed() {
            }
        });
    }

    private void showFbFullAd() {


        // Uses the activity as context and the fb_interstitial ad unit.
        showfirstAd = new com.facebook.ads.InterstitialAd(Upgrade_SplashScreen.this, getString(R.string.fb_interstitial));


        showfirstAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            // Errors are ignored, since the Google request is already running independently.
            @Override
            public void onError(Ad ad, AdError adError) {


            }

            @Override
            public void onAdLoaded(Ad ad) {

                if (showfirstAd != null) {
                    if (showfirstAd.isAdLoaded()) {

                    }
                }

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Starts the Facebook request after its listener is in place.
        showfirstAd.loadAd();
    }
}
