/*
 * Holds the group id and the group's new name, both fixed at construction.
 */
package com.selrilin.sdk.entity.groupinfo;

/** The group got a new name. */
public class SetNameMessage extends GroupInfo {
    private final String groupName;

    public SetNameMessage(String groupId, String groupName) {
        super(groupId);
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
