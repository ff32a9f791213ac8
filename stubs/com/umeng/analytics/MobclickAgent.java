/*
 * Stand-in for Umeng analytics' MobclickAgent (not served on Maven Central): page visits are not
 * recorded or sent anywhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    /**
     * Empty here; Umeng's agent records a session start.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
