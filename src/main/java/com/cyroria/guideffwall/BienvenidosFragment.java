package com.cyroria.guideffwall;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Welcome screen that loads the avatar, icons and background with Glide and links the icons to
 * outside pages.
 */
public class BienvenidosFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bienvenidos, container, false);
    }
    /**
     * Glide.with(this) ties each load to the fragment's lifecycle, so loads pause and stop along
     * with it.
     */
    @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
        // Obtenemos la referencia a la imagen del avatar
        ImageView logo = view.findViewById(R.id.avatar);
        // URL desde donde cargar la imagen
        String link = "http://media.example/freefire/imagenes/avatar.webp";
        // Cargamos la imagen en nuestro control usando Glide
        Glide.with(this)
                .load(link)
                .apply(RequestOptions.priorityOf(Priority.IMMEDIATE))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(logo);
        // Each icon load uses IMMEDIATE priority, ahead of the background load that has no
        // priority set. AUTOMATIC lets Glide choose what to keep in its disk cache.
        ImageView logo1 = view.findViewById(R.id.twitter);
        // URL desde donde cargar la imagen
        String link1 = "http://media.example/freefire/imagenes/logotw.webp";
        // Cargamos la imagen en nuestro control usando Glide
        Glide.with(this)
                .load(link1)
                .apply(RequestOptions.priorityOf(Priority.IMMEDIATE))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(logo1);
        ImageView logo2 = view.findViewById(R.id.facebook);
        // URL desde donde cargar la imagen
        String link2 = "http://media.example/freefire/imagenes/logofb.webp";
        // Cargamos la imagen en nuestro control usando Glide
        Glide.with(this)
                .load(link2)
                .apply(RequestOptions.priorityOf(Priority.IMMEDIATE))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(logo2);
        ImageView logo3 = view.findViewById(R.id.ins);
        // URL desde donde cargar la imagen
        String link3 = "http://media.example/freefire/imagenes/logois.webp";
        // Cargamos la imagen en nuestro control usando Glide
        Glide.with(this)
                .load(link3)
                .apply(RequestOptions.priorityOf(Priority.IMMEDIATE))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(logo3);
        ImageView logo5 = view.findViewById(R.id.share);
        // URL desde donde cargar la imagen
        String link5 = "http://media.example/freefire/imagenes/logoshare.webp";
        // Cargamos la imagen en nuestro control usando Glide
        Glide.with(this)
                .load(link5)
                .apply(RequestOptions.priorityOf(Priority.IMMEDIATE))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(logo5);

            // Obtenemos la referencia al contenedor del fondo
        FrameLayout fondo =  view.findViewById(R.id.fondohola);

        // URL desde donde cargar la imagen
        String link4 = "http://media.example/freefire/imagenes/fondohola.webp";
        // Cargamos la imagen como fondo del contenedor usando Glide
        Glide.with(this).load(link4).into(new CustomTarget<Drawable>() {
            // A FrameLayout has no image slot, so a CustomTarget receives the Drawable and sets it
            // as the container's background.
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                fondo.setBackground(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // Esto se llama cuando la imagen se limpia de la memoria
            }
        });
        // Icons map by id: logo1 is twitter, logo2 facebook, logo3 ins, logo5 share. Each profile
        // link uses ACTION_VIEW, so the system picks the app that opens it.
        logo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri uri = Uri.parse("https://www.facebook.com/ExamplePlayer/");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);

            }
        });
        logo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri uri = Uri.parse("https://www.instagram.com/exampleplayer/");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);

            }
        });
        logo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri uri = Uri.parse("https://twitter.com/ExamplePlayer");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);

            }
        });
        logo5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // ACTION_SEND with text/plain reaches any app that accepts shared text.
               // createChooser shows the picker every time instead of a remembered default.
               Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

            // The store link is built from a literal package name, so it does not follow a change
            // of applicationId.
            String mensaje="https://play.google.com/store/apps/details?id="+"com.cyroria.guideffwall";
            intent.putExtra(Intent.EXTRA_TEXT,mensaje);
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.compartirapp)));



            }
        });
        // The policy text opens its page through ACTION_VIEW, like the icon links.
        TextView link6 = view.findViewById(R.id.politica);

       link6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                android.net.Uri uri = android.net.Uri.parse("http://media.example/freefire/privacy_policy.html");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);

            }
        });
        }

}
