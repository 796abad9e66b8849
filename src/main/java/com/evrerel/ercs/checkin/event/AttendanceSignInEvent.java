/*
 * Carries a sign-in outcome as an event-bus payload; besides 0 and 1, the codes 503 and 504 mark
 * device collision and too-frequent operation.
 */
package com.evrerel.ercs.checkin.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class AttendanceSignInEvent implements IEventType {

    public static final int RESULT_ERROR = 0;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_DEVICE_COLLISION = 503;
    public static final int RESULT_FREQUENT_OPERATION = 504;
    private int result = 0;

    public AttendanceSignInEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
