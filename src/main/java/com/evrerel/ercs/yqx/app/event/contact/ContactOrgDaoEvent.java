/*
 * A signal with no fields; every instance is interchangeable, so only its type matters.
 */
package com.evrerel.ercs.yqx.app.event.contact;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * 只用于通知通讯录界面更新以部门维度展示的新架构通讯录数据
 */
public class ContactOrgDaoEvent implements IEventType {
    public ContactOrgDaoEvent() {
    }
}
