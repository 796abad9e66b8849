package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs initViewBody when LogAspect proceeds. Slot 0 is the activity and slot 1 the join point.
 */
public class InitViewClosure extends AroundClosure {
  public InitViewClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    StatisticsDetailActivity.initViewBody((StatisticsDetailActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
