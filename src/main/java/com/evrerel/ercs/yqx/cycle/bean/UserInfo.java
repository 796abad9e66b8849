package com.evrerel.ercs.yqx.cycle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工作圈服务器返回的用户：id(用户id，或"用户id_企业id")、名字、头像、部门名(可有多个)
 */
public class UserInfo implements Serializable {
	String id;
	String name;
	String avatar;
	List<String> orgname;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public List<String> getOrgname() {
		return orgname;
	}

	public void setOrgname(List<String> orgname) {
		this.orgname = orgname;
	}
}
