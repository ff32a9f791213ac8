/*
 * Converts beans to and from UTF-8 JSON with one shared Gson, and pretty-prints JSON text,
 * returning any text it cannot parse unchanged.
 */
package com.welvilio.agent.android.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.nio.charset.Charset;

/**
 * JSON helpers of the upload protocol (Gson).
 */
public final class JsonUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Gson instances are thread-safe, so this one is shared by all callers.
     */
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static <T> T fromBytes(byte[] bytes, Class<T> type) {
        return fromJson(new String(bytes, UTF8), type);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static byte[] toBytes(Object bean) {
        return GSON.toJson(bean).getBytes(UTF8);
    }

    /**
     * Pretty-prints a JSON text; text that is not JSON is returned unchanged.
     */
    public static String format(String json) {
        try {
            // A new pretty-printing Gson is built per call; malformed text makes parseString throw
            // JsonSyntaxException, a RuntimeException, so the input comes back as is.
            return new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
        } catch (RuntimeException e) {
            return json;
        }
    }
}
