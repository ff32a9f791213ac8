/*
 * pay checks four required parameters, registers the app id with the WeChat API and sends a PayReq
 * built from the model. Only when the request is handed to the client does it return without a
 * callback. Every other path sets errCode and posts the callback to the main looper, so the caller
 * hears back after pay has returned, even when pay ran on the main thread.
 */
package com.lanbevo.lanrelor.rubikpay.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lanbevo.lanrelor.rubikpay.model.WXPayModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付工具
 * <p>
 * 把网页下单得到的预支付订单交给本机的微信客户端支付：参数不全时回调 -1（失败），本机没有微信或订单交不出去时
 * 回调 100（未安装微信）。交出去的订单由微信支付后回到应用的 WXPayEntryActivity（本项目中没有）。回调在主线程。
 */
public class WeiXinPayUtils {

    private static final String TAG = "WeiXinPayUtils";

    public static final int ERR_FAILED = -1;
    public static final int ERR_NOT_INSTALLED = 100;

    public static void pay(Activity activity, WXPayModel model, final PayFinishCallBack callBack) {
        // errCode is final so the Runnable can capture it, and each branch assigns it exactly
        // once.
        final int errCode;
        if (model == null || TextUtils.isEmpty(model.appId) || TextUtils.isEmpty(model.partnerId)
                || TextUtils.isEmpty(model.prepayId) || TextUtils.isEmpty(model.sign)) {
            Log.w(TAG, "pay parameters incomplete");
            errCode = ERR_FAILED;
        } else {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, model.appId);
            // The app id is registered with the API before the request is sent.
            api.registerApp(model.appId);
            PayReq req = new PayReq();
            req.appId = model.appId;
            req.partnerId = model.partnerId;
            req.prepayId = model.prepayId;
            req.nonceStr = model.nonceStr;
            req.timeStamp = model.timeStamp;
            req.packageValue = model.packageValue;
            req.sign = model.sign;
            // sendReq runs only when the client is installed. A false from either call falls
            // through to the same not-installed code.
            if (api.isWXAppInstalled() && api.sendReq(req)) {
                return;
            }
            Log.w(TAG, "WeChat client not available, prepayId = " + model.prepayId);
            errCode = ERR_NOT_INSTALLED;
        }
        if (callBack != null) {
            // Posting instead of calling directly means the callback runs on the main thread after
            // pay returns, whatever thread pay was called on.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callBack.onPayFinish(errCode);
                }
            });
        }
    }
}
