package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Serves StatisticsActivity and StatisticsDetailActivity, told apart by the activity in slot 0.
 * Runs initDataBody from the captured state, laid out as activity, join point.
 */
public class InitDataClosure extends AroundClosure {

	public InitDataClosure(Object[] args) {
		super(args);

	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		if (state[0] instanceof StatisticsDetailActivity) {
			StatisticsDetailActivity.initDataBody((StatisticsDetailActivity) state[0], (JoinPoint) state[1]);
		} else {
			StatisticsActivity.initDataBody((StatisticsActivity) state[0], (JoinPoint) state[1]);
		}
		return null;
	}
}
