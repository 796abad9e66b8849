/*
 * Gives shared access to the greenDAO Task and Dynamic tables. Tasks are upserted, loaded, listed
 * and searched through taskDao. Dynamics, tied to a task by TaskId, go through dynamicDao.
 * changeList and changeDynamicList post a TaskDbEvent or a DynamicDbEvent after writing, through
 * notifyEventBus, which wraps EventBus.post in a closure passed to Hugo's eventBusLog advice. Both
 * DAOs are fetched in the constructor; if that throws, methods that check them do nothing or
 * return null or 0.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.bean.Dynamic;
import com.evrerel.ercs.yqx.app.db.bean.Task;
import com.evrerel.ercs.yqx.app.db.dao.DynamicDao;
import com.evrerel.ercs.yqx.app.db.dao.TaskDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.task.DynamicDbEvent;
import com.evrerel.ercs.yqx.app.event.task.TaskDbEvent;
import com.evrerel.ercs.tech.log.MyLogger;

import org.greenrobot.greendao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TaskDaoHelper {

    private static final String TAG = "TaskDaoHelper";
    private static final String LOG_TAG = "TaskDaoHelper";
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Created under the class lock by getInstance; release nulls it, so the next call builds a new
     * helper.
     */
    private static TaskDaoHelper instance;
    /**
     * Both DAOs are set in one try block, so a failure on the first lookup leaves both null.
     */
    private TaskDao taskDao;
    private DynamicDao dynamicDao;

    static {
        ajc$preClinit();
    }

    // Static join point for the EventBus.post call advised by Hugo
    private static void ajc$preClinit() {
        Factory factory = new Factory("TaskDaoHelper.java", TaskDaoHelper.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 262);
    }

    public static TaskDaoHelper getInstance() {
        // The class lock makes concurrent first calls share one instance.
        synchronized (TaskDaoHelper.class) {
            if (instance == null) {
                instance = new TaskDaoHelper();
            }
        }
        return instance;
    }

    public TaskDaoHelper() {
        try {
            taskDao = DbManager.getInstance().getDaoSession().getTaskDao();
            dynamicDao = DbManager.getInstance().getDaoSession().getDynamicDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void replaceTask(Task task) {
        // Only ClassCastException is caught here; other DAO errors propagate.
        try {
            if (taskDao != null && task != null) {
                taskDao.insertOrReplace(task);
            }
        } catch (ClassCastException e) {
        }
    }

    public Task getDataById(long id) {
        try {
            if (taskDao != null) {

                Task task = taskDao.load(id);
                if (task != null) {
                    // The loaded task comes back without dynamics; taskGetDynamic attaches them
                    // from the Dynamic table.
                    task.setDynamicList(null);
                }
                return task;
            }
        } catch (ClassCastException e) {
        }
        return null;
    }

    /**
     * Tasks are upserted before delt is applied, so an id in both lists ends up deleted. Each
     * task's dynamics are written in a separate transaction when dynamicDao is set. The event is
     * posted even when both lists are null.
     */
    public void changeList(List<Task> addt, List<Long> delt) {
        // With taskDao null, nothing is written and no event is posted, even if dynamicDao is set.
        if (taskDao != null) {
            if (addt != null) {
                taskDao.insertOrReplaceInTx(addt);
                for (Task task : addt) {
                    if (dynamicDao != null && task.getDynamicList() != null) {
                        dynamicDao.insertOrReplaceInTx(task.getDynamicList());
                    }
                }
            }
            if (delt != null) {
                taskDao.deleteByKeyInTx(delt);
            }
            TaskDbEvent event = new TaskDbEvent(1);
            notifyEventBus(event);
        }
    }

    public List getAllData() {
        List<Task> list = null;
        if (taskDao != null) {
            QueryBuilder<Task> queryBuilder = taskDao.queryBuilder();
            // Most recently updated tasks first.
            queryBuilder.orderDesc(TaskDao.Properties.TimeOfUpdate);
            list = queryBuilder.list();
        }
        return list;
    }

    public void deleteTask(long taskId) {
        if (taskDao != null) {
            // An id of 0 or below skips the task delete, but the dynamics below are still queried
            // and removed.
            if (taskId > 0) {
                taskDao.deleteByKey(taskId);
            }
        }
        if (dynamicDao != null) {
            // read -1 and contentType -1 turn off those filters and limit 0 turns off the limit,
            // so every dynamic of the task is removed.
            List<Dynamic> dynamicList = TaskDaoHelper.getInstance().queryTask_Dynamics(taskId, -1, -1, 0);
            if (dynamicList != null) {
                dynamicDao.deleteInTx(dynamicList);
            }
        }

    }


    public Dynamic getDynamicDataById(long id) {
        try {
            if (dynamicDao != null) {
                Dynamic data = dynamicDao.load(id);
                return data;
            }
        } catch (ClassCastException e) {
        }
        return null;
    }


    public void replaceDynamic(Dynamic dynamic) {
        try {
            if (dynamicDao != null && dynamic != null) {
                dynamicDao.insertOrReplace(dynamic);
            }
        } catch (ClassCastException e) {
        }
    }

    public void deleteDynamic(long id) {
        if (dynamicDao != null) {
            if (id > 0) dynamicDao.deleteByKey(id);
        }

    }

    /**
     * Moves the dynamic by deleting the row stored under its packet id and inserting it again.
     * A row that already has its key is replaced.
     */
    public void changeDynamicKey(Dynamic dynamic) {
        try {
            if (dynamicDao != null && dynamic != null) {
                dynamicDao.deleteByKey(dynamic.getPacketId());
                dynamicDao.insertOrReplace(dynamic);
            }
        } catch (ClassCastException e) {
        }
    }

    public void changeDynamicList(long taskId, List<Dynamic> addt) {
        if (dynamicDao != null) {
            // A null or empty list writes nothing and posts no event; otherwise one DynamicDbEvent
            // carrying taskId follows the bulk upsert.
            if (addt != null && addt.size() > 0) {
                dynamicDao.insertOrReplaceInTx(addt);
                DynamicDbEvent event = new DynamicDbEvent(1, taskId);
                notifyEventBus(event);
            }

        }
    }

    /**
     * A taskId of 0 or below counts across all tasks, and read -1 skips the read filter; for
     * example, (0, 0) counts every dynamic with read 0.
     */
    public long getTotalCount(long taskId, int read) {
        long count = 0L;
        if (dynamicDao != null) {
            QueryBuilder<Dynamic> queryBuilder = dynamicDao.queryBuilder();

            if (taskId > 0) {
                queryBuilder.where(DynamicDao.Properties.TaskId.eq(taskId));
            }
            if (read != -1) {
                queryBuilder.where(DynamicDao.Properties.Read.eq(read));
            }
            count = queryBuilder.count();
        }
        return count;
    }

    public void updateDynamicRead(long taskId) {
        MyLogger.getLogger().d(LOG_TAG + "::updateDynamicRead, update taskId is " + taskId);
        if (dynamicDao != null) {
            // Loads the task's dynamics with read 0, sets each to 1 and saves them in one
            // transaction; with no matches, nothing changes.
            List<Dynamic> list = queryTask_Dynamics(taskId, 0, -1, 0);
            for (Dynamic item : list) {
                item.setRead(1);
            }
            dynamicDao.updateInTx(list);
        }
    }

    public void updateDynamicAction() {
        MyLogger.getLogger().d(LOG_TAG + "::updateDynamicAction");
        if (dynamicDao != null) {
            QueryBuilder<Dynamic> dynamicQueryBuilder = dynamicDao.queryBuilder();
            // Every dynamic whose action is 0 or 1, in any task, is set to -1 and saved in one
            // transaction.
            dynamicQueryBuilder.whereOr(DynamicDao.Properties.Action.eq(0), DynamicDao.Properties.Action.eq(1));
            List<Dynamic> dynamicsNew = dynamicQueryBuilder.list();
            for (Dynamic item : dynamicsNew) {
                item.setAction(-1);
            }
            dynamicDao.updateInTx(dynamicsNew);
        }

    }


    public void taskGetDynamic(Task task, int read, int limit) {
        // task must be non-null; any content type matches, and a limit of 0 or below returns every
        // match.
        List<Dynamic> dynamicList = queryTask_Dynamics(task.getTaskId(), read, -1, limit);
        task.setDynamicList(dynamicList);
    }

    public List<Dynamic> queryTask_Dynamics(long taskId, int read, int contentType, int limit) {
        // Requires a non-null dynamicDao. A read or contentType below 0 drops that filter, and a
        // limit of 0 or below drops the limit; for example, (7, 0, -1, 5) gives the five newest
        // dynamics of task 7 with read 0.
        QueryBuilder<Dynamic> queryBuilder = dynamicDao.queryBuilder();
        queryBuilder.where(DynamicDao.Properties.TaskId.eq(taskId));

        if (read > -1) {
            queryBuilder.where(DynamicDao.Properties.Read.eq(read));
        }
        if (contentType > -1) {
            queryBuilder.where(DynamicDao.Properties.ContentType.eq(contentType));
        }
        if (limit > 0) {
            queryBuilder.limit(limit);
        }
        queryBuilder.orderDesc(DynamicDao.Properties.TimeOfCreate);
        return queryBuilder.list();
    }

    public List<Task> queryTaskForSearch(String content, int limit) {
        QueryBuilder queryBuilder = taskDao.queryBuilder();
        // Matches the text anywhere in Content or DescriptionBrief; % and _ in content act as LIKE
        // wildcards, because they are not escaped.
        queryBuilder.whereOr(TaskDao.Properties.Content.like("%" + content + "%"), TaskDao.Properties.DescriptionBrief.like("%" + content + "%"));
        if (limit > 0)
            queryBuilder.limit(limit);
        queryBuilder.orderDesc(TaskDao.Properties.TimeOfUpdate);
        return queryBuilder.list();
    }

    public List<Dynamic> queryDynamicForSearch(String content, int limit) {
        QueryBuilder queryBuilder = dynamicDao.queryBuilder();
        // Both conditions in one where are combined with AND: only content type 0 dynamics whose
        // Content contains the text.
        queryBuilder.where(DynamicDao.Properties.ContentType.eq(0), DynamicDao.Properties.Content.like("%" + content + "%"));
        if (limit > 0)
            queryBuilder.limit(limit);
        queryBuilder.orderDesc(DynamicDao.Properties.TimeOfUpdate);
        return queryBuilder.list();
    }


    /**
     * Runs when the advice proceeds through the closure; only bus and event are used.
     */
    static final void post_aroundBody0(TaskDaoHelper helper, EventBus bus, Object event, JoinPoint point) {
        bus.post(event);
    }

    // Posts the event through the Hugo aspect so the call gets logged
    public void notifyEventBus(IEventType eventType) {
        try {
            EventBus bus = EventBus.getDefault();
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, bus, eventType);
            Hugo hugo = Hugo.aspectOf();
            Object[] args = {this, bus, eventType, point};
            // The state order here must match the casts in TaskDaoHelper$AjcClosure1.run; the real
            // post happens only if the advice proceeds.
            hugo.eventBusLog(new TaskDaoHelper$AjcClosure1(args).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    public void release() {
        MyLogger.getLogger().d(TAG + " release");
        TaskDaoHelper.instance = null;
        // Only dynamicDao is cleared; taskDao stays set, so task methods still work on this object
        // while guarded dynamic methods do nothing.
        dynamicDao = null;
    }

    public void deleteAll() {
        if (taskDao != null) {
            // Only the Task table is emptied; dynamics stay, and no event is posted.
            taskDao.deleteAll();
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
