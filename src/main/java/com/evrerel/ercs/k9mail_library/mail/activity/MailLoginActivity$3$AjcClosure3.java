/*
 * Around closure for MailLoginActivity$3's onClick: run casts state[0..2] back to listener, View
 * and JoinPoint, ignores its own args parameter, calls onClick_aroundBody2, and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$3$AjcClosure3
		extends AroundClosure {
	public MailLoginActivity$3$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		MailLoginActivity$3.onClick_aroundBody2((MailLoginActivity$3) state[0], (View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
