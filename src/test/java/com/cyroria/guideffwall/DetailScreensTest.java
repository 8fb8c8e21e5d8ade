/*
 * Most tests tap row 0 in a list tab, build the detail screen that tap started and check the texts
 * and images it shows, then check that its up or close control finishes it. Two tests build the
 * weapon and vehicle screens directly with stat extras to find where each stat turns from green to
 * red. The two colours are read from resources before each test.
 */
package com.cyroria.guideffwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    /**
     * These are the colours a stat's bar fill and number take when the value is in range (green)
     * and when it is over the threshold (red).
     */
    private int green;
    private int red;

    @Before
    public void colours() {
        green = RuntimeEnvironment.getApplication().getColor(R.color.progress_startverde);
        red = RuntimeEnvironment.getApplication().getColor(R.color.progress_startrojo);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Settles until every image view given shows a drawable; false if one never does. */
    private static boolean loaded(Activity a, int... ids) {
        // Polls for up to 10 s, because the drawables arrive only as the main looper runs. Returns
        // false if any view is still empty when time runs out.
        return Device.settle(10_000, () -> {
            for (int id : ids) {
                if (((ImageView) a.findViewById(id)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
    }

    private static void up(Activity a) {
        ViewGroup toolbar = a.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks every ImageButton child of the toolbar, which is where the up button appears.
            // The screen must be finishing afterwards.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(a.isFinishing());
    }

    private static void close(Activity a) {
        a.findViewById(R.id.txtclose).performClick();
        assertTrue(a.isFinishing());
    }

    /** Builds the screen with the stat extras given (key, value, ...); each bar holds its value, and the bar's fill
     *  and the number take the colour given. */
    private void assertStats(Class<? extends Activity> screen, int colour, String... stats) {
        // A bare Intent is enough here, because buildActivity points it at the screen class.
        Intent intent = new Intent();
        // Stats come in key and value pairs, so i steps by 2 and stats[i + 1] is the value. An odd
        // count would throw at i + 1.
        for (int i = 0; i < stats.length; i += 2) {
            intent.putExtra(stats[i], stats[i + 1]);
        }
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        for (int i = 0; i < stats.length; i += 2) {
            // Each stat key names two views, the bar "barra" + key and the number with the key
            // itself. For example, "dano" maps to barradano and dano.
            ProgressBar bar = a.findViewById(a.getResources().getIdentifier("barra" + stats[i], "id", a.getPackageName()));
            TextView number = a.findViewById(a.getResources().getIdentifier(stats[i], "id", a.getPackageName()));
            LayerDrawable layers = (LayerDrawable) bar.getProgressDrawable();
            // The colour is read from the GradientDrawable inside the progress layer's clip. The
            // screen has to colour that layer, not the bar as a whole.
            ClipDrawable fill = (ClipDrawable) layers.findDrawableByLayerId(android.R.id.progress);
            assertEquals(stats[i], Integer.parseInt(stats[i + 1]), bar.getProgress());
            assertEquals(stats[i], colour, ((GradientDrawable) fill.getDrawable()).getColor().getDefaultColor());
            assertEquals(stats[i], colour, number.getCurrentTextColor());
        }
    }

    @Test
    public void characterTapShowsTheCharacterAndUpFinishes() {
        // Device.tap also asserts that tapping tab 1, row 0 started infopersonajes.
        infopersonajes a = Device.tap(1, 0, infopersonajes.class);
        assertEquals("Kira Swift", ((CollapsingToolbarLayout) a.findViewById(R.id.collapsingtoolbar_id)).getTitle().toString());
        assertEquals("24", text(a, R.id.edad));
        assertEquals("March 3", text(a, R.id.fnac));
        assertEquals("A former courier who knows every shortcut on the island.", text(a, R.id.descripcion));
        assertEquals("Passive skill", text(a, R.id.habilidadtitulo));
        assertEquals("Quick Step", text(a, R.id.habilidad));
        assertEquals("Sprint speed +10% for 5 s after landing.", text(a, R.id.habilidaddesc));
        assertEquals("Pairs well with Dax Iron for fast rotations.", text(a, R.id.txtcombinacion));
        assertTrue(loaded(a, R.id.personaje, R.id.habilidadicon, R.id.imgcombinacion));
        // The backdrop is a view background, not an ImageView drawable, so loaded() cannot wait
        // for it. This polls getBackground instead.
        assertTrue(Device.settle(10_000, () -> a.findViewById(R.id.fondopersonaje).getBackground() != null));
        up(a);
    }

    @Test
    public void weaponTapShowsTheWeaponAndUpFinishes() {
        infoarmas a = Device.tap(2, 0, infoarmas.class);
        assertEquals("AK Storm", text(a, R.id.nombre));
        assertEquals("Assault rifle with heavy hits and steady recoil at mid range.", text(a, R.id.desarmas));
        assertEquals("74", text(a, R.id.dano));
        // Range is checked on its bar, where the value is 75, rather than as text.
        assertEquals(75, ((ProgressBar) a.findViewById(R.id.barrarango)).getProgress());
        assertEquals("80", text(a, R.id.punteria));
        assertTrue(loaded(a, R.id.thumbnail2, R.id.silenciador, R.id.bocapistola, R.id.astil, R.id.cargador, R.id.mira));
        assertTrue(Device.settle(10_000, () -> a.findViewById(R.id.armasfondo).getBackground() != null));
        up(a);
    }

    @Test
    public void weaponStatsAreGreenUpTo74AndRedFrom75() {
        // 74 is the last green value and 75 the first red one, for all six weapon stats.
        assertStats(infoarmas.class, green, "dano", "74", "rango", "74", "cartucho", "74",
                "veldisparo", "74", "velcarga", "74", "punteria", "74");
        assertStats(infoarmas.class, red, "dano", "75", "rango", "75", "cartucho", "75",
                "veldisparo", "75", "velcarga", "75", "punteria", "75");
    }

    @Test
    public void newsTapShowsTheStoryAndCloses() {
        infonoticias a = Device.tap(4, 0, infonoticias.class);
        assertEquals("Dune Basin joins ranked play with two new vehicle spawns.", text(a, R.id.vidainfo));
        assertTrue(loaded(a, R.id.imagenvida));
        close(a);
    }

    @Test
    public void tipTapShowsTheTipOverItsBackgroundAndCloses() {
        infotips a = Device.tap(5, 0, infotips.class);
        assertEquals("Landing", text(a, R.id.nombre));
        assertEquals("Land away from the flight path", text(a, R.id.titulo));
        assertEquals("2024-04-01", text(a, R.id.fecha));
        assertEquals("Fewer players drop far from the plane, so you can loot in peace.", text(a, R.id.testimonio));
        assertTrue(Device.settle(10_000, () -> a.findViewById(R.id.fondo).getBackground() != null));
        close(a);
    }

    @Test
    public void mapTapShowsBothMapsFittedAndCentredAndCloses() {
        infomapas a = Device.tap(8, 0, infomapas.class);
        assertTrue(loaded(a, R.id.mapa1, R.id.mapa2));
        for (int id : new int[] {R.id.mapa1, R.id.mapa2}) {
            ImageView map = a.findViewById(id);
            RectF shown = new RectF(map.getDrawable().getBounds());
            // Mapping the drawable's bounds through the image matrix gives the rectangle actually
            // drawn. The checks need it centred within 1 px, with its smaller side equal to the
            // view's smaller side.
            map.getImageMatrix().mapRect(shown);
            assertEquals(map.getWidth() / 2f, shown.centerX(), 1);
            assertEquals(map.getHeight() / 2f, shown.centerY(), 1);
            assertEquals(Math.min(map.getWidth(), map.getHeight()), Math.min(shown.width(), shown.height()), 1);
        }
        close(a);
    }

    @Test
    public void vehicleTapShowsTheVehicleAndCloses() {
        infovehiculos a = Device.tap(9, 0, infovehiculos.class);
        assertEquals("Trail Buggy", text(a, R.id.nombre));
        assertEquals("Light two-seater that handles rough ground.", text(a, R.id.desvehiculos));
        assertEquals("7500", text(a, R.id.torque));
        // Waits for a drawable that is wider than it is tall, not just for any drawable.
        // getDrawable() must already be non-null here, or the check throws.
        assertTrue(Device.settle(10_000, () -> {
            ImageView v = a.findViewById(R.id.thumbnail);
            return v.getDrawable().getIntrinsicWidth() > v.getDrawable().getIntrinsicHeight();
        }));
        close(a);
    }

    @Test
    public void vehicleStatsAreGreenUpToTheirThresholdsAndRedAbove() {
        // Each stat has its own threshold. Resistance goes red after 750, torque after 7500, and
        // speed and angle after 75, so each pair is the last green value and the first red one.
        assertStats(infovehiculos.class, green, "resistencia", "750", "velocidad", "75", "torque", "7500", "angulo", "75");
        assertStats(infovehiculos.class, red, "resistencia", "751", "velocidad", "76", "torque", "7501", "angulo", "76");
    }
}
