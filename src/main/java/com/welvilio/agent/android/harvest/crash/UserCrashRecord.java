/*
 * Holds a stored user-defined crash as key, gzip bytes and save time; all fields are final, and
 * the byte array is kept as given, not copied, so changes to it show through getData.
 */
package com.welvilio.agent.android.harvest.crash;

/**
 * A stored user-defined crash: its key (the bean's cg), gzip of the serialized
 * DefinedCrashLogBean, and the time it was saved.
 */
public final class UserCrashRecord {

    private final String key;
    private final byte[] data;
    private final long timestamp;

    public UserCrashRecord(String key, byte[] data, long timestamp) {
        this.key = key;
        this.data = data;
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public byte[] getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
