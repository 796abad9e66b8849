package com.selrilin.sdk;

import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.common.LCGroup;
import com.selrilin.sdk.common.LCMember;

import java.util.List;

/**
 * SDK与群相关事件的监听接口，主要用来接收群变动相关的事件（举例（不局限于此），如有人加入群，有人退出群等）。
 */
public interface LCGroupChangeListener {
    //收到群成员离开群的通知
    void onMemberRemoved(LCMessage message, String groupId, LCMember kicker, List<LCMember> kicked, String msgId);

    //收到群主更改的通知
    void onOwnerChanged(LCMessage message, String groupId, LCMember newOwner, String msgId);

    //收到管理员更改的通知
    void onAdminChanged(LCMessage message, String groupId, LCMember actor, LCMember admin, String msgId);

    //收到群主解散群的通知
    void onDestroyGroup(LCMessage message, String groupId, LCMember destroyer);

    //收到退出群的通知
    void onExitGroup(LCMessage message, String groupId, LCMember exiter, String msgId);

    //收到群名称被更改通知
    void onGroupNameChanged(LCMessage message, String groupId, LCMember actor, String groupName, String msgId);

    //收到群成员昵称被更改通知
    void onMemberNickChanged(LCMessage message, String groupId, LCMember member);

    //收到成员被邀请加入群通知
    void onInviteesJoinGroup(LCMessage message, String groupId, LCMember inviter, LCMember invitee, String msgId);

    //收到成员接受邀请加入群通知
    void onInvitationAccepted(LCMessage message, String groupId, LCMember invitee);

    //收到成员拒绝加入群通知
    void onInvitationDeclined(LCMessage message, String groupId, LCMember invitee, String reason);

    //收到群被创建的通知
    void onGroupCreated(LCMessage message, LCGroup group, String msgId);

    //收到群内有新成员加入群通知
    void onMembersJoinGroup(LCMessage message, String groupId, LCMember inviter, List<LCMember> members, String msgId);

    //收到申请加入群的请求同意通知
    void onJoinToGroupRequestAccepted(LCMessage message, String groupId, LCMember approver, LCMember applicant, String msgId);

    //收到申请加入群的请求拒绝通知
    void onJoinToGroupRequestDeclined(LCMessage message, String groupId, LCMember refuser, String reason);

    //收到申请加入群请求通知
    void onJoinToGroupRequestReceived(LCMessage message, String groupId, LCMember applicant, String reason);

    //收到群邀请通知
    void onInvitationReceived(LCMessage message, String groupId, LCMember inviter, String reason);

    //收到直接进群通知
    void onDirectlyJoinToGroup(LCMessage message, String groupId, LCMember joiner, String msgId);

    //收到群描述更改的通知
    void onDescChangeReceived(LCMessage message, String groupId, LCMember actor, String msgId);
}
