/*
 * Turns events from the IM SDK into local chat records and side effects. It covers live single and
 * group messages, group membership and name changes, pulled history, catch-up after going online,
 * and server system pushes. Each chat builder maps a CMMessage onto a new Message, creating the
 * local group or conversation row when it is missing. It queues media downloads whose callback
 * writes the local file path back into that same Message. Live messages also schedule a delayed
 * notification through two main-looper handlers, and mCurrentRecipient decides the read flags and
 * whether a notification is scheduled at all. Public handlers are synchronized on the one shared
 * instance.
 */
package com.evrerel.ercs.yqx.message.service;

import android.os.Bundle;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.yqx.app.event.conference.TeleconfTimeInsufficientEvent;
import com.evrerel.ercs.yqx.app.event.main.KickedOutEvent;
import com.evrerel.ercs.yqx.app.event.message.GroupOperateEvent;
import com.evrerel.ercs.yqx.app.event.notice.DisplugEvent;
import com.evrerel.ercs.yqx.app.event.notice.NoticeMessageEvent;
import com.evrerel.ercs.yqx.app.event.notice.NoticeTypeEvent;
import com.evrerel.ercs.yqx.app.event.workmoment.CircleNotifyEvent;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.biz.conference.constant.ConferenceStatus;
import com.evrerel.ercs.biz.conference.manager.TeleConferenceManager;
import com.evrerel.ercs.yqx.contact.ContactMgr;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.evrerel.ercs.yqx.message.activity.ChatDetailActivity;
import com.evrerel.ercs.yqx.message.bean.DownloadTask;
import com.evrerel.ercs.biz.chat.jimao.manager.JiMaoManager;
import com.evrerel.ercs.yqx.message.manager.DownloadManager;
import com.evrerel.ercs.yqx.message.manager.GroupManager;
import com.evrerel.ercs.yqx.message.manager.NotificationManager;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.evrerel.ercs.yqx.notice.NoticeMessageTypeBean;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.selrilin.sdk.entity.AckMessage;
import com.selrilin.sdk.entity.CMGroup;
import com.selrilin.sdk.entity.CMMember;
import com.selrilin.sdk.entity.CMMessage;
import com.selrilin.sdk.entity.MessageHistory;
import com.selrilin.sdk.entity.SystemMessage;
import com.selrilin.sdk.entity.groupinfo.AddMembersMessage;
import com.selrilin.sdk.entity.groupinfo.CreateGroupMessage;
import com.selrilin.sdk.entity.groupinfo.ExitGroupMessage;
import com.selrilin.sdk.entity.groupinfo.GroupDestroyedMessage;
import com.selrilin.sdk.entity.groupinfo.GroupInfo;
import com.selrilin.sdk.entity.groupinfo.KickMemberMessage;
import com.selrilin.sdk.entity.groupinfo.NickChangedMessage;
import com.selrilin.sdk.entity.groupinfo.OwnerChangedMessage;
import com.selrilin.sdk.entity.groupinfo.SetNameMessage;
import com.selrilin.sdk.entity.messagebody.AtTextMessageBody;
import com.selrilin.sdk.entity.messagebody.AudioMessageBody;
import com.selrilin.sdk.entity.messagebody.ImageMessageBody;
import com.selrilin.sdk.entity.messagebody.LocationMessageBody;
import com.selrilin.sdk.entity.messagebody.MessageBody;
import com.selrilin.sdk.manager.CMIMHelper;
import com.selrilin.sdk.manager.HistoryMessageManager;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import android.text.TextUtils;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 接收消息处理器
 */
public class MessageReceiver {

    // 当前会话好友，用于消息通知处理
    private String mCurrentRecipient = "";

    private static MessageReceiver mMessageReceiver = null;

    /**
     * Creates the instance lazily, with a second null check inside the class lock. Construction
     * also builds the two notification handlers, which call RCSApp.getInstance().getMainLooper(),
     * so the first call needs the application instance to exist.
     */
    public static MessageReceiver getInstance() {
        if (mMessageReceiver == null) {
            synchronized (MessageReceiver.class) {
                if (mMessageReceiver == null) {
                    mMessageReceiver = new MessageReceiver();
                }
            }
        }
        return mMessageReceiver;
    }

    private MessageReceiver() {
    }

    /**
     * Resets to the empty string rather than null. The receive methods call equals on this field,
     * so it has to stay non-null, and an empty string matches no sender address or group id.
     */
    public void clearCurrentRecipient() {
        mCurrentRecipient = "";
    }

    /**
     * The value is compared with the sender address for single chats and with the group id for
     * group chats. A match marks new messages with read 0 and suppresses the delayed notification.
     */
    public void setCurrentRecipient(String current) {
        mCurrentRecipient = current;
    }

    /**
     * 接收组聊天消息
     * 功能描述：用户收到组聊天消息，生成本地消息并发出通知
     */
    public synchronized Message onReceivedGroupMessage(CMMessage cmMessage) {
        // Builds the local Message for a live group message without storing it, then schedules a
        // notification. If the group is not known locally, a row is created first, with the sender
        // recorded as chairman.
        MyLogger.getLogger().d("MessageReceiver:onReceived group Message");
        Message message = new Message();
        message.setJimaoId(0L);
        GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(cmMessage.getGroupInfo().getGroupId());
        String groupId = cmMessage.getGroupInfo().getGroupId();
        if (group == null) {
            GroupEQ group1 = new GroupEQ();
            group1.setChairman(cmMessage.getFrom());
            group1.setGroup_id(groupId);
            try {
                // updateGroup runs right after the name lookup and overwrites the subject with the
                // group name from getGroupInfoFromServer, and also fills the member list. If
                // either server call throws, the exception is logged and the partly filled group
                // is still saved below.
                group1.setSubject(CMIMHelper.getCmGroupManager().getGroupNamefromServer(groupId));// 获取群的名字
                updateGroup(group1, groupId);
            } catch (Exception e) {
                MyLogger.getLogger().e("MessageReceiver NoResponseException: excepiton:" + e.toString(), e);
            }
            group1.setPortrait("");
            group1.setSave(0);
            // The row is added even when the server lookups failed, so a later message for this
            // group finds it and does not repeat the lookups.
            GroupDaoHelper.getInstance().addData(group1);
            // 更新联系人也表记录群记录
            ChatDetailActivity.doSateGroup(group1, true);
        }
        // Maps the SDK content type to a local one. Types 0 and 11 both become local text (type 0,
        // possibly changed by the extra field), 1 becomes image, 2 voice and 10 location. Any
        // other type falls to default and returns a Message with only jimaoId set.
        switch (cmMessage.getContentType()) {
            case 0:
            case 11://助手
                MyLogger.getLogger().d("MessageReceiver:onReceived group text Message");
                // Status 5 and task 0 are set the same way in every live branch. The conversation
                // id is that of the group conversation (type 1), which is created if it does not
                // exist yet.
                message.setTime(new Date(cmMessage.getTime()));
                message.setSend_recv(cmMessage.getSendOrRecv());
                message.setStatus(5);
                message.setContent_type(0);
                message.setAddress(cmMessage.getFrom());
                message.setConversation_id("" + MsgUtils.createConvertionIfNoExits(cmMessage.getGroupInfo().getGroupId(), 1).getId());
                message.setPacket_id(cmMessage.getPacketId());
                message.setTask(0);
                message.setContent(cmMessage.getMessageBody().getContent());
                message.setGuid(cmMessage.getGuid());
                message.setExtra(cmMessage.getExtra());
                // The extra field decides the final content type: "jimao" gives -2, "location" 10,
                // "cloud_file" 5 and "richText" 12. An AtTextMessageBody keeps type 0 and records
                // its mentioned users, and any other non-empty extra gives 111. The jimao branch
                // parses the content as JSON with no catch, so a body that is not JSON makes the
                // whole method throw.
                if ("jimao".equals(cmMessage.getExtra())) {
                    message.setContent_type(-2);
                    JSONObject jimaoJson = JSON.parseObject(message.getContent());
                    message.setPlay(1);
                    message.setJimaoId(jimaoJson.getLongValue("jid"));
                    message.setRead(1);
                } else if ("location".equals(cmMessage.getExtra())) {
                    message.setContent_type(10);
                    JSONObject locationObject = JSON.parseObject(message.getContent());
                    message.setDuration(locationObject.getString("latitude") + "_" + locationObject.getString("longitude"));
                    message.setTitle(locationObject.getString("title"));
                    message.setThumb_url(locationObject.getString("url"));
                    // For text-carried locations the scale is a fixed 0.62, because the JSON holds
                    // no image size.
                    message.setScale("0.62");
                } else if ("cloud_file".equals(cmMessage.getExtra())) {
                    //云盘文件
                    message.setContent_type(5);
                    // JSON.parseObject returns null for an empty or null string, so this check
                    // leaves title, path and size unset in that case instead of throwing.
                    JSONObject jContent = JSON.parseObject(message.getContent());
                    if (jContent != null) {
                        message.setTitle(jContent.getString("name"));
                        String path = jContent.getString("path");
                        String size_string = jContent.getString("size_string");
                        message.setOrigin_url(path);
                        message.setScale(size_string);
                    }
                } else if ("richText".equals(cmMessage.getExtra())) {
                    message.setContent_type(12);
                    JSONObject richTextObject = JSON.parseObject(message.getContent());
                    message.setTitle(richTextObject.getString("subject"));
                    message.setThumb_url(richTextObject.getString("picture"));
                    message.setOrigin_url(richTextObject.getString("contentUrl"));
                    message.setDuration(richTextObject.getString("preview"));
                } else if (cmMessage.getMessageBody() instanceof AtTextMessageBody) {
                    AtTextMessageBody atTextMessageBody = (AtTextMessageBody) cmMessage.getMessageBody();
                    message.setAtContacts(JSON.toJSONString(atTextMessageBody.getAtUsernames()));
                } else if (!TextUtils.isEmpty(cmMessage.getExtra())) {
                    //为了扩展
                    message.setContent_type(111);
                }
                // Jimao messages were already forced to read 1 above. For all others, messages
                // with sendOrRecv 0 get read 0, and so do received messages whose group is the
                // open conversation. Everything else gets 1.
                if (!"jimao".equals(cmMessage.getExtra())) {
                    if (cmMessage.getSendOrRecv() == 0) {
                        message.setRead(0);
                    } else {
                        message.setRead(mCurrentRecipient.equals(groupId) ? 0 : 1);
                    }
                }
                break;
            case 1:
                MyLogger.getLogger().d("MessageReceiver:onReceived group pic Message");
                // The cast assumes content type 1 always carries an ImageMessageBody. Any other
                // body type throws ClassCastException out of this synchronized method.
                ImageMessageBody imageMessageBody = (ImageMessageBody) cmMessage.getMessageBody();
                message.setTime(new Date(cmMessage.getTime()));
                message.setSend_recv(cmMessage.getSendOrRecv());
                if (cmMessage.getSendOrRecv() == 0) {
                    message.setRead(0);
                } else {
                    message.setRead(mCurrentRecipient.equals(cmMessage.getGroupInfo().getGroupId()) ? 0 : 1);
                }
                message.setStatus(5);
                message.setContent_type(1);
                message.setAddress(cmMessage.getFrom());
                message.setConversation_id("" + MsgUtils.createConvertionIfNoExits(cmMessage.getGroupInfo().getGroupId(), 1).getId());
                message.setContent("");
                message.setOrigin_url(imageMessageBody.getOriginalUri());
                message.setThumb_url(imageMessageBody.getSmallUri());
                message.setMiddle_url(imageMessageBody.getMiddleUri());
                // Scale is height divided by width as a float, so a 300 by 400 image gives "0.75".
                // This is float division, so a zero width produces "Infinity" or "NaN" instead of
                // throwing.
                message.setScale("" + (float) imageMessageBody.getHeight() / (float) imageMessageBody.getWidth());
                message.setPacket_id(cmMessage.getPacketId());
                message.setTask(0);
                message.setGuid(cmMessage.getGuid());
                //中等大小的图片地址  middle_url赋值
                DownloadManager.getInstance().addDownloadTask(new DownloadTask(imageMessageBody.getMiddleUri(), FileUtil.getPicOutPathWithName(localPicName(imageMessageBody.getFileName())), new MyFileDownloadCallback(message, cmMessage.getMessageBody())));
                break;
            case 2:
                MyLogger.getLogger().d("MessageReceiver:onReceived group voice Message");
                AudioMessageBody audioMessageBody = (AudioMessageBody) cmMessage.getMessageBody();
                message.setTime(new Date(cmMessage.getTime()));
                message.setSend_recv(cmMessage.getSendOrRecv());
                if (cmMessage.getSendOrRecv() == 0) {
                    message.setRead(0);
                } else {
                    message.setRead(mCurrentRecipient.equals(cmMessage.getGroupInfo().getGroupId()) ? 0 : 1);
                }
                message.setStatus(5);
                message.setContent_type(2);
                message.setAddress(cmMessage.getFrom());
                message.setConversation_id("" + MsgUtils.createConvertionIfNoExits(cmMessage.getGroupInfo().getGroupId(), 1).getId());
                message.setContent("");
                message.setDuration("" + audioMessageBody.getDuration());
                message.setOrigin_url(audioMessageBody.getOriginalUri());
                message.setPlay(1);
                message.setPacket_id(cmMessage.getPacketId());
                message.setTask(0);
                message.setGuid(cmMessage.getGuid());
                // Voice downloads use the original URI and go to the voice output path. Play is
                // set to 1 for live voice messages, while history pulls use 0.
                DownloadManager.getInstance().addDownloadTask(new DownloadTask(audioMessageBody.getOriginalUri(), FileUtil.getVoiceOutPutPath(), new MyFileDownloadCallback(message, cmMessage.getMessageBody())));
                break;
            case 10:
                MyLogger.getLogger().d("MessageReceiver:onReceived location Message");
                // Native location bodies use their original URI as both the full image and the
                // thumbnail. The scale comes from the body's height and width, unlike the fixed
                // 0.62 used for text-carried locations.
                LocationMessageBody locationMessageBody = (LocationMessageBody) cmMessage.getMessageBody();
                message.setTime(new Date(cmMessage.getTime()));
                message.setSend_recv(cmMessage.getSendOrRecv());
                if (cmMessage.getSendOrRecv() == 0) {
                    message.setRead(0);
                } else {
                    message.setRead(mCurrentRecipient.equals(groupId) ? 0 : 1);
                }
                message.setStatus(5);
                message.setContent_type(10);
                message.setAddress(cmMessage.getFrom());
                message.setConversation_id("" + MsgUtils.createConvertionIfNoExits(groupId, 1).getId());
                message.setContent("");
                message.setOrigin_url(locationMessageBody.getOriginalUri());
                message.setThumb_url(locationMessageBody.getOriginalUri());
                message.setScale("" + (float) locationMessageBody.getHeight() / (float) locationMessageBody.getWidth());
                message.setPacket_id(cmMessage.getPacketId());
                message.setTask(0);
                message.setGuid(cmMessage.getGuid());
                message.setTitle(locationMessageBody.getAddress());
                // Duration holds "latitude_longitude", the same layout the text-carried location
                // branch produces.
                message.setDuration(locationMessageBody.getLatitude() + "_" + locationMessageBody.getLongitude());
                break;
            // Unhandled types still return the mostly empty Message, and a notification is still
            // scheduled for them below.
            default:
                break;
        }
        // Runs for every content type. The notification itself is delayed and skipped when this
        // group is the open conversation.
        initChatNotify(cmMessage, 1, message.getContent_type());//本地通知
        return message;
    }

    /**
     * 接收单聊天消息
     * 功能描述：用户收到单聊天消息，生成本地消息并发出通知
     */
    public synchronized Message onReceivedChatMessage(CMMessage cmMessage) {
        // Single-chat version of the live builder. The conversation is keyed by the sender address
        // with type 0, and the returned Message is not stored here.
        MyLogger.getLogger().d("MessageReceiver:onReceived chat Message");
        Message message = new Message();
        message.setJimaoId(0L);
        switch (cmMessage.getContentType()) {
            case 0:
                MyLogger.getLogger().d("MessageReceiver:onReceived text Message");
                MyLogger.getLogger().d("MessageReceiver:onReceived text Message--from:" + cmMessage.getFrom() + ",status:" + cmMessage.getSendOrRecv());
                message.setTime(new Date(cmMessage.getTime()));
                message.setSend_recv(cmMessage.getSendOrRecv());
                message.setStatus(5);
                message.setContent_type(0);
                message.setAddress(cmMessage.getFrom());
                message.setConversation_id("" + MsgUtils.createConvertionIfNoExits(cmMessage.getFrom(), 0).getId());
                message.setContent(cmMessage.getMessageBody().getContent());
                message.setPacket_id(cmMessage.getPacketId());
                message.setTask(0);
                message.setGuid(cmMessage.getGuid());
                if (cmMessage.getSendOrRecv() == 0) {
                    message.setRead(0);
                } else {
                    // Read is decided before the extra branches here, unlike the group path. The
                    // jimao branch below then overrides it with 1.
                    message.setRead(mCurrentRecipient.equals(cmMessage.getFrom()) ? 0 : 1);
                }
                // The same mapping from extra to content type as in group chat, except that
                // AtTextMessageBody gets no special case. Only the location parse is wrapped in a
                // try; a failed jimao, cloud_file or richText parse propagates to the caller.
                if ("jimao".equals(cmMessage.getExtra())) {
                    message.setContent_type(-2);
                    JSONObject jimaoJson = JSON.parseObject(message.getContent());
                    message.setJimaoId(jimaoJson.getLongValue("jid"));
                    message.setPlay(1);
                    message.setRead(1);
                } else if ("location".equals(cmMessage.getExtra())) {
                    message.setContent_type(10);
                    try {
                        JSONObject locationObject = JSON.parseObject(message.getContent());
                        message.setDuration(locationObject.getString("latitude") + "_" + locationObject.getString("longitude"));
                        message.setTitle(locationObject.getString("title"));
                        message.setThumb_url(locationObject.getString("url"));
                        message.setScale("0.62");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("cloud_file".equals(cmMessage.getExtra())) {
                    //云盘文件
                    message.setContent_type(5);
                    JSONObject jContent = JSON.parseObject(message.getContent());
                    if (jContent != null) {
                        message.setTitle(jContent.getString("name"));
                        String path = jContent.getString("path");
                        String size_string = jContent.getString("size_string");
                        message.setOrigin_url(path);
                        message.setScale(size_string);
                    }
                } else if ("richText".equals(cmMessage.getExtra())) {
                    message.setContent_type(12);
                    JSONObject richTextObject = JSON.parseObject(message.getContent());
                    message.setTitle(richTextObject.getString("subject"));
                    message.setThumb_url(richTextObject.getString("picture"));
                    message.setOrigin_url(richTextObject.getString("contentUrl"));
                    message.setDuration(richTextObject.getString("preview"));
                } else if (!TextUtils.isEmpty(cmMessage.getExtra())) {
                    //为了扩展
                    message.setContent_type(111);
                }
                // Extra is stored after the branches, so type 111 messages keep their raw extra
                // value for later use.
                message.setExtra(cmMessage.getExtra());
                break;
            case 1:
                MyLogger.getLogger().d("MessageReceiver:onReceived pic Message");
                ImageMessageBody imageMessageBody = (ImageMessageBody) cmMessage.getMessageBody();
                message.setTime(new Date(cmMessage.getTime()));
                message.setSend_recv(cmMessage.getSendOrRecv());
                if (cmMessage.getSendOrRecv() == 0) {
                    message.setRead(0);
                } else {
                    message.setRead(mCurrentRecipient.equals(cmMessage.getFrom()) ? 0 : 1);
                }
                message.setStatus(5);
                message.setContent_type(1);
                message.setAddress(cmMessage.getFrom());
                message.setConversation_id("" + MsgUtils.createConvertionIfNoExits(cmMessage.getFrom(), 0).getId());
                message.setContent("");
                message.setOrigin_url(imageMessageBody.getOriginalUri());
                message.setThumb_url(imageMessageBody.getSmallUri());
                message.setMiddle_url(imageMessageBody.getMiddleUri());
                message.setScale("" + (float) imageMessageBody.getHeight() / (float) imageMessageBody.getWidth());
                message.setPacket_id(cmMessage.getPacketId());
                message.setTask(0);
                message.setGuid(cmMessage.getGuid());
                //中等大小的图片地址  middle_url赋值
                DownloadManager.getInstance().addDownloadTask(new DownloadTask(imageMessageBody.getMiddleUri(), FileUtil.getPicOutPathWithName(localPicName(imageMessageBody.getFileName())), new MyFileDownloadCallback(message, cmMessage.getMessageBody())));
                break;
            case 2:
                MyLogger.getLogger().d("MessageReceiver:onReceived voice Message");
                AudioMessageBody audioMessageBody = (AudioMessageBody) cmMessage.getMessageBody();
                message.setTime(new Date(cmMessage.getTime()));
                message.setSend_recv(cmMessage.getSendOrRecv());
                if (cmMessage.getSendOrRecv() == 0) {
                    message.setRead(0);
                } else {
                    message.setRead(mCurrentRecipient.equals(cmMessage.getFrom()) ? 0 : 1);
                }
                message.setStatus(5);
                message.setContent_type(2);
                message.setAddress(cmMessage.getFrom());
                message.setConversation_id("" + MsgUtils.createConvertionIfNoExits(cmMessage.getFrom(), 0).getId());
                message.setContent("");
                message.setDuration("" + audioMessageBody.getDuration());
                message.setOrigin_url(audioMessageBody.getOriginalUri());
                message.setPlay(1);
                message.setPacket_id(cmMessage.getPacketId());
                message.setTask(0);
                message.setGuid(cmMessage.getGuid());
                DownloadManager.getInstance().addDownloadTask(new DownloadTask(audioMessageBody.getOriginalUri(), FileUtil.getVoiceOutPutPath(), new MyFileDownloadCallback(message, cmMessage.getMessageBody())));
                break;
            // Native location message. No download is queued; the map image stays a remote URI in
            // origin_url and thumb_url.
            case 10:
                MyLogger.getLogger().d("MessageReceiver:onReceived location Message");
                LocationMessageBody locationMessageBody = (LocationMessageBody) cmMessage.getMessageBody();
                message.setTime(new Date(cmMessage.getTime()));
                message.setSend_recv(cmMessage.getSendOrRecv());
                if (cmMessage.getSendOrRecv() == 0) {
                    message.setRead(0);
                } else {
                    message.setRead(mCurrentRecipient.equals(cmMessage.getFrom()) ? 0 : 1);
                }
                message.setStatus(5);
                message.setContent_type(10);
                message.setAddress(cmMessage.getFrom());
                message.setConversation_id("" + MsgUtils.createConvertionIfNoExits(cmMessage.getFrom(), 0).getId());
                message.setContent("");
                message.setOrigin_url(locationMessageBody.getOriginalUri());
                message.setThumb_url(locationMessageBody.getOriginalUri());
                message.setScale("" + (float) locationMessageBody.getHeight() / (float) locationMessageBody.getWidth());
                message.setPacket_id(cmMessage.getPacketId());
                message.setTask(0);
                message.setGuid(cmMessage.getGuid());
                message.setTitle(locationMessageBody.getAddress());
                message.setDuration(locationMessageBody.getLatitude() + "_" + locationMessageBody.getLongitude());
                break;
            default:
                break;
        }
        // msgType 0 makes initChatNotify use the sender address and singleHandler.
        initChatNotify(cmMessage, 0, message.getContent_type());//本地通知
        return message;
    }

    /**
     * 成员加入到新群
     * 功能描述：用户收到成员加入群组的推送消息，在数据库中创建群组信息和生成消息并处理
     */
    public synchronized Message onReceivedAddMembersMessage(CMMessage cmMessage, String groupID, List<CMMember> addedCMMembers) {
        // Handles a member-added event. It makes sure the local group exists and is current, then
        // returns an unsaved tip Message (content type 4, status 2). Any exception, including a
        // failed server call, makes it return null.
        try {
            //1.判断本地群聊是否存在，不存在就先创建
            GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(groupID);
            if (group == null) {
                group = new GroupEQ();
                // A new group takes its chairman from the server's owner lookup and its name from
                // the server. updateGroup then sets the subject again from the group info and
                // fills the members.
                group.setChairman(CMIMHelper.getCmGroupManager().getGroupOwnerfromServer(groupID).getMemberId());//获取群的主人
                group.setGroup_id(groupID);
                group.setSubject(CMIMHelper.getCmGroupManager().getGroupNamefromServer(groupID));// 获取群的名字
                group.setPortrait("");
                updateGroup(group, groupID);
                group.setSave(0);
                GroupDaoHelper.getInstance().addData(group);
                // 更新联系人也表记录群记录
                ChatDetailActivity.doSateGroup(group, true);
            } else {
                // An existing group gets its subject and members refreshed from the server and
                // saved. doSateGroup runs in both branches.
                updateGroup(group, groupID);
                GroupDaoHelper.getInstance().updateData(group);
                // 更新联系人也表记录群记录
                ChatDetailActivity.doSateGroup(group, true);
            }
            //2.生成消息记录
            Contact contact = ContactDaoHelper.getInstance().getContactByUid(cmMessage.getFrom().split("_")[0]);
            // The sender's uid is the part of the "from" address before the first underscore, so
            // "1234_56" looks up contact "1234". If no contact matches, the raw address is used in
            // the text.
            Message message = new Message();
            message.setJimaoId(0L);
            message.setPacket_id(groupID);
            message.setConversation_id("" + MsgUtils.createConvertionIfNoExits(groupID, 1).getId());
            // Tip messages are addressed as the logged-in user, in the form userId_corpId, for
            // example "1234_56".
            message.setAddress(AccountManager.getInstance().getAccount().getUserId() + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
            message.setSend_recv(cmMessage.getSendOrRecv());
            // The tip is stamped with the local current time, not the server time of the event.
            message.setTime(new Date());
            message.setStatus(2);
            message.setContent_type(4);
            // The text names the inviter, then the added members' names, resolved from their uids
            // through MsgUtils.
            message.setContent((contact == null ? cmMessage.getFrom() : contact.getName()) + "邀请" + MsgUtils.getGroupMembersName(MsgUtils.getGroupMembersUid(addedCMMembers, null)) + "加入群聊");
            message.setRead(0);
            message.setGuid(cmMessage.getGuid());
            return message;
        } catch (Exception e) {
            // Returning null lets the history pull loop skip this event without adding anything.
            return null;
        }
    }

    /**
     * Replaces the subject and member list of the given group with what the server returns;
     * nothing is stored here. Callers that need the row updated save it themselves. Network and
     * XMPP failures are passed to the caller.
     */
    private void updateGroup(GroupEQ groupEQ, String groupId) throws SmackException.NotConnectedException, XMPPException.XMPPErrorException, SmackException.NoResponseException {
        CMGroup cmGroup = CMIMHelper.getCmGroupManager().getGroupInfoFromServer(groupId);
        groupEQ.setSubject(cmGroup.getGroupName());
        // A null exclusion argument keeps every member. Callers that pass a uid instead drop that
        // member from the list.
        groupEQ.setMembers(MsgUtils.getGroupMembersUid(cmGroup.getMembers(), null));
    }

    /**
     * 接收组创建消息
     * 功能描述:用户创建群聊天，成功后回复的广播消息
     */
    public synchronized Message onReceivedCreateGroupMessage(CMMessage cmMessage, CMGroup cmGroup) {
        // Adds a new local group from the create event and returns a tip Message. No check is made
        // for an existing row, so the same event handled twice calls addData twice.
        MyLogger.getLogger().d("MessageReceiver onRecivedCreateGroupMessage");
        try {
            //1.生成群聊信息，存储到群聊列表，更新联系人列表的群聊记录
            GroupEQ group = new GroupEQ();
            // The first listed member becomes chairman. An empty member list throws
            // IndexOutOfBoundsException, which the catch below turns into a null result.
            group.setChairman(cmGroup.getMembers().get(0).getMemberId());
            group.setGroup_id(cmGroup.getGroupId());
            group.setMembers(MsgUtils.getGroupMembersUid(cmGroup.getMembers(), null));
            group.setSubject(cmGroup.getGroupName());
            group.setPortrait("");
            group.setSave(0);
            GroupDaoHelper.getInstance().addData(group);
            // 更新联系人列表的群聊记录
            ChatDetailActivity.doSateGroup(group, true);

            Message message = new Message();
            message.setJimaoId(0L);
            message.setPacket_id(cmGroup.getGroupId());
            message.setConversation_id("" + MsgUtils.createConvertionIfNoExits(cmGroup.getGroupId(), 1).getId());
            message.setAddress(AccountManager.getInstance().getAccount().getUserId() + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
            message.setSend_recv(cmMessage.getSendOrRecv());
            message.setTime(new Date(cmMessage.getTime()));
            message.setStatus(2);
            message.setContent_type(4);
            Contact contact = ContactDaoHelper.getInstance().getContactByUid(cmMessage.getFrom().split("_")[0]);
            // sendOrRecv 0 gives the "you created" wording. Otherwise the creator's contact name
            // is used, or the uid part of the address when the creator is not a known contact.
            if (message.getSend_recv() == 0) {
                message.setContent("你创建了群聊「" + cmGroup.getGroupName() + "」，群成员包括：" + MsgUtils.getGroupMembersName(group.getMembers()));
            } else {
                message.setContent((contact == null ? cmMessage.getFrom().split("_")[0] : contact.getName()) + "创建了群聊「" + cmGroup.getGroupName() + "」，群成员包括：" + MsgUtils.getGroupMembersName(group.getMembers()));
            }
            message.setRead(0);
            message.setGuid(cmMessage.getGuid());
            return message;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 群成员退出群
     * 功能描述：若退出群的是当前登录用户，则本地退出该群
     */
    public synchronized List<Message> onReceivedExitGroupMessage(CMMessage cmMessage, String groupID) {
        // Leaves the group locally only when the sender resolves to a known contact whose uid
        // equals the logged-in user id and the group exists locally. Exceptions are swallowed, and
        // the method returns null on every path, so the pull loop adds no tip for exits.
        try {
            Contact contact = ContactDaoHelper.getInstance().getContactByUid(cmMessage.getFrom().split("_")[0]);
            GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(groupID);
            if (group != null && contact != null && String.valueOf(contact.getUid()).equals(AccountManager.getInstance().getAccount().getUserId())) {
                GroupManager.getInstance().quitGroup(groupID);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 群修改群名称
     * 功能描述：用户收到当前群成员变更群名称的系统消息，更新群聊列表并生成提示消息
     */
    public synchronized Message onReceivedSetGroupNameMessage(CMMessage cmMessage, String groupID, String name) {
        // Updates the stored group name and returns a tip Message naming who renamed the group;
        // any exception gives null.
        try {
            GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(groupID);
            if (group == null) {
                group = new GroupEQ();
                group.setChairman(CMIMHelper.getCmGroupManager().getGroupOwnerfromServer(groupID).getMemberId());
                group.setGroup_id(groupID);
                group.setSubject(name);
                group.setPortrait("");
                // For a new group, updateGroup overwrites the subject set from the event with the
                // server's group name, so the stored name is the server's value.
                updateGroup(group, groupID);
                group.setSave(0);
                GroupDaoHelper.getInstance().addData(group);
            } else {
                // An existing group takes the name from the event directly, without asking the
                // server.
                group.setSubject(name);
                GroupDaoHelper.getInstance().updateData(group);
            }
            Contact contact = ContactDaoHelper.getInstance().getContactByUid(cmMessage.getFrom().split("_")[0]);
            Message message = new Message();
            message.setJimaoId(0L);
            message.setPacket_id(groupID);
            message.setConversation_id("" + MsgUtils.createConvertionIfNoExits(groupID, 1).getId());
            message.setAddress(AccountManager.getInstance().getAccount().getUserId() + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
            message.setSend_recv(cmMessage.getSendOrRecv());
            message.setTime(new Date());
            message.setStatus(2);
            message.setContent_type(4);
            // The renamer's contact name is used, or the full "from" address when the sender is
            // not a local contact.
            message.setContent((contact == null ? cmMessage.getFrom() : contact.getName()) + "将群名称修改为：" + name);
            message.setRead(0);
            message.setGuid(cmMessage.getGuid());
            return message;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 群成员修改昵称，不做处理
     */
    public synchronized Message onReceivedMemberNickChangedMessage(CMMessage cmMessage, String groupID, String nick) {
        return null;
    }

    /**
     * 接收加好友请求，不做处理
     */
    public synchronized Message onReceivedInvitationMessage(CMMessage cmMessage) {
        return null;
    }

    /**
     * 接收回执消息，不做处理
     */
    public void onReceivedAckMessage(AckMessage cmAckMessage) {
    }

    /**
     * Routes a server push by its type string. Most branches publish EventBus events, update
     * stored account, conversation or group data, or show notifications; only the team-notify
     * branch builds and stores a Message. A null type or content would throw from the string
     * calls.
     */
    public synchronized void onReceivedSystemMessage(SystemMessage SMessage) {
        MyLogger.getLogger().d("onReceivedSystemMessage:: type-> " + SMessage.getType());//type-> EEC_YQXTEAM_NOTIFY_PUSH
        // This type is matched with contains, while every other type below is matched with equals.
        if (SMessage.getType().contains("EEC_YQXTEAM_NOTIFY_PUSH")) {
            JSONObject object = JSONObject.parseObject(SMessage.getContent());
            // Team notifications get their own conversation of type 2, keyed by the service id
            // taken from the push JSON.
            Conversation _Conversation = MsgUtils.createConvertionIfNoExits(object.getString("service_id"), 2);
            Message _Message = new Message();
            _Message.setJimaoId(0L);
            _Message.setPacket_id(object.getString("service_id"));
            _Message.setConversation_id(_Conversation.getId() + "");
            _Message.setAddress(object.getString("service_id"));
            _Message.setTime(new Date());
            _Message.setStatus(5);
            _Message.setSend_recv(1);
            _Message.setRead(1);
            _Message.setTask(0);
            // A notify_type of 1 becomes text (0), 2 becomes image (1), and any other value,
            // including a missing key read as 0, becomes type 8.
            int notify_type = object.getIntValue("notify_type");
            if (notify_type == 1) {
                _Message.setContent_type(0);
            } else if (notify_type == 2) {
                _Message.setContent_type(1);
            } else {
                _Message.setContent_type(8);
            }

            // Only types 2 and 3 get a scale, which defaults to 1.7 when no size is given or
            // parsing fails.
            if (notify_type == 2 || notify_type == 3) {
                float scale = 1.7f;
                try {
                    if (object.getString("imgs_measure") != null) {
                        String imgs_measure = object.getString("imgs_measure");
                        if (!imgs_measure.equals("")) {
                            // The last character is dropped and the rest is split on underscores;
                            // fields 1 and 2 are width and height. For example, "a_400_300;" gives
                            // fields "400" and "300", so scale = 300 / 400 = 0.75. Any parse
                            // failure is swallowed and 1.7 is kept.
                            String x = imgs_measure.substring(0, imgs_measure.length() - 1);
                            String[] f = x.split("_");

                            float width = Float.parseFloat(f[1]);
                            float height = Float.parseFloat(f[2]);
                            scale = height / width;
                        }
                    }
                    if (object.getString("notify_href") != null) {
                        String real_url = object.getString("notify_href");

                        if (!android.text.TextUtils.isEmpty(real_url)) {
                            // The link is stored in the duration field, which these push messages
                            // reuse to hold the target URL.
                            _Message.setDuration(real_url);
                        }
                    }
                } catch (Exception e) {
                }
                // Scale is only set inside this branch, so type 1 pushes leave it unset.
                _Message.setScale(scale + "");
            }
            _Message.setContent(object.getString("notify_summary"));
            _Message.setTitle(object.getString("notify_title"));
            // The same image value fills the middle, original and thumbnail URLs, and no download
            // is queued.
            _Message.setMiddle_url(object.getString("notify_imgs"));
            _Message.setOrigin_url(object.getString("notify_imgs"));
            _Message.setThumb_url(object.getString("notify_imgs"));
            MessageDaoHelper.getInstance().addData(_Message);//先存储后更新，防止成功后出错
            //更新会话列表
            _Conversation.setUnread_count(_Conversation.getUnread_count() + 1);
            _Conversation.setMsg_content(_Message.getContent());
            _Conversation.setMsg_content_type(_Message.getContent_type() + "");
            _Conversation.setMsg_status(_Message.getStatus() + "");
            _Conversation.setDate(new Date());
            _Conversation.setEdit_date(new Date());
            ConversationDaoHelper.getInstance().updateData(_Conversation);
            // The notification title comes from the push's "name" key.
            NotificationManager.getInstance().showGroupTeamNotification(_Conversation, object.getString("name"));
        } else if (SMessage.getType().equals("ECIRCLE_SC_NOTIFY_PUSH")) {
            MyLogger.getLogger().e("ltt，来消息了！！！！！！！");
            //更新消息提醒
            if (!android.text.TextUtils.isEmpty(SMessage.getContent())) {
                EventBus.getDefault().post(new CircleNotifyEvent());
            }
        } else if (SMessage.getType().equals("TASKGROUP_NOTIFY_PUSH")) {
            // parserPullINfo accepts plain JSON or an XML wrapper and returns null on failure,
            // which skips every module below.
            JSONObject json = parserPullINfo(SMessage.getContent());
            if (json != null) {
                MyLogger.getLogger().d("Received TASKGROUP_NOTIFY_PUSH, json is :" + json.toJSONString());
                // Dispatches on the "module" key; unknown modules do nothing.
                if ("task".equals(json.getString("module")) || "task_status".equals(json.getString("module"))) {
                    TaskMgr.getInstance().receivePullInfo(json);
                } else if ("im_jimao".equals(json.getString("module"))
                        || "task_jimao".equals(json.getString("module"))) {
                    JiMaoManager.getInstance(RCSApp.getInstance()).receivePullInfo(json);
                } else if ("contact".equals(json.getString("module"))) {
                    ContactMgr.getInstance().update(true);
                } else if ("contact_user".equals(json.getString("module"))) {
                    // Three cases, checked in order. If the current user did the deletion, only
                    // the corporation info and contacts are refreshed. If the current user is the
                    // deleted one, they are removed from the team. Otherwise the deleted contact
                    // is removed from every local group's member list and the same refresh
                    // follows.
                    if ("DELETE".equals(json.getString("action"))) {
                        MyLogger.getLogger().e("HttpEqClient module contact_user action delete");
                        final String res_id = json.getString("res_id");
                        String from = json.getString("from");
                        // A missing "from" key makes this equals call throw NullPointerException.
                        if (from.equals(AccountManager.getInstance().getAccount().getUserId())) {
                            // Corporation info is fetched on the main-thread handler, while the
                            // contact update runs on the current thread.
                            RCSApp.getInstance().getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    LoginManager.getInstance().getCorporationInfo(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
                                }
                            });
                            ContactMgr.getInstance().update(false);
                        } else if (res_id.equals(AccountManager.getInstance().getAccount().getUserId())) {
                            // With the main tab open, the kick-out is left to KickedOutEvent
                            // subscribers. Otherwise local preferences and every database table
                            // are cleared before quitTeam runs, with the phone number read from
                            // the account before the clearing.
                            if(RCSApp.getInstance().isMainTabActivityInStack()){
                                EventBus.getDefault().post(new KickedOutEvent(KickedOutEvent.KICKED_OUT));
                            }else {
                                final String phoneString = AccountManager.getInstance().getAccount().getPhone();
                                Preferences.getIntance(RCSApp.getInstance().getApplicationContext()).onDestroy();
                                DbManager.getInstance().clearAllData();
                                LoginManager.getInstance().quitTeam(RCSApp.getInstance()
                                        .getApplicationContext(), phoneString);

                            }
                        } else {
                            // 将被删除的联系人从各群成员中移除
                            Contact contact = ContactDaoHelper.getInstance().getContactByUid(res_id);
                            // The sweep only runs when the deleted user is a local contact. Each
                            // group's member list is rebuilt from the server, leaving out that
                            // contact's uid.
                            if (contact != null) {
                                List<GroupEQ> list = GroupDaoHelper.getInstance().getAllData();
                                // Each group makes its own server call, so a large group list
                                // means as many round trips inside this synchronized method.
                                for (GroupEQ group : list) {
                                    try {
                                        CMGroup Group = CMIMHelper.getCmGroupManager().getGroupInfoFromServer(group.getGroup_id());
                                        group.setMembers(MsgUtils.getGroupMembersUid(Group.getMembers(), String.valueOf(contact.getUid())));
                                    } catch (SmackException.NoResponseException e) {
                                        e.printStackTrace();
                                    } catch (XMPPException.XMPPErrorException e) {
                                        e.printStackTrace();
                                    } catch (SmackException.NotConnectedException e) {
                                        e.printStackTrace();
                                    }
                                    // The group is saved even when its server call failed, and in
                                    // that case it keeps its previous member list.
                                    GroupDaoHelper.getInstance().updateData(group);
                                }
                            }
                            RCSApp.getInstance().getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    LoginManager.getInstance().getCorporationInfo(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
                                }
                            });
                            ContactMgr.getInstance().update(false);
                        }
                    }
                } else if ("corporation".equals(json.getString("module"))) {
                    // A team deletion forces the same local sign-out as being removed, unless the
                    // current user did it. Again, a missing "from" key makes the comparison throw
                    // NullPointerException.
                    if ("DELETE".equals(json.getString("action"))) {
                        if (!json.getString("from").equals(AccountManager.getInstance().getAccount().getUserId())) {

                            if(RCSApp.getInstance().isMainTabActivityInStack()){
                                EventBus.getDefault().post(new KickedOutEvent(KickedOutEvent.TEAM_DISSOLVE));
                            }else {
                                final String phoneString = AccountManager.getInstance().getAccount().getPhone();
                                Preferences.getIntance(RCSApp.getInstance().getApplicationContext()).onDestroy();
                                DbManager.getInstance().clearAllData();
                                LoginManager.getInstance().quitTeam(RCSApp.getInstance()
                                        .getApplicationContext(), phoneString);
                            }
                        }
                    } else if ("UPDATE".equals(json.getString("action"))) {
                        // A corporation update refreshes the corporation named by res_id, which
                        // may differ from the logged-in one. It runs on the main thread together
                        // with the contact update.
                        final String res_id = json.getString("res_id");
                        MyLogger.getLogger().d("current corporation is " + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id() + ", and update id is "
                                + res_id);
                        RCSApp.getInstance().getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Long.parseLong throws NumberFormatException on a missing or
                                // non-numeric res_id. This throws inside the posted Runnable, not
                                // in this method.
                                LoginManager.getInstance().getCorporationInfo(Long.parseLong(res_id));
                                ContactMgr.getInstance().update(false);
                            }
                        });
                    }
                } else if ("admin".equals(json.getString("module"))) {
                    MyLogger.getLogger().e("adminshenhe" + json.toString());
                    // A join request updates the single admin conversation (type 4, address
                    // "admin"), creating it with zero counts on first use.
                    if (json.containsKey("name")) {
                        String name = json.getString("name");
                        // Only the conversation type is used for the lookup, so one admin
                        // conversation is shared by all requests.
                        Conversation conversation = ConversationDaoHelper.getInstance().getConversationByType(4);
                        if (conversation == null) {
                            conversation = new Conversation();
                            conversation.setDate(new Date());
                            conversation.setEdit_date(new Date());
                            conversation.setRecipient_address("admin");
                            conversation.setTop(0);
                            conversation.setTotal_count(0);
                            conversation.setType(4);
                            conversation.setUnread_count(0);
                            ConversationDaoHelper.getInstance().addData(conversation);
                        }
                        // Each request adds one unread and replaces the preview text with the
                        // applicant's name and the corporation name.
                        conversation.setUnread_count(conversation.getUnread_count() + 1);
                        conversation.setDate(new Date());
                        conversation.setEdit_date(new Date());
                        conversation.setMsg_content(name + "申请加入" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name());
                        ConversationDaoHelper.getInstance().updateData(conversation);
                        NotificationManager.getInstance().showAdminApproveNotification(conversation);
                    }
                } else if ("admin_teleconf".equals(json.getString("module"))) {
                    // Posts TeleconfTimeInsufficientEvent and nothing else.
                    EventBus.getDefault().post(new TeleconfTimeInsufficientEvent());
                } else if ("license_teleconf".equals(json.getString("module"))) {

                } else if ("teleconf".equals(json.getString("module"))) {
                    // PICKUP starts the conference flow. END and HANGUP both go to endTeleconf,
                    // and any other action is ignored.
                    final String conferenceId = json.getString("res_id");
                    if ("PICKUP".equals(json.getString("action"))) {
                        startTeleconf(conferenceId);
                    } else if ("END".equals(json.getString("action"))) {
                        endTeleconf(conferenceId);
                    } else if ("HANGUP".equals(json.getString("action"))) {
                        endTeleconf(conferenceId);
                    }
                } else if ("log".equals(json.getString("module"))) {

                } else if ("config".equals(json.getString("module"))) {
                    // A config push only refetches the current corporation's info on the main
                    // thread.
                    RCSApp.getInstance().getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            LoginManager.getInstance().getCorporationInfo(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
                        }
                    });
                } else if ("corp_leader_visible".equals(json.getString("module"))) {
                    // Updates the leader-visible flag only when res_id names the logged-in
                    // corporation, then persists the account. A non-numeric res_id makes
                    // Long.parseLong throw out of this method.
                    long corp_id = Long.parseLong(json.getString("res_id"));
                    if (corp_id == AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id()) {
                        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
                        corporation.setLeaderVisbile(json.getString("visible"));
                        AccountManager.getInstance().getAccount().setLoginCorporation(corporation);
                        AccountManager.getInstance().getAccount().save();
                    }
                }
            }
        } else if (SMessage.getType().equals("YQX_EMS_NOTICE_PUSH")) {//新的PUSH
            // Parse or lookup failures are logged and end the method. A null service id throws
            // NullPointerException here and goes the same way.
            try {
                NoticeMessageTypeBean messageType = JSON.parseObject(SMessage.getContent(), NoticeMessageTypeBean.class);
                // The "NOTICE_TYPE" service id posts NoticeTypeEvent without a notification. Any
                // other service id is copied into app_id, posted as NoticeMessageEvent, and shown
                // as a system notification titled with the push title.
                if (messageType.getService_id().equals("NOTICE_TYPE")) {
                    EventBus.getDefault().post(new NoticeTypeEvent(messageType));
                } else {
                    messageType.setApp_id(messageType.getService_id());
                    EventBus.getDefault().post(new NoticeMessageEvent(messageType));
                    NotificationManager.getInstance().showSystemNotification(SMessage.getTitle(), messageType.getApp_id());
                }
            } catch (Exception e) {
                MyLogger.getLogger(MessageReceiver.this.getClass().getName()).e(e.getMessage());
                return;
            }
        } else if (SMessage.getType().equals("APPROVE_YQX_NOTIFY_PUSH")) {

            // The approval push posts DisplugEvent with the literal "shenpi" and shows a system
            // notification keyed by the service id. Its JSON parse is not caught.
            JSONObject object = JSONObject.parseObject(SMessage.getContent());
            String appId = object.getString("service_id");
            EventBus.getDefault().post(new DisplugEvent("shenpi"));
            NotificationManager.getInstance().showSystemNotification(SMessage.getTitle(), appId);
        }
    }

    /**
     * Fetches the conference details on the main-thread handler. A failed request is ignored.
     */
    private void startTeleconf(final String conferenceId) {
        RCSApp.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                HttpEqClient.get(HttpEqClient.getConferenceDetail(conferenceId, AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id(),
                        Long.parseLong(AccountManager.getInstance().getAccount().getUserId())), null, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // An empty response does nothing. A missing "members" key would make the
                        // contains call below throw NullPointerException.
                        if (!android.text.TextUtils.isEmpty(responseString)) {
                            JSONObject object = JSONObject.parseObject(responseString);
                            String crop_id = object.getString("crop_id");
                            String conf_id = object.getString("conf_id");
                            String phone = object.getString("phone");
                            String conf_phone = object.getString("conf_phone");
                            String hostPhone = object.getString("creator");
                            String member = object.getString("members");
                            // The match is a plain substring test of the account phone against the
                            // members string. When it matches, the manager is set to CALLING and
                            // given the id, host phone and member string, in that order, before
                            // the conference screen starts.
                            if (member.contains(AccountManager.getInstance().getAccount().getPhone())) {
                                TeleConferenceManager.getInstance().setStatus(ConferenceStatus.CALLING);
                                TeleConferenceManager.getInstance().initConferenceId(conferenceId);
                                TeleConferenceManager.getInstance().updateConferenceHostPhone(hostPhone);
                                TeleConferenceManager.getInstance().updateConferenceParticpantInfo(member);
                                TeleConferenceManager.getInstance().startSdConferenceActivity();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Reduces a path to its last segment, treating backslashes as separators; for example,
     * "a\\b\\c.jpg" becomes "c.jpg". A bare "." or ".." becomes "_" or "__". A null name returns
     * null, and that null is passed straight to getPicOutPathWithName.
     */
    private static String localPicName(String fileName) {
        if (fileName == null) {
            return null;
        }
        String name = new File(fileName.replace('\\', '/')).getName();
        if (".".equals(name) || "..".equals(name)) {
            name = name.replace('.', '_');
        }
        return name;
    }

    /**
     * Used for both END and HANGUP. It sets the status to RELEASE and clears the incoming number,
     * and the conference id is not checked.
     */
    private void endTeleconf(final String conferenceId) {
        TeleConferenceManager.getInstance().setStatus(ConferenceStatus.RELEASE);
        TeleConferenceManager.getInstance().resetIncomingNumber();
    }

    /**
     * Returns the content as a JSON object, or null. Plain JSON is tried first; if that throws or
     * gives null, the content is read as XML and the text of its first "text" element is parsed as
     * JSON.
     */
    private JSONObject parserPullINfo(String content) {
        if (!android.text.TextUtils.isEmpty(content)) {
            try {
                JSONObject json = JSONObject.parseObject(content);
                if (json != null) {
                    return json;
                }
            } catch (Exception e) {
                MyLogger.getLogger().e("MessageReceiver::parseObject " + content + " error!", e);
            }
            // Namespace awareness is on, so getName returns the local element name without a
            // prefix.
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser xpp = factory.newPullParser();
                xpp.setInput(new StringReader(content.trim()));

                int eventType = xpp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // Parsing stops at the first "text" start tag. If that text is not valid JSON,
                    // the exception is logged and the method returns null.
                    if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("text")) {
                        return JSONObject.parseObject(xpp.nextText());
                    }
                    eventType = xpp.next();
                }
            } catch (Exception e) {
                MyLogger.getLogger().e("MessageReceiver::parserPullINfo", e);
            }
        }
        return null;
    }

    /**
     * 上线后，从服务器拉回来傻离线消息
     *
     * @param cmMessage
     */
    public synchronized void onReceivedToPullMessages(final CMMessage cmMessage, int pullnum) {
        // Asks the SDK for the messages before a triggering message and runs each one through the
        // matching builder. The results are stored in one addList call inside the async callback,
        // so nothing has been stored when this method returns.
        switch (cmMessage.getChatType()) {
            case 0:
                // One fewer than pullnum is requested because the triggering message itself is
                // added to the list in the callback. For example, pullnum 5 asks for 4.
                MessageHistory history = new MessageHistory(cmMessage.getFrom(), cmMessage.getGuid(), pullnum - 1);
                history.setInverse(true);
                CMIMHelper.getHistoryMessageManager().getChatMessages(history, new HistoryMessageManager.HistoryMessageCallback() {
                    @Override
                    public void Success(List<CMMessage> msgList) {
                        MyLogger.getLogger(this.getClass().getName()).e("getSingleChatMessages success ");
                        List<Message> msgs = new ArrayList<Message>();
                        // The triggering message goes in at index 0 and the list is walked from
                        // the end. With 4 fetched plus 1 added, indices 4 down to 0 are built, so
                        // the triggering message is processed last.
                        msgList.add(0, cmMessage);
                        int count = msgList.size();
                        for (int i = count - 1; i >= 0; i--) {
                            // The live builder also schedules notifications and starts media
                            // downloads for each pulled message. Null results are skipped.
                            Message msg = MessageReceiver.getInstance().onReceivedChatMessage(msgList.get(i));
                            if (msg != null) {
                                msgs.add(msg);
                            }
                        }
                        // Image and voice download callbacks update these same Message objects, so
                        // they assume the rows have been inserted by then.
                        MessageDaoHelper.getInstance().addList(msgs);
                    }

                    @Override
                    public void RequestedAll() {
                    }

                    @Override
                    public void Error(int errorCode, int responseCode) {
                        MyLogger.getLogger(this.getClass().getName()).e("getSingleChatMessages failed errorCode = " + errorCode + " responseCode = " + responseCode);
                    }
                });
                break;
            case 1:
                // Group history is requested by group id, with the same pullnum-1 count and
                // reverse walk as the single-chat case.
                MessageHistory history2 = new MessageHistory(cmMessage.getGroupInfo().getGroupId(), cmMessage.getGuid(), pullnum - 1);
                history2.setInverse(true);
                CMIMHelper.getHistoryMessageManager().getGroupChatMessages(history2, new HistoryMessageManager.HistoryMessageCallback() {
                    @Override
                    public void Success(List<CMMessage> msgList) {
                        Message message = null;
                        List<Message> msgs = new ArrayList<Message>();
                        msgList.add(0, cmMessage);
                        int count = msgList.size();
                        for (int i = count - 1; i >= 0; i--) {
                            CMMessage chatMessage = msgList.get(i);
                            GroupInfo groupInfo = chatMessage.getGroupInfo();
                            // The type of the group info decides which handler runs. Plain
                            // messages fall through to onReceivedGroupMessage, and several group
                            // events return null here, so nothing is added for them.
                            if (groupInfo instanceof CreateGroupMessage) {
                                message = MessageReceiver.getInstance().onReceivedCreateGroupMessage(chatMessage, ((CreateGroupMessage) groupInfo).getGroup());
                            } else if (groupInfo instanceof AddMembersMessage) {
                                message = MessageReceiver.getInstance().onReceivedAddMembersMessage(chatMessage, groupInfo.getGroupId(), ((AddMembersMessage) groupInfo).getAddedCMMembers());
                            } else if (groupInfo instanceof SetNameMessage) {
                                message = MessageReceiver.getInstance().onReceivedSetGroupNameMessage(chatMessage, groupInfo.getGroupId(), ((SetNameMessage) groupInfo).getGroupName());
                            } else if (groupInfo instanceof KickMemberMessage) {
                                message = MessageReceiver.getInstance().onReceivedKickMemberMessage(chatMessage, groupInfo.getGroupId(), ((KickMemberMessage) groupInfo).getKickedMember());
                            } else if (groupInfo instanceof ExitGroupMessage) {
                                // The exit handler returns a list, so its result is appended
                                // separately. Because that handler always returns null, nothing is
                                // added.
                                List<Message> messages = MessageReceiver.getInstance().onReceivedExitGroupMessage(chatMessage, groupInfo.getGroupId());
                                if (messages != null && messages.size() > 0) {
                                    msgs.addAll(messages);
                                }
                            } else if (groupInfo instanceof OwnerChangedMessage) {
                                message = MessageReceiver.getInstance().onReceivedOwnerChangedMessage(chatMessage, groupInfo.getGroupId(), ((OwnerChangedMessage) groupInfo).getOwner());
                            } else if (groupInfo instanceof NickChangedMessage) {
                                message = MessageReceiver.getInstance().onReceivedMemberNickChangedMessage(chatMessage, groupInfo.getGroupId(), ((NickChangedMessage) groupInfo).getNickName());
                            } else if (groupInfo instanceof GroupDestroyedMessage) {
                                message = MessageReceiver.getInstance().onReceivedGroupDestoryedMessage(chatMessage);
                            } else {
                                message = MessageReceiver.getInstance().onReceivedGroupMessage(chatMessage);
                            }
                            if (message != null) {
                                msgs.add(message);
                            }
                        }
                        // Error callbacks for group history are ignored, so a failed pull stores
                        // nothing and logs nothing.
                        MessageDaoHelper.getInstance().addList(msgs);
                    }

                    @Override
                    public void RequestedAll() {
                    }

                    @Override
                    public void Error(int errorCode, int responseCode) {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 群主变更，不做处理
     */
    public synchronized Message onReceivedOwnerChangedMessage(CMMessage cmMessage, String groupID, CMMember cmMember) {
        return null;
    }

    /**
     * 踢出群聊成员
     * 功能描述：接收群踢出成员的消息，更新指定会话群成员并存储群变更成员，生成提示消息
     */
    public synchronized Message onReceivedKickMemberMessage(CMMessage cmMessage, String groupID, CMMember cmMember) {
        // Sender and kicked member are both resolved from the uid before the first underscore. The
        // tip text is built step by step: remover, then target, then the removal wording.
        Contact contact = ContactDaoHelper.getInstance().getContactByUid(cmMessage.getFrom().split("_")[0]);
        Contact kickContact = ContactDaoHelper.getInstance().getContactByUid(cmMember.getMemberId().split("_")[0]);
        StringBuilder info = new StringBuilder();
        info.append(contact == null ? cmMessage.getFrom() : contact.getName());
        info.append("将");
        GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(groupID);
        // When the kicked member is a known contact, a tip is produced only if that contact's uid
        // equals the current account's user id; otherwise this returns null. In that case the tip
        // says "你", and the group's contact-list record is updated with false. An unknown local
        // group also returns null, so the creation branch below is reached only when the kicked
        // member is not a local contact.
        if (kickContact != null) {
            if (!String.valueOf(kickContact.getUid()).equals(AccountManager.getInstance().getAccount().getUserId())) {
                return null;
            }
            info.append("你");
            if (group == null) {
                return null;
            }
            ChatDetailActivity.doSateGroup(group, false);
        } else {
            info.append(cmMember.getMemberNick());
        }
        info.append("从群聊中移除");
        // A group reached here has no local row, and each server call has its own fallback. The
        // name falls back to the unknown-group text, the chairman to "", and the members to "", so
        // one failure does not stop the others.
        if (group == null) {
            group = new GroupEQ();
            try {
                group.setSubject(CMIMHelper.getCmGroupManager().getGroupNamefromServer(groupID));
            } catch (Exception e) {
                MyLogger.getLogger().e("MessageReceiver onReceivedKickMemberMessage: excepiton:" + e.toString(), e);
                group.setSubject("未知群");
            }
            try {
                group.setChairman(CMIMHelper.getCmGroupManager().getGroupOwnerfromServer(groupID).getMemberId());
            } catch (Exception e) {
                MyLogger.getLogger().e("MessageReceiver onReceivedKickMemberMessage: excepiton:" + e.toString(), e);
                group.setChairman("");
            }
            try {
                updateGroup(group, groupID);
            } catch (Exception e) {
                MyLogger.getLogger().e("MessageReceiver onReceivedKickMemberMessage: excepiton:" + e.toString(), e);
                group.setMembers("");
            }
            group.setGroup_id(groupID);
            group.setPortrait("");
            group.setSave(0);
            GroupDaoHelper.getInstance().addData(group);
        } else {
            // Because of the early returns above, a non-null kickContact here is always the
            // current user. The user is then removed from the stored member list locally;
            // otherwise the list is refreshed from the server.
            if (kickContact != null && String.valueOf(kickContact.getUid()).equals(AccountManager.getInstance().getAccount().getUserId())) {
                group.setMembers(MsgUtils.getGroupMembersExcept(group.getMembers(), AccountManager.getInstance().getAccount().getUserId()));
            } else {
                try {
                    updateGroup(group, groupID);
                } catch (SmackException.NoResponseException e) {
                    e.printStackTrace();
                } catch (XMPPException.XMPPErrorException e) {
                    e.printStackTrace();
                } catch (SmackException.NotConnectedException e) {
                    e.printStackTrace();
                }
            }
            GroupDaoHelper.getInstance().updateData(group);

            // Posts GroupOperateEvent with operation code 1 only for groups that already existed
            // locally, not for newly created ones.
            EventBus.getDefault().post(new GroupOperateEvent(group.getGroup_id(), 1, group.getSubject()));
        }


        // Same tip layout as the other group events, but no guid is set on this one.
        Message message = new Message();
        message.setJimaoId(0L);
        message.setPacket_id(groupID);
        message.setConversation_id("" + MsgUtils.createConvertionIfNoExits(groupID, 1).getId());
        message.setAddress(AccountManager.getInstance().getAccount().getUserId() + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
        message.setSend_recv(cmMessage.getSendOrRecv());
        message.setTime(new Date());
        message.setStatus(2);
        message.setContent_type(4);
        message.setContent(info.toString());
        message.setRead(0);
        return message;
    }

    /**
     * 群解散，不做处理
     */
    public synchronized Message onReceivedGroupDestoryedMessage(CMMessage cmMessage) {
        return null;
    }

    /**
     * 收到在线消息后，若该消息不属于当前会话，则延迟发出本地通知
     */
    private void initChatNotify(CMMessage cmMessage, int msgType, int contentType) {
        // Schedules a notification 2 seconds later for messages outside the open conversation.
        // Each conversation id is used as the handler message code, so a newer message replaces a
        // pending one.
        if (mCurrentRecipient != null) {
            //1.一个是单聊，一个是群聊
            if (msgType == 0) {
                // Single chats are keyed by the sender address, and the conversation is created if
                // needed just to get its id.
                if (!mCurrentRecipient.equals(cmMessage.getFrom())) {
                    int conversationID = MsgUtils.createConvertionIfNoExits(cmMessage.getFrom(), 0).getId().intValue();
                    // Cancelling the pending message first debounces each conversation. Three
                    // messages half a second apart give one notification, 2 seconds after the
                    // last.
                    singleHandler.removeMessages(conversationID);
                    android.os.Message msg = singleHandler.obtainMessage();
                    msg.what = conversationID;
                    Bundle bundle = new Bundle();
                    bundle.putString("address", cmMessage.getFrom());
                    bundle.putString("content", cmMessage.getMessageBody().getContent());
                    bundle.putInt("type", contentType);
                    msg.setData(bundle);
                    // The bundle carries the address, the raw body content and the local content
                    // type for showChatNotification.
                    singleHandler.sendMessageDelayed(msg, 2000L);//延迟一定时间不看消息，就发通知
                }
            } else {
                // Group messages compare the group id. The id is truncated to int for the handler
                // code, so two conversation ids differing only above 32 bits would share one
                // pending notification.
                if (!mCurrentRecipient.equals(cmMessage.getGroupInfo().getGroupId())) {
                    if (cmMessage.getGroupInfo() != null) {
                        int conversationID = MsgUtils.createConvertionIfNoExits(cmMessage.getGroupInfo().getGroupId(), 1).getId().intValue();
                        groupHandler.removeMessages(conversationID);
                        android.os.Message msg = groupHandler.obtainMessage();
                        msg.what = conversationID;
                        Bundle bundle = new Bundle();
                        bundle.putString("group_id", cmMessage.getGroupInfo().getGroupId());
                        bundle.putString("address", cmMessage.getFrom());
                        bundle.putString("content", cmMessage.getMessageBody().getContent());
                        bundle.putInt("type", contentType);
                        msg.setData(bundle);
                        groupHandler.sendMessageDelayed(msg, 2000L);//延迟一定时间不看消息，就发通知
                    }
                }
            }
        }
    }

    /**
     * 拉取单聊历史消息，生成本地消息
     */
    public synchronized Message onPullChatHistoryMessage(CMMessage cmMessage, String conversation_id) {
        // Builds a history Message for a given conversation id. It creates no conversation,
        // schedules no notification and does not look at mCurrentRecipient. Content types other
        // than 0, 1 and 2 return null.
        Message message = new Message();
        message.setJimaoId(0L);
        switch (cmMessage.getContentType()) {
            case 0:
                MyLogger.getLogger().d("MessageReceiver:onReceived text Message");
                message.setTime(new Date(cmMessage.getTime()));
                message.setSend_recv(cmMessage.getSendOrRecv());
                message.setStatus(5);
                message.setContent_type(0);
                message.setAddress(cmMessage.getFrom());
                message.setConversation_id(conversation_id);
                message.setContent(cmMessage.getMessageBody().getContent());
                message.setPacket_id(cmMessage.getPacketId());
                message.setTask(0);
                message.setGuid(cmMessage.getGuid());
                // Jimao parsing has no catch here, while the cloud_file, location and richText
                // parses are each wrapped. Only jimao and plain text set the read flag; the other
                // extras leave it at the entity's default.
                if ("jimao".equals(cmMessage.getExtra())) {
                    message.setContent_type(-2);
                    JSONObject jimaoJson = JSON.parseObject(message.getContent());
                    message.setJimaoId(jimaoJson.getLongValue("jid"));
                    message.setPlay(1);
                    message.setRead(1);
                } else if ("cloud_file".equals(cmMessage.getExtra())) {
                    //云盘文件
                    message.setContent_type(5);
                    try {
                        JSONObject jContent = JSON.parseObject(message.getContent());
                        if (jContent != null) {
                            message.setTitle(jContent.getString("name"));
                            message.setOrigin_url(jContent.getString("path"));
                            message.setScale(jContent.getString("size_string"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("location".equals(cmMessage.getExtra())) {
                    message.setContent_type(10);
                    message.setContent(cmMessage.getMessageBody().getContent());
                    message.setScale("0.62");
                    try {
                        JSONObject locationObject = JSON.parseObject(cmMessage.getMessageBody().getContent());
                        message.setDuration(locationObject.getString("latitude") + "_" + locationObject.getString("longitude"));
                        message.setTitle(locationObject.getString("title"));
                        message.setThumb_url(locationObject.getString("url"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("richText".equals(cmMessage.getExtra())) {
                    message.setContent_type(12);
                    try {
                        JSONObject richTextObject = JSON.parseObject(message.getContent());
                        message.setTitle(richTextObject.getString("subject"));
                        message.setThumb_url(richTextObject.getString("picture"));
                        message.setOrigin_url(richTextObject.getString("contentUrl"));
                        message.setDuration(richTextObject.getString("preview"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Plain text with any other extra, including an unknown non-empty one, keeps
                    // content type 0, because history has no 111 mapping.
                    message.setRead(0);
                }
                break;
            case 1:
                MyLogger.getLogger().d("MessageReceiver:onReceived pic Message");
                ImageMessageBody imageMessageBody = (ImageMessageBody) cmMessage.getMessageBody();
                message.setTime(new Date(cmMessage.getTime()));
                message.setSend_recv(cmMessage.getSendOrRecv());
                message.setRead(0);
                message.setStatus(5);
                message.setContent_type(1);
                message.setAddress(cmMessage.getFrom());
                message.setConversation_id(conversation_id);
                message.setContent("");
                message.setOrigin_url(imageMessageBody.getOriginalUri());
                message.setThumb_url(imageMessageBody.getSmallUri());
                message.setMiddle_url(imageMessageBody.getMiddleUri());
                message.setScale("" + (float) imageMessageBody.getHeight() / (float) imageMessageBody.getWidth());
                message.setPacket_id(cmMessage.getPacketId());
                message.setTask(0);
                message.setGuid(cmMessage.getGuid());
                // 历史消息下载后不更新数据库
                DownloadManager.getInstance().addDownloadTask(new DownloadTask(imageMessageBody.getMiddleUri(), FileUtil.getPicOutPathWithName(localPicName(imageMessageBody.getFileName())), new MyFileDownloadCallback(message, cmMessage.getMessageBody(), false)));
                break;
            case 2:
                MyLogger.getLogger().d("MessageReceiver:onReceived voice Message");
                AudioMessageBody audioMessageBody = (AudioMessageBody) cmMessage.getMessageBody();
                message.setTime(new Date(cmMessage.getTime()));
                message.setSend_recv(cmMessage.getSendOrRecv());
                message.setRead(0);
                message.setStatus(5);
                message.setContent_type(2);
                message.setAddress(cmMessage.getFrom());
                message.setConversation_id(conversation_id);
                message.setContent("");
                message.setDuration("" + audioMessageBody.getDuration());
                message.setOrigin_url(audioMessageBody.getOriginalUri());
                // History voice messages start with play 0, while live ones use 1. The download
                // callback is built with false, so the database is not updated when it finishes.
                message.setPlay(0);
                message.setPacket_id(cmMessage.getPacketId());
                message.setTask(0);
                message.setGuid(cmMessage.getGuid());
                DownloadManager.getInstance().addDownloadTask(new DownloadTask(audioMessageBody.getOriginalUri(), FileUtil.getVoiceOutPutPath(), new MyFileDownloadCallback(message, cmMessage.getMessageBody(), false)));
                break;
            default:
                // Returning null lets history callers skip content types that have no local
                // mapping.
                message = null;
                break;
        }
        return message;
    }

    /**
     * 拉取群聊历史消息，本地没有该群时先创建，再生成本地消息
     */
    public synchronized Message onPullGroupHistoryMessage(CMMessage cmMessage, String conversationId) {
        // Group version of the history builder. It creates the local group if needed but does not
        // call doSateGroup or schedule a notification.
        Message message = new Message();
        message.setJimaoId(0L);
        GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(cmMessage.getGroupInfo().getGroupId());
        String groupId = cmMessage.getGroupInfo().getGroupId();
        // Each server call has its own catch, so a failed name lookup still lets updateGroup try.
        // Whatever fields were filled are saved.
        if (group == null) {
            group = new GroupEQ();
            group.setChairman(cmMessage.getFrom());
            group.setGroup_id(groupId);
            try {
                group.setSubject(CMIMHelper.getCmGroupManager().getGroupNamefromServer(groupId));// 获取群的名字
            } catch (SmackException.NoResponseException e) {
                e.printStackTrace();
            } catch (XMPPException.XMPPErrorException e) {
                e.printStackTrace();
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
            group.setPortrait("");
            try {
                updateGroup(group, groupId);
            } catch (SmackException.NoResponseException e) {
                e.printStackTrace();
            } catch (XMPPException.XMPPErrorException e) {
                e.printStackTrace();
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
            group.setSave(0);
            GroupDaoHelper.getInstance().addData(group);
        }
        MyLogger.getLogger().e("dd comMessage.getContentType:" + cmMessage.getContentType());
        // Types 0 and 11 map to text as in the live path. Here, though, location and richText
        // parses are not caught, so bad JSON throws to the caller.
        switch (cmMessage.getContentType()) {
            case 0:
            case 11://助手
                MyLogger.getLogger().d("MessageReceiver:onReceived group text Message");
                message.setTime(new Date(cmMessage.getTime()));
                message.setSend_recv(cmMessage.getSendOrRecv());
                message.setStatus(5);
                message.setContent_type(0);
                message.setAddress(cmMessage.getFrom());
                message.setConversation_id(conversationId);
                message.setPacket_id(cmMessage.getPacketId());
                message.setTask(0);
                message.setContent(cmMessage.getMessageBody().getContent());
                message.setGuid(cmMessage.getGuid());
                if ("jimao".equals(cmMessage.getExtra())) {
                    message.setContent_type(-2);
                    JSONObject jimaoJson = JSON.parseObject(message.getContent());
                    message.setPlay(1);
                    message.setJimaoId(jimaoJson.getLongValue("jid"));
                    message.setRead(1);
                } else if ("cloud_file".equals(cmMessage.getExtra())) {
                    //云盘文件
                    message.setContent_type(5);
                    JSONObject jContent = JSON.parseObject(message.getContent());
                    if (jContent != null) {
                        message.setTitle(jContent.getString("name"));
                        message.setOrigin_url(jContent.getString("path"));
                        message.setScale(jContent.getString("size_string"));
                    }
                } else if ("location".equals(cmMessage.getExtra())) {
                    message.setContent_type(10);
                    JSONObject locationObject = JSON.parseObject(cmMessage.getMessageBody().getContent());
                    message.setContent(cmMessage.getMessageBody().getContent());
                    message.setDuration(locationObject.getString("latitude") + "_" + locationObject.getString("longitude"));
                    message.setTitle(locationObject.getString("title"));
                    message.setThumb_url(locationObject.getString("url"));
                    message.setScale("0.62");
                } else if ("richText".equals(cmMessage.getExtra())) {
                    message.setContent_type(12);
                    JSONObject richTextObject = JSON.parseObject(message.getContent());
                    message.setTitle(richTextObject.getString("subject"));
                    message.setThumb_url(richTextObject.getString("picture"));
                    message.setOrigin_url(richTextObject.getString("contentUrl"));
                    message.setDuration(richTextObject.getString("preview"));
                } else {
                    // At-mentions are only checked when the extra field matched none of the named
                    // cases. Unknown extras stay type 0 with read 0.
                    if (cmMessage.getMessageBody() instanceof AtTextMessageBody) {
                        AtTextMessageBody atTextMessageBody = (AtTextMessageBody) cmMessage.getMessageBody();
                        message.setAtContacts(JSON.toJSONString(atTextMessageBody.getAtUsernames()));
                    }
                    message.setRead(0);
                }
                break;
            case 1:
                MyLogger.getLogger().d("MessageReceiver:onReceived group pic Message");
                ImageMessageBody imageMessageBody = (ImageMessageBody) cmMessage.getMessageBody();
                message.setTime(new Date(cmMessage.getTime()));
                message.setSend_recv(cmMessage.getSendOrRecv());
                message.setRead(0);
                message.setStatus(5);
                message.setContent_type(1);
                message.setAddress(cmMessage.getFrom());
                message.setConversation_id(conversationId);
                message.setContent("");
                message.setOrigin_url(imageMessageBody.getOriginalUri());
                message.setThumb_url(imageMessageBody.getSmallUri());
                message.setMiddle_url(imageMessageBody.getMiddleUri());
                message.setScale("" + (float) imageMessageBody.getHeight() / (float) imageMessageBody.getWidth());
                message.setPacket_id(cmMessage.getPacketId());
                message.setTask(0);
                message.setGuid(cmMessage.getGuid());
                DownloadManager.getInstance().addDownloadTask(new DownloadTask(imageMessageBody.getMiddleUri(), FileUtil.getPicOutPathWithName(localPicName(imageMessageBody.getFileName())), new MyFileDownloadCallback(message, cmMessage.getMessageBody(), false)));
                break;
            case 2:
                MyLogger.getLogger().d("MessageReceiver:onReceived group voice Message");
                AudioMessageBody audioMessageBody = (AudioMessageBody) cmMessage.getMessageBody();
                message.setTime(new Date(cmMessage.getTime()));
                message.setSend_recv(cmMessage.getSendOrRecv());
                message.setRead(0);
                message.setStatus(5);
                message.setContent_type(2);
                message.setAddress(cmMessage.getFrom());
                message.setConversation_id(conversationId);
                message.setContent("");
                message.setDuration("" + audioMessageBody.getDuration());
                message.setOrigin_url(audioMessageBody.getOriginalUri());
                message.setPlay(0);
                message.setPacket_id(cmMessage.getPacketId());
                message.setTask(0);
                message.setGuid(cmMessage.getGuid());
                DownloadManager.getInstance().addDownloadTask(new DownloadTask(audioMessageBody.getOriginalUri(), FileUtil.getVoiceOutPutPath(), new MyFileDownloadCallback(message, cmMessage.getMessageBody(), false)));
                break;
            default:
                // Unsupported types give null rather than an empty Message.
                message = null;
                break;
        }
        return message;
    }

    private static final String NOTIFY_ADDRESS = "address";
    private static final String NOTIFY_MESSAGE = "message";
    private static final String NOTIFY_CONVERSATION_NUM = "conversationNum";
    private static final String NOTIFY_CONTENT_TYPE = "content_type";
    private static final int NOTIFY_TIME_DELAY = 500;
    private static final int NOTIFY_SINGLE = 0;
    private static final int NOTIFY_GROUP = 1;
    private static final String NOTIFY_UNREAD = "unread";
    private static final String NOTIFY_CONTRIBUTIONID = "contributionId";
    @SuppressWarnings("unused")
    private static final int TOKEN_NOTIFY = 207;
    @SuppressWarnings("unused")
    private static final int IMAGE_DOWNLOAD = 208;
    private static final int FILE_DOWNLOAD = 209;
    private static final int MSG_IM_NOTIFY_CHAT = 203;
    private static final int MSG_IM_NOTIFY_GROUPCHAT = 204;
    @SuppressWarnings("unused")
    private static final int MSG_IM_RECV_FILE_MSG_DONE = 205;
    private static final int MSG_IM_RECV_USER_QUITGROUP = 206;

    // 单聊在线消息接收
    private Handler singleHandler = new Handler(RCSApp.getInstance().getMainLooper()) {
        // Runs on the main looper when a delayed single-chat notification fires. It passes a null
        // group id, so the notification is shown as a single chat.
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            NotificationManager.getInstance().showChatNotification(null, bundle.getString("address"), bundle.getString("content"), bundle.getInt("type"));
        }
    };

    // 群聊在线消息接收
    private Handler groupHandler = new Handler(RCSApp.getInstance().getMainLooper()) {
        // Group counterpart of the handler above: it passes the group id from the bundle together
        // with the sender address.
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            NotificationManager.getInstance().showChatNotification(bundle.getString("group_id"), bundle.getString("address"), bundle.getString("content"), bundle.getInt("type"));
        }
    };

    /**
     * 文件下载回调
     */
    private class MyFileDownloadCallback extends RequestCallBack<File> {
        /**
         * Defaults to true, so live messages write the downloaded path to the database; history
         * builders pass false.
         */
        private boolean needUpdateDateInDb = true;
        private Message message;
        private MessageBody messageBody;

        /**
         * Holds the Message that the receive method returned, so a later download changes that
         * same object's content.
         */
        public MyFileDownloadCallback(Message message, MessageBody messageBody) {
            this.message = message;
            this.messageBody = messageBody;
        }

        public MyFileDownloadCallback(Message message, MessageBody messageBody, boolean needUpdateDateInDb) {
            this.message = message;
            this.messageBody = messageBody;
            this.needUpdateDateInDb = needUpdateDateInDb;
        }

        /**
         * Sets the content to the downloaded file's absolute path. For example, a finished voice
         * file replaces the empty content with its local path.
         */
        @Override
        public void onSuccess(ResponseInfo<File> responseInfo) {
            MyLogger.getLogger().d("MessageReceiver:download file success:" + responseInfo.result.getAbsolutePath() + "," + Thread.currentThread().getName());
            message.setContent(responseInfo.result.getAbsolutePath());
            if (needUpdateDateInDb) {
                // The database update is posted to the main thread 500 ms later, and any exception
                // from it is swallowed. When the flag is false, only the in-memory Message gets
                // the path.
                RCSApp.getInstance().getMainThreadHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MessageDaoHelper.getInstance().updateData(message);
                        } catch (Exception e) {
                        }
                    }
                }, 500);
            }
        }

        /**
         * A failed download is only logged, and the Message keeps its empty content.
         */
        @Override
        public void onFailure(HttpException e, String s) {
            MyLogger.getLogger().d("MessageReceiver:download file onFailure:" + s);
        }
    }
}
