/*
 * Holds no fields or methods; only its class identifies this IEventType.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class FShow implements IEventType {
}
