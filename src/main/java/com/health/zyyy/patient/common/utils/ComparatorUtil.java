/*
 * Sorts reminder times by turning each text into minutes since midnight and comparing those
 * numbers; any text that cannot be turned into minutes sorts after every valid time. It keeps no
 * state, so one instance can serve many sorts.
 */
package com.health.zyyy.patient.common.utils;

import java.util.Comparator;

/**
 * Orders reminder times "HH:mm" (or "H:mm") by time of day; unparsable texts sort last, among
 * themselves alphabetically.
 */
public class ComparatorUtil implements Comparator<String> {

    @Override
    public int compare(String first, String second) {
        int a = minutes(first);
        int b = minutes(second);
        // Valid times come before invalid ones; two invalid texts fall back to string order, where
        // String.valueOf turns null into "null".
        if (a < 0 || b < 0) {
            if (a >= 0) {
                return -1;
            }
            if (b >= 0) {
                return 1;
            }
            return String.valueOf(first).compareTo(String.valueOf(second));
        }
        // Numeric order fixes text order: "9:05" is 545 and "10:00" is 600, so 9:05 comes first
        // although "10:00" sorts first as a string.
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    private static int minutes(String time) {
        if (time == null) {
            return -1;
        }
        // Exactly one colon is needed. Values are not range-checked, so "25:70" gives 1570, while
        // a result below zero such as "-1:00" counts as unparsable.
        String[] parts = time.trim().split(":");
        if (parts.length != 2) {
            return -1;
        }
        try {
            return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
