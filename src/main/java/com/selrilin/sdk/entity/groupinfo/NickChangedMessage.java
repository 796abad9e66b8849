/*
 * Holds the group id and the new nick; whose nick changed is not stored here.
 */
package com.selrilin.sdk.entity.groupinfo;

/** A member changed its nick in the group. */
public class NickChangedMessage extends GroupInfo {
    private final String nick;

    public NickChangedMessage(String groupId, String nick) {
        super(groupId);
        this.nick = nick;
    }

    public String getNickName() {
        return nick;
    }
}
