/*
 * Entry point that keeps one verification's state in a lazily made singleton. init resets that
 * state, checks the input, registers the server endpoints and fills the static Param request
 * fields. It then logs in and keeps the issued bizSeqNo and action list. startFaceVerify or
 * startFaceVerifyForSecurity stores one listener and opens FaceVerifyActivity. The screens read
 * the settings and share the video path, picture path and finished and destroyed flags through the
 * getters and setters, so init comes before a start and a new init clears what the last run left.
 */
package com.webank.wbcloudfaceverify2.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.webank.api.request.ApiConfig;
import com.webank.api.request.BaseResponse;
import com.webank.api.request.ResponseCallback;
import com.webank.common.log.Logger;
import com.webank.wbcloudfaceverify2.Request.LoginRequest;
import com.webank.wbcloudfaceverify2.Request.Param;
import com.webank.wbcloudfaceverify2.ui.FaceVerifyActivity;
import com.webank.wbcloudfaceverify2.ui.FaceVerifyStatus;

/**
 * The entry of the face verification SDK. A caller sets it up with init (the face server's
 * address, the person and the mode; the SDK logs in to the face server, which issues the number of
 * this verification), then starts the verification with startFaceVerify: FaceVerifyActivity shows
 * the guide, record, upload and result screens and the listener receives the result.
 */
public class WbCloudFaceVerifySdk {

    /**
     * These values are for InputData.colorMode; getColorMode falls back to COLOR_BLACK.
     */
    public static final String COLOR_BLACK = "black";
    public static final String COLOR_WHITE = "white";
    /**
     * Sent with the requests through Param.setVersion in init.
     */
    public static final String SDK_VERSION = "2.0.0";

    /** The prefix of the SDK's endpoint keys (ApiConfig). */
    static final String KEY = "com.webank.wbcloudfaceverify:";

    /** The outcome of init. */
    public interface FaceVerifyLoginListener {
        void onLoginSuccess();

        /** errorCode is one of ErrorCode's FACEVERIFY_LOGIN_... codes. */
        void onLoginFailed(String errorCode, String errorMsg);
    }

    /** The result of a verification: resultCode 0 (ErrorCode.FACEVERIFY_NOERROR) when it passed. */
    public interface FaceVerifyResultListener {
        void onFinish(int resultCode, boolean nextShowGuide, String faceCode, String faceMsg);
    }

    /** The same with the server's signature of the result. */
    public interface FaceVerifyResultForSecureListener {
        void onFinish(int resultCode, boolean nextShowGuide, String faceCode, String faceMsg, String sign, Bundle extendData);
    }

    /** What the caller gives for one verification. */
    public static class InputData {
        /** The face server, e.g. face_url of res/raw/http_config. */
        public final String serverUrl;
        public final String appId;
        public final String name;
        /** "01": resident identity card. */
        public final String idType;
        public final String idNo;
        public final FaceVerifyStatus.Mode mode;
        /** COLOR_BLACK or COLOR_WHITE. */
        public String colorMode = COLOR_BLACK;
        /**
         * init copies this into the SDK's own showGuide, which setIsShowGuide can change later
         * without touching the input.
         */
        public boolean showGuide = true;
        public boolean showSuccessPage = true;
        /** Recording errors end the verification (else a failed recording is ignored). */
        public boolean checkVideo = true;
        /**
         * youtuLicence starts empty, and getYoutuLicence also returns an empty string when no
         * input is set.
         */
        public String youtuLicence = "";

        public InputData(String serverUrl, String appId, String name, String idType, String idNo, FaceVerifyStatus.Mode mode) {
            this.serverUrl = serverUrl;
            this.appId = appId;
            this.name = name;
            this.idType = idType;
            this.idNo = idNo;
            this.mode = mode;
        }
    }

    /**
     * Made on first use under the class lock. The one object carries every verification in turn,
     * so its fields are reset by init and start.
     */
    private static WbCloudFaceVerifySdk instance;
    private static String netType;

    private InputData inputData;
    private boolean showGuide = true;
    /**
     * These two flags start false for each init and each start and are set by the screens while
     * the verification runs.
     */
    private boolean finishedVerify;
    private boolean destroyed;
    /**
     * activityTypes holds the action list from the login answer, or null when it gave none.
     */
    private String activityTypes;
    private String videoPath;
    private String picPath;
    /**
     * Only one of the two listeners is set at a time; each start method clears the other.
     */
    private FaceVerifyResultListener resultListener;
    private FaceVerifyResultForSecureListener secureListener;

    public static synchronized WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            instance = new WbCloudFaceVerifySdk();
        }
        return instance;
    }

    /** The kind of network the record screen found (CommonUtils.getNetworkType). */
    public static void setNetType(String type) {
        netType = type;
    }

    /**
     * Sets up one verification and logs in to the face server: the answer's bizSeqNo is the
     * number the server issued for it, sent as the order number of the later requests; in MIDDLE
     * mode the answer also gives the actions to ask for. The listener hears the outcome on the
     * main thread.
     */
    public void init(Context context, InputData data, final FaceVerifyLoginListener loginListener) {
        // The state is reset before the input is checked, so even a refused init clears the
        // previous verification's state.
        inputData = data;
        showGuide = data.showGuide;
        finishedVerify = false;
        destroyed = false;
        activityTypes = null;
        videoPath = null;
        picPath = null;
        // appId and idType are not checked: an empty idType is replaced below, and appId is passed
        // on as given.
        if (TextUtils.isEmpty(data.serverUrl) || TextUtils.isEmpty(data.name) || TextUtils.isEmpty(data.idNo)
                || data.mode == null) {
            // This failure is reported synchronously, before init returns, and no request is made.
            loginListener.onLoginFailed(ErrorCode.FACEVERIFY_LOGIN_PARAMETER_ERROR, "缺少人脸服务地址、姓名、证件号或比对模式");
            return;
        }
        // Endpoints come first, so the login below is built against this server.
        registerEndpoints(data.serverUrl);
        Param.setAppId(data.appId);
        Param.setName(data.name);
        // An empty idType is sent as "01".
        Param.setIdType(TextUtils.isEmpty(data.idType) ? "01" : data.idType);
        Param.setIdNo(data.idNo);
        // The form is "Android <release>;<manufacturer> <model>;<network label>", the last part
        // from CommonUtils.getNetworkType.
        Param.setDeviceInfo("Android " + Build.VERSION.RELEASE + ";" + Build.MANUFACTURER + " " + Build.MODEL
                + ";" + CommonUtils.getNetworkType(context));
        Param.setVersion(SDK_VERSION);
        // The order number, sequence number and token are cleared so that none from a previous
        // verification remains while logging in.
        Param.setOrderNo(null);
        Param.setBizeSeqNo(null);
        Param.setCsrfToken(null);

        LoginRequest.RequestParam param = new LoginRequest.RequestParam();
        // The mode's enum name, lowercased, becomes the compare type; MIDDLE gives "middle".
        param.compareType = data.mode.name().toLowerCase();
        LoginRequest.requestExec(param, new ResponseCallback<LoginRequest.Result>() {
            @Override
            public void onSuccess(BaseResponse response, LoginRequest.Result result) {
                // No answer, or any code other than "0", is a login error that carries the
                // server's message when there is one.
                if (response == null || !"0".equals(response.code)) {
                    loginListener.onLoginFailed(ErrorCode.FACEVERIFY_LOGIN_ERROR,
                            response == null ? "登录无应答" : response.msg);
                } else if (result == null || TextUtils.isEmpty(result.bizSeqNo)) {
                    loginListener.onLoginFailed(ErrorCode.FACEVERIFY_LOGIN_NO_RESONSE, "登录应答缺少业务流水号");
                } else {
                    Logger.info("WbCloudFaceVerifySdk", "login bizSeqNo=" + result.bizSeqNo + " activeType=" + result.activeType);
                    // The one number is stored as both the bizSeqNo and the order number of the
                    // later requests.
                    Param.setBizeSeqNo(result.bizSeqNo);
                    Param.setOrderNo(result.bizSeqNo);
                    // An empty action list is stored as null, the same as none.
                    activityTypes = TextUtils.isEmpty(result.activeType) ? null : result.activeType;
                    loginListener.onLoginSuccess();
                }
            }

            @Override
            public void onFailure(String failure) {
                // A request that got no usable answer is reported with its failure text, under the
                // same code as a missing bizSeqNo.
                loginListener.onLoginFailed(ErrorCode.FACEVERIFY_LOGIN_NO_RESONSE, failure);
            }
        });
    }

    private static void registerEndpoints(String serverUrl) {
        // A trailing slash is added once, so relative paths such as login are appended after it
        // rather than replacing its last part.
        ApiConfig.setBaseUrl(serverUrl.endsWith("/") ? serverUrl : serverUrl + "/");
        // Six endpoints are registered, each under KEY plus its name, with the same path given for
        // both path arguments.
        ApiConfig.register(KEY + "API_LOG_IN", "login", "login");
        ApiConfig.register(KEY + "API_FACE_COMPARE_ACTIVE_TYPE", "activeType", "activeType");
        ApiConfig.register(KEY + "API_FACE_COMPARE_EASY_MODE", "compare/easy", "compare/easy");
        ApiConfig.register(KEY + "API_FACE_COMPARE_MID_MODE", "compare/middle", "compare/middle");
        ApiConfig.register(KEY + "API_ADV_FACE_LIPS", "lips", "lips");
        ApiConfig.register(KEY + "API_FACE_COMPARE_AVD_MODE", "compare/advanced", "compare/advanced");
    }

    /** Starts FaceVerifyActivity (after init succeeded); the listener receives the result. */
    public void startFaceVerify(Context context, FaceVerifyResultListener listener) {
        resultListener = listener;
        secureListener = null;
        start(context);
    }

    /** The same with the secure listener, which also receives the server's signature. */
    public void startFaceVerifyForSecurity(Context context, FaceVerifyResultForSecureListener listener) {
        resultListener = null;
        secureListener = listener;
        start(context);
    }

    private void start(Context context) {
        // The flags are cleared so a new screen does not see the previous run as finished or
        // destroyed.
        finishedVerify = false;
        destroyed = false;
        Intent intent = new Intent(context, FaceVerifyActivity.class);
        // Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK
        // on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public FaceVerifyResultListener getFaceVerifyResultListener() {
        return resultListener;
    }

    public FaceVerifyResultForSecureListener getFaceVerifyResultForSecureListener() {
        return secureListener;
    }

    public String getColorMode() {
        // Falls back to COLOR_BLACK when there is no input or no color set.
        return inputData == null || inputData.colorMode == null ? COLOR_BLACK : inputData.colorMode;
    }

    public FaceVerifyStatus.Mode getFaceMode() {
        // Returns EASY before any init has stored input.
        return inputData == null ? FaceVerifyStatus.Mode.EASY : inputData.mode;
    }

    /**
     * isShowSuccessPage and isCheckVideo both default to true when no input is set.
     */
    public boolean isShowSuccessPage() {
        return inputData == null || inputData.showSuccessPage;
    }

    public boolean isCheckVideo() {
        return inputData == null || inputData.checkVideo;
    }

    public String getYoutuLicence() {
        return inputData == null ? "" : inputData.youtuLicence;
    }

    public boolean isShowGuide() {
        return showGuide;
    }

    public void setIsShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }

    public boolean isFinishedVerify() {
        return finishedVerify;
    }

    public void setIsFinishedVerify(boolean finishedVerify) {
        this.finishedVerify = finishedVerify;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void setIsDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
    }

    /**
     * getActivityTypes is null until a login answer with actions arrives, and init clears it
     * again.
     */
    public String getActivityTypes() {
        return activityTypes;
    }

    public void setActivityTypes(String activityTypes) {
        this.activityTypes = activityTypes;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * videoPath and picPath are set by the screens during a run and cleared by the next init.
     */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
