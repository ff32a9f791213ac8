/*
 * Defines the result codes used in the face verification flow. Login failures are negative numeric
 * strings, and all other outcomes are ints. Each int category has a base code in tens of
 * thousands, with sub-codes in thousands beneath it; for example, 42000 falls in the 40000
 * permission group.
 */
package com.webank.wbcloudfaceverify2.tools;

/**
 * 协议中错误码
 */
public class ErrorCode {
    /**
     * These three are strings rather than ints, so they cannot be compared directly with the
     * numeric codes below.
     */
    public static String FACEVERIFY_LOGIN_ERROR = "-10000";
    public static String FACEVERIFY_LOGIN_PARAMETER_ERROR = "-20000";
    public static String FACEVERIFY_LOGIN_NO_RESONSE = "-30000";

    /**
     * Zero is the only value that means success.
     */
    public static int FACEVERIFY_NOERROR = 0;
    //未知错误
    public static int FACEVERIFY_ERROR_DEFAULT = 10000;

    //用户取消操作
    public static int FACEVERIFY_ERROR_CANCELED = 20000;    //用户在活体识别过程中取消操作
    public static int FACEVERIFY_ERROR_CANCELED_BEFORE = 21000;    //用户在活体识别过程中取消操作,进入活体识别界面时退出
    public static int FACEVERIFY_ERROR_CANCELED_DURING = 22000;    //用户在活体识别过程中取消操作,识别开始后取消
    public static int FACEVERIFY_ERROR_CANCELED_AFTER = 23000;    //用户在活体识别过程中取消操作,识别结束后取消

    //网络错误
    public static int FACEVERIFY_ERROR_NETWORK = 30000;    //活体识别过程中网络出错
    public static int FACEVERIFY_ERROR_NETWORK_ACTIVE = 32000;    //网络获取活体类型错误，即网络获取compareType错误
    public static int FACEVERIFY_ERROR_NETWORK_LIPS = 33000;    //网络获取lips错误
    public static int FACEVERIFY_ERROR_NETWORK_UPLOAD = 34000;    //上传视频错误

    //权限错误
    public static int FACEVERIFY_ERROR_PERMISSION = 40000;    //权限错误
    public static int FACEVERIFY_ERROR_PERMISSION_CAMERA = 41000;    //获取摄像头权限错误
    public static int FACEVERIFY_ERROR_PERMISSION_MIC = 42000;    //获取麦克风权限错误

    //相机错误
    public static int FACEVERIFY_ERROR_CAMERA = 50000;    //相机打开出错

    //视频录制错误
    public static int FACEVERIFY_ERROR_MEDIARECORD = 60000;    //视频录制错误

    //刷脸超时
    public static final int FACEVERIFY_ERROR_OUT_OF_TIME = 70000;
    /**
     * Only the three timeout codes are final; the other fields are plain statics that can be
     * reassigned at run time.
     */
    public static final int FACEVERIFY_ERROR_OUT_OF_TIME_FACE_DETECT = 71000;
    public static final int FACEVERIFY_ERROR_OUT_OF_TIME_ACTIVE_DETECT = 72000;
}
