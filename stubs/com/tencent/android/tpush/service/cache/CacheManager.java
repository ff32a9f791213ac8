/*
 * Stand-in for the Tencent XG push SDK's CacheManager (not served on Maven Central): reads the
 * stored registration - the device token, or null before XGPushManager.registerPush.
 */
package com.tencent.android.tpush.service.cache;

import android.content.Context;

public class CacheManager {

    private CacheManager() {
    }

    public static String getRegisterInfo(Context context) {
        return context.getApplicationContext()
                .getSharedPreferences("xg_push_stand_in", Context.MODE_PRIVATE)
                .getString("token", null);
    }
}
