/*
 * Runs, as an Android started service, a HomeNewsTask that loads the first page of news.
 * startService stores the caller's Handler in a static field and then issues the start intent.
 * Each onStartCommand builds a new task with the service as both context arguments and that
 * Handler, then calls loadFirstPage. Binding is not supported, since onBind returns null.
 */
package com.health.zyyy.patient.common.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.health.zyyy.patient.home.activity.home.task.HomeNewsTask;

public class HomeNewsTaskService extends Service {

    public static final String ACTION_NEWS_UPDATE = "com.lanrelor.homepage.news.action.update";
    public static final String ACTION_HEADER_PIC_UPDATE = "com.lanrelor.homepage.headerpic.action.update";
    /**
     * Static so the handler given to startService reaches onStartCommand, which runs later on the
     * service instance. Each startService call overwrites it, so the most recent caller's handler
     * is the one passed to the task.
     */
    private static Handler callbackHandler;
    private Object lock = new Object();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Sets the shared handler before sending the intent so that the next onStartCommand hands this
     * handler to the task.
     */
    public static void startService(Context context, Handler handler) {
        Intent intent = new Intent(context, HomeNewsTaskService.class);
        callbackHandler = handler;
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Builds and starts the task while holding this instance's lock. Any exception is
        // discarded, and the default start mode is still returned.
        synchronized (lock) {
            try {
                new HomeNewsTask(this, this, callbackHandler).loadFirstPage();
            } catch (Exception e) {
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public static void stopService(Context context) {
        Intent intent = new Intent(context, HomeNewsTaskService.class);
        context.stopService(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
