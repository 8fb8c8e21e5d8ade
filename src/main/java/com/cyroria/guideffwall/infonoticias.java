/*
 * Shows one news item from two extras: vidainfo as text and imagen as an image URL loaded by Glide
 * with automatic disk caching. A close text finishes the activity, and unlike the sibling detail
 * screens this one requests no ad.
 */
package com.cyroria.guideffwall;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class infonoticias extends AppCompatActivity {
    private RequestOptions options;
    TextView txtclose;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_infonoticias);

        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        txtclose = findViewById(R.id.txtclose);
        txtclose.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                finish();
            }
        });

        // getExtras() must be non-null; a missing key shows empty text or makes the image load
        // fail.
        String vidainfo = getIntent().getExtras().getString("vidainfo");
        String imagen = getIntent().getExtras().getString("imagen");

        TextView textViewVidaInfo = findViewById(R.id.vidainfo);
        ImageView img_vida = findViewById(R.id.imagenvida);

        textViewVidaInfo.setText(vidainfo);

        Glide.with(this)
                .load(imagen)
                .apply(options)
                .into(img_vida);
    }
}
