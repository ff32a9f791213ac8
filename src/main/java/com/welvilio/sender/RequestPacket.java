/*
 * Holds what HttpSender needs to send one request unchanged: the URL to connect to, and the header
 * and body bytes, which are written back to back.
 */
package com.welvilio.sender;

/**
 * One raw HTTP/1.1 upload request: its header block and its gzip body.
 */
final class RequestPacket {

    private final String serverUrl;
    private final String appModelId;
    private final String brKey;
    private final int contentLength;
    /**
     * Must already end with the blank line, because HttpSender writes the body directly after it.
     */
    private final byte[] header;
    private final byte[] data;

    RequestPacket(String serverUrl, String appModelId, String brKey, int contentLength, byte[] header, byte[] data) {
        this.serverUrl = serverUrl;
        this.appModelId = appModelId;
        this.brKey = brKey;
        this.contentLength = contentLength;
        this.header = header;
        this.data = data;
    }

    String getServerUrl() {
        return serverUrl;
    }

    byte[] getHeader() {
        return header;
    }

    byte[] getData() {
        return data;
    }
}
