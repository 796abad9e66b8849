/*
 * Receives broadcasts and turns geofence transitions into AttendanceLocationEvent posts on the
 * default EventBus. Only the action "com.location.apis.geofencedemo.broadcast" is examined. Its
 * "event" extra of 1 posts RESULT_IN and 2 posts RESULT_OUT, each with the "fenceid" extra as
 * location id. Other actions and event values are only logged. The constructor and onReceive route
 * their arguments and a JoinPoint through an AjcClosure passed to LogAspect.testDebugLog, and the
 * static initBody and onReceiveBody hold the logic.
 */
package com.evrerel.ercs.checkin.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrerel.ercs.checkin.event.AttendanceLocationEvent;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AttendanceMgr$7
extends BroadcastReceiver {
    /**
     * Built once in initJoinPoints; combined with the instance and outer manager on construction.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;
    /**
     * Built once in initJoinPoints; its signature lists context and intent as the two arguments.
     */
    private static JoinPoint.StaticPart receiveStaticPart = null;
    final /* synthetic */ AttendanceMgr this$0;

    static {
        // Runs at class initialization so both static parts are ready before any makeJP call.
        AttendanceMgr$7.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$7.class);
        constructorStaticPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.checkin.manager.AttendanceMgr$7", "com.evrerel.ercs.checkin.manager.AttendanceMgr", "this$0", ""), 641);
        receiveStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.evrerel.ercs.checkin.manager.AttendanceMgr$7", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 645);
    }

    /**
     * The outer manager is stored before the JoinPoint and closure state that read it are built.
     */
    AttendanceMgr$7(AttendanceMgr this$0) {
        this.this$0 = this$0;
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this, this.this$0);
            // The logging aspect runs the body through the closure
            LogAspect.aspectOf().testDebugLog(new AttendanceMgr$7$AjcClosure1(new Object[]{this, this.this$0, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw AttendanceMgr$7.rethrow(throwable);
        }
    }

    /**
     * Empty: nothing beyond the field assignment is needed at construction.
     */
    static final void initBody(AttendanceMgr$7 receiver, AttendanceMgr attendanceMgr, JoinPoint joinPoint) {
    }

    /**
     * State is packed as receiver, context, intent, JoinPoint to match the casts in
     * AjcClosure3.run.
     */
    public void onReceive(Context context, Intent intent) {
        try {
            JoinPoint joinPoint = Factory.makeJP(receiveStaticPart, this, this, context, intent);
            LogAspect.aspectOf().testDebugLog(new AttendanceMgr$7$AjcClosure3(new Object[]{this, context, intent, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw AttendanceMgr$7.rethrow(throwable);
        }
    }

    /**
     * Every broadcast is logged before the action check, including ones that post nothing.
     */
    static final void onReceiveBody(AttendanceMgr$7 receiver, Context context, Intent intent, JoinPoint joinPoint) {
        MyLogger.getLogger("AttendanceMgr").d("AttendanceMgr" + "location receive!");
        if (intent.getAction().equals("com.location.apis.geofencedemo.broadcast")) {
            Bundle bundle = intent.getExtras();
            // Bundle.getInt returns 0 when "event" is absent, and 0 matches neither branch, so no
            // event is posted.
            int status = bundle.getInt("event");
            String geoFenceId = bundle.getString("fenceid");
            // Example: event 1 with fenceid "A" posts RESULT_IN with location id "A" and then
            // logs. Event 2 logs first and then posts RESULT_OUT, so the log order differs between
            // the two branches.
            if (status == 1) {
                AttendanceLocationEvent mEvent = new AttendanceLocationEvent();
                mEvent.setLocationId(geoFenceId);
                mEvent.setResult(AttendanceLocationEvent.RESULT_IN);
                EventBus.getDefault().post(mEvent);
                MyLogger.getLogger("AttendanceMgr").d("AttendanceMgr" + "进入围栏区域");
            } else if (status == 2) {
                MyLogger.getLogger("AttendanceMgr").d("AttendanceMgr" + "离开围栏区域");
                AttendanceLocationEvent mEvent = new AttendanceLocationEvent();
                mEvent.setLocationId(geoFenceId);
                mEvent.setResult(AttendanceLocationEvent.RESULT_OUT);
                EventBus.getDefault().post(mEvent);
            }
        }
    }

    /**
     * Lets any Throwable from the aspect path escape unwrapped; the return type only lets callers
     * write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
