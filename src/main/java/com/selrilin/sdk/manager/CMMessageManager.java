/*
 * Turns a CMMessage into a Smack Message and sends it on the current connection, and caches one
 * MultiUserChat per group id. sendMessage chooses the chat type and fills the body. It then adds
 * the mention, file and extra extensions, records the packet id on the CMMessage, and sends.
 * forwardMessage builds a new CMMessage and goes through sendMessage. The chat cache and the send
 * path share no state.
 */
package com.selrilin.sdk.manager;

import android.text.TextUtils;

import com.selrilin.sdk.XMPPConnectionManager;
import com.selrilin.sdk.entity.CMMessage;
import com.selrilin.sdk.entity.messagebody.AtTextMessageBody;
import com.selrilin.sdk.entity.messagebody.AudioMessageBody;
import com.selrilin.sdk.entity.messagebody.FileMessageBody;
import com.selrilin.sdk.entity.messagebody.ImageMessageBody;
import com.selrilin.sdk.entity.messagebody.LocationMessageBody;
import com.selrilin.sdk.entity.messagebody.MessageBody;
import com.selrilin.sdk.entity.messagebody.RichTextMessageBody;
import com.selrilin.sdk.entity.messagebody.TextMessageBody;
import com.selrilin.sdk.entity.messagebody.VideoMessageBody;
import com.selrilin.sdk.extentions.AtMessageExtention;
import com.selrilin.sdk.extentions.ExtraMessageData;
import com.selrilin.sdk.utils.CMChatListener;
import com.selrilin.sdk.utils.SdkUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.DefaultPacketExtension;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;

/**
 * Sends the XMPP client's messages and keeps a MultiUserChat per group. A message goes out as the
 * parsers read it back: text in the body, mentions in the atMessageExtention, files, pictures,
 * voice, video, places and links as the fileMessageExtention's values, extra text as extraData.
 */
public class CMMessageManager {
    private static CMMessageManager instance;
    /**
     * Keyed by the group id as callers pass it, not by the full JID; guarded by this object's lock
     * through the synchronized methods.
     */
    private final Map<String, MultiUserChat> mucs = new HashMap<String, MultiUserChat>();

    private CMMessageManager() {
    }

    protected static synchronized CMMessageManager getInstance() {
        if (instance == null) {
            instance = new CMMessageManager();
        }
        return instance;
    }

    /**
     * Creates and caches a chat on first use. A cached chat is returned without looking at the
     * connection again, so release or removeMUC must run before the next call builds one on a new
     * connection.
     */
    public synchronized MultiUserChat getMUCByGroupId(String groupId) throws SmackException.NotConnectedException {
        MultiUserChat muc = mucs.get(groupId);
        if (muc == null) {
            XMPPConnection conn = XMPPConnectionManager.getInstance().getConnection();
            if (conn == null) {
                throw new SmackException.NotConnectedException();
            }
            muc = new MultiUserChat(conn, SdkUtils.getJidWithServiceName(groupId, true));
            mucs.put(groupId, muc);
        }
        return muc;
    }

    public synchronized void removeMUC(String groupId) {
        mucs.remove(groupId);
    }

    /** Forgets the groups (log out, account conflict). */
    public synchronized void release() {
        mucs.clear();
    }

    public void forwardMessage(int chatType, String to, MessageBody body, String title, CMChatListener.CallBack callback)
            throws SmackException.NotConnectedException {
        CMMessage message = new CMMessage(chatType, to, body);
        // A null or empty title adds nothing; otherwise it becomes the extra text and goes out as
        // ExtraMessageData.
        if (!TextUtils.isEmpty(title)) {
            message.setExtra(title);
        }
        sendMessage(message, callback);
    }

    public void sendMessage(CMMessage cmMessage, CMChatListener.CallBack callback) throws SmackException.NotConnectedException {
        // Checked before anything is built, so cmMessage is left unchanged when there is no
        // connection.
        XMPPConnection conn = XMPPConnectionManager.getInstance().getConnection();
        if (conn == null) {
            throw new SmackException.NotConnectedException();
        }
        // Chat type 1 means a group: the group flag goes to getJidWithServiceName and the type is
        // groupchat. Any other value sends a one-to-one chat.
        boolean group = cmMessage.getChatType() == 1;
        Message message = new Message(SdkUtils.getJidWithServiceName(cmMessage.getTo(), group),
                group ? Message.Type.groupchat : Message.Type.chat);
        MessageBody body = cmMessage.getMessageBody();
        if (body instanceof TextMessageBody) {
            message.setBody(((TextMessageBody) body).getMessage());
            if (body instanceof AtTextMessageBody) {
                // The names are joined into one string, e.g. ["a","b"] becomes "a;b", which is
                // sent as a single atusers element.
                message.addExtension(new AtMessageExtention(Collections.singletonList(
                        TextUtils.join(";", ((AtTextMessageBody) body).getAtUsernames()))));
            }
        } else if (body != null) {
            // Any non-text body must be a FileMessageBody or a RichTextMessageBody, or this cast
            // throws ClassCastException. A null file name becomes the text "null" through
            // String.valueOf.
            message.setBody(body instanceof FileMessageBody ? String.valueOf(((FileMessageBody) body).getFileName())
                    : ((RichTextMessageBody) body).getTitle());
            message.addExtension(fileExtension(body));
        }
        if (!TextUtils.isEmpty(cmMessage.getExtra())) {
            message.addExtension(new ExtraMessageData(cmMessage.getExtra()));
        }
        // The packet id is copied onto cmMessage before sending, so the caller sees it in
        // onSuccess.
        cmMessage.setPacketId(message.getPacketID());
        cmMessage.setSendOrRecv(0);
        conn.sendPacket(message);
        // Success means only that sendPacket returned without throwing; it does not wait for any
        // receipt from the server.
        if (callback != null) {
            callback.onSuccess(cmMessage);
        }
    }

    /**
     * Builds the key/value extension from the fields of the body's own type. put drops null
     * strings, so a missing URI leaves its key out. Example: an AudioMessageBody with file name
     * a.amr, length 2048 and duration 5 gives fileType, fileName=a.amr, fileLength=2048 and
     * duration=5, plus original_link if it is set.
     */
    private static DefaultPacketExtension fileExtension(MessageBody body) {
        DefaultPacketExtension ex = new DefaultPacketExtension("x", "jabber:x:fileMessageExtention");
        ex.setValue("fileType", String.valueOf(body.getContentType()));
        if (body instanceof RichTextMessageBody) {
            RichTextMessageBody link = (RichTextMessageBody) body;
            put(ex, "title", link.getTitle());
            put(ex, "webSite", link.getWebSite());
            put(ex, "summary", link.getSummary());
            put(ex, "iconUrl", link.getIconUrl());
            // Link bodies stop here, and the cast below assumes every other body is a
            // FileMessageBody.
            return ex;
        }
        FileMessageBody file = (FileMessageBody) body;
        put(ex, "fileName", file.getFileName());
        put(ex, "fileLength", String.valueOf(file.getFileLength()));
        put(ex, "original_link", file.getOriginalUri());
        if (body instanceof ImageMessageBody) {
            ImageMessageBody image = (ImageMessageBody) body;
            put(ex, "middle_link", image.getMiddleUri());
            put(ex, "small_link", image.getSmallUri());
            put(ex, "height", String.valueOf(image.getHeight()));
            put(ex, "width", String.valueOf(image.getWidth()));
        }
        // These three branches exclude each other, while the image fields above are added
        // independently of them.
        if (body instanceof LocationMessageBody) {
            LocationMessageBody place = (LocationMessageBody) body;
            put(ex, "latitude", String.valueOf(place.getLatitude()));
            put(ex, "longitude", String.valueOf(place.getLongitude()));
            put(ex, "location_desc", place.getAddress());
        } else if (body instanceof AudioMessageBody) {
            put(ex, "duration", String.valueOf(((AudioMessageBody) body).getDuration()));
        } else if (body instanceof VideoMessageBody) {
            // Video reuses the middle_link key that images use.
            put(ex, "middle_link", ((VideoMessageBody) body).getMiddleUri());
            put(ex, "duration", String.valueOf(((VideoMessageBody) body).getDuration()));
        }
        return ex;
    }

    private static void put(DefaultPacketExtension ex, String name, String value) {
        if (value != null) {
            ex.setValue(name, value);
        }
    }
}
