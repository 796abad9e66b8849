/*
 * Holds group options that are filled in through the nested Builder: callers chain Builder
 * setters, then build() passes the builder to the constructor, which copies each field across.
 * Builder fields that are never set keep their defaults: groupName is "groupName", the other text
 * fields start empty, numbers are 0, flags are false, and both lists are null. List fields are
 * copied as references, so the options object, the builder and the caller all share the same list
 * instances.
 */
package com.selrilin.sdk.common;

import java.util.ArrayList;
import java.util.List;

/**
 *群选项*
 */
public class LCGroupOptions {
	public static enum LCGroupStyle{
		/**公开群，加入需要审批*/
		LCGroupStylePublicJoinNeedApproval,
		/**公开群，自由加入*/
		LCGroupStylePublicOpenJoin
	}

	/**创建群选项*/
    private String groupName;
	private String desc;
	/**
	 * This initial ArrayList is always replaced by the constructor, so after build() the field
	 * holds the builder's list, or null if setAllMember was never called.
	 */
	private List<Long> allMembers = new ArrayList<Long>();
	private String reason;
	private String groupId;
	private String nickName;
	private String memberId;
	private long inviter;

	private List<Long> invitee_username = new ArrayList<Long>();   //邀请列表
	private boolean isNeedAgree = false;  //是否需要同意
	private boolean mute;
	private long corp_id;
	private long modified_time;

	/**
	 * The builder must not be null, because every field is read from it.
	 */
	public LCGroupOptions( Builder builder){
		groupName = builder.groupName;
		desc = builder.desc;
		allMembers = builder.allMembers;
		reason = builder.reason;
		groupId = builder.groupId;
		nickName = builder.nickName;
		memberId = builder.memberId;
		inviter = builder.inviter;
		invitee_username = builder.invitee_username;
		isNeedAgree = builder.isNeedAgree;
		mute = builder.mute;
		corp_id = builder.corp_id;
		modified_time = builder.modified_time;
	}

	public long getInviter() {
		return inviter;
	}

	public Long getMemberId() {
		// Lowercases memberId and parses it as a decimal long, so "42" yields 42. Text that is not
		// a number makes Long.valueOf throw NumberFormatException, and a null memberId throws
		// NullPointerException at toLowerCase.
		return Long.valueOf(memberId.toLowerCase());
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getNickName() {
		return nickName;
	}

	public String getDesc() {
		return desc;
	}

	public List<Long> getAllMembers() {
		return allMembers;
	}

	public String getReason() {
		return reason;
	}

	public List<Long> getInvitee_username() {
		return invitee_username;
	}

	public boolean getIsNeedAgree(){
		return isNeedAgree;
	}

	public boolean getMute() { return mute; }

	public long getCorp_id() { return corp_id; }

	public long getModified_time() { return modified_time; }

	public static Builder newBuilder() { return new Builder(); }

	public static class Builder{
		/**
		 * Used when setGroupName is not called before build().
		 */
		private String groupName = "groupName";
		private String desc = "";
		/**
		 * Left null unless setAllMember is called; no empty list is created here.
		 */
		private List<Long> allMembers;
		private String reason = "";
		private String groupId = "";
		private String nickName = "";
		private String memberId = "";
		private long inviter = 0;

		/**
		 * Also null unless set, which makes getInvitee_username return null.
		 */
		private List<Long> invitee_username;
		private boolean isNeedAgree = false;
		private boolean mute = false;
		private long corp_id;
		private long modified_time;

		public Builder setInviter(long inviter){
			this.inviter = inviter;
			return this;
		}
		public Builder setMemberId(String memberId){
			this.memberId = memberId;
			return this;
		}

		public Builder setNickName(String nickName){
			this.nickName = nickName;
			return this;
		}

		public Builder setGroupName(String groupName){
			this.groupName = groupName;
			return this;
		}
		public Builder setGroupId(String groupId){
			this.groupId = groupId;
			return this;
		}
		public Builder setDesc(String desc){
			this.desc = desc;
			return this;
		}
		public Builder setAllMember(List<Long> allMembers){
			this.allMembers = allMembers;
			return this;
		}
		public Builder setReason(String reason){
			this.reason = reason;
			return this;
		}
		public Builder setInvitee_username(List<Long> invitee_username){
			this.invitee_username = invitee_username;
			return this;
		}
		public Builder setIsNeedAgree(boolean isNeedAgree){
			this.isNeedAgree = isNeedAgree;
			return this;
		}

		public Builder setMute(boolean mute){
			this.mute = mute;
			return this;
		}

		public Builder setCorp_Id(long corp_id){
			this.corp_id = corp_id;
			return this;
		}

		public Builder setModified_time(long modified_time){
			this.modified_time = modified_time;
			return this;
		}

		/**
		 * Can be called more than once; each result shares the same list references held by this
		 * builder at that moment.
		 */
		public LCGroupOptions build(){
			return new LCGroupOptions(this);
		}
	}
}
