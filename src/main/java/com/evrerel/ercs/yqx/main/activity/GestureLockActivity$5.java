/*
 * Click listener whose body calls SharedAccountPrefUtil.getString with the context from access$200
 * and the key username_new, then logs out through LoginManager with the activity. The constructor
 * and onClick follow one pattern: build a join point from a static part prepared at class
 * initialization, and pack this, the argument and that join point into a closure. They then pass
 * the closure to LogAspect.testDebugLog, and the body runs when that advice invokes the closure.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.view.View;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.yqx.main.manager.LoginManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GestureLockActivity$5 implements View.OnClickListener {
    /**
     * preClinit fills both during class initialization, so they exist before any instance is
     * built.
     */
    private static JoinPoint.StaticPart constructorJoinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final GestureLockActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("GestureLockActivity.java", GestureLockActivity$5.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$5", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity", "this$0", ""), 180);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$5", "android.view.View", "v", "", "void"), 183);
    }

    GestureLockActivity$5(GestureLockActivity gestureLockActivity) {
        try {
            // Assigned first because makeJP and the closure both read this.activity.
            this.activity = gestureLockActivity;
            JoinPoint makeJP = Factory.makeJP(constructorJoinPoint, (Object) this, (Object) this, (Object) this.activity);
            LogAspect.aspectOf().testDebugLog(new GestureLockActivity$5$AjcClosure1(new Object[]{this, this.activity, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final /* synthetic */ void initAroundBody(GestureLockActivity$5 listener, GestureLockActivity gestureLockActivity, JoinPoint joinPoint) {
    }

    static final /* synthetic */ void onClickAroundBody(GestureLockActivity$5 listener, View view, JoinPoint joinPoint) {
        // The returned string is not stored; logOut runs only after getString returns, so an
        // exception from getString would skip the logout.
        SharedAccountPrefUtil.getString(GestureLockActivity.access$200(listener.activity), "username_new", null);
        LoginManager.getInstance().logOut(listener.activity);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, (Object) this, (Object) this, (Object) view);
            // The array order (listener, view, join point) matches the casts in
            // GestureLockActivity$5$AjcClosure3.run.
            LogAspect.aspectOf().testDebugLog(new GestureLockActivity$5$AjcClosure3(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so checked throwables pass through
        // without a throws clause.
        throw (T) thrown;
    }
}
