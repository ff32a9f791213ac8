/*
 * Stand-in for the Baidu map SDK's SDKInitializer (not served on Maven Central). The stand-in map
 * needs no key check or native library; initialize keeps the application context, which
 * BitmapDescriptorFactory uses to read drawables.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context appContext;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The context given to initialize, or null. */
    public static Context getContext() {
        return appContext;
    }
}
