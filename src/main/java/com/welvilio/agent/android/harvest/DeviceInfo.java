/*
 * Settles on one device id when the object is built and keeps it for the object's lifetime.
 */
package com.welvilio.agent.android.harvest;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * The device's id: ANDROID_ID, else an id made once and kept in SharedPreferences.
 */
public final class DeviceInfo {

    private final String deviceId;

    public DeviceInfo(Context context) {
        String id = null;
        try {
            // A RuntimeException from the settings lookup is swallowed and treated like a missing
            // id.
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (RuntimeException ignored) {
        }
        if (id == null || id.length() == 0) {
            SharedPreferences prefs = context.getSharedPreferences("WelvilioDevice", Context.MODE_PRIVATE);
            // The stored id is reused, so the fallback id stays the same from one launch to the
            // next.
            id = prefs.getString("deviceId", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                // commit writes synchronously, so the new id is saved before the constructor
                // returns.
                prefs.edit().putString("deviceId", id).commit();
            }
        }
        deviceId = id;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
