/*
 * Resolves a number against ContactsCache once, at creation, through the static get factory. The
 * constructor is private, so every instance comes from get, and its name and raw id never change
 * afterwards.
 */
package com.chinamobile.rcsdailer.contacts.model;

import com.chinamobile.rcsdailer.contacts.data.ContactsCache;

/**
 * A number as the call screens show it, with the name of the local contact that holds it, if any.
 */
public class Contact {
	private final String number;
	private String name;
	/**
	 * -1 means no local contact was found, which isLocalContact checks.
	 */
	private long rawId = -1;

	private Contact(String number) {
		this.number = number;
	}

	/** Looks the number up in the contact cache; the result is local when a contact holds it. */
	public static Contact get(String number) {
		Contact c = new Contact(number);
		// A null or empty number skips the lookup and gives a non-local Contact with a null name.
		if (number != null && number.length() > 0) {
			SimpleContact sc = ContactsCache.getInstance().searchContactByNumber(number);
			if (sc != null) {
				c.name = sc.getName();
				c.rawId = sc.getRawId();
			}
		}
		return c;
	}

	public String getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	public long getRawId() {
		return rawId;
	}

	public boolean isLocalContact() {
		return rawId != -1;
	}
}
