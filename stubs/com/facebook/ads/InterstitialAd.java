// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only
// what this app calls, so that its screens run.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd extends StandInAd {

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Only logs that the ad was shown.
     */
    public void show() {
        Log.i("FacebookAds", "interstitial shown: " + placementId);
    }
}
