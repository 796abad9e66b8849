/*
 * Unpacks the activity, clicked view and join point that onClick stored in state, in that order,
 * and runs onClickBody.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
public OnClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ChooseMailActivity activity = (ChooseMailActivity)state[0];
		activity.onClickBody((View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
