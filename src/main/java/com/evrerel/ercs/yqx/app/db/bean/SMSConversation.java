/*
 * Holds one group-SMS conversation: identifiers, a members String, a display name, creation and
 * last-activity dates and the id of the last message. The class only stores what callers set.
 * Nothing here updates last_time and last_msg_id together, so whoever records a new message must
 * set both.
 */
package com.evrerel.ercs.yqx.app.db.bean;

import java.util.Date;

/**
 * 群发短信会话
 */
public class SMSConversation implements java.io.Serializable {

    private Long id;
    private Integer conv_id;
    private String members;
    private String group_id;
    private String member_id;
    private String conversationName;
    /**
     * Setters store the caller's Date object itself, not a copy, and getters hand that object
     * back. Changing that Date later therefore changes this conversation's value too.
     */
    private Date create_time;
    private Date last_time;
    private Long last_msg_id;

    public SMSConversation() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getConv_id() {
        return conv_id;
    }

    public void setConv_id(Integer conv_id) {
        this.conv_id = conv_id;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public Date getLast_time() {
        return last_time;
    }

    public void setLast_time(Date last_time) {
        this.last_time = last_time;
    }

    public Long getLast_msg_id() {
        return last_msg_id;
    }

    public void setLast_msg_id(Long last_msg_id) {
        this.last_msg_id = last_msg_id;
    }

}
