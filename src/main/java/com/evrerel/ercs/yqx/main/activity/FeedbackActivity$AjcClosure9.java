/*
 * AspectJ around closure that, when the advice proceeds, runs the real gotoResult body with the
 * activity and join point from its state.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedbackActivity$AjcClosure9 extends AroundClosure {
	public FeedbackActivity$AjcClosure9(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		FeedbackActivity.gotoResultBody((FeedbackActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
