/*
 * Builds a request header from the configured app key, the device id, the agent version and the OS
 * release and model.
 */
package com.welvilio.agent.android.harvest;

import android.os.Build;

import com.welvilio.agent.android.Agent;
import com.welvilio.agent.android.obj.transfer.SDKProtoHeaderBean;
import com.welvilio.core.AgentConfig;

/**
 * Builds the header of each request.
 */
public final class HeaderProvider {

    private final DeviceInfo deviceInfo;

    public HeaderProvider(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /** Null without an app key: a request without one is not sent. */
    public SDKProtoHeaderBean createHeader(boolean report) {
        String appKey = AgentConfig.getInstance().getAppKey();
        // Both null and empty keys count as missing.
        if (appKey == null || appKey.length() == 0) {
            return null;
        }
        // The report flag is passed through unchanged from the caller.
        return new SDKProtoHeaderBean(appKey, deviceInfo.getDeviceId(), Agent.getAgentVersion(),
                Build.VERSION.RELEASE, Build.MODEL, report);
    }
}
