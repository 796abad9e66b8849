/*
 * Holds an unread summary string for the discover view, set at construction and replaceable later
 * through the setter.
 */
package com.evrerel.ercs.yqx.app.event.discover;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class DiscoverUnreadInfoEvent implements IEventType {
    /**
     * Stored as given and may be null.
     */
    String unreadInfo;

    public DiscoverUnreadInfoEvent(String unreadInfo)
    {
        this.unreadInfo = unreadInfo;
    }

    public String getUnreadInfo() {
        return unreadInfo;
    }

    public void setUnreadInfo(String unreadInfo) {
        this.unreadInfo = unreadInfo;
    }
}
