/*
 * Robolectric tests of the opening path through the splash, start, exit and thank-you screens. The
 * splash's static showfirstAd and mInterstitialAd outlive the splash activity, and the start
 * screen's button reads them there. A test that needs those ads therefore runs the splash first.
 */
package com.telrivia.AndroidUpgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Reads and removes the next started intent, so each call sees only what started after the
     * previous call.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashPreloadsAdsAndOpensTheStartScreenAfter3s() {
        Upgrade_SplashScreen splash = Robolectric.setupActivity(Upgrade_SplashScreen.class);
        assertTrue(Upgrade_SplashScreen.showfirstAd.isAdLoaded());
        assertTrue(Upgrade_SplashScreen.mInterstitialAd.isLoaded());
        // Idling 2500 ms and then 500 ms more places the splash delay above 2500 ms and at most
        // 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Upgrade_StartActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startButtonShowsThePreloadedAdAndOpensHome() {
        Robolectric.setupActivity(Upgrade_SplashScreen.class);
        Upgrade_StartActivity start = Robolectric.setupActivity(Upgrade_StartActivity.class);
        start.findViewById(R.id.start).performClick();
        assertTrue(AdsTest.logged("FacebookAds", "interstitial shown"));
        assertEquals(Upgrade_MainActivity.class.getName(), next(start));

        // destroy clears the Facebook ad's loaded flag, so the same click now takes the start
        // screen's Google branch.
        Upgrade_SplashScreen.showfirstAd.destroy();
        start.findViewById(R.id.start).performClick();
        assertTrue(AdsTest.logged("GoogleAds", "interstitial shown"));
        assertEquals(Upgrade_MainActivity.class.getName(), next(start));
    }

    @Test
    public void backOpensTheExitScreen() {
        Upgrade_StartActivity start = Robolectric.setupActivity(Upgrade_StartActivity.class);
        start.onBackPressed();
        assertEquals(Upgrade_ExitActivity.class.getName(), next(start));
        assertTrue(start.isFinishing());
    }

    @Test
    public void thankYouClosesTheAppAfter3s() {
        Upgrade_ThankyouActivity thanks = Robolectric.setupActivity(Upgrade_ThankyouActivity.class);
        // Checking that it is not finishing at 2500 ms shows the close waits for the 3000 ms post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(thanks.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(thanks.isFinishing());
    }
}
