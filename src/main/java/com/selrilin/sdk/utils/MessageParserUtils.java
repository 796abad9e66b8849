/*
 * Converts a raw XMPP message XML string into a CMMessage for the SDK. resovleMessageXML finds the
 * first message element and has Smack parse it. parseCMMessage marks the result as sent or
 * received by comparing the sender with SdkUtils.myJid. It then routes messages with a body to the
 * chat or group-chat handlers. Body-less group messages become notifications: room creation,
 * rename, or a MUC user action. For these it calls the update helpers from BaseMessageParserUtil
 * and builds the Chinese display text itself, using getText for admin changes. The display text
 * depends on the login user name in CMChatGlobalStorage being set.
 */
package com.selrilin.sdk.utils;

import android.text.TextUtils;

import com.selrilin.sdk.constants.CMChatGlobalStorage;
import com.selrilin.sdk.entity.CMGroup;
import com.selrilin.sdk.entity.CMMember;
import com.selrilin.sdk.entity.CMMessage;
import com.selrilin.sdk.entity.groupinfo.InvitationMessage;
import com.selrilin.sdk.entity.groupinfo.JoinRequestMessage;
import com.selrilin.sdk.entity.messagebody.TextMessageBody;
import com.selrilin.sdk.entity.muc.provider.GroupModifiedProvider;
import com.selrilin.sdk.extentions.GroupChatSetName;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smackx.muc.packet.MUCUser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class MessageParserUtils extends BaseMessageParserUtil{
	/**
	 * Walks pull events until the first start tag named message, then returns the converted result
	 * of that element at once, so any later message elements are ignored. It returns null when no
	 * such tag exists or when anything throws. That includes malformed XML, a null string
	 * (StringReader rejects null) and exceptions from parseCMMessage; each is only printed.
	 */
	public static CMMessage resovleMessageXML(String xmlMessage){
		CMMessage message = null;
		XmlPullParserFactory factory;
		try {
			factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			// With namespace processing on, getName yields the local name, so a prefixed message
			// element still matches.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(new StringReader(xmlMessage));
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if(parser.getName().equals("message")){
						return parseCMMessage(PacketParserUtils.parseMessage(parser));
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return message;
	}

	/**
	 * Null in, null out; otherwise the message always gets a direction first, then either
	 * body-driven handling or notification decoding.
	 */
	private static CMMessage parseCMMessage(Message message) {

		if (message == null) {
			return null;
		}
		CMMessage cm = initCMMessage(message);

		String from = message.getFrom();

      /* 2.根据消息的类型，进行不同的处理 */
		if (message.getType() == Message.Type.chat) {
			// Compares only the user-name parts of the two ids, so 0 (sent) is set whenever the
			// user names match, whatever else differs in the addresses.
			if (SdkUtils.getUserNameFromUserId(from).equals(
					SdkUtils.getUserNameFromUserId(SdkUtils.myJid))) {
				// 如果消息的发送者，等于本身的ID，设置sendOrRecv为0
				cm.setSendOrRecv(0);
			} else {
				cm.setSendOrRecv(1);
			}
		} else if (message.getType() == Message.Type.groupchat) {

			// In group chat the sender part carries the id and nick separated by the first space.
			// For example, "u123 Tom" gives "u123" here, and only that id is compared with the own
			// user name.
			String id_nick = SdkUtils.getAddressFromString(from, false);
			int index = id_nick.indexOf(" ");
			if (index != -1) {
				id_nick = id_nick.substring(0, index);
			}
			if (id_nick.equals(SdkUtils.getUserNameFromUserId(SdkUtils.myJid))) {
				// 如果消息的发送者，等于本身的ID，设置sendOrRecv为0
				cm.setSendOrRecv(0);
			} else {
				cm.setSendOrRecv(1);
			}

		}
        /* 3.根据消息的正文，进行不同的处理 */

		if (message.getBody() != null) {
			switch (message.getType()) {
			case chat: {
				cm.setFrom(SdkUtils.getAddressFromString(message.getFrom(),
						false));
				handleChatMessage(message, cm);
				break;
			}
			case groupchat: {
				String from_id_stamp = message.getFrom();
				String id_nick = SdkUtils.getAddressFromString(from_id_stamp, false);
				int index = id_nick.indexOf(" ");
				if (index != -1) {
					// The id before the space loses its app key and the text after it becomes
					// fromNick; without a space the whole string is kept as from unchanged.
					cm.setFrom(SdkUtils.getStringWithoutAppkey(id_nick.substring(0, index)));
					cm.setFromNick(id_nick.substring(index + 1, id_nick.length()));
				} else {
					cm.setFrom(id_nick);
				}

				handleGroupChatMessage(message, cm);
				break;
			}
			default:
				break;
			}
		} else {
			// Body-less messages with the Instruction extension become single-chat (chatType 0)
			// with contentType 5; everything else is treated as a group notification with chatType
			// 1 and the same contentType.
			if (message.getExtension("Instruction",
					"http://jabber.org/protocol/Instruction") != null) {
				cm.setFrom(SdkUtils.getAddressFromString(message.getFrom(),
						false));
				cm.setChatType(0);
				cm.setContentType(5);
			} else {

				cm.setChatType(1);
				cm.setContentType(5);

				// Every group notification branch below passes this roomId to its handler.
				String roomId = SdkUtils.getAddressFromString(
						message.getFrom(), true);

				//判断消息是否是成功创建群的提示消息
				CMGroup notifyGroup = (CMGroup) message.getExtension("x", "roomcreated");
				if(notifyGroup != null){
					notifyGroup.setGroupId(roomId);
					handleCreateGroupMessage(cm,notifyGroup);
					// The actor shows as fromNick when set, else from; member names are joined
					// with "、".
					cm.setMessageBody(new TextMessageBody(new StringBuilder(""
							+ (cm.getFromNick() == null ? cm
							.getFrom() : cm.getFromNick()))
							.append("创建群（")
							.append(notifyGroup.getGroupName())
							.append("），")
							.append("成员包括 ")
							.append(notifyGroup.getMembersString(
									"、"))
							.toString()));
					return cm;
				}

				// 获取设置群名消息
				GroupChatSetName extension = (GroupChatSetName) message
						.getExtension("x", "set-natural-name");
				if (extension != null) {
					handleGroupSetName(cm, extension.getOwner(), roomId,
							extension.getGroupName());
					cm.setMessageBody(new TextMessageBody(new StringBuilder(""
							+ (cm.getFromNick() == null ? cm
							.getFrom() : cm.getFromNick()))
							.append("修改群名字为")
							.append("\"")
							.append(extension.getGroupName())
							.append("\"")
							.toString()
							+ ""));
					return cm;
				}

				// 获取消息的操作码.
				MUCUser mucUser = (MUCUser) message.getExtension("x",
						"http://jabber.org/protocol/muc#user");

				// A missing MUC payload or a null action leaves cm without a message body.
				if (mucUser != null) {
					GroupModifiedProvider.ActionType action = GroupModifiedProvider.getActionType(mucUser);
					MUCUser.Item item = mucUser.getItem();
					if (action != null)
						switch (action) {
							// Turns every item in the payload into a member (id, nick) and passes
							// the list with the acting item to handleAdminChangedMessage. The flag
							// is true here, so the text reads as granting admin.
							case beadmin: {
								List<CMMember> memberList = new ArrayList<CMMember>();
								for (MUCUser.Item mitem : GroupModifiedProvider.getItems(mucUser)) {
									memberList.add(new CMMember(SdkUtils.getAddressFromString(mitem.getJid(), false), mitem.getNick()));
								}
								if (action == GroupModifiedProvider.ActionType.beadmin) {
									handleAdminChangedMessage(cm, item, roomId, memberList, true);

									cm.setMessageBody(new TextMessageBody(getText(memberList, item, true)));

								} else if (action == GroupModifiedProvider.ActionType.admincanceled) {
									handleAdminChangedMessage(cm, item, roomId, memberList, false);

									cm.setMessageBody(new TextMessageBody(getText(memberList, item, false)));
								}
							}
							break;
							case inviting:
								handleInvitationMessage(cm, mucUser,
										InvitationMessage.Type.invitationReceived, roomId);
								break;
							// The new nick and the member id both come from the single item of the
							// payload.
							case nicknamechanged:
								handleNickChangedMessage(cm,
										SdkUtils.getAddressFromString(item.getJid(), false), item.getNick(),
										roomId);
								break;
							case invitationaccepted:
								handleInvitationMessage(cm, mucUser,
										InvitationMessage.Type.invitationAccpted, roomId);
								break;
							case invitationdeclined:
								handleInvitationMessage(cm, mucUser,
										InvitationMessage.Type.invitationDeclined, roomId);
								break;
							// The two default user ids get fixed display names, and the login user
							// shows as 你. Everyone else shows by nick, each name followed by "、".
							case newmember: {
								ArrayList<CMMember> mList = new ArrayList<CMMember>();
								for (MUCUser.Item mitem : GroupModifiedProvider.getItems(mucUser)) {
									mList.add(new CMMember(SdkUtils.getAddressFromString(mitem.getJid(), false), mitem.getNick()));
								}
								handleAddMembersMessage(cm, mucUser, roomId, mList);
								StringBuilder sb = new StringBuilder();
								for (CMMember cmMember : mList) {
									if (cmMember.getMemberId().equals("default_user_1")) {
										sb.append("小小");

									} else if (cmMember
											.getMemberId()
											.equals("default_user_2")) {
										sb.append("溪溪");
									} else {
										sb.append(cmMember.getMemberId()
												.equalsIgnoreCase(
														SdkUtils.getAddressFromString(
																CMChatGlobalStorage
																		.getInstance()
																		.getLoginUserName(),
																false)) ? "你"
												: cmMember
														.getMemberNick());
									}
									sb.append("、");
								}
								// Drops the trailing separator, e.g. "Amy、你、" becomes "Amy、你".
								// With no items the builder is empty and deleteCharAt(-1) throws
								// StringIndexOutOfBoundsException, which resovleMessageXML turns
								// into null.
								sb.deleteCharAt(sb.length() - 1);
								// An empty sender yields "X加入了群聊"; otherwise the inviter is named
								// first, as "inviter邀请X加入了群聊".
								if (TextUtils.isEmpty(cm.getFrom())) {
									cm.setMessageBody(new TextMessageBody(
											new StringBuilder(
													"" + sb.toString()).append("加入了群聊 ")
													.toString()));
								} else {
									cm.setMessageBody(new TextMessageBody(
											new StringBuilder(
													""
															+ (cm.getFromNick() == null ? cm
															.getFrom() : cm.getFromNick()))
													.append("邀请")
													.append(sb.toString())
													.append("加入了群聊 ").toString()));
								}

							}
							break;
							case exited:
								handleExitGroupMessage(cm, item, roomId);

								// Unlike the other branches, the fallback when fromNick is null is
								// the raw message from, not cm.getFrom().
								cm.setMessageBody(new TextMessageBody(new StringBuilder(
										"" + (cm.getFromNick() == null ? message.getFrom()
										: cm.getFromNick())).append("退出了该群")
										.toString()));
								break;
							case roomdestroyed:
								handleGroupDestroyedMessage(cm, mucUser, roomId);
								cm.setMessageBody(new TextMessageBody(new StringBuilder(
										"该群已被")
										.append(cm.getFromNick() == null ? cm.getFrom()
												: cm.getFromNick())
										.append("解散")
										.toString()));
								break;
							// Both actions share one branch, and handleOwnerChangedMessage
							// supplies the new owner. The login user appears as 你 in either
							// position. cm.getFrom() is dereferenced here, so it must not be null.
							case ownerbehandover:
							case newowner: {
								CMMember newOwner = handleOwnerChangedMessage(cm, item, roomId);
								cm.setMessageBody(new TextMessageBody(new StringBuilder(""
										+ (newOwner.getMemberId().equalsIgnoreCase(
										SdkUtils.getAddressFromString(
												CMChatGlobalStorage.getInstance()
														.getLoginUserName(), false)) ? "你"
										: newOwner.getMemberNick()))
										.append("被")
										.append(cm.getFrom().equalsIgnoreCase(
												SdkUtils.getAddressFromString(
														CMChatGlobalStorage.getInstance()
																.getLoginUserName(), false)) ? "你"
												: cm.getFromNick() == null ? cm.getFrom()
												: cm.getFromNick())
										.append("指定为本群群主")
										.toString()));
							}
							break;
							case bekicked:
								// The text names the removed member by the nick returned from
								// handleKickMemberMessage.
								CMMember kickedMember = handleKickMemberMessage(cm, item, roomId);
								cm.setMessageBody(new TextMessageBody(new StringBuilder(""
										+ (cm.getFromNick() == null ? message.getFrom()
										: cm.getFromNick()))
										.append("将")
										.append(kickedMember.getMemberNick())
										.append("移出了该群")
										.toString()));

								break;
							// Same block as beadmin; here the action selects the false flag, so
							// the text reads as removing admin rights.
							case admincanceled: {
								List<CMMember> memberList = new ArrayList<CMMember>();
								for (MUCUser.Item mitem : GroupModifiedProvider.getItems(mucUser)) {
									memberList.add(new CMMember(SdkUtils.getAddressFromString(mitem.getJid(), false), mitem.getNick()));
								}
								if (action == GroupModifiedProvider.ActionType.beadmin) {
									handleAdminChangedMessage(cm, item, roomId, memberList, true);

									cm.setMessageBody(new TextMessageBody(getText(memberList, item, true)));

								} else if (action == GroupModifiedProvider.ActionType.admincanceled) {
									handleAdminChangedMessage(cm, item, roomId, memberList, false);

									cm.setMessageBody(new TextMessageBody(getText(memberList, item, false)));
								}
							}
							break;
							// The three join-request outcomes name the person via
							// SdkUtils.getShowName(message). Only a request and a refusal carry a
							// reason; approval passes null.
							case joinrequest: {
								StringBuilder beString = new StringBuilder();
								beString.append(SdkUtils.getShowName(message))
										.append("申请加入群聊");
								String content = "" + beString.toString();
								cm.setMessageBody(new TextMessageBody(content));

								handleJoinRequestMessage(cm, item, JoinRequestMessage.Type.JoinRequestReceived, roomId, GroupModifiedProvider.getJoinReason(mucUser));
							}
							break;
							case beapproved: {
								StringBuilder beString = new StringBuilder();
								beString.append(SdkUtils.getShowName(message))
										.append("同意你加入群聊");
								String content = "" + beString.toString();
								cm.setMessageBody(new TextMessageBody(content));
								handleJoinRequestMessage(cm, item, JoinRequestMessage.Type.JoinRequestApproved, roomId, null);
							}
							break;
							case berefused: {
								StringBuilder sb = new StringBuilder();
								sb.append(
										""
												+ SdkUtils.getShowName(message))
										.append("拒绝你加入群聊");
								String content = sb.toString();
								cm.setMessageBody(new TextMessageBody(content));
								handleJoinRequestMessage(cm, item, JoinRequestMessage.Type.JoinRequestDeclined, roomId, GroupModifiedProvider.getRefuseReason(mucUser));
							}
							break;
							default:
								break;
						}
				}
			}
		}
		// Returned even when no branch set a message body.
		return cm;
	}

	/**
	 * Builds admin-change text. Each member is shown as 你 if its id equals the login user's
	 * address (ignoring case), else by getShowName, each followed by a space. Then come "被 ", the
	 * actor and the suffix chosen by isSetOrNot. For example, a list holding only the login user,
	 * acting user "bob" with no actor nick, and false give "你 被 bob取消群管理员身份".
	 */
	private static String getText(List<CMMember> list, MUCUser.Item item, boolean isSetOrNot){
		StringBuilder beString = new StringBuilder();
		for(CMMember hxBanMember : list){
			if (hxBanMember.getMemberId().equalsIgnoreCase(SdkUtils.getAddressFromString(CMChatGlobalStorage
					 .getInstance().getLoginUserName(), false))) {
					beString.append("你").append(" ");
				}else {
					beString.append(SdkUtils.getShowName(hxBanMember)).append(" ");
				}
		}
		beString.append("被").append(" ");
		// item.getActor() must be non-null; the actor becomes 你 when it is the login user,
		// otherwise its nick, falling back to the raw actor.
		if(item.getActor()
				.equalsIgnoreCase(SdkUtils.getAddressFromString(CMChatGlobalStorage
								.getInstance()
								.getLoginUserName(), false))){
            beString.append("你");
		}else {
			beString.append(GroupModifiedProvider.getActorNick(item) == null ? item.getActor()
					: GroupModifiedProvider.getActorNick(item));
		}
		if(isSetOrNot){
			beString.append("设置为管理员");
		}else {
			beString.append("取消群管理员身份");
		}
		return beString.toString();
	}
}
