/*
 * Holds one dynamic entry tied to a task: its ids, read and voice-read markers, type, content with
 * its content type, creator, create and update times, action and packet id. The 12-argument
 * constructor fills every private field, while progress is a public field outside it.
 */
package com.evrerel.ercs.tech.db.bean;

public class Dynamic {
    /**
     * Public and mutable, set by neither constructor and without accessors; each new instance
     * starts at 0, and callers change it by direct assignment.
     */
    public int progress = 0;
    private Long dynamicId;
    /**
     * Primitive long, so it reads 0 rather than null after the no-argument constructor; every
     * other private field is boxed and reads null until set.
     */
    private long taskId;
    private Integer read;
    private Integer voiceRead;
    private Integer type;
    private String content;
    private Integer contentType;
    private String creator;
    private Long timeOfCreate;
    private Long timeOfUpdate;
    private Integer action;
    private Long packetId;

    public Dynamic() {

    }

    /**
     * Stores the arguments as given, with no validation; taskId cannot be null, while any boxed
     * argument may be.
     */
    public Dynamic(Long dynamicId, long taskId, Integer read, Integer voiceRead, Integer type, String content, Integer contentType, String creator, Long timeOfCreate, Long timeOfUpdate, Integer action, Long packetId) {
        this.dynamicId = dynamicId;
        this.taskId = taskId;
        this.read = read;
        this.voiceRead = voiceRead;
        this.type = type;
        this.content = content;
        this.contentType = contentType;
        this.creator = creator;
        this.timeOfCreate = timeOfCreate;
        this.timeOfUpdate = timeOfUpdate;
        this.action = action;
        this.packetId = packetId;
    }

    public Long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(Long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public Integer getRead() {
        return read;
    }

    public void setRead(Integer read) {
        this.read = read;
    }

    public Integer getVoiceRead() {
        return voiceRead;
    }

    public void setVoiceRead(Integer voiceRead) {
        this.voiceRead = voiceRead;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Long getTimeOfCreate() {
        return timeOfCreate;
    }

    public void setTimeOfCreate(Long timeOfCreate) {
        this.timeOfCreate = timeOfCreate;
    }

    public Long getTimeOfUpdate() {
        return timeOfUpdate;
    }

    public void setTimeOfUpdate(Long timeOfUpdate) {
        this.timeOfUpdate = timeOfUpdate;
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public Long getPacketId() {
        return packetId;
    }

    public void setPacketId(Long packetId) {
        this.packetId = packetId;
    }

}
