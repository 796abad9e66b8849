package com.evrerel.ercs.k9mail_library.mail.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * The advised showActivity of the China Mobile screen (state: context, join point) and of the
 * account-setup screen (state: context, user, password, servers, SSL switches, ports, join point).
 */
public class ShowActivityClosure extends AroundClosure {
	public ShowActivityClosure(Object[] args) { super(args); }
	public Object run(Object[] args) {
		Object[] state = this.state;
		if (state.length == 2) {
			ChinaMobileMailChooseActivity.showActivityBody((Context) state[0], (JoinPoint) state[1]);
		} else {
			MailAccountSetupActivity.showActivityBody((Context) state[0], (String) state[1], (String) state[2],
					(String) state[3], (String) state[4], Conversions.booleanValue(state[5]),
					Conversions.booleanValue(state[6]), Conversions.intValue(state[7]), Conversions.intValue(state[8]),
					(JoinPoint) state[9]);
		}
		return null;
	}
}
