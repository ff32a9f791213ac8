/*
 * Static pool for background work plus main-thread posting. execute(work) only queues the work.
 * execute(task, callback) runs the task, logs a failure as a null result, and posts the result to
 * the main looper. postDelayed schedules a step on the main thread.
 */
package com.webank.common.thread;

import android.os.Handler;
import android.os.Looper;

import com.webank.common.log.Logger;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The face verification SDK's one task scheduler (its files also named it com.webank.api.task and
 * com.webank.core.thread): work runs on background threads, results and delayed steps on the main
 * thread.
 */
public final class TaskScheduler {

    /** Receives the result of a task on the main thread. */
    public interface Callback<T> {
        void onResult(T result);
    }

    /**
     * The counter numbers the threads, giving names such as wbcloud-task-1, then wbcloud-task-2.
     */
    private static final AtomicInteger COUNT = new AtomicInteger();

    /**
     * A cached pool makes a thread whenever none is idle and reuses idle ones, so tasks never wait
     * in a queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "wbcloud-task-" + COUNT.incrementAndGet());
            // Daemon threads do not keep the process's JVM alive for unfinished tasks.
            thread.setDaemon(true);
            return thread;
        }
    });

    private TaskScheduler() {
    }

    /** Runs the work on a background thread. */
    public static void execute(Runnable work) {
        EXECUTOR.execute(work);
    }

    /** Runs the task on a background thread and hands its result (null if it threw) to the callback on the main thread. */
    public static <T> void execute(final Callable<T> task, final Callback<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    result = task.call();
                } catch (Exception e) {
                    // Only Exception is caught; an Error thrown by the task ends the thread's run
                    // before any callback is posted.
                    Logger.error("TaskScheduler", "task failed: " + e);
                }
                final T delivered = result;
                // With no callback the result is simply dropped once the task ends.
                if (callback != null) {
                    // The callback is always posted, even when the caller is already on the main
                    // thread, so it never runs before execute returns.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(delivered);
                        }
                    });
                }
            }
        });
    }

    /** Runs the step on the main thread after the delay (milliseconds). */
    public static void postDelayed(Runnable step, long delayMillis) {
        // No handle is returned, so a step, once posted, runs unless the process ends.
        new Handler(Looper.getMainLooper()).postDelayed(step, delayMillis);
    }
}
