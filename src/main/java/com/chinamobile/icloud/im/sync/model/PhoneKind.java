/*
 * A phone row whose number is the inherited value. The major flag is not part of equality, so two
 * equal numbers of the same type merge whatever their flags.
 */
package com.chinamobile.icloud.im.sync.model;

public class PhoneKind extends DataKind {
	private static final long serialVersionUID = 1L;

	private boolean major;

	public String getNumber() {
		return value;
	}

	public void setNumber(String number) {
		this.value = number;
	}

	public boolean isMajor() {
		return major;
	}

	public void setMajor(boolean major) {
		this.major = major;
	}
}
