/*
 * Reports a load of attendance records. The result code tells whether the list came from a
 * pull-down, a pull-up or an error. The event also carries the records, the paging flags, a time
 * string and contact states.
 */
package com.evrerel.ercs.yqx.app.event.attendance;

import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.contact.bean.ContactStates;
import com.evrerel.ercs.yqx.discover.attendance.bean.AttendanceRecordBean;

import java.util.List;

public class AttendanceRecordsLoadEvent implements IEventType{
    public static final int PULL_DOWN_RESULT_SUCCESS = 1;
    public static final int PULL_UP_RESULT_SUCCESS = 2;
    public static final int RESULT_ERROR = 0;
    /**
     * Starts at 0, the same value as RESULT_ERROR, until the constructor sets it.
     */
    private int result = 0;
    private ContactStates contactStates;
    private boolean isContinue;// 是否继续下拉
    private boolean hasMoreRecords;// 是否还有更多的记录
    /**
     * Kept as a plain string; the event itself does not parse or enforce a format.
     */
    private String time;
    /**
     * Stays null until setList is called, so an error event usually carries null rather than an
     * empty list.
     */
    private List<AttendanceRecordBean> list = null;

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
