/*
 * Holds the outcome of a sports service request as an IEventType: an int code, the user's
 * configuration, an overall rank, the id of the top user, an average step count and a mileage
 * total. The counters default to 0 and the configuration to null, so an unset field reads the same
 * as a real zero.
 */
package com.evrerel.ercs.biz.movement.event;

import com.cmcc.selrilin.proto.outer.Sports;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class MovementServiceEvent implements IEventType {
    /**
     * 错误代码
     */
    private int code = -1;
    /**
     * 用户配置信息
     */
    private Sports.UserConfigInfo user_config_info;
    /**
     * 总人数排名
     */
    private int rank = 0;
    /**
     * 第一名用户id
     */
    private long top_user_id = 0;
    /**
     * 总平均步数
     */
    private int average_steps = 0;
    /**
     * 总mils数
     */
    private float toal_mils = 0;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Leaves code at its default of -1, so any other value means setCode or the int constructor
     * supplied one.
     */
    public MovementServiceEvent() {
    }

    /**
     * Sets only the code; all other fields keep their defaults.
     */
    public MovementServiceEvent(int code) {
        this.code = code;
    }

    public Sports.UserConfigInfo getUser_config_info() {
        return user_config_info;
    }

    public void setUser_config_info(Sports.UserConfigInfo user_config_info) {
        this.user_config_info = user_config_info;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getTop_user_id() {
        return top_user_id;
    }

    public void setTop_user_id(long top_user_id) {
        this.top_user_id = top_user_id;
    }

    public int getAverage_steps() {
        return average_steps;
    }

    public void setAverage_steps(int average_steps) {
        this.average_steps = average_steps;
    }

    public float getToal_mils() {
        return toal_mils;
    }

    public void setToal_mils(float toal_mils) {
        this.toal_mils = toal_mils;
    }
}
