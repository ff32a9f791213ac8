/*
 * Starts a view intent for a URL, falling back to a toast that shows the URL itself when no
 * installed app can handle it.
 */
package com.pelvofen.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Small helpers for handing work to other apps.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Opens url in the device's browser (or whichever app handles it). When no app can open it,
     * a short toast says so.
     */
    public static void openUrl(Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A context that is not an Activity has no task to launch into, so the new-task flag is
        // added before starting.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context.getApplicationContext(), url, Toast.LENGTH_SHORT).show();
        }
    }
}
