/*
 * Click listener whose click calls access$000 on the owning GestureLockActivity with a null list.
 * This is the same entry point that GestureLockActivity$1 uses for a matched gesture. The
 * constructor and onClick each wrap their body in an AjcClosure and hand it to
 * LogAspect.testDebugLog, so the aspect's around advice runs first. The join point static parts
 * are built once, when the class loads.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.view.View;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GestureLockActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart constructorTjp_;
    private static JoinPoint.StaticPart onClickTjp_;
    final GestureLockActivity this$0;

    static {
        // This must run before any constructor, since the constructor passes constructorTjp_ to
        // Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GestureLockActivity.java", GestureLockActivity$2.class);
        constructorTjp_ = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$2", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity", "this$0", ""), 123);
        onClickTjp_ = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$2", "android.view.View", "v", "", "void"), 126);
    }

    GestureLockActivity$2(GestureLockActivity this$0) {
        try {
            this.this$0 = this$0;
            JoinPoint joinPoint = Factory.makeJP(constructorTjp_, this, this, this.this$0);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, this.this$0, joinPoint};
            aspect.testDebugLog(new GestureLockActivity$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Empty because construction only stores this$0, which happens before the aspect is called.
     */
    static final void initAround(GestureLockActivity$2 listener, GestureLockActivity activity, JoinPoint joinPoint) {
    }

    static final void onClickAround(GestureLockActivity$2 listener, View v, JoinPoint joinPoint) {
        // Passes null where the matched-gesture path in GestureLockActivity$1 passes the drawn
        // list, so access$000 gets no pattern from a click. The view v is not used.
        GestureLockActivity.access$000(listener.this$0, null);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickTjp_, this, this, v);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.testDebugLog(new GestureLockActivity$2$AjcClosure3(state).linkClosureAndJoinPoint(69648));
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
