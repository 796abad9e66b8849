/*
 * Lazily creates the single instance under the class lock with the application context and
 * registers it on two provider URIs, so edits to raw contacts or to their data rows both reach it.
 * It names itself CONTACT_DB_OBSERVER through getDbObserver.
 */
package com.chinamobile.rcsdailer.contacts.observer;

import android.content.Context;
import android.provider.ContactsContract;

import com.chinamobile.rcsdailer.contacts.App;
import com.chinamobile.rcsdailer.contacts.data.BaseContentObserver;

/**
 * Watches the contacts provider for the contact cache. One instance per process, made and
 * registered on first use (on a thread with a looper).
 */
public class ContactsObserver extends BaseContentObserver {
	private static ContactsObserver sObserver;

	private ContactsObserver(Context c) {
		super(c);
	}

	public static synchronized ContactsObserver getObserver() {
		if (sObserver == null) {
			sObserver = new ContactsObserver(App.getAppContext());
			sObserver.registerContentObserver();
		}
		return sObserver;
	}

	@Override
	public void registerContentObserver() {
		// Both URIs are watched with descendants because names and numbers live in Data rows while
		// adding or deleting a contact changes RawContacts.
		mContext.getContentResolver().registerContentObserver(ContactsContract.RawContacts.CONTENT_URI, true, this);
		mContext.getContentResolver().registerContentObserver(ContactsContract.Data.CONTENT_URI, true, this);
	}

	@Override
	protected int getDbObserver() {
		return CONTACT_DB_OBSERVER;
	}
}
