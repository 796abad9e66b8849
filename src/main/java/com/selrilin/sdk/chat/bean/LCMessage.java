/*
 * Wraps a stored message entity and an optional typed body: ids, parties, time and extra are read
 * straight from the entity, while the body holds the content. initMessageWithBody is the one place
 * that fills a new outgoing entity. chatType, contentType and direct turn the entity's stored ints
 * back into enums. The nested enums carry one int per case, and forNumber gives null for a number
 * no case has, so callers of chatType and contentType must handle null.
 */
package com.selrilin.sdk.chat.bean;

import com.selrilin.sdk.database.entity.MessageEntity;
import com.selrilin.sdk.utils.IdWorker;

/**
 * A chat message: the entity with its columns and the typed body. The enums hold the numbers the
 * entity stores and the server sends.
 */
public class LCMessage {
    /**
     * Never null: the constructor puts in an empty entity when given null, so the getters below
     * use it without checks.
     */
    private final MessageEntity messageEntity;
    /**
     * May be null, as with the one-argument constructor; this class sets it only in the
     * constructor.
     */
    private LCMessageBody messageBody;
    /** Burn-after-reading messages the sender may still send, reported with a refusal. */
    private int jimao_left_num;

    /** A message without a body: its entity (content type, extra) says it all. */
    public LCMessage(MessageEntity messageEntity) {
        this(messageEntity, null);
    }

    public LCMessage(MessageEntity messageEntity, LCMessageBody messageBody) {
        this.messageEntity = messageEntity == null ? new MessageEntity() : messageEntity;
        this.messageBody = messageBody;
    }

    /**
     * Same as the five-argument factory with isJimao false.
     */
    public static LCMessage initMessageWithBody(LCMessageBody body, ChatType chatType, String to, long corpId) {
        return initMessageWithBody(body, chatType, to, corpId, false);
    }

    /**
     * A new outgoing message from the login user to {@code to}: a fresh msgId, status in progress,
     * the body's content type.
     */
    public static LCMessage initMessageWithBody(LCMessageBody body, ChatType chatType, String to, long corpId, boolean isJimao) {
        MessageEntity entity = new MessageEntity();
        entity.setMsgId(nextID());
        entity.setTo(to);
        entity.setCorpId(corpId);
        // chatType, body and body.contentType are all dereferenced here and on the next line, so a
        // null one throws NullPointerException.
        entity.setChatType(chatType.value());
        entity.setContentType(body.contentType.value());
        entity.setSendOrRecv(Direct.SEND.value());
        entity.setStatus(Status.MSG_SEND_PROGRESS.value());
        entity.setCreateTime(System.currentTimeMillis());
        entity.setJiMaoFlag(isJimao);
        return new LCMessage(entity, body);
    }

    /** A new unique message id. */
    public static String nextID() {
        // The IdWorker singleton's long, written in decimal.
        return String.valueOf(IdWorker.getInstance().nextId());
    }

    /**
     * Returns the live entity, not a copy, so changes made through it change this message;
     * ExcTaskManager's status update is one example.
     */
    public MessageEntity LCMessageEntity() {
        return messageEntity;
    }

    public LCMessageBody LCMessageBody() {
        return messageBody;
    }

    public String getMsgId() {
        return messageEntity.getMsgId();
    }

    public long getGuid() {
        return messageEntity.getGuid();
    }

    public String getFrom() {
        return messageEntity.getFrom();
    }

    public String getTo() {
        return messageEntity.getTo();
    }

    public long getCreateTime() {
        return messageEntity.getCreateTime();
    }

    public String getExtra() {
        return messageEntity.getExtra();
    }

    public void setExtra(String extra) {
        messageEntity.setExtra(extra);
    }

    public ChatType chatType() {
        // Null when the stored number matches no ChatType, for example 7.
        return ChatType.forNumber(messageEntity.getChatType());
    }

    public ContentType contentType() {
        return ContentType.forNumber(messageEntity.getContentType());
    }

    /**
     * Any stored value other than SEND's 0 counts as RECEIVE, so 1 and an unexpected 2 both give
     * RECEIVE.
     */
    public Direct direct() {
        return messageEntity.getSendOrRecv() == Direct.SEND.value() ? Direct.SEND : Direct.RECEIVE;
    }

    public int getJimao_left_num() {
        return jimao_left_num;
    }

    public void setJimao_left_num(int jimao_left_num) {
        this.jimao_left_num = jimao_left_num;
    }

    @Override
    public String toString() {
        // Leaves out extra and the body; chatType and contentType show as the raw stored ints.
        return "LCMessage{msgId=" + getMsgId() + ", guid=" + getGuid() + ", from=" + getFrom() + ", to=" + getTo()
                + ", chatType=" + messageEntity.getChatType() + ", contentType=" + messageEntity.getContentType()
                + ", status=" + messageEntity.getStatus() + "}";
    }

    public enum ChatType {
        Chat(0), GroupChat(1), MultiChat(2), GwChat(3), RobotChat(4);

        private final int value;

        ChatType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * Linear scan of the five cases; an unknown number gives null rather than an exception.
         */
        public static ChatType forNumber(int value) {
            for (ChatType t : values()) {
                if (t.value == value) return t;
            }
            return null;
        }
    }

    /** The numbers are those of the server's message content types. */
    public enum ContentType {
        TXT(0), IMAGE(1), VIDEO(2), AUDIO(3), LOCATION(4), AT(5), FILE(6), READ_RECEIPT(7), RETRACT(8),
        CUSTOM(9), JIMAO_READED(10), JIMAO_SENDED(11), SIGNAL(12), GW(13);

        private final int value;

        ContentType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * Unknown numbers give null, for example 14, or the -1 that LCMessageBody writes for a
         * missing type.
         */
        public static ContentType forNumber(int value) {
            for (ContentType t : values()) {
                if (t.value == value) return t;
            }
            return null;
        }
    }

    public enum Status {
        /**
         * The values skip 4, and this enum has no forNumber, so a stored status is read back as a
         * raw int.
         */
        MSG_SEND_PROGRESS(1), MSG_SEND_SUCCESS(2), MSG_SEND_FAIL(3), MSG_RECEIVED(5);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    /** SEND is 0: the login user sent it. */
    public enum Direct {
        SEND(0), RECEIVE(1);

        private final int value;

        Direct(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
