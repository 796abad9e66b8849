/*
 * Has no state; the no-argument constructor is the only way to create it.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class LoginSuicideEvent implements IEventType {

    public LoginSuicideEvent() {
    }

}
