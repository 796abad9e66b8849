/*
 * Carries an int result code and a message, both set once in the constructor; there are no
 * setters.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class CorpJoinEvent implements IEventType {
    public static final int CREATE_REPONSE_SUCCESS = 0;
    public static final int CREATE_REPONSE_FAIL = 1;

    private int response_type;
    private String response_msg;

    public CorpJoinEvent(int response_type, String response_msg) {
        this.response_msg = response_msg;
        this.response_type = response_type;
    }

    public int getResponse_type() {
        return response_type;
    }

    public String getResponse_msg() {
        // Turns a null message into an empty string, so callers can use it without a null check.
        return response_msg == null ? "" : response_msg;
    }
}
