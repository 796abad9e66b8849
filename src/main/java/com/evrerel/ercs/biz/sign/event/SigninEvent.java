/*
 * Message pairing an EventType that names the sign-in operation with a SUCCESS or FAIL code and an
 * untyped payload, all set only in the constructor and read through getters.
 */
package com.evrerel.ercs.biz.sign.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class SigninEvent implements IEventType {
    public enum  EventType{
        GET_EXCHANGE_HISTORY_LIST,
        SCORES_EXCHANGE,
        GET_SIGNIN,
        MAKE_SIGNED,
        GET_SIGN_INFO
    }
    public static final int SUCCESS = 0;
    public static final int FAIL = 1;

    private EventType type;
    private int result;
    /**
     * Held as Object, so receivers must cast it according to the event type.
     */
    private Object msg;
    public SigninEvent(EventType type, int result, Object msg) {
        this.type = type;
        this.result = result;
        this.msg = msg;
    }

    public EventType getEvent() {
        return type;
    }

    public int getEventResult() {
        return result;
    }

    public Object getMsg() {
        return msg;
    }
}
