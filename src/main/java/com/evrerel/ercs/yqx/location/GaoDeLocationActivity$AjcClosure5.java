/*
 * Around closure that, when run, reads the activity and join point from its state array and
 * returns whatever GaoDeLocationActivity._access$200_aroundBody4 gives back for them.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GaoDeLocationActivity$AjcClosure5 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure5(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		return GaoDeLocationActivity._access$200_aroundBody4(activity,
				(JoinPoint) state[1]);
	}
}
