/*
 * Carries the contact rows affected by a contact table change; both public fields stay null until
 * a caller assigns them.
 */
package com.evrerel.ercs.yqx.app.event.contact;

import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class ContactDaoEvent implements IEventType {
    public Contact itemDeleted; //只有删除才会有这个值
    public Contact itemModified; //更新和删除的时候才会由这个值;
    public ContactDaoEvent() {
    }
}
