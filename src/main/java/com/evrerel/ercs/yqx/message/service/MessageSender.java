/*
 * Turns locally stored chat messages into SDK sends and keeps their database rows in step with the
 * results. The save methods insert an outgoing row with status 0, and the send and forward methods
 * hand the row's content to the SDK and mark it 1 while sending. The SDK callbacks then write the
 * packet id, time and media URLs back into the same row, with status 2 on success or 3 on failure.
 * All SDK traffic goes through one singleton holding the message manager it fetched when it was
 * built, and most sends run on a thread pool. Failures that report the sender has left a group
 * also show a toast.
 */
package com.evrerel.ercs.yqx.message.service;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.selrilin.sdk.entity.CMMessage;
import com.selrilin.sdk.entity.messagebody.AtTextMessageBody;
import com.selrilin.sdk.entity.messagebody.AudioMessageBody;
import com.selrilin.sdk.entity.messagebody.FileMessageBody;
import com.selrilin.sdk.entity.messagebody.ImageMessageBody;
import com.selrilin.sdk.entity.messagebody.LocationMessageBody;
import com.selrilin.sdk.entity.messagebody.MessageBody;
import com.selrilin.sdk.entity.messagebody.TextMessageBody;
import com.selrilin.sdk.manager.CMIMHelper;
import com.selrilin.sdk.manager.CMMessageManager;
import com.selrilin.sdk.utils.CMChatListener;
import com.selrilin.sdk.utils.SdkUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jivesoftware.smack.util.StringUtils;

public class MessageSender {
    private static final String TAG = MessageSender.class.getSimpleName();
    /**
     * Fetched once in the constructor; every send and forward goes through this instance until
     * release() drops the singleton and the next getInstance() builds a new one.
     */
    private CMMessageManager mCmMessageManager;

    /**
     * Created lazily by getInstance() and cleared by release().
     */
    private static MessageSender mMessageSender;

    private MessageSender() {
        mCmMessageManager =  CMIMHelper.getCmMessageManager();
    }

    /**
     * The null check runs twice, once outside the lock for speed and once inside it, so two
     * threads racing past the first check still create only one instance.
     */
    public static MessageSender getInstance() {
        if (mMessageSender == null) {
            synchronized(MessageSender.class) {
                if (mMessageSender == null) {
                    mMessageSender = new MessageSender();
                }
            }
        }
        return mMessageSender;
    }


    /**
     * Looks up the target conversation by cid and the stored message by pid, and does nothing if
     * either lookup returns null.
     */
    public void forwardMessage(final String pid, String cid) {
        Conversation conversation = ConversationDaoHelper.getInstance().getDataById(cid);
        if (conversation != null) {
            final Message msg = MessageDaoHelper.getInstance().getDataById(pid);
            if (msg != null) {
                // conversation type 0 maps to chat type 0, anything else to chat type 1
                int type = 1;
                if (conversation.getType() == 0) {
                    type = 0;
                }
                // The stored content type picks the send path: 0 is plain text, 1 is a picture, 2
                // is voice, 12 is text tagged "richText", and 10 is text tagged "location". Any
                // other type is silently not forwarded.
                if (msg.getContent_type() == 0) {
                    MessageSender.getInstance().sendTextMessage(msg, type, conversation.getRecipient_address(),
                            msg.getContent(),null,null);
                } else if (msg.getContent_type() == 1) {
                    // A picture that has already been uploaded is forwarded by URL, and one that
                    // has not is uploaded again from its file.
                    MessageSender.getInstance().selectForwardPicMsgOrSendPicMsg(msg, type, conversation.getRecipient_address());
                } else if (msg.getContent_type() == 2) {
                    MessageSender.getInstance().sendVoiceMessage(msg, type, conversation.getRecipient_address());
                } else if (msg.getContent_type() == 12) {
                    MessageSender.getInstance().sendTextMessage(msg, type, conversation.getRecipient_address(), msg.getContent(),"richText",null);
                } else if (msg.getContent_type() == 10) {
                    MessageSender.getInstance().sendTextMessage(msg, type, conversation.getRecipient_address(), msg.getContent(),"location",null);
                }
            }
        }
    }

    /**
     * All three URLs must be non-empty to reuse the uploaded image. If even one is missing, the
     * row's content is treated as a local file path and sent as a new upload.
     */
    public void selectForwardPicMsgOrSendPicMsg(Message msg, int type, String mCurrentRecipient) {
        if (!TextUtils.isEmpty(msg.getOrigin_url())
                && !TextUtils.isEmpty(msg.getMiddle_url())
                && !TextUtils.isEmpty(msg.getThumb_url())) {
            forwardPicMessage(msg, type, mCurrentRecipient);
        } else {
            sendPicMessage(msg, type, mCurrentRecipient);
        }
    }

    /**
     * Forwards an already uploaded image by reference, so no file is read. The row's status moves
     * through 1, then 2 or 3, the same way it does for a normal send.
     */
    private void forwardPicMessage(final Message message, int type, String mCurrentRecipient) {
        try {
            // Builds the body from the stored original, middle and thumb URLs under a fixed file
            // name, so no bytes are uploaded again.
            ImageMessageBody messageBody = new ImageMessageBody("fixFileName",message.getOrigin_url(),message.getMiddle_url(),message.getThumb_url());
            // The stored scale is height divided by width, so it is rebuilt at a fixed width of
            // 1000. For example, a scale of "0.75" gives height 750 and width 1000. An empty scale
            // leaves the size unset, and a value that is not a number throws into the catch below
            // before the status is changed.
            if(!TextUtils.isEmpty(message.getScale())){
                float scale = Float.parseFloat(message.getScale());
                messageBody.setHeight((int)(scale * 1000));
                messageBody.setWidth(1000);
            }

            // Marked as sending before the send is handed off, since a failed forward calls onError
            // at once on this thread. The callbacks then move the row to 2 on success or 3 on failure.
            message.setStatus(1);
            MessageDaoHelper.getInstance().updateData(message);
            // Runs on the calling thread, not through sendMessage. Any exception the manager
            // throws comes back as onError, with a bare CMMessage that carries no packet id.
            MessageSender.getInstance().forwardImageMessage(message,type,mCurrentRecipient,messageBody,"",new CMChatListener.CMCallBack(){
                @Override
                public void onSuccess(CMMessage imMessage) {
                    MyLogger.getLogger().d("MessageSender:forwardPicMessage success" + imMessage.toString());
                    // The packet id returned by the SDK replaces whatever the row held before.
                    message.setPacket_id(imMessage.getPacketId());
                    message.setStatus(2);

                    // The send time is recovered from the SDK guid as a millisecond string and
                    // parsed into the row's time.
                    String time = SdkUtils.restoreGuidToTime(imMessage.getGuid());
                    message.setTime(new Date(Long.parseLong(time)));

                    ImageMessageBody imageMessageBody = (ImageMessageBody)imMessage.getMessageBody();

                    // The URLs returned by the server replace the stored ones, so later forwards
                    // of this row can reuse them.
                    message.setOrigin_url(imageMessageBody.getOriginalUri());
                    message.setThumb_url(imageMessageBody.getSmallUri());
                    message.setMiddle_url(imageMessageBody.getMiddleUri());
                    float scale = Float.intBitsToFloat(imageMessageBody.getHeight())/Float.intBitsToFloat(imageMessageBody.getWidth());
                    message.setScale(""+ scale);
                    MessageDaoHelper.getInstance().updateData(message);
                }

                @Override
                public void onError(CMMessage imMessage, String error) {
                    MyLogger.getLogger().d("MessageSender:forwardPicMessage fail" + error + " cmMessage: " + imMessage.toString());
                    // The packet id is copied only when the failed message carries one. A failure
                    // raised before sending, such as the one built in forwardImageMessage, keeps
                    // the row's earlier value.
                    if (!TextUtils.isEmpty(imMessage.getPacketId())) {
                        message.setPacket_id(imMessage.getPacketId());
                    }
                    message.setStatus(3);
                    MessageDaoHelper.getInstance().updateData(message);
                    checkErrorNotInGroupAndToast(error);
                }

                @Override
                public void onProgress(CMMessage arg0, int arg1) {

                }
            });
        } catch (Exception e) {
            MyLogger.getLogger().e("MessageActivity forwardPicMessage Error:" + e.toString(), e);
        }
    }

    /**
     * Sends a recorded voice file. The row's content holds the file path and its duration field
     * holds the length in text form, as written by saveVoiceMessageAndReadyToSend.
     */
    public void sendVoiceMessage(final Message message, int type, String mCurrentRecipient) {
        try {
            // Integer.parseInt throws on a missing or non-numeric duration. The catch then only
            // logs it, so nothing is sent and the row's status stays as it was.
            MessageSender.getInstance().sendAudioMessage(type,mCurrentRecipient,message.getContent(),Integer.parseInt(message.getDuration()), new CMChatListener.CMCallBack() {
                @Override
                public void onSuccess(CMMessage imMessage) {
                    MyLogger.getLogger().d("MessageSender:send voice message success");
                    // Unlike the picture and text paths, success here stores only the packet id
                    // and status, so the row keeps its local time.
                    message.setPacket_id(imMessage.getPacketId());
                    message.setStatus(2);
                    MessageDaoHelper.getInstance().updateData(message);
                }

                @Override
                public void onError(CMMessage imMessage, String error) {
                    MyLogger.getLogger().d("MessageSender:send voice message fail:" + error);
                    if (!TextUtils.isEmpty(imMessage.getPacketId())) {
                        message.setPacket_id(imMessage.getPacketId());
                    }
                    message.setStatus(3);
                    MessageDaoHelper.getInstance().updateData(message);
                    checkErrorNotInGroupAndToast(error);
                }

                @Override
                public void onProgress(CMMessage arg0, int arg1) {

                }
            });
            // Marked as sending only after the send has been queued on the thread pool. The
            // callbacks run on that pool, so they race with this write.
            message.setStatus(1);
            MessageDaoHelper.getInstance().updateData(message);
        } catch (Exception e) {
            MyLogger.getLogger().e("MessageActivity sendVoiceError:" + e.toString(), e);
        }
    }

    /**
     * Uploads a local image whose path is the row's content, then stores the server URLs and scale
     * from the reply.
     */
    public void sendPicMessage(final Message msg, int type, String mCurrentRecipient) {
        try {
            MessageSender.getInstance().sendImageMessage(type,mCurrentRecipient,msg.getContent(), new CMChatListener.CMCallBack() {
                @Override
                public void onSuccess(CMMessage imMessage) {
                    MyLogger.getLogger().d("MessageSender:send pic message success");
                    msg.setPacket_id(imMessage.getPacketId());
                    msg.setStatus(2);

                    // As in the forward path, the row's time is replaced with the time recovered
                    // from the guid.
                    String time = SdkUtils.restoreGuidToTime(imMessage.getGuid());
                    msg.setTime(new Date(Long.parseLong(time)));

                    ImageMessageBody imageMessageBody = (ImageMessageBody)imMessage.getMessageBody();

                    msg.setOrigin_url(imageMessageBody.getOriginalUri());
                    msg.setThumb_url(imageMessageBody.getSmallUri());
                    msg.setMiddle_url(imageMessageBody.getMiddleUri());
                    float scale = Float.intBitsToFloat(imageMessageBody.getHeight())/Float.intBitsToFloat(imageMessageBody.getWidth());
                    msg.setScale(""+ scale);
                    MessageDaoHelper.getInstance().updateData(msg);
                }

                @Override
                public void onError(CMMessage imMessage, final String error) {
                    MyLogger.getLogger().d("MessageSender:send pic message fail:" + error);
                    if (!TextUtils.isEmpty(imMessage.getPacketId())) {
                        msg.setPacket_id(imMessage.getPacketId());
                    }
                    msg.setStatus(3);
                    MessageDaoHelper.getInstance().updateData(msg);
                    // A picture failure can show two toasts: the group-exit notice, if it matches,
                    // and the raw error text on the current activity.
                    checkErrorNotInGroupAndToast(error);
                    // Toasts must be shown on the UI thread, while this callback may arrive on a
                    // pool thread.
                    Utility.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(FrameworkActivityManager.getInstance().currentActivity(),error,Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onProgress(CMMessage arg0, int arg1) {

                }
            });
            msg.setStatus(1);
            MessageDaoHelper.getInstance().updateData(msg);
        } catch (Exception e) {
            MyLogger.getLogger().e("MessageActivity sendPicError:" + e.toString(), e);
        }
    }

    /**
     * Matches the SDK error text as a substring, so any error containing "1001:destination not in
     * group" triggers the toast. A null error does nothing.
     */
    public void checkErrorNotInGroupAndToast(String error) {
        if(error != null && error.contains("1001:destination not in group")) {
            // Posted to the main thread handler so the toast can be shown from callback threads.
            // It uses the application context, so it does not depend on an activity being in
            // front.
            RCSApp.getInstance().getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The toast text tells the user they have left the group chat.
                    Toast.makeText(RCSApp.getInstance(),"你已退出该群聊",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Sends a stored text row and writes the outcome back to it. msgTitle and mAtContacts_JSON
     * pass straight through to the builder below.
     */
    public void sendTextMessage(final Message msg, int type, String mCurrentRecipient, String content, String msgTitle, String mAtContacts_JSON) {
        MessageSender.getInstance().sendTextMessage(type,mCurrentRecipient,content,msgTitle,mAtContacts_JSON ,new CMChatListener.CMCallBack() {
            @Override
            public void onSuccess(CMMessage imMessage) {
                MyLogger.getLogger().e("dd MessageActivity2 sendTextMessage:onSuccess +，packetId："+ imMessage.getPacketId()+",guid"+imMessage.getGuid());
                msg.setPacket_id(imMessage.getPacketId());
                msg.setStatus(2);
                // The guid is stored on both success and failure, so a failed row still records
                // the SDK's id for this attempt.
                msg.setGuid(imMessage.getGuid());

                // The row's time becomes the time recovered from the guid. Long.parseLong throws
                // if that string is not a number, and then the row is never updated here.
                String time = SdkUtils.restoreGuidToTime(imMessage.getGuid());
                msg.setTime(new Date(Long.parseLong(time)));
                MessageDaoHelper.getInstance().updateData(msg);
            }

            @Override
            public void onError(CMMessage imMessage, String error) {
                String s = "guid:"+imMessage.getGuid()+",packetid:"+imMessage.getPacketId()+",id:"+imMessage.getId()+",error:"+error;

                MyLogger.getLogger().e("dd MessageActivity2 sendTextMessage:onError" +s);
                if (!TextUtils.isEmpty(imMessage.getPacketId())) {
                    msg.setPacket_id(imMessage.getPacketId());
                }
                msg.setStatus(3);
                msg.setGuid(imMessage.getGuid());
                MessageDaoHelper.getInstance().updateData(msg);
                checkErrorNotInGroupAndToast(error);
            }

            @Override
            public void onProgress(CMMessage arg0, int arg1) {

            }
        });
        // Queued before this status write, like the voice and picture paths, so the asynchronous
        // callbacks may land before or after it.
        msg.setStatus(1);
        MessageDaoHelper.getInstance().updateData(msg);
    }

    /**
     * Builds a text message, or an @-mention message when contacts are given, and sends it through the SDK.
     */
    public void sendTextMessage(int type, String mCurrentRecipient, String content, String msgTitle, String mAtContacts_JSON, CMChatListener.CMCallBack sendTextListener) {
        CMMessage cmMessage;
        // A null or empty JSON gives a plain text body. Otherwise the JSON is parsed as a list of
        // strings. For example, ["a","b"] builds an @-mention body with 2 contacts, while "[]"
        // falls back to plain text. Malformed JSON throws here, before any callback is called.
        if (TextUtils.isEmpty(mAtContacts_JSON)) {
            cmMessage = new CMMessage(type, mCurrentRecipient, new TextMessageBody(content));
        } else {
            List<String> at_contacts = JSON.parseArray(mAtContacts_JSON, String.class);
            if (at_contacts != null && at_contacts.size() > 0) {
                cmMessage = new CMMessage(type, mCurrentRecipient, new AtTextMessageBody(content, at_contacts));
            } else {
                cmMessage = new CMMessage(type, mCurrentRecipient, new TextMessageBody(content));
            }
        }

        // A non-empty title is carried as the message extra. forwardMessage uses this to tag rich
        // text as "richText" and locations as "location".
        if (!TextUtils.isEmpty(msgTitle)) {
            cmMessage.setExtra(msgTitle);
        }
        sendMessage(cmMessage, sendTextListener);
    }

    /**
     * Sends an image file through the SDK.
     */
    public void sendImageMessage(int type, String mCurrentRecipient, String filePath, CMChatListener.CMCallBack callback) {
        //封装消息发送对象 可以是单聊或者群聊
        CMMessage cmMessage = new CMMessage(type, mCurrentRecipient, new ImageMessageBody(new File(filePath)));
        //发送消息
        sendMessage(cmMessage, callback);
    }

    /**
     * Hands a prebuilt body to the manager's forward call on the calling thread. The Message
     * parameter plays no part in the send.
     */
    public void forwardImageMessage(Message msg, int type, String mCurrentRecipient, MessageBody messageBody, String msgTitle, CMChatListener.CMCallBack callback){
        try{
            mCmMessageManager.forwardMessage(type, mCurrentRecipient, messageBody,msgTitle ,callback);
        } catch(Exception e){
            e.printStackTrace();
            // The failure is reported with an empty CMMessage because the manager never built one.
            // As a result, callers see an empty packet id and keep their own.
            CMMessage cmMessage = new CMMessage("");
            callback.onError(cmMessage, e.toString());
        }
    }

    /**
     * Sends an audio file with its duration through the SDK.
     */
    public void sendAudioMessage(int type, String mCurrentRecipient, String filePath, int duration, CMChatListener.CMCallBack callback) {
        // The duration is passed along with the file, and the SDK gets no other audio length.
        CMMessage cmMessage = new CMMessage(type, mCurrentRecipient, new AudioMessageBody(new File(filePath), duration));
        //发送消息
        sendMessage(cmMessage, callback);
    }

    /**
     * Sends a file through the SDK.
     */
    public void sendFileMessage(int type, String mCurrentRecipient, String filePath, CMChatListener.CMCallBack callback) {
        CMMessage cmMessage = new CMMessage(type, mCurrentRecipient, new FileMessageBody(new File(filePath)));
        //发送消息
        sendMessage(cmMessage, callback);
    }

    /**
     * The location body arrives already built, and is wrapped and queued like every other send.
     */
    public void sendAddressMessage(int type, String mCurrentRecipient, LocationMessageBody messageBody, CMChatListener.CMCallBack callback) {
        CMMessage cmMessage = new CMMessage(type, mCurrentRecipient, messageBody);
        sendMessage(cmMessage, callback);

    }

    /**
     * 构造即发xml string
     */
    public void sendGroupTeamMessage(int contentType, String content, String contactUid, String contactPhone, String recipient, CMChatListener.CMCallBack callback){
        // Builds a flat run of XML elements with no root element. The payload is sent as a
        // business message to the "msggw1" service under the "EEC_YQXTEAM_NOTIFY_PUSH" type.
        StringBuilder buf = new StringBuilder();
        buf.append("<user_id>"+contactUid+"</user_id>");
        buf.append("<sender>"+contactPhone+"</sender>");
        // Formatted in the device's default time zone with second precision, for example
        // "2020-05-01 09:30:00".
        buf.append("<create_time>"+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())+"</create_time>");
        // The group code comes from the logged-in account's corporation, so an account must be
        // logged in before this is called.
        buf.append("<groupcode>"+ AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id()+"</groupcode>");
        buf.append("<service_id>"+recipient+"</service_id>");
        // Content type 1 is sent as reply type 2 with empty image elements. Every other type is
        // sent as reply type 1 carrying the text summary.
        if(contentType == 1){
            buf.append("<reply_type>2</reply_type>");
            buf.append("<reply_imgs></reply_imgs>");
            buf.append("<imgs_measure></imgs_measure>");
        }else{
            buf.append("<reply_type>1</reply_type>");
            // escape user text so it cannot break the XML payload
            buf.append("<reply_summary>"+(content == null ? null : TextUtils.htmlEncode(content))+"</reply_summary>");
        }
        CMMessage cmMessage = CMMessage.buildBizMessage("msggw1","EEC_YQXTEAM_NOTIFY_PUSH",buf.toString());
        sendMessage(cmMessage, callback);

    }

    /**
     * The single asynchronous exit for every send except the image forward. The SDK call runs on a
     * pool thread, so the callbacks run on that thread or on SDK threads, never on the UI thread.
     */
    private void sendMessage(final CMMessage message, final CMChatListener.CMCallBack callback) {
        Utility.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    mCmMessageManager.sendMessage(message, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors thrown by the manager are passed back as onError with the original
                    // message. Callers therefore always get a callback, even if the SDK call
                    // itself throws.
                    callback.onError(message, e.toString());
                }
            }
        });
    }



    /**
     * 	保存内容消息message，准备发送
     */
    public Message saveTextMessageAndReadyToSend(Conversation conversation, String content, long jimaoId, String at_contacts) {
        // Creates an outgoing text row with status 0 and returns it. The caller then passes this
        // row to sendTextMessage, which moves it through statuses 1, 2 and 3.
        Message newMsg = new Message();	// 构造发送消息对象

        newMsg.setTime(new Date());
        newMsg.setSend_recv(0);  // 发送
        newMsg.setRead(0);
        newMsg.setStatus(0);

        // A positive jimaoId tags the row as content type -2. Any other value stores 0 and plain
        // text type 0.
        if(jimaoId > 0){
            newMsg.setJimaoId(jimaoId);
            newMsg.setContent_type(-2);
        }else{
            newMsg.setJimaoId(0L);
            newMsg.setContent_type(0);
        }

        // The address is the account's user id and corporation id joined by an underscore. For
        // example, user 42 in corp "c7" gives "42_c7".
        newMsg.setAddress(AccountManager.getInstance().getAccount().getUserId()+"_"+AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
        newMsg.setConversation_id(""+conversation.getId());
        newMsg.setContent(content);
        // Until a send succeeds, the packet id holds the recipient address. The send callbacks
        // overwrite it with the SDK's packet id.
        newMsg.setPacket_id(conversation.getRecipient_address());
        newMsg.setTask(0);
        newMsg.setAtContacts(at_contacts);

        // The returned object is the same one that was inserted, and later updates to the row go
        // through it.
        MessageDaoHelper.getInstance().addData(newMsg);

        return newMsg;
    }

    /**
     * A general form of the text save. contentType is kept unless jimaoId is positive, and
     * titleString is stored in the origin URL field.
     */
    public Message saveTextMessageAndReadyToSend(Conversation conversation, String content,String titleString, long jimaoId,
                                                 String at_contacts,int contentType,String extra,String special,String title) {
        Message newMsg = new Message();	// 构造发送消息对象

        newMsg.setTime(new Date());
        newMsg.setSend_recv(0);  // 发送
        newMsg.setRead(0);
        newMsg.setStatus(0);

        if(jimaoId > 0){
            newMsg.setJimaoId(jimaoId);
            newMsg.setContent_type(-2);
        }else{
            newMsg.setJimaoId(0L);
            newMsg.setContent_type(contentType);
        }

        newMsg.setAddress(AccountManager.getInstance().getAccount().getUserId()+"_"+AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
        newMsg.setConversation_id(""+conversation.getId());
        newMsg.setContent(content);
        newMsg.setOrigin_url(titleString);
        newMsg.setPacket_id(conversation.getRecipient_address());
        newMsg.setTask(0);
        newMsg.setAtContacts(at_contacts);
        newMsg.setExtra(extra);

        // A location row, type 10, stores the special value in the duration field and fixes the
        // scale at "0.62". This matches the type-10 case in forwardMessage, which resends the
        // content as text.
        if(contentType == 10){
            newMsg.setDuration(special);
            newMsg.setScale("0.62");
        }

        // An empty or null title leaves the row's title unset.
        if(!TextUtils.isEmpty(title)){
            newMsg.setTitle(title);
        }
        MessageDaoHelper.getInstance().addData(newMsg);

        return newMsg;
    }

    /**
     * Builds size text rows, each shaped like those from the first save overload, and inserts them
     * in one addList call. No row is returned or sent, and a size of 0 or less inserts an empty
     * list.
     */
    public void testSaveTextMessageForText(int size, Conversation conversation, String content, long jimaoId, String at_contacts){
        long t = System.currentTimeMillis();
        int i;
        ArrayList<Message> messages = new ArrayList<>();
        for(i=0; i<size; i++){
            Message newMsg = new Message();	// 构造发送消息对象
            newMsg.setTime(new Date());
            newMsg.setSend_recv(0);  // 发送
            newMsg.setRead(0);
            newMsg.setStatus(0);

            if(jimaoId > 0){
                newMsg.setJimaoId(jimaoId);
                newMsg.setContent_type(-2);
            }else{
                newMsg.setJimaoId(0L);
                newMsg.setContent_type(0);
            }

            // The account is read again for every row, so a long loop makes size separate account
            // lookups.
            newMsg.setAddress(AccountManager.getInstance().getAccount().getUserId()+"_"+AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
            newMsg.setConversation_id(""+conversation.getId());
            newMsg.setContent(content);
            newMsg.setPacket_id(conversation.getRecipient_address());
            newMsg.setTask(0);
            newMsg.setAtContacts(at_contacts);

            messages.add(newMsg);
        }

        MessageDaoHelper.getInstance().addList(messages);

    }

    /**
     * A link-style save. For content type 12, the preview goes into the duration field. The title,
     * the image URL (as thumb) and the content URL (as origin) are always written, even when null.
     */
    public Message saveTextMessageAndReadyToSend(Conversation conversation, String content, long jimaoId,
                                                 String at_contacts,int contentType,String extra,String preview,String title,String imageUrl,String contentUrl) {
        Message newMsg = new Message();	// 构造发送消息对象

        newMsg.setTime(new Date());
        newMsg.setSend_recv(0);  // 发送
        newMsg.setRead(0);
        newMsg.setStatus(0);

        if(jimaoId > 0){
            newMsg.setJimaoId(jimaoId);
            newMsg.setContent_type(-2);
        }else{
            newMsg.setJimaoId(0L);
            newMsg.setContent_type(contentType);
        }

        newMsg.setAddress(AccountManager.getInstance().getAccount().getUserId()+"_"+AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
        newMsg.setConversation_id(""+conversation.getId());
        newMsg.setContent(content);
        newMsg.setPacket_id(conversation.getRecipient_address());
        newMsg.setTask(0);
        newMsg.setAtContacts(at_contacts);
        newMsg.setExtra(extra);

        if(contentType == 12){
            newMsg.setDuration(preview);
        }
        newMsg.setTitle(title);
        newMsg.setThumb_url(imageUrl);
        newMsg.setOrigin_url(contentUrl);
        MessageDaoHelper.getInstance().addData(newMsg);

        return newMsg;
    }

    /**
     * 	保存语音消息message，准备发送
     */
    public Message saveVoiceMessageAndReadyToSend(Conversation conversation, String filePath, int duration) {
        // Creates an outgoing voice row whose content is the recorded file path and whose duration
        // is text. sendVoiceMessage later parses it back with Integer.parseInt, so it must stay
        // numeric.
        Message newMsg = new Message();	// 构造发送消息对象

        newMsg.setTime(new Date());
        newMsg.setSend_recv(0);
        newMsg.setRead(0);
        newMsg.setStatus(0);
        newMsg.setContent_type(2);

        newMsg.setAddress(AccountManager.getInstance().getAccount().getUserId()+"_"+AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
        newMsg.setConversation_id(""+conversation.getId());
        newMsg.setContent(filePath);

        newMsg.setPacket_id(conversation.getRecipient_address());
        newMsg.setDuration(duration + "");
        // A play flag of 0 is written for every new voice row, and the send path never changes it.
        newMsg.setPlay(0);
        newMsg.setTask(0);
        newMsg.setJimaoId(0L);
        MessageDaoHelper.getInstance().addData(newMsg);

        return newMsg;
    }

    /**
     * Creates an outgoing image row with content type 1 and the local file path as its content.
     * Its URLs start empty, so forwarding it before it has been sent takes the upload path.
     */
    public Message saveImageMessageAndReadyToSend(Conversation conversation, String filePath) {
        Message newMsg = new Message();	// 构造发送消息对象
        newMsg.setTime(new Date());
        newMsg.setSend_recv(0);
        newMsg.setRead(0);
        newMsg.setStatus(0);
        newMsg.setContent_type(1);

        newMsg.setAddress(AccountManager.getInstance().getAccount().getUserId()+"_"+AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
        newMsg.setConversation_id(""+conversation.getId());
        // Five random characters are appended to the recipient address. For example, "r1" might
        // become "r1_aB3xZ", so each new image row gets a different packet id until the SDK
        // replaces it.
        newMsg.setPacket_id(conversation.getRecipient_address() + "_" + StringUtils.randomString(5));
        newMsg.setContent(filePath);
        newMsg.setTask(0);
        newMsg.setJimaoId(0L);
        MessageDaoHelper.getInstance().addData(newMsg);
        return newMsg;
    }

    /**
     * Creates a content type 10 location row. The address text goes into the title and the
     * coordinates into the duration field.
     */
    public Message saveLocationAddressMessageAndReadyToSend(Conversation conversation,double lat,double lon, String address,String filePath) {
        Message newMsg = new Message();	// 构造发送消息对象
        newMsg.setTime(new Date());
        newMsg.setSend_recv(0);
        newMsg.setRead(0);
        newMsg.setStatus(0);
        newMsg.setContent_type(10);

        newMsg.setAddress(AccountManager.getInstance().getAccount().getUserId()+"_"+AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
        newMsg.setConversation_id(""+conversation.getId());
        newMsg.setPacket_id(conversation.getRecipient_address() + "_" + StringUtils.randomString(5));
        newMsg.setContent(filePath);
        newMsg.setTask(0);
        newMsg.setJimaoId(0L);

        newMsg.setTitle(address);
        // The coordinates are joined with an underscore. For example, lat 31.2 and lon 121.5 are
        // stored as "31.2_121.5".
        newMsg.setDuration(lat + "_" + lon);

        MessageDaoHelper.getInstance().addData(newMsg);
        return newMsg;
    }

    public void saveFileMessageAndReadyToSend(String mCurrentRecipient, String filePath, CMChatListener.CMCallBack sendListener) {

    }

    /**
     * Drops only the static reference. The next getInstance() builds a new sender and fetches the
     * message manager again, while callers still holding the old instance keep using it.
     */
    public void release() {
        mMessageSender = null;
    }
}
