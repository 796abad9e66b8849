/*
 * Holds a result code and a message, fixed by the constructor and exposed only through getters.
 */
package com.evrerel.ercs.yqx.app.event.main;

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

    public String getResponse_msg() {
        // A null message comes back as an empty string rather than null, so callers need no null
        // check.
        return response_msg == null ? "" : response_msg;
    }
}
