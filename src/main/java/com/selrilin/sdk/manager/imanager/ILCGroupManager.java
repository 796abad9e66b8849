package com.selrilin.sdk.manager.imanager;

import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.selrilin.sdk.LCGroupChangeListener;

import java.util.List;

/**
 * Group operations. Group ids are Strings and user ids are longs, except in acceptJoinToGroup and
 * declineJoinToGroup, where the member is a String user name. Queries return their result directly.
 * Every server call reports failure by throwing LCException, while the listener methods throw
 * nothing.
 */
public interface ILCGroupManager {
    /**
     * 同步用户自己的群列表
     */
    List<Group.CrewInGroup> getGroupListFromServer(long corp_id, long modified_time) throws LCException;

    /**
     * 获取群组具体信息
     *
     * @param groupId 群id
     */
    Group.GroupInfo getGroupInfoFromServer(String groupId) throws LCException;

    /**
     * 获取群内成员 包含自己也有可能不包含自己
     * 同步群聊信息
     */
    List<Group.CrewDetail> getGroupMemberFromServer(String groupId, long corp_id, long modified_time) throws LCException;


    /**
     * 创建群组
     * <p>
     * crew_name:string;群组名称
     * creator_id:long;创建者id
     * vip_member_ids:long[];认证用户id列表
     * member_ids: long[];普通用户id列表
     * group_desc: string;群描述
     * group_settings:string;群设置属性
     */
    Group.GroupInfo createGroup(String groupName, long corp_id, List<Long> inviteeNoAgree, List<Long> inviteeNeedAgree, String inviteReason, String desc) throws LCException;

    /**
     * 加入群
     * reason:理由
     * confirm:是否需要确认
     */
    void applyJoinToGroup(String groupId, String reason, boolean confirm) throws LCException;

    /**
     * 用户同意加入群
     * group_id:群id
     * userName:申请人id
     */
    void acceptJoinToGroup(String groupId, String userName) throws LCException;

    /**
     * 用户拒绝加入群
     * group_id:群id
     * applicant:申请人id
     * reason:理由
     */
    void declineJoinToGroup(String groupId, String applicant, String reason) throws LCException;


    /**
     * 增加群成员
     * inviteeNoAgree:被邀请人List 无需确认（可为空）
     * inviteeNeedAgree:被邀请人List 需确认（可为空）
     * inviteReason:邀请理由
     */
    void addUsersToGroup(String groupId, long corp_id, List<Long> inviteeNoAgree, List<Long> inviteeNeedAgree, String inviteReason) throws LCException;


    /**
     * 邀请用户同意加入群
     * group_id:群id
     * from_id:邀请人id
     */
    void acceptInvitation(String groupId, long from_id) throws LCException;

    /**
     * 用户拒绝加入群
     * group_id:群id
     * from_id:邀请人id
     * reason:理由
     */
    void declineInvitation(String groupId, long from_id, String reason) throws LCException;

    /**
     * 移除群内的用户
     * kickedUserName:被移除的用户id
     */
    void removeUserFromGroup(String groupId, long corp_id, List<Long> kickedUserName) throws LCException;

    /**
     * 修改群别名
     */
    void modifyNickName(String groupId, long corp_id, String nickName) throws LCException;

    /**
     * 修改群名称
     */
    void modifyGroupName(String groupId, long corp_id, String newGroupName) throws LCException;

    /**
     * 设置群管理员
     * new_administrator:newAdministrator
     */
    void setGroupAdmin(String groupId, String new_administrator) throws LCException;

    /**
     * 取消群管理员
     * cancel_administrator:newAdministrator
     */
    void cancelGroupAdmin(String groupId, String cancel_administrator) throws LCException;


    /**
     * 转移群主
     * handOver_administrator:newAdministrator
     */
    void handoverOwner(String groupId, String handOver_administrator) throws LCException;

    /**
     * 退群
     */
    void exitGroup(String groupId, long corp_id) throws LCException;

    /**
     * 修改群消息通知
     *
     * @param enable 是否为免打扰群
     */
    public void muteNotifications(String groupId, long corp_id, boolean enable) throws LCException;

    /**
     * 解散群
     */
    public void destroyGroup(String groupId) throws LCException;

    /**
     * 添加群主题监听
     */
    void addGroupChangeListener(LCGroupChangeListener listener);

    /**
     * 获取前台设置的群主题监听
     */
    LCGroupChangeListener getGroupChangeListener();

    /**
     * Teardown hook kept outside the public group API. Implementations expose it so logout can
     * release their state.
     */
    interface InnerInterface {
        /**
         * 退出登录调用，释放资源。
         */
        void onDestroy();

    }

    void setDesc(String groupId, long corp_id, String desc) throws LCException;
}
