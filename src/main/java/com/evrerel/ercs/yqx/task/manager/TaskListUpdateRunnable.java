/*
 * Applies a parsed task-list response to the local database on a pool thread and tells whoever
 * shows the current detail task about it. Updates and deletions are written in a single changeList
 * call. Only after that call does run post a TaskChangeEvent for each deleted id, then each
 * updated task, whose id equals TaskMgr.currentDetailTaskId. Each post goes through
 * Hugo.eventBusLog and an around-closure that reaches postDeleteEvent or postUpdateEvent. Last,
 * run asks TaskMgr to check the list again for the handler's tab.
 */
package com.evrerel.ercs.yqx.task.manager;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.bean.Task;
import com.evrerel.ercs.yqx.app.db.daohelper.TaskDaoHelper;
import com.evrerel.ercs.yqx.app.event.task.TaskChangeEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TaskListUpdateRunnable implements Runnable {
	private static JoinPoint.StaticPart deleteEventPart = null;
	private static JoinPoint.StaticPart updateEventPart = null;
	/**
	 * Supplies both taskMgr, for the detail id and the follow-up check, and tab.
	 */
	final TaskListResponseHandler handler;
	/**
	 * run casts elements of this list to Task.
	 */
	final List tempUpdateList;
	/**
	 * run casts elements of this list to Long task ids.
	 */
	final List tempDeleteList;

	static {
		initJoinPoints();
	}

	// static join points of the woven EventBus.post calls
	private static void initJoinPoints() {
		Factory factory = new Factory("TaskMgr.java", TaskListUpdateRunnable.class);
		deleteEventPart = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
				"void"), 339);
		updateEventPart = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
				"void"), 343);
	}

	/**
	 * Reached only through TaskListUpdateRunnableAjcClosure1.run; thiz and joinPoint are unused,
	 * so the only effect is bus.post(object).
	 */
	static final void postDeleteEvent(TaskListUpdateRunnable thiz, EventBus bus, Object object, JoinPoint joinPoint) {
		bus.post(object);
	}

	/**
	 * Reached only through TaskListUpdateRunnableAjcClosure3.run; only bus.post(object) has
	 * effect.
	 */
	static final void postUpdateEvent(TaskListUpdateRunnable thiz, EventBus bus, Object object, JoinPoint joinPoint) {
		bus.post(object);
	}

	TaskListUpdateRunnable(TaskListResponseHandler handler, List tempUpdateList, List tempDeleteList) {
		this.handler = handler;
		this.tempUpdateList = tempUpdateList;
		this.tempDeleteList = tempDeleteList;
	}

	@Override
	public void run() {
		try {
			//批量更新本地task为新的task
			TaskDaoHelper.getInstance().changeList(tempUpdateList, tempDeleteList);
			// A deleted id equal to the detail task id posts a TaskChangeEvent with first argument
			// 2 and the id; for example, deletes [5, 8] with currentDetailTaskId 8 post once, for
			// 8.
			for (Object o : tempDeleteList) {
				long taskId = (Long) o;
				if (taskId == handler.taskMgr.currentDetailTaskId) {
					EventBus bus = EventBus.getDefault();
					TaskChangeEvent event = new TaskChangeEvent(2, taskId);
					JoinPoint joinPoint = Factory.makeJP(deleteEventPart, this, bus, event);
					Hugo hugo = Hugo.aspectOf();
					Object[] args = {this, bus, event, joinPoint};
					hugo.eventBusLog(new TaskListUpdateRunnableAjcClosure1(args).linkClosureAndJoinPoint(4112));
				}
			}
			// An updated task matching the detail id posts a TaskChangeEvent with first argument 1
			// and the whole Task, so receivers get the new data without a database read.
			for (Task task : (List<Task>)tempUpdateList) {
				if (task.getTaskId() == handler.taskMgr.currentDetailTaskId) {
					EventBus bus = EventBus.getDefault();
					TaskChangeEvent event = new TaskChangeEvent(1, task);
					JoinPoint joinPoint = Factory.makeJP(updateEventPart, this, bus, event);
					Hugo hugo = Hugo.aspectOf();
					Object[] args = {this, bus, event, joinPoint};
					hugo.eventBusLog(new TaskListUpdateRunnableAjcClosure3(args).linkClosureAndJoinPoint(4112));
				}
			}
			// Runs only after both loops have finished, so every change event for this batch is
			// posted before the next check starts.
			handler.taskMgr.checkTaskListFormWeb(handler.tab, 0L, false);
		} catch (Throwable localThrowable) {
			// Rethrows the same throwable unchanged, so checked exceptions escape run.
			throw uncheck(localThrowable);
		}
	}

	// rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException uncheck(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
