/*
 * Runs a deferred EventBus post by passing its stored state to AttendanceMgr$6.post_aroundBody2.
 * It ignores run's args and returns null.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$6$AjcClosure3 extends AroundClosure {
  public AttendanceMgr$6$AjcClosure3(Object[] args) {
    super(args);
  }

  @Override
  public java.lang.Object run(java.lang.Object[] args) {
    // The order must match the success-branch array in onLocationChangedBody6: listener, bus,
    // event, join point.
    Object[] state = (Object[]) this.state;
    AttendanceMgr$6.post_aroundBody2 (  (AttendanceMgr$6)state[0], (EventBus)state[1], (java.lang.Object)state[2], (JoinPoint)state[3] );
    return null;
  }
}
