package com.cyroria.guideffwall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import contenthost.ContentHost;

/**
 * What a device does around the app that Robolectric does not: it starts the content providers
 * the manifest declares, and the content hosts are reached through the stand-in in stubs/host.
 */
final class Device {
    private Device() {
    }

    static void boot() {
        ContentHost.start();
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.cyroria.guideffwall.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cyroria.guideffwall.com.squareup.picasso");
    }

    /** Boots and starts MainActivity as the host does. */
    static MainActivity launch() {
        boot();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts MainActivity as the host does, selects the tab and waits until its list, if any, is filled. */
    static MainActivity openTab(int tab) {
        MainActivity activity = launch();
        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(tab).select();
        settle(10_000, () -> {
            RecyclerView list = page(activity).findViewById(R.id.recyclerview_id);
            return list == null || list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return activity;
    }

    /** Taps the row of the tab's list and builds the screen the tap started, with the intent it carried. */
    static <T extends Activity> T tap(int tab, int row, Class<T> screen) {
        MainActivity main = openTab(tab);
        RecyclerView list = page(main).findViewById(R.id.recyclerview_id);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The view of the pager's current page. */
    static View page(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pager.getCurrentItem()).getView();
    }

    /** Runs the main looper until done holds or millis pass; returns done's last answer. */
    static boolean settle(long millis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // The clock moves too, so that animations such as the pager's scroll come to an end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean() || System.currentTimeMillis() > end) {
                return done.getAsBoolean();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return done.getAsBoolean();
            }
        }
    }
}
