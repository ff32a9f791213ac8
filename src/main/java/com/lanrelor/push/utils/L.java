/*
 * Wraps android.util.Log so that every logging call is gated by a flag fixed from
 * PushConstants.DEBUG. When the flag is on, each public method formats its text if needed and
 * passes the tag, the text and a Log priority to printLog, which writes it. The one-argument
 * overloads use a fixed tag.
 */
package com.lanrelor.push.utils;

import android.text.TextUtils;
import android.util.Log;

import com.lanrelor.push.PushConstants;

public final class L {

	private static final String TAG = "Log";

	/**
	 * Read once when the class loads; when false, every method returns before any formatting is
	 * done.
	 */
	private static final boolean enabled = PushConstants.DEBUG;

	private L() {
	}

	public static void v(final String tag, final String msg) {
		if (enabled) {
			printLog(tag, msg, Log.VERBOSE);
		}
	}

	public static void v(final String tag, final String msg, final Object... args) {
		if (enabled) {
			// String.format runs only when logging is enabled, so a bad pattern throws
			// IllegalFormatException only then; for example v("T", "n=%d", 3) logs "n=3".
			String logInfo = String.format(msg, args);
			printLog(tag, logInfo, Log.VERBOSE);
		}
	}

	public static void d(final String tag, final String msg) {
		if (enabled) {
			printLog(tag, msg, Log.DEBUG);
		}
	}

	public static void d(final String tag, final String msg, final Object... args) {
		if (enabled) {
			String logInfo = String.format(msg, args);
			printLog(tag, logInfo, Log.DEBUG);
		}
	}

	public static void i(final String tag, final String msg) {
		if (enabled) {
			printLog(tag, msg, Log.INFO);
		}
	}
	
	public static void i(final String tag, final String msg, final Object... args) {
		if (enabled) {
			String logInfo = String.format(msg, args);
			printLog(tag, logInfo, Log.INFO);
		}
	}

	public static void w(final String tag, final String msg) {
		if (enabled) {
			printLog(tag, msg, Log.WARN);
		}
	}

	public static void error(final String tag, final String msg) {
		if (enabled) {
			printLog(tag, msg, Log.ERROR);
		}
	}
	
	/**
	 * Uses the fixed tag "Log", so messages from different callers share one tag.
	 */
	public static void v(final String msg) {
		v(TAG, msg);
	}

	public static void d(final String msg) {
		d(TAG, msg);
	}

	public static void i(final String msg) {
		i(TAG, msg);
	}

	public static void w(final String msg) {
		w(TAG, msg);
	}

	public static void error(final String msg) {
		error(TAG, msg);
	}
	
	/**
	 * Not gated by enabled and does not log; for example formatMessage("Net", "up") returns "[Net]
	 * : up".
	 */
	public static String formatMessage(final String tag, final String msg) {
		StringBuilder sb = new StringBuilder();
		sb.append("[").append(tag).append("]").append(" : ").append(msg);
		return sb.toString();
	}

	private static void printLog(final String tag, final String msg,
			final int method) {
		// Null or empty text is dropped silently, including a format result that comes out empty.
		if (TextUtils.isEmpty(msg)) {
			return;
		}
		switch (method) {
		case Log.VERBOSE:
			android.util.Log.v(tag, msg);
			break;
		case Log.DEBUG:
			android.util.Log.d(tag, msg);
			break;
		case Log.INFO:
			android.util.Log.i(tag, msg);
			break;
		case Log.WARN:
			android.util.Log.w(tag, msg);
			break;
		case Log.ERROR:
			android.util.Log.e(tag, msg);
			break;
		// Priorities other than the five handled above, such as Log.ASSERT, are ignored.
		default:
			break;
		}

	}

}
