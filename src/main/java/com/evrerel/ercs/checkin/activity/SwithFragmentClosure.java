/*
 * Unpacks the state that StatisticsActivity.swithFragment builds (activity, boxed flag, join
 * point), unboxes the flag through Conversions and runs swithFragmentBody with it.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SwithFragmentClosure extends AroundClosure {

	public SwithFragmentClosure(Object[] args) {
		super(args);

	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		StatisticsActivity.swithFragmentBody((StatisticsActivity) state[0],
				Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
		return null;
	}
}
