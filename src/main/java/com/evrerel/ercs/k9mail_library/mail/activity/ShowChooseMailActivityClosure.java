/*
 * Passes the stored context and join point to the static showChooseMailActivityBody; no receiver
 * is involved, because the wrapped method is static.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowChooseMailActivityClosure extends AroundClosure {
public ShowChooseMailActivityClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ChooseMailActivity.showChooseMailActivityBody((Context) state[0], (JoinPoint) state[1]);
		return null;
	}
}
