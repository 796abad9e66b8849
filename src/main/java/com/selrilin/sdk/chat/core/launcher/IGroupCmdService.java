package com.selrilin.sdk.chat.core.launcher;

import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;

import java.util.List;

/**
 * Group operations against the server. Every method declares LCException, so failures come back as
 * exceptions, not as return codes.
 */
public interface IGroupCmdService {
    /**
     * 根据群组id获取群组详情
     *
     * @param groupId 群组id
     * @return GroupInfo
     * @throws LCException exception
     */
    Group.GroupInfo getGroupInfo(String groupId) throws LCException;

    /**
     * 从服务端获取群组成员列表
     *
     * @param groupId       group id
     * @param corp_id       corp id
     * @param modified_time modified time
     * @return List<Group.CrewDetail>
     * @throws LCException exception
     */
    List<Group.CrewDetail> getGroupMemberFromServer(String groupId, long corp_id, long modified_time) throws LCException;

    /**
     * 从服务器获取所有群聊
     *
     * @param corp_id       企业id
     * @param modified_time
     * @return 群聊列表
     * @throws LCException
     */
    List<Group.CrewInGroup> getGroupListFromServer(long corp_id, long modified_time) throws LCException;

    /**
     * 创建群聊
     *
     * @param groupName
     * @param corp_id
     * @param memberUserName
     * @param inviteeName
     * @param reason
     * @param desc
     * @throws LCException
     */
    Group.GroupInfo createGroup(String groupName, long corp_id, List<Long> memberUserName, List<Long> inviteeName, String reason, String desc) throws LCException;

    /**
     * 解散群聊
     *
     * @param groupId
     * @throws LCException
     */
    void destroyGroup(String groupId) throws LCException;

    /**
     * 修改群名称
     *
     * @param groupId
     * @param groupName
     * @throws LCException
     */
    void changeGroupName(String groupId, long corpId, String groupName) throws LCException;

    /**
     * 设置群简介
     *
     * @param groupId
     * @param desc
     * @throws LCException
     */
    void setDesc(String groupId, long corpId, String desc) throws LCException;

    /**
     * 消息免打扰
     *
     * @param groupId
     * @param muteNotifications
     * @throws LCException
     */
    void muteNotifications(String groupId, long corpId, boolean muteNotifications) throws LCException;

    /**
     * 加入群聊
     *
     * @param groupId
     * @param joinReason
     * @throws LCException
     */
    void joinGroup(String groupId, String joinReason, boolean isNeedAgree) throws LCException;


    /**
     * 邀请进群
     *
     * @param groupId
     * @param corp_id
     * @param member_username
     * @param invitee_member
     * @param invite_reason
     * @throws LCException
     */
    void addMember(String groupId, long corp_id, List<Long> member_username, List<Long> invitee_member, String invite_reason) throws LCException;

    /**
     * 接收邀请
     *
     * @param groupId
     * @param inviter
     * @throws LCException
     */
    void acceptInvitation(String groupId, long inviter) throws LCException;

    /**
     * 拒绝邀请
     *
     * @param groupId
     * @param inviter
     * @param reason
     * @throws LCException
     */
    void declineInvitation(String groupId, long inviter, String reason) throws LCException;


    /**
     * 移除群成员
     *
     * @param groupId
     * @param corp_id
     * @param kickedUserName
     * @throws LCException
     */
    void kickMember(String groupId, long corp_id, List<Long> kickedUserName) throws LCException;

    /**
     * 修改群内昵称
     *
     * @param groupId
     * @param corp_id
     * @throws LCException
     */
    void changeGroupNickName(String groupId, long corp_id, String nickName) throws LCException;

    /**
     * 设置成管理员
     *
     * @param groupId
     * @param beOperId
     * @throws LCException
     */
    void setGroupAdmin(String groupId, String beOperId) throws LCException;

    /**
     * 取消管理员
     *
     * @param groupId
     * @param beOperId
     * @throws LCException
     */
    void cancelGroupAdmin(String groupId, String beOperId) throws LCException;

    /**
     * 移交群组
     *
     * @param groupId
     * @param beOperId
     */
    void handoverOwner(String groupId, String beOperId) throws LCException;

    /**
     * 退群
     *
     * @param groupId
     * @param corp_id
     * @throws LCException
     */
    void quitGroup(String groupId, long corp_id) throws LCException;

    /**
     * 批准加入
     *
     * @param groupId
     * @param beOperId
     * @throws LCException
     */
    void approveJoin(String groupId, String beOperId) throws LCException;

    /**
     * 拒绝加入
     *
     * @param groupId
     * @param beOperId
     * @param msg
     * @throws LCException
     */
    void refuseJoin(String groupId, String beOperId, String msg) throws LCException;
}
