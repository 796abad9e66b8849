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
     * @param accountId account id
     * @param corpId    corp id
     * @param groupId   group id
     * @return List<Group.CrewDetail>
     * @throws LCException exception
     */
    List<Group.CrewDetail> getGroupMemberFromServer(String accountId, long corpId, long groupId) throws LCException;

    /**
     * 从服务器获取所有群聊
     *
     * @param accountId
     * @param corpId    企业id
     * @return 群聊列表
     * @throws LCException
     */
    List<Group.CrewInGroup> getGroupListFromServer(long accountId, long corpId) throws LCException;

    /**
     * 创建群聊
     *
     * @param accountId
     * @param corpId
     * @param operId
     * @param menberId
     * @param groupName
     * @param desc
     * @throws LCException
     */
    Group.GroupInfo createGroup(String accountId, long corpId, List<Long> operId, List<Long> menberId, String groupName, String desc) throws LCException;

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
     * @param OperId
     * @throws LCException
     */
    void joinGroup(String groupId, String OperId, boolean updateGroupInfo) throws LCException;


    /**
     * 邀请进群
     *
     * @param groupId
     * @param corpId
     * @param operId
     * @param beOperId
     * @param content
     * @throws LCException
     */
    void addMember(String groupId, long corpId, List<Long> operId, List<Long> beOperId, String content) throws LCException;

    /**
     * 接收邀请
     *
     * @param groupId
     * @param operId
     * @throws LCException
     */
    void acceptInvitation(String groupId, long operId) throws LCException;

    /**
     * 拒绝邀请
     *
     * @param groupId
     * @param operId
     * @param reason
     * @throws LCException
     */
    void declineInvitation(String groupId, long operId, String reason) throws LCException;


    /**
     * 移除群成员
     *
     * @param groupId
     * @param operId
     * @param beOperId
     * @throws LCException
     */
    void kickMember(String groupId, long operId, List<Long> beOperId) throws LCException;

    /**
     * 修改群内昵称
     *
     * @param groupId
     * @param accountId
     * @throws LCException
     */
    void changeGroupNickName(String groupId, long accountId, String groupNickName) throws LCException;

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
     * @param opeId
     * @throws LCException
     */
    void quitGroup(String groupId, long opeId) throws LCException;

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
