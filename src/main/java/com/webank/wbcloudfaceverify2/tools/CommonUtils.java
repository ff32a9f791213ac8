/*
 * Static helpers with no shared state. getNetworkType maps the active connection to a fixed label,
 * and createVideoFilePath names a new file under the cache folder. copyStreamToFile copies a whole
 * stream while always closing what it opened, and dpToPx rounds a dp size to whole pixels.
 */
package com.webank.wbcloudfaceverify2.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.webank.common.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Small helpers of the face verification SDK: the kind of network, a spare video file path,
 * copying a stream to a file and dp to pixels.
 */
public class CommonUtils {

    /**
     * "NETWORN_NONE" without a connected network, "NETWORN_WIFI", or for a mobile network
     * "NETWORN_2G", "NETWORN_3G", "NETWORN_4G" by its kind ("NETWORN_MOBILE" when the kind is
     * unknown).
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NETWORN_NONE";
        }
        // Wi-Fi is checked first, so its subtype is never looked at; any other connection type
        // falls through to the subtype switch.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "NETWORN_WIFI";
        }
        // A few common subtypes, as examples: EDGE gives the 2G label, HSPA gives 3G, and LTE
        // gives 4G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "NETWORN_2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "NETWORN_3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "NETWORN_4G";
            default:
                // Subtypes not listed above, such as newer or unknown ones, get the generic mobile
                // label.
                return "NETWORN_MOBILE";
        }
    }

    /** A new video file path in the app's cache folder (used when the recorder's own folder fails). */
    public static String createVideoFilePath(Context context) {
        File dir = new File(context.getCacheDir(), "openaccount");
        // A failed mkdirs is only logged and the path is returned anyway, so the caller finds out
        // when the file cannot be written.
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.warn("CommonUtils", "failed to create " + dir);
        }
        // The name comes from the current time in milliseconds; two calls in the same millisecond
        // return the same path.
        return new File(dir, "VID_" + System.currentTimeMillis() + ".mp4").getPath();
    }

    /** Copies the stream into the file and closes the stream; false when that failed. */
    public static boolean copyStreamToFile(InputStream in, File file) {
        if (in == null || file == null) {
            return false;
        }
        OutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so the copy replaces its content.
            out = new FileOutputStream(file);
            // The stream is copied in 8 KiB chunks; each write takes only the n bytes just read.
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            Logger.error("CommonUtils", "copy to " + file + " failed: " + e);
            return false;
        } finally {
            // Closing errors are swallowed, so the result reflects only the copy itself.
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing to do
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // nothing to do
                }
            }
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. 5 dp at density 1.5 gives 7.5 +
        // 0.5 = 8.0, which casts to 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
