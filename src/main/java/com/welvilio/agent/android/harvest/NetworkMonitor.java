/*
 * A single shared object that answers whether the active network is connected.
 */
package com.welvilio.agent.android.harvest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welvilio.agent.android.util.ContextHolder;

/**
 * Whether the device has a network connection.
 */
public final class NetworkMonitor {

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public boolean isNetworkAvailable() {
        Context context = ContextHolder.getContext();
        // No context held yet means false.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Checked on every call with nothing cached, so the answer follows changes in
        // connectivity.
        return info != null && info.isConnected();
    }
}
