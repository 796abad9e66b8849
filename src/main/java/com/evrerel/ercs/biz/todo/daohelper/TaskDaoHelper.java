/*
 * Gives callers one shared object for reading, writing, searching and deleting tasks and their
 * dynamics through the greenDAO task and dynamic DAOs. Both DAOs are fetched from the DbManager
 * session once, in the constructor. If that fails, the methods that check a DAO for null do
 * nothing and return null, 0 or false. Bulk task changes post a TaskDbEvent and bulk dynamic
 * inserts post a DynamicDbEvent on the default EventBus, so listeners can reload. release drops
 * the shared instance, so the next getInstance builds a fresh helper.
 */
package com.evrerel.ercs.biz.todo.daohelper;

import com.evrerel.ercs.biz.todo.event.DynamicDbEvent;
import com.evrerel.ercs.biz.todo.event.TaskDbEvent;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Dynamic;
import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.tech.db.dao.DynamicDao;
import com.evrerel.ercs.tech.db.dao.TaskDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class TaskDaoHelper extends IDaoHelper
{
    private static final String LOG_TAG = "TaskDaoHelper";
    private static final String TAG = "TaskDaoHelper";


    private TaskDao taskDao = null;
    private DynamicDao dynamicDao = null;

    /**
     * Shared helper, created by the first getInstance call and cleared by release; the constructor
     * is public, so separate instances can also exist.
     */
    private static TaskDaoHelper instance = null;

    /**
     * The null check and the creation both happen under the class lock, so two threads calling at
     * once receive the same helper.
     */
    public static TaskDaoHelper getInstance() {
        synchronized (TaskDaoHelper.class) {
            if (instance == null) {
                instance = new TaskDaoHelper();
            }
        }
        return instance;
    }

    public TaskDaoHelper()
    {
        // A failure while opening the session is only printed, and both DAOs stay null.
        try {
            taskDao = DbManager.getInstance().getDaoSession().getTaskDao();
            dynamicDao = DbManager.getInstance().getDaoSession().getDynamicDao();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inserts the task, or overwrites the row with the same key; a null task or a missing DAO does
     * nothing, and only ClassCastException is swallowed.
     */
    public void replaceTask(Task task)
    {
        try {
            if (taskDao != null && task != null) {
                taskDao.insertOrReplace(task);
            }
        } catch (ClassCastException e) {

        }
    }

    /**
     * Loads by primary key and clears the loaded task's dynamic list before returning it;
     * taskGetDynamic is what fills that list with a chosen slice. Returns null when no row
     * matches, the DAO is missing or a ClassCastException occurs.
     */
    public Task getDataById(long id)
    {
        try {
            if (taskDao != null) {
                Task task = taskDao.load(id);
                if (task != null) {
                    task.setDynamicList(null);
                }
                return task;
            }
        } catch (ClassCastException e) {

        }
        return null;
    }

    /**
     * Upserts the given tasks and each task's own dynamics, with one transaction per dynamic list,
     * then deletes the tasks keyed in delt. Deletion comes last, so a task present in both lists
     * ends up deleted. The success event is posted whenever the task DAO exists, even when both
     * lists are null.
     */
    public void changeList(List<Task> addt, List<Long> delt)
    {
        if (taskDao != null) {
            if (addt != null) {
                taskDao.insertOrReplaceInTx(addt);
                for (Task t : addt) {
                    if (dynamicDao != null && t.getDynamicList() != null) {
                        dynamicDao.insertOrReplaceInTx(t.getDynamicList());
                    }
                }
            }
            if (delt != null) {
                taskDao.deleteByKeyInTx(delt);
            }
            TaskDbEvent event = new TaskDbEvent(TaskDbEvent.RESULT_SUCCESS);
            notifyEventBus(event);
        }
    }


    /**
     * Every task, most recent TimeOfUpdate first; returns null, not an empty list, when the DAO is
     * missing.
     */
    public List getAllData()
    {
        List<Task> taskList = null;
        if (taskDao != null) {
            QueryBuilder<Task> qb = taskDao.queryBuilder();
            qb.orderDesc(TaskDao.Properties.TimeOfUpdate);
            taskList = qb.list();
        }
        return taskList;
    }

    /**
     * The task row is removed only for a positive id, but the dynamic cleanup below runs for any
     * id.
     */
    public void deleteTask(long id)
    {
        if (taskDao != null) {
            if (id > 0) {
                taskDao.deleteByKey(id);
            }
        }
        if (dynamicDao != null) {
            // A read of -1, a contentType of -1 and a limit of 0 turn off every optional filter in
            // queryTask_Dynamics, so all dynamics with this task id are selected.
            List<Dynamic> dynamicList = getInstance().queryTask_Dynamics(id, -1, -1, 0);
            if (dynamicList != null) {
                dynamicDao.deleteInTx(dynamicList);
            }
        }
    }

    /**
     * Returns null when the DAO is missing, no row has the key, or a ClassCastException occurs.
     */
    public Dynamic getDynamicDataById(long id)
    {
        try {
            if (dynamicDao != null) {
                return dynamicDao.load(id);
            }
        } catch (ClassCastException e) {

        }
        return null;
    }

    public void replaceDynamic(Dynamic dynamic)
    {
        try {
            if (dynamicDao != null && dynamic != null) {
                dynamicDao.insertOrReplace(dynamic);
            }
        } catch (ClassCastException e) {

        }
    }


    /**
     * Ids of zero or below are ignored.
     */
    public void deleteDynamic(long id)
    {
        if (dynamicDao != null) {
            if (id > 0) {
                dynamicDao.deleteByKey(id);
            }
        }
    }

    /**
     * Removes the row keyed by the packet id, then inserts the dynamic under its own key. A row
     * that already has that key is replaced, and only ClassCastException is caught.
     */
    public void changeDynamicKey(Dynamic dynamic)
    {
        try {
            if (dynamicDao != null && dynamic != null) {
                dynamicDao.deleteByKey(dynamic.getPacketId());
                dynamicDao.insertOrReplace(dynamic);
            }
        } catch (ClassCastException e) {

        }
    }



    /**
     * Upserts all dynamics in one transaction and then posts a DynamicDbEvent carrying taskId. A
     * null or empty list writes nothing and posts nothing. taskId is only forwarded in the event
     * and is not checked against the dynamics.
     */
    public void changeDynamicList(long taskId, List<Dynamic> addt)
    {
        if (dynamicDao != null) {
            if (addt != null && addt.size() > 0) {
                dynamicDao.insertOrReplaceInTx(addt);
                DynamicDbEvent event = new DynamicDbEvent(DynamicDbEvent.RESULT_SUCCESS, taskId);
                notifyEventBus(event);
            }
        }
    }

    /**
     * Filters by task only when taskId is positive, and by read state unless read is exactly -1.
     * Example: (0, 0) counts the read-0 dynamics of all tasks, and (5, -1) counts every dynamic of
     * task 5. Unlike queryTask_Dynamics, a read of -2 still filters here.
     */
    public long getTotalCount(long taskId, int read)
    {
        long totalCount = 0;
        if (dynamicDao != null) {
            QueryBuilder<Dynamic> qb = dynamicDao.queryBuilder();
            if (taskId > 0) {
                qb.where(DynamicDao.Properties.TaskId.eq(taskId));
            }
            if (read != -1) {
                qb.where(DynamicDao.Properties.Read.eq(read));
            }
            totalCount = qb.count();
        }
        return totalCount;
    }

    /**
     * Moves every dynamic with read 0 to -1 in one transaction, and returns true only if at least
     * one row was changed.
     */
    public boolean clearRead()
    {
        boolean isOk = false;
        if (dynamicDao != null) {
            QueryBuilder<Dynamic> qb = dynamicDao.queryBuilder();
            qb.where(DynamicDao.Properties.Read.eq(0));
            List<Dynamic> dynamics = qb.list();
            if (dynamics != null && !dynamics.isEmpty()) {
                for (Dynamic dynamic : dynamics) {
                    dynamic.setRead(-1);
                }
                dynamicDao.updateInTx(dynamics);
                isOk = true;
            }
        }
        return isOk;
    }

    //更新本地已读
    public void updateDynamicRead(long taskId)
    {
        MyLogger.getLogger(LOG_TAG).d("TaskDaoHelper::updateDynamicRead, update taskId is " + taskId);
        // Only this task's dynamics with read 0 become 1; those at -1, such as the ones clearRead
        // set, are left as they are.
        if (dynamicDao != null) {
            List<Dynamic> dynamicsNew = queryTask_Dynamics(taskId, 0, -1, 0);
            for (Dynamic d : dynamicsNew) {
                d.setRead(1);
            }
            dynamicDao.updateInTx(dynamicsNew);
        }
    }


    public void updateDynamicAction()
    {
        MyLogger.getLogger(LOG_TAG).d("TaskDaoHelper::updateDynamicAction");
        if (dynamicDao != null) {
            QueryBuilder<Dynamic> dynamicTotalQB = dynamicDao.queryBuilder();
            // Every dynamic whose action is 0 or 1, across all tasks, is reset to -1 in a single
            // transaction.
            dynamicTotalQB.whereOr(DynamicDao.Properties.Action.eq(0),
                            DynamicDao.Properties.Action.eq(1));
            List<Dynamic> dynamicsNew = dynamicTotalQB.list();
            for (Dynamic d : dynamicsNew) {
                d.setAction(-1);
            }
            dynamicDao.updateInTx(dynamicsNew);
        }
    }

    /**
     * Example: read 0 with limit 3 stores the task's three most recently created dynamics whose
     * read is 0. A read of -1 keeps every read state, and a limit of 0 keeps every row.
     */
    public void taskGetDynamic(Task task, int read, int limit)
    {
        List<Dynamic> dynamicsNew = null;
        dynamicsNew = queryTask_Dynamics(task.getTaskId(), read, -1, limit);
        task.setDynamicList(dynamicsNew);
    }

    /**
     * Combines the task-id match with whichever optional filters are enabled (read or contentType
     * above -1, limit above 0), newest TimeOfCreate first. It expects dynamicDao to be present,
     * because there is no null check here.
     */
    public List<Dynamic> queryTask_Dynamics(long taskId, int read, int contentType, int limit)
    {
        QueryBuilder<Dynamic> qb = dynamicDao.queryBuilder();
        qb.where(DynamicDao.Properties.TaskId.eq(taskId));
        if (read > -1) {
            qb.where(DynamicDao.Properties.Read.eq(read));
        }
        if (contentType > -1) {
            qb.where(DynamicDao.Properties.ContentType.eq(contentType));
        }
        if (limit > 0) {
            qb.limit(limit);
        }
        qb.orderDesc(DynamicDao.Properties.TimeOfCreate);
        return qb.list();
    }


    /**
     * A task matches when Content or DescriptionBrief contains the text anywhere. The limit
     * applies only when it is positive, and results come newest TimeOfUpdate first.
     */
    public List<Task> queryTaskForSearch(String searchContent, int limit)
    {
        QueryBuilder<Task> qb = taskDao.queryBuilder();
        qb.whereOr(TaskDao.Properties.Content.like("%"+ searchContent + "%"),
                TaskDao.Properties.DescriptionBrief.like("%"+ searchContent + "%"));
        if (limit > 0) {
            qb.limit(limit);
        }
        qb.orderDesc(TaskDao.Properties.TimeOfUpdate);
        List<Task> taskList = qb.list();
        return taskList;
    }

    /**
     * Both conditions in the where call must hold, so only dynamics with contentType 0 whose
     * content contains the text are returned, newest TimeOfUpdate first.
     */
    public List<Dynamic> queryDynamicForSearch(String searchContent, int limit)
    {
        QueryBuilder<Dynamic> qb = dynamicDao.queryBuilder();
        qb.where(DynamicDao.Properties.ContentType.eq(0),
                DynamicDao.Properties.Content.like("%"+ searchContent + "%"));
        if (limit > 0) {
            qb.limit(limit);
        }
        qb.orderDesc(DynamicDao.Properties.TimeOfUpdate);
        List<Dynamic> dynamicList = qb.list();
        return dynamicList;
    }



    /**
     * Subscribers of the default EventBus receive the event according to its class.
     */
    public void notifyEventBus(IEventType event)
    {
        EventBus.getDefault().post(event);
    }

    /**
     * After this call, this object's dynamic-side guarded methods do nothing, because dynamicDao
     * is null. taskDao is kept, and the next getInstance creates a new helper that fetches both
     * DAOs again.
     */
    @Override
    public void release()
    {

        MyLogger.getLogger(TAG).d("TaskDaoHelper release");
        instance = null;
        dynamicDao = null;
    }


    /**
     * Removes every task row; dynamic rows are not touched here.
     */
    public void deleteAll() {
        if (taskDao != null) {
            taskDao.deleteAll();
        }
    }
}
