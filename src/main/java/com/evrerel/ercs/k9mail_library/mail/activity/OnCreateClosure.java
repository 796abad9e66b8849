package com.evrerel.ercs.k9mail_library.mail.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The advised onCreate of the China Mobile, choose-mail and account-setup screens: state holds the
 * activity, the saved state and the join point, and the activity's own body runs.
 */
public class OnCreateClosure extends AroundClosure {
	public OnCreateClosure(Object[] args) { super(args); }
	public Object run(Object[] args) {
		Object[] state = this.state;
		if (state[0] instanceof ChooseMailActivity) {
			((ChooseMailActivity) state[0]).onCreateBody((Bundle) state[1], (JoinPoint) state[2]);
		} else if (state[0] instanceof MailAccountSetupActivity) {
			((MailAccountSetupActivity) state[0]).onCreateBody((Bundle) state[1], (JoinPoint) state[2]);
		} else {
			ChinaMobileMailChooseActivity.onCreateBody((ChinaMobileMailChooseActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
		}
		return null;
	}
}
