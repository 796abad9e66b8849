/*
 * Proceeds into showActivity_aroundBody2 with no activity instance: slot 0 holds a Context, slots
 * 1 and 2 hold Strings, slot 3 a long unboxed by Conversions.longValue, and slot 4 the JoinPoint.
 */
package com.evrerel.ercs.yqx.discover.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RcsPlugActivity$AjcClosure3 extends AroundClosure {
	public RcsPlugActivity$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.showActivity_aroundBody2((Context) state[0], (String) state[1], (String) state[2], Conversions.longValue(state[3]), (JoinPoint) state[4]);
		return null;
	}
}
