/*
 * Hosts the app's tabbed main screen: a ViewPager of pages from PageAdapter kept in step with a
 * TabLayout, a banner ad, an interstitial ad and a floating button that opens the redactar screen.
 * onCreate sets all of this up in one pass. After that, behaviour is driven by tab selection,
 * which shows an interstitial if one is ready, moves the pager and recolors the tab bar, banner
 * and status bar for the chosen position. A back press is caught so the user is asked before the
 * activity closes.
 */
package com.cyroria.guideffwall;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.kobakei.ratethisapp.RateThisApp;

public class MainActivity extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;
    private AdView mAdView;

    TabLayout tabLayout;
    TabItem tabPersonajes;
    TabItem tabArmas;
    TabItem tabVehiculos;
    TabItem tabMapas;
    TabItem tabBienvenidos;
    TabItem tabOfertas;
    TabItem tabNoticias;
    TabItem tabWall;
    TabItem tabTips;
    TabItem tabClanes;
    TabItem tabNickName;
    ViewPager viewPager;
    PageAdapter pageAdapter;

    Toolbar toolbar;

    /**
     * Created once in onCreate. After an ad is shown it must be loaded again before isLoaded()
     * returns true, and the onAdClosed listener does that reload.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout picks it up; views
        // inflated earlier would not get it.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_main);

        // Obtener el Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // Obtener el Instance ID de Firebase
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(MainActivity.this, new OnSuccessListener<InstanceIdResult>() {
                    // Passing the activity scopes this listener to it, so the Tasks API removes it
                    // when the activity stops instead of calling back into a stopped screen.
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        // el token no se escribe en el log
                        Log.d("newToken", "token received");

                    }
                });

        //Inicializar el plugin de Mob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion result is ignored. The banner and interstitial below are requested
            // straight away, without waiting for this callback.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Advertising Banner
        mAdView = findViewById(R.id.adView);
        // The banner is requested only here, once per activity creation, and not again on tab
        // changes.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Anuncio intersticial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The interstitial is requested here, and again each time a shown one is closed.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Without this reload a closed interstitial stays spent, isLoaded() stays false,
                // and every later tab change would only log the not-loaded message.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        //Rate this app
        // Criterios para mostrar el diálogo de calificación
        RateThisApp.Config config = new RateThisApp.Config(3, 5);
        config.setCancelable(false); //el diálogo no se puede cancelar
        config.setTitle(R.string.my_own_title);
        config.setMessage(R.string.my_own_message);
        config.setUrl("https://play.google.com/store/apps/details?id=com.cyroria.guideffwall");
        // The 3 and 5 given to Config are the library's install-days and launch-count criteria.
        // init must run before RateThisApp.onCreate below records this launch, and the dialog is
        // only requested from tab position 5.
        RateThisApp.init(config);

        // Monitor launch times and interval from installation
        RateThisApp.onCreate(this);

        //redactar mensajes

        final FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                final Context context = v.getContext();
                final Intent intent = new Intent(context, redactar.class);
                // Request code 0 tags this launch. The button that starts it is visible only while
                // tab position 6 is selected.
                startActivityForResult(intent, 0);
            }
        });

        // These lookups come after setContentView, because the views exist only once the layout
        // has been inflated.
        tabLayout = findViewById(R.id.tablayout);
        tabPersonajes = findViewById(R.id.Tabpersonajes);
        tabArmas = findViewById(R.id.Tabarmas);
        tabVehiculos = findViewById(R.id.Tabvehiculos);
        tabMapas = findViewById(R.id.Tabmapas);
        tabBienvenidos = findViewById(R.id.Tabbienvenidos);
        tabOfertas = findViewById(R.id.Tabofertas);
        tabNoticias = findViewById(R.id.Tabnoticias);
        tabWall = findViewById(R.id.Tabwall);
        tabTips = findViewById(R.id.Tabtips);
        tabClanes = findViewById(R.id.Tabclanes);
        tabNickName = findViewById(R.id.Tabnickname);

        viewPager = findViewById(R.id.viewPager);

        // The adapter is built with the TabLayout's tab count, so there is one page per tab and a
        // tab position equals a pager index.
        pageAdapter = new PageAdapter(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(pageAdapter);

        // Colors and button visibility change only through this listener. TabLayout does not call
        // it for the tab already selected when the listener is added, so the first screen keeps
        // the layout's own colors and button state until the user changes tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The ad is offered before the page moves, on every selection, including
                // selections caused by swipes through the pager listener added at the end of
                // onCreate.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

                viewPager.setCurrentItem(tab.getPosition());

                // Each branch applies one color to the tab bar, the banner's background and, where
                // supported, the status bar. For example, position 2 paints all three with
                // coloarmas and hides the button.
                if(tab.getPosition()==1){
                    fab.hide();
                    tabLayout.setBackgroundColor(ContextCompat.getColor(MainActivity.this,R.color.colorPrimary));
                    mAdView.setBackgroundColor(ContextCompat.getColor(MainActivity.this,R.color.colorPrimary));

                    // setStatusBarColor exists only from API 21, so older devices keep their
                    // status bar color while the tab bar and banner still change.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        Window window = MainActivity.this.getWindow();
                        window.setStatusBarColor(ContextCompat.getColor(MainActivity.this,R.color.colorPrimary));
                    }

                }
                else if (tab.getPosition()==2){
                    fab.hide();
                    tabLayout.setBackgroundColor(ContextCompat.getColor(MainActivity.this,R.color.coloarmas));
                    mAdView.setBackgroundColor(ContextCompat.getColor(MainActivity.this,R.color.coloarmas));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        Window window = MainActivity.this.getWindow();
                        window.setStatusBarColor(ContextCompat.getColor(MainActivity.this,R.color.coloarmas));
                    }

                }
                else if (tab.getPosition()==3){
                    fab.hide();
                    tabLayout.setBackgroundColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_red_light));
                    mAdView.setBackgroundColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_red_light));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        Window window = MainActivity.this.getWindow();
                        window.setStatusBarColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_red_light));
                    }

                }
                else if (tab.getPosition()==4){
                    fab.hide();
                    tabLayout.setBackgroundColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_green_light));
                    mAdView.setBackgroundColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_green_light));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        Window window = MainActivity.this.getWindow();
                        window.setStatusBarColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_green_light));
                    }

                }
                else if (tab.getPosition()==5){
                    fab.hide();

                    // Show the RateThisApp dialog IF (Dialog will be showing only if specific conditions are satisfied.)
                    RateThisApp.showRateDialogIfNeeded(MainActivity.this);

                    tabLayout.setBackgroundColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_purple));
                    mAdView.setBackgroundColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_purple));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        Window window = MainActivity.this.getWindow();
                        window.setStatusBarColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_purple));
                    }

                }
                else if (tab.getPosition()==6){
                    // Position 6 is the only branch that shows the button. Every other branch
                    // hides it, so leaving this tab removes it again.
                    fab.show();
                    tabLayout.setBackgroundColor(ContextCompat.getColor(MainActivity.this,R.color.colorclanes));
                    mAdView.setBackgroundColor(ContextCompat.getColor(MainActivity.this,R.color.colorclanes));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        Window window = MainActivity.this.getWindow();
                        window.setStatusBarColor(ContextCompat.getColor(MainActivity.this,R.color.colorclanes));
                    }

                }
                else if (tab.getPosition()==7){
                    fab.hide();
                    tabLayout.setBackgroundColor(ContextCompat.getColor(MainActivity.this,R.color.vinotinto));
                    mAdView.setBackgroundColor(ContextCompat.getColor(MainActivity.this,R.color.vinotinto));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        Window window = MainActivity.this.getWindow();
                        window.setStatusBarColor(ContextCompat.getColor(MainActivity.this,R.color.vinotinto));
                    }

                }
                else if (tab.getPosition()==8){
                    fab.hide();
                    tabLayout.setBackgroundColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_green_dark));
                    mAdView.setBackgroundColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_green_dark));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        Window window = MainActivity.this.getWindow();
                        window.setStatusBarColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_green_dark));
                    }

                }
                else if (tab.getPosition()==9){
                    fab.hide();
                    tabLayout.setBackgroundColor(ContextCompat.getColor(MainActivity.this,R.color.colorVino));
                    mAdView.setBackgroundColor(ContextCompat.getColor(MainActivity.this,R.color.colorVino));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        Window window = MainActivity.this.getWindow();
                        window.setStatusBarColor(ContextCompat.getColor(MainActivity.this,R.color.colorVino));
                    }

                }
                else if (tab.getPosition()==10){
                    fab.hide();
                    tabLayout.setBackgroundColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_orange_dark));
                    mAdView.setBackgroundColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_orange_dark));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        Window window = MainActivity.this.getWindow();
                        window.setStatusBarColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_orange_dark));
                    }

                }
                else {
                    // Reached for position 0 and for any position above 10.
                    fab.hide();
                    tabLayout.setBackgroundColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_blue_dark));
                    mAdView.setBackgroundColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_blue_dark));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        Window window = MainActivity.this.getWindow();
                        window.setStatusBarColor(ContextCompat.getColor(MainActivity.this,android.R.color.holo_blue_dark));
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A swipe changes the selected tab, which fires onTabSelected above, so swiping gets the
        // same ad and color handling. The setCurrentItem call there then targets the page already
        // on screen.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the press, so the default back handling that would close the
        // activity does not run. The activity finishes only from the dialog's OK button; Cancel
        // has no listener and just dismisses the dialog.
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            // Salir cuando presione el botón Atrás
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.iconemotes)
                    .setTitle(this.getResources().getString(R.string.app_name))
                    .setMessage(this.getResources().getString(R.string.salir))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
            return true;
        }
        // Every key other than back gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
