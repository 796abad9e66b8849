/*
 * Keeps the owning activity's clock text in "HH:MM" form: when a message with code 1 arrives, it
 * normalises the activity's hour and minute fields and writes them, zero-padded, into tvClock. The
 * constructor and handleMessage each build an AspectJ join point and pass it to a static advice
 * method. That method calls Hugo's enter hook, runs the matching static body, measures the elapsed
 * milliseconds and calls Hugo's exit hook. The two join-point static parts are filled in by the
 * static initializer, so they exist before any instance is created.
 */
package com.evrerel.ercs.checkin.activity;

import android.os.Handler;
import android.os.Message;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AttendanceActivity$1 extends Handler {
    /**
     * The activity whose minute, hour and tvClock fields the message body reads and writes. It is
     * assigned before the constructor's advice runs, so the join point can carry it as its
     * argument.
     */
    final AttendanceActivity activity;


    AttendanceActivity$1(final AttendanceActivity activity) {
        this.activity = activity;
        // Records this handler as this and target and the activity as the argument, so Hugo can
        // report the constructor's entry, exit and duration.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.activity);
        initAdvice(this, this.activity, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }

    @Override
    public void handleMessage(Message msg) {
        // The incoming message is the join point's only argument, so Hugo's hooks see it alongside
        // the timing.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, msg);
        handleMessageAdvice(this, msg, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }


    /**
     * Runs in a fixed order: enter hook, body, then exit hook with the elapsed time. The result is
     * null because the wrapped code returns void.
     */
    private static final Object initAdvice(AttendanceActivity$1 handler, AttendanceActivity activity, JoinPoint jp, Hugo aspect, ProceedingJoinPoint pjp) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(pjp);
        long startNanos = System.nanoTime();

        initBody(handler, activity, pjp);

        Object result = null;
        long stopNanos = System.nanoTime();
        // toMillis truncates, so 2,999,999 ns reports as 2 ms and anything under 1,000,000 ns as
        // 0.
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(pjp, result, lengthMillis);
        return result;
    }

    private static final void initBody(AttendanceActivity$1 handler, final AttendanceActivity activity, JoinPoint jp) {
    }

    private static final Object handleMessageAdvice(AttendanceActivity$1 handler, Message msg, JoinPoint jp, Hugo aspect, ProceedingJoinPoint pjp) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(pjp);
        long startNanos = System.nanoTime();

        handleMessageBody(handler, msg, pjp);

        Object result = null;
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(pjp, result, lengthMillis);
        return result;
    }

    private static final void handleMessageBody(AttendanceActivity$1 handler, Message msg, JoinPoint jp) {
        // The superclass runs first for every message, and any code other than 1 then falls
        // through the switch untouched.
        handler.superHandleMessage(msg);
        switch (msg.what) {
            case 1:
                // Carries a full hour, so hour 9 with minute 60 becomes 10:00.
                if (handler.activity.minute == 60) {
                    handler.activity.minute = 0;
                    handler.activity.hour++;
                }
                // Checked after the carry, so 23:60 becomes 24:00 and then 00:00 in the same pass.
                if (handler.activity.hour == 24) {
                    handler.activity.hour = 0;
                }
                String minute = "" + handler.activity.minute;
                String hour = "" + handler.activity.hour;
                // Values below 10 get a leading zero, so hour 7 and minute 5 display as "07:05".
                if (handler.activity.minute < 10) {
                    minute = "0" + handler.activity.minute;
                }
                if (handler.activity.hour < 10) {
                    hour = "0" + handler.activity.hour;
                }
                handler.activity.tvClock.setText(hour + ":" + minute);
                break;
        }
    }

    // Lets the static body reach the superclass implementation.
    private void superHandleMessage(Message msg) {
        super.handleMessage(msg);
    }

    /**
     * Shared by all instances and set once in ajc$preClinit: the constructor-execution part and
     * the handleMessage method-execution part.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Ties the join-point descriptions to this class, so the hooks can name the constructor
        // and handleMessage.
        Factory factory = new Factory("AttendanceActivity.java", AttendanceActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.checkin.activity.AttendanceActivity$1", "com.evrerel.ercs.checkin.activity.AttendanceActivity", "this$0", ""), 118);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleMessage", "com.evrerel.ercs.checkin.activity.AttendanceActivity$1", "android.os.Message", "msg", "", "void"), 121);
    }
}
