/*
 * Holds one final flag: true from the constructor means the upload succeeded, false that it did
 * not.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * The log upload ended, well or not.
 */
public class SendLogEvent implements IEventType {
    private final boolean succeed;

    public SendLogEvent(boolean succeed) {
        this.succeed = succeed;
    }

    public boolean isSucceed() {
        return succeed;
    }
}
