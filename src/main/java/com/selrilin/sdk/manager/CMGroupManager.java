/*
 * Manages XMPP multi-user chat rooms as groups through one lazily created manager. Each operation
 * first validates its arguments with SdkUtils, then gets the room's MultiUserChat from
 * CMMessageManager or the live connection from XMPPConnectionManager, and hands the server work to
 * GroupMUC. Server results are wrapped into CMGroup and CMMember objects. Listing rooms reports
 * through a callback listener, while the other operations return values or throw Smack exceptions
 * to the caller. Type maps operation-name strings to a small enum, with a catch-all value for
 * anything unrecognised.
 */
package com.selrilin.sdk.manager;

import com.selrilin.sdk.CMChatConfig;
import com.selrilin.sdk.XMPPConnectionManager;
import com.selrilin.sdk.constants.SDKSharedPreferences;
import com.selrilin.sdk.entity.CMGroup;
import com.selrilin.sdk.entity.CMMember;
import com.selrilin.sdk.utils.CMChatListener;
import com.evrerel.ercs.tech.log.MyLogger;
import com.selrilin.sdk.utils.SdkUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smackx.disco.packet.DiscoverItems;
import org.jivesoftware.smackx.muc.HostedRoom;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.xdata.Form;
import org.jivesoftware.smackx.xdata.FormField;

public class CMGroupManager extends BaseGroupManager {
    /**
     * Holds the shared manager; getInstance fills it on first use and destroy clears it, so the
     * next getInstance call builds a fresh manager.
     */
    private static CMGroupManager instance = null;
    private MyLogger logger = MyLogger.getLogger("CMGroupManager");

    private CMGroupManager() {

    }

    /**
     * Double-checked creation: the second null test inside the lock stops two threads that both
     * passed the first test from each building a manager.
     */
    protected static CMGroupManager getInstance() {
        if (instance == null) {
            synchronized (CMGroupManager.class) {
                if (instance == null) {
                    instance = new CMGroupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Drops only the static reference; any caller still holding the old manager keeps using it,
     * and later getInstance calls get a new one.
     */
    protected void destroy() {
        instance = null;
    }

    /**
     * Reads every room hosted on the configured conference service and turns each one into a
     * CMGroup. The room jid is reduced to a group id by getAddressFromString with the flag true,
     * and the mute flag comes from local preferences, not from the server. The listener is called
     * once: onFailed for any exception, otherwise onSuccess. A null listener throws before any
     * network call.
     */
    @Override
    public void getGroupListFromServer(final CMChatListener.OnGroupListener listener) {
        if (listener == null) throw new NullPointerException("listener should't be null");

        XMPPConnection conn = XMPPConnectionManager.getInstance().getConnection();
        List<CMGroup> cmGroupList = new ArrayList<CMGroup>();
        Collection<HostedRoom> mHostedRoomList = null;
        try {
            // A missing connection is thrown as NotConnectedException so it reaches the same catch
            // and message as a dropped connection.
            if (conn != null) {
                mHostedRoomList = MultiUserChat.getHostedRooms(conn,
                        CMChatConfig.ServerConfig.xmppConferenceServiceName);

                for (HostedRoom hostedRoom : mHostedRoomList) {
                    CMGroup cmGroup = new CMGroup(SdkUtils.getAddressFromString(hostedRoom.getJid(), true), hostedRoom.getName());
                    logger.i("群：" + cmGroup.getGroupName() + ",id:" + cmGroup.getGroupId());
                    cmGroup.setMute(SDKSharedPreferences.isGroupMuted(cmGroup.getGroupId()));
                    cmGroupList.add(cmGroup);
                }
            } else
                throw new SmackException.NotConnectedException();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            listener.onFailed("获取群列表失败，未连接服务器");
            return;
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
            listener.onFailed("获取群列表失败，连接服务器超时");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailed("获取群列表失败");
            return;
        }
        // Reached only when no exception occurred; the list is empty when the service hosts no
        // rooms.
        listener.onSuccess(cmGroupList);
    }

    /**
     * Validates the id, needs a live connection, and builds the full room jid (flag true) to query
     * room info. The result carries name, members, creation date and member limit.
     */
    @Override
    public CMGroup getGroupInfoFromServer(String groupId) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException,
            SmackException.NotConnectedException {

        SdkUtils.checkGroupId(groupId);
        XMPPConnection xmppConnection = XMPPConnectionManager.getInstance().getConnection();
        if (xmppConnection == null) throw new SmackException.NotConnectedException();

        String jidWithServiceName = SdkUtils.getJidWithServiceName(groupId, true);
        GroupMUC.RoomInfo roomInfo = GroupMUC.getGroupInfo(xmppConnection, jidWithServiceName);

        CMGroup cmGroup = new CMGroup(groupId, roomInfo.getRoomName());
        cmGroup.setMembers(roomInfo.getMemberList());
        cmGroup.setCreationDate(roomInfo.getCreateDate());
        cmGroup.setMaxNumbers(roomInfo.getMaxNum());

        return cmGroup;

    }

    /**
     * Takes the first entry of the owner discovery items as the owner, so the server must return
     * at least one item. Its entity id is reduced to an address with the flag false, and the
     * membership is set to "owner" locally.
     */
    @Override
    public CMMember getGroupOwnerfromServer(String groupId) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException {

        SdkUtils.checkGroupId(groupId);
        MultiUserChat multiUserChat = CMMessageManager.getInstance().getMUCByGroupId(groupId);
        DiscoverItems discoverItems = GroupMUC.getOwner(multiUserChat);
        CMMember cmMember = new CMMember(SdkUtils.getAddressFromString(discoverItems.getItems().get(0).getEntityID(), false),
                discoverItems.getItems().get(0).getName());
        cmMember.setMemberShip("owner");
        return cmMember;

    }

    /**
     * Does the same room-info lookup as getGroupInfoFromServer but returns only the room name.
     */
    public String getGroupNamefromServer(String groupId) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException {

        SdkUtils.checkGroupId(groupId);
        XMPPConnection xmppConnection = XMPPConnectionManager.getInstance().getConnection();
        String jidWithServiceName = SdkUtils.getJidWithServiceName(groupId, true);
        GroupMUC.RoomInfo roomInfo = GroupMUC.getGroupInfo(xmppConnection, jidWithServiceName);

        return roomInfo.getRoomName();
    }

    /**
     * The value returned by checkGroupName, not the raw argument, is what gets sent to the server.
     */
    @Override
    public void changeGroupName(String groupId, String newGroupName) throws Exception {
        String group = SdkUtils.checkGroupName(newGroupName);
        MultiUserChat multiUserChat = CMMessageManager.getInstance().getMUCByGroupId(groupId);
        GroupMUC.changeGroupName(multiUserChat, group);
    }

    /**
     * The nickname is validated before Smack's changeNickname, so an invalid name throws
     * IllegalArgumentException without any network call.
     */
    @Override
    public void changeNickname(String groupId, String nickname) throws Exception {
        MultiUserChat multiUserChat = CMMessageManager.getInstance().getMUCByGroupId(groupId);
        if (!SdkUtils.checkNickName(nickname)){
            throw new IllegalArgumentException("昵称不合法，请重新输入");
        }
        multiUserChat.changeNickname(nickname);
    }

    /**
     * Sends the user's own bare jid (flag false) with the mute flag to GroupMUC; the local
     * preference read by getGroupListFromServer is not written here.
     */
    @Override
    public void muteNotifications(String groupId, boolean mute) throws Exception {
        MultiUserChat multiUserChat = CMMessageManager.getInstance().getMUCByGroupId(groupId);
        GroupMUC.slientGroup(multiUserChat, SdkUtils.getJidWithServiceName(SdkUtils.myJid, false), mute);
    }

    /**
     * 创建群组
     *
     * @param groupName  群名称
     * @param describe   群描述
     * @param ownerNick  群主昵称
     * @param memberList 主要成员列表
     * @return CMGroup
     * @throws SmackException.NoResponseException
     * @throws SmackException.NotConnectedException
     * @throws Exception                            当群名称不合法/ownerNickname不合法/成员不合法时
     */
    @Override
    public CMGroup createGroup(String groupName, String describe, String ownerNick,
                               List<CMMember> memberList) throws SmackException.NoResponseException,
            SmackException.NotConnectedException, Exception {

        // The connection is checked first, so an offline call fails with NotConnectedException
        // before any argument is validated.
        XMPPConnection conn = XMPPConnectionManager.getInstance().getConnection();
        if (conn == null) {
            throw new SmackException.NotConnectedException();
        }


        if (groupName == null || memberList == null) throw new NullPointerException();
        groupName = SdkUtils.checkGroupName(groupName);

        if (!SdkUtils.checkNickName(ownerNick)) {
            throw new IllegalArgumentException("群主昵称不合法");
        }

        MultiUserChat multiUserChat = new MultiUserChat(conn,
                CMChatConfig.ServerConfig.xmppConferenceServiceName);
        CMGroup cmGroup;

        // The user's bare id is used both for the owner CMMember and for the owner's room address.
        String myId = SdkUtils.getAddressFromString(SdkUtils.myJid, false);
        // Duplicates are removed before validation, so a repeated member is sent once. The
        // returned list is changed further down by remove and add.
        List<CMMember> members = SdkUtils.listUnique(memberList);

        String id;
        String nickname;

        // Every member is validated before anything goes to the server, so one bad id or nickname
        // aborts the whole creation.
        for (CMMember cm : members) {
            if (cm == null) throw new IllegalArgumentException("CMMember is null ");
            id = cm.getMemberId();
            nickname = cm.getMemberNick();

            if (!SdkUtils.checkUserName(id) || !SdkUtils.checkNickName(nickname)) {
                throw new IllegalArgumentException("用户名:" + id + "昵称:" + nickname + ",成员用户名或昵称不合法");
            }

        }

        CMMember owner = new CMMember(myId, ownerNick);
        // contains and remove use CMMember equality, so an entry equal to the owner is not sent as
        // an invitee. Example: [me, alice] becomes [alice] with a count of 1; [me] alone becomes
        // empty and is rejected below.
        if (members.contains(owner)) members.remove(owner);
        int memberCount = members.size();
        if (memberCount <= 0) {
            throw new IllegalArgumentException("请至少选择1个群成员");
        }
        // The owner's room address is the bare service jid of myId, then "/" and the owner
        // nickname. GroupMUC returns the id of the new room.
        String groupId = GroupMUC.createGroup(conn, groupName,
                SdkUtils.getJidWithServiceName(myId, false) + "/" + ownerNick, members);
        cmGroup = new CMGroup(groupId, groupName);
        // The owner is added only after creation, at index 0, so the returned group lists the
        // owner first without the owner having been invited.
        members.add(0, owner);//群主
        cmGroup.setMembers(members);

        return cmGroup;
    }

    /**
     * 退群
     *
     * @param groupId
     * @throws SmackException.NoResponseException
     * @throws XMPPException.XMPPErrorException
     * @throws SmackException.NotConnectedException
     */
    @Override
    public void exitGroup(String groupId) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException {
        // Stricter than the other operations: the connection must also be connected and
        // authenticated before leaving a room.
        XMPPConnection conn = XMPPConnectionManager.getInstance().getConnection();
        if (conn == null || !conn.isConnected() || !conn.isAuthenticated())
            throw new SmackException.NotConnectedException();
        MultiUserChat multiUserChat = CMMessageManager.getInstance().getMUCByGroupId(groupId);
        GroupMUC.exitGroup(multiUserChat, SdkUtils.myJid);
        // The cached room is removed only after the server exit succeeds; if exitGroup throws, the
        // cache entry stays.
        CMMessageManager.getInstance().removeMUC(groupId);
    }

    /**
     * 邀请成员 内部通用邀请方法 直接出错判断
     *
     * @param groupId      群id
     * @param memberNickMap   被邀请成员昵称 列表
     * @return CMMember列表
     * @throws SmackException.NoResponseException
     * @throws XMPPException.XMPPErrorException
     * @throws SmackException.NotConnectedException
     */
    private List<CMMember> inviteMembersToGroup(String groupId, HashMap<String, String> memberNickMap,
                                                boolean needApprovalRequired) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException {

        // Builds the CMMember list that is returned alongside the jid strings sent to the server;
        // both follow the HashMap's iteration order, which is unspecified.
        List<CMMember> members = new ArrayList<CMMember>();
        MultiUserChat multiUserChat = CMMessageManager.getInstance().getMUCByGroupId(groupId);

        ArrayList<String> mList = new ArrayList<>();
        Iterator<Map.Entry<String, String>> iter = memberNickMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String id = entry.getKey();
            String nickname = entry.getValue();
            // Invalid input is thrown as an XMPPErrorException with the not_allowed condition,
            // unlike the public overload, which throws IllegalArgumentException.
            if (!SdkUtils.checkUserName(id) || !SdkUtils.checkNickName(nickname))
                throw new XMPPException.XMPPErrorException(new XMPPError(XMPPError.Condition.not_allowed,
                        "用户名或昵称不合法"));

            // Each entry is the bare service-name jid, then "/", the id, a space and the
            // XML-escaped nickname. A nickname "A&B" is sent as "A&amp;B".
            String mJid = SdkUtils.getJidWithServiceName(id, false) + "/" + id + " "
                    + StringUtils.escapeForXML(nickname);
            mList.add(mJid);
            CMMember cmMember = new CMMember(id, nickname);
            members.add(cmMember);
        }
        // The server call happens only after every entry has passed validation, and
        // needApprovalRequired is passed through unchanged.
        GroupMUC.setMembership(multiUserChat, mList, needApprovalRequired);
        return members;
    }

    /**
     * 邀请成员
     *
     * @param groupId          邀请用户的groupId
     * @param newMembers CMMember成员列表
     */
    @Override
    public List<CMMember> inviteMembersToGroup(String groupId, List<CMMember> newMembers)
            throws SmackException.NoResponseException, XMPPException.XMPPErrorException,
            SmackException.NotConnectedException{
        MultiUserChat multiUserChat = CMMessageManager.getInstance().getMUCByGroupId(groupId);

        // Duplicates are removed first, so the returned list has no repeats; a null result is
        // rejected before the loop.
        List<CMMember> members = SdkUtils.listUnique(newMembers);
        if (members == null) {
            throw new IllegalArgumentException("memberList is null");
        }
        for (CMMember m : members) {
            if (m == null) throw new IllegalArgumentException("CMMember is null");
            String id = m.getMemberId();
            String nickname = m.getMemberNick();
            if (!SdkUtils.checkUserName(id) || !SdkUtils.checkNickName(nickname)) {
                throw new IllegalArgumentException("用户名:" + id + "昵称:" + nickname + ",成员用户名或昵称不合法");
            }
        }
        // Uses the GroupMUC overload that takes CMMember objects directly, so no jid strings are
        // built here.
        GroupMUC.setMembership(multiUserChat, members);

        return members;
    }

    /**
     * 踢人
     *
     * @param groupId
     * @param member
     * @throws XMPPErrorException
     * @throws NoResponseException
     * @throws NotConnectedException
     */
    @Override
    public void kickMemberFromGroup(String groupId, String member)
            throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException{
        // The member id is validated and then turned into a bare service jid (flag false) before
        // the kick request.
        if (!SdkUtils.checkUserName(member)) throw new IllegalArgumentException("成员id不合法");

        MultiUserChat muc = CMMessageManager.getInstance().getMUCByGroupId(groupId);
        GroupMUC.kickMember(muc, SdkUtils.getJidWithServiceName(member, false));
    }

    /**
     * 处理入群邀请
     *
     * @param groupId
     * @param inviter
     * @param accept
     * @throws NotConnectedException
     * @throws XMPPException
     * @throws NoResponseException
     */
    @Override
    public void dealGroupInvitation(String groupId, String inviter, boolean accept)
            throws SmackException.NotConnectedException,
            SmackException.NoResponseException, XMPPException {

        // Only the inviter id is validated here. It is turned into a bare service jid, and accept
        // passes straight through to GroupMUC.
        if (!SdkUtils.checkUserName(inviter)) throw new IllegalArgumentException("inviter 成员id不合法");

        logger.e("处理群邀请请求，agree:" + accept);

        MultiUserChat multiUserChat = CMMessageManager.getInstance().getMUCByGroupId(groupId);
        GroupMUC.dealGroupInvitation(multiUserChat, SdkUtils.getJidWithServiceName(inviter, false), accept);
    }

    @Override
    public void destroyGroup(String groupId) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException{
        // Hands the cached room straight to GroupMUC.destroyGroup.
        MultiUserChat muc = CMMessageManager.getInstance().getMUCByGroupId(groupId);
        GroupMUC.destroyGroup(muc);
    }

    /**
     * 群转让
     *
     * @param groupId 群id
     * @param newId   新群主id
     * @throws NoResponseException
     * @throws XMPPErrorException
     * @throws NotConnectedException
     * @throws IllegalArgumentException 当userName不合法时
     */
    @Override
    public void transferGroup(String groupId, String newId) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException{

        MultiUserChat muc = CMMessageManager.getInstance().getMUCByGroupId(groupId);
        if (!SdkUtils.checkUserName(newId)) throw new IllegalArgumentException("新群主id不合法");

        // Unlike kickMemberFromGroup, the new owner is passed as a plain id, not converted to a
        // jid.
        GroupMUC.transferGroup(muc, newId);
    }

    @Override
    public void joinGroup(String groupId, String nick, String joinreason, boolean needApprovalRequired) throws SmackException.NoResponseException, XMPPException.XMPPErrorException, SmackException.NotConnectedException {

        SdkUtils.checkGroupId(groupId);
        if (!SdkUtils.checkNickName(nick)) throw new IllegalArgumentException("昵称不合法");
        // A null reason becomes "". A reason of exactly 50 chars is accepted and 51 is rejected;
        // length counts UTF-16 units, and the reason is not trimmed.
        if (joinreason == null) joinreason = "";
        else if (joinreason.length() > 50){
            throw new IllegalArgumentException("入群理由不能超过50个字");
        }
        MultiUserChat muc = CMMessageManager.getInstance().getMUCByGroupId(groupId);
        GroupMUC.joinGroup(muc, nick, joinreason, needApprovalRequired);
    }

    @Override
    public void setGroupAdmin(String groupId, Collection<String> memberIdList, boolean isSetAdmin)
            throws SmackException.NoResponseException, XMPPException.XMPPErrorException,
            SmackException.NotConnectedException{
        SdkUtils.checkGroupId(groupId);
        // A null or empty collection is rejected before any id check, so at least one id always
        // reaches the server.
        if (memberIdList == null || memberIdList.isEmpty()) {
            throw new IllegalArgumentException("成员用户名或昵称不合法");
        }
        for (String memberid : memberIdList
                ) {
            if (memberid == null || !SdkUtils.checkUserName(memberid)) {
                throw new IllegalArgumentException("成员用户名或昵称不合法");
            }
        }
        MultiUserChat muc = CMMessageManager.getInstance().getMUCByGroupId(groupId);
        // The flag picks the action string given to GroupMUC.setAdmin: "setadmin" to grant,
        // "canceladmin" to revoke.
        if (isSetAdmin) {
            GroupMUC.setAdmin(muc, memberIdList, "setadmin");
        } else {
            GroupMUC.setAdmin(muc, memberIdList, "canceladmin");
        }
    }

    @Override
    public void setGroupAdmin(String groupId, String memberId, boolean isSetAdmin)
            throws SmackException.NoResponseException, XMPPException.XMPPErrorException,
            SmackException.NotConnectedException{
        SdkUtils.checkGroupId(groupId);
        if (!SdkUtils.checkUserName(memberId)) throw new IllegalArgumentException("成员id不合法");
        // Wraps the id in a one-element list and calls the collection overload, which repeats the
        // group id and member id checks.
        List<String> list = new ArrayList<String>();
        list.add(memberId);
        setGroupAdmin(groupId, list, isSetAdmin);
    }

    /**
     * 群主审批加群请求
     *
     * @param groupId  群id
     * @param memberId 申请人id
     *                 throws NoResponseException
     *                 throws XMPPErrorException
     * @throws NotConnectedException
     */
    @Override
    public void approveJoinGroup(String groupId, String memberId) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException{

        SdkUtils.checkGroupId(groupId);
        if (!SdkUtils.checkUserName(memberId)) throw new IllegalArgumentException("成员id不合法");

        MultiUserChat muc = CMMessageManager.getInstance().getMUCByGroupId(groupId);
        // The applicant's plain id, not a jid, is passed to GroupMUC.approveJoin.
        GroupMUC.approveJoin(muc, memberId);
    }

    /**
     * 群主拒绝加群请求
     *
     * @param groupId     群id
     * @param memberId    申请人id
     * @param refuseReason 拒绝理由
     *                    throws NoResponseException
     *                    throws XMPPErrorException
     * @throws NotConnectedException
     */
    @Override
    public void declineJoinGroup(String groupId, String memberId, String refuseReason)
            throws XMPPException.XMPPErrorException,
            SmackException.NoResponseException, SmackException.NotConnectedException{
        SdkUtils.checkGroupId(groupId);
        if (!SdkUtils.checkUserName(memberId)) throw new IllegalArgumentException("成员id不合法");
        // A null reason becomes "", and others are trimmed before the length check, so "  ok  " is
        // sent as "ok" and the 50-char limit applies to the trimmed text.
        refuseReason = refuseReason==null?"":refuseReason.trim();
        if (refuseReason.length()>50){
            throw  new IllegalArgumentException("拒绝理由限制为50个字");
        }

        MultiUserChat muc = CMMessageManager.getInstance().getMUCByGroupId(groupId);
        GroupMUC.refuseJoin(muc, memberId, refuseReason);
    }

    /**
     * 配置muc multiuserchat邀请逻辑 内部处理方法
     *
     * @param groupName      群名
     * @param describe       群描述（ 目前不支持）
     * @param memberNickMap     群成员usernames
     * @param maxNumbers     群成员上限
     * @return CMMember列表
     * @throws IllegalArgumentException 当成员用户名或昵称不合法时
     */
    private List<CMMember> setFrom(MultiUserChat muc, String groupName, String describe,
                                   HashMap<String, String> memberNickMap, int maxNumbers)
            throws SmackException.NoResponseException, XMPPException.XMPPErrorException,
            SmackException.NotConnectedException{

        // Starts from the server's configuration form; the answer form begins empty, so defaults
        // are copied in first.
        Form form = muc.getConfigurationForm();
        Form submitForm = form.createAnswerForm();

        // 设置MUC房间的属性信息
        List<FormField> fields = form.getFields();
        // Every non-hidden field with a variable gets its default answer, so fields not set
        // explicitly below keep the server's defaults.
        for (FormField field : fields) {
            if (!"hidden".equals(field.getType()) && field.getVariable() != null) {
                // 设置表单的提交域的默认值
                submitForm.setDefaultAnswer(field.getVariable());
            }
        }

        List<String> mJidList = new ArrayList<String>();
        List<CMMember> cmMemberList = null;
        // 自己不加入mJidList
        String myId = SdkUtils.getAddressFromString(SdkUtils.myJid, false);

        Iterator<Map.Entry<String, String>> iter = memberNickMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String id = entry.getKey();
            String nickname = entry.getValue();
            if (!SdkUtils.checkUserName(id) || !SdkUtils.checkNickName(nickname)) {
                throw new IllegalArgumentException("用户名:" + id + "昵称:" + nickname + ",成员用户名或昵称不合法");
            }
            if (!id.equals(myId)) {
                // Same bare jid, "/", id, space, nickname shape as the private
                // inviteMembersToGroup, except the nickname is appended as is, without XML
                // escaping.
                String mJid = SdkUtils.getJidWithServiceName(id, false)
                        + "/" + id + " " + nickname;

                mJidList.add(mJid);
                // The list is created lazily, so it stays null when the map is empty or holds only
                // the caller.
                if (cmMemberList == null) cmMemberList = new ArrayList<>();
                CMMember cmMember = new CMMember(id, nickname);
                cmMemberList.add(cmMember);
            }
        }

        // These answers overwrite the defaults copied above: members-only, persistent, not public,
        // members may invite, nicknames fixed, and every member's jid visible to anyone.
        submitForm.setAnswer("muc#roomconfig_roommembers", mJidList);
        submitForm.setAnswer("muc#roomconfig_roomname", groupName);
        submitForm.setAnswer("muc#roomconfig_moderatedroom", false);
        submitForm.setAnswer("muc#roomconfig_persistentroom", true);// 设置房间永久存在
        submitForm.setAnswer("muc#roomconfig_membersonly", true);// 设置房间只对成员开放
        submitForm.setAnswer("muc#roomconfig_allowinvites", true);// 容许成员邀请别人
        submitForm.setAnswer("muc#roomconfig_publicroom", false);// 不公开房间
        submitForm.setAnswer("muc#roomconfig_isdiscussionroom", true);
        submitForm.setAnswer("muc#roomconfig_changesubject", true); // 允许成员更改主题
        submitForm.setAnswer("muc#roomconfig_enablelogging", true);
        submitForm.setAnswer("x-muc#roomconfig_canchangenick", false);// 不允许更改昵称
        submitForm.setAnswer("x-muc#roomconfig_registration", false);// 不允许注册
        List<String> whoisList = new ArrayList<String>();
        whoisList.add("anyone");
        submitForm.setAnswer("muc#roomconfig_whois", whoisList);// 允许任何人取得所有成员JID
        List<String> maxusersList = new ArrayList<String>();
        // The limit is sent as a one-element string list; for example maxNumbers 200 becomes
        // ["200"].
        maxusersList.add(maxNumbers + "");// 设置成员上限
        submitForm.setAnswer("muc#roomconfig_maxusers", maxusersList);

        // Submitting the answer form applies the configuration in one request; the members are
        // returned only after it succeeds.
        muc.sendConfigurationForm(submitForm);
        return cmMemberList;

    }


    /**
     * Kinds of group operation named by string. Exact constant names map to their value, and
     * anything else maps to TYPE_OTHER.
     */
    public enum Type {
        TYPE_CREATEGROUP, TYPE_KICKMEMBER, TYPE_ADDMEMBER, TYPE_EXITGROUP, TYPE_OTHER;

        public static Type fromString(String s) {
            Type type;
            try {
                // valueOf is exact and case-sensitive: "TYPE_KICKMEMBER" maps to TYPE_KICKMEMBER,
                // while "kickmember" or null throws and is caught as TYPE_OTHER.
                type = Type.valueOf(s);
            } catch (Exception e) {
                type = TYPE_OTHER;
            }
            return type;
        }

    }

}
