package com.evrerel.ercs.base.sendimage.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * 功能描述：选择图片事件
 */
public class SelectImageEvent implements IEventType {
}
