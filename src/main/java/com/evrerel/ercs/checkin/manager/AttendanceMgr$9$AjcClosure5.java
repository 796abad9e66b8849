/*
 * Holds the arguments of one AttendanceMgr$9.onSuccess call and, when run, replays them into
 * onSuccess_aroundBody4, the method with the success-handling logic.
 */
package com.evrerel.ercs.checkin.manager;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AttendanceMgr$9$AjcClosure5 extends AroundClosure {
  public AttendanceMgr$9$AjcClosure5(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // The state indices 0–4 must match the array built in onSuccess, and the status code is
    // unboxed back to an int.
    AttendanceMgr$9.onSuccess_aroundBody4((AttendanceMgr$9)state[0], Conversions.intValue(state[1]), (Header[])state[2], (String)state[3], (JoinPoint)state[4]);
    return null;
  }
}
