/*
 * Holds the outcome of a step-ranking request as an IEventType, the type that
 * MovementDaoHelper.notifyEventBus posts. It carries an int code, which rank variant was asked
 * for, the caller's own ranking entry and the ranking list. It is a plain mutable holder, so every
 * field stays at 0 or null until it is set.
 */
package com.evrerel.ercs.biz.movement.event;

import com.cmcc.selrilin.proto.outer.Sports;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

import java.util.List;

public class MovementRankEvent implements IEventType {
    private int code;
    private RankEventType rankEventType;
    /**
     * 个人排名
     */
    private Sports.PersonalStepsRankInfo personalStepsRankInfo;
    /**
     * 排名列表
     */
    private List<Sports.StepsRankInfo> stepsRankInfoList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public MovementRankEvent() {
    }

    public MovementRankEvent(int code) {
        this.code = code;
    }

    public Sports.PersonalStepsRankInfo getPersonalStepsRankInfo() {
        return personalStepsRankInfo;
    }

    public void setPersonalStepsRankInfo(Sports.PersonalStepsRankInfo personalStepsRankInfo) {
        this.personalStepsRankInfo = personalStepsRankInfo;
    }

    public List<Sports.StepsRankInfo> getStepsRankInfoList() {
        return stepsRankInfoList;
    }

    public void setStepsRankInfoList(List<Sports.StepsRankInfo> stepsRankInfoList) {
        this.stepsRankInfoList = stepsRankInfoList;
    }

    public void setRankEventType(RankEventType rankEventType) {
        this.rankEventType = rankEventType;
    }

    public RankEventType getRankEventType() {
        return rankEventType;
    }

    /**
     * Tells the two rank variants apart; rankEventType stays null until setRankEventType is
     * called, so readers must handle that case.
     */
    public enum RankEventType {
        CURRENT_RANK,
        SPECIFIED_RANK
    }
}
