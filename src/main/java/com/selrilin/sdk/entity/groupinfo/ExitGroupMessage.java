/*
 * Holds only the group id; the leaving member is not a field here.
 */
package com.selrilin.sdk.entity.groupinfo;

/** A member left the group (the sender of the message). */
public class ExitGroupMessage extends GroupInfo {
    public ExitGroupMessage(String groupId) {
        super(groupId);
    }
}
