/*
 * Mutable record of a uid with a name and a remark. The three-argument constructor stores its
 * values as given, and the no-argument one leaves all three null.
 */
package com.evrerel.ercs.tech.db.bean;

/**
 * 常用联系人
 */
public class FrequentContact {

    /**
     * This class does not implement Serializable.
     */
    private Long uid;
    private String name;
    private String remark;

    public FrequentContact() {
    }

    public FrequentContact(Long uid, String name, String remark) {
        this.uid = uid;
        this.name = name;
        this.remark = remark;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
