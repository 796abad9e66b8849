/*
 * Proceeds into showActivity_aroundBody4 with a Context from slot 0, Strings from slots 1 and 2, a
 * boolean unboxed from slot 3 and the JoinPoint from slot 4, unlike AjcClosure3, which reads a
 * long there.
 */
package com.evrerel.ercs.yqx.discover.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RcsPlugActivity$AjcClosure5 extends AroundClosure {
	public RcsPlugActivity$AjcClosure5(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.showActivity_aroundBody4((Context) state[0], (String) state[1], (String) state[2], Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
		return null;
	}
}
