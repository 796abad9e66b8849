/*
 * Unpacks the state that StatisticsActivity.changeSwitchState builds (activity, boxed flag, join
 * point, in that order), unboxes the flag through Conversions and runs changeSwitchStateBody.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ChangeSwitchStateClosure extends AroundClosure {

	public ChangeSwitchStateClosure(Object[] args) {
		super(args);

	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		StatisticsActivity.changeSwitchStateBody((StatisticsActivity) state[0],
				Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
		return null;
	}
}
