/*
 * An organization row whose company name is the inherited value, so equality and hashing use only
 * company and type. Title, department and the other details are carried along but never compared.
 * Two rows for the same company with different titles therefore count as duplicates.
 */
package com.chinamobile.icloud.im.sync.model;

public class OrganizationKind extends DataKind {
	private static final long serialVersionUID = 1L;
	private String title;
	private String department;
	private String jobDescription;
	private String symbol;
	private String phoneticName;
	private String officeLocation;
	private String phoneticNameStyle;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getJobDescription() {
		return jobDescription;
	}

	public void setJobDescription(String jobDescription) {
		this.jobDescription = jobDescription;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getPhoneticName() {
		return phoneticName;
	}

	public void setPhoneticName(String phoneticName) {
		this.phoneticName = phoneticName;
	}

	public String getOfficeLocation() {
		return officeLocation;
	}

	public void setOfficeLocation(String officeLocation) {
		this.officeLocation = officeLocation;
	}

	public String getPhoneticNameStyle() {
		return phoneticNameStyle;
	}

	public void setPhoneticNameStyle(String phoneticNameStyle) {
		this.phoneticNameStyle = phoneticNameStyle;
	}

	/**
	 * Reads the same field as getValue, so setCompany and setValue overwrite each other.
	 */
	public String getCompany() {
		return value;
	}

	public void setCompany(String company) {
		this.value = company;
	}
}
