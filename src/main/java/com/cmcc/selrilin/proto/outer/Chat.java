/*
 * Defines six protobuf-lite message types for chat traffic. Three carry one message to one user: a
 * client request, a server response and a server delivery. Three are multi-recipient variants in
 * which the recipient ids are a repeated list. Each message keeps its fields in private variables
 * that only its nested Builder can change, and each is paired with a read-only OrBuilder interface
 * shared by the message and its builder. Builders start from an immutable DEFAULT_INSTANCE, and
 * writeTo and getSerializedSize walk fields in number order, leaving out any field at its default.
 * Parsing and merging all run through dynamicMethod, which the protobuf-lite runtime calls with a
 * MethodToInvoke value.
 */
package com.cmcc.selrilin.proto.outer;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.common.Msg;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

// ---------------------------------单聊相关-----------------------------------------------------------
// 发消息
public final class Chat {
    /**
     * Chat holds no data of its own. It only groups the nested message classes and their OrBuilder
     * interfaces, and the private constructor stops code from creating an instance of it.
     */
    private Chat() {}
    /**
     * Left empty because none of the messages here declares extensions. Callers may still pass a
     * registry to the parseFrom overloads; the merge loop casts it but never reads anything from
     * it.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    /**
     * Protobuf type {@code Chat.ChatMessageRequest}
     */
    public  static final class ChatMessageRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    ChatMessageRequest, ChatMessageRequest.Builder> implements
            // @@protoc_insertion_point(message_implements:Chat.ChatMessageRequest)
            ChatMessageRequestOrBuilder {
        /**
         * ChatMessageRequest carries one message to one user: sender id and nickname, a single
         * recipient id, content type and payload, a client message id, a burn flag, a client type,
         * a corp id, a flag and an app string. The constructor fills the reference fields with
         * empty values so the isEmpty tests in writeTo, getSerializedSize and VISIT do not meet
         * null. Numeric and boolean fields already start at 0 and false.
         */
        private ChatMessageRequest() {
            fromNick_ = "";
            data_ = com.google.protobuf.ByteString.EMPTY;
            msgId_ = "";
            app_ = "";
        }
        /**
         * Field numbers are the keys on the wire. A field's tag is (number << 3) | wire type, so
         * field 1 sent as a varint (type 0) becomes tag 8, the case label used in
         * MERGE_FROM_STREAM. Changing a number breaks exchange with any peer still using the old
         * one.
         */
        public static final int FROM_USER_ID_FIELD_NUMBER = 1;
        /**
         * Holds an unsigned 64-bit id in a signed Java long. Ids above Long.MAX_VALUE show up as
         * negative numbers in Java, but writeUInt64 and readUInt64 carry the bits through
         * unchanged. Use Long.toUnsignedString when such an id has to be printed.
         */
        private long fromUserId_;
        /**
         * <pre>
         * 发送方id
         * </pre>
         *
         * <code>uint64 from_user_id = 1;</code>
         */
        public long getFromUserId() {
            return fromUserId_;
        }
        /**
         * <pre>
         * 发送方id
         * </pre>
         *
         * <code>uint64 from_user_id = 1;</code>
         */
        private void setFromUserId(long value) {

            // Private like every setter on the message itself, so outside code can change a
            // message only through the nested Builder. Any long is accepted. Because 0 is also the
            // value writeTo leaves out, an explicit 0 and an unset id look the same after a round
            // trip.
            fromUserId_ = value;
        }
        /**
         * <pre>
         * 发送方id
         * </pre>
         *
         * <code>uint64 from_user_id = 1;</code>
         */
        private void clearFromUserId() {

            // Clearing restores 0, the start value, which also means the field will not appear on
            // the wire.
            fromUserId_ = 0L;
        }

        public static final int FROM_NICK_FIELD_NUMBER = 2;
        /**
         * The nickname is a String that is not null. The constructor sets it empty, both setters
         * reject null, and parsing stores only strings returned by readStringRequireUtf8.
         */
        private String fromNick_;
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        public String getFromNick() {
            return fromNick_;
        }
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        public ByteString
        getFromNickBytes() {
            // Encodes the current string to UTF-8 on every call instead of caching the bytes, so
            // each call builds a new ByteString. A caller that needs the bytes several times
            // should keep the result.
            return ByteString.copyFromUtf8(fromNick_);
        }
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        private void setFromNick(
                String value) {
            // Null is rejected at once. A stored null would otherwise fail later, in the isEmpty
            // test of writeTo or getSerializedSize, far from the caller that passed it.
            if (value == null) {
                throw new NullPointerException();
            }

            fromNick_ = value;
        }
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        private void clearFromNick() {

            // Takes the value from DEFAULT_INSTANCE, whose constructor set the empty string, so a
            // cleared nickname is again left out by writeTo.
            fromNick_ = getDefaultInstance().getFromNick();
        }
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        private void setFromNickBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws if the bytes are not valid UTF-8, before the field is touched, so a failed
            // call leaves the previous nickname in place.
            checkByteStringIsUtf8(value);

            // Only the decoded string is kept. getFromNickBytes re-encodes it on demand, and for
            // valid UTF-8 input that gives back the same bytes that were passed in.
            fromNick_ = value.toStringUtf8();
        }

        public static final int TO_USER_ID_FIELD_NUMBER = 3;
        /**
         * The single recipient of this request, 0 when unset. MultiMessageRequest uses the same
         * field number 3 for a repeated list of recipients instead.
         */
        private long toUserId_;
        /**
         * <code>uint64 to_user_id = 3;</code>
         */
        public long getToUserId() {
            return toUserId_;
        }
        /**
         * <code>uint64 to_user_id = 3;</code>
         */
        private void setToUserId(long value) {

            toUserId_ = value;
        }
        /**
         * <code>uint64 to_user_id = 3;</code>
         */
        private void clearToUserId() {

            toUserId_ = 0L;
        }

        public static final int MSG_CONTENT_TYPE_FIELD_NUMBER = 4;
        /**
         * Stores the enum as its raw number rather than as a constant. A number that
         * Msg.EMsgContentType does not know is therefore kept and written back unchanged instead
         * of being lost on a parse and re-encode.
         */
        private int msgContentType_;
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
         */
        public int getMsgContentTypeValue() {
            // Returns the raw number exactly as stored or parsed, including numbers that have no
            // matching constant.
            return msgContentType_;
        }
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
         */
        public Msg.EMsgContentType getMsgContentType() {
            // forNumber returns null when no constant has this number, and that case is turned
            // into UNRECOGNIZED so callers can switch on the result without a null check.
            // getMsgContentTypeValue still returns the original number, so a stored 999 that
            // forNumber does not know reads as UNRECOGNIZED here and as 999 there.
            Msg.EMsgContentType result = Msg.EMsgContentType.forNumber(msgContentType_);
            return result == null ? Msg.EMsgContentType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
         */
        private void setMsgContentTypeValue(int value) {
            // Stores any int without checking it against the enum, which lets raw numbers from
            // another message be copied in unchanged.
            msgContentType_ = value;
        }
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
         */
        private void setMsgContentType(Msg.EMsgContentType value) {
            // Only a null constant is refused. Otherwise the constant's number is what gets
            // stored, so this setter and setMsgContentTypeValue end up writing the same int field.
            if (value == null) {
                throw new NullPointerException();
            }

            msgContentType_ = value.getNumber();
        }
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
         */
        private void clearMsgContentType() {

            // Resets the raw number to 0, the value a new message starts with.
            msgContentType_ = 0;
        }

        public static final int DATA_FIELD_NUMBER = 5;
        /**
         * Payload bytes, ByteString.EMPTY until set. ByteString is immutable, so keeping the
         * caller's instance is enough to stop later outside changes to the payload.
         */
        private ByteString data_;
        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>bytes data = 5;</code>
         */
        public ByteString getData() {
            return data_;
        }
        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>bytes data = 5;</code>
         */
        private void setData(ByteString value) {
            // A null payload is refused. To send no payload use clearData or ByteString.EMPTY,
            // which writeTo skips because it is empty.
            if (value == null) {
                throw new NullPointerException();
            }

            data_ = value;
        }
        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>bytes data = 5;</code>
         */
        private void clearData() {

            // Resets to the default instance's payload, the empty ByteString set by its
            // constructor.
            data_ = getDefaultInstance().getData();
        }

        public static final int MSG_ID_FIELD_NUMBER = 6;
        /**
         * Client message id as a non-null String. Parsing and the bytes setter both require valid
         * UTF-8; no length or format rule is enforced here.
         */
        private String msgId_;
        /**
         * <pre>
         * 消息id，由client生成，用来发送成功之后的消息确认
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        public String getMsgId() {
            return msgId_;
        }
        /**
         * <pre>
         * 消息id，由client生成，用来发送成功之后的消息确认
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        public ByteString
        getMsgIdBytes() {
            // Like getFromNickBytes, this encodes the string afresh on each call.
            return ByteString.copyFromUtf8(msgId_);
        }
        /**
         * <pre>
         * 消息id，由client生成，用来发送成功之后的消息确认
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        private void setMsgId(
                String value) {
            // An empty string passes this check and simply makes writeTo leave field 6 out.
            if (value == null) {
                throw new NullPointerException();
            }

            msgId_ = value;
        }
        /**
         * <pre>
         * 消息id，由client生成，用来发送成功之后的消息确认
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        private void clearMsgId() {

            // Restores the empty id held by DEFAULT_INSTANCE.
            msgId_ = getDefaultInstance().getMsgId();
        }
        /**
         * <pre>
         * 消息id，由client生成，用来发送成功之后的消息确认
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        private void setMsgIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects invalid UTF-8 before msgId_ changes, so a failed call keeps the old id.
            checkByteStringIsUtf8(value);

            msgId_ = value.toStringUtf8();
        }

        public static final int BURN_AFTER_READ_FIELD_NUMBER = 7;
        /**
         * Boolean fields are written only when true. False is the start value and also what a
         * missing field decodes to, so a false flag is never sent.
         */
        private boolean burnAfterRead_;
        /**
         * <code>bool burn_after_read = 7;</code>
         */
        public boolean getBurnAfterRead() {
            return burnAfterRead_;
        }
        /**
         * <code>bool burn_after_read = 7;</code>
         */
        private void setBurnAfterRead(boolean value) {

            burnAfterRead_ = value;
        }
        /**
         * <code>bool burn_after_read = 7;</code>
         */
        private void clearBurnAfterRead() {

            burnAfterRead_ = false;
        }

        public static final int FROM_CLIENT_TYPE_FIELD_NUMBER = 8;
        /**
         * Raw EClientType number, kept the same way as msgContentType_ so unknown numbers survive
         * a round trip. writeTo leaves it out when it equals UNKNOWN's number.
         */
        private int fromClientType_;
        /**
         * <pre>
         * 发送端的客户端类型
         * </pre>
         *
         * <code>.EClientType from_client_type = 8;</code>
         */
        public int getFromClientTypeValue() {
            return fromClientType_;
        }
        /**
         * <pre>
         * 发送端的客户端类型
         * </pre>
         *
         * <code>.EClientType from_client_type = 8;</code>
         */
        public com.cmcc.selrilin.proto.common.Enum.EClientType getFromClientType() {
            // Maps the raw number to an EClientType constant, falling back to UNRECOGNIZED when
            // forNumber returns null.
            com.cmcc.selrilin.proto.common.Enum.EClientType result = com.cmcc.selrilin.proto.common.Enum.EClientType.forNumber(fromClientType_);
            return result == null ? com.cmcc.selrilin.proto.common.Enum.EClientType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 发送端的客户端类型
         * </pre>
         *
         * <code>.EClientType from_client_type = 8;</code>
         */
        private void setFromClientTypeValue(int value) {
            // Stores the raw number without checking it; getFromClientType reports UNRECOGNIZED
            // for numbers it cannot map.
            fromClientType_ = value;
        }
        /**
         * <pre>
         * 发送端的客户端类型
         * </pre>
         *
         * <code>.EClientType from_client_type = 8;</code>
         */
        private void setFromClientType(com.cmcc.selrilin.proto.common.Enum.EClientType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Converts the constant to its number before storing, so only the int is kept.
            fromClientType_ = value.getNumber();
        }
        /**
         * <pre>
         * 发送端的客户端类型
         * </pre>
         *
         * <code>.EClientType from_client_type = 8;</code>
         */
        private void clearFromClientType() {

            // Resets the raw client type number to 0.
            fromClientType_ = 0;
        }

        public static final int CORP_ID_FIELD_NUMBER = 9;
        /**
         * Corp id as an unsigned 64-bit value. 0 is the unset value and writeTo leaves it out.
         */
        private long corpId_;
        /**
         * <pre>
         *当发送方需要以公司身份发送信息时使用
         * </pre>
         *
         * <code>uint64 corp_id = 9;</code>
         */
        public long getCorpId() {
            return corpId_;
        }
        /**
         * <pre>
         *当发送方需要以公司身份发送信息时使用
         * </pre>
         *
         * <code>uint64 corp_id = 9;</code>
         */
        private void setCorpId(long value) {

            corpId_ = value;
        }
        /**
         * <pre>
         *当发送方需要以公司身份发送信息时使用
         * </pre>
         *
         * <code>uint64 corp_id = 9;</code>
         */
        private void clearCorpId() {

            corpId_ = 0L;
        }

        public static final int IS_JIMAO_FIELD_NUMBER = 10;
        /**
         * Flag sent as field 10 only when true; false and absent decode the same.
         */
        private boolean isJimao_;
        /**
         * <pre>
         *标识是否为鸡毛消息
         * </pre>
         *
         * <code>bool is_jimao = 10;</code>
         */
        public boolean getIsJimao() {
            return isJimao_;
        }
        /**
         * <pre>
         *标识是否为鸡毛消息
         * </pre>
         *
         * <code>bool is_jimao = 10;</code>
         */
        private void setIsJimao(boolean value) {

            isJimao_ = value;
        }
        /**
         * <pre>
         *标识是否为鸡毛消息
         * </pre>
         *
         * <code>bool is_jimao = 10;</code>
         */
        private void clearIsJimao() {

            isJimao_ = false;
        }

        /**
         * Field 100 is length-delimited, so its tag is (100 << 3) | 2 = 802. That does not fit in
         * one varint byte, so this field's tag takes two bytes, one more than the tags of fields 1
         * to 15.
         */
        public static final int APP_FIELD_NUMBER = 100;
        /**
         * App string, empty by default and left off the wire while empty.
         */
        private String app_;
        /**
         * <pre>
         * 小c的识别码 app_id，userId,loginId都需要
         * </pre>
         *
         * <code>string app = 100;</code>
         */
        public String getApp() {
            return app_;
        }
        /**
         * <pre>
         * 小c的识别码 app_id，userId,loginId都需要
         * </pre>
         *
         * <code>string app = 100;</code>
         */
        public ByteString
        getAppBytes() {
            return ByteString.copyFromUtf8(app_);
        }
        /**
         * <pre>
         * 小c的识别码 app_id，userId,loginId都需要
         * </pre>
         *
         * <code>string app = 100;</code>
         */
        private void setApp(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            app_ = value;
        }
        /**
         * <pre>
         * 小c的识别码 app_id，userId,loginId都需要
         * </pre>
         *
         * <code>string app = 100;</code>
         */
        private void clearApp() {

            app_ = getDefaultInstance().getApp();
        }
        /**
         * <pre>
         * 小c的识别码 app_id，userId,loginId都需要
         * </pre>
         *
         * <code>string app = 100;</code>
         */
        private void setAppBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            app_ = value.toStringUtf8();
        }

        /**
         * writeTo emits each field that differs from its default, in ascending field-number order.
         * It must agree field by field with getSerializedSize, because the runtime sizes its
         * output buffer from that method before calling this one.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Each guard mirrors the field's default: 0 for ids, empty for strings and bytes,
            // false for flags, and a named constant's number for enums. A field at its default
            // adds no bytes at all.
            if (fromUserId_ != 0L) {
                output.writeUInt64(1, fromUserId_);
            }
            // getFromNick returns this same field, so the text written is exactly fromNick_.
            if (!fromNick_.isEmpty()) {
                output.writeString(2, getFromNick());
            }
            if (toUserId_ != 0L) {
                output.writeUInt64(3, toUserId_);
            }
            // The content type is left out when it equals TEXT's number. getSerializedSize applies
            // the same test, which keeps the byte count and the bytes written in agreement.
            if (msgContentType_ != Msg.EMsgContentType.TEXT.getNumber()) {
                output.writeEnum(4, msgContentType_);
            }
            if (!data_.isEmpty()) {
                output.writeBytes(5, data_);
            }
            if (!msgId_.isEmpty()) {
                output.writeString(6, getMsgId());
            }
            if (burnAfterRead_ != false) {
                output.writeBool(7, burnAfterRead_);
            }
            // The client type is left out when it equals UNKNOWN's number, mirrored in
            // getSerializedSize.
            if (fromClientType_ != com.cmcc.selrilin.proto.common.Enum.EClientType.UNKNOWN.getNumber()) {
                output.writeEnum(8, fromClientType_);
            }
            if (corpId_ != 0L) {
                output.writeUInt64(9, corpId_);
            }
            if (isJimao_ != false) {
                output.writeBool(10, isJimao_);
            }
            if (!app_.isEmpty()) {
                // App is written last because its number is largest. The order only keeps output
                // stable; the parser accepts fields in any order.
                output.writeString(100, getApp());
            }
        }

        /**
         * Computes the encoded length once and caches it in memoizedSerializedSize, where -1 marks
         * the value as not yet computed.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Later calls return the cached value. Nothing in this class resets it, so the result
            // reflects the fields as they stood at the first call.
            if (size != -1) return size;

            size = 0;
            // Example: fromUserId_ = 300 adds computeUInt64Size(1, 300) = 1 tag byte + 2 varint
            // bytes = 3, because 300 needs nine bits and each varint byte carries seven.
            if (fromUserId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(1, fromUserId_);
            }
            // computeStringSize counts the tag, a length varint and the UTF-8 bytes, so a
            // five-letter ASCII nickname adds 1 + 1 + 5 = 7.
            if (!fromNick_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(2, getFromNick());
            }
            if (toUserId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(3, toUserId_);
            }
            if (msgContentType_ != Msg.EMsgContentType.TEXT.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(4, msgContentType_);
            }
            // computeBytesSize counts the same three parts for the payload. A 200-byte payload
            // adds 1 tag byte + 2 length bytes (200 is above 127) + 200 = 203.
            if (!data_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, data_);
            }
            if (!msgId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(6, getMsgId());
            }
            // A true flag costs 2 bytes, one tag byte and one value byte.
            if (burnAfterRead_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(7, burnAfterRead_);
            }
            if (fromClientType_ != com.cmcc.selrilin.proto.common.Enum.EClientType.UNKNOWN.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(8, fromClientType_);
            }
            if (corpId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(9, corpId_);
            }
            if (isJimao_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(10, isJimao_);
            }
            // Tag 802 takes two bytes, so a three-letter ASCII app string adds 2 + 1 + 3 = 6.
            if (!app_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(100, getApp());
            }
            // The total is cached only after every field has been added, so a partial sum is never
            // stored.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parse overload hands DEFAULT_INSTANCE to the runtime as the prototype. The runtime
         * fills a new instance through dynamicMethod(MERGE_FROM_STREAM) and throws
         * InvalidProtocolBufferException if the bytes are malformed.
         */
        public static ChatMessageRequest parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * The registry overloads pass it through to the merge loop, which never reads it, so they
         * give the same result as the plain overloads.
         */
        public static ChatMessageRequest parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Parses the whole array as one message; any bytes after the last field are read as
         * further fields, not ignored.
         */
        public static ChatMessageRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChatMessageRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Consumes the stream to its end as a single message. Use parseDelimitedFrom when several
         * messages share one stream.
         */
        public static ChatMessageRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ChatMessageRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so messages written one
         * after another with writeDelimitedTo can be read back one at a time. Returns null when
         * the stream is already at its end.
         */
        public static ChatMessageRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ChatMessageRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Starts at the stream's current position and stops at its end or at its current limit.
         */
        public static ChatMessageRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ChatMessageRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the empty default, so every field of the new builder is at its default
         * value.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies prototype's fields into the new builder through the VISIT merge, which takes each
         * field from prototype only where prototype holds a non-default value.
         */
        public static Builder newBuilder(ChatMessageRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Chat.ChatMessageRequest}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ChatMessageRequest, Builder> implements
                // @@protoc_insertion_point(builder_implements:Chat.ChatMessageRequest)
                ChatMessageRequestOrBuilder {
            // Construct using Chat.ChatMessageRequest.newBuilder()
            private Builder() {
                // The Builder edits a message instance held in the inherited instance field. Each
                // setter first calls copyOnWrite, which gives the builder its own copy when the
                // current one was already returned by build(), and then calls the message's
                // private setter. Getters read straight through to the instance.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 发送方id
             * </pre>
             *
             * <code>uint64 from_user_id = 1;</code>
             */
            public long getFromUserId() {
                // Reads from the builder's current instance without copying, so it reflects every
                // change made so far.
                return instance.getFromUserId();
            }
            /**
             * <pre>
             * 发送方id
             * </pre>
             *
             * <code>uint64 from_user_id = 1;</code>
             */
            public Builder setFromUserId(long value) {
                // copyOnWrite has to run before the change. Without it, editing after build()
                // would alter the message that was already handed out.
                copyOnWrite();
                instance.setFromUserId(value);
                // Returning this lets calls chain, as in
                // newBuilder().setFromUserId(1L).setToUserId(2L).
                return this;
            }
            /**
             * <pre>
             * 发送方id
             * </pre>
             *
             * <code>uint64 from_user_id = 1;</code>
             */
            public Builder clearFromUserId() {
                copyOnWrite();
                instance.clearFromUserId();
                return this;
            }

            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public String getFromNick() {
                return instance.getFromNick();
            }
            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public ByteString
            getFromNickBytes() {
                return instance.getFromNickBytes();
            }
            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public Builder setFromNick(
                    String value) {
                copyOnWrite();
                // A null nickname makes the private setter throw NullPointerException, and the
                // builder's fields stay as they were.
                instance.setFromNick(value);
                return this;
            }
            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public Builder clearFromNick() {
                copyOnWrite();
                instance.clearFromNick();
                return this;
            }
            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public Builder setFromNickBytes(
                    ByteString value) {
                copyOnWrite();
                // Invalid UTF-8 makes the private setter throw, leaving the builder's nickname
                // unchanged.
                instance.setFromNickBytes(value);
                return this;
            }

            /**
             * <code>uint64 to_user_id = 3;</code>
             */
            public long getToUserId() {
                return instance.getToUserId();
            }
            /**
             * <code>uint64 to_user_id = 3;</code>
             */
            public Builder setToUserId(long value) {
                copyOnWrite();
                instance.setToUserId(value);
                return this;
            }
            /**
             * <code>uint64 to_user_id = 3;</code>
             */
            public Builder clearToUserId() {
                copyOnWrite();
                instance.clearToUserId();
                return this;
            }

            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
             */
            public int getMsgContentTypeValue() {
                return instance.getMsgContentTypeValue();
            }
            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
             */
            public Builder setMsgContentTypeValue(int value) {
                copyOnWrite();
                // Stores the number without validation, for passing along content type numbers
                // read from elsewhere.
                instance.setMsgContentTypeValue(value);
                return this;
            }
            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
             */
            public Msg.EMsgContentType getMsgContentType() {
                return instance.getMsgContentType();
            }
            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
             */
            public Builder setMsgContentType(
                    Msg.EMsgContentType value) {
                copyOnWrite();
                // A null constant is refused by the private setter with NullPointerException.
                instance.setMsgContentType(value);
                return this;
            }
            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
             */
            public Builder clearMsgContentType() {
                copyOnWrite();
                instance.clearMsgContentType();
                return this;
            }

            /**
             * <pre>
             * 消息内容
             * </pre>
             *
             * <code>bytes data = 5;</code>
             */
            public ByteString getData() {
                return instance.getData();
            }
            /**
             * <pre>
             * 消息内容
             * </pre>
             *
             * <code>bytes data = 5;</code>
             */
            public Builder setData(ByteString value) {
                copyOnWrite();
                // The ByteString is kept as given; since it is immutable, the caller cannot change
                // the payload afterwards.
                instance.setData(value);
                return this;
            }
            /**
             * <pre>
             * 消息内容
             * </pre>
             *
             * <code>bytes data = 5;</code>
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

            /**
             * <pre>
             * 消息id，由client生成，用来发送成功之后的消息确认
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public String getMsgId() {
                return instance.getMsgId();
            }
            /**
             * <pre>
             * 消息id，由client生成，用来发送成功之后的消息确认
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public ByteString
            getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }
            /**
             * <pre>
             * 消息id，由client生成，用来发送成功之后的消息确认
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public Builder setMsgId(
                    String value) {
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }
            /**
             * <pre>
             * 消息id，由client生成，用来发送成功之后的消息确认
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public Builder clearMsgId() {
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }
            /**
             * <pre>
             * 消息id，由client生成，用来发送成功之后的消息确认
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public Builder setMsgIdBytes(
                    ByteString value) {
                copyOnWrite();
                // Sets the message id from UTF-8 bytes, throwing before any change if they are
                // invalid.
                instance.setMsgIdBytes(value);
                return this;
            }

            /**
             * <code>bool burn_after_read = 7;</code>
             */
            public boolean getBurnAfterRead() {
                return instance.getBurnAfterRead();
            }
            /**
             * <code>bool burn_after_read = 7;</code>
             */
            public Builder setBurnAfterRead(boolean value) {
                copyOnWrite();
                instance.setBurnAfterRead(value);
                return this;
            }
            /**
             * <code>bool burn_after_read = 7;</code>
             */
            public Builder clearBurnAfterRead() {
                copyOnWrite();
                instance.clearBurnAfterRead();
                return this;
            }

            /**
             * <pre>
             * 发送端的客户端类型
             * </pre>
             *
             * <code>.EClientType from_client_type = 8;</code>
             */
            public int getFromClientTypeValue() {
                return instance.getFromClientTypeValue();
            }
            /**
             * <pre>
             * 发送端的客户端类型
             * </pre>
             *
             * <code>.EClientType from_client_type = 8;</code>
             */
            public Builder setFromClientTypeValue(int value) {
                copyOnWrite();
                // Stores the raw client type number, not checked against EClientType.
                instance.setFromClientTypeValue(value);
                return this;
            }
            /**
             * <pre>
             * 发送端的客户端类型
             * </pre>
             *
             * <code>.EClientType from_client_type = 8;</code>
             */
            public com.cmcc.selrilin.proto.common.Enum.EClientType getFromClientType() {
                return instance.getFromClientType();
            }
            /**
             * <pre>
             * 发送端的客户端类型
             * </pre>
             *
             * <code>.EClientType from_client_type = 8;</code>
             */
            public Builder setFromClientType(com.cmcc.selrilin.proto.common.Enum.EClientType value) {
                copyOnWrite();
                instance.setFromClientType(value);
                return this;
            }
            /**
             * <pre>
             * 发送端的客户端类型
             * </pre>
             *
             * <code>.EClientType from_client_type = 8;</code>
             */
            public Builder clearFromClientType() {
                copyOnWrite();
                instance.clearFromClientType();
                return this;
            }

            /**
             * <pre>
             *当发送方需要以公司身份发送信息时使用
             * </pre>
             *
             * <code>uint64 corp_id = 9;</code>
             */
            public long getCorpId() {
                return instance.getCorpId();
            }
            /**
             * <pre>
             *当发送方需要以公司身份发送信息时使用
             * </pre>
             *
             * <code>uint64 corp_id = 9;</code>
             */
            public Builder setCorpId(long value) {
                copyOnWrite();
                // Sets the corp id; 0 leaves field 9 off the wire.
                instance.setCorpId(value);
                return this;
            }
            /**
             * <pre>
             *当发送方需要以公司身份发送信息时使用
             * </pre>
             *
             * <code>uint64 corp_id = 9;</code>
             */
            public Builder clearCorpId() {
                copyOnWrite();
                instance.clearCorpId();
                return this;
            }

            /**
             * <pre>
             *标识是否为鸡毛消息
             * </pre>
             *
             * <code>bool is_jimao = 10;</code>
             */
            public boolean getIsJimao() {
                return instance.getIsJimao();
            }
            /**
             * <pre>
             *标识是否为鸡毛消息
             * </pre>
             *
             * <code>bool is_jimao = 10;</code>
             */
            public Builder setIsJimao(boolean value) {
                copyOnWrite();
                instance.setIsJimao(value);
                return this;
            }
            /**
             * <pre>
             *标识是否为鸡毛消息
             * </pre>
             *
             * <code>bool is_jimao = 10;</code>
             */
            public Builder clearIsJimao() {
                copyOnWrite();
                instance.clearIsJimao();
                return this;
            }

            /**
             * <pre>
             * 小c的识别码 app_id，userId,loginId都需要
             * </pre>
             *
             * <code>string app = 100;</code>
             */
            public String getApp() {
                return instance.getApp();
            }
            /**
             * <pre>
             * 小c的识别码 app_id，userId,loginId都需要
             * </pre>
             *
             * <code>string app = 100;</code>
             */
            public ByteString
            getAppBytes() {
                return instance.getAppBytes();
            }
            /**
             * <pre>
             * 小c的识别码 app_id，userId,loginId都需要
             * </pre>
             *
             * <code>string app = 100;</code>
             */
            public Builder setApp(
                    String value) {
                copyOnWrite();
                instance.setApp(value);
                return this;
            }
            /**
             * <pre>
             * 小c的识别码 app_id，userId,loginId都需要
             * </pre>
             *
             * <code>string app = 100;</code>
             */
            public Builder clearApp() {
                copyOnWrite();
                instance.clearApp();
                return this;
            }
            /**
             * <pre>
             * 小c的识别码 app_id，userId,loginId都需要
             * </pre>
             *
             * <code>string app = 100;</code>
             */
            public Builder setAppBytes(
                    ByteString value) {
                copyOnWrite();
                // Sets app from UTF-8 bytes; invalid bytes throw and leave app unchanged.
                instance.setAppBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:Chat.ChatMessageRequest)
        }
        /**
         * dynamicMethod is the single entry point the GeneratedMessageLite runtime calls for
         * creating instances and builders, merging, parsing and parser lookup. Each case handles
         * one MethodToInvoke value, and any other value ends in UnsupportedOperationException.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // Used whenever the runtime or a Builder needs a fresh, editable message with
                // every field at its default.
                case NEW_MUTABLE_INSTANCE: {
                    return new ChatMessageRequest();
                }
                // There are no required fields, so every message counts as complete; returning a
                // non-null value tells the runtime so.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Nothing needs freezing here: every field is a primitive, a String or a
                // ByteString, none of which can change in place.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Merges or compares one field at a time. Each visit call receives whether this
                // and other hold a non-default value plus both values, and returns the value to
                // keep. With the merge visitor a set field in other wins: fromUserId_ 5 merged
                // with 0 stays 5, merged with 7 becomes 7.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ChatMessageRequest other = (ChatMessageRequest) arg1;
                    fromUserId_ = visitor.visitLong(fromUserId_ != 0L, fromUserId_,
                            other.fromUserId_ != 0L, other.fromUserId_);
                    // Strings count as set when not empty, so merging an empty nickname keeps the
                    // current one.
                    fromNick_ = visitor.visitString(!fromNick_.isEmpty(), fromNick_,
                            !other.fromNick_.isEmpty(), other.fromNick_);
                    toUserId_ = visitor.visitLong(toUserId_ != 0L, toUserId_,
                            other.toUserId_ != 0L, other.toUserId_);
                    msgContentType_ = visitor.visitInt(msgContentType_ != 0, msgContentType_,
                            other.msgContentType_ != 0, other.msgContentType_);
                    data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_, 
                    		other.data_ != ByteString.EMPTY, other.data_);
                    msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
                            !other.msgId_.isEmpty(), other.msgId_);
                    // For booleans the value is also its own presence flag, so merging a false
                    // never turns a true off.
                    burnAfterRead_ = visitor.visitBoolean(burnAfterRead_, burnAfterRead_,
                            other.burnAfterRead_, other.burnAfterRead_);
                    fromClientType_ = visitor.visitInt(fromClientType_ != 0, fromClientType_,
                            other.fromClientType_ != 0, other.fromClientType_);
                    corpId_ = visitor.visitLong(corpId_ != 0L, corpId_,
                            other.corpId_ != 0L, other.corpId_);
                    isJimao_ = visitor.visitBoolean(isJimao_, isJimao_,
                            other.isJimao_, other.isJimao_);
                    app_ = visitor.visitString(!app_.isEmpty(), app_,
                            !other.app_.isEmpty(), other.app_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {

                    }
                    return this;
                }
                // Reads tags until the input is exhausted and writes each known field into this
                // instance. A singular field that appears twice keeps the later value, so parsing
                // two concatenated encodings gives their merge.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // readTag returns 0 at the end of input or at the current limit, which
                            // ends the loop through the case below.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown tags are skipped, not stored, so fields this class does
                                // not know are dropped if the message is written out again.
                                // skipField returns false for an end-group tag, which also stops
                                // the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 with wire type 0: 1 << 3 | 0.
                                case 8: {

                                    fromUserId_ = input.readUInt64();
                                    break;
                                }
                                // Tag 18 is field 2 length-delimited: 2 << 3 | 2.
                                case 18: {
                                    // readStringRequireUtf8 throws InvalidProtocolBufferException
                                    // on invalid UTF-8, which the catch below hands back to the
                                    // runtime as a parse failure.
                                    String s = input.readStringRequireUtf8();

                                    fromNick_ = s;
                                    break;
                                }
                                // Tag 24 is field 3 as a varint, the single recipient id.
                                case 24: {

                                    toUserId_ = input.readUInt64();
                                    break;
                                }
                                case 32: {
                                    // The number is stored without checking it against the enum,
                                    // so unknown content types survive a parse and re-encode.
                                    int rawValue = input.readEnum();

                                    msgContentType_ = rawValue;
                                    break;
                                }
                                // Tag 42 is field 5 length-delimited: 5 << 3 | 2.
                                case 42: {

                                    data_ = input.readBytes();
                                    break;
                                }
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    msgId_ = s;
                                    break;
                                }
                                // Tag 56 is field 7 as a varint; readBool treats any non-zero
                                // varint as true.
                                case 56: {

                                    burnAfterRead_ = input.readBool();
                                    break;
                                }
                                // Tag 64 is field 8, the raw client type number, stored unchecked.
                                case 64: {
                                    int rawValue = input.readEnum();

                                    fromClientType_ = rawValue;
                                    break;
                                }
                                // Tag 72 is field 9, the corp id.
                                case 72: {

                                    corpId_ = input.readUInt64();
                                    break;
                                }
                                case 80: {

                                    isJimao_ = input.readBool();
                                    break;
                                }
                                // Tag 802 is field 100 length-delimited: 100 << 3 | 2 = 802, read
                                // from two tag bytes.
                                case 802: {
                                    String s = input.readStringRequireUtf8();

                                    app_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so parse errors leave as
                        // RuntimeException with the partly filled message attached. The runtime's
                        // parse methods unwrap them back into InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Other IO failures are first turned into InvalidProtocolBufferException
                        // with the same text, so callers see one exception type.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Also reached when MERGE_FROM_STREAM finishes, since that case ends without a
                // return and execution falls into this one. The parsed fields stay in this
                // instance, not in the value returned here.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    //noinspection ConstantConditions
                    if (PARSER == null) {
                        // Double-checked locking. PARSER is volatile, so a thread that sees it
                        // non-null also sees a fully built parser, and the lock makes sure only
                        // one parser is created.
                        synchronized (ChatMessageRequest.class) {
                            if (PARSER == null) {
                                // The parser makes each new message from DEFAULT_INSTANCE and
                                // fills it through MERGE_FROM_STREAM.
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke value that none of the cases above handles.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:Chat.ChatMessageRequest)
        private static final ChatMessageRequest DEFAULT_INSTANCE;
        static {
            // Built once when the class loads and shared by newBuilder, the parse methods and the
            // clear methods as the source of default values.
            DEFAULT_INSTANCE = new ChatMessageRequest();
            // Marked immutable so builders copy it before editing rather than changing the shared
            // default.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ChatMessageRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created lazily by the GET_PARSER case and then reused for every parse.
         */
        private static volatile Parser<ChatMessageRequest> PARSER;

        public static Parser<ChatMessageRequest> parser() {
            // Reaches the same lazily created PARSER through the GET_PARSER case.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    // 服务器返回给客户端，告诉它消息发送成功
    /**
     * Protobuf type {@code Chat.ChatMessageResponse}
     */
    public  static final class ChatMessageResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    ChatMessageResponse, ChatMessageResponse.Builder> implements
            // @@protoc_insertion_point(message_implements:Chat.ChatMessageResponse)
            ChatMessageResponseOrBuilder {
        /**
         * ChatMessageResponse holds the reply fields for a sent message: a result code, a guid,
         * the message id and a jimao_left_num string, each optional on the wire. The constructor
         * sets both strings empty so the isEmpty tests in writeTo and VISIT do not meet null.
         */
        private ChatMessageResponse() {
            msgId_ = "";
            jimaoLeftNum_ = "";
        }
        /**
         * Field 1 is an enum on the wire, sent with tag 8 and stored as its raw number.
         */
        public static final int RET_FIELD_NUMBER = 1;
        /**
         * Raw EErrorCode number; numbers with no constant are kept so they survive
         * re-serialization.
         */
        private int ret_;
        /**
         * <pre>
         *错误码
         * </pre>
         */
        public int getRetValue() {
            // Returns the stored number even when EErrorCode has no constant for it.
            return ret_;
        }
        /**
         * <pre>
         *错误码
         * </pre>
         */
        public ErrorCode.EErrorCode getRet() {
            // Numbers with no constant come back as UNRECOGNIZED instead of null; getRetValue
            // still gives the exact number.
            ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_);
            return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         *错误码
         * </pre>
         */
        private void setRetValue(int value) {
            // Accepts any int, including codes EErrorCode may not know.
            ret_ = value;
        }
        /**
         * <pre>
         *错误码
         * </pre>
         */
        private void setRet(ErrorCode.EErrorCode value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number after the null check above.
            ret_ = value.getNumber();
        }
        /**
         * <pre>
         *错误码
         * </pre>
         */
        private void clearRet() {

            // Resets the raw result code to 0, the start value.
            ret_ = 0;
        }

        public static final int GUID_FIELD_NUMBER = 2;
        /**
         * Guid as an unsigned 64-bit value in a long, written only when non-zero.
         */
        private long guid_;
        /**
         * <pre>
         *对于单聊，这个值就是接收者用户id，是一个正整数
         * </pre>
         *
         * <code>uint64 guid = 2;</code>
         */
        public long getGuid() {
            return guid_;
        }
        /**
         * <pre>
         *对于单聊，这个值就是接收者用户id，是一个正整数
         * </pre>
         *
         * <code>uint64 guid = 2;</code>
         */
        private void setGuid(long value) {

            guid_ = value;
        }
        /**
         * <pre>
         *对于单聊，这个值就是接收者用户id，是一个正整数
         * </pre>
         *
         * <code>uint64 guid = 2;</code>
         */
        private void clearGuid() {

            guid_ = 0L;
        }

        public static final int MSG_ID_FIELD_NUMBER = 3;
        /**
         * Message id as a non-null String, empty by default.
         */
        private String msgId_;
        /**
         * <pre>
         * 消息id 由client传上来
         * </pre>
         *
         * <code>string msg_id = 3;</code>
         */
        public String getMsgId() {
            return msgId_;
        }
        /**
         * <pre>
         * 消息id 由client传上来
         * </pre>
         *
         * <code>string msg_id = 3;</code>
         */
        public ByteString
        getMsgIdBytes() {
            // Encodes the id to UTF-8 on each call.
            return ByteString.copyFromUtf8(msgId_);
        }
        /**
         * <pre>
         * 消息id 由client传上来
         * </pre>
         *
         * <code>string msg_id = 3;</code>
         */
        private void setMsgId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            msgId_ = value;
        }
        /**
         * <pre>
         * 消息id 由client传上来
         * </pre>
         *
         * <code>string msg_id = 3;</code>
         */
        private void clearMsgId() {

            msgId_ = getDefaultInstance().getMsgId();
        }
        /**
         * <pre>
         * 消息id 由client传上来
         * </pre>
         *
         * <code>string msg_id = 3;</code>
         */
        private void setMsgIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws before msgId_ changes.
            checkByteStringIsUtf8(value);

            msgId_ = value.toStringUtf8();
        }

        public static final int JIMAO_LEFT_NUM_FIELD_NUMBER = 4;
        /**
         * Kept as a String; nothing here parses it as a number, so readers must convert it and
         * handle text that is not numeric themselves.
         */
        private String jimaoLeftNum_;
        /**
         * <pre>
         *字符串类型，剩余除法次数
         * </pre>
         *
         * <code>string jimao_left_num = 4;</code>
         */
        public String getJimaoLeftNum() {
            return jimaoLeftNum_;
        }
        /**
         * <pre>
         *字符串类型，剩余除法次数
         * </pre>
         *
         * <code>string jimao_left_num = 4;</code>
         */
        public ByteString
        getJimaoLeftNumBytes() {
            // Re-encodes the text on each call, like the other bytes getters.
            return ByteString.copyFromUtf8(jimaoLeftNum_);
        }
        /**
         * <pre>
         *字符串类型，剩余除法次数
         * </pre>
         *
         * <code>string jimao_left_num = 4;</code>
         */
        private void setJimaoLeftNum(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Any non-null text is accepted, including text that is not a number.
            jimaoLeftNum_ = value;
        }
        /**
         * <pre>
         *字符串类型，剩余除法次数
         * </pre>
         *
         * <code>string jimao_left_num = 4;</code>
         */
        private void clearJimaoLeftNum() {

            // Restores the empty default, which writeTo then leaves out.
            jimaoLeftNum_ = getDefaultInstance().getJimaoLeftNum();
        }
        /**
         * <pre>
         *字符串类型，剩余除法次数
         * </pre>
         *
         * <code>string jimao_left_num = 4;</code>
         */
        private void setJimaoLeftNumBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            // Stores the decoded text after the UTF-8 check.
            jimaoLeftNum_ = value.toStringUtf8();
        }

        /**
         * Writes fields 1 to 4 in order, skipping each at its default. A response whose ret equals
         * OK's number and whose other fields are 0 or empty encodes to zero bytes.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // ret is left out when it equals OK's number; getSerializedSize uses the same test.
            if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
                output.writeEnum(1, ret_);
            }
            if (guid_ != 0L) {
                output.writeUInt64(2, guid_);
            }
            if (!msgId_.isEmpty()) {
                output.writeString(3, getMsgId());
            }
            if (!jimaoLeftNum_.isEmpty()) {
                output.writeString(4, getJimaoLeftNum());
            }
        }

        /**
         * Cached size matching writeTo. Example: with ret left out, guid_ = 5 and msgId_ = abc
         * give 2 + (1 + 1 + 3) = 7 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // An enum adds one tag byte plus the varint of its number; a negative number takes ten
            // varint bytes because it is sign-extended.
            if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(1, ret_);
            }
            if (guid_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(2, guid_);
            }
            if (!msgId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(3, getMsgId());
            }
            if (!jimaoLeftNum_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(4, getJimaoLeftNum());
            }
            // Caches the total for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses through the shared DEFAULT_INSTANCE prototype, as for ChatMessageRequest.
         */
        public static ChatMessageResponse parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChatMessageResponse parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChatMessageResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChatMessageResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChatMessageResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ChatMessageResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a length-prefixed response; returns null when the stream is at its end.
         */
        public static ChatMessageResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ChatMessageResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ChatMessageResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ChatMessageResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder with every field at its default.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Builder preloaded with prototype's non-default fields through the VISIT merge.
         */
        public static Builder newBuilder(ChatMessageResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Chat.ChatMessageResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ChatMessageResponse, Builder> implements
                // @@protoc_insertion_point(builder_implements:Chat.ChatMessageResponse)
                ChatMessageResponseOrBuilder {
            // Construct using Chat.ChatMessageResponse.newBuilder()
            private Builder() {
                // Same copy-on-write pattern as the request's Builder: each setter copies the
                // instance if it was already built, then calls the private setter.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *错误码
             * </pre>
             */
            public int getRetValue() {
                return instance.getRetValue();
            }
            /**
             * <pre>
             *错误码
             * </pre>
             */
            public Builder setRetValue(int value) {
                copyOnWrite();
                // Stores any int as the result code, without validation.
                instance.setRetValue(value);
                return this;
            }
            /**
             * <pre>
             *错误码
             * </pre>
             */
            public ErrorCode.EErrorCode getRet() {
                return instance.getRet();
            }
            /**
             * <pre>
             *错误码
             * </pre>
             */
            public Builder setRet(ErrorCode.EErrorCode value) {
                copyOnWrite();
                // A null constant is refused with NullPointerException.
                instance.setRet(value);
                return this;
            }
            /**
             * <pre>
             *错误码
             * </pre>
             */
            public Builder clearRet() {
                copyOnWrite();
                instance.clearRet();
                return this;
            }

            /**
             * <pre>
             *对于单聊，这个值就是接收者用户id，是一个正整数
             * </pre>
             *
             * <code>uint64 guid = 2;</code>
             */
            public long getGuid() {
                return instance.getGuid();
            }
            /**
             * <pre>
             *对于单聊，这个值就是接收者用户id，是一个正整数
             * </pre>
             *
             * <code>uint64 guid = 2;</code>
             */
            public Builder setGuid(long value) {
                copyOnWrite();
                // Sets the guid; 0 leaves field 2 off the wire.
                instance.setGuid(value);
                return this;
            }
            /**
             * <pre>
             *对于单聊，这个值就是接收者用户id，是一个正整数
             * </pre>
             *
             * <code>uint64 guid = 2;</code>
             */
            public Builder clearGuid() {
                copyOnWrite();
                instance.clearGuid();
                return this;
            }

            /**
             * <pre>
             * 消息id 由client传上来
             * </pre>
             *
             * <code>string msg_id = 3;</code>
             */
            public String getMsgId() {
                return instance.getMsgId();
            }
            /**
             * <pre>
             * 消息id 由client传上来
             * </pre>
             *
             * <code>string msg_id = 3;</code>
             */
            public ByteString
            getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }
            /**
             * <pre>
             * 消息id 由client传上来
             * </pre>
             *
             * <code>string msg_id = 3;</code>
             */
            public Builder setMsgId(
                    String value) {
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }
            /**
             * <pre>
             * 消息id 由client传上来
             * </pre>
             *
             * <code>string msg_id = 3;</code>
             */
            public Builder clearMsgId() {
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }
            /**
             * <pre>
             * 消息id 由client传上来
             * </pre>
             *
             * <code>string msg_id = 3;</code>
             */
            public Builder setMsgIdBytes(
                    ByteString value) {
                copyOnWrite();
                // Sets msg_id from UTF-8 bytes, throwing if they are invalid.
                instance.setMsgIdBytes(value);
                return this;
            }

            /**
             * <pre>
             *字符串类型，剩余除法次数
             * </pre>
             *
             * <code>string jimao_left_num = 4;</code>
             */
            public String getJimaoLeftNum() {
                return instance.getJimaoLeftNum();
            }
            /**
             * <pre>
             *字符串类型，剩余除法次数
             * </pre>
             *
             * <code>string jimao_left_num = 4;</code>
             */
            public ByteString
            getJimaoLeftNumBytes() {
                return instance.getJimaoLeftNumBytes();
            }
            /**
             * <pre>
             *字符串类型，剩余除法次数
             * </pre>
             *
             * <code>string jimao_left_num = 4;</code>
             */
            public Builder setJimaoLeftNum(
                    String value) {
                copyOnWrite();
                // Stores the text as given, with no numeric check.
                instance.setJimaoLeftNum(value);
                return this;
            }
            /**
             * <pre>
             *字符串类型，剩余除法次数
             * </pre>
             *
             * <code>string jimao_left_num = 4;</code>
             */
            public Builder clearJimaoLeftNum() {
                copyOnWrite();
                instance.clearJimaoLeftNum();
                return this;
            }
            /**
             * <pre>
             *字符串类型，剩余除法次数
             * </pre>
             *
             * <code>string jimao_left_num = 4;</code>
             */
            public Builder setJimaoLeftNumBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setJimaoLeftNumBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:Chat.ChatMessageResponse)
        }
        /**
         * Runtime dispatch shaped like the request's: creation, merge, parse and parser lookup,
         * with everything else refused.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChatMessageResponse();
                }
                case IS_INITIALIZED: {
                    // No required fields, so a non-null result marks every response as complete.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Every field is an immutable value, so there is nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ChatMessageResponse other = (ChatMessageResponse) arg1;
                    // ret_ counts as set when non-zero; a merge copies other's code only when it
                    // is not 0.
                    ret_ = visitor.visitInt(ret_ != 0, ret_,
                            other.ret_ != 0, other.ret_);
                    guid_ = visitor.visitLong(guid_ != 0L, guid_,
                            other.guid_ != 0L, other.guid_);
                    msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
                            !other.msgId_.isEmpty(), other.msgId_);
                    // An empty jimao_left_num in other keeps the current text.
                    jimaoLeftNum_ = visitor.visitString(!jimaoLeftNum_.isEmpty(), jimaoLeftNum_,
                            !other.jimaoLeftNum_.isEmpty(), other.jimaoLeftNum_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {

                    }
                    return this;
                }
                // Parses tags 8, 16, 26 and 34 for fields 1 to 4; any other tag is skipped.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8: field 1 as a varint, the raw error code number, stored
                                // unchecked.
                                case 8: {
                                    int rawValue = input.readEnum();

                                    ret_ = rawValue;
                                    break;
                                }
                                // Tag 16: field 2 as a varint, 2 << 3 | 0.
                                case 16: {

                                    guid_ = input.readUInt64();
                                    break;
                                }
                                // Tag 26: field 3 length-delimited, decoded as UTF-8.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    msgId_ = s;
                                    break;
                                }
                                // Tag 34: field 4 length-delimited, stored as text without numeric
                                // parsing.
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    jimaoLeftNum_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Rethrown unchecked with the partly parsed response attached, for the
                        // runtime to unwrap.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Also the fall-through exit of MERGE_FROM_STREAM; the parsed data stays in this
                // instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    //noinspection ConstantConditions
                    if (PARSER == null) {
                        // The lock is taken only while PARSER is still null; after that the
                        // volatile read alone returns the parser.
                        synchronized (ChatMessageResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:Chat.ChatMessageResponse)
        private static final ChatMessageResponse DEFAULT_INSTANCE;
        static {
            // Shared empty default, created on class load.
            DEFAULT_INSTANCE = new ChatMessageResponse();
            // Made immutable so builders copy it before editing.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ChatMessageResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ChatMessageResponse> PARSER;

        public static Parser<ChatMessageResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    // --------s2c 消息投递--------
    // 服务器投递消息
    /**
     * Protobuf type {@code Chat.ChatMessage}
     */
    public  static final class ChatMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    ChatMessage, ChatMessage.Builder> implements
            // @@protoc_insertion_point(message_implements:Chat.ChatMessage)
            ChatMessageOrBuilder {
        /**
         * ChatMessage carries one delivered message: sender, nickname, content type, payload, a
         * guid, the message id, a burn flag, a to_user_id, a corp id and a flag. It has no client
         * type or app field, and its numbering differs from ChatMessageRequest: content type is 3,
         * guid 5 and to_user_id 8. Bytes encoded as one type must therefore not be parsed as the
         * other.
         */
        private ChatMessage() {
            fromNick_ = "";
            data_ = com.google.protobuf.ByteString.EMPTY;
            msgId_ = "";
        }
        public static final int FROM_USER_ID_FIELD_NUMBER = 1;
        /**
         * Sender id as an unsigned 64-bit value in a long, left out when 0.
         */
        private long fromUserId_;
        /**
         * <pre>
         * 发送方id
         * </pre>
         *
         * <code>uint64 from_user_id = 1;</code>
         */
        public long getFromUserId() {
            return fromUserId_;
        }
        /**
         * <pre>
         * 发送方id
         * </pre>
         *
         * <code>uint64 from_user_id = 1;</code>
         */
        private void setFromUserId(long value) {

            fromUserId_ = value;
        }
        /**
         * <pre>
         * 发送方id
         * </pre>
         *
         * <code>uint64 from_user_id = 1;</code>
         */
        private void clearFromUserId() {

            fromUserId_ = 0L;
        }

        public static final int FROM_NICK_FIELD_NUMBER = 2;
        /**
         * Nickname, non-null, empty when unset.
         */
        private String fromNick_;
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        public String getFromNick() {
            return fromNick_;
        }
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        public ByteString
        getFromNickBytes() {
            // UTF-8 bytes built afresh on each call.
            return ByteString.copyFromUtf8(fromNick_);
        }
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        private void setFromNick(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Empty text is allowed here and leaves field 2 off the wire.
            fromNick_ = value;
        }
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        private void clearFromNick() {

            fromNick_ = getDefaultInstance().getFromNick();
        }
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        private void setFromNickBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws before fromNick_ changes.
            checkByteStringIsUtf8(value);

            fromNick_ = value.toStringUtf8();
        }

        /**
         * Content type is field 3 here, not 4 as in ChatMessageRequest, so its tag is 24.
         */
        public static final int MSG_CONTENT_TYPE_FIELD_NUMBER = 3;
        /**
         * Raw content type number, kept even when the enum has no constant for it.
         */
        private int msgContentType_;
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
         */
        public int getMsgContentTypeValue() {
            return msgContentType_;
        }
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
         */
        public Msg.EMsgContentType getMsgContentType() {
            Msg.EMsgContentType result = Msg.EMsgContentType.forNumber(msgContentType_);
            // Numbers with no constant map to UNRECOGNIZED rather than null.
            return result == null ? Msg.EMsgContentType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
         */
        private void setMsgContentTypeValue(int value) {
            // Stores the number with no validation.
            msgContentType_ = value;
        }
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
         */
        private void setMsgContentType(Msg.EMsgContentType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            msgContentType_ = value.getNumber();
        }
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
         */
        private void clearMsgContentType() {

            // Back to the raw number 0.
            msgContentType_ = 0;
        }

        public static final int DATA_FIELD_NUMBER = 4;
        /**
         * Payload bytes, ByteString.EMPTY when unset.
         */
        private ByteString data_;
        /**
         * <pre>
         * 消息内容,鸡毛、小c没有消息体
         * </pre>
         *
         * <code>bytes data = 4;</code>
         */
        public ByteString getData() {
            return data_;
        }
        /**
         * <pre>
         * 消息内容,鸡毛、小c没有消息体
         * </pre>
         *
         * <code>bytes data = 4;</code>
         */
        private void setData(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the immutable ByteString as given.
            data_ = value;
        }
        /**
         * <pre>
         * 消息内容,鸡毛、小c没有消息体
         * </pre>
         *
         * <code>bytes data = 4;</code>
         */
        private void clearData() {

            data_ = getDefaultInstance().getData();
        }

        public static final int GUID_FIELD_NUMBER = 5;
        /**
         * Guid sent as field 5, separate from to_user_id in field 8; both are plain longs and the
         * code does not link them.
         */
        private long guid_;
        /**
         * <pre>
         * 点击后接收者跳转到哪个窗口，对于单聊，这个值就是发送人id，是一个正整数，非群聊
         * </pre>
         *
         * <code>uint64 guid = 5;</code>
         */
        public long getGuid() {
            return guid_;
        }
        /**
         * <pre>
         * 点击后接收者跳转到哪个窗口，对于单聊，这个值就是发送人id，是一个正整数，非群聊
         * </pre>
         *
         * <code>uint64 guid = 5;</code>
         */
        private void setGuid(long value) {

            guid_ = value;
        }
        /**
         * <pre>
         * 点击后接收者跳转到哪个窗口，对于单聊，这个值就是发送人id，是一个正整数，非群聊
         * </pre>
         *
         * <code>uint64 guid = 5;</code>
         */
        private void clearGuid() {

            guid_ = 0L;
        }

        public static final int MSG_ID_FIELD_NUMBER = 6;
        /**
         * Message id text, non-null.
         */
        private String msgId_;
        /**
         * <pre>
         * 消息id,每条鸡毛消息id都需要不同 由client端生成
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        public String getMsgId() {
            return msgId_;
        }
        /**
         * <pre>
         * 消息id,每条鸡毛消息id都需要不同 由client端生成
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        public ByteString
        getMsgIdBytes() {
            return ByteString.copyFromUtf8(msgId_);
        }
        /**
         * <pre>
         * 消息id,每条鸡毛消息id都需要不同 由client端生成
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        private void setMsgId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Any non-null text is accepted; this class does not enforce uniqueness of ids.
            msgId_ = value;
        }
        /**
         * <pre>
         * 消息id,每条鸡毛消息id都需要不同 由client端生成
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        private void clearMsgId() {

            msgId_ = getDefaultInstance().getMsgId();
        }
        /**
         * <pre>
         * 消息id,每条鸡毛消息id都需要不同 由client端生成
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        private void setMsgIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws before msgId_ changes.
            checkByteStringIsUtf8(value);

            msgId_ = value.toStringUtf8();
        }

        public static final int BURN_AFTER_READ_FIELD_NUMBER = 7;
        /**
         * Flag written as field 7 only when true.
         */
        private boolean burnAfterRead_;
        /**
         * <pre>
         *阅后即焚
         * </pre>
         *
         * <code>bool burn_after_read = 7;</code>
         */
        public boolean getBurnAfterRead() {
            return burnAfterRead_;
        }
        /**
         * <pre>
         *阅后即焚
         * </pre>
         *
         * <code>bool burn_after_read = 7;</code>
         */
        private void setBurnAfterRead(boolean value) {

            burnAfterRead_ = value;
        }
        /**
         * <pre>
         *阅后即焚
         * </pre>
         *
         * <code>bool burn_after_read = 7;</code>
         */
        private void clearBurnAfterRead() {

            burnAfterRead_ = false;
        }

        public static final int TO_USER_ID_FIELD_NUMBER = 8;
        /**
         * to_user_id is field 8 here, tag 64; 0 means unset and is not written.
         */
        private long toUserId_;
        /**
         * <pre>
         *对于群聊有用，注意与guid区分
         * </pre>
         *
         * <code>uint64 to_user_id = 8;</code>
         */
        public long getToUserId() {
            return toUserId_;
        }
        /**
         * <pre>
         *对于群聊有用，注意与guid区分
         * </pre>
         *
         * <code>uint64 to_user_id = 8;</code>
         */
        private void setToUserId(long value) {

            toUserId_ = value;
        }
        /**
         * <pre>
         *对于群聊有用，注意与guid区分
         * </pre>
         *
         * <code>uint64 to_user_id = 8;</code>
         */
        private void clearToUserId() {

            toUserId_ = 0L;
        }

        public static final int CORP_ID_FIELD_NUMBER = 9;
        /**
         * Corp id in field 9, left out when 0.
         */
        private long corpId_;
        /**
         * <pre>
         *公司身份消息，里面包含公司id，否则为0
         * </pre>
         *
         * <code>uint64 corp_id = 9;</code>
         */
        public long getCorpId() {
            return corpId_;
        }
        /**
         * <pre>
         *公司身份消息，里面包含公司id，否则为0
         * </pre>
         *
         * <code>uint64 corp_id = 9;</code>
         */
        private void setCorpId(long value) {

            corpId_ = value;
        }
        /**
         * <pre>
         *公司身份消息，里面包含公司id，否则为0
         * </pre>
         *
         * <code>uint64 corp_id = 9;</code>
         */
        private void clearCorpId() {

            corpId_ = 0L;
        }

        public static final int IS_JIMAO_FIELD_NUMBER = 10;
        /**
         * Flag in field 10, written only when true.
         */
        private boolean isJimao_;
        /**
         * <pre>
         *标识是否为鸡毛消息
         * </pre>
         *
         * <code>bool is_jimao = 10;</code>
         */
        public boolean getIsJimao() {
            return isJimao_;
        }
        /**
         * <pre>
         *标识是否为鸡毛消息
         * </pre>
         *
         * <code>bool is_jimao = 10;</code>
         */
        private void setIsJimao(boolean value) {

            isJimao_ = value;
        }
        /**
         * <pre>
         *标识是否为鸡毛消息
         * </pre>
         *
         * <code>bool is_jimao = 10;</code>
         */
        private void clearIsJimao() {

            isJimao_ = false;
        }

        /**
         * Emits the non-default fields in number order 1 to 10, and must stay in step with
         * getSerializedSize.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (fromUserId_ != 0L) {
                output.writeUInt64(1, fromUserId_);
            }
            if (!fromNick_.isEmpty()) {
                output.writeString(2, getFromNick());
            }
            // Content type left out when it equals TEXT's number, the same test getSerializedSize
            // uses.
            if (msgContentType_ != Msg.EMsgContentType.TEXT.getNumber()) {
                output.writeEnum(3, msgContentType_);
            }
            if (!data_.isEmpty()) {
                output.writeBytes(4, data_);
            }
            // guid is written before msg_id because fields are emitted in ascending number order.
            if (guid_ != 0L) {
                output.writeUInt64(5, guid_);
            }
            if (!msgId_.isEmpty()) {
                output.writeString(6, getMsgId());
            }
            if (burnAfterRead_ != false) {
                output.writeBool(7, burnAfterRead_);
            }
            // to_user_id follows the burn flag here because it is field 8.
            if (toUserId_ != 0L) {
                output.writeUInt64(8, toUserId_);
            }
            if (corpId_ != 0L) {
                output.writeUInt64(9, corpId_);
            }
            if (isJimao_ != false) {
                output.writeBool(10, isJimao_);
            }
        }

        /**
         * Same cached size computation as the other types.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: fromUserId_ = 1, guid_ = 1 and isJimao_ = true give 2 + 2 + 2 = 6 bytes.
            if (fromUserId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(1, fromUserId_);
            }
            if (!fromNick_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(2, getFromNick());
            }
            if (msgContentType_ != Msg.EMsgContentType.TEXT.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(3, msgContentType_);
            }
            if (!data_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(4, data_);
            }
            // A guid that reads as negative in Java takes the full ten varint bytes, so up to 11
            // bytes with its tag.
            if (guid_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(5, guid_);
            }
            if (!msgId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(6, getMsgId());
            }
            if (burnAfterRead_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(7, burnAfterRead_);
            }
            if (toUserId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(8, toUserId_);
            }
            if (corpId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(9, corpId_);
            }
            if (isJimao_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(10, isJimao_);
            }
            // Stored for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses through DEFAULT_INSTANCE like the other types.
         */
        public static ChatMessage parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChatMessage parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChatMessage parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChatMessage parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChatMessage parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ChatMessage parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; null at the end of the stream.
         */
        public static ChatMessage parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ChatMessage parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ChatMessage parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ChatMessage parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder with every field at its default.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Builder starting from prototype's non-default fields.
         */
        public static Builder newBuilder(ChatMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Chat.ChatMessage}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ChatMessage, Builder> implements
                // @@protoc_insertion_point(builder_implements:Chat.ChatMessage)
                ChatMessageOrBuilder {
            // Construct using Chat.ChatMessage.newBuilder()
            private Builder() {
                // Copy-on-write builder, as for the request types.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 发送方id
             * </pre>
             *
             * <code>uint64 from_user_id = 1;</code>
             */
            public long getFromUserId() {
                return instance.getFromUserId();
            }
            /**
             * <pre>
             * 发送方id
             * </pre>
             *
             * <code>uint64 from_user_id = 1;</code>
             */
            public Builder setFromUserId(long value) {
                copyOnWrite();
                instance.setFromUserId(value);
                return this;
            }
            /**
             * <pre>
             * 发送方id
             * </pre>
             *
             * <code>uint64 from_user_id = 1;</code>
             */
            public Builder clearFromUserId() {
                copyOnWrite();
                instance.clearFromUserId();
                return this;
            }

            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public String getFromNick() {
                return instance.getFromNick();
            }
            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public ByteString
            getFromNickBytes() {
                return instance.getFromNickBytes();
            }
            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public Builder setFromNick(
                    String value) {
                copyOnWrite();
                // A null nickname makes the private setter throw.
                instance.setFromNick(value);
                return this;
            }
            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public Builder clearFromNick() {
                copyOnWrite();
                instance.clearFromNick();
                return this;
            }
            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public Builder setFromNickBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFromNickBytes(value);
                return this;
            }

            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
             */
            public int getMsgContentTypeValue() {
                return instance.getMsgContentTypeValue();
            }
            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
             */
            public Builder setMsgContentTypeValue(int value) {
                copyOnWrite();
                instance.setMsgContentTypeValue(value);
                return this;
            }
            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
             */
            public Msg.EMsgContentType getMsgContentType() {
                return instance.getMsgContentType();
            }
            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
             */
            public Builder setMsgContentType(
                    Msg.EMsgContentType value) {
                copyOnWrite();
                // A null constant is refused with NullPointerException.
                instance.setMsgContentType(value);
                return this;
            }
            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
             */
            public Builder clearMsgContentType() {
                copyOnWrite();
                instance.clearMsgContentType();
                return this;
            }

            /**
             * <pre>
             * 消息内容,鸡毛、小c没有消息体
             * </pre>
             *
             * <code>bytes data = 4;</code>
             */
            public ByteString getData() {
                return instance.getData();
            }
            /**
             * <pre>
             * 消息内容,鸡毛、小c没有消息体
             * </pre>
             *
             * <code>bytes data = 4;</code>
             */
            public Builder setData(ByteString value) {
                copyOnWrite();
                // A null payload is refused; use clearData for no payload.
                instance.setData(value);
                return this;
            }
            /**
             * <pre>
             * 消息内容,鸡毛、小c没有消息体
             * </pre>
             *
             * <code>bytes data = 4;</code>
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

            /**
             * <pre>
             * 点击后接收者跳转到哪个窗口，对于单聊，这个值就是发送人id，是一个正整数，非群聊
             * </pre>
             *
             * <code>uint64 guid = 5;</code>
             */
            public long getGuid() {
                return instance.getGuid();
            }
            /**
             * <pre>
             * 点击后接收者跳转到哪个窗口，对于单聊，这个值就是发送人id，是一个正整数，非群聊
             * </pre>
             *
             * <code>uint64 guid = 5;</code>
             */
            public Builder setGuid(long value) {
                copyOnWrite();
                // Sets field 5, the guid.
                instance.setGuid(value);
                return this;
            }
            /**
             * <pre>
             * 点击后接收者跳转到哪个窗口，对于单聊，这个值就是发送人id，是一个正整数，非群聊
             * </pre>
             *
             * <code>uint64 guid = 5;</code>
             */
            public Builder clearGuid() {
                copyOnWrite();
                instance.clearGuid();
                return this;
            }

            /**
             * <pre>
             * 消息id,每条鸡毛消息id都需要不同 由client端生成
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public String getMsgId() {
                return instance.getMsgId();
            }
            /**
             * <pre>
             * 消息id,每条鸡毛消息id都需要不同 由client端生成
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public ByteString
            getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }
            /**
             * <pre>
             * 消息id,每条鸡毛消息id都需要不同 由client端生成
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public Builder setMsgId(
                    String value) {
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }
            /**
             * <pre>
             * 消息id,每条鸡毛消息id都需要不同 由client端生成
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public Builder clearMsgId() {
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }
            /**
             * <pre>
             * 消息id,每条鸡毛消息id都需要不同 由client端生成
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public Builder setMsgIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMsgIdBytes(value);
                return this;
            }

            /**
             * <pre>
             *阅后即焚
             * </pre>
             *
             * <code>bool burn_after_read = 7;</code>
             */
            public boolean getBurnAfterRead() {
                return instance.getBurnAfterRead();
            }
            /**
             * <pre>
             *阅后即焚
             * </pre>
             *
             * <code>bool burn_after_read = 7;</code>
             */
            public Builder setBurnAfterRead(boolean value) {
                copyOnWrite();
                instance.setBurnAfterRead(value);
                return this;
            }
            /**
             * <pre>
             *阅后即焚
             * </pre>
             *
             * <code>bool burn_after_read = 7;</code>
             */
            public Builder clearBurnAfterRead() {
                copyOnWrite();
                instance.clearBurnAfterRead();
                return this;
            }

            /**
             * <pre>
             *对于群聊有用，注意与guid区分
             * </pre>
             *
             * <code>uint64 to_user_id = 8;</code>
             */
            public long getToUserId() {
                return instance.getToUserId();
            }
            /**
             * <pre>
             *对于群聊有用，注意与guid区分
             * </pre>
             *
             * <code>uint64 to_user_id = 8;</code>
             */
            public Builder setToUserId(long value) {
                copyOnWrite();
                // Sets field 8, to_user_id, not the guid.
                instance.setToUserId(value);
                return this;
            }
            /**
             * <pre>
             *对于群聊有用，注意与guid区分
             * </pre>
             *
             * <code>uint64 to_user_id = 8;</code>
             */
            public Builder clearToUserId() {
                copyOnWrite();
                instance.clearToUserId();
                return this;
            }

            /**
             * <pre>
             *公司身份消息，里面包含公司id，否则为0
             * </pre>
             *
             * <code>uint64 corp_id = 9;</code>
             */
            public long getCorpId() {
                return instance.getCorpId();
            }
            /**
             * <pre>
             *公司身份消息，里面包含公司id，否则为0
             * </pre>
             *
             * <code>uint64 corp_id = 9;</code>
             */
            public Builder setCorpId(long value) {
                copyOnWrite();
                instance.setCorpId(value);
                return this;
            }
            /**
             * <pre>
             *公司身份消息，里面包含公司id，否则为0
             * </pre>
             *
             * <code>uint64 corp_id = 9;</code>
             */
            public Builder clearCorpId() {
                copyOnWrite();
                instance.clearCorpId();
                return this;
            }

            /**
             * <pre>
             *标识是否为鸡毛消息
             * </pre>
             *
             * <code>bool is_jimao = 10;</code>
             */
            public boolean getIsJimao() {
                return instance.getIsJimao();
            }
            /**
             * <pre>
             *标识是否为鸡毛消息
             * </pre>
             *
             * <code>bool is_jimao = 10;</code>
             */
            public Builder setIsJimao(boolean value) {
                copyOnWrite();
                instance.setIsJimao(value);
                return this;
            }
            /**
             * <pre>
             *标识是否为鸡毛消息
             * </pre>
             *
             * <code>bool is_jimao = 10;</code>
             */
            public Builder clearIsJimao() {
                copyOnWrite();
                instance.clearIsJimao();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:Chat.ChatMessage)
        }
        /**
         * Runtime dispatch with the same shape as the other message types.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChatMessage();
                }
                case IS_INITIALIZED: {
                    // No required fields, so a non-null result marks the message complete.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Every field is an immutable value, so nothing needs freezing.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // Field-by-field merge or compare: a non-default value in other replaces this
                    // one, except booleans, where only a true is copied across.
                    Visitor visitor = (Visitor) arg0;
                    ChatMessage other = (ChatMessage) arg1;
                    fromUserId_ = visitor.visitLong(fromUserId_ != 0L, fromUserId_,
                            other.fromUserId_ != 0L, other.fromUserId_);
                    fromNick_ = visitor.visitString(!fromNick_.isEmpty(), fromNick_,
                            !other.fromNick_.isEmpty(), other.fromNick_);
                    // Content type counts as set when non-zero.
                    msgContentType_ = visitor.visitInt(msgContentType_ != 0, msgContentType_,
                            other.msgContentType_ != 0, other.msgContentType_);
                    data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_, 
                    		other.data_ != ByteString.EMPTY, other.data_);
                    guid_ = visitor.visitLong(guid_ != 0L, guid_,
                            other.guid_ != 0L, other.guid_);
                    msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
                            !other.msgId_.isEmpty(), other.msgId_);
                    burnAfterRead_ = visitor.visitBoolean(burnAfterRead_, burnAfterRead_,
                            other.burnAfterRead_, other.burnAfterRead_);
                    // to_user_id merges like the other ids: other's value wins only when non-zero.
                    toUserId_ = visitor.visitLong(toUserId_ != 0L, toUserId_,
                            other.toUserId_ != 0L, other.toUserId_);
                    corpId_ = visitor.visitLong(corpId_ != 0L, corpId_,
                            other.corpId_ != 0L, other.corpId_);
                    isJimao_ = visitor.visitBoolean(isJimao_, isJimao_,
                            other.isJimao_, other.isJimao_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {

                    }
                    return this;
                }
                // Parses the ten known tags for this type. They differ from ChatMessageRequest's:
                // here 40 is guid and 64 is to_user_id.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    fromUserId_ = input.readUInt64();
                                    break;
                                }
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    fromNick_ = s;
                                    break;
                                }
                                // Tag 24: field 3 as a varint, the raw content type.
                                case 24: {
                                    int rawValue = input.readEnum();

                                    msgContentType_ = rawValue;
                                    break;
                                }
                                // Tag 34: field 4 length-delimited, the payload.
                                case 34: {

                                    data_ = input.readBytes();
                                    break;
                                }
                                // Tag 40: field 5, the guid.
                                case 40: {

                                    guid_ = input.readUInt64();
                                    break;
                                }
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    msgId_ = s;
                                    break;
                                }
                                case 56: {

                                    burnAfterRead_ = input.readBool();
                                    break;
                                }
                                // Tag 64: field 8, to_user_id.
                                case 64: {

                                    toUserId_ = input.readUInt64();
                                    break;
                                }
                                case 72: {

                                    corpId_ = input.readUInt64();
                                    break;
                                }
                                // Tag 80: field 10, the flag.
                                case 80: {

                                    isJimao_ = input.readBool();
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Rethrown unchecked with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Also where MERGE_FROM_STREAM falls through after reading.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    //noinspection ConstantConditions
                    if (PARSER == null) {
                        // One parser per class, created under the class lock.
                        synchronized (ChatMessage.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:Chat.ChatMessage)
        private static final ChatMessage DEFAULT_INSTANCE;
        static {
            // Shared default built at class load.
            DEFAULT_INSTANCE = new ChatMessage();
            // Frozen so builders copy it before editing.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ChatMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ChatMessage> PARSER;

        public static Parser<ChatMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    // -----------------------------------群聊相关--------------------------------------------------

    // 客户端给服务器的消息，表示群消息 群消息通过发给指定接收者gw完成
    /**
     * Protobuf type {@code Chat.MultiMessageRequest}
     */
    public  static final class MultiMessageRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    MultiMessageRequest, MultiMessageRequest.Builder> implements
            // @@protoc_insertion_point(message_implements:Chat.MultiMessageRequest)
            MultiMessageRequestOrBuilder {
        /**
         * MultiMessageRequest sends one message to several users at once. It has the same sender,
         * content, id, flags, client type, corp id and app fields as ChatMessageRequest, but
         * to_user_id (field 3) is a repeated list of ids instead of one. The constructor starts
         * the list as the shared empty LongList, which is replaced by a mutable copy on the first
         * change.
         */
        private MultiMessageRequest() {
            fromNick_ = "";
            toUserId_ = emptyLongList();
            data_ = com.google.protobuf.ByteString.EMPTY;
            msgId_ = "";
            app_ = "";
        }
        private int bitField0_;
        public static final int FROM_USER_ID_FIELD_NUMBER = 1;
        /**
         * Sender id, left out when 0.
         */
        private long fromUserId_;
        /**
         * <pre>
         * 发送方id
         * </pre>
         *
         * <code>uint64 from_user_id = 1;</code>
         */
        public long getFromUserId() {
            return fromUserId_;
        }
        /**
         * <pre>
         * 发送方id
         * </pre>
         *
         * <code>uint64 from_user_id = 1;</code>
         */
        private void setFromUserId(long value) {

            fromUserId_ = value;
        }
        /**
         * <pre>
         * 发送方id
         * </pre>
         *
         * <code>uint64 from_user_id = 1;</code>
         */
        private void clearFromUserId() {

            fromUserId_ = 0L;
        }

        public static final int FROM_NICK_FIELD_NUMBER = 2;
        /**
         * Nickname, non-null and empty by default.
         */
        private String fromNick_;
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        public String getFromNick() {
            return fromNick_;
        }
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        public ByteString
        getFromNickBytes() {
            // Fresh UTF-8 bytes on each call.
            return ByteString.copyFromUtf8(fromNick_);
        }
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        private void setFromNick(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            fromNick_ = value;
        }
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        private void clearFromNick() {

            fromNick_ = getDefaultInstance().getFromNick();
        }
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        private void setFromNickBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws before fromNick_ changes.
            checkByteStringIsUtf8(value);

            fromNick_ = value.toStringUtf8();
        }

        /**
         * to_user_id keeps field number 3 as in ChatMessageRequest, but here it is repeated:
         * single ids use tag 24, a packed run uses tag 26.
         */
        public static final int TO_USER_ID_FIELD_NUMBER = 3;
        /**
         * Recipient ids. The list starts as the shared immutable empty list and is replaced with a
         * mutable copy before the first change.
         */
        private com.google.protobuf.Internal.LongList toUserId_ = emptyLongList();
        /**
         * <code>repeated uint64 to_user_id = 3;</code>
         */
        public java.util.List<Long> getToUserIdList() {
            // Returns the internal list itself, not a copy. On a built message it has been frozen
            // by MAKE_IMMUTABLE, and the Builder hands out an unmodifiable view instead.
            return toUserId_;
        }
        /**
         * <code>repeated uint64 to_user_id = 3;</code>
         */
        public int getToUserIdCount() {
            // Number of recipients, 0 for an empty list.
            return toUserId_.size();
        }
        /**
         * <code>repeated uint64 to_user_id = 3;</code>
         */
        public long getToUserId(int index) {
            // Reads the primitive long at index without boxing; an index outside 0 to count − 1
            // throws IndexOutOfBoundsException.
            return toUserId_.getLong(index);
        }
        private void ensureToUserIdIsMutable() {
            // The shared empty list and any list frozen by makeImmutable refuse changes, so a
            // mutable copy replaces it first; a list that is already modifiable is reused as is.
            if (!toUserId_.isModifiable()) {
                toUserId_ =
                        mutableCopy(toUserId_);
            }
        }
        /**
         * <code>repeated uint64 to_user_id = 3;</code>
         */
        private void setToUserId(
                int index, long value) {
            ensureToUserIdIsMutable();
            // Replaces an existing element; the index must already exist, since setLong does not
            // grow the list.
            toUserId_.setLong(index, value);
        }
        /**
         * <code>repeated uint64 to_user_id = 3;</code>
         */
        private void addToUserId(long value) {
            ensureToUserIdIsMutable();
            // Appends at the end; duplicates are kept, so the same id can appear twice.
            toUserId_.addLong(value);
        }
        /**
         * <code>repeated uint64 to_user_id = 3;</code>
         */
        private void addAllToUserId(
                Iterable<? extends Long> values) {
            ensureToUserIdIsMutable();
            // Appends every value in order; a null element makes AbstractMessageLite.addAll throw
            // NullPointerException.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, toUserId_);
        }
        /**
         * <code>repeated uint64 to_user_id = 3;</code>
         */
        private void clearToUserId() {
            // Swaps in the shared empty list instead of clearing in place, so a list reference
            // obtained earlier is left as it was.
            toUserId_ = emptyLongList();
        }

        public static final int MSG_CONTENT_TYPE_FIELD_NUMBER = 4;
        /**
         * Raw content type number, field 4 as in ChatMessageRequest.
         */
        private int msgContentType_;
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
         */
        public int getMsgContentTypeValue() {
            return msgContentType_;
        }
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
         */
        public Msg.EMsgContentType getMsgContentType() {
            Msg.EMsgContentType result = Msg.EMsgContentType.forNumber(msgContentType_);
            // Numbers with no constant come back as UNRECOGNIZED.
            return result == null ? Msg.EMsgContentType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
         */
        private void setMsgContentTypeValue(int value) {
            // Stores the number with no validation.
            msgContentType_ = value;
        }
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
         */
        private void setMsgContentType(Msg.EMsgContentType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number after the null check.
            msgContentType_ = value.getNumber();
        }
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
         */
        private void clearMsgContentType() {

            // Back to the raw number 0.
            msgContentType_ = 0;
        }

        public static final int DATA_FIELD_NUMBER = 5;
        /**
         * Payload, ByteString.EMPTY when unset.
         */
        private ByteString data_;
        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>bytes data = 5;</code>
         */
        public ByteString getData() {
            return data_;
        }
        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>bytes data = 5;</code>
         */
        private void setData(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Keeps the immutable ByteString as given.
            data_ = value;
        }
        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>bytes data = 5;</code>
         */
        private void clearData() {

            data_ = getDefaultInstance().getData();
        }

        public static final int MSG_ID_FIELD_NUMBER = 6;
        /**
         * Message id text, empty when unset.
         */
        private String msgId_;
        /**
         * <pre>
         * 消息id，由client端生成，多端保证消息唯一性
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        public String getMsgId() {
            return msgId_;
        }
        /**
         * <pre>
         * 消息id，由client端生成，多端保证消息唯一性
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        public ByteString
        getMsgIdBytes() {
            return ByteString.copyFromUtf8(msgId_);
        }
        /**
         * <pre>
         * 消息id，由client端生成，多端保证消息唯一性
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        private void setMsgId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Any non-null text is accepted; uniqueness is not checked here.
            msgId_ = value;
        }
        /**
         * <pre>
         * 消息id，由client端生成，多端保证消息唯一性
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        private void clearMsgId() {

            msgId_ = getDefaultInstance().getMsgId();
        }
        /**
         * <pre>
         * 消息id，由client端生成，多端保证消息唯一性
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        private void setMsgIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws before msgId_ changes.
            checkByteStringIsUtf8(value);

            msgId_ = value.toStringUtf8();
        }

        public static final int BURN_AFTER_READ_FIELD_NUMBER = 7;
        /**
         * Flag sent only when true.
         */
        private boolean burnAfterRead_;
        /**
         * <code>bool burn_after_read = 7;</code>
         */
        public boolean getBurnAfterRead() {
            return burnAfterRead_;
        }
        /**
         * <code>bool burn_after_read = 7;</code>
         */
        private void setBurnAfterRead(boolean value) {

            burnAfterRead_ = value;
        }
        /**
         * <code>bool burn_after_read = 7;</code>
         */
        private void clearBurnAfterRead() {

            burnAfterRead_ = false;
        }

        public static final int FROM_CLIENT_TYPE_FIELD_NUMBER = 8;
        /**
         * Raw client type number, left out when it equals UNKNOWN's number.
         */
        private int fromClientType_;
        /**
         * <pre>
         * 发送端的客户端类型
         * </pre>
         *
         * <code>.EClientType from_client_type = 8;</code>
         */
        public int getFromClientTypeValue() {
            return fromClientType_;
        }
        /**
         * <pre>
         * 发送端的客户端类型
         * </pre>
         *
         * <code>.EClientType from_client_type = 8;</code>
         */
        public com.cmcc.selrilin.proto.common.Enum.EClientType getFromClientType() {
            com.cmcc.selrilin.proto.common.Enum.EClientType result = com.cmcc.selrilin.proto.common.Enum.EClientType.forNumber(fromClientType_);
            // Numbers with no constant map to UNRECOGNIZED.
            return result == null ? com.cmcc.selrilin.proto.common.Enum.EClientType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 发送端的客户端类型
         * </pre>
         *
         * <code>.EClientType from_client_type = 8;</code>
         */
        private void setFromClientTypeValue(int value) {
            fromClientType_ = value;
        }
        /**
         * <pre>
         * 发送端的客户端类型
         * </pre>
         *
         * <code>.EClientType from_client_type = 8;</code>
         */
        private void setFromClientType(com.cmcc.selrilin.proto.common.Enum.EClientType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            fromClientType_ = value.getNumber();
        }
        /**
         * <pre>
         * 发送端的客户端类型
         * </pre>
         *
         * <code>.EClientType from_client_type = 8;</code>
         */
        private void clearFromClientType() {

            fromClientType_ = 0;
        }

        public static final int CORP_ID_FIELD_NUMBER = 9;
        /**
         * Corp id; 0 is left off the wire.
         */
        private long corpId_;
        /**
         * <pre>
         * 如果corp_id为0，则表示不以企业身份发消息
         * </pre>
         *
         * <code>uint64 corp_id = 9;</code>
         */
        public long getCorpId() {
            return corpId_;
        }
        /**
         * <pre>
         * 如果corp_id为0，则表示不以企业身份发消息
         * </pre>
         *
         * <code>uint64 corp_id = 9;</code>
         */
        private void setCorpId(long value) {

            corpId_ = value;
        }
        /**
         * <pre>
         * 如果corp_id为0，则表示不以企业身份发消息
         * </pre>
         *
         * <code>uint64 corp_id = 9;</code>
         */
        private void clearCorpId() {

            corpId_ = 0L;
        }

        public static final int IS_JIMAO_FIELD_NUMBER = 10;
        /**
         * Flag in field 10, tag 80.
         */
        private boolean isJimao_;
        /**
         * <pre>
         *标识是否为鸡毛消息
         * </pre>
         *
         * <code>bool is_jimao = 10;</code>
         */
        public boolean getIsJimao() {
            return isJimao_;
        }
        /**
         * <pre>
         *标识是否为鸡毛消息
         * </pre>
         *
         * <code>bool is_jimao = 10;</code>
         */
        private void setIsJimao(boolean value) {

            isJimao_ = value;
        }
        /**
         * <pre>
         *标识是否为鸡毛消息
         * </pre>
         *
         * <code>bool is_jimao = 10;</code>
         */
        private void clearIsJimao() {

            isJimao_ = false;
        }

        /**
         * Field 100 again, tag 802 taking two bytes.
         */
        public static final int APP_FIELD_NUMBER = 100;
        /**
         * App string, empty by default.
         */
        private String app_;
        /**
         * <pre>
         * 小c的识别码 app_id，userId,loginId都需要
         * </pre>
         *
         * <code>string app = 100;</code>
         */
        public String getApp() {
            return app_;
        }
        /**
         * <pre>
         * 小c的识别码 app_id，userId,loginId都需要
         * </pre>
         *
         * <code>string app = 100;</code>
         */
        public ByteString
        getAppBytes() {
            return ByteString.copyFromUtf8(app_);
        }
        /**
         * <pre>
         * 小c的识别码 app_id，userId,loginId都需要
         * </pre>
         *
         * <code>string app = 100;</code>
         */
        private void setApp(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            app_ = value;
        }
        /**
         * <pre>
         * 小c的识别码 app_id，userId,loginId都需要
         * </pre>
         *
         * <code>string app = 100;</code>
         */
        private void clearApp() {

            app_ = getDefaultInstance().getApp();
        }
        /**
         * <pre>
         * 小c的识别码 app_id，userId,loginId都需要
         * </pre>
         *
         * <code>string app = 100;</code>
         */
        private void setAppBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            // Stores the decoded text after the UTF-8 check.
            app_ = value.toStringUtf8();
        }

        /**
         * Writes the fields in number order. The repeated ids go out unpacked, one tag per
         * element, which is exactly what getSerializedSize counts.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Fills memoizedSerializedSize before writing anything.
            getSerializedSize();
            if (fromUserId_ != 0L) {
                output.writeUInt64(1, fromUserId_);
            }
            if (!fromNick_.isEmpty()) {
                output.writeString(2, getFromNick());
            }
            // Each id gets its own tag 24, so ids [1, 300] produce tag 24, one byte for 1, tag 24,
            // then two bytes for 300: five bytes in all. An empty list writes nothing.
            for (int i = 0; i < toUserId_.size(); i++) {
                output.writeUInt64(3, toUserId_.getLong(i));
            }
            // Content type left out when it equals TEXT's number.
            if (msgContentType_ != Msg.EMsgContentType.TEXT.getNumber()) {
                output.writeEnum(4, msgContentType_);
            }
            if (!data_.isEmpty()) {
                output.writeBytes(5, data_);
            }
            if (!msgId_.isEmpty()) {
                output.writeString(6, getMsgId());
            }
            if (burnAfterRead_ != false) {
                output.writeBool(7, burnAfterRead_);
            }
            if (fromClientType_ != com.cmcc.selrilin.proto.common.Enum.EClientType.UNKNOWN.getNumber()) {
                output.writeEnum(8, fromClientType_);
            }
            if (corpId_ != 0L) {
                output.writeUInt64(9, corpId_);
            }
            if (isJimao_ != false) {
                output.writeBool(10, isJimao_);
            }
            if (!app_.isEmpty()) {
                output.writeString(100, getApp());
            }
        }

        /**
         * Cached size; the id list is counted as its varint bytes plus one tag byte per element.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (fromUserId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(1, fromUserId_);
            }
            if (!fromNick_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(2, getFromNick());
            }
            {
                // Sums the varint length of each id without tags: for [1, 300] that is 1 + 2 = 3.
                int dataSize = 0;
                for (int i = 0; i < toUserId_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeUInt64SizeNoTag(toUserId_.getLong(i));
                }
                size += dataSize;
                // Adds one tag byte per element because tag 24 fits in one byte: 3 + 2 = 5 for [1,
                // 300], matching what writeTo emits.
                size += 1 * getToUserIdList().size();
            }
            if (msgContentType_ != Msg.EMsgContentType.TEXT.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(4, msgContentType_);
            }
            if (!data_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, data_);
            }
            if (!msgId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(6, getMsgId());
            }
            if (burnAfterRead_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(7, burnAfterRead_);
            }
            if (fromClientType_ != com.cmcc.selrilin.proto.common.Enum.EClientType.UNKNOWN.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(8, fromClientType_);
            }
            if (corpId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(9, corpId_);
            }
            if (isJimao_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(10, isJimao_);
            }
            if (!app_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(100, getApp());
            }
            // Total cached for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses through DEFAULT_INSTANCE; the repeated field accepts both packed and unpacked
         * input.
         */
        public static MultiMessageRequest parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static MultiMessageRequest parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MultiMessageRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static MultiMessageRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MultiMessageRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static MultiMessageRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; null at the end of the stream.
         */
        public static MultiMessageRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static MultiMessageRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MultiMessageRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static MultiMessageRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Builder preloaded from prototype; its id list is taken through the VISIT merge.
         */
        public static Builder newBuilder(MultiMessageRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Chat.MultiMessageRequest}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        MultiMessageRequest, Builder> implements
                // @@protoc_insertion_point(builder_implements:Chat.MultiMessageRequest)
                MultiMessageRequestOrBuilder {
            // Construct using Chat.MultiMessageRequest.newBuilder()
            private Builder() {
                // Copy-on-write builder as for the single-chat request; list edits also pass
                // through copyOnWrite first.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 发送方id
             * </pre>
             *
             * <code>uint64 from_user_id = 1;</code>
             */
            public long getFromUserId() {
                return instance.getFromUserId();
            }
            /**
             * <pre>
             * 发送方id
             * </pre>
             *
             * <code>uint64 from_user_id = 1;</code>
             */
            public Builder setFromUserId(long value) {
                copyOnWrite();
                instance.setFromUserId(value);
                return this;
            }
            /**
             * <pre>
             * 发送方id
             * </pre>
             *
             * <code>uint64 from_user_id = 1;</code>
             */
            public Builder clearFromUserId() {
                copyOnWrite();
                instance.clearFromUserId();
                return this;
            }

            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public String getFromNick() {
                return instance.getFromNick();
            }
            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public ByteString
            getFromNickBytes() {
                return instance.getFromNickBytes();
            }
            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public Builder setFromNick(
                    String value) {
                copyOnWrite();
                instance.setFromNick(value);
                return this;
            }
            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public Builder clearFromNick() {
                copyOnWrite();
                instance.clearFromNick();
                return this;
            }
            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public Builder setFromNickBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFromNickBytes(value);
                return this;
            }

            /**
             * <code>repeated uint64 to_user_id = 3;</code>
             */
            public java.util.List<Long> getToUserIdList() {
                // Wraps the instance's list in an unmodifiable view so callers cannot change the
                // builder's ids behind its back.
                return java.util.Collections.unmodifiableList(
                        instance.getToUserIdList());
            }
            /**
             * <code>repeated uint64 to_user_id = 3;</code>
             */
            public int getToUserIdCount() {
                return instance.getToUserIdCount();
            }
            /**
             * <code>repeated uint64 to_user_id = 3;</code>
             */
            public long getToUserId(int index) {
                // The index must be within the current list.
                return instance.getToUserId(index);
            }
            /**
             * <code>repeated uint64 to_user_id = 3;</code>
             */
            public Builder setToUserId(
                    int index, long value) {
                copyOnWrite();
                // Replaces the id at index; the index must already exist.
                instance.setToUserId(index, value);
                return this;
            }
            /**
             * <code>repeated uint64 to_user_id = 3;</code>
             */
            public Builder addToUserId(long value) {
                copyOnWrite();
                // Appends one id; duplicates are allowed.
                instance.addToUserId(value);
                return this;
            }
            /**
             * <code>repeated uint64 to_user_id = 3;</code>
             */
            public Builder addAllToUserId(
                    Iterable<? extends Long> values) {
                copyOnWrite();
                // Appends all ids in iteration order; a null element throws.
                instance.addAllToUserId(values);
                return this;
            }
            /**
             * <code>repeated uint64 to_user_id = 3;</code>
             */
            public Builder clearToUserId() {
                copyOnWrite();
                // Empties the list by swapping in the shared empty one.
                instance.clearToUserId();
                return this;
            }

            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
             */
            public int getMsgContentTypeValue() {
                return instance.getMsgContentTypeValue();
            }
            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
             */
            public Builder setMsgContentTypeValue(int value) {
                copyOnWrite();
                instance.setMsgContentTypeValue(value);
                return this;
            }
            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
             */
            public Msg.EMsgContentType getMsgContentType() {
                return instance.getMsgContentType();
            }
            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
             */
            public Builder setMsgContentType(
                    Msg.EMsgContentType value) {
                copyOnWrite();
                // A null constant is refused with NullPointerException.
                instance.setMsgContentType(value);
                return this;
            }
            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
             */
            public Builder clearMsgContentType() {
                copyOnWrite();
                instance.clearMsgContentType();
                return this;
            }

            /**
             * <pre>
             * 消息内容
             * </pre>
             *
             * <code>bytes data = 5;</code>
             */
            public ByteString getData() {
                return instance.getData();
            }
            /**
             * <pre>
             * 消息内容
             * </pre>
             *
             * <code>bytes data = 5;</code>
             */
            public Builder setData(ByteString value) {
                copyOnWrite();
                // A null payload is refused; use clearData for none.
                instance.setData(value);
                return this;
            }
            /**
             * <pre>
             * 消息内容
             * </pre>
             *
             * <code>bytes data = 5;</code>
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

            /**
             * <pre>
             * 消息id，由client端生成，多端保证消息唯一性
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public String getMsgId() {
                return instance.getMsgId();
            }
            /**
             * <pre>
             * 消息id，由client端生成，多端保证消息唯一性
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public ByteString
            getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }
            /**
             * <pre>
             * 消息id，由client端生成，多端保证消息唯一性
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public Builder setMsgId(
                    String value) {
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }
            /**
             * <pre>
             * 消息id，由client端生成，多端保证消息唯一性
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public Builder clearMsgId() {
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }
            /**
             * <pre>
             * 消息id，由client端生成，多端保证消息唯一性
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public Builder setMsgIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMsgIdBytes(value);
                return this;
            }

            /**
             * <code>bool burn_after_read = 7;</code>
             */
            public boolean getBurnAfterRead() {
                return instance.getBurnAfterRead();
            }
            /**
             * <code>bool burn_after_read = 7;</code>
             */
            public Builder setBurnAfterRead(boolean value) {
                copyOnWrite();
                instance.setBurnAfterRead(value);
                return this;
            }
            /**
             * <code>bool burn_after_read = 7;</code>
             */
            public Builder clearBurnAfterRead() {
                copyOnWrite();
                instance.clearBurnAfterRead();
                return this;
            }

            /**
             * <pre>
             * 发送端的客户端类型
             * </pre>
             *
             * <code>.EClientType from_client_type = 8;</code>
             */
            public int getFromClientTypeValue() {
                return instance.getFromClientTypeValue();
            }
            /**
             * <pre>
             * 发送端的客户端类型
             * </pre>
             *
             * <code>.EClientType from_client_type = 8;</code>
             */
            public Builder setFromClientTypeValue(int value) {
                copyOnWrite();
                instance.setFromClientTypeValue(value);
                return this;
            }
            /**
             * <pre>
             * 发送端的客户端类型
             * </pre>
             *
             * <code>.EClientType from_client_type = 8;</code>
             */
            public com.cmcc.selrilin.proto.common.Enum.EClientType getFromClientType() {
                return instance.getFromClientType();
            }
            /**
             * <pre>
             * 发送端的客户端类型
             * </pre>
             *
             * <code>.EClientType from_client_type = 8;</code>
             */
            public Builder setFromClientType(com.cmcc.selrilin.proto.common.Enum.EClientType value) {
                copyOnWrite();
                instance.setFromClientType(value);
                return this;
            }
            /**
             * <pre>
             * 发送端的客户端类型
             * </pre>
             *
             * <code>.EClientType from_client_type = 8;</code>
             */
            public Builder clearFromClientType() {
                copyOnWrite();
                instance.clearFromClientType();
                return this;
            }

            /**
             * <pre>
             * 如果corp_id为0，则表示不以企业身份发消息
             * </pre>
             *
             * <code>uint64 corp_id = 9;</code>
             */
            public long getCorpId() {
                return instance.getCorpId();
            }
            /**
             * <pre>
             * 如果corp_id为0，则表示不以企业身份发消息
             * </pre>
             *
             * <code>uint64 corp_id = 9;</code>
             */
            public Builder setCorpId(long value) {
                copyOnWrite();
                instance.setCorpId(value);
                return this;
            }
            /**
             * <pre>
             * 如果corp_id为0，则表示不以企业身份发消息
             * </pre>
             *
             * <code>uint64 corp_id = 9;</code>
             */
            public Builder clearCorpId() {
                copyOnWrite();
                instance.clearCorpId();
                return this;
            }

            /**
             * <pre>
             *标识是否为鸡毛消息
             * </pre>
             *
             * <code>bool is_jimao = 10;</code>
             */
            public boolean getIsJimao() {
                return instance.getIsJimao();
            }
            /**
             * <pre>
             *标识是否为鸡毛消息
             * </pre>
             *
             * <code>bool is_jimao = 10;</code>
             */
            public Builder setIsJimao(boolean value) {
                copyOnWrite();
                instance.setIsJimao(value);
                return this;
            }
            /**
             * <pre>
             *标识是否为鸡毛消息
             * </pre>
             *
             * <code>bool is_jimao = 10;</code>
             */
            public Builder clearIsJimao() {
                copyOnWrite();
                instance.clearIsJimao();
                return this;
            }

            /**
             * <pre>
             * 小c的识别码 app_id，userId,loginId都需要
             * </pre>
             *
             * <code>string app = 100;</code>
             */
            public String getApp() {
                return instance.getApp();
            }
            /**
             * <pre>
             * 小c的识别码 app_id，userId,loginId都需要
             * </pre>
             *
             * <code>string app = 100;</code>
             */
            public ByteString
            getAppBytes() {
                return instance.getAppBytes();
            }
            /**
             * <pre>
             * 小c的识别码 app_id，userId,loginId都需要
             * </pre>
             *
             * <code>string app = 100;</code>
             */
            public Builder setApp(
                    String value) {
                copyOnWrite();
                instance.setApp(value);
                return this;
            }
            /**
             * <pre>
             * 小c的识别码 app_id，userId,loginId都需要
             * </pre>
             *
             * <code>string app = 100;</code>
             */
            public Builder clearApp() {
                copyOnWrite();
                instance.clearApp();
                return this;
            }
            /**
             * <pre>
             * 小c的识别码 app_id，userId,loginId都需要
             * </pre>
             *
             * <code>string app = 100;</code>
             */
            public Builder setAppBytes(
                    ByteString value) {
                copyOnWrite();
                // Sets app from UTF-8 bytes; invalid bytes throw and leave it unchanged.
                instance.setAppBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:Chat.MultiMessageRequest)
        }
        /**
         * Runtime dispatch. Unlike the single-chat types, MAKE_IMMUTABLE and VISIT here also
         * handle the repeated id list.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MultiMessageRequest();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the id list, so a built message or DEFAULT_INSTANCE refuses changes
                    // to it and later edits copy it first.
                    toUserId_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    MultiMessageRequest other = (MultiMessageRequest) arg1;
                    fromUserId_ = visitor.visitLong(fromUserId_ != 0L, fromUserId_,
                            other.fromUserId_ != 0L, other.fromUserId_);
                    fromNick_ = visitor.visitString(!fromNick_.isEmpty(), fromNick_,
                            !other.fromNick_.isEmpty(), other.fromNick_);
                    // With the merge visitor the ids of other are appended to this list: [1, 2]
                    // merged with [3] gives [1, 2, 3], and duplicates are kept.
                    toUserId_= visitor.visitLongList(toUserId_, other.toUserId_);
                    msgContentType_ = visitor.visitInt(msgContentType_ != 0, msgContentType_,
                            other.msgContentType_ != 0, other.msgContentType_);
                    data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_, 
                    		other.data_ != ByteString.EMPTY, other.data_);
                    msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
                            !other.msgId_.isEmpty(), other.msgId_);
                    burnAfterRead_ = visitor.visitBoolean(burnAfterRead_, burnAfterRead_,
                            other.burnAfterRead_, other.burnAfterRead_);
                    fromClientType_ = visitor.visitInt(fromClientType_ != 0, fromClientType_,
                            other.fromClientType_ != 0, other.fromClientType_);
                    corpId_ = visitor.visitLong(corpId_ != 0L, corpId_,
                            other.corpId_ != 0L, other.corpId_);
                    isJimao_ = visitor.visitBoolean(isJimao_, isJimao_,
                            other.isJimao_, other.isJimao_);
                    app_ = visitor.visitString(!app_.isEmpty(), app_,
                            !other.app_.isEmpty(), other.app_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        // Merges other's presence bits into this one, during a merge only.
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags until the input ends. For to_user_id both the unpacked form (tag 24)
                // and the packed form (tag 26) are accepted, and both append to the same list.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    fromUserId_ = input.readUInt64();
                                    break;
                                }
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    fromNick_ = s;
                                    break;
                                }
                                // Tag 24: one id as a varint, field 3 with wire type 0. The list
                                // is copied first if it is still frozen or shared.
                                case 24: {
                                    if (!toUserId_.isModifiable()) {
                                        toUserId_ =
                                                mutableCopy(toUserId_);
                                    }
                                    toUserId_.addLong(input.readUInt64());
                                    break;
                                }
                                // Tag 26: field 3 packed, a byte length followed by ids back to
                                // back with no tags. Example: length 3 with bytes 01 AC 02 appends
                                // 1 and then 300.
                                case 26: {
                                    // Length in bytes of the packed run.
                                    int length = input.readRawVarint32();
                                    // Limits reading to the run so the loop below stops at its
                                    // end; the previous limit is kept for popLimit.
                                    int limit = input.pushLimit(length);
                                    // Copies the list only when the run holds bytes, so an empty
                                    // packed run leaves a frozen list untouched.
                                    if (!toUserId_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        toUserId_ =
                                                mutableCopy(toUserId_);
                                    }
                                    // Reads ids until the limit is reached; a varint that runs
                                    // past the limit makes readUInt64 throw.
                                    while (input.getBytesUntilLimit() > 0) {
                                        toUserId_.addLong(input.readUInt64());
                                    }
                                    // Restores the enclosing limit so later tags are read
                                    // normally.
                                    input.popLimit(limit);
                                    break;
                                }
                                case 32: {
                                    int rawValue = input.readEnum();

                                    msgContentType_ = rawValue;
                                    break;
                                }
                                case 42: {

                                    data_ = input.readBytes();
                                    break;
                                }
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    msgId_ = s;
                                    break;
                                }
                                case 56: {

                                    burnAfterRead_ = input.readBool();
                                    break;
                                }
                                case 64: {
                                    int rawValue = input.readEnum();

                                    fromClientType_ = rawValue;
                                    break;
                                }
                                case 72: {

                                    corpId_ = input.readUInt64();
                                    break;
                                }
                                case 80: {

                                    isJimao_ = input.readBool();
                                    break;
                                }
                                // Tag 802: field 100, the app string.
                                case 802: {
                                    String s = input.readStringRequireUtf8();

                                    app_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Rethrown unchecked with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Also the fall-through exit of MERGE_FROM_STREAM.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    //noinspection ConstantConditions
                    if (PARSER == null) {
                        // Single parser, created under the class lock.
                        synchronized (MultiMessageRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:Chat.MultiMessageRequest)
        private static final MultiMessageRequest DEFAULT_INSTANCE;
        static {
            // Shared default; its makeImmutable call also freezes the empty id list.
            DEFAULT_INSTANCE = new MultiMessageRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static MultiMessageRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<MultiMessageRequest> PARSER;

        public static Parser<MultiMessageRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    // 服务器返回给客户端，告诉它消息发送成功，不管接收者接收与否
    /**
     * Protobuf type {@code Chat.MultiMessageResponse}
     */
    public  static final class MultiMessageResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    MultiMessageResponse, MultiMessageResponse.Builder> implements
            // @@protoc_insertion_point(message_implements:Chat.MultiMessageResponse)
            MultiMessageResponseOrBuilder {
        /**
         * MultiMessageResponse has the same four fields, numbers and encoding as
         * ChatMessageResponse: ret, guid, msg_id and jimao_left_num. The two are separate types,
         * so each keeps its own default instance and parser.
         */
        private MultiMessageResponse() {
            msgId_ = "";
            jimaoLeftNum_ = "";
        }
        public static final int RET_FIELD_NUMBER = 1;
        /**
         * Raw EErrorCode number, kept even when no constant matches.
         */
        private int ret_;
        /**
         * <pre>
         *返回给客户端的错误码
         * </pre>
         */
        public int getRetValue() {
            return ret_;
        }
        /**
         * <pre>
         *返回给客户端的错误码
         * </pre>
         */
        public ErrorCode.EErrorCode getRet() {
            ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_);
            // UNRECOGNIZED when no constant matches the stored number.
            return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         *返回给客户端的错误码
         * </pre>
         */
        private void setRetValue(int value) {
            // Stores any int with no validation.
            ret_ = value;
        }
        /**
         * <pre>
         *返回给客户端的错误码
         * </pre>
         */
        private void setRet(ErrorCode.EErrorCode value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number after the null check.
            ret_ = value.getNumber();
        }
        /**
         * <pre>
         *返回给客户端的错误码
         * </pre>
         */
        private void clearRet() {

            ret_ = 0;
        }

        public static final int GUID_FIELD_NUMBER = 2;
        /**
         * Guid as an unsigned 64-bit value, left out when 0.
         */
        private long guid_;
        /**
         * <pre>
         * 对于单聊：是接收者用户id
         * 对于群聊：是这个群的guid
         * </pre>
         *
         * <code>uint64 guid = 2;</code>
         */
        public long getGuid() {
            return guid_;
        }
        /**
         * <pre>
         * 对于单聊：是接收者用户id
         * 对于群聊：是这个群的guid
         * </pre>
         *
         * <code>uint64 guid = 2;</code>
         */
        private void setGuid(long value) {

            guid_ = value;
        }
        /**
         * <pre>
         * 对于单聊：是接收者用户id
         * 对于群聊：是这个群的guid
         * </pre>
         *
         * <code>uint64 guid = 2;</code>
         */
        private void clearGuid() {

            guid_ = 0L;
        }

        public static final int MSG_ID_FIELD_NUMBER = 3;
        /**
         * Message id, non-null and empty by default.
         */
        private String msgId_;
        /**
         * <pre>
         * 消息id 由client传上来
         * </pre>
         *
         * <code>string msg_id = 3;</code>
         */
        public String getMsgId() {
            return msgId_;
        }
        /**
         * <pre>
         * 消息id 由client传上来
         * </pre>
         *
         * <code>string msg_id = 3;</code>
         */
        public ByteString
        getMsgIdBytes() {
            return ByteString.copyFromUtf8(msgId_);
        }
        /**
         * <pre>
         * 消息id 由client传上来
         * </pre>
         *
         * <code>string msg_id = 3;</code>
         */
        private void setMsgId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            msgId_ = value;
        }
        /**
         * <pre>
         * 消息id 由client传上来
         * </pre>
         *
         * <code>string msg_id = 3;</code>
         */
        private void clearMsgId() {

            msgId_ = getDefaultInstance().getMsgId();
        }
        /**
         * <pre>
         * 消息id 由client传上来
         * </pre>
         *
         * <code>string msg_id = 3;</code>
         */
        private void setMsgIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws before msgId_ changes.
            checkByteStringIsUtf8(value);

            msgId_ = value.toStringUtf8();
        }

        public static final int JIMAO_LEFT_NUM_FIELD_NUMBER = 4;
        /**
         * Text kept as given; it is not parsed as a number here.
         */
        private String jimaoLeftNum_;
        /**
         * <pre>
         *字符串类型，剩余除法次数
         * </pre>
         *
         * <code>string jimao_left_num = 4;</code>
         */
        public String getJimaoLeftNum() {
            return jimaoLeftNum_;
        }
        /**
         * <pre>
         *字符串类型，剩余除法次数
         * </pre>
         *
         * <code>string jimao_left_num = 4;</code>
         */
        public ByteString
        getJimaoLeftNumBytes() {
            return ByteString.copyFromUtf8(jimaoLeftNum_);
        }
        /**
         * <pre>
         *字符串类型，剩余除法次数
         * </pre>
         *
         * <code>string jimao_left_num = 4;</code>
         */
        private void setJimaoLeftNum(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            jimaoLeftNum_ = value;
        }
        /**
         * <pre>
         *字符串类型，剩余除法次数
         * </pre>
         *
         * <code>string jimao_left_num = 4;</code>
         */
        private void clearJimaoLeftNum() {

            jimaoLeftNum_ = getDefaultInstance().getJimaoLeftNum();
        }
        /**
         * <pre>
         *字符串类型，剩余除法次数
         * </pre>
         *
         * <code>string jimao_left_num = 4;</code>
         */
        private void setJimaoLeftNumBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            jimaoLeftNum_ = value.toStringUtf8();
        }

        /**
         * Writes fields 1 to 4 in order, skipping defaults; ret is skipped when it equals OK's
         * number.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
                output.writeEnum(1, ret_);
            }
            if (guid_ != 0L) {
                output.writeUInt64(2, guid_);
            }
            if (!msgId_.isEmpty()) {
                output.writeString(3, getMsgId());
            }
            if (!jimaoLeftNum_.isEmpty()) {
                output.writeString(4, getJimaoLeftNum());
            }
        }

        /**
         * Cached size. Example: with ret left out, guid_ = 300 and jimao_left_num set to 10 give 3
         * + (1 + 1 + 2) = 7 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(1, ret_);
            }
            if (guid_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(2, guid_);
            }
            if (!msgId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(3, getMsgId());
            }
            if (!jimaoLeftNum_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(4, getJimaoLeftNum());
            }
            // Caches the total for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses through DEFAULT_INSTANCE like the other types.
         */
        public static MultiMessageResponse parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static MultiMessageResponse parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MultiMessageResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static MultiMessageResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MultiMessageResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static MultiMessageResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MultiMessageResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static MultiMessageResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MultiMessageResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static MultiMessageResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder with every field at its default.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(MultiMessageResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Chat.MultiMessageResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        MultiMessageResponse, Builder> implements
                // @@protoc_insertion_point(builder_implements:Chat.MultiMessageResponse)
                MultiMessageResponseOrBuilder {
            // Construct using Chat.MultiMessageResponse.newBuilder()
            private Builder() {
                // Copy-on-write builder, as for the other types.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *返回给客户端的错误码
             * </pre>
             */
            public int getRetValue() {
                return instance.getRetValue();
            }
            /**
             * <pre>
             *返回给客户端的错误码
             * </pre>
             */
            public Builder setRetValue(int value) {
                copyOnWrite();
                instance.setRetValue(value);
                return this;
            }
            /**
             * <pre>
             *返回给客户端的错误码
             * </pre>
             */
            public ErrorCode.EErrorCode getRet() {
                return instance.getRet();
            }
            /**
             * <pre>
             *返回给客户端的错误码
             * </pre>
             */
            public Builder setRet(ErrorCode.EErrorCode value) {
                copyOnWrite();
                // A null constant is refused with NullPointerException.
                instance.setRet(value);
                return this;
            }
            /**
             * <pre>
             *返回给客户端的错误码
             * </pre>
             */
            public Builder clearRet() {
                copyOnWrite();
                instance.clearRet();
                return this;
            }

            /**
             * <pre>
             * 对于单聊：是接收者用户id
             * 对于群聊：是这个群的guid
             * </pre>
             *
             * <code>uint64 guid = 2;</code>
             */
            public long getGuid() {
                return instance.getGuid();
            }
            /**
             * <pre>
             * 对于单聊：是接收者用户id
             * 对于群聊：是这个群的guid
             * </pre>
             *
             * <code>uint64 guid = 2;</code>
             */
            public Builder setGuid(long value) {
                copyOnWrite();
                instance.setGuid(value);
                return this;
            }
            /**
             * <pre>
             * 对于单聊：是接收者用户id
             * 对于群聊：是这个群的guid
             * </pre>
             *
             * <code>uint64 guid = 2;</code>
             */
            public Builder clearGuid() {
                copyOnWrite();
                instance.clearGuid();
                return this;
            }

            /**
             * <pre>
             * 消息id 由client传上来
             * </pre>
             *
             * <code>string msg_id = 3;</code>
             */
            public String getMsgId() {
                return instance.getMsgId();
            }
            /**
             * <pre>
             * 消息id 由client传上来
             * </pre>
             *
             * <code>string msg_id = 3;</code>
             */
            public ByteString
            getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }
            /**
             * <pre>
             * 消息id 由client传上来
             * </pre>
             *
             * <code>string msg_id = 3;</code>
             */
            public Builder setMsgId(
                    String value) {
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }
            /**
             * <pre>
             * 消息id 由client传上来
             * </pre>
             *
             * <code>string msg_id = 3;</code>
             */
            public Builder clearMsgId() {
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }
            /**
             * <pre>
             * 消息id 由client传上来
             * </pre>
             *
             * <code>string msg_id = 3;</code>
             */
            public Builder setMsgIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMsgIdBytes(value);
                return this;
            }

            /**
             * <pre>
             *字符串类型，剩余除法次数
             * </pre>
             *
             * <code>string jimao_left_num = 4;</code>
             */
            public String getJimaoLeftNum() {
                return instance.getJimaoLeftNum();
            }
            /**
             * <pre>
             *字符串类型，剩余除法次数
             * </pre>
             *
             * <code>string jimao_left_num = 4;</code>
             */
            public ByteString
            getJimaoLeftNumBytes() {
                return instance.getJimaoLeftNumBytes();
            }
            /**
             * <pre>
             *字符串类型，剩余除法次数
             * </pre>
             *
             * <code>string jimao_left_num = 4;</code>
             */
            public Builder setJimaoLeftNum(
                    String value) {
                copyOnWrite();
                instance.setJimaoLeftNum(value);
                return this;
            }
            /**
             * <pre>
             *字符串类型，剩余除法次数
             * </pre>
             *
             * <code>string jimao_left_num = 4;</code>
             */
            public Builder clearJimaoLeftNum() {
                copyOnWrite();
                instance.clearJimaoLeftNum();
                return this;
            }
            /**
             * <pre>
             *字符串类型，剩余除法次数
             * </pre>
             *
             * <code>string jimao_left_num = 4;</code>
             */
            public Builder setJimaoLeftNumBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setJimaoLeftNumBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:Chat.MultiMessageResponse)
        }
        /**
         * Runtime dispatch, the same as ChatMessageResponse's.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MultiMessageResponse();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    MultiMessageResponse other = (MultiMessageResponse) arg1;
                    // A merge copies other's ret only when it is non-zero.
                    ret_ = visitor.visitInt(ret_ != 0, ret_,
                            other.ret_ != 0, other.ret_);
                    guid_ = visitor.visitLong(guid_ != 0L, guid_,
                            other.guid_ != 0L, other.guid_);
                    msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
                            !other.msgId_.isEmpty(), other.msgId_);
                    jimaoLeftNum_ = visitor.visitString(!jimaoLeftNum_.isEmpty(), jimaoLeftNum_,
                            !other.jimaoLeftNum_.isEmpty(), other.jimaoLeftNum_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {

                    }
                    return this;
                }
                // Parses tags 8, 16, 26 and 34; others are skipped.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8: raw result code, stored unchecked.
                                case 8: {
                                    int rawValue = input.readEnum();

                                    ret_ = rawValue;
                                    break;
                                }
                                case 16: {

                                    guid_ = input.readUInt64();
                                    break;
                                }
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    msgId_ = s;
                                    break;
                                }
                                // Tag 34: jimao_left_num as UTF-8 text.
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    jimaoLeftNum_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Rethrown unchecked with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Also the fall-through exit of MERGE_FROM_STREAM.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    //noinspection ConstantConditions
                    if (PARSER == null) {
                        // Single parser, created under the class lock.
                        synchronized (MultiMessageResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:Chat.MultiMessageResponse)
        private static final MultiMessageResponse DEFAULT_INSTANCE;
        static {
            // Shared default built on class load and then made immutable.
            DEFAULT_INSTANCE = new MultiMessageResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static MultiMessageResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<MultiMessageResponse> PARSER;

        public static Parser<MultiMessageResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    // 服务端投递群消息
    /**
     * Protobuf type {@code Chat.MultiMessage}
     */
    public  static final class MultiMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    MultiMessage, MultiMessage.Builder> implements
            // @@protoc_insertion_point(message_implements:Chat.MultiMessage)
            MultiMessageOrBuilder {
        /**
         * MultiMessage is the delivery of a multi-recipient message. It has sender, nickname,
         * content type, payload, guid and message id as in ChatMessage, plus a repeated receiver
         * list in field 7, a corp id in field 8 and a flag in field 9. It has no burn flag, no
         * to_user_id and no client type, so its field numbers after 6 differ from ChatMessage's.
         */
        private MultiMessage() {
            fromNick_ = "";
            data_ = com.google.protobuf.ByteString.EMPTY;
            msgId_ = "";
            receiver_ = emptyLongList();
        }
        private int bitField0_;
        public static final int FROM_USER_ID_FIELD_NUMBER = 1;
        /**
         * Sender id, left out when 0.
         */
        private long fromUserId_;
        /**
         * <pre>
         * 发送方id
         * </pre>
         *
         * <code>uint64 from_user_id = 1;</code>
         */
        public long getFromUserId() {
            return fromUserId_;
        }
        /**
         * <pre>
         * 发送方id
         * </pre>
         *
         * <code>uint64 from_user_id = 1;</code>
         */
        private void setFromUserId(long value) {

            fromUserId_ = value;
        }
        /**
         * <pre>
         * 发送方id
         * </pre>
         *
         * <code>uint64 from_user_id = 1;</code>
         */
        private void clearFromUserId() {

            fromUserId_ = 0L;
        }

        public static final int FROM_NICK_FIELD_NUMBER = 2;
        /**
         * Nickname, non-null and empty by default.
         */
        private String fromNick_;
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        public String getFromNick() {
            return fromNick_;
        }
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        public ByteString
        getFromNickBytes() {
            return ByteString.copyFromUtf8(fromNick_);
        }
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        private void setFromNick(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            fromNick_ = value;
        }
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        private void clearFromNick() {

            fromNick_ = getDefaultInstance().getFromNick();
        }
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        private void setFromNickBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws before fromNick_ changes.
            checkByteStringIsUtf8(value);

            fromNick_ = value.toStringUtf8();
        }

        public static final int MSG_CONTENT_TYPE_FIELD_NUMBER = 3;
        /**
         * Content type is field 3, tag 24, the same as in ChatMessage.
         */
        private int msgContentType_;
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
         */
        public int getMsgContentTypeValue() {
            return msgContentType_;
        }
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
         */
        public Msg.EMsgContentType getMsgContentType() {
            Msg.EMsgContentType result = Msg.EMsgContentType.forNumber(msgContentType_);
            // Numbers with no constant map to UNRECOGNIZED.
            return result == null ? Msg.EMsgContentType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
         */
        private void setMsgContentTypeValue(int value) {
            msgContentType_ = value;
        }
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
         */
        private void setMsgContentType(Msg.EMsgContentType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            msgContentType_ = value.getNumber();
        }
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
         */
        private void clearMsgContentType() {

            msgContentType_ = 0;
        }

        public static final int DATA_FIELD_NUMBER = 4;
        /**
         * Payload, ByteString.EMPTY when unset.
         */
        private ByteString data_;
        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>bytes data = 4;</code>
         */
        public ByteString getData() {
            return data_;
        }
        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>bytes data = 4;</code>
         */
        private void setData(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            data_ = value;
        }
        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>bytes data = 4;</code>
         */
        private void clearData() {

            data_ = getDefaultInstance().getData();
        }

        public static final int GUID_FIELD_NUMBER = 5;
        /**
         * Guid in field 5, left out when 0.
         */
        private long guid_;
        /**
         * <pre>
         * 点击后接收者跳转到哪个窗口，对于单聊，这个值就是发送人id，是一个正整数，非群聊
         * </pre>
         *
         * <code>uint64 guid = 5;</code>
         */
        public long getGuid() {
            return guid_;
        }
        /**
         * <pre>
         * 点击后接收者跳转到哪个窗口，对于单聊，这个值就是发送人id，是一个正整数，非群聊
         * </pre>
         *
         * <code>uint64 guid = 5;</code>
         */
        private void setGuid(long value) {

            guid_ = value;
        }
        /**
         * <pre>
         * 点击后接收者跳转到哪个窗口，对于单聊，这个值就是发送人id，是一个正整数，非群聊
         * </pre>
         *
         * <code>uint64 guid = 5;</code>
         */
        private void clearGuid() {

            guid_ = 0L;
        }

        public static final int MSG_ID_FIELD_NUMBER = 6;
        /**
         * Message id text, non-null.
         */
        private String msgId_;
        /**
         * <pre>
         * 消息id,每条鸡毛消息id都需要不同 由client端生成
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        public String getMsgId() {
            return msgId_;
        }
        /**
         * <pre>
         * 消息id,每条鸡毛消息id都需要不同 由client端生成
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        public ByteString
        getMsgIdBytes() {
            return ByteString.copyFromUtf8(msgId_);
        }
        /**
         * <pre>
         * 消息id,每条鸡毛消息id都需要不同 由client端生成
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        private void setMsgId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            msgId_ = value;
        }
        /**
         * <pre>
         * 消息id,每条鸡毛消息id都需要不同 由client端生成
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        private void clearMsgId() {

            msgId_ = getDefaultInstance().getMsgId();
        }
        /**
         * <pre>
         * 消息id,每条鸡毛消息id都需要不同 由client端生成
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        private void setMsgIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws before msgId_ changes.
            checkByteStringIsUtf8(value);

            msgId_ = value.toStringUtf8();
        }

        /**
         * Receivers are field 7, repeated: tag 56 for each unpacked id, tag 58 for a packed run.
         */
        public static final int RECEIVER_FIELD_NUMBER = 7;
        /**
         * Starts as the shared immutable empty list and is copied before the first change.
         */
        private com.google.protobuf.Internal.LongList receiver_ = emptyLongList();
        /**
         * <pre>
         * 服务器接收端可能是多人
         * </pre>
         *
         * <code>repeated uint64 receiver = 7;</code>
         */
        public java.util.List<Long> getReceiverList() {
            // Returns the internal list, frozen on a built message; the Builder hands out an
            // unmodifiable view.
            return receiver_;
        }
        /**
         * <pre>
         * 服务器接收端可能是多人
         * </pre>
         *
         * <code>repeated uint64 receiver = 7;</code>
         */
        public int getReceiverCount() {
            return receiver_.size();
        }
        /**
         * <pre>
         * 服务器接收端可能是多人
         * </pre>
         *
         * <code>repeated uint64 receiver = 7;</code>
         */
        public long getReceiver(int index) {
            // An index outside 0 to count − 1 throws IndexOutOfBoundsException.
            return receiver_.getLong(index);
        }
        private void ensureReceiverIsMutable() {
            // Replaces a frozen or shared list with a mutable copy; a list already modifiable is
            // kept.
            if (!receiver_.isModifiable()) {
                receiver_ =
                        mutableCopy(receiver_);
            }
        }
        /**
         * <pre>
         * 服务器接收端可能是多人
         * </pre>
         *
         * <code>repeated uint64 receiver = 7;</code>
         */
        private void setReceiver(
                int index, long value) {
            ensureReceiverIsMutable();
            // The index must already exist; setLong does not grow the list.
            receiver_.setLong(index, value);
        }
        /**
         * <pre>
         * 服务器接收端可能是多人
         * </pre>
         *
         * <code>repeated uint64 receiver = 7;</code>
         */
        private void addReceiver(long value) {
            ensureReceiverIsMutable();
            // Appends one receiver; duplicates are kept.
            receiver_.addLong(value);
        }
        /**
         * <pre>
         * 服务器接收端可能是多人
         * </pre>
         *
         * <code>repeated uint64 receiver = 7;</code>
         */
        private void addAllReceiver(
                Iterable<? extends Long> values) {
            ensureReceiverIsMutable();
            // Appends in order; a null element throws NullPointerException.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, receiver_);
        }
        /**
         * <pre>
         * 服务器接收端可能是多人
         * </pre>
         *
         * <code>repeated uint64 receiver = 7;</code>
         */
        private void clearReceiver() {
            // Swaps in the shared empty list rather than clearing in place.
            receiver_ = emptyLongList();
        }

        public static final int CORP_ID_FIELD_NUMBER = 8;
        /**
         * Corp id is field 8 here, so its tag is 64; in ChatMessage tag 64 means to_user_id.
         */
        private long corpId_;
        /**
         * <pre>
         * 如果corp_id非0，则此消息为公司消息
         * </pre>
         *
         * <code>uint64 corp_id = 8;</code>
         */
        public long getCorpId() {
            return corpId_;
        }
        /**
         * <pre>
         * 如果corp_id非0，则此消息为公司消息
         * </pre>
         *
         * <code>uint64 corp_id = 8;</code>
         */
        private void setCorpId(long value) {

            corpId_ = value;
        }
        /**
         * <pre>
         * 如果corp_id非0，则此消息为公司消息
         * </pre>
         *
         * <code>uint64 corp_id = 8;</code>
         */
        private void clearCorpId() {

            corpId_ = 0L;
        }

        public static final int IS_JIMAO_FIELD_NUMBER = 9;
        /**
         * Flag in field 9, tag 72.
         */
        private boolean isJimao_;
        /**
         * <pre>
         *标识是否为鸡毛消息
         * </pre>
         *
         * <code>bool is_jimao = 9;</code>
         */
        public boolean getIsJimao() {
            return isJimao_;
        }
        /**
         * <pre>
         *标识是否为鸡毛消息
         * </pre>
         *
         * <code>bool is_jimao = 9;</code>
         */
        private void setIsJimao(boolean value) {

            isJimao_ = value;
        }
        /**
         * <pre>
         *标识是否为鸡毛消息
         * </pre>
         *
         * <code>bool is_jimao = 9;</code>
         */
        private void clearIsJimao() {

            isJimao_ = false;
        }

        /**
         * Writes in field order; receivers go out unpacked with one tag 56 per id.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Fills memoizedSerializedSize before writing anything.
            getSerializedSize();
            if (fromUserId_ != 0L) {
                output.writeUInt64(1, fromUserId_);
            }
            if (!fromNick_.isEmpty()) {
                output.writeString(2, getFromNick());
            }
            if (msgContentType_ != Msg.EMsgContentType.TEXT.getNumber()) {
                output.writeEnum(3, msgContentType_);
            }
            if (!data_.isEmpty()) {
                output.writeBytes(4, data_);
            }
            if (guid_ != 0L) {
                output.writeUInt64(5, guid_);
            }
            if (!msgId_.isEmpty()) {
                output.writeString(6, getMsgId());
            }
            // Example: receivers [7, 8] write tag 56, 7, tag 56, 8, four bytes in all; an empty
            // list writes nothing.
            for (int i = 0; i < receiver_.size(); i++) {
                output.writeUInt64(7, receiver_.getLong(i));
            }
            if (corpId_ != 0L) {
                output.writeUInt64(8, corpId_);
            }
            if (isJimao_ != false) {
                output.writeBool(9, isJimao_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (fromUserId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(1, fromUserId_);
            }
            if (!fromNick_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(2, getFromNick());
            }
            if (msgContentType_ != Msg.EMsgContentType.TEXT.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(3, msgContentType_);
            }
            if (!data_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(4, data_);
            }
            if (guid_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(5, guid_);
            }
            if (!msgId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(6, getMsgId());
            }
            {
                // Varint bytes of all receivers without their tags.
                int dataSize = 0;
                for (int i = 0; i < receiver_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeUInt64SizeNoTag(receiver_.getLong(i));
                }
                size += dataSize;
                // Plus one tag byte per receiver since tag 56 fits in one byte: [7, 8] gives 2 + 2
                // = 4.
                size += 1 * getReceiverList().size();
            }
            if (corpId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(8, corpId_);
            }
            if (isJimao_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(9, isJimao_);
            }
            // Caches the total for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        public static MultiMessage parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static MultiMessage parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MultiMessage parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static MultiMessage parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MultiMessage parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static MultiMessage parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MultiMessage parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static MultiMessage parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MultiMessage parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static MultiMessage parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder with every field at its default.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(MultiMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Chat.MultiMessage}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        MultiMessage, Builder> implements
                // @@protoc_insertion_point(builder_implements:Chat.MultiMessage)
                MultiMessageOrBuilder {
            // Construct using Chat.MultiMessage.newBuilder()
            private Builder() {
                // Copy-on-write builder, as for the other types.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 发送方id
             * </pre>
             *
             * <code>uint64 from_user_id = 1;</code>
             */
            public long getFromUserId() {
                return instance.getFromUserId();
            }
            /**
             * <pre>
             * 发送方id
             * </pre>
             *
             * <code>uint64 from_user_id = 1;</code>
             */
            public Builder setFromUserId(long value) {
                copyOnWrite();
                instance.setFromUserId(value);
                return this;
            }
            /**
             * <pre>
             * 发送方id
             * </pre>
             *
             * <code>uint64 from_user_id = 1;</code>
             */
            public Builder clearFromUserId() {
                copyOnWrite();
                instance.clearFromUserId();
                return this;
            }

            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public String getFromNick() {
                return instance.getFromNick();
            }
            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public ByteString
            getFromNickBytes() {
                return instance.getFromNickBytes();
            }
            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public Builder setFromNick(
                    String value) {
                copyOnWrite();
                instance.setFromNick(value);
                return this;
            }
            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public Builder clearFromNick() {
                copyOnWrite();
                instance.clearFromNick();
                return this;
            }
            /**
             * <pre>
             * 发送者昵称
             * </pre>
             *
             * <code>string from_nick = 2;</code>
             */
            public Builder setFromNickBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFromNickBytes(value);
                return this;
            }

            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
             */
            public int getMsgContentTypeValue() {
                return instance.getMsgContentTypeValue();
            }
            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
             */
            public Builder setMsgContentTypeValue(int value) {
                copyOnWrite();
                instance.setMsgContentTypeValue(value);
                return this;
            }
            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
             */
            public Msg.EMsgContentType getMsgContentType() {
                return instance.getMsgContentType();
            }
            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
             */
            public Builder setMsgContentType(
                    Msg.EMsgContentType value) {
                copyOnWrite();
                instance.setMsgContentType(value);
                return this;
            }
            /**
             * <pre>
             * 消息内容的类型
             * </pre>
             *
             * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
             */
            public Builder clearMsgContentType() {
                copyOnWrite();
                instance.clearMsgContentType();
                return this;
            }

            /**
             * <pre>
             * 消息内容
             * </pre>
             *
             * <code>bytes data = 4;</code>
             */
            public ByteString getData() {
                return instance.getData();
            }
            /**
             * <pre>
             * 消息内容
             * </pre>
             *
             * <code>bytes data = 4;</code>
             */
            public Builder setData(ByteString value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }
            /**
             * <pre>
             * 消息内容
             * </pre>
             *
             * <code>bytes data = 4;</code>
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

            /**
             * <pre>
             * 点击后接收者跳转到哪个窗口，对于单聊，这个值就是发送人id，是一个正整数，非群聊
             * </pre>
             *
             * <code>uint64 guid = 5;</code>
             */
            public long getGuid() {
                return instance.getGuid();
            }
            /**
             * <pre>
             * 点击后接收者跳转到哪个窗口，对于单聊，这个值就是发送人id，是一个正整数，非群聊
             * </pre>
             *
             * <code>uint64 guid = 5;</code>
             */
            public Builder setGuid(long value) {
                copyOnWrite();
                instance.setGuid(value);
                return this;
            }
            /**
             * <pre>
             * 点击后接收者跳转到哪个窗口，对于单聊，这个值就是发送人id，是一个正整数，非群聊
             * </pre>
             *
             * <code>uint64 guid = 5;</code>
             */
            public Builder clearGuid() {
                copyOnWrite();
                instance.clearGuid();
                return this;
            }

            /**
             * <pre>
             * 消息id,每条鸡毛消息id都需要不同 由client端生成
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public String getMsgId() {
                return instance.getMsgId();
            }
            /**
             * <pre>
             * 消息id,每条鸡毛消息id都需要不同 由client端生成
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public ByteString
            getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }
            /**
             * <pre>
             * 消息id,每条鸡毛消息id都需要不同 由client端生成
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public Builder setMsgId(
                    String value) {
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }
            /**
             * <pre>
             * 消息id,每条鸡毛消息id都需要不同 由client端生成
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public Builder clearMsgId() {
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }
            /**
             * <pre>
             * 消息id,每条鸡毛消息id都需要不同 由client端生成
             * </pre>
             *
             * <code>string msg_id = 6;</code>
             */
            public Builder setMsgIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMsgIdBytes(value);
                return this;
            }

            /**
             * <pre>
             * 服务器接收端可能是多人
             * </pre>
             *
             * <code>repeated uint64 receiver = 7;</code>
             */
            public java.util.List<Long> getReceiverList() {
                // Unmodifiable view over the builder instance's receivers.
                return java.util.Collections.unmodifiableList(
                        instance.getReceiverList());
            }
            /**
             * <pre>
             * 服务器接收端可能是多人
             * </pre>
             *
             * <code>repeated uint64 receiver = 7;</code>
             */
            public int getReceiverCount() {
                return instance.getReceiverCount();
            }
            /**
             * <pre>
             * 服务器接收端可能是多人
             * </pre>
             *
             * <code>repeated uint64 receiver = 7;</code>
             */
            public long getReceiver(int index) {
                return instance.getReceiver(index);
            }
            /**
             * <pre>
             * 服务器接收端可能是多人
             * </pre>
             *
             * <code>repeated uint64 receiver = 7;</code>
             */
            public Builder setReceiver(
                    int index, long value) {
                copyOnWrite();
                // The index must already exist.
                instance.setReceiver(index, value);
                return this;
            }
            /**
             * <pre>
             * 服务器接收端可能是多人
             * </pre>
             *
             * <code>repeated uint64 receiver = 7;</code>
             */
            public Builder addReceiver(long value) {
                copyOnWrite();
                // Appends one receiver; duplicates are kept.
                instance.addReceiver(value);
                return this;
            }
            /**
             * <pre>
             * 服务器接收端可能是多人
             * </pre>
             *
             * <code>repeated uint64 receiver = 7;</code>
             */
            public Builder addAllReceiver(
                    Iterable<? extends Long> values) {
                copyOnWrite();
                // Appends in order; a null element throws.
                instance.addAllReceiver(values);
                return this;
            }
            /**
             * <pre>
             * 服务器接收端可能是多人
             * </pre>
             *
             * <code>repeated uint64 receiver = 7;</code>
             */
            public Builder clearReceiver() {
                copyOnWrite();
                // Empties the list by swapping in the shared empty one.
                instance.clearReceiver();
                return this;
            }

            /**
             * <pre>
             * 如果corp_id非0，则此消息为公司消息
             * </pre>
             *
             * <code>uint64 corp_id = 8;</code>
             */
            public long getCorpId() {
                return instance.getCorpId();
            }
            /**
             * <pre>
             * 如果corp_id非0，则此消息为公司消息
             * </pre>
             *
             * <code>uint64 corp_id = 8;</code>
             */
            public Builder setCorpId(long value) {
                copyOnWrite();
                // Sets field 8, the corp id.
                instance.setCorpId(value);
                return this;
            }
            /**
             * <pre>
             * 如果corp_id非0，则此消息为公司消息
             * </pre>
             *
             * <code>uint64 corp_id = 8;</code>
             */
            public Builder clearCorpId() {
                copyOnWrite();
                instance.clearCorpId();
                return this;
            }

            /**
             * <pre>
             *标识是否为鸡毛消息
             * </pre>
             *
             * <code>bool is_jimao = 9;</code>
             */
            public boolean getIsJimao() {
                return instance.getIsJimao();
            }
            /**
             * <pre>
             *标识是否为鸡毛消息
             * </pre>
             *
             * <code>bool is_jimao = 9;</code>
             */
            public Builder setIsJimao(boolean value) {
                copyOnWrite();
                instance.setIsJimao(value);
                return this;
            }
            /**
             * <pre>
             *标识是否为鸡毛消息
             * </pre>
             *
             * <code>bool is_jimao = 9;</code>
             */
            public Builder clearIsJimao() {
                copyOnWrite();
                instance.clearIsJimao();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:Chat.MultiMessage)
        }
        /**
         * Runtime dispatch; MAKE_IMMUTABLE freezes the receiver list and VISIT appends lists on
         * merge.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MultiMessage();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes receivers so a built message refuses changes and later edits copy
                    // the list first.
                    receiver_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    MultiMessage other = (MultiMessage) arg1;
                    fromUserId_ = visitor.visitLong(fromUserId_ != 0L, fromUserId_,
                            other.fromUserId_ != 0L, other.fromUserId_);
                    fromNick_ = visitor.visitString(!fromNick_.isEmpty(), fromNick_,
                            !other.fromNick_.isEmpty(), other.fromNick_);
                    msgContentType_ = visitor.visitInt(msgContentType_ != 0, msgContentType_,
                            other.msgContentType_ != 0, other.msgContentType_);
                    data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_, 
                    		other.data_ != ByteString.EMPTY, other.data_);
                    guid_ = visitor.visitLong(guid_ != 0L, guid_,
                            other.guid_ != 0L, other.guid_);
                    msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
                            !other.msgId_.isEmpty(), other.msgId_);
                    // A merge appends other's receivers: [7] merged with [8, 7] gives [7, 8, 7].
                    receiver_= visitor.visitLongList(receiver_, other.receiver_);
                    corpId_ = visitor.visitLong(corpId_ != 0L, corpId_,
                            other.corpId_ != 0L, other.corpId_);
                    isJimao_ = visitor.visitBoolean(isJimao_, isJimao_,
                            other.isJimao_, other.isJimao_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        // Merges other's presence bits during a merge only.
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Parses the known tags; receivers arrive as tag 56 (one id) or tag 58 (a packed
                // run).
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    fromUserId_ = input.readUInt64();
                                    break;
                                }
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    fromNick_ = s;
                                    break;
                                }
                                case 24: {
                                    int rawValue = input.readEnum();

                                    msgContentType_ = rawValue;
                                    break;
                                }
                                case 34: {

                                    data_ = input.readBytes();
                                    break;
                                }
                                case 40: {

                                    guid_ = input.readUInt64();
                                    break;
                                }
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    msgId_ = s;
                                    break;
                                }
                                // Tag 56: one receiver id; the list is copied first if frozen or
                                // shared.
                                case 56: {
                                    if (!receiver_.isModifiable()) {
                                        receiver_ =
                                                mutableCopy(receiver_);
                                    }
                                    receiver_.addLong(input.readUInt64());
                                    break;
                                }
                                // Tag 58: packed receivers. Example: length 2 with bytes 07 08
                                // appends 7 and 8.
                                case 58: {
                                    int length = input.readRawVarint32();
                                    // Limits reading to the packed run; the old limit is kept for
                                    // popLimit.
                                    int limit = input.pushLimit(length);
                                    // Copies only when the run has bytes, so an empty run leaves a
                                    // frozen list alone.
                                    if (!receiver_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        receiver_ =
                                                mutableCopy(receiver_);
                                    }
                                    while (input.getBytesUntilLimit() > 0) {
                                        receiver_.addLong(input.readUInt64());
                                    }
                                    // Restores the enclosing limit for the following tags.
                                    input.popLimit(limit);
                                    break;
                                }
                                // Tag 64: corp id, field 8 in this type.
                                case 64: {

                                    corpId_ = input.readUInt64();
                                    break;
                                }
                                // Tag 72: the flag, field 9.
                                case 72: {

                                    isJimao_ = input.readBool();
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Rethrown unchecked with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Also the fall-through exit of MERGE_FROM_STREAM.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    //noinspection ConstantConditions
                    if (PARSER == null) {
                        // Single parser, created under the class lock.
                        synchronized (MultiMessage.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:Chat.MultiMessage)
        private static final MultiMessage DEFAULT_INSTANCE;
        static {
            // Shared default built at class load.
            DEFAULT_INSTANCE = new MultiMessage();
            // Frozen, receiver list included, so builders copy it before editing.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static MultiMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<MultiMessage> PARSER;

        public static Parser<MultiMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    /**
     * Read-only view shared by ChatMessageRequest and its Builder, so code that only reads fields
     * can accept either one.
     */
    public interface ChatMessageRequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:Chat.ChatMessageRequest)
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 发送方id
         * </pre>
         *
         * <code>uint64 from_user_id = 1;</code>
         */
        long getFromUserId();

        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        String getFromNick();
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        ByteString
        getFromNickBytes();

        /**
         * <code>uint64 to_user_id = 3;</code>
         */
        long getToUserId();

        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
         */
        int getMsgContentTypeValue();
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
         */
        Msg.EMsgContentType getMsgContentType();

        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>bytes data = 5;</code>
         */
        ByteString getData();

        /**
         * <pre>
         * 消息id，由client生成，用来发送成功之后的消息确认
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        String getMsgId();
        /**
         * <pre>
         * 消息id，由client生成，用来发送成功之后的消息确认
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        ByteString
        getMsgIdBytes();

        /**
         * <code>bool burn_after_read = 7;</code>
         */
        boolean getBurnAfterRead();

        /**
         * <pre>
         * 发送端的客户端类型
         * </pre>
         *
         * <code>.EClientType from_client_type = 8;</code>
         */
        int getFromClientTypeValue();
        /**
         * <pre>
         * 发送端的客户端类型
         * </pre>
         *
         * <code>.EClientType from_client_type = 8;</code>
         */
        com.cmcc.selrilin.proto.common.Enum.EClientType getFromClientType();

        /**
         * <pre>
         *当发送方需要以公司身份发送信息时使用
         * </pre>
         *
         * <code>uint64 corp_id = 9;</code>
         */
        long getCorpId();

        /**
         * <pre>
         *标识是否为鸡毛消息
         * </pre>
         *
         * <code>bool is_jimao = 10;</code>
         */
        boolean getIsJimao();

        /**
         * <pre>
         * 小c的识别码 app_id，userId,loginId都需要
         * </pre>
         *
         * <code>string app = 100;</code>
         */
        String getApp();
        /**
         * <pre>
         * 小c的识别码 app_id，userId,loginId都需要
         * </pre>
         *
         * <code>string app = 100;</code>
         */
        ByteString
        getAppBytes();
    }

    /**
     * Read-only view shared by ChatMessageResponse and its Builder.
     */
    public interface ChatMessageResponseOrBuilder extends
            // @@protoc_insertion_point(interface_extends:Chat.ChatMessageResponse)
            MessageLiteOrBuilder {

        /**
         * <pre>
         *错误码
         * </pre>
         */
        int getRetValue();
        /**
         * <pre>
         *错误码
         * </pre>
         */
        ErrorCode.EErrorCode getRet();

        /**
         * <pre>
         *对于单聊，这个值就是接收者用户id，是一个正整数
         * </pre>
         *
         * <code>uint64 guid = 2;</code>
         */
        long getGuid();

        /**
         * <pre>
         * 消息id 由client传上来
         * </pre>
         *
         * <code>string msg_id = 3;</code>
         */
        String getMsgId();
        /**
         * <pre>
         * 消息id 由client传上来
         * </pre>
         *
         * <code>string msg_id = 3;</code>
         */
        ByteString
        getMsgIdBytes();

        /**
         * <pre>
         *字符串类型，剩余除法次数
         * </pre>
         *
         * <code>string jimao_left_num = 4;</code>
         */
        String getJimaoLeftNum();
        /**
         * <pre>
         *字符串类型，剩余除法次数
         * </pre>
         *
         * <code>string jimao_left_num = 4;</code>
         */
        ByteString
        getJimaoLeftNumBytes();
    }

    /**
     * Read-only view shared by ChatMessage and its Builder; note its field numbering differs from
     * the request's.
     */
    public interface ChatMessageOrBuilder extends
            // @@protoc_insertion_point(interface_extends:Chat.ChatMessage)
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 发送方id
         * </pre>
         *
         * <code>uint64 from_user_id = 1;</code>
         */
        long getFromUserId();

        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        String getFromNick();
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        ByteString
        getFromNickBytes();

        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
         */
        int getMsgContentTypeValue();
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
         */
        Msg.EMsgContentType getMsgContentType();

        /**
         * <pre>
         * 消息内容,鸡毛、小c没有消息体
         * </pre>
         *
         * <code>bytes data = 4;</code>
         */
        ByteString getData();

        /**
         * <pre>
         * 点击后接收者跳转到哪个窗口，对于单聊，这个值就是发送人id，是一个正整数，非群聊
         * </pre>
         *
         * <code>uint64 guid = 5;</code>
         */
        long getGuid();

        /**
         * <pre>
         * 消息id,每条鸡毛消息id都需要不同 由client端生成
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        String getMsgId();
        /**
         * <pre>
         * 消息id,每条鸡毛消息id都需要不同 由client端生成
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        ByteString
        getMsgIdBytes();

        /**
         * <pre>
         *阅后即焚
         * </pre>
         *
         * <code>bool burn_after_read = 7;</code>
         */
        boolean getBurnAfterRead();

        /**
         * <pre>
         *对于群聊有用，注意与guid区分
         * </pre>
         *
         * <code>uint64 to_user_id = 8;</code>
         */
        long getToUserId();

        /**
         * <pre>
         *公司身份消息，里面包含公司id，否则为0
         * </pre>
         *
         * <code>uint64 corp_id = 9;</code>
         */
        long getCorpId();

        /**
         * <pre>
         *标识是否为鸡毛消息
         * </pre>
         *
         * <code>bool is_jimao = 10;</code>
         */
        boolean getIsJimao();
    }

    /**
     * Read-only view shared by MultiMessageRequest and its Builder; the list getter on a builder
     * returns an unmodifiable view.
     */
    public interface MultiMessageRequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:Chat.MultiMessageRequest)
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 发送方id
         * </pre>
         *
         * <code>uint64 from_user_id = 1;</code>
         */
        long getFromUserId();

        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        String getFromNick();
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        ByteString
        getFromNickBytes();

        /**
         * <code>repeated uint64 to_user_id = 3;</code>
         */
        java.util.List<Long> getToUserIdList();
        /**
         * <code>repeated uint64 to_user_id = 3;</code>
         */
        int getToUserIdCount();
        /**
         * <code>repeated uint64 to_user_id = 3;</code>
         */
        long getToUserId(int index);

        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
         */
        int getMsgContentTypeValue();
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 4;</code>
         */
        Msg.EMsgContentType getMsgContentType();

        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>bytes data = 5;</code>
         */
        ByteString getData();

        /**
         * <pre>
         * 消息id，由client端生成，多端保证消息唯一性
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        String getMsgId();
        /**
         * <pre>
         * 消息id，由client端生成，多端保证消息唯一性
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        ByteString
        getMsgIdBytes();

        /**
         * <code>bool burn_after_read = 7;</code>
         */
        boolean getBurnAfterRead();

        /**
         * <pre>
         * 发送端的客户端类型
         * </pre>
         *
         * <code>.EClientType from_client_type = 8;</code>
         */
        int getFromClientTypeValue();
        /**
         * <pre>
         * 发送端的客户端类型
         * </pre>
         *
         * <code>.EClientType from_client_type = 8;</code>
         */
        com.cmcc.selrilin.proto.common.Enum.EClientType getFromClientType();

        /**
         * <pre>
         * 如果corp_id为0，则表示不以企业身份发消息
         * </pre>
         *
         * <code>uint64 corp_id = 9;</code>
         */
        long getCorpId();

        /**
         * <pre>
         *标识是否为鸡毛消息
         * </pre>
         *
         * <code>bool is_jimao = 10;</code>
         */
        boolean getIsJimao();

        /**
         * <pre>
         * 小c的识别码 app_id，userId,loginId都需要
         * </pre>
         *
         * <code>string app = 100;</code>
         */
        String getApp();
        /**
         * <pre>
         * 小c的识别码 app_id，userId,loginId都需要
         * </pre>
         *
         * <code>string app = 100;</code>
         */
        ByteString
        getAppBytes();
    }

    /**
     * Read-only view shared by MultiMessageResponse and its Builder.
     */
    public interface MultiMessageResponseOrBuilder extends
            // @@protoc_insertion_point(interface_extends:Chat.MultiMessageResponse)
            MessageLiteOrBuilder {

        /**
         * <pre>
         *返回给客户端的错误码
         * </pre>
         */
        int getRetValue();
        /**
         * <pre>
         *返回给客户端的错误码
         * </pre>
         */
        ErrorCode.EErrorCode getRet();

        /**
         * <pre>
         * 对于单聊：是接收者用户id
         * 对于群聊：是这个群的guid
         * </pre>
         *
         * <code>uint64 guid = 2;</code>
         */
        long getGuid();

        /**
         * <pre>
         * 消息id 由client传上来
         * </pre>
         *
         * <code>string msg_id = 3;</code>
         */
        String getMsgId();
        /**
         * <pre>
         * 消息id 由client传上来
         * </pre>
         *
         * <code>string msg_id = 3;</code>
         */
        ByteString
        getMsgIdBytes();

        /**
         * <pre>
         *字符串类型，剩余除法次数
         * </pre>
         *
         * <code>string jimao_left_num = 4;</code>
         */
        String getJimaoLeftNum();
        /**
         * <pre>
         *字符串类型，剩余除法次数
         * </pre>
         *
         * <code>string jimao_left_num = 4;</code>
         */
        ByteString
        getJimaoLeftNumBytes();
    }

    /**
     * Read-only view shared by MultiMessage and its Builder, including the repeated receiver
     * accessors.
     */
    public interface MultiMessageOrBuilder extends
            // @@protoc_insertion_point(interface_extends:Chat.MultiMessage)
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 发送方id
         * </pre>
         *
         * <code>uint64 from_user_id = 1;</code>
         */
        long getFromUserId();

        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        String getFromNick();
        /**
         * <pre>
         * 发送者昵称
         * </pre>
         *
         * <code>string from_nick = 2;</code>
         */
        ByteString
        getFromNickBytes();

        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
         */
        int getMsgContentTypeValue();
        /**
         * <pre>
         * 消息内容的类型
         * </pre>
         *
         * <code>.Msg.EMsgContentType msg_content_type = 3;</code>
         */
        Msg.EMsgContentType getMsgContentType();

        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>bytes data = 4;</code>
         */
        ByteString getData();

        /**
         * <pre>
         * 点击后接收者跳转到哪个窗口，对于单聊，这个值就是发送人id，是一个正整数，非群聊
         * </pre>
         *
         * <code>uint64 guid = 5;</code>
         */
        long getGuid();

        /**
         * <pre>
         * 消息id,每条鸡毛消息id都需要不同 由client端生成
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        String getMsgId();
        /**
         * <pre>
         * 消息id,每条鸡毛消息id都需要不同 由client端生成
         * </pre>
         *
         * <code>string msg_id = 6;</code>
         */
        ByteString
        getMsgIdBytes();

        /**
         * <pre>
         * 服务器接收端可能是多人
         * </pre>
         *
         * <code>repeated uint64 receiver = 7;</code>
         */
        java.util.List<Long> getReceiverList();
        /**
         * <pre>
         * 服务器接收端可能是多人
         * </pre>
         *
         * <code>repeated uint64 receiver = 7;</code>
         */
        int getReceiverCount();
        /**
         * <pre>
         * 服务器接收端可能是多人
         * </pre>
         *
         * <code>repeated uint64 receiver = 7;</code>
         */
        long getReceiver(int index);

        /**
         * <pre>
         * 如果corp_id非0，则此消息为公司消息
         * </pre>
         *
         * <code>uint64 corp_id = 8;</code>
         */
        long getCorpId();

        /**
         * <pre>
         *标识是否为鸡毛消息
         * </pre>
         *
         * <code>bool is_jimao = 9;</code>
         */
        boolean getIsJimao();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
