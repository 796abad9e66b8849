/*
 * Holds one moment's id, its creation time as a String, its like and comment counts and a liked
 * value, all settable with no validation.
 */
package com.evrerel.ercs.yqx.app.db.bean;

/**
 * 工作圈动态
 */
public class Moment {

    private String moment_id;
    private String create_time;
    /**
     * The counts are boxed, so null means not known and differs from 0; nothing here keeps them in
     * step with any list of likes or comments.
     */
    private Integer like_num;
    private Integer comment_num;
    private Integer liked;

    public Moment() {
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public Integer getLike_num() {
        return like_num;
    }

    public void setLike_num(Integer like_num) {
        this.like_num = like_num;
    }

    public Integer getComment_num() {
        return comment_num;
    }

    public void setComment_num(Integer comment_num) {
        this.comment_num = comment_num;
    }

    public Integer getLiked() {
        return liked;
    }

    public void setLiked(Integer liked) {
        this.liked = liked;
    }

}
