package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls onEventMainThreadBody. Its state must be [activity, event, join point]; it returns null
 * because the wrapped method is void.
 */
public class OnEventMainThreadClosure extends AroundClosure {
public OnEventMainThreadClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ChooseMailActivity activity = (ChooseMailActivity)state[0];
		activity.onEventMainThreadBody((IEventType) state[1], (JoinPoint) state[2]);
		return null;
	}
}
