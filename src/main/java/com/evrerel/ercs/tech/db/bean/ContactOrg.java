/*
 * Serializable record linking a contact uid to a deptId, with a duty and Integer position,
 * permission and ordering values, plus contact, from and treeLevel. Nothing here checks that the
 * ids exist or that one uid appears only once per department.
 */
package com.evrerel.ercs.tech.db.bean;

/**
 * 联系人在某个部门中的职务(一人多部门)
 */
public class ContactOrg implements java.io.Serializable {

    private Long id;
    private Long uid;
    private Long deptId;
    private String duty;
    private Integer position;
    private Integer vPermission;
    private Integer orderRule;

    /** 不入库: 所属联系人、来源说明、树形层级 */
    private Contact contact;
    /**
     * contact, from and treeLevel are not transient. Serializing a ContactOrg with a non-null
     * contact therefore also writes that Contact, and it fails with NotSerializableException
     * unless Contact is serializable.
     */
    private String from;
    /**
     * treeLevel is a primitive int, so it defaults to 0 rather than null, unlike the other numeric
     * fields.
     */
    private int treeLevel;

    public ContactOrg() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * Under java.beans naming, the accessor pair getVPermission and setVPermission yields the
     * property name VPermission, not vPermission, because its first two letters are upper case.
     */
    public Integer getVPermission() {
        return vPermission;
    }

    public void setVPermission(Integer vPermission) {
        this.vPermission = vPermission;
    }

    public Integer getOrderRule() {
        return orderRule;
    }

    public void setOrderRule(Integer orderRule) {
        this.orderRule = orderRule;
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
