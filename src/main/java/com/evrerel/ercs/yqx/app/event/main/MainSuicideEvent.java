/*
 * Stateless IEventType; only its class tells it apart from other events.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class MainSuicideEvent implements IEventType {

    public MainSuicideEvent() {
    }

}
