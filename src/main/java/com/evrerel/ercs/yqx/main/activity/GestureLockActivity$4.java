/*
 * Click listener whose body logs the user out through LoginManager.getInstance().logOut, passing
 * the owning activity. The constructor and onClick each build an AspectJ join point from a static
 * part prepared in the class initializer, wrap the real body in a closure, and hand the closure to
 * LogAspect.testDebugLog. The logout therefore runs when that advice invokes the closure.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.view.View;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.yqx.main.manager.LoginManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 退出登录
 */
class GestureLockActivity$4 implements View.OnClickListener {
    /**
     * Created once in preClinit during class initialization, before any constructor or onClick
     * reads them.
     */
    private static JoinPoint.StaticPart constructorJoinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final GestureLockActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("GestureLockActivity.java", GestureLockActivity$4.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$4", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity", "this$0", ""), 145);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$4", "android.view.View", "v", "", "void"), 148);
    }

    GestureLockActivity$4(GestureLockActivity gestureLockActivity) {
        try {
            // Set before makeJP since the join point and the closure both pass this.activity.
            this.activity = gestureLockActivity;
            JoinPoint makeJP = Factory.makeJP(constructorJoinPoint, (Object) this, (Object) this, (Object) this.activity);
            LogAspect.aspectOf().testDebugLog(new GestureLockActivity$4$AjcClosure1(new Object[]{this, this.activity, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Empty, so running the constructor closure adds nothing beyond the field assignment already
     * done.
     */
    static final /* synthetic */ void initAroundBody(GestureLockActivity$4 listener, GestureLockActivity gestureLockActivity, JoinPoint joinPoint) {
    }

    static final /* synthetic */ void onClickAroundBody(GestureLockActivity$4 listener, View view, JoinPoint joinPoint) {
        LoginManager.getInstance().logOut(listener.activity);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, (Object) this, (Object) this, (Object) view);
            // The state order (listener, view, join point) must match the casts in
            // GestureLockActivity$4$AjcClosure3.run.
            LogAspect.aspectOf().testDebugLog(new GestureLockActivity$4$AjcClosure3(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T appears only in throws, so it is inferred as RuntimeException at the call sites; the
        // erased cast never fails.
        throw (T) thrown;
    }
}
