/*
 * Has only rc, with no accessors, so Gson fills it when parsing the server's answer.
 */
package com.welvilio.agent.android.obj.transfer;

/**
 * The server's answer to a request; rc is its response code (see UploadWorker.reportResponseCode).
 */
public class SDKResponseBean {

    private int rc;
}
