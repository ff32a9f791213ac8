/*
 * Parses text to an int without throwing; null, non-numeric and out-of-range input all come back
 * as 0.
 */
package com.pelvofen.utils;

/**
 * Number parsing that never throws.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * The integer in text (surrounding spaces ignored), or 0 when text is null or not an integer.
     */
    public static int toInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            // Only outer whitespace is trimmed, so " 42 " gives 42 while "4 2" gives 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
