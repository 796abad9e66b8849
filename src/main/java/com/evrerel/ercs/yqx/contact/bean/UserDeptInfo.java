/*
 * Holds one department assignment of a user: company id, department id and name, duty, position
 * and priority.
 */
package com.evrerel.ercs.yqx.contact.bean;

public class UserDeptInfo {

    public UserDeptInfo() {
    }

    public UserDeptInfo(long corpId, int deptId, String deptName, String duty, String position, int priority) {
        this.corp_id = corpId;
        this.deptId = deptId;
        this.deptName = deptName;
        this.duty = duty;
        this.position = position;
        this.priority = priority;
    }

    /**
     * With the no-argument constructor these defaults stay, so an unfilled record reads as -1 and
     * empty text.
     */
    public long corp_id = -1;
    public int deptId = -1;
    public String deptName = "";
    public String duty = "";
    public String position = "";
    public int priority = -1;
}
