// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: only what this app
// calls, so that its screens run.
package com.google.android.gms.ads.formats;

/**
 * A native ad: its headline and call to action, for the app to lay out.
 */
public class UnifiedNativeAd {
    private final String adUnitId;

    public UnifiedNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Stand-in ad " + adUnitId;
    }

    public String getCallToAction() {
        return "Learn more";
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
