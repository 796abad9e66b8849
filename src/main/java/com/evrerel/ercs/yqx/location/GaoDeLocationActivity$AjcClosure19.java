/*
 * Around closure whose run hands the activity and join point kept in its state array to
 * GaoDeLocationActivity._access$800_aroundBody18 and returns that call's result.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GaoDeLocationActivity$AjcClosure19 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure19(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		return GaoDeLocationActivity._access$800_aroundBody18(activity,
				(JoinPoint) state[1]);
	}
}
