/*
 * Holds one conversation's summary as a greenDAO entity: recipient address, type, last-message
 * fields, total and unread counts, and two dates. __setDaoSession attaches it to a session and
 * caches the ConversationDao. delete, update and refresh forward to that DAO and throw
 * DaoException while it is unset. No relation getter reads daoSession here, so the class only
 * stores it.
 */
package com.evrerel.ercs.yqx.app.db.bean;

import com.evrerel.ercs.yqx.app.db.dao.ConversationDao;
import com.evrerel.ercs.yqx.app.db.dao.DaoSession;

import org.greenrobot.greendao.DaoException;

import java.util.Date;

public class Conversation {

    /**
     * Boxed, so it may be null, unlike the primitive type field.
     */
    private Long id;
    private String recipient_address;
    /**
     * Primitive, so the no-argument and id-only constructors leave it at 0 rather than null.
     */
    private int type;
    private Integer top;
    private String msg_content_type;
    /** video = video 图片,语音,动态的缩略图文件名 */
    private String msg_content;
    private String msg_status;
    private String msg_send_recv;
    private String last_msg_address;
    /**
     * Both counts are boxed and may be null; unboxing a null one throws NullPointerException.
     */
    private Integer total_count;
    private Integer unread_count;
    /**
     * The constructor and setters store the caller's Date reference without copying it, so
     * mutating that Date later changes this entity's value too.
     */
    private java.util.Date date;
    private java.util.Date edit_date;

    public Conversation() {
    }

    public Conversation(Long id) {
        this.id = id;
    }

    /**
     * Thirteen positional arguments in field order; several adjacent ones are Strings or Integers,
     * so swapping two of them still compiles.
     */
    public Conversation(Long id, String recipient_address, int type, Integer top, String msg_content_type, String msg_content, String msg_status, String msg_send_recv, String last_msg_address, Integer total_count, Integer unread_count, Date date, Date edit_date) {
        this.id = id;
        this.recipient_address = recipient_address;
        this.type = type;
        this.top = top;
        this.msg_content_type = msg_content_type;
        this.msg_content = msg_content;
        this.msg_status = msg_status;
        this.msg_send_recv = msg_send_recv;
        this.last_msg_address = last_msg_address;
        this.total_count = total_count;
        this.unread_count = unread_count;
        this.date = date;
        this.edit_date = edit_date;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears myDao, and the persistence methods below then throw.
        myDao = daoSession != null ? daoSession.getConversationDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecipient_address() {
        return recipient_address;
    }

    public void setRecipient_address(String recipient_address) {
        this.recipient_address = recipient_address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getTop() {
        return top;
    }

    public void setTop(Integer top) {
        this.top = top;
    }

    public String getMsg_content_type() {
        return msg_content_type;
    }

    public void setMsg_content_type(String msg_content_type) {
        this.msg_content_type = msg_content_type;
    }

    /**
     * video = video 图片,语音,动态的缩略图文件名
     */
    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getMsg_status() {
        return msg_status;
    }

    public void setMsg_status(String msg_status) {
        this.msg_status = msg_status;
    }

    public String getMsg_send_recv() {
        return msg_send_recv;
    }

    public void setMsg_send_recv(String msg_send_recv) {
        this.msg_send_recv = msg_send_recv;
    }

    public String getLast_msg_address() {
        return last_msg_address;
    }

    public void setLast_msg_address(String last_msg_address) {
        this.last_msg_address = last_msg_address;
    }

    public Integer getTotal_count() {
        return total_count;
    }

    public void setTotal_count(Integer total_count) {
        this.total_count = total_count;
    }

    public Integer getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(Integer unread_count) {
        this.unread_count = unread_count;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public java.util.Date getEdit_date() {
        return edit_date;
    }

    public void setEdit_date(java.util.Date edit_date) {
        this.edit_date = edit_date;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Guards against use before __setDaoSession or after it was called with null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient ConversationDao myDao;

}
