/*
 * Defines the numeric codes for pushed notification types and two notification messages that
 * travel in the protobuf-lite wire format. ENtfType maps the numbers 0–20 to constants, and
 * forNumber returns null for any other number. KickNotification carries a client-type enum number
 * and a text; NewNoticeMsgNotification carries one unsigned 64-bit id. A message is built through
 * its Builder, which changes a private instance copy-on-write, and is written by writeTo, with
 * getSerializedSize caching its length. Bytes are read back through parseFrom, which reaches
 * dynamicMethod's MERGE_FROM_STREAM case through the lazily created PARSER. A field holding 0 or
 * "" is never written, so a field left at its default and a field that was never sent read back
 * the same.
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
 * Holder for the Ntf message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Ntf {
  // The holder is never instantiated. Every member is a static nested type or a static method.
  private Ntf() {
  }

  // Does nothing, because no extensions are declared here. The registry argument is never touched,
  // so any registry, even null, is accepted.
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  // Each constant stores its wire number. UNRECOGNIZED carries -1 and is never returned by
  // forNumber; message getters hand it out for numbers forNumber does not know.
  public enum ENtfType implements Internal.EnumLite {
    STREAM_INIT_RESPONSE(0), LOGIN_BY_PASSWD_RESPONSE(1), LOGIN_BY_SMS_RESPONSE(2), LOGIN_BY_TOKEN_RESPONSE(3), LOGIN_BY_UNIFIED_RESPONSE(4), PING_RESPONSE(5), LOGOUT_RESPONSE(6), KICK_NOTIFICATION(7), NEW_MSG(8), CARBON_MSG(9), RETRACT_NOTIFICATION(10), CONTACTS_UPDATE_NOFITICATION(11), FRIEND_UPDATE_NOTIFICATION(12), EMPLOYEE_BE_KICKED(13), NEW_NOTICE_MSG_NOTIFICATION(14), NOTICE_APP_UPDATE_NOTIFICATION(15), CORP_INFO_UPDATE_NOTIFICATION(16), APP_CONFIG_UPDATE_NOTIFICATION(17), NEW_PAYROLL_NOTIFICATION(18), NEW_WORKFLOW_NOTIFICATION(19), CONTACTS_ADMIN_MODIFIED_NOTIFICATION(20), UNRECOGNIZED(-1);
    /**
     * These int constants repeat the numbers passed to the constructors above as compile-time
     * values, so they can serve as switch case labels, which getNumber() cannot. When a constant
     * is added or renumbered, both places must change together.
     */
    public static final int STREAM_INIT_RESPONSE_VALUE = 0;
    public static final int LOGIN_BY_PASSWD_RESPONSE_VALUE = 1;
    public static final int LOGIN_BY_SMS_RESPONSE_VALUE = 2;
    public static final int LOGIN_BY_TOKEN_RESPONSE_VALUE = 3;
    public static final int LOGIN_BY_UNIFIED_RESPONSE_VALUE = 4;
    public static final int PING_RESPONSE_VALUE = 5;
    public static final int LOGOUT_RESPONSE_VALUE = 6;
    public static final int KICK_NOTIFICATION_VALUE = 7;
    public static final int NEW_MSG_VALUE = 8;
    public static final int CARBON_MSG_VALUE = 9;
    public static final int RETRACT_NOTIFICATION_VALUE = 10;
    public static final int CONTACTS_UPDATE_NOFITICATION_VALUE = 11;
    public static final int FRIEND_UPDATE_NOTIFICATION_VALUE = 12;
    public static final int EMPLOYEE_BE_KICKED_VALUE = 13;
    public static final int NEW_NOTICE_MSG_NOTIFICATION_VALUE = 14;
    public static final int NOTICE_APP_UPDATE_NOTIFICATION_VALUE = 15;
    public static final int CORP_INFO_UPDATE_NOTIFICATION_VALUE = 16;
    public static final int APP_CONFIG_UPDATE_NOTIFICATION_VALUE = 17;
    public static final int NEW_PAYROLL_NOTIFICATION_VALUE = 18;
    public static final int NEW_WORKFLOW_NOTIFICATION_VALUE = 19;
    public static final int CONTACTS_ADMIN_MODIFIED_NOTIFICATION_VALUE = 20;
    /**
     * Holds the wire number unchanged, so getNumber on UNRECOGNIZED reports -1.
     */
    private final int value;
    private ENtfType(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    /**
     * Kept only as an alias that delegates to forNumber, so it has the same null result for
     * unknown numbers.
     */
    @Deprecated public static ENtfType valueOf(int value) { return forNumber(value); }
    /**
     * Looks a number up through a switch over 0–20. For example, 8 gives NEW_MSG, while 21 or -1
     * gives null, so callers must check for null before use.
     */
    public static ENtfType forNumber(int value) {
      switch (value) {
        case 0: return STREAM_INIT_RESPONSE;
        case 1: return LOGIN_BY_PASSWD_RESPONSE;
        case 2: return LOGIN_BY_SMS_RESPONSE;
        case 3: return LOGIN_BY_TOKEN_RESPONSE;
        case 4: return LOGIN_BY_UNIFIED_RESPONSE;
        case 5: return PING_RESPONSE;
        case 6: return LOGOUT_RESPONSE;
        case 7: return KICK_NOTIFICATION;
        case 8: return NEW_MSG;
        case 9: return CARBON_MSG;
        case 10: return RETRACT_NOTIFICATION;
        case 11: return CONTACTS_UPDATE_NOFITICATION;
        case 12: return FRIEND_UPDATE_NOTIFICATION;
        case 13: return EMPLOYEE_BE_KICKED;
        case 14: return NEW_NOTICE_MSG_NOTIFICATION;
        case 15: return NOTICE_APP_UPDATE_NOTIFICATION;
        case 16: return CORP_INFO_UPDATE_NOTIFICATION;
        case 17: return APP_CONFIG_UPDATE_NOTIFICATION;
        case 18: return NEW_PAYROLL_NOTIFICATION;
        case 19: return NEW_WORKFLOW_NOTIFICATION;
        case 20: return CONTACTS_ADMIN_MODIFIED_NOTIFICATION;
        default: return null;
      }
    }
    /**
     * Exposes the lookup as an EnumLiteMap for library code that resolves enum numbers
     * generically. It delegates to forNumber, so the same null-on-unknown rule holds.
     */
    public static Internal.EnumLiteMap<ENtfType> internalGetValueMap() { return internalValueMap; }
    private static final Internal.EnumLiteMap<ENtfType> internalValueMap = new Internal.EnumLiteMap<ENtfType>() {
      public ENtfType findValueByNumber(int number) { return ENtfType.forNumber(number); }
    };
  }

  // A message with field 1 holding an enum number (loginClientType_) and field 2 holding a UTF-8
  // string (desc_).
  public static final class KickNotification extends GeneratedMessageLite<KickNotification, KickNotification.Builder> {
    /**
     * Holds the raw enum number, even one EClientType has no constant for, so an unknown value
     * survives a parse-and-write round trip.
     */
    private int loginClientType_;
    private String desc_;
    /**
     * Starting desc_ as "" means the isEmpty tests in writeTo, getSerializedSize and VISIT never
     * see null. setDesc rejects null to keep that true.
     */
    private KickNotification() { desc_ = ""; }
    public int getLoginClientTypeValue() { return loginClientType_; }
    /**
     * Converts the raw number through EClientType.forNumber and substitutes UNRECOGNIZED when that
     * yields null. For a stored 99 this returns UNRECOGNIZED, while getLoginClientTypeValue still
     * returns 99.
     */
    public com.cmcc.selrilin.proto.common.Enum.EClientType getLoginClientType() { com.cmcc.selrilin.proto.common.Enum.EClientType result = com.cmcc.selrilin.proto.common.Enum.EClientType.forNumber(loginClientType_); return result == null ? com.cmcc.selrilin.proto.common.Enum.EClientType.UNRECOGNIZED : result; }
    /**
     * Private, so it is reached only through Builder.setLoginClientType. Only the number is
     * stored, and a null argument throws NullPointerException before anything changes.
     */
    private void setLoginClientType(com.cmcc.selrilin.proto.common.Enum.EClientType value) { if (value == null) throw new NullPointerException(); loginClientType_ = value.getNumber(); }
    public String getDesc() { return desc_; }
    private void setDesc(String value) { if (value == null) throw new NullPointerException(); desc_ = value; }
    /**
     * Writes field 1 before field 2 and skips each field holding its default (0 or ""). A message
     * with neither field set therefore writes zero bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (loginClientType_ != 0) output.writeEnum(1, loginClientType_);
      if (!desc_.isEmpty()) output.writeString(2, desc_);
    }
    /**
     * memoizedSerializedSize is -1 until the first call, and the computed total is then reused on
     * later calls. For example, loginClientType_ = 3 and desc_ = "ab" give 2 for the enum (one tag
     * byte, one varint byte) plus 4 for the string (tag, length, two bytes), for a total of 6.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (loginClientType_ != 0) size += CodedOutputStream.computeEnumSize(1, loginClientType_);
      if (!desc_.isEmpty()) size += CodedOutputStream.computeStringSize(2, desc_);
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * Hands DEFAULT_INSTANCE to GeneratedMessageLite.parseFrom as the prototype. The base class
     * makes a fresh instance through NEW_MUTABLE_INSTANCE and fills it through MERGE_FROM_STREAM.
     */
    public static KickNotification parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    /**
     * toBuilder on DEFAULT_INSTANCE asks dynamicMethod for NEW_BUILDER, so every builder starts
     * from the all-default message.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<KickNotification, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      /**
       * copyOnWrite runs before each change, so a message already returned by build() is not
       * altered by later setter calls on the same builder.
       */
      public Builder setLoginClientType(com.cmcc.selrilin.proto.common.Enum.EClientType value) { copyOnWrite(); instance.setLoginClientType(value); return this; }
      public Builder setDesc(String value) { copyOnWrite(); instance.setDesc(value); return this; }
    }
    /**
     * The single entry point through which GeneratedMessageLite asks for type-specific work,
     * chosen by the MethodToInvoke value.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new KickNotification();
        // Returns a non-null value because the message has no required fields. The base class
        // reads a non-null result as "initialized".
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // There are no lists or maps to freeze, so making the message immutable needs no work
        // here.
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          KickNotification other = (KickNotification) arg1;
          // Each field counts as present when it is non-zero or non-empty. Under a merge visitor,
          // the other message's value replaces this one only when the other's is present. For
          // example, this 3 and other 0 keeps 3, while other 5 gives 5.
          loginClientType_ = visitor.visitInt(loginClientType_ != 0, loginClientType_, other.loginClientType_ != 0, other.loginClientType_);
          desc_ = visitor.visitString(!desc_.isEmpty(), desc_, !other.desc_.isEmpty(), other.desc_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            // Reads tags until readTag returns 0 at the end of input, or until skipField returns
            // false on an end-group tag.
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 8 is field 1 with wire type 0 (varint, 1<<3|0). Tag 18 is field 2 with wire
                // type 2 (length-delimited, 2<<3|2). If a field repeats in the input, the last
                // occurrence wins. readStringRequireUtf8 throws InvalidProtocolBufferException on
                // invalid UTF-8.
                case 8: loginClientType_ = input.readEnum(); break;
                case 18: desc_ = input.readStringRequireUtf8(); break;
                // Unknown fields are consumed and discarded. So is a known field number arriving
                // with the wrong wire type, such as tag 10 for field 1. Either way the field is
                // not kept for re-serialization.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception. The exception is wrapped in
            // RuntimeException because dynamicMethod declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Any other IOException is turned into an InvalidProtocolBufferException carrying the
            // same message text, so callers deal with one exception type.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // After a successful parse loop, control falls through into this case. The call returns
        // DEFAULT_INSTANCE, while the parsed values stay in this.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Double-checked locking on the class object creates the parser once. PARSER is volatile
          // so that other threads see the fully constructed parser.
          if (PARSER == null) synchronized (KickNotification.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<KickNotification>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * The static initializer creates this instance and makes it immutable. It is the prototype for
     * parsing and builders and the value getDefaultInstance returns.
     */
    private static final KickNotification DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new KickNotification(); DEFAULT_INSTANCE.makeImmutable(); }
    public static KickNotification getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<KickNotification> PARSER;
    /**
     * getParserForType reaches the GET_PARSER case, so the first call creates the shared parser.
     */
    public static Parser<KickNotification> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // A message with a single field, field 1, holding an unsigned 64-bit number in noticeAppId_.
  public static final class NewNoticeMsgNotification extends GeneratedMessageLite<NewNoticeMsgNotification, NewNoticeMsgNotification.Builder> {
    private long noticeAppId_;
    private NewNoticeMsgNotification() {}
    public long getNoticeAppId() { return noticeAppId_; }
    private void setNoticeAppId(long value) { noticeAppId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // writeUInt64 treats the long as unsigned, so a negative value is written as a full 10-byte
      // varint. Zero is not written at all.
      if (noticeAppId_ != 0L) output.writeUInt64(1, noticeAppId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // For example, noticeAppId_ = 300 gives computeUInt64Size(1, 300) = 1 tag byte + 2 varint
      // bytes = 3.
      if (noticeAppId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, noticeAppId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static NewNoticeMsgNotification parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<NewNoticeMsgNotification, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setNoticeAppId(long value) { copyOnWrite(); instance.setNoticeAppId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new NewNoticeMsgNotification();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          NewNoticeMsgNotification other = (NewNoticeMsgNotification) arg1;
          // Same merge rule as in KickNotification: the other id replaces this one only when the
          // other id is non-zero.
          noticeAppId_ = visitor.visitLong(noticeAppId_ != 0L, noticeAppId_, other.noticeAppId_ != 0L, other.noticeAppId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 8 is field 1 as a varint. readUInt64 returns the raw 64 bits, so a wire
                // value above Long.MAX_VALUE comes back negative.
                case 8: noticeAppId_ = input.readUInt64(); break;
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (NewNoticeMsgNotification.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<NewNoticeMsgNotification>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final NewNoticeMsgNotification DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new NewNoticeMsgNotification(); DEFAULT_INSTANCE.makeImmutable(); }
    public static NewNoticeMsgNotification getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<NewNoticeMsgNotification> PARSER;
    public static Parser<NewNoticeMsgNotification> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
