/*
 * Main-thread countdown driven by one Runnable that reposts itself. start records an end time on
 * the elapsed clock and posts the Runnable. Each run measures the time left against that end time
 * and calls onTick or onFinish. cancel sets a flag and removes the pending post, so a run already
 * queued also stops.
 */
package com.webank.wbcloudfaceverify2.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down on the main thread: onTick(millisUntilFinished) at the start and then every
 * interval, onFinish() once the time is up. cancel() stops it; start() starts it again from the
 * full time.
 */
public abstract class TickCountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    /**
     * The handler is bound to the main looper, so onTick and onFinish always run on the main
     * thread, whichever thread calls start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            // The time left is measured from elapsedRealtime each run, so ticks report the clock
            // and late runs do not add up.
            long left = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                // The flag is set before onFinish, so a stray run after the finish returns at
                // once. A timer of 0 ms finishes on its first posted run.
                cancelled = true;
                onFinish();
            } else {
                onTick(left);
                // The last wait is cut to the time left. For 2500 ms every 1000 ms, ticks come at
                // about 2500, 1500 and 500 left, and onFinish comes 500 ms later.
                handler.postDelayed(this, Math.min(countDownInterval, left));
            }
        }
    };

    public TickCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public synchronized void start() {
        // Removing a pending run first keeps a restart from running two chains of ticks.
        handler.removeCallbacks(tick);
        cancelled = false;
        // Every start counts the full time again from now, not from where a cancel stopped.
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
    }

    public synchronized void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }
}
