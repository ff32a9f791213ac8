/*
 * Wraps encoded text as the form field data=...; URL encoding escapes Base64's +, / and =, so
 * "e30=" becomes "data=e30%3D".
 */
package com.welvilio.agent.android.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Second step of the upload encoding: the encoded payload as the form body
 * (application/x-www-form-urlencoded, the Content-Type of the upload request).
 */
public final class PayloadFormatter {

    public static final String FIELD = "data";

    private PayloadFormatter() {
    }

    public static String format(String encoded) {
        try {
            return FIELD + "=" + URLEncoder.encode(encoded, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
