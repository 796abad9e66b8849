/*
 * Lets AspectJ around advice proceed into goBackLink_aroundBody42, passing the activity from state
 * slot 0 and the JoinPoint from slot 1, and always returns null afterwards.
 */
package com.evrerel.ercs.yqx.discover.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure43 extends AroundClosure {
	public RcsPlugActivity$AjcClosure43(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.goBackLink_aroundBody42((RcsPlugActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
