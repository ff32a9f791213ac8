/*
 * Base64-encodes a string's default-charset bytes with no padding or line breaks, then replaces
 * each '+' with '_'.
 */
package com.lanrelor.push.utils;

import android.util.Base64;

public class PushBase64 {

	private PushBase64() {

	}

	public static String encodeUrlSafe(String data) {
		try {
			data = Base64.encodeToString(data.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
			data = data.replace("+", "_");
		} catch (Exception e) {
			// on failure the input is returned unchanged
		}
		return data;
	}

}
