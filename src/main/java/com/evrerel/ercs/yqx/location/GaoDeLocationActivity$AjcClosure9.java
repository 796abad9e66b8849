/*
 * Around closure that calls GaoDeLocationActivity._access$400_aroundBody8 with the activity and
 * join point from its state array. It discards that call's result, so run always returns null.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GaoDeLocationActivity$AjcClosure9 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure9(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		GaoDeLocationActivity._access$400_aroundBody8(activity,
				(JoinPoint) state[1]);
		return null;
	}
}
