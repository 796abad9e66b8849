/*
 * Pairs the group id with the removed member, who, as a CMMember, compares to other members by id
 * only.
 */
package com.selrilin.sdk.entity.groupinfo;

import com.selrilin.sdk.entity.CMMember;

/** A member was removed from the group. */
public class KickMemberMessage extends GroupInfo {
    private final CMMember member;

    public KickMemberMessage(String groupId, CMMember member) {
        super(groupId);
        this.member = member;
    }

    public CMMember getKickedMember() {
        return member;
    }
}
