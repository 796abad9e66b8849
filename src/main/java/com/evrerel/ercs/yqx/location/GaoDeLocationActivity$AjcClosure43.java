/*
 * Around closure with an eight-entry state array holding the activity, two boxed doubles, three
 * Strings, a boxed int and the join point. Run unboxes these and passes them in that order to
 * GaoDeLocationActivity._access$1800_aroundBody42, then returns null.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GaoDeLocationActivity$AjcClosure43 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure43(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		GaoDeLocationActivity._access$1800_aroundBody42(activity,
				Conversions.doubleValue(state[1]),
				Conversions.doubleValue(state[2]),
				(String) state[3],
				(String) state[4],
				(String) state[5],
				Conversions.intValue(state[6]),
				(JoinPoint) state[7]);
		return null;
	}
}
