/*
 * Holds two nullable Long values, id and root, with getters and setters and no behaviour; it is
 * not Serializable.
 */
package com.evrerel.ercs.yqx.app.db.bean;

/**
 * 邮件正文的各部分
 */
public class MessageParts {

    private Long id;
    private Long root;

    public MessageParts() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRoot() {
        return root;
    }

    public void setRoot(Long root) {
        this.root = root;
    }

}
