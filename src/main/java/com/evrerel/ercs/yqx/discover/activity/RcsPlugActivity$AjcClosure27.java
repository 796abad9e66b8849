/*
 * Proceeds into setLinkTitle_aroundBody26 with the activity from state slot 0, a String from slot
 * 1 and the JoinPoint from slot 2, then returns null.
 */
package com.evrerel.ercs.yqx.discover.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure27 extends AroundClosure {
	public RcsPlugActivity$AjcClosure27(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.setLinkTitle_aroundBody26((RcsPlugActivity) state[0], (String) state[1], (JoinPoint) state[2]);
		return null;
	}
}
