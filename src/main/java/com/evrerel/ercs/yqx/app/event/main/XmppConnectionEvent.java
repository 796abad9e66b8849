/*
 * Carries one connection state code set in the constructor; the named states run from
 * TYPE_DISCONNECT at 1 to TYPE_RECONNECTED at 4.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class XmppConnectionEvent implements IEventType {

    public static final int TYPE_DISCONNECT = 1;
    public static final int TYPE_CONNECTING = 2;
    public static final int TYPE_CONNECTED = 3;
    public static final int TYPE_RECONNECTED = 4;
    private int type;

    public XmppConnectionEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
