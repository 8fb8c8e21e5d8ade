/*
 * Launches the main screen and drives its tab bar and pager together. The tests check that the tab
 * bar and pager follow each other, that Volley dispatcher threads do not pile up when a page is
 * left and revisited, and the colours each position applies. They also check the message form that
 * the fab opens on tab 6.
 */
package com.cyroria.guideffwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.NetworkDispatcher;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private MainActivity activity;
    private TabLayout tabs;
    private ViewPager pager;

    @Before
    public void open() {
        activity = Device.launch();
        tabs = activity.findViewById(R.id.tablayout);
        pager = activity.findViewById(R.id.viewPager);
    }

    private void select(int position) {
        tabs.getTabAt(position).select();
        // Advancing the looper by a full second, rather than only idling, also runs work that the
        // tab change posted with a delay of up to one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void tabMovesThePagerAndThePagerSelectsTheTabWithNoAdLoaded() {
        select(4);
        assertEquals(4, pager.getCurrentItem());
        // This message is logged under the tag TAG when the tab change finds no interstitial
        // ready, as in these tests.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream()
                .anyMatch(log -> log.msg.equals("The interstitial wasn't loaded yet.")));
        // The link works both ways: moving the pager selects the matching tab.
        pager.setCurrentItem(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, tabs.getSelectedTabPosition());
    }

    /**
     * Counts live Volley NetworkDispatcher threads across the whole JVM, so threads from every
     * request queue are included.
     */
    private static long requestThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void leavingPagesAndComingBackLeavesNoRequestThreadsRunning() {
        pager.setCurrentItem(2, false);
        // The count while page 2 is shown is the baseline, and coming back must not leave more
        // dispatcher threads than that within five seconds.
        long running = requestThreads();
        // Passing false skips the smooth scroll, so each move takes effect at once.
        pager.setCurrentItem(9, false);
        pager.setCurrentItem(2, false);
        assertTrue(Device.settle(5_000, () -> requestThreads() <= running));
    }

    @Test
    public void eachPositionColoursTabBarBannerAndStatusBarAndOnlyTab6ShowsTheFab() {
        // Indexed by tab position, so colours[6], R.color.colorclanes, belongs to the only
        // position where the fab must be visible.
        int[] colours = {android.R.color.holo_blue_dark, R.color.colorPrimary, R.color.coloarmas,
                android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_purple,
                R.color.colorclanes, R.color.vinotinto, android.R.color.holo_green_dark, R.color.colorVino,
                android.R.color.holo_orange_dark};
        View banner = activity.findViewById(R.id.adView);
        View fab = activity.findViewById(R.id.fab);
        // Position 0 comes last because selecting the tab that is already selected counts as a
        // reselect, not a change; it is reached again from 10.
        for (int position : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 0}) {
            select(position);
            int colour = activity.getColor(colours[position]);
            String at = "position " + position;
            assertEquals(at, colour, ((ColorDrawable) tabs.getBackground()).getColor());
            assertEquals(at, colour, ((ColorDrawable) banner.getBackground()).getColor());
            assertEquals(at, colour, activity.getWindow().getStatusBarColor());
            assertEquals(at, position == 6, fab.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void fabOnTab6OpensTheMessageFormAndCloseFinishesIt() {
        select(6);
        activity.findViewById(R.id.fab).performClick();
        // The form is started for a result, so its intent is taken from that queue rather than
        // from plain starts.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(redactar.class.getName(), intent.getComponent().getClassName());
        // Robolectric records started activities without creating them, so the form is built by
        // hand from the captured intent.
        redactar form = Robolectric.buildActivity(redactar.class, intent).setup().get();
        WebView web = form.findViewById(R.id.wv_main);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("https://content-host.example/freefire/formulario/formulario.html",
                shadowOf(web).getLastLoadedUrl());
        form.findViewById(R.id.txtclose).performClick();
        assertTrue(form.isFinishing());
    }
}
