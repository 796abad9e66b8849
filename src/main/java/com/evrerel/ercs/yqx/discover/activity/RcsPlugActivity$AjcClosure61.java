/*
 * Proceeds into onActivityResult_aroundBody60 with the activity from slot 0, two ints unboxed by
 * Conversions.intValue from slots 1 and 2, the Intent from slot 3 and the JoinPoint from slot 4.
 */
package com.evrerel.ercs.yqx.discover.activity;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RcsPlugActivity$AjcClosure61 extends AroundClosure {
	public RcsPlugActivity$AjcClosure61(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.onActivityResult_aroundBody60((RcsPlugActivity) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent) state[3], (JoinPoint) state[4]);
		return null;
	}
}
