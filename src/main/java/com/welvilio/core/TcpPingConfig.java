/*
 * Reads and writes the ping settings in one private preferences file reached through
 * ContextHolder. Every method does nothing, or returns null, while no context has been set. An
 * address list may be stored either as a string set or as one string, and getSetValues falls back
 * to the string form when the stored type differs.
 */
package com.welvilio.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvilio.agent.android.util.ContextHolder;

import java.util.Set;

/**
 * Values kept in SharedPreferences "TcpPingConfig": exitTime (ms) and tcpingUrl (the addresses
 * to ping, as a string set or as one comma-separated string).
 */
public final class TcpPingConfig {

    private static final String PREFS = "TcpPingConfig";

    private TcpPingConfig() {
    }

    private static SharedPreferences prefs() {
        Context context = ContextHolder.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void save(String key, long value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // commit() writes synchronously, so the value is on disk when save returns.
            prefs.edit().putLong(key, value).commit();
        }
    }

    /** The string set under key; null when there is none. */
    public static String[] getSetValues(String key) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return null;
        }
        try {
            Set<String> values = prefs.getStringSet(key, null);
            return values == null ? null : values.toArray(new String[values.size()]);
        } catch (ClassCastException e) {
            // getStringSet throws ClassCastException when the key holds a plain string, and that
            // is how the comma-separated form is reached.
            return getSplitValues(key);
        }
    }

    /** The comma-separated string under key, split; null when there is none. */
    public static String[] getSplitValues(String key) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return null;
        }
        try {
            String value = prefs.getString(key, null);
            // An empty string counts as no value. split does not trim, so "a, b" gives "a" and "
            // b".
            return (value == null || value.length() == 0) ? null : value.split(",");
        } catch (ClassCastException e) {
            return null;
        }
    }
}
