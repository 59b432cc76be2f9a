// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only
// what this app calls, so that its screens run.
package com.facebook.ads;

/**
 * Why an ad did not load. The stand-in knows one reason: no connected network.
 */
public class AdError {
    static final AdError NETWORK_ERROR = new AdError();

    private AdError() {
    }
}
