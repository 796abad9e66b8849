/*
 * Carries team attendance counts and a result code as an event-bus payload; TeamAttendanceFragment
 * reads the bean field by field when result equals RESULT_SUCCESS, so a success event needs a
 * non-null bean.
 */
package com.evrerel.ercs.checkin.event;

import com.evrerel.ercs.checkin.bean.TeamStatisticsBean;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class TeamStatisticsEvent implements IEventType {

    public static final int RESULT_ERROR = 0;
    public static final int RESULT_SUCCESS = 1;
    private TeamStatisticsBean teamStatisticsBean;
    private int result = 0;

    public TeamStatisticsBean getTeamStatisticsBean() {
        return teamStatisticsBean;
    }

    public void setTeamStatisticsBean(TeamStatisticsBean teamStatisticsBean) {
        this.teamStatisticsBean = teamStatisticsBean;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
