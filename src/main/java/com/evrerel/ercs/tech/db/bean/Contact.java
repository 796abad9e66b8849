/*
 * Holds one contact's directory record as a serializable bean: its identity, name and pinyin
 * forms, several phone numbers, mail, admin and enable flags, department data and a tree level.
 * Values come in through the 26-argument constructor or one setter at a time, and each getter
 * returns the stored reference unchanged. Only two members do more than store values: isSpecial
 * classifies a contact by its userstate code, and the static toIds turns a contact list into its
 * uids in list order. treeLevel is the one field the full constructor does not set, so it stays 0
 * until setTreeLevel is called.
 */
package com.evrerel.ercs.tech.db.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 联系人基本信息
 */
public class Contact implements Serializable {
    /**
     * Fixed version id, so serialized instances stay readable while the field layout stays
     * compatible; changing it makes contacts serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 7823891891464363219L;

    private Long uid;
    private String name;
    private String pinyin;
    private String headAlphabet;
    private Integer gender;
    private String phone;
    private String shortphone;
    private String shortNums;//保存分机号
    private String address;
    private String fixphone;
    private String mail;
    /**
     * Boxed, so it may be null; getIsCAdmin unboxes it to a primitive and throws
     * NullPointerException when no value was stored.
     */
    private Boolean isCAdmin;
    /**
     * Status code that isSpecial compares against 127 and 128.
     */
    private Integer userstate;
    private String imacct;
    private String cover;
    private String thumb;
    private Boolean isEnable;
    private String rawVcodes;
    private String sameVteamVcodes;
    private String duty;
    private Integer position;
    private Integer vPermission;
    private String deptPinyin;// 部门名称的简拼
    private String deptState;
    private Long deptId;
    private Integer orderRule;
    /**
     * Primitive int with a default of 0; neither constructor assigns it, and only setTreeLevel
     * changes it.
     */
    private int treeLevel;

    public int getTreeLevel() {
        return treeLevel;
    }

    public void setTreeLevel(int treeLevel) {
        this.treeLevel = treeLevel;
    }
    public Contact() {
    }

    /**
     * Assigns every field except treeLevel, in parameter order; arguments are stored as given,
     * with no null checks or copies, so a null Boolean or Integer passed here only fails later, in
     * the members that unbox it.
     */
    public Contact(Long uid, String name, String pinyin, String headAlphabet, Integer gender, String phone,
                   String shortphone, String shortNums, String address, String fixphone, String mail, Boolean isCAdmin,
                   Integer userstate, String imacct, String cover, String thumb, Boolean isEnable, String rawVcodes,
                   String sameVteamVcodes, String duty, Integer position, Integer vPermission, String deptPinyin, String deptState, Long deptId,
                   Integer orderRule) {
        this.uid = uid;
        this.name = name;
        this.pinyin = pinyin;
        this.headAlphabet = headAlphabet;
        this.gender = gender;
        this.phone = phone;
        this.shortphone = shortphone;
        this.shortNums = shortNums;
        this.address = address;
        this.fixphone = fixphone;
        this.mail = mail;
        this.isCAdmin = isCAdmin;
        this.userstate = userstate;
        this.imacct = imacct;
        this.cover = cover;
        this.thumb = thumb;
        this.isEnable = isEnable;
        this.rawVcodes = rawVcodes;
        this.sameVteamVcodes = sameVteamVcodes;
        this.duty = duty;
        this.position = position;
        this.vPermission = vPermission;
        this.deptPinyin = deptPinyin;
        this.deptState = deptState;
        this.deptId = deptId;
        this.orderRule = orderRule;
    }

    // 用户状态为127或128时视为特殊联系人
    public boolean isSpecial() {
        // Unboxes userstate, so calling this before userstate is set throws NullPointerException;
        // for example, userstate 127 returns true and 126 returns false.
        return userstate == 127 || userstate == 128;
    }

    /**
     * Returns null, not an empty list, when contacts is null, and an empty input gives an empty
     * list. Order is kept, so contacts with uids 5 and 9 give [5, 9]; a contact with a null uid
     * adds a null entry, and a null element in the list throws NullPointerException.
     */
    public static List<Long> toIds(List<Contact> contacts) {
        List<Long> ta = null;
        if (contacts != null) {
            ta = new ArrayList<Long>();
            for (Contact m : contacts) {
                ta.add(m.getUid());
            }
        }
        return ta;
    }


    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFixphone() {
        return this.fixphone;
    }

    public void setFixphone(String fixphone) {
        this.fixphone = fixphone;
    }

    public String getMail() {
        return this.mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getImacct() {
        return this.imacct;
    }

    public void setImacct(String imacct) {
        this.imacct = imacct;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getShortphone() {
        return this.shortphone;
    }

    public void setShortphone(String shortphone) {
        this.shortphone = shortphone;
    }

    public Long getUid() {
        return this.uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The return type is primitive, so a null isCAdmin throws NullPointerException here instead of
     * returning false.
     */
    public boolean getIsCAdmin() {
        return this.isCAdmin;
    }

    /**
     * Overloads the Boolean setter further down: a primitive argument resolves here and is
     * autoboxed, while a Boolean reference, including null, resolves to the other overload.
     */
    public void setIsCAdmin(boolean isCAdmin) {
        this.isCAdmin = isCAdmin;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public Integer getUserstate() {
        return this.userstate;
    }

    public void setUserstate(Integer userstate) {
        this.userstate = userstate;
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

    public String getDeptPinyin() {
        return deptPinyin;
    }

    public void setDeptPinyin(String deptPinyin) {
        this.deptPinyin = deptPinyin;
    }

    public String getDeptState() {
        return deptState;
    }

    public void setDeptState(String deptState) {
        this.deptState = deptState;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    /**
     * Stores null as given; after that, getIsCAdmin throws until a non-null value is set.
     */
    public void setIsCAdmin(Boolean isCAdmin) {
        this.isCAdmin = isCAdmin;
    }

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

    public String getShortNums() {
        return shortNums;
    }

    public void setShortNums(String shortNums) {
        this.shortNums = shortNums;
    }

    public String getRawVcodes() {
        return rawVcodes;
    }

    public void setRawVcodes(String rawVcodes) {
        this.rawVcodes = rawVcodes;
    }

    public Boolean getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Boolean isEnable) {
        this.isEnable = isEnable;
    }

    public String getSameVteamVcodes() {
        return sameVteamVcodes;
    }

    public void setSameVteamVcodes(String sameVteamVcodes) {
        this.sameVteamVcodes = sameVteamVcodes;
    }

    public String getHeadAlphabet() {
        return headAlphabet;
    }

    public void setHeadAlphabet(String headAlphabet) {
        this.headAlphabet = headAlphabet;
    }
}
