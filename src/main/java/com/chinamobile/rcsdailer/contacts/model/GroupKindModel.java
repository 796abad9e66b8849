/*
 * Mutable holder for a group row: setters store whatever they get, null included, and getters
 * return the stored objects themselves.
 */
package com.chinamobile.rcsdailer.contacts.model;

import com.chinamobile.icloud.im.sync.model.GroupMembershipKind;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact group as the group screens show it: id (inherited), title, the raw ids of its members
 * and whether it is ticked in the list.
 */
public class GroupKindModel extends GroupMembershipKind {
	private static final long serialVersionUID = 1L;

	private String name;
	private boolean focuse;
	/**
	 * Starts empty, so the getter returns a list until null is set; the list itself is handed out,
	 * so members added through it land here.
	 */
	private List<Integer> contactRawIdList = new ArrayList<Integer>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isFocuse() {
		return focuse;
	}

	public void setFocuse(boolean focuse) {
		this.focuse = focuse;
	}

	public List<Integer> getContactRawIdList() {
		return contactRawIdList;
	}

	public void setContactRawIdList(List<Integer> contactRawIdList) {
		this.contactRawIdList = contactRawIdList;
	}
}
