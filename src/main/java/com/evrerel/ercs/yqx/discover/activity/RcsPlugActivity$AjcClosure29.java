/*
 * Proceeds into setLinkButtonInfo_aroundBody28 with the activity from slot 0, an int unboxed by
 * Conversions.intValue from slot 1, a String from slot 2 and the JoinPoint from slot 3.
 */
package com.evrerel.ercs.yqx.discover.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RcsPlugActivity$AjcClosure29 extends AroundClosure {
	public RcsPlugActivity$AjcClosure29(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.setLinkButtonInfo_aroundBody28((RcsPlugActivity) state[0], Conversions.intValue(state[1]), (String) state[2], (JoinPoint) state[3]);
		return null;
	}
}
