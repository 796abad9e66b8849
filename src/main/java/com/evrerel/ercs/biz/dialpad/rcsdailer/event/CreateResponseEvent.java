/*
 * Event carrying a create result code (success 0, fail 1) and an optional message.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class CreateResponseEvent implements IEventType {


    public static final int CREATE_REPONSE_SUCCESS = 0;
    public static final int CREATE_REPONSE_FAIL = 1;

    private int response_type;
    private String response_msg;

    public CreateResponseEvent(int response_type, String response_msg) {
        this.response_msg = response_msg;
        this.response_type = response_type;
    }

    public int getResponse_type() {
        return response_type;
    }

    /**
     * Returns an empty string in place of null, so callers can use the message without a null
     * check.
     */
    public String getResponse_msg() {
        return (response_msg == null ? "" : response_msg);
    }
}
