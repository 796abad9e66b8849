/*
 * One immutable event class serves every task message, and type says which of the other fields
 * matter. Every public constructor funnels into the private six-argument one and fills the fields
 * it does not take with null, false or 0. A receiver must therefore read only the fields that go
 * with the type it sees.
 */
package com.evrerel.ercs.yqx.app.event.task;

import com.evrerel.ercs.yqx.app.db.bean.Dynamic;
import com.evrerel.ercs.yqx.app.db.bean.Task;
import com.evrerel.ercs.yqx.app.event.base.IEventType;

import java.util.List;

/**
 * Tasks loaded from the database or pulled from the server, with what came with them.
 */
public class TaskEvent implements IEventType {
    /**
     * Values for type; no constructor checks that type is one of them.
     */
    public static final int GET_TASKLIST_SUCCESS = 1;
    public static final int GET_TASKLIST_FAILD = 2;
    public static final int PUSH_LAST_TASK = 3;
    public static final int PUSH_NEXT_TASK = 4;
    public static final int PUSH_NEXT_DYNAMIC = 5;
    public static final int PUSH_TASKLIST_FINISH = 6;
    public static final int GET_DYNAMICLIST_SUCCESS = 7;

    private final int type;
    private final List<Task> taskList;
    private final Task task;
    private final List<Dynamic> dynamicList;
    private final boolean needRefresh;
    private final long dynamicId;

    public TaskEvent(int type) {
        this(type, null, null, null, false, 0);
    }

    public TaskEvent(int type, List<Task> taskList) {
        this(type, taskList, null, null, false, 0);
    }

    public TaskEvent(int type, Task task) {
        this(type, null, task, null, false, 0);
    }

    public TaskEvent(int type, Task task, List<Dynamic> dynamicList) {
        this(type, null, task, dynamicList, false, 0);
    }

    /**
     * The parameters come in a different order from the private constructor, with dynamicList
     * before task; the delegation swaps them back into place, so check the argument order when
     * editing either constructor.
     */
    public TaskEvent(int type, List<Dynamic> dynamicList, boolean needRefresh, Task task, long dynamicId) {
        this(type, null, task, dynamicList, needRefresh, dynamicId);
    }

    private TaskEvent(int type, List<Task> taskList, Task task, List<Dynamic> dynamicList, boolean needRefresh,
                      long dynamicId) {
        this.type = type;
        this.taskList = taskList;
        this.task = task;
        this.dynamicList = dynamicList;
        this.needRefresh = needRefresh;
        this.dynamicId = dynamicId;
    }
}
