/*
 * A website row whose URL is the inherited value field.
 */
package com.chinamobile.icloud.im.sync.model;

public class WebsiteKind extends DataKind {
	private static final long serialVersionUID = 1L;

	public String getUrl() {
		return value;
	}

	public void setUrl(String url) {
		this.value = url;
	}
}
