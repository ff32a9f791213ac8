/*
 * Fetches the lip-reading digits. The caller builds a RequestParam, whose fields copy the shared
 * values in Param, and passes it to requestExec. requestExec sends it and gives a fresh Result to
 * the callback.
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
 * 获取唇语数字
 */

public class GetAvdFaceLips {

    public static void requestExec(RequestParam requestParam, ResponseCallback<Result> callback) {
        // The endpoint is looked up by key on every call, and a new empty Result is handed over to
        // receive the response fields.
        ApiClient.send(true, ApiConfig.getEndpoint("com.webank.wbcloudfaceverify:API_ADV_FACE_LIPS"), requestParam, callback, new Result());
    }

    public static class Result implements Serializable {

        public String orderNo;
        public String lips;
        public String submitKey;
        public String bizSeqNo;
    }

    public static class RequestParam extends Param {
        /**
         * Each initializer copies the current static value from Param when this object is built,
         * so setters called later do not reach this instance.
         */
        public String deviceInfo = getDeviceInfo();
        public String version = getVersion();
        public String clinetIp = getClinetIp();
        public String orderNo = getOrderNo();
        public String name = getName();
        public String idType = getIdType();
        public String idNo = getIdNo();

        @Override
        public String toJson() {
            Map<String, String> params = new HashMap<>();
            params.put("deviceInfo", deviceInfo);
            params.put("version", version);
            // The field spelled clinetIp is written under the key clientIp.
            params.put("clientIp", clinetIp);
            params.put("orderNo", orderNo);
            params.put("name", name);
            params.put("idType", idType);
            params.put("idNo", idNo);

            return new JSONObject(params).toString();
        }
    }
}
