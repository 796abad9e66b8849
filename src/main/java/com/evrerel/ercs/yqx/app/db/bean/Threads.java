/*
 * Holds one mail thread link as Integer id, message_id, root and parent plus a uuid String. It can
 * also receive a DaoSession through __setDaoSession. Nothing in the class reads that session, and
 * the class is not Serializable.
 */
package com.evrerel.ercs.yqx.app.db.bean;

import com.evrerel.ercs.yqx.app.db.dao.DaoSession;

/**
 * 邮件会话线索
 */
public class Threads {

    private Integer id;
    private Integer message_id;
    private Integer root;
    private Integer parent;
    private String uuid;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public Threads() {
    }

    /**
     * Arguments follow field order; the four Integers share a type, so swapping root and parent
     * compiles and silently stores wrong links.
     */
    public Threads(Integer id, Integer message_id, Integer root, Integer parent, String uuid) {
        this.id = id;
        this.message_id = message_id;
        this.root = root;
        this.parent = parent;
        this.uuid = uuid;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMessage_id() {
        return message_id;
    }

    public void setMessage_id(Integer message_id) {
        this.message_id = message_id;
    }

    public Integer getRoot() {
        return root;
    }

    public void setRoot(Integer root) {
        this.root = root;
    }

    public Integer getParent() {
        return parent;
    }

    public void setParent(Integer parent) {
        this.parent = parent;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}
