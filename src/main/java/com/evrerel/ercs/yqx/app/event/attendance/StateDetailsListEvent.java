/*
 * Carries a list of state detail strings, together with a result code that defaults to error until
 * setResult is called.
 */
package com.evrerel.ercs.yqx.app.event.attendance;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

import java.util.ArrayList;

public class StateDetailsListEvent implements IEventType{
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_ERROR = 0;
    /**
     * Null until setStateDetailList is called, so subscribers should check it before use.
     */
    private ArrayList<String> stateDetailList;
    private int result = RESULT_ERROR;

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
