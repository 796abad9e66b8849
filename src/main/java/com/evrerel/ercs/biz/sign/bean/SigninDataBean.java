/*
 * Plain holder for a user's sign-in and credit figures, with package-private fields read and
 * written through matching getters and setters. Nothing is validated or derived here: each setter
 * stores its argument as given, and unset fields keep the Java defaults of 0 and null. isToday is
 * an int flag rather than a boolean, using 1 for yes and 0 for no.
 */
package com.evrerel.ercs.biz.sign.bean;

public class SigninDataBean {
    /**连续签到天数*/
    int continuedSigninTimes;
    /**当前积分可兑换现金*/
    int creditForFee;
    /**获得财富*/
    int feeGot;
    /**是否是今天签到 1是 0否*/
    int isToday;
    /**最后一次签到获得积分*/
    int lastSigninCredit;
    /**上次签到日期*/
    long lastSigninDate;
    /**可用积分*/
    int leftCredit;
    /**积分累计*/
    int totalCredit;

    /**
     * The only reference field, so it stays null until setUser_id is called.
     */
    String user_id;

    public int getContinuedSigninTimes() {
        return continuedSigninTimes;
    }

    public void setContinuedSigninTimes(int continuedSigninTimes) {
        this.continuedSigninTimes = continuedSigninTimes;
    }

    public int getCreditForFee() {
        return creditForFee;
    }

    public void setCreditForFee(int creditForFee) {
        this.creditForFee = creditForFee;
    }

    public int getFeeGot() {
        return feeGot;
    }

    public void setFeeGot(int feeGot) {
        this.feeGot = feeGot;
    }

    public int getIsToday() {
        return isToday;
    }

    public void setIsToday(int isToday) {
        this.isToday = isToday;
    }

    public int getLastSigninCredit() {
        return lastSigninCredit;
    }

    public void setLastSigninCredit(int lastSigninCredit) {
        this.lastSigninCredit = lastSigninCredit;
    }

    /**
     * Returns the stored long unchanged; no unit or conversion is applied here.
     */
    public long getLastSigninDate() {
        return lastSigninDate;
    }

    public void setLastSigninDate(long lastSigninDate) {
        this.lastSigninDate = lastSigninDate;
    }

    public int getLeftCredit() {
        return leftCredit;
    }

    public void setLeftCredit(int leftCredit) {
        this.leftCredit = leftCredit;
    }

    public int getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(int totalCredit) {
        this.totalCredit = totalCredit;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
