package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state in the order onEventMainThread packed it. The event stays uncast and may be null.
 */
public class OnEventMainThreadClosure extends AroundClosure {
	public OnEventMainThreadClosure(Object[] args) { super(args); }
	public Object run(Object[] args) {
		Object[] state = this.state;
		ChinaMobileMailChooseActivity.onEventMainThreadBody((ChinaMobileMailChooseActivity) state[0], state[1], (JoinPoint) state[2]);
		return null;
	}
}
