/*
 * Shows a character profile built from twelve string extras. Seven fill text views, the name
 * becomes the collapsing toolbar title, and four are image URLs loaded by Glide. Three of those
 * images go into ImageViews and one becomes the scroll view's background. onCreate starts the ad
 * SDK and banner, reads every extra, fills the views, queues the image loads and finally installs
 * the toolbar, whose back arrow finishes the activity.
 */
package com.cyroria.guideffwall;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class infopersonajes extends AppCompatActivity {
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infopersonajes);

        // The initialization result is ignored and the banner request follows at once.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Portrait is locked only on devices below Android 8.0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Every read fetches the extras Bundle again, which must not be null. A missing key gives
        // null, shown as empty text or failing that image load.
        String nombre = getIntent().getExtras().getString("nombre");
        String fotopersonaje = getIntent().getExtras().getString("fotopersonaje");
        String habilidadicon = getIntent().getExtras().getString("habilidadicon");
        String fondopersonaje = getIntent().getExtras().getString("fondopersonaje");

        String edad = getIntent().getExtras().getString("edad");
        String fnac = getIntent().getExtras().getString("fnac");
        String desc = getIntent().getExtras().getString("desc");
        String habilidadtitulo = getIntent().getExtras().getString("habilidadtitulo");
        String habilidad = getIntent().getExtras().getString("habilidad");
        String habilidaddesc = getIntent().getExtras().getString("habilidaddesc");
        String txtcombinacion = getIntent().getExtras().getString("txtcombinacion");
        String imgcombinacion = getIntent().getExtras().getString("imgcombinacion");

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingtoolbar_id);
        // Enabling the title on the collapsing layout lets it draw the name set below and resize
        // it as the bar collapses.
        collapsingToolbarLayout.setTitleEnabled(true);
        TextView textViewEdad = findViewById(R.id.edad);
        TextView textViewFnac = findViewById(R.id.fnac);
        TextView textViewDesc = findViewById(R.id.descripcion);
        TextView textViewHabtit = findViewById(R.id.habilidadtitulo);
        TextView textViewHab = findViewById(R.id.habilidad);
        TextView textViewHabdesc = findViewById(R.id.habilidaddesc);
        TextView textViewcombinacion = findViewById(R.id.txtcombinacion);
        ImageView img_principal = findViewById(R.id.personaje);
        ImageView img_habilidad = findViewById(R.id.habilidadicon);
        ImageView img_combinacion = findViewById(R.id.imgcombinacion);
        // Declared final so the background callback below can use it after onCreate has returned.
        final NestedScrollView scrollViewFondo = findViewById(R.id.fondopersonaje);


        textViewEdad.setText(edad);
        textViewFnac.setText(fnac);
        textViewDesc.setText(desc);
        textViewHabtit.setText(habilidadtitulo);
        textViewHab.setText(habilidad);
        textViewHabdesc.setText(habilidaddesc);
        textViewcombinacion.setText(txtcombinacion);
        collapsingToolbarLayout.setTitle(nombre);

        // These options are local and are applied to the three ImageView loads only; the
        // background load further down uses Glide's defaults.
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(this)
                .load(fotopersonaje)
                .apply(options)
                .into(img_principal);
        Glide.with(this)
                .load(habilidadicon)
                .apply(options)
                .into(img_habilidad);
        Glide.with(this)
                .load(imgcombinacion)
                .apply(options)
                .into(img_combinacion);


        // The background goes through a CustomTarget so the drawable can be given to setBackground
        // on the NestedScrollView; the no-argument target loads it at original size.
        Glide.with(this)
                .load(fondopersonaje)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        scrollViewFondo.setBackground(resource);
                    }
                    // Clearing does nothing, so the last background set stays in place.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });


        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must come before the getSupportActionBar() calls below. No title is
        // set on it, because the collapsing layout shows the name.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
