/*
 * Lets AspectJ around advice proceed into onResume_aroundBody12, passing the activity from state
 * slot 0 and the JoinPoint from slot 1, and always returns null afterwards.
 */
package com.evrerel.ercs.yqx.discover.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure13 extends AroundClosure {
	public RcsPlugActivity$AjcClosure13(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.onResume_aroundBody12((RcsPlugActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
