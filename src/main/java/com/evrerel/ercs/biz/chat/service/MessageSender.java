/*
 * Builds and sends outgoing chat messages. The saveXxxAndReadyToSend methods create a local
 * Message row with status 0 and store it through MessageDaoHelper. The send methods then wrap that
 * row's content in an SDK LCMessage body, copy the SDK message id into the row's packet_id, store
 * the row again and pass the LCMessage to the client's message manager. The public wrappers that
 * take a Message first set status 1 after the hand-off and store once more. forwardMessage(String,
 * String) loads a stored conversation and message and routes them by content type to the matching
 * send or forward path. One shared instance is reached through getInstance and dropped by release.
 */
package com.evrerel.ercs.biz.chat.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.biz.chat.cache.GroupMemberCache;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.util.data.StringUtils;
import com.selrilin.sdk.chat.bean.LCImageMessageBody;
import com.selrilin.sdk.chat.bean.LCLocationMessageBody;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.bean.LCMessageBody;
import com.selrilin.sdk.manager.managerimpl.LCClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageSender {

    private static final String TAG = "MessageSender";

    /**
     * Shared instance, created on first getInstance and set back to null by release, after which
     * the next getInstance builds a new one.
     */
    private static MessageSender mMessageSender;
    /**
     * Random source and character table used only by randomString; the digits appear twice in the
     * table, so each digit comes up more often than any single letter.
     */
    private static Random randGen = new Random();
    private static char[] numbersAndLetters = ("0123456789abcdefghijklmnopqrstuvwxyz" +
            "0123456789" +
            "ABCDEFGHIJKLMNOPQRSTUVWXYZ").toCharArray();

    private MessageSender() {
    }

    public static MessageSender getInstance() {
        // The unlocked null test skips the lock once the instance exists; the second test inside
        // the lock stops two threads that both saw null from each creating an instance.
        if (mMessageSender == null) {
            synchronized (MessageSender.class) {
                if (mMessageSender == null) {
                    mMessageSender = new MessageSender();
                }
            }
        }
        return mMessageSender;
    }

    /**
     * Delegates to the six-argument overload, which takes the row last, stores the SDK id as
     * packet_id and sends; only afterwards does this wrapper mark the row status 1 and store it
     * again. Unlike the picture and voice wrappers, nothing is caught here.
     */
    public void sendTextMessage(Message message , int chat_type, String mCurrentRecipient, String text, String extra, String atContactId_JSON) {
        MessageSender.getInstance().sendTextMessage(chat_type, mCurrentRecipient, text, extra, atContactId_JSON, message);
        // sendMessage catches RuntimeException from the client, so status still becomes 1 when
        // that call threw.
        message.setStatus(1);
        MessageDaoHelper.getInstance().updateData(message);
    }

    /**
     * The row's content is the local image file path. Any exception is logged and stops before
     * setStatus, so the row keeps its earlier status.
     */
    public void sendPicMessage(Message message, int chatType, String mCurrentRecipient) {
        try {
            MessageSender.getInstance().sendImageMessage(chatType, mCurrentRecipient, message.getContent(), message);
            message.setStatus(1);
            MessageDaoHelper.getInstance().updateData(message);
        } catch (Exception e) {
            MyLogger.getLogger("MessageSender").e("MessageActivity sendPicError:" + e.toString(),e);
        }
    }

    public void sendVoiceMessage(Message message, int chatType, String mCurrentRecipient) {
        try {
            // The duration is stored as a string and parsed here; a null or non-numeric value
            // throws NumberFormatException, which the catch below logs, and nothing is sent.
            MessageSender.getInstance().sendAudioMessage(chatType, mCurrentRecipient, message.getContent(), Integer.parseInt(message.getDuration()), message);
            message.setStatus(1);
            MessageDaoHelper.getInstance().updateData(message);
        } catch (Exception e) {
            MyLogger.getLogger("MessageSender").e("MessageActivity sendVoiceError:" + e.toString(),e);
        }
    }

    /**
     * Picks the body and the LCMessage initialiser, copies extra onto the LCMessage, and for
     * "jimao" messages replaces the row's content with a JSON summary. It then stores the SDK id
     * in the row and sends. The row must already exist in the database, since only updateData is
     * called.
     */
    public void sendTextMessage(int chat_type, String mCurrentRecipient, String text, String extra, String atContactId_JSON, Message message) {
        LCMessageBody messageBody;

        LCMessage lcMessage = null;

        boolean isJimao = false;
        // The emptiness check runs first, so a null extra never reaches equals.
        if(!TextUtils.isEmpty(extra) && extra.equals("jimao")){
            isJimao = true;
        }

        messageBody = LCMessageBody.createTxtMessageBody(text);

        // Only the branch with no at list passes the jimao flag to the five-argument initialiser;
        // with an at list the four-argument form is used even when extra is "jimao".
        if(TextUtils.isEmpty(atContactId_JSON)){
            if(!isJimao) {
                lcMessage = LCMessage.initMessageWithBody(messageBody, LCMessage.ChatType.forNumber(chat_type), mCurrentRecipient, UserInfoSP.getLong("corpId"));
            }else {
                lcMessage = LCMessage.initMessageWithBody(messageBody, LCMessage.ChatType.forNumber(chat_type), mCurrentRecipient, UserInfoSP.getLong("corpId"), isJimao);
            }
        }else{
            // fastjson reads a JSON array of strings, for example ["101","102"], and
            // StringUtils.stringToLong turns it into ids such as [101, 102]. A null or empty
            // result falls back to the plain text body made above.
            List<String> list = JSON.parseArray(atContactId_JSON, String.class);
            List<Long> longList = StringUtils.stringToLong(list);
            if (longList != null && longList.size() > 0) {
                messageBody = LCMessageBody.createAtMessageBody(text, longList);
                lcMessage = LCMessage.initMessageWithBody(messageBody, LCMessage.ChatType.forNumber(chat_type), mCurrentRecipient, UserInfoSP.getLong("corpId"));
            }else{
                lcMessage = LCMessage.initMessageWithBody(messageBody, LCMessage.ChatType.forNumber(chat_type), mCurrentRecipient, UserInfoSP.getLong("corpId"));
            }
        }

        // Any non-empty extra is carried on the LCMessage, including the "richText" and "location"
        // markers passed by the forward paths.
        if(!TextUtils.isEmpty(extra)){
            lcMessage.setExtra(extra);
        }

        // For "jimao" messages the stored row's content becomes a JSON object, while the LCMessage
        // still carries the plain text body. The object needs message.getTime() to be non-null;
        // create_time is that time in milliseconds.
        if (isJimao) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("create_time", message.getTime().getTime());
                jsonObject.put("jid", lcMessage.getMsgId());
                // In single chat the unread list holds only the recipient taken from
                // lcMessage.getTo(); any other chat type takes the group branch.
                if(chat_type == LCMessage.ChatType.Chat.value()){
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(lcMessage.getTo());
                    jsonObject.put("unread_members", jsonArray);
                }else {
                    // The group must exist locally, or the next line fails. Its members are a
                    // semicolon-separated id string, filled from GroupMemberCache when empty.
                    GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(mCurrentRecipient);
                    if(TextUtils.isEmpty(group.getMembers())) {
                        group.setMembers(MsgUtils.getGroupMembersUidFromGroupMember(GroupMemberCache.getInstance().getGroupMemberFromMap(group.getGroup_id(), UserInfoSP.getLong("corpId")), LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId()));
                    }
                    // Example: members "11;12;13" with login user id "12" gives unread_members
                    // ["11","13"].
                    String[] members = group.getMembers().split(";");
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < members.length; i++) {
                        if (!members[i].equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
                            jsonArray.put(members[i]);
                        }
                    }
                    jsonObject.put("unread_members", jsonArray);
                }
                jsonObject.put("content", text);
                jsonObject.put("type", "text");
                jsonObject.put("duration", 0);
                // creator_id uses getLoginedUserId, a different getter from the getLoginUserId
                // used to filter members above.
                jsonObject.put("creator_id", String.valueOf(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId()));
                jsonObject.put("chat_type", chat_type);
                message.setContent(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // packet_id, which the save methods set from the recipient address, is replaced by the SDK
        // message id. The row is stored before the hand-off, so the id is already saved locally
        // when sending starts.
        message.setPacket_id(lcMessage.getMsgId());
        MessageDaoHelper.getInstance().updateData(message);
        sendMessage(lcMessage);
    }

    /**
     * The file path becomes the image body. Nothing is caught here; sendPicMessage catches for its
     * callers.
     */
    public void sendImageMessage(int chat_type, String mCurrentRecipient, String filePath, Message message) {
        LCMessageBody imgBody = null;
        LCMessage lcMessage = null;
        imgBody = LCMessageBody.createImageMessageBody(filePath);
        lcMessage = LCMessage.initMessageWithBody(imgBody, LCMessage.ChatType.forNumber(chat_type), mCurrentRecipient, UserInfoSP.getLong("corpId"));
        message.setPacket_id(lcMessage.getMsgId());
        MessageDaoHelper.getInstance().updateData(message);
        sendMessage(lcMessage);
    }

    /**
     * The jimao case is chosen from the row's jimaoId being above 0, not from extra as in text
     * sending.
     */
    public void sendAudioMessage(int chat_type, String mCurrentRecipient, String filePath, int duration, Message message) {
        boolean isJimao = false;
        LCMessageBody audioBody = LCMessageBody.createAudioMessageBody(filePath, duration);
        LCMessage lcMessage = null;
        if (message.getJimaoId() != null && message.getJimaoId() > 0) {
            isJimao = true;
        }
        if (isJimao) {
            try {
                // The jid field that text messages get is not written here. content is the audio
                // file path from the row, and duration comes from the argument.
                lcMessage = LCMessage.initMessageWithBody(audioBody, LCMessage.ChatType.forNumber(chat_type), mCurrentRecipient, UserInfoSP.getLong("corpId"), true);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("create_time", message.getTime().getTime());
                if(chat_type == LCMessage.ChatType.Chat.value()){
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(lcMessage.getTo());
                    jsonObject.put("unread_members", jsonArray);
                }else{
                    GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(mCurrentRecipient);
                    if(TextUtils.isEmpty(group.getMembers())) {
                        // Unlike the text path, null is passed as the second argument here; the
                        // loop below still drops the login user from the list.
                        group.setMembers(MsgUtils.getGroupMembersUidFromGroupMember(GroupMemberCache.getInstance().getGroupMemberFromMap(group.getGroup_id(), UserInfoSP.getLong("corpId")), null));
                    }
                    String[] members = group.getMembers().split(";");
                    JSONArray jsonArray = new JSONArray();
                    for(int i=0; i<members.length; i++){
                        if(!members[i].equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())){
                            jsonArray.put(members[i]);
                        }
                    }
                    jsonObject.put("unread_members", jsonArray);
                }
                jsonObject.put("content", message.getContent());
                jsonObject.put("type", "audio");
                jsonObject.put("duration", duration);
                jsonObject.put("creator_id", String.valueOf(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId()));
                jsonObject.put("chat_type", chat_type);
                message.setContent(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            lcMessage = LCMessage.initMessageWithBody(audioBody, LCMessage.ChatType.forNumber(chat_type), mCurrentRecipient, UserInfoSP.getLong("corpId"));
        }
        message.setPacket_id(lcMessage.getMsgId());
        MessageDaoHelper.getInstance().updateData(message);
        sendMessage(lcMessage);
    }

    public void sendLocationMessage(int chat_type, String mCurrentRecipient, Message message, double latitude, double longitude, String address, String picPath, String desc) {
        // The body is built from coordinates, address, preview image path and description, in that
        // order. The row is then given the SDK id and stored before sending.
        LCMessageBody audioBody = LCMessageBody.createLocationMessageBody(latitude, longitude, address, picPath, desc);
        LCMessage lcMessage = LCMessage.initMessageWithBody(audioBody, LCMessage.ChatType.forNumber(chat_type), mCurrentRecipient, UserInfoSP.getLong("corpId"));
        message.setPacket_id(lcMessage.getMsgId());
        MessageDaoHelper.getInstance().updateData(message);
        sendMessage(lcMessage);
    }

    public void sendGroupTeamMessage(int contentType, String content, String contactUid, String contactPhone, String recipient) {
        StringBuilder buf = new StringBuilder();
        buf.append("<user_id>" + contactUid + "</user_id>");
        buf.append("<sender>" + contactPhone + "</sender>");
        // The time is formatted in the device's default time zone, for example "2020-01-02
        // 03:04:05" in that pattern.
        buf.append("<create_time>" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "</create_time>");
        buf.append("<groupcode>" + UserInfoSP.getLong("corpId") + "</groupcode>");
        buf.append("<service_id>" + recipient + "</service_id>");
        // Content type 1 writes reply_type 2 with empty image tags; any other type writes
        // reply_type 1 with the content as reply_summary.
        if (contentType == 1) {
            buf.append("<reply_type>2" + "</reply_type>");
            buf.append("<reply_imgs>" + "</reply_imgs>");
            buf.append("<imgs_measure>" + "</imgs_measure>");
        } else {
            buf.append("<reply_type>1" + "</reply_type>");
            buf.append("<reply_summary>" + content + "</reply_summary>");
        }

    }

    public void sendFileMessage(int chat_type, String mCurrentRecipient, String filePath) {
    }

    /**
     * Every send path ends here. A RuntimeException from the client is printed and swallowed, so
     * callers cannot tell whether the hand-off failed.
     */
    private void sendMessage(LCMessage message) {
        try {
            LCClient.getInstance().messageManager().sendMessage(message);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a stored message into a stored conversation by reusing that same row. The row's
     * packet_id and status are overwritten by the send, and no new row is created.
     */
    public void forwardMessage(String messageId, String conversationId) {

        Conversation conversation = ConversationDaoHelper.getInstance().getDataById(conversationId);
        // A missing conversation or message returns silently.
        if(conversation == null)return;
        Message msg = MessageDaoHelper.getInstance().getDataById(messageId);
        if(msg == null)return;
        int chatType;
        // Conversation type 0 maps to chat type 0, and any other value maps to 1; for example,
        // type 3 sends as chat type 1.
        if(conversation.getType() == 0) {
            chatType = 0;
        }else {
            chatType = 1;
        }
        // Content types routed here are 0 (text), 1 (picture), 2 (voice), 12 (text with extra
        // "richText") and 10 (location); any other type sends nothing.
        if(msg.getContent_type() == 0){
            getInstance().sendTextMessage(msg, chatType, conversation.getRecipient_address(), msg.getContent(), null, null);
        }else if(msg.getContent_type() == 1) {
            getInstance().selectForwardPicMsgOrSendPicMsg(msg, chatType, conversation.getRecipient_address());
        }else if(msg.getContent_type() == 2){
            getInstance().sendVoiceMessage(msg, chatType, conversation.getRecipient_address());
        }else if(msg.getContent_type() == 12){
            getInstance().sendTextMessage(msg, chatType, conversation.getRecipient_address(), msg.getContent(), "richText", null);
        }else if(msg.getContent_type() == 10){
            getInstance().forwardLocationMessage(msg, chatType, conversation.getRecipient_address());
        }
    }

    public void forwardMessage(Message message , int chat_type, String mCurrentRecipient){
        try {
            // Forwards by packet id through the client, so the row must hold the SDK id set by an
            // earlier send, not the recipient address placeholder. Exceptions are printed only.
            LCClient.getInstance().messageManager().forwardMessage(LCMessage.ChatType.forNumber(chat_type), mCurrentRecipient, message.getPacket_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If any of the three image URLs is empty, the local file is sent again. Otherwise the picture
     * goes out with its stored links, without re-sending the file.
     */
    public void selectForwardPicMsgOrSendPicMsg(Message msg,int chatType, String mCurrentRecipient){
        if(TextUtils.isEmpty(msg.getOrigin_url()) || TextUtils.isEmpty(msg.getMiddle_url()) || TextUtils.isEmpty(msg.getThumb_url())){
            sendPicMessage(msg, chatType, mCurrentRecipient);
        }else{
            forwardPicMessage(msg, chatType, mCurrentRecipient);
        }
    }

    /**
     * The body is still built from the local path in content, but its URIs are set from the stored
     * links, so sending does not depend on re-uploading. Both the original and large URIs take
     * origin_url.
     */
    public void forwardPicMessage(Message message , int chatType, String mCurrentRecipient){
        try {
            LCImageMessageBody imgBody = (LCImageMessageBody) LCMessageBody.createImageMessageBody(message.getContent());
            imgBody.setOriginalUri(message.getOrigin_url());
            imgBody.setLargeUri(message.getOrigin_url());
            imgBody.setMiddleUri(message.getMiddle_url());
            imgBody.setSmallUri(message.getThumb_url());
            LCMessage lcMessage = LCMessage.initMessageWithBody(imgBody, LCMessage.ChatType.forNumber(chatType), mCurrentRecipient, UserInfoSP.getLong("corpId"));
            message.setPacket_id(lcMessage.getMsgId());
            // Status 1 is set before sendMessage here, whereas the public send wrappers set it
            // after.
            message.setStatus(1);
            MessageDaoHelper.getInstance().updateData(message);
            sendMessage(lcMessage);
        } catch (Exception e) {
            MyLogger.getLogger("MessageSender").e("MessageActivity forwardPicMessage Error:" + e.toString(),e);
        }
    }

    /**
     * A place sent as text (extra "location") goes out again as that text; a place of the location
     * body goes out rebuilt from its stored coordinates, address, description and map link.
     */
    private void forwardLocationMessage(Message message , int chatType, String mCurrentRecipient){
        try {
            // A place forwarded with extra "location" goes back through sendTextMessage, which
            // keeps that extra on the new message.
            if ("location".equals(message.getExtra())) {
                sendTextMessage(message, chatType, mCurrentRecipient, message.getContent(), "location", null);
                return;
            }
            // duration holds "latitude_longitude", written by saveLocationMessageAndReadyToSend;
            // for example "31.2_121.5" gives 31.2 and 121.5. A value without "_" throws, and the
            // catch below logs it.
            String[] latLng = message.getDuration().split("_");
            // title is used as the address, content as the picture path and extra as the
            // description, which matches the parameter order of createLocationMessageBody.
            LCLocationMessageBody body = (LCLocationMessageBody) LCMessageBody.createLocationMessageBody(Double.parseDouble(latLng[0]),
                    Double.parseDouble(latLng[1]), message.getTitle(), message.getContent(), message.getExtra());
            // The stored thumbnail link becomes the body's original URI.
            body.setOriginalUri(message.getThumb_url());
            LCMessage lcMessage = LCMessage.initMessageWithBody(body, LCMessage.ChatType.forNumber(chatType), mCurrentRecipient, UserInfoSP.getLong("corpId"));
            message.setPacket_id(lcMessage.getMsgId());
            message.setStatus(1);
            MessageDaoHelper.getInstance().updateData(message);
            sendMessage(lcMessage);
        } catch (Exception e) {
            MyLogger.getLogger("MessageSender").e("MessageActivity forwardPicMessage Error:" + e.toString(),e);
        }
    }

    public long sendPubAccountMessage(long pubAccountId,long corp_id,String content)throws LCException {
        // Goes straight to the client's sendUserEnquire and returns its long result. No local row
        // is stored, and LCException is thrown on to the caller instead of being swallowed as
        // sendMessage does.
        return LCClient.getInstance().messageManager().sendUserEnquire(pubAccountId,corp_id,content);
    }

    /**
     * Creates and stores an outgoing text row with status 0, for a later sendTextMessage call.
     * packet_id temporarily holds the recipient address until the send replaces it with the SDK
     * id.
     */
    public Message saveTextMessageAndReadyToSend(Conversation conversation, String text, long jimaoId, String atContactId_JSON) {
        Message message = new Message();
        message.setTime(new Date());
        message.setSend_recv(0);
        message.setRead(0);
        message.setStatus(0);
        // A jimaoId above 0 marks the row content type -2; otherwise it is type 0 with jimaoId 0.
        if (jimaoId > 0) {
            message.setJimaoId(jimaoId);
            message.setContent_type(-2);
        }else{
            message.setJimaoId(0L);
            message.setContent_type(0);
        }
        // address is "loginUserId_corpId"; for example, user "u1" in corp 42 gives "u1_42".
        message.setAddress(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId() + "_" + UserInfoSP.getLong("corpId"));
        message.setConversation_id(conversation.getId() + "");
        message.setContent(text);
        message.setPacket_id(conversation.getRecipient_address());
        message.setTask(0);
        message.setAtContacts(atContactId_JSON);
        MessageDaoHelper.getInstance().addData(message);
        return message;
    }

    /**
     * Same as the four-argument text save, and it also stores duration as a string, for example 15
     * becomes "15".
     */
    public Message saveTextMessageAndReadyToSend(Conversation conversation, String text, long jimaoId, String atContactId_JSON, int duration) {
        Message message = new Message();
        message.setTime(new Date());
        message.setSend_recv(0);
        message.setRead(0);
        message.setStatus(0);
        if (jimaoId > 0) {
            message.setJimaoId(jimaoId);
            message.setContent_type(-2);
        }else{
            message.setJimaoId(0L);
            message.setContent_type(0);
        }
        message.setAddress(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId() + "_" + UserInfoSP.getLong("corpId"));
        message.setConversation_id(conversation.getId() + "");
        message.setContent(text);
        message.setPacket_id(conversation.getRecipient_address());
        message.setTask(0);
        message.setAtContacts(atContactId_JSON);
        message.setDuration(duration+"");
        MessageDaoHelper.getInstance().addData(message);
        return message;
    }
    /**
     * Location save. The content type comes from the argument unless jimaoId is above 0, text is
     * stored as origin_url, and title is set only when non-empty.
     */
    public Message saveLocationMessageAndReadyToSend(Conversation conversation, String content, String text, long jimaoId, String atContactId_JSON, int contentType, String extra, String special, String title) {
        Message message = new Message();
        message.setTime(new Date());
        message.setSend_recv(0);
        message.setRead(0);
        message.setStatus(0);
        if (jimaoId > 0) {
            message.setJimaoId(jimaoId);
            message.setContent_type(-2);
        }else{
            message.setJimaoId(0L);
            message.setContent_type(contentType);
        }
        message.setAddress(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId() + "_" + UserInfoSP.getLong("corpId"));
        message.setConversation_id(conversation.getId() + "");
        message.setContent(content);
        message.setOrigin_url(text);
        message.setPacket_id(conversation.getRecipient_address());
        message.setTask(0);
        message.setAtContacts(atContactId_JSON);
        message.setExtra(extra);
        // For content type 10, special is stored as duration in the "latitude_longitude" form that
        // forwardLocationMessage later splits, and the scale is fixed at "0.62".
        if(contentType == 10){
            message.setDuration(special);
            message.setScale("0.62");
        }
        if(!TextUtils.isEmpty(title)){
            message.setTitle(title);
        }
        MessageDaoHelper.getInstance().addData(message);
        return message;
    }

    /**
     * 测试使用，给测试工具添加文本消息使用
     */
    public void testSaveTextMessageForText(int times, Conversation conversation, String text, long jimaoId, String atContactId_JSON) {
        System.currentTimeMillis();
        ArrayList<Message> list = new ArrayList<>();
        Message message;
        // Builds times rows with the same fields as the text save and stores them with one addList
        // call. Nothing is sent. If times is 0 or less, an empty list is stored.
        for(int i = 0; i < times; i ++){
            message = new Message();
            message.setTime(new Date());
            message.setSend_recv(0);
            message.setRead(0);
            message.setStatus(0);
            if (jimaoId > 0) {
                message.setJimaoId(jimaoId);
                message.setContent_type(-2);
            }else{
                message.setJimaoId(0L);
                message.setContent_type(0);
            }
            message.setAddress(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId() + "_" + UserInfoSP.getLong("corpId"));
            message.setConversation_id(conversation.getId() + "");
            message.setContent(text);
            message.setPacket_id(conversation.getRecipient_address());
            message.setTask(0);
            message.setAtContacts(atContactId_JSON);
            list.add(message);
        }
        MessageDaoHelper.getInstance().addList(list);
    }

    /**
     * Rich-text save. preview is stored in duration only for content type 12, while title,
     * thumb_url and origin_url are always overwritten, even with null.
     */
    public Message saveTextMessageAndReadyToSend(Conversation conversation, String content, long jimaoId, String atContactId_JSON, int contentType, String extra, String preview, String title, String imageUrl, String contentUrl) {
        Message message = new Message();
        message.setTime(new Date());
        message.setSend_recv(0);
        message.setRead(0);
        message.setStatus(0);
        if (jimaoId > 0) {
            message.setJimaoId(jimaoId);
            message.setContent_type(-2);
        }else{
            message.setJimaoId(0L);
            message.setContent_type(contentType);
        }
        message.setAddress(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId() + "_" + UserInfoSP.getLong("corpId"));
        message.setConversation_id(conversation.getId() + "");
        message.setContent(content);
        message.setPacket_id(conversation.getRecipient_address());
        message.setTask(0);
        message.setAtContacts(atContactId_JSON);
        message.setExtra(extra);
        if(contentType == 12){
            message.setDuration(preview);
        }
        message.setTitle(title);
        message.setThumb_url(imageUrl);
        message.setOrigin_url(contentUrl);
        MessageDaoHelper.getInstance().addData(message);
        return message;
    }

    /**
     * Voice save. The content type is always 2 and jimaoId is always 0, so sendAudioMessage takes
     * its plain path for rows made here. The play flag starts at 0.
     */
    public Message saveVoiceMessageAndReadyToSend(Conversation conversation, String filePath, int duration, long jimaoId) {
        Message message = new Message();
        message.setTime(new Date());
        message.setSend_recv(0);
        message.setRead(0);
        message.setStatus(0);
        message.setContent_type(2);
        message.setAddress(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId() + "_" + UserInfoSP.getLong("corpId"));
        message.setConversation_id(conversation.getId() + "");
        message.setContent(filePath);
        message.setPacket_id(conversation.getRecipient_address());
        message.setDuration(duration+"");
        message.setPlay(0);
        message.setTask(0);
        message.setJimaoId(0L);
        MessageDaoHelper.getInstance().addData(message);
        return message;
    }

    /**
     * Returns null for a length below 1. Otherwise it draws each character from the shared table,
     * so randomString(5) gives five table characters.
     */
    public static String randomString(int length) {
        if (length < 1) {
            return null;
        }
        char[] randBuffer = new char[length];
        for (int i = 0; i < randBuffer.length; i++) {
            randBuffer[i] = numbersAndLetters[randGen.nextInt(71)];
        }
        return new String(randBuffer);
    }

    public Message saveImageMessageAndReadyToSend(Conversation conversation, String filePaht) {
        Message message = new Message();
        message.setTime(new Date());
        message.setSend_recv(0);
        message.setRead(0);
        message.setStatus(0);
        message.setContent_type(1);
        message.setAddress(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId() + "_" + UserInfoSP.getLong("corpId"));
        message.setConversation_id(conversation.getId() + "");
        // Image rows alone add "_" and five random characters to the recipient address, for
        // example "r1_x7Qa2", before the send replaces packet_id.
        message.setPacket_id(conversation.getRecipient_address() + "_" + randomString(5));
        message.setContent(filePaht);
        message.setTask(0);
        message.setJimaoId(0L);
        MessageDaoHelper.getInstance().addData(message);
        return message;
    }

    /**
     * Copies display fields from srcDate into message as a fresh outgoing message. It gets a new
     * time, read 0, status 0 and a new packet id from LCMessage.nextID(). conversation_id and jimaoId are
     * not set here, so the caller must set them.
     */
    public static void setMessageData(Message srcDate,Message message){
        message.setTime(new Date());
        message.setSend_recv(0);
        message.setRead(0);
        message.setStatus(0);
        message.setContent_type(srcDate.getContent_type());
        message.setAddress(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId() + "_" + UserInfoSP.getLong("corpId"));
        message.setContent(srcDate.getContent());
        message.setExtra(srcDate.getExtra());
        message.setPacket_id(LCMessage.nextID());
        message.setTask(0);
        message.setDuration(srcDate.getDuration());
        message.setPlay(srcDate.getPlay());

        // All three links that selectForwardPicMsgOrSendPicMsg checks are copied, so a copy of an
        // already uploaded picture can be forwarded by link without re-sending the file.
        message.setTitle(srcDate.getTitle());
        message.setThumb_url(srcDate.getThumb_url());
        message.setOrigin_url(srcDate.getOrigin_url());
        message.setMiddle_url(srcDate.getMiddle_url());
        message.setScale(srcDate.getScale());
    }

    /**
     * Only the shared reference is cleared. Code still holding the old instance keeps using it,
     * and the next getInstance creates a new one.
     */
    public void release() {
        mMessageSender = null;
    }
}
