/*
 * Turns an HTTP text response into a TeamStatisticsEvent on the default EventBus. onSuccess parses
 * the body with fastjson into a TeamStatisticsBean and posts result 1 with that bean. onFailure
 * posts result 0 with no bean, and so does onSuccess when an Exception is thrown anywhere in that
 * path. Every entry point runs through a Hugo around body that calls enterMethod, times the real
 * body and calls exitMethod in milliseconds. Every post is wrapped in one of the AjcClosure
 * classes handed to Hugo's eventBusLog, using static parts built once in the static initializer.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.event.attendance.TeamStatisticsEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.discover.attendance.bean.TeamStatisticsBean;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AttendanceMgr$8 extends TextHttpResponseHandler {
    /**
     * tjp_0 is the constructor, tjp_2 is onFailure and tjp_5 is onSuccess; tjp_1 is the failure
     * post, tjp_3 the success post and tjp_4 the fallback post, each call site with its own static
     * part.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    final AttendanceMgr attendanceMgr;

    static {
        // Must run before any constructor or callback, since all of them read the ajc$tjp fields.
        ajc$preClinit();
    }

    // Builds the static join point descriptions used by the Hugo aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$8.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$8", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr", "this$0", ""), 645);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 652);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFailure", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$8", "int:[Lorg.apache.http.Header;:java.lang.String:java.lang.Throwable", "statusCode:headers:responseString:throwable", "", "void"), 649);
        ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 662);
        ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 668);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccess", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$8", "int:[Lorg.apache.http.Header;:java.lang.String", "statusCode:headers:responseString", "", "void"), 658);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // statusCode is boxed with Conversions.intObject because join point arguments are an
        // Object array; headers, body text and throwable go in unchanged.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{Conversions.intObject(statusCode), headers, responseString, throwable});
        onFailure_aroundBody5$advice(this, statusCode, headers, responseString, throwable, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, new Object[]{Conversions.intObject(statusCode), headers, responseString});
        onSuccess_aroundBody11$advice(this, statusCode, headers, responseString, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Calls enterMethod, times the empty constructor body and calls exitMethod with a null value
     * and the elapsed time truncated to whole milliseconds.
     */
    private static final Object init$_aroundBody1$advice(AttendanceMgr$8 ajc$this, AttendanceMgr attendanceMgr, JoinPoint thisJoinPoint, Hugo ajc$aspectInstance, ProceedingJoinPoint ajc$aroundClosure) {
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
     * Passes the original arguments to onFailure_aroundBody4, with the join point last; the
     * reported value is always null because the body is void.
     */
    private static final Object onFailure_aroundBody5$advice(AttendanceMgr$8 ajc$this, int statusCode, Header[] headers, String responseString, Throwable throwable, JoinPoint thisJoinPoint, Hugo ajc$aspectInstance, ProceedingJoinPoint ajc$aroundClosure) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(ajc$aroundClosure);
        long start = System.nanoTime();
        onFailure_aroundBody4(ajc$this, statusCode, headers, responseString, throwable, ajc$aroundClosure);
        Object ajc$aroundClosureReturnValue = null;
        long elapsedNanos = System.nanoTime() - start;
        long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(elapsedNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(ajc$aroundClosure, ajc$aroundClosureReturnValue, elapsedMillis);
        return ajc$aroundClosureReturnValue;
    }

    /**
     * Same timing wrapper for onSuccess; if the body throws, nothing after it runs, so exitMethod
     * is skipped.
     */
    private static final Object onSuccess_aroundBody11$advice(AttendanceMgr$8 ajc$this, int statusCode, Header[] headers, String responseString, JoinPoint thisJoinPoint, Hugo ajc$aspectInstance, ProceedingJoinPoint ajc$aroundClosure) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(ajc$aroundClosure);
        long start = System.nanoTime();
        onSuccess_aroundBody10(ajc$this, statusCode, headers, responseString, ajc$aroundClosure);
        Object ajc$aroundClosureReturnValue = null;
        long elapsedNanos = System.nanoTime() - start;
        long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(elapsedNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(ajc$aroundClosure, ajc$aroundClosureReturnValue, elapsedMillis);
        return ajc$aroundClosureReturnValue;
    }

    AttendanceMgr$8(AttendanceMgr this$0) {
        super();
        // Assigned before the join point is made, so the enclosing manager appears as its
        // argument.
        this.attendanceMgr = this$0;
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.attendanceMgr);
        init$_aroundBody1$advice(this, this.attendanceMgr, point, Hugo.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Empty: all constructor work is the field assignment above.
     */
    private static final void init$_aroundBody0(AttendanceMgr$8 ajc$this, AttendanceMgr attendanceMgr, JoinPoint joinPoint) {
    }

    private static final void onFailure_aroundBody4(AttendanceMgr$8 ajc$this, int statusCode, Header[] headers, String responseString, Throwable throwable, JoinPoint joinPoint) {
        try {
            // The response text is only logged; statusCode, headers and throwable are never read.
            MyLogger.getLogger().d("AttendanceMgr get team statistics: " + responseString);
            TeamStatisticsEvent event = new TeamStatisticsEvent();
            // Result 0 with no bean set, so subscribers must not expect statistics on a failure
            // event.
            event.setResult(0);
            EventBus bus = EventBus.getDefault();
            JoinPoint postPoint = Factory.makeJP(ajc$tjp_1, ajc$this, bus, event);
            Hugo hugo = Hugo.aspectOf();
            // Slots are ordered this, bus, event, join point, matching the indexes
            // AttendanceMgr$8$AjcClosure3 reads.
            Object[] state = {ajc$this, bus, event, postPoint};
            // bus.post is reached only when eventBusLog runs this closure, which leads to
            // post_aroundBody2.
            hugo.eventBusLog(new AttendanceMgr$8$AjcClosure3(state).linkClosureAndJoinPoint(4112));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Target of AttendanceMgr$8$AjcClosure3, the failure post.
     */
    static final void post_aroundBody2(AttendanceMgr$8 ajc$this, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    private static final void onSuccess_aroundBody10(AttendanceMgr$8 ajc$this, int statusCode, Header[] headers, String responseString, JoinPoint joinPoint) {
        try {
            try {
                // fastjson maps the body onto TeamStatisticsBean; malformed JSON throws, and the
                // catch below turns that into a result 0 event.
                TeamStatisticsBean teamStatisticsBean = JSON.parseObject(responseString, TeamStatisticsBean.class);
                TeamStatisticsEvent event = new TeamStatisticsEvent();
                event.setTeamStatisticsBean(teamStatisticsBean);
                // Result 1 is set only after parsing returned without throwing, and always
                // together with the parsed bean.
                event.setResult(1);
                EventBus bus = EventBus.getDefault();
                JoinPoint postPoint = Factory.makeJP(ajc$tjp_3, ajc$this, bus, event);
                Hugo hugo = Hugo.aspectOf();
                Object[] state = {ajc$this, bus, event, postPoint};
                // The success post goes through AttendanceMgr$8$AjcClosure7, which calls
                // post_aroundBody6.
                hugo.eventBusLog(new AttendanceMgr$8$AjcClosure7(state).linkClosureAndJoinPoint(4112));
            } catch (Exception e) {
                MyLogger.getLogger().d("AttendanceMgr get team statistics: " + responseString);
                // Logs the response text first, then the exception's string form.
                MyLogger.getLogger().e(e.toString());
                TeamStatisticsEvent event = new TeamStatisticsEvent();
                event.setResult(0);
                EventBus bus = EventBus.getDefault();
                JoinPoint postPoint = Factory.makeJP(ajc$tjp_4, ajc$this, bus, event);
                Hugo hugo = Hugo.aspectOf();
                Object[] state = {ajc$this, bus, event, postPoint};
                // The fallback post goes through AttendanceMgr$8$AjcClosure9, which calls
                // post_aroundBody8.
                hugo.eventBusLog(new AttendanceMgr$8$AjcClosure9(state).linkClosureAndJoinPoint(4112));
            }
        } catch (Throwable undeclared$) {
            // Throwables that are not Exceptions, and anything thrown inside the catch, leave
            // unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Target of AttendanceMgr$8$AjcClosure7, the success post.
     */
    static final void post_aroundBody6(AttendanceMgr$8 ajc$this, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    /**
     * Target of AttendanceMgr$8$AjcClosure9, the fallback failure post.
     */
    static final void post_aroundBody8(AttendanceMgr$8 ajc$this, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast rethrows the same object, so checked exceptions pass out undeclared.
        throw (T) thrown;
    }
}
