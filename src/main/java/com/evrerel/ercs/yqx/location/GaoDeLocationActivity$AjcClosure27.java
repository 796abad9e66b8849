/*
 * Around closure that calls GaoDeLocationActivity._access$1200_aroundBody26 with the activity,
 * String and join point stored in state slots 0 to 2.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GaoDeLocationActivity$AjcClosure27 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure27(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		GaoDeLocationActivity._access$1200_aroundBody26(activity,
				(String) state[1],
				(JoinPoint) state[2]);
		// The call's result is not used here, so run always returns null.
		return null;
	}
}
