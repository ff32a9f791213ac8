/*
 * Keeps the pending custom logs in one static copy-on-write list that callers fill and read
 * directly; iterating sees a snapshot, and clear empties it for everyone holding the list.
 */
package com.welvilio.agent.android.harvest.crash;

import com.welvilio.agent.android.obj.data.DefinedLogBean;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Custom log entries waiting to go out with the next crash upload.
 */
public final class DefinedLogCache {

    private static final CopyOnWriteArrayList<DefinedLogBean> logs = new CopyOnWriteArrayList<DefinedLogBean>();

    private DefinedLogCache() {
    }

    public static CopyOnWriteArrayList<DefinedLogBean> getLogs() {
        return logs;
    }

    public static void clear() {
        logs.clear();
    }
}
