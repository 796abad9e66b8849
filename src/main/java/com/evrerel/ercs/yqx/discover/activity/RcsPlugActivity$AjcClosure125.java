/*
 * When AspectJ around advice proceeds, run ignores its args parameter, reads the activity and
 * JoinPoint from state slots 0 and 1, and returns whatever _access$2600_aroundBody124 returns.
 */
package com.evrerel.ercs.yqx.discover.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure125 extends AroundClosure {
	public RcsPlugActivity$AjcClosure125(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return RcsPlugActivity._access$2600_aroundBody124((RcsPlugActivity) state[0], (JoinPoint) state[1]);
	}
}
