/*
 * Carries no data; only its class identifies this IEventType.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class UpdateCropInfoEvent implements IEventType {
}
