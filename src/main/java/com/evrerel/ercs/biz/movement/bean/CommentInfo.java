/*
 * Mutable holder for one comment entry: its type (rank or message comment), ranking, step count,
 * commenting contact and a praise-or-disdain flag. Fields start at 0, false or null, and the type
 * starts at -1.
 */
package com.evrerel.ercs.biz.movement.bean;

import com.evrerel.ercs.tech.db.bean.Contact;

public class CommentInfo {
    //排名评论
    public static final int COMMENT_TYPE_RANK = 1;
    //留言评论
    public static final int COMMENT_TYPE_COMMENT = 2;

    /**
     * -1 means no type has been set; it matches neither COMMENT_TYPE_RANK (1) nor
     * COMMENT_TYPE_COMMENT (2).
     */
    private int commentType = -1;

    //排名
    private int ranking = 0;
    //步数
    private int stepNum = 0;
    //评论人
    private Contact contact;
    //评论时间
    private long time = 0;
    /**
     * A single flag for praise versus disdain, false until set.
     */
    private boolean praiseOrDisdain = false;

    /**
     * 获取评论类型
     * @return
     */
    public int getCommentType() {
        return commentType;
    }

    /**
     * 设置评论类型
     * @param commentType
     */
    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    /**
     * 获取排名
     * @return
     */
    public int getRanking() {
        return ranking;
    }

    /**
     * 设置排名
     * @param ranking
     */
    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    /**
     * 设置步数
     * @param stepNum
     */
    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    /**
     * 获取步数
     * @return
     */
    public int getStepNum() {
        return stepNum;
    }

    /**
     * 设置联系人
     * @param contact
     */
    public void setContact(Contact contact) {
        this.contact = contact;
    }

    /**
     * 获取联系人
     * @return
     */
    public Contact getContact() {
        return contact;
    }

    public void setPraiseOrDisdain(boolean praiseOrDisdain) {
        this.praiseOrDisdain = praiseOrDisdain;
    }

    public boolean getPraiseOrDisdain() {
        return praiseOrDisdain;
    }
}
