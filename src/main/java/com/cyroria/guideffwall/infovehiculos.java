/*
 * Shows a detail screen for one item whose values arrive as string extras on the launching intent.
 * A banner ad is requested and the text extras are copied into labels. Four numeric extras also
 * fill progress bars, and each bar and label is coloured green or red against a fixed threshold.
 * The img extra is loaded into a thumbnail with Glide. All of this happens once in onCreate, and
 * the close label then finishes the activity.
 */
package com.cyroria.guideffwall;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class infovehiculos extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Built once in onCreate for the single Glide request; the placeholder stays in the thumbnail
     * until the image arrives or the load ends.
     */
    private RequestOptions options;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infovehiculos);
        // The completion listener is empty and nothing waits for it, so the ad request below is
        // sent right after this call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Portrait is forced only below API 26 (Android O); on newer versions this code leaves the
        // orientation as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        options =  new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).priority(Priority.IMMEDIATE).placeholder(R.drawable.loadingvehiculos);
        // Every value goes through getExtras(), so the activity must be started with an extras
        // bundle; a missing key yields null, which setText shows as empty text.
        String img = getIntent().getExtras().getString("img");
        String nombre = getIntent().getExtras().getString("nombre");
        String descripcion = getIntent().getExtras().getString("descripcion");
        String resistencia = getIntent().getExtras().getString("resistencia");
        String velocidad = getIntent().getExtras().getString("velocidad");
        String torque = getIntent().getExtras().getString("torque");
        String angulo = getIntent().getExtras().getString("angulo");




        TextView txtnombre = findViewById(R.id.nombre);
        TextView txtdes = findViewById(R.id.desvehiculos);
        TextView txtresistencia = findViewById(R.id.resistencia);
        ProgressBar barraresis = findViewById(R.id.barraresistencia);
        TextView txtvelocidad = findViewById(R.id.velocidad);
        ProgressBar barravelocidad = findViewById(R.id.barravelocidad);
        TextView txttorque = findViewById(R.id.torque);
        ProgressBar barratorque = findViewById(R.id.barratorque);
        TextView txtangulo = findViewById(R.id.angulo);
        ProgressBar barraangulo = findViewById(R.id.barraangulo);

        ImageView thumbnail = findViewById(R.id.thumbnail);

        //Cargo la información obtenida
        txtnombre.setText(nombre);
        txtdes.setText(descripcion);
        txtresistencia.setText(resistencia);
        txtvelocidad.setText(velocidad);
        txttorque.setText(torque);
        txtangulo.setText(angulo);

        //PROGRESSBAR DE RESISTENCIA
        barraresis.setProgress(Integer.parseInt(resistencia));
        // The progress above comes from Integer.parseInt, so each numeric extra must be a plain
        // decimal integer string or a NumberFormatException ends onCreate. Each cutoff is three
        // quarters of the secondary value: resistencia "800" gives 800 > 750, so the bar gets
        // progresorojo and the label the red colour, while "750" stays green because the test is
        // <=.
        barraresis.setSecondaryProgress(1000);
        if (Integer.parseInt(resistencia)<=750){
            barraresis.setProgressDrawable(getResources().getDrawable(R.drawable.progresoverde));
            txtresistencia.setTextColor(getResources().getColor(R.color.progress_startverde));
        }else{
            barraresis.setProgressDrawable(getResources().getDrawable(R.drawable.progresorojo));
            txtresistencia.setTextColor(getResources().getColor(R.color.progress_startrojo));
        }

        //PROGRESSBAR DE VELOCIDAD
        barravelocidad.setProgress(Integer.parseInt(velocidad));
        // Same pattern on a 100 scale: velocidad "75" is green, "76" turns red.
        barravelocidad.setSecondaryProgress(100);
        if (Integer.parseInt(velocidad)<=75){
            barravelocidad.setProgressDrawable(getResources().getDrawable(R.drawable.progresoverde));
            txtvelocidad.setTextColor(getResources().getColor(R.color.progress_startverde));
        }else{
            barravelocidad.setProgressDrawable(getResources().getDrawable(R.drawable.progresorojo));
            txtvelocidad.setTextColor(getResources().getColor(R.color.progress_startrojo));
        }

        //PROGRESSBAR DE TORQUE
        barratorque.setProgress(Integer.parseInt(torque));
        // Torque uses a 10000 scale with a 7500 cutoff, so "7500" is green and "7501" red.
        barratorque.setSecondaryProgress(10000);
        if (Integer.parseInt(torque)<=7500){
            barratorque.setProgressDrawable(getResources().getDrawable(R.drawable.progresoverde));
            txttorque.setTextColor(getResources().getColor(R.color.progress_startverde));
        }else{
            barratorque.setProgressDrawable(getResources().getDrawable(R.drawable.progresorojo));
            txttorque.setTextColor(getResources().getColor(R.color.progress_startrojo));
        }

        //PROGRESSBAR DE ANGULO
        barraangulo.setProgress(Integer.parseInt(angulo));
        // Angle uses the velocity scale: secondary 100, green up to 75.
        barraangulo.setSecondaryProgress(100);
        if (Integer.parseInt(angulo)<=75){
            barraangulo.setProgressDrawable(getResources().getDrawable(R.drawable.progresoverde));
            txtangulo.setTextColor(getResources().getColor(R.color.progress_startverde));
        }else{
            barraangulo.setProgressDrawable(getResources().getDrawable(R.drawable.progresorojo));
            txtangulo.setTextColor(getResources().getColor(R.color.progress_startrojo));
        }


        // Glide.with(this) ties the request to this activity's lifecycle; options add the
        // placeholder, automatic disk caching and immediate priority.
        Glide.with(this)
                .load(img)
                .apply(options)
                .into(thumbnail);

        TextView txtclose = findViewById(R.id.txtclose);

        txtclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cerramos la actividad
                finish();
            }
        });

    }
}
