/*
 * Carries the outcome of fetching attendance rules to subscribers. result holds one of three codes
 * (success, error or network error), and rules holds the fetched rules.
 */
package com.evrerel.ercs.yqx.app.event.attendance;

import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.discover.attendance.bean.AttendanceRulesBean;

public class AttendanceGetRulesEvent implements IEventType{
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_NET_ERROR = 2;
    private AttendanceRulesBean rules;
    private int result = RESULT_ERROR;

    /**
     * Leaves result at RESULT_ERROR and rules null until the setters fill them.
     */
    public AttendanceGetRulesEvent() {

    }

    public AttendanceGetRulesEvent(int result, AttendanceRulesBean rules) {
        this.rules = rules;
        this.result = result;
    }

    public AttendanceRulesBean getRules() {
        return rules;
    }

    public void setRules(AttendanceRulesBean rules) {
        this.rules = rules;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
