/*
 * Stand-in for the Tencent IM SDK's TIMCallBack (not served on Maven Central): told how an IM
 * operation ended, on the main thread.
 */
package com.tencent;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
