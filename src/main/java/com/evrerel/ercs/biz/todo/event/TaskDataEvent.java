/*
 * Event carrying a load result code, a first-load flag and a list of tasks. The constructor copies
 * a non-null list into its own ArrayList, so later changes to the caller's list do not reach the
 * event. When the list is null, getTaskList returns null.
 */
package com.evrerel.ercs.biz.todo.event;

import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表或任务信息
 *
 */
public class TaskDataEvent implements IEventType
{

    /**
     * 操作结果
     *
     */
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_SUCCESS = 1;

    private int result = RESULT_ERROR;
    private List<Task> taskList = null;
    private boolean firstLoad = false;

    public TaskDataEvent(int result, boolean firstLoad, List<Task> taskList) {
        this.result = result;
        if (taskList != null) {
            if (this.taskList == null) {
                this.taskList = new ArrayList<Task>();
            }
            this.taskList.clear();
            this.taskList.addAll(taskList);
        }
        this.firstLoad = firstLoad;
    }

    /**
     * 获取加载数据的状态
     *
     */
    public int getResult() {
        return result;
    }

    /**
     * 获取任务列表数据
     *
     */
    public List<Task> getTaskList() {
        return taskList;
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }
}
