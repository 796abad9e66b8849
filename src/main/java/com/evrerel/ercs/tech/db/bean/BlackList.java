/*
 * Mutable record pairing an id and a raw_id with a phone string; every field is nullable, and
 * nothing is validated or normalized.
 */
package com.evrerel.ercs.tech.db.bean;

/**
 * 黑名单
 */
public class BlackList {

    private Long id;
    private Long raw_id;
    private String phone;

    public BlackList() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The accessors keep the underscore, so the bean property is raw_id.
     */
    public Long getRaw_id() {
        return raw_id;
    }

    public void setRaw_id(Long raw_id) {
        this.raw_id = raw_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
