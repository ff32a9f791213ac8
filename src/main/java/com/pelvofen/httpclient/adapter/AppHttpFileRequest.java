/*
 * Collects files that HttpClient sends through getFiles as a multipart form beside the JSON.
 */
package com.pelvofen.httpclient.adapter;

import android.content.Context;

import com.pelvofen.httpclient.RequestCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A request that uploads files with its parameters (a multipart form).
 */
public class AppHttpFileRequest<V> extends AppHttpRequest<V> {

    private final List<File> files = new ArrayList<>();

    public AppHttpFileRequest(Context context, RequestCallback<V> callback) {
        super(context, callback);
    }

    public void addFile(File file) {
        files.add(file);
    }

    public void clearFiles() {
        files.clear();
    }

    @Override
    protected List<File> getFiles() {
        // A copy taken when request() starts, so files added or cleared afterwards do not change
        // the upload in progress.
        return new ArrayList<>(files);
    }
}
