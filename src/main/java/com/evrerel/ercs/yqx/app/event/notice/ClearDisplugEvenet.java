/*
 * Holds an app id and a list position, both final; the one-argument constructor delegates with -1,
 * so callers that do not come from a list never pass a position.
 */
package com.evrerel.ercs.yqx.app.event.notice;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * The unread marks of the app appId are to be cleared (position: its place in the list, -1 when
 * not from a list).
 */
public class ClearDisplugEvenet implements IEventType {
    private final long appId;
    private final int position;

    public ClearDisplugEvenet(long appId) {
        this(appId, -1);
    }

    public ClearDisplugEvenet(long appId, int position) {
        this.appId = appId;
        this.position = position;
    }

    public long getAppId() {
        return appId;
    }
}
