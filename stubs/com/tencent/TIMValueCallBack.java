/*
 * Stand-in for the Tencent IM SDK's TIMValueCallBack (not served on Maven Central): told the
 * result of an IM operation, or its error, on the main thread.
 */
package com.tencent;

public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T value);
}
