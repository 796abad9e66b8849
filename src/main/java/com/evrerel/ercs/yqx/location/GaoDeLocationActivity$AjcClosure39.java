/*
 * Around closure whose state holds the activity, a boxed boolean and the join point. Run unboxes
 * state[1] with Conversions.booleanValue, calls GaoDeLocationActivity._access$1402_aroundBody38,
 * and boxes the boolean it returns.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GaoDeLocationActivity$AjcClosure39 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure39(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		return Conversions.booleanObject(GaoDeLocationActivity._access$1402_aroundBody38(activity,
				Conversions.booleanValue(state[1]),
				(JoinPoint) state[2]));
	}
}
