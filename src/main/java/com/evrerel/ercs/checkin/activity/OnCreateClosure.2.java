package com.evrerel.ercs.checkin.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs onCreateBody when LogAspect proceeds. Its slots follow onCreate: activity, bundle, then
 * join point.
 */
public class OnCreateClosure extends AroundClosure {
  public OnCreateClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    StatisticsDetailActivity.onCreateBody((StatisticsDetailActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
    return null;
  }
}
