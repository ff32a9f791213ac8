/*
 * Reads the server-minus-device offset fresh from AgentConfig on each call; adding it to a device
 * time gives the server's time, e.g. 1,000 ms plus 250 is 1,250.
 */
package com.welvilio.agent.android.harvest;

import com.welvilio.core.AgentConfig;

/**
 * Time of the server relative to the device.
 */
public final class TimeInfo {

    /** Server time minus device time, in ms. */
    public long getOffset() {
        return AgentConfig.getInstance().getServerTimeOffset();
    }
}
