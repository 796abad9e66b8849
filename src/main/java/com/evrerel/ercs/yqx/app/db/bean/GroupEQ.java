/*
 * Holds one group's stored columns, such as group_id, subject, members and chairman, plus a layout
 * holder used by tree-list display. Every member is a plain getter or setter with no checks. The
 * members field is a single String, so any list it encodes is split and joined elsewhere.
 */
package com.evrerel.ercs.yqx.app.db.bean;

import com.evrerel.ercs.yqx.contact.bean.TreeLayoutHolder;

/**
 * 群组
 */
public class GroupEQ implements java.io.Serializable {

    private Long id;
    private String group_id;
    private String subject;
    private String members;
    private String chairman;
    private String portrait;
    /**
     * Boxed Integer: null means never set and stays distinct from 0.
     */
    private Integer save;

    /** 不入库: 树形列表的展开状态 */
    private transient TreeLayoutHolder layoutHolder;

    public GroupEQ() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getChairman() {
        return chairman;
    }

    public void setChairman(String chairman) {
        this.chairman = chairman;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public Integer getSave() {
        return save;
    }

    public void setSave(Integer save) {
        this.save = save;
    }

    public TreeLayoutHolder getLayoutHolder() {
        return layoutHolder;
    }

    public void setLayoutHolder(TreeLayoutHolder layoutHolder) {
        this.layoutHolder = layoutHolder;
    }

}
