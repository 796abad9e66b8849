/*
 * Plain mutable holder filled through its setters. exchangeTime is a long count of milliseconds,
 * and creditCost is a whole number of points.
 */
package com.evrerel.ercs.biz.sign.bean;

/**
 * One exchange of points: when (ms), how many points it cost and the phone that was topped up.
 */
public class ExchangeBean {
    private long exchangeTime;
    private int creditCost;
    private String phone;

    public long getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(long exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public int getCreditCost() {
        return creditCost;
    }

    public void setCreditCost(int creditCost) {
        this.creditCost = creditCost;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
