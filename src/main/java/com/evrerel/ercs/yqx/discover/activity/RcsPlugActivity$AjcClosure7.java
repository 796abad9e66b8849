/*
 * Proceeds into onCreate_aroundBody6 with the activity from state slot 0, the saved-state Bundle
 * from slot 1 and the JoinPoint from slot 2, then always returns null.
 */
package com.evrerel.ercs.yqx.discover.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure7 extends AroundClosure {
	public RcsPlugActivity$AjcClosure7(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.onCreate_aroundBody6((RcsPlugActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
		return null;
	}
}
