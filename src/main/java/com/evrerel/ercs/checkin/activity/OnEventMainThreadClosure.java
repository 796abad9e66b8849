package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Serves StatisticsActivity and StatisticsDetailActivity, told apart by the activity in slot 0.
 * Runs onEventMainThreadBody from the captured state, laid out as activity, event, join point.
 */
public class OnEventMainThreadClosure extends AroundClosure {

	public OnEventMainThreadClosure(Object[] args) {
		super(args);

	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		if (state[0] instanceof StatisticsDetailActivity) {
			StatisticsDetailActivity.onEventMainThreadBody((StatisticsDetailActivity) state[0], state[1], (JoinPoint) state[2]);
		} else {
			StatisticsActivity.onEventMainThreadBody((StatisticsActivity) state[0], state[1], (JoinPoint) state[2]);
		}
		return null;
	}
}
