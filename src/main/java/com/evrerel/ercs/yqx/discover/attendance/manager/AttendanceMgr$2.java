/*
 * Handles the HTTP reply to an attendance sign-in request and reports the outcome as an
 * AttendanceSignInEvent on the default EventBus: 1 for success, 0 otherwise. Each callback and the
 * constructor build an AspectJ join point from a static descriptor. They then run their real body
 * inside Hugo's enterMethod/exitMethod timing. Each event post is handed to Hugo's eventBusLog
 * inside a closure. On a non-success reply, the outer AttendanceMgr's getAttendanceRules is also
 * called. The static descriptors must be filled in by the static initializer before any join point
 * is made.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.attendance.AttendanceSignInEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AttendanceMgr$2 extends TextHttpResponseHandler {
    /**
     * Outer manager that owns this handler; getAttendanceRules is called on it after a failed
     * sign-in reply.
     */
    final /* synthetic */ AttendanceMgr this$0;
    /**
     * Join point descriptors filled once by ajc$preClinit: 0 is the constructor, 2 is onFailure, 6
     * is onSuccess, and 1, 3, 4 and 5 are the four EventBus.post call sites.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_1;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_2;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_3;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_4;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_5;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_6;

    static {
        // Runs first so every descriptor is non-null before any constructor or callback calls
        // Factory.makeJP.
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$2.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$2", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr", "this$0", ""), 331);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 335);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFailure", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$2", "int:[Lorg.apache.http.Header;:java.lang.String:java.lang.Throwable", "statusCode:headers:responseString:throwable", "", "void"), 335);
        ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 348);
        ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 350);
        ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 355);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccess", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$2", "int:[Lorg.apache.http.Header;:java.lang.String", "statusCode:headers:responseString", "", "void"), 341);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // The int status code is boxed because the join point carries its arguments as an Object
        // array.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{Conversions.intObject(statusCode), headers, responseString, throwable});
        // The same join point object serves both as the plain join point and as the proceeding
        // join point given to the timing advice.
        onFailure_aroundBody5$advice(this, statusCode, headers, responseString, throwable, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, new Object[]{Conversions.intObject(statusCode), headers, responseString});
        onSuccess_aroundBody13$advice(this, statusCode, headers, responseString, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    AttendanceMgr$2(AttendanceMgr this$0) {
        super();
        // The outer reference is stored before the join point is built, because that join point
        // carries this$0 as its argument.
        this.this$0 = this$0;
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, this.this$0);
        init$_aroundBody1$advice(this, this.this$0, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Calls Hugo's enterMethod, runs the body, then calls exitMethod with a null result and the
     * elapsed whole milliseconds. For example, start 1,000,000 ns and stop 3,500,000 ns gives 2
     * ms, because toMillis truncates. If the body throws, exitMethod is skipped.
     */
    private static final /* synthetic */ Object init$_aroundBody1$advice(AttendanceMgr$2 ajc$this, AttendanceMgr this$0, JoinPoint thisJoinPoint, Hugo ajc$aspectInstance, ProceedingJoinPoint joinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
        long startNanos = System.nanoTime();
        init$_aroundBody0(ajc$this, this$0, joinPoint);
        Object result = null;
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint, result, lengthMillis);
        return result;
    }

    private static final /* synthetic */ Object onFailure_aroundBody5$advice(AttendanceMgr$2 ajc$this, int statusCode, Header[] headers, String responseString, Throwable throwable, JoinPoint thisJoinPoint, Hugo ajc$aspectInstance, ProceedingJoinPoint joinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
        long startNanos = System.nanoTime();
        // Same timing wrapper as the constructor's, around the failure body.
        onFailure_aroundBody4(ajc$this, statusCode, headers, responseString, throwable, joinPoint);
        Object result = null;
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint, result, lengthMillis);
        return result;
    }

    private static final /* synthetic */ Object onSuccess_aroundBody13$advice(AttendanceMgr$2 ajc$this, int statusCode, Header[] headers, String responseString, JoinPoint thisJoinPoint, Hugo ajc$aspectInstance, ProceedingJoinPoint joinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
        long startNanos = System.nanoTime();
        // Same timing wrapper around the success body; the result passed on is always null because
        // the body returns nothing.
        onSuccess_aroundBody12(ajc$this, statusCode, headers, responseString, joinPoint);
        Object result = null;
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint, result, lengthMillis);
        return result;
    }

    /**
     * The constructor has no work beyond storing the outer reference, so the timed body is empty.
     */
    private static final /* synthetic */ void init$_aroundBody0(AttendanceMgr$2 ajc$this, AttendanceMgr attendanceMgr, JoinPoint joinPoint) {
    }

    /**
     * A transport-level failure always posts event 0, whatever the status, headers, body or
     * throwable. Unlike the failure paths in onSuccess, it does not call getAttendanceRules.
     */
    private static final /* synthetic */ void onFailure_aroundBody4(AttendanceMgr$2 ajc$this, int statusCode, Header[] headers, String responseString, Throwable throwable, JoinPoint joinPoint) {
        try {
            EventBus eventBusDefault = EventBus.getDefault();
            AttendanceSignInEvent attendanceSignInEvent = new AttendanceSignInEvent(0);
            JoinPoint joinPointMakeJP = Factory.makeJP(ajc$tjp_1, ajc$this, eventBusDefault, attendanceSignInEvent);
            // The bus, the event and the post join point are packed, in that order, into the
            // closure given to eventBusLog.
            Hugo.aspectOf().eventBusLog(new AttendanceMgr$2$AjcClosure3(new Object[]{ajc$this, eventBusDefault, attendanceSignInEvent, joinPointMakeJP}).linkClosureAndJoinPoint(4112));
        } catch (Throwable th) {
            // Passes on any throwable, checked or not, without declaring it.
            throw rethrow$(th);
        }
    }

    /**
     * Performs the bare post, with no logging of its own.
     */
    static final /* synthetic */ void post_aroundBody2(AttendanceMgr$2 ajc$this, EventBus eventBus, Object event, JoinPoint joinPoint) {
        eventBus.post(event);
    }

    private static final /* synthetic */ void onSuccess_aroundBody12(AttendanceMgr$2 ajc$this, int statusCode, Header[] headers, String responseString, JoinPoint joinPoint) {
        try {
            try {
                // Success is decided by the body's res_code, not the HTTP status. For example,
                // HTTP 200 with {"res_code":500} takes the else branch. A body that is not a JSON
                // object, or that lacks res_code, throws here and lands in the catch. On 200, the
                // time in milliseconds is stored as a string under the key
                // corpId_userId_ATTENDANCE_SIGN_TIME, e.g. c1_u9_ATTENDANCE_SIGN_TIME.
                if (200 == JSON.parseObject(responseString).getInteger("res_code").intValue()) {
                    // Remember when this user last signed in for the current corporation.
                    RCSApp.getInstance().getPreferences().edit().putString(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id() + "_" + AccountManager.getInstance().getAccount().getUserId() + "_ATTENDANCE_SIGN_TIME", "" + System.currentTimeMillis()).commit();
                    // The success event is posted only after the sign time has been committed to
                    // preferences.
                    EventBus eventBusDefault = EventBus.getDefault();
                    AttendanceSignInEvent attendanceSignInEvent = new AttendanceSignInEvent(1);
                    JoinPoint joinPointMakeJP = Factory.makeJP(ajc$tjp_3, ajc$this, eventBusDefault, attendanceSignInEvent);
                    Hugo.aspectOf().eventBusLog(new AttendanceMgr$2$AjcClosure7(new Object[]{ajc$this, eventBusDefault, attendanceSignInEvent, joinPointMakeJP}).linkClosureAndJoinPoint(4112));
                } else {
                    // Any res_code other than 200 posts event 0 first, then asks the outer manager
                    // to reload the rules.
                    EventBus eventBusDefault2 = EventBus.getDefault();
                    AttendanceSignInEvent attendanceSignInEvent2 = new AttendanceSignInEvent(0);
                    JoinPoint joinPointMakeJP2 = Factory.makeJP(ajc$tjp_4, ajc$this, eventBusDefault2, attendanceSignInEvent2);
                    Hugo.aspectOf().eventBusLog(new AttendanceMgr$2$AjcClosure9(new Object[]{ajc$this, eventBusDefault2, attendanceSignInEvent2, joinPointMakeJP2}).linkClosureAndJoinPoint(4112));
                    ajc$this.this$0.getAttendanceRules();
                }
            } catch (Exception e) {
                // Any Exception from parsing, the preference write or a post is logged and then
                // handled like a non-200 reply.
                MyLogger.getLogger().e(e.toString());
                EventBus eventBusDefault3 = EventBus.getDefault();
                AttendanceSignInEvent attendanceSignInEvent3 = new AttendanceSignInEvent(0);
                JoinPoint joinPointMakeJP3 = Factory.makeJP(ajc$tjp_5, ajc$this, eventBusDefault3, attendanceSignInEvent3);
                Hugo.aspectOf().eventBusLog(new AttendanceMgr$2$AjcClosure11(new Object[]{ajc$this, eventBusDefault3, attendanceSignInEvent3, joinPointMakeJP3}).linkClosureAndJoinPoint(4112));
                ajc$this.this$0.getAttendanceRules();
            }
        } catch (Throwable th) {
            // Throwables that are not Exceptions, and anything thrown inside the catch block, pass
            // through unchanged.
            throw rethrow$(th);
        }
    }

    /**
     * Bare post for the success event.
     */
    static final /* synthetic */ void post_aroundBody6(AttendanceMgr$2 ajc$this, EventBus eventBus, Object event, JoinPoint joinPoint) {
        eventBus.post(event);
    }

    /**
     * Bare post for the non-200 failure event.
     */
    static final /* synthetic */ void post_aroundBody8(AttendanceMgr$2 ajc$this, EventBus eventBus, Object event, JoinPoint joinPoint) {
        eventBus.post(event);
    }

    /**
     * Bare post for the failure event sent after an exception.
     */
    static final /* synthetic */ void post_aroundBody10(AttendanceMgr$2 ajc$this, EventBus eventBus, Object event, JoinPoint joinPoint) {
        eventBus.post(event);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the throwable leaves
        // unchanged. The RuntimeException return type only lets callers write throw rethrow$(th);
        // the method never returns.
        throw (T) thrown;
    }
}
