/*
 * Carries a result code, named SMS_APPROVE or SMS_DENY, and a message, both fixed in the
 * constructor.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class SMSAdminEvent implements IEventType {
    public static final int SMS_APPROVE = 0;
    public static final int SMS_DENY = 1;
    private int response_type;
    private String response_msg;

    public SMSAdminEvent(int response_type, String response_msg) {
        this.response_msg = response_msg;
        this.response_type = response_type;
    }

    public int getResponse_type() {
        return response_type;
    }

    public String getResponse_msg() {
        // Gives an empty string for a null message, so callers can skip a null check.
        return response_msg == null ? "" : response_msg;
    }

}
