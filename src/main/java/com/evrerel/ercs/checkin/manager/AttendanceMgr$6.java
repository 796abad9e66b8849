/*
 * Turns a location fix into a GetCurrentAddressEvent on the default EventBus. A non-zero error
 * code gives RESULT_ERROR. Otherwise the address, minus its leading province and city, is sent
 * with the coordinates as RESULT_SUCCESS, or RESULT_ERROR if nothing is left. The constructor and
 * onLocationChanged each wrap their arguments and a JoinPoint in an AjcClosure handed to
 * LogAspect.testDebugLog. The closures call the static initBody and onLocationChangedBody, which
 * hold the logic. A null fix posts no event.
 */
package com.evrerel.ercs.checkin.manager;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.evrerel.ercs.checkin.event.GetCurrentAddressEvent;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 获取当前位置
 */
class AttendanceMgr$6 implements AMapLocationListener {
    /**
     * Filled once in initJoinPoints; the constructor combines it with the instance and outer
     * manager.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;
    /**
     * Filled once in initJoinPoints; each onLocationChanged call combines it with the incoming
     * fix.
     */
    private static JoinPoint.StaticPart locationChangedStaticPart = null;
    final /* synthetic */ AttendanceMgr this$0;

    static {
        // Static parts must exist before Factory.makeJP uses them in the constructor or callback.
        AttendanceMgr$6.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$6.class);
        constructorStaticPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.checkin.manager.AttendanceMgr$6", "com.evrerel.ercs.checkin.manager.AttendanceMgr", "this$0", ""), 608);
        locationChangedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLocationChanged", "com.evrerel.ercs.checkin.manager.AttendanceMgr$6", "com.amap.api.location.AMapLocation", "loc", "", "void"), 611);
    }

    /**
     * this$0 is assigned before the JoinPoint is built because both the JoinPoint and the closure
     * state read it.
     */
    AttendanceMgr$6(AttendanceMgr this$0) {
        this.this$0 = this$0;
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this, this.this$0);
            // The logging aspect runs the body through the closure
            LogAspect.aspectOf().testDebugLog(new AttendanceMgr$6$AjcClosure1(new Object[]{this, this.this$0, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw AttendanceMgr$6.rethrow(throwable);
        }
    }

    /**
     * Empty body reached through AjcClosure1; construction work ends with the field assignment.
     */
    static final void initBody(AttendanceMgr$6 listener, AttendanceMgr attendanceMgr, JoinPoint joinPoint) {
    }

    /**
     * State is packed as listener, loc, JoinPoint, the exact order AjcClosure3.run casts;
     * reordering breaks those casts.
     */
    public void onLocationChanged(AMapLocation loc) {
        try {
            JoinPoint joinPoint = Factory.makeJP(locationChangedStaticPart, this, this, loc);
            LogAspect.aspectOf().testDebugLog(new AttendanceMgr$6$AjcClosure3(new Object[]{this, loc, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw AttendanceMgr$6.rethrow(throwable);
        }
    }

    /**
     * Error fixes post RESULT_ERROR and stop, so no address or coordinates are read from them.
     */
    static final void onLocationChangedBody(AttendanceMgr$6 listener, AMapLocation loc, JoinPoint joinPoint) {
        String currentPosition;
        if (loc != null) {
            if (loc.getErrorCode() != 0) {
                MyLogger.getLogger("AttendanceMgr").d("AttendanceMgr location error: " + loc.getErrorCode());
                GetCurrentAddressEvent mEvent1 = new GetCurrentAddressEvent();
                mEvent1.setResult(GetCurrentAddressEvent.RESULT_ERROR);
                EventBus.getDefault().post(mEvent1);
                return;
            }
            // Only the first match of province followed by city is removed. For example, province
            // "ProvA", city "CityB" and address "ProvACityBRoad 5" give "Road 5". An address that
            // is exactly "ProvACityB" gives an empty string.
            currentPosition = loc.getAddress().replaceFirst(loc.getProvince() + loc.getCity(), "");
            LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
            MyLogger.getLogger("AttendanceMgr").d("AttendanceMgr onLocationChanged ,current postion: " + currentPosition);
            GetCurrentAddressEvent mEvent = new GetCurrentAddressEvent();
            MyLogger.getLogger("AttendanceMgr").d("AttendanceMgr" + "onLocationChanged ,new GetCurrentAddressEvent()");
            // An empty trimmed address posts RESULT_ERROR with no address or LatLng set, even
            // though the fix itself reported no error.
            if (TextUtils.isEmpty(currentPosition)) {
                mEvent.setResult(GetCurrentAddressEvent.RESULT_ERROR);
            } else {
                mEvent.setAddress(currentPosition);
                mEvent.setLatLng(latLng);
                mEvent.setResult(GetCurrentAddressEvent.RESULT_SUCCESS);
            }
            MyLogger.getLogger("AttendanceMgr").d("AttendanceMgr" + "post event");
            EventBus.getDefault().post(mEvent);
        }
    }

    /**
     * Lets a checked Throwable pass out of the constructor or callback unwrapped; it never
     * returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
