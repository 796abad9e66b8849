/*
 * Proceeds into backContactInfo_aroundBody64 with the activity from slot 0, a raw List from slot
 * 1, a String from slot 2 and the JoinPoint from slot 3.
 */
package com.evrerel.ercs.yqx.discover.activity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure65 extends AroundClosure {
	public RcsPlugActivity$AjcClosure65(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.backContactInfo_aroundBody64((RcsPlugActivity) state[0], (List) state[1], (String) state[2], (JoinPoint) state[3]);
		return null;
	}
}
