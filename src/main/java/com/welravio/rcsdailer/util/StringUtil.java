/*
 * Static null-tolerant text helpers of the dialer: blank checks, whitespace removal, number
 * parsing, phone-number shape checks and number normalization.
 */
package com.welravio.rcsdailer.util;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text helpers of the dialer.
 */
public class StringUtil {
	private static final Pattern BLANK = Pattern.compile("\\s");
	/**
	 * After an optional '+': one digit, then at least two more digits, spaces or hyphens.
	 */
	private static final Pattern PHONE = Pattern.compile("^\\+?[0-9][0-9 \\-]{2,}$");

	public static boolean isEmpty(String s) {
		// Whitespace-only text counts as empty.
		return s == null || s.trim().length() == 0;
	}

	/** s without any whitespace; null stays null. */
	public static String replaceBlank(String s) {
		return s == null ? null : BLANK.matcher(s).replaceAll("");
	}

	public static long parseLong(String s, long defaultValue) {
		try {
			// Surrounding spaces are allowed; null, empty or non-integer text gives the default,
			// e.g. " 42 " gives 42 and "4.2" gives the default.
			return Long.parseLong(s.trim());
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/** Digits with an optional leading + and separators, at least three characters. */
	public static boolean isPhoneNumber(String s) {
		// Only the shape is checked: "123" and "1--" match, "12" does not.
		return s != null && PHONE.matcher(s).matches();
	}

	/** The number in the one form the call list groups by: no separators. */
	public static String formatNumber(String number, Context context) {
		if (TextUtils.isEmpty(number)) {
			return number;
		}
		// stripSeparators removes spaces, hyphens and other separators, so "12-34 56" gives
		// "123456"; the context plays no part in the result.
		return PhoneNumberUtils.stripSeparators(number).toLowerCase(Locale.ROOT);
	}
}
