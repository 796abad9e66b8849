/*
 * Around closure that calls GaoDeLocationActivity._access$300_aroundBody6 with the stored activity
 * and join point. It wraps the primitive boolean result with Conversions.booleanObject so that run
 * can return it as an Object.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GaoDeLocationActivity$AjcClosure7 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure7(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		return Conversions.booleanObject(GaoDeLocationActivity._access$300_aroundBody6(activity,
				(JoinPoint) state[1]));
	}
}
