/*
 * Holds either an app id or a name, never both: the long constructor leaves name null and the
 * String constructor leaves appId at 0. A receiver can therefore tell the two forms apart by which
 * field is set.
 */
package com.evrerel.ercs.yqx.app.event.notice;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * News for a discover app, named by its id or, from pushes that carry no id, by its name
 * ("daiban", "shenpi"; the id is then 0).
 */
public class DisplugEvent implements IEventType {
    private final long appId;
    private final String name;

    public DisplugEvent(long appId) {
        this.appId = appId;
        this.name = null;
    }

    public DisplugEvent(String name) {
        this.appId = 0;
        this.name = name;
    }

    public long getAppId() {
        return appId;
    }
}
