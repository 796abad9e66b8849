/*
 * Holds one count set in the constructor; it is neither checked nor clamped, so zero or a negative
 * value passes through as given.
 */
package com.evrerel.ercs.yqx.app.event.discover;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * New unread items of the discover tab, added to its count.
 */
public class DiscoverUnreadCountEvent implements IEventType {
    private final int unreadCount;

    public DiscoverUnreadCountEvent(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
