/*
 * Checks the arguments of each group operation (create, invitations, members, owner, names,
 * admins, join requests, mute, description) and then hands the call to the group service from
 * LCPacketManagerFactory, whose result or exception reaches the caller unchanged. Every check runs
 * before any request, so a bad argument fails with an LCError code and nothing is sent. Write
 * operations, when the connection is not available, call startPing(false) and still send the
 * request. The three server queries instead throw COMMON_NETWORK_DISCONNECTED. The one piece of
 * state is the group change listener slot, written by addGroupChangeListener and read by
 * getGroupChangeListener.
 */
package com.selrilin.sdk.manager.managerimpl;

import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.LCNetworkUtil;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.selrilin.sdk.LCGroupChangeListener;
import com.selrilin.sdk.chat.core.launcher.impl.LCPacketManagerFactory;
import com.selrilin.sdk.chat.utils.BaseVerifyUtils;
import com.selrilin.sdk.chat.utils.GroupVerifyUtils;
import com.selrilin.sdk.manager.imanager.ILCGroupManager;

import java.util.List;

/**
 * 管理和群相关的操作，通常包含创建群 添加人物到群 从群踢出人 邀请人加入群 同意或拒绝入群邀请 添加群监听器等操作
 */
class LCGroupManager extends LCBaseManager implements ILCGroupManager, ILCGroupManager.InnerInterface {
    /**
     * Tag passed to MyLogger for each log line written by this class.
     */
    private static final String TAG = "LCGroupManager";
    /**
     * Single listener slot; holds at most one listener at a time.
     */
    private LCGroupChangeListener lcGroupChangeListener;

    /**
     * Private, so the class cannot be built with new from outside it.
     */
    private LCGroupManager() {
    }

    /**
     * Overwrites any listener set earlier instead of adding to a list; passing null empties the
     * slot.
     */
    @Override
    public void addGroupChangeListener(LCGroupChangeListener lcGroupChangeListener) {
        this.lcGroupChangeListener = lcGroupChangeListener;
    }

    /**
     * 该方法用于获取监听群改变的监听器回调
     *
     * @return LCGroupChangeListener
     */
    @Override
    public LCGroupChangeListener getGroupChangeListener() {
        return lcGroupChangeListener;
    }

    /**
     * 该方法用于发起创建群组
     *
     * @param groupName
     * @param corp_id
     * @param inviteeNoAgree 被邀请人List 无需确认（可为空）
     * @param inviteeNeedAgree 被邀请人List 需确认（可为空）
     * @param inviteReason   可为空
     * @param desc           可为空
     * @return 群对象
     * @throws LCException
     */
    @Override
    public Group.GroupInfo createGroup(String groupName, long corp_id, List<Long> inviteeNoAgree, List<Long> inviteeNeedAgree, String inviteReason, String desc) throws LCException {
        MyLogger.getLogger(TAG).e("createGroup，groupName：" + groupName);
        // desc and inviteReason are made non-null and trimmed before validation, so
        // checkCreateGroup sees, for example, "  hi  " as "hi" (length 2).
        if (desc == null) {
            desc = "";
        } else {
            desc = desc.trim();
        }

        if (inviteReason == null) {
            inviteReason = "";
        } else {
            inviteReason = inviteReason.trim();
        }
        // Validation runs on the raw lists, before duplicates and the owner are removed.
        GroupVerifyUtils.checkCreateGroup(groupName, corp_id, inviteeNoAgree, inviteeNeedAgree, inviteReason, desc);

        if (inviteeNoAgree != null) {
            // Null lists are left as null, so "no invitees" reaches the service as null, not as an
            // empty list.
            inviteeNoAgree = GroupVerifyUtils.uniqAndExcludeOwner(inviteeNoAgree);
        }
        if (inviteeNeedAgree != null) {
            inviteeNeedAgree = GroupVerifyUtils.uniqAndExcludeOwner(inviteeNeedAgree);
        }
        // Compares the two lists only after each one has been deduplicated and stripped of the
        // owner.
        GroupVerifyUtils.checkListRepeatUser(inviteeNoAgree, inviteeNeedAgree);
        // The name is trimmed only after checkCreateGroup, so the check sees the untrimmed name
        // while the server gets the trimmed one.
        groupName = groupName.trim();//删除前后空格
        // When the connection is down, startPing(false) is called and the request below is still
        // sent. The same pattern appears in the later write methods.
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        // Returns the GroupInfo produced by the group service.
        return LCPacketManagerFactory.getGroupService().createGroup(groupName, corp_id, inviteeNoAgree, inviteeNeedAgree, inviteReason, desc);
    }

    /**
     * 该方法用于同意群邀请
     *
     * @param groupId
     * @throws LCException
     */
    @Override
    public void acceptInvitation(String groupId, long corp_id) throws LCException {
        // Accepting passes a null reason and true; declining passes its reason and false to the
        // same check.
        GroupVerifyUtils.dealInvitation(groupId, corp_id, null, true);
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        LCPacketManagerFactory.getGroupService().acceptInvitation(groupId, corp_id);
    }

    /**
     * 该方法用于拒绝群邀请
     *
     * @param groupId
     * @param reason
     * @throws LCException
     */
    @Override
    public void declineInvitation(String groupId, long corp_id, String reason) throws LCException {
        // The reason goes to the service as given, untrimmed.
        GroupVerifyUtils.dealInvitation(groupId, corp_id, reason, false);
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        LCPacketManagerFactory.getGroupService().declineInvitation(groupId, corp_id, reason);
    }

    /**
     * 该方法用于向群组中添加成员
     *
     * @param groupId
     * @param corp_id
     * @param inviteeNoAgree 被邀请人List 无需确认（可为空）
     * @param inviteeNeedAgree 被邀请人List 需确认（可为空）
     * @param inviteReason
     * @throws LCException
     */
    @Override
    public void addUsersToGroup(String groupId, long corp_id, List<Long> inviteeNoAgree, List<Long> inviteeNeedAgree, String inviteReason) throws LCException {
        MyLogger.getLogger(TAG).e("addUsersToGroup,groupId:" + groupId);
        // The lists are validated before the owner is removed, so an owner id can pass this check
        // and only be dropped just below.
        GroupVerifyUtils.addUsersToGroupVerfiy(groupId, corp_id, inviteeNoAgree, inviteeNeedAgree, inviteReason);

        // 排除owner
        inviteeNoAgree = GroupVerifyUtils.uniqAndExcludeOwner(inviteeNoAgree);
        inviteeNeedAgree = GroupVerifyUtils.uniqAndExcludeOwner(inviteeNeedAgree);
        // 只邀请了owner
        int noAgreeSize = inviteeNoAgree == null ? 0 : inviteeNoAgree.size();
        int needAgreeSize = inviteeNeedAgree == null ? 0 : inviteeNeedAgree.size();
        if (noAgreeSize == 0 && needAgreeSize == 0) {
            throw new LCException(LCError.GROUP_ONLY_OWNER);
        }
        // The cross-list check runs only once at least one invitee other than the owner is left.
        GroupVerifyUtils.checkListRepeatUser(inviteeNoAgree, inviteeNeedAgree);
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        LCPacketManagerFactory.getGroupService().addMember(groupId, corp_id, inviteeNoAgree, inviteeNeedAgree, inviteReason);
    }

    /**
     * 该方法用于从群组中删除成员
     *
     * @param groupId
     * @param corp_id
     * @param kickedUserName
     * @throws LCException
     */
    @Override
    public void removeUserFromGroup(String groupId, long corp_id, List<Long> kickedUserName) throws LCException {
        MyLogger.getLogger(TAG).e("removeUserFromGroup,groupId:" + groupId);
        // The network and login check comes first, so a logged-out caller gets that error before
        // any argument error.
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        if (!GroupVerifyUtils.checkGroupId(groupId)) {
            throw new LCException(LCError.GROUP_ID_ILLEGAL);
        }
        if (!BaseVerifyUtils.checkUserName(corp_id)) {
            throw new LCException(LCError.ACCOUNT_CORPID_ILLEGAL);
        }
        // A null list is rejected, but an empty list passes the loop below.
        if (kickedUserName == null) {
            throw new LCException(LCError.COMMON_CONTENT_NULL);
        }
        // Each id is checked before duplicates and the owner are removed. One bad entry rejects
        // the whole call.
        for (Long lcbean : kickedUserName) {
            if (!BaseVerifyUtils.checkUserName(lcbean)) {
                throw new LCException(LCError.ACCOUNT_USERNAME_ILLEGAL);
            }
        }
        // 排除owner
        kickedUserName = GroupVerifyUtils.uniqAndExcludeOwner(kickedUserName);
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        LCPacketManagerFactory.getGroupService().kickMember(groupId, corp_id, kickedUserName);
    }

    /**
     * 该方法用于退出群
     *
     * @param groupId
     * @param corp_id
     * @throws LCException
     */
    @Override
    public void exitGroup(String groupId, long corp_id) throws LCException {
        MyLogger.getLogger(TAG).e("exitGroup,groupId:" + groupId);
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        if (!GroupVerifyUtils.checkGroupId(groupId)) {
            throw new LCException(LCError.GROUP_ID_ILLEGAL);
        }
        // corp_id is checked with the same checkUserName rule used for user ids.
        if (!BaseVerifyUtils.checkUserName(corp_id)) {
            throw new LCException(LCError.ACCOUNT_CORPID_ILLEGAL);
        }
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        LCPacketManagerFactory.getGroupService().quitGroup(groupId, corp_id);
    }

    /**
     * 该方法用于解散群组
     *
     * @param groupId
     * @throws LCException
     */
    @Override
    public void destroyGroup(String groupId) throws LCException {
        MyLogger.getLogger(TAG).e("destroyGroup,groupId:" + groupId);
        // This operation takes no corp_id, so only the group id is checked.
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        if (!GroupVerifyUtils.checkGroupId(groupId)) {
            throw new LCException(LCError.GROUP_ID_ILLEGAL);
        }
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        LCPacketManagerFactory.getGroupService().destroyGroup(groupId);
    }

    /**
     * 转交群主身份
     *
     * @param groupId
     * @param newOwnerUserName
     * @throws LCException
     */
    @Override
    public void handoverOwner(String groupId, String newOwnerUserName) throws LCException {
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        if (!GroupVerifyUtils.checkGroupId(groupId)) {
            throw new LCException(LCError.GROUP_ID_ILLEGAL);
        }
        // Here the user name is a String, checked with the String form of checkUserName.
        if (!BaseVerifyUtils.checkUserName(newOwnerUserName)) {
            throw new LCException(LCError.GROUP_NEWNAME_ILLEGAL);
        }
        // Handing ownership to the logged-in user is refused and reported with the GROUP_NOT_OWNER
        // code.
        if (newOwnerUserName.equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserName())) {
            // 不能转交给自己
            throw new LCException(LCError.GROUP_NOT_OWNER);
        }
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        LCPacketManagerFactory.getGroupService().handoverOwner(groupId, newOwnerUserName);
    }

    /**
     * 该方法用于编辑群组名称
     *
     * @param groupId
     * @param corp_id
     * @param newGroupName
     * @throws LCException
     */
    @Override
    public void modifyGroupName(String groupId, long corp_id, String newGroupName) throws LCException {
        MyLogger.getLogger(TAG).e("modifyGroupName,groupId:" + groupId);
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        if (!GroupVerifyUtils.checkGroupId(groupId)) {
            throw new LCException(LCError.GROUP_ID_ILLEGAL);
        }
        // The new name is validated as given and trimmed only when sent.
        if (!GroupVerifyUtils.checkGroupName(newGroupName)) {
            throw new LCException(LCError.GROUP_NEWNAME_ILLEGAL);
        }
        if (!BaseVerifyUtils.checkUserName(corp_id)) {
            throw new LCException(LCError.ACCOUNT_CORPID_ILLEGAL);
        }
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        LCPacketManagerFactory.getGroupService().changeGroupName(groupId, corp_id, newGroupName.trim());
    }

    /**
     * 该方法用于修改用户在组内名称
     *
     * @param groupId
     * @param corp_id
     * @param nickName
     * @throws LCException
     */
    @Override
    public void modifyNickName(String groupId, long corp_id, String nickName) throws LCException {
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        if (!GroupVerifyUtils.checkGroupId(groupId)) {
            throw new LCException(LCError.GROUP_ID_ILLEGAL);
        }
        // A nickname is validated with the group name rule but reported as GROUP_NICKNAME_ILLEGAL.
        // It is trimmed only when sent.
        if (!GroupVerifyUtils.checkGroupName(nickName)) {
            throw new LCException(LCError.GROUP_NICKNAME_ILLEGAL);
        }
        if (!BaseVerifyUtils.checkUserName(corp_id)) {
            throw new LCException(LCError.ACCOUNT_CORPID_ILLEGAL);
        }
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        LCPacketManagerFactory.getGroupService().changeGroupNickName(groupId, corp_id, nickName.trim());
    }

    @Override
    public List<Group.CrewInGroup> getGroupListFromServer(long corp_id, long modified_time) throws LCException {
        MyLogger.getLogger(TAG).e("getGroupListFromServer modified_time:" + modified_time);
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        // Reads do not start a ping. They fail at once with COMMON_NETWORK_DISCONNECTED if the
        // connection is not available.
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            throw new LCException(LCError.COMMON_NETWORK_DISCONNECTED);
        }
        if (!BaseVerifyUtils.checkUserName(corp_id)) {
            throw new LCException(LCError.ACCOUNT_CORPID_ILLEGAL);
        }
        // modified_time is passed through unchecked, and the list comes back as the service
        // returns it.
        return LCPacketManagerFactory.getGroupService().getGroupListFromServer(corp_id, modified_time);
    }

    @Override
    public Group.GroupInfo getGroupInfoFromServer(String groupId) throws LCException {
        MyLogger.getLogger(TAG).e("getGroupInfoFromServer groupId：" + groupId);
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        // Here the connection is checked before the group id. With both bad, the caller sees the
        // network error.
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            throw new LCException(LCError.COMMON_NETWORK_DISCONNECTED);
        }
        if (!GroupVerifyUtils.checkGroupId(groupId)) {
            throw new LCException(LCError.GROUP_ID_ILLEGAL);
        }
        return LCPacketManagerFactory.getGroupService().getGroupInfo(groupId);
    }

    @Override
    public List<Group.CrewDetail> getGroupMemberFromServer(String groupId, long corp_id, long modified_time) throws LCException {
        MyLogger.getLogger(TAG).e("getGroupMemberFromServer groupId：" + groupId);
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        // Here the group id is checked before the connection, so an illegal id is reported even
        // when offline.
        if (!GroupVerifyUtils.checkGroupId(groupId)) {
            throw new LCException(LCError.GROUP_ID_ILLEGAL);
        }
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            throw new LCException(LCError.COMMON_NETWORK_DISCONNECTED);
        }
        if (!BaseVerifyUtils.checkUserName(corp_id)) {
            throw new LCException(LCError.ACCOUNT_CORPID_ILLEGAL);
        }
        return LCPacketManagerFactory.getGroupService().getGroupMemberFromServer(groupId, corp_id, modified_time);
    }

    @Override
    public void setGroupAdmin(String groupId, String userName) throws LCException {
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        if (!GroupVerifyUtils.checkGroupId(groupId)) {
            throw new LCException(LCError.GROUP_ID_ILLEGAL);
        }
        // The user name is checked with GroupVerifyUtils.checkUserName, not the BaseVerifyUtils
        // version used for numeric ids.
        if (!GroupVerifyUtils.checkUserName(userName)) {
            throw new LCException(LCError.GROUP_USERNAME_ILLEGAL);
        }
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        LCPacketManagerFactory.getGroupService().setGroupAdmin(groupId, userName);
    }

    @Override
    public void cancelGroupAdmin(String groupId, String userName) throws LCException {
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        // Only the user name is validated here; groupId goes to the service as given.
        if (!GroupVerifyUtils.checkUserName(userName)) {
            throw new LCException(LCError.GROUP_USERNAME_ILLEGAL);
        }
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        LCPacketManagerFactory.getGroupService().cancelGroupAdmin(groupId, userName);
    }

    @Override
    public void applyJoinToGroup(String groupId, String reason, boolean showToAdmin) throws LCException {
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        if (!GroupVerifyUtils.checkGroupId(groupId)) {
            throw new LCException(LCError.GROUP_ID_ILLEGAL);
        }
        if (reason == null) {
            reason = "";
        } else {
            // The length is measured after trimming: "  abc  " counts as 3. More than 20
            // characters fails.
            if (reason.trim().length() > 20) {
                throw new LCException(LCError.GROUP_JOINREASON_ILLEGAL);
            }
        }
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        // A null reason was turned into "", so trim() here cannot fail and the server always gets
        // a trimmed string.
        LCPacketManagerFactory.getGroupService().joinGroup(groupId, reason.trim(), showToAdmin);
    }

    @Override
    public void acceptJoinToGroup(String groupId, String userName) throws LCException {
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        if (!GroupVerifyUtils.checkGroupId(groupId)) {
            throw new LCException(LCError.GROUP_ID_ILLEGAL);
        }
        if (!GroupVerifyUtils.checkUserName(userName)) {
            throw new LCException(LCError.GROUP_USERNAME_ILLEGAL);
        }
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        LCPacketManagerFactory.getGroupService().approveJoin(groupId, userName);
    }

    @Override
    public void declineJoinToGroup(String groupId, String applicant, String reason) throws LCException {
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        if (!GroupVerifyUtils.checkGroupId(groupId)) {
            throw new LCException(LCError.GROUP_ID_ILLEGAL);
        }
        if (!GroupVerifyUtils.checkUserName(applicant)) {
            throw new LCException(LCError.GROUP_USERNAME_ILLEGAL);
        }
        // A null reason becomes "" and is then trimmed, so the limit below applies to the trimmed
        // text: 20 characters pass, 21 fail.
        if (reason == null) {
            reason = "";
        } else {
            reason = reason.trim();
        }

        if (reason.length() > 20) {
            throw new LCException(LCError.GROUP_REFUSE_REASON_ILLEGAL);
        }
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        LCPacketManagerFactory.getGroupService().refuseJoin(groupId, applicant, reason);
    }

    @Override
    public void muteNotifications(String groupId, long corp_id, boolean enable) throws LCException {
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        if (!GroupVerifyUtils.checkGroupId(groupId)) {
            throw new LCException(LCError.GROUP_ID_ILLEGAL);
        }
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        // The enable flag is passed through unchanged.
        LCPacketManagerFactory.getGroupService().muteNotifications(groupId, corp_id, enable);
    }

    @Override
    public void setDesc(String groupId, long corp_id, String desc) throws LCException {
        // Reads the stored login_flag and the device network state directly, instead of calling
        // BaseVerifyUtils.checkNetworkAndLoginFlag.
        if (!UserInfoSP.getBoolean("login_flag")) {
            throw new LCException(LCError.COMMON_NOT_LOGIN_ERROR.getValue(), LCError.COMMON_NOT_LOGIN_ERROR.getDesc());
        }
        if (!LCNetworkUtil.isNetworkConnected(LCClient.getInstance().getContext())) {
            throw new LCException(LCError.COMMON_NETWORK_DISCONNECTED);
        }
        if (!BaseVerifyUtils.checkUserName(corp_id)) {
            throw new LCException(LCError.ACCOUNT_CORPID_ILLEGAL);
        }
        if (!GroupVerifyUtils.checkGroupId(groupId)) {
            throw new LCException(LCError.GROUP_ID_ILLEGAL);
        }
        // A null description is sent as an empty string.
        if (desc == null) {
            desc = "";
        } else {
            desc = desc.trim();
        }
        // The limit applies after trimming: 50 characters pass, 51 throw GROUP_DESC_ILLEGAL.
        if (desc.length() > 50) {
            throw new LCException(LCError.GROUP_DESC_ILLEGAL);
        }
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        LCPacketManagerFactory.getGroupService().setDesc(groupId, corp_id, desc);
    }

    /**
     * Releases nothing, and the listener slot is not cleared here.
     */
    @Override
    public void onDestroy() {

    }

}
