package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs onEventMainThreadBody from the captured state, laid out as activity, event, join point.
 */
public class OnEventMainThreadClosure extends AroundClosure {

	public OnEventMainThreadClosure(Object[] args) {
		super(args);

	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		StatisticsActivity.onEventMainThreadBody((StatisticsActivity) state[0], state[1], (JoinPoint) state[2]);
		return null;
	}
}
