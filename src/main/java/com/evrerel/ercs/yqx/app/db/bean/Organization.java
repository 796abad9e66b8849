/*
 * Holds one department row: org_id, name, parent_id and priority_level, plus a layout holder for
 * tree display. Only getters and setters exist here. The parent_id is a plain String that this
 * class neither resolves nor checks for cycles.
 */
package com.evrerel.ercs.yqx.app.db.bean;

import com.evrerel.ercs.yqx.contact.bean.TreeLayoutHolder;

/**
 * 组织架构(部门)
 */
public class Organization implements java.io.Serializable {

    private String org_id;
    private String name;
    private String parent_id;
    private Integer priority_level;

    /** 不入库: 树形列表的展开状态 */
    private transient TreeLayoutHolder layoutHolder;

    public Organization() {
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public Integer getPriority_level() {
        return priority_level;
    }

    public void setPriority_level(Integer priority_level) {
        this.priority_level = priority_level;
    }

    public TreeLayoutHolder getLayoutHolder() {
        return layoutHolder;
    }

    public void setLayoutHolder(TreeLayoutHolder layoutHolder) {
        this.layoutHolder = layoutHolder;
    }

}
