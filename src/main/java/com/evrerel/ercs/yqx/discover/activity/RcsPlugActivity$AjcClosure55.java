/*
 * Proceeds into showShareWindow_aroundBody54 with the activity from slot 0, three Strings from
 * slots 1 to 3 in order, and the JoinPoint from slot 4.
 */
package com.evrerel.ercs.yqx.discover.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure55 extends AroundClosure {
	public RcsPlugActivity$AjcClosure55(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.showShareWindow_aroundBody54((RcsPlugActivity) state[0], (String) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4]);
		return null;
	}
}
