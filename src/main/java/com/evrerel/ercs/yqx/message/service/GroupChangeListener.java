/*
 * Receives group-event callbacks from the SDK's group change listener interface and ignores every
 * one of them: each override has an empty body, so events passed here keep no state, send no reply
 * and reach no other code.
 */
package com.evrerel.ercs.yqx.message.service;

import com.selrilin.sdk.LCGroupChangeListener;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.common.LCGroup;
import com.selrilin.sdk.common.LCMember;

import java.util.List;

/**
 * Implements every callback as a no-op; to act on a group event, put the handling in the matching
 * method, since nothing else in this class sees the event.
 */
public class GroupChangeListener implements LCGroupChangeListener {
    /**
     * Gets the created group as an object, while most of the other callbacks below get only its
     * groupId string.
     */
    @Override
    public void onGroupCreated(LCMessage lcMessage, LCGroup lcGroup, String msgId) {

    }

    @Override
    public void onInvitationReceived(LCMessage lcMessage, String groupId, LCMember lcMember, String reason) {

    }

    @Override
    public void onInvitationAccepted(LCMessage lcMessage, String groupId, LCMember lcMember) {

    }

    @Override
    public void onInvitationDeclined(LCMessage lcMessage, String groupId, LCMember lcMember, String declineReason) {

    }

    /**
     * Gets both the acting member and a kickedList, so a single call can cover several removed
     * members.
     */
    @Override
    public void onMemberRemoved(LCMessage lcMessage, String groupId, LCMember lcMember, List<LCMember> kickedList, String msgId) {

    }

    @Override
    public void onExitGroup(LCMessage lcMessage, String groupId, LCMember lcMember, String msgId) {

    }

    @Override
    public void onDestroyGroup(LCMessage lcMessage, String groupId, LCMember lcMember) {

    }

    @Override
    public void onOwnerChanged(LCMessage lcMessage, String groupId, LCMember lcMember, String msgId) {

    }

    @Override
    public void onGroupNameChanged(LCMessage lcMessage, String groupId, LCMember lcMember, String newGroupName, String msgId) {

    }

    @Override
    public void onMemberNickChanged(LCMessage lcMessage, String groupId, LCMember lcMember) {

    }

    @Override
    public void onAdminChanged(LCMessage lcMessage, String groupId, LCMember lcMember, LCMember admin, String msgId) {

    }

    /**
     * Gets newMembers as a list, whereas onInviteesJoinGroup below gets one invitee per call.
     */
    @Override
    public void onMembersJoinGroup(LCMessage lcMessage, String groupId, LCMember lcMember, List<LCMember> newMembers, String msgId) {

    }

    @Override
    public void onInviteesJoinGroup(LCMessage lcMessage, String groupId, LCMember lcMember, LCMember invitee, String msgId) {

    }

    @Override
    public void onJoinToGroupRequestReceived(LCMessage lcMessage, String groupId, LCMember lcMember, String joinReason) {

    }

    /**
     * The applicant argument is the member whose join request was accepted, separate from
     * lcMember.
     */
    @Override
    public void onJoinToGroupRequestAccepted(LCMessage lcMessage, String groupId, LCMember lcMember, LCMember applicant, String msgId) {

    }

    @Override
    public void onJoinToGroupRequestDeclined(LCMessage lcMessage, String groupId, LCMember lcMember, String declineReason) {

    }

    @Override
    public void onDescChangeReceived(LCMessage lcMessage, String groupId, LCMember lcMember, String msgId) {

    }

    /**
     * The last of the callbacks, and empty like the rest.
     */
    @Override
    public void onDirectlyJoinToGroup(LCMessage lcMessage, String groupId, LCMember lcMember, String msgId) {

    }
}
