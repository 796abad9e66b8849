/*
 * Handles the HTTP reply to a setRules request, reporting failure as an ErrorEvent and success as
 * an AttendanceSetEvent on the default EventBus. Construction and both callbacks run their bodies
 * inside Hugo advice that logs entry, elapsed milliseconds and exit, using join point static parts
 * built once in the static initializer. Each post is packed with the handler, bus and join point
 * into a closure and passed to Hugo's eventBusLog: AjcClosure3 is used for failure and AjcClosure7
 * for success. Running the closure reaches postBody2 or postBody6, which call post. Neither
 * callback uses the reply text or status code beyond logging them.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.event.attendance.AttendanceSetEvent;
import com.evrerel.ercs.yqx.app.event.base.ErrorEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Nothing is parsed or stored here; the outcome depends only on which callback the HTTP client
 * invokes.
 */
class AttendanceMgr$4 extends TextHttpResponseHandler {
    private static JoinPoint.StaticPart constructorPoint;
    private static JoinPoint.StaticPart failurePoint;
    private static JoinPoint.StaticPart postPoint1;
    private static JoinPoint.StaticPart postPoint3;
    private static JoinPoint.StaticPart successPoint;
    /**
     * Set in the constructor and passed to the construction join point and its advice.
     */
    final AttendanceMgr attendanceMgr;

    static {
        // Must run before any instance exists, because the constructor reads constructorPoint.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$4.class);
        // Only two post sites exist, so only postPoint1 and postPoint3 are prepared, alongside the
        // constructor and the two callbacks.
        constructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$4", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr", "this$0", ""), 439);
        postPoint3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 457);
        failurePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFailure", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$4", "int:[Lorg.apache.http.Header;:java.lang.String:java.lang.Throwable", "statusCode:headers:responseString:throwable", "", "void"), 442);
        postPoint1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 443);
        successPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccess", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$4", "int:[Lorg.apache.http.Header;:java.lang.String", "statusCode:headers:responseString", "", "void"), 448);
    }

    AttendanceMgr$4(AttendanceMgr attendanceMgr) {
        this.attendanceMgr = attendanceMgr;
        // The join point is built after the field is set and takes the manager as its single
        // argument, matching constructorPoint's signature.
        JoinPoint point = Factory.makeJP(constructorPoint, this, this, this.attendanceMgr);
        initAdvice(this, this.attendanceMgr, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Hugo advice: logs entry, runs the body and logs the elapsed time.
    private static final Object initAdvice(final AttendanceMgr$4 handler, final AttendanceMgr attendanceMgr, final JoinPoint joinPoint, final Hugo hugo, final ProceedingJoinPoint proceedingJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(proceedingJoinPoint);
        long startNanos = System.nanoTime();
        // initBody is empty, so this timing covers only the span between the two nanoTime calls.
        initBody(handler, attendanceMgr, proceedingJoinPoint);
        Object result = null;
        long stopNanos = System.nanoTime();
        // The conversion truncates: 999,999 ns reports 0 ms.
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(proceedingJoinPoint, result, lengthMillis);
        return result;
    }

    private static final void initBody(AttendanceMgr$4 handler, AttendanceMgr attendanceMgr, JoinPoint joinPoint) {
    }

    private static final Object onFailureAdvice(final AttendanceMgr$4 handler, final int statusCode, final Header[] headers, final String responseString, final Throwable throwable, final JoinPoint joinPoint, final Hugo hugo, final ProceedingJoinPoint proceedingJoinPoint) {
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
        // statusCode is boxed for the Object argument array, and the four arguments follow the
        // order declared in failurePoint.
        JoinPoint point = Factory.makeJP(failurePoint, this, this, new Object[]{Conversions.intObject(statusCode), headers, responseString, throwable});
        onFailureAdvice(this, statusCode, headers, responseString, throwable, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onFailureBody(AttendanceMgr$4 handler, int statusCode, Header[] headers, String responseString, Throwable throwable, JoinPoint joinPoint) {
        try {
            // Every failure posts one ErrorEvent, whatever its status code or body; the body is
            // only logged.
            MyLogger.getLogger().d("AttendanceMgr:setRules:failure [" + statusCode + "]" + responseString);
            EventBus bus = EventBus.getDefault();
            ErrorEvent event = new ErrorEvent("");
            JoinPoint eventPoint = Factory.makeJP(postPoint1, handler, bus, event);
            // The element order here is what AjcClosure3.run reads back: handler, bus, event, join
            // point.
            Hugo.aspectOf().eventBusLog(new AttendanceMgr$4$AjcClosure3(new Object[]{handler, bus, event, eventPoint}).linkClosureAndJoinPoint(4112));
        } catch (Throwable undeclared) {
            // rethrow passes the same throwable on unchanged, and the catch adds no handling.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        JoinPoint point = Factory.makeJP(successPoint, this, this, new Object[]{Conversions.intObject(statusCode), headers, responseString});
        // The success body is reached only through the advice, so each reply is logged and timed.
        onSuccessAdvice(this, statusCode, headers, responseString, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final Object onSuccessAdvice(final AttendanceMgr$4 handler, final int statusCode, final Header[] headers, final String responseString, final JoinPoint joinPoint, final Hugo hugo, final ProceedingJoinPoint proceedingJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(proceedingJoinPoint);
        long startNanos = System.nanoTime();
        onSuccessBody(handler, statusCode, headers, responseString, proceedingJoinPoint);
        Object result = null;
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(proceedingJoinPoint, result, lengthMillis);
        return result;
    }

    private static final void onSuccessBody(AttendanceMgr$4 handler, int statusCode, Header[] headers, String responseString, JoinPoint joinPoint) {
        try {
            // A success callback is taken as a completed save, and no body or status check follows
            // the log line.
            MyLogger.getLogger().d("AttendanceMgr:setRules:success [" + statusCode + "]" + responseString);
            EventBus bus = EventBus.getDefault();
            // AttendanceSetEvent is built with no arguments, so the event arriving is itself the
            // success signal.
            AttendanceSetEvent event = new AttendanceSetEvent();
            JoinPoint eventPoint = Factory.makeJP(postPoint3, handler, bus, event);
            // The array is packed in the order AjcClosure7.run unpacks it, and changing either
            // side breaks the casts there.
            Hugo.aspectOf().eventBusLog(new AttendanceMgr$4$AjcClosure7(new Object[]{handler, bus, event, eventPoint}).linkClosureAndJoinPoint(4112));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reached through AjcClosure3.run; performs the failure post with no further logging.
     */
    static final void postBody2(AttendanceMgr$4 handler, EventBus eventBus, Object obj, JoinPoint joinPoint) {
        eventBus.post(obj);
    }

    /**
     * Reached through AjcClosure7.run; posts the success event.
     */
    static final void postBody6(AttendanceMgr$4 handler, EventBus eventBus, Object obj, JoinPoint joinPoint) {
        eventBus.post(obj);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the throwable is thrown as is.
        throw (T) thrown;
    }
}
