/*
 * Subclasses receive events just by implementing onEventMainThread; registration and removal
 * happen here, around the base class's onCreate and onDestroy.
 */
package com.evrerel.ercs.biz.sign.base;

import android.os.Bundle;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

import de.greenrobot.event.EventBus;

/**
 * NewBaseActivity that receives events: registered on the default EventBus from onCreate to
 * onDestroy; they arrive on the main thread in onEventMainThread.
 */
public abstract class BaseEventActivity extends NewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skips the register when the activity is already on the bus, because greenrobot EventBus
        // throws on a second register of one subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus picks handlers by parameter type, so this method gets every posted IEventType.
     */
    public abstract void onEventMainThread(IEventType iEventType);
}
