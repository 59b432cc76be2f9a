/*
 * Lists fifteen Android releases as buttons. A tap bounces the button and opens
 * Upgrade_VersionDetail with a version label and a 0..14 position that indexes that screen's
 * arrays. On creation it always shows a wait dialog the user cannot cancel, closed by a 3 s timer.
 * When a network is connected, it also requests a com.facebook.ads interstitial that falls back to
 * a Google interstitial on error, plus a native banner and a native ad. The timer, both ad
 * listeners and onDestroy share the progressDialog field.
 */
package com.telrivia.AndroidUpgrade;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.telrivia.AndroidUpgrade.Utility.Common_Bannerad;
import com.telrivia.AndroidUpgrade.Utility.Common_nativeads;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Implements the click interface itself, so one onClick serves all fifteen buttons by switching on
 * the view id.
 */
public class Upgrade_VersionListActivity extends AppCompatActivity implements View.OnClickListener {


    //buttons
    Button v10_0, v9_0, v8_0, v7_0, v6_0, v5_0, v4_4, v4_2, v4_0, v3_0, v2_3, v2_2, v2_1, v1_6, v1_5;

    /**
     * Loaded once and shared by all buttons; starting it on a button restarts it there.
     */
    Animation animbounce;
    /**
     * Created unconditionally in every onCreate, so it is never null by onDestroy, which dismisses
     * it without a check.
     */
    ProgressDialog progressDialog;

    public com.facebook.ads.InterstitialAd showfirstAd;
    public InterstitialAd mInterstitialAd;

    //ad
    Common_nativeads common_nativeads;
    Common_Bannerad common_bannerad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_version_list);

       // Hides the status bar for this screen.
       getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
               WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Shown even offline. With no ad request, only the 3 s timer or onDestroy closes it.
        showAdLoadingDialog(Upgrade_VersionListActivity.this);

        if(isOnline()) {
            // Depends on progressDialog, which showAdLoadingDialog() created just above. The ad
            // callbacks close it.
            showFbFullAd();

            NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
            common_bannerad = new Common_Bannerad();
            // The banner gets the application context.
            common_bannerad.loadbannerad(getApplicationContext(), nativeAdLayout);


            NativeAdLayout nativead = findViewById(R.id.native_ad_container);
            LinearLayout googlenativelay = findViewById(R.id.google_nativelay);
            common_nativeads = new Common_nativeads();
            // The native ad gets the activity itself as context, and both an ad container and a
            // separate LinearLayout.
            common_nativeads.loadnative(this, nativead, googlenativelay);
        }


        animbounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);

        //buttons
        v1_5 = findViewById(R.id.v1_5);
        v1_6 = findViewById(R.id.v1_6);
        v2_1 = findViewById(R.id.v2_1);
        v2_2 = findViewById(R.id.v2_2);
        v2_3 = findViewById(R.id.v2_3);
        v3_0 = findViewById(R.id.v3_0);
        v4_0 = findViewById(R.id.v4_0);
        v4_2 = findViewById(R.id.v4_2);
        v4_4 = findViewById(R.id.v4_4);
        v5_0 = findViewById(R.id.v5_0);
        v6_0 = findViewById(R.id.v6_0);
        v7_0 = findViewById(R.id.v7_0);
        v8_0 = findViewById(R.id.v8_0);
        v9_0 = findViewById(R.id.v9_0);
        v10_0 = findViewById(R.id.v10_0);

        //click
        v1_5.setOnClickListener(this);
        v1_6.setOnClickListener(this);
        v2_1.setOnClickListener(this);
        v2_2.setOnClickListener(this);
        v2_3.setOnClickListener(this);
        v3_0.setOnClickListener(this);
        v4_0.setOnClickListener(this);
        v4_2.setOnClickListener(this);
        v4_4.setOnClickListener(this);
        v5_0.setOnClickListener(this);
        v6_0.setOnClickListener(this);
        v7_0.setOnClickListener(this);
        v8_0.setOnClickListener(this);
        v9_0.setOnClickListener(this);
        v10_0.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        if (showfirstAd != null) {
            showfirstAd.destroy();
        }
        // Closed here, so the dialog does not outlive this screen. The timer's later close then
        // does nothing.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each case bounces its button and opens the detail screen. Positions run 0..14 from
        // oldest to newest and must match the array order in Upgrade_VersionDetail. Positions 0,
        // 4, 8, 10 and 12 make that screen request an ad.
        switch (v.getId()) {

            case R.id.v1_5:
                v1_5.startAnimation(animbounce);
                // Example: "1.5" with position 0 opens the Cupcake entry and also triggers the
                // detail screen's ad.
                passData("1.5", 0);

                break;

            case R.id.v1_6:
                v1_6.startAnimation(animbounce);
                passData("1.6", 1);
                break;

            case R.id.v2_1:
                v2_1.startAnimation(animbounce);
                passData("2.1", 2);

                break;
            case R.id.v2_2:
                v2_2.startAnimation(animbounce);
                passData("2.2", 3);
                break;
            case R.id.v2_3:
                v2_3.startAnimation(animbounce);
                passData("2.3", 4);
                break;
            case R.id.v3_0:
                v3_0.startAnimation(animbounce);
                passData("3.0", 5);
                break;
            case R.id.v4_0:
                v4_0.startAnimation(animbounce);
                passData("4.0", 6);
                break;
            case R.id.v4_2:
                v4_2.startAnimation(animbounce);
                passData("4.2", 7);

                break;
            case R.id.v4_4:
                v4_4.startAnimation(animbounce);
                passData("4.4", 8);
                break;
            case R.id.v5_0:
                v5_0.startAnimation(animbounce);
                passData("5.0", 9);

                break;
            case R.id.v6_0:
                v6_0.startAnimation(animbounce);
                passData("6.0", 10);

                break;
            case R.id.v7_0:
                v7_0.startAnimation(animbounce);
                passData("7.0", 11);
                break;
            case R.id.v8_0:
                v8_0.startAnimation(animbounce);
                passData("8.0", 12);
                break;

            case R.id.v9_0:
                v9_0.startAnimation(animbounce);
                passData("9.0", 13);
                break;

            case R.id.v10_0:
                v10_0.startAnimation(animbounce);
                // 14 is the highest valid index into the detail screen's 15-entry arrays.
                passData("10.0", 14);
                break;
        }
    }

    /**
     * The intent is built with the application context, but the activity itself calls
     * startActivity, so no new-task flag is needed. Each tap starts a new detail screen.
     */
    void passData(String version, int pos) {

        Intent myintent = new Intent(getApplicationContext(), Upgrade_VersionDetail.class);
        myintent.putExtra("version", version);
        myintent.putExtra("position", pos);
        startActivity(myintent);

    }

    /**
     * No active network, or one that is not connected, counts as offline.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }


    /**
     * Fallback, reached only from the first interstitial's onError. It requests a new Google
     * interstitial for the "fullscreen" ad unit and shows it as soon as it loads.
     */
    private void showgoogleFull() {
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(getString(R.string.fullscreen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // The error code is only logged, and nothing retries.
                Log.e("MyLog", "gerror " + i);
                // Closes the dialog 3 s after the failure. The timer from showAdLoadingDialog may
                // already have closed it, so this can be a repeat close.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();
                        progressDialog.dismiss();
                    }
                }, 3000);
            }

            @Override
            public void onAdLoaded() {
                Log.e("full Google >>>", "Load");
                if (mInterstitialAd != null) {
                    if (mInterstitialAd.isLoaded()) {
                        // Closed before show() so the dialog does not stay over the ad.
                        progressDialog.cancel();
                        progressDialog.dismiss();
                        mInterstitialAd.show();
                    }
                }
            }

            // Open, leave-app and close events need no handling; closing the ad returns to the
            // button list.
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }


    /**
     * Called only when online. The listener is set before loadAd so no callback is missed.
     * onAdLoaded shows the ad, and onError passes control to showgoogleFull.
     */
    private void showFbFullAd() {
        showfirstAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial));
        showfirstAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Any error code leads to the Google request; there is no other retry.
                showgoogleFull();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (showfirstAd != null) {
                    // Shows only an ad the SDK reports ready, closing the wait dialog first.
                    if (showfirstAd.isAdLoaded()) {
                        progressDialog.cancel();
                        progressDialog.dismiss();

                        showfirstAd.show();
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
        // Asynchronous; onCreate goes on to load the other ads and wire the buttons while it runs.
        showfirstAd.loadAd();
    }

    /**
     * Opens the wait dialog and caps the wait at about 3 s with a posted timer. Ad callbacks may
     * close it sooner.
     */
    public void showAdLoadingDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait Ad Loading...");
        // Back and outside taps cannot close it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Handler() binds to the calling thread's looper, here the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Closing an already closed dialog has no effect, so repeat closes from the timer
                // and the callbacks change nothing.
                progressDialog.cancel();
                progressDialog.dismiss();
            }
        }, 3000);

    }
}
