/*
 * The base of every contact data row type. Subclasses map their main field onto value and inherit
 * equality on class, value and type.
 */
package com.chinamobile.icloud.im.sync.model;

import java.io.Serializable;

/**
 * One data row of a contact (a ContactsContract.Data row of some mimetype): its main value, its
 * type and label. Two kinds are equal when class, value and type are equal, so merged contacts
 * keep one copy of a repeated item.
 */
public class DataKind implements Serializable {
	private static final long serialVersionUID = 1L;

	public String value;
	protected int type;
	protected String label;
	protected boolean extraFlag;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean isExtraFlag() {
		return extraFlag;
	}

	public void setExtraFlag(boolean extraFlag) {
		this.extraFlag = extraFlag;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing classes instead of using instanceof keeps, for example, a PhoneKind and an
		// EmailKind with the same value and type unequal.
		if (o == null || o.getClass() != getClass()) return false;
		DataKind k = (DataKind) o;
		return type == k.type && (value == null ? k.value == null : value.equals(k.value));
	}

	@Override
	public int hashCode() {
		// Agrees with equals: label and extraFlag take no part, so rows that differ only in label
		// or flag hash and compare alike.
		return 31 * (value == null ? 0 : value.hashCode()) + type;
	}
}
