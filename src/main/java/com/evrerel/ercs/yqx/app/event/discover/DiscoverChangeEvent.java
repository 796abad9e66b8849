/*
 * Fixes showRedPoint once in the constructor, and isShowRedPoint only reads it back, so every
 * change of the mark needs a new event.
 */
package com.evrerel.ercs.yqx.app.event.discover;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * Apps of the discover tab were pushed or updated; showRedPoint marks the tab.
 */
public class DiscoverChangeEvent implements IEventType {
    private final boolean showRedPoint;

    public DiscoverChangeEvent(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }
}
