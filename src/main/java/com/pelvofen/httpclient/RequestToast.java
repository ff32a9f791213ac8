/*
 * Called only when the request's context is an Activity; onMessage still follows.
 */
package com.pelvofen.httpclient;

import android.app.Activity;

/**
 * Told when the server refuses a request: tip is the answer's return_code, params its message.
 */
public interface RequestToast {
    void onToast(Activity activity, int tip, String... params);
}
