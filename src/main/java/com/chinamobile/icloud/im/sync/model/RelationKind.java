/*
 * A relation row that adds nothing to DataKind beyond its own class for equality.
 */
package com.chinamobile.icloud.im.sync.model;

public class RelationKind extends DataKind {
	private static final long serialVersionUID = 1L;

}
