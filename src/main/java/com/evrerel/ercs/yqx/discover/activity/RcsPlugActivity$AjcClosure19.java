/*
 * Proceeds into onOptionsItemSelected_aroundBody18 with the activity, MenuItem and JoinPoint from
 * state slots 0 to 2, boxing the boolean result through Conversions.booleanObject so the advice
 * receives an Object.
 */
package com.evrerel.ercs.yqx.discover.activity;

import android.view.MenuItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RcsPlugActivity$AjcClosure19 extends AroundClosure {
	public RcsPlugActivity$AjcClosure19(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return Conversions.booleanObject(RcsPlugActivity.onOptionsItemSelected_aroundBody18((RcsPlugActivity) state[0], (MenuItem) state[1], (JoinPoint) state[2]));
	}
}
