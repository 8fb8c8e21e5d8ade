/*
 * Opens each screen that carries a banner with one shared set of stat extras and checks that its
 * layout's AdView has the expected ad unit id and the standard banner size and is already loading.
 * It then checks that the mobile ads SDK reports an initialisation status.
 */
package com.cyroria.guideffwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void everyBannerScreenOpensWithTheLayoutsAdViewLoadingAndMobileAdsInitialised() {
        // Boot runs once, before the loop, so the Firebase and Picasso providers are registered
        // before any of the six screens is built.
        Device.boot();
        Bundle stats = new Bundle();
        // One bundle serves every screen: each weapon and vehicle stat key is set to "50".
        for (String key : new String[] {"dano", "rango", "cartucho", "veldisparo", "velcarga", "punteria",
                "resistencia", "velocidad", "torque", "angulo"}) {
            stats.putString(key, "50");
        }
        for (Class<? extends Activity> screen : List.of(MainActivity.class, infoarmas.class, infomapas.class,
                infopersonajes.class, infovehiculos.class, infowall.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(stats);
            // setup() takes each screen through its start-up callbacks, and the banner is found by
            // the same view id on all of them.
            AdView banner = Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.adView);
            assertEquals(screen.getSimpleName(), "ca-app-pub-3940256099942544/6300978111", banner.getAdUnitId());
            assertEquals(screen.getSimpleName(), AdSize.BANNER, banner.getAdSize());
            assertTrue(screen.getSimpleName(), banner.isLoading());
        }
        assertNotNull(MobileAds.getInitializationStatus());
    }
}
