/*
 * Around closure whose run returns GaoDeLocationActivity._access$1100_aroundBody24 applied to the
 * activity in state[0] and the join point in state[1]; the args parameter is not read.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GaoDeLocationActivity$AjcClosure25 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure25(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		return GaoDeLocationActivity._access$1100_aroundBody24(activity,
				(JoinPoint) state[1]);
	}
}
