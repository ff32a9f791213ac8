/*
 * Stand-in for the Umeng social SDK's UMWXHandler (not served on Maven Central): sets up WeChat
 * (or, after d(true), WeChat moments) as a share platform; i() adds it.
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

public class UMWXHandler {

    private final String appId;
    private final String appSecret;
    private boolean toCircle;

    public UMWXHandler(Context context, String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    /** True to share to WeChat moments instead of a chat. */
    public void d(boolean toCircle) {
        this.toCircle = toCircle;
    }

    /** Adds the platform to those the app shares to. */
    public void i() {
        SocializeConfig.addPlatform(toCircle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN);
    }
}
