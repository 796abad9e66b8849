package com.selrilin.sdk.manager;

import com.selrilin.sdk.CMChatConfig;
import com.selrilin.sdk.XMPPConnectionManager;
import com.selrilin.sdk.constants.SDKSharedPreferences;
import com.selrilin.sdk.entity.CMMember;
import com.selrilin.sdk.utils.IdWorker;
import com.selrilin.sdk.utils.SdkUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smackx.disco.ServiceDiscoveryManager;
import org.jivesoftware.smackx.disco.packet.DiscoverInfo;
import org.jivesoftware.smackx.disco.packet.DiscoverItems;
import org.jivesoftware.smackx.muc.Affiliate;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.xdata.Form;
import org.jivesoftware.smackx.xdata.FormField;

/**
 * The group operations of CMGroupManager, each done with the standard multi-user chat requests
 * (XEP-0045) of Smack's MultiUserChat: names through the room configuration, members, admins and
 * owners through affiliations. Muting is this client's own setting.
 */
public class GroupMUC {

    /** A group as the service describes it: name, occupants, creation time, member limit. */
    public static class RoomInfo {
        private final String roomName;
        private final List<CMMember> memberList;
        private final long createDate;
        private final int maxNum;

        RoomInfo(String roomName, List<CMMember> memberList, long createDate, int maxNum) {
            this.roomName = roomName;
            this.memberList = memberList;
            this.createDate = createDate;
            this.maxNum = maxNum;
        }

        public String getRoomName() {
            return roomName;
        }

        public List<CMMember> getMemberList() {
            return memberList;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getMaxNum() {
            return maxNum;
        }
    }

    public static RoomInfo getGroupInfo(XMPPConnection conn, String roomJid) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException {
        ServiceDiscoveryManager disco = ServiceDiscoveryManager.getInstanceFor(conn);
        DiscoverInfo info = disco.discoverInfo(roomJid);
        String name = info.getIdentities().isEmpty() ? null : info.getIdentities().get(0).getName();
        Form form = Form.getFormFrom(info);
        List<CMMember> members = new ArrayList<CMMember>();
        for (DiscoverItems.Item item : disco.discoverItems(roomJid).getItems()) {
            String occupant = StringUtils.parseResource(item.getEntityID());
            int space = occupant.indexOf(' ');
            members.add(space < 0 ? new CMMember(occupant, item.getName())
                    : new CMMember(occupant.substring(0, space), occupant.substring(space + 1)));
        }
        return new RoomInfo(name, members, (long) number(form, "x-muc#roominfo_creationdate"),
                (int) number(form, "muc#roominfo_maxusers"));
    }

    private static double number(Form form, String variable) {
        FormField field = form == null ? null : form.getField(variable);
        if (field == null || field.getValues().isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(field.getValues().get(0));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The owners as disco items: the owner's JID and nick. */
    public static DiscoverItems getOwner(MultiUserChat muc) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException {
        DiscoverItems items = new DiscoverItems();
        for (Affiliate owner : muc.getOwners()) {
            DiscoverItems.Item item = new DiscoverItems.Item(owner.getJid());
            item.setName(owner.getNick());
            items.addItem(item);
        }
        return items;
    }

    public static void changeGroupName(MultiUserChat muc, String name) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException {
        Form answer = muc.getConfigurationForm().createAnswerForm();
        answer.setAnswer("muc#roomconfig_roomname", name);
        muc.sendConfigurationForm(answer);
    }

    public static void slientGroup(MultiUserChat muc, String memberJid, boolean mute) {
        SDKSharedPreferences.setGroupMuted(SdkUtils.getAddressFromString(muc.getRoom(), true), mute);
    }

    /**
     * Creates a persistent members-only group with a new id, the owner joined under the nick its
     * occupant name carries ("jid/nick"), and the members granted membership. Gives the id.
     */
    public static String createGroup(XMPPConnection conn, String groupName, String ownerOccupant, List<CMMember> members)
            throws SmackException, XMPPException.XMPPErrorException {
        String groupId = String.valueOf(IdWorker.getInstance().nextId());
        MultiUserChat muc = new MultiUserChat(conn, groupId + "@" + CMChatConfig.ServerConfig.xmppConferenceServiceName);
        muc.create(StringUtils.parseResource(ownerOccupant));
        Form answer = muc.getConfigurationForm().createAnswerForm();
        answer.setAnswer("muc#roomconfig_roomname", groupName);
        answer.setAnswer("muc#roomconfig_persistentroom", true);
        answer.setAnswer("muc#roomconfig_membersonly", true);
        muc.sendConfigurationForm(answer);
        setMembership(muc, members);
        return groupId;
    }

    public static void exitGroup(MultiUserChat muc, String myJid) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException {
        if (muc.isJoined()) {
            muc.leave();
        }
        try {
            muc.revokeMembership(StringUtils.parseBareAddress(myJid));
        } catch (XMPPException.XMPPErrorException e) {
            // A member without admin rights may not change affiliations; having left is enough.
            if (!XMPPError.Condition.forbidden.toString().equals(e.getXMPPError().getCondition())) {
                throw e;
            }
        }
    }

    /** Occupant addresses ("jid/id nick"): invited where the group needs approval, else made members. */
    public static void setMembership(MultiUserChat muc, List<String> occupants, boolean needApprovalRequired)
            throws SmackException.NoResponseException, XMPPException.XMPPErrorException,
            SmackException.NotConnectedException {
        List<String> jids = new ArrayList<String>();
        for (String occupant : occupants) {
            jids.add(StringUtils.parseBareAddress(occupant));
        }
        if (needApprovalRequired) {
            for (String jid : jids) {
                muc.invite(jid, null);
            }
        } else {
            muc.grantMembership(jids);
        }
    }

    public static void setMembership(MultiUserChat muc, List<CMMember> members) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException {
        List<String> jids = new ArrayList<String>();
        for (CMMember member : members) {
            jids.add(SdkUtils.getJidWithServiceName(member.getMemberId(), false));
        }
        muc.grantMembership(jids);
    }

    public static void kickMember(MultiUserChat muc, String memberJid) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException {
        muc.revokeMembership(memberJid);
    }

    /** Joins under this user's name, or declines to the inviter. */
    public static void dealGroupInvitation(MultiUserChat muc, String inviterJid, boolean accept)
            throws SmackException.NotConnectedException, SmackException.NoResponseException, XMPPException {
        if (accept) {
            muc.join(SdkUtils.getAddressFromString(SdkUtils.myJid, false));
        } else {
            MultiUserChat.decline(XMPPConnectionManager.getInstance().getConnection(), muc.getRoom(), inviterJid, null);
        }
    }

    public static void destroyGroup(MultiUserChat muc) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException {
        muc.destroy(null, null);
    }

    /** The new owner gets ownership, this user keeps admin rights. */
    public static void transferGroup(MultiUserChat muc, String newId) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException {
        muc.grantOwnership(SdkUtils.getJidWithServiceName(newId, false));
        muc.revokeOwnership(StringUtils.parseBareAddress(SdkUtils.myJid));
    }

    /**
     * Joins under nick, or, where the group needs approval, asks to become a member through the
     * room's registration form, with the reason where the form has a free-text entry; approveJoin
     * then grants the membership.
     */
    public static void joinGroup(MultiUserChat muc, String nick, String joinReason, boolean needApprovalRequired)
            throws SmackException.NoResponseException, XMPPException.XMPPErrorException,
            SmackException.NotConnectedException {
        if (needApprovalRequired) {
            Form answer = muc.getRegistrationForm().createAnswerForm();
            answer.setAnswer("muc#register_roomnick", nick);
            if (joinReason != null && answer.getField("muc#register_faqentry") != null) {
                answer.setAnswer("muc#register_faqentry", joinReason);
            }
            muc.sendRegistrationForm(answer);
        } else {
            muc.join(nick);
        }
    }

    /** action "setadmin" grants admin rights, "canceladmin" takes them back. */
    public static void setAdmin(MultiUserChat muc, Collection<String> memberIds, String action)
            throws SmackException.NoResponseException, XMPPException.XMPPErrorException,
            SmackException.NotConnectedException {
        List<String> jids = new ArrayList<String>();
        for (String id : memberIds) {
            jids.add(SdkUtils.getJidWithServiceName(id, false));
        }
        if ("setadmin".equals(action)) {
            muc.grantAdmin(jids);
        } else {
            muc.revokeAdmin(jids);
        }
    }

    public static void approveJoin(MultiUserChat muc, String memberId) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException {
        muc.grantMembership(SdkUtils.getJidWithServiceName(memberId, false));
    }

    public static void refuseJoin(MultiUserChat muc, String memberId, String reason)
            throws SmackException.NotConnectedException {
        MultiUserChat.decline(XMPPConnectionManager.getInstance().getConnection(), muc.getRoom(),
                SdkUtils.getJidWithServiceName(memberId, false), reason);
    }
}
