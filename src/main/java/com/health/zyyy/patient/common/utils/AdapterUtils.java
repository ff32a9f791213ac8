/*
 * Static helpers used around downloads: an MD5 hex digest of a string, a buffered stream copy that
 * counts bytes, and a close that swallows null and failures, which BitmapUtils calls from a
 * finally block.
 */
package com.health.zyyy.patient.common.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stream and hashing helpers for downloads.
 */
public final class AdapterUtils {

    private AdapterUtils() {
    }

    /**
     * Lower-case hex MD5 of text's UTF-8 bytes, e.g. for a file name derived from a URL.
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Writes the high nibble, then the low one; & 0xF masks off sign extension, so
                // byte 0xA5 (-91) gives "a" then "5", and each byte yields exactly two digits, 32
                // in all.
                builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5 and UTF-8, so these checked exceptions are
            // turned into unchecked ones instead of burdening callers.
            throw new IllegalStateException(e);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Copies everything from in to out (neither is closed) and returns the number of bytes.
     */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        // read returns -1 only at end of stream, so the loop drains the input; each pass writes
        // only the count just read, not the whole buffer.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            total += read;
        }
        // Flushes so data buffered in out reaches its target before the count is returned; the
        // total is a long, so inputs past 2 GB still count right.
        out.flush();
        return total;
    }

    /**
     * Closes closeable, ignoring null and any IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
