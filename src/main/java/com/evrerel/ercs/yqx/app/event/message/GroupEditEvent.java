/*
 * Reports the result of a group edit (quit, invite, kick, subject or create) for one group,
 * together with a payload of no fixed type.
 */
package com.evrerel.ercs.yqx.app.event.message;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class GroupEditEvent implements IEventType {

    /**
     * The action codes 0 to 3 and GROUP_CREATE = 4 form one set; EDIT_SUCCESS and EDIT_FAIL reuse
     * 0 and 1 for the response field.
     */
    public static final int GROUP_QUIT = 0;
    public static final int GROUP_INVITE = 1;
    public static final int GROUP_KICK = 2;
    public static final int GROUP_SUBJECT = 3;

    public static final int EDIT_SUCCESS = 0;
    public static final int EDIT_FAIL = 1;

    public static final int GROUP_CREATE = 4;


    private String group_id;

    private int type;
    private int response;
    /**
     * Has no fixed type, so readers must know what the sender stored for each action.
     */
    private Object msg;

    /**
     * The parameter order is group id, payload, action, then response, which differs from the
     * field order.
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
