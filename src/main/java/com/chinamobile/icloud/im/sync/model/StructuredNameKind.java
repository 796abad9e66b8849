/*
 * The name row of a contact. The display name is the inherited value, and the given, family,
 * middle, prefix, suffix, phonetic and nick names are carried alongside it. Equality uses only
 * display name and type, so two names that display alike but are split differently count as equal.
 * RawContact holds exactly one of these, not a list.
 */
package com.chinamobile.icloud.im.sync.model;

public class StructuredNameKind extends DataKind {
	private static final long serialVersionUID = 1L;
	private String givenName;
	private String familyName;
	private String prefix;
	private String middleName;
	private String suffix;
	private String phoneticGivenName;
	private String phoneticMiddleName;
	private String phoneticFamilyName;
	private String nickName;

	public String getGivenName() {
		return givenName;
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}

	public String getFamilyName() {
		return familyName;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public String getPhoneticGivenName() {
		return phoneticGivenName;
	}

	public void setPhoneticGivenName(String phoneticGivenName) {
		this.phoneticGivenName = phoneticGivenName;
	}

	public String getPhoneticMiddleName() {
		return phoneticMiddleName;
	}

	public void setPhoneticMiddleName(String phoneticMiddleName) {
		this.phoneticMiddleName = phoneticMiddleName;
	}

	public String getPhoneticFamilyName() {
		return phoneticFamilyName;
	}

	public void setPhoneticFamilyName(String phoneticFamilyName) {
		this.phoneticFamilyName = phoneticFamilyName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * Reads the same field as getValue. DetailContact sets it through setDisplayName and may then
	 * replace the whole object with a SimpleContact's own StructuredNameKind.
	 */
	public String getDisplayName() {
		return value;
	}

	public void setDisplayName(String displayName) {
		this.value = displayName;
	}
}
