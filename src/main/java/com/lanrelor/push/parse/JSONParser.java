/*
 * Turns a stream of UTF-8 byte chunks into complete top-level JSON object strings. parse decodes
 * each chunk, and parseChars walks the chars with a bracket stack, copying tokens into tokenBuffer
 * with whitespace outside strings removed; when the stack empties, the object is queued through
 * addMessage. An object cut off at the end of a chunk is kept as chars and re-parsed from its
 * start together with the next chunk. Malformed input throws a parse PushException and drops all
 * buffered state.
 */
package com.lanrelor.push.parse;

import android.text.TextUtils;

import com.lanrelor.push.exception.PushException;
import com.lanrelor.push.utils.L;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Stack;

public final class JSONParser extends AbsParser {

	private static final String TAG = "JSONParser";

	/**
	 * Open brackets of the current object; an empty stack after a close bracket marks a complete
	 * message.
	 */
	public Stack<Character> stack = new Stack<Character>();

	private Charset charset;

	private CharsetDecoder decoder;

	private ByteBuffer pendingBytes;

	/**
	 * True when the next significant char must start a new object with '{'.
	 */
	private boolean expectingRoot;

	private StringBuffer tokenBuffer;

	/**
	 * Reads past the end yield char 0, which the parser treats as end of data.
	 */
	private ArrayList<Character> chars;

	private int charIndex;

	public JSONParser() {
		charset = Charset.forName("utf-8");
		decoder = charset.newDecoder().onMalformedInput(CodingErrorAction.REPLACE)
				.onUnmappableCharacter(CodingErrorAction.REPLACE);
		expectingRoot = false;
		tokenBuffer = new StringBuffer();
		chars = new ArrayList<Character>();
		charIndex = 0;
	}

	@Override
	public void parse(ByteBuffer buffer) throws PushException {
		if (buffer != null) {
			// Decodes from position to limit. Trailing bytes of a UTF-8 character split across two
			// reads are kept and decoded with the next read.
			ByteBuffer input = buffer;
			if (pendingBytes != null) {
				input = ByteBuffer.allocate(pendingBytes.remaining() + buffer.remaining());
				input.put(pendingBytes).put(buffer);
				input.flip();
				pendingBytes = null;
			}
			// Sized one char beyond the most UTF-8 can decode, so the backing array always ends in
			// at least one unused zero char.
			CharBuffer charBuffer = CharBuffer.allocate((int) (input.remaining() * decoder.maxCharsPerByte()) + 1);
			// endOfInput is false, so an incomplete trailing byte sequence stays in input instead
			// of being replaced.
			decoder.decode(input, charBuffer, false);
			charBuffer.flip();
			if (input.hasRemaining()) {
				pendingBytes = ByteBuffer.allocate(input.remaining());
				pendingBytes.put(input);
				pendingBytes.flip();
			}
			if (charBuffer.remaining() > 0) {
                String message = charBuffer.toString().trim();
                L.i(TAG, "start parse msessage: " + message);
				if (message != null && !TextUtils.isEmpty(message)) {
					// The whole backing array is loaded, not just the decoded part; the zero chars
					// after the text stop parseChars there.
					loadChars(charBuffer.array());
					parseChars();

				}
			}
		}
	}

	/**
	 * Appends rather than replaces, so a partial object left by copyTokenToChars is followed
	 * directly by the new text and parsing restarts at index 0.
	 */
	private void loadChars(char[] buff) {
		charIndex = 0;
		expectingRoot = true;
		for (char c : buff) {
			chars.add(c);
		}
	}

	/**
	 * E.g. a chunk ending in {"a":1,"b" leaves exactly {"a":1,"b" to be re-read ahead of the next
	 * chunk.
	 */
	private void copyTokenToChars() {
		chars.clear();
		int length = tokenBuffer.length();
		for (int i = 0; i < length; i++) {
			chars.add(tokenBuffer.charAt(i));
		}
	}

	/**
	 * '{' and '[' push and take the following token, ':' and ',' take the following token, and a
	 * matching close pops; when that empties the stack the object is queued and state reset, so
	 * several objects in one chunk are each queued. Any other char discards the object built so
	 * far.
	 */
	private void parseChars() throws PushException {
		char c;
		while (true) {
			c = nextNonWhitespace();
			L.d(TAG, String.format("current char : %c", c));
			if (c == 0) {
				copyTokenToChars();
				reset();
				break;
			}

			if (expectingRoot) {
				if (c == '\n' || c == '\r' || c == ' ') {
					continue;
				}
				// Text outside an object must start with '{'; anything else, such as a bare array,
				// throws and drops all buffered chars.
				if (c == '{') {
					expectingRoot = false;
				} else {
					reset();
					clearChars();
					throw PushException.parseException(String.format(
							"A JSONObject text must begin with '{' : %c", c));
				}
			}

			switch (c) {
			case '{':
			case '[':
				stack.add(c);
				tokenBuffer.append(c);
				String token = readToken();
				// A nested bracket is left unread by readToken so the loop handles it on its next
				// pass.
				if ("[".equals(token) || "{".equals(token)) {
					break;
				}
				tokenBuffer.append(token);
				break;
			case ':':
			case ',':
                tokenBuffer.append(c);
                token = readToken();
                if("[".equals(token) || "{".equals(token)) {
                    break;
                }
				tokenBuffer.append(token);
				break;
			case ']':
			case '}':
				boolean isClose = closeContainer(c);
				tokenBuffer.append(c);
				if (isClose) {
					L.i(TAG, String.format("get parse message : %s", tokenBuffer));
					addMessage(tokenBuffer.toString());
					reset();
				}
				break;
			default:
				reset();
				break;
			}
		}
	}

	/**
	 * Chars that end an unquoted token such as a number, true or null.
	 */
	private static final String ENDS = ",:]}/\\\"[{;=#";

	/**
	 * Returns a quoted string with its quotes, a bare bracket after stepping back so it is read
	 * again, or an unquoted value up to a char in ENDS or a control char, which is stepped back
	 * over.
	 */
	public String readToken() throws PushException {
		char c = nextNonWhitespace();
		switch (c) {
		case '"':
		case '\'':
			return readQuoted(c);
		case '{':
		case '[':
			charIndex--;
			return String.valueOf(c);
		}
		StringBuffer sb = new StringBuffer();
		while (c >= ' ' && ENDS.indexOf(c) < 0) {
			sb.append(c);
			c = nextChar();
		}
		charIndex--;
		return sb.toString().trim();
	}

	/**
	 * Returns true when this close bracket ended the outermost object.
	 */
	private synchronized boolean closeContainer(char end) throws PushException {
		char begin = stack.pop();
		if (end == '}' && begin != '{') {
			reset();
			clearChars();
			throw PushException.parseException("not valid json input");
		}
		if (end == ']' && begin != '[') {
			reset();
			clearChars();
			throw PushException.parseException("not valid json input");
		}
		return stack.isEmpty();
	}

	/**
	 * Copies the string with its quotes and escapes as written, so a\"b stays a\"b. Running out of
	 * data returns the partial string, to be completed when the chunk is re-parsed; a raw newline
	 * or an unknown escape throws.
	 */
	public String readQuoted(char quote) throws PushException {
		StringBuffer sb = new StringBuffer();
		sb.append(quote);
		char c;
		for (;;) {
			c = nextChar();
			switch (c) {
			case 0:
				return sb.toString();
			case '\n':
			case '\r':
				reset();
                clearChars();
				throw PushException.parseException("Expected '" + c
						+ "' and instead saw '" + charIndex + "'");
			case '\\':
				c = nextChar();
				switch (c) {
				case 0:
					return sb.append('\\').toString();
				case 'b':
					sb.append("\\b");
					continue;
				case 't':
					sb.append("\\t");
					continue;
				case 'n':
					sb.append("\\n");
					continue;
				case 'f':
					sb.append("\\f");
					continue;
				case 'r':
					sb.append("\\r");
					continue;
				case 'u':
					sb.append("\\u");
					continue;
				case '"':
				case '\'':
				case '\\':
				case '/':
					sb.append('\\').append(c);
					continue;
				default:
					reset();
                    clearChars();
					throw PushException.parseException("Expected '" + c
							+ "' and instead saw '" + charIndex + "'");
				}
			default:
				if (c == quote) {
					sb.append(quote);
					L.d(TAG, String.format("current string : %s", sb.toString()));
					return sb.toString();
				}
				sb.append(c);
			}
		}
	}

	/**
	 * Drops the object in progress but keeps chars, so parsing continues after it.
	 */
	public void reset() {
		expectingRoot = true;
		stack.clear();
		tokenBuffer.setLength(0);
	}

    /**
     * Drops unparsed chars and split UTF-8 bytes and resets the decoder; used on errors and on
     * disconnect.
     */
    public void clearChars() {
        chars.clear();
        pendingBytes = null;
        decoder.reset();
    }

	/**
	 * charIndex advances even past the end, which is why callers step back with charIndex-- after
	 * reading the 0 marker.
	 */
	private char nextChar() {
		char tempChar = 0;
		try {
			tempChar = chars.get(charIndex++);
		} catch (IndexOutOfBoundsException e) {
		}
		return tempChar;
	}

	/**
	 * Skips spaces and control chars but stops on 0, the end marker.
	 */
	public char nextNonWhitespace() {
		char c;
		do {
			c = nextChar();
		} while (c != 0 && c <= ' ');
		return c;
	}

}
