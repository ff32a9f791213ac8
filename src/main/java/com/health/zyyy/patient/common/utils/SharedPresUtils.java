/*
 * Static accessors over three private SharedPreferences files: symptom_info for a stored sex and
 * age, setting_info for generic keyed settings, and article_info for unread article data. Every
 * getter supplies a default, so a missing key never reads as null. The defaults are true for
 * symptom sex, "20" for age, 0 for ints and an empty string for strings. Every setter uses commit,
 * so the value is written before it returns and the next getter sees it.
 */
package com.health.zyyy.patient.common.utils;

import android.content.Context;

public final class SharedPresUtils {

    /*
     * 判断用户是否已经安装新版本号
     * */
    public static boolean isGuideOutdated(Context context) {
        // A missing guide_version reads as "", so a first launch always counts as outdated. The
        // result stays true until setSettingString stores the current version name under
        // guide_version.
        String oldVersion = getSettingString(context,"guide_version");
        String curVersion = AndroidUtil.getVersionName(context);
        return !curVersion.equals(oldVersion);
    }

    /**
     * Returns true when nothing has been saved.
     */
    public static boolean getSymptomSex(Context context) {
        return context.getSharedPreferences("symptom_info", Context.MODE_PRIVATE)
                .getBoolean("symptom_sex",true);
    }

    /**
     * Age is stored as a string and defaults to "20" when unset.
     */
    public static String getSymptomAge(Context context) {
        return context.getSharedPreferences("symptom_info", Context.MODE_PRIVATE)
                .getString("symptom_age", "20");
    }


    public static void setSymptomSex(Context context, boolean symptom_sex) {
        context.getSharedPreferences("symptom_info", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("symptom_sex", symptom_sex)
                .commit();
    }

    public static void setSymptomAge(Context context, String symptom_age) {
        context.getSharedPreferences("symptom_info", Context.MODE_PRIVATE)
                .edit()
                .putString("symptom_age", symptom_age)
                .commit();
    }

    public static void setSettingOn(Context context, String key) {
        setSettingBoolean(context, key, true);
    }
    /**
     * isSettingOn and isSettingOnByDefault read the same key and differ only in the default for a
     * missing key: false versus true. To switch a setting off, call setSettingBoolean with false.
     */
    public static boolean isSettingOn(Context context, String key) {
        return getSettingBoolean(context, key, false);
    }
    public static boolean isSettingOnByDefault(Context context, String key) {
        return getSettingBoolean(context, key, true);
    }

    public static boolean getSettingBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences("setting_info", Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue);
    }

    public static void setSettingBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("setting_info", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .commit();
    }

    /**
     * A missing key reads as 0.
     */
    public static int getSettingInt(Context context, String key) {
        return context.getSharedPreferences("setting_info", Context.MODE_PRIVATE)
                .getInt(key, 0);
    }

    public static void setSettingInt(Context context, String key, int value) {
        context.getSharedPreferences("setting_info", Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .commit();
    }

    /**
     * A missing key reads as an empty string, never null; getOrCreateClientId treats that empty
     * result as no stored id.
     */
    public static String getSettingString(Context context, String key) {
        return context.getSharedPreferences("setting_info", Context.MODE_PRIVATE)
                .getString(key, "");
    }

    public static void setSettingString(Context context, String key, String value) {
        context.getSharedPreferences("setting_info", Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .commit();
    }

    public static int getUnreadArticleCount(Context context) {
        return context.getSharedPreferences("article_info", Context.MODE_PRIVATE)
                .getInt("article_unread_count", 0);
    }

    /**
     * The count is stored apart from the ID string, and nothing here keeps the two in step.
     */
    public static void setUnreadArticleCount(Context context, int cnt) {
        context.getSharedPreferences("article_info", Context.MODE_PRIVATE)
                .edit()
                .putInt("article_unread_count", cnt)
                .commit();
    }

    /**
     * All unread IDs are kept as one string in whatever format the caller writes; an empty string
     * means nothing is stored.
     */
    public static String getUnreadArticleArray(Context context) {
        return context.getSharedPreferences("article_info", Context.MODE_PRIVATE)
                .getString("article_unread_array", "");
    }

    public static void setUnreadArticleArray(Context context, String IDs) {
        context.getSharedPreferences("article_info", Context.MODE_PRIVATE)
                .edit()
                .putString("article_unread_array", IDs)
                .commit();
    }
}
