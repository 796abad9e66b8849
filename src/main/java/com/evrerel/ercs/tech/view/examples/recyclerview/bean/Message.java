/*
 * Holds one chat message: its text, a content type of VOIP or JIMAO, and a direction flag that the
 * delegates read as 1 for the from layouts and 0 for the to layout.
 */
package com.evrerel.ercs.tech.view.examples.recyclerview.bean;

public class Message {

    public static final int VOIP = 0;
    public static final int JIMAO = 1;

    private int contentType = 0;
    private String msg;
    private int direct = 0;
    /**
     * Stamped with the wall-clock time in milliseconds at construction, so messages created within
     * the same millisecond get equal ids.
     */
    private Long id = System.currentTimeMillis();

    public Message(int contentType, String msg, int direct) {
        this.contentType = contentType;
        this.msg = msg;
        this.direct = direct;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getContentType() {
        return contentType;
    }

    public Long getId() {
        return id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public int getDirect() {
        return direct;
    }
}
