/*
 * Loads one task's dynamic entries from the local database on a worker thread, marks them read and
 * finds the list index of one chosen entry. It then publishes the list through the default
 * EventBus, and may finally ask TaskMgr to refresh the same list from the web. The post is not
 * made directly: run packs its values into DynamicListRunnableAjcClosure1, hands that closure to
 * Hugo.eventBusLog, and the closure's run reaches postDynamicEvent. The static join-point part
 * must exist before any run, because every run passes it to Factory.makeJP.
 */
package com.evrerel.ercs.yqx.task.manager;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.bean.Dynamic;
import com.evrerel.ercs.yqx.app.db.daohelper.TaskDaoHelper;
import com.evrerel.ercs.yqx.app.event.task.DynamicDataEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DynamicListRunnable implements Runnable {
	/**
	 * Built once by the static initializer and shared by all instances; every run reads it when
	 * making its join point.
	 */
	private static JoinPoint.StaticPart dynamicEventPart = null;
	final TaskMgr taskMgr;
	final long taskId;
	final long dynamicId;
	final boolean needRefresh;

	static {
		initJoinPoints();
	}

	// static join point of the woven EventBus.post call
	private static void initJoinPoints() {
		Factory factory = new Factory("TaskMgr.java", DynamicListRunnable.class);
		dynamicEventPart = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
				"void"), 406);
	}

	/**
	 * Reached only through DynamicListRunnableAjcClosure1.run, with the four values that run
	 * packed; thiz and joinPoint are unused here, so the only effect is bus.post(object).
	 */
	static final void postDynamicEvent(DynamicListRunnable thiz, EventBus bus, Object object, JoinPoint joinPoint) {
		bus.post(object);
	}

	DynamicListRunnable(TaskMgr taskMgr, long taskId, long dynamicId, boolean needRefresh) {
		this.taskMgr = taskMgr;
		this.taskId = taskId;
		this.dynamicId = dynamicId;
		this.needRefresh = needRefresh;
	}

	@Override
	public void run() {
		try {
			// A null result skips the mark-read step and the post, but the optional web refresh
			// further down still runs.
			List<Dynamic> dynamicList = TaskDaoHelper.getInstance().queryTask_Dynamics(taskId, -1, -1, 0);
			if (dynamicList != null) {
				TaskDaoHelper.getInstance().updateDynamicRead(taskId);
				// Stays -1 when dynamicId is zero or negative, or when no entry matches; for
				// example entries with ids 7, 9 and 12 and a dynamicId of 9 give position 1.
				int position = -1;
				if (dynamicId > 0L) {
					int len = dynamicList.size();
					for (int i = 0; i < len; i++) {
						Dynamic dy = dynamicList.get(i);
						if (dy.getDynamicId().longValue() == dynamicId) {
							position = i;
							// Stops at the first match, so if ids repeat, the lowest index wins.
							break;
						}
					}
				}
				EventBus bus = EventBus.getDefault();
				DynamicDataEvent event = new DynamicDataEvent(dynamicList, taskId, position);
				JoinPoint joinPoint = Factory.makeJP(dynamicEventPart, this, bus, event);
				Hugo hugo = Hugo.aspectOf();
				// The order here must match the casts in DynamicListRunnableAjcClosure1.run:
				// runnable, bus, event, join point.
				Object[] args = {this, bus, event, joinPoint};
				hugo.eventBusLog(new DynamicListRunnableAjcClosure1(args).linkClosureAndJoinPoint(4112));
			}
			// Checked after the event block, so it runs whether or not the database query returned
			// a list.
			if (this.needRefresh)
				this.taskMgr.getDynamicListFormWeb(this.taskId, false, "getDynamicListFormDb");
		} catch (Throwable localThrowable) {
			// uncheck rethrows the same throwable unchanged, so checked exceptions leave run
			// without being declared or wrapped.
			throw uncheck(localThrowable);
		}
	}

	// rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException uncheck(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
