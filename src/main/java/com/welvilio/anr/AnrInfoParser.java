/*
 * Collects this process's ANR details into static fields shared with other code. A new parser
 * resets them; run then polls ActivityManager and sets message, type and process info, with
 * finished marking its end. parseThreadInfo cuts the main thread's section out of a thread dump as
 * blockInfo, and parseBlockInfo narrows it to the first 30 frame lines.
 */
package com.welvilio.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.welvilio.agent.android.util.ContextHolder;

import java.util.List;

/**
 * Reads the system's ANR report of this process (ActivityManager error state) and the blocking
 * frames of the main thread.
 */
public final class AnrInfoParser implements Runnable {

    private static final int TRIES = 20;
    private static final long WAIT_MS = 500L;
    private static final int MAX_FRAMES = 30;

    public static volatile boolean finished = false;
    private static volatile String message = "";
    private static volatile String type = "";
    private static volatile String processInfo = "";
    private static volatile String blockInfo = "";

    public AnrInfoParser() {
        // Resetting here clears the previous ANR's results before the new run starts.
        finished = false;
        message = "";
        type = "";
        processInfo = "";
        blockInfo = "";
    }

    /** Waits up to 10 s for the system to record the ANR of this process. */
    @Override
    public void run() {
        try {
            Context context = ContextHolder.getContext();
            ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // With no context or ActivityManager the loop never runs; otherwise it checks up to 20
            // times with a 500 ms sleep after each miss, about 10 s in all.
            for (int i = 0; am != null && i < TRIES; i++) {
                List<ActivityManager.ProcessErrorStateInfo> errors = am.getProcessesInErrorState();
                if (errors != null) {
                    for (ActivityManager.ProcessErrorStateInfo error : errors) {
                        if (error.pid == Process.myPid()
                                && error.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                            message = error.longMsg != null ? error.longMsg : String.valueOf(error.shortMsg);
                            type = "ANR";
                            processInfo = error.processName + ":" + error.pid;
                            return;
                        }
                    }
                }
                Thread.sleep(WAIT_MS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            // Set in finally so that a found ANR (early return), a timeout and an interrupt all
            // end with finished true.
            finished = true;
        }
    }

    /** Takes the main thread's part of a thread dump as the block info (when none is set). */
    public static void parseThreadInfo(String threadInfo) {
        if (threadInfo == null || blockInfo.length() > 0) {
            return;
        }
        int start = threadInfo.indexOf("\"main\"");
        if (start < 0) {
            return;
        }
        // AnrThreadCollector separates threads by a blank line, so the first "\n\n" after "main"
        // ends its section; with none, the rest of the text is taken.
        int end = threadInfo.indexOf("\n\n", start);
        blockInfo = end < 0 ? threadInfo.substring(start) : threadInfo.substring(start, end);
    }

    /** Keeps only the first frames ("at ...") of the block info. */
    public static void parseBlockInfo(String block) {
        if (block == null) {
            return;
        }
        StringBuilder frames = new StringBuilder();
        int count = 0;
        for (String line : block.split("\n")) {
            String trimmed = line.trim();
            // Dump frame lines begin with four spaces, so trimming makes them match "at "; from 40
            // frames only the first 30 are kept, and a block with none leaves blockInfo empty.
            if (trimmed.startsWith("at ") && count < MAX_FRAMES) {
                frames.append(trimmed).append('\n');
                count++;
            }
        }
        blockInfo = frames.toString();
    }

    public static String getMessage() {
        return message;
    }

    public static String getType() {
        return type;
    }

    public static String getProcessInfo() {
        return processInfo;
    }

    public static String getBlockInfo() {
        return blockInfo;
    }
}
