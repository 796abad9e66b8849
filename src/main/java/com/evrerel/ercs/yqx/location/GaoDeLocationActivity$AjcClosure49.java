/*
 * Around closure that calls GaoDeLocationActivity._access$2100_aroundBody48 with the stored
 * activity and join point. It boxes the primitive int result through Conversions.intObject,
 * because run must return an Object.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GaoDeLocationActivity$AjcClosure49 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure49(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		return Conversions.intObject(GaoDeLocationActivity._access$2100_aroundBody48(activity,
				(JoinPoint) state[1]));
	}
}
