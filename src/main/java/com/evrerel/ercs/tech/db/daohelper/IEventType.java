/*
 * An empty marker interface that declares no methods at all.
 */
package com.evrerel.ercs.tech.db.daohelper;

public interface IEventType
{
}
