/*
 * Robolectric tests of the home, check-update, version-list and version-detail screens. They check
 * only the views those screens fill and the intents they start.
 */
package com.telrivia.AndroidUpgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void homeButtonsOpenCheckUpdateAndVersionList() {
        // Each getNextStartedActivity call removes the intent it returns, so the second check sees
        // only the second click.
        Upgrade_MainActivity home = Robolectric.setupActivity(Upgrade_MainActivity.class);
        home.findViewById(R.id.buttoandroid).performClick();
        assertEquals(Upgrade_CheckUpdate.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.view).performClick();
        assertEquals(Upgrade_VersionListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkUpdateShowsTheBuildAndOpensDeviceInfo() {
        // The build values are set before the screen starts, because its text is read right after
        // setup. Each value is distinct, so each contains check matches only its own field.
        ShadowBuild.setId("ID-42");
        ShadowBuild.setVersionRelease("15.1");
        ShadowBuild.setDevice("device-x");
        ShadowBuild.setModel("model-y");
        ShadowBuild.setManufacturer("maker-z");
        Upgrade_CheckUpdate screen = Robolectric.setupActivity(Upgrade_CheckUpdate.class);
        String text = ((TextView) screen.findViewById(R.id.os)).getText().toString();
        for (String value : new String[]{"ID-42", "15.1", "API Level : " + Build.VERSION.SDK_INT, "device-x", "model-y", "maker-z", Build.DISPLAY}) {
            assertTrue(value, text.contains(value));
        }
        screen.findViewById(R.id.button1).performClick();
        // The device-info button starts its intent for a result, so the intent shows up under
        // getNextStartedActivityForResult, not getNextStartedActivity.
        assertEquals(Settings.ACTION_DEVICE_INFO_SETTINGS, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void eachReleaseButtonOpensItsDetail() {
        Upgrade_VersionListActivity list = Robolectric.setupActivity(Upgrade_VersionListActivity.class);
        // The buttons are listed in release order: the i-th must send position i, and the last
        // must send version 10.0, so a reordered layout or a shifted index fails here.
        int[] buttons = {R.id.v1_5, R.id.v1_6, R.id.v2_1, R.id.v2_2, R.id.v2_3, R.id.v3_0, R.id.v4_0, R.id.v4_2,
                R.id.v4_4, R.id.v5_0, R.id.v6_0, R.id.v7_0, R.id.v8_0, R.id.v9_0, R.id.v10_0};
        Intent intent = null;
        for (int i = 0; i < buttons.length; i++) {
            list.findViewById(buttons[i]).performClick();
            intent = shadowOf(list).getNextStartedActivity();
            assertEquals(Upgrade_VersionDetail.class.getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("position", -1));
        }
        assertEquals("10.0", intent.getStringExtra("version"));

        // Building the detail screen from the intent the list actually sent tests both screens
        // together; v8_0 is at index 12, so it sends position 12.
        list.findViewById(R.id.v8_0).performClick();
        Upgrade_VersionDetail detail = Robolectric.buildActivity(Upgrade_VersionDetail.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Oreo", detail.txtName.getText().toString());
        assertEquals("21 August 2017", detail.txtdate.getText().toString());
        assertEquals("Android 8.0", detail.txtVer.getText().toString());
        assertTrue(detail.txtdesc.getText().toString().startsWith("Android Oreo"));
        assertEquals(R.drawable.android_8, shadowOf(detail.vimg.getDrawable()).getCreatedFromResId());
    }
}
