/*
 * Bundles one upload entry: session id and time, an optional crash and app state, and arrays of
 * network results, custom logs and user-defined crashes. Setters store the array references passed
 * in, not copies, so changing an array before serialization changes what is sent; unset parts stay
 * null and Gson leaves them out.
 */
package com.welvilio.agent.android.obj.transfer;

import com.welvilio.agent.android.obj.data.AppStateBean;
import com.welvilio.agent.android.obj.data.CrashLogBean;
import com.welvilio.agent.android.obj.data.DefinedCrashLogBean;
import com.welvilio.agent.android.obj.data.DefinedLogBean;
import com.welvilio.agent.android.obj.data.NetResultBean;

/**
 * One upload entry: {si, mt, ci, ar, nr[], dl[], dci[]}.
 */
public class UploadDataBean {

    /** session id */
    private String si;
    /** monitor time (ms) */
    private long mt;
    /** crash */
    private CrashLogBean ci;
    /** app state */
    private AppStateBean ar;
    /** network results */
    private NetResultBean[] nr;
    /** custom logs */
    private DefinedLogBean[] dl;
    /** user-defined crashes */
    private DefinedCrashLogBean[] dci;

    public String getSi() {
        return si;
    }

    public void setSi(String si) {
        this.si = si;
    }

    public long getMt() {
        return mt;
    }

    public void setMt(long mt) {
        this.mt = mt;
    }

    public void setCi(CrashLogBean ci) {
        this.ci = ci;
    }

    public void setAr(AppStateBean ar) {
        this.ar = ar;
    }

    public void setNr(NetResultBean[] nr) {
        this.nr = nr;
    }

    public void setDl(DefinedLogBean[] dl) {
        this.dl = dl;
    }

    public void setDci(DefinedCrashLogBean[] dci) {
        this.dci = dci;
    }
}
