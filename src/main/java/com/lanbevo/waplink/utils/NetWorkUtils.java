/*
 * Sorts the device's active connection into the NETWORK_* constants. Both public methods go
 * through getActiveNetworkInfo, which returns null when the connectivity service or an active
 * network is missing. Both treat a network that exists but is not connected as absent. Mobile
 * connections are graded by their telephony subtype.
 */
package com.lanbevo.waplink.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态工具
 */
public final class NetWorkUtils {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;

    private NetWorkUtils() {
    }

    /**
     * 当前网络类型：0 无网络，1 WiFi（含有线网络），2 2G，3 3G，4 4G
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that is still connecting counts as no network.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            // A wired connection is reported as NETWORK_WIFI, so callers cannot tell it apart from
            // WiFi here.
            case ConnectivityManager.TYPE_ETHERNET:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                // Only the five listed subtypes give 2G, and only LTE gives 4G. Every other mobile
                // subtype, including unknown ones, falls through to 3G.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NETWORK_2G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NETWORK_4G;
                    default:
                        return NETWORK_3G;
                }
            // Any other connection type is reported as no network, even when it is connected.
            default:
                return NETWORK_NONE;
        }
    }

    /**
     * 是否连着 WiFi
     */
    public static boolean isWifiAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Unlike getNetworkType, this returns false for ethernet.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
