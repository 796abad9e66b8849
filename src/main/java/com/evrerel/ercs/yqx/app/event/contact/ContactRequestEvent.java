/*
 * Wraps one ContactRequestType saying why contact data is being updated; the field is public, so
 * it may be reassigned or null.
 */
package com.evrerel.ercs.yqx.app.event.contact;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * 通讯录更新重新登录等请求的事件，代表更新通讯录数据
 */
public class ContactRequestEvent implements IEventType {
    public ContactRequestType type;

    public ContactRequestEvent(ContactRequestType type) {
        this.type = type;
    }
}
