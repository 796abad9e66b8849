/*
 * Carries a sign-in outcome code, 1 for success or 0 for error, set only by the constructor.
 */
package com.evrerel.ercs.yqx.app.event.attendance;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class AttendanceSignInEvent implements IEventType {
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_ERROR = 0;
    private int result = RESULT_ERROR;

    public AttendanceSignInEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
