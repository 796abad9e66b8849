/*
 * Serializable record of one like: when it was made, the user who made it and its like_id.
 * Equality and hashing use like_id alone, so two beans with the same id count as the same like
 * whatever their time or user.
 */
package com.evrerel.ercs.yqx.cycle.bean;

import java.io.Serializable;

public class LikerBean implements Serializable{

	private static final long serialVersionUID = 1L;
		
	String create_time;

	UserInfo userinfo;
	
	/**
	 * Set this before comparing or hashing the bean, since equals and hashCode read only it.
	 */
	String like_id;
	
	
	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public UserInfo getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}

	public String getLike_id() {
		return like_id;
	}

	public void setLike_id(String like_id) {
		this.like_id = like_id;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof LikerBean)
			return ((LikerBean) o).getLike_id().equals(like_id);
		return false;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public int hashCode() {
		return like_id.hashCode();
	}
	
}
