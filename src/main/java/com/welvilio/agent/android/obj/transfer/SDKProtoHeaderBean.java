/*
 * Fixes the six header values at construction; having no getters, it is read only by Gson, which
 * writes each under its field name inside the request's h object.
 */
package com.welvilio.agent.android.obj.transfer;

/**
 * Header of every request (h).
 */
public class SDKProtoHeaderBean {

    /** app key */
    private final String ak;
    /** device id */
    private final String di;
    /** agent version */
    private final String sv;
    /** Android version */
    private final String ov;
    /** device model */
    private final String dm;
    /** sent as a report (true) or a plain request */
    private final boolean rp;

    public SDKProtoHeaderBean(String ak, String di, String sv, String ov, String dm, boolean rp) {
        this.ak = ak;
        this.di = di;
        this.sv = sv;
        this.ov = ov;
        this.dm = dm;
        this.rp = rp;
    }
}
