/*
 * Carries one ANR's texts for upload; Gson writes the fields under their short names, which is why
 * aty and ap, having setters only, are still sent. CrashRecord builds its detail text from am and
 * cb, and every field is null until set.
 */
package com.welvilio.agent.android.obj.data;

/**
 * An ANR as uploaded.
 */
public class ANRLogBean {

    /** ANR message */
    private String am;
    /** thread stacks */
    private String at;
    /** ANR type */
    private String aty;
    /** blocking frames of the main thread */
    private String cb;
    /** process */
    private String ap;
    /** trace file text */
    private String atr;

    public String getAm() {
        return am;
    }

    public void setAm(String am) {
        this.am = am;
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public void setAty(String aty) {
        this.aty = aty;
    }

    public String getCb() {
        return cb;
    }

    public void setCb(String cb) {
        this.cb = cb;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public String getAtr() {
        return atr;
    }

    public void setAtr(String atr) {
        this.atr = atr;
    }
}
