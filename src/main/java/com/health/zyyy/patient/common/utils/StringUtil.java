/*
 * Holds a single static blank-text test that trims before measuring the length, so strings made
 * only of whitespace count as empty.
 */
package com.health.zyyy.patient.common.utils;

/**
 * String checks.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null, "" and text of only whitespace.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
