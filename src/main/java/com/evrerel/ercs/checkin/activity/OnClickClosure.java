/*
 * Unpacks the state that StatisticsActivity.onClick builds (activity, clicked view, join point)
 * and runs onClickBody with it, returning null because the body is void.
 */
package com.evrerel.ercs.checkin.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {

	public OnClickClosure(Object[] args) {
		super(args);

	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		StatisticsActivity.onClickBody((StatisticsActivity) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
