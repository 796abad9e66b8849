/*
 * Event carrying one unread-info string, set in the constructor and replaceable through its setter
 * before or after posting.
 */
package com.evrerel.ercs.yqx.cycle.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class DiscoverUnreadInfoEvent implements IEventType {

    String unreadInfo;

    public DiscoverUnreadInfoEvent(String unreadInfo) {
        this.unreadInfo = unreadInfo;
    }

    public String getUnreadInfo() {
        return unreadInfo;
    }

    public void setUnreadInfo(String unreadInfo) {
        this.unreadInfo = unreadInfo;
    }
}
