/*
 * Around-closure for the non-JSON body post: it unpacks the handler, bus, event and join point in
 * that order and forwards them to postParseErrorEvent, returning null.
 */
package com.evrerel.ercs.yqx.task.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TaskListResponseHandlerAjcClosure7 extends AroundClosure {

	public TaskListResponseHandlerAjcClosure7(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		TaskListResponseHandler.postParseErrorEvent((TaskListResponseHandler) state[0],(EventBus) state[1],(Object) state[2],(JoinPoint) state[3]);
		return null;
	}
}
