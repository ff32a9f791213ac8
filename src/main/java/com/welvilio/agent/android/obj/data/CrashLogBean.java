/*
 * Filled by CrashLogCollector and turned into stored JSON bytes by SerializeUtil; st is the only
 * field with a getter, and tid stays 0 and the strings null until their setters run.
 */
package com.welvilio.agent.android.obj.data;

/**
 * A crash as stored and uploaded: time, crashed thread and the stacks of all threads.
 */
public class CrashLogBean {

    /** crash time (ms) */
    private long st;
    /** crashed thread name */
    private String tn;
    /** crashed thread id */
    private long tid;
    /** stacks of all threads */
    private String ts;

    public long getSt() {
        return st;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
}
