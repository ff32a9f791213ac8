package com.welvilio.http;

/**
 * State of an HttpDataParser. The incomplete states come last (callers compare ordinals).
 */
public enum ParseState {
    /** A whole header has been read. */
    COMPLETE,
    /** The data do not start like an HTTP request or response. */
    NOT_HTTP,
    /** Nothing read yet. */
    HEADER_INCOMPLETE_WAITH,
    /** Part of a header read; its end not yet seen. */
    HEADER_INCOMPLETE_0
}
