/*
 * Turns request JSON into one line of Base64 over its UTF-8 bytes; for example "{}" becomes
 * "e30=", and NO_WRAP keeps long payloads free of newlines.
 */
package com.welvilio.agent.android.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * First step of the upload encoding: the request JSON as Base64 of its UTF-8 bytes (no line
 * breaks). PayloadFormatter then makes the form body, DataSender gzips it.
 */
public final class PayloadEncoder {

    private PayloadEncoder() {
    }

    public static String encode(String json) {
        return Base64.encodeToString(json.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
