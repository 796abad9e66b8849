/*
 * Carries team statistics data, together with a result code that starts as error.
 */
package com.evrerel.ercs.yqx.app.event.attendance;

import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.discover.attendance.bean.TeamStatisticsBean;

public class TeamStatisticsEvent implements IEventType{
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_ERROR = 0;

    private TeamStatisticsBean teamStatisticsBean;
    /**
     * Defaults to RESULT_ERROR, so an event posted without calling setResult reads as a failure.
     */
    private int result = RESULT_ERROR;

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
