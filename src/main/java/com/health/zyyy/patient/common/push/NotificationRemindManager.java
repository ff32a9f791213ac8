/*
 * Lazily created shared holder of a vibrator and an alarm sound player. startRemind plays the
 * sound from its start and vibrates in a repeating pattern until the sound completes. stopRemind
 * halts both and drops the instance, so the next getInstance builds new ones. The context kept is
 * the one passed to the getInstance call that created the instance.
 */
package com.health.zyyy.patient.common.push;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import zj.health.zyyy.R;

/**
 * 通知消息提醒（震动和铃声）
 */
public class NotificationRemindManager {

    static NotificationRemindManager instance;

    Context context;
    Vibrator vibrator;
    MediaPlayer mediaPlayer;

    public NotificationRemindManager(Context context) {
        this.context = context;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mediaPlayer = MediaPlayer.create(context, R.raw.alarm);
    }

    public static NotificationRemindManager getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationRemindManager(context);
        }
        return instance;
    }

    public void startRemind() {
        /** 振动模式：等待与振动交替，从下标1开始重复 */
        long[] pattern = {200, 500, 200, 500};

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override public void onCompletion(MediaPlayer mp) {
                // 取消震动器
                vibrator.cancel();
            }
        });

        // Rewinds a sound that is already playing, so a second remind restarts it instead of
        // overlapping.
        if (mediaPlayer.isPlaying())
            mediaPlayer.seekTo(0);

        mediaPlayer.start();
        // The vibration keeps repeating until the completion listener or stopRemind cancels it.
        vibrator.vibrate(pattern, 1);
    }

    public void stopRemind() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.stop();

        if (vibrator.hasVibrator())
            vibrator.cancel();
        mediaPlayer = null;
        vibrator = null;
        instance = null;
    }

}
