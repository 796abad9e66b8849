/*
 * Around closure for MailLoginActivity$7's afterTextChanged: run casts state[0..2] to the
 * listener, Editable and JoinPoint, calls afterTextChanged_aroundBody6, and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.text.Editable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$7$AjcClosure7
		extends AroundClosure {
	public MailLoginActivity$7$AjcClosure7(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		MailLoginActivity$7.afterTextChanged_aroundBody6((MailLoginActivity$7) state[0], (Editable) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
