/*
 * Carries the step of a join request and a reason string; the reason is stored as given and is
 * null when none was passed.
 */
package com.selrilin.sdk.entity.groupinfo;

/** A request to join the group arrived, was approved or was declined. */
public class JoinRequestMessage extends GroupInfo {
    public enum Type {
        JoinRequestReceived, JoinRequestApproved, JoinRequestDeclined
    }

    private final Type type;
    private final String reason;

    public JoinRequestMessage(String groupId, Type type, String reason) {
        super(groupId);
        this.type = type;
        this.reason = reason;
    }

    public Type getType() {
        return type;
    }

    /** The applicant's reason (received) or the refusal reason (declined). */
    public String getReason() {
        return reason;
    }
}
