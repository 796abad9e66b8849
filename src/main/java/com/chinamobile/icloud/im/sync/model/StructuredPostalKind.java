/*
 * A postal address row whose formatted address is the inherited value, with street, PO box,
 * neighborhood, city, region, postcode and country carried next to it. Only the formatted address
 * and the type decide equality, so rows that compare equal may differ in their parts.
 */
package com.chinamobile.icloud.im.sync.model;

public class StructuredPostalKind extends DataKind {
	private static final long serialVersionUID = 1L;
	private String street;
	private String pobox;
	private String neighborhood;
	private String city;
	private String region;
	private String postcode;
	private String country;

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getPobox() {
		return pobox;
	}

	public void setPobox(String pobox) {
		this.pobox = pobox;
	}

	public String getNeighborhood() {
		return neighborhood;
	}

	public void setNeighborhood(String neighborhood) {
		this.neighborhood = neighborhood;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getFormatted_address() {
		return value;
	}

	public void setFormatted_address(String formatted_address) {
		this.value = formatted_address;
	}
}
