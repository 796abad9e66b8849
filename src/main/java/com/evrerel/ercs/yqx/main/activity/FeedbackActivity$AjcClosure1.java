/*
 * AspectJ around closure that, when the logging advice proceeds, calls the real onCreate body with
 * the activity, saved Bundle and join point taken from its state array.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedbackActivity$AjcClosure1 extends AroundClosure {
	public FeedbackActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		FeedbackActivity.onCreateBody((FeedbackActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
		return null;
	}
}
