package com.evrerel.ercs.yqx.app.event.workmoment;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * 更新开始后
 */
public class MomentDaoEvent implements IEventType {
}
