/*
 * Shared request settings that AppHttpRequest.build and UpdataManager's version check read on each
 * call, so a change applies to the next request.
 */
package com.pelvofen.httpclient.client;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Where requests go and what every request carries besides its own parameters.
 */
public class HttpConfig {

    /** Set when the server address should be read again. */
    public boolean urlChanged;

    private String baseUrl;
    private String clientMobile;
    /**
     * Returned live and kept in insertion order; callers add to it directly, and each body copies
     * the entries in that order.
     */
    private final Map<String, String> commonParams = new LinkedHashMap<>();

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getClientMobile() {
        return clientMobile;
    }

    public void setClientMobile(String clientMobile) {
        this.clientMobile = clientMobile;
    }

    public Map<String, String> getCommonParams() {
        return commonParams;
    }
}
