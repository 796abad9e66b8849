/*
 * Unpacks the activity and join point that findViews stored in state and runs findViewsBody; run
 * ignores its own args.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindViewsClosure extends AroundClosure {
public FindViewsClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ChooseMailActivity activity = (ChooseMailActivity)state[0];
		activity.findViewsBody((JoinPoint) state[1]);
		return null;
	}
}
