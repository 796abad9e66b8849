/*
 * Around closure whose run ignores its own argument array. It casts state[0] to the activity and
 * state[1] to the join point, then returns GaoDeLocationActivity._access$500_aroundBody10 of them.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GaoDeLocationActivity$AjcClosure11 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure11(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		return GaoDeLocationActivity._access$500_aroundBody10(activity,
				(JoinPoint) state[1]);
	}
}
