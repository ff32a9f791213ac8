/*
 * Lenient converters that never throw on bad input: null or unparsable numbers become 0, and null
 * strings stay null.
 */
package com.pelvofen.json.internal;

/**
 * Conversions of JSON values for the generated {@code $$JsonBuilder} files, which call them by
 * their readable names and by the short names f, e, d and c.
 */
public final class Utils {

    private Utils() {
    }

    public static String asString(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    public static long asLong(Object value) {
        if (value instanceof Number) {
            // Numbers truncate toward zero, so 3.9 gives 3.
            return ((Number) value).longValue();
        }
        try {
            // Text is parsed as a double first, so " 12.7 " gives 12 and "abc" gives 0.
            return value == null ? 0L : (long) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static int asInt(Object value) {
        // Narrowed from long, so values outside the int range wrap: 4294967297 gives 1.
        return (int) asLong(value);
    }

    public static float asFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            // Unlike asLong, text is parsed directly as a float, so "1.5" gives 1.5.
            return value == null ? 0f : Float.parseFloat(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static String f(Object value) {
        return asString(value);
    }

    public static long e(Object value) {
        return asLong(value);
    }

    public static int d(Object value) {
        return asInt(value);
    }

    public static float c(Object value) {
        return asFloat(value);
    }
}
