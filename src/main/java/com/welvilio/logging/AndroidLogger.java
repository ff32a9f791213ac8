/*
 * Writes log messages to Android's system log, filtering each call by a numeric level from 1 to 5
 * that defaults to 3. Errors pass at any level, warn from 2, info from 3, and debug only at 5.
 */
package com.welvilio.logging;

import android.util.Log;

/**
 * Android 平台上调用系统的 log 方法进行日志上报
 **/
public final class AndroidLogger implements Logger {

    private static final String TAG = "BRSDK-Agent";
    private int level = 3;

    @Override
    public final void setLevel(int level) {
        // Anything outside 1..5 throws, so the level can never disable error output; for example
        // setLevel(0) throws, and setLevel(5) turns on debug.
        if (level > 5 || level <= 0) {
            throw new IllegalArgumentException("Log level is not between ERROR and DEBUG");
        } else {
            this.level = level;
        }
    }

    @Override
    public final void debug(String message) {
        if (level == 5) {
            Log.d(TAG, message);
        }
    }

    @Override
    public final void error(String message, Throwable throwable) {
        if (level > 0) {
            Log.e(TAG, message, throwable);
        }
    }

    @Override
    public final void info(String message) {
        if (level >= 3) {
            Log.i(TAG, message);
        }
    }

    /**
     * Uses the same threshold as info, but logs under its own tag instead of TAG, as does infoBfc
     * below.
     */
    @Override
    public final void infoDhx(String message) {
        if (level >= 3) {
            Log.i("DHX", message);
        }
    }

    @Override
    public final void infoBfc(String message) {
        if (level >= 3) {
            Log.i("BFC", message);
        }
    }

    @Override
    public final void warn(String message) {
        if (level >= 2) {
            Log.w(TAG, message);
        }
    }

    @Override
    public final void logError(String message) {
        if (level > 0) {
            Log.e(TAG, message);
        }
    }

}
