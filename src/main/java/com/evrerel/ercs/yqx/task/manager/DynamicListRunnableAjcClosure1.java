/*
 * Around-closure that unpacks the runnable, bus, event and join point that DynamicListRunnable.run
 * stored, in that order. It forwards them to postDynamicEvent, ignores its own args parameter and
 * returns null.
 */
package com.evrerel.ercs.yqx.task.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DynamicListRunnableAjcClosure1 extends AroundClosure {

	public DynamicListRunnableAjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		DynamicListRunnable.postDynamicEvent((DynamicListRunnable) state[0],(EventBus) state[1],(Object) state[2],(JoinPoint) state[3]);
		return null;
	}
}
