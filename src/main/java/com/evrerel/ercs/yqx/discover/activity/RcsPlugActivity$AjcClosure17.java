/*
 * Proceeds into onCreateOptionsMenu_aroundBody16 with the activity, Menu and JoinPoint from state
 * slots 0 to 2, boxing its boolean result through Conversions.booleanObject because run must
 * return an Object.
 */
package com.evrerel.ercs.yqx.discover.activity;

import android.view.Menu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RcsPlugActivity$AjcClosure17 extends AroundClosure {
	public RcsPlugActivity$AjcClosure17(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return Conversions.booleanObject(RcsPlugActivity.onCreateOptionsMenu_aroundBody16((RcsPlugActivity) state[0], (Menu) state[1], (JoinPoint) state[2]));
	}
}
