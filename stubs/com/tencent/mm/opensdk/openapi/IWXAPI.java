/*
 * Stand-in for the WeChat open SDK's IWXAPI (com.tencent.mm.opensdk, not served on Maven Central):
 * the app's line to the WeChat client on the device.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Hands the request to the WeChat client; false when it cannot be handed over. */
    boolean sendReq(BaseReq req);
}
