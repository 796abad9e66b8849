/*
 * Carries an attendance-setting outcome as an event-bus payload; the code is fixed at construction
 * and has no setter.
 */
package com.evrerel.ercs.checkin.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class AttendanceSetEvent implements IEventType {

    public static final int SET_ERROR = -1;
    public static final int SET_SUCCESS = 0;
    private int code = 0;

    public AttendanceSetEvent(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
