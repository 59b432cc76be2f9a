// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only
// what this app calls, so that its screens run.
package com.facebook.ads;

import android.content.Context;

/**
 * A native ad: its title and call to action, for the app to lay out.
 */
public class NativeAd extends StandInAd {

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdvertiserName() {
        return "Stand-in ad " + placementId;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }
}
