/*
 * Holds the per-session values that requests need. Each instance draws a random session id once,
 * computes server time from the local clock plus the configured offset, and owns the device info
 * and the header builder that uses it.
 */
package com.welvilio.agent.android.harvest;

import android.content.Context;

import com.welvilio.core.AgentConfig;

import java.util.UUID;

/**
 * The session of a started agent: its id, server time, device and request header.
 */
public final class Harvester {

    /**
     * Fixed for this Harvester's lifetime; a new Harvester gets a new id.
     */
    private final String si = UUID.randomUUID().toString();
    private final DeviceInfo deviceInfo;
    private final HeaderProvider headerProvider;
    private final HarvestState state = new HarvestState();
    private volatile boolean headerMissing;

    public Harvester(Context context) {
        deviceInfo = new DeviceInfo(context);
        headerProvider = new HeaderProvider(deviceInfo);
    }

    /** Session id. */
    public String getSi() {
        return si;
    }

    /** Current server time in ms. */
    public long getServerTime() {
        // The offset is read on every call; a local 1000000 with an offset of -200 gives 999800.
        return System.currentTimeMillis() + AgentConfig.getInstance().getServerTimeOffset();
    }

    /**
     * Always the shared config singleton; the harvester holds no config of its own.
     */
    public AgentConfig getConfig() {
        return AgentConfig.getInstance();
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public HeaderProvider getHeaderProvider() {
        return headerProvider;
    }

    public HarvestState getState() {
        return state;
    }

    /** Set when a request could not be sent for want of a header. */
    public void setHeaderMissing(boolean missing) {
        headerMissing = missing;
    }
}
