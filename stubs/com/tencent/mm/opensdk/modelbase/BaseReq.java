/*
 * Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk, not served on Maven
 * Central): a request the app sends to the WeChat client.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    /** Whether the request has what the WeChat client needs. */
    public abstract boolean checkArgs();
}
