/*
 * Reports a change to a group or conversation: which group, what kind of change (members, name,
 * mute or type) and a message string.
 */
package com.evrerel.ercs.yqx.app.event.message;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class GroupOperateEvent implements IEventType {
    public static final int GROUP_MEMBERS_CHANGE = 0;
    public static final int GROUP_NAME_CHANGE = 1;
    public static final int CONV_MUTE_CHANGE = 2;
    public static final int GROUP_TYPE_CHANGE = 3;
    private String group_id;
    private int type;
    private String msg;

    /**
     * The type should be one of the four constants above, but it is stored unchecked.
     */
    public GroupOperateEvent(String group_id, int type, String msg) {
        this.group_id = group_id;
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public String getGroup_id() {
        return group_id;
    }
}
