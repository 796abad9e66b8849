/*
 * Reports the result of an admin approve or deny action on one item: the action, the result code,
 * a message and the item's position.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class AdminApproveOperateEvent implements IEventType {

    /**
     * These request codes reuse the values 0 and 1 of the response codes below, so each must be
     * read through its own getter.
     */
    public final static int ADMIN_OPERATE_APPROVE = 0;
    public final static int ADMIN_OPERATE_DENY = 1;

    public final static int ADMIN_OPERATE_REPONSE_SUCCESS = 0;
    public final static int ADMIN_OPERATE_REPONSE_FAIL = 1;

    public AdminApproveOperateEvent(int request_type, int response_type, String response_msg, int position) {
        this.request_type = request_type;
        this.response_type = response_type;
        this.response_msg = response_msg;
        this.position = position;
    }
    public int getRequest_type() {
        return request_type;
    }

    public int getResponse_type() {
        return response_type;
    }

    /**
     * Unlike AdminApproveEvent, this returns the message as given, so it may be null.
     */
    public String getResponse_msg() {
        return response_msg;
    }

    public int getPosition() {
        return position;
    }

    private int request_type;
    private int response_type;
    private String response_msg;
    private int position;  //操作的是哪一个，position
}
