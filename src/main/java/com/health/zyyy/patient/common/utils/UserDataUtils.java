/*
 * Reads values for a given key through AppConfig's getDecryptedValue. isCjTime is true only when
 * the is_cj_time value equals "1"; null or any other value gives false.
 */
package com.health.zyyy.patient.common.utils;

import android.content.Context;

import com.health.zyyy.patient.AppConfig;

public class UserDataUtils {

    /**
     * is_cj_time 的值是否为 "1"
     */
    public static boolean isCjTime(Context context) {
        String isCj = AppConfig.getInstance(context).getDecryptedValue("is_cj_time");
        return "1".equals(isCj);
    }

    public static String getUserDataValue(Context context, String keyValue) {
        String verlckey = AppConfig.getInstance(context).getDecryptedValue(keyValue);
        return verlckey;
    }

}
