/*
 * One record for each native socket event. It holds a time span as seconds plus microseconds, the
 * thread, process and socket ids, both endpoints and an error code. Java code reads it; only the
 * background flag can be changed afterwards.
 */
package com.welvilio.net.format;

/**
 * A socket event reported by the native hooks (connect, send, receive, close, TLS; filled by the
 * native library). Addresses are IPv4, low byte first.
 */
public final class SocketEventData {

    /**
     * End minus start gives the duration: a start of 3 s and 900000 µs with an end of 4 s and
     * 100000 µs is 0.2 s.
     */
    private long start_sec;
    private long start_usec;
    private long end_sec;
    private long end_usec;
    private int tid;
    private int s;
    private int pid;
    private int type;
    private int localIP;
    private int localPort;
    private int remoteIP;
    private int remotePort;
    private int errCode;
    private byte[] content;
    private boolean background;

    public long getStart_sec() {
        return start_sec;
    }

    public long getStart_usec() {
        return start_usec;
    }

    public long getEnd_sec() {
        return end_sec;
    }

    public long getEnd_usec() {
        return end_usec;
    }

    public int getTid() {
        return tid;
    }

    /** The socket id. */
    public int getS() {
        return s;
    }

    public int getPid() {
        return pid;
    }

    public int getType() {
        return type;
    }

    public int getLocalIP() {
        return localIP;
    }

    public int getLocalPort() {
        return localPort;
    }

    public int getRemoteIP() {
        return remoteIP;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public int getErrCode() {
        return errCode;
    }

    /** The bytes sent or received, or null. */
    public byte[] getContent() {
        return content;
    }

    public boolean isBackground() {
        return background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }
}
