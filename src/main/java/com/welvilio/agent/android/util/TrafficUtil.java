/*
 * Reports one uid's received and sent bytes as "rx@tx", for example "1200@340", taking the
 * /proc/uid_stat counters first and TrafficStats when those cannot be read.
 */
package com.welvilio.agent.android.util;

import android.net.TrafficStats;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Byte counters of one uid as "rx@tx".
 */
public final class TrafficUtil {

    private TrafficUtil() {
    }

    /**
     * The kernel's per-uid counters (/proc/uid_stat), or TrafficStats when they cannot be read.
     */
    public static String getTotalBytes(int uid) {
        String manual = getTotalBytesManual(uid);
        if (!"-1@-1".equals(manual)) {
            return manual;
        }
        return TrafficStats.getUidRxBytes(uid) + "@" + TrafficStats.getUidTxBytes(uid);
    }

    /**
     * Reads /proc/uid_stat/UID/tcp_rcv and tcp_snd; "-1@-1" when they are not there.
     */
    public static String getTotalBytesManual(int uid) {
        long rx = readLong("/proc/uid_stat/" + uid + "/tcp_rcv");
        long tx = readLong("/proc/uid_stat/" + uid + "/tcp_snd");
        // If either file fails, both values are dropped, so rx and tx never come from different
        // sources.
        if (rx < 0 || tx < 0) {
            return "-1@-1";
        }
        return rx + "@" + tx;
    }

    private static long readLong(String path) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            String line = reader.readLine();
            // A missing file throws FileNotFoundException, an IOException; an empty file or
            // non-numeric text also gives -1, and trim drops surrounding spaces.
            return line == null ? -1L : Long.parseLong(line.trim());
        } catch (IOException | NumberFormatException e) {
            return -1L;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
