// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only
// what this app calls, so that its screens run.
package com.facebook.ads;

/**
 * An ad, as the listeners are told of it.
 */
public interface Ad {
}
