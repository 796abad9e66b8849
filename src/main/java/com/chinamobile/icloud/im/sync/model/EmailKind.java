/*
 * An email row whose address is stored in the inherited value field.
 */
package com.chinamobile.icloud.im.sync.model;

public class EmailKind extends DataKind {
	private static final long serialVersionUID = 1L;

	public String getAddress() {
		return value;
	}

	public void setAddress(String address) {
		this.value = address;
	}
}
