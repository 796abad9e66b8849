/*
 * Plain data holder that ties one workflow id to a calendar date, given as separate year, month
 * and day numbers, plus a hide flag. It has no logic beyond its getters and setters.
 */
package com.evrerel.ercs.tech.db.bean;

/**
 * 某一天的工作流; hide 为 1 时不显示
 */
public class WorkFlowDay {

    /**
     * Boxed so it can stay null until a value is assigned, while the primitive fields below
     * default to 0.
     */
    private Long id;
    private long workflowId;
    private int year;
    private int month;
    private int day;
    private int hide;

    public WorkFlowDay() {
    }

    /**
     * Leaves id null and hide at 0.
     */
    public WorkFlowDay(long workflowId, int year, int month, int day) {
        this.workflowId = workflowId;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getWorkflowId() {
        return workflowId;
    }

    public void setWorkflowId(long workflowId) {
        this.workflowId = workflowId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

}
