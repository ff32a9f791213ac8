/*
 * Runs an Alipay PayTask payment off the main thread and turns its result status into an integer
 * passed to a PayFinishCallBack. payInBackground starts a new thread that blocks in PayTask.pay,
 * then gives that same thread a Looper and posts the raw result string to a PayHandler. The
 * handler parses the string with ALiPayResult and calls onPayFinish with 0, 1 or -1. The static
 * pendingOrders map is shared by every caller, and removeGatewayOrder drops the first key that
 * contains gatewayUrl.
 */
package com.lanbevo.lanrelor.rubikpay.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lanbevo.lanrelor.rubikpay.model.ALiPayResult;

import java.util.HashMap;

/**
 * 支付宝支付工具
 * <p/>
 * 数据返回码：
 * 9000 -> 回调 0
 * 8000 -> 回调 1
 * 其他 -> 回调 -1
 */
public class ALiPayUtils {

    /**
     * Matched as a substring of pendingOrders keys, so changing it changes which orders
     * removeGatewayOrder finds.
     */
    public static String gatewayUrl = "https://mapi.alipay.com/gateway.do";
    public static HashMap<String, String> pendingOrders = new HashMap<String, String>();


    /**
     * remove the first order whose key contains the gateway url
     *
     * @return true if an order was removed
     */
    public static Boolean removeGatewayOrder() {
        for (String key : pendingOrders.keySet()) {
            if (key.contains(gatewayUrl)) {
                // The map is changed only right before returning, so the key-set iterator is never
                // advanced after the removal.
                pendingOrders.remove(key);
                return true;
            }
        }
        return false;
    }

    // 后台线程发送
    public static void payInBackground(final Activity activity, final String payInfo, final PayFinishCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);

                // Blocks this worker thread until the payment flow ends, which is why the call is
                // not made on the caller's thread.
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = PAY_MESSAGE_WHAT;
                msg.obj = result;

                // A Handler built without an explicit Looper binds to the current thread's Looper,
                // so one must be prepared here first; onPayFinish therefore runs on this worker
                // thread, not the UI thread.
                Looper.prepare();
                PayHandler payHandler = new PayHandler(callback);
                payHandler.sendMessage(msg);
                // Blocks this thread to deliver the queued message to PayHandler.
                Looper.loop();
            }
        }).start();
    }

    public static final int PAY_MESSAGE_WHAT = 1000;

    static class PayHandler extends Handler {

        public PayFinishCallBack callback;

        public PayHandler(PayFinishCallBack callBack) {
            this.callback = callBack;
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case PAY_MESSAGE_WHAT: {
                    ALiPayResult payResult = new ALiPayResult((String) msg.obj);

                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        callback.onPayFinish(0);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        callback.onPayFinish(1);
                    } else {
                        callback.onPayFinish(-1);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
