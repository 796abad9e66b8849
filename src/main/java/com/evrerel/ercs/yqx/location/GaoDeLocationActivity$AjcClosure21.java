/*
 * Around closure that expects its state array to hold an activity, a LocationItem and a join
 * point. Run casts the three entries in that order and returns
 * GaoDeLocationActivity._access$902_aroundBody20 of them.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GaoDeLocationActivity$AjcClosure21 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure21(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		return GaoDeLocationActivity._access$902_aroundBody20(activity,
				(GaoDeLocationActivity.LocationItem) state[1],
				(JoinPoint) state[2]);
	}
}
