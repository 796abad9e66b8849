/*
 * An instant-messaging row with a protocol code; equality ignores the protocol.
 */
package com.chinamobile.icloud.im.sync.model;

public class ImKind extends DataKind {
	private static final long serialVersionUID = 1L;

	private int protocol;

	public int getProtocol() {
		return protocol;
	}

	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}
}
