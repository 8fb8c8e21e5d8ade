/*
 * Opens the detail screen of the first wallpaper in the list and waits for its image to load. The
 * tests then check the text and image it shows, the taps that hide and show its panel, the close
 * control, and the button that sets the device wallpaper.
 */
package com.cyroria.guideffwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallDetailTest {

    private infowall wall;

    @Before
    public void tapFirstWallpaper() {
        wall = Device.tap(0, 0, infowall.class);
        // The result is not checked here; if loading never ends, the assertions in the tests fail
        // instead.
        Device.settle(10_000, () -> !wall.findViewById(R.id.progress).isShown());
    }

    @Test
    public void showsTheWallpaperAndTogglesThePanelAndCloses() {
        View root = wall.findViewById(R.id.thumbnail2);
        View panel = wall.findViewById(R.id.animado);
        assertEquals("Fan art by Lumo", ((TextView) wall.findViewById(R.id.fuente)).getText().toString());
        assertEquals(View.GONE, wall.findViewById(R.id.progress).getVisibility());
        // These 45 by 80 pixels are the size expected from the image this wallpaper loads.
        assertEquals(45, root.getBackground().getIntrinsicWidth());
        assertEquals(80, root.getBackground().getIntrinsicHeight());

        panel.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        root.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        wall.findViewById(R.id.txtclose).performClick();
        assertTrue(wall.isFinishing());
    }

    @Test
    public void buttonSetsTheDeviceWallpaperToastsAndFinishes() {
        wall.findViewById(R.id.btn).performClick();
        // Waits up to ten seconds for the screen to finish before reading what the shadow
        // WallpaperManager holds.
        assertTrue(Device.settle(10_000, wall::isFinishing));
        Bitmap set = shadowOf(WallpaperManager.getInstance(wall)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        DisplayMetrics screen = new DisplayMetrics();
        wall.getWindowManager().getDefaultDisplay().getMetrics(screen);
        // The stored bitmap must match the screen's pixel size, so the image is scaled to the
        // display rather than kept at 45 by 80.
        assertEquals(screen.widthPixels, set.getWidth());
        assertEquals(screen.heightPixels, set.getHeight());
        assertTrue(ShadowToast.showedCustomToast(wall.getString(R.string.wallyes), R.id.txtMensaje));
    }
}
