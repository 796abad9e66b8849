/*
 * Plain mutable pair of name and phone, both null until set. phone may hold a group id instead of
 * a number.
 */
package com.evrerel.ercs.biz.sms.entity;

/**
 * One receiver of a group SMS conversation: a phone number (or a group id) and the name shown for
 * it. A conversation keeps its receivers as a JSON array of these in its members field.
 */
public class SmsMember {
    private String name;
    private String phone;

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
}
