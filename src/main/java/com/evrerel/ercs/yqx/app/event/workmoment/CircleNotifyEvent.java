package com.evrerel.ercs.yqx.app.event.workmoment;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * 更新圈子
 */
public class CircleNotifyEvent implements IEventType {
}
