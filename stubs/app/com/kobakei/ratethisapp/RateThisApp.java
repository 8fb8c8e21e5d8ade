// Stand-in replacement for the com.kobakei:ratethisapp library, which no registry here serves.
// Written for this project from what MainActivity calls; it is not the original library.
package com.kobakei.ratethisapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * Counts launches and remembers the install date, and shows a rate dialog once both the days
 * since install and the launch count have reached the configured values.
 */
public class RateThisApp {

    private static final String PREFS = "rate_this_app";
    private static final String KEY_INSTALL_DATE = "install_date";
    private static final String KEY_LAUNCHES = "launch_times";
    private static final String KEY_RATED = "rated";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static Config sConfig = new Config(7, 10);

    public static class Config {
        private final int days;
        private final int launches;
        private boolean cancelable = true;
        private int titleId;
        private int messageId;
        private String url;

        public Config(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setTitle(int resId) {
            this.titleId = resId;
        }

        public void setMessage(int resId) {
            this.messageId = resId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static void init(Config config) {
        sConfig = config;
    }

    /** Call once per launch: keeps the first launch date and counts this launch. */
    public static void onCreate(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(KEY_INSTALL_DATE)) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCHES, prefs.getInt(KEY_LAUNCHES, 0) + 1);
        editor.apply();
    }

    /** Shows the dialog when both thresholds are reached and the user has not chosen to rate. */
    public static void showRateDialogIfNeeded(final Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean(KEY_RATED, false)) {
            return;
        }
        long installed = prefs.getLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        long days = (System.currentTimeMillis() - installed) / DAY_MILLIS;
        if (days < sConfig.days || prefs.getInt(KEY_LAUNCHES, 0) < sConfig.launches) {
            return;
        }
        final Config config = sConfig;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (config.titleId != 0) {
            builder.setTitle(config.titleId);
        }
        if (config.messageId != 0) {
            builder.setMessage(config.messageId);
        }
        builder.setCancelable(config.cancelable);
        builder.setPositiveButton("Calificar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prefs(context).edit().putBoolean(KEY_RATED, true).apply();
                if (config.url != null) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.url)));
                    } catch (ActivityNotFoundException e) {
                        // No app can open the link; the prompt still stays off.
                    }
                }
            }
        });
        builder.setNegativeButton("Más tarde", null);
        builder.show();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
