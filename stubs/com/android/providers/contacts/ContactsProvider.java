package com.android.providers.contacts;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device's contacts provider (authority "com.android.contacts"): raw contacts,
 * their data rows, groups, the contacts view (one contact per raw contact) and the filter view with
 * its snippet. Display names follow the name row (else a phone number, else an email); a change
 * raises the raw contact's version; a delete by a sync adapter removes the raw contact, any other
 * marks it deleted. A test registers it with
 * Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY).
 */
public class ContactsProvider extends SqlProvider {

	private static final String DATA_VIEW = "(SELECT data.*, raw_contacts.contact_id AS contact_id,"
			+ " raw_contacts.display_name AS display_name, raw_contacts.account_type AS account_type,"
			+ " raw_contacts.account_name AS account_name, raw_contacts.starred AS starred,"
			+ " raw_contacts.deleted AS deleted FROM data JOIN raw_contacts ON data.raw_contact_id = raw_contacts._id)";
	private static final String CONTACTS_VIEW = "(SELECT contact_id AS _id, display_name, starred, times_contacted,"
			+ " custom_ringtone, (SELECT count(*) > 0 FROM data WHERE data.raw_contact_id = raw_contacts._id AND mimetype = '"
			+ Phone.CONTENT_ITEM_TYPE + "') AS has_phone_number FROM raw_contacts WHERE deleted = 0)";

	@Override
	protected String[] schema() {
		StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " raw_contact_id INTEGER NOT NULL, mimetype TEXT NOT NULL, is_primary INTEGER DEFAULT 0,"
				+ " is_super_primary INTEGER DEFAULT 0, data_version INTEGER DEFAULT 0");
		for (int i = 1; i <= 14; i++) {
			data.append(", data").append(i).append(" TEXT");
		}
		data.append(", data15 BLOB)");
		return new String[] {
				"CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
						+ " account_name TEXT, account_type TEXT, sourceid TEXT, version INTEGER DEFAULT 1,"
						+ " dirty INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0, starred INTEGER DEFAULT 0,"
						+ " times_contacted INTEGER DEFAULT 0, custom_ringtone TEXT, display_name TEXT,"
						+ " aggregation_mode INTEGER DEFAULT 0)",
				data.toString(),
				"CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, notes TEXT,"
						+ " account_name TEXT, account_type TEXT, sourceid TEXT, system_id TEXT,"
						+ " group_visible INTEGER DEFAULT 1, deleted INTEGER DEFAULT 0, dirty INTEGER DEFAULT 0,"
						+ " version INTEGER DEFAULT 1)" };
	}

	private static boolean syncAdapter(Uri uri) {
		return "true".equals(uri.getQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER));
	}

	private static String byId(Uri uri, String selection, int idSegment) {
		List<String> s = uri.getPathSegments();
		return s.size() > idSegment ? and(selection, "_id=" + Long.parseLong(s.get(idSegment))) : selection;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		List<String> s = uri.getPathSegments();
		String table = s.get(0);
		Cursor c;
		if (table.equals("raw_contacts")) {
			c = select("raw_contacts", projection, byId(uri, selection, 1), args, sortOrder);
		} else if (table.equals("data")) {
			String sel = selection;
			if (s.size() > 1 && s.get(1).equals("phones")) {
				sel = and(sel, "mimetype='" + Phone.CONTENT_ITEM_TYPE + "'");
			} else if (s.size() > 1 && s.get(1).equals("emails")) {
				sel = and(sel, "mimetype='" + Email.CONTENT_ITEM_TYPE + "'");
			} else {
				sel = byId(uri, sel, 1);
			}
			c = select(DATA_VIEW, projection, sel, args, sortOrder);
		} else if (table.equals("contacts") && s.size() > 2 && s.get(1).equals("filter")) {
			c = filter(s.get(2), projection);
		} else if (table.equals("contacts")) {
			c = select(CONTACTS_VIEW, projection, byId(uri, selection, 1), args, sortOrder);
		} else if (table.equals("groups")) {
			c = select("groups", projection, byId(uri, selection, 1), args, sortOrder);
		} else {
			throw new IllegalArgumentException("Unknown uri " + uri);
		}
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	/**
	 * Contacts whose name or any data row holds the keyword; the snippet is the data value with
	 * the keyword in [brackets] (none when only the name matched).
	 */
	private Cursor filter(String keyword, String[] projection) {
		String k = keyword.toLowerCase(Locale.ROOT);
		String[] cols = projection != null ? projection : new String[] { "_id", ContactsContract.SearchSnippets.SNIPPET };
		MatrixCursor out = new MatrixCursor(cols);
		Cursor raws = db.rawQuery("SELECT _id, contact_id, display_name FROM raw_contacts WHERE deleted = 0 ORDER BY _id", null);
		try {
			while (raws.moveToNext()) {
				String snippet = null;
				boolean hit = raws.getString(2) != null && raws.getString(2).toLowerCase(Locale.ROOT).contains(k);
				Cursor d = db.rawQuery("SELECT data1 FROM data WHERE raw_contact_id = ? AND mimetype != ?",
						new String[] { raws.getString(0), StructuredName.CONTENT_ITEM_TYPE });
				try {
					while (snippet == null && d.moveToNext()) {
						String v = d.getString(0);
						int at = v == null ? -1 : v.toLowerCase(Locale.ROOT).indexOf(k);
						if (at != -1) {
							snippet = v.substring(0, at) + "[" + v.substring(at, at + k.length()) + "]"
									+ v.substring(at + k.length());
						}
					}
				} finally {
					d.close();
				}
				if (hit || snippet != null) {
					Object[] row = new Object[cols.length];
					for (int i = 0; i < cols.length; i++) {
						row[i] = cols[i].equals(ContactsContract.SearchSnippets.SNIPPET) ? snippet
								: cols[i].equals("_id") ? raws.getLong(1) : null;
					}
					out.addRow(row);
				}
			}
		} finally {
			raws.close();
		}
		return out;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String table = uri.getPathSegments().get(0);
		ContentValues v = copy(values);
		long id;
		if (table.equals("raw_contacts")) {
			if (!syncAdapter(uri)) {
				v.put("dirty", 1);
			}
			id = db.insert("raw_contacts", "account_name", v);
			db.execSQL("UPDATE raw_contacts SET contact_id = _id WHERE _id = ?", new Object[] { id });
		} else if (table.equals("data")) {
			id = db.insert("data", null, v);
			touch(v.getAsLong(ContactsContract.Data.RAW_CONTACT_ID), syncAdapter(uri));
		} else if (table.equals("groups")) {
			id = db.insert("groups", "title", v);
		} else {
			throw new IllegalArgumentException("Unknown uri " + uri);
		}
		notifyAll(table);
		return ContentUris.withAppendedId(Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, table), id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		String table = uri.getPathSegments().get(0);
		String sel = byId(uri, selection, 1);
		int n;
		if (table.equals("raw_contacts")) {
			n = db.update("raw_contacts", values, sel, args);
			db.execSQL("UPDATE raw_contacts SET version = version + 1" + (syncAdapter(uri) ? "" : ", dirty = 1")
					+ (sel == null ? "" : " WHERE " + sel), args == null ? new Object[0] : args);
		} else if (table.equals("data")) {
			long[] raws = rawIdsOfData(sel, args);
			n = db.update("data", values, sel, args);
			for (long raw : raws) {
				touch(raw, syncAdapter(uri));
			}
		} else if (table.equals("groups")) {
			n = db.update("groups", values, sel, args);
		} else {
			throw new IllegalArgumentException("Unknown uri " + uri);
		}
		notifyAll(table);
		return n;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		String table = uri.getPathSegments().get(0);
		String sel = byId(uri, selection, 1);
		int n;
		if (table.equals("raw_contacts")) {
			if (syncAdapter(uri)) {
				db.execSQL("DELETE FROM data WHERE raw_contact_id IN (SELECT _id FROM raw_contacts"
						+ (sel == null ? "" : " WHERE " + sel) + ")", args == null ? new Object[0] : args);
				n = db.delete("raw_contacts", sel, args);
			} else {
				ContentValues v = new ContentValues();
				v.put("deleted", 1);
				v.put("dirty", 1);
				n = db.update("raw_contacts", v, sel, args);
			}
		} else if (table.equals("data")) {
			long[] raws = rawIdsOfData(sel, args);
			n = db.delete("data", sel, args);
			for (long raw : raws) {
				touch(raw, syncAdapter(uri));
			}
		} else if (table.equals("groups")) {
			n = db.delete("groups", sel, args);
		} else {
			throw new IllegalArgumentException("Unknown uri " + uri);
		}
		notifyAll(table);
		return n;
	}

	private long[] rawIdsOfData(String sel, String[] args) {
		Cursor c = db.rawQuery("SELECT DISTINCT raw_contact_id FROM data" + (sel == null ? "" : " WHERE " + sel), args);
		try {
			long[] ids = new long[c.getCount()];
			for (int i = 0; c.moveToNext(); i++) {
				ids[i] = c.getLong(0);
			}
			return ids;
		} finally {
			c.close();
		}
	}

	/** After a data change: new version, dirty unless a sync adapter wrote, display name again. */
	private void touch(Long rawId, boolean syncAdapter) {
		if (rawId == null) {
			return;
		}
		String[] id = { String.valueOf(rawId) };
		String name = first("SELECT data1 FROM data WHERE raw_contact_id = ? AND mimetype = '" + StructuredName.CONTENT_ITEM_TYPE
				+ "' AND data1 IS NOT NULL ORDER BY _id", id);
		if (name == null) {
			name = first("SELECT trim(coalesce(data3, '') || coalesce(data2, '')) FROM data WHERE raw_contact_id = ? AND mimetype = '"
					+ StructuredName.CONTENT_ITEM_TYPE + "' ORDER BY _id", id);
		}
		if (name == null || name.length() == 0) {
			name = first("SELECT data1 FROM data WHERE raw_contact_id = ? AND mimetype = '" + Phone.CONTENT_ITEM_TYPE + "' ORDER BY _id", id);
		}
		if (name == null) {
			name = first("SELECT data1 FROM data WHERE raw_contact_id = ? AND mimetype = '" + Email.CONTENT_ITEM_TYPE + "' ORDER BY _id", id);
		}
		db.execSQL("UPDATE raw_contacts SET display_name = ?, version = version + 1" + (syncAdapter ? "" : ", dirty = 1")
				+ " WHERE _id = ?", new Object[] { name, rawId });
	}

	private String first(String sql, String[] args) {
		Cursor c = db.rawQuery(sql, args);
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	private void notifyAll(String table) {
		if (table.equals("groups")) {
			changed(ContactsContract.Groups.CONTENT_URI);
			return;
		}
		changed(ContactsContract.RawContacts.CONTENT_URI);
		changed(ContactsContract.Data.CONTENT_URI);
		changed(ContactsContract.Contacts.CONTENT_URI);
	}
}
