/*
 * Registers the contacts and call-log content providers with Robolectric and writes rows into them
 * through the application's ContentResolver, the same path a phone's contacts app uses. install
 * must run first in each test, because contact and call both insert through the authorities it
 * registers. contact writes a raw contact and then its name and phone data rows. call writes one
 * call-log entry.
 */
package com.chinamobile.rcsdailer.contacts.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.android.providers.contacts.CallLogProvider;
import com.android.providers.contacts.ContactsProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test input: the device's contacts and call log stand-ins, filled the way a phone holds them. */
public final class Phonebook {
	public static void install() {
		Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
	}

	private static ContentResolver cr() {
		// The resolver is fetched from the current application on each call, so it reaches the
		// providers that install registered for this test's application.
		return RuntimeEnvironment.getApplication().getContentResolver();
	}

	/** A raw contact of accountType with its name row and phone rows; returns the raw id. */
	public static long contact(String accountType, String name, String... numbers) {
		ContentValues v = new ContentValues();
		v.put(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType);
		// parseId takes the row id off the end of the URI the provider returns. That id ties the
		// data rows below to this raw contact; it is the raw id, not an aggregated contact id.
		long raw = ContentUris.parseId(cr().insert(ContactsContract.RawContacts.CONTENT_URI, v));
		v = new ContentValues();
		v.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
		v.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
		v.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
		cr().insert(ContactsContract.Data.CONTENT_URI, v);
		// With no numbers, only the name row is written.
		for (String n : numbers) {
			v = new ContentValues();
			v.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
			v.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
			v.put(ContactsContract.CommonDataKinds.Phone.NUMBER, n);
			// ContactsContract defines 2 as Phone.TYPE_MOBILE.
			v.put(ContactsContract.CommonDataKinds.Phone.TYPE, 2);
			cr().insert(ContactsContract.Data.CONTENT_URI, v);
		}
		return raw;
	}

	public static Uri call(String number, int type, long date, long duration) {
		ContentValues v = new ContentValues();
		v.put(CallLog.Calls.NUMBER, number);
		v.put(CallLog.Calls.TYPE, type);
		v.put(CallLog.Calls.DATE, date);
		v.put(CallLog.Calls.DURATION, duration);
		// The returned URI ends with the new call-log row's id.
		return cr().insert(CallLog.Calls.CONTENT_URI, v);
	}

	private Phonebook() {
	}
}
