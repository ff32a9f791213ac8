/*
 * Answers two device questions through ActivityManager: a process-wide importance check that needs
 * no context, and a memory query that needs the context from ContextHolder. One shared instance
 * serves all callers.
 */
package com.welvilio.device;

import android.app.ActivityManager;
import android.content.Context;

import com.welvilio.agent.android.util.ContextHolder;

/**
 * Whether the app is in the background, and the device's free memory.
 */
public final class DeviceHealth {

    private static final DeviceHealth INSTANCE = new DeviceHealth();

    public static DeviceHealth getInstance() {
        return INSTANCE;
    }

    /** True unless this process is in the foreground (or visible). */
    public boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        // Higher importance values mean less visible processes, so anything ranked beyond
        // IMPORTANCE_VISIBLE, such as a service or a cached process, counts as background.
        return info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /** Available memory of the device in bytes; 0 when unknown. */
    public long getFreeMemory() {
        Context context = ContextHolder.getContext();
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0L;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }
}
