/*
 * Launches MainActivity before each test. It checks the tab titles against the pager's page order
 * and that the floating action button starts hidden. It also checks the back-key dialog, where
 * cancel keeps the activity and OK finishes it.
 */
package com.cyroria.guideffwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void open() {
        activity = Device.launch();
    }

    @Test
    public void opensWithElevenTabsInPageAdapterOrderAndTheFabHidden() {
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        // Titles are listed in the pager adapter's order, so tab i must show titles[i]. Reordering
        // the pages without updating this list fails the test.
        int[] titles = {R.string.tab_wall, R.string.tab_personajes, R.string.tab_armas, R.string.tab_ofertas,
                R.string.tab_noticias, R.string.tab_tips, R.string.tab_clanes, R.string.tab_nickname,
                R.string.tab_mapas, R.string.tab_vehiculos, R.string.tab_bienvenidos};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(activity.getString(titles[i]), tabs.getTabAt(i).getText().toString());
        }
        assertEquals(11, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertFalse(activity.findViewById(R.id.fab).isShown());
    }

    @Test
    public void backKeyAsksBeforeLeavingCancelStaysAndOkFinishes() {
        // onKeyDown must return true for back, which consumes the key and shows a dialog instead
        // of leaving straight away.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dismissal posted by the click before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second press opens a new dialog, and getLatestDialog returns that one.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
