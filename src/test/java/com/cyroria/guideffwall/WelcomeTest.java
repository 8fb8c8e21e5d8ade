/*
 * Opens tab 10 and checks its page. Its background and five images must load, and four of them
 * open their web pages with ACTION_VIEW. The share image offers the Play Store link through a
 * chooser.
 */
package com.cyroria.guideffwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    private MainActivity activity;
    private View page;

    @Before
    public void open() {
        activity = Device.openTab(10);
        page = Device.page(activity);
    }

    private Intent tap(int id) {
        page.findViewById(id).performClick();
        // Returns the next started intent and removes it from the queue, or returns null if the
        // click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void imagesLoadIconsAndPolicyOpenTheirPagesAndShareOffersTheStoreLink() {
        int[] images = {R.id.avatar, R.id.twitter, R.id.facebook, R.id.ins, R.id.share};
        // Polls for up to ten seconds until every load has finished, since the images come over
        // the network.
        assertTrue(Device.settle(10_000, () -> page.findViewById(R.id.fondohola).getBackground() != null
                && IntStream.of(images).allMatch(id -> ((ImageView) page.findViewById(id)).getDrawable() != null)));

        int[] links = {R.id.twitter, R.id.facebook, R.id.ins, R.id.politica};
        // urls[i] is the page expected when links[i] is tapped.
        String[] urls = {"https://twitter.com/ExamplePlayer", "https://www.facebook.com/ExamplePlayer/",
                "https://www.instagram.com/exampleplayer/", "http://media.example/freefire/privacy_policy.html"};
        for (int i = 0; i < links.length; i++) {
            Intent view = tap(links[i]);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
        }
        Intent chooser = tap(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.cyroria.guideffwall",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
