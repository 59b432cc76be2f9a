/*
 * Shows the device's build details and opens the system device-info settings screen when the
 * button is tapped. When a network is connected, it also loads ads. A full-screen ad is requested
 * first, a banner and a native ad are requested through the helper classes, and a Google
 * interstitial is requested only if the first full-screen request reports an error. A
 * non-cancelable progress dialog covers the screen while this happens. Whichever comes first
 * closes it: the ad callbacks or a 3-second timer.
 */
package com.telrivia.AndroidUpgrade;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class Upgrade_CheckUpdate extends AppCompatActivity {
    TextView detail;
    Button update;
    /**
     * Created only inside showgoogleFull, so it stays null unless the Facebook interstitial
     * reported an error.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Created only when the screen starts online, which is why onDestroy null-checks it.
     */
    public com.facebook.ads.InterstitialAd showfirstAd;
    /**
     * Shared by the loading timer and both ad listeners; each of them closes this one dialog
     * instance.
     */
    ProgressDialog progressDialog;
    Common_Bannerad common_bannerad;
    Common_nativeads common_nativeads;
    Animation animbounce;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_chechupdate);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Shown before the connectivity check, so an offline start still shows the dialog until
        // the 3-second timer closes it.
        showAdLoadingDialog(Upgrade_CheckUpdate.this);
        // Offline skips every ad request, but the device details and the button below are still
        // set up.
        if(isOnline()==true) {
            // Only the Facebook interstitial is requested here; its onError callback chains to the
            // Google one.
            showFbFullAd();
            NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
            common_bannerad = new Common_Bannerad();
            common_bannerad.loadbannerad(getApplicationContext(), nativeAdLayout);
            NativeAdLayout nativeAdLayout1 = findViewById(R.id.native_ad_container);
            LinearLayout linearLayout = findViewById(R.id.google_nativelay);
            common_nativeads = new Common_nativeads();
            common_nativeads.loadnative(Upgrade_CheckUpdate.this, nativeAdLayout1, linearLayout);
        }
        animbounce = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);
        update = findViewById(R.id.button1);
        // The line labelled Android ID shows Build.ID, which is the build identifier string and
        // not a per-device ID. A blank line separates it from the build block, and every other
        // entry ends with a single newline except the last.
        String infos =
                "# OS #\n Android ID  :  " + Build.ID + "\n\n"
                        + "# BuildInfos #\n OS Version  :  " + Build.VERSION.RELEASE + "\n"
                        + " OS API Level : " + Build.VERSION.SDK_INT + "\n Device  :  " + Build.DEVICE + "\n"
                        + " Model  :  " + Build.MODEL + "\n Brand  :  " + Build.MANUFACTURER + "\n"
                        + " Display  :  " + Build.DISPLAY;
        detail = findViewById(R.id.os);
        detail.setText(infos);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update.startAnimation(animbounce);
                // Request code 0 is passed, but nothing in this class reads the result.
                startActivityForResult(new Intent(android.provider.Settings.ACTION_DEVICE_INFO_SETTINGS), 0);
            }
        });

    }
    @Override
    protected void onDestroy() {
        // Null when the activity started offline, because showFbFullAd never ran.
        if (showfirstAd != null) {
            showfirstAd.destroy();
        }
        super.onDestroy();
    }
    /**
     * Returns true only when there is an active network and it reports connected; with no active
     * network, getActiveNetworkInfo gives null and the result is false.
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
     * Reached only from the Facebook listener's onError, so it runs at most once per Facebook load
     * attempt.
     */
    private void showgoogleFull() {
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(getString(R.string.fullscreen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("full Google >>>", "Load");
                // The dialog is closed before show so it does not sit over the interstitial.
                if (mInterstitialAd != null) {
                    if (mInterstitialAd.isLoaded()) {
                        progressDialog.cancel();
                        progressDialog.dismiss();
                        mInterstitialAd.show();
                    }
                }

            }

            @Override
            public void onAdFailedToLoad(int i) {
                // The error code is logged, and the dialog is closed 3 seconds after the failure
                // instead of right away.
                Log.e("MyLog", "gerror " + i);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        progressDialog.cancel();
                        progressDialog.dismiss();
                    }
                }, 3000);
            }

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
    private void showFbFullAd() {
        // The ad unit comes from the fb_interstitial string resource; the activity itself is the
        // context.
        showfirstAd = new com.facebook.ads.InterstitialAd(Upgrade_CheckUpdate.this, getString(R.string.fb_interstitial));
        showfirstAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Any Facebook error falls through to a Google interstitial request.
                showgoogleFull();
            }

            @Override
            public void onAdLoaded(Ad ad) {

                if (showfirstAd != null) {
                    if (showfirstAd.isAdLoaded()) {
                        // Closing the dialog first lets the ad appear unobstructed; if the
                        // 3-second timer already closed it, these calls have no effect.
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
        // Loading starts only after the listener is attached, so no callback can be missed.
        showfirstAd.loadAd();
    }
    /**
     * The dialog is non-cancelable, so back does not close it. The posted timer guarantees it
     * closes at most 3 seconds later, even if no ad callback ever arrives.
     */
    public void showAdLoadingDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait Ad Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                progressDialog.cancel();
                progressDialog.dismiss();
            }
        }, 3000);
    }
}
