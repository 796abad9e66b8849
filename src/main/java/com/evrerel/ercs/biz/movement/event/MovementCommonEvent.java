/*
 * Immutable once built: a subscriber checks getType to see which request answered, then getCode
 * for the outcome.
 */
package com.evrerel.ercs.biz.movement.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * A movement result posted on the EventBus: type says what it answers (100 set config, 101 vote,
 * 102 cancel vote, 103 messages stored, 104 goal changed), code is the server's return value
 * (0 = ok, -1 = failed before an answer).
 */
public class MovementCommonEvent implements IEventType {
    private int type;
    /**
     * The raw return value; codes other than the two in the class comment pass through unchanged.
     */
    private int code;

    public MovementCommonEvent(int type, int code) {
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }
}
