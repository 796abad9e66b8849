/*
 * Adds a snip string to SimpleContact; the text is only held and returned here, not built.
 */
package com.chinamobile.rcsdailer.contacts.model;

/**
 * A search hit found through the provider's filter, with the line of contact data that matched.
 */
public class AdvancedSearchContact extends SimpleContact {
	private static final long serialVersionUID = 1L;

	private String snip;

	public String getSnip() {
		return snip;
	}

	public void setSnip(String snip) {
		this.snip = snip;
	}
}
