package com.evrerel.ercs.yqx.app.event.base;

/**
 * Eventbus事件基类
 *
 */
public interface IEventType extends com.evrerel.ercs.tech.db.daohelper.IEventType {

}
