/*
 * Carries the affected members and one flag for the direction, so a single event covers a grant
 * to, or a removal from, several members at once; the list is stored as passed.
 */
package com.selrilin.sdk.entity.groupinfo;

import com.selrilin.sdk.entity.CMMember;

import java.util.List;

/** Members were made admins or lost that role. */
public class AdminChangedMessage extends GroupInfo {
    private final List<CMMember> members;
    private final boolean added;

    public AdminChangedMessage(String groupId, List<CMMember> members, boolean added) {
        super(groupId);
        this.members = members;
        this.added = added;
    }

    public List<CMMember> getMembers() {
        return members;
    }

    /** True when the members became admins, false when they stopped being admins. */
    public boolean isAdded() {
        return added;
    }
}
