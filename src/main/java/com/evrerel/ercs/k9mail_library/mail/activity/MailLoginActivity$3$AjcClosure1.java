/*
 * Around closure for MailLoginActivity$3's constructor: run reads the listener, activity and
 * JoinPoint from state[0..2] by position, calls init$_aroundBody0, and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$3$AjcClosure1
		extends AroundClosure {
	public MailLoginActivity$3$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		MailLoginActivity$3.init$_aroundBody0((MailLoginActivity$3) state[0],
				(MailLoginActivity) state[1], (JoinPoint) state[2]);
		return null;
	}
}
