/*
 * Holds one dynamic-feed item as a greenDAO entity, with its id, task id, read flags, type,
 * content and content type, creator, create and update times, a pending action and a packet id.
 * The int constants give values for read, voiceRead, action and contentType. After __setDaoSession
 * caches the DynamicDao, delete, update and refresh forward to it, and they throw DaoException
 * before that. progress is a public counter outside the constructors and accessors.
 */
package com.evrerel.ercs.yqx.app.db.bean;

import com.evrerel.ercs.yqx.app.db.dao.DaoSession;
import com.evrerel.ercs.yqx.app.db.dao.DynamicDao;

import org.greenrobot.greendao.DaoException;

public class Dynamic {

    /** read: 已读 / 未读 */
    public static final int READ_TRUE = 1;
    public static final int READ_FALSE = 0;
    /** action: 已发送完毕, 无待办 */
    public static final int ACTION_NONE = -1;
    /** contentType: 文件 */
    public static final int FILE = 3;


    /**
     * Public, mutable and passed to no constructor, so it is 0 on every new instance and changes
     * only through direct field writes.
     */
    public int progress = 0;
    /**
     * 动态id
     */
    private Long dynamicId;
    /**
     * 任务id
     */
    private long taskId;
    /**
     * 消息是否已读
     */
    private Integer read;
    /**
     * 语音是否已读
     */
    private Integer voiceRead;
    /**
     * 动态类型
     */
    private Integer type;
    /**
     * 动态内容
     */
    private String content;
    /**
     * 动态内容类型
     */
    private Integer contentType;
    /**
     * 动态创建者
     */
    private String creator;
    /**
     * 创建时间
     */
    private Long timeOfCreate;
    /**
     * 最后更新时间
     */
    private Long timeOfUpdate;
    /**
     * Boxed; ACTION_NONE (-1) is one of its values.
     */
    private Integer action;
    private Long packetId;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient DynamicDao myDao;

    public Dynamic() {
    }

    public Dynamic(Long dynamicId) {
        this.dynamicId = dynamicId;
    }

    /**
     * Takes twelve arguments in field order; progress is not among them and stays 0.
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

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears myDao, and delete, update and refresh then throw DaoException.
        myDao = daoSession != null ? daoSession.getDynamicDao() : null;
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

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    public void delete() {
        // Guards against use before a session is attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }


}
