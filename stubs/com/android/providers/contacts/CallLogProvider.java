package com.android.providers.contacts;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

/**
 * Stand-in for the device's call log provider (authority "call_log"): the calls table, queried,
 * written and deleted with SQL selections. A test registers it with
 * Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY).
 */
public class CallLogProvider extends SqlProvider {

	@Override
	protected String[] schema() {
		return new String[] { "CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER,"
				+ " duration INTEGER, type INTEGER, new INTEGER DEFAULT 1, name TEXT, numbertype INTEGER,"
				+ " numberlabel TEXT, is_read INTEGER DEFAULT 0, countryiso TEXT, geocoded_location TEXT)" };
	}

	private static String byId(Uri uri, String selection) {
		return uri.getPathSegments().size() > 1 ? and(selection, "_id=" + ContentUris.parseId(uri)) : selection;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor c = select("calls", projection, byId(uri, selection), selectionArgs, sortOrder);
		c.setNotificationUri(getContext().getContentResolver(), CallLog.Calls.CONTENT_URI);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = db.insert("calls", null, copy(values));
		changed(CallLog.Calls.CONTENT_URI);
		return ContentUris.withAppendedId(CallLog.Calls.CONTENT_URI, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int n = db.update("calls", values, byId(uri, selection), selectionArgs);
		changed(CallLog.Calls.CONTENT_URI);
		return n;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int n = db.delete("calls", byId(uri, selection), selectionArgs);
		changed(CallLog.Calls.CONTENT_URI);
		return n;
	}
}
