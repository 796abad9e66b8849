/*
 * A group row carrying a group id, where -1 means no group has been set.
 */
package com.chinamobile.icloud.im.sync.model;

public class GroupMembershipKind extends DataKind {
	private static final long serialVersionUID = 1L;

	private long groupId = -1;

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	@Override
	public boolean equals(Object o) {
		// super.equals has already checked that o has exactly this class, so the cast cannot fail;
		// the group ids must match as well.
		return super.equals(o) && ((GroupMembershipKind) o).groupId == groupId;
	}

	@Override
	public int hashCode() {
		return super.hashCode() * 31 + (int) groupId;
	}
}
