package com.cyroria.guideffwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallDetailTest {

    private infowall wall;

    @Before
    public void tapFirstWallpaper() {
        MainActivity main = Device.openTab(0);
        RecyclerView list = Device.page(main).findViewById(R.id.recyclerview_id);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        wall = Robolectric.buildActivity(infowall.class, next).setup().get();
        Device.settle(10_000, () -> !wall.findViewById(R.id.progress).isShown());
    }

    @Test
    public void showsTheWallpaperAndTogglesThePanelAndCloses() {
        View root = wall.findViewById(R.id.thumbnail2);
        View panel = wall.findViewById(R.id.animado);
        assertEquals("Fan art by Lumo", ((TextView) wall.findViewById(R.id.fuente)).getText().toString());
        assertEquals(View.GONE, wall.findViewById(R.id.progress).getVisibility());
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
        assertTrue(Device.settle(10_000, wall::isFinishing));
        Bitmap set = shadowOf(WallpaperManager.getInstance(wall)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        DisplayMetrics screen = new DisplayMetrics();
        wall.getWindowManager().getDefaultDisplay().getMetrics(screen);
        assertEquals(screen.widthPixels, set.getWidth());
        assertEquals(screen.heightPixels, set.getHeight());
        assertTrue(ShadowToast.showedCustomToast(wall.getString(R.string.wallyes), R.id.txtMensaje));
    }
}
