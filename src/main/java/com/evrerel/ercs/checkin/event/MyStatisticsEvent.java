/*
 * Carries an Integer status list and a result code as an event-bus payload; MyStatisticsFragment
 * passes the list to its calendar view only when result equals RESULT_SUCCESS.
 */
package com.evrerel.ercs.checkin.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

import java.util.ArrayList;

public class MyStatisticsEvent implements IEventType {

    public static final int RESULT_ERROR = 0;
    public static final int RESULT_SUCCESS = 1;

    /**
     * Starts as an empty list, so getStatusList returns non-null unless a null is set.
     */
    private ArrayList<Integer> statusList = new ArrayList<Integer>();
    private int result = 0;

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
