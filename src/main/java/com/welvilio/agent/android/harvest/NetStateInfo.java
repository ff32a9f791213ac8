/*
 * A single shared object that reports the type name of the active network, read fresh from
 * ConnectivityManager on each call.
 */
package com.welvilio.agent.android.harvest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welvilio.agent.android.util.ContextHolder;

/**
 * The network state stamped on each network result (nsi): WIFI, MOBILE, other type name, or NONE.
 */
public final class NetStateInfo {

    private static final NetStateInfo INSTANCE = new NetStateInfo();

    public static NetStateInfo getInstance() {
        return INSTANCE;
    }

    public String getNsi() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            // With no context held yet, the state is reported as NONE and no lookup is made.
            return "NONE";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected also counts as NONE.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // The platform's type name, such as WIFI or MOBILE.
        return info.getTypeName();
    }
}
