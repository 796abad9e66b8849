/*
 * Carries the group id and the list of members who joined; the list is stored as passed, not
 * copied.
 */
package com.selrilin.sdk.entity.groupinfo;

import com.selrilin.sdk.entity.CMMember;

import java.util.List;

/** Members joined the group. */
public class AddMembersMessage extends GroupInfo {
    private final List<CMMember> members;

    public AddMembersMessage(String groupId, List<CMMember> members) {
        super(groupId);
        this.members = members;
    }

    public List<CMMember> getAddedCMMembers() {
        return members;
    }
}
