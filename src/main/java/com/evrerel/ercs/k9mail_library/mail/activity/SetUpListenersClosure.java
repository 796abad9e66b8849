package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls setUpListenersBody. Its state must be [activity, join point]; the arguments passed to run
 * are unused.
 */
public class SetUpListenersClosure extends AroundClosure {
public SetUpListenersClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ChooseMailActivity activity = (ChooseMailActivity)state[0];
		activity.setUpListenersBody((JoinPoint) state[1]);
		return null;
	}
}
