/*
 * Around-closure for the not-modified post: it unpacks the handler, bus, event and join point in
 * that order and forwards them to postNotModifiedEvent, returning null.
 */
package com.evrerel.ercs.yqx.task.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TaskListResponseHandlerAjcClosure1 extends AroundClosure {

	public TaskListResponseHandlerAjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		TaskListResponseHandler.postNotModifiedEvent((TaskListResponseHandler) state[0],(EventBus) state[1],(Object) state[2],(JoinPoint) state[3]);
		return null;
	}
}
