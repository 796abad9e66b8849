/*
 * Serializable department record holding its own org_id and a parent_id. Nothing here checks that
 * the parent exists or that the links form no cycle.
 */
package com.evrerel.ercs.tech.db.bean;

import com.evrerel.ercs.yqx.contact.bean.TreeLayoutHolder;

/**
 * 组织架构(部门)
 */
public class Organization implements java.io.Serializable {

    private Long org_id;
    private String name;
    private String pinyin;
    private Long parent_id;
    private Integer priority;
    /**
     * isEnable uses the Boolean wrapper, so its accessors use the get prefix, the bean property
     * name is isEnable, and null is possible.
     */
    private Boolean isEnable;

    /** 不入库: 树形列表的展开状态与层级 */
    private transient TreeLayoutHolder layoutHolder;
    /**
     * treeLevel is not transient, so unlike layoutHolder it survives Java serialization. As a
     * primitive it defaults to 0.
     */
    private int treeLevel;

    public Organization() {
    }

    public Long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(Long org_id) {
        this.org_id = org_id;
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

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Boolean getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Boolean isEnable) {
        this.isEnable = isEnable;
    }

    /**
     * layoutHolder is transient, so this returns null after deserialization until it is set again.
     */
    public TreeLayoutHolder getLayoutHolder() {
        return layoutHolder;
    }

    public void setLayoutHolder(TreeLayoutHolder layoutHolder) {
        this.layoutHolder = layoutHolder;
    }

    public int getTreeLevel() {
        return treeLevel;
    }

    public void setTreeLevel(int treeLevel) {
        this.treeLevel = treeLevel;
    }

}
