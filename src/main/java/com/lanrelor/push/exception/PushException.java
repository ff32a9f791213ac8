/*
 * Checked exception for the push client that carries a numeric code besides its text. The static
 * factories format the text and set code 1 (parse), 2 (connection) or 3 (read/write), and
 * PushClient.run() retries only on code 2. The plain constructors leave the code at 0.
 */
package com.lanrelor.push.exception;

public class PushException extends Exception {

	private static final long serialVersionUID = 8438630652128029014L;

	private static final String PARSE_FORMAT = "parse message exception, message: %s";

	private static final String CONNECTION_FORMAT = "conntection exception, message: %s";

	private static final String READ_WRITE_FORMAT = "read or write exception, message: %s";

	public static final int PARSE_EXCEPTION_CODE = 1;

	public static final int PUSH_CONNENTION_EXCEPTION_CODE = 2;

	public static final int PUSH_READ_WRITE_EXCEPTION_CODE = 3;

	private int eCode;

	public PushException() {
	}

	public PushException(String message) {
		super(message);
	}

	public PushException(int code, String message) {
		super(message);
		eCode = code;
	}

	public int getCode() {
		return eCode;
	}

	public static PushException parseException(String message) {
		PushException pushException = new PushException(String.format(
				PARSE_FORMAT, message));
		pushException.eCode = PARSE_EXCEPTION_CODE;
		return pushException;
	}

	public static PushException conntectionException(String message) {
		PushException pushException = new PushException(String.format(
				CONNECTION_FORMAT, message));
		pushException.eCode = PUSH_CONNENTION_EXCEPTION_CODE;
		return pushException;
	}

	public static PushException read_writeException(String message) {
		PushException pushException = new PushException(String.format(
				READ_WRITE_FORMAT, message));
		pushException.eCode = PUSH_READ_WRITE_EXCEPTION_CODE;
		return pushException;
	}

	/**
	 * Prefixes the code; e.g. conntectionException("timeout") reports "[PushException]code : 2,
	 * message: conntection exception, message: timeout".
	 */
	@Override
	public String getMessage() {
		return "[PushException]code : " + eCode + ", message: "
				+ super.getMessage();
	}

}
