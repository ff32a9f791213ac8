/*
 * Asks the server which face comparison mode to use and returns it as activeType, along with an
 * order number, submit key and sequence number. RequestParam copies device, identity and app
 * values from Param when it is constructed. loginException is the only field the caller fills in
 * before passing the object to requestExec.
 */
package com.webank.wbcloudfaceverify2.Request;

import com.webank.api.request.ApiClient;
import com.webank.api.request.ApiConfig;
import com.webank.api.request.ResponseCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获得人脸对比模式
 */

public class GetFaceActiveCompareType {

    public static void requestExec(RequestParam requestParam, ResponseCallback<Result> callback) {
        ApiClient.send(true, ApiConfig.getEndpoint("com.webank.wbcloudfaceverify:API_FACE_COMPARE_ACTIVE_TYPE"), requestParam, callback, new Result());
    }

    public static class Result implements Serializable {

        public String orderNo;
        public String activeType;
        public String submitKey;
        public String bizSeqNo;
    }

    public static class RequestParam extends Param {
        /**
         * Unlike the lips request, this one also sends the sequence number and app id, so
         * Param.setBizeSeqNo and Param.setAppId must have run before construction or these stay
         * null.
         */
        public String bizSeqNo = getBizeSeqNo();
        public String webankAppId = getAppId();
        public String deviceInfo =  getDeviceInfo();
        public String version = getVersion();
        public String clinetIp = getClinetIp();
        public String orderNo = getOrderNo();
        public String name = getName();
        public String idType = getIdType();
        public String idNo = getIdNo();
        /**
         * Has no initializer, so it stays null unless assigned before requestExec; org.json drops
         * null map values, so the key is then absent from the JSON.
         */
        public String loginException;

        @Override
        public String toJson() {
            // A HashMap gives no fixed key order, so the JSON text lists keys in no particular
            // order.
            Map<String, String> params = new HashMap<>();
            params.put("bizSeqNo", bizSeqNo);
            params.put("webankAppId", webankAppId);
            params.put("deviceInfo", deviceInfo);
            params.put("version", version);
            params.put("clientIp", clinetIp);
            params.put("orderNo", orderNo);
            params.put("name", name);
            params.put("idType", idType);
            params.put("idNo", idNo);
            params.put("loginException", loginException);

            return new JSONObject(params).toString();
        }
    }
}
