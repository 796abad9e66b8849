/*
 * Gathers one contact's ids, avatar, structured name and typed data-row lists into one
 * serializable object. ContactSyncManager sends and receives it as JSON. Every list starts empty
 * and the name starts as an empty StructuredNameKind, so a new instance has no null collections.
 * Getters hand out the live lists, so callers change the contact by editing them. Setters replace
 * a list with the one passed in.
 */
package com.chinamobile.icloud.im.sync.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A whole contact as the sync side sees it: its ids (local raw contact id and the id the
 * backup server gave it), the name, the avatar and one list per kind of data row.
 */
public class RawContact implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The local raw contact id; DetailContact fills it from a SimpleContact's raw id.
	 */
	private long contactId;
	/**
	 * The server-side id, 0 until set.
	 */
	private long serverContactId;
	private String avatarUrl;
	/**
	 * The array is stored by reference, so later changes to it show through.
	 */
	private byte[] avatarData;
	/**
	 * Starts non-null, so getStructuredName().setDisplayName works on a new contact, as
	 * DetailContact relies on.
	 */
	private StructuredNameKind structuredName = new StructuredNameKind();
	private List<PhoneKind> phones = new ArrayList<PhoneKind>();
	private List<EmailKind> emails = new ArrayList<EmailKind>();
	private List<EventKind> events = new ArrayList<EventKind>();
	private List<GroupMembershipKind> groups = new ArrayList<GroupMembershipKind>();
	/**
	 * Renaming the getters or setters of oddly named fields such as this one or sipAddress would
	 * change the property names used in JSON serialization.
	 */
	private List<IdentityKind> identitys = new ArrayList<IdentityKind>();
	private List<ImKind> ims = new ArrayList<ImKind>();
	private List<NoteKind> notes = new ArrayList<NoteKind>();
	private List<OrganizationKind> organizations = new ArrayList<OrganizationKind>();
	private List<RelationKind> relations = new ArrayList<RelationKind>();
	private List<SipAddressKind> sipAddress = new ArrayList<SipAddressKind>();
	private List<StructuredPostalKind> structuredPostals = new ArrayList<StructuredPostalKind>();
	private List<WebsiteKind> websites = new ArrayList<WebsiteKind>();
	private List<ComingCallShowKind> comingCallShow = new ArrayList<ComingCallShowKind>();

	public long getContactId() {
		return contactId;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
	}

	public long getServerContactId() {
		return serverContactId;
	}

	public void setServerContactId(long serverContactId) {
		this.serverContactId = serverContactId;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public byte[] getAvatarData() {
		return avatarData;
	}

	public void setAvatarData(byte[] avatarData) {
		this.avatarData = avatarData;
	}

	public StructuredNameKind getStructuredName() {
		return structuredName;
	}

	/**
	 * Null is accepted and stored, after which callers of getStructuredName must handle null.
	 */
	public void setStructuredName(StructuredNameKind structuredName) {
		this.structuredName = structuredName;
	}

	public List<PhoneKind> getPhones() {
		return phones;
	}

	/**
	 * Stores the given list itself, not a copy. DetailContact passes a SimpleContact's list this
	 * way, so the two then share it.
	 */
	public void setPhones(List<PhoneKind> phones) {
		this.phones = phones;
	}

	public List<EmailKind> getEmails() {
		return emails;
	}

	public void setEmails(List<EmailKind> emails) {
		this.emails = emails;
	}

	public List<EventKind> getEvents() {
		return events;
	}

	public void setEvents(List<EventKind> events) {
		this.events = events;
	}

	/**
	 * ContactSyncManager replaces this with an empty list both before uploading and before adding
	 * a restored contact.
	 */
	public List<GroupMembershipKind> getGroups() {
		return groups;
	}

	public void setGroups(List<GroupMembershipKind> groups) {
		this.groups = groups;
	}

	public List<IdentityKind> getIdentitys() {
		return identitys;
	}

	public void setIdentitys(List<IdentityKind> identitys) {
		this.identitys = identitys;
	}

	public List<ImKind> getIms() {
		return ims;
	}

	public void setIms(List<ImKind> ims) {
		this.ims = ims;
	}

	public List<NoteKind> getNotes() {
		return notes;
	}

	public void setNotes(List<NoteKind> notes) {
		this.notes = notes;
	}

	public List<OrganizationKind> getOrganizations() {
		return organizations;
	}

	public void setOrganizations(List<OrganizationKind> organizations) {
		this.organizations = organizations;
	}

	public List<RelationKind> getRelations() {
		return relations;
	}

	public void setRelations(List<RelationKind> relations) {
		this.relations = relations;
	}

	public List<SipAddressKind> getSipAddress() {
		return sipAddress;
	}

	public void setSipAddress(List<SipAddressKind> sipAddress) {
		this.sipAddress = sipAddress;
	}

	public List<StructuredPostalKind> getStructuredPostals() {
		return structuredPostals;
	}

	public void setStructuredPostals(List<StructuredPostalKind> structuredPostals) {
		this.structuredPostals = structuredPostals;
	}

	public List<WebsiteKind> getWebsites() {
		return websites;
	}

	public void setWebsites(List<WebsiteKind> websites) {
		this.websites = websites;
	}

	public List<ComingCallShowKind> getComingCallShow() {
		return comingCallShow;
	}

	public void setComingCallShow(List<ComingCallShowKind> comingCallShow) {
		this.comingCallShow = comingCallShow;
	}
}
