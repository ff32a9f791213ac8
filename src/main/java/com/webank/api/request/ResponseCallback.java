/*
 * Hands results from ApiClient's background thread to the main thread. Each deliver method tags a
 * Message through arg1: 1 means success, 0 means a failure message, and any other value is an
 * error code. The main-looper Handler then calls onSuccess, onFailure or onError.
 */
package com.webank.api.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 回调
 */
public abstract class ResponseCallback<T> {

    /**
     * Bound to the main looper explicitly, so a callback can be constructed on any thread and
     * still run its methods on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                // The result is cast to T without a check; a mismatched typeOfT fails here on the
                // main thread.
                onSuccess((BaseResponse) msg.obj, (T) ((BaseResponse) msg.obj).result);
            } else if (msg.arg1 == 0) {
                onFailure((String) msg.obj);
            } else {
                onError(msg.arg1, (String) msg.obj);
            }
        }
    };

    final void deliverSuccess(BaseResponse response) {
        Message msg = handler.obtainMessage();
        msg.arg1 = 1;
        msg.obj = response;
        handler.sendMessage(msg);
    }

    final void deliverMessage(String message) {
        Message msg = handler.obtainMessage();
        msg.arg1 = 0;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    /**
     * The code must not be 0 or 1, since those arg1 values are routed to onFailure and onSuccess
     * instead of onError.
     */
    final void deliverCode(int code, String message) {
        Message msg = handler.obtainMessage();
        msg.arg1 = code;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    /**
     * Response操作
     *
     * @param response 响应实体
     * @param result   解析后的结果
     */
    public abstract void onSuccess(BaseResponse response, T result);

    /**
     * 失败消息
     *
     * @param failure 失败信息
     */
    public abstract void onFailure(String failure);

    /**
     * 错误码处理
     */
    public void onError(int code, String message) {
        // -2 becomes a login-expired text, -1 keeps its network message, and any other code gets a
        // generic network error; all of them end in onFailure.
        if (code == -2) {
            message = "登陆信息失效！";
        } else if (code != -1) {
            message = "网络错误！";
        }
        onFailure(message);
    }
}
