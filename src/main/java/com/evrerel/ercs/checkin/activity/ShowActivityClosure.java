package com.evrerel.ercs.checkin.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs showActivityBody from the captured state, laid out as context, join point.
 */
public class ShowActivityClosure extends AroundClosure {

	public ShowActivityClosure(Object[] args) {
		super(args);

	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		StatisticsActivity.showActivityBody((Context) state[0], (JoinPoint) state[1]);
		return null;
	}
}
