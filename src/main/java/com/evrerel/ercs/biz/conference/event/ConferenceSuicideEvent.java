/*
 * Marker event type that implements IEventType and carries no state.
 */
package com.evrerel.ercs.biz.conference.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class ConferenceSuicideEvent implements IEventType{
}
