/*
 * Plain data holder for one exc-task record: a task id plus its first send time, send count, two
 * integer type codes, a target, a sender nick and a message id. It has only constructors, getters
 * and setters, and nothing is validated or defaulted. Every field is a boxed type, so any of them
 * may be null: the no-argument constructor leaves all eight null, and the one-argument constructor
 * leaves all but TaskId null.
 */
package com.selrilin.sdk.database.entity;

public class ExcTaskDBEntity {

    private String TaskId;
    private Long FirstSendTime;
    private Integer SendCount;
    private Integer ExcType;
    private Integer ChatType;
    private String to;
    private String fromNick;
    private Long msgID;


    public ExcTaskDBEntity() {
    }

    /**
     * Sets only TaskId, so callers reading the seven other getters must allow for null before
     * unboxing.
     */
    public ExcTaskDBEntity(String taskid) {
        this.TaskId = taskid;
    }

    public ExcTaskDBEntity(String taskid, Long firstsendtime, Integer sendcount,
                           Integer exctype, Integer chattype, String to,
                           String fromNick, Long msgID) {
        this.TaskId = taskid;
        this.FirstSendTime = firstsendtime;
        this.SendCount = sendcount;
        this.ExcType = exctype;
        this.ChatType = chattype;
        this.to = to;
        this.fromNick = fromNick;
        this.msgID = msgID;
    }

    public String getTaskId() {
        return this.TaskId;
    }

    public void setTaskId(String taskid) {
        this.TaskId = taskid;
    }

    public Long getFirstSendTime() {
        return this.FirstSendTime;
    }

    public void setFirstSendTime(Long firstsendtime) {
        this.FirstSendTime = firstsendtime;
    }

    public Integer getSendCount() {
        return this.SendCount;
    }

    public void setSendCount(Integer sendcount) {
        this.SendCount = sendcount;
    }

    public Integer getExcType() {
        return this.ExcType;
    }

    public void setExcType(Integer exctype) {
        this.ExcType = exctype;
    }

    public Integer getChatType() {
        return this.ChatType;
    }

    public void setChatType(Integer chatType) {
        this.ChatType = chatType;
    }

    public String getTo() {
        return this.to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFromNick() {
        return this.fromNick;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public Long getMsgID() {
        return this.msgID;
    }

    public void setMsgID(Long msgID) {
        this.msgID = msgID;
    }
}
