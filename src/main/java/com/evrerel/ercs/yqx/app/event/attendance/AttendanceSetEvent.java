/*
 * Carries no data; a subscriber reacts to its type alone.
 */
package com.evrerel.ercs.yqx.app.event.attendance;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class AttendanceSetEvent implements IEventType{
}
