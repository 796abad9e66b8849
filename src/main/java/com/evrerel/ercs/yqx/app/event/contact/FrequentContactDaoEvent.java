/*
 * A signal with no fields; listeners react to its type alone.
 */
package com.evrerel.ercs.yqx.app.event.contact;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class FrequentContactDaoEvent implements IEventType {
    public FrequentContactDaoEvent() {
    }
}
