/*
 * Event carrying a task id, a list of that task's dynamics and a position for EventBus
 * subscribers. getDynamicList substitutes a fresh empty list when the event holds null, so
 * subscribers can iterate without a null check.
 */
package com.evrerel.ercs.biz.todo.event;

import com.evrerel.ercs.tech.db.bean.Dynamic;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表事件
 *
 */
public class DynamicDataEvent implements IEventType
{
    private List<Dynamic> dynamicList = null;
    private long taskId = 0;
    private int position = -1;

    public DynamicDataEvent(List<Dynamic> dynamicList, long taskId, int position) {
        if (this.dynamicList == null) {
            this.dynamicList = new ArrayList<>();
            if (dynamicList != null) {
                this.dynamicList.clear();
                this.dynamicList.addAll(dynamicList);
            }
        }
        this.dynamicList = dynamicList;
        this.taskId = taskId;
        this.position = position;
    }

    /**
     * 获取任务动态列表数据
     *
     */
    public List<Dynamic> getDynamicList() {
        return dynamicList != null ? dynamicList : new ArrayList<Dynamic>();
    }

    public long getTaskId() {
        return taskId;
    }

    /**
     * The position is passed through unchanged and is not checked against the list size.
     */
    public int getPosition() {
        return position;
    }
}
