/*
 * Notifies that something about a group or its conversation changed, naming the group and the kind
 * of change; both values are fixed at construction.
 */
package com.evrerel.ercs.biz.chat.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class GroupOperateEvent implements IEventType {

    public static final int GROUP_MEMBERS_CHANGE = 0;//group member changed
    public static final int GROUP_NAME_CHANGE = 1;//group name changed
    public static final int CONV_MUTE_CHANGE = 2;//conv mute changed
    public static final int GROUP_TYPE_CHANGE = 3;//group type changed

    private String group_id;

    private int type;

    /**
     * No check is made that type is one of the four codes.
     */
    public GroupOperateEvent(String group_id, int type) {
        this.group_id = group_id;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getGroup_id() {
        return group_id;
    }
}
