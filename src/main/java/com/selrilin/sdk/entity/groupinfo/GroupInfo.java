/*
 * Base of all group events: the group id is fixed at construction and each subclass adds its own
 * data.
 */
package com.selrilin.sdk.entity.groupinfo;

/** The group a message belongs to; the subclasses say what happened in the group. */
public class GroupInfo {
    private final String groupId;

    public GroupInfo(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
