/*
 * Runnable that resets the gesture pad of GestureLockActivity, calling reset() on the object
 * returned by access$300 when it runs. Construction and run each build a JoinPoint from a static
 * part made at class load. Each wraps its body in an AjcClosure and passes it to
 * LogAspect.testDebugLog, so the aspect's around advice runs first. The real body lives in
 * runAround.
 */
package com.evrerel.ercs.yqx.main.activity;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GestureLockActivity$12 implements Runnable {
    private static JoinPoint.StaticPart constructorTjp_;
    private static JoinPoint.StaticPart runTjp_;
    final GestureLockActivity this$0;

    static {
        // This must run before any constructor, since the constructor passes constructorTjp_ to
        // Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GestureLockActivity.java", GestureLockActivity$12.class);
        constructorTjp_ = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$12", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity", "this$0", ""), 421);
        runTjp_ = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$12", "", "", "", "void"), 424);
    }

    GestureLockActivity$12(GestureLockActivity this$0) {
        try {
            this.this$0 = this$0;
            JoinPoint joinPoint = Factory.makeJP(constructorTjp_, this, this, this.this$0);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, this.this$0, joinPoint};
            aspect.testDebugLog(new GestureLockActivity$12$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Empty because construction only stores this$0, which happens before the aspect is called.
     */
    static final void initAround(GestureLockActivity$12 runnable, GestureLockActivity activity, JoinPoint joinPoint) {
    }

    static final void runAround(GestureLockActivity$12 runnable, JoinPoint joinPoint) {
        // The pad is looked up at run time rather than captured, so reset() reaches whatever
        // object access$300 returns when the runnable runs.
        GestureLockActivity.access$300(runnable.this$0).reset();
    }

    @Override
    public void run() {
        try {
            // run takes no arguments, so the join point carries only the runnable as this and
            // target.
            JoinPoint joinPoint = Factory.makeJP(runTjp_, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.testDebugLog(new GestureLockActivity$12$AjcClosure3(state).linkClosureAndJoinPoint(69648));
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
