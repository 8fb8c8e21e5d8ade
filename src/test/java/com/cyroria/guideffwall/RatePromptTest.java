/*
 * Runs real activity launches under Robolectric and moves the clock forward with
 * ShadowSystemClock. The tests rely on each launch being counted by the rate library, and they
 * look for the prompt after switching to tab 5. They check that launches alone or days alone are
 * not enough. They also check that the shown dialog carries the app's own title and message,
 * cannot be cancelled, and sends its positive button to the store page.
 */
package com.cyroria.guideffwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Instrumenting the rate package lets Robolectric's shadow clock reach that package's
 * System.currentTimeMillis calls, so advanceBy changes the days it computes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.kobakei.ratethisapp")
public class RatePromptTest {

    @Before
    public void boot() {
        Device.boot();
    }

    /**
     * Builds and fully sets up a new activity `times` times and returns only the last one, or null
     * when times is 0.
     */
    private static MainActivity launch(int times) {
        MainActivity activity = null;
        for (int i = 0; i < times; i++) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        return activity;
    }

    private static AlertDialog promptOnTab5(MainActivity activity) {
        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(5).select();
        // Idling runs what the tab change posted to the main thread, so a prompt shown from it
        // exists before the latest dialog is read; null means none was shown.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void fiveLaunchesWithinThreeDaysShowNoPrompt() {
        assertNull(promptOnTab5(launch(5)));
    }

    @Test
    public void afterThreeDaysTheFifthLaunchShowsTheUncancelablePromptWhoseRateButtonOpensTheStore() {
        launch(1);
        ShadowSystemClock.advanceBy(Duration.ofDays(3));
        // One launch before the jump and three after it make four: three days have passed, but
        // four launches still show nothing.
        assertNull(promptOnTab5(launch(3)));

        // The fifth launch is the first one that meets both conditions, so the prompt appears
        // here.
        MainActivity activity = launch(1);
        AlertDialog dialog = promptOnTab5(activity);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.my_own_title),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(R.string.my_own_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.cyroria.guideffwall",
                store.getDataString());
    }
}
