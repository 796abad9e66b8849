/*
 * Location listener that turns a failed location fix into an AttendanceLocationEvent with result
 * 2. A successful fix or a null location produces nothing. The event goes to the default EventBus
 * only indirectly: the post's arguments are packed into AttendanceMgr$5$AjcClosure3, and that
 * closure is handed to Hugo.eventBusLog. Running the closure is what calls post_aroundBody2. The
 * constructor and onLocationChanged both run inside timing wrappers that report entry and elapsed
 * milliseconds to Hugo. The static join-point parts tjp0 to tjp2 are built once, when the class
 * loads.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import com.amap.api.location.AMapLocationListener;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.event.attendance.AttendanceLocationEvent;
import com.evrerel.ercs.tech.log.MyLogger;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

//位置回调
class AttendanceMgr$5 implements AMapLocationListener {
  /**
   * Assigned before the constructor's join point is built. The callback code in this class never
   * reads it.
   */
  final AttendanceMgr this$0;

  AttendanceMgr$5(AttendanceMgr _this) {
    this.this$0 = _this;
    JoinPoint joinPoint = Factory.makeJP(tjp0, this, this, this.this$0);
    // Construction goes through the timing wrapper. initBody0 is empty, so only the enter and exit
    // reports happen.
    initAdvice1(AttendanceMgr$5.this, this.this$0, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static final void initBody0(AttendanceMgr$5 _dis, AttendanceMgr _this, JoinPoint joinPoint) {
  }

  /**
   * Reports entry, times the body, then reports exit with a null result. The elapsed time is
   * truncated to whole milliseconds, so 2,500,000 ns reports 2.
   */
  private static final Object initAdvice1(AttendanceMgr$5 _dis, AttendanceMgr _this, JoinPoint joinPoint, Hugo aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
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
   * A fix leads to a log entry and an event only when the location is non-null and its error code
   * is nonzero.
   */
  private static final void onLocationChangedBody4(AttendanceMgr$5 _dis, com.amap.api.location.AMapLocation loc, JoinPoint joinPoint) {
    try {
      if (loc != null) {
        if (loc.getErrorCode() != 0) {// 错误返回码
          StringBuffer sb = new StringBuffer();
          sb.append("定位失败"+ "\n");
          sb.append("错误码:" + loc.getErrorCode() + "\n");
          sb.append("错误信息:" + loc.getErrorInfo() + "\n");
          sb.append("错误描述:" + loc.getLocationDetail() + "\n");
          MyLogger.getLogger().d("AttendanceMgr获取位置失败：" + sb.toString());
          AttendanceLocationEvent mEvent=new AttendanceLocationEvent();
          // Result 2 is the only result this listener ever sets.
          mEvent.setResult(2);
          // post through the Hugo event bus logging advice
          EventBus bus = EventBus.getDefault();
          // tjp1 describes the EventBus.post call site. The join point holds the listener as this,
          // the bus as target and the event as its argument.
          JoinPoint postJoinPoint = Factory.makeJP(tjp1, _dis, bus, mEvent);
          Hugo hugo = Hugo.aspectOf();
          Object[] state = {_dis, bus, mEvent, postJoinPoint};
          // The event is posted only if eventBusLog runs the closure, whose run calls
          // post_aroundBody2 with this state.
          hugo.eventBusLog(new AttendanceMgr$5$AjcClosure3(state).linkClosureAndJoinPoint(4112));
        }
      }
    } catch (Throwable ex) {
      // Passes any Throwable on unchanged, checked or not, without wrapping it.
      throw rethrow(ex);
    }
  }

  /**
   * Same timing wrapper as initAdvice1. If the body throws, the exit report is skipped because
   * nothing runs it in a finally block.
   */
  private static final Object onLocationChangedAdvice5(AttendanceMgr$5 _dis, com.amap.api.location.AMapLocation loc, JoinPoint joinPoint, Hugo aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(proceedingJoinPoint);
    long startNanos = System.nanoTime();
    onLocationChangedBody4(_dis,loc, proceedingJoinPoint);
    Object _result = null;
    long stopNanos = System.nanoTime();
    long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(proceedingJoinPoint, _result, lengthMillis);
    return _result;
  }

  @Override
  public void onLocationChanged(com.amap.api.location.AMapLocation loc) {
    JoinPoint joinPoint = Factory.makeJP(tjp2, this, this, loc);
    onLocationChangedAdvice5(AttendanceMgr$5.this,loc, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  /**
   * Reached only through AttendanceMgr$5$AjcClosure3.run.
   */
  static final  void post_aroundBody2(AttendanceMgr$5 _dis, EventBus bus, java.lang.Object event, JoinPoint joinPoint) {
    bus.post(event);
  }

  private static void preClinit() {
    // Runs from the static initializer, so every static part exists before any constructor or
    // callback reads it.
    Factory factory = new Factory("AttendanceMgr.java", AttendanceMgr$5.class);
    tjp0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$5", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr", "this$0", ""), 528);
    tjp1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 543);
    tjp2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLocationChanged", "com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr$5", "com.amap.api.location.AMapLocation", "loc", "", "void"), 531);
  }

  /**
   * The generic cast lets a checked Throwable leave a method that declares none. The
   * RuntimeException return type lets callers write throw rethrow(ex).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
    throw (T) ex;
  }

  private static JoinPoint.StaticPart tjp0;

  private static JoinPoint.StaticPart tjp1;

  private static JoinPoint.StaticPart tjp2;

  static {
    preClinit();
  }
}
