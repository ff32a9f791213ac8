/*
 * Keeps the base URL and a map of named endpoints in static state shared by the whole process.
 * register replaces any earlier endpoint under the same key, getEndpoint returns null for unknown
 * keys, and ApiClient appends an endpoint's host to the base URL.
 */
package com.webank.api.request;

import java.util.HashMap;
import java.util.Map;

/**
 * API 配置文件
 */

public class ApiConfig {

    public static class Endpoint {

        public final String host;
        public final String path;

        Endpoint(String host, String path) {
            this.host = host;
            this.path = path;
        }
    }

    // 服务器地址
    private static String baseUrl;

    // 所有的节点
    private static Map<String, Endpoint> endpoints = new HashMap<>();

    public static void register(String key, String host, String path) {
        endpoints.put(key, new Endpoint(host, path));
    }

    public static Endpoint getEndpoint(String key) {
        return endpoints.get(key);
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        ApiConfig.baseUrl = baseUrl;
    }
}
