/*
 * Plain holder for one frequently used contact: uid, display name and two Long times, each with a
 * getter and setter and no logic. Unlike most sibling beans it is not Serializable, so it cannot
 * go through Java serialization.
 */
package com.evrerel.ercs.yqx.app.db.bean;

/**
 * 常用联系人
 */
public class FrequentContact {

    private String uid;
    private String user_name;
    private Long avatar_time;
    private Long operatetime;

    public FrequentContact() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public Long getAvatar_time() {
        return avatar_time;
    }

    public void setAvatar_time(Long avatar_time) {
        this.avatar_time = avatar_time;
    }

    public Long getOperatetime() {
        return operatetime;
    }

    public void setOperatetime(Long operatetime) {
        this.operatetime = operatetime;
    }

}
