/*
 * Plain data holder for one workflow entry: a spec id, a type code and type name, a time, a title,
 * content and a link. Two instances count as the same entry whenever their workflowId matches,
 * whatever their other fields hold. Hash-based collections such as HashSet therefore keep at most
 * one unit per non-null workflowId.
 */
package com.evrerel.ercs.tech.db.bean;

/**
 * 工作流
 */
public class WorkFlowUnit {

    private Long workflowId;
    private String specId;
    private Integer type;
    private String type_name;
    private Long time;
    private String title;
    private String content;
    private String link;

    public WorkFlowUnit() {
    }

    /**
     * Works as a key-only probe: equals and hashCode read nothing but workflowId, so this instance
     * matches any fully filled unit with the same id.
     */
    public WorkFlowUnit(Long workflowId) {
        this.workflowId = workflowId;
    }

    public WorkFlowUnit(Long workflowId, String specId, Integer type, String type_name, Long time, String title, String content, String link) {
        this.workflowId = workflowId;
        this.specId = specId;
        this.type = type;
        this.type_name = type_name;
        this.time = time;
        this.title = title;
        this.content = content;
        this.link = link;
    }

    public Long getWorkflowId() {
        return workflowId;
    }

    public void setWorkflowId(Long workflowId) {
        this.workflowId = workflowId;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /** 同一工作流(workflowId)视为相等 */
    @Override
    public boolean equals(Object o) {
        // Returns false for anything that is not a WorkFlowUnit and whenever this unit's
        // workflowId is null. For example, two units with id 7 but different titles compare equal.
        return o instanceof WorkFlowUnit && workflowId != null && workflowId.equals(((WorkFlowUnit) o).workflowId);
    }

    @Override
    public int hashCode() {
        // Hashes only workflowId, so it agrees with equals; a null id hashes to 0.
        return workflowId == null ? 0 : workflowId.hashCode();
    }

}
