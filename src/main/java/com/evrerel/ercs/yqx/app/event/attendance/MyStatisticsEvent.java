package com.evrerel.ercs.yqx.app.event.attendance;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

import java.util.ArrayList;

/**
 * Carries a list of integer status values for personal statistics, together with a result code
 * that starts as error.
 */
public class MyStatisticsEvent implements IEventType{
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_ERROR = 0;
    /**
     * Starts as an empty list, so readers get an empty list rather than null unless the setter
     * passes null.
     */
    private ArrayList<Integer> statusList = new ArrayList<>();
    private int result = RESULT_ERROR;

    public ArrayList<Integer> getStatusList() {
        return statusList;
    }

    public void setStatusList(ArrayList<Integer> statusList) {
        this.statusList = statusList;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
