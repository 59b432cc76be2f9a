/*
 * Acts as the hub screen with two buttons. One opens the update-check screen and the other opens
 * the version list, each playing a bounce animation as it starts the next activity. When online,
 * it loads a banner ad and a Facebook interstitial, falling back to a Google interstitial if the
 * Facebook request errors. A non-cancelable progress dialog is shown meanwhile, closed either by
 * an ad being ready to show or by a 3-second timer.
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

import androidx.appcompat.app.AppCompatActivity;

import com.telrivia.AndroidUpgrade.Utility.Common_Bannerad;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Implementing the listener lets both buttons share the single onClick below.
 */
public class Upgrade_MainActivity extends AppCompatActivity implements View.OnClickListener  {
    Button check,view;

    /**
     * Set only in showgoogleFull, which runs only after a Facebook load error.
     */
    public InterstitialAd mInterstitialAd;
    public com.facebook.ads.InterstitialAd showfirstAd;
    /**
     * Shared by the timer and the two ad listeners.
     */
    ProgressDialog progressDialog;
    Common_Bannerad common_bannerad;
    Animation animbounce;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Shown whether or not there is a network; offline it simply closes after 3 seconds.
        showAdLoadingDialog(Upgrade_MainActivity.this);
        // No ad requests are made offline; the buttons still work.
        if(isOnline()==true) {
            showFbFullAd();
            NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
            common_bannerad = new Common_Bannerad();
            common_bannerad.loadbannerad(getApplicationContext(), nativeAdLayout);
        }
        animbounce = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);
        check = findViewById(R.id.buttoandroid);
        view = findViewById(R.id.view);
        check.setOnClickListener(this);
        view.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Dispatches by view id; a click from any other view falls through and does nothing.
        switch (v.getId()) {
            case R.id.buttoandroid:
                check.startAnimation(animbounce);
                // The animation and the new activity start together; startActivity does not wait
                // for the bounce to finish.
                Intent intent = new Intent(this, Upgrade_CheckUpdate.class);
                startActivity(intent);
                break;
            case R.id.view:
                 // The Button field is used here, not the clicked view parameter v.
                 this.view.startAnimation(animbounce);
                startActivity(new Intent(this, Upgrade_VersionListActivity.class));

                break;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * True only with an active, connected network; null network info counts as offline.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }
    /**
     * Google fallback: builds a fresh interstitial with the fullscreen ad unit and requests it.
     */
    private void showgoogleFull() {

        mInterstitialAd = new InterstitialAd(getApplicationContext());

        mInterstitialAd.setAdUnitId(getString(R.string.fullscreen));

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                Log.e("full Google >>>", "Load");
                if (mInterstitialAd != null) {

                    // The ad is shown only if it reports loaded, after the dialog is closed so it
                    // is not covered.
                    if (mInterstitialAd.isLoaded()) {
                        progressDialog.cancel();
                        progressDialog.dismiss();
                        mInterstitialAd.show();

                    }
                }

            }

            @Override
            public void onAdFailedToLoad(int i) {

                // On failure the error code is logged and the dialog closes 3 seconds later.
                Log.e("MyLog", "gerror " + i);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        progressDialog.cancel();
                        progressDialog.dismiss();
                    }
                }, 3000);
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


        // The activity is the context and the unit id comes from the fb_interstitial resource.
        showfirstAd = new com.facebook.ads.InterstitialAd(Upgrade_MainActivity.this, getString(R.string.fb_interstitial));


        showfirstAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Every Facebook error triggers exactly one Google request.
                showgoogleFull();

            }

            @Override
            public void onAdLoaded(Ad ad) {

                if (showfirstAd != null) {
                    if (showfirstAd.isAdLoaded()) {
                        // If the 3-second timer closed the dialog already, these calls have no
                        // effect.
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
        // Called after setAdListener, so load callbacks reach the listener.
        showfirstAd.loadAd();
    }

    /**
     * Non-cancelable, so back cannot close it.
     */
    public void showAdLoadingDialog(Context context) {

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait Ad Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();


        // Guarantees the dialog closes within 3 seconds when no ad callback does.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                progressDialog.cancel();
                progressDialog.dismiss();
            }
        }, 3000);



    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if the screen started offline.
        if (showfirstAd != null) {
            showfirstAd.destroy();
        }
    }
}
