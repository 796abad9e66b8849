/*
 * Around closure for MailLoginActivity$4's onClick: run casts state[0..2] to listener, View and
 * JoinPoint, passes them to onClick_aroundBody2, and returns null whatever it is given.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$4$AjcClosure3
		extends AroundClosure {
	public MailLoginActivity$4$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		MailLoginActivity$4.onClick_aroundBody2((MailLoginActivity$4) state[0], (View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
