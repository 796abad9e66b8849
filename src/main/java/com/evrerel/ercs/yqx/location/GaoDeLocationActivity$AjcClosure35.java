/*
 * Around closure that passes the stored activity and join point to
 * GaoDeLocationActivity._access$1600_aroundBody34. Its primitive boolean result is boxed with
 * Conversions.booleanObject so that run can return it.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GaoDeLocationActivity$AjcClosure35 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure35(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		return Conversions.booleanObject(GaoDeLocationActivity._access$1600_aroundBody34(activity,
				(JoinPoint) state[1]));
	}
}
