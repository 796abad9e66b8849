package com.evrerel.ercs.k9mail_library.mail.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls onCreateBody. Its state must be [activity, bundle, join point], matching the array built
 * in onCreate.
 */
public class OnCreateClosure extends AroundClosure {
public OnCreateClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ChooseMailActivity activity = (ChooseMailActivity)state[0];
		activity.onCreateBody((Bundle) state[1], (JoinPoint) state[2]);
		return null;
	}
}
