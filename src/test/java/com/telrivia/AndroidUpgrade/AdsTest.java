/*
 * Robolectric tests of how screens choose between Facebook and Google ads depending on the
 * network. network sets the shadowed connectivity manager that the Facebook ad classes read when
 * they answer on the main looper. logged searches Robolectric's captured log for a message prefix,
 * which is how the tests see an ad being shown or failing. The cases are the home screen online,
 * the detail and list screens offline, and the native fallback with the network switched between
 * Facebook's answer and Google's.
 */
package com.telrivia.AndroidUpgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;
import com.telrivia.AndroidUpgrade.Utility.Common_nativeads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Passing false sets no active network, so getActiveNetworkInfo returns null, which the
     * Facebook ad classes treat as offline.
     */
    static void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Matches by prefix because shown messages go on with the placement id after "interstitial
     * shown".
     */
    static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void onlineHomeShowsFacebookInterstitialAndBanner() {
        Upgrade_MainActivity home = Robolectric.setupActivity(Upgrade_MainActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(logged("FacebookAds", "interstitial shown"));
        assertFalse(logged("MyLog", "gerror"));
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.native_banner_ad_container)).getChildCount());
    }

    @Test
    public void offlineDetailFallsBackToGoogleAndClosesDialogAfter3s() {
        network(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Upgrade_VersionDetail.class).putExtra("position", 0);
        Robolectric.buildActivity(Upgrade_VersionDetail.class, intent).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(logged("MyLog", "gerror"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void leavingTheListBefore3sClosesItsWaitDialog() {
        network(false);
        ActivityController<Upgrade_VersionListActivity> list = Robolectric.buildActivity(Upgrade_VersionListActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Destroying the list before its 3000 ms delay has passed must close the wait dialog by
        // itself.
        list.destroy();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nativeAdFallsBackToGoogleAfterFacebookError() {
        Upgrade_VersionListActivity list = Robolectric.setupActivity(Upgrade_VersionListActivity.class);
        NativeAdLayout facebook = list.findViewById(R.id.native_ad_container);
        LinearLayout google = list.findViewById(R.id.google_nativelay);
        assertEquals(1, facebook.getChildCount());
        assertEquals(0, google.getChildCount());

        // Clearing the container and idling first ensures the child counts checked below come only
        // from the new load.
        facebook.removeAllViews();
        shadowOf(Looper.getMainLooper()).idle();
        // Facebook's answer comes offline, Google's online.
        network(false);
        new Common_nativeads().loadnative(list, facebook, google);
        // runOneTask runs just Facebook's posted answer while offline, so it errors and starts the
        // Google request; the network comes back before idle lets Google's answer through.
        shadowOf(Looper.getMainLooper()).runOneTask();
        network(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, facebook.getChildCount());
        assertEquals(1, google.getChildCount());
    }
}
