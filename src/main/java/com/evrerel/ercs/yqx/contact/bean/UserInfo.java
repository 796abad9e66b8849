/*
 * Serializable holder for one user's contact record: identity, name, phones, mail, avatar
 * timestamp, IM state and organization placement with duty, position and priority. It can be
 * filled at once by the positional constructor or field by field through the setters, and the
 * getters return the stored values unchanged. Every field has a reference type, so any of them may
 * be null.
 */
package com.evrerel.ercs.yqx.contact.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {

    public UserInfo() {
    }

    /**
     * The arguments are positional and most are String, so swapping two of them still compiles but
     * stores values in the wrong fields; their order matches the field list below.
     */
    public UserInfo(String uid, String name, String phone, String tele, String shortphone, Long avatarTime, String mail, String imacct, String pinyin, String pinyin_head, Boolean isMulti, String user_state, Long id, Short corp_id, String org_id, String org_name, String duty, String position, Long priority) {
        this.uid = uid;
        this.name = name;
        this.phone = phone;
        this.tele = tele;
        this.shortphone = shortphone;
        this.avatarTime = avatarTime;
        this.mail = mail;
        this.imacct = imacct;
        this.pinyin = pinyin;
        this.pinyin_head = pinyin_head;
        this.isMulti = isMulti;
        this.user_state = user_state;
        this.id = id;
        this.corp_id = corp_id;
        this.org_id = org_id;
        this.org_name = org_name;
        this.duty = duty;
        this.position = position;
        this.priority = priority;
    }

    //用户id
    private String uid;

    //用户真实姓名
    private String name;

    //用户手机号
    private String phone;

    //用户办公电话
    private String tele;

    private String shortphone;

    //用户头像更新时间戳
    private Long avatarTime;

    //用户邮箱
    private String mail;

    private String imacct;
    private String pinyin;
    private String pinyin_head;
    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing a null into a boolean
     * throws NullPointerException.
     */
    private Boolean isMulti;

    //用户IM状态
    private String user_state;
    /**
     * A numeric Long id, kept apart from the String uid.
     */
    private Long id;
    /**
     * Stored as Short here, while UserDeptInfo keeps its company id as a long.
     */
    private Short corp_id;
    private String org_id;
    private String org_name;
    private String duty;
    private String position;
    /**
     * Long here, against int in UserDeptInfo and Integer in OrgNode, so moving values between them
     * needs explicit conversion.
     */
    private Long priority;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTele() {
        return tele;
    }

    public void setTele(String tele) {
        this.tele = tele;
    }

    public String getShortphone() {
        return shortphone;
    }

    public void setShortphone(String shortphone) {
        this.shortphone = shortphone;
    }

    /**
     * Returns null when no timestamp has been set.
     */
    public Long getAvatarTime() {
        return avatarTime;
    }

    public void setAvatarTime(Long avatarTime) {
        this.avatarTime = avatarTime;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getImacct() {
        return imacct;
    }

    public void setImacct(String imacct) {
        this.imacct = imacct;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin_head() {
        return pinyin_head;
    }

    public void setPinyin_head(String pinyin_head) {
        this.pinyin_head = pinyin_head;
    }

    public Boolean getIsMulti() {
        return isMulti;
    }

    public void setIsMulti(Boolean isMulti) {
        this.isMulti = isMulti;
    }

    public String getUser_state() {
        return user_state;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Short getCorp_id() {
        return corp_id;
    }

    public void setCorp_id(Short corp_id) {
        this.corp_id = corp_id;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Long getPriority() {
        return priority;
    }

    public void setPriority(Long priority) {
        this.priority = priority;
    }
}
