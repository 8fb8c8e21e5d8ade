/*
 * Shows two map images side by side with a banner ad, their URLs taken from the mapa1 and mapa2
 * extras, and makes each one zoomable through a PhotoViewAttacher. onCreate creates both attachers
 * first, then queues both Glide loads into targets built by fitted. Each target refreshes its own
 * attacher once its image is set. A close text finishes the activity.
 */
package com.cyroria.guideffwall;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import uk.co.senab.photoview.PhotoViewAttacher;

public class infomapas extends AppCompatActivity {
    private AdView mAdView;
    private RequestOptions options;
    //PhotoViewAttacher Variable
    PhotoViewAttacher photoViewAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infomapas);

        // The empty callback means the banner request below is sent without waiting for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // IMMEDIATE puts both map loads at Glide's highest priority, and AUTOMATIC leaves the
        // disk-cache choice to Glide.
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.IMMEDIATE);

        // A missing key yields null, and Glide then fails that load instead of showing a map.
        String mapa1 = getIntent().getExtras().getString("mapa1");
        String mapa2 = getIntent().getExtras().getString("mapa2");

        ImageView img_mapa1 = findViewById(R.id.mapa1);
        ImageView img_mapa2 = findViewById(R.id.mapa2);

        //Imagen
        // Each ImageView gets its own attacher, before the loads are queued, so that each loaded
        // map refits its attacher. The field holds the attacher for mapa2.
        PhotoViewAttacher attacher1 = new PhotoViewAttacher(img_mapa1);
        photoViewAttacher = new PhotoViewAttacher(img_mapa2);

        // attacher1 is a local variable; the target built by fitted captures it, so its refresh
        // still runs when mapa1 arrives after onCreate returns.
        Glide.with(this)
                .load(mapa1)
                .apply(options)
                .into(fitted(img_mapa1, attacher1));

        Glide.with(this)
                .load(mapa2)
                .apply(options)
                .into(fitted(img_mapa2, photoViewAttacher));

        final TextView txtclose = findViewById(R.id.txtclose);
        txtclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

    }

    /** Shows the loaded map in its view, then fits the attacher's base matrix to it. */
    private static DrawableImageViewTarget fitted(ImageView view, final PhotoViewAttacher attacher) {
        return new DrawableImageViewTarget(view) {
            @Override
            protected void setResource(Drawable resource) {
                // super runs first because update reads the drawable now held by the view; calling
                // update before it would fit the matrix to the previous image.
                super.setResource(resource);
                attacher.update();
            }
        };
    }
}
