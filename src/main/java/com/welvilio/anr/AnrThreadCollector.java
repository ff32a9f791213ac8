/*
 * Dumps every thread's stack as text: collect stores the dump in threadInfo for code that polls
 * finished, and dumpAllThreads returns it directly.
 */
package com.welvilio.anr;

import java.util.Map;

/**
 * Takes the stacks of all threads of this process when an ANR is seen.
 */
public final class AnrThreadCollector {

    public static volatile boolean finished = false;
    public static volatile String threadInfo = "";

    private AnrThreadCollector() {
    }

    public static void collect() {
        finished = false;
        threadInfo = dumpAllThreads();
        // threadInfo is written before finished, both volatile, so a reader that sees finished
        // true also sees the new dump.
        finished = true;
    }

    /** "name" id=N STATE, then one "    at frame" line per frame, for every thread. */
    public static String dumpAllThreads() {
        StringBuilder stacks = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            stacks.append('"').append(thread.getName()).append("\" id=").append(thread.getId())
                    .append(' ').append(thread.getState()).append('\n');
            for (StackTraceElement element : entry.getValue()) {
                stacks.append("    at ").append(element).append('\n');
            }
            // The blank line after each thread is what AnrInfoParser.parseThreadInfo uses to find
            // the end of the main thread's section.
            stacks.append('\n');
        }
        return stacks.toString();
    }
}
