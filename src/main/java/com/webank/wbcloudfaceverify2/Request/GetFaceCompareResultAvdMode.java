/*
 * Uploads a recorded video for the lip-reading video mode and receives faceCode and faceMsg.
 * requestExec builds the RequestParam itself, so the caller supplies only a path. All other fields
 * are copied from Param at that moment, so csrfToken and the identity values must already be set
 * there.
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
 * 获取视频模式下的认证结果
 */
public class GetFaceCompareResultAvdMode {

    public static void requestExec(String videofile, ResponseCallback<Result> callback) {
        RequestParam requestParam = new RequestParam();
        // new File only wraps the path and does not check that the file exists; a null path throws
        // NullPointerException here, before anything is sent.
        requestParam.videoFile = new File(videofile);
        ApiClient.send(true, ApiConfig.getEndpoint("com.webank.wbcloudfaceverify:API_FACE_COMPARE_AVD_MODE"), requestParam, callback, new Result());
    }

    public static class Result implements Serializable {

        public String orderNo;
        public String faceCode;
        public String faceMsg;
        public String bizSeqNo;
    }

    public static class RequestParam extends Param {
        public String csrfToken = getCsrfToken();
        /**
         * The video is tagged with FileUpload instead of being written by toJson, which carries
         * only the text fields.
         */
        @FileUpload(type = FileUpload.Type.VIDEO)
        public File videoFile;
        public String deviceInfo = getDeviceInfo();
        public String version = getVersion();
        public String orderNo = getOrderNo();
        public String name = getName();
        public String idType = getIdType();
        public String idNo = getIdNo();

        @Override
        public String toJson() {
            // Unlike the lips and active-type requests, no clientIp key is sent here.
            Map<String, String> params = new HashMap<>();
            params.put("csrfToken", csrfToken);
            params.put("deviceInfo", deviceInfo);
            params.put("version", version);
            params.put("orderNo", orderNo);
            params.put("name", name);
            params.put("idType", idType);
            params.put("idNo", idNo);

            return new JSONObject(params).toString();
        }
    }
}
