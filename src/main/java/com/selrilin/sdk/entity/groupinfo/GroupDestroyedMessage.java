/*
 * Holds only the id of the dissolved group.
 */
package com.selrilin.sdk.entity.groupinfo;

/** The group was dissolved. */
public class GroupDestroyedMessage extends GroupInfo {
    public GroupDestroyedMessage(String groupId) {
        super(groupId);
    }
}
