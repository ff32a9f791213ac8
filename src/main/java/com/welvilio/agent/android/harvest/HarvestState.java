/*
 * Looks up the app key and upload URL each time it is asked, so later config changes show up.
 */
package com.welvilio.agent.android.harvest;

import com.welvilio.core.AgentConfig;

/**
 * Where and under which key data are uploaded.
 */
public final class HarvestState {

    public String getAppKey() {
        return AgentConfig.getInstance().getAppKey();
    }

    public String getUploadUrl() {
        return AgentConfig.getDefaultUploadUrl();
    }
}
