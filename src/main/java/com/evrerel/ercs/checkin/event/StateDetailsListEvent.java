/*
 * Carries a list of state-detail strings and a result code as an event-bus payload; both are
 * filled through setters after the empty constructor runs.
 */
package com.evrerel.ercs.checkin.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

import java.util.ArrayList;

public class StateDetailsListEvent implements IEventType {

    public static final int RESULT_ERROR = 0;
    public static final int RESULT_SUCCESS = 1;
    /**
     * Null until setStateDetailList runs, unlike the pre-filled list in MyStatisticsEvent.
     */
    private ArrayList<String> stateDetailList;
    private int result = 0;

    public StateDetailsListEvent() {
    }

    public ArrayList<String> getStateDetailList() {
        return stateDetailList;
    }

    public void setStateDetailList(ArrayList<String> stateDetailList) {
        this.stateDetailList = stateDetailList;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
