/*
 * Dispatches on the activity type in state[0], passing the event from state[1] and the join point
 * from state[2]; only the ChooseMailActivity branch casts the event, to IEventType.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** The advised onEventMainThread of the China Mobile, choose-mail and account-setup screens. */
public class OnEventMainThreadClosure extends AroundClosure {
	public OnEventMainThreadClosure(Object[] args) { super(args); }
	public Object run(Object[] args) {
		Object[] state = this.state;
		if (state[0] instanceof ChooseMailActivity) {
			((ChooseMailActivity) state[0]).onEventMainThreadBody((IEventType) state[1], (JoinPoint) state[2]);
		} else if (state[0] instanceof MailAccountSetupActivity) {
			((MailAccountSetupActivity) state[0]).onEventMainThreadBody(state[1], (JoinPoint) state[2]);
		} else {
			// Any other object in state[0] is cast to ChinaMobileMailChooseActivity, so an
			// unexpected type fails here with ClassCastException.
			ChinaMobileMailChooseActivity.onEventMainThreadBody((ChinaMobileMailChooseActivity) state[0], state[1], (JoinPoint) state[2]);
		}
		return null;
	}
}
