/*
 * Shows one Android release's details (name, date, version label, description and image) chosen by
 * the "position" intent extra, which indexes five parallel arrays. For five positions it also puts
 * up a wait dialog the user cannot cancel and requests a com.facebook.ads interstitial. When that
 * request reports an error, it falls back to a Google interstitial. Both ad listeners, a 3 s timer
 * and onDestroy close the same progressDialog field, so showAdLoadingDialog must run before any ad
 * request. A native banner is loaded into its container only when a network is connected.
 */
package com.telrivia.AndroidUpgrade;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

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
 * Entries are never edited here; each array is read once in onCreate, with pos as the index.
 */
public class Upgrade_VersionDetail extends AppCompatActivity {

    /**
     * Kept as a field so its load callback can show it and onDestroy can destroy it; it stays null
     * when the position requests no ad.
     */
    public com.facebook.ads.InterstitialAd showfirstAd;
    /**
     * Only showAdLoadingDialog creates it, so it stays null for positions without an ad, which is
     * why onDestroy checks it first.
     */
    ProgressDialog progressDialog;
    /**
     * Set only after the first interstitial's onError calls showgoogleFull.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Shared index into all five arrays below, taken from the "position" extra, or 0 when the
     * extra is absent.
     */
    int pos;
    TextView txtName, txtdate, txtVer, txtdesc;
    ImageView vimg;

    Common_Bannerad common_bannerad;

    // Vesion name
    String[] version = {"Android 1.5", "Android 1.6",
            "Android 2.1", "Android 2.2", "Android 2.3",
            "Android 3.0", "Android 4.0", "Android 4.2", "Android 4.4",
            "Android 5.0", "Android 6.0", "Android 7.0", "Android 8.0",
            "Android 9.0", "Android 10.0"
    };

    /**
     * Same order as version. All five arrays hold 15 entries, so index i in each describes the
     * same release, and pos must stay within 0..14.
     */
    String[] version_D = {"30 April 2009", "15 September 2009",
            "11 January 2010", "21 November 2010", "6 December 2010",
            "22 February 2011", "19 October 2011",
            "13 January 2012", "31 October 2013", "12 November 2014",
            "5 October 2015","22 October 2016",  "21 August 2017",
            "6 August 2018","3 September 2019"};

    // Android version Name
    String[] name = {"Cupcake", "Donut",
            "Eclair", "Froyo", "Gingerbread", "Honeycomb",
            "Ice Cream Sandwish", "Jelly Bean",
            "Kit Kat", "Lollipop", "Marshmallow", "Nougat", "Oreo", "Pie", "Android Q"};

    // Android Description
    String[] desctiption = {
            "System-wide: Refinement of all core UI elements, animated window transitions (off by default), accelerometer-based application rotations",
            "For devices with Google Play, the latest version improves the overall user experience and makes it easier for users to discover great apps and games from developers.",
            "This version brings improvement in Voice controls, Google Earth, Phonebook, Email, Weather App, Interactive wallpapers, Homescreens, Photo gallery, App Launcher, Firmware upgrade.",
            "New Home screen tips widget assists new users on how to configure the home screen with shortcuts and widgets and how to make use of multiple home screens.",
            "The Gingerbread brings UI refinements for simplicity and speed, faster and more intuitive text input, one-touch word selection and copy/paste and improved power management.",
            "New UI designed from the ground up for tablets, system Bar for global status and notifications, action Bar for application control, customizable Home screens, redesigned keyboard and Improved text selection, copy and paste.",
            "Refined, evolved UI with multitasking, home screen folders and favorites tray, resizable widgets, quick responses for incoming calls, swipe to dismiss notifications, tasks, and browser tabs, improved text input and spell-checking, "
                    + "powerful voice input engine and control over network data.",
            "Android 4.2 Jelly Bean is the slickest, fastest, most responsive release of Android yet with Project Butter, Google Now, Voice Search, expandable notifications, predictive keyboard, offline speech recognition and Face Unlock Liveness check. ",
            "Applications and games can now use the entirely of the display with 4.4, meaning no more notifications bar and no more battery icon. Just full screen applications and games. Androids UI now stays hidden whenever you are interacting with content.",
            "Android Lollipop release is a redesigned user interface built around a design language known as Material Design, which was made to retain a paper-like feel to the interface. Other changes include improvements to the notifications, which can be accessed from the lockscreen and displayed within applications as top-of-the-screen banners.",
            "Android 6.0 Marshmallow introduced a new permissions architecture, new APIs for contextual assistants, a new power management system that reduces background activity when a device is not being physically handled, native support for fingerprint recognition and USB-C connectors, the ability to migrate data and applications to a microSD card, and other internal changes.",
            "Nougat introduces notable changes to the operating system and its development platform, including the ability to display multiple apps on-screen at once in a split-screen view, support for inline replies to notifications, and an expanded \"Doze\" power-saving mode that restricts device functionality once the screen has been off for a period of time.",
            "Android Oreo contains a number of major features, including notification grouping, picture-in-picture support for video, performance improvements and battery usage optimization, and support for autofillers, Bluetooth 5, system-level integration with VoIP apps, wide color gamuts, and Wi-Fi Aware." ,
            "Android 9 Pie An adaptive battery feature that maximizes battery power by prioritizing the apps that the user is most likely to use next. New user interface for the quick settings menu. The clock has moved to the left of the notification bar. Battery saver no longer displays an orange overlay on the notification and status bars. A Screenshot button has been added to the power options." , "Simpler, smarter, and more helpful,New privacy and security features put you in control,Find the right balance with technology for you and your family" };


    // Android Image
    int[] imgIds = {R.drawable.android15, R.drawable.android16,
            R.drawable.android21, R.drawable.android22, R.drawable.android23,
            R.drawable.android30, R.drawable.android40, R.drawable.android42, R.drawable.android44,
            R.drawable.android_5,R.drawable.android_6,R.drawable.android_7,R.drawable.android_8,R.drawable.android_9,R.drawable.android_10};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.upgrade_version_detail);

        // Offline, no banner is requested and its container stays empty.
        if(isOnline()) {
            NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
            common_bannerad = new Common_Bannerad();
            common_bannerad.loadbannerad(getApplicationContext(), nativeAdLayout);
        }
        txtName = findViewById(R.id.txt_name);
        txtdate = findViewById(R.id.txt_date);
        txtVer = findViewById(R.id.txt_ver);
        txtdesc = findViewById(R.id.txtdesc);
        vimg = findViewById(R.id.vimg);

        if (getIntent() != null) {
            // The list screen sends 0..14 in button order; a missing extra falls back to 0, the
            // Android 1.5 entry.
            pos = getIntent().getIntExtra("position", 0);

            // The full-screen ad runs only for these five entries (1.5, 2.3, 4.4, 6.0, 8.0), not
            // on every opening. showAdLoadingDialog must run first, because the ad callbacks close
            // progressDialog and would throw NullPointerException if it were never created. Unlike
            // the banner, this request is not gated by isOnline(). An offline load ends in onError
            // and the Google request.
            if(pos == 0 || pos == 4 || pos == 8 || pos == 10 || pos == 12) {
                showAdLoadingDialog(Upgrade_VersionDetail.this);
                showFbFullAd();
            }

        // Example: pos 8 from the list's 4.4 button shows "Kit Kat", "Android 4.4", its date,
        // image and text. A pos outside 0..14 throws ArrayIndexOutOfBoundsException here. The
        // views are filled while any ad is still loading, behind the dialog.
        txtName.setText(name[pos]);
        txtdate.setText(version_D[pos]);
            txtVer.setText(version[pos]);
            vimg.setImageResource(imgIds[pos]);
            txtdesc.setText(desctiption[pos]);
        }
    }

    @Override
    protected void onDestroy() {
        // The ad object exists only if showFbFullAd ran for this position; destroy releases the
        // SDK's hold on it.
        if (showfirstAd != null) {
            showfirstAd.destroy();
        }
        // The wait dialog, too, exists only for those positions. Closed here, it does not outlive
        // this screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The active network is null when no network is up, so that case counts as offline, as does a
     * network that exists but is not connected.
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
     * Fallback path, reached only from the first interstitial's onError. It builds a new Google
     * interstitial for the "fullscreen" ad unit, requests it with a default AdRequest, and shows
     * it as soon as it loads.
     */
    private void showgoogleFull() {
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(getString(R.string.fullscreen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // The error code is only logged; nothing retries.
                Log.e("MyLog", "gerror " + i);

                // Closes the dialog 3 s after the failure. showAdLoadingDialog's own timer may
                // already have closed it, so this can be a second close of the same dialog.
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
                // The null and isLoaded checks let show() run only on an ad that is actually
                // ready.
                Log.e("full Google >>>", "Load");
                if (mInterstitialAd != null) {
                    if (mInterstitialAd.isLoaded()) {
                        // Closed before show() so the wait dialog does not stay on top of the ad.
                        progressDialog.cancel();
                        progressDialog.dismiss();
                        mInterstitialAd.show();
                    }
                }
            }

            // Open, leave-app and close events need no handling; closing the ad returns to the
            // detail view, already filled in onCreate.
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
     * Starts the ad chain. The listener is attached before loadAd so no callback is missed. The
     * listener then shows the ad when it loads, or passes control to showgoogleFull on error.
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
                // Any load error, whatever its code, hands over to the Google ad; this is the only
                // fallback step.
                showgoogleFull();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad only if the SDK reports it ready, after closing the wait dialog so
                // it is not left over the ad.
                if (showfirstAd != null) {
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
        // The load is asynchronous; onCreate goes on to fill the views while it runs.
        showfirstAd.loadAd();
    }

    /**
     * Opens the wait dialog and posts a timer that closes it after 3000 ms whatever the ads do, so
     * the wait lasts at most about 3 s even if no callback arrives. Ad callbacks may close it
     * sooner.
     */
    public void showAdLoadingDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait Ad Loading...");
        // Blocks the back button and outside taps, so only the timer, a callback or onDestroy
        // closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Handler() binds to the calling thread's looper, here the main thread, so run() may touch
        // the dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Closing an already closed dialog has no effect, so repeat closes from the
                // callbacks or the timer change nothing.
                progressDialog.cancel();
                progressDialog.dismiss();
            }
        }, 3000);

    }
}
