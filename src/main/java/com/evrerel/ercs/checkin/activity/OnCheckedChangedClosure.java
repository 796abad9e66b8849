/*
 * Unpacks the state that StatisticsActivity.onCheckedChanged builds (activity, boxed flag, join
 * point, in that order), unboxes the flag through Conversions and runs onCheckedChangedBody.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnCheckedChangedClosure extends AroundClosure {

	public OnCheckedChangedClosure(Object[] args) {
		super(args);

	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		StatisticsActivity.onCheckedChangedBody((StatisticsActivity) state[0],
				Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
		return null;
	}
}
