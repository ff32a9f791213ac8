/*
 * Reads the display metrics of the context's resources and returns their pixel width, pixel height
 * or density; every getter goes through metrics, so each call reads the current values afresh.
 */
package com.health.zyyy.patient.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and density.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * Pixels per dp (e.g. 2.0 on an xhdpi screen).
     */
    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
