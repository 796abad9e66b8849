/*
 * Event reporting the outcome of an account update: which field was requested (one of the
 * TYPE_UPDATE codes) and whether it succeeded (one of the REPONSE codes). Both values are fixed at
 * construction.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class AccountUpdateEvent implements IEventType {

    public static final int TYPE_UPDATE_NAME = 1;
    public static final int TYPE_UPDATE_TEL = 2;
    public static final int TYPE_UPDATE_PASSWORD = 3;
    public static final int TYPE_UPDATE_PORTRAIT = 4;
    public static final int TYPE_UPDATE_EMAIL = 5;

    public static final int ACCOUNT_UPDATE_REPONSE_SUCCESS = 0;
    public static final int ACCOUNT_UPDATE_REPONSE_FAIL = 1;

    private int response_type;
    private int request_type;

    /**
     * The arguments come as request first and response second, the reverse of the field order.
     */
    public AccountUpdateEvent(int request_type, int response_type) {
        this.response_type = response_type;
        this.request_type = request_type;
    }

    public int getResponse_type() {
        return response_type;
    }

    public int getRequest_type() {
        return request_type;
    }

}
