/*
 * Reports the outcome of a group edit: group id, edit kind, success or failure, and an untyped
 * payload, all fixed at construction.
 */
package com.evrerel.ercs.biz.chat.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class GroupEditEvent implements IEventType {
    public static final int GROUP_QUIT = 0;
    /**
     * Edit kinds count up from GROUP_QUIT: invite 1, kick 2, subject 3, create 4.
     */
    public static final int GROUP_INVITE = GROUP_QUIT + 1;
    public static final int GROUP_KICK = GROUP_QUIT + 2;
    public static final int GROUP_SUBJECT = GROUP_QUIT + 3;
    public static final int GROUP_CREATE = GROUP_QUIT + 4;

    public static final int EDIT_SUCCESS = 0;
    public static final int EDIT_FAIL = 1;

    private String group_id;
    private int type;
    private int response;
    private Object msg;

    /**
     * Argument order differs from the field order: group id, payload, then edit kind, then
     * response code.
     */
    public GroupEditEvent(String group_id, Object msg, int type, int response) {
        this.group_id = group_id;
        this.type = type;
        this.response = response;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public int getResponse() {
        return response;
    }

    public String getGroup_id() {
        return group_id;
    }

    public Object getMsg() {
        return msg;
    }
}
