/*
 * Parsers consume bytes with parse and queue complete messages for hasMessages and takeMessages.
 */
package com.lanrelor.push.parse;

import java.nio.ByteBuffer;

public interface Parser {

    public void addMessage(String message);

    public String[] takeMessages();

    public boolean hasMessages();

    public void parse(ByteBuffer byteBuffer) throws Exception;
}
