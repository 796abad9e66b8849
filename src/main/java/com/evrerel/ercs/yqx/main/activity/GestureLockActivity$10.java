/*
 * Click listener for GestureLockActivity whose click forwards to access$700 on the owning
 * activity. The constructor and onClick each wrap their body in an AjcClosure and pass it to
 * LogAspect.testDebugLog, so the aspect's around advice runs first. The static Around methods hold
 * the real bodies. The join point static parts are built once, when the class loads.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.view.View;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GestureLockActivity$10 implements View.OnClickListener {
    private static JoinPoint.StaticPart constructorTjp_;
    private static JoinPoint.StaticPart onClickTjp_;
    final GestureLockActivity this$0;

    static {
        // This must run before any constructor, since the constructor passes constructorTjp_ to
        // Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GestureLockActivity.java", GestureLockActivity$10.class);
        constructorTjp_ = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$10", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity", "this$0", ""), 275);
        onClickTjp_ = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$10", "android.view.View", "v", "", "void"), 278);
    }

    GestureLockActivity$10(GestureLockActivity this$0) {
        try {
            this.this$0 = this$0;
            JoinPoint joinPoint = Factory.makeJP(constructorTjp_, this, this, this.this$0);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, this.this$0, joinPoint};
            aspect.testDebugLog(new GestureLockActivity$10$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Empty because construction needs nothing beyond storing this$0, which happens before the
     * aspect is called.
     */
    static final void initAround(GestureLockActivity$10 listener, GestureLockActivity activity, JoinPoint joinPoint) {
    }

    static final void onClickAround(GestureLockActivity$10 listener, View v, JoinPoint joinPoint) {
        // The clicked view v is not used, and only the owning activity is passed on.
        GestureLockActivity.access$700(listener.this$0);
    }

    @Override
    public void onClick(View v) {
        try {
            // The view goes into the join point so the aspect can see the click argument.
            JoinPoint joinPoint = Factory.makeJP(onClickTjp_, this, this, v);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.testDebugLog(new GestureLockActivity$10$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked, so the original throwable leaves without wrapping or a
        // ClassCastException.
        throw (T) t;
    }
}
