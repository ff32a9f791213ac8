package com.lanbevo.lanrelor.rubikpay.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lanbevo.lanrelor.rubikpay.model.WXPayModel;

/**
 * 微信支付工具
 * <p>
 * 支付要交给本机的微信客户端完成，这个版本没有接入微信的SDK，也就无法调起微信：
 * 参数不全时回调 -1（失败），否则回调 100（未安装微信）。回调在主线程。
 */
public class WeiXinPayUtils {

    private static final String TAG = "WeiXinPayUtils";

    public static final int ERR_FAILED = -1;
    public static final int ERR_NOT_INSTALLED = 100;

    public static void pay(Activity activity, WXPayModel model, final PayFinishCallBack callBack) {
        final int errCode;
        if (model == null || TextUtils.isEmpty(model.appId) || TextUtils.isEmpty(model.partnerId)
                || TextUtils.isEmpty(model.prepayId) || TextUtils.isEmpty(model.sign)) {
            Log.w(TAG, "pay parameters incomplete");
            errCode = ERR_FAILED;
        } else {
            Log.w(TAG, "WeChat client not available, prepayId = " + model.prepayId);
            errCode = ERR_NOT_INSTALLED;
        }
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callBack.onPayFinish(errCode);
                }
            });
        }
    }
}
