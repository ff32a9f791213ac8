/*
 * Wraps an Android CountDownTimer so callers get each remaining whole second and a final callback
 * through one listener. Build it, set the listener, then call start; ticks arriving before a
 * listener is set are dropped.
 */
package com.tencent.qcloud.timchat.utils;

import android.os.CountDownTimer;

public class CountDownHelper {

    private CountDownTimer countDownTimer;
    private OnFinishListener listener;

    public CountDownHelper(int seconds, int interval) {
        // The extra 15 ms keeps the remaining time just above each whole second, so with 6 s and a
        // 1 s interval the first tick reports 6000+/1000 = 6 rather than 5.
        countDownTimer = new CountDownTimer(seconds * 1000 + 15, interval * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.tick(millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void start() {
        countDownTimer.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void tick(long second);
        void finish();
    }
}
