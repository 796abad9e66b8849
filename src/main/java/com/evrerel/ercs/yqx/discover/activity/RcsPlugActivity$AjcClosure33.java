/*
 * When AspectJ around advice proceeds, run reads the activity and JoinPoint from state slots 0 and
 * 1 and returns getSystemBarHeight_aroundBody32's result unchanged as an Object.
 */
package com.evrerel.ercs.yqx.discover.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure33 extends AroundClosure {
	public RcsPlugActivity$AjcClosure33(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return RcsPlugActivity.getSystemBarHeight_aroundBody32((RcsPlugActivity) state[0], (JoinPoint) state[1]);
	}
}
