/*
 * Pairs a request code with a result code, plus an optional numeric response code and message
 * describing the response.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class LoginResponseEvent implements IEventType {

    public static final int REQUEST_TOKEN = 0;
    public static final int REQUEST_CORP_LIST = 2;
    public static final int REQUEST_DEFAULT_CORP = 3;
    public static final int REQUEST_VERIFY_CODE = 4;

    /**
     * Result codes for response_type; LOGIN_REPONSE_SUCCESS has the same value as REQUEST_TOKEN,
     * so read each field through its own getter.
     */
    public static final int LOGIN_REPONSE_SUCCESS = 0;
    public static final int LOGIN_REPONSE_FAIL = 1;

    private int request_type;
    private int response_type;
    private int response_code;
    private String response_msg;

    /**
     * Leaves response_code at 0 and response_msg null, so getResponseCode returns 0 and
     * getResponse_msg returns an empty string.
     */
    public LoginResponseEvent(int request_type, int response_type) {
        this.request_type = request_type;
        this.response_type = response_type;
    }

    public LoginResponseEvent(int request_type, int response_type, int response_code, String response_msg) {
        this.request_type = request_type;
        this.response_type = response_type;
        this.response_code = response_code;
        this.response_msg = response_msg;
    }

    public int getResponse_type() {
        return response_type;
    }

    public int getRequest_type() {
        return request_type;
    }

    public String getResponse_msg() {
        return response_msg == null ? "" : response_msg;
    }

    public int getResponseCode() {
        return response_code;
    }
}
