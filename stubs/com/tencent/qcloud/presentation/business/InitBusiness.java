/*
 * Stand-in for InitBusiness of the Tencent IM demo's presentation module (not served on Maven
 * Central): starts the IM with a log level (a TIMLogLevel ordinal).
 */
package com.tencent.qcloud.presentation.business;

import android.content.Context;

import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;

public class InitBusiness {

    private InitBusiness() {
    }

    public static void start(Context context, int logLevel) {
        TIMLogLevel[] levels = TIMLogLevel.values();
        if (logLevel >= 0 && logLevel < levels.length) {
            TIMManager.getInstance().setLogLevel(levels[logLevel]);
        }
    }
}
