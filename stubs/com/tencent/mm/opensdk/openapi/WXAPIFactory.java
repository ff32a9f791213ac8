/*
 * Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.opensdk, not served on Maven
 * Central). There is no WeChat client on this device, so nothing is ever paid: the API reports
 * WeChat as not installed and hands no request over.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                // Always false, whether or not WeChat is on the device, unlike the WeChat SDK,
                // which checks for the client.
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
