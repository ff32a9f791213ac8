/*
 * Keeps one process-wide context in a volatile static field, so every thread sees the latest one
 * set.
 */
package com.welvilio.agent.android.util;

import android.content.Context;

/**
 * The application context the agent was started with (set by AgentRuntime).
 */
public final class ContextHolder {

    private static volatile Context context;

    private ContextHolder() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        // Prefers the application context, falling back to the given one when that is null;
        // passing null clears the holder.
        context = ctx == null ? null : (ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
    }
}
