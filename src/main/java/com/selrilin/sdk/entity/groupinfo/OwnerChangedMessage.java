/*
 * Pairs the group id with the new owner as a CMMember; both are fixed at construction.
 */
package com.selrilin.sdk.entity.groupinfo;

import com.selrilin.sdk.entity.CMMember;

/** The group has a new owner. */
public class OwnerChangedMessage extends GroupInfo {
    private final CMMember newOwner;

    public OwnerChangedMessage(String groupId, CMMember newOwner) {
        super(groupId);
        this.newOwner = newOwner;
    }

    public CMMember getOwner() {
        return newOwner;
    }
}
