/*
 * Reads a trace file into the static trace field, setting finished when done; a new reader resets
 * finished, so callers poll it after each start.
 */
package com.welvilio.anr;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads an ANR trace file (/data/anr/traces...) into trace.
 */
public final class AnrTraceReader implements Runnable {

    /** Most characters kept of the trace. */
    private static final int MAX_CHARS = 64 * 1024;

    public static volatile boolean finished = false;
    public static volatile String trace = "";

    private final String path;

    public AnrTraceReader(String path) {
        this.path = path;
        finished = false;
    }

    @Override
    public void run() {
        StringBuilder text = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            String line;
            // readLine runs before the size check, so the line read once 65,536 chars are reached
            // is dropped, and the last appended line may carry text past that limit.
            while ((line = reader.readLine()) != null && text.length() < MAX_CHARS) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            // unreadable (e.g. no access to /data/anr): trace stays empty
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            // Runs after a failure too, so lines read before it are still published; finished is
            // set after trace for pollers.
            trace = text.toString();
            finished = true;
        }
    }
}
