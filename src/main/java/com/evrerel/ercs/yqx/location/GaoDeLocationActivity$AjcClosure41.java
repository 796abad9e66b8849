/*
 * Around closure whose state holds the activity, a boxed int and the join point. Run unboxes
 * state[1] with Conversions.intValue, passes it to
 * GaoDeLocationActivity._access$1702_aroundBody40, and boxes the int it returns.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GaoDeLocationActivity$AjcClosure41 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure41(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		return Conversions.intObject(GaoDeLocationActivity._access$1702_aroundBody40(activity,
				Conversions.intValue(state[1]),
				(JoinPoint) state[2]));
	}
}
