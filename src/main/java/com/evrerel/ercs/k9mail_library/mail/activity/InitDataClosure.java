/*
 * Closure whose run calls initDataBody with the activity and join point from its saved state, then
 * returns null because the body returns nothing.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InitDataClosure extends AroundClosure {
	public InitDataClosure(Object[] args) { super(args); }
	public Object run(Object[] args) {
		Object[] state = this.state;
		ChinaMobileMailChooseActivity.initDataBody((ChinaMobileMailChooseActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
