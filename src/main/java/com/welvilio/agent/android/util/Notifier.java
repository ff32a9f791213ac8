/*
 * Reports a status message: it is logged every time, and when a context is given and debugEnabled
 * is on, a long Toast is also shown.
 */
package com.welvilio.agent.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.welvilio.core.AgentConfig;
import com.welvilio.logging.LoggerFactory;

/**
 * Shows the agent's status messages: always logged, and shown as a Toast when debugging is on.
 */
public final class Notifier {

    private Notifier() {
    }

    public static void show(final Context context, final String message) {
        LoggerFactory.getLogger().info(message);
        if (context == null || !AgentConfig.debugEnabled) {
            return;
        }
        // Posting to the main Looper lets show be called from any thread, since a Toast must be
        // made on a thread that has a Looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
