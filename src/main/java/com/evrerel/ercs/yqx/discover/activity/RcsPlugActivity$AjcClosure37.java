/*
 * Proceeds into onKeyUp_aroundBody36 with the activity from slot 0, an int key code unboxed from
 * slot 1, the KeyEvent from slot 2 and the JoinPoint from slot 3, boxing the boolean result.
 */
package com.evrerel.ercs.yqx.discover.activity;

import android.view.KeyEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RcsPlugActivity$AjcClosure37 extends AroundClosure {
	public RcsPlugActivity$AjcClosure37(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return Conversions.booleanObject(RcsPlugActivity.onKeyUp_aroundBody36((RcsPlugActivity) state[0], Conversions.intValue(state[1]), (KeyEvent) state[2], (JoinPoint) state[3]));
	}
}
