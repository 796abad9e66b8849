/*
 * Resets the process-wide state the program keeps between tests, because Robolectric reuses one
 * JVM. Only afterTest does work. It first waits for the background pools to go quiet, then clears
 * the application instance, the contact sync, three static fields, the dao helpers, the open
 * database and the module map. The order matters: a task still running in a pool could otherwise
 * refill something that had already been cleared.
 */
package com.evrerel.ercs.yqx.app;

import android.app.Application;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The plain Application the tests run with (RCSApp's signature check always fails here; see
 * RcsStarter). After each test it drops the process-wide singletons a test fills: EventBus's
 * default instance (it keeps the test's subscribers and a main-thread poster whose pending post
 * the next test's fresh looper never runs, holding back every later main-thread event) and the
 * activity stack, whose "current activity" would otherwise be an earlier test's screen, and the
 * last accepted tap, read against a clock that starts again with each test, and the modules a
 * test registered (a later test would reach the earlier one's test modules).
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
        // This comes first, so that a late task can't write into state after it has been reset.
        awaitIdlePools();
        RCSApp.INSTANCE = null;
        // as a logout leaves it: a sync cut short by the stand-ins' stop would hold back the next
        com.evrerel.ercs.biz.contact.sync.ContactSyncHelper.getInstance().clear();
        drop(de.greenrobot.event.EventBus.class, "defaultInstance");
        drop(com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager.class, "instance");
        drop(com.evrerel.ercs.tech.util.view.ViewUtil.class, "sLastClick");
        // The dao helpers keep the DAO of the database a test opened, as they do across an account
        // change until the program resets them; the database itself stays open until released.
        com.evrerel.ercs.tech.db.daohelper.IDaoHelper.resetInstance();
        // release is called only when a DbManager instance exists; a test that never opened a
        // database leaves it null.
        if (com.evrerel.ercs.tech.db.DbManager.getStaticInstance() != null) {
            com.evrerel.ercs.tech.db.DbManager.getStaticInstance().release();
        }
        try {
            // The module map is emptied in place rather than replaced, so the static field keeps
            // pointing at the same, now empty, map.
            Field modules = com.evrerel.ercs.biz.mediator.base.MediatorHelper.class.getDeclaredField("moduleApiMap");
            modules.setAccessible(true);
            ((java.util.Map<?, ?>) modules.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Clears a static field by reflection. A long field gets 0L, because null can't be stored in a
     * primitive field. A misspelt or missing field becomes an IllegalStateException, so the
     * teardown fails instead of silently leaving state behind.
     */
    private static void drop(Class<?> owner, String field) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, f.getType() == long.class ? (Object) 0L : null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the program's background pools finish what the test started (up to 5 s), so that a
     * late task (a logout releasing the database, an answer filling a cache) can't land in the
     * next test.
     */
    private static void awaitIdlePools() {
        // The wait is bounded at 5000 ms and checked every 20 ms, so a pool that never idles
        // delays the next test by at most about 5 s.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            boolean busy = false;
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                // A pool thread counts as busy only while RUNNABLE or BLOCKED. A pool thread
                // parked waiting for work is WAITING, so an idle pool doesn't hold up the check.
                // The calling thread is excluded in case it carries the same prefix.
                if (t.getName().startsWith("pool-") && t != Thread.currentThread()
                        && (t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED)) {
                    busy = true;
                }
            }
            if (!busy) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and the reset goes on.
                return;
            }
        }
    }
}
