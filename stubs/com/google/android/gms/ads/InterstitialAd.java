// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: only what this app
// calls, so that its screens run.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener may be set after this call: it is read when the answer comes.
     */
    public void loadAd(AdRequest request) {
        request.answer(context, new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (listener != null) {
                    listener.onAdFailedToLoad(errorCode);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Only logs that the ad was shown.
     */
    public void show() {
        Log.i("GoogleAds", "interstitial shown: " + adUnitId);
    }
}
