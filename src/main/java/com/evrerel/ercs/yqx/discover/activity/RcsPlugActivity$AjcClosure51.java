/*
 * Proceeds into onSelected_aroundBody50 with the owning activity from slot 0, a separate Activity
 * from slot 1, an int unboxed from slot 2, three raw Lists from slots 3 to 5, and the JoinPoint
 * from slot 6.
 */
package com.evrerel.ercs.yqx.discover.activity;

import android.app.Activity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RcsPlugActivity$AjcClosure51 extends AroundClosure {
	public RcsPlugActivity$AjcClosure51(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.onSelected_aroundBody50((RcsPlugActivity) state[0], (Activity) state[1], Conversions.intValue(state[2]), (List) state[3], (List) state[4], (List) state[5], (JoinPoint) state[6]);
		return null;
	}
}
