/*
 * Pairs the group id with the CMGroup describing the new group; both are fixed at construction.
 */
package com.selrilin.sdk.entity.groupinfo;

import com.selrilin.sdk.entity.CMGroup;

/** The group was created. */
public class CreateGroupMessage extends GroupInfo {
    private final CMGroup group;

    public CreateGroupMessage(String groupId, CMGroup group) {
        super(groupId);
        this.group = group;
    }

    public CMGroup getGroup() {
        return group;
    }
}
