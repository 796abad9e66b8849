/*
 * Lets AspectJ around advice proceed into finishActivity_aroundBody56, passing the activity from
 * state slot 0 and the JoinPoint from slot 1, and always returns null.
 */
package com.evrerel.ercs.yqx.discover.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure57 extends AroundClosure {
	public RcsPlugActivity$AjcClosure57(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.finishActivity_aroundBody56((RcsPlugActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
