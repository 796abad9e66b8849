/*
 * Handles the text response of a statistics request and reports the outcome as a MyStatisticsEvent
 * on the default EventBus. The constructor and both callbacks each build an AspectJ JoinPoint from
 * a static part prepared once in the static initializer. Each then packs its arguments into a
 * closure and passes it to LogAspect.testDebugLog, and the onSuccess closure calls
 * onSuccess_aroundBody4, which holds the real logic. A success produces RESULT_SUCCESS with the
 * parsed state list, while a failed request or an unparsable body produces RESULT_ERROR.
 */
package com.evrerel.ercs.checkin.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evrerel.ercs.checkin.event.MyStatisticsEvent;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AttendanceMgr$9 extends TextHttpResponseHandler {
    /**
     * These join point descriptions are shared by all instances and must be set by initJoinPoints
     * before any constructor or callback runs, which the static block ensures.
     */
    private static JoinPoint.StaticPart constructorPoint;
    private static JoinPoint.StaticPart onFailurePoint;
    private static JoinPoint.StaticPart onSuccessPoint;
    /**
     * The owning manager, which is also the argument recorded in the constructor's join point.
     */
    final AttendanceMgr attendanceMgr;

    static
    {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$9.class);
        constructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.checkin.manager.AttendanceMgr$9", "com.evrerel.ercs.checkin.manager.AttendanceMgr", "this$0", ""), 714);
        onFailurePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFailure", "com.evrerel.ercs.checkin.manager.AttendanceMgr$9", "int:[Lorg.apache.http.Header;:java.lang.String:java.lang.Throwable", "statusCode:headers:responseString:throwable", "", "void"), 718);
        onSuccessPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccess", "com.evrerel.ercs.checkin.manager.AttendanceMgr$9", "int:[Lorg.apache.http.Header;:java.lang.String", "statusCode:headers:responseString", "", "void"), 727);
    }

    AttendanceMgr$9(AttendanceMgr attendanceMgr)
    {
        // The manager is assigned first so that the join point and closure built below receive it
        // rather than null.
        this.attendanceMgr = attendanceMgr;
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorPoint, this, this, this.attendanceMgr);
            LogAspect.aspectOf().testDebugLog(new AttendanceMgr$9$AjcClosure1(new Object[] { this, this.attendanceMgr, joinPoint }).linkClosureAndJoinPoint(69648));
            return;
        } catch (Throwable thrown) {
            // Anything thrown by the aspect or the body goes through rethrow$ unchanged, so
            // checked throwables need no throws clause here.
            throw rethrow$(thrown);
        }
    }

    /**
     * Empty, because the constructor has no work beyond storing the manager.
     */
    static final void init$_aroundBody0(AttendanceMgr$9 handler, AttendanceMgr mgr, JoinPoint joinPoint) {
    }

    /**
     * Failure body: only the response text is logged, and the status code, headers and throwable
     * are ignored before an error event is posted.
     */
    static final void onFailure_aroundBody2(AttendanceMgr$9 handler, int statusCode, Header[] headers, String responseString, Throwable throwable, JoinPoint joinPoint)
    {
        MyLogger.getLogger("AttendanceMgr").d("AttendanceMgr get my statistics: " + responseString);
        MyStatisticsEvent event = new MyStatisticsEvent();
        event.setResult(MyStatisticsEvent.RESULT_ERROR);
        EventBus.getDefault().post(event);
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        try {
            // The status code is boxed because join point arguments are Objects, and the order
            // follows the parameter list recorded in onFailurePoint.
            JoinPoint joinPoint = Factory.makeJP(onFailurePoint, this, this, new Object[] { Conversions.intObject(statusCode), headers, responseString, throwable });
            LogAspect.aspectOf().testDebugLog(new AttendanceMgr$9$AjcClosure3(new Object[] { this, Conversions.intObject(statusCode), headers, responseString, throwable, joinPoint }).linkClosureAndJoinPoint(69648));
            return;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Success body. For {"states":[1,3,2]} the list becomes [1, 3, 2]. If "states" is absent,
     * getJSONArray returns null and an empty list is still posted as success. Each element goes
     * through toString and Integer.valueOf, so a value such as "a" or 1.5 throws and is handled
     * below.
     */
    static final void onSuccess_aroundBody4(AttendanceMgr$9 handler, int statusCode, Header[] headers, String responseString, JoinPoint joinPoint)
    {
        try
        {
            JSONArray jsonArray = JSON.parseObject(responseString).getJSONArray("states");
            ArrayList<Integer> states = new ArrayList<>();
            if (jsonArray != null)
                for (int i = 0; i < jsonArray.size(); i++)
                    states.add(Integer.valueOf(jsonArray.get(i).toString()));
            MyStatisticsEvent event = new MyStatisticsEvent();
            event.setResult(MyStatisticsEvent.RESULT_SUCCESS);
            event.setStatusList(states);
            EventBus.getDefault().post(event);
            return;
        } catch (Exception e) {
            MyLogger.getLogger("AttendanceMgr").d("TaskMgr::getTaskListFormWeb, success back [" + responseString + "]is not JSON");
            MyStatisticsEvent event = new MyStatisticsEvent();
            event.setResult(MyStatisticsEvent.RESULT_ERROR);
            EventBus.getDefault().post(event);
        }
    }

    public void onSuccess(int statusCode, Header[] headers, String responseString)
    {
        try {
            JoinPoint joinPoint = Factory.makeJP(onSuccessPoint, this, this, new Object[] { Conversions.intObject(statusCode), headers, responseString });
            // The state order matches the indices read by AttendanceMgr$9$AjcClosure5.run, with
            // the join point as the last element.
            LogAspect.aspectOf().testDebugLog(new AttendanceMgr$9$AjcClosure5(new Object[] { this, Conversions.intObject(statusCode), headers, responseString, joinPoint }).linkClosureAndJoinPoint(69648));
            return;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
