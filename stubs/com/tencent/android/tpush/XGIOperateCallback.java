/*
 * Stand-in for the Tencent XG push SDK's XGIOperateCallback (not served on Maven Central): told
 * how a push operation (such as registering) ended.
 */
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
