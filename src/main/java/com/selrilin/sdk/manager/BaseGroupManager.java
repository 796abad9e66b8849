/*
 * Declares the client's group operations as abstract methods, so callers hold this type while a
 * subclass does the XMPP work. Group and member ids are passed as plain strings throughout. Most
 * methods block and report failure through Smack's checked exceptions: not-connected, no-response
 * and XMPP error. getGroupListFromServer instead hands its result to a listener and returns
 * nothing. A few methods declare a bare Exception, so callers of those must catch broadly.
 */
package com.selrilin.sdk.manager;

import com.selrilin.sdk.entity.CMGroup;
import com.selrilin.sdk.entity.CMMember;
import com.selrilin.sdk.utils.CMChatListener;

import java.util.Collection;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;

/** What the XMPP client does with groups. */
public abstract class BaseGroupManager {

    /**
     * The only method here that delivers its result through a callback instead of a return value.
     */
    public abstract void getGroupListFromServer(CMChatListener.OnGroupListener listener);

    public abstract CMGroup getGroupInfoFromServer(String groupId) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException;

    public abstract CMMember getGroupOwnerfromServer(String groupId) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException;

    /**
     * This method and the next two declare Exception, so any checked failure of an implementation
     * can pass through to the caller.
     */
    public abstract void changeGroupName(String groupId, String newGroupName) throws Exception;

    public abstract void changeNickname(String groupId, String nickname) throws Exception;

    public abstract void muteNotifications(String groupId, boolean mute) throws Exception;

    /**
     * Members are passed here as CMMember objects, while most other methods take member ids as
     * strings.
     */
    public abstract CMGroup createGroup(String groupName, String describe, String ownerNick, List<CMMember> memberList)
            throws Exception;

    public abstract void exitGroup(String groupId) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException;

    /**
     * Returns a list of CMMember; which members it holds is decided by the implementation.
     */
    public abstract List<CMMember> inviteMembersToGroup(String groupId, List<CMMember> newMembers)
            throws SmackException.NoResponseException, XMPPException.XMPPErrorException,
            SmackException.NotConnectedException;

    public abstract void kickMemberFromGroup(String groupId, String member) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException;

    /**
     * Declares XMPPException, the parent of XMPPErrorException, so implementations may throw other
     * XMPP failures as well.
     */
    public abstract void dealGroupInvitation(String groupId, String inviter, boolean accept)
            throws SmackException.NotConnectedException, SmackException.NoResponseException, XMPPException;

    public abstract void destroyGroup(String groupId) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException;

    public abstract void transferGroup(String groupId, String newId) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException;

    public abstract void joinGroup(String groupId, String nick, String joinreason, boolean needApprovalRequired)
            throws SmackException.NoResponseException, XMPPException.XMPPErrorException, SmackException.NotConnectedException;

    /**
     * Two overloads, one for a collection of member ids and one for a single id, both taking the
     * same boolean flag.
     */
    public abstract void setGroupAdmin(String groupId, Collection<String> memberIdList, boolean isSetAdmin)
            throws SmackException.NoResponseException, XMPPException.XMPPErrorException,
            SmackException.NotConnectedException;

    public abstract void setGroupAdmin(String groupId, String memberId, boolean isSetAdmin)
            throws SmackException.NoResponseException, XMPPException.XMPPErrorException,
            SmackException.NotConnectedException;

    public abstract void approveJoinGroup(String groupId, String memberId) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException;

    public abstract void declineJoinGroup(String groupId, String memberId, String refuseReason)
            throws XMPPException.XMPPErrorException, SmackException.NoResponseException,
            SmackException.NotConnectedException;
}
