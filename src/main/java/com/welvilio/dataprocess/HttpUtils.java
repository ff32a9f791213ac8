/*
 * Pulls single facts out of an HTTP header block whose lines end in CRLF: one named header's
 * value, the status code, and whether a host string is a literal address rather than a name.
 */
package com.welvilio.dataprocess;

import java.util.regex.Pattern;

/**
 * Small readers of captured HTTP headers.
 */
final class HttpUtils {

    private static final Pattern IPV4 = Pattern.compile("^(\\d{1,3})(\\.\\d{1,3}){3}$");

    private HttpUtils() {
    }

    /** The value of the first header line named name (case-insensitive), or null. */
    static String getHeaderValue(String name, String header) {
        if (header == null) {
            return null;
        }
        for (String line : header.split("\r\n")) {
            int colon = line.indexOf(':');
            // colon > 0 skips lines with no name, such as the blank line. For "Content-Type:
            // text/html" and the name "content-type", the result is "text/html".
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    /** The code of a status line such as "HTTP/1.1 200 OK"; NumberFormatException when none. */
    static int parseStatusCode(String header) {
        String line = header;
        int end = header.indexOf("\r\n");
        if (end >= 0) {
            line = header.substring(0, end);
        }
        // For "HTTP/1.1 404 Not Found", parts[1] is "404". A request line such as "GET / HTTP/1.1"
        // gives "/", which parseInt rejects.
        String[] parts = line.trim().split(" ");
        if (parts.length < 2) {
            throw new NumberFormatException("no status code in: " + line);
        }
        return Integer.parseInt(parts[1].trim());
    }

    /** True for an IPv4 literal or an IPv6 literal (contains ':'). */
    static boolean isIpAddress(String host) {
        return host != null && (IPV4.matcher(host).matches() || host.indexOf(':') >= 0);
    }
}
