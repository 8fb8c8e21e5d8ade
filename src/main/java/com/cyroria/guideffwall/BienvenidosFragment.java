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
        ImageView avatar = view.findViewById(R.id.avatar);
        // URL desde donde cargar la imagen
        String linkAvatar = "http://media.example/freefire/imagenes/avatar.webp";
        // Cargamos la imagen en nuestro control usando Glide
        Glide.with(this)
                .load(linkAvatar)
                .apply(RequestOptions.priorityOf(Priority.IMMEDIATE))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(avatar);
        // Each icon load uses IMMEDIATE priority, ahead of the background load that has no
        // priority set. AUTOMATIC lets Glide choose what to keep in its disk cache.
        ImageView twitter = view.findViewById(R.id.twitter);
        // URL desde donde cargar la imagen
        String linkTwitter = "http://media.example/freefire/imagenes/logotw.webp";
        // Cargamos la imagen en nuestro control usando Glide
        Glide.with(this)
                .load(linkTwitter)
                .apply(RequestOptions.priorityOf(Priority.IMMEDIATE))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(twitter);
        ImageView facebook = view.findViewById(R.id.facebook);
        // URL desde donde cargar la imagen
        String linkFacebook = "http://media.example/freefire/imagenes/logofb.webp";
        // Cargamos la imagen en nuestro control usando Glide
        Glide.with(this)
                .load(linkFacebook)
                .apply(RequestOptions.priorityOf(Priority.IMMEDIATE))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(facebook);
        ImageView instagram = view.findViewById(R.id.ins);
        // URL desde donde cargar la imagen
        String linkInstagram = "http://media.example/freefire/imagenes/logois.webp";
        // Cargamos la imagen en nuestro control usando Glide
        Glide.with(this)
                .load(linkInstagram)
                .apply(RequestOptions.priorityOf(Priority.IMMEDIATE))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(instagram);
        ImageView share = view.findViewById(R.id.share);
        // URL desde donde cargar la imagen
        String linkShare = "http://media.example/freefire/imagenes/logoshare.webp";
        // Cargamos la imagen en nuestro control usando Glide
        Glide.with(this)
                .load(linkShare)
                .apply(RequestOptions.priorityOf(Priority.IMMEDIATE))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(share);

            // Obtenemos la referencia al contenedor del fondo
        FrameLayout fondo =  view.findViewById(R.id.fondohola);

        // URL desde donde cargar la imagen
        String linkFondo = "http://media.example/freefire/imagenes/fondohola.webp";
        // Cargamos la imagen como fondo del contenedor usando Glide
        Glide.with(this).load(linkFondo).into(new CustomTarget<Drawable>() {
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
        // Each profile link uses ACTION_VIEW, so the system picks the app that opens it.
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri uri = Uri.parse("https://www.facebook.com/ExamplePlayer/");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);

            }
        });
        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri uri = Uri.parse("https://www.instagram.com/exampleplayer/");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);

            }
        });
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri uri = Uri.parse("https://twitter.com/ExamplePlayer");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);

            }
        });
        share.setOnClickListener(new View.OnClickListener() {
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
        TextView politica = view.findViewById(R.id.politica);

       politica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri uri = Uri.parse("http://media.example/freefire/privacy_policy.html");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);

            }
        });
        }

}
