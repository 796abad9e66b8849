/*
 * A SIP address row with only the inherited value, type and label.
 */
package com.chinamobile.icloud.im.sync.model;

public class SipAddressKind extends DataKind {
	private static final long serialVersionUID = 1L;

}
