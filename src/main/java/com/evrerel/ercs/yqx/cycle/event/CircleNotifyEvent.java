/*
 * Data-free IEventType; posting it on the EventBus is itself the signal.
 */
package com.evrerel.ercs.yqx.cycle.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class CircleNotifyEvent implements IEventType {

    public CircleNotifyEvent() {
    }
}
