/*
 * Click listener whose click body is a single call to access$700 with the owning activity. The
 * constructor and onClick each turn a static part prepared at class initialization into a join
 * point, pack it with this and the argument into a closure, and pass the closure to
 * LogAspect.testDebugLog. The body runs when that advice invokes the closure.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.view.View;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GestureLockActivity$7 implements View.OnClickListener {
    /**
     * Built once by preClinit in the static initializer, before any instance can read them.
     */
    private static JoinPoint.StaticPart constructorJoinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final GestureLockActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("GestureLockActivity.java", GestureLockActivity$7.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$7", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity", "this$0", ""), 200);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$7", "android.view.View", "v", "", "void"), 203);
    }

    GestureLockActivity$7(GestureLockActivity gestureLockActivity) {
        try {
            // Assigned before makeJP since the join point and the closure both use this.activity.
            this.activity = gestureLockActivity;
            JoinPoint makeJP = Factory.makeJP(constructorJoinPoint, (Object) this, (Object) this, (Object) this.activity);
            LogAspect.aspectOf().testDebugLog(new GestureLockActivity$7$AjcClosure1(new Object[]{this, this.activity, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final /* synthetic */ void initAroundBody(GestureLockActivity$7 listener, GestureLockActivity gestureLockActivity, JoinPoint joinPoint) {
    }

    static final /* synthetic */ void onClickAroundBody(GestureLockActivity$7 listener, View view, JoinPoint joinPoint) {
        GestureLockActivity.access$700(listener.activity);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, (Object) this, (Object) this, (Object) view);
            // The array order (listener, view, join point) must match the casts in
            // GestureLockActivity$7$AjcClosure3.run.
            LogAspect.aspectOf().testDebugLog(new GestureLockActivity$7$AjcClosure3(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable through unchanged, checked ones too; rethrow never returns, so
            // this throw only satisfies the compiler.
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
