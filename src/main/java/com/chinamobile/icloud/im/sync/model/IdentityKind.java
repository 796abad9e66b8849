/*
 * An identity row that adds a namespace to the inherited value; the namespace takes no part in
 * equality.
 */
package com.chinamobile.icloud.im.sync.model;

public class IdentityKind extends DataKind {
	private static final long serialVersionUID = 1L;

	private String namespace;

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}
}
