package com.evrerel.ercs.k9mail_library.mail.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state in the order showActivity packed it: context, then join point.
 */
public class ShowActivityClosure extends AroundClosure {
	public ShowActivityClosure(Object[] args) { super(args); }
	public Object run(Object[] args) {
		Object[] state = this.state;
		ChinaMobileMailChooseActivity.showActivityBody((Context) state[0], (JoinPoint) state[1]);
		return null;
	}
}
