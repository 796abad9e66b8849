/*
 * Carries one int type code, whose named values are KICKED_OUT and TEAM_DISSOLVE, stored as given
 * by the constructor.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class KickedOutEvent implements IEventType {
    public static final int KICKED_OUT = 0;
    public static final int TEAM_DISSOLVE = 1;
    int type = KICKED_OUT;
    public KickedOutEvent(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }
}
