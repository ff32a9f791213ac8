/*
 * Stand-in for the Umeng social SDK's Log (not served on Maven Central): writes to Android's log.
 */
package com.umeng.socialize.utils;

public class Log {

    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
