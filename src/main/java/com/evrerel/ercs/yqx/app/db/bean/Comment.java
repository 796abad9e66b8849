/*
 * Mutable data holder of nine string fields, with a public no-argument constructor and a getter
 * and setter for each field. Nothing is validated or derived, so every field stays null until set.
 * comment_time is kept as text rather than parsed.
 */
package com.evrerel.ercs.yqx.app.db.bean;

/**
 * 工作圈评论
 */
public class Comment {

    private String comment_id;
    private String moment_id;
    private String comment_time;
    private String content;
    private String avatar;
    /**
     * The id and name fields are set separately, and nothing here keeps an id and its name in
     * step.
     */
    private String from_id;
    private String from_name;
    private String to_id;
    private String to_name;

    /**
     * The only constructor, so each instance starts empty and is filled through the setters.
     */
    public Comment() {
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    /**
     * Returns the time exactly as stored; any parsing or formatting is up to the caller.
     */
    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public String getFrom_name() {
        return from_name;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public String getTo_name() {
        return to_name;
    }

    public void setTo_name(String to_name) {
        this.to_name = to_name;
    }

}
