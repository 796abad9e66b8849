/*
 * AspectJ around closure that, when the advice proceeds, unboxes the boolean in its state with
 * Conversions and passes it, with the activity and join point, to the real setSubmitEnable body.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FeedbackActivity$AjcClosure17 extends AroundClosure {
	public FeedbackActivity$AjcClosure17(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		FeedbackActivity.setSubmitEnableBody((FeedbackActivity) state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
		return null;
	}
}
