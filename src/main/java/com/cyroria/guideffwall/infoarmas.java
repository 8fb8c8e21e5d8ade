/*
 * Shows a detail screen for one weapon, built from fourteen string extras in the launching Intent.
 * onCreate does all the work in one pass. It starts the ad SDK and requests a banner, then puts
 * six stat values into text views. It also parses those six as integers for matching progress
 * bars, which it colours green or red by a threshold. The six image URLs go to Glide, a fixed
 * remote image becomes the scroll view's background, and the toolbar's back arrow closes the
 * activity.
 */
package com.cyroria.guideffwall;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class infoarmas extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Glide options shared by the six per-weapon image loads; AUTOMATIC lets Glide decide what to
     * keep on disk based on where the data comes from.
     */
    private RequestOptions options;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_infoarmas);

        // The completion callback is empty, so the banner request below goes out without waiting
        // for the SDK to finish initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Portrait is forced only below Android 8.0 (API 26); on 8.0 and later this call is
        // skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // getExtras() returns null when the Intent carries no extras, and the next line would then
        // throw; every read below assumes the launcher supplied the extras, and a missing key
        // gives null from getString.
        Bundle extras =getIntent().getExtras();
        String img2 = extras.getString("img2");

        // The six stat values, dano through punteria, must be decimal integer strings because they
        // are parsed further down; the five attachment keys and img2 hold image URLs passed to
        // Glide.
        String nombre = getIntent().getExtras().getString("nombre");
        String descripcion = getIntent().getExtras().getString("descripcion");
        String dano = getIntent().getExtras().getString("dano");
        String rango = getIntent().getExtras().getString("rango");
        String cartucho = getIntent().getExtras().getString("cartucho");
        String veldisparo = getIntent().getExtras().getString("veldisparo");
        String velcarga = getIntent().getExtras().getString("velcarga");
        String punteria = getIntent().getExtras().getString("punteria");
        String silenciador = getIntent().getExtras().getString("silenciador");
        String bocapistola = getIntent().getExtras().getString("bocapistola");
        String astil = getIntent().getExtras().getString("astil");
        String cargador = getIntent().getExtras().getString("cargador");
        String mira = getIntent().getExtras().getString("mira");

        // These lookups search the layout set by setContentView above, so that call must come
        // first or they return null.
        TextView textViewNombre = findViewById(R.id.nombre);
        TextView textViewDes = findViewById(R.id.desarmas);
        TextView textViewDano = findViewById(R.id.dano);
        ProgressBar progressBarDano = findViewById(R.id.barradano);
        TextView textViewRango = findViewById(R.id.rango);
        ProgressBar progressBarRango = findViewById(R.id.barrarango);
        TextView textViewCartucho = findViewById(R.id.cartucho);
        ProgressBar progressBarCartucho = findViewById(R.id.barracartucho);
        TextView textViewVeldisparo = findViewById(R.id.veldisparo);
        ProgressBar progressBarVeldisparo = findViewById(R.id.barraveldisparo);
        TextView textViewVelcarga = findViewById(R.id.velcarga);
        ProgressBar progressBarVelcarga = findViewById(R.id.barravelcarga);
        TextView textViewPunteria = findViewById(R.id.punteria);
        ProgressBar progressBarPunteria = findViewById(R.id.barrapunteria);
        ImageView imgSilenciador = findViewById(R.id.silenciador);
        ImageView imgBocapistola = findViewById(R.id.bocapistola);
        ImageView imgAstil = findViewById(R.id.astil);
        ImageView imgCargador = findViewById(R.id.cargador);
        ImageView imgMira = findViewById(R.id.mira);
        final ScrollView scrollViewFondo = findViewById(R.id.armasfondo);

        textViewNombre.setText(nombre);
        textViewDes.setText(descripcion);
        textViewDano.setText(dano);
        textViewRango.setText(rango);
        textViewCartucho.setText(cartucho);
        textViewVeldisparo.setText(veldisparo);
        textViewVelcarga.setText(velcarga);
        textViewPunteria.setText(punteria);
        // Progress takes the parsed stat; null or text such as "abc" makes Integer.parseInt throw
        // NumberFormatException and onCreate stops here.
        progressBarDano.setProgress(Integer.parseInt(dano));
        // Secondary progress is fixed at 100 for every stat bar, whatever the stat value.
        progressBarDano.setSecondaryProgress(100);
        //Valor Progress Bar
        if (Integer.parseInt(dano) <= 74){

            // Values up to 74 take the green drawable and text colour, e.g. 74 gives green; 75 and
            // above take the red branch.
            progressBarDano.setProgressDrawable(getResources().getDrawable(R.drawable.progresoverde ));
            textViewDano.setTextColor(getResources().getColor(R.color.progress_startverde ));

        } else {

            progressBarDano.setProgressDrawable(getResources().getDrawable(R.drawable.progresorojo ));
            textViewDano.setTextColor(getResources().getColor(R.color.progress_startrojo ));
        }
        // Range repeats the same parse, threshold and colouring; each block touches only its own
        // extra, bar and text view.
        progressBarRango.setProgress(Integer.parseInt(rango));
        progressBarRango.setSecondaryProgress(100);
        //Valor Progress Bar
        if (Integer.parseInt(rango) <= 74){

            progressBarRango.setProgressDrawable(getResources().getDrawable(R.drawable.progresoverde ));
            textViewRango.setTextColor(getResources().getColor(R.color.progress_startverde ));

        } else {

            progressBarRango.setProgressDrawable(getResources().getDrawable(R.drawable.progresorojo ));
            textViewRango.setTextColor(getResources().getColor(R.color.progress_startrojo ));
        }
        // Cartridge follows the same rule: "60" gives a green bar at 60, "90" a red one at 90.
        progressBarCartucho.setProgress(Integer.parseInt(cartucho));
        progressBarCartucho.setSecondaryProgress(100);
        //Valor Progress Bar
        if (Integer.parseInt(cartucho) <= 74){

            progressBarCartucho.setProgressDrawable(getResources().getDrawable(R.drawable.progresoverde ));
            textViewCartucho.setTextColor(getResources().getColor(R.color.progress_startverde ));

        } else {

            progressBarCartucho.setProgressDrawable(getResources().getDrawable(R.drawable.progresorojo ));
            textViewCartucho.setTextColor(getResources().getColor(R.color.progress_startrojo ));
        }
        // Fire rate uses the same 74 cut-off; the string is parsed twice, once for progress and
        // once for the test, so both see the same number.
        progressBarVeldisparo.setProgress(Integer.parseInt(veldisparo));
        progressBarVeldisparo.setSecondaryProgress(100);
        //Valor Progress Bar
        if (Integer.parseInt(veldisparo) <= 74){

            progressBarVeldisparo.setProgressDrawable(getResources().getDrawable(R.drawable.progresoverde ));
            textViewVeldisparo.setTextColor(getResources().getColor(R.color.progress_startverde ));

        } else {

            progressBarVeldisparo.setProgressDrawable(getResources().getDrawable(R.drawable.progresorojo ));
            textViewVeldisparo.setTextColor(getResources().getColor(R.color.progress_startrojo ));
        }
        // Reload speed: a negative number still parses and takes the green branch, and ProgressBar
        // clamps the progress to its range.
        progressBarVelcarga.setProgress(Integer.parseInt(velcarga));
        progressBarVelcarga.setSecondaryProgress(100);
        //Valor Progress Bar
        if (Integer.parseInt(velcarga) <= 74){

            progressBarVelcarga.setProgressDrawable(getResources().getDrawable(R.drawable.progresoverde ));
            textViewVelcarga.setTextColor(getResources().getColor(R.color.progress_startverde ));

        } else {

            progressBarVelcarga.setProgressDrawable(getResources().getDrawable(R.drawable.progresorojo ));
            textViewVelcarga.setTextColor(getResources().getColor(R.color.progress_startrojo ));
        }
        // Accuracy is the last stat block; after it only image loading and toolbar setup remain.
        progressBarPunteria.setProgress(Integer.parseInt(punteria));
        progressBarPunteria.setSecondaryProgress(100);
        //Valor Progress Bar
        if (Integer.parseInt(punteria) <= 74){

            progressBarPunteria.setProgressDrawable(getResources().getDrawable(R.drawable.progresoverde ));
            textViewPunteria.setTextColor(getResources().getColor(R.color.progress_startverde ));

        } else {

            progressBarPunteria.setProgressDrawable(getResources().getDrawable(R.drawable.progresorojo ));
            textViewPunteria.setTextColor(getResources().getColor(R.color.progress_startrojo ));
        }
        //Imagen Silenciador
        Glide.with(this)
                .load(silenciador)
                .apply(options)
                .into(imgSilenciador);
        //Imagen Bocapistola
        Glide.with(this)
                .load(bocapistola)
                .apply(options)
                .into(imgBocapistola);
        //Imagen Astil
        Glide.with(this)
                .load(astil)
                .apply(options)
                .into(imgAstil);
        //Imagen Cargador
        Glide.with(this)
                .load(cargador)
                .apply(options)
                .into(imgCargador);
        //Imagen Mira
        Glide.with(this)
                .load(mira)
                .apply(options)
                .into(imgMira);

        // The five attachment URLs above go straight into their ImageViews with the shared
        // options, and Glide.with(this) ties each load to this activity's lifecycle. The
        // background instead goes into a CustomTarget, without those options, so it can be applied
        // with setBackground. The no-argument CustomTarget requests the image at its original
        // size.
        Glide.with(this)
                .load("http://images.example/freefire/drawable/armasfondo.png")
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // scrollViewFondo is final so this callback, which can run after onCreate
                        // has returned, can still reach it.
                        scrollViewFondo.setBackground(resource);
                    }
                    // Nothing happens on clear, so the background stays as it was last set.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

        // img2 is the weapon thumbnail read at the top of onCreate, loaded with the same shared
        // options.
        ImageView thumbnail = findViewById(R.id.thumbnail2);
        Glide.with(this)
                .load(img2)
                .apply(options)
                .into(thumbnail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed as the action bar before getSupportActionBar() is called;
        // otherwise the calls below would dereference null.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title is the fixed text "Volver" rather than the weapon name, which is shown in its
        // own text view.
        getSupportActionBar().setTitle("Volver");

        // A tap on the navigation icon finishes this activity, returning to the screen beneath it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });
    }

}
