/*
 * Around closure for MailLoginActivity$6's onItemClick. Run casts state[0..2] to the listener,
 * AdapterView and View. It then unboxes state[3] to the int position and state[4] to the long id
 * with Conversions, and passes state[5] as the JoinPoint. It returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MailLoginActivity$6$AjcClosure3
		extends AroundClosure {
	public MailLoginActivity$6$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		MailLoginActivity$6.onItemClick_aroundBody2((MailLoginActivity$6) state[0],
				(AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]),
				Conversions.longValue(state[4]), (JoinPoint) state[5]);
		return null;
	}
}
