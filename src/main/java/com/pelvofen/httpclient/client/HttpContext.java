/*
 * AppHttpRequest casts the application context to this interface; UpdataManager checks for it
 * first and skips the request without it.
 */
package com.pelvofen.httpclient.client;

/**
 * Implemented by the application: the client that requests go through and the signed-in
 * session that they carry.
 */
public interface HttpContext {

    HttpClient getHttpClient();

    String getSession();
}
