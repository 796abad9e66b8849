/*
 * Watches location fixes and reports only failures: a fix with a non-zero error code is logged
 * with its code, info and detail, and then an AttendanceLocationEvent marked
 * RESULT_LOCATION_FAILED is posted on the default EventBus. The constructor and onLocationChanged
 * each build a JoinPoint from a static part prepared at class initialization. Each then passes a
 * closure holding its arguments to LogAspect.testDebugLog. The handling logic is in the static
 * onLocationChanged_aroundBody2, and any Throwable from the aspect path leaves through rethrow
 * unchanged.
 */
package com.evrerel.ercs.checkin.manager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.evrerel.ercs.checkin.event.AttendanceLocationEvent;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AttendanceMgr$5 implements AMapLocationListener {
    /**
     * Describes construction; every new instance pairs it with itself and the outer manager in
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;
    /**
     * Describes onLocationChanged; its JoinPoint carries loc as the single argument.
     */
    private static JoinPoint.StaticPart locationChangedStaticPart = null;
    final /* synthetic */ AttendanceMgr this$0;

    static {
        // Factory.makeJP needs both static parts, so they are filled here, before any constructor
        // or callback can run.
        AttendanceMgr$5.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$5.class);
        constructorStaticPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.checkin.manager.AttendanceMgr$5", "com.evrerel.ercs.checkin.manager.AttendanceMgr", "this$0", ""), 558);
        locationChangedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLocationChanged", "com.evrerel.ercs.checkin.manager.AttendanceMgr$5", "com.amap.api.location.AMapLocation", "loc", "", "void"), 561);
    }

    /**
     * The outer manager is stored first because the JoinPoint and the closure state array both
     * read this.this$0.
     */
    AttendanceMgr$5(AttendanceMgr this$0) {
        this.this$0 = this$0;
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this, this.this$0);
            // The logging aspect runs the body through the closure
            LogAspect.aspectOf().testDebugLog(new AttendanceMgr$5$AjcClosure1(new Object[]{this, this.this$0, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw AttendanceMgr$5.rethrow(throwable);
        }
    }

    /**
     * Empty: storing the outer manager, done before the aspect call, is all construction needs.
     */
    static final void init$_aroundBody0(AttendanceMgr$5 listener, AttendanceMgr attendanceMgr, JoinPoint joinPoint) {
    }

    /**
     * The closure state order, listener then loc then JoinPoint, must match the casts in its run
     * method.
     */
    public void onLocationChanged(AMapLocation loc) {
        try {
            JoinPoint joinPoint = Factory.makeJP(locationChangedStaticPart, this, this, loc);
            LogAspect.aspectOf().testDebugLog(new AttendanceMgr$5$AjcClosure3(new Object[]{this, loc, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw AttendanceMgr$5.rethrow(throwable);
        }
    }

    /**
     * A fix with error code 0 returns at once, and a null fix falls through, so neither posts
     * anything. Any other code builds a four-line message with the code, error info and location
     * detail, logs it under the "AttendanceMgr" tag, then posts the failure event.
     */
    static final void onLocationChanged_aroundBody2(AttendanceMgr$5 listener, AMapLocation loc, JoinPoint joinPoint) {
        StringBuffer stringBuffer;
        if (loc != null) {
            if (loc.getErrorCode() == 0) {
                return;
            }
            stringBuffer = new StringBuffer();
            stringBuffer.append("定位失败\n");
            stringBuffer.append("错误码:" + loc.getErrorCode() + "\n");
            stringBuffer.append("错误信息:" + loc.getErrorInfo() + "\n");
            stringBuffer.append("错误描述:" + loc.getLocationDetail() + "\n");
            MyLogger.getLogger("AttendanceMgr").d("AttendanceMgr获取位置失败：" + stringBuffer.toString());
            AttendanceLocationEvent mEvent = new AttendanceLocationEvent();
            mEvent.setResult(AttendanceLocationEvent.RESULT_LOCATION_FAILED);
            EventBus.getDefault().post(mEvent);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause or wrapping;
     * the RuntimeException return type only lets callers write throw rethrow(...), since this
     * method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
