/*
 * Runs setUpListenersBody on whichever activity is stored at index 0 of state, passing the join
 * point at index 1.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** The advised setUpListeners of the choose-mail and account-setup screens. */
public class SetUpListenersClosure extends AroundClosure {
	public SetUpListenersClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// A receiver that is neither MailAccountSetupActivity nor ChooseMailActivity fails the
		// cast with ClassCastException.
		if (state[0] instanceof MailAccountSetupActivity) {
			((MailAccountSetupActivity) state[0]).setUpListenersBody((JoinPoint) state[1]);
		} else {
			((ChooseMailActivity) state[0]).setUpListenersBody((JoinPoint) state[1]);
		}
		return null;
	}
}
