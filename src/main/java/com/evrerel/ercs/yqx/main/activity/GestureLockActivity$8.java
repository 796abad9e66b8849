/*
 * Runnable that, when run, stores a true "is_set_gesture" flag in the SharedPreferences it was
 * built with. Construction and run() each go through LogAspect's testDebugLog around advice: the
 * method packs its receiver, arguments and a JoinPoint into an AroundClosure, and the real body
 * (init$_aroundBody0 or run_aroundBody2) executes only when that advice proceeds. The static
 * initializer must build the ajc$tjp_* join point parts before any instance exists, because both
 * the constructor and run() pass them to Factory.makeJP.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.content.SharedPreferences;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GestureLockActivity$8 implements Runnable {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    final GestureLockActivity activity;
    /**
     * Read by run_aroundBody2; it must be non-null or the edit call throws when the Runnable runs.
     */
    final SharedPreferences val$pref;

    GestureLockActivity$8(GestureLockActivity this$0, SharedPreferences pref) {
        try {
            // The fields are set before the join point is made, so the advice sees the captured
            // activity and preferences among its arguments.
            this.activity = this$0;
            this.val$pref = pref;
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.activity, this.val$pref);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, this.activity, this.val$pref, point};
            // The array order (this, activity, prefs, point) must match what
            // GestureLockActivity$8$AjcClosure1 unpacks by index.
            aspect.testDebugLog(new GestureLockActivity$8$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Empty: all constructor work is the field assignments done before the advice runs.
     */
    static final void init$_aroundBody0(GestureLockActivity$8 ajc$this, GestureLockActivity activity,
            SharedPreferences pref, JoinPoint thisJoinPoint) {}

    // Marks the gesture lock as set.
    static final void run_aroundBody2(GestureLockActivity$8 ajc$this, JoinPoint thisJoinPoint) {
        // commit() writes synchronously on whichever thread runs this Runnable, so the flag is
        // stored by the time run() returns, provided the advice proceeded.
        ajc$this.val$pref.edit().putBoolean("is_set_gesture", true).commit();
    }

    @Override
    public void run() {
        try {
            // Only this and the join point are packed, because run() takes no arguments.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, point};
            aspect.testDebugLog(new GestureLockActivity$8$AjcClosure3(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to the inferred unchecked T lets checked throwables from the advice leave the
        // constructor and run() without a throws clause; the RuntimeException return type only
        // lets callers write throw.
        throw (T) thrown;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GestureLockActivity.java", GestureLockActivity$8.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$8", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity:android.content.SharedPreferences", "this$0:arg1", ""), 206);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$8", "", "", "", "void"), 209);
    }

    static {
        // Runs at class initialization, so ajc$tjp_0 and ajc$tjp_1 are set before the first
        // constructor call reads them.
        ajc$preClinit();
    }
}
