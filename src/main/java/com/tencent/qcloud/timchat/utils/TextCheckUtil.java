/*
 * Static holder of one page address shared across the app. It is null until setMissionUrl runs and
 * then holds the last value set; there is no per-chat copy.
 */
package com.tencent.qcloud.timchat.utils;

/**
 * Holds the mission page of the open consultation, which the chat's texts link to.
 */
public class TextCheckUtil {

    private static String missionUrl;

    private TextCheckUtil() {
    }

    public static void setMissionUrl(String url) {
        missionUrl = url;
    }

    public static String getMissionUrl() {
        return missionUrl;
    }
}
