/*
 * Listens for a geofence broadcast and turns it into an AttendanceLocationEvent on the default
 * EventBus, carrying the fence id with result 1 for status 1 and result 0 for status 2. Both the
 * constructor and onReceive build a join point from a static part prepared once in the static
 * initializer. Each then goes through a Hugo around body that calls enterMethod, times the real
 * body and calls exitMethod with the elapsed milliseconds. Each post is wrapped in a closure
 * handed to Hugo's eventBusLog, so the bus is reached only when that closure runs.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.event.attendance.AttendanceLocationEvent;
import com.evrerel.ercs.tech.log.MyLogger;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AttendanceMgr$7 extends BroadcastReceiver {
    /**
     * Static join point descriptions, filled once by ajc$preClinit before any instance exists:
     * tjp_0 is the constructor, tjp_1 and tjp_2 are the two post call sites, and tjp_3 is
     * onReceive.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    /**
     * Enclosing manager given to the constructor; the shown code only forwards it to the
     * constructor join point and the empty constructor body.
     */
    final AttendanceMgr attendanceMgr;

    static {
        // Must run before any constructor or onReceive call, because both read the ajc$tjp fields
        // when building their join points.
        ajc$preClinit();
    }

    // Builds the static join point descriptions used by the Hugo aspect.
    private static void ajc$preClinit() {
        // The factory is keyed by the source file name and this class; each makeSJP pairs a kind
        // with a signature, and the two identical post signatures differ only in their trailing
        // number, so each call site gets its own static part.
        Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$7.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$7", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr", "this$0", ""), 607);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 624);
        ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 633);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$7", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 611);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The join point records this as both this and target, plus both arguments; it is cast to
        // ProceedingJoinPoint and passed as the closure that Hugo reports enter and exit against.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, context, intent);
        onReceive_aroundBody7$advice(this, context, intent, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Calls enterMethod, times the empty constructor body with nanoTime, then calls exitMethod
     * with a null return value and the time truncated to whole milliseconds, so 1,999,999 ns
     * reports 1 ms. No finally block surrounds the body, so an exception skips exitMethod.
     */
    private static final Object init$_aroundBody1$advice(AttendanceMgr$7 ajc$this, AttendanceMgr attendanceMgr, JoinPoint thisJoinPoint, Hugo ajc$aspectInstance, ProceedingJoinPoint ajc$aroundClosure) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(ajc$aroundClosure);
        long start = System.nanoTime();
        init$_aroundBody0(ajc$this, attendanceMgr, ajc$aroundClosure);
        Object ajc$aroundClosureReturnValue = null;
        long elapsedNanos = System.nanoTime() - start;
        long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(elapsedNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(ajc$aroundClosure, ajc$aroundClosureReturnValue, elapsedMillis);
        return ajc$aroundClosureReturnValue;
    }

    /**
     * Same timing shape for onReceive; the reported return value is always null because the body
     * is void.
     */
    private static final Object onReceive_aroundBody7$advice(AttendanceMgr$7 ajc$this, Context context, Intent intent, JoinPoint thisJoinPoint, Hugo ajc$aspectInstance, ProceedingJoinPoint ajc$aroundClosure) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(ajc$aroundClosure);
        long start = System.nanoTime();
        onReceive_aroundBody6(ajc$this, context, intent, ajc$aroundClosure);
        Object ajc$aroundClosureReturnValue = null;
        long elapsedNanos = System.nanoTime() - start;
        long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(elapsedNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(ajc$aroundClosure, ajc$aroundClosureReturnValue, elapsedMillis);
        return ajc$aroundClosureReturnValue;
    }

    AttendanceMgr$7(AttendanceMgr this$0) {
        super();
        this.attendanceMgr = this$0;
        // The field is assigned before the join point is made, so the enclosing manager appears as
        // the join point argument.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.attendanceMgr);
        init$_aroundBody1$advice(this, this.attendanceMgr, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Empty: all constructor work is the field assignment, so the advice only logs and times.
     */
    private static final void init$_aroundBody0(AttendanceMgr$7 ajc$this, AttendanceMgr attendanceMgr, JoinPoint joinPoint) {
    }

    private static final void onReceive_aroundBody6(AttendanceMgr$7 ajc$this, Context context, Intent intent, JoinPoint joinPoint) {
        try {
            MyLogger.getLogger().d("AttendanceMgrlocation receive!");
            // Only this action is handled; any other action ends after the log line above.
            if (intent.getAction().equals("com.location.apis.geofencedemo.broadcast")) {
                Bundle bundle = intent.getExtras();
                // Bundle.getInt returns 0 when the key is absent, and 0 matches neither branch, so
                // such a broadcast posts nothing; any status other than 1 or 2 is ignored the same
                // way.
                int status = bundle.getInt("event");
                String fenceId = bundle.getString("fenceid");
                // Status 1 posts result 1 and then logs; in the status 2 branch the log line comes
                // before the post.
                if (status == 1) {
                    AttendanceLocationEvent event = new AttendanceLocationEvent();
                    event.setLocationId(fenceId);
                    event.setResult(1);
                    EventBus bus = EventBus.getDefault();
                    JoinPoint postPoint = Factory.makeJP(ajc$tjp_1, ajc$this, bus, event);
                    Hugo hugo = Hugo.aspectOf();
                    // Slots are ordered this, bus, event, join point; the closure reads them back
                    // by index, so this order must match the closure class.
                    Object[] state = {ajc$this, bus, event, postPoint};
                    // bus.post is reached only through the closure's run, which goes to
                    // post_aroundBody2; the argument to linkClosureAndJoinPoint is passed as
                    // given.
                    hugo.eventBusLog(new AttendanceMgr$7$AjcClosure3(state).linkClosureAndJoinPoint(4112));
                    MyLogger.getLogger().d("AttendanceMgr进入围栏区域");
                } else if (status == 2) {
                    MyLogger.getLogger().d("AttendanceMgr离开围栏区域");
                    AttendanceLocationEvent event = new AttendanceLocationEvent();
                    event.setLocationId(fenceId);
                    // Result 0 with the same fence id, so subscribers tell entry from exit by the
                    // result value alone.
                    event.setResult(0);
                    EventBus bus = EventBus.getDefault();
                    JoinPoint postPoint = Factory.makeJP(ajc$tjp_2, ajc$this, bus, event);
                    Hugo hugo = Hugo.aspectOf();
                    Object[] state = {ajc$this, bus, event, postPoint};
                    // Same wrapping as the status 1 branch, but through
                    // AttendanceMgr$7$AjcClosure5 and the tjp_2 static part.
                    hugo.eventBusLog(new AttendanceMgr$7$AjcClosure5(state).linkClosureAndJoinPoint(4112));
                }
            }
        } catch (Throwable undeclared$) {
            // Any throwable leaves unchanged through rethrow$, which only lets checked exceptions
            // pass out of a method that does not declare them.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Target reached from the status 1 closure; post_aroundBody4 does the same for the status 2
     * post.
     */
    static final void post_aroundBody2(AttendanceMgr$7 ajc$this, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    static final void post_aroundBody4(AttendanceMgr$7 ajc$this, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown as is;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
