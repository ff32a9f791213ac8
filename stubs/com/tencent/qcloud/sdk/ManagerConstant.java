/*
 * Stand-in for ManagerConstant of the Tencent IM/video SDK wrapper (com.tencent.qcloud.sdk, not
 * served on Maven Central): settings shared by the IM and video code. The app ids are set from the
 * data of each chat or video request; no vendor push is configured.
 */
package com.tencent.qcloud.sdk;

public class ManagerConstant {

    public static boolean DEBUG = false;

    /** True in the patient app. */
    public static boolean IS_PATIENT = true;

    public static int SDK_APPID = 0;
    public static int ACCOUNT_TYPE = 0;
    public static int UNIONID = 0;

    /** Xiaomi push: not configured here. */
    public static String MIPUSH_APPID = null;
    public static long MIPUSH_REGISTER_ID = 0;

    /** Class name of the chat screen. */
    public static final String ACTIVITY_IM_NAME = "com.tencent.qcloud.timchat.ui.ChatActivity";
    /** Class name of the video screen of the video module (not part of this build). */
    public static final String ACTIVITY_AV_NAME = "com.tencent.qcloud.suixinbo.views.LiveActivity";

    private ManagerConstant() {
    }
}
