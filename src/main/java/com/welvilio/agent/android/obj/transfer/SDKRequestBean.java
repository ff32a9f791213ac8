/*
 * Gathers one request's parts; a config request sets h and cr, a data request h and udr, and Gson
 * omits whichever part is still null.
 */
package com.welvilio.agent.android.obj.transfer;

/**
 * A request to the server: {h, cr} for config, {h, udr} for data.
 */
public class SDKRequestBean {

    private SDKProtoHeaderBean h;
    private ConfigRequestBean cr;
    private UploadDataRequestBean udr;

    public void setH(SDKProtoHeaderBean h) {
        this.h = h;
    }

    public void setCr(ConfigRequestBean cr) {
        this.cr = cr;
    }

    public void setUdr(UploadDataRequestBean udr) {
        this.udr = udr;
    }
}
