/*
 * Around closure that calls GaoDeLocationActivity._access$700_aroundBody16 with the stored
 * activity and join point. It boxes the primitive boolean result through Conversions.booleanObject
 * because run must return an Object.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GaoDeLocationActivity$AjcClosure17 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure17(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		return Conversions.booleanObject(GaoDeLocationActivity._access$700_aroundBody16(activity,
				(JoinPoint) state[1]));
	}
}
