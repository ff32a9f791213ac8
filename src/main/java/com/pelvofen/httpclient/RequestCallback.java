/*
 * Callbacks run in a fixed order for each request: onStart, then parseResponse, then onSuccess
 * only for an accepted and parsed answer, then onMessage and onRequestEnd every time.
 */
package com.pelvofen.httpclient;

import android.os.Message;

import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

/**
 * What a request tells its caller, all on the main thread: it starts, its answer is parsed and
 * handed on, a message says how it ended (what 200 when it succeeded, else the server's
 * return_code or -1, with the message text in obj), and it ends.
 */
public interface RequestCallback<V> {

    void onStart();

    /**
     * Parses the answer's return_params (ret_info is copied into it).
     */
    V parseResponse(JSONObject response) throws AppPaserException;

    /**
     * Skipped when parseResponse throws AppPaserException.
     */
    void onSuccess(V result);

    void onMessage(Message message);

    void onRequestEnd();
}
