/*
 * Robolectric tests of the exit screen, which reads its grid from the database file named by the
 * system property firebase.database.file. open writes the JSON to a fresh temp file, points the
 * property at it, starts the activity and drains the main looper. restoreDatabase resets the
 * property after each test, so later tests read the usual file.
 */
package com.telrivia.AndroidUpgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    private final String database = System.getProperty("firebase.database.file");

    @After
    public void restoreDatabase() {
        System.setProperty("firebase.database.file", database);
    }

    /**
     * Opens the exit screen on a database file that holds the given JSON; null: no file at all.
     */
    private Upgrade_ExitActivity open(String json) throws Exception {
        // Creating and then deleting gives a unique path with no file behind it; the file is
        // written again only when JSON is given, so null leaves the path empty.
        File file = File.createTempFile("database", ".json");
        file.delete();
        if (json != null) {
            file.deleteOnExit();
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        }
        System.setProperty("firebase.database.file", file.getPath());
        Upgrade_ExitActivity exit = Robolectric.setupActivity(Upgrade_ExitActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return exit;
    }

    @Test
    public void gridShowsTheDatabaseImagesAndBackShowsThePanel() throws Exception {
        // Only records under DB_Uploaded_Images may appear, so the entry under other must not. b
        // is written before a, yet the grid must show First then Second, following key order
        // rather than file order.
        Upgrade_ExitActivity exit = open("{\"DB_Uploaded_Images\": {"
                + "\"b\": {\"imageName\": \"Second\", \"imageURL\": \"android.resource://com.telrivia.AndroidUpgrade/drawable/android16\"},"
                + "\"a\": {\"imageName\": \"First\", \"imageURL\": \"android.resource://com.telrivia.AndroidUpgrade/drawable/android15\"}},"
                + "\"other\": {\"c\": {\"imageName\": \"Elsewhere\"}}}");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView grid = exit.findViewById(R.id.recyclerView);
        // A RecyclerView creates no child views before layout, so the grid is measured and laid
        // out by hand at 900 by 1600.
        grid.measure(0, 0);
        grid.layout(0, 0, 900, 1600);
        assertEquals(2, grid.getChildCount());
        assertEquals("First", ((TextView) grid.getChildAt(0).findViewById(R.id.imageNameTextView)).getText().toString());
        assertEquals("Second", ((TextView) grid.getChildAt(1).findViewById(R.id.imageNameTextView)).getText().toString());
        ImageView image = grid.getChildAt(0).findViewById(R.id.imageView);
        // Polls up to 50 times, about 5 s, sleeping the real thread for Glide's workers and
        // advancing the main looper so their result is delivered.
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            Thread.sleep(100); // Glide decodes on its own threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(image.getDrawable());

        View panel = exit.findViewById(R.id.exitlay);
        assertEquals(View.GONE, panel.getVisibility());
        exit.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        exit.findViewById(R.id.exityes).performClick();
        assertEquals(Upgrade_ThankyouActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void offlineShowsThePanelAtOnceAndNoOpensTheStartScreen() throws Exception {
        AdsTest.network(false);
        // Offline, the panel must be VISIBLE without Back, and No must open the start screen, the
        // path Upgrade_StartActivity's Back relies on.
        Upgrade_ExitActivity exit = open("{}");
        assertEquals(View.VISIBLE, exit.findViewById(R.id.exitlay).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        exit.findViewById(R.id.exitno).performClick();
        assertEquals(Upgrade_StartActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreadableDatabaseClosesTheDialogAndLeavesTheGridEmpty() throws Exception {
        // With no file at the path the read fails, yet the dialog must still close and no adapter
        // is set at all.
        Upgrade_ExitActivity exit = open(null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(((RecyclerView) exit.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void leavingBeforeTheDatabaseAnswersStopsListening() {
        // Only create runs; No is clicked and the activity destroyed before the looper is idled,
        // so a missing adapter shows that no late database answer reached the screen.
        ActivityController<Upgrade_ExitActivity> exit = Robolectric.buildActivity(Upgrade_ExitActivity.class).create();
        exit.get().findViewById(R.id.exitno).performClick();
        exit.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((RecyclerView) exit.get().findViewById(R.id.recyclerView)).getAdapter());
    }
}
