/*
 * Stateless queries about the device and this app, each reading system state at call time from
 * Build, PackageManager, ActivityManager or NotificationManagerCompat. Apart from the toast in
 * checkAccess none has side effects, and failures end in a fixed fallback ("" or null), except
 * hashing, which throws.
 */
package com.health.zyyy.patient.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;

import zj.health.zyyy.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Facts about the device and the installed app.
 */
public final class AndroidUtil {

    private AndroidUtil() {
    }

    /**
     * An IMEI is 14 to 16 digits that are not all zeros.
     */
    public static boolean isValidImei(String imei) {
        // matches tests the whole string: "12345678901234" passes, while 13 or 17 digits, letters
        // or an all-zero string such as "00000000000000" fail; null is false.
        return imei != null && imei.matches("\\d{14,16}") && !imei.matches("0+");
    }

    /**
     * A device id made from the hardware's build facts, or null when the device reports none.
     */
    public static String getFallbackId(Context context) {
        String serial = Build.SERIAL;
        // The build fingerprint replaces a null, empty or Build.UNKNOWN serial; null comes back
        // only when the fingerprint is empty too.
        if (serial == null || serial.isEmpty() || Build.UNKNOWN.equals(serial)) {
            serial = Build.FINGERPRINT;
        }
        return serial == null || serial.isEmpty() ? null : serial;
    }

    /**
     * The MD5 of text, in lower-case hex.
     */
    public static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // b & 0xff turns the signed byte into 0-255 and %02x pads it to two digits, so the
                // result matches AdapterUtils.md5: 32 lower-case hex characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's versionName, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package without a versionName gives "" instead of null, so callers can put it
            // straight into text.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether a service of the given class name runs in this app.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on class name alone across every service ActivityManager reports; from Android 8
        // on that list holds only this app's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the app may post notifications (reminders need them). When it may not, the user is
     * told to allow them.
     */
    public static boolean checkAccess(Context context) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return true;
        }
        // The toast is the only side effect; nothing opens the settings screen, so the user must
        // allow notifications themselves.
        Toaster.showShort(context, R.string.common_notification_denied);
        return false;
    }
}
