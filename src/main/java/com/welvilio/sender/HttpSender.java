/*
 * Works through the queue from front to back. For each packet, the URL gives the host and port,
 * and the prepared header and body bytes are written over a plain socket. The answer is read by
 * hand: status line, headers, then a body bounded by Content-Length, chunked encoding or the end
 * of the connection, gunzipped when it is marked gzip. Only an IOException stops the loop; a
 * packet that gets a non-2xx answer is still removed.
 */
package com.welvilio.sender;

import com.welvilio.crash.UploadWorker;
import com.welvilio.logging.Logger;
import com.welvilio.logging.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.Locale;
import java.util.Queue;

/**
 * Sends the queued raw HTTP requests (one connection each) and returns the body of the last
 * successful answer, or null when none succeeded. Sent packets leave the queue; a failed one stays
 * there with the rest.
 */
final class HttpSender {

    private static final Logger log = LoggerFactory.getLogger();
    private static final int TIMEOUT_MS = 15000;

    byte[] send(Queue queue) {
        byte[] answer = null;
        RequestPacket packet;
        // peek before sending and poll only afterwards keeps a packet in the queue when exchange
        // throws.
        while ((packet = (RequestPacket) queue.peek()) != null) {
            try {
                byte[] body = exchange(packet);
                if (body != null) {
                    answer = body;
                }
            } catch (IOException e) {
                log.error("BRSDK-HttpSender", e);
                break;
            }
            queue.poll();
        }
        return answer;
    }

    private byte[] exchange(RequestPacket packet) throws IOException {
        URL url = new URL(packet.getServerUrl());
        // With no port in the URL, the scheme's default is used: 80 for http and 443 for https.
        int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(url.getHost(), port), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            OutputStream out = socket.getOutputStream();
            out.write(packet.getHeader());
            out.write(packet.getData());
            out.flush();
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String status = readLine(in);
            // A missing or unreadable status line gives code -1, which the range check below
            // rejects.
            int code = status == null ? -1 : parseCode(status);
            int length = -1;
            boolean chunked = false;
            boolean gzip = false;
            String line;
            while ((line = readLine(in)) != null && line.length() > 0) {
                String lower = line.toLowerCase(Locale.US);
                if (lower.startsWith("content-length:")) {
                    // "content-length:" has 15 characters, so substring(15) is the value;
                    // "Content-Length: 42" gives 42.
                    length = Integer.parseInt(lower.substring(15).trim());
                } else if (lower.startsWith("transfer-encoding:") && lower.contains("chunked")) {
                    chunked = true;
                } else if (lower.startsWith("content-encoding:") && lower.contains("gzip")) {
                    gzip = true;
                }
            }
            // The body is read before the status is checked, so a rejected answer is also read and
            // decompressed, then dropped.
            byte[] body = chunked ? readChunked(in) : readBody(in, length);
            if (gzip && body.length > 0) {
                body = UploadWorker.gzipDecompress(body);
            }
            if (code < 200 || code >= 300) {
                log.logError("Upload answered " + status);
                return null;
            }
            return body;
        } finally {
            socket.close();
        }
    }

    /**
     * For "HTTP/1.1 201 Created", parts[1] is "201". A part that is not a number gives -1 instead
     * of an exception.
     */
    private static int parseCode(String status) {
        String[] parts = status.split(" ");
        try {
            return parts.length > 1 ? Integer.parseInt(parts[1]) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Reads bytes up to '\n', drops every '\r', and decodes them as ISO-8859-1 so each byte maps
     * to one char. It returns null only at the end of the stream with nothing read, so the empty
     * line ("") is what ends the header loop.
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        return line.toString("ISO-8859-1");
    }

    private static byte[] readBody(InputStream in, int length) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int remaining = length;
        // A negative length means there is no Content-Length, so the body is read to the end of
        // the stream. Otherwise at most remaining bytes are read: with length 5000, the reads ask
        // for 4096 and then 904.
        while (length < 0 || remaining > 0) {
            int n = in.read(buf, 0, length < 0 ? buf.length : Math.min(buf.length, remaining));
            if (n == -1) {
                break;
            }
            body.write(buf, 0, n);
            remaining -= n;
        }
        return body.toByteArray();
    }

    private static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String sizeLine;
        while ((sizeLine = readLine(in)) != null) {
            int semi = sizeLine.indexOf(';');
            // Chunk sizes are hex with an optional ";extension", so "1a;x=1" gives 26. Size 0
            // marks the last chunk; trailers after it are not read.
            int size = Integer.parseInt((semi < 0 ? sizeLine : sizeLine.substring(0, semi)).trim(), 16);
            if (size == 0) {
                break;
            }
            body.write(readBody(in, size));
            // Consumes the CRLF that follows each chunk's data.
            readLine(in);
        }
        return body.toByteArray();
    }
}
