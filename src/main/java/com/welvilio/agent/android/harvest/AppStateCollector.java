/*
 * Builds an AppStateBean from the device-health singleton and the time the app has been running.
 */
package com.welvilio.agent.android.harvest;

import android.os.SystemClock;

import com.welvilio.agent.android.obj.data.AppStateBean;
import com.welvilio.core.AgentConfig;
import com.welvilio.device.DeviceHealth;

/**
 * Takes the app's state for an upload.
 */
public final class AppStateCollector {

    public AppStateBean collect(boolean crash) {
        DeviceHealth health = DeviceHealth.getInstance();
        // Foreground is the opposite of isBackground. The running time is uptimeMillis (which does
        // not count deep sleep) minus the recorded start uptime; a start at 10000 and a now of
        // 70000 give 60000 ms.
        return new AppStateBean(!health.isBackground(), health.getFreeMemory(),
                SystemClock.uptimeMillis() - AgentConfig.getAppStartUptime(), crash);
    }
}
