/*
 * Around closure for MailLoginActivity$5's constructor: run reads the listener, activity and
 * JoinPoint from state[0..2], calls init$_aroundBody0, and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$5$AjcClosure1
		extends AroundClosure {
	public MailLoginActivity$5$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		MailLoginActivity$5.init$_aroundBody0((MailLoginActivity$5) state[0],
				(MailLoginActivity) state[1], (JoinPoint) state[2]);
		return null;
	}
}
