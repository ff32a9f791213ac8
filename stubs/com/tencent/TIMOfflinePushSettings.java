/*
 * Stand-in for the Tencent IM SDK's TIMOfflinePushSettings (not served on Maven Central): whether
 * messages are pushed while the app is offline.
 */
package com.tencent;

public class TIMOfflinePushSettings {

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
