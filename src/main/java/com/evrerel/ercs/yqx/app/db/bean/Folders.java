/*
 * Holds one message-folder record as a greenDAO entity: name, counts, limits, status and push
 * fields, several string "class" settings, a uuid and a type. Unlike the other beans here, its id
 * is an Integer. __setDaoSession caches the FoldersDao, and delete, update and refresh forward to
 * it, throwing DaoException while it is unset. Every field besides the session pair is a plain
 * boxed or String value with a direct getter and setter, so any of them may be null.
 */
package com.evrerel.ercs.yqx.app.db.bean;

import com.evrerel.ercs.yqx.app.db.dao.DaoSession;
import com.evrerel.ercs.yqx.app.db.dao.FoldersDao;

import org.greenrobot.greendao.DaoException;

/**
 * 消息分组
 */
public class Folders {

    /**
     * An Integer key rather than the Long used by Conversation and Dynamic.
     */
    private Integer id;
    private String name;
    /**
     * Stored as a boxed 32-bit Integer, like the counts below, so it may be null.
     */
    private Integer last_updated;
    /**
     * The counts are boxed; a missing value is null, not 0, and unboxing it throws
     * NullPointerException.
     */
    private Integer unread_count;
    private Integer visible_limit;
    private String status;
    private String push_state;
    private Integer last_pushed;
    private Integer flagged_count;
    /**
     * integrate and top_group are boxed Integers, so a null value is distinct from 0.
     */
    private Integer integrate;
    private Integer top_group;
    /**
     * The four class fields are free-form strings taken as-is by their setters.
     */
    private String poll_class;
    private String push_class;
    private String display_class;
    private String notify_class;
    private String uuid;
    private String type;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FoldersDao myDao;

    public Folders() {
    }

    public Folders(Integer id) {
        this.id = id;
    }

    /**
     * Seventeen positional arguments in field order, most of them String or Integer, so swapping
     * two of the same type compiles and silently stores values in the wrong fields.
     */
    public Folders(Integer id, String name, Integer last_updated, Integer unread_count, Integer visible_limit, String status, String push_state, Integer last_pushed, Integer flagged_count, Integer integrate, Integer top_group, String poll_class, String push_class, String display_class, String notify_class, String uuid, String type) {
        this.id = id;
        this.name = name;
        this.last_updated = last_updated;
        this.unread_count = unread_count;
        this.visible_limit = visible_limit;
        this.status = status;
        this.push_state = push_state;
        this.last_pushed = last_pushed;
        this.flagged_count = flagged_count;
        this.integrate = integrate;
        this.top_group = top_group;
        this.poll_class = poll_class;
        this.push_class = push_class;
        this.display_class = display_class;
        this.notify_class = notify_class;
        this.uuid = uuid;
        this.type = type;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears myDao, and the persistence methods below then throw.
        myDao = daoSession != null ? daoSession.getFoldersDao() : null;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLast_updated() {
        return last_updated;
    }

    public void setLast_updated(Integer last_updated) {
        this.last_updated = last_updated;
    }

    public Integer getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(Integer unread_count) {
        this.unread_count = unread_count;
    }

    public Integer getVisible_limit() {
        return visible_limit;
    }

    public void setVisible_limit(Integer visible_limit) {
        this.visible_limit = visible_limit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPush_state() {
        return push_state;
    }

    public void setPush_state(String push_state) {
        this.push_state = push_state;
    }

    public Integer getLast_pushed() {
        return last_pushed;
    }

    public void setLast_pushed(Integer last_pushed) {
        this.last_pushed = last_pushed;
    }

    public Integer getFlagged_count() {
        return flagged_count;
    }

    public void setFlagged_count(Integer flagged_count) {
        this.flagged_count = flagged_count;
    }

    public Integer getIntegrate() {
        return integrate;
    }

    public void setIntegrate(Integer integrate) {
        this.integrate = integrate;
    }

    public Integer getTop_group() {
        return top_group;
    }

    public void setTop_group(Integer top_group) {
        this.top_group = top_group;
    }

    public String getPoll_class() {
        return poll_class;
    }

    public void setPoll_class(String poll_class) {
        this.poll_class = poll_class;
    }

    public String getPush_class() {
        return push_class;
    }

    public void setPush_class(String push_class) {
        this.push_class = push_class;
    }

    public String getDisplay_class() {
        return display_class;
    }

    public void setDisplay_class(String display_class) {
        this.display_class = display_class;
    }

    public String getNotify_class() {
        return notify_class;
    }

    public void setNotify_class(String notify_class) {
        this.notify_class = notify_class;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
        // Same guard as delete; update writes this object's current field values through the
        // cached FoldersDao.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        // Same guard; refresh reloads this object's fields through the cached FoldersDao.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
