/*
 * Handles the text HTTP response for team statistics. A success parses the body with fastjson into
 * a TeamStatisticsBean and posts a TeamStatisticsEvent with RESULT_SUCCESS. A failure callback, or
 * any Exception raised in the success try block, logs the response text and posts one with
 * RESULT_ERROR. Each callback boxes the status code with Conversions.intObject, builds a
 * JoinPoint, and passes an AjcClosure to LogAspect.testDebugLog. AjcClosure3 and AjcClosure5 unbox
 * it and call onFailureBody or onSuccessBody.
 */
package com.evrerel.ercs.checkin.manager;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.checkin.bean.TeamStatisticsBean;
import com.evrerel.ercs.checkin.event.TeamStatisticsEvent;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AttendanceMgr$8
extends TextHttpResponseHandler {
    /**
     * Filled by initJoinPoints from the static block at the end of the class, which still runs at
     * class initialization.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;
    private static JoinPoint.StaticPart failureStaticPart = null;
    private static JoinPoint.StaticPart successStaticPart = null;
    /**
     * Outer manager reference; the constructor signature in initJoinPoints still names its
     * parameter "this$0".
     */
    final /* synthetic */ AttendanceMgr attendanceMgr;

    private static void initJoinPoints() {
        Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$8.class);
        constructorStaticPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.checkin.manager.AttendanceMgr$8", "com.evrerel.ercs.checkin.manager.AttendanceMgr", "this$0", ""), 679);
        // Parameter types are colon-separated, and "[Lorg.apache.http.Header;" is the JVM
        // descriptor for Header[].
        failureStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFailure", "com.evrerel.ercs.checkin.manager.AttendanceMgr$8", "int:[Lorg.apache.http.Header;:java.lang.String:java.lang.Throwable", "statusCode:headers:responseString:throwable", "", "void"), 683);
        successStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccess", "com.evrerel.ercs.checkin.manager.AttendanceMgr$8", "int:[Lorg.apache.http.Header;:java.lang.String", "statusCode:headers:responseString", "", "void"), 692);
    }

    /**
     * The field is set before the JoinPoint and closure state that read it are built.
     */
    AttendanceMgr$8(AttendanceMgr attendanceMgr) {
        this.attendanceMgr = attendanceMgr;
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this, this.attendanceMgr);
            // The logging aspect runs the body through the closure
            LogAspect.aspectOf().testDebugLog(new AttendanceMgr$8$AjcClosure1(new Object[]{this, this.attendanceMgr, joinPoint}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable) {
            throw AttendanceMgr$8.rethrow(throwable);
        }
    }

    /**
     * Empty body reached through AjcClosure1.
     */
    static final void initBody(AttendanceMgr$8 handler, AttendanceMgr attendanceMgr, JoinPoint joinPoint) {
    }

    /**
     * Only responseString is used, for the log; status, headers and throwable are ignored, and the
     * error event carries no bean.
     */
    static final void onFailureBody(AttendanceMgr$8 handler, int statusCode, Header[] headers, String responseString, Throwable throwable, JoinPoint joinPoint) {
        MyLogger.getLogger("AttendanceMgr").d("AttendanceMgr" + " get team statistics: " + responseString);
        TeamStatisticsEvent mEvent = new TeamStatisticsEvent();
        mEvent.setResult(TeamStatisticsEvent.RESULT_ERROR);
        EventBus.getDefault().post(mEvent);
    }

    /**
     * JoinPoint arguments must be Objects, so the int status is boxed both for the JoinPoint and
     * for the closure's six-slot state.
     */
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        try {
            JoinPoint joinPoint = Factory.makeJP(failureStaticPart, this, this, new Object[]{Conversions.intObject(statusCode), headers, responseString, throwable});
            LogAspect.aspectOf().testDebugLog(new AttendanceMgr$8$AjcClosure3(new Object[]{this, Conversions.intObject(statusCode), headers, responseString, throwable, joinPoint}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable th) {
            throw AttendanceMgr$8.rethrow(th);
        }
    }

    /**
     * Parsing and posting share one try, so a parse failure leads to a single RESULT_ERROR post
     * instead of a success event.
     */
    static final void onSuccessBody(AttendanceMgr$8 handler, int statusCode, Header[] headers, String responseString, JoinPoint joinPoint) {
        try {
            TeamStatisticsBean mTeamStatisticsBean = JSON.parseObject(responseString, TeamStatisticsBean.class);
            TeamStatisticsEvent mEvent = new TeamStatisticsEvent();
            mEvent.setTeamStatisticsBean(mTeamStatisticsBean);
            mEvent.setResult(TeamStatisticsEvent.RESULT_SUCCESS);
            EventBus.getDefault().post(mEvent);
        }
        catch (Exception e) {
            MyLogger.getLogger("AttendanceMgr").d("AttendanceMgr" + " get team statistics: " + responseString);
            MyLogger.getLogger("AttendanceMgr").e(e.toString());
            TeamStatisticsEvent mEvent = new TeamStatisticsEvent();
            mEvent.setResult(TeamStatisticsEvent.RESULT_ERROR);
            EventBus.getDefault().post(mEvent);
        }
    }

    /**
     * State holds handler, boxed status, headers, response text and JoinPoint, the order
     * AjcClosure5.run unpacks.
     */
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            JoinPoint joinPoint = Factory.makeJP(successStaticPart, this, this, new Object[]{Conversions.intObject(statusCode), headers, responseString});
            LogAspect.aspectOf().testDebugLog(new AttendanceMgr$8$AjcClosure5(new Object[]{this, Conversions.intObject(statusCode), headers, responseString, joinPoint}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable th) {
            throw AttendanceMgr$8.rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    static {
        // Placed after the methods, but as a static initializer it runs before any constructor or
        // callback uses the static parts.
        AttendanceMgr$8.initJoinPoints();
    }
}
