package com.cyroria.guideffwall;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: launches MainActivity as the host would, selects the tab given as -Dtab (default 0),
 * runs the main looper until the screen settles, prints the texts it shows and writes
 * target/screen-tab<N>.png. It asserts nothing; `mvn test` does not run it (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws IOException {
        int tab = Integer.parseInt(System.getProperty("tab", "0"));
        MainActivity activity = Device.openTab(tab);
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        View root = activity.getWindow().getDecorView();
        // Images get a moment more to arrive.
        Device.settle(1_000, () -> false);
        // Drawing also brings the pager's scroll to where its animation ends.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        System.out.println("tab " + tab + ": " + tabs.getTabAt(tab).getText());
        print(root);
        try (FileOutputStream out = new FileOutputStream("target/screen-tab" + tab + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/screen-tab" + tab + ".png");
    }

    private static void print(View view) {
        if (!view.isShown() || view.getParent() instanceof ViewPager
                && view.getLeft() != ((ViewPager) view.getParent()).getScrollX()) {
            return; // hidden, or a page of the pager that is off screen
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println("  [list of " + ((RecyclerView) view).getAdapter().getItemCount() + " entries]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
