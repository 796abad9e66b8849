package com.evrerel.ercs.yqx.message.bean;

import com.selrilin.sdk.entity.AckMessage;
import com.selrilin.sdk.entity.CMGroup;
import com.selrilin.sdk.entity.CMMember;
import com.selrilin.sdk.entity.CMMessage;
import com.selrilin.sdk.entity.SystemMessage;
import com.selrilin.sdk.utils.CMChatListener;

import java.util.List;

public class MyCMMessageReceivedCallBack implements CMChatListener.CMMessageReceivedCallBack{

	 private String flag="same";

	@Override
	public void onReceivedChatMessage(CMMessage cmMessage) {

	}

	@Override
	public void onReceivedToPullMessages(CMMessage cmMessage, int count) {
	}

	@Override
	public void onReceivedGroupChatMessage(CMMessage cmMessage) {

	}

	@Override
	public void onReceivedCreateGroupMessage(CMMessage cmMessage, CMGroup cmGroup) {

	}

	@Override
	public void onReceivedExitGroupMessage(CMMessage cmMessage, String groupId) {

	}

	@Override
	public void onReceivedKickMemberMessage(CMMessage cmMessage, String groupId,CMMember cmMember) {



	}

	@Override
	public void onReceivedSetGroupNameMessage(CMMessage cmMessage, String groupId,String groupName) {

	}

	@Override
	public void onReceivedMemberNickChangedMessage(CMMessage cmMessage,String groupId, String nick) {

	}

	@Override
	public void onReceivedInvitationMessage(CMMessage cmMessage) {

	}

	@Override
	public void onReceivedGroupDestoryedMessage(CMMessage cmMessage) {

	}

	@Override
	public void onReceivedAddMembersMessage(CMMessage cmMessage, String groupId,List<CMMember> members) {

	}

	@Override
	public void onReceivedSystemMessage(SystemMessage systemMessage) {

	}

	@Override
	public void onReceivedAckMessage(AckMessage ackMessage) {

	}

	@Override
	public void onReceivedOwnerChangedMessage(CMMessage cmMessage, String groupId,CMMember cmMember) {

	}

	@Override
	public void onReceivedAdminChangedMessage(CMMessage cmMessage) {

	}

	@Override
	public void onReceivedJoinRequestMessage(CMMessage cmMessage) {
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		MyCMMessageReceivedCallBack that = (MyCMMessageReceivedCallBack) o;

		if (flag != null ? !flag.equals(that.flag) : that.flag != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		return (flag != null ? flag.hashCode() : 0);
	}
}
