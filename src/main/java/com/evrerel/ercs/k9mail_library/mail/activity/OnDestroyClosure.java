/*
 * Unpacks the activity and join point that onDestroy stored in state and runs onDestroyBody; run
 * ignores its own args.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnDestroyClosure extends AroundClosure {
public OnDestroyClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ChooseMailActivity activity = (ChooseMailActivity)state[0];
		activity.onDestroyBody((JoinPoint) state[1]);
		return null;
	}
}
