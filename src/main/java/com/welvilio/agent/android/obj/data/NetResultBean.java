/*
 * Holds one network request's measurements for the upload: socket and address numbers, start and
 * end times, per-phase timings, URL and header text, data sizes, error codes, DNS details and
 * state flags. Each field is a plain getter/setter pair with no checks or conversions, so callers
 * decide units and formats. Gson writes the private fields under their names, so renaming one
 * changes the key the server receives; unset numbers go out as 0, unset flags as false, and unset
 * strings, being null, are left out under Gson's default settings.
 */
package com.welvilio.agent.android.obj.data;

/**
 * One network result of the upload (short field names are the protocol's JSON keys).
 */
public class NetResultBean {

    /** socket id */
    private int si;
    /** start time (µs) */
    private long st;
    /** end time (µs) */
    private long et;
    /** target IP */
    private long ti;
    /** target port */
    private int tp;
    /** local IP */
    private int li;
    /** local port */
    private int lp;
    /** request URL */
    private String ru;
    /** request header */
    private String rh;
    /** response header */
    private String rhe;
    /** error id */
    private int ei;
    /** sub error (raw code) */
    private int se;
    /** DNS time */
    private int dt;
    /** DNS server / device IP */
    private long dsi;
    /** DNS name (CNAME) looked up */
    private String lc;
    /** URL is whole (absolute) */
    private boolean iw;
    /** network state */
    private String nsi;
    /** monitor info */
    private String mi;
    /** key values */
    private String kv;
    /** request data size */
    private int rd;
    /** response data size */
    private int rds;
    /** SSL time */
    private int sti;
    /** connect time */
    private int ct;
    /** in background */
    private boolean ib;
    /** request time */
    private int rt;
    /** response time */
    private int rti;
    /** download time */
    private int dti;
    /** br-req-key header */
    private String rg;
    /** br-resp-key header */
    private String rgu;

    /**
     * The socket id is an int copied as given; nothing here checks that it is unique across
     * results.
     */
    public int getSi() {
        return si;
    }

    public void setSi(int si) {
        this.si = si;
    }

    /**
     * st and et share the µs unit, so a request from 1,000,000 to 1,250,000 lasted 250,000 µs,
     * that is 250 ms.
     */
    public long getSt() {
        return st;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public long getEt() {
        return et;
    }

    public void setEt(long et) {
        this.et = et;
    }

    /**
     * ti and dsi are long but li is int, so a local address value above 2,147,483,647 cannot be
     * stored.
     */
    public long getTi() {
        return ti;
    }

    public void setTi(long ti) {
        this.ti = ti;
    }

    public int getTp() {
        return tp;
    }

    public void setTp(int tp) {
        this.tp = tp;
    }

    public int getLi() {
        return li;
    }

    public void setLi(int li) {
        this.li = li;
    }

    public int getLp() {
        return lp;
    }

    public void setLp(int lp) {
        this.lp = lp;
    }

    public String getRu() {
        return ru;
    }

    public void setRu(String ru) {
        this.ru = ru;
    }

    public String getRh() {
        return rh;
    }

    public void setRh(String rh) {
        this.rh = rh;
    }

    public String getRhe() {
        return rhe;
    }

    public void setRhe(String rhe) {
        this.rhe = rhe;
    }

    public int getEi() {
        return ei;
    }

    public void setEi(int ei) {
        this.ei = ei;
    }

    public int getSe() {
        return se;
    }

    /**
     * The sub error is stored as the raw code it is given, with no mapping to or from ei.
     */
    public void setSe(int se) {
        this.se = se;
    }

    public int getDt() {
        return dt;
    }

    public void setDt(int dt) {
        this.dt = dt;
    }

    public long getDsi() {
        return dsi;
    }

    public void setDsi(long dsi) {
        this.dsi = dsi;
    }

    public String getLc() {
        return lc;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    /**
     * Named isIw because iw is boolean; Gson ignores accessors and uses the field name iw as the
     * key.
     */
    public boolean isIw() {
        return iw;
    }

    public void setIw(boolean iw) {
        this.iw = iw;
    }

    public String getNsi() {
        return nsi;
    }

    public void setNsi(String nsi) {
        this.nsi = nsi;
    }

    public String getMi() {
        return mi;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    /**
     * kv and mi are single strings, so any structure inside them is whatever encoding the caller
     * chose.
     */
    public String getKv() {
        return kv;
    }

    public void setKv(String kv) {
        this.kv = kv;
    }

    public int getRd() {
        return rd;
    }

    /**
     * rd and rds are int, so a size above 2,147,483,647 cannot be held here.
     */
    public void setRd(int rd) {
        this.rd = rd;
    }

    public int getRds() {
        return rds;
    }

    public void setRds(int rds) {
        this.rds = rds;
    }

    public int getSti() {
        return sti;
    }

    public void setSti(int sti) {
        this.sti = sti;
    }

    public int getCt() {
        return ct;
    }

    public void setCt(int ct) {
        this.ct = ct;
    }

    public boolean isIb() {
        return ib;
    }

    public void setIb(boolean ib) {
        this.ib = ib;
    }

    public int getRt() {
        return rt;
    }

    public void setRt(int rt) {
        this.rt = rt;
    }

    public int getRti() {
        return rti;
    }

    public void setRti(int rti) {
        this.rti = rti;
    }

    public int getDti() {
        return dti;
    }

    public void setDti(int dti) {
        this.dti = dti;
    }

    public String getRg() {
        return rg;
    }

    public void setRg(String rg) {
        this.rg = rg;
    }

    public String getRgu() {
        return rgu;
    }

    public void setRgu(String rgu) {
        this.rgu = rgu;
    }
}
