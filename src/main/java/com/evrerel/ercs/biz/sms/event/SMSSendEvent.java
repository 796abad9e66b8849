/*
 * Pairs a sent SMSMessage with the outcome of its send, so SMSMessageManager can post the result
 * on the EventBus and subscribers can read both back through the getters.
 */
package com.evrerel.ercs.biz.sms.event;

import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * 短信发送状态更新事件
 */
public class SMSSendEvent implements IEventType {
    /**
     * Same values as SMSMessageManager's STATUS_FAILED and STATUS_SUCCESS; this class has no
     * sending state.
     */
    public static final int STATUS_FAILED = 1;
    public static final int STATUS_SUCCESS = 2;

    /**
     * The event keeps the caller's message object itself, so subscribers see the same instance
     * that was sent.
     */
    SMSMessage message;
    int status;

    ////////////////////////////////////////
    /////////////////构造/析构/////////////////
    ////////////////////////////////////////
    public SMSSendEvent(SMSMessage message, int status) {
        this.message = message;
        this.status = status;
    }


    ////////////////////////////////////////
    ////////////////外部接口////////////////////
    ////////////////////////////////////////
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
