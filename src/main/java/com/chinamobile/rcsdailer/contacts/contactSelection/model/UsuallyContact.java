/*
 * Pairs a Contact with a long date. Both are plain fields set by the caller, and the date is 0
 * until set.
 */
package com.chinamobile.rcsdailer.contacts.contactSelection.model;

import com.chinamobile.rcsdailer.contacts.model.Contact;

/**
 * A local contact lately called, with the date of the last call.
 */
public class UsuallyContact {
	private Contact contact;
	private long date;

	public Contact getContact() {
		return contact;
	}

	public void setContact(Contact contact) {
		this.contact = contact;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}
}
