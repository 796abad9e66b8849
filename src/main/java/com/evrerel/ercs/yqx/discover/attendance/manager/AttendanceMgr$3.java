/*
 * Handles the HTTP reply to a request for attendance rules and turns every outcome into an
 * AttendanceGetRulesEvent posted on the default EventBus. Each callback first builds an AspectJ
 * join point from a static part prepared once in the static initializer. It then runs its body
 * inside Hugo advice that logs entry, elapsed milliseconds and exit. Within the bodies, each
 * EventBus post is packed with the handler, bus, event and join point into a closure and handed to
 * Hugo's eventBusLog, while the postBody methods hold the bare post calls. A reply whose res_code
 * is 200 is also saved through the outer AttendanceMgr before its event goes out.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.event.attendance.AttendanceGetRulesEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.discover.attendance.bean.AttendanceRulesBean;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Result values set on the event are 1 when the rules were parsed and stored, 0 when reply text
 * came back but no rules were used, and 2 when a failure carried no reply text.
 */
class AttendanceMgr$3 extends TextHttpResponseHandler {
    /**
     * Static join point descriptions are built once in initJoinPoints and reused on every call, so
     * only the dynamic part (this and the arguments) is created per invocation.
     */
    private static JoinPoint.StaticPart constructorPoint;
    private static JoinPoint.StaticPart failurePoint;
    private static JoinPoint.StaticPart postPoint1;
    private static JoinPoint.StaticPart postPoint2;
    private static JoinPoint.StaticPart postPoint4;
    private static JoinPoint.StaticPart postPoint5;
    private static JoinPoint.StaticPart postPoint6;
    private static JoinPoint.StaticPart successPoint;
    /**
     * Outer manager that receives the parsed rules through serialize and saveRules on the success
     * path.
     */
    final AttendanceMgr attendanceMgr;

    static {
        // Must run before any instance exists, since the constructor already reads
        // constructorPoint.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The factory ties every static part to this class, and each makeSJP pairs a kind (method
        // call, method execution or constructor execution) with a full signature that the join
        // point carries into the advice.
        Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$3.class);
        // All post parts share the same EventBus.post signature and differ only in their last
        // argument, which keeps each post site distinguishable.
        postPoint4 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 414);
        constructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$3", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr", "this$0", ""), 389);
        postPoint6 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 425);
        postPoint1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 397);
        postPoint5 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 419);
        failurePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFailure", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$3", "int:[Lorg.apache.http.Header;:java.lang.String:java.lang.Throwable", "statusCode:headers:responseString:throwable", "", "void"), 393);
        postPoint2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 401);
        successPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccess", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$3", "int:[Lorg.apache.http.Header;:java.lang.String", "statusCode:headers:responseString", "", "void"), 407);
    }

    AttendanceMgr$3(AttendanceMgr attendanceMgr) {
        // Assigned before the join point is built, because the join point takes the manager as its
        // argument.
        this.attendanceMgr = attendanceMgr;
        JoinPoint point = Factory.makeJP(constructorPoint, this, this, this.attendanceMgr);
        // Runs the empty initBody under Hugo timing, so the field assignment above falls outside
        // the timed part.
        initAdvice(this, this.attendanceMgr, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Hugo advice: logs entry, runs the body and logs the elapsed time.
    private static final Object initAdvice(final AttendanceMgr$3 handler, final AttendanceMgr attendanceMgr, final JoinPoint joinPoint, final Hugo hugo, final ProceedingJoinPoint proceedingJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(proceedingJoinPoint);
        long startNanos = System.nanoTime();
        initBody(handler, attendanceMgr, proceedingJoinPoint);
        // This is always null because the timed body is void, so exitMethod is given a null
        // result.
        Object result = null;
        long stopNanos = System.nanoTime();
        // The elapsed time is truncated to whole milliseconds: 1,800,000 ns reports 1 ms.
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(proceedingJoinPoint, result, lengthMillis);
        return result;
    }

    /**
     * This is empty because the only constructor work, the field assignment, happens before the
     * advice, so the timed span covers nothing but the logging calls.
     */
    private static final void initBody(AttendanceMgr$3 handler, AttendanceMgr attendanceMgr, JoinPoint joinPoint) {
    }

    private static final Object onFailureAdvice(final AttendanceMgr$3 handler, final int statusCode, final Header[] headers, final String responseString, final Throwable throwable, final JoinPoint joinPoint, final Hugo hugo, final ProceedingJoinPoint proceedingJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(proceedingJoinPoint);
        long startNanos = System.nanoTime();
        onFailureBody(handler, statusCode, headers, responseString, throwable, proceedingJoinPoint);
        Object result = null;
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(proceedingJoinPoint, result, lengthMillis);
        return result;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Conversions.intObject boxes statusCode for the Object argument array, and the array
        // follows the parameter order declared in failurePoint.
        JoinPoint point = Factory.makeJP(failurePoint, this, this, new Object[]{Conversions.intObject(statusCode), headers, responseString, throwable});
        // All failure handling sits in onFailureBody and is reached only through the advice, so
        // each failure is logged and timed.
        onFailureAdvice(this, statusCode, headers, responseString, throwable, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onFailureBody(AttendanceMgr$3 handler, int statusCode, Header[] headers, String responseString, Throwable throwable, JoinPoint joinPoint) {
        try {
            MyLogger.getLogger().d("AttendanceMgr:get_attendance_rules:failure [" + statusCode + "]" + responseString);
            // TextUtils.isEmpty is true for both null and zero-length text, so a failure with no
            // reply text yields result 2 and returns early. Any other failure falls through to
            // result 0.
            if (TextUtils.isEmpty(responseString)) {
                AttendanceGetRulesEvent attendanceGetRulesEvent = new AttendanceGetRulesEvent();
                attendanceGetRulesEvent.setResult(2);
                EventBus bus = EventBus.getDefault();
                JoinPoint eventPoint = Factory.makeJP(postPoint1, handler, bus, attendanceGetRulesEvent);
                // The event, bus and join point travel in the closure's state array to Hugo's
                // eventBusLog instead of post being called directly.
                Hugo.aspectOf().eventBusLog(new AttendanceMgr$3$AjcClosure3(new Object[]{handler, bus, attendanceGetRulesEvent, eventPoint}).linkClosureAndJoinPoint(4112));
                // Returning here keeps the result 0 event below from also being posted, so each
                // failure posts exactly one event.
                return;
            }
            AttendanceGetRulesEvent attendanceGetRulesEvent2 = new AttendanceGetRulesEvent();
            attendanceGetRulesEvent2.setResult(0);
            EventBus bus2 = EventBus.getDefault();
            JoinPoint eventPoint2 = Factory.makeJP(postPoint2, handler, bus2, attendanceGetRulesEvent2);
            Hugo.aspectOf().eventBusLog(new AttendanceMgr$3$AjcClosure5(new Object[]{handler, bus2, attendanceGetRulesEvent2, eventPoint2}).linkClosureAndJoinPoint(4112));
        } catch (Throwable undeclared) {
            // rethrow throws the same throwable unchanged, so this catch only lets checked
            // throwables leave a method that declares none, and nothing is swallowed.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        JoinPoint point = Factory.makeJP(successPoint, this, this, new Object[]{Conversions.intObject(statusCode), headers, responseString});
        onSuccessAdvice(this, statusCode, headers, responseString, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final Object onSuccessAdvice(final AttendanceMgr$3 handler, final int statusCode, final Header[] headers, final String responseString, final JoinPoint joinPoint, final Hugo hugo, final ProceedingJoinPoint proceedingJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(proceedingJoinPoint);
        long startNanos = System.nanoTime();
        onSuccessBody(handler, statusCode, headers, responseString, proceedingJoinPoint);
        Object result = null;
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(proceedingJoinPoint, result, lengthMillis);
        return result;
    }

    private static final void onSuccessBody(AttendanceMgr$3 handler, int statusCode, Header[] headers, String responseString, JoinPoint joinPoint) {
        try {
            try {
                // The reply counts as accepted only when its JSON res_code is 200, regardless of
                // the HTTP statusCode. Text that is not JSON, or a body without res_code
                // (getInteger gives null and intValue then throws), lands in the catch below and
                // posts result 0.
                if (200 == JSON.parseObject(responseString).getInteger("res_code").intValue()) {
                    MyLogger.getLogger().d("AttendanceMgr:get_attendance_rules:success [" + statusCode + "]" + responseString);
                    // The same text is parsed a second time, this time into the rules bean.
                    AttendanceRulesBean attendanceRulesBean = JSON.parseObject(responseString, AttendanceRulesBean.class);
                    // Rules are stored in serialized form through the outer manager and the
                    // singleton is then re-initialised, so posting the event is the last step on
                    // this path.
                    handler.attendanceMgr.saveRules(handler.attendanceMgr.serialize(attendanceRulesBean));
                    AttendanceMgr.getInstance().init();
                    EventBus bus = EventBus.getDefault();
                    // The two-argument constructor carries result 1 and the parsed bean, so
                    // subscribers get the rules with the event itself.
                    AttendanceGetRulesEvent event = new AttendanceGetRulesEvent(1, attendanceRulesBean);
                    JoinPoint eventPoint = Factory.makeJP(postPoint4, handler, bus, event);
                    Hugo.aspectOf().eventBusLog(new AttendanceMgr$3$AjcClosure9(new Object[]{handler, bus, event, eventPoint}).linkClosureAndJoinPoint(4112));
                } else {
                    MyLogger.getLogger().d("AttendanceMgr:get_attendance_rules:failed [" + statusCode + "]" + responseString);
                    AttendanceGetRulesEvent attendanceGetRulesEvent2 = new AttendanceGetRulesEvent();
                    // The server answered but did not return res_code 200, so the result is 0 and
                    // nothing is stored.
                    attendanceGetRulesEvent2.setResult(0);
                    EventBus bus = EventBus.getDefault();
                    JoinPoint eventPoint = Factory.makeJP(postPoint5, handler, bus, attendanceGetRulesEvent2);
                    Hugo.aspectOf().eventBusLog(new AttendanceMgr$3$AjcClosure11(new Object[]{handler, bus, attendanceGetRulesEvent2, eventPoint}).linkClosureAndJoinPoint(4112));
                }
            } catch (Exception e) {
                MyLogger.getLogger().e(e.toString());
                AttendanceGetRulesEvent attendanceGetRulesEvent = new AttendanceGetRulesEvent();
                attendanceGetRulesEvent.setResult(0);
                EventBus bus = EventBus.getDefault();
                JoinPoint eventPoint = Factory.makeJP(postPoint6, handler, bus, attendanceGetRulesEvent);
                Hugo.aspectOf().eventBusLog(new AttendanceMgr$3$AjcClosure13(new Object[]{handler, bus, attendanceGetRulesEvent, eventPoint}).linkClosureAndJoinPoint(4112));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Each postBody here is a plain post with no logging of its own; the logging is left to the
     * eventBusLog call around it.
     */
    static final void postBody10(AttendanceMgr$3 handler, EventBus eventBus, Object obj, JoinPoint joinPoint) {
        eventBus.post(obj);
    }

    static final void postBody12(AttendanceMgr$3 handler, EventBus eventBus, Object obj, JoinPoint joinPoint) {
        eventBus.post(obj);
    }

    static final void postBody2(AttendanceMgr$3 handler, EventBus eventBus, Object obj, JoinPoint joinPoint) {
        eventBus.post(obj);
    }

    static final void postBody4(AttendanceMgr$3 handler, EventBus eventBus, Object obj, JoinPoint joinPoint) {
        eventBus.post(obj);
    }

    static final void postBody8(AttendanceMgr$3 handler, EventBus eventBus, Object obj, JoinPoint joinPoint) {
        eventBus.post(obj);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as is and the declared return type is never reached.
        throw (T) thrown;
    }
}
