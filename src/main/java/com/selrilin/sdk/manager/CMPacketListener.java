/*
 * Receives XMPP packets, sends a delivery receipt for each Message that has a packet id, and
 * routes the message to one method of the stored callback, chosen by sender, type, body and
 * extensions. Senders under the pubacct subdomain become system messages. An offline push-pull
 * count above 1 triggers a pull request. Messages with a body are parsed as chat or group chat.
 * Body-less messages are either read receipts or group notifications, which are dispatched by MUC
 * action type. Throughout, checkShouldReturn suppresses notifications for events the logged-in
 * user caused. The only state is the callback passed to the constructor, which also defines
 * equality.
 */
package com.selrilin.sdk.manager;

import android.text.TextUtils;

import com.selrilin.sdk.CMChatConfig;
import com.selrilin.sdk.XMPPConnectionManager;
import com.selrilin.sdk.constants.CMChatGlobalStorage;
import com.selrilin.sdk.entity.AckMessage;
import com.selrilin.sdk.entity.CMGroup;
import com.selrilin.sdk.entity.CMMember;
import com.selrilin.sdk.entity.CMMessage;
import com.selrilin.sdk.entity.SystemMessage;
import com.selrilin.sdk.entity.groupinfo.InvitationMessage;
import com.selrilin.sdk.entity.groupinfo.JoinRequestMessage;
import com.selrilin.sdk.entity.muc.provider.GroupModifiedProvider;
import com.selrilin.sdk.extentions.GroupChatSetName;
import com.selrilin.sdk.extentions.MessageDeliveryReceipt;
import com.selrilin.sdk.extentions.MessageStamp;
import com.selrilin.sdk.extentions.OffinePushPull;
import com.selrilin.sdk.utils.BaseMessageParserUtil;
import com.selrilin.sdk.utils.CMChatListener;
import com.selrilin.sdk.utils.MessageParserUtils;
import com.evrerel.ercs.tech.log.MyLogger;
import com.selrilin.sdk.utils.SdkUtils;

import java.util.ArrayList;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.DefaultPacketExtension;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smackx.muc.packet.MUCUser;


/**
 * Smack packet listener that also inherits the parsing helpers (initCMMessage, handle*Message)
 * used below to fill each CMMessage before the matching callback is invoked.
 */
public class CMPacketListener extends BaseMessageParserUtil implements
		PacketListener {

	private static final MyLogger logger = MyLogger.getLogger("CMPacketListener");

	/**
	 * Receives every parsed event; assigned once in the constructor and the only field compared by
	 * equals and hashCode.
	 */
	private CMChatListener.CMMessageReceivedCallBack messageCallBack;

	public CMPacketListener(CMChatListener.CMMessageReceivedCallBack messageCallBack) {
		this.messageCallBack = messageCallBack;
	}

	/** 判断消息是否由当前登录用户自己触发（此时不需要通知） */
	public static boolean checkShouldReturn(String id, Message message) {
		// Both the event's id and the stored login name go through the same
		// getAddressFromString(…, false) normalisation, so only the normalised forms are compared,
		// ignoring case.
		String usernameFromMessage = SdkUtils.getAddressFromString(id, false);
		String usernameFromMemory = SdkUtils.getAddressFromString(
				CMChatGlobalStorage.getInstance().getLoginUserName(), false);
		if (usernameFromMessage.equalsIgnoreCase(usernameFromMemory)) {
			logger.w("equalsIgnoreCase ,usernameFromMessage:" + usernameFromMessage
					+ "\uff0cusernameFromMemory:" + usernameFromMemory);
			String forward = MessageStamp.getForward(message);
			logger.w("forward:" + forward);
			// For the login user's own id, true (suppress) is returned only when there is no
			// forward stamp or the forward value ends with "Smack". E.g. forward "me@svc/Smack"
			// gives true, while forward "me@svc/phone" gives false and the event is still
			// reported.
			if (forward == null || forward.endsWith("Smack")) {
				logger.w("return true");
				return true;
			}
		}
		logger.w("not equalsIgnoreCase ,usernameFromMessage:" + usernameFromMessage
				+ "usernameFromMemory:" + usernameFromMemory);
		return false;
	}

	@Override
	public void processPacket(Packet packet) throws SmackException.NotConnectedException {
		// Null and non-Message packets are dropped without a receipt.
		if (null == packet || !(packet instanceof Message)) {
			return;
		}

		// The receipt goes out before parsing, so the server is acknowledged even if
		// onProcessPacket throws. Any exception from parsing is only printed, so one bad message
		// does not escape this listener.
		responseDeliverReceipt(packet);
		try {
			onProcessPacket((Message) packet);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onProcessPacket(Message message) throws SmackException.NotConnectedException {
		String from = message.getFrom();

		if (from.endsWith("pubacct." + CMChatConfig.ServerConfig.xmppServiceName)) {

			SystemMessage sysMessage = handleSystemMessage(message);
			if(sysMessage!=null)messageCallBack.onReceivedSystemMessage(sysMessage);

		} else {

			// A count above 1 means the message is handed to onReceivedToPullMessages with that
			// count and nothing else is done. A count of 0 or 1 falls through to normal handling.
			// A failed parse is logged but still passed on as null.
			OffinePushPull offinePushPull = (OffinePushPull) message.getExtension("x", "cmcc:offline:pushpull:count");
			if (offinePushPull != null) {
				int count = offinePushPull.getCount();
				if (count > 1) {
					CMMessage msg = MessageParserUtils.resovleMessageXML(message.toString());
					if (null == msg) {
						logger.e("return msg = null , message:" + message.toString());
					}
					messageCallBack.onReceivedToPullMessages(msg, count);
					return;
				}
			}

			CMMessage cmMessage = initCMMessage(message);

			// For chat, a forward stamp marks the copy as sent (0) with the sender taken from the
			// forward address. Otherwise it is received (1) from the packet sender.
			if (message.getType() == Message.Type.chat) {
				// 是СhatType，判断是否是它自己发送的
				if (MessageStamp.getForward(message) != null) {
					cmMessage.setSendOrRecv(0);
					cmMessage.setFrom(SdkUtils.getAddressFromString(
							MessageStamp.getForward(message), false));
				} else {
					cmMessage.setSendOrRecv(1);
					cmMessage.setFrom(SdkUtils.getAddressFromString(
							message.getFrom(), false));
				}
			} else if (message.getType() == Message.Type.groupchat) {
				// For groupchat, the message counts as sent (0) only if the forward address
				// matches the login user. Other message types keep whatever initCMMessage set.
				if (MessageStamp.getForward(message) != null
						&& SdkUtils.getAddressFromString(
								MessageStamp.getForward(message), false).equalsIgnoreCase(
								SdkUtils.getAddressFromString(
										CMChatGlobalStorage.getInstance()
												.getLoginUserName(), false))) {
					cmMessage.setSendOrRecv(0);
				} else {
					cmMessage.setSendOrRecv(1);
				}
			}

			if (message.getBody() != null) {
				switch (message.getType()) {
				case chat:
					PacketExtension exSystemMessage = message.getExtension("x",
							"jabber:x:SystemMessageExtention");
					// A chat carrying the system-message extension is reported as a SystemMessage
					// built from cmMessage's from, time and packet id plus the extension's title
					// and content. No chat callback follows.
					if (exSystemMessage != null) {
						DefaultPacketExtension ex = (DefaultPacketExtension) exSystemMessage;

						SystemMessage entity = new SystemMessage(
								cmMessage.getFrom(), cmMessage.getTime());

						entity.setPacketId(cmMessage.getPacketId());
						entity.setTitle(ex.getValue("title"));
						entity.setContent(ex.getValue("content"));

						messageCallBack.onReceivedSystemMessage(entity);

					} else {
						handleChatMessage(message, cmMessage);
						messageCallBack.onReceivedChatMessage(cmMessage);
					}
					break;

				case groupchat:
					// The sender's normalised form may hold "id nick". E.g. "u1 Bob Lee" gives
					// from "u1" and nick "Bob Lee", split at the first space. Without a space, the
					// whole string is the id. Bodied messages of other types match no case and are
					// dropped.
					String id_nick = SdkUtils.getAddressFromString(from, false);
					int index = id_nick.indexOf(" ");
					if (index != -1) {
						cmMessage.setFrom(SdkUtils.getAddressFromString(
								id_nick.substring(0, index), false));
						cmMessage.setFromNick(id_nick.substring(index + 1,
								id_nick.length()));
					} else {
						cmMessage.setFrom(id_nick);
					}
					// Group messages echoed back from the login user's own sends are not reported.
					if (!checkShouldReturn(cmMessage.getFrom(), message)) {
						logger.d("onReceivedGroupChatMessage");
						handleGroupChatMessage(message, cmMessage);
						messageCallBack.onReceivedGroupChatMessage(cmMessage);
					}

					break;
				}

			} else {

				// 组信息或者ACK
				MessageDeliveryReceipt receiptExtension = (MessageDeliveryReceipt) message
						.getExtension("received", "urn:xmpp:receipts");
				// A body-less message with a urn:xmpp:receipts "received" extension is an ack.
				// Anything else is treated as a group notification.
				if (receiptExtension != null) {

					handleAckMessage(receiptExtension, from);

				} else { // 组信息

					handleGroupInfoMessage(message, cmMessage);
				}
			}

		}
	}

	private void handleGroupInfoMessage(Message message, CMMessage cmMessage) {
		// These chatType and contentType values are set for every group notification before any
		// branch, including ones later suppressed.
		cmMessage.setChatType(1);
		cmMessage.setContentType(5);

		String groupId = SdkUtils.getAddressFromString(message.getFrom(), true);
		CMGroup group;
		GroupChatSetName groupNameExtention;
		MUCUser mucUser;
		// Extensions are tried in order: roomcreated, then set-natural-name, then muc#user. The
		// first match wins and the rest are ignored.
		if ((group = (CMGroup) message.getExtension("x", "roomcreated")) != null) {
			if (!checkShouldReturn(group.getActor(), message)) { // 创建群成功

				group.setGroupId(groupId);

				handleCreateGroupMessage(cmMessage, group);

				messageCallBack.onReceivedCreateGroupMessage(cmMessage, group);
			}

		} else if ((groupNameExtention = (GroupChatSetName) message
						.getExtension("x", "set-natural-name")) != null) {
			CMMember actor = groupNameExtention.getOwner();

			if (!checkShouldReturn(actor.getMemberId(), message)) { // 群主修改群名称

				handleGroupSetName(cmMessage, actor, groupId,
						groupNameExtention.getGroupName());
				messageCallBack.onReceivedSetGroupNameMessage(cmMessage,
						groupId, groupNameExtention.getGroupName());
			}

		} else if ((mucUser = (MUCUser) message.getExtension("x",
				"http://jabber.org/protocol/muc#user")) != null) {
			// A null action type reports nothing. item is read by several cases below and comes
			// from the same MUCUser element.
			GroupModifiedProvider.ActionType type = GroupModifiedProvider.getActionType(mucUser);
			MUCUser.Item item = mucUser.getItem();
			if (type != null) {
				logger.e("type:" + type);
				switch (type) {
				// 邀请其他成员加群
				case inviting: {

					handleInvitationMessage(cmMessage, mucUser,
							InvitationMessage.Type.invitationReceived, groupId);

					messageCallBack.onReceivedInvitationMessage(cmMessage);

					break;
				}

				// 群内成员被邀请加群
				case newmember: {

					ArrayList<CMMember> mList = new ArrayList<CMMember>();
					// If any item's actor is the login user, the whole method returns. No members
					// are reported, even for items checked earlier.
					for (MUCUser.Item mItem : GroupModifiedProvider.getItems(mucUser)) {
						if (!checkShouldReturn(mItem.getActor(), message)) {
							mList.add(new CMMember(SdkUtils.getAddressFromString(
									mItem.getJid(), false), mItem.getNick()));
						} else {
							return;
						}
					}

					handleAddMembersMessage(cmMessage, mucUser, groupId, mList);

					messageCallBack.onReceivedAddMembersMessage(cmMessage,
							groupId, mList);

					break;
				}

				case invitationaccepted: {

					handleInvitationMessage(cmMessage, mucUser,
							InvitationMessage.Type.invitationAccpted, groupId);

					messageCallBack.onReceivedInvitationMessage(cmMessage);

					break;
				}

				case invitationdeclined: {

					handleInvitationMessage(cmMessage, mucUser,
							InvitationMessage.Type.invitationDeclined, groupId);

					messageCallBack.onReceivedInvitationMessage(cmMessage);

					break;
				}

				case nicknamechanged: {

					String actorId = SdkUtils.getAddressFromString(
							item.getJid(), false);

					// The nickname passed to the callback is read from cmMessage after
					// handleNickChangedMessage runs, not taken from item.getNick() directly.
					if (!checkShouldReturn(actorId, message)) { // 成员昵称修改
						handleNickChangedMessage(cmMessage, actorId,
								item.getNick(), groupId);

						messageCallBack.onReceivedMemberNickChangedMessage(
								cmMessage, groupId, cmMessage.getFromNick());
					}

					break;
				}

				case exited: {

					String exitedId = SdkUtils.getAddressFromString(
							item.getJid(), false);
					if (!checkShouldReturn(exitedId, message)) { // 成员退出群聊
						handleExitGroupMessage(cmMessage, item, groupId);
						messageCallBack.onReceivedExitGroupMessage(cmMessage,
								groupId);
					}

					break;
				}

				case bekicked: { // 成员被踢

					// Suppression here checks the actor who kicked, not the member who was kicked.
					if (!checkShouldReturn(item.getActor(), message)) {
						CMMember kickedMember = handleKickMemberMessage(
								cmMessage, item, groupId);

						messageCallBack.onReceivedKickMemberMessage(cmMessage,
								groupId, kickedMember);
					}

					break;
				}

				case roomdestroyed: { // 群解散

					// For a destroyed room, the actor comes from the destroy element's jid rather
					// than from item.
					String actorId = SdkUtils.getAddressFromString(mucUser
							.getDestroy().getJid(), false);

					if (!checkShouldReturn(actorId, message)) { // 群主解散群时不收通知
						handleGroupDestroyedMessage(cmMessage, mucUser, groupId);

						messageCallBack.onReceivedGroupDestoryedMessage(cmMessage);
					}

					break;
				}

				// Both action types share one handler. They are suppressed when item's actor is
				// the login user.
				case ownerbehandover:
				case newowner: { // 群主变更

					String actorId = SdkUtils.getAddressFromString(
							item.getActor(), false);

					if (!checkShouldReturn(actorId, message)) {
						CMMember newOwner = handleOwnerChangedMessage(
								cmMessage, item, groupId);

						messageCallBack.onReceivedOwnerChangedMessage(
								cmMessage, groupId, newOwner);
					}

					break;
				}

				case beadmin:
				case admincanceled: {

					ArrayList<CMMember> memberList = new ArrayList<CMMember>();
					// As with newmember, one item acted on by the login user aborts the whole
					// notification.
					for (MUCUser.Item mItem : GroupModifiedProvider.getItems(mucUser)) {
						if (!checkShouldReturn(mItem.getActor(), message)) { // 设置管理员
							memberList.add((new CMMember(SdkUtils.getAddressFromString(
									mItem.getJid(), false), mItem.getNick())));
						} else {
							return;
						}
					}

					// beadmin passes true and admincanceled passes false. Both then report through
					// the same onReceivedAdminChangedMessage callback.
					if (type == GroupModifiedProvider.ActionType.beadmin) {// admin set up
						handleAdminChangedMessage(cmMessage, item, groupId,
								memberList, true);

					} else if (type == GroupModifiedProvider.ActionType.admincanceled) {// admin cancel
						handleAdminChangedMessage(cmMessage, item, groupId,
								memberList, false);
					}

					messageCallBack.onReceivedAdminChangedMessage(cmMessage);

					break;
				}

				case joinrequest: {

					// 收到加群请求
					String cJoinId = SdkUtils.getAddressFromString(
							item.getActor(), false);

					// A join request is suppressed only when the requesting actor is the login
					// user. The join reason comes from the MUCUser element.
					if (!checkShouldReturn(cJoinId, message)) {
						handleJoinRequestMessage(cmMessage, item,
								JoinRequestMessage.Type.JoinRequestReceived,
								groupId, GroupModifiedProvider.getJoinReason(mucUser));

						messageCallBack.onReceivedJoinRequestMessage(cmMessage);
					}
					break;
				}

				case beapproved: { // 加群请求被通过

					// Approval and refusal are reported without any checkShouldReturn test. An
					// approval carries a null reason, while a refusal carries the refuse reason.
					handleJoinRequestMessage(cmMessage, item,
							JoinRequestMessage.Type.JoinRequestApproved,
							groupId, null);

					messageCallBack.onReceivedJoinRequestMessage(cmMessage);

					break;
				}

				case berefused: { // 加群请求被拒绝

					handleJoinRequestMessage(cmMessage, item,
							JoinRequestMessage.Type.JoinRequestDeclined,
							groupId, GroupModifiedProvider.getRefuseReason(mucUser));

					messageCallBack.onReceivedJoinRequestMessage(cmMessage);

					break;
				}

				default:
					break;
				}
			}
		}
	}

	private void handleAckMessage(MessageDeliveryReceipt receiptExtension, String from) {
		String guid = receiptExtension.getGuid();
		// Only receipt types containing "readed" with a non-empty guid become an AckMessage. The
		// guid is parsed as a long, e.g. "1024" gives 1024L. A non-numeric guid throws
		// NumberFormatException, which ends in processPacket's catch.
		if (receiptExtension.getReceiptType().contains("readed")
				&& !TextUtils.isEmpty(guid)) {
			// The ack is addressed to the login user's normalised jid and marked as coming from
			// the normalised sender.
			AckMessage ackMessage = new AckMessage(
					SdkUtils.getAddressFromString(SdkUtils.myJid, false),
					Long.valueOf(guid));
			ackMessage
					.setFrom(SdkUtils.getAddressFromString(from, false));
			messageCallBack
					.onReceivedAckMessage(ackMessage);
		}
	}

	/** 向服务器发送已收到消息的回执 */
	private void responseDeliverReceipt(Packet packet) {
		// The receipt is sent to the service name and carries the incoming packet's id. Packets
		// without an id get no receipt. A send failure while disconnected is printed and not
		// rethrown.
		if (null != packet.getPacketID()) {
			Message ack = new Message(
					CMChatConfig.ServerConfig.xmppServiceName);
			ack.addExtension(new MessageDeliveryReceipt(packet.getPacketID()));

			try {
				XMPPConnectionManager.getInstance().getConnection()
						.sendPacket(ack);
			} catch (SmackException.NotConnectedException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public int hashCode() {
		// Computed from the callback alone, consistent with equals. A null callback contributes 0.
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((messageCallBack == null) ? 0 : messageCallBack.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An instanceof test rather than a class comparison, so a subclass instance with the same
		// callback also compares equal.
		if (!(obj instanceof CMPacketListener))
			return false;
		CMPacketListener other = (CMPacketListener) obj;
		if (messageCallBack == null) {
			if (other.messageCallBack != null)
				return false;
		} else if (!messageCallBack.equals(other.messageCallBack))
			return false;
		return true;
	}

}
