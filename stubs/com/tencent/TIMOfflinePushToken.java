/*
 * Stand-in for the Tencent IM SDK's TIMOfflinePushToken (not served on Maven Central): a vendor
 * push token and the business id it was registered under.
 */
package com.tencent;

public class TIMOfflinePushToken {

    String token;
    long bussid;

    public void setToken(String token) {
        this.token = token;
    }

    public void setBussid(long bussid) {
        this.bussid = bussid;
    }
}
