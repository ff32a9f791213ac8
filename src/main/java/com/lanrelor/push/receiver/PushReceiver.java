/*
 * Routes two broadcasts to PushInit: the keep-alive alarm action goes to PushInit.onKeepAlarm and
 * a connectivity change goes to PushInit.onNetworkChange. Any other action is only logged.
 */
package com.lanrelor.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lanrelor.push.PushInit;
import com.lanrelor.push.utils.L;

public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "PushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        L.i(TAG, "receive a action: " + action);
        if ("com.lanrelor.push.action.PUSH_KEEP".equals(action)) {
            PushInit.onKeepAlarm(context);
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            PushInit.onNetworkChange(context);
        }
    }
}
