/*
 * Reports a payment result to the page. It wraps the result code in {"R":"200","code":…} and sends
 * it through the WebJSUtils given at construction, to the function named by
 * WebJSUtils.wxPayCallback.
 */
package com.lanbevo.waplink.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把支付结果回传给发起支付的网页：调用 {@link WebJSUtils#wxPayCallback}，
 * 参数 {"R":"200","code":结果码}（0 成功，-1 失败，-2 取消，100 未安装微信，101 微信版本不支持）。
 */
public class PackBackUtils {

    private final WebJSUtils jsUtils;

    public PackBackUtils(WebJSUtils jsUtils) {
        this.jsUtils = jsUtils;
    }

    public void handlePayResult(int errCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("R", "200");
            // errCode is passed on unchanged. A JSONException is only printed, and the call below
            // still runs.
            jsonObject.put("code", errCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsUtils.callJs(WebJSUtils.wxPayCallback, jsonObject);
    }
}
