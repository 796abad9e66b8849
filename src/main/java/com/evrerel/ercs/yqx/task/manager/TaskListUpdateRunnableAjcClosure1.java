/*
 * Around-closure for the deleted-task post: it unpacks the runnable, bus, event and join point in
 * that order and forwards them to postDeleteEvent, returning null.
 */
package com.evrerel.ercs.yqx.task.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TaskListUpdateRunnableAjcClosure1 extends AroundClosure {

	public TaskListUpdateRunnableAjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		TaskListUpdateRunnable.postDeleteEvent((TaskListUpdateRunnable) state[0],(EventBus) state[1],(Object) state[2],(JoinPoint) state[3]);
		return null;
	}
}
