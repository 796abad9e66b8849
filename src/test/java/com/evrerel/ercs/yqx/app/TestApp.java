package com.evrerel.ercs.yqx.app;

import android.app.Application;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The plain Application the tests run with (RCSApp's signature check always fails here; see
 * RcsStarter). After each test it drops EventBus's default instance: that bus keeps the test's
 * subscribers and a main-thread poster whose pending post the next test's fresh looper never
 * runs, which would hold back every later main-thread event.
 */
public class TestApp extends Application implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
