/*
 * Turns incoming Smack XMPP message packets into the SDK's CMMessage and SystemMessage objects.
 * initCMMessage builds the envelope every message shares (id, timestamp, guid, extra data). The
 * caller then passes that same CMMessage to one of the handle methods, which fill in chat type,
 * sender, sender nick, content type, and either a message body or a GroupInfo subclass describing
 * a group event. File-style payloads from one-to-one and group chats both go through
 * handleExtentionFileMessage, which maps the fileType field to a typed body. handleSystemMessage
 * works on its own: it pull-parses the XML carried in the message body, and for some types parses
 * an inner XML document a second time.
 */
package com.selrilin.sdk.utils;

import com.evrerel.ercs.tech.log.MyLogger;

import android.text.TextUtils;

import com.selrilin.sdk.entity.CMGroup;
import com.selrilin.sdk.entity.CMMember;
import com.selrilin.sdk.entity.CMMessage;
import com.selrilin.sdk.entity.SystemMessage;
import com.selrilin.sdk.entity.groupinfo.AddMembersMessage;
import com.selrilin.sdk.entity.groupinfo.AdminChangedMessage;
import com.selrilin.sdk.entity.groupinfo.CreateGroupMessage;
import com.selrilin.sdk.entity.groupinfo.ExitGroupMessage;
import com.selrilin.sdk.entity.groupinfo.GroupDestroyedMessage;
import com.selrilin.sdk.entity.groupinfo.GroupInfo;
import com.selrilin.sdk.entity.groupinfo.InvitationMessage;
import com.selrilin.sdk.entity.groupinfo.JoinRequestMessage;
import com.selrilin.sdk.entity.groupinfo.KickMemberMessage;
import com.selrilin.sdk.entity.groupinfo.NickChangedMessage;
import com.selrilin.sdk.entity.groupinfo.OwnerChangedMessage;
import com.selrilin.sdk.entity.groupinfo.SetNameMessage;
import com.selrilin.sdk.entity.messagebody.AtTextMessageBody;
import com.selrilin.sdk.entity.messagebody.AudioMessageBody;
import com.selrilin.sdk.entity.messagebody.FileMessageBody;
import com.selrilin.sdk.entity.messagebody.ImageMessageBody;
import com.selrilin.sdk.entity.messagebody.LocationMessageBody;
import com.selrilin.sdk.entity.messagebody.MessageBody;
import com.selrilin.sdk.entity.messagebody.RichTextMessageBody;
import com.selrilin.sdk.entity.messagebody.TextMessageBody;
import com.selrilin.sdk.entity.messagebody.VideoMessageBody;
import com.selrilin.sdk.entity.muc.provider.GroupModifiedProvider;
import com.selrilin.sdk.extentions.AtMessageExtention;
import com.selrilin.sdk.extentions.ExtraMessageData;
import com.selrilin.sdk.extentions.MessageStamp;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jivesoftware.smack.packet.DefaultPacketExtension;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smackx.muc.packet.MUCUser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class BaseMessageParserUtil {

    private MyLogger logger = MyLogger.getLogger("BaseMessageParserUtil");

    /**
     * Builds the fields that every received message shares, before any handle method adds
     * type-specific ones. The packet id becomes the CMMessage id, and time and guid come from
     * MessageStamp reading the same packet. Extra data is copied only when an "x" extension in
     * namespace jabber:x:message:extraData is present. The cast assumes that element was parsed
     * into an ExtraMessageData.
     */
    public static CMMessage initCMMessage(Message message) {
        CMMessage cmmessage = new CMMessage(message.getPacketID());
        cmmessage.setTime(MessageStamp.getTimeStamp(message));
        cmmessage.setGuid(MessageStamp.getGuid(message));
        ExtraMessageData extraData = (ExtraMessageData) message.getExtension(
                "x", "jabber:x:message:extraData");
        if (extraData != null) {
            cmmessage.setExtra(extraData.getExtraData());
        }
        return cmmessage;
    }

    /**
     * 处理接收到的点对点聊天消息
     */
    protected static void handleChatMessage(Message message, CMMessage cmmessage) {

        // Chat type 0 marks one-to-one chat. A file extension takes priority; without one the
        // message is plain text with content type 0. A packet with neither an extension nor a body
        // throws a NullPointerException on getBody().toString().
        cmmessage.setChatType(0);
        PacketExtension ex = message.getExtension("x",
                "jabber:x:fileMessageExtention");
        if (ex != null) {
            handleExtentionFileMessage(ex, cmmessage);
        } else {
            cmmessage.setContentType(0);
            cmmessage.setMessageBody(new TextMessageBody(message.getBody()
                    .toString()));
        }
    }

    /**
     * 处理群组邀请消息
     */
    protected static void handleInvitationMessage(CMMessage cmmessage,
                                                  MUCUser mucUser, InvitationMessage.Type type, String groupId) {

        // This default carries only group id and type, and accepted and declined notices keep it.
        // Only the invitationReceived case rebuilds it, to add the room name read from the invite.
        InvitationMessage invMessage = new InvitationMessage(groupId, type);
        // Each case takes sender and nick from the packet part matching the type: the invite, the
        // accept element found by GroupModifiedProvider, or the decline. Any other type value
        // leaves from and fromNick unchanged.
        switch (type) {
            case invitationReceived:
                invMessage = new InvitationMessage(groupId, type, GroupModifiedProvider.getRoomName(mucUser.getInvite()));
                cmmessage.setFrom(SdkUtils.getAddressFromString(mucUser
                        .getInvite().getFrom(), false));
                cmmessage.setFromNick(GroupModifiedProvider.getNick(mucUser.getInvite()));
                break;
            case invitationAccpted:
                cmmessage.setFrom(SdkUtils.getAddressFromString(GroupModifiedProvider
                        .getAccept(mucUser).getFrom(), false));
                cmmessage.setFromNick(GroupModifiedProvider.getAccept(mucUser).getNick());
                break;
            case invitationDeclined:
                cmmessage.setFrom(SdkUtils.getAddressFromString(mucUser
                        .getDecline().getFrom(), false));
                cmmessage.setFromNick(GroupModifiedProvider.getNick(mucUser.getDecline()));
                break;
        }

        cmmessage.setGroupInfo(invMessage);
    }

    /**
     * Sender address and nick both come from the destroy element, and the resulting
     * GroupDestroyedMessage holds only the group id.
     */
    protected static void handleGroupDestroyedMessage(CMMessage cmMessage,
                                                      MUCUser mucUser, String groupId) {
        cmMessage.setFrom(SdkUtils.getAddressFromString(mucUser.getDestroy()
                .getJid(), false));
        cmMessage.setFromNick(GroupModifiedProvider.getNick(mucUser.getDestroy()));
        GroupDestroyedMessage groupDesMessage = new GroupDestroyedMessage(
                groupId);
        cmMessage.setGroupInfo(groupDesMessage);
    }

    /**
     * The actor who made the change becomes the sender, while the item's jid and nick describe the
     * new owner. That member is stored in the OwnerChangedMessage and also returned, so a caller
     * can pass it on without rebuilding it.
     */
    protected static CMMember handleOwnerChangedMessage(CMMessage message,
                                                        MUCUser.Item item, String groupId) {
        String actorId = SdkUtils.getAddressFromString(item.getActor(), false);
        message.setFrom(actorId);
        message.setFromNick(GroupModifiedProvider.getActorNick(item));
        CMMember member = new CMMember(SdkUtils.getAddressFromString(
                item.getJid(), false), item.getNick());
        OwnerChangedMessage ownerChangedMessage = new OwnerChangedMessage(
                groupId, member);
        message.setGroupInfo(ownerChangedMessage);
        return member;
    }

    /**
     * For an exit, the member who left is the sender: address and nick come from the item's jid
     * and nick, not from an actor.
     */
    protected static void handleExitGroupMessage(CMMessage cmmessage,
                                                 MUCUser.Item item, String groupId) {
        String exitedId = SdkUtils.getAddressFromString(item.getJid(), false);
        cmmessage.setFrom(exitedId);
        cmmessage.setFromNick(item.getNick());
        ExitGroupMessage exitGroupMessage = new ExitGroupMessage(groupId);
        cmmessage.setGroupInfo(exitGroupMessage);
    }

    /**
     * Unlike an exit, the sender here is the actor who removed the member. The item's jid and nick
     * describe the removed member, which is returned as well as stored in the KickMemberMessage.
     */
    protected static CMMember handleKickMemberMessage(CMMessage cmMessage,
                                                      MUCUser.Item item, String groupId) {
        CMMember member = new CMMember(SdkUtils.getAddressFromString(
                item.getJid(), false), item.getNick());
        cmMessage.setFrom(SdkUtils.getAddressFromString(item.getActor(), false));
        cmMessage.setFromNick(GroupModifiedProvider.getActorNick(item));
        KickMemberMessage kickMessage = new KickMemberMessage(groupId, member);
        cmMessage.setGroupInfo(kickMessage);
        return member;
    }

    /**
     * The MUCUser's item supplies only the actor. The added members come from mList supplied by
     * the caller, not from the packet.
     */
    protected static void handleAddMembersMessage(CMMessage cmMessage,
                                                  MUCUser mucUser, String groupId, ArrayList<CMMember> mList) {
        MUCUser.Item item = mucUser.getItem();
        cmMessage.setFrom(SdkUtils.getAddressFromString(item.getActor(), false));
        cmMessage.setFromNick(GroupModifiedProvider.getActorNick(item));
        AddMembersMessage addMessage = new AddMembersMessage(groupId, mList);
        cmMessage.setGroupInfo(addMessage);
    }

    /**
     * The member who renamed is the sender, and the new nick serves both as fromNick and as the
     * payload, so fromNick already shows the new name.
     */
    protected static void handleNickChangedMessage(CMMessage cmMessage,
                                                   String actorId, String nick, String groupId) {
        cmMessage.setFrom(actorId);
        cmMessage.setFromNick(nick);
        NickChangedMessage nickChangedMessage = new NickChangedMessage(
                groupId, nick);
        cmMessage.setGroupInfo(nickChangedMessage);

    }

    /**
     * The first entry of the member list is taken as owner, so an empty list throws
     * IndexOutOfBoundsException. fromNick is filled only when the actor is that owner. With actor
     * "a@x" and first member id "a@x", the owner's nick is used; with any other actor fromNick is
     * null, because the actor's nick is not looked up among the other members.
     */
    protected static void handleCreateGroupMessage(CMMessage cmMessage,
                                                   CMGroup group) {
        CMMember owner = group.getMembers().get(0);
        cmMessage.setFrom(group.getActor());
        if (group.getActor().equals(owner.getMemberId())) {
            cmMessage.setFromNick(owner.getMemberNick());
        } else {
            cmMessage.setFromNick(null);
        }
        CreateGroupMessage groupMessage = new CreateGroupMessage(
                group.getGroupId(), group);
        cmMessage.setGroupInfo(groupMessage);
    }

    /**
     * Sender data comes from an already built CMMember rather than from a MUC item, so the caller
     * must resolve the actor first.
     */
    protected static void handleGroupSetName(CMMessage cmMessage,
                                             CMMember actor, String groupId, String groupName) {
        cmMessage.setFrom(actor.getMemberId());
        cmMessage.setFromNick(actor.getMemberNick());
        SetNameMessage setNameMessage = new SetNameMessage(groupId, groupName);
        cmMessage.setGroupInfo(setNameMessage);
    }

    /**
     * The sender is the item's actor. The member list and isAdded are passed through, so one
     * message type covers both directions of an admin change, told apart by isAdded.
     */
    protected static void handleAdminChangedMessage(CMMessage cmMessage,
                                                    MUCUser.Item item, String groupId, List<CMMember> members,
                                                    boolean isAdded) {
        cmMessage.setFrom(SdkUtils.getAddressFromString(item.getActor(), false));
        cmMessage.setFromNick(GroupModifiedProvider.getActorNick(item));
        AdminChangedMessage adminMessage = new AdminChangedMessage(groupId,
                members, isAdded);
        cmMessage.setGroupInfo(adminMessage);
    }

    /**
     * The requester, taken from the item's jid and nick, is the sender; type and reason go into
     * the JoinRequestMessage.
     */
    protected static void handleJoinRequestMessage(CMMessage cmMessage,
                                                   MUCUser.Item item, JoinRequestMessage.Type messageType, String groupId,
                                                   String requestReason) {
        JoinRequestMessage joinRequestMessage = new JoinRequestMessage(
                groupId, messageType, requestReason);
        cmMessage.setFrom(SdkUtils.getAddressFromString(item.getJid(), false));
        cmMessage.setFromNick(item.getNick());
        cmMessage.setGroupInfo(joinRequestMessage);
    }


    /**
     * 处理接收到的群聊时的消息
     */
    protected static void handleGroupChatMessage(Message message, CMMessage cmmessage) {

        // Chat type 1 marks group chat. getAddressFromString is called with true here, unlike the
        // false used for member addresses elsewhere in this class. A file message later sets only
        // content type and body, so this GroupInfo stays in place.
        cmmessage.setChatType(1);
        // 利用groupInfo保存群组ID
        GroupInfo groupInfo = new GroupInfo(SdkUtils.getAddressFromString(
                message.getFrom(), true));
        cmmessage.setGroupInfo(groupInfo);
        PacketExtension ex = message.getExtension("x",
                "jabber:x:fileMessageExtention");
        PacketExtension ext = message.getExtension("x", "jabber:x:atMessageExtention");
        // The order of the checks gives a file extension priority over an @ extension, so a packet
        // carrying both is treated as a file message.
        if (ex != null) {
            handleExtentionFileMessage(ex, cmmessage);
        } else if (ext != null) {
            AtMessageExtention atmessage = (AtMessageExtention) ext;
            List<String> atNameList = atmessage.getatUsernames();
            // Only the first entry of the @ username list is read, split on semicolons, so
            // "alice;bob" gives ["alice","bob"]. The current user's name is derived from
            // SdkUtils.myJid. If that name is in the list the content type becomes 11; otherwise
            // this branch leaves the content type unchanged. An empty list throws
            // IndexOutOfBoundsException.
            String[] atList = atNameList.get(0).split(";");
            String AtMeName = SdkUtils.getUserNameFromUserId(SdkUtils.myJid);
            List<String> atUserName = Arrays.asList(atList);
            // 当前用户被@时标记为11
            if (atUserName.contains(AtMeName)) {
                cmmessage.setContentType(11);
            }
            // The body keeps the full username list even when the current user is not in it.
            cmmessage.setMessageBody(new AtTextMessageBody(message.getBody().toString(), atUserName));
        } else {
            cmmessage.setContentType(0);
            cmmessage.setMessageBody(new TextMessageBody(message.getBody()
                    .toString()));
        }
    }

    /**
     * Maps the fileType field to a content type and a typed body, filling some missing numeric
     * fields with defaults. fileType is parsed with Integer.valueOf before the switch, so a
     * missing or non-numeric value throws NumberFormatException and no body is set. Because the
     * content type is set before the switch, an unmatched number is still stored but gets no body.
     */
    private static void handleExtentionFileMessage(PacketExtension packetExtension, CMMessage message) {

        // Set for image, video and location bodies; it makes the method pause 500 ms before
        // attaching the body.
        boolean waitting = false;
        DefaultPacketExtension ex = (DefaultPacketExtension) packetExtension;
        String strType = ex.getValue("fileType");
        message.setContentType(Integer.valueOf(strType));
        MessageBody msgBody = null;
        switch (message.getContentType()) {
            // 图片
            case -1:
            // Both -1 and 1 build an image body. Length, height and width each sit in their own
            // try, so one bad field does not lose the others. A missing or non-numeric length
            // becomes 0, and a missing or non-numeric height or width becomes 100.
            case 1: {
                waitting = true;
                msgBody = new ImageMessageBody(ex.getValue("fileName"), ex
                        .getValue("original_link"), ex.getValue("middle_link"),
                        ex.getValue("small_link"));
                try {
                    ((ImageMessageBody) msgBody).setFileLength(Long.valueOf(ex
                            .getValue("fileLength")));
                } catch (Exception e) {
                    ((ImageMessageBody) msgBody).setFileLength(0);
                }
                try {
                    ((ImageMessageBody) msgBody).setHeight(Integer.valueOf(ex
                            .getValue("height")));
                } catch (Exception e) {
                    ((ImageMessageBody) msgBody).setHeight(100);
                }

                try {
                    ((ImageMessageBody) msgBody).setWidth(Integer.valueOf(ex
                            .getValue("width")));
                } catch (Exception e) {
                    ((ImageMessageBody) msgBody).setWidth(100);
                }
                break;
            }
            // 语音
            case 2: {
                // Audio guards only against null: a missing duration or length becomes 0, but
                // non-numeric text throws NumberFormatException. Length is parsed as an int here,
                // unlike the long used for images and files.
                String duration = ex.getValue("duration");
                String length = ex.getValue("fileLength");
                msgBody = new AudioMessageBody(ex.getValue("fileName"), ex
                        .getValue("original_link"), (duration == null) ? 0
                        : Integer.valueOf(duration));
                ((AudioMessageBody) msgBody).setFileLength((length == null) ? 0
                        : Integer.valueOf(length));
                break;
            }
            // 文件
            case 6: {
                // Any failure to parse the length, including a missing field, leaves it at 0; file
                // name and link are passed on as read, possibly null.
                long length = 0;
                try {
                    length = Long.valueOf(ex.getValue("fileLength"));
                } catch (Exception e) {
                }
                msgBody = new FileMessageBody(ex.getValue("fileName"), length,
                        ex.getValue("original_link"));
                break;
            }
            // 视频
            case 4: {
                waitting = true;
                String length = ex.getValue("fileLength");
                String duration = ex.getValue("duration");
                // TextUtils.isEmpty covers both null and "", so either becomes "0" and parses to
                // 0; non-numeric text still throws NumberFormatException.
                if (TextUtils.isEmpty(length)) {
                    length = "0";
                }
                if (TextUtils.isEmpty(duration)) {
                    duration = "0";
                }
                msgBody = new VideoMessageBody(ex.getValue("fileName"), ex
                        .getValue("original_link"), ex.getValue("middle_link"),
                        (length == null) ? 0 : Integer.valueOf(length),
                        (duration == null) ? 0 : Integer.valueOf(duration));
                break;
            }
            // 位置
            case 10: {
                waitting = true;
                // Latitude and longitude are parsed without a guard, so a missing or non-numeric
                // value throws out of the method. The remaining numeric fields get the same
                // defaults as an image: length 0, height and width 100.
                msgBody = new LocationMessageBody(Double.parseDouble(ex
                        .getValue("latitude")), Double.parseDouble(ex
                        .getValue("longitude")), ex.getValue("location_desc"),
                        null);
                try {
                    ((LocationMessageBody) msgBody).setFileLength(Long
                            .valueOf(ex.getValue("fileLength")));
                } catch (Exception e) {
                    ((LocationMessageBody) msgBody).setFileLength(0);
                }

                try {
                    ((LocationMessageBody) msgBody).setHeight(Integer
                            .valueOf(ex.getValue("height")));
                } catch (Exception e) {
                    ((LocationMessageBody) msgBody).setHeight(100);
                }
                try {
                    ((LocationMessageBody) msgBody).setWidth(Integer
                            .valueOf(ex.getValue("width")));
                } catch (Exception e) {
                    ((LocationMessageBody) msgBody).setWidth(100);
                }
                try {
                    ((LocationMessageBody) msgBody).setFileName(ex
                            .getValue("fileName"));
                } catch (Exception e) {
                }
                try {
                    ((LocationMessageBody) msgBody).setOriginalUri(ex
                            .getValue("original_link"));
                } catch (Exception e) {

                }
                break;
            }
            // 链接
            case 13: {
                // A link body takes title, site, summary and icon URL directly, with no parsing
                // and no pause.
                msgBody = new RichTextMessageBody(ex.getValue("title"), ex
                        .getValue("webSite"), ex.getValue("summary"), ex
                        .getValue("iconUrl"));
                break;
            }
            default:
                break;
        }

        // The body is attached only when the type matched a case. For image, video and location
        // the calling thread first sleeps 500 ms, and an interrupt during that sleep is printed
        // while the body is still set.
        if (msgBody != null) {
            if (waitting) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            message.setMessageBody(msgBody);
        }
    }

    /**
     * 处理系统消息
     */
    public SystemMessage handleSystemMessage(Message msg) {
        // Returns null when the packet has no body. Otherwise the sender id is the part of the
        // from address before "@", so "notice@host" gives "notice", and the body is read as XML in
        // up to two passes.
        SystemMessage mSystemMessage = null;
        String mMsgType;
        String mMsgDigest;
        StringBuilder mMsgContent = null;
        String xmlStr = msg.getBody();
        if (xmlStr == null) {
            return mSystemMessage;
        }

        String receiveFromId = msg.getFrom();
        String[] str = receiveFromId.split("@");
        mSystemMessage = new SystemMessage(str[0], MessageStamp.getTimeStamp(msg));
        if (xmlStr != null) {
            boolean done = false;
            boolean isPushMessages = false;
            try {
                XmlPullParser xmlParse = XmlPullParserFactory.newInstance()
                        .newPullParser();
                ByteArrayInputStream bais = new ByteArrayInputStream(
                        xmlStr.getBytes());
                xmlParse.setInput(bais, "utf-8");
                int evnType = xmlParse.getEventType();
                // The first pass walks the outer XML until msg_content, matching tag names
                // regardless of case. msgbiztype sets the type, msgid the packet id and msg_digest
                // the title. Reaching the end of the document before msg_content returns the
                // message as filled so far.
                while (!done) {
                    String name = xmlParse.getName();
                    switch (evnType) {
                        case XmlPullParser.START_TAG:
                            if (name.equalsIgnoreCase("msgbiztype")) {
                                mMsgType = xmlParse.nextText();
                                mSystemMessage.setType(mMsgType);
                                // 只有msgBizType为DEVELOPER_CENTER_PUSH的系统消息需要解析MessageBody
                                if (!mMsgType.equals("DEVELOPER_CENTER_PUSH")) {
                                    // The flag becomes true for every type except
                                    // DEVELOPER_CENTER_PUSH, and those messages keep msg_content
                                    // as raw text. The result depends on order: if msg_content
                                    // comes before msgbiztype, the flag is still false when the
                                    // content is read.
                                    isPushMessages = true;
                                }

                            } else if (name.equalsIgnoreCase("msgid")) {
                                String msgId = xmlParse.nextText();
                                mSystemMessage.setPacketId(msgId);
                            } else if (name.equalsIgnoreCase("msg_digest")) {
                                mMsgDigest = xmlParse.nextText();
                                mSystemMessage.setTitle(mMsgDigest);
                            } else if (name.equalsIgnoreCase("msg_content")) {
                                mMsgContent = new StringBuilder();
                                mMsgContent.append(xmlParse.nextText());
                                // With the flag set, the raw text is the final content and the
                                // second pass is skipped. Otherwise done ends the first loop and
                                // the content is parsed again as XML.
                                if (isPushMessages) {
                                    mSystemMessage.setContent(mMsgContent.toString());
                                    return mSystemMessage;
                                }
                                done = true;
                            }

                            break;
                        case XmlPullParser.END_DOCUMENT:
                            return mSystemMessage;
                    }
                    evnType = xmlParse.next();
                }

                //解析MessageBody
                done = false;
                // mMsgContent is not null here, because the first loop only ends without returning
                // after msg_content has been read. The second pass reuses the parser on the
                // trimmed content text. A title found here replaces the msg_digest title, and
                // reading content or reaching the document end stops the loop.
                xmlParse.setInput(new ByteArrayInputStream(mMsgContent.toString().trim().getBytes()), "utf-8");
                evnType = xmlParse.getEventType();
                while (!done) {
                    String name = xmlParse.getName();
                    switch (evnType) {
                        case XmlPullParser.START_TAG:
                            if ("title".equals(name)) {
                                mSystemMessage.setTitle(xmlParse.nextText());
                            } else if ("content".equals(name)) {
                                mSystemMessage.setContent(xmlParse.nextText());
                                done = true;
                            }
                            break;
                        case XmlPullParser.END_DOCUMENT:
                            done = true;
                            break;
                    }
                    evnType = xmlParse.next();
                }
                return mSystemMessage;
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after a caught XmlPullParserException or IOException, returning whatever
        // fields were set before the error.
        return mSystemMessage;
    }
}
