/*
 * Proceeds into changeLinkInfo_aroundBody30 with the activity and a String from slots 0 and 1, two
 * flags unboxed by Conversions.booleanValue from slots 2 and 3, and the JoinPoint from slot 4.
 */
package com.evrerel.ercs.yqx.discover.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RcsPlugActivity$AjcClosure31 extends AroundClosure {
	public RcsPlugActivity$AjcClosure31(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.changeLinkInfo_aroundBody30((RcsPlugActivity) state[0], (String) state[1], Conversions.booleanValue(state[2]), Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
		return null;
	}
}
