/*
 * Shows a remote web page in a WebView over a transparent background, with a close label that
 * finishes the activity and portrait forced below API 26.
 */
package com.cyroria.guideffwall;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class redactar extends AppCompatActivity {
    TextView txtclose;
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redactar);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        txtclose = findViewById(R.id.txtclose);

        txtclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cerramos la actividad
                finish();
            }
        });

        WebView myWebView = findViewById(R.id.wv_main);

        myWebView.getSettings().setJavaScriptEnabled(true);  // Activar JavaScript
        // Transparent so the activity's own background shows behind the page.
        myWebView.setBackgroundColor(Color.TRANSPARENT);
        // A plain WebViewClient keeps links followed inside the page in this WebView instead of
        // handing them to another app.
        myWebView.setWebViewClient(new WebViewClient());
        myWebView.loadUrl("https://content-host.example/freefire/formulario/formulario.html");
    }
}
