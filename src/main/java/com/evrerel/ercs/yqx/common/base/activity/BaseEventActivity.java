/*
 * Gives the yqx screens an empty onEventMainThread(IEventType) that a subclass overrides to react
 * to the module's events, while the tech.view base class does everything else.
 */
package com.evrerel.ercs.yqx.common.base.activity;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * The event screens of the yqx modules: the common BaseEventActivity (registered on the EventBus
 * while created), with the events of the yqx modules delivered to onEventMainThread(IEventType).
 */
public class BaseEventActivity extends com.evrerel.ercs.tech.view.activity.BaseEventActivity {

    public void onEventMainThread(IEventType event) {
    }
}
