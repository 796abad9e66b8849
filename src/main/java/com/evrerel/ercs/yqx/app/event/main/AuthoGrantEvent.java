/*
 * Carries a single success flag as an IEventType; the constructor fixes it and isRequestSuccess
 * reads it back.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class AuthoGrantEvent implements IEventType {

    private boolean requestSuccess = false;

    public AuthoGrantEvent(boolean requestSuccess) {
        this.requestSuccess = requestSuccess;
    }

    public boolean isRequestSuccess() {
        return requestSuccess;
    }
}
