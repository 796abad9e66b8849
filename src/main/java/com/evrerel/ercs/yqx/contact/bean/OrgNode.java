/*
 * Copies an Organization record into a node that keeps the ids and priority as strings, keeps the
 * priority as a number as well, and can link to a parent and to children. parse builds a node
 * through parseNode and leaves parentNode and subNodes null, so they must be set separately to
 * form a tree.
 */
package com.evrerel.ercs.yqx.contact.bean;

import com.evrerel.ercs.tech.db.bean.Organization;

import java.util.List;

public class OrgNode {
    private String org_id;
    private String name;
    private String parent_id;
    private String priority;

    private Integer priority_level;

    /**
     * Package-visible so code in this package can link nodes directly; null for a root or an
     * unlinked node.
     */
    OrgNode parentNode;

    List<OrgNode> subNodes;

    public OrgNode getParentNode() {
        return parentNode;
    }

    public void setParentNode(OrgNode parentNode) {
        this.parentNode = parentNode;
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

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public Integer getPriority_level() {
        return priority_level;
    }

    public void setPriority_level(Integer priority_level) {
        this.priority_level = priority_level;
    }

    public List<OrgNode> getSubNodes() {
        return subNodes;
    }

    public void setSubNodes(List<OrgNode> subNodes) {
        this.subNodes = subNodes;
    }

    /**
     * String concatenation turns each value into text, so an id of 12 is stored as "12" and a null
     * reference becomes "null". A priority of 3 is kept both as "3" and as the number 3.
     */
    public void parseNode(Organization org) {
        setName(org.getName());
        setOrg_id("" + org.getOrg_id());
        setParent_id("" + org.getParent_id());
        setPriority("" + org.getPriority());
        setPriority_level(org.getPriority());
    }

    public static OrgNode parse(Organization org) {
        OrgNode node = new OrgNode();
        node.parseNode(org);
        return node;
    }
}
