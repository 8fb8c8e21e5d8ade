/*
 * Shows one tip entry. Four string extras (nombre, titulo, fecha, testimonio) fill text views, a
 * bundled drawable is loaded by Glide as the layout's background, and a close text finishes the
 * activity.
 */
package com.cyroria.guideffwall;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class infotips extends AppCompatActivity {
    private RequestOptions options;
    TextView txtclose;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_infotips);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        final LinearLayout layoutFondo = findViewById(R.id.fondo);
        // The drawable is a packaged resource, yet it is still loaded asynchronously by Glide into
        // a target so it can become the LinearLayout's background instead of an ImageView's
        // content.
        Glide.with(this)
                .load(R.drawable.fondotips)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // View.setBackground exists from API 16 (Jelly Bean); on older devices
                        // this callback leaves the background unchanged.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            layoutFondo.setBackground(resource);
                        }
                    }
                });

        txtclose = findViewById(R.id.txtclose);
        txtclose.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                finish();
            }
        });

        // The extras are read only after the close listener is set; getString returns null for a
        // missing key, which setText shows as empty text.
        String nombre = getIntent().getExtras().getString("nombre");
        String titulo = getIntent().getExtras().getString("titulo");
        String fecha = getIntent().getExtras().getString("fecha");
        String testimonio = getIntent().getExtras().getString("testimonio");

        TextView textViewNombre = findViewById(R.id.nombre);
        TextView textViewTitulo = findViewById(R.id.titulo);
        TextView textViewFecha = findViewById(R.id.fecha);
        TextView textViewTestimonio = findViewById(R.id.testimonio);

        textViewNombre.setText(nombre);
        textViewTitulo.setText(titulo);
        textViewFecha.setText(fecha);
        textViewTestimonio.setText(testimonio);

    }
}
