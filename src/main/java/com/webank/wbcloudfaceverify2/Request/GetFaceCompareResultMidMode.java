/*
 * Submits a video and a photo for the middle mode, together with the comparison mode chosen by the
 * caller, and returns faceCode, faceMsg and a sign. requestExec fills activeType and the two files
 * on a fresh RequestParam. Every other field is copied from Param at construction, so Param must
 * be filled first.
 */
package com.webank.wbcloudfaceverify2.Request;

import com.webank.api.request.ApiClient;
import com.webank.api.request.ApiConfig;
import com.webank.api.request.FileUpload;
import com.webank.api.request.ResponseCallback;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取中间模式下的认证结果
 */
public class GetFaceCompareResultMidMode {

    public static void requestExec(String videofile, String photofile, String activeType, ResponseCallback<Result> callback) {
        RequestParam requestParam = new RequestParam();
        // activeType is passed through unchanged; if it is null the activeType key is left out of
        // the JSON entirely.
        requestParam.activeType = activeType;
        requestParam.videoFile = new File(videofile);
        requestParam.photoFile = new File(photofile);
        ApiClient.send(true, ApiConfig.getEndpoint("com.webank.wbcloudfaceverify:API_FACE_COMPARE_MID_MODE"), requestParam, callback, new Result());
    }

    public static class Result implements Serializable {
        public String faceCode;
        public String faceMsg;
        public String sign;
    }

    public static class RequestParam extends Param {
        public String csrfToken = getCsrfToken();
        @FileUpload(type = FileUpload.Type.VIDEO)
        public File videoFile;
        @FileUpload(type = FileUpload.Type.IMAGE)
        public File photoFile;
        public String deviceInfo = getDeviceInfo();
        public String version = getVersion();
        public String orderNo = getOrderNo();
        public String name = getName();
        public String idType = getIdType();
        public String idNo = getIdNo();
        /**
         * The only text field with no initializer from Param; requestExec always assigns it.
         */
        public String activeType;

        @Override
        public String toJson() {
            Map<String, String> params = new HashMap<>();
            params.put("csrfToken", csrfToken);
            params.put("deviceInfo", deviceInfo);
            params.put("version", version);
            params.put("orderNo", orderNo);
            params.put("name", name);
            params.put("idType", idType);
            params.put("idNo", idNo);
            // This key is what sets this request's body apart from the simple mode, which
            // otherwise sends the same text fields.
            params.put("activeType", activeType);

            return new JSONObject(params).toString();
        }
    }
}
