package com.evrerel.ercs.checkin.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs showActivityBody when LogAspect proceeds.
 */
public class ShowActivityClosure extends AroundClosure {
  public ShowActivityClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Reads the captured array, not the run argument. Its slots follow showActivity, with num
    // boxed at index 3.
    Object[] state = this.state;
    StatisticsDetailActivity.showActivityBody((Context) state[0], (String) state[1], (String) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
    return null;
  }
}
