/*
 * Posts a single notification for IM messages that arrive while no chat screen is in front. The
 * instance subscribes to MessageEvent when the class loads, so the first getInstance call starts
 * the listening. Each message bumps a count shown in the title, and reset, called by the chat
 * screen as it shows, zeroes the count and removes the notification.
 */
package com.tencent.qcloud.timchat.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.health.zyyy.patient.AppContext;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.timchat.R;
import com.tencent.qcloud.timchat.ui.ChatActivity;

import java.util.Observable;
import java.util.Observer;

/**
 * Tells the user of IM messages that arrive while no chat screen is showing: one notification,
 * counting the messages since the chat was last open; tapping it brings the app back. Started once
 * the IM login succeeds.
 */
public class PushUtil implements Observer {

    /**
     * The id is fixed, so each notify replaces the one notification rather than stacking new ones.
     */
    private static final int PUSH_ID = 1;

    private static PushUtil instance = new PushUtil();

    /**
     * The count since the last reset. Three messages in a row give titles formatted with 1, then
     * 2, then 3.
     */
    private int pushNum;

    private PushUtil() {
        // The subscription is never removed, so notifications follow every message for the life of
        // the process.
        MessageEvent.getInstance().addObserver(this);
    }

    public static PushUtil getInstance() {
        return instance;
    }

    /**
     * Clears the notification and its count; the chat screen calls it when it shows.
     */
    public void reset() {
        pushNum = 0;
        Context context = AppContext.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling an id that is not showing does nothing, so reset is harmless on every resume.
        manager.cancel(PUSH_ID);
    }

    @Override
    public void update(Observable observable, Object data) {
        // This runs on the notifying thread; the showing check happens at that moment.
        if (observable instanceof MessageEvent && data != null && !ChatActivity.isShowing()) {
            pushNotify(String.valueOf(data));
        }
    }

    private void pushNotify(String content) {
        Context context = AppContext.getInstance();
        pushNum++;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(context.getString(R.string.chat_push_title, pushNum))
                .setContentText(content)
                .setTicker(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_launcher);
        // The launcher intent brings the app's task, with the chat left in it, back to the front.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A package with no launcher entry gets a notification without a tap action.
        if (intent != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the one PendingIntent and refreshes
            // its intent each time.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(PUSH_ID, builder.build());
    }
}
