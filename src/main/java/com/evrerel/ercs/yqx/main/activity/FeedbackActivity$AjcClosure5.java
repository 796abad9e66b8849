/*
 * AspectJ around closure that, when the advice proceeds, runs the real onBackPressed body with the
 * activity and join point from its state.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedbackActivity$AjcClosure5 extends AroundClosure {
	public FeedbackActivity$AjcClosure5(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		FeedbackActivity.onBackPressedBody((FeedbackActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
