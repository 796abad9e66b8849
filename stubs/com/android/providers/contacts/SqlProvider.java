package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Common part of the stand-ins for the device's contacts and call-log providers: an in-memory
 * SQLite database per provider instance, and the platform's PHONE_NUMBERS_EQUAL(column,?)
 * selection term, which the device's SQLite has as a function: here the term is taken out of the
 * SQL and the rows are kept whose column holds a number PhoneNumberUtils.compare finds equal.
 */
abstract class SqlProvider extends ContentProvider {
	private static final Pattern NUMBERS_EQUAL = Pattern.compile("PHONE_NUMBERS_EQUAL\\(\\s*(\\w+)\\s*,\\s*\\?\\s*\\)");

	protected SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		for (String sql : schema()) {
			db.execSQL(sql);
		}
		return true;
	}

	protected abstract String[] schema();

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/** Runs SELECT on table (a table or a sub-select), handling PHONE_NUMBERS_EQUAL. */
	protected Cursor select(String table, String[] projection, String selection, String[] args, String sortOrder) {
		if (selection != null && selection.trim().length() == 0) {
			selection = null;
		}
		String column = null;
		String number = null;
		if (selection != null) {
			Matcher m = NUMBERS_EQUAL.matcher(selection);
			if (m.find()) {
				column = m.group(1);
				int argIndex = count(selection.substring(0, m.start()), '?');
				List<String> rest = new ArrayList<String>(Arrays.asList(args));
				number = rest.remove(argIndex);
				args = rest.toArray(new String[rest.size()]);
				selection = selection.substring(0, m.start()) + "1" + selection.substring(m.end());
			}
		}
		String sql = "SELECT * FROM " + table + (selection == null ? "" : " WHERE " + selection)
				+ (sortOrder == null ? "" : " ORDER BY " + sortOrder);
		Cursor all = db.rawQuery(sql, args);
		String[] cols = projection != null ? projection : all.getColumnNames();
		MatrixCursor out = new MatrixCursor(cols);
		try {
			int numberIdx = column == null ? -1 : all.getColumnIndexOrThrow(column);
			while (all.moveToNext()) {
				if (numberIdx != -1 && !PhoneNumberUtils.compare(all.getString(numberIdx), number)) {
					continue;
				}
				Object[] row = new Object[cols.length];
				for (int i = 0; i < cols.length; i++) {
					int idx = all.getColumnIndex(cols[i].replaceFirst(".*\\.", "").replaceFirst(".* AS ", ""));
					if (idx == -1) {
						continue;
					}
					switch (all.getType(idx)) {
					case Cursor.FIELD_TYPE_INTEGER:
						row[i] = all.getLong(idx);
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						row[i] = all.getDouble(idx);
						break;
					case Cursor.FIELD_TYPE_BLOB:
						row[i] = all.getBlob(idx);
						break;
					case Cursor.FIELD_TYPE_STRING:
						row[i] = all.getString(idx);
						break;
					default:
						row[i] = null;
					}
				}
				out.addRow(row);
			}
		} finally {
			all.close();
		}
		return out;
	}

	private static int count(String s, char c) {
		int n = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == c) {
				n++;
			}
		}
		return n;
	}

	protected static String and(String a, String b) {
		if (a == null || a.trim().length() == 0) {
			return b;
		}
		return b == null ? a : "(" + a + ") AND (" + b + ")";
	}

	protected static String[] join(String[] args, String... more) {
		List<String> all = new ArrayList<String>();
		if (args != null) {
			all.addAll(Arrays.asList(args));
		}
		all.addAll(Arrays.asList(more));
		return all.toArray(new String[all.size()]);
	}

	protected void changed(Uri uri) {
		getContext().getContentResolver().notifyChange(uri, null, false);
	}

	protected static ContentValues copy(ContentValues v) {
		return v == null ? new ContentValues() : new ContentValues(v);
	}
}
