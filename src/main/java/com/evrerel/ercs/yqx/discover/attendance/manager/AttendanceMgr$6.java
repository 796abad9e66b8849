/*
 * Location listener that reports the current position as a GetCurrentAddressEvent for the default
 * EventBus. A successful fix with a non-empty trimmed address carries that address and its
 * coordinates with result 1. An empty trimmed address or a nonzero error code gives result 0, and
 * a null location gives no event. There are two post sites, and each packs its arguments into its
 * own closure, AjcClosure3 or AjcClosure5, before handing it to Hugo.eventBusLog. The constructor
 * and onLocationChanged run inside timing wrappers that report to Hugo, and the static parts tjp0
 * to tjp3 are built once at class load.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import android.text.TextUtils;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.event.attendance.GetCurrentAddressEvent;
import com.evrerel.ercs.tech.log.MyLogger;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

//位置回调
class AttendanceMgr$6 implements AMapLocationListener {
  /**
   * Assigned before the constructor's join point is built. The callback code in this class never
   * reads it.
   */
  final AttendanceMgr this$0;

  AttendanceMgr$6(AttendanceMgr _this) {
    this.this$0 = _this;
    JoinPoint joinPoint = Factory.makeJP(tjp0, this, this, this.this$0);
    initAdvice1(AttendanceMgr$6.this, this.this$0, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static final void initBody0(AttendanceMgr$6 _dis, AttendanceMgr _this, JoinPoint joinPoint) {
  }

  /**
   * Reports entry, times the empty initBody0, then reports exit with a null result. The elapsed
   * time is truncated to whole milliseconds, so 999,999 ns reports 0.
   */
  private static final Object initAdvice1(AttendanceMgr$6 _dis, AttendanceMgr _this, JoinPoint joinPoint, Hugo aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(proceedingJoinPoint);
    long startNanos = System.nanoTime();
    initBody0(_dis,_this, proceedingJoinPoint);
    Object _result = null;
    long stopNanos = System.nanoTime();
    long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(proceedingJoinPoint, _result, lengthMillis);
    return _result;
  }

  /**
   * An error code of 0 takes the success branch. Any other code logs the code and posts result 0
   * with no address or coordinates.
   */
  private static final void onLocationChangedBody6(AttendanceMgr$6 _dis, com.amap.api.location.AMapLocation loc, JoinPoint joinPoint) {
    try {
      if (loc != null) {
        if (loc.getErrorCode()==0) {// 错误返回码
          // replaceFirst treats province plus city as a regular expression and drops its first
          // match. For example, province P, city C and address PCRoad 1 give Road 1. If that pair
          // does not appear, the address stays whole.
          String address=loc.getAddress().replaceFirst(loc.getProvince()+loc.getCity(),"");
          double latitude=loc.getLatitude();
          double longitude=loc.getLongitude();
          LatLng latLng=new LatLng(latitude, longitude);
          GetCurrentAddressEvent mEvent=new GetCurrentAddressEvent();
          // An empty trimmed address gives the same result 0 as a location error, so result alone
          // cannot tell the two apart.
          if (TextUtils.isEmpty(address)){
            mEvent.setResult(0);
          }else {
            mEvent.setAddress(address);
            mEvent.setLatLng(latLng);
            mEvent.setResult(1);
          }
          // Logs even when the address is empty.
          MyLogger.getLogger().d("AttendanceMgr current postion: "+address);

          // post through the Hugo event bus logging advice
          EventBus bus = EventBus.getDefault();
          // tjp1 belongs to this post site. The error branch uses tjp2, so each call site has its
          // own static part.
          JoinPoint postJoinPoint = Factory.makeJP(tjp1, _dis, bus, mEvent);
          Hugo hugo = Hugo.aspectOf();
          Object[] state = {_dis, bus, mEvent, postJoinPoint};
          // AjcClosure3 calls post_aroundBody2 with this state.
          hugo.eventBusLog(new AttendanceMgr$6$AjcClosure3(state).linkClosureAndJoinPoint(4112));
        }else {
          MyLogger.getLogger().d("AttendanceMgr location error: "+loc.getErrorCode());
          GetCurrentAddressEvent mEvent=new GetCurrentAddressEvent();
          mEvent.setResult(0);
          EventBus bus = EventBus.getDefault();
          JoinPoint postJoinPoint = Factory.makeJP(tjp2, _dis, bus, mEvent);
          Hugo hugo = Hugo.aspectOf();
          Object[] state = {_dis, bus, mEvent, postJoinPoint};
          // AjcClosure5 calls post_aroundBody4, which posts the same way.
          hugo.eventBusLog(new AttendanceMgr$6$AjcClosure5(state).linkClosureAndJoinPoint(4112));
        }
      }
    } catch (Throwable ex) {
      // Passes any Throwable on unchanged.
      throw rethrow(ex);
    }
  }

  /**
   * Same timing wrapper as initAdvice1. If the body throws, the exit report is skipped.
   */
  private static final Object onLocationChangedAdvice7(AttendanceMgr$6 _dis, com.amap.api.location.AMapLocation loc, JoinPoint joinPoint, Hugo aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(proceedingJoinPoint);
    long startNanos = System.nanoTime();
    onLocationChangedBody6(_dis,loc, proceedingJoinPoint);
    Object _result = null;
    long stopNanos = System.nanoTime();
    long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(proceedingJoinPoint, _result, lengthMillis);
    return _result;
  }

  @Override
  public void onLocationChanged(com.amap.api.location.AMapLocation loc) {
    JoinPoint joinPoint = Factory.makeJP(tjp3, this, this, loc);
    onLocationChangedAdvice7(AttendanceMgr$6.this,loc, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  /**
   * Identical to post_aroundBody2. Each closure calls its own one.
   */
  static final  void post_aroundBody4(AttendanceMgr$6 _dis, EventBus bus, java.lang.Object event, JoinPoint joinPoint) {
    bus.post(event);
  }

  static final  void post_aroundBody2(AttendanceMgr$6 _dis, EventBus bus, java.lang.Object event, JoinPoint joinPoint) {
    bus.post(event);
  }

  private static void preClinit() {
    // Runs from the static initializer, so all four static parts exist before any join point is
    // made.
    Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$6.class);
    tjp0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$6", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr", "this$0", ""), 575);
    tjp1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 593);
    tjp2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 598);
    tjp3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLocationChanged", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$6", "com.amap.api.location.AMapLocation", "loc", "", "void"), 578);
  }

  /**
   * The generic cast lets a checked Throwable escape undeclared. The return type lets callers
   * write throw rethrow(ex).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
    throw (T) ex;
  }

  private static JoinPoint.StaticPart tjp0;

  private static JoinPoint.StaticPart tjp1;

  private static JoinPoint.StaticPart tjp2;

  private static JoinPoint.StaticPart tjp3;

  static {
    preClinit();
  }
}
