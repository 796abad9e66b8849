/*
 * Proceeds into queryMenusButton_aroundBody48 with the activity from state slot 0, one String from
 * slot 1 and the JoinPoint from slot 2, then returns null.
 */
package com.evrerel.ercs.yqx.discover.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure49 extends AroundClosure {
	public RcsPlugActivity$AjcClosure49(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.queryMenusButton_aroundBody48((RcsPlugActivity) state[0], (String) state[1], (JoinPoint) state[2]);
		return null;
	}
}
