/*
 * Keeps the current user name and per-user settings in one private SharedPreferences file. Each
 * setting's key is the user name followed by a suffix. The name is read from preferences once and
 * then held in cachedUserName, and getPrefs loads it first so that key building sees it.
 */
package com.health.zyyy.patient;

import android.content.Context;
import android.content.SharedPreferences;

public class UserUtils {

    public static final String SYNC_PREFS_NAME = "user_sync_config";
    public static final String KEY_USER_NAME = "user_name";

    public static final String CONTACT_SUFFIX = "_contact";
    public static final String CONTACT_TIME_SUFFIX = "_contact_time";
    public static final String NEWS_SUFFIX = "_news";

    private UserUtils() {
        // Throws even when reached through reflection, so the class is used only through its
        // static methods.
        throw new UnsupportedOperationException();
    }

    private static String cachedUserName;

    private static SharedPreferences getPrefs() {
        loadUserName();
        Context context = AppContext.getInstance();
        return context.getSharedPreferences(SYNC_PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void loadUserName() {
        // A stored null name is never cached, so every call reads preferences again until a name
        // is set.
        if (cachedUserName == null) {
            Context context = AppContext.getInstance();
            SharedPreferences prefs = context.getSharedPreferences(SYNC_PREFS_NAME, Context.MODE_PRIVATE);
            String userName = prefs.getString(KEY_USER_NAME, null);
            cachedUserName = userName;
        }
    }

    public static String getUserName() {
        loadUserName();
        return cachedUserName;
    }

    public static void setUserName(String userName) {
        // Commits the write synchronously before updating the cache, so keys built afterwards use
        // the new name.
        getPrefs().edit().putString(KEY_USER_NAME, userName).commit();
        cachedUserName = userName;
    }

    public static boolean isContactEnabled() {
        // getPrefs() runs before the key string is built, so the name is already loaded. With no
        // user name, the key becomes "null_contact". The setting defaults to enabled.
        return getPrefs().getBoolean(cachedUserName + CONTACT_SUFFIX, true);
    }

    public static void setContactEnabled(boolean enabled) {
        getPrefs().edit().putBoolean(cachedUserName + CONTACT_SUFFIX, enabled).commit();
    }

    public static long getContactTime() {
        return getTimeFor(CONTACT_TIME_SUFFIX);
    }

    public static void setContactTime(long timeInMillis) {
        if (timeInMillis != 0) {
            putTimeFor(CONTACT_TIME_SUFFIX, timeInMillis);
        }
    }

    public static long getNewsTime() {
        return getTimeFor(NEWS_SUFFIX);
    }

    public static void setNewsTime(long timeInMillis) {
        putTimeFor(NEWS_SUFFIX, timeInMillis);
    }

    /**
     * For user "user01", getTimeFor(NEWS_SUFFIX) reads the key "user01_news". A missing entry
     * returns 0.
     */
    public static long getTimeFor(String suffix) {
        return getPrefs().getLong(cachedUserName + suffix, 0);
    }

    public static void putTimeFor(String suffix, long timeInMillis) {
        // 0 means no time has been recorded, so storing 0 is skipped and the previous value stays.
        if (timeInMillis != 0) {
            getPrefs().edit().putLong(cachedUserName + suffix, timeInMillis).commit();
        }
    }
}
