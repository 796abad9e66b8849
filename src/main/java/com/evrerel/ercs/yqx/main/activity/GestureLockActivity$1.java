/*
 * Gesture-pad listener for GestureLockActivity that sends its construction and two of its
 * callbacks through LogAspect.testDebugLog before their bodies run. Each of these builds a
 * JoinPoint from a static part prepared once when the class loads. It packs its arguments and the
 * join point into an AjcClosure and hands that closure to the aspect. The real work sits in the
 * matching static Around method that the closure calls. A finished gesture goes to access$000 or
 * access$100 depending on the matched flag, and reaching the miss limit shows a toast and logs the
 * user out.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.widget.Toast;

import com.evrerel.ercs.tech.aop.annotation.IgnoreLog;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.evrerel.ercs.yqx.main.view.gesturelock.GestureLockViewGroup;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class GestureLockActivity$1 implements GestureLockViewGroup.OnGestureLockViewListener {
    private static JoinPoint.StaticPart constructorTjp_;
    private static JoinPoint.StaticPart onGestureEventTjp_;
    private static JoinPoint.StaticPart onUnmatchedExceedBoundaryTjp_;
    /**
     * The owning activity, which the static Around methods reach through the listener argument
     * because they have no this.
     */
    final GestureLockActivity this$0;

    static {
        // The static parts must exist before any instance is built, since the constructor and both
        // logged callbacks pass them to Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GestureLockActivity.java", GestureLockActivity$1.class);
        constructorTjp_ = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$1", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity", "this$0", ""), 97);
        onGestureEventTjp_ = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onGestureEvent", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$1", "boolean:java.util.List", "matched:result", "", "void"), 105);
        onUnmatchedExceedBoundaryTjp_ = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onUnmatchedExceedBoundary", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$1", "", "", "", "void"), 114);
    }

    GestureLockActivity$1(GestureLockActivity this$0) {
        try {
            // The activity is stored before the join point is made, so both the join point and the
            // closure state capture it.
            this.this$0 = this$0;
            JoinPoint joinPoint = Factory.makeJP(constructorTjp_, this, this, this.this$0);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, this.this$0, joinPoint};
            aspect.testDebugLog(new GestureLockActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the advice throws, checked or not, reaches the caller unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Empty because construction has nothing to do beyond storing this$0, so the closure only
     * gives the aspect a body to proceed into.
     */
    static final void initAround(GestureLockActivity$1 listener, GestureLockActivity activity, JoinPoint joinPoint) {
    }

    @Override // com.evrerel.ercs.yqx.main.view.gesturelock.GestureLockViewGroup.OnGestureLockViewListener
    @IgnoreLog
    public void onBlockSelected(int cId) {
    }

    static final void onGestureEventAround(GestureLockActivity$1 listener, boolean matched, List<Integer> listCaches, JoinPoint joinPoint) {
        // Example: matched true sends the drawn list to access$000, while false sends the same
        // list to access$100, always for the owning activity.
        if (matched) {
            GestureLockActivity.access$000(listener.this$0, listCaches);
        } else {
            GestureLockActivity.access$100(listener.this$0, listCaches);
        }
    }

    @Override
    public void onGestureEvent(boolean matched, List<Integer> listCaches) {
        try {
            // matched is boxed because JoinPoint arguments and closure state are Object arrays.
            JoinPoint joinPoint = Factory.makeJP(onGestureEventTjp_, this, this, Conversions.booleanObject(matched), listCaches);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, Conversions.booleanObject(matched), listCaches, joinPoint};
            aspect.testDebugLog(new GestureLockActivity$1$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onUnmatchedExceedBoundaryAround(GestureLockActivity$1 listener, JoinPoint joinPoint) {
        // Reached when the group reports the miss limit. It shows a short toast, then
        // logs the user out through LoginManager.
        Toast.makeText(listener.this$0, "你已连续输错5次", Toast.LENGTH_SHORT).show();
        // Reads the stored username_new preference, with null as the fallback when it is absent.
        SharedAccountPrefUtil.getString(GestureLockActivity.access$200(listener.this$0), "username_new", null);
        // Logout runs after the toast is queued, using the activity as the argument.
        LoginManager.getInstance().logOut(listener.this$0);
    }

    @Override
    public void onUnmatchedExceedBoundary() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onUnmatchedExceedBoundaryTjp_, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.testDebugLog(new GestureLockActivity$1$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked, so no ClassCastException can occur here and the original
        // throwable escapes unwrapped. The RuntimeException return type only lets callers write
        // throw rethrow(...).
        throw (T) t;
    }
}
