/*
 * Receives notification-click broadcasts: it logs and toasts on every broadcast, and for the video
 * action only it stops the ringing and vibration started by NotificationRemindManager.
 */
package com.health.zyyy.patient.common.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.health.zyyy.patient.common.utils.Toaster;

/**
 * 点击通知的广播接收器
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    public static final String VIDEO_ACTION = "com.health.zyyy.patient.push.action.video"; // 视频请求事件

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("HttpClient", "NotificationClickReceiver ----->");
        Toaster.showShort(context, "NotificationClickReceiver ----->");
        String action = intent.getAction();
        if (action != null) {
            if (VIDEO_ACTION.equals(action)) {
                // stopRemind also clears the shared instance, so the next getInstance builds a
                // fresh player and vibrator.
                NotificationRemindManager.getInstance(context).stopRemind(); // 停止振动和铃声
            }
        }
    }
}
