/*
 * Submits a video and a photo for the simple mode and returns faceCode, faceMsg and a sign.
 * requestExec wraps both paths in File objects on a new RequestParam whose text fields were just
 * copied from Param. It then sends it and hands a new Result to the callback.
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
 * 获取简单模式下的认证结果
 */
public class GetFaceCompareResultEasyMode {

    public static void requestExec(String videofile, String photoFile, ResponseCallback<Result> callback) {
        RequestParam requestParam = new RequestParam();
        requestParam.videoFile = new File(videofile);
        // Both paths are needed: a null in either throws NullPointerException from the File
        // constructor before the send.
        requestParam.photoFile = new File(photoFile);
        ApiClient.send(true, ApiConfig.getEndpoint("com.webank.wbcloudfaceverify:API_FACE_COMPARE_EASY_MODE"), requestParam, callback, new Result());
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
        /**
         * The photo is tagged IMAGE and the video VIDEO, so the two uploads are told apart by
         * type, not by any key in the JSON.
         */
        @FileUpload(type = FileUpload.Type.IMAGE)
        public File photoFile;
        public String deviceInfo = getDeviceInfo();
        public String version = getVersion();
        public String orderNo = getOrderNo();
        public String name = getName();
        public String idType = getIdType();
        public String idNo = getIdNo();

        @Override
        public String toJson() {
            // The map holds only strings; the two File fields never appear in the JSON body, and a
            // null text value is dropped by org.json rather than sent.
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
