/*
 * Runs, as an Android started service, a HeaderPiclTask that loads the first page of header
 * pictures. Each start request builds a new task with the service as both constructor arguments
 * and calls loadFirstPage. Unlike the news service, no handler is passed. Binding is not
 * supported, since onBind returns null.
 */
package com.health.zyyy.patient.common.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.health.zyyy.patient.home.activity.home.task.HeaderPiclTask;

public class HomePicTaskService extends Service {

    public static final String ACTION_NEWS = "com.lanrelor.homepage.action.news";

    public static final String ACTION_HEADER_PIC = "com.lanrelor.homepage.action.headerpic";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static void startService(Context context) {
        Intent intent = new Intent(context, HomePicTaskService.class);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any exception from building or starting the task is swallowed, and the default start
        // mode is returned either way.
        try {
            new HeaderPiclTask(this, this).loadFirstPage();
        } catch (Exception e) {
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public static void stopService(Context context) {
        Intent intent = new Intent(context, HomePicTaskService.class);
        context.stopService(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
