package com.evrerel.ercs.checkin.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Serves both showActivity methods, told apart by the layout: StatisticsDetailActivity's has
 * day, state and the boxed num between the context and the join point.
 * Runs showActivityBody from the captured state, laid out as context, join point.
 */
public class ShowActivityClosure extends AroundClosure {

	public ShowActivityClosure(Object[] args) {
		super(args);

	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		if (state.length == 5) {
			StatisticsDetailActivity.showActivityBody((Context) state[0], (String) state[1], (String) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
		} else {
			StatisticsActivity.showActivityBody((Context) state[0], (JoinPoint) state[1]);
		}
		return null;
	}
}
