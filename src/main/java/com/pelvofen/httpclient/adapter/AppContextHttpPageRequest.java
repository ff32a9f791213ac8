/*
 * Adds nothing to AppHttpPageRequest; with a non-Activity context, a RequestToast set on it is
 * never called.
 */
package com.pelvofen.httpclient.adapter;

import android.content.Context;

import com.pelvofen.httpclient.RequestCallback;

/**
 * A paged request made without a screen (from a service or the application).
 */
public class AppContextHttpPageRequest<V> extends AppHttpPageRequest<V> {

    public AppContextHttpPageRequest(Context context, RequestCallback<V> callback) {
        super(context, callback);
    }
}
