/*
 * Stand-in for the Tencent XG push SDK's XGPushManager (not served on Maven Central). There is no
 * push server: registering succeeds locally. The device token is made once per installation and
 * kept in the app's preferences with the account; the callback gets it on the main thread, and
 * the app's push receivers get the registration result as a broadcast (see XGPushBaseReceiver).
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {

    static final String PREFS = "xg_push_stand_in";
    static final String KEY_TOKEN = "token";
    static final String KEY_ACCOUNT = "account";

    private XGPushManager() {
    }

    public static void registerPush(Context context, final String account, final XGIOperateCallback callback) {
        final Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_TOKEN, null);
        if (stored == null) {
            stored = UUID.randomUUID().toString().replace("-", "");
        }
        final String token = stored;
        prefs.edit().putString(KEY_TOKEN, token).putString(KEY_ACCOUNT, account).apply();
        if (XGPushConfig.debug) {
            Log.d("XGPush", "registered account " + account + ", token " + token);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // Always reports success with flag 0. The XG SDK itself reports a failed
                    // registration through the callback's onFail, which this stub never calls.
                    callback.onSuccess(token, 0);
                }
                Intent result = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK)
                        .setPackage(app.getPackageName())
                        .putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK_TYPE, XGPushBaseReceiver.FEEDBACK_REGISTER)
                        .putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, XGPushBaseReceiver.SUCCESS)
                        .putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token);
                app.sendBroadcast(result);
            }
        });
    }
}
