/*
 * Reports the result code and message of an admin approval request.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class AdminApproveEvent implements IEventType {

    public final static int ADMIN_APPROVE_REPONSE_SUCCESS = 0;
    public final static int ADMIN_APPROVE_REPONSE_FAIL = 1;

    /**
     * The message may be null, because the getter replaces null.
     */
    public AdminApproveEvent(int response_type, String response_msg) {
        this.response_msg = response_msg;
        this.response_type = response_type;
    }

    public int getResponse_type() {
        return response_type;
    }

    /**
     * Never returns null: a null message becomes an empty string, so callers can use it directly.
     */
    public String getResponse_msg() {
        return response_msg == null ? "" : response_msg;
    }

    private String response_msg;

    private int response_type;

}
