/*
 * Formats a millisecond time with a pattern, building a new SimpleDateFormat on every call so that
 * no formatter is shared between calls.
 */
package com.welravio.rcsdailer.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
	/** time (ms) in the pattern, in the default time zone. */
	public static String formatTime(long time, String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
	}
}
