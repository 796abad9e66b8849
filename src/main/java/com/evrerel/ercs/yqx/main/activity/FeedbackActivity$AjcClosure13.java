/*
 * AspectJ around closure that, when the advice proceeds, passes the activity, the received event
 * object and the join point to the real event body.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedbackActivity$AjcClosure13 extends AroundClosure {
	public FeedbackActivity$AjcClosure13(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		FeedbackActivity.onEventMainThreadBody((FeedbackActivity) state[0], state[1], (JoinPoint) state[2]);
		return null;
	}
}
