/*
 * Only the background flag has a setter; every other field is read-only from Java. Times come as a
 * seconds part and a microseconds part, so a start of 12 s and 500000 µs means 12.5 s.
 */
package com.welvilio.net.format;

/**
 * A DNS lookup reported by the native hooks (filled by the native library).
 */
public final class DnsEventData {

    private String hostname;
    private int tid;
    private long start_sec;
    private long start_usec;
    private long end_sec;
    private long end_usec;
    private int errCode;
    private int[] ip;
    private boolean background;

    /** The name looked up, as "name" or "name(CNAME:alias)". */
    public String getHostname() {
        return hostname;
    }

    public int getTid() {
        return tid;
    }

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

    public int getErrCode() {
        return errCode;
    }

    /** The addresses found (IPv4, low byte first). */
    public int[] getIp() {
        return ip;
    }

    public boolean isBackground() {
        return background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }
}
