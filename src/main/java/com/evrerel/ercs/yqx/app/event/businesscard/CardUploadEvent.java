/*
 * Event pairing a CardContact with the screen it came from, FROM_LIST or FROM_DETAIL. The
 * constructor and setter accept any int, so the value is not checked against these two constants.
 */
package com.evrerel.ercs.yqx.app.event.businesscard;

import com.evrerel.ercs.tech.db.bean.CardContact;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class CardUploadEvent implements IEventType {
    public static final int FROM_LIST = 0;
    public static final int FROM_DETAIL = 1;
	/**
	 * Held by reference as passed in.
	 */
	CardContact contact;
	int from;

	public CardUploadEvent(CardContact contact, int from) {
		this.contact = contact;
		this.from = from;
	}

	public CardContact getContact() {
		return contact;
	}

	public void setContact(CardContact contact) {
		this.contact = contact;
	}

	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}
}
