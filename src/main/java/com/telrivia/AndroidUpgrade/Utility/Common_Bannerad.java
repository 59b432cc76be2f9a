/*
 * Requests a Facebook native banner ad and, when the listener hears onAdLoaded, puts the ad's
 * advertiser name and call to action into the given container through showad. Common_nativeads
 * uses showad for both of its ad sources. The answer comes later through the listener, so
 * loadbannerad returns before anything is shown, and an error only logs.
 */
package com.telrivia.AndroidUpgrade.Utility;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.telrivia.AndroidUpgrade.R;

/**
 * Loads a Facebook native banner ad into a screen's container. On an error the container stays
 * empty.
 */
public class Common_Bannerad {
    /**
     * Read by the listener once the ad loads; each call to loadbannerad overwrites it.
     */
    NativeBannerAd nativeBannerAd;

    public void loadbannerad(Context context, final NativeAdLayout nativeAdLayout) {
        nativeBannerAd = new NativeBannerAd(context, context.getString(R.string.fb_native_banner));
        nativeBannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("MyLog", "fb banner error");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                showad(nativeAdLayout, nativeBannerAd.getAdvertiserName(), nativeBannerAd.getAdCallToAction());
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeBannerAd.loadAd();
    }

    /**
     * Shows an ad's title and call to action in the container, in place of what it held.
     */
    static void showad(ViewGroup container, String title, String action) {
        View adView = LayoutInflater.from(container.getContext()).inflate(R.layout.ad_unit, container, false);
        ((TextView) adView.findViewById(R.id.ad_title)).setText(title);
        ((TextView) adView.findViewById(R.id.ad_action)).setText(action);
        // Clearing first keeps at most one ad view in the container, so a later load replaces the
        // earlier one instead of stacking; AdsTest expects exactly one child.
        container.removeAllViews();
        container.addView(adView);
    }
}
