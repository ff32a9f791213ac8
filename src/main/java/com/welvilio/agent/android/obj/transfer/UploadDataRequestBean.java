/*
 * Wraps the entries in the d array; setD keeps the caller's array, so later edits to it show up in
 * the sent request.
 */
package com.welvilio.agent.android.obj.transfer;

/**
 * The upload part of a request: {d: [UploadDataBean...]}.
 */
public class UploadDataRequestBean {

    private UploadDataBean[] d;

    public UploadDataBean[] getD() {
        return d;
    }

    public void setD(UploadDataBean[] d) {
        this.d = d;
    }
}
