/*
 * Stand-in for the Tencent XG push SDK's XGPushConfig (not served on Maven Central). Debug mode
 * makes the stand-in log its operations.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    static volatile boolean debug;

    private XGPushConfig() {
    }

    public static void enableDebug(Context context, boolean enabled) {
        debug = enabled;
    }
}
