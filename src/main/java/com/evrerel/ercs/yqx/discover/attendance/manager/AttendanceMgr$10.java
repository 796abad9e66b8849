/*
 * Turns the reply to a state detail list request into a StateDetailsListEvent on the default
 * EventBus. On success, the JSON body's "user_ids" array becomes a string list and the event is
 * posted with result 1; a failed request or an unreadable body posts result 0 instead. The
 * constructor, onSuccess and onFailure each build an AspectJ join point from static parts prepared
 * at class load. They then run their body through an advice method that reports entry, elapsed
 * milliseconds and exit to Hugo, and every post goes through Hugo's eventBusLog inside a closure
 * object.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.event.attendance.StateDetailsListEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Response handler for the state detail list request: parses the "user_ids" array
 * and posts a StateDetailsListEvent, with every step traced through Hugo.
 */
class AttendanceMgr$10 extends TextHttpResponseHandler {
    /**
     * Join point descriptors, one per traced constructor, callback and post site; all are null
     * until the static initializer below fills them.
     */
    private static JoinPoint.StaticPart constructorJp=null;
    private static JoinPoint.StaticPart failureJp=null;
    private static JoinPoint.StaticPart successJp=null;
    private static JoinPoint.StaticPart postEventJpSuccess1=null;
    private static JoinPoint.StaticPart postEventJpSuccess2=null;
    private static JoinPoint.StaticPart postEventJpFailure=null;
    /**
     * Enclosing manager; it is assigned inside the constructor's makeJP argument, before the
     * constructor advice runs.
     */
    final AttendanceMgr attendanceMgr;
     static {
         // Runs once at class load, so every static part is set before any constructor or callback
         // builds a join point from it.
         initJoinPoints();
     }
    private static void initJoinPoints(){
        // The factory is keyed by the source name and this class; each makeSJP records a join
        // point kind (constructor execution, method execution or method call) with a signature
        // string.
        Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$10.class);
        constructorJp = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION,factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$10", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr", "this$0", ""), 722);
        // The three post descriptors share the same EventBus.post signature and differ only in
        // their final argument, so each post site keeps its own descriptor.
        postEventJpFailure = factory.makeSJP(JoinPoint.METHOD_CALL,factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 729);
        failureJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION,factory.makeMethodSig("1", "onFailure", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$10", "int:[Lorg.apache.http.Header;:java.lang.String:java.lang.Throwable", "statusCode:headers:responseString:throwable", "", "void"), 726);
        postEventJpSuccess1 = factory.makeSJP(JoinPoint.METHOD_CALL,factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 746);
        postEventJpSuccess2 = factory.makeSJP(JoinPoint.METHOD_CALL,factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 751);
        successJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION,factory.makeMethodSig("1", "onSuccess", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$10", "int:[Lorg.apache.http.Header;:java.lang.String", "statusCode:headers:responseString", "", "void"), 735);
    }
    /**
     * Builds the failure join point and hands the callback's arguments to onFailureAdvice, which
     * does the work.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // statusCode is boxed with Conversions.intObject because the join point's argument array
        // holds Objects.
        JoinPoint jpFailure = Factory.makeJP(failureJp, this, this,new Object[]{Conversions.intObject(statusCode), headers, responseString, throwable});
        onFailureAdvice(this,statusCode, headers, responseString, throwable,jpFailure, Hugo.aspectOf(), (ProceedingJoinPoint) jpFailure);
    }
    /**
     * Builds the success join point and hands the body to onSuccessAdvice.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        JoinPoint jpSuccess = Factory.makeJP(successJp, this, this,new Object[]{Conversions.intObject(statusCode), headers, responseString});
        onSuccessAdvice(this, statusCode, headers, responseString,jpSuccess, Hugo.aspectOf(), (ProceedingJoinPoint) jpSuccess);
    }
    /**
     * Wraps onFailureBody between Hugo's enter and exit calls; the result is always null because
     * the body is void.
     */
    private static final Object onFailureAdvice(final AttendanceMgr$10 handler, int statusCode, Header[] headers, String responseString, Throwable throwable,final JoinPoint jpFailure, Hugo aspectOf, ProceedingJoinPoint ajc) {
        Object result;
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(ajc);
        long start = System.nanoTime();
        // There is no finally block, so an exception from the body propagates before exitMethod
        // and no exit is reported.
        onFailureBody(handler,statusCode, headers, responseString, throwable,ajc);
        result = null;
        long elapsedField = System.nanoTime() - start;
        // Conversion truncates, so for example 2,500,000 ns is reported as 2 ms.
        long elapsedMills = TimeUnit.NANOSECONDS.toMillis(elapsedField);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(ajc, result, elapsedMills);
        return result;
    }
    /**
     * Same timing wrapper as the failure advice, around onSuccessBody.
     */
    private static final Object onSuccessAdvice(final AttendanceMgr$10 handler, int statusCode, Header[] headers,final String responseString,final JoinPoint jpSuccess, Hugo aspectOf, ProceedingJoinPoint ajc) {
        Object result;
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(ajc);
        long start = System.nanoTime();
        onSuccessBody(handler,statusCode, headers,responseString,ajc);
        result = null;
        long elapsedField = System.nanoTime() - start;
        long elapsedMills = TimeUnit.NANOSECONDS.toMillis(elapsedField);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(ajc, result, elapsedMills);
        return result;
    }
    /**
     * Same timing wrapper around the constructor's body.
     */
    private static final Object constructorAdvice(final AttendanceMgr$10 handler, final AttendanceMgr attendanceMgr, final JoinPoint initJp, Hugo aspectOf, ProceedingJoinPoint ajc) {
        Object result;
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(ajc);
        long start = System.nanoTime();
        initBody(handler,attendanceMgr,ajc);
        result = null;
        long elapsedField = System.nanoTime() - start;
        long elapsedMills = TimeUnit.NANOSECONDS.toMillis(elapsedField);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(ajc, result, elapsedMills);
        return result;
    }
    AttendanceMgr$10(final AttendanceMgr attendanceMgr) {
        // The assignment's value, the manager, also becomes the join point's single argument.
        JoinPoint initJp = Factory.makeJP(constructorJp, this, this, this.attendanceMgr=attendanceMgr);
        constructorAdvice(this,attendanceMgr,initJp, Hugo.aspectOf(), (ProceedingJoinPoint) initJp);
    }
    /**
     * The constructor body is empty, so its advice only records entry, timing and exit.
     */
    private static final void initBody(AttendanceMgr$10 handler, AttendanceMgr attendanceMgr, JoinPoint initJp) {
    }
    private static final void onFailureBody(AttendanceMgr$10 handler, int statusCode, Header[] headers, String s, Throwable e, JoinPoint jpFailure) {
        try {
            // The response text is logged as given, before the event is built.
            MyLogger.getLogger().d("AttendanceMgr get state detail list: " + s);
            StateDetailsListEvent mEvent = new StateDetailsListEvent();
            // Result 0 is the same code the success path uses when the body cannot be read.
            mEvent.setResult(0);
            EventBus eventBus = EventBus.getDefault();
            JoinPoint jpPostEventFailure = Factory.makeJP(postEventJpFailure, handler, eventBus, mEvent);
            // The post is not made directly: the handler, bus, event and join point go into a
            // closure that Hugo's eventBusLog receives, linked with the same 4112 value as both
            // success posts.
            Hugo.aspectOf().eventBusLog(new AttendanceMgr$10$AjcClosure3(new Object[]{handler, eventBus, mEvent, jpPostEventFailure}).linkClosureAndJoinPoint(4112));
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }
    /**
     * Performs the post for the failure site; the handler and join point parameters are passed
     * through but not read.
     */
    static final void post_aroundBody2(AttendanceMgr$10 handler, EventBus eventBus, Object mEvent, JoinPoint jpPostEventFailure) {
        eventBus.post(mEvent);
    }
    private static final void onSuccessBody(AttendanceMgr$10 handler, int statusCode, Header[] headers,String responseString,JoinPoint jpSuccess) {
        try {
            try {
                // Any exception from parsing or reading the array, including a body that is not a
                // JSON object, lands in the catch below and yields result 0.
                JSONObject o = JSON.parseObject(responseString);
                JSONArray List = o.getJSONArray("user_ids");
                ArrayList<String> detailsList = new ArrayList<>();
                // If "user_ids" is absent, the array is null and the event still carries result 1
                // with an empty list.
                if (List != null) {
                    for (int t = 0; t < List.size(); t++) {
                        // Each element is turned into a string with toString, so a numeric id 42
                        // becomes "42"; a null element throws and falls into the catch.
                        detailsList.add(List.get(t).toString());
                    }
                }
                StateDetailsListEvent mEvent = new StateDetailsListEvent();
                mEvent.setResult(1);
                mEvent.setStateDetailList(detailsList);
                EventBus eventBus = EventBus.getDefault();
                JoinPoint jpPostEventSuccess1 = Factory.makeJP(postEventJpSuccess1, handler, eventBus, mEvent);
                // Success post at its own join point, through a closure handed to eventBusLog.
                Hugo.aspectOf().eventBusLog(new AttendanceMgr$10$AjcClosure7(new Object[]{handler, eventBus, mEvent, jpPostEventSuccess1}).linkClosureAndJoinPoint(4112));
            } catch (Exception e) {
                MyLogger.getLogger().d("TaskMgr::get state detail list, success back [" + responseString + "]is not JSON");
                StateDetailsListEvent mEvent = new StateDetailsListEvent();
                // Result 0 here means the request itself succeeded but its body could not be read.
                mEvent.setResult(0);
                EventBus eventBus = EventBus.getDefault();
                JoinPoint jpPostEventSuccess2 = Factory.makeJP(postEventJpSuccess2, handler, eventBus, mEvent);
                // The third post site uses its own descriptor, jpPostEventSuccess2, so logs can
                // tell it apart from the first success post.
                Hugo.aspectOf().eventBusLog(new AttendanceMgr$10$AjcClosure9(new Object[]{handler, eventBus, mEvent, jpPostEventSuccess2}).linkClosureAndJoinPoint(4112));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * Performs the post for the parsed-success site.
     */
    static final void post_aroundBody6(AttendanceMgr$10 handler, EventBus eventBus, Object mEvent, JoinPoint jpPostEventSuccess1) {
        eventBus.post(mEvent);
    }
    /**
     * Performs the post for the unreadable-body site.
     */
    static final void post_aroundBody8(AttendanceMgr$10 handler, EventBus eventBus, Object mEvent, JoinPoint jpPostEventSuccess2) {
        eventBus.post(mEvent);
    }
    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
