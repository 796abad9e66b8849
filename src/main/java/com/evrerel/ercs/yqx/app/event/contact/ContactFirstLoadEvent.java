/*
 * Reports whether the first load of local contact data succeeded, as an int code fixed at
 * construction.
 */
package com.evrerel.ercs.yqx.app.event.contact;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * 通讯录的本地数据库第一次加载信息的事件，不代表更新通讯录数据的结果
 */
public class ContactFirstLoadEvent implements IEventType {
    /**
     * Holds LOAD_SUCCESS or LOAD_FAIL, though the constructor stores any int unchecked.
     */
    int type;
    public final static int LOAD_SUCCESS = 0;
    public final static int LOAD_FAIL = 1;

    public ContactFirstLoadEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
