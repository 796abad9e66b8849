/*
 * Proceeds into onEventMainThread_aroundBody14 with the activity from state slot 0, the uncast
 * event object from slot 1 and the JoinPoint from slot 2, then returns null.
 */
package com.evrerel.ercs.yqx.discover.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure15 extends AroundClosure {
	public RcsPlugActivity$AjcClosure15(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.onEventMainThread_aroundBody14((RcsPlugActivity) state[0], state[1], (JoinPoint) state[2]);
		return null;
	}
}
