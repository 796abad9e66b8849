/*
 * Thin static wrappers over android.util.Log for debug, error and verbose messages.
 */
package com.welravio.rcsdailer.util;

import android.util.Log;

/**
 * The dialer's log: android.util.Log under the given tag ("LogF" when the tag is null).
 */
public class LogF {
	private static final String TAG = "LogF";

	private static String tag(String tag) {
		return tag == null ? TAG : tag;
	}

	public static void d(String tag, String msg) {
		// String.valueOf turns a null message into the text "null".
		Log.d(tag(tag), String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag(tag), String.valueOf(msg));
	}

	public static void v(String tag, String msg) {
		Log.v(tag(tag), String.valueOf(msg));
	}
}
