/*
 * Holds one crash or ANR for the crash store. The Throwable and ANR constructors turn their input
 * into text and pass it to the private constructor, which draws a random UUID, uses its text as
 * the key and leaves data null. The stored-record constructor instead keeps the given key and
 * bytes and has an empty detail.
 */
package com.welvilio.agent.android.harvest.crash;

import android.util.Log;

import com.welvilio.agent.android.obj.data.ANRLogBean;

import java.util.UUID;

/**
 * One crash or ANR: a new one (from a Throwable or an ANR) gets a fresh UUID; one loaded from the
 * CrashStore keeps its key and stored data. The key is the UUID's text in both cases.
 */
public final class CrashRecord {

    private final UUID uuid;
    private final String key;
    private final String crashDetail;
    private final byte[] data;
    private final long timestamp;
    private final long uptime;

    public CrashRecord(Throwable throwable, long timestamp, long uptime) {
        this(Log.getStackTraceString(throwable), timestamp, uptime);
    }

    public CrashRecord(ANRLogBean anr, long timestamp, long uptime) {
        // The detail is "ANR: ", the ANR message, a newline, then the blocking frames held in cb.
        this("ANR: " + anr.getAm() + "\n" + anr.getCb(), timestamp, uptime);
    }

    private CrashRecord(String detail, long timestamp, long uptime) {
        this.uuid = UUID.randomUUID();
        this.key = uuid.toString();
        this.crashDetail = detail;
        this.data = null;
        this.timestamp = timestamp;
        this.uptime = uptime;
    }

    /** A stored record: data is the gzip of the serialized CrashLogBean. */
    public CrashRecord(String key, byte[] data, long timestamp) {
        UUID parsed;
        try {
            // A key that is not UUID text, such as "abc", makes fromString throw;
            // nameUUIDFromBytes then derives a UUID from the key's bytes, the same one every time,
            // while key itself stays "abc".
            parsed = UUID.fromString(key);
        } catch (IllegalArgumentException e) {
            parsed = UUID.nameUUIDFromBytes(key.getBytes());
        }
        this.uuid = parsed;
        this.key = key;
        this.crashDetail = "";
        this.data = data;
        this.timestamp = timestamp;
        this.uptime = 0L;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getKey() {
        return key;
    }

    /** Stack trace (or ANR text) of a new record; empty for a stored one. */
    public String getCrashDetail() {
        return crashDetail;
    }

    public byte[] getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
