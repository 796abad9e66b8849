/*
 * Proceeds into queryRightTextButton_aroundBody44 with the activity from slot 0, four Strings from
 * slots 1 to 4 in order, and the JoinPoint from slot 5, then returns null.
 */
package com.evrerel.ercs.yqx.discover.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure45 extends AroundClosure {
	public RcsPlugActivity$AjcClosure45(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.queryRightTextButton_aroundBody44((RcsPlugActivity) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (JoinPoint) state[5]);
		return null;
	}
}
