/*
 * Holds one conversation row: its id, recipient address, type, top value, the msg_ fields, the
 * last message address, total and unread counts, and two dates. It is filled either by the
 * 13-argument constructor in field order or through setters. The setter and getter names keep the
 * underscores of the fields, so bean-based tools see properties such as recipient_address and
 * unread_count.
 */
package com.evrerel.ercs.tech.db.bean;

import java.util.Date;

public class Conversation {
    private Long id;
    private String recipient_address;
    /**
     * The only primitive field: it reads 0 after the no-argument constructor, while every other
     * field reads null until it is set.
     */
    private int type;
    private Integer top;
    private String msg_content_type;
    private String msg_content;
    private String msg_status;

    private String msg_send_recv;
    private String last_msg_address;
    private Integer total_count;
    private Integer unread_count;

    /**
     * Date objects are stored and returned by reference through the constructor, the setters and
     * the getters, so a caller that changes a Date it passed in or got back also changes this
     * conversation's value.
     */
    private Date date;
    private Date edit_date;

    /**
     * Stores each argument as given, including nulls, with no validation; type is a primitive int,
     * so it is the one argument that cannot be null.
     */
    public Conversation(Long id, String recipient_address, int type, Integer top, String msg_content_type, String msg_content, String msg_status, String msg_send_recv, String last_msg_address, Integer total_count, Integer unread_count, Date date, Date edit_date) {
        this.id = id;
        this.recipient_address = recipient_address;
        this.type = type;
        this.top = top;

        this.msg_content_type = msg_content_type;
        this.msg_content = msg_content;
        this.msg_status = msg_status;
        this.msg_send_recv = msg_send_recv;
        this.last_msg_address = last_msg_address;
        this.total_count = total_count;
        this.unread_count = unread_count;
        this.date = date;
        this.edit_date = edit_date;
    }

    public Conversation() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecipient_address() {
        return recipient_address;
    }

    public void setRecipient_address(String recipient_address) {
        this.recipient_address = recipient_address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getTop() {
        return top;
    }

    public void setTop(Integer top) {
        this.top = top;
    }

    public String getMsg_content_type() {
        return msg_content_type;
    }

    public void setMsg_content_type(String msg_content_type) {
        this.msg_content_type = msg_content_type;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getMsg_status() {
        return msg_status;
    }

    public void setMsg_status(String msg_status) {
        this.msg_status = msg_status;
    }

    public String getMsg_send_recv() {
        return msg_send_recv;
    }

    public void setMsg_send_recv(String msg_send_recv) {
        this.msg_send_recv = msg_send_recv;
    }

    public String getLast_msg_address() {
        return last_msg_address;
    }

    public void setLast_msg_address(String last_msg_address) {
        this.last_msg_address = last_msg_address;
    }

    public Integer getTotal_count() {
        return total_count;
    }

    public void setTotal_count(Integer total_count) {
        this.total_count = total_count;
    }

    public Integer getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(Integer unread_count) {
        this.unread_count = unread_count;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getEdit_date() {
        return edit_date;
    }

    public void setEdit_date(Date edit_date) {
        this.edit_date = edit_date;
    }
}
