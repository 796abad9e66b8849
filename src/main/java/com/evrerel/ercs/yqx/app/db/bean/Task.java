/*
 * Holds one task's stored fields, such as ids, content, full and brief descriptions, creator,
 * members and several Long times. It also carries a cached list of Dynamic entries that is not
 * stored with the rest. All accessors are plain: none derives descriptionBrief from description or
 * checks timeOfDead against timeOfCreate, so callers keep those consistent. The cached list and
 * its timestamp are transient, so Java serialization drops them while keeping the stored fields.
 */
package com.evrerel.ercs.yqx.app.db.bean;

import java.util.List;

/**
 * 任务
 */
public class Task implements java.io.Serializable {

    private Long taskId;
    private Long corpId;
    private String content;
    private String description;
    /**
     * Set independently of description; nothing here shortens or refreshes it when description
     * changes.
     */
    private String descriptionBrief;
    private String creator;
    private String members;
    private Integer category;
    private Integer attachNum;
    private String quote;
    private Integer statusCnt;
    private Long statusReadTime;
    private Long timeOfCreate;
    /**
     * Boxed Long times: null means unset, and unboxing a null one into a long throws
     * NullPointerException.
     */
    private Long timeOfDead;
    private Long timeOfUpdate;

    /** 不入库: 任务的动态, 及其在本地取得的时间(0 为从未取得) */
    private transient List<Dynamic> dynamicList;
    /**
     * A primitive long starting at 0; the class offers a getter but no setter, so only code inside
     * Task can change it.
     */
    private transient long dynamicListLocalTimeStamp;

    public Task() {
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getCorpId() {
        return corpId;
    }

    public void setCorpId(Long corpId) {
        this.corpId = corpId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionBrief() {
        return descriptionBrief;
    }

    public void setDescriptionBrief(String descriptionBrief) {
        this.descriptionBrief = descriptionBrief;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Integer getAttachNum() {
        return attachNum;
    }

    public void setAttachNum(Integer attachNum) {
        this.attachNum = attachNum;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public Integer getStatusCnt() {
        return statusCnt;
    }

    public void setStatusCnt(Integer statusCnt) {
        this.statusCnt = statusCnt;
    }

    public Long getStatusReadTime() {
        return statusReadTime;
    }

    public void setStatusReadTime(Long statusReadTime) {
        this.statusReadTime = statusReadTime;
    }

    public Long getTimeOfCreate() {
        return timeOfCreate;
    }

    public void setTimeOfCreate(Long timeOfCreate) {
        this.timeOfCreate = timeOfCreate;
    }

    public Long getTimeOfDead() {
        return timeOfDead;
    }

    public void setTimeOfDead(Long timeOfDead) {
        this.timeOfDead = timeOfDead;
    }

    public Long getTimeOfUpdate() {
        return timeOfUpdate;
    }

    public void setTimeOfUpdate(Long timeOfUpdate) {
        this.timeOfUpdate = timeOfUpdate;
    }

    public List<Dynamic> getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(List<Dynamic> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public long getDynamicListLocalTimeStamp() {
        return dynamicListLocalTimeStamp;
    }

}
