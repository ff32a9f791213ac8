/*
 * start saves a PushConfig to preferences before starting PushService. The alarm and network hooks
 * start that same service with an "action" extra naming the event, and setConnected keeps a flag
 * beside the config.
 */
package com.lanrelor.push;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lanrelor.push.receiver.WakefulBroadcastReceiver;
import com.lanrelor.push.service.PushService;

/**
 * 推送长连接的入口：记录连接状态，把保活闹钟和网络变化转给 {@link PushService}。
 * 配置保存在 SharedPreferences "push_config"（host, port, url, pre, id, push_driver_id）。
 */
public final class PushInit {

    public static final String PREFS_NAME = "push_config";
    public static final String KEY_CONNECTED = "connected";

    private PushInit() {
    }

    /**
     * 保存推送配置（{@link PushService} 启动时读取）并启动长连接服务
     */
    public static void start(Context context, PushConfig config) {
        // Written before startService so the service sees the new values when it reads them; apply
        // updates the in-memory preferences at once and writes to disk later.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("url", config.getUrl())
                .putString("host", config.getHost())
                .putInt("port", config.getPort())
                .putString("pre", config.getPre())
                .putString("id", config.getId())
                .putString("push_driver_id", config.getDriverId())
                .apply();
        context.startService(new Intent(context, PushService.class));
    }

    /**
     * 记录长连接是否已建立（服务器回复 "status":1 时为 true）
     */
    public static void setConnected(Context context, boolean connected) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_CONNECTED, connected).apply();
    }

    /**
     * 保活闹钟到时：唤醒服务发送一次心跳，心跳发出后服务释放唤醒锁
     */
    public static void onKeepAlarm(Context context) {
        Intent intent = new Intent(context, PushService.class);
        // The event is named in the "action" extra, not in the intent's own action.
        intent.putExtra("action", "com.lanrelor.push.action.PUSH_KEEP");
        WakefulBroadcastReceiver.startWakefulService(context, intent);
    }

    /**
     * 网络变化：服务断开后按新的网络状态重新连接
     */
    public static void onNetworkChange(Context context) {
        Intent intent = new Intent(context, PushService.class);
        // The platform's connectivity action string is reused as the event name in the same extra.
        intent.putExtra("action", ConnectivityManager.CONNECTIVITY_ACTION);
        context.startService(intent);
    }
}
