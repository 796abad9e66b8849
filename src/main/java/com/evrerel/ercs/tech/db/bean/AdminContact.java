/*
 * Plain mutable holder for one administrator record, with a no-argument constructor and a getter
 * and setter for each field; nothing is computed or checked.
 */
package com.evrerel.ercs.tech.db.bean;

/**
 * 企业管理员
 */
public class AdminContact {

    /**
     * Every field is a wrapper type or a String, so a new instance has all fields null and every
     * setter accepts null.
     */
    private Long id;
    private Long userId;
    private String name;
    private String pinyin;
    private String phone;
    /**
     * gender, adminScope and adminType are raw Integer codes, and this class defines no constants
     * or range checks for them.
     */
    private Integer gender;
    private String address;
    private Integer adminScope;
    private Integer adminType;
    private String originalLink;
    /**
     * The bean property is thunmnailLink exactly as spelled, through getThunmnailLink and
     * setThunmnailLink, so renaming any one of the three breaks name-based mapping.
     */
    private String thunmnailLink;

    /**
     * The class does not implement Serializable, so Java serialization of an instance throws
     * NotSerializableException.
     */
    public AdminContact() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getAdminScope() {
        return adminScope;
    }

    public void setAdminScope(Integer adminScope) {
        this.adminScope = adminScope;
    }

    public Integer getAdminType() {
        return adminType;
    }

    public void setAdminType(Integer adminType) {
        this.adminType = adminType;
    }

    public String getOriginalLink() {
        return originalLink;
    }

    public void setOriginalLink(String originalLink) {
        this.originalLink = originalLink;
    }

    public String getThunmnailLink() {
        return thunmnailLink;
    }

    public void setThunmnailLink(String thunmnailLink) {
        this.thunmnailLink = thunmnailLink;
    }

}
