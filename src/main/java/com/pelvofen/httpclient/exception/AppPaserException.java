/*
 * Thrown by RequestCallback.parseResponse; AppHttpRequest reports it as a parse failure with
 * ERROR.
 */
package com.pelvofen.httpclient.exception;

/**
 * An answer that could not be parsed.
 */
public class AppPaserException extends Exception {

    public AppPaserException(String message, Throwable cause) {
        super(message, cause);
    }
}
