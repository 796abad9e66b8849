/*
 * Number helpers of the dialer's contact code. getMinMatchNumber strips separators and one leading
 * prefix and is reused by onlyKeepDigits. The two query helpers prepend "PHONE_NUMBERS_EQUAL(" to
 * a caller's selection and either read the matching rows into typed lists or count them.
 */
package com.chinamobile.rcsdailer.contacts.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;

/**
 * Number helpers of the dialer: the forms numbers are compared and keyed in, and queries that
 * find rows by a number the way the platform's PHONE_NUMBERS_EQUAL does.
 */
public class PhoneNumUtilsEx {

	/** Prefixes a dialled number may carry in front of the subscriber number. */
	private static final String[] PREFIXES = { "+86", "0086", "12593", "17951" };

	/** The number without separators and without a country or carrier prefix. */
	public static String getMinMatchNumber(String number) {
		if (number == null) {
			return null;
		}
		String n = PhoneNumberUtils.stripSeparators(number);
		// Prefixes are tried in array order and the first that starts the number is removed, once;
		// a number that is only a prefix comes back unchanged. "+86 138-0000-0000" becomes
		// "+8613800000000" and then "13800000000".
		for (String p : PREFIXES) {
			if (n.startsWith(p) && n.length() > p.length()) {
				return n.substring(p.length());
			}
		}
		return n;
	}

	/** The platform's caller-id key (the last digits, reversed); "" for null. */
	public static String toCallerIDMinMatch(String number) {
		return number == null ? "" : PhoneNumberUtils.toCallerIDMinMatch(number);
	}

	public static boolean compare(String a, String b) {
		return PhoneNumberUtils.compare(a, b);
	}

	/** The number without spaces, dashes and brackets. */
	public static String numberFilter(String number) {
		return number == null ? null : PhoneNumberUtils.stripSeparators(number);
	}

	/** Only the digits of number, after dropping a country or carrier prefix when asked. */
	public static String onlyKeepDigits(String number, boolean dropPrefix) {
		if (number == null) {
			return null;
		}
		// The prefix is dropped before non-digits are removed; without it "+86 138" gives "86138",
		// with it "138".
		String n = dropPrefix ? getMinMatchNumber(number) : number;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n.length(); i++) {
			char c = n.charAt(i);
			if (c >= '0' && c <= '9') {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Rows of uri whose numberColumn holds a number equal to number. selection starts with the
	 * arguments of PHONE_NUMBERS_EQUAL ("number,?) AND ..."); its first argument is the number.
	 * Each row is read into a list of the given columns, typed by the codes in types: 0 String,
	 * 1 Integer, 2 Long, read as the cursor reads them. A column the cursor lacks gives null.
	 */
	public static ArrayList<ArrayList<Object>> getItemListByPhoneNumber(ContentResolver cr, Uri uri,
			String[] projection, String selection, String[] selectionArgs, String sortOrder,
			String number, String numberColumn, String[] columns, int[] types) {
		ArrayList<ArrayList<Object>> rows = new ArrayList<ArrayList<Object>>();
		// The query text is "PHONE_NUMBERS_EQUAL(" plus selection, so selection "number,?)" yields
		// "PHONE_NUMBERS_EQUAL(number,?)"; a selection without the closing part makes invalid SQL.
		Cursor c = cr.query(uri, projection, "PHONE_NUMBERS_EQUAL(" + selection, selectionArgs, sortOrder);
		if (c == null) {
			// A null cursor gives an empty list, so callers get a list in every case.
			return rows;
		}
		try {
			while (c.moveToNext()) {
				ArrayList<Object> row = new ArrayList<Object>();
				for (int i = 0; i < columns.length; i++) {
					// Indexes are looked up for each row; types needs an entry for every column,
					// and a code other than 1 or 2 reads a String.
					int idx = c.getColumnIndex(columns[i]);
					if (idx == -1) {
						row.add(null);
					} else if (types[i] == 1) {
						row.add(c.getInt(idx));
					} else if (types[i] == 2) {
						row.add(c.getLong(idx));
					} else {
						row.add(c.getString(idx));
					}
				}
				rows.add(row);
			}
		} finally {
			// Closed in finally so a failed read does not leave the cursor open.
			c.close();
		}
		return rows;
	}

	/** How many rows getItemListByPhoneNumber would return. */
	public static int getItemNumberByPhoneNumber(ContentResolver cr, Uri uri, String[] projection,
			String selection, String[] selectionArgs, String sortOrder, String number, String numberColumn) {
		Cursor c = cr.query(uri, projection, "PHONE_NUMBERS_EQUAL(" + selection, selectionArgs, sortOrder);
		if (c == null) {
			return 0;
		}
		try {
			// Counts rows without reading them, from the same query text as
			// getItemListByPhoneNumber.
			return c.getCount();
		} finally {
			c.close();
		}
	}
}
