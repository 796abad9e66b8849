/*
 * Holds one row linking a contact, by uid, to one org_id with that contact's duty, position and
 * ordering data, so one person can appear once per department. The class is only fields with
 * matching getters and setters: it reads nothing, checks nothing and derives nothing. Every value
 * is whatever the last caller set, and the boxed ones stay null until then. The last three fields
 * are extra state carried on the same object for display code.
 */
package com.evrerel.ercs.yqx.app.db.bean;

/**
 * 联系人在某个部门中的职务(一人多部门)
 */
public class ContactOrg implements java.io.Serializable {

    private Long id;
    private String uid;
    private String org_id;
    private String duty;
    private String pinyin;
    private String position;
    /**
     * Boxed, so null means unset and stays distinct from 0; position is kept separately as a
     * String, and nothing here keeps the two in step.
     */
    private Integer position_int;
    private Long priority;
    private String user_state;
    private String authority;

    /** 不入库: 所属联系人、来源说明、树形层级 */
    private Contact contact;
    private String from;
    private int treeLevel;

    public ContactOrg() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Integer getPosition_int() {
        return position_int;
    }

    public void setPosition_int(Integer position_int) {
        this.position_int = position_int;
    }

    public Long getPriority() {
        return priority;
    }

    public void setPriority(Long priority) {
        this.priority = priority;
    }

    public String getUser_state() {
        return user_state;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getTreeLevel() {
        return treeLevel;
    }

    public void setTreeLevel(int treeLevel) {
        this.treeLevel = treeLevel;
    }

}
