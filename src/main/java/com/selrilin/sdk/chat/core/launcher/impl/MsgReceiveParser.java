/*
 * Turns server message-pull responses into LCMessage objects and hands them to the dispatcher. A
 * response is checked at two error-code levels. Its MessageUnit list is then decoded unit by unit,
 * by unit type, into a MessageEntity plus a type-specific body, and repeated message ids are
 * collapsed so the first occurrence is kept in arrival order. Each per-type decoder compares the
 * sender with the logged-in user id from the global chat storage to set send or receive direction,
 * and derives creation time from the server guid through IdWorker. The highest guid of a batch is
 * stored through UserInfoSP under the recOrSend flag, and group signals of a live batch write
 * their own guid there as they are decoded.
 */
package com.selrilin.sdk.chat.core.launcher.impl;

import android.text.TextUtils;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Chat;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Eec;
import com.cmcc.selrilin.proto.outer.Group;
import com.cmcc.selrilin.proto.outer.History;
import com.cmcc.selrilin.proto.outer.Jimao;
import com.cmcc.selrilin.proto.outer.Pubaccount;
import com.cmcc.selrilin.proto.outer.Sports;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.selrilin.sdk.chat.bean.LCATMessageBody;
import com.selrilin.sdk.chat.bean.LCAudioMessageBody;
import com.selrilin.sdk.chat.bean.LCCustomMessageBody;
import com.selrilin.sdk.chat.bean.LCImageMessageBody;
import com.selrilin.sdk.chat.bean.LCJiMaoMessageBody;
import com.selrilin.sdk.chat.bean.LCLocationMessageBody;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.bean.LCMessageBody;
import com.selrilin.sdk.chat.bean.LCReadReceiptMessageBody;
import com.selrilin.sdk.chat.bean.LCTextMessageBody;
import com.selrilin.sdk.chat.bean.LCVideoMessageBody;
import com.selrilin.sdk.common.DispatchController;
import com.selrilin.sdk.common.LCGroup;
import com.selrilin.sdk.database.entity.GroupEntity;
import com.selrilin.sdk.database.entity.MessageEntity;
import com.selrilin.sdk.manager.managerimpl.LCClient;
import com.selrilin.sdk.utils.IdWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; every member is static, and parseMessageUnit locks on the class itself.
 */
public class MsgReceiveParser {
	private static final String TAG = "MsgReceiveParser";

	/**
	 * recOrSend is passed through unchanged. It selects which stored guid slot is updated and
	 * whether the sync-finished callback may fire.
	 */
	public static void parseUnaryResponse(Connector.UnaryResponse unaryResponse, boolean recOrSend) {
		parseMsgGetResponse(unaryResponse, recOrSend);
	}

	private static void parseMsgGetResponse(Connector.UnaryResponse unaryResponse, boolean
			recOrSend) {
		MyLogger.getLogger("MsgReceiveParser").d("parseMsgGetResponse ,ServiceName:" +
				unaryResponse.getServiceName() + " ,methoName:" + unaryResponse.getMethodName());

		// The timing covers decoding and dispatch. The early returns below skip the closing cost
		// log, while a decode exception is caught and falls through to it.
		long start = CommonUtils.getCurrentTime();
		try {
			// The transport status is checked first, and the payload is only decoded when that
			// call succeeded.
			if (unaryResponse.getRet() != ErrorCode.EErrorCode.OK) {
				MyLogger.getLogger("MsgReceiveParser").e("parseMsgGetResponse, unaryResponse errorCode: "
						+ unaryResponse.getRet() + " errorReason: " + unaryResponse.getRetValue());
				return;
			}
			History.MsgGetResponse msgGetResponse = History.MsgGetResponse.parseFrom(unaryResponse.getData());
			if (msgGetResponse == null) {
				MyLogger.getLogger(TAG).e("parseMsgGetResponse, MsgGetResponse is null");
				return;
			}
			// The decoded payload carries its own status, which is checked separately from the
			// transport one.
			if (msgGetResponse.getRet() != ErrorCode.EErrorCode.OK) {
				MyLogger.getLogger(TAG).e("parseMsgGetResponse ,MsgGetResponse errorCode: "
						+ msgGetResponse.getRet() + " errorReason: " + msgGetResponse.getRetValue());
				return;
			}
			List<Msg.MessageUnit> unitList = msgGetResponse.getDataList();
			// An empty data list stops here, with no dispatch, no guid update and no sync
			// callback.
			if (unitList != null && unitList.size() != 0) {
				// Units are decoded as a live batch (isHistory false). Group messages sent by the
				// logged-in user are therefore dropped, and group signals store their guid as they
				// are read.
				List<LCMessage> messageList = parseMessageUnit(unitList, false);
				// The sync-finished callback runs only on the recOrSend=true path while the global
				// flag is set. The flag is cleared only when a listener exists, so with no
				// listener it stays set and a later response tries again. This runs before the
				// empty-list check, so a batch whose units all decode to nothing still ends the
				// sync.
				if (LCChatConfig.LCChatGlobalStorage.getInstance().getSyncMsgFlag() && recOrSend) {
					if (LCClient.getInstance().userManager().getSyncMsgListener() != null) {
						MyLogger.getLogger(TAG).d("parseMsgGetResponse, syncMsgFinish");
						LCClient.getInstance().userManager().getSyncMsgListener().onSyncFinished();
						LCChatConfig.LCChatGlobalStorage.getInstance().setSyncMsgFlag(false);
					}
				}

				if (messageList.size() > 0) {
					// Example: guids 105, 230 and 190 give 230, which is stored. Because the
					// search starts at 0, a batch whose guids are all 0 or less stores 0.
					long maxGuid = 0;
					for (LCMessage msg : messageList) {
						if (msg.LCMessageEntity().getGuid() > maxGuid) {
							maxGuid = msg.LCMessageEntity().getGuid();
						}
					}
					MyLogger.getLogger(TAG).d("parseMsgGetResponse, set guid ,recOrSend:" + recOrSend + ",guid:" + maxGuid);
					// The guid is stored before dispatch, in the slot chosen by recOrSend.
					UserInfoSP.putGuid(recOrSend, maxGuid);

					if (messageList.size() > 0) {
						// The dispatcher receives the deduplicated list in first-seen order.
						DispatchController.getInstance().onReceivedChatMessage(messageList);
						MyLogger.getLogger(TAG).e("parseMsgGetResponse, 拉取到的消息条数" + messageList.size());
					}
				} else {
					MyLogger.getLogger(TAG).e("parseMsgGetResponse, messageList is empty");
					return;
				}
			} else {
				MyLogger.getLogger(TAG).e("parseMsgGetResponse ,MsgGetResponse no message");
				return;
			}

		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
			MyLogger.getLogger(TAG).e(e.getMessage(), e);
		}
		long end = CommonUtils.getCurrentTime();
		MyLogger.getLogger(TAG).e("parseMsgGetResponse, cost total time:" + (end - start));
	}

	/**
	 * Synchronized on the class, so concurrent callers decode one batch at a time. It returns null
	 * only for a null input; otherwise it returns a new list, which may be empty.
	 */
	public synchronized static List<LCMessage> parseMessageUnit(List<Msg.MessageUnit> unitList, boolean isHistory) {
		if (unitList == null) {
			return null;
		}
		// Keyed by msgId, this map keeps first-arrival order and drops any later unit whose msgId
		// was already seen. For example, units with ids a, a, b yield [a, b], keeping the first a.
		Map<String, LCMessage> msgMap = new LinkedHashMap<String, LCMessage>();
		List<LCMessage> msgList = new ArrayList<>();
		if (!msgMap.isEmpty()) {
			msgMap.clear();
		}
		if (msgList.size() > 0) {
			msgList.clear();
		}
		for (Msg.MessageUnit unit : unitList) {
			MyLogger.getLogger(TAG).e("parseMessageUnit MsgType：" + unit.getMsgType());
			switch (unit.getMsgType()) {
				case MULTI_MSG:
					// Retracted units are skipped before decoding. A unit whose decode returns
					// null or whose msgId is empty is logged and dropped.
					if (!unit.getIsRetracted()) {
						LCMessage message = parseMultiMessage(unit.getData());
						if (message != null && !TextUtils.isEmpty(message.LCMessageEntity().getMsgId())) {
							if (!msgMap.containsKey(message.LCMessageEntity().getMsgId())) {
								msgMap.put(message.LCMessageEntity().getMsgId(), message);
							}
						} else {
							MyLogger.getLogger(TAG).e("chatMessage null or msgid error");
						}
					}

					break;
				case MSGGW_MSG:
					// Gateway units are not checked for retraction or for an empty id. Each one
					// gets a newly generated msgId inside parseMsgGw.
					LCMessage gwMessage = parseMsgGw(unit.getData());
					if (gwMessage != null && !msgMap.containsKey(gwMessage.LCMessageEntity().getMsgId())) {
						msgMap.put(gwMessage.LCMessageEntity().getMsgId(), gwMessage);
					}
					break;
				case CHAT_MSG:
					if (!unit.getIsRetracted()) {
						// For a self-addressed chat, parseChatMessage substitutes a generated
						// msgId, so the dedup here keys on that id rather than on the server one.
						LCMessage chatMessage = parseChatMessage(unit.getData());
						if (chatMessage != null && !TextUtils.isEmpty(chatMessage.LCMessageEntity().getMsgId())) {
							if (!msgMap.containsKey(chatMessage.LCMessageEntity().getMsgId())) {
								msgMap.put(chatMessage.LCMessageEntity().getMsgId(), chatMessage);
							}
						} else {
							MyLogger.getLogger(TAG).e("chatMessage null or msgid error");
						}
					}
					break;
				case GROUP_MSG:
					if (!unit.getIsRetracted()) {
						LCMessage groupMessage = parseGroupChatMessage(unit.getData());
						String msgId = groupMessage != null ? groupMessage.LCMessageEntity().getMsgId() : null;
						/*
						如果是历史消息
						都不是自己发的消息-- 不再有条件的直接添加
						都是自己发自己收 -- 不再有条件的直接添加
						如果是存贮的消息
						自己发的存贮
						都不是自己发的消息--  不再有条件的直接添加
						都是自己发自己收  -- 自己发自己收不上传
						*/
						if (groupMessage != null && !TextUtils.isEmpty(msgId)) {
							if (!msgMap.containsKey(msgId)) {
								// Live batches drop group messages whose sender is the logged-in
								// user, while history batches keep them. A msgId already in the
								// map is logged and the first copy is kept.
								if (isHistory || !groupMessage.getFrom()
										.equals(LCChatConfig.LCChatGlobalStorage.getInstance().
												getLoginUserId())) {
									msgMap.put(msgId, groupMessage);
								}
							} else {
								MyLogger.getLogger(TAG).e("msgMap key重合");
							}
						} else {
							MyLogger.getLogger(TAG).e("groupMessage null or msgid empty");
						}

					}
					break;
				case GROUP_SIGNAL:
					// isHistory is forwarded because the signal decoder stores its guid only for
					// live batches. A null result is logged and skipped; it comes from a signal
					// not addressed to this user, a signal that produced no extra, or a decode
					// failure.
					LCMessage gsMessage = parseGroupSignal(unit.getData(), isHistory);
					if (gsMessage != null) {
						if (!msgMap.containsKey(gsMessage.LCMessageEntity().getMsgId())) {
							msgMap.put(gsMessage.LCMessageEntity().getMsgId(), gsMessage);
						}
					} else {
						MyLogger.getLogger(TAG).e("收到群信令");
					}
					break;
				// All other unit types are ignored.
				default:
					break;
			}
		}

		// Map values are copied into the list in insertion order.
		for (String key : msgMap.keySet()) {
			msgList.add(msgMap.get(key));
		}
		return msgList;
	}

	/**
	 * Returns null only when a protobuf decode throws. A gateway type without a handled case still
	 * yields a message, with a null body.
	 */
	private static LCMessage parseMsgGw(ByteString msgByteString) {
		LCMessage gwMessage = null;
		try {
			Msg.MsggwMessage msggwMessage = Msg.MsggwMessage.newBuilder().mergeFrom(msgByteString).build();
			MessageEntity messageEntity = new MessageEntity();
			messageEntity.setGuid(msggwMessage.getGuid());
			// Gateway messages carry no server msgId, so a local one is generated and the
			// recipient is set to the logged-in user.
			messageEntity.setMsgId(LCMessage.nextID());
			messageEntity.setTo("" + LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId());
			messageEntity.setSendOrRecv(LCMessage.Direct.RECEIVE.value());
			// Creation time is derived from the guid by IdWorker.restore, the same way as in the
			// other decoders.
			messageEntity.setCreateTime(IdWorker.getInstance().restore(msggwMessage.getGuid()));
			messageEntity.setChatType(LCMessage.ChatType.GwChat.value());
			messageEntity.setContentType(13);
			LCMessageBody body = null;
			// The body is chosen by gateway type: a decoded public-account payload, the raw
			// content as text, or a sports JSON string.
			switch (msggwMessage.getType()) {
				case PUB_UPDATE:
					body = LCMessageBody.createGwMessageBody(msggwMessage.getType(), "",
							msggwMessage.getNotify(), msggwMessage.getIsDisplayNotify(),
							Pubaccount.PubaccountMsg.parseFrom(msggwMessage.getContent()));
					break;
				case EEC_REMIND:
					Eec.MsggwEecMessage msggwEecMessage = Eec.MsggwEecMessage.parseFrom(msggwMessage.getContent());
					// Only the LOG_UPLOAD sub-type whose app field equals the fixed string gets a
					// body. Any other EEC payload leaves the body null, but the message is still
					// built.
					switch (msggwEecMessage.getType()) {
						case LOG_UPLOAD:
							Eec.LogUploadMessage logUploadMessage = Eec.LogUploadMessage.parseFrom(msggwEecMessage.getData());
							if (logUploadMessage.getApp().equals("yunqixin")) {

								// The text is the whole EEC content bytes, not the fields of the
								// inner LogUploadMessage.
								body = LCMessageBody.createGwMessageBody(msggwMessage.getType(),
										new String(msggwMessage.getContent().toByteArray()),
										msggwMessage.getNotify(), msggwMessage.getIsDisplayNotify(),
										null);
							}
							break;
					}

					break;
				case COMMON:
				case CONF_ASSISTANT_UPDATE:
				case WORKFLOW_REMIND:
					// The content bytes become text through the platform default charset.
					body = LCMessageBody.createGwMessageBody(msggwMessage.getType(),
							new String(msggwMessage.getContent().toByteArray()),
							msggwMessage.getNotify(), msggwMessage.getIsDisplayNotify(), null);
					break;
				case SPORTS_UPDATE:
					// The sports payload is reduced to a JSON string. If that conversion fails,
					// the text passed on is null.
					Sports.SportsUpdateMessage updateMessage = Sports.SportsUpdateMessage.parseFrom(msggwMessage.getContent());
					body = LCMessageBody.createGwMessageBody(msggwMessage.getType(),
							parseSportUpdateMessage(updateMessage),
							msggwMessage.getNotify(), msggwMessage.getIsDisplayNotify(), null);
					break;
				default:
					MyLogger.getLogger(TAG).e("Illegal msggwMessage type:" + msggwMessage.getType());
			}
			// The message is built even when the body is null.
			gwMessage = new LCMessage(messageEntity, body);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
		return gwMessage;
	}

	/**
	 * Any type other than RANK_MESSAGE is decoded as a vote message. Any exception, whether from
	 * decoding or from JSON, is swallowed and null is returned.
	 */
	private static String parseSportUpdateMessage(Sports.SportsUpdateMessage sportsUpdateMessage) {
		String extra = null;
		JSONObject jsonObject;
		try {
			if (sportsUpdateMessage.getType() == Sports.ESportsUpdateType.RANK_MESSAGE) {// 排名消息
				Sports.SportsRankMessage sportsRankMessage = Sports.SportsRankMessage.parseFrom(sportsUpdateMessage.getData());
				jsonObject = new JSONObject();
				// In both JSON shapes, msg_type holds the numeric enum value of the update type.
				jsonObject.put("msg_type", sportsUpdateMessage.getTypeValue());
				jsonObject.put("corp_id", sportsRankMessage.getCorpId());
				jsonObject.put("user_id", sportsRankMessage.getTopUserId());
				// The rank time_stamp is derived from the rank guid, while the vote branch copies
				// the voted info timestamp directly.
				jsonObject.put("time_stamp", IdWorker.getInstance().restore(sportsRankMessage.getGuid()));
				jsonObject.put("steps", sportsRankMessage.getSteps());
				jsonObject.put("rank", sportsRankMessage.getRank());
				jsonObject.put("guid", sportsRankMessage.getGuid());
				extra = jsonObject.toString();
			} else {// 点赞消息
				Sports.SportsVoteMessage sportsVoteMessage = Sports.SportsVoteMessage.parseFrom(sportsUpdateMessage.getData());
				jsonObject = new JSONObject();
				jsonObject.put("msg_type", sportsUpdateMessage.getTypeValue());
				jsonObject.put("corp_id", sportsVoteMessage.getCorpId());
				jsonObject.put("user_id", sportsVoteMessage.getUserId());
				jsonObject.put("time_stamp", sportsVoteMessage.getVotedInfo().getTimestamp());
				jsonObject.put("handler_id", sportsVoteMessage.getVotedInfo().getUserId());
				jsonObject.put("vote_type", sportsVoteMessage.getVotedInfo().getTypeValue());
				extra = jsonObject.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return extra;
	}

	/**
	 * Decodes a multi-recipient chat and returns null only when the protobuf decode fails.
	 */
	private static LCMessage parseMultiMessage(ByteString msgByteString) {
		LCMessage mutliMessage = null;
		try {
			Chat.MultiMessage multiChat = Chat.MultiMessage.newBuilder().mergeFrom(msgByteString).build();
			MyLogger.getLogger(TAG).e("receive MsgID" + multiChat.getMsgId());
			MessageEntity messageEntity = new MessageEntity();
			messageEntity.setFrom("" + multiChat.getFromUserId());
			messageEntity.setFromNick(multiChat.getFromNick());
			messageEntity.setGuid(multiChat.getGuid());
			messageEntity.setMsgId(multiChat.getMsgId());
			messageEntity.setJiMaoFlag(multiChat.getIsJimao());
			// The recipient id list is flattened into one string by CommonUtils.
			messageEntity.setTo(CommonUtils.getStringFromUserList(multiChat.getReceiverList()));
			// Direction is set by comparing the sender id, as a decimal string, with the logged-in
			// user id. Equal means SEND, anything else RECEIVE.
			if (String.valueOf(multiChat.getFromUserId()).equals(LCChatConfig.LCChatGlobalStorage.
					getInstance().getLoginUserId())) {
				messageEntity.setSendOrRecv(LCMessage.Direct.SEND.value());
			} else {
				messageEntity.setSendOrRecv(LCMessage.Direct.RECEIVE.value());
			}

			messageEntity.setContentType(multiChat.getMsgContentTypeValue());
			messageEntity.setChatType(LCMessage.ChatType.MultiChat.value());
			messageEntity.setCreateTime(IdWorker.getInstance().restore(multiChat.getGuid()));
			// Pulled messages are marked as successfully sent, whatever their direction.
			messageEntity.setStatus(LCMessage.Status.MSG_SEND_SUCCESS.value());
			// The content type must already be set, because parseMessageContent switches on it.
			LCMessageBody messageBody = parseMessageContent(messageEntity, multiChat.getData());
			mutliMessage = new LCMessage(messageEntity, messageBody);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
			MyLogger.getLogger(TAG).e(e.getMessage(), e);
		}
		return mutliMessage;
	}

	/**
	 * Decodes a one-to-one chat and returns null only when a protobuf decode fails.
	 */
	private static LCMessage parseChatMessage(ByteString msgByteString) {
		LCMessage shortMessage = null;
		try {
			Chat.ChatMessage chatMessage = Chat.ChatMessage.newBuilder().mergeFrom(msgByteString).build();
			MessageEntity messageEntity = new MessageEntity();
			messageEntity.setTo("" + chatMessage.getToUserId());
			messageEntity.setFrom("" + chatMessage.getFromUserId());
			messageEntity.setFromNick(chatMessage.getFromNick());
			messageEntity.setCorpId(chatMessage.getCorpId());
			messageEntity.setJiMaoFlag(chatMessage.getIsJimao());

			if (String.valueOf(chatMessage.getFromUserId()).equals(
					LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
				messageEntity.setSendOrRecv(LCMessage.Direct.SEND.value());
			} else {
				messageEntity.setSendOrRecv(LCMessage.Direct.RECEIVE.value());
			}

			// When sender and receiver are the same user, the server msgId is replaced by a
			// locally generated one.
			if (chatMessage.getToUserId() == chatMessage.getFromUserId()) {
				messageEntity.setMsgId(LCMessage.nextID());
			} else {
				messageEntity.setMsgId(chatMessage.getMsgId());
			}
			messageEntity.setContentType(chatMessage.getMsgContentTypeValue());
			// For a retraction, the entity guid becomes the guid of the retracted message. Extra
			// holds a display line: a fixed text for the user's own retractions, or the sender id
			// followed by a fixed text for anyone else's.
			if (chatMessage.getMsgContentType() == Msg.EMsgContentType.RETRACT) {
				Msg.RetractMessage retractMessage = Msg.RetractMessage.newBuilder()
						.mergeFrom(chatMessage.getData())
						.build();
				messageEntity.setGuid(retractMessage.getRetractGuid());
				if (messageEntity.getSendOrRecv() == LCMessage.Direct.SEND.value()) {
					messageEntity.setExtra("你撤回了一条消息");
				} else {
					messageEntity.setExtra(chatMessage.getFromUserId() + "撤回了一条消息");
				}
			} else {
				messageEntity.setGuid(chatMessage.getGuid());
			}
			// createTime still comes from the retraction message's own guid, not from the
			// retracted guid set above.
			messageEntity.setCreateTime(IdWorker.getInstance().restore(chatMessage.getGuid()));
			messageEntity.setChatType(LCMessage.ChatType.Chat.value());
			messageEntity.setStatus(LCMessage.Status.MSG_SEND_SUCCESS.value());
			// This is called only after msgId and content type are set, since the RETRACT branch
			// builds its body from msgId.
			LCMessageBody messageBody = parseMessageContent(messageEntity, chatMessage.getData());
			shortMessage = new LCMessage(messageEntity, messageBody);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
			MyLogger.getLogger(TAG).e(e.getMessage(), e);
		}
		return shortMessage;
	}

	/**
	 * Decodes a group chat message and returns null when the protobuf decode or the JSON building
	 * fails.
	 */
	private static LCMessage parseGroupChatMessage(ByteString msgByteString) {
		LCMessage groupMessage = null;

		try {
			Group.GroupMessage chatMessage = Group.GroupMessage.newBuilder().mergeFrom(msgByteString).build();
			MessageEntity messageEntity = new MessageEntity();
			messageEntity.setFrom("" + chatMessage.getFromUserId());
			messageEntity.setFromNick(chatMessage.getFromNick());
			messageEntity.setMsgId(chatMessage.getMsgId());
			// The group uri is stored as the recipient.
			messageEntity.setTo(chatMessage.getUri());
			messageEntity.setCorpId(chatMessage.getCorpId());
			messageEntity.setJiMaoFlag(chatMessage.getIsJimao());

			if (String.valueOf(chatMessage.getFromUserId()).equals(
					LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
				messageEntity.setSendOrRecv(LCMessage.Direct.SEND.value());
			} else {
				messageEntity.setSendOrRecv(LCMessage.Direct.RECEIVE.value());
			}

			messageEntity.setGuid(chatMessage.getGuid());
			MyLogger.getLogger(TAG).e("receive Guid：" + chatMessage.getGuid());
			messageEntity.setContentType(chatMessage.getMsgContentTypeValue());

			messageEntity.setChatType(LCMessage.ChatType.GroupChat.value());
			messageEntity.setCreateTime(IdWorker.getInstance().restore(chatMessage.getGuid()));
			messageEntity.setStatus(LCMessage.Status.MSG_SEND_SUCCESS.value());
			LCMessageBody messageBody = parseMessageContent(messageEntity, chatMessage.getData());
			if (messageBody instanceof LCATMessageBody) {
				// 解析extra
				StringBuilder sb = new StringBuilder();
				// Extra becomes JSON with content and members. members is "@All" for an all-member
				// mention; otherwise it is each id followed by a comma, so ids 101 and 202 give
				// "101,202,".
				if (((LCATMessageBody) messageBody).getAtAll()) {
					sb.append("@").append("All");
				} else {
					List<Long> atUserList = ((LCATMessageBody) messageBody).getAt_members();
					for (Long userName : atUserList) {
						sb.append(userName).append(",");
					}
				}
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("content", ((LCATMessageBody) messageBody).getText());
				jsonObject.put("members", sb);
				messageEntity.setExtra(jsonObject.toString());
			}
			groupMessage = new LCMessage(messageEntity, messageBody);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
			MyLogger.getLogger(TAG).e(e.getMessage(), e);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return groupMessage;
	}

	/**
	 * Decodes a group signal into a SIGNAL-typed group message. Returns null when the logged-in
	 * user is not among the receivers, when the signal parser yields no extra, or on a decode
	 * failure.
	 */
	private static LCMessage parseGroupSignal(ByteString msgByteString, boolean isHistory) {
		LCMessage groupSignalMessage = null;
		String extra = null;
		Group.GroupInfo groupInfo = null;
		Group.GroupSignal groupSignal = null;
		MessageEntity messageEntity = null;
		LCMessageBody messageBody = null;
		try {
			groupSignal = Group.GroupSignal.newBuilder().mergeFrom(msgByteString).build();

			// Group fields are copied into a fresh LCGroup, which is handed to the signal parser
			// together with the entity.
			groupInfo = groupSignal.getGroupInfo();
			GroupEntity groupEntity = new GroupEntity();
			LCGroup groupData = new LCGroup(groupEntity);
			groupData.setGroupId(groupInfo.getUri());
			groupData.setGroupName(groupInfo.getGroupName());
			groupData.setCreateDate(groupInfo.getCreated());
			groupData.setMemberCount(groupInfo.getCrewCount());

			messageEntity = new MessageEntity();
			messageEntity.setGuid(groupSignal.getGuid());
			// For live batches, the signal guid is stored as the receive guid right away. This
			// happens before the receiver check, so signals not addressed to this user also update
			// it.
			if (!isHistory) {
				UserInfoSP.putGuid(true, messageEntity.getGuid());
			}
			messageEntity.setTo(groupData.getGroupId());
			// The guid doubles as msgId, which parseMessageUnit uses as its deduplication key.
			messageEntity.setMsgId(String.valueOf(groupSignal.getGuid()));
			messageEntity.setContentType(LCMessage.ContentType.SIGNAL.value());
			messageEntity.setCreateTime(IdWorker.getInstance().restore(groupSignal.getGuid()));
			messageEntity.setChatType(LCMessage.ChatType.GroupChat.value());
			messageEntity.setStatus(LCMessage.Status.MSG_RECEIVED.value());
			messageEntity.setCorpId(groupInfo.getCorpId());
			messageEntity.setSendOrRecv(LCMessage.Direct.RECEIVE.value());

			List<Long> receivers = groupSignal.getReceiverList();
			// The login user id is parsed as a long so it can be matched against the receiver
			// list.
			boolean isReceiver = receivers.contains(Long.parseLong("" + LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId()));
			if (!isReceiver) {
				return null;
			}

			// Each listed signal type goes to its own GroupSignalParser method with the shared
			// group and entity, and the returned string becomes the entity's extra.
			switch (groupSignal.getSignalType()) {
				case GROUP_CREATED_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseCreateCmd(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case INVITING_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseInviteCmd(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case INVITATION_ACCEPTED_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseAcceptedInvitationCmd(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case INVITEE_JOIN_GROUP_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseInviteeJoinGroupCmd(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case INVITATION_DECLINED_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseDeclineInvitationCmd(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case JOIN_GROUP_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseJoinGroupCmd(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case BE_KICKED_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseKickedCmd(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case EXITED_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseExitGroupCMD(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case GROUP_DESTROYED_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseDestroyedGroupCMD(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case OWNER_CHANGED_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseOwnerChangeCMD(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case GROUP_NAME_CHANGED_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseGroupNameChangeCMD(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case NICK_CHANGED_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseMemberNickChangeCMD(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case BE_ADMIN_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseNewAdminCMD(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case ABOLISHED_ADMIN_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseAbolishedAdminCMD(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case APPLY_JOIN_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseApplyJoinCMD(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case BE_APPROVED_JOIN_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseAcceptedJoinRequestCMD(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case BE_REFUSE_JOIN_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseDeclineJoinRequestCMD(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case DESC_CHANGED_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseDescChangedCMD(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case DIRECTLY_JOIN_SIGNAL:
					extra = com.selrilin.sdk.chat.core.parser.GroupSignalParser.parseDirectlyCMD(
							groupSignal.getData(), groupData, isHistory, messageEntity);
					break;
				case JIMAO_READED_SIGNAL:
					messageEntity.setContentType(LCMessage.ContentType.JIMAO_READED.value());
					Jimao.JimaoReadedSignal jimaoReadedSignal = Jimao.JimaoReadedSignal.parseFrom(msgByteString);
					LCJiMaoMessageBody jiMaoMessageBody = new LCJiMaoMessageBody();

					jiMaoMessageBody.setFrom_user_id(jimaoReadedSignal.getFromUserId());
					jiMaoMessageBody.setRead_user_id(jimaoReadedSignal.getReadUserId());
					jiMaoMessageBody.setGuid(jimaoReadedSignal.getGuid());
					jiMaoMessageBody.setRead_nick(jimaoReadedSignal.getReadNick());
					jiMaoMessageBody.setUri(jimaoReadedSignal.getUri());
					messageBody = jiMaoMessageBody;
					break;
				case JIMAO_SENDED_SIGNAL:
					messageEntity.setContentType(LCMessage.ContentType.JIMAO_SENDED.value());
					jimaoReadedSignal = Jimao.JimaoReadedSignal.parseFrom(msgByteString);
					LCJiMaoMessageBody sJiMaoMessageBody = new LCJiMaoMessageBody();
					sJiMaoMessageBody.setFrom_user_id(jimaoReadedSignal.getFromUserId());
					sJiMaoMessageBody.setRead_user_id(jimaoReadedSignal.getReadUserId());
					sJiMaoMessageBody.setGuid(jimaoReadedSignal.getGuid());
					sJiMaoMessageBody.setRead_nick(jimaoReadedSignal.getReadNick());
					sJiMaoMessageBody.setUri(jimaoReadedSignal.getUri());
					messageBody = sJiMaoMessageBody;
					break;
				default:
					MyLogger.getLogger(TAG).e("group signal type error!");
			}


		} catch (InvalidProtocolBufferException e1) {
			// On a decode failure, extra stays null, so null is returned below.
			e1.printStackTrace();
			MyLogger.getLogger(TAG).e(e1.getMessage(), e1);
		}

		// Whether extra was produced decides if any message is returned.
		if (extra != null) {
			messageEntity.setExtra(extra);
			groupSignalMessage = new LCMessage(messageEntity, messageBody);
		}

		return groupSignalMessage;
	}

	/*******
	 * 	parseMessageContent：处理拉取到的消息内容
	 * 
	 * @param data：消息体
	 */
	private static LCMessageBody parseMessageContent(MessageEntity messageEntity, ByteString data) {
		// The body type follows the entity's content type, so callers must set contentType first,
		// and msgId too, since the RETRACT branch reads it. Null inputs, FILE, content types
		// without a case and decode failures all give a null body.
		LCMessageBody messageBody = null;
		if (messageEntity == null || data == null) {
			return messageBody;
		}

		try {
			switch (LCMessage.ContentType.forNumber(messageEntity.getContentType())) {
				case TXT:
					Msg.TextMessage transTxtMessageBody = Msg.TextMessage.parseFrom(data);
					messageBody = new LCTextMessageBody(transTxtMessageBody.getText());
					break;
				case IMAGE:
					Msg.ImageMessage transImgMessageBody = Msg.ImageMessage.parseFrom(data);
					LCImageMessageBody imageMessageBody = new LCImageMessageBody();
					imageMessageBody.setisOrigin(transImgMessageBody.getIsOrigin());
					imageMessageBody.setOriginalUri(transImgMessageBody.getOriginLink());
					imageMessageBody.setLargeUri(transImgMessageBody.getBigLink());
					imageMessageBody.setMiddleUri(transImgMessageBody.getMiddleLink());
					imageMessageBody.setSmallUri(transImgMessageBody.getSmallLink());
					imageMessageBody.setFileName(transImgMessageBody.getFileName());
					imageMessageBody.setFileLength(transImgMessageBody.getFileLength());
					imageMessageBody.setSmall_width(transImgMessageBody.getSmallWidth());
					imageMessageBody.setSmall_height(transImgMessageBody.getSmallHeight());
					imageMessageBody.setMiddle_width(transImgMessageBody.getMiddleWidth());
					imageMessageBody.setMiddle_height(transImgMessageBody.getMiddleHeight());
					messageBody = imageMessageBody;
					break;
				case VIDEO:
					Msg.VideoMessage videoMessage = Msg.VideoMessage.parseFrom(data);
					LCVideoMessageBody videoMessageBody = new LCVideoMessageBody();
					videoMessageBody.setFileName(videoMessage.getFileName());
					videoMessageBody.setOriginalUri(videoMessage.getVideoLink());
					videoMessageBody.setThumbnailUrl(videoMessage.getVideoScreenShortLink());
					videoMessageBody.setFileLength(videoMessage.getFileLength());
					videoMessageBody.setDuration(videoMessage.getDuration());
					videoMessageBody.setHeight(videoMessage.getHeight());
					videoMessageBody.setWidth(videoMessage.getWidth());
					messageBody = videoMessageBody;
					break;
				case AUDIO:
					Msg.AudioMessage audioMessage = Msg.AudioMessage.parseFrom(data);
					LCAudioMessageBody audioMessageBody = new LCAudioMessageBody();
					audioMessageBody.setFileName(audioMessage.getFileName());
					audioMessageBody.setOriginalUri(audioMessage.getAudioLink());
					audioMessageBody.setFileLength(audioMessage.getFileLength());
					audioMessageBody.setDuration(audioMessage.getDuration());
					messageBody = audioMessageBody;
					break;
				case LOCATION:
					Msg.LocationMessage locationMessage = Msg.LocationMessage.parseFrom(data);
					LCLocationMessageBody locationMessageBody = new LCLocationMessageBody();
					locationMessageBody.setFileName(locationMessage.getFileName());
					locationMessageBody.setOriginalUri(locationMessage.getOriginLink());
					locationMessageBody.setFileLength(locationMessage.getFileLength());
					locationMessageBody.setWidth(locationMessage.getWidth());
					locationMessageBody.setHeight(locationMessage.getHeight());
					locationMessageBody.setAddress(locationMessage.getLocationAddress());
					locationMessageBody.setLongitude(locationMessage.getLongitude());
					locationMessageBody.setLatitude(locationMessage.getLatitude());
					locationMessageBody.setLocation_desc(locationMessage.getLocationDesc());
					messageBody = locationMessageBody;
					break;
				case FILE:
					break;
				case AT:
					Msg.AtMessage atMessageBody = Msg.AtMessage.parseFrom(data);
					LCATMessageBody atMessage = new LCATMessageBody();
					atMessage.setAt_members(atMessageBody.getAtMemberList());
					atMessage.setText(atMessageBody.getText());
					messageBody = atMessage;
					break;
				case READ_RECEIPT:
					Msg.ReadReceiptMessage readReceiptMessage = Msg.ReadReceiptMessage.parseFrom(data);
					long guid = readReceiptMessage.getReceiptGuid();
					LCReadReceiptMessageBody readReceiptMessageBody = new LCReadReceiptMessageBody(String.valueOf(guid));
					messageBody = readReceiptMessageBody;
					break;
				case RETRACT:
					// A retraction decodes no payload here; its body wraps the entity's msgId.
					LCReadReceiptMessageBody retractMessageBody = new LCReadReceiptMessageBody(messageEntity.getMsgId());
					messageBody = retractMessageBody;
					break;
				case CUSTOM:
					Msg.CustomMessage customMessage = Msg.CustomMessage.parseFrom(data);
					String notification = customMessage.getNotification();
					List<Msg.CustomEntity> customEntities = customMessage.getCustomEntityList();
					HashMap<String, String> map = new HashMap<String, String>();
					// Entries are gathered into a map, and a repeated key keeps its last value.
					for (Msg.CustomEntity customEntity : customEntities) {
						map.put(customEntity.getKey(), customEntity.getValue());
					}
					LCCustomMessageBody lcCustomMessageBody = new LCCustomMessageBody(map, notification);
					// The custom body's content text is also copied into extra.
					messageEntity.setExtra(lcCustomMessageBody.getContent());
					messageBody = lcCustomMessageBody;
					break;
				case JIMAO_READED:
					Jimao.JimaoReadedSignal jimaoReadedSignal = Jimao.JimaoReadedSignal.parseFrom(data);
					LCJiMaoMessageBody jiMaoMessageBody = new LCJiMaoMessageBody();

					jiMaoMessageBody.setFrom_user_id(jimaoReadedSignal.getFromUserId());
					jiMaoMessageBody.setRead_user_id(jimaoReadedSignal.getReadUserId());
					jiMaoMessageBody.setGuid(jimaoReadedSignal.getGuid());
					jiMaoMessageBody.setRead_nick(jimaoReadedSignal.getReadNick());
					jiMaoMessageBody.setUri(jimaoReadedSignal.getUri());
					messageBody = jiMaoMessageBody;
					// This overwrites the msgId the caller set with a local one, so for these
					// content types the server id is not the deduplication key.
					messageEntity.setMsgId(LCMessage.nextID());

					break;
				case JIMAO_SENDED:
					Jimao.JimaoSendedSignal jimaoSendedSignal = Jimao.JimaoSendedSignal.parseFrom(data);
					LCJiMaoMessageBody sjiMaoMessageBody = new LCJiMaoMessageBody();

					sjiMaoMessageBody.setFrom_user_id(jimaoSendedSignal.getFromUserId());
					sjiMaoMessageBody.setGuid(jimaoSendedSignal.getGuid());
					sjiMaoMessageBody.setUri(jimaoSendedSignal.getUri());
					messageBody = sjiMaoMessageBody;
					// As with JIMAO_READED, a locally generated msgId replaces the one the caller
					// set.
					messageEntity.setMsgId(LCMessage.nextID());

					break;
				default:
					MyLogger.getLogger(TAG).e(MsgReceiveParser.class.getName() + " default type");
					break;
			}
		} catch (InvalidProtocolBufferException e) {
			// A decode failure is only logged. The calling decoder still builds its message, with
			// a null body.
			MyLogger.getLogger(TAG).e("InvalidProtocolBufferException,e:" + e);
		}

		return messageBody;
	}
}
