package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs initViewBody from the captured state, laid out as activity, join point.
 */
public class InitViewClosure extends AroundClosure {

	public InitViewClosure(Object[] args) {
		super(args);

	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		StatisticsActivity.initViewBody((StatisticsActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
