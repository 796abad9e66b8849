/*
 * Holds the success-path EventBus post as an AspectJ around-closure; run replays it with the
 * arguments captured in state.
 */
package com.evrerel.ercs.yqx.sms.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SMSMessageManager$1$AjcClosure3 extends AroundClosure {
	public SMSMessageManager$1$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// Indices match the array built in onSuccess: handler, bus, event, join point.
		SMSMessageManager$1.post_aroundBody2((SMSMessageManager$1) state[0],
				(EventBus) state[1], state[2], (JoinPoint) state[3]);
		return null;
	}
}
