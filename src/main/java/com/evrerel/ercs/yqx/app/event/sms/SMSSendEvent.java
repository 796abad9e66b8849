/*
 * Wraps an SMS message with the outcome of sending it in a mutable event object that implements
 * IEventType.
 */
package com.evrerel.ercs.yqx.app.event.sms;

import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 *  发送成功失败
 */
public class SMSSendEvent implements IEventType {

    /**
     * Values for status. The constructor and setStatus store any int as given and do not check it
     * against these two.
     */
    public static final int STATUS_FAILED = 1;
    public static final int STATUS_SUCCESS = 2;

    SMSMessage message;
    int status;


    public SMSSendEvent(SMSMessage message, int status) {
        this.message = message;
        this.status = status;
    }

    public SMSMessage getMessage() {
        return message;
    }

    public void setMessage(SMSMessage message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
