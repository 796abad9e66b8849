/*
 * Turns incoming chat SDK messages into local Message rows and keeps groups, conversations, public
 * accounts and notifications in step with them. onReceivedMessage is the main entry point. It
 * drops echoes of the user's own sends, makes sure the group and conversation exist, and fills a
 * Message for each content type. It also starts media downloads, whose callbacks later write the
 * local file path back, and queues a debounced status-bar notification. Gateway messages branch to
 * onReceiveGWMessage, which stores public-account changes or forwards pushes to the registered
 * SystemPushCallback, while group signals have their own handlers that refresh the stored group
 * before building a system-style notice. Shared state is the singleton itself, the on-screen
 * recipient used for read flags and notifications, and two lazily created main-thread handlers.
 */
package com.evrerel.ercs.biz.chat.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Group;
import com.cmcc.selrilin.proto.outer.Jimao;
import com.cmcc.selrilin.proto.outer.Pubaccount;
import com.evrerel.ercs.biz.chat.cache.GroupCache;
import com.evrerel.ercs.biz.chat.cache.GroupMemberCache;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.event.JiMaoEvent;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.chat.event.GroupOperateEvent;
import com.evrerel.ercs.biz.chat.jimao.manager.JiMaoManager;
import com.evrerel.ercs.biz.chat.manager.NotificationManager;
import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.PubAccountDaoHelper;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.db.bean.PubAccount;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.net.http.HttpGetTask;
import com.evrerel.ercs.tech.net.http.listener.ProgressListener;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.selrilin.sdk.chat.bean.LCATMessageBody;
import com.selrilin.sdk.chat.bean.LCAudioMessageBody;
import com.selrilin.sdk.chat.bean.LCGwMessageBody;
import com.selrilin.sdk.chat.bean.LCImageMessageBody;
import com.selrilin.sdk.chat.bean.LCJiMaoMessageBody;
import com.selrilin.sdk.chat.bean.LCLocationMessageBody;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.bean.LCTextMessageBody;
import com.selrilin.sdk.common.LCGroup;
import com.selrilin.sdk.common.LCMember;
import com.selrilin.sdk.manager.managerimpl.LCClient;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.StringReader;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class MessageReceiver {
    private static final int FILE_DOWNLOAD = 209;
    private static final int IMAGE_DOWNLOAD = 208;
    private static final int MSG_IM_NOTIFY_CHAT = 203;
    private static final int MSG_IM_NOTIFY_GROUPCHAT = 204;
    private static final int MSG_IM_RECV_FILE_MSG_DONE = 205;
    private static final int MSG_IM_RECV_USER_QUITGROUP = 206;
    private static final int TOKEN_NOTIFY = 0x000000cf;

    private static final int NOTIFY_TIME_DELAY = 500;
    /**
     * Created on the first notification by initChatNotify on the main looper; each queued Android
     * message uses the conversation id as its what code, so a pending notice can be cancelled per
     * conversation.
     */
    private Handler singleHandler = null;//发送消息的handler对象(单聊）
    /**
     * Same as the single-chat handler, but its notices also carry the group id taken from the
     * message recipient.
     */
    private Handler groupHandler = null;//发送消息的handler对象（群聊）
    private static final String NOTIFY_CONVERSATION_NUM = "conversationNum";
    private static final String NOTIFY_ADDRESS = "address";
    private static final String NOTIFY_CONTENT_TYPE = "content_type";
    private static final String NOTIFY_MESSAGE = "message";
    private static final String NOTIFY_UNREAD = "unread";
    private static final String NOTIFY_CONTRIBUTIONID = "contributionId";
    private static final int NOTIFY_SINGLE = 0;//单聊通知
    private static final int NOTIFY_GROUP = 1;//群聊通知

    private static final String TAG = "MessageReceiver";

    private Context context;
    //当前聊天对象
    private String mCurrentRecipient = "";
    private SystemPushCallback systemPushCallback;


    /**
     * Receives gateway pushes from onReceiveGWMessage. msgType is the gateway type name or the
     * push's service_id, msgSubType is empty or its msgbiztype, and msg is the parsed JSON body or
     * null for the reminder types.
     */
    public interface SystemPushCallback {
        void onReciveMsg(String msgType, String msgSubType, com.alibaba.fastjson.JSONObject msg);
    }


    //单例
    private static MessageReceiver mMessageReceiver;

    /**
     * Lazily creates the single instance under a class lock. The Context from the first call is
     * the one kept, and contexts passed on later calls are ignored.
     */
    public static MessageReceiver getInstance(Context context) {
        if (mMessageReceiver == null) {
            synchronized (MessageReceiver.class) {
                if (mMessageReceiver == null) {
                    mMessageReceiver = new MessageReceiver(context);
                }
            }
        }
        return mMessageReceiver;
    }

    /**
     * Resets the on-screen chat to the empty string, so later live messages from others count as
     * unread and may raise a notification.
     */
    public void clearCurrentRecipient() {
        this.mCurrentRecipient = "";
    }

    /**
     * Holds the user id or group id of the open chat. onReceivedMessage compares it with the
     * sender, or with the group for group chat, to decide the read flag, and initChatNotify skips
     * notices for that chat and sends none at all while the value is null.
     */
    public void setCurrentRecipient(String mCurrentRecipient) {
        this.mCurrentRecipient = mCurrentRecipient;
    }

    private MessageReceiver(Context context) {
        this.context = context;
    }

    /**
     * Returns the filled Message to the caller, or null in these cases: an echo, a gateway push, a
     * status notice, an unhandled content type, or a live burn-after-reading text or audio message
     * that this method already stored itself. isHistory marks messages pulled from history; they
     * start read, raise no notification, and start downloads that do not write back to the
     * database. Because the method is synchronized on the singleton, messages are processed one at
     * a time.
     */
    public synchronized Message onReceivedMessage(LCMessage lcMessage, boolean isHistory) {
        Message gspMessage = new Message();

        boolean needDownloadFile = false;
        // Only messages whose sender is the logged-in user go through these checks; a null sender
        // skips both.
        if (lcMessage.getFrom() != null && lcMessage.getFrom().equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
            // A live echo whose packet id is already stored is dropped, because the sent copy
            // already exists locally. History echoes go on and are built again.
            if (MessageDaoHelper.getInstance().getDataByPacketId(lcMessage.getMsgId()) != null && !isHistory) {//可以判断数据库中是否存在此消息，如果存在则不继续处理
                return null;
            }

            if (lcMessage.getFrom().equals(lcMessage.getTo())) {//可以处理有些异常情况下当收到消息from自己的情况，因为已经显示了发送过的消息，所以在这里就不显示了
                return null;
            }
        }

        // Read and sent status notices get no conversation or read-state setup. They reach the
        // JIMAO cases of the switch with an empty Message.
        if (lcMessage.contentType() == LCMessage.ContentType.JIMAO_READED || lcMessage.contentType() == LCMessage.ContentType.JIMAO_SENDED) {//阅后即焚消息未读，已读属性通知单独做处理（不是真正的消息，内容type无法判断）

        } else {
            // The burn-after-reading flag sets needDownloadFile. The text case uses it to wrap its
            // content in JSON, and the download callbacks use it to leave content alone instead of
            // replacing it with the file path.
            if (lcMessage.LCMessageEntity().getJiMao()) {//是否是阅后即焚消息
                needDownloadFile = true;
            }
            //给该消息设置会话
            if (lcMessage.chatType().value() == LCMessage.ChatType.Chat.value()) {//单聊
                MyLogger.getLogger(TAG).d("MessageReceiver:onReceived chat Message");
                // jimaoId 0 marks a normal single-chat message; the group branch leaves it unset
                // here.
                gspMessage.setJimaoId(0L);
            } else if (lcMessage.chatType().value() == LCMessage.ChatType.GroupChat.value()) {//群聊

                // Makes sure a local group row exists before any message of that group is stored;
                // the returned row is not needed here.
                createGroupIfNotExist(lcMessage.getTo(), false);

            } else if (lcMessage.chatType().value() == LCMessage.ChatType.GwChat.value()) {//gw组件推送
                // Gateway pushes are not chat messages. onReceiveGWMessage handles them fully, and
                // nothing is returned.
                onReceiveGWMessage(lcMessage, isHistory);
                return null;//gw消息不用处理
            }

            // Conversation type 0 is a single chat keyed by the peer's id, and type 1 is a group
            // chat keyed by the group id. Live messages find the peer by comparing the sender with
            // the logged-in user, while history uses the message direction instead.
            if (!isHistory) {
                if (lcMessage.chatType() == LCMessage.ChatType.Chat) {//单聊
                    if (lcMessage.getFrom().equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {//自己发出去的
                        // For the user's own message the peer is the recipient. For example, a
                        // message from 1001 (the user) to 1002 is filed under the conversation of
                        // 1002.
                        gspMessage.setConversation_id("" + MsgUtils.createConvertionIfNoExits(lcMessage.getTo(), 0).getId());
                    } else {//别人发给自己的
                        gspMessage.setConversation_id("" + MsgUtils.createConvertionIfNoExits(lcMessage.getFrom(), 0).getId());
                    }

                } else if (lcMessage.chatType() == LCMessage.ChatType.GroupChat) {//群聊
                    gspMessage.setConversation_id("" + MsgUtils.createConvertionIfNoExits(lcMessage.getTo(), 1).getId());
                }
            } else {
                if (lcMessage.chatType() == LCMessage.ChatType.Chat) {//单聊
                    // Direction RECEIVE means the peer is the sender; any other direction is
                    // treated as the user's own send.
                    if (lcMessage.direct().value() == LCMessage.Direct.RECEIVE.value()) {//别人发给自己的
                        gspMessage.setConversation_id("" + MsgUtils.createConvertionIfNoExits(lcMessage.getFrom(), 0).getId());
                    } else {//自己发出去的
                        gspMessage.setConversation_id("" + MsgUtils.createConvertionIfNoExits(lcMessage.getTo(), 0).getId());
                    }

                } else if (lcMessage.chatType() == LCMessage.ChatType.GroupChat) {//群聊
                    gspMessage.setConversation_id("" + MsgUtils.createConvertionIfNoExits(lcMessage.getTo(), 1).getId());
                }
            }

            // Read flag: 0 is read and 1 is unread. History and our own sends are always read. A
            // received message is read only when its chat (the sender, or the group for group
            // chat) is the one on screen.
            if (isHistory) {
                gspMessage.setRead(0);
            } else {
                if (lcMessage.LCMessageEntity().getSendOrRecv() == 0) {
                    gspMessage.setRead(0);//自己发送的消息更新已读状态
                } else {
                    if (mCurrentRecipient.equals(lcMessage.chatType() == LCMessage.ChatType.GroupChat ? lcMessage.getTo() : lcMessage.getFrom())) {
                    /*
                    如果此时展示界面是该发送者，则设置成已读，否则设置成未读
                     */
                        gspMessage.setRead(0);
                    } else {
                        gspMessage.setRead(1);
                    }
                }
            }

        }
        // The text, audio, image and location cases fill the same base fields: time from the
        // create time, status 5, packet id from the message id, task 0, the guid, and an address
        // of the sender id joined to the stored corpId. For example, sender 1001 and corpId 42
        // give "1001_42".
        switch (lcMessage.contentType()) {
            // AT messages share the text path; the class of the body decides which getter supplies
            // the text.
            case AT:
            case TXT: {//文本消息
                MyLogger.getLogger(TAG).d("MessageReceiver:onReceived text Message");
                MyLogger.getLogger(TAG).d("MessageReceiver:onReceived text Message--from:" + lcMessage.getFrom() + ",status:" + "");
                gspMessage.setTime(new Date(lcMessage.getCreateTime()));
                gspMessage.setExtra(lcMessage.getExtra());
                gspMessage.setSend_recv(lcMessage.LCMessageEntity().getSendOrRecv());
                gspMessage.setStatus(5);
                gspMessage.setContent_type(0);
                gspMessage.setAddress(lcMessage.getFrom() + "_" + UserInfoSP.getLong("corpId"));
                // Any body that is not an LCTextMessageBody is cast to LCATMessageBody, so the
                // cast assumes a TXT message always carries a text body.
                if (lcMessage.LCMessageBody() instanceof LCTextMessageBody) {
                        gspMessage.setContent(((LCTextMessageBody) lcMessage.LCMessageBody()).getMessageContent());
                }else {
                    gspMessage.setContent(((LCATMessageBody) lcMessage.LCMessageBody()).getText());
                }
                gspMessage.setPacket_id(lcMessage.getMsgId());
                gspMessage.setTask(0);
                gspMessage.setGuid(lcMessage.getGuid());

                // A burn-after-reading text is stored as a JSON envelope instead of plain text.
                // The extra-driven types below (location, cloud file, rich text) are not checked
                // for such a message.
                if (needDownloadFile) {//阅后即焚
                    try {
                        // The envelope keeps the create time in milliseconds, the message id as
                        // jid, the original text, type "text", duration 0, the sender id and the
                        // numeric chat type. groupId is added only for group chat.
                        JSONObject json = new JSONObject();
                        json.put("create_time", gspMessage.getTime().getTime());
                        json.put("jid", lcMessage.getMsgId());
                        json.put("content", gspMessage.getContent());
                        json.put("type", "text");
                        json.put("duration", 0);
                        json.put("creator_id", String.valueOf(lcMessage.getFrom()));
                        json.put("chat_type", lcMessage.LCMessageEntity().getChatType());
                        if(lcMessage.LCMessageEntity().getChatType()==LCMessage.ChatType.GroupChat.value()){
                            json.put("groupId",lcMessage.getTo());
                        }
                        gspMessage.setContent(json.toString());
                        gspMessage.setContent_type(-2);//-2表示阅后即焚消息
                        // jimaoId is 111 for a burn-after-reading text and 222 for a
                        // burn-after-reading audio message.
                        gspMessage.setJimaoId(111L);
                        gspMessage.setPlay(1);
                        // A received one starts unread whatever chat is open, overriding the read
                        // flag set earlier; only the user's own send starts read.
                        gspMessage.setRead(1);
                        if(lcMessage.LCMessageEntity().getSendOrRecv() == 0){
                            gspMessage.setRead(0);
                        }
                        // Live messages are stored and handed to JiMaoManager here, and a notice
                        // is queued for messages from others. Returning null afterwards means the
                        // caller gets nothing and the shared notification step at the end is
                        // skipped. History falls through and returns the envelope.
                        if (!isHistory) {
                            MessageDaoHelper.getInstance().addData(gspMessage);
                            JiMaoManager.getInstance(context).onReceiverMessage(gspMessage);
                            //通知栏通知（普通文字）
                            if (lcMessage.chatType() == LCMessage.ChatType.Chat && lcMessage.LCMessageEntity().getSendOrRecv() != 0) {//单聊通知非此消息的发送者自己
                                initChatNotify(lcMessage, NOTIFY_SINGLE, gspMessage.getContent_type());
                            } else if (lcMessage.chatType() == LCMessage.ChatType.GroupChat && lcMessage.LCMessageEntity().getSendOrRecv() != 0) {//群聊通知非此消息的发送者自己
                                initChatNotify(lcMessage, NOTIFY_GROUP, gspMessage.getContent_type());
                            }

                            return null;
                        }
                    }catch (JSONException e){
                        // On a JSON error the message keeps its plain text and content_type 0,
                        // plus whatever fields were set before the failure, and then goes on as a
                        // normal text message.
                        e.printStackTrace();
                    }

                } else if ("location".equals(lcMessage.getExtra())) {//地理位置消息
                    gspMessage.setContent_type(10);
                    try {
                        com.alibaba.fastjson.JSONObject content = JSON.parseObject(gspMessage.getContent());
                        gspMessage.setDuration(content.getString("latitude")+"_"+content.getString("longitude"));
                        gspMessage.setTitle(content.getString("title"));
                        gspMessage.setThumb_url(content.getString("url"));
                        gspMessage.setScale("0.62");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("cloud_file".equals(lcMessage.getExtra())) {//微盘分享消息
                    // Cloud-file shares copy name, path and size_string from the JSON content;
                    // content that parses to null leaves those fields unset.
                    gspMessage.setContent_type(5);
                    com.alibaba.fastjson.JSONObject content = JSON.parseObject(gspMessage.getContent());
                    if (content != null) {
                        gspMessage.setTitle(content.getString("name"));
                        gspMessage.setOrigin_url(content.getString("path"));
                        gspMessage.setScale(content.getString("size_string"));
                    }
                } else if ("richText".equals(lcMessage.getExtra())) {//富文本消息
                    // Rich text copies subject, picture, contentUrl and preview. This parse has no
                    // try block, so an exception from it leaves the method.
                    gspMessage.setContent_type(12);
                    com.alibaba.fastjson.JSONObject content = JSON.parseObject(gspMessage.getContent());
                    gspMessage.setTitle(content.getString("subject"));
                    gspMessage.setThumb_url(content.getString("picture"));
                    gspMessage.setOrigin_url(content.getString("contentUrl"));
                    gspMessage.setDuration(content.getString("preview"));
                }
                // For AT messages the mentioned members are stored as a JSON string in atContacts.
                // This runs after whichever branch above was taken, including a history
                // burn-after-reading envelope.
                if(lcMessage.LCMessageBody() instanceof LCATMessageBody){
                    LCATMessageBody lcatMessageBody=(LCATMessageBody)lcMessage.LCMessageBody();
                    gspMessage.setAtContacts(JSON.toJSONString(lcatMessageBody.getAt_members()));
                }

            }
            break;

            case AUDIO: {//语音
                MyLogger.getLogger(TAG).d("MessageReceiver:onReceived voice Message");
                LCAudioMessageBody lcAudioMessageBody = (LCAudioMessageBody) lcMessage.LCMessageBody();
                gspMessage.setTime(new Date(lcMessage.getCreateTime()));
                gspMessage.setSend_recv(lcMessage.LCMessageEntity().getSendOrRecv());
                gspMessage.setStatus(5);
                gspMessage.setContent_type(2);
                gspMessage.setAddress(lcMessage.getFrom()+"_"+UserInfoSP.getLong("corpId"));
                gspMessage.setContent("");
                // The duration is stored as text, in the same field the location types use for
                // coordinates.
                gspMessage.setDuration(lcAudioMessageBody.getDuration() + "");
                gspMessage.setOrigin_url(lcAudioMessageBody.getOriginalUri());
                gspMessage.setPlay(1);
                gspMessage.setPacket_id(lcMessage.getMsgId());
                gspMessage.setTask(0);
                gspMessage.setGuid(lcMessage.getGuid());
                // The local voice path is derived from the original URI, so a file already
                // downloaded for the same URI is reused instead of being fetched again.
                String path = FileUtil.getVoiceOutPutPath(lcAudioMessageBody.getOriginalUri());
                // Both branches reuse an existing file and download a missing one. Only for live
                // messages does the callback save the path to the database when the download
                // completes; for history it only sets content on this same Message object.
                if (isHistory) {
                    if (new File(path).exists()) {
                        gspMessage.setContent(path);
                    } else {
                        HttpGetTask task = new HttpGetTask();
                        task.downloadFile(CommonUtils.getFullLink(lcAudioMessageBody.getOriginalUri()), path, new MyFileDownloadCallback(gspMessage, false, path,
                                needDownloadFile));
                    }
                } else {
                    if (new File(path).exists()) {
                        gspMessage.setContent(path);
                    } else {

                        HttpGetTask task = new HttpGetTask();
                        task.downloadFile(CommonUtils.getFullLink(lcAudioMessageBody.getOriginalUri()), path, new MyFileDownloadCallback(gspMessage, true, path, needDownloadFile));
                    }
                }
                // This check runs after the download has started, so the envelope records the
                // expected local path even before the file exists. needDownloadFile tells the
                // callback not to replace the envelope with the path.
                if (lcMessage.LCMessageEntity().getJiMao()) {//阅后即焚
                    try {
                        JSONObject json = new JSONObject();
                        json.put("create_time", gspMessage.getTime().getTime());
                        json.put("jid", lcMessage.getMsgId());
                        json.put("content", path);
                        json.put("type", "audio");
                        json.put("duration", gspMessage.getDuration());
                        json.put("creator_id", String.valueOf(lcMessage.getFrom()));
                        json.put("chat_type", lcMessage.LCMessageEntity().getChatType());
                        json.put("origin_url", lcAudioMessageBody.getOriginalUri());
                        if(lcMessage.LCMessageEntity().getChatType()==LCMessage.ChatType.GroupChat.value()){
                            json.put("groupId",lcMessage.getTo());
                        }
                        gspMessage.setContent(json.toString());
                        gspMessage.setContent_type(-2);//-2表示阅后即焚消息
                        gspMessage.setJimaoId(222L);
                        gspMessage.setPlay(1);
                        gspMessage.setRead(1);
                        if(lcMessage.LCMessageEntity().getSendOrRecv() == 0){
                            gspMessage.setRead(0);
                        }
                        // As in the text case, live messages are stored and handed off here and
                        // null is returned, while history returns the envelope.
                        if (!isHistory) {
                            MessageDaoHelper.getInstance().addData(gspMessage);
                            JiMaoManager.getInstance(context).onReceiverMessage(gspMessage);
                            //通知栏通知（普通文字）
                            if (lcMessage.chatType() == LCMessage.ChatType.Chat && lcMessage.LCMessageEntity().getSendOrRecv() != 0) {//单聊通知非此消息的发送者自己
                                initChatNotify(lcMessage, NOTIFY_SINGLE, gspMessage.getContent_type());
                            } else if (lcMessage.chatType() == LCMessage.ChatType.GroupChat && lcMessage.LCMessageEntity().getSendOrRecv() != 0) {//群聊通知非此消息的发送者自己
                                initChatNotify(lcMessage, NOTIFY_GROUP, gspMessage.getContent_type());
                            }
                            return null;
                        }
                    }catch (Exception e){
                        // Any exception here is only printed, and the method goes on with whatever
                        // fields were set before it.
                        e.printStackTrace();
                    }
                }
            }
            break;

            case IMAGE: {//图片或GIF

                MyLogger.getLogger(TAG).d("MessageReceiver:onReceived pic Message");
                LCImageMessageBody lcImageMessageBody = (LCImageMessageBody) lcMessage.LCMessageBody();
                gspMessage.setTime(new Date(lcMessage.getCreateTime()));
                gspMessage.setSend_recv(lcMessage.LCMessageEntity().getSendOrRecv());
                gspMessage.setStatus(5);
                gspMessage.setContent_type(1);
                gspMessage.setAddress(lcMessage.getFrom()+"_"+ UserInfoSP.getLong("corpId"));
                gspMessage.setContent("");
                // The original, small and middle URIs are all kept, and the original is the one
                // downloaded below.
                gspMessage.setOrigin_url(lcImageMessageBody.getOriginalUri());
                gspMessage.setThumb_url(lcImageMessageBody.getSmallUri());
                gspMessage.setMiddle_url(lcImageMessageBody.getMiddleUri());
                gspMessage.setScale(Float.intBitsToFloat((lcImageMessageBody.getSmall_height())) / Float.intBitsToFloat(lcImageMessageBody.getSmall_width()) + "");
                gspMessage.setPacket_id(lcMessage.getMsgId());
                gspMessage.setTask(0);
                gspMessage.setGuid(lcMessage.getGuid());
                // The local name is the body's file name reduced by picFileName to its last path
                // segment, placed in the picture folder.
                String imagePath = FileUtil.getPicOutPathWithName(picFileName(lcImageMessageBody.getFileName()));
                // The reuse-or-download steps follow the audio case. No envelope is built for
                // images, but needDownloadFile still stops the callback from writing the path into
                // content.
                if (isHistory) {
                    if (new File(imagePath).exists()) {
                        gspMessage.setContent(imagePath);
                    } else {
                        HttpGetTask task = new HttpGetTask();
                        task.downloadFile(CommonUtils.getFullLink(lcImageMessageBody.getOriginalUri()), imagePath, new MyFileDownloadCallback(gspMessage, false,
                                imagePath,
                                needDownloadFile));

                    }
                } else {
                    if (new File(imagePath).exists()) {
                        gspMessage.setContent(imagePath);
                    } else {

                        HttpGetTask task = new HttpGetTask();
                        task.downloadFile(CommonUtils.getFullLink(lcImageMessageBody.getOriginalUri()), imagePath, new MyFileDownloadCallback(gspMessage, true,
                                imagePath,
                                needDownloadFile));

                    }
                }
            }
            break;

            case LOCATION: {//位置消息
                MyLogger.getLogger(TAG).d("MessageReceiver:onReceived location Message");
                LCLocationMessageBody lcLocationMessageBody = (LCLocationMessageBody) lcMessage.LCMessageBody();
                gspMessage.setTime(new Date(lcMessage.getCreateTime()));
                gspMessage.setSend_recv(lcMessage.LCMessageEntity().getSendOrRecv());
                // Coordinates are joined with an underscore; for example, 31.2 and 121.5 give
                // "31.2_121.5". The address becomes the title and the description goes into extra.
                gspMessage.setDuration(lcLocationMessageBody.getLatitude() + "_" + lcLocationMessageBody.getLongitude());
                gspMessage.setTitle(lcLocationMessageBody.getAddress());
                gspMessage.setExtra(lcLocationMessageBody.getLocation_desc());
                // The original URI is both the thumb URL and the file downloaded below.
                gspMessage.setThumb_url(lcLocationMessageBody.getOriginalUri());
                gspMessage.setScale("0.62");
                gspMessage.setStatus(5);
                gspMessage.setContent_type(10);
                gspMessage.setAddress(lcMessage.getFrom()+"_"+UserInfoSP.getLong("corpId"));
                gspMessage.setContent("");
                gspMessage.setPacket_id(lcMessage.getMsgId());
                gspMessage.setTask(0);
                gspMessage.setGuid(lcMessage.getGuid());

                // The file name is reduced through picFileName and stored in the same picture
                // folder as images, and the reuse-or-download steps follow the image case.
                String locationPath = FileUtil.getPicOutPathWithName(picFileName(lcLocationMessageBody.getFileName()));
                if (isHistory) {
                    if (new File(locationPath).exists()) {
                        gspMessage.setContent(locationPath);
                    } else {
                        HttpGetTask task = new HttpGetTask();
                        task.downloadFile(CommonUtils.getFullLink(lcLocationMessageBody.getOriginalUri()), locationPath,
                                new MyFileDownloadCallback(gspMessage, false, locationPath,
                                        needDownloadFile));

                    }
                } else {
                    if (new File(locationPath).exists()) {
                        gspMessage.setContent(locationPath);
                    } else {
                        HttpGetTask task = new HttpGetTask();
                        task.downloadFile(CommonUtils.getFullLink(lcLocationMessageBody.getOriginalUri()), locationPath,
                                new MyFileDownloadCallback(gspMessage, true, locationPath,
                                        needDownloadFile));

                    }
                }
            }
            break;
            // System messages keep the extra as content with content_type 4 and no address. They
            // are set read here even if the read-state step above marked them unread.
            case SIGNAL: {//系统消息
                gspMessage.setTime(new Date(lcMessage.getCreateTime()));
                gspMessage.setSend_recv(lcMessage.LCMessageEntity().getSendOrRecv());
                gspMessage.setStatus(5);
                gspMessage.setRead(0);
                gspMessage.setPacket_id(lcMessage.getMsgId());
                gspMessage.setTask(0);
                gspMessage.setContent(lcMessage.getExtra());
                gspMessage.setGuid(lcMessage.getGuid());
                gspMessage.setJimaoId(0L);
                gspMessage.setContent_type(4);
            }
            break;

            // Status notices are ignored for history. Live ones look up the original
            // burn-after-reading message by guid, refresh its envelope from the server status and
            // post it as a JiMaoEvent update.
            // Status 2 and 1 both set action 1, and 1 also clears unread_members. Status 0 stores
            // the remaining unread user ids as a string array, for example ["1001","1002"].
            case JIMAO_READED:
            case JIMAO_SENDED://状态消息
            {
                if(isHistory){
                    return null;
                }
                MyLogger.getLogger(TAG).e("getMesssageStatus");
                LCJiMaoMessageBody lcAllreadyReadMessageBody = (LCJiMaoMessageBody) lcMessage.LCMessageBody();
                Message message;
                try {
                    // The notice names the original message by its guid. A guid that is not found
                    // locally is ignored, and null is returned.
                    message = MessageDaoHelper.getInstance().getDataByGuid(lcAllreadyReadMessageBody.getGuid());
                    if (message != null) {
                        // The stored content must be the JSON envelope built by the text or audio
                        // case; otherwise a JSONException stops the update.
                        JSONObject jsonObject = new JSONObject(message.getContent());
                        // The status is fetched from the server by guid instead of being read from
                        // the notice itself. A null response leaves the stored row untouched and
                        // posts nothing.
                        Jimao.GetJimaoStatusResponse jimaoStatusResponse = LCClient.getInstance().messageManager().getJimaoStatusResponse(message.getGuid());
                        if (jimaoStatusResponse != null) {
                            if (jimaoStatusResponse.getJimaoStatus() == 2) {
                                MyLogger.getLogger(TAG).e("status 2");
                                jsonObject.put("action", 1);
                            } else if (jimaoStatusResponse.getJimaoStatus() == 1) {
                                MyLogger.getLogger(TAG).e("status 1");
                                jsonObject.put("action", 1);
                                jsonObject.put("unread_members", "");
                            } else if (jimaoStatusResponse.getJimaoStatus() == 0) {//记录未读用户
                                MyLogger.getLogger(TAG).e("status 0");
                                JSONArray jsonArray = new JSONArray();
                                for (long unreadUserId : jimaoStatusResponse.getUnreadUserIdList()) {
                                    jsonArray.put(String.valueOf(unreadUserId));
                                }
                                jsonObject.put("unread_members", jsonArray);
                            }
                            // A status other than 0, 1 or 2 still rewrites and posts the envelope
                            // unchanged.
                            message.setContent(jsonObject.toString());
                            MessageDaoHelper.getInstance().updateData(message);
                            // an open read list of this JiMao takes the new unread members
                            EventBus.getDefault().post(new JiMaoEvent(JiMaoManager.format(message, false), JiMaoEvent.ACTION_UPDATE));
                        }
                    }
                } catch (LCException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
            // Any other content type produces no Message.
            default:
                return null;
        }
        // The shared notification step runs only for live messages from others. Burn-after-reading
        // text and audio messages have already queued their notice and returned.
        if (!isHistory) {
            if (gspMessage != null && lcMessage.LCMessageEntity().getSendOrRecv() != 0) {

                //通知栏通知（普通文字）
                if (lcMessage.chatType() == LCMessage.ChatType.Chat) {//单聊通知
                    initChatNotify(lcMessage, NOTIFY_SINGLE, gspMessage.getContent_type());
                } else if (lcMessage.chatType() == LCMessage.ChatType.GroupChat) {//群聊通知
                    initChatNotify(lcMessage, NOTIFY_GROUP, gspMessage.getContent_type());
                }
            }
        }
        return gspMessage;

    }

    /**
     * Reduces a file name to its last path segment; for example, "a/b/c.png" gives "c.png". A
     * segment of "." or ".." becomes "_" or "__", and null stays null.
     */
    private static String picFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        String name = new File(fileName).getName();
        if (".".equals(name) || "..".equals(name)) {
            name = name.replace('.', '_');
        }
        return name;
    }

    /**
     * Returns the stored group, or null when this call had to insert a new row itself. A missing
     * group is filled from the server by updateGroup, and then the table is read again: if another
     * path stored the group in the meantime, that row is returned; otherwise the new row is added
     * and null comes back. With isForceUpdate, an existing row is refreshed from the server and
     * saved; a failure there is logged and the row is returned with whatever fields were set.
     */
    private GroupEQ createGroupIfNotExist(String groupId,boolean isForceUpdate) {
        MyLogger.getLogger(TAG).d("MessageReceiver createGroupIfNotExist");
        GroupEQ groupEQ = GroupDaoHelper.getInstance().getGroupByGroupId(groupId);
        if (groupEQ == null) {
            groupEQ = new GroupEQ();
            groupEQ.setGroup_id(groupId);
            groupEQ.setPortrait("");
            try {
                updateGroup(groupEQ, groupId);
            } catch (Exception e) {
                MyLogger.getLogger(TAG).e("MessageReceiver Exception: excepiton:" + e.toString(), e);
            }
            GroupEQ tmpGroup = GroupDaoHelper.getInstance().getGroupByGroupId(groupId);
            if (tmpGroup != null) {//此时可能已被其他流程写入数据库，直接使用库中的记录
                groupEQ = tmpGroup;
            } else {
                GroupDaoHelper.getInstance().addData(groupEQ);
                // Null tells callers that the group is new, so onReceivedAddMembersMessage posts
                // no change event for it and onReceivedKickMemberMessage leaves it alone.
                groupEQ = null;
            }
        }else {
            if(isForceUpdate){//需要强制从服务器更新
                try {
                    updateGroup(groupEQ, groupId);
                    GroupDaoHelper.getInstance().updateData(groupEQ);
                } catch (Exception e) {
                    MyLogger.getLogger(TAG).e("MessageReceiver Exception: excepiton:" + e.toString(), e);
                }
            }
        }
        return groupEQ;
    }

    /**
     * Fetches the group from the server, copies its name, marks a disabled group with save 2, and
     * rebuilds the member list from a refreshed member cache for the stored corpId. An LCException
     * is printed and leaves the fields set so far; other exceptions reach the caller.
     */
    private void updateGroup(GroupEQ groupEQ, String groupId){
        try {
            MyLogger.getLogger(TAG).d("MessageReceiver updateGroup");
            Group.GroupInfo groupInfo= LCClient.getInstance().groupManager().getGroupInfoFromServer(groupId);
            groupEQ.setSubject(groupInfo.getGroupName());
            if(groupInfo.getEnable()== com.cmcc.selrilin.proto.common.Enum.EEnable.DISABLED){
                groupEQ.setSave(2);
            }
            groupEQ.setMembers(MsgUtils.getGroupMembersUidFromGroupMember(GroupMemberCache.getInstance().updateGroupMemberMap(groupId, UserInfoSP.getLong("corpId")), null));
        }catch (LCException e){
            e.printStackTrace();
        }
    }

    /**
     * 处理创建群聊的情况
     */
    public synchronized Message onReceivedCreateGroupMessage(LCMessage lcMessage, LCGroup group) {
        MyLogger.getLogger(TAG).d("MessageReceiver onRecivedCreateGroupMessage");
        Message gspMessage = null;
        try {
            // The group cache for the stored corpId is refreshed before the local lookup below.
            GroupCache.getInstance().updateGroupInfo(UserInfoSP.getLong("corpId"));
            //1.创建群聊讨论组
            GroupEQ groupEQ = GroupDaoHelper.getInstance().getGroupByGroupId(group.getGroupId());
            if (groupEQ == null) {
                groupEQ = new GroupEQ();
                groupEQ.setGroup_id(group.getGroupId());
                groupEQ.setSubject(group.getGroupName());
                groupEQ.setPortrait("");
                // A group created this way starts with save 0, and its member ids come from the
                // member list in the signal.
                groupEQ.setSave(0);
                groupEQ.setMembers(MsgUtils.getGroupMembersUidFromLCMember(group.getMemberList(), null));
                GroupDaoHelper.getInstance().addData(groupEQ);
            } else if (TextUtils.isEmpty(groupEQ.getMembers())) {
                // the cache refresh lists a new group without its members: the signal's are kept
                groupEQ.setMembers(MsgUtils.getGroupMembersUidFromLCMember(group.getMemberList(), null));
                GroupDaoHelper.getInstance().updateData(groupEQ);
            }


            //2.生成该条消息
            gspMessage = new Message();
            // The creation notice becomes a system message with content_type 4 and status 2. It is
            // filed in the group's conversation and addressed from the logged-in user.
            gspMessage.setJimaoId(0L);
            gspMessage.setPacket_id(lcMessage.getMsgId());
            gspMessage.setConversation_id("" + MsgUtils.createConvertionIfNoExits(group.getGroupId(), 1).getId());
            gspMessage.setAddress(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId()+"_"+ UserInfoSP.getLong("corpId"));
            gspMessage.setSend_recv(lcMessage.LCMessageEntity().getSendOrRecv());
            gspMessage.setTime(new Date(lcMessage.getCreateTime()));
            gspMessage.setStatus(2);
            gspMessage.setContent_type(4);
            // For the user's own creation a text is built that lists member names resolved from
            // the stored member ids; for others the server's extra text is shown.
            if (gspMessage.getSend_recv() == 0) {
                gspMessage.setContent("你创建了群聊「" + group.getGroupName() + "」，群成员包括：" + MsgUtils.getGroupMembersName(groupEQ.getMembers()));
            } else {
                gspMessage.setContent(lcMessage.getExtra());
            }

            gspMessage.setRead(0);
            gspMessage.setGuid(lcMessage.getGuid());


        } catch (Exception e) {
            // Any exception, including one from the cache refresh, discards the message, and the
            // method returns null.
            gspMessage = null;
        }

        return gspMessage;
    }

    /**
     * 处理修改群名称的情况
     */
    public synchronized Message onReceivedSetGroupNameMessage(LCMessage lcMessage, String groupId) {


        Message gspMessage = null;
        try {

            // Only the notice is built here. It has the same shape as the other group notices,
            // with the server's extra text as content and read state 0.
            gspMessage = new Message();
            gspMessage.setJimaoId(0L);
            // The packet id is the group id, not the message id of the notice.
            gspMessage.setPacket_id(groupId);
            gspMessage.setConversation_id("" + MsgUtils.createConvertionIfNoExits(groupId, 1).getId());
            gspMessage.setAddress(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId()+"_"+ UserInfoSP.getLong("corpId"));
            gspMessage.setSend_recv(lcMessage.LCMessageEntity().getSendOrRecv());
            gspMessage.setTime(new Date(lcMessage.getCreateTime()));
            gspMessage.setStatus(2);
            gspMessage.setContent_type(4);

            gspMessage.setContent(lcMessage.getExtra());

            gspMessage.setRead(0);
            gspMessage.setGuid(lcMessage.getGuid());


        } catch (Exception e) {
            gspMessage = null;
        }

        return gspMessage;
    }

    /**
     * 处理群成员更改的情况
     */
    public synchronized Message onReceivedAddMembersMessage(LCMessage lcMessage, String groupId, List<LCMember> addedCMMembers) {


        Message gspMessage = null;
        try {
            //1.更新本地数据库相应群成员列表
            if (createGroupIfNotExist(groupId,true) != null) {
                // The group is first refreshed from the server by a forced update. The
                // members-change event goes out only when the group already existed, because a
                // newly inserted one comes back as null.
                EventBus.getDefault().post(new GroupOperateEvent(groupId, GroupOperateEvent.GROUP_MEMBERS_CHANGE));
            }

            //2.生成该条消息
            gspMessage = new Message();
            gspMessage.setJimaoId(0L);
            gspMessage.setPacket_id(groupId);
            gspMessage.setConversation_id("" + MsgUtils.createConvertionIfNoExits(groupId, 1).getId());
            gspMessage.setAddress(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId()+"_"+ UserInfoSP.getLong("corpId"));
            gspMessage.setSend_recv(lcMessage.LCMessageEntity().getSendOrRecv());
            gspMessage.setTime(new Date(lcMessage.getCreateTime()));
            gspMessage.setStatus(2);
            gspMessage.setContent_type(4);
            gspMessage.setContent(lcMessage.getExtra());
            gspMessage.setRead(0);
            gspMessage.setGuid(lcMessage.getGuid());
        } catch (Exception e) {
            // Any exception from these steps returns null instead of a message.
            gspMessage = null;
        }

        return gspMessage;
    }

    /**
     * 处理群成员删除的情况
     */
    public synchronized Message onReceivedKickMemberMessage(LCMessage lcMessage, String groupId, LCMember lcMember) {

        // Member user names have the same id_corpId shape as the address field, so the part before
        // the first underscore is the contact id; for example, "1001_42" gives "1001". No try
        // block guards this method, so a failure here leaves it with an exception.
        Contact contact = ContactDaoHelper.getInstance().getContactByUid(lcMember.getMemberUserName().split("_")[0]);
        GroupCache.getInstance().updateGroupInfo(UserInfoSP.getLong("corpId"));
        // A group unknown locally is inserted by createGroupIfNotExist and then skipped here,
        // because a new row comes back as null.
        GroupEQ groupEQ=createGroupIfNotExist(groupId,false);
        if(groupEQ!=null){
            // When the removed member is the logged-in user, the member cache is refreshed, the
            // group is marked save 2 and its members are cleared; otherwise the group is refreshed
            // from the server. Both paths save the row and post a members-change event.
            if(contact!=null && contact.getUid().equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())){//被移出群的是自己
                GroupMemberCache.getInstance().updateGroupMemberMap(groupEQ.getGroup_id(),UserInfoSP.getLong("corpId"));
                groupEQ.setSave(2);
                groupEQ.setMembers("");

            }else {
                try {
                    updateGroup(groupEQ, groupId);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            GroupDaoHelper.getInstance().updateData(groupEQ);
            EventBus.getDefault().post(new GroupOperateEvent(groupEQ.getGroup_id(), GroupOperateEvent.GROUP_MEMBERS_CHANGE));
        }

        //2.生成该条消息
        Message gspMessage = new Message();
        // The notice is built whether or not the group row was updated above, and its packet id is
        // the group id.
        gspMessage.setJimaoId(0L);
        gspMessage.setPacket_id(groupId);
        gspMessage.setConversation_id("" + MsgUtils.createConvertionIfNoExits(groupId, 1).getId());
        gspMessage.setAddress(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId()+"_"+ UserInfoSP.getLong("corpId"));
        gspMessage.setSend_recv(lcMessage.LCMessageEntity().getSendOrRecv());
        gspMessage.setTime(new Date(lcMessage.getCreateTime()));
        gspMessage.setStatus(2);
        gspMessage.setContent_type(4);
        gspMessage.setContent(lcMessage.getExtra());
        gspMessage.setRead(0);

        return gspMessage;
    }

    /**
     * 处理退出群的情况
     */
    public synchronized List<Message> onReceivedExitGroupMessage(LCMessage lcMessage, String groupId) {
        return null;
    }

    private void startTeleconf(String teleconfId) {


    }

    private void endTeleconf(String teleconfId) {

    }


    /**
     * 处理系统消息
     *
     * @param msg
     */
    public synchronized void onReceivedSystemMessage(LCMessage msg) {


    }

    /**
     * 解析系统消息的内容字段，有的可能是json格式，json需要取text字段；有的可能是xml格式，需要取text格式内容
     *
     * @param content
     * @return
     */
    private com.alibaba.fastjson.JSONObject parserPullINfo(String content) {
        // Null or empty content gives null without any parse attempt.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        com.alibaba.fastjson.JSONObject result = null;

        //尝试json格式
        try {
            // JSON is tried first. A non-null parse is returned as it is, while a parse error or a
            // null result falls through to XML.
            result = com.alibaba.fastjson.JSONObject.parseObject(content);
            if (null != result) {
                return result;
            }
        } catch (Exception ignore) {
            MyLogger.getLogger(TAG).e("MessageReceiver::parseObject " + content + " error!", ignore);
        }

        //尝试用xml解析
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(content.trim()));

            int eventType = xpp.getEventType();
            // Scans tags until the first element named text, whose inner text is parsed as JSON
            // and returned. With no such element, or on any parse error, the method returns null.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG: {
                        if (xpp.getName().equals("text")) {
                            result = com.alibaba.fastjson.JSONObject.parseObject(xpp.nextText());
                            return result;
                        }
                    }
                }
                eventType = xpp.next();
            }
        } catch (Exception ignore) {
            MyLogger.getLogger(TAG).e("MessageReceiver::parserPullINfo", ignore);
        }

        return null;
    }


    private void initChatNotify(LCMessage lcMessage, final int type, int contentType) {

        // Both handlers are created lazily on the main looper, so notices are shown on the main
        // thread whatever thread calls this method, and they stay for the life of the singleton.
        if (singleHandler == null) {
            singleHandler = new Handler(context.getMainLooper()) {
                @Override
                public void handleMessage(android.os.Message msg) {
                    super.handleMessage(msg);
                    Bundle bundle = msg.getData();
                    // Single-chat notices pass null as the group id.
                    NotificationManager.getInstance(context).showChatNotification(null, bundle.getString(NOTIFY_ADDRESS), bundle.getString("content"),
                            bundle.getString("packetId"), bundle.getInt("type"));
                }
            };
        }
        if (groupHandler == null) {
            groupHandler = new Handler(context.getMainLooper()) {
                @Override
                public void handleMessage(android.os.Message msg) {
                    super.handleMessage(msg);
                    Bundle bundle = msg.getData();
                    NotificationManager.getInstance(context).showChatNotification(bundle.getString("group_id"), bundle.getString(NOTIFY_ADDRESS),
                            bundle.getString("content"),
                            bundle.getString("packetId"), bundle.getInt("type"));
                }
            };
        }
        // A null recipient suppresses all notices; otherwise only messages for the chat currently
        // open are skipped.
        if (this.mCurrentRecipient != null) {
            if (type == NOTIFY_SINGLE) {//单聊
                MyLogger.getLogger(TAG).e("notify single");
                if (!this.mCurrentRecipient.equals(lcMessage.getFrom())) {
                    // Notices are debounced per conversation: any pending notice with the same
                    // what code, the conversation id, is cancelled, and a new one is posted 2000
                    // ms later. For example, three messages in conversation 7, each within two
                    // seconds of the one before, yield one notice showing the third message's
                    // content.
                    int conversationNum = MsgUtils.createConvertionIfNoExits(lcMessage.getFrom(), 0).getId().intValue();
                    singleHandler.removeMessages(conversationNum);
                    android.os.Message message = singleHandler.obtainMessage();
                    message.what = conversationNum;
                    Bundle bundle = new Bundle();
                    bundle.putString(NOTIFY_ADDRESS, lcMessage.getFrom());
                    bundle.putString("packetId", lcMessage.getMsgId());
                    // Only content type value 0 puts its text into the notice; other types send
                    // empty content and rely on the type field.
                    if(lcMessage.contentType().value()== 0){//文本消息
                        bundle.putString("content",((LCTextMessageBody)lcMessage.LCMessageBody()).getMessageContent());
                    }else {
                        bundle.putString("content","");
                    }
                    bundle.putInt("type", contentType);
                    message.setData(bundle);
                    singleHandler.sendMessageDelayed(message, 2000L);
                }
            } else { //群聊
                if (!this.mCurrentRecipient.equals(lcMessage.getTo())) {//不在当前群会话中才通知
                    // Group notices use the group's conversation id, so a burst from several
                    // members of one group collapses into one notice. The last sender is still
                    // passed as the address.
                    int conversationNum = MsgUtils.createConvertionIfNoExits(lcMessage.getTo(), 1).getId().intValue();
                    groupHandler.removeMessages(conversationNum);
                    android.os.Message message = groupHandler.obtainMessage();
                    message.what = conversationNum;
                    Bundle bundle = new Bundle();
                    bundle.putString("group_id", lcMessage.getTo());
                    bundle.putString(NOTIFY_ADDRESS, lcMessage.getFrom());
                    bundle.putString("packetId", lcMessage.getMsgId());
                    if(lcMessage.contentType().value()== 0){//文本消息
                        bundle.putString("content",((LCTextMessageBody)lcMessage.LCMessageBody()).getMessageContent());
                    }else if(lcMessage.contentType().value()==5){//@消息
                        bundle.putString("content",((LCATMessageBody)lcMessage.LCMessageBody()).getText());
                    }else {
                        bundle.putString("content","");
                    }
                    bundle.putInt("type", contentType);
                    message.setData(bundle);
                    groupHandler.sendMessageDelayed(message, 2000L);
                }
            }
        }
    }


    /**
     * Applies a public-account change. MODIFY creates, updates or deletes the stored account,
     * NOTIFY shows a notification and stores the pushed message, and any other type is treated as
     * a reply and stored.
     */
    private void handlePubUpdated(Pubaccount.PubaccountMsg pubaccountMsg) {
        if (pubaccountMsg.getType() == Pubaccount.EEPubaccountMsgType.MODIFY) {//修改消息
            Pubaccount.PubaccountModifyInfo modifyInfo = pubaccountMsg.getPubaccountModify();
            Pubaccount.EEPubaccountModifyType type = modifyInfo.getType();
            switch (type) {
                case PUBACCOUNT_CREATE: {//创建
                    PubAccount pubAccount = modifyInfoToPubAccount(modifyInfo);
                    PubAccountDaoHelper.getInstance().addData(pubAccount);
                    // A new account gets a first text message whose content is its description, or
                    // the fixed welcome text when the description is empty.
                    parsePubAccountInfo(Pubaccount.EEMessageType.TEXT, modifyInfo.getPubaccountId(), "", modifyInfo.getPubaccountDesc(), "", 0, null, null, 0, true);
                }
                break;

                case PUBACCOUNT_UPDATE: {//修改
                    PubAccount pubAccount = modifyInfoToPubAccount(modifyInfo);
                    PubAccountDaoHelper.getInstance().updateData(pubAccount);
                }
                break;

                case PUBACCOUNT_DELETE: {//删除
                    // Deletion is keyed by the account id as a string. Modify types not listed in
                    // this switch do nothing.
                    PubAccountDaoHelper.getInstance().deleteData(modifyInfo.getPubaccountId() + "");
                }
                break;
            }


        } else if (pubaccountMsg.getType() == Pubaccount.EEPubaccountMsgType.NOTIFY) {//主推消息
            Pubaccount.PubaccountNotifyInfo notifyInfo = pubaccountMsg.getPubaccountNotify();
            String name = PubAccountDaoHelper.getInstance().getPubAccountName(notifyInfo.getPubaccountId());
            if (name != null && !name.isEmpty()) {
                // The status-bar notice with type 14 is shown only when the account's name is
                // stored, but the message is stored either way.
                NotificationManager.getInstance(context).showNotification(14, name, notifyInfo.getTitle());
            }
            parsePubAccountInfo(notifyInfo.getType(), notifyInfo.getPubaccountId(), notifyInfo.getTitle(), notifyInfo.getMessage(),
                    notifyInfo.getPictureLink(), notifyInfo.getCreated(), notifyInfo.getHtmlUrl(), notifyInfo.getTextPictureLink(), notifyInfo.getMessageId(), false);
        } else {//回复消息
            Pubaccount.PubaccountReplyInfo replyInfo = pubaccountMsg.getPubaccountReply();
            parsePubAccountInfo(replyInfo.getType(), replyInfo.getPubaccountId(), "", replyInfo.getMessage(),
                    replyInfo.getPictureLink(), replyInfo.getCreated(), null, null, 0, false);
        }
    }

    /**
     * Returns early for null input, a null body or a non-gateway chat type. PUB_UPDATE is stored
     * locally; the other types go only to the SystemPushCallback and are dropped when none is set.
     */
    public synchronized void onReceiveGWMessage(LCMessage lcMessage, boolean isHistory) {
        //gw组件消息
        if (lcMessage==null||lcMessage.LCMessageBody()==null) {
            MyLogger.getLogger(TAG).e("onReceiveGWMessage ,lcmessage null or lcmessagebody null");
            return;
        }

        if(lcMessage.chatType().value()!=LCMessage.ChatType.GwChat.value()){
            MyLogger.getLogger(TAG).e("onReceiveGWMessage ,this message not a GW Msg");
            return;
        }

        LCGwMessageBody lcGwMessageBody=(LCGwMessageBody)lcMessage.LCMessageBody();
        MyLogger.getLogger(TAG).d("onReceiveGWMessage,type:"+lcGwMessageBody.getGwMsgType());

        if(lcGwMessageBody.getGwMsgType()== Msg.GWMsgType.PUB_UPDATE){
            handlePubUpdated(lcGwMessageBody.getPubaccountMsg());
        }else if(lcGwMessageBody.getGwMsgType()== Msg.GWMsgType.SPORTS_UPDATE){
            String content=lcGwMessageBody.getMessageContent();
            // The sports body is parsed outside any try block, so malformed content throws to the
            // caller.
            com.alibaba.fastjson.JSONObject contentJO=JSON.parseObject(content);
            if(systemPushCallback!=null){
                systemPushCallback.onReciveMsg(Msg.GWMsgType.SPORTS_UPDATE.toString(),"",contentJO);
            }
        }else if(lcGwMessageBody.getGwMsgType()== Msg.GWMsgType.CONF_ASSISTANT_UPDATE||lcGwMessageBody.getGwMsgType()== Msg.GWMsgType.WORKFLOW_REMIND||lcGwMessageBody.getGwMsgType()== Msg.GWMsgType.EEC_REMIND){
            // These three reminder types pass only their type name, with no body.
            if(systemPushCallback!=null){
                systemPushCallback.onReciveMsg(lcGwMessageBody.getGwMsgType().toString(),"",null);
            }
        }else {
            //系统推送消息
            try {
                // Any other type is a system push whose JSON names the service in service_id and
                // the sub-type in msgbiztype. Parse failures and a null body are logged and
                // dropped.
                String content = lcGwMessageBody.getMessageContent();
                com.alibaba.fastjson.JSONObject contentJO = JSON.parseObject(content);
                String serviceId = contentJO.getString("service_id");
                String subServiceId = contentJO.getString("msgbiztype");
                if(systemPushCallback!=null){
                    systemPushCallback.onReciveMsg(serviceId,subServiceId,contentJO);
                }
            }catch (Exception e){
                MyLogger.getLogger(TAG).e("parse system push  error!" + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Only one callback is kept: setting another replaces it, and null turns forwarding off.
     */
    public void setSystemPushCallback(SystemPushCallback systemPushCallback) {
        this.systemPushCallback = systemPushCallback;
    }

    /**
     * 解析公众号消息
     *
     * @param type              消息类型
     * @param pubAccountId      公众号ID
     * @param title             标题
     * @param content           文字类消息，图片描述
     * @param pictureLink       图片地址
     * @param createdTime       消息创建时间
     * @param html_url          链接地址
     * @param textPictureLink   文字消息的图片地址
     * @param isPUbaccountCreat 用来标识是否是公众号创建时生成的消息，内容为空时使用固定内容
     */
    private void parsePubAccountInfo(Pubaccount.EEMessageType type, long pubAccountId, String title, String content, String pictureLink,
                                     long createdTime, String html_url, String textPictureLink, long message_id, boolean isPUbaccountCreat) {
        // Each account has one conversation of type 2, keyed by its id plus "_PUB"; for example,
        // account 7 uses "7_PUB".
        Conversation conversation = MsgUtils.createConvertionIfNoExits(String.valueOf(pubAccountId + "_PUB"), 2);
        Message gspMessage = new Message();
        // The guid is the server's message id, which is 0 for replies and creation notices, and a
        // new random UUID serves as the packet id.
        gspMessage.setGuid(message_id);
        gspMessage.setJimaoId(0L);
        gspMessage.setPacket_id(UUID.randomUUID().toString());
        gspMessage.setConversation_id("" + conversation.getId());
        gspMessage.setAddress(String.valueOf(pubAccountId));
        gspMessage.setTime(new Date(createdTime));
        gspMessage.setStatus(5);
        // Every stored push counts as a received, unread message with status 5.
        gspMessage.setSend_recv(1);
        gspMessage.setRead(1);
        gspMessage.setPlay(1);
        gspMessage.setTask(0);
        // Type number 0 is text: html_url becomes the origin URL, and textPictureLink becomes the
        // middle URL only when that link is present. Number 1 is a picture, and any other number
        // keeps the picture and the optional link.
        if (type.getNumber() == 0) {//文字
            gspMessage.setContent_type(0);
            if (!TextUtils.isEmpty(html_url)) {
                gspMessage.setOrigin_url(html_url);
                if (!TextUtils.isEmpty(textPictureLink)) {//判断是否包含图片
                    gspMessage.setMiddle_url(textPictureLink);
                }
            }
        } else if (type.getNumber() == 1) {//图片
            gspMessage.setContent_type(1);
            gspMessage.setMiddle_url(pictureLink);
            gspMessage.setThumb_url(pictureLink);
            // For "..._original_640x480.jpg" the split gives "640" and "480.jpg", the next line
            // cuts the extension to leave "480", and both parsed values feed the scale. A link
            // without that suffix throws.
            String[] temp2 = pictureLink.split("_original_")[1].split("x");//地址以"_original_宽x高.扩展名"结尾
            temp2[1] = temp2[1].split("\\.")[0];
            gspMessage.setScale(Float.intBitsToFloat(Integer.parseInt(temp2[1])) / Float.intBitsToFloat(Integer.parseInt(temp2[0])) + "");
        } else {
            gspMessage.setContent_type(8);//其他类型
            gspMessage.setMiddle_url(pictureLink);
            gspMessage.setThumb_url(pictureLink);
            if (!TextUtils.isEmpty(html_url)) {
                gspMessage.setOrigin_url(html_url);
            }
            // This uses the same size parse as the picture case, so a null or unsuffixed picture
            // link throws here too.
            String[] temp2 = pictureLink.split("_original_")[1].split("x");//地址以"_original_宽x高.扩展名"结尾
            temp2[1] = temp2[1].split("\\.")[0];
            gspMessage.setScale(Float.intBitsToFloat(Integer.parseInt(temp2[1])) / Float.intBitsToFloat(Integer.parseInt(temp2[0])) + "");
        }
        // The welcome text is used only for a creation notice with empty content; otherwise the
        // content is stored as given, empty or not.
        if (isPUbaccountCreat && TextUtils.isEmpty(content)) {
            gspMessage.setContent("感谢您的关注");
        } else {
            gspMessage.setContent(content);
        }
        gspMessage.setTitle(title);
        MessageDaoHelper.getInstance().addData(gspMessage);
        // The unread count grows by one for each stored message. The conversation preview shows
        // the title, which is empty for replies and creation notices, and both dates are set to
        // now instead of the message time.
        conversation.setUnread_count(conversation.getUnread_count() + 1);

        conversation.setMsg_content(gspMessage.getTitle());
        conversation.setMsg_content_type(gspMessage.getContent_type() + "");
        conversation.setMsg_status("5");
        conversation.setDate(new Date());
        conversation.setEdit_date(new Date());
        ConversationDaoHelper.getInstance().updateData(conversation);
    }

    /**
     * Copies the id, name, logo and description into a new PubAccount; other fields are left at
     * their defaults.
     */
    private PubAccount modifyInfoToPubAccount(Pubaccount.PubaccountModifyInfo modifyInfo) {
        PubAccount pubAccount = new PubAccount();
        pubAccount.setPubaccount_id(modifyInfo.getPubaccountId());
        pubAccount.setPubaccount_name(modifyInfo.getPubaccountName());
        pubAccount.setLogo(modifyInfo.getPubaccountLogo());
        pubAccount.setDescription(modifyInfo.getPubaccountDesc());
        return pubAccount;
    }

    /**
     * Download listener for media. On success it points the message's content at the local file
     * and, when asked, saves the message; burn-after-reading messages keep their JSON envelope
     * untouched.
     */
    private class MyFileDownloadCallback implements ProgressListener {
        private Message message;
        /**
         * False for history messages, which are changed only in memory.
         */
        private boolean needUpdateDateInDb = true;
        private String filePath;
        private boolean isJimao=false;

        public MyFileDownloadCallback(Message message) {
            this.message = message;
        }

        public MyFileDownloadCallback(Message message, boolean needUpdate, String path, boolean isJimao) {
            this.message = message;
            this.needUpdateDateInDb = needUpdate;
            this.filePath = path;
            this.isJimao=isJimao;
        }

        @Override
        public void onSuccess(Response response) {
            MyLogger.getLogger(TAG).d("MessageReceiver:download file success:" + filePath + "," + Thread.currentThread().getName());
            if (!isJimao) {
                message.setContent(filePath);
            }
            if (needUpdateDateInDb) {
                // The save is posted to the UI thread after 500 ms, and any exception from it is
                // swallowed. Burn-after-reading messages are never saved here.
                ThreadUtil.runInUIThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!isJimao) {
                                MessageDaoHelper.getInstance().updateData(message);
                            }
                        } catch (Exception e) {

                        }
                    }
                }, 500);

            }
        }

        @Override
        public void update(int progress, boolean done) {
        }

        @Override
        public void onError(String errCode) {
            // A failed download is only logged, and the message keeps the empty content set when
            // it was built.
            MyLogger.getLogger(TAG).d("MessageReceiver:download file onFailure:" + errCode);
        }
    }


}
