/*
 * Carries the result of loading attendance records as an event-bus payload: a result code that
 * tells pull-down success from pull-up success, the record list, a time string, two flags and a
 * contact-state object. Only the result is set by the constructor; every other field keeps its
 * default (null or false) until its setter runs.
 */
package com.evrerel.ercs.checkin.event;

import com.evrerel.ercs.checkin.bean.AttendanceRecordBean;
import com.evrerel.ercs.checkin.bean.ContactStates;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

import java.util.List;

public class AttendanceRecordsLoadEvent implements IEventType {
    public static final int RESULT_ERROR = 0;
    public static final int PULL_DOWN_RESULT_SUCCESS = 1;
    public static final int PULL_UP_RESULT_SUCCESS = 2;
    /**
     * Starts as 0, equal to RESULT_ERROR; the constructor overwrites it with the caller's code.
     */
    private int result = 0;
    /**
     * Null rather than empty until setList is called, so readers need a null check.
     */
    private List<AttendanceRecordBean> list = null;
    private String time;
    private boolean hasMoreRecords;
    private boolean isContinue;
    private ContactStates contactStates;

    public AttendanceRecordsLoadEvent(int result) {
        this.result = result;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    public boolean isHasMoreRecords() {
        return hasMoreRecords;
    }

    public void setHasMoreRecords(boolean hasMoreRecords) {
        this.hasMoreRecords = hasMoreRecords;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<AttendanceRecordBean> getList() {
        return list;
    }

    public void setList(List<AttendanceRecordBean> list) {
        this.list = list;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public ContactStates getContactStates() {
        return contactStates;
    }

    public void setContactStates(ContactStates contactStates) {
        this.contactStates = contactStates;
    }
}
