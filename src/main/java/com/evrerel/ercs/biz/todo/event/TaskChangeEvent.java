/*
 * Event describing a task change: an action code and an untyped payload, both set at construction,
 * plus a forDynamic flag that can be changed afterwards. Progress codes for add, update and delete
 * are negative (-1 to -11) and final results are positive (1 to 4), so the two groups never
 * overlap. The RESULT_ADD default is always replaced, because the only constructor assigns action.
 */
package com.evrerel.ercs.biz.todo.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class TaskChangeEvent implements IEventType
{
    //任务变动动作
    public static final int ACTION_WANT_ADD = -1;
    public static final int ACTION_LOAD_ADD = -2;
    public static final int ACTION_OVER_ADD = -3;
    public static final int ACTION_ERROR_ADD = -4;
    public static final int ACTION_CLOSE_ADD = -5;

    public static final int ACTION_LOAD_UPDATE = -6;
    public static final int ACTION_OVER_UPDATE = -7;
    public static final int ACTION_ERROR_UPDATE = -8;

    public static final int ACTION_LOAD_DELETE = -9;
    public static final int ACTION_OVER_DELETE = -10;
    public static final int ACTION_ERROR_DELETE = -11;


    //任务变动结果
    public static final int RESULT_UPDATE = 1;
    public static final int RESULT_DELETE = 2;
    public static final int RESULT_ADD = 3;

    public static final int RESULT_DELETE_ME = 4;

    private static final int ACTION = 0;
    private int action = RESULT_ADD;

    private Object object = null;

    /**
     * Starts false; only setForDynamic changes it.
     */
    private boolean forDynamic = false;

    public TaskChangeEvent(int action, Object object) {
        this.action = action;
        this.object = object;
    }

    public int getAction() {
        return action;
    }

    public Object getObject() {
        return object;
    }


    public boolean isForDynamic() {
        return forDynamic;
    }

    public void setForDynamic(boolean forDynamic) {
        this.forDynamic = forDynamic;
    }
}
