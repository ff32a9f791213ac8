/*
 * Static wrappers over android.util.Log at four levels, each with and without a tag. log and debug
 * both write at debug level, and the tag-less forms share one fixed tag.
 */
package com.webank.common.log;

import android.util.Log;

/**
 * The face verification SDK's one logger (its files also named it com.webank.api.log,
 * com.webank.base.log and com.webank.core.log). Writes to the Android log; a call without a tag
 * uses the SDK's tag.
 */
public final class Logger {

    /**
     * All tag-less calls share this tag, so filtering the log by it shows the SDK's own lines.
     */
    private static final String TAG = "WbCloudFaceVerify";

    private Logger() {
    }

    public static void log(String message) {
        // String.valueOf turns a null message into the text null, so Log always receives a string.
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        // The tag overloads write under the caller's tag instead, which separates a class's lines
        // from the shared tag.
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
