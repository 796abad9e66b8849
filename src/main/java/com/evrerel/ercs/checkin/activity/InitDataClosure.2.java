package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs initDataBody on proceed. Slot 0 is the activity and slot 1 the join point, as built in
 * initData.
 */
public class InitDataClosure extends AroundClosure {
  public InitDataClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    StatisticsDetailActivity.initDataBody((StatisticsDetailActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
