/*
 * A DataKind subtype with no fields of its own, kept in its own RawContact list.
 */
package com.chinamobile.icloud.im.sync.model;

public class ComingCallShowKind extends DataKind {
	private static final long serialVersionUID = 1L;

}
