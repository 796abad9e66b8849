/*
 * Holds one change type fixed in the constructor; nothing checks that the value is 17 or 18.
 */
package com.evrerel.ercs.yqx.app.event.notice;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * The apps' configuration changed: 17 pushed by the server, 18 the list was saved anew.
 */
public class PlugChangeEvent implements IEventType {
    private final int type;

    public PlugChangeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
