/*
 * AspectJ around closure that, when the advice proceeds, unboxes the feedback type in its state
 * with Conversions and passes it, with the activity and join point, to the real gotoSubmit body.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FeedbackActivity$AjcClosure7 extends AroundClosure {
	public FeedbackActivity$AjcClosure7(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		FeedbackActivity.gotoSubmitBody((FeedbackActivity) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
		return null;
	}
}
