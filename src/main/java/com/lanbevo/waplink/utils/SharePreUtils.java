/*
 * Reads the login flag from the private preferences file named by
 * AppWapLinkConfig.INTERNET_HOSPITAL_NAME.
 */
package com.lanbevo.waplink.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanbevo.waplink.a.AppWapLinkConfig;

/**
 * 互联网医院自己的本地设置（SharedPreferences "InternetHospital"）
 */
public final class SharePreUtils {

    /** 登录状态：0 未登录，1 已登录 */
    public static final String KEY_LOGIN_STATE = "login_state";

    private SharePreUtils() {
    }

    /**
     * 登录状态：0 未登录，1 已登录。没有记录时按已登录处理（不提示）。
     */
    public static int getLoginState(Context context) {
        SharedPreferences sp = context.getSharedPreferences(AppWapLinkConfig.INTERNET_HOSPITAL_NAME, Context.MODE_PRIVATE);
        // Defaults to 1, so a device with no stored value is treated as logged in and gets no
        // prompt.
        return sp.getInt(KEY_LOGIN_STATE, 1);
    }
}
