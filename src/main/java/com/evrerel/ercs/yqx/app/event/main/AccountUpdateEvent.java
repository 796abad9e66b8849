/*
 * Pairs the account field an update targeted with whether the update succeeded; both ints are
 * fixed at construction and can only be read afterwards.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class AccountUpdateEvent implements IEventType {

    /**
     * One of the ACCOUNT_UPDATE_REPONSE_* codes, 0 or 1.
     */
    private int response_type;
    /**
     * One of the TYPE_UPDATE_* codes, numbered 1 to 5.
     */
    private int request_type;


    public final static int TYPE_UPDATE_NAME = 1;
    public final static int TYPE_UPDATE_TEL = 2;
    public final static int TYPE_UPDATE_PASSWORD = 3;
    public final static int TYPE_UPDATE_PORTRAIT = 4;
    public final static int TYPE_UPDATE_EMAIL = 5;

    public final static int ACCOUNT_UPDATE_REPONSE_SUCCESS = 0;
    public final static int ACCOUNT_UPDATE_REPONSE_FAIL = 1;

    /**
     * The request code comes first, which is the reverse of the field order; for example, (1, 0)
     * means a name update that succeeded.
     */
    public AccountUpdateEvent(int request_type, int response_type)
    {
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
