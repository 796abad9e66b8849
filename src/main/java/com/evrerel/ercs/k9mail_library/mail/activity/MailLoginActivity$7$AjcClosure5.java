/*
 * Around closure for MailLoginActivity$7's onTextChanged. Run casts state[1] to the CharSequence
 * and unboxes state[2..4] into three ints. It hands state[5] as the JoinPoint to
 * onTextChanged_aroundBody4 and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MailLoginActivity$7$AjcClosure5
		extends AroundClosure {
	public MailLoginActivity$7$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		MailLoginActivity$7.onTextChanged_aroundBody4((MailLoginActivity$7) state[0],
				(CharSequence) state[1], Conversions.intValue(state[2]),
				Conversions.intValue(state[3]), Conversions.intValue(state[4]),
				(JoinPoint) state[5]);
		return null;
	}
}
