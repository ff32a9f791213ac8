/*
 * Switches and codes shared by the HTTP client. DEBUG and isTestServer are not final, so they can
 * be changed at runtime, and HttpClient reads DEBUG on every post.
 */
package com.pelvofen.httpclient.client;

public final class HttpConstants {

    /** Logs requests and answers. */
    public static boolean DEBUG = false;

    /** Talks to the test server (test_url of res/raw/http_config) instead of the production one. */
    public static boolean isTestServer = false;

    /** return_code of an accepted request, and Message.what of a request that succeeded. */
    public static final int SUCCESS = 200;

    /** Message.what of a request that did not reach the server or could not be parsed. */
    public static final int ERROR = -1;

    private HttpConstants() {
    }
}
