/*
 * Serializable record of one public account with its corporation id and name, location and creator
 * phone. Every field is nullable, and nothing is validated.
 */
package com.evrerel.ercs.tech.db.bean;

/**
 * 服务号
 */
public class PubAccount implements java.io.Serializable {

    /**
     * No serialVersionUID is declared, so changing the field set alters the computed one and
     * breaks reading earlier serialized instances.
     */
    private Long pubaccount_id;
    private String pubaccount_name;
    /**
     * pubaccount_type is a raw Integer code, and no constants are defined for it here.
     */
    private Integer pubaccount_type;
    private String logo;
    private String description;
    /**
     * corp_name is stored beside corp_id as a separate value, and nothing here keeps the two
     * consistent.
     */
    private Long corp_id;
    private String corp_name;
    /**
     * province and city are free-text strings with no checks.
     */
    private String province;
    private String city;
    /**
     * The accessor names keep the underscores, which gives bean properties such as pubaccount_id
     * and creater_phone.
     */
    private String creater_phone;

    public PubAccount() {
    }

    public Long getPubaccount_id() {
        return pubaccount_id;
    }

    public void setPubaccount_id(Long pubaccount_id) {
        this.pubaccount_id = pubaccount_id;
    }

    public String getPubaccount_name() {
        return pubaccount_name;
    }

    public void setPubaccount_name(String pubaccount_name) {
        this.pubaccount_name = pubaccount_name;
    }

    public Integer getPubaccount_type() {
        return pubaccount_type;
    }

    public void setPubaccount_type(Integer pubaccount_type) {
        this.pubaccount_type = pubaccount_type;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getCorp_id() {
        return corp_id;
    }

    public void setCorp_id(Long corp_id) {
        this.corp_id = corp_id;
    }

    public String getCorp_name() {
        return corp_name;
    }

    public void setCorp_name(String corp_name) {
        this.corp_name = corp_name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCreater_phone() {
        return creater_phone;
    }

    public void setCreater_phone(String creater_phone) {
        this.creater_phone = creater_phone;
    }

}
