/*
 * Event object (an IEventType) holding the outcome code of a create request,
 * CREATE_REPONSE_SUCCESS or CREATE_REPONSE_FAIL, and a message.
 */
package com.evrerel.ercs.biz.simcontact.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class CreateResponseEvent implements IEventType {
    public static final int CREATE_REPONSE_SUCCESS = 0;
    public static final int CREATE_REPONSE_FAIL = 1;

    private String response_msg;

    private int response_type;

    /**
     * Any int is stored as the type; it is not checked against the two constants.
     */
    public CreateResponseEvent(int response_type,String response_msg) {
        this.response_msg = response_msg;
        this.response_type = response_type;
    }

    public int getResponse_type() {
        return response_type;
    }

    public String getResponse_msg() {
        // A null message is returned as an empty string.
        return response_msg==null?"":response_msg;
    }
}
