/*
 * Holds one day's attendance counts for the team as plain int fields with getters and setters.
 * Nothing ties the category counts to total_num or to each other, so whoever reads them must work
 * out any sums the screens need.
 */
package com.evrerel.ercs.checkin.bean;

/**
 * The team's counts for one day, as statistics/group returns them.
 */
public class TeamStatisticsBean {
    /**
     * Every count defaults to 0, so a field that was never set reads as no members in that
     * category.
     */
    private int total_num;
    private int normal;
    private int outside;
    private int late;
    private int early;
    private int absent;
    private int leave;
    private int business;

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public int getOutside() {
        return outside;
    }

    public void setOutside(int outside) {
        this.outside = outside;
    }

    public int getLate() {
        return late;
    }

    public void setLate(int late) {
        this.late = late;
    }

    public int getEarly() {
        return early;
    }

    public void setEarly(int early) {
        this.early = early;
    }

    public int getAbsent() {
        return absent;
    }

    public void setAbsent(int absent) {
        this.absent = absent;
    }

    public int getLeave() {
        return leave;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    public int getBusiness() {
        return business;
    }

    public void setBusiness(int business) {
        this.business = business;
    }
}
