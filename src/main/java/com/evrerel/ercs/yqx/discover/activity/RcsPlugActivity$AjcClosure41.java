/*
 * Proceeds into onClick_aroundBody40 with the activity from state slot 0, the clicked View from
 * slot 1 and the JoinPoint from slot 2, then always returns null.
 */
package com.evrerel.ercs.yqx.discover.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure41 extends AroundClosure {
	public RcsPlugActivity$AjcClosure41(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.onClick_aroundBody40((RcsPlugActivity) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
