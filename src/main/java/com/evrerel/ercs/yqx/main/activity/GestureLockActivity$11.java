/*
 * Runnable that completes a gesture setup on GestureLockActivity from a captured pattern list and
 * its long value. When run, it turns off the flag set through access$502 and calls
 * setSetOrCheck(false) on the pad returned by access$300. It passes a success string to
 * access$600, shows the captured pattern in STATUS_FINGER_ON and disables the pad. It then updates
 * the button from access$400 and stores the lock with the value on the current account.
 * Construction and run both go through LogAspect.testDebugLog by way of an AjcClosure.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.view.View;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.view.gesturelock.GestureLockView;

import java.util.LinkedList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class GestureLockActivity$11 implements Runnable {
    private static JoinPoint.StaticPart constructorTjp_;
    private static JoinPoint.StaticPart runTjp_;
    final GestureLockActivity this$0;
    /**
     * Pattern captured at construction, which runAround hands to go2State so the pad displays
     * these blocks.
     */
    final LinkedList val$passList;
    /**
     * Saved with set_gesturelock(true, ...) at run time, so the value stored is the one captured
     * when the runnable was created.
     */
    final long val$pass;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GestureLockActivity.java", GestureLockActivity$11.class);
        constructorTjp_ = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$11", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity:java.util.LinkedList:long", "this$0:arg1:arg2", ""), 305);
        runTjp_ = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$11", "", "", "", "void"), 308);
    }

    GestureLockActivity$11(GestureLockActivity gestureLockActivity, LinkedList passList, long pass) {
        try {
            this.this$0 = gestureLockActivity;
            this.val$passList = passList;
            this.val$pass = pass;
            // With three arguments the join point needs an explicit Object array, and the long has
            // to be boxed to fit in it.
            JoinPoint joinPoint = Factory.makeJP(constructorTjp_, this, this, new Object[]{this.this$0, this.val$passList, Conversions.longObject(this.val$pass)});
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, this.this$0, this.val$passList, Conversions.longObject(this.val$pass), joinPoint};
            aspect.testDebugLog(new GestureLockActivity$11$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Empty because construction only stores the three captured fields, which happens before the
     * aspect is called.
     */
    static final void initAround(GestureLockActivity$11 runnable, GestureLockActivity activity, LinkedList val$passList, long val$pass, JoinPoint joinPoint) {
    }

    static final void runAround(GestureLockActivity$11 runnable, JoinPoint joinPoint) {
        GestureLockActivity.access$502(runnable.this$0, false);
        // Each pad call fetches the pad again through access$300 on the activity held at run time.
        GestureLockActivity.access$300(runnable.this$0).setSetOrCheck(false);
        GestureLockActivity.access$600(runnable.this$0, "设置成功");
        // The pad is switched to STATUS_FINGER_ON with the captured list before setEnabled(false),
        // so it shows the pattern but stops taking input.
        GestureLockActivity.access$300(runnable.this$0).go2State(GestureLockView.Mode.STATUS_FINGER_ON, runnable.val$passList);
        GestureLockActivity.access$300(runnable.this$0).setEnabled(false);
        // The button becomes visible with a reset label.
        GestureLockActivity.access$400(runnable.this$0).setVisibility(View.VISIBLE);
        GestureLockActivity.access$400(runnable.this$0).setText("重置手势");
        // The account is written last, after every UI change above, with true and the captured
        // pass value.
        AccountManager.getInstance().getAccount().set_gesturelock(true, runnable.val$pass);
    }

    @Override
    public void run() {
        try {
            JoinPoint joinPoint = Factory.makeJP(runTjp_, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.testDebugLog(new GestureLockActivity$11$AjcClosure3(state).linkClosureAndJoinPoint(69648));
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
