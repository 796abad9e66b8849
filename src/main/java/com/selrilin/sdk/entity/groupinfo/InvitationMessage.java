/*
 * Pairs a group id with the invitation step that happened. The two-argument constructor leaves
 * groupName null, so only events built with a name can report one.
 */
package com.selrilin.sdk.entity.groupinfo;

/** An invitation to the group was received, accepted or declined. */
public class InvitationMessage extends GroupInfo {
    public enum Type {
        invitationReceived, invitationAccpted, invitationDeclined
    }

    private final Type type;
    private final String groupName;

    public InvitationMessage(String groupId, Type type) {
        this(groupId, type, null);
    }

    public InvitationMessage(String groupId, Type type, String groupName) {
        super(groupId);
        this.type = type;
        this.groupName = groupName;
    }

    public Type getType() {
        return type;
    }

    public String getGroupName() {
        return groupName;
    }
}
