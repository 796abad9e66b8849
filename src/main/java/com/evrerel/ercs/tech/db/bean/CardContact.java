/*
 * Serializable mutable record for one business card, keyed by card_id with a user_id alongside.
 * Both ids are strings, and every field is nullable with no validation.
 */
package com.evrerel.ercs.tech.db.bean;

/**
 * 名片
 */
public class CardContact implements java.io.Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping a field makes previously serialized cards fail to deserialize with
     * InvalidClassException.
     */
    private String card_id;
    private String user_id;
    /**
     * alterPhone, fixPhone, phone and fax are free text, and no format or uniqueness is enforced
     * here.
     */
    private String alterPhone;
    private String corpAddress;
    private String corpName;
    private String duty;
    private String fax;
    private String fixPhone;
    private String name;
    private String officialSite;
    private String phone;
    private String department;
    private String email;
    /**
     * img_small_link and img_big_link are plain strings, and nothing checks that they are
     * well-formed.
     */
    private String img_small_link;
    private String img_big_link;
    /**
     * pinyin is stored separately from name and is never derived from it here, so setName leaves
     * pinyin unchanged.
     */
    private String pinyin;
    /**
     * create_date and modify_date are Long values with no unit stated here. No setter touches them
     * as a side effect, so modify_date changes only when it is set explicitly.
     */
    private Long create_date;
    private Long modify_date;

    public CardContact() {
    }

    /**
     * The getter and setter names keep the underscores, so the bean properties are card_id,
     * user_id, img_small_link and so on.
     */
    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAlterPhone() {
        return alterPhone;
    }

    public void setAlterPhone(String alterPhone) {
        this.alterPhone = alterPhone;
    }

    public String getCorpAddress() {
        return corpAddress;
    }

    public void setCorpAddress(String corpAddress) {
        this.corpAddress = corpAddress;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getFixPhone() {
        return fixPhone;
    }

    public void setFixPhone(String fixPhone) {
        this.fixPhone = fixPhone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfficialSite() {
        return officialSite;
    }

    public void setOfficialSite(String officialSite) {
        this.officialSite = officialSite;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImg_small_link() {
        return img_small_link;
    }

    public void setImg_small_link(String img_small_link) {
        this.img_small_link = img_small_link;
    }

    public String getImg_big_link() {
        return img_big_link;
    }

    public void setImg_big_link(String img_big_link) {
        this.img_big_link = img_big_link;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public Long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Long create_date) {
        this.create_date = create_date;
    }

    public Long getModify_date() {
        return modify_date;
    }

    public void setModify_date(Long modify_date) {
        this.modify_date = modify_date;
    }

}
