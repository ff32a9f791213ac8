/*
 * Stand-in for the Umeng social SDK's UMQQSsoHandler (not served on Maven Central): sets up QQ as
 * a share platform; i() adds it.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

public class UMQQSsoHandler {

    private final String appId;
    private final String appKey;

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    /** Adds QQ to the platforms the app shares to. */
    public void i() {
        SocializeConfig.addPlatform(SHARE_MEDIA.QQ);
    }
}
