/*
 * Calls the login endpoint to obtain activeType, a transaction time and a sequence number.
 * RequestParam copies device and identity values from Param when built and adds a caller-set
 * compareType. requestExec sends it and fills a new Result through the callback.
 */
package com.webank.wbcloudfaceverify2.Request;

import com.webank.api.request.ApiClient;
import com.webank.api.request.ApiConfig;
import com.webank.api.request.JsonRequest;
import com.webank.api.request.ResponseCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 通过登录接口获取activeType
 */

public class LoginRequest {

    public static void requestExec(RequestParam requestParam, ResponseCallback<Result> callback) {
        ApiClient.send(true, ApiConfig.getEndpoint("com.webank.wbcloudfaceverify:API_LOG_IN"), requestParam, callback, new Result());
    }

    public static class Result implements Serializable {

        public String activeType;
        public String transactionTime;
        public String bizSeqNo;
    }

    /**
     * Extends JsonRequest directly rather than Param, so the Param getters must be named with the
     * class. It inherits none of Param's statics as fields.
     */
    public static class RequestParam extends JsonRequest {
        public String deviceInfo = Param.getDeviceInfo();
        public String version = Param.getVersion();
        public String orderNo = Param.getOrderNo();
        public String name = Param.getName();
        public String idType = Param.getIdType();
        public String idNo = Param.getIdNo();
        /**
         * Left null unless the caller sets it; a null value means the compareType key is missing
         * from the JSON.
         */
        public String compareType;

        @Override
        public String toJson() {
            // No csrfToken, clientIp or app id is sent here, unlike several of the other requests.
            Map<String, String> params = new HashMap<>();
            params.put("deviceInfo", deviceInfo);
            params.put("version", version);
            params.put("orderNo", orderNo);
            params.put("name", name);
            params.put("idType", idType);
            params.put("idNo", idNo);
            params.put("compareType", compareType);

            return new JSONObject(params).toString();
        }
    }
}
