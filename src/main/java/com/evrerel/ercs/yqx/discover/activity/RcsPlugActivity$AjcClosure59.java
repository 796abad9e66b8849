/*
 * Lets AspectJ around advice proceed into finish_aroundBody58, passing the activity from state
 * slot 0 and the JoinPoint from slot 1, and always returns null afterwards.
 */
package com.evrerel.ercs.yqx.discover.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure59 extends AroundClosure {
	public RcsPlugActivity$AjcClosure59(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.finish_aroundBody58((RcsPlugActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
