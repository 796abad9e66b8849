/*
 * Proceeds into queryRightImgButton_aroundBody46 with the activity from slot 0, three Strings from
 * slots 1 to 3 in order, and the JoinPoint from slot 4.
 */
package com.evrerel.ercs.yqx.discover.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure47 extends AroundClosure {
	public RcsPlugActivity$AjcClosure47(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.queryRightImgButton_aroundBody46((RcsPlugActivity) state[0], (String) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4]);
		return null;
	}
}
