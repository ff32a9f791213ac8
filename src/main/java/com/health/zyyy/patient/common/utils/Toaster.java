/*
 * Shows short or long toasts from a string or a string resource, all through show. Every path uses
 * the application context and does nothing when the context is null.
 */
package com.health.zyyy.patient.common.utils;

import android.content.Context;
import android.widget.Toast;

public final class Toaster {


    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * The null check comes before the resource lookup because getApplicationContext cannot be
     * called on a null context.
     */
    public static void showShort(Context context, int resId) {
        if (context != null) {
            show(context, context.getApplicationContext().getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int resId) {
        if (context != null) {
            show(context, context.getApplicationContext().getString(resId), Toast.LENGTH_LONG);
        }
    }

    public static void show(Context context, String msg, int duration) {
        if (context != null) {
            // The toast is built on the application context rather than on the passed context
            // itself.
            Toast.makeText(context.getApplicationContext(), msg, duration).show();
        }
    }
}
