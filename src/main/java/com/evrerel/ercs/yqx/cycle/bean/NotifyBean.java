/*
 * Holds one notification: a numeric notify_type and the moment, comment, reply comment and like it
 * carries. Unlike the other beans it is not Serializable and defines no equals or hashCode, so two
 * instances are equal only when they are the same object.
 */
package com.evrerel.ercs.yqx.cycle.bean;

/**
 * 消息Bean
 */
public class NotifyBean {

	int notify_type;

	MomentBean moment;

	CommentBean comment;

	CommentBean reply_comment;

	LikerBean like;

	public int getNotify_type() {
		return notify_type;
	}

	public void setNotify_type(int notify_type) {
		this.notify_type = notify_type;
	}

	public MomentBean getMoment() {
		return moment;
	}

	public void setMoment(MomentBean moment) {
		this.moment = moment;
	}

	public CommentBean getComment() {
		return comment;
	}

	public void setComment(CommentBean comment) {
		this.comment = comment;
	}

	public CommentBean getReply_comment() {
		return reply_comment;
	}

	public void setReply_comment(CommentBean reply_comment) {
		this.reply_comment = reply_comment;
	}

	public LikerBean getLike() {
		return like;
	}

	public void setLike(LikerBean like) {
		this.like = like;
	}

}
