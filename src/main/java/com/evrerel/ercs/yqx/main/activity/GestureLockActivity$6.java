/*
 * Runnable that commits is_set_gesture as true into the SharedPreferences it was given. Like the
 * click listeners, its constructor and run build a join point from a static part made at class
 * initialization, wrap the real body in a closure, and pass the closure to LogAspect.testDebugLog.
 * The preference write happens when that advice invokes the closure.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.content.SharedPreferences;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GestureLockActivity$6 implements Runnable {
    private static JoinPoint.StaticPart constructorJoinPoint = null;
    private static JoinPoint.StaticPart runJoinPoint = null;
    final GestureLockActivity activity;
    /**
     * Kept so that run writes to the same preferences instance the runnable was built with.
     */
    final SharedPreferences pref;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("GestureLockActivity.java", GestureLockActivity$6.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$6", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity:android.content.SharedPreferences", "this$0:arg1", ""), 189);
        runJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$6", "", "", "", "void"), 192);
    }

    GestureLockActivity$6(GestureLockActivity gestureLockActivity, SharedPreferences sharedPreferences) {
        try {
            this.activity = gestureLockActivity;
            // Both fields are set before makeJP because the join point and the closure carry the
            // activity and the preferences as the constructor's two arguments.
            this.pref = sharedPreferences;
            JoinPoint makeJP = Factory.makeJP(constructorJoinPoint, (Object) this, (Object) this, (Object) this.activity, (Object) this.pref);
            LogAspect.aspectOf().testDebugLog(new GestureLockActivity$6$AjcClosure1(new Object[]{this, this.activity, this.pref, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final /* synthetic */ void initAroundBody(GestureLockActivity$6 runnable, GestureLockActivity gestureLockActivity, SharedPreferences sharedPreferences, JoinPoint joinPoint) {
    }

    static final /* synthetic */ void runAroundBody(GestureLockActivity$6 runnable, JoinPoint joinPoint) {
        // commit writes synchronously on the calling thread and returns whether it succeeded; that
        // result is not checked here.
        runnable.pref.edit().putBoolean("is_set_gesture", true).commit();
    }

    @Override
    public void run() {
        try {
            JoinPoint makeJP = Factory.makeJP(runJoinPoint, (Object) this, (Object) this);
            // The join point gets no argument beyond this, matching run, which takes none.
            LogAspect.aspectOf().testDebugLog(new GestureLockActivity$6$AjcClosure3(new Object[]{this, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
