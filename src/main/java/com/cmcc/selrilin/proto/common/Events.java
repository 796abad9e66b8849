/*
 * Protocol-buffer messages for reporting events. Event carries an event type number, three 64-bit
 * ids and a byte payload; ShareApplicationEvent carries a share type; EEventType and EShareType
 * list the known numbers. Messages are built through Builder, written with writeTo and
 * getSerializedSize, and read through parseFrom or parser(). The runtime drives each message
 * through dynamicMethod, which makes instances and builders, merges and parses by switching on
 * MethodToInvoke. Each class keeps one immutable DEFAULT_INSTANCE that seeds its builders and
 * parser.
 */
package com.cmcc.selrilin.proto.common;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the Events message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Events {
  private Events() {
  }

  // Empty: no extensions are declared for these messages.
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public enum EEventType implements Internal.EnumLite {
    /**
     * UNRECOGNIZED has no case in forNumber, so its own number -1 maps to null there.
     */
    CARD_ADDRESSBOOK(0), CARD_NEW(1), CARD_SCAN(2), CARD_USE(3), GESTURE_PWD(4), INSTALL_APP(5), NOTIFICATION_NOTICE(6), PHONE_ADDRESS_BOOK(7), SEARCH(8), SHARE_CIRCLE(9), SHARE_COPY_LINK(10), SHARE_SMS(11), SHARE_WEIXIN(12), USE_ADDRESS_BOOK(13), USE_CLOUD_DOWNLOAD(14), USE_CLOUD_UPLOAD(15), USE_DIAL_MESSAGE(16), USE_DIAL_PHONE(17), USE_MAIL(18), UNRECOGNIZED(-1);
    public static final int CARD_ADDRESSBOOK_VALUE = 0;
    public static final int CARD_NEW_VALUE = 1;
    public static final int CARD_SCAN_VALUE = 2;
    public static final int CARD_USE_VALUE = 3;
    public static final int GESTURE_PWD_VALUE = 4;
    public static final int INSTALL_APP_VALUE = 5;
    public static final int NOTIFICATION_NOTICE_VALUE = 6;
    public static final int PHONE_ADDRESS_BOOK_VALUE = 7;
    public static final int SEARCH_VALUE = 8;
    public static final int SHARE_CIRCLE_VALUE = 9;
    public static final int SHARE_COPY_LINK_VALUE = 10;
    public static final int SHARE_SMS_VALUE = 11;
    public static final int SHARE_WEIXIN_VALUE = 12;
    public static final int USE_ADDRESS_BOOK_VALUE = 13;
    public static final int USE_CLOUD_DOWNLOAD_VALUE = 14;
    public static final int USE_CLOUD_UPLOAD_VALUE = 15;
    public static final int USE_DIAL_MESSAGE_VALUE = 16;
    public static final int USE_DIAL_PHONE_VALUE = 17;
    public static final int USE_MAIL_VALUE = 18;
    private final int value;
    private EEventType(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    @Deprecated public static EEventType valueOf(int value) { return forNumber(value); }
    /**
     * Unknown numbers, -1 included, give null rather than UNRECOGNIZED; Event keeps its type as a
     * raw int, so a caller mapping it here has to check for null.
     */
    public static EEventType forNumber(int value) {
      switch (value) {
        case 0: return CARD_ADDRESSBOOK;
        case 1: return CARD_NEW;
        case 2: return CARD_SCAN;
        case 3: return CARD_USE;
        case 4: return GESTURE_PWD;
        case 5: return INSTALL_APP;
        case 6: return NOTIFICATION_NOTICE;
        case 7: return PHONE_ADDRESS_BOOK;
        case 8: return SEARCH;
        case 9: return SHARE_CIRCLE;
        case 10: return SHARE_COPY_LINK;
        case 11: return SHARE_SMS;
        case 12: return SHARE_WEIXIN;
        case 13: return USE_ADDRESS_BOOK;
        case 14: return USE_CLOUD_DOWNLOAD;
        case 15: return USE_CLOUD_UPLOAD;
        case 16: return USE_DIAL_MESSAGE;
        case 17: return USE_DIAL_PHONE;
        case 18: return USE_MAIL;
        default: return null;
      }
    }
    public static Internal.EnumLiteMap<EEventType> internalGetValueMap() { return internalValueMap; }
    /**
     * Hands forNumber to the protobuf runtime as the lookup from wire number to constant.
     */
    private static final Internal.EnumLiteMap<EEventType> internalValueMap = new Internal.EnumLiteMap<EEventType>() {
      public EEventType findValueByNumber(int number) { return EEventType.forNumber(number); }
    };
  }

  public enum EShareType implements Internal.EnumLite {
    WECHAT_FRIEND(0), WECHAT_MOMENT(1), UNRECOGNIZED(-1);
    public static final int WECHAT_FRIEND_VALUE = 0;
    public static final int WECHAT_MOMENT_VALUE = 1;
    private final int value;
    private EShareType(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    @Deprecated public static EShareType valueOf(int value) { return forNumber(value); }
    /**
     * Only 0 and 1 map to constants; every other number gives null.
     */
    public static EShareType forNumber(int value) {
      switch (value) {
        case 0: return WECHAT_FRIEND;
        case 1: return WECHAT_MOMENT;
        default: return null;
      }
    }
    public static Internal.EnumLiteMap<EShareType> internalGetValueMap() { return internalValueMap; }
    private static final Internal.EnumLiteMap<EShareType> internalValueMap = new Internal.EnumLiteMap<EShareType>() {
      public EShareType findValueByNumber(int number) { return EShareType.forNumber(number); }
    };
  }

  public static final class Event extends GeneratedMessageLite<Event, Event.Builder> {
    /**
     * Field numbers on the wire are eventType 1, corpId 2, userId 3, guid 4 and data 5; writeTo,
     * getSerializedSize and the parse tags must agree on them.
     */
    private int eventType_;
    private long corpId_;
    private long userId_;
    private long guid_;
    private ByteString data_;
    /**
     * data_ starts as the empty ByteString and setData refuses null, so writeTo and
     * getSerializedSize can call isEmpty without a check.
     */
    private Event() { data_ = ByteString.EMPTY; }
    public int getEventType() { return eventType_; }
    /**
     * The setters are private: values change only through Builder, which copies the instance
     * before writing.
     */
    private void setEventType(int value) { eventType_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public long getGuid() { return guid_; }
    private void setGuid(long value) { guid_ = value; }
    public ByteString getData() { return data_; }
    private void setData(ByteString value) { if (value == null) throw new NullPointerException(); data_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // A field at its default, 0 or empty bytes, is not written, so an Event with nothing set
      // serializes to zero bytes and reads back with every field at its default.
      if (eventType_ != 0) output.writeInt32(1, eventType_);
      // The ids go out as unsigned varints; a negative long still encodes, taking ten bytes.
      if (corpId_ != 0L) output.writeUInt64(2, corpId_);
      if (userId_ != 0L) output.writeUInt64(3, userId_);
      if (guid_ != 0L) output.writeUInt64(4, guid_);
      if (!data_.isEmpty()) output.writeBytes(5, data_);
    }
    public int getSerializedSize() {
      // -1 means not yet computed; the sum is kept in memoizedSerializedSize and reused, so it
      // must cover the same fields under the same conditions as writeTo.
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (eventType_ != 0) size += CodedOutputStream.computeInt32Size(1, eventType_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, corpId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, userId_);
      if (guid_ != 0L) size += CodedOutputStream.computeUInt64Size(4, guid_);
      if (!data_.isEmpty()) size += CodedOutputStream.computeBytesSize(5, data_);
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * Reads through the default instance; bytes that do not parse raise
     * InvalidProtocolBufferException.
     */
    public static Event parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    /**
     * A builder starts from the default instance, so fields never set stay at 0 or empty bytes.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<Event, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      /**
       * copyOnWrite runs before each write, so a message already built from this builder is not
       * changed by later calls.
       */
      public Builder setEventType(int value) { copyOnWrite(); instance.setEventType(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setGuid(long value) { copyOnWrite(); instance.setGuid(value); return this; }
      public Builder setData(ByteString value) { copyOnWrite(); instance.setData(value); return this; }
    }
    /**
     * The protobuf-lite runtime calls this for every generic operation, choosing it by
     * MethodToInvoke; an operation without a case ends in UnsupportedOperationException.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Event();
        // Any non-null answer counts as initialized; the message has no required fields, so every
        // instance is.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Nothing to freeze: every field is a scalar or an immutable ByteString.
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Event other = (Event) arg1;
          // For each field the visitor gets both values and whether each holds a non-default
          // value, and its result replaces this field.
          eventType_ = visitor.visitInt(eventType_ != 0, eventType_, other.eventType_ != 0, other.eventType_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          guid_ = visitor.visitLong(guid_ != 0L, guid_, other.guid_ != 0L, other.guid_);
          data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_, other.data_ != ByteString.EMPTY, other.data_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              // A tag is the field number times 8 plus the wire type: 8, 16, 24 and 32 are fields
              // 1 to 4 as varints, 42 is field 5 as bytes (5 * 8 + 2), and 0 is the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: eventType_ = input.readInt32(); break;
                case 16: corpId_ = input.readUInt64(); break;
                case 24: userId_ = input.readUInt64(); break;
                case 32: guid_ = input.readUInt64(); break;
                case 42: data_ = input.readBytes(); break;
                // Unknown fields are skipped; when skipField returns false, as at an end-group
                // tag, the loop stops.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Both kinds of read failure leave as a RuntimeException around an
            // InvalidProtocolBufferException that carries this partly filled message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return and falls through to this case, so a finished parse
        // answers DEFAULT_INSTANCE while the values stay in this.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Made on first request with double-checked locking; PARSER is volatile, so other
          // threads see it only once it is fully built.
          if (PARSER == null) synchronized (Event.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<Event>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Set and made immutable in the static block below, before any builder or parser can start
     * from it.
     */
    private static final Event DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new Event(); DEFAULT_INSTANCE.makeImmutable(); }
    public static Event getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<Event> PARSER;
    /**
     * getParserForType goes through dynamicMethod's GET_PARSER case, which builds PARSER on first
     * use.
     */
    public static Parser<Event> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Same layout as Event with one enum field, number 1, kept as its raw number.
  public static final class ShareApplicationEvent extends GeneratedMessageLite<ShareApplicationEvent, ShareApplicationEvent.Builder> {
    private int type_;
    private ShareApplicationEvent() {}
    public int getTypeValue() { return type_; }
    /**
     * Never null: a number without a constant reads as UNRECOGNIZED, while getTypeValue keeps the
     * raw number, so 5 gives UNRECOGNIZED and 5.
     */
    public EShareType getType() { EShareType result = EShareType.forNumber(type_); return result == null ? EShareType.UNRECOGNIZED : result; }
    /**
     * Null is refused; the constant is stored as its number.
     */
    private void setType(EShareType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Type 0 is the default and is not written, so an empty message reads back with type 0.
      if (type_ != 0) output.writeEnum(1, type_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Kept in step with writeTo: the same field under the same condition.
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(1, type_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ShareApplicationEvent parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ShareApplicationEvent, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setType(EShareType value) { copyOnWrite(); instance.setType(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ShareApplicationEvent();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ShareApplicationEvent other = (ShareApplicationEvent) arg1;
          // The visitor merges the one field, using 0 as the unset value.
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // readEnum keeps the number as sent, even one without a constant; getType then
                // reports UNRECOGNIZED.
                case 8: type_ = input.readEnum(); break;
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Reached by fall-through after a parse, as in Event.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Same lazy, double-checked creation as Event's parser.
          if (PARSER == null) synchronized (ShareApplicationEvent.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ShareApplicationEvent>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Made immutable in the static block below before builders and parsers use it.
     */
    private static final ShareApplicationEvent DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ShareApplicationEvent(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ShareApplicationEvent getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ShareApplicationEvent> PARSER;
    public static Parser<ShareApplicationEvent> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
