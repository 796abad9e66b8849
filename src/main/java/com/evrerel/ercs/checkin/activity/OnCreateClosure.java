package com.evrerel.ercs.checkin.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Serves StatisticsActivity and StatisticsDetailActivity, told apart by the activity in slot 0.
 * Runs onCreateBody from the captured state, laid out as activity, bundle, join point.
 */
public class OnCreateClosure extends AroundClosure {

	public OnCreateClosure(Object[] args) {
		super(args);

	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		if (state[0] instanceof StatisticsDetailActivity) {
			StatisticsDetailActivity.onCreateBody((StatisticsDetailActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
		} else {
			StatisticsActivity.onCreateBody((StatisticsActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
		}
		return null;
	}
}
