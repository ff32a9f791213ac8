/*
 * Copies the seven WeChat pay parameters from a JSON object, and WeiXinPayUtils.pay copies them
 * onto a PayReq. optString turns a missing key into an empty string, which pay treats as
 * incomplete for appId, partnerId, prepayId and sign.
 */
package com.lanbevo.lanrelor.rubikpay.model;

import org.json.JSONObject;

/**
 * 微信 APP 支付的参数（微信的字段名：appid, partnerid, prepayid, noncestr, timestamp, package, sign）
 */
public class WXPayModel {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    public WXPayModel(JSONObject jsonObject) {
        appId = jsonObject.optString("appid");
        partnerId = jsonObject.optString("partnerid");
        prepayId = jsonObject.optString("prepayid");
        nonceStr = jsonObject.optString("noncestr");
        timeStamp = jsonObject.optString("timestamp");
        packageValue = jsonObject.optString("package");
        sign = jsonObject.optString("sign");
    }
}
