/*
 * Plain serializable record of one comment: its id, text, creation time, owner, the user who wrote
 * it, a second user in replyUserinfo, the parent ids and the moment it belongs to. Equality and
 * hashing both rest on comment_id alone, so a bean behaves as a key by that id in sets, maps and
 * list lookups.
 */
package com.evrerel.ercs.yqx.cycle.bean;

import java.io.Serializable;

public class CommentBean implements Serializable{
	
	private static final long serialVersionUID = 1L;

	/**
	 * Identity of the comment: equals and hashCode read only this field, so set it before the bean
	 * is compared, hashed or put in a collection.
	 */
	String comment_id;
		
	String content;
	
	String create_time;
	
	String owner_id;
	
	UserInfo replyUserinfo;
	
	UserInfo userinfo;	
	
	String father_id;
	
	String father_owner_id;
	
	String moment_id;

	public String getComment_id() {
		return comment_id;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getOwner_id() {
		return owner_id;
	}

	public void setOwner_id(String owner_id) {
		this.owner_id = owner_id;
	}

	public UserInfo getReplyUserinfo() {
		return replyUserinfo;
	}

	public void setReplyUserinfo(UserInfo replyUserinfo) {
		this.replyUserinfo = replyUserinfo;
	}

	public  UserInfo getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}

	public String getFather_id() {
		return father_id;
	}

	public void setFather_id(String father_id) {
		this.father_id = father_id;
	}

	public String getFather_owner_id() {
		return father_owner_id;
	}

	public void setFather_owner_id(String father_owner_id) {
		this.father_owner_id = father_owner_id;
	}


	
	public String getMoment_id() {
		return moment_id;
	}

	public void setMoment_id(String moment_id) {
		this.moment_id = moment_id;
	}

	@Override
	public boolean equals(Object o) {
		// Two beans with the same comment_id are equal even when their content, times or users
		// differ. Anything that is not a CommentBean, including null, gives false.
		if (o instanceof CommentBean)
			return ((CommentBean) o).getComment_id().equals(comment_id);
		return false;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public int hashCode() {
		// Hashes the same field equals compares, so equal beans always share a hash code.
		return comment_id.hashCode();
	}

	
}
