/*
 * Lets AspectJ around advice proceed into onBackPressed_aroundBody34, passing the activity from
 * state slot 0 and the JoinPoint from slot 1, and always returns null afterwards.
 */
package com.evrerel.ercs.yqx.discover.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure35 extends AroundClosure {
	public RcsPlugActivity$AjcClosure35(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.onBackPressed_aroundBody34((RcsPlugActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
