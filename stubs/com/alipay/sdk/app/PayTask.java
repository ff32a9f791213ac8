/*
 * Stand-in for the Alipay SDK's PayTask (not served on Maven Central). There is no Alipay client
 * or server here, so a payment is not made: pay() answers "not paid" (resultStatus 6001) in the
 * SDK's result format. Only a test's own call to payNextOrder makes the next payment succeed
 * (resultStatus 9000). Like the SDK's, pay() blocks and must not run on the main thread.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Looper;

public class PayTask {

    private static volatile boolean payNext;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests: the next payment succeeds (once). */
    public static void payNextOrder() {
        payNext = true;
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("pay() must not run on the main thread");
        }
        if (orderInfo == null || orderInfo.length() == 0) {
            return result("4001", "订单参数错误", "");
        }
        if (payNext) {
            payNext = false;
            // The result field here just echoes the order string, where the Alipay client returns
            // its own signed response.
            return result("9000", "支付成功", orderInfo);
        }
        return result("6001", "未支付：本机没有支付宝", "");
    }

    private static String result(String status, String memo, String result) {
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}
