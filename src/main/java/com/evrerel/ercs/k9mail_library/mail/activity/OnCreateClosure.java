package com.evrerel.ercs.k9mail_library.mail.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state in the order onCreate packed it: activity, saved bundle, join point.
 */
public class OnCreateClosure extends AroundClosure {
	public OnCreateClosure(Object[] args) { super(args); }
	public Object run(Object[] args) {
		Object[] state = this.state;
		ChinaMobileMailChooseActivity.onCreateBody((ChinaMobileMailChooseActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
		return null;
	}
}
