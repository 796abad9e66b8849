/*
 * Ties a screen's lifetime to the default EventBus: it is registered in onCreate and unregistered
 * in onDestroy, so posts after onDestroy no longer reach it.
 */
package com.evrerel.ercs.tech.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;

import de.greenrobot.event.EventBus;

/**
 * Base of the screens that receive events: registered on the default EventBus from onCreate to
 * onDestroy. Events arrive on the main thread in onEventMainThread; subclasses override it, or
 * add typed onEventMainThread methods for the events they want.
 */
public class BaseEventActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against registering the same screen twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(Object event) {
    }

    /**
     * Whether the screen of that class is the top one of the app's screen stack (the one the user
     * sees).
     */
    public boolean isTopActivy(String className, Context context) {
        // Compares the full class name, package included, of the top screen that
        // FrameworkActivityManager tracks. Returns false when there is no top screen.
        Activity top = FrameworkActivityManager.getInstance().currentActivity();
        return top != null && top.getClass().getName().equals(className);
    }
}
