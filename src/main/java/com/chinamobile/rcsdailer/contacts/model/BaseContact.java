/*
 * A serializable base bean for contact rows; subclasses may read and write its protected fields
 * directly.
 */
package com.chinamobile.rcsdailer.contacts.model;

import java.io.Serializable;

/**
 * The least a contact row carries: contact id, raw contact id, name and the number shown.
 */
public class BaseContact implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Both ids stay 0 until set, and subclasses may assign them without going through the setters.
	 */
	protected long id;
	protected long rawId;
	protected String name;
	protected String number;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getRawId() {
		return rawId;
	}

	public void setRawId(long rawId) {
		this.rawId = rawId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
