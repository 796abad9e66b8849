/*
 * Shows the activity's pull-to-refresh indicator when run: it switches mSwipeLayout into the
 * refreshing state and makes it visible. The constructor and run each build an AspectJ join point
 * and pass it to a static advice method. That method calls Hugo's enter hook, runs the static
 * body, times it in milliseconds and calls Hugo's exit hook.
 */
package com.evrerel.ercs.checkin.activity;

import android.view.View;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AttendanceActivity$3 implements Runnable {
    /**
     * The activity that owns mSwipeLayout, which the run body reads.
     */
    final AttendanceActivity activity;


    AttendanceActivity$3(final AttendanceActivity activity) {
        this.activity = activity;
        // The join point carries the activity as its argument, so Hugo can log and time the
        // constructor.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.activity);
        initAdvice(this, this.activity, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }

    @Override
    public void run() {
        // run takes no arguments, so the join point holds only this and the target.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        runAdvice(this, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }


    private static final Object initAdvice(AttendanceActivity$3 runnable, final AttendanceActivity activity, JoinPoint jp, Hugo aspect, ProceedingJoinPoint pjp) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(pjp);
        long startNanos = System.nanoTime();

        initBody(runnable, activity, pjp);

        Object result = null;
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(pjp, result, lengthMillis);
        return result;
    }

    private static final void initBody(AttendanceActivity$3 runnable, final AttendanceActivity activity, JoinPoint jp) {
    }

    /**
     * Enter hook, body, exit hook with truncated elapsed milliseconds; the result is null because
     * run returns void.
     */
    private static final Object runAdvice(AttendanceActivity$3 runnable, JoinPoint jp, Hugo aspect, ProceedingJoinPoint pjp) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(pjp);
        long startNanos = System.nanoTime();

        runBody(runnable, pjp);

        Object result = null;
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(pjp, result, lengthMillis);
        return result;
    }

    private static final void runBody(AttendanceActivity$3 runnable, JoinPoint jp) {
        // Refreshing is switched on before the layout is made visible, so the spinner is already
        // active when the layout appears.
        runnable.activity.mSwipeLayout.setRefreshing(true);
        runnable.activity.mSwipeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Constructor and run static parts, set once by the static initializer before first use.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Builds the signatures the hooks report for this class's constructor and its no-argument
        // run method.
        Factory factory = new Factory("AttendanceActivity.java", AttendanceActivity$3.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.checkin.activity.AttendanceActivity$3", "com.evrerel.ercs.checkin.activity.AttendanceActivity", "this$0", ""), 225);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.evrerel.ercs.checkin.activity.AttendanceActivity$3", "", "", "", "void"), 228);
    }
}
