/*
 * Fixes the four state values at construction; with no getters, only Gson's reflection reads them.
 * ut is in ms, so 90 seconds of process life is 90000.
 */
package com.welvilio.agent.android.obj.data;

/**
 * The app's state at the time of an upload.
 */
public class AppStateBean {

    /** in foreground */
    private final boolean fg;
    /** free memory of the device (bytes) */
    private final long fm;
    /** ms since the process started */
    private final long ut;
    /** taken for a crash */
    private final boolean cr;

    public AppStateBean(boolean fg, long fm, long ut, boolean cr) {
        this.fg = fg;
        this.fm = fm;
        this.ut = ut;
        this.cr = cr;
    }
}
