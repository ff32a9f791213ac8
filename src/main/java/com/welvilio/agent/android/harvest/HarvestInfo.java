/*
 * A single shared holder of two strings that are read from any thread.
 */
package com.welvilio.agent.android.harvest;

/**
 * Monitor info (mi) and key values (kv) stamped on each network result; none are set in this
 * library, so both stay empty.
 */
public final class HarvestInfo {

    private static final HarvestInfo INSTANCE = new HarvestInfo();

    /**
     * Volatile, and with no setter both stay empty strings.
     */
    private volatile String mi = "";
    private volatile String kv = "";

    public static HarvestInfo getInstance() {
        return INSTANCE;
    }

    public String getMi() {
        return mi;
    }

    public String getKv() {
        return kv;
    }
}
