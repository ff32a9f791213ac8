/*
 * An immutable holder. TcpSender writes appModelId and appKey as UTF-8 fields, in that order,
 * ahead of the data.
 */
package com.welvilio.sender;

/**
 * One gzip batch queued for the TCP sender, with the keys it is sent under.
 */
final class DataPacket {

    private final String appModelId;
    private final String appKey;
    /**
     * The array is stored as passed, so later changes by the caller show up in what is sent.
     */
    private final byte[] data;

    DataPacket(String appModelId, String appKey, byte[] data) {
        this.appModelId = appModelId;
        this.appKey = appKey;
        this.data = data;
    }

    String getAppModelId() {
        return appModelId;
    }

    String getAppKey() {
        return appKey;
    }

    byte[] getData() {
        return data;
    }
}
