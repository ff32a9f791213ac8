/*
 * Keeps per-user values in the private SharedPreferences file app_config, with plain and
 * DES-encrypted string accessors. One instance is cached per application context, and getInstance
 * replaces it when handed a different application. Every write commits synchronously, so a value
 * read right after a put already reflects it.
 */
package com.health.zyyy.patient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.health.zyyy.patient.common.utils.DESCoderUtil;

import java.io.File;

/**
 * The signed-in user's settings and data, kept on the device. Values put with putEncryptedValue
 * are stored DES-encrypted (DESCoderUtil) and read back with getDecryptedValue.
 */
public final class AppConfig {

    /** Logs what the app does. */
    public static boolean debug = false;

    /** Where photos taken or picked are kept. */
    public static final String IMAGE_PATH = new File(Environment.getExternalStorageDirectory(), "zyyy/images").getPath();

    /** Where downloaded records are kept. */
    public static final String RECORD_PATH = new File(Environment.getExternalStorageDirectory(), "zyyy/records").getPath();

    /**
     * Rebuilt by getInstance whenever the caller's application context differs from the one it was
     * made with.
     */
    private static AppConfig instance;

    private final Context application;
    private final SharedPreferences preferences;

    private AppConfig(Context application) {
        this.application = application;
        preferences = application.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    /** The settings of the running application (a new application, as in tests, gets its own). */
    public static synchronized AppConfig getInstance(Context context) {
        Context application = context.getApplicationContext();
        // The check compares by identity, so the same application keeps its cached instance.
        // Another application, such as a test's, gets a fresh instance over its own preferences.
        if (instance == null || instance.application != application) {
            instance = new AppConfig(application);
        }
        return instance;
    }

    public String getValue(String key) {
        return preferences.getString(key, null);
    }

    public void putValue(String key, String value) {
        // commit() writes before returning. A null value removes the key, as SharedPreferences
        // treats putString with null.
        preferences.edit().putString(key, value).commit();
    }

    public String getDecryptedValue(String key) {
        String stored = preferences.getString(key, null);
        try {
            // Any exception thrown by decrypt is swallowed and returned as null, so callers cannot
            // tell a failed decryption from an absent value.
            return DESCoderUtil.decrypt(stored, DESCoderUtil.secretKey);
        } catch (Exception e) {
            return null;
        }
    }

    public void putEncryptedValue(String key, String value) {
        try {
            // A null value skips encryption and reaches putValue as null, which clears the key. A
            // failed encryption is rethrown unchecked and nothing is stored, unlike the read side,
            // which answers null.
            putValue(key, value == null ? null : DESCoderUtil.encrypt(value, DESCoderUtil.secretKey));
        } catch (Exception e) {
            throw new IllegalStateException("Unable to store " + key, e);
        }
    }

    public String getUserName() {
        return getValue("user_name");
    }

    public void setUserName(String userName) {
        putValue("user_name", userName);
    }

    public void removeKeys(String... keys) {
        // All removals go through one editor and one commit, so they are written together.
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }
}
