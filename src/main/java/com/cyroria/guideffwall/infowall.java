/*
 * Shows one wallpaper full size and lets the user apply it. onCreate loads the img2 URL into a
 * LinearLayout background through Glide and hides a spinner once the load ends either way. The
 * button starts SetWallpaperTask, which downloads the same URL again with Picasso on a worker
 * thread, scales it to the display and installs it with WallpaperManager. Its UI-thread callbacks
 * show and dismiss a progress dialog, show a custom toast and close the activity. mostrar and
 * ocultar slide a panel in or out through animar.
 */
package com.cyroria.guideffwall;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class infowall extends AppCompatActivity {
    /**
     * Receives the loaded image as its background rather than as image content.
     */
    LinearLayout img;
    private LinearLayout layoutAnimado;
    private AdView mAdView;
    private RequestOptions options;
    /**
     * Shared across task runs: onPreExecute dismisses a still-showing dialog before replacing it,
     * and onPostExecute dismisses the current one.
     */
    public ProgressDialog progressDialog;

    @SuppressLint({"SourceLockedOrientationActivity", "ResourceAsColor"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infowall);

        layoutAnimado = findViewById(R.id.animado);
        final ProgressBar progressBar = findViewById(R.id.progress);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        final Button mostrar = findViewById(R.id.btn);
        // Each click builds a new task, since an AsyncTask instance can run only once; no
        // arguments are passed because the task reads its URL in its constructor.
        mostrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SetWallpaperTask().execute();
                }
            });

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        options =  new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Bundle bundle = getIntent().getExtras();
        String img2 = bundle.getString("img2");
        String fuente = getIntent().getExtras().getString("fuente");

        TextView textViewFuente = findViewById(R.id.fuente);
        textViewFuente.setText(fuente);


        img = findViewById(R.id.thumbnail2);

        // Both listener methods return false, so after the spinner is hidden Glide still delivers
        // the drawable to the target, or on failure goes on to the error request.
        Glide.with(this)
                .load(img2)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                      @Override
                      public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                          progressBar.setVisibility(View.GONE);
                          return false;
                      }
                      @Override
                      public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                          progressBar.setVisibility(View.GONE);
                          return false;
                      }
                  })
                .error(Glide.with(infowall.this).load(R.drawable.error))
                .into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                    @Override
                    public void  onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        img.setBackground(resource);

                    }
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                      }
                  });

        TextView txtclose = findViewById(R.id.txtclose);

        txtclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cerramos la actividad
                finish();
            }
        });

    }
    /**
     * Both handlers check the current visibility first, so a repeated call in the same state does
     * nothing; the View argument is not read.
     */
    public void mostrar(View v) {
        if (layoutAnimado.getVisibility() == View.GONE) {
            this.animar(true);
            layoutAnimado.setVisibility(View.VISIBLE);
        }
    }

    public void ocultar(View v) {
        if (layoutAnimado.getVisibility() == View.VISIBLE) {
            this.animar(false);
            layoutAnimado.setVisibility(View.GONE);
        }
    }

    /**
     * Offsets are RELATIVE_TO_SELF fractions, and 1.0 shifts the panel by its full width and
     * height. Showing slides it from that offset to its place over 500 ms, and hiding slides it
     * back. The controller's delay of 0.25 staggers the panel's children by 0.25 × 500 = 125 ms
     * each. startAnimation moves the panel itself at once.
     */
    private void animar(boolean mostrar)
    {
        AnimationSet set = new AnimationSet(true);
        Animation animation = null;
        if (mostrar)
        {   //desde la esquina inferior derecha a la superior izquierda
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF, 0.0f
            );
        } else {    // desde la esquina superior izquierda a la esquina inferior derecha
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 1.0f
            );
        }
        animation.setDuration(500);
        set.addAnimation(animation);

        LayoutAnimationController controller = new LayoutAnimationController(
                set, 0.25f);
        layoutAnimado.setLayoutAnimation(controller);
        layoutAnimado.startAnimation(animation);
    }

    public class SetWallpaperTask extends AsyncTask<String, Void, Bitmap> {
        String image_url;
        /**
         * Runs on the UI thread when the click handler creates the task, so the URL is taken from
         * the same img2 extra that onCreate displayed before any background work starts.
         */
        public SetWallpaperTask(){
            Bundle bundle = getIntent().getExtras();
            image_url = bundle.getString("img2");
        }
        @Override
        protected Bitmap doInBackground(String...strings) {
            Bitmap bitmap = null;
            try {
                // Picasso's get() blocks until the download ends, which is why it runs here off
                // the main thread; on IOException bitmap stays null and everything below is
                // skipped.
                bitmap = Picasso.get()
                        .load(image_url)
                        .get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bitmap != null) {

                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                final int height = displayMetrics.heightPixels;
                final int width = displayMetrics.widthPixels;
                Log.e("Width", "" + width);
                Log.e("height", "" + height);

                // Scaled to exactly the display's pixel size without keeping the aspect ratio: on
                // a 1080 × 2340 display a 1920 × 1080 source becomes 1080 × 2340, with filtering.
                bitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        width,
                        height,
                        true);

                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                wallpaperManager.setWallpaperOffsetSteps(1.0F,1.0F);
                wallpaperManager.suggestDesiredDimensions(width,height);
                try {
                    wallpaperManager.setBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This returns the scaled bitmap, which onPostExecute then passes to setBitmap.
            return bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A dialog from an earlier tap that is still open is dismissed, so only one stays on
            // screen.
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(infowall.this);
            progressDialog.setMessage(getString(R.string.proceso));
            // Back can dismiss the dialog, but that does not cancel the task, which still runs to
            // the end.
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            progressDialog.dismiss();
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getBaseContext());
            try {
                // A null bitmap means the download failed, so the toast is skipped but finish()
                // still runs; only an IOException from setBitmap jumps past finish() and leaves
                // the activity open.
                if (bitmap != null) {
                    wallpaperManager.setBitmap(bitmap);
                    Toast toast = new Toast(getApplicationContext());
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.toast_layout, findViewById(R.id.lytLayout));
                    TextView txtMessage = layout.findViewById(R.id.txtMensaje);
                    txtMessage.setText(getResources().getString(R.string.wallyes));
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 20, 20);
                    toast.setView(layout);
                    toast.show();
                }
                finish();
            }catch (IOException e) {
                e.printStackTrace(); }
        }
    }

}
