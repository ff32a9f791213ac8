/*
 * Callers feed the successive chunks of one direction of a connection to parse() and read state
 * and buffer.bytes afterwards; reset() must be called before the parser is reused for the next
 * message. The first bytes are tested against the known request methods or "HTTP/". The header's
 * end is found by a match for CRLF CRLF whose progress carries over between chunks.
 */
package com.welvilio.http;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Reads an HTTP request or response header from captured data, chunk by chunk, up to the empty
 * line that ends it. buffer.bytes holds the header read so far; getDataSize() counts all bytes
 * passed in since the last reset.
 */
public final class HttpDataParser {

    private static final String[] REQUEST_STARTS = { "GET ", "POST ", "PUT ", "DELETE ", "HEAD ",
            "OPTIONS ", "PATCH ", "CONNECT ", "TRACE " };
    private static final String RESPONSE_START = "HTTP/";

    public static final class Buffer {
        public byte[] bytes = new byte[0];
    }

    public ParseState state = ParseState.HEADER_INCOMPLETE_WAITH;
    public final Buffer buffer = new Buffer();

    private final int limit;
    /**
     * Capped at limit bytes. Once it is full, later bytes are still counted in dataSize and still
     * scanned for the header end, but they are not stored.
     */
    private ByteArrayOutputStream header = new ByteArrayOutputStream();
    private int dataSize;
    /** How many bytes of "\r\n\r\n" have been matched. */
    private int endMatched;

    /**
     * @param limit most header bytes kept (0: no limit)
     */
    public HttpDataParser(int limit) {
        this.limit = limit;
    }

    /**
     * Reads data from offset on. Returns the offset just past the header end when the header
     * completes in this chunk (state COMPLETE), or -1 when the chunk is used up (or is not HTTP).
     */
    public int parse(byte[] data, int offset, boolean request) {
        // After COMPLETE or NOT_HTTP the parser ignores all input until reset().
        if (data == null || offset < 0 || offset >= data.length || state == ParseState.NOT_HTTP
                || state == ParseState.COMPLETE) {
            return -1;
        }
        for (int i = offset; i < data.length; i++) {
            byte b = data[i];
            dataSize++;
            if (limit <= 0 || header.size() < limit) {
                header.write(b);
            }
            // The start is rechecked for each of the first 8 stored bytes. That covers the longest
            // prefixes, "OPTIONS " and "CONNECT ", which have 8 characters each.
            if (state == ParseState.HEADER_INCOMPLETE_WAITH || header.size() <= 8) {
                ParseState start = checkStart(request);
                if (start == ParseState.NOT_HTTP) {
                    state = ParseState.NOT_HTTP;
                    // The rest of the chunk is counted without being read, so getDataSize() still
                    // reports the whole chunk.
                    dataSize += data.length - i - 1;
                    buffer.bytes = header.toByteArray();
                    return -1;
                }
                state = ParseState.HEADER_INCOMPLETE_0;
            }
            // endMatched counts the matched bytes of "\r\n\r\n": an even count expects '\r' and an
            // odd one '\n'. On a mismatch, a '\r' restarts the count at 1. So "\r\r\n\r\n" goes 1,
            // 1, 2, 3, 4 and still completes.
            if (b == (endMatched % 2 == 0 ? '\r' : '\n')) {
                endMatched++;
            } else {
                endMatched = b == '\r' ? 1 : 0;
            }
            if (endMatched == 4) {
                state = ParseState.COMPLETE;
                buffer.bytes = header.toByteArray();
                // The returned offset lets the caller parse a body, or a following message, from
                // the same chunk.
                return i + 1;
            }
        }
        buffer.bytes = header.toByteArray();
        return -1;
    }

    /** NOT_HTTP when the bytes so far cannot begin a request (or response) line. */
    private ParseState checkStart(boolean request) {
        String start = new String(header.toByteArray(), Charset.forName("ISO-8859-1"));
        String[] candidates = request ? REQUEST_STARTS : new String[] { RESPONSE_START };
        for (String candidate : candidates) {
            if (candidate.startsWith(start) || start.startsWith(candidate)) {
                return ParseState.HEADER_INCOMPLETE_0;
            }
        }
        return ParseState.NOT_HTTP;
    }

    public int getDataSize() {
        return dataSize;
    }

    public void reset() {
        state = ParseState.HEADER_INCOMPLETE_WAITH;
        header = new ByteArrayOutputStream();
        buffer.bytes = new byte[0];
        dataSize = 0;
        endMatched = 0;
    }
}
