package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs onEventMainThreadBody on proceed. The event at slot 1 is passed uncast, so every type
 * reaches the body's check.
 */
public class OnEventMainThreadClosure extends AroundClosure {
  public OnEventMainThreadClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    StatisticsDetailActivity.onEventMainThreadBody((StatisticsDetailActivity) state[0], state[1], (JoinPoint) state[2]);
    return null;
  }
}
