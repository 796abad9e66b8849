/*
 * Around closure whose run hands the activity in state[0] and the join point in state[1] to
 * GaoDeLocationActivity._access$1500_aroundBody32 and returns that call's result.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GaoDeLocationActivity$AjcClosure33 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure33(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		return GaoDeLocationActivity._access$1500_aroundBody32(activity,
				(JoinPoint) state[1]);
	}
}
