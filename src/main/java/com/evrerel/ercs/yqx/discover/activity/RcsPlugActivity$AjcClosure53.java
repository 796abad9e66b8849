/*
 * Proceeds into loadJsFuncUrl_aroundBody52 with the activity from state slot 0, a String from slot
 * 1 and the JoinPoint from slot 2, then always returns null.
 */
package com.evrerel.ercs.yqx.discover.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure53 extends AroundClosure {
	public RcsPlugActivity$AjcClosure53(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.loadJsFuncUrl_aroundBody52((RcsPlugActivity) state[0], (String) state[1], (JoinPoint) state[2]);
		return null;
	}
}
