package com.evrerel.ercs.yqx.app.event.contact;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * 当组织架构刷新完成时发出的事件
 */
public class OrganizationRefreshEvent implements IEventType{
}
