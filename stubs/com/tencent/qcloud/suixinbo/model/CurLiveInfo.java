/*
 * Stand-in for CurLiveInfo of the Tencent video module (com.tencent.qcloud.suixinbo, not served
 * on Maven Central): where the current video session reports to - the request URL, the phone and
 * the push token.
 */
package com.tencent.qcloud.suixinbo.model;

public class CurLiveInfo {

    private static String xgRequestUrl;
    private static String xgRequestPhone;
    private static String xgToken;

    private CurLiveInfo() {
    }

    public static void setXgRequestUrl(String url) {
        xgRequestUrl = url;
    }

    public static void setXgRequestPhone(String phone) {
        xgRequestPhone = phone;
    }

    public static void setXgToken(String token) {
        xgToken = token;
    }
}
