/*
 * Closure whose run takes the activity and join point from its saved state and returns that
 * activity's domains through domainsOfBody; run ignores its own args.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DomainsOfClosure extends AroundClosure {
	public DomainsOfClosure(Object[] args) { super(args); }
	public Object run(Object[] args) {
		Object[] state = this.state;
		return ChinaMobileMailChooseActivity.domainsOfBody((ChinaMobileMailChooseActivity) state[0], (JoinPoint) state[1]);
	}
}
