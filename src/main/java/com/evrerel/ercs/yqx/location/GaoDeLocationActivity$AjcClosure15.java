/*
 * Around closure whose run passes the activity in state[0] and the join point in state[1] to
 * GaoDeLocationActivity._access$600_aroundBody14 and returns its result unchanged.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GaoDeLocationActivity$AjcClosure15 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure15(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		return GaoDeLocationActivity._access$600_aroundBody14(activity,
				(JoinPoint) state[1]);
	}
}
