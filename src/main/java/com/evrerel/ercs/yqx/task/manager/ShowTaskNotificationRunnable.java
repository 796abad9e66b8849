/*
 * Deferred call that shows a notification for one task through the TaskMgr reached via the outer
 * TaskPullRunnable's handler. It passes on the task and dynamic list given at construction
 * unchanged.
 */
package com.evrerel.ercs.yqx.task.manager;

import com.evrerel.ercs.yqx.app.db.bean.Task;

import java.util.List;

class ShowTaskNotificationRunnable implements Runnable {
	final TaskPullRunnable outer;
	final Task task;
	final List dynamicList;

	ShowTaskNotificationRunnable(TaskPullRunnable outer, Task task, List dynamicList) {
		this.outer = outer;
		this.task = task;
		this.dynamicList = dynamicList;
	}

	@Override
	public void run() {
		this.outer.handler.taskMgr.showTaskNotification(this.task, this.dynamicList);
	}
}
