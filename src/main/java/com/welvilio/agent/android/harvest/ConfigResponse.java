/*
 * Holds a single collection switch that the upload path checks.
 */
package com.welvilio.agent.android.harvest;

/**
 * What the server's config answer allows.
 */
public final class ConfigResponse {

    /**
     * Volatile, so a value written on one thread is seen by readers on any other thread.
     */
    private static volatile boolean collectEnabled = true;

    private ConfigResponse() {
    }

    /** Whether the server wants data collected (true until it answers otherwise). */
    public static boolean isCollectEnabled() {
        return collectEnabled;
    }
}
