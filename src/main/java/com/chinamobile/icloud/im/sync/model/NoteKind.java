/*
 * A note row whose text is kept in the inherited value field.
 */
package com.chinamobile.icloud.im.sync.model;

public class NoteKind extends DataKind {
	private static final long serialVersionUID = 1L;

	public String getNote() {
		return value;
	}

	public void setNote(String note) {
		this.value = note;
	}
}
