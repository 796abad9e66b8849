/*
 * Loads every task from TaskDaoHelper, asks the TaskMgr singleton to fetch each task's dynamics,
 * and posts one TaskDataEvent carrying the list and the firstLoad flag. On the first load it runs
 * updateDynamicAction before reading any tasks. The post goes through Hugo.eventBusLog with a
 * closure that calls postEvent, and any throwable is rethrown unchanged.
 */
package com.evrerel.ercs.yqx.task.manager;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.bean.Task;
import com.evrerel.ercs.yqx.app.db.daohelper.TaskDaoHelper;
import com.evrerel.ercs.yqx.app.event.task.TaskDataEvent;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TaskMgrLoadRunnable implements Runnable {
    private static JoinPoint.StaticPart postStaticPart0 = null;
    /**
     * True selects the updateDynamicAction step before tasks are read.
     */
    final boolean firstLoad;
    final TaskMgr taskMgr;

    static {
        initStaticParts();
    }

    // Describes the EventBus.post call site that is routed through the Hugo aspect
    private static void initStaticParts() {
        Factory factory = new Factory("TaskMgr.java", TaskMgrLoadRunnable.class);
        postStaticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 241);
    }

    TaskMgrLoadRunnable(TaskMgr mgr, boolean isFirstLoad)
    {
        taskMgr = mgr;
        firstLoad = isFirstLoad;
    }

    @Override
    public void run() {
        try {
            if (firstLoad)
            {
                // Runs before getAllData, so this update finishes before any task is read.
                TaskDaoHelper.getInstance().updateDynamicAction();
            }
            Task task;
            // The list may be null. In that case the loop is skipped and the event is still
            // posted, carrying null.
            List<Task> tempList = TaskDaoHelper.getInstance().getAllData();
            if (tempList != null)
            {
                Iterator<Task> iter = tempList.iterator();
                while (iter.hasNext())
                {
                    task = iter.next();
                    // Uses the TaskMgr singleton rather than the taskMgr field. It is called once
                    // per task, in list order.
                    TaskMgr.getInstance().taskGetDynamic(task);
                }
            }

            EventBus bus = EventBus.getDefault();
            // The event gets the same list object that was iterated above.
            TaskDataEvent event = new TaskDataEvent(1, firstLoad, tempList);
            JoinPoint point = Factory.makeJP(postStaticPart0, this, bus, event);
            Hugo hugo = Hugo.aspectOf();
            Object[] args = {this, bus, event, point};
            // Hugo logs the post and then proceeds through the closure
            hugo.eventBusLog(new TaskMgrLoadRunnablePostClosure1(args).linkClosureAndJoinPoint(4112));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Does the actual TaskDataEvent post, called by TaskMgrLoadRunnablePostClosure1.
     */
    final static void postEvent(TaskMgrLoadRunnable aspectInstance, EventBus eventBus, Object o, JoinPoint joinPoint) {
        eventBus.post(o);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
