/*
 * Click listener whose body reconfigures the object from access$300 through setSetOrCheck(true),
 * setEnabled, reset and setAnswer. It then hides and retitles the view from access$400, stores
 * true through access$502 and passes a prompt string to access$600. The constructor and onClick
 * each turn a static part built at class initialization into a join point, pack it with this and
 * the argument into a closure, and hand the closure to LogAspect.testDebugLog. The body runs when
 * that advice invokes the closure.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.view.View;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 设置手势密码
 */
class GestureLockActivity$3 implements View.OnClickListener {
    /**
     * Set once by preClinit from the static initializer, so both exist before the first
     * constructor or onClick call reads them.
     */
    private static JoinPoint.StaticPart constructorJoinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final GestureLockActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("GestureLockActivity.java", GestureLockActivity$3.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$3", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity", "this$0", ""), 130);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$3", "android.view.View", "v", "", "void"), 133);
    }

    GestureLockActivity$3(GestureLockActivity gestureLockActivity) {
        try {
            // Assigned before makeJP because the join point and the closure both carry
            // this.activity as the constructor's argument.
            this.activity = gestureLockActivity;
            JoinPoint makeJP = Factory.makeJP(constructorJoinPoint, (Object) this, (Object) this, (Object) this.activity);
            LogAspect.aspectOf().testDebugLog(new GestureLockActivity$3$AjcClosure1(new Object[]{this, this.activity, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns normally; this throw only satisfies the compiler and lets any
            // Throwable from the aspect or the body escape unwrapped, checked ones included.
            throw rethrow(throwable);
        }
    }

    static final /* synthetic */ void initAroundBody(GestureLockActivity$3 listener, GestureLockActivity gestureLockActivity, JoinPoint joinPoint) {
    }

    static final /* synthetic */ void onClickAroundBody(GestureLockActivity$3 listener, View view, JoinPoint joinPoint) {
        GestureLockActivity.access$300(listener.activity).setSetOrCheck(true);
        GestureLockActivity.access$300(listener.activity).setEnabled(true);
        GestureLockActivity.access$300(listener.activity).reset();
        GestureLockActivity.access$300(listener.activity).setAnswer(new int[]{-10});
        // The view is hidden but keeps its layout space, so setting the text
        // and alpha next does not show it.
        GestureLockActivity.access$400(listener.activity).setVisibility(View.INVISIBLE);
        GestureLockActivity.access$400(listener.activity).setText("重置设置");
        GestureLockActivity.access$400(listener.activity).setAlpha(1.0f);
        GestureLockActivity.access$502(listener.activity, true);
        GestureLockActivity.access$600(listener.activity, "为当前账户设置手势密码");
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, (Object) this, (Object) this, (Object) view);
            // The state order (listener, view, join point) must match the casts in
            // GestureLockActivity$3$AjcClosure3.run, or run fails with a ClassCastException.
            LogAspect.aspectOf().testDebugLog(new GestureLockActivity$3$AjcClosure3(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T occurs only in the throws clause, so Java infers RuntimeException at each call site;
        // the cast is erased and never fails.
        throw (T) thrown;
    }
}
