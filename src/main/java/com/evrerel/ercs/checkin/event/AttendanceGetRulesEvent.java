/*
 * Carries the outcome of loading attendance rules as an event-bus payload: an int result checked
 * against the three RESULT_ constants, plus the rules bean, which stays null unless it is passed
 * in or set.
 */
package com.evrerel.ercs.checkin.event;

import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class AttendanceGetRulesEvent implements IEventType {

    public static final int RESULT_ERROR = 0;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_NET_ERROR = 2;
    private AttendanceRulesBean rules;
    /**
     * Defaults to 0, the same value as RESULT_ERROR, so an event made with the empty constructor
     * reads as failed.
     */
    private int result = 0;

    public AttendanceGetRulesEvent(){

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
