/*
 * Turns a cached SimpleContact into a full RawContact; ContactSyncManager's readLocal uploads
 * instances of it.
 */
package com.chinamobile.rcsdailer.contacts.model;

import com.chinamobile.icloud.im.sync.model.RawContact;

/**
 * A contact with all its data rows, as the detail and edit screens use it. It starts from the
 * cached SimpleContact (ids, name, numbers) and gets the other rows from the provider.
 */
public class DetailContact extends RawContact {
	private static final long serialVersionUID = 1L;

	private long rawId;
	private String name;
	private int starred;

	/** Takes ids, name, numbers and starred state of contact; a null contact leaves it empty. */
	public void fillFromSimpleContact(SimpleContact contact) {
		if (contact == null) {
			return;
		}
		rawId = contact.getRawId();
		// The raw id also goes into contactId, so RawContact's id and this class's rawId hold the
		// same value.
		setContactId(contact.getRawId());
		name = contact.getName();
		starred = contact.getStarred();
		// The display name is set first. When the SimpleContact has its own StructuredNameKind,
		// that object then replaces the whole name, display name included.
		getStructuredName().setDisplayName(contact.getName());
		if (contact.getStructuredNameKind() != null) {
			setStructuredName(contact.getStructuredNameKind());
		}
		// The phones list is shared with the SimpleContact, not copied, so edits to one show in
		// the other.
		setPhones(contact.getAddressList());
	}

	public long getRawId() {
		return rawId;
	}

	public String getName() {
		return name;
	}

	public int getStarred() {
		return starred;
	}
}
