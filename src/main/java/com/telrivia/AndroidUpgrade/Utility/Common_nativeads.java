/*
 * Shows one native ad on a screen from one of two sources. Facebook is asked first, and Google
 * only after Facebook reports an error, so the two requests never run at once. Each success goes
 * through Common_Bannerad.showad into its own container: the NativeAdLayout for Facebook and the
 * LinearLayout for Google. The Google container is therefore left untouched whenever Facebook
 * loads.
 */
package com.telrivia.AndroidUpgrade.Utility;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telrivia.AndroidUpgrade.R;

/**
 * Loads a Facebook native ad into the NativeAdLayout. Google's native ad is requested only after a
 * Facebook error, and is shown in the LinearLayout.
 */
public class Common_nativeads {
    NativeAd nativeAd;

    public void loadnative(final Activity activity, final NativeAdLayout nativeAdLayout, final LinearLayout linearLayout) {
        nativeAd = new NativeAd(activity, activity.getString(R.string.fb_native));
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The fallback starts only from Facebook's error callback, so if Google then fails
                // too, both containers stay as they were.
                loadgooglenative(activity, linearLayout);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Common_Bannerad.showad(nativeAdLayout, nativeAd.getAdvertiserName(), nativeAd.getAdCallToAction());
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    private void loadgooglenative(Activity activity, final LinearLayout linearLayout) {
        AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.google_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        Common_Bannerad.showad(linearLayout, unifiedNativeAd.getHeadline(), unifiedNativeAd.getCallToAction());
                    }
                }).build();
        // The request carries no options, and the result arrives only through the listener set
        // above; no failure listener is set, so a failed load changes nothing on screen.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
