/*
 * Around closure that calls GaoDeLocationActivity._access$1400_aroundBody30 with the stored
 * activity and join point. It boxes the boolean that call returns through
 * Conversions.booleanObject, since run's return type is Object.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GaoDeLocationActivity$AjcClosure31 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure31(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		return Conversions.booleanObject(GaoDeLocationActivity._access$1400_aroundBody30(activity,
				(JoinPoint) state[1]));
	}
}
