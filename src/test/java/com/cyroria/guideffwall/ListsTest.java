/*
 * Opens each list tab and compares it with the JSON file served for it from stubs/content. Each
 * check covers the grid's span count, the row count and, for the keys given, each row's text
 * against the served entry. Two further tests cover other cases. In one, a file that is not served
 * leaves the list without an adapter while the activity keeps running. In the other, the default
 * locale picks which file is fetched, shown by the name a row tap carries.
 */
package com.cyroria.guideffwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Set by open(), so check() can resolve view ids and the locale test can read the intent the
     * tap started.
     */
    private MainActivity activity;

    private static JSONArray served(String file) throws Exception {
        // The path is the served host plus its path under stubs/content, read as UTF-8.
        return new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/content", file)), "UTF-8"));
    }

    private RecyclerView open(int tab) {
        activity = Device.openTab(tab);
        return Device.page(activity).findViewById(R.id.recyclerview_id);
    }

    /** The tab's list: span columns, the served entries less those skipped, each row showing keys as served. */
    private RecyclerView check(int tab, String file, int span, int skipped, String... keys) throws Exception {
        RecyclerView list = open(tab);
        JSONArray served = served(file);
        assertEquals(span, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // skipped is how many served entries the app leaves out. For example, tab 1's file has one
        // entry missing a key, so the list holds one row fewer.
        assertEquals(served.length() - skipped, list.getAdapter().getItemCount());
        // Rows are compared only when keys are given; calls with no keys check just the span and
        // the count.
        for (int i = 0; keys.length > 0 && i < served.length(); i++) {
            int at = i;
            // A row has a view holder only once it is laid out on screen, so each position is
            // scrolled to and the looper is settled until its holder exists.
            list.scrollToPosition(at);
            Device.settle(2_000, () -> list.findViewHolderForAdapterPosition(at) != null);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(at);
            for (String key : keys) {
                // Each key is both the JSON field and the id of the row view that shows it, for
                // example "fecha".
                int id = activity.getResources().getIdentifier(key, "id", activity.getPackageName());
                assertEquals(served.getJSONObject(i).getString(key),
                        ((TextView) row.itemView.findViewById(id)).getText().toString());
            }
        }
        return list;
    }

    @Test
    public void wallpapersFillAThreeColumnGrid() throws Exception {
        check(0, "content-host.example/freefire/wall.json", 3, 0);
    }

    @Test
    public void charactersFillAThreeColumnGridSkippingTheEntryMissingAKey() throws Exception {
        check(1, "www.ffguide.example/freefire/json/personajesEN.json", 3, 1);
    }

    @Test
    public void weaponsFillAList() throws Exception {
        check(2, "media.example/freefire/json/armasEN.json", 1, 0);
    }

    @Test
    public void offersFillAList() throws Exception {
        check(3, "www.feeds.example/freefire/json/ofertas.json", 1, 0);
    }

    @Test
    public void newsRowsShowNameTitleAndDate() throws Exception {
        check(4, "www.feeds.example/freefire/json/destacadosEN.json", 1, 0, "nombre", "titulo", "fecha");
    }

    @Test
    public void tipsRowsShowNameTitleAndDate() throws Exception {
        check(5, "www.content.example/freefire/json/tipsEN.json", 1, 0, "nombre", "titulo", "fecha");
    }

    @Test
    public void clanRowsShowNameIdRegionLevelAndDescription() throws Exception {
        check(6, "www.app-host.example/freefire/json/clanesEN.json", 1, 0,
                "nombre", "id", "region", "lvl", "descripcion");
    }

    @Test
    public void mapRowsShowTheirNames() throws Exception {
        check(8, "data.guide-app.example/freefire/json/mapasEN.json", 1, 0, "nombre");
    }

    @Test
    public void vehiclesFillATwoColumnGridWithTheirNames() throws Exception {
        check(9, "www.guide-data.example/freefire/json/vehiculosEN.json", 2, 0, "nombre");
    }

    @Test
    public void aListWhoseFileIsMissingStaysEmptyWithoutACrash() {
        // With a Russian default locale, the weapons tab requests armasRU.json, which is not
        // served, so Volley logs a 404.
        Locale.setDefault(new Locale("ru", "RU"));
        activity = Device.launch();
        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(2).select();
        assertTrue(Device.settle(10_000, () -> ShadowLog.getLogsForTag("Volley").stream()
                .anyMatch(log -> log.msg.contains("404") && log.msg.contains("armasRU.json"))));
        // A further 300 ms lets any handling after the failure run before the list is checked.
        Device.settle(300, () -> false);
        assertNull(((RecyclerView) Device.page(activity).findViewById(R.id.recyclerview_id)).getAdapter());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theLocalePicksTheListFile() throws Exception {
        String weapons = "media.example/freefire/json/";
        String vehicles = "www.guide-data.example/freefire/json/";
        // Each case gives a locale tag, a tab and the file it should load. pt-PT maps to the BR
        // file, de-DE falls back to EN, and zh-Hant-TW picks TW for vehicles.
        String[][] cases = {{"es-MX", "2", weapons + "armasES.json"}, {"pt-PT", "2", weapons + "armasBR.json"},
                {"de-DE", "2", weapons + "armasEN.json"}, {"lo-LA", "2", weapons + "armasLO.json"},
                {"zh-Hant-TW", "9", vehicles + "vehiculosTW.json"}};
        for (String[] c : cases) {
            Locale.setDefault(Locale.forLanguageTag(c[0]));
            // The nombre extra of the intent started by tapping row 0 shows which file was loaded.
            open(Integer.parseInt(c[1])).findViewHolderForAdapterPosition(0).itemView.performClick();
            assertEquals(c[0], served(c[2]).getJSONObject(0).getString("nombre"),
                    shadowOf(activity).getNextStartedActivity().getStringExtra("nombre"));
        }
    }
}
