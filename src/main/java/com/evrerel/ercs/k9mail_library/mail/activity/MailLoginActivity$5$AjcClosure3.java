/*
 * Around closure for MailLoginActivity$5's onFocusChange: run casts state[0] and state[1], unboxes
 * the Boolean in state[2] into the hasFocus flag, passes state[3] as the JoinPoint, and returns
 * null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MailLoginActivity$5$AjcClosure3
		extends AroundClosure {
	public MailLoginActivity$5$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		MailLoginActivity$5.onFocusChange_aroundBody2((MailLoginActivity$5) state[0], (View) state[1],
				Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
		return null;
	}
}
