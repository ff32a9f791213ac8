/*
 * Variant of RequestBuilder whose createRequest makes an AppHttpFileRequest. The file goes out
 * with the same api and params, and the answer is delivered the same way.
 */
package com.health.zyyy.patient.common.ui;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.io.File;

/**
 * Builds and sends a request that uploads a file with its parameters.
 */
public class RequestFileBuilder extends RequestBuilder<RequestFileBuilder> {

    private File file;

    public RequestFileBuilder(Activity activity, Object target) {
        super(activity, target);
    }

    public RequestFileBuilder setFile(File file) {
        this.file = file;
        return this;
    }

    @Override
    protected AppHttpRequest<Object> createRequest() {
        // Built when request() runs, so setFile must be called before that. With a null file, only
        // the parameters are sent.
        AppHttpFileRequest<Object> request = new AppHttpFileRequest<>(activity, new Callback());
        if (file != null) {
            request.addFile(file);
        }
        return request;
    }
}
