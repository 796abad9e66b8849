/*
 * A date row that adds nothing to DataKind and is listed separately in RawContact.
 */
package com.chinamobile.icloud.im.sync.model;

public class EventKind extends DataKind {
	private static final long serialVersionUID = 1L;

}
