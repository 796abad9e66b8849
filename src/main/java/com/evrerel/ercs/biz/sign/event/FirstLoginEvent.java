package com.evrerel.ercs.biz.sign.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * 第一次使用的事件
 */
public class FirstLoginEvent implements IEventType {
}
