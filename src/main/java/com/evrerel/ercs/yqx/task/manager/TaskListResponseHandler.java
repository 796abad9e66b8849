/*
 * Handles the asynchronous HTTP response for the task list. A failure, an empty body or a non-JSON
 * body each posts a TaskDataEvent; a JSON array is split into Task objects to update and task ids
 * to delete. Those lists go to TaskListUpdateRunnable on TaskMgr.EXECUTOR_POOL, a TaskNotifyEvent
 * may be posted, a pulled task may get a notification, and the headers go to
 * TaskListLastModifiedRunnable. Every post goes through Hugo.eventBusLog with an around-closure
 * whose run calls the matching static post method, using join-point parts set in the static
 * initializer. The failure path and the update runnable call checkTaskListFormWeb afterwards; the
 * empty and non-JSON paths do not.
 */
package com.evrerel.ercs.yqx.task.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.bean.Task;
import com.evrerel.ercs.yqx.app.event.task.TaskDataEvent;
import com.evrerel.ercs.yqx.app.event.task.TaskNotifyEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.mail.helper.Utility;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.task.fragment.TaskTabFragment;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TaskListResponseHandler extends TextHttpResponseHandler {
	private static JoinPoint.StaticPart notModifiedEventPart = null;
	private static JoinPoint.StaticPart failedEventPart = null;
	private static JoinPoint.StaticPart emptyEventPart = null;
	private static JoinPoint.StaticPart parseErrorEventPart = null;
	private static JoinPoint.StaticPart notifyEventPart = null;
	final TaskMgr taskMgr;
	/**
	 * Passed back to checkTaskListFormWeb here and by TaskListUpdateRunnable.
	 */
	final TaskTabFragment.Tab tab;
	/**
	 * Id of a task whose notification is shown once the list is parsed; zero or negative turns the
	 * lookup off.
	 */
	final long pullTaskId;

	static {
		initJoinPoints();
	}

	// static join points of the woven EventBus.post calls
	private static void initJoinPoints() {
		Factory factory = new Factory("TaskMgr.java", TaskListResponseHandler.class);
		notModifiedEventPart = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
				"void"), 280);
		failedEventPart = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
				"void"), 282);
		emptyEventPart = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
				"void"), 290);
		parseErrorEventPart = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
				"void"), 298);
		notifyEventPart = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
				"void"), 329);
	}

	/**
	 * Each of these five methods is reached only from its closure's run; thiz and joinPoint go
	 * unused, so only bus.post(object) has effect.
	 */
	static final void postNotModifiedEvent(TaskListResponseHandler thiz, EventBus bus, Object object, JoinPoint joinPoint) {
		bus.post(object);
	}

	static final void postFailedEvent(TaskListResponseHandler thiz, EventBus bus, Object object, JoinPoint joinPoint) {
		bus.post(object);
	}

	static final void postEmptyEvent(TaskListResponseHandler thiz, EventBus bus, Object object, JoinPoint joinPoint) {
		bus.post(object);
	}

	static final void postParseErrorEvent(TaskListResponseHandler thiz, EventBus bus, Object object, JoinPoint joinPoint) {
		bus.post(object);
	}

	static final void postNotifyEvent(TaskListResponseHandler thiz, EventBus bus, Object object, JoinPoint joinPoint) {
		bus.post(object);
	}

	TaskListResponseHandler(TaskMgr taskMgr, TaskTabFragment.Tab tab, long pullTaskId) {



		this.taskMgr = taskMgr;
		this.tab = tab;
		this.pullTaskId = pullTaskId;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		try {
			// 304: the server list has not changed since the last request
			if (statusCode == 304) {
				EventBus bus = EventBus.getDefault();
				// The not-modified case posts a TaskDataEvent with first argument 1; the failure,
				// empty and parse-error cases in this class all post 0.
				TaskDataEvent event = new TaskDataEvent(1, false, null);
				JoinPoint joinPoint = Factory.makeJP(notModifiedEventPart, this, bus, event);
				Hugo hugo = Hugo.aspectOf();
				Object[] args = {this, bus, event, joinPoint};
				hugo.eventBusLog(new TaskListResponseHandlerAjcClosure1(args).linkClosureAndJoinPoint(4112));
			} else {
				EventBus bus = EventBus.getDefault();
				TaskDataEvent event = new TaskDataEvent(0, false, null);
				JoinPoint joinPoint = Factory.makeJP(failedEventPart, this, bus, event);
				Hugo hugo = Hugo.aspectOf();
				Object[] args = {this, bus, event, joinPoint};
				hugo.eventBusLog(new TaskListResponseHandlerAjcClosure3(args).linkClosureAndJoinPoint(4112));
			}
			// Runs after either failure event, with this handler's tab and a zero second argument.
			this.taskMgr.checkTaskListFormWeb(this.tab, 0L, false);
		} catch (Throwable localThrowable) {
			throw uncheck(localThrowable);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			// A null or zero-length body takes this branch; no lists are built and no follow-up
			// check is made.
			if (TextUtils.isEmpty(responseString)) {
				EventBus bus = EventBus.getDefault();
				TaskDataEvent event = new TaskDataEvent(0, false, null);
				JoinPoint joinPoint = Factory.makeJP(emptyEventPart, this, bus, event);
				Hugo hugo = Hugo.aspectOf();
				Object[] args = {this, bus, event, joinPoint};
				hugo.eventBusLog(new TaskListResponseHandlerAjcClosure5(args).linkClosureAndJoinPoint(4112));
			} else { 				JSONArray jsonArray;
				try {
					jsonArray = JSON.parseArray(responseString);
				} catch (Exception e) {
					// Logs the raw body at debug level, posts the parse-error event and returns,
					// so nothing is stored and checkTaskListFormWeb is not called.
					MyLogger.getLogger().d("TaskMgr::getTaskListFormWeb, success back [" + responseString + "]is not JSON");
					EventBus bus = EventBus.getDefault();
					TaskDataEvent event = new TaskDataEvent(0, false, null);
					JoinPoint joinPoint = Factory.makeJP(parseErrorEventPart, this, bus, event);
					Hugo hugo = Hugo.aspectOf();
					Object[] args = {this, bus, event, joinPoint};
					hugo.eventBusLog(new TaskListResponseHandlerAjcClosure7(args).linkClosureAndJoinPoint(4112));
					return;
				}
				// Both lists are handed to TaskListUpdateRunnable below, which runs on the pool
				// while this method keeps reading tempUpdateList.
				final List tempUpdateList = new ArrayList();
				final List tempDeleteList = new ArrayList();
				tempUpdateList.clear();
				tempDeleteList.clear();
				int len = jsonArray.size();
				JSONObject tempTask;
				for (int i = 0; i < len; i++) {
					tempTask = jsonArray.getJSONObject(i);
					// An entry whose action_type is 2 is a deletion and adds only its task_id. Any
					// other entry, including one with no action_type, is parsed into a Task; for
					// example, entries with task_id 5 and action_type 2, and task_id 6 with no
					// action_type, give deletes [5] and updates [Task 6].
					if ((tempTask.containsKey("action_type")) && (tempTask.getInteger("action_type").intValue() == 2)) {
						tempDeleteList.add(tempTask.getLong("task_id"));
					} else {
						tempUpdateList.add(this.taskMgr.parseTaskJSON(tempTask));
					}
				}
				// The notify check only happens while a positive timestamp is stored; with zero it
				// is skipped entirely.
				if (this.taskMgr.getTaskHttpTimeStamp() > 0L) {
					boolean hasCategory = false;
					for (Task task:(List<Task>)tempUpdateList) {
						// Flags the batch when any updated task has a category that isComplete
						// accepts and a creator other than the current account's user id; the
						// first such task ends the scan.
						if ((TaskMgr.getInstance().isComplete(task.getCategory()))
								&& (!task.getCreator().equals(AccountManager.getInstance().getAccount().getUserId()))) {
							hasCategory = true;
							break;
						}
					}
					if (hasCategory) {
						EventBus bus = EventBus.getDefault();
						TaskNotifyEvent event = new TaskNotifyEvent(0);
						JoinPoint joinPoint = Factory.makeJP(notifyEventPart, this, bus, event);
						Hugo hugo = Hugo.aspectOf();
						Object[] args = {this, bus, event, joinPoint};
						hugo.eventBusLog(new TaskListResponseHandlerAjcClosure9(args).linkClosureAndJoinPoint(4112));
					} 
				}
				// The database write is queued on the pool, so the notification and header work
				// below may run before it finishes.
				TaskMgr.EXECUTOR_POOL.execute(new TaskListUpdateRunnable(this, tempUpdateList, tempDeleteList));
				// Uses the freshly parsed Task and its own dynamic list rather than a database
				// read; if no parsed task has this id, nothing is shown.
				if (this.pullTaskId > 0L) {
					for (Task task:(List<Task>)tempUpdateList) {
						if (task.getTaskId() == this.pullTaskId) {
							this.taskMgr.showTaskNotification(task, task.getDynamicList());
							break;
						}
					}
				}
				// The timestamp is saved on another thread; a response without headers leaves the
				// stored timestamp unchanged.
				if (headers != null) {
					Utility.runInThreadPool(new TaskListLastModifiedRunnable(this, headers));
				}
			}
		} catch (Throwable localThrowable) {
			// Rethrows the same throwable unchanged, including checked ones.
			throw uncheck(localThrowable);
		}
	}

	// rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException uncheck(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
