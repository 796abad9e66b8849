/*
 * Holds the messages for listing, querying, changing and pushing public-account data, plus user
 * enquiries and read receipts, each as a lite protobuf message with one frozen default instance
 * and private setters reached only through a Builder. Bytes come in through parseFrom or parser(),
 * which reach each message's MERGE_FROM_STREAM tag loop through dynamicMethod, and go out through
 * writeTo, whose field order and skip-when-default rules getSerializedSize mirrors and then
 * caches. Three enums give the integer codes for push kind, change action and content kind; every
 * enum-typed field is stored as a raw int, so its getter maps unknown codes to UNRECOGNIZED while
 * the matching *Value getter keeps the number. Response messages carry an ErrorCode status, and
 * the list responses nest OuterPubaccountInfo entries.
 */
package com.cmcc.selrilin.proto.outer;

import com.cmcc.selrilin.proto.common.ErrorCode;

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
 * Holder for the Pubaccount message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Pubaccount {
  private Pubaccount() {
  }

  // Has no body because no message here declares an extension, so any registry, including null, is
  // accepted and left unchanged.
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  // Content kind used by PubaccountNotifyInfo and PubaccountReplyInfo, which keep it as a raw int
  // in type_ so that a code missing from this enum still survives a parse followed by writeTo.
  public enum EEMessageType implements Internal.EnumLite {
    /**
     * UNRECOGNIZED has no case in forNumber; it appears only as the fallback the getType getters
     * return when forNumber gives null.
     */
    TEXT(0), IMAGE_TEXT(1), UNRECOGNIZED(-1);
    public static final int TEXT_VALUE = 0;
    public static final int IMAGE_TEXT_VALUE = 1;
    private final int value;
    private EEMessageType(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    /**
     * Same mapping as forNumber, so an unknown number gives null here too. The name-based
     * valueOf(String) that every Java enum has is a separate method.
     */
    @Deprecated public static EEMessageType valueOf(int value) { return forNumber(value); }
    /**
     * Maps 0 and 1 and returns null for anything else, for example 5 or -1. Callers in this file
     * turn that null into UNRECOGNIZED.
     */
    public static EEMessageType forNumber(int value) {
      switch (value) {
        case 0: return TEXT;
        case 1: return IMAGE_TEXT;
        default: return null;
      }
    }
    public static Internal.EnumLiteMap<EEMessageType> internalGetValueMap() { return internalValueMap; }
    /**
     * Lets library code resolve numbers through the same forNumber rule, so it has the same null
     * result for unknown codes.
     */
    private static final Internal.EnumLiteMap<EEMessageType> internalValueMap = new Internal.EnumLiteMap<EEMessageType>() {
      public EEMessageType findValueByNumber(int number) { return EEMessageType.forNumber(number); }
    };
  }

  // Change action stored in PubaccountModifyInfo.type_. PUBACCOUNT_CREATE is 0, the default, and
  // writeTo skips a zero type_, so a create action puts no type field on the wire and a receiver
  // reads the missing field back as create.
  public enum EEPubaccountModifyType implements Internal.EnumLite {
    PUBACCOUNT_CREATE(0), PUBACCOUNT_UPDATE(1), PUBACCOUNT_DELETE(2), UNRECOGNIZED(-1);
    public static final int PUBACCOUNT_CREATE_VALUE = 0;
    public static final int PUBACCOUNT_UPDATE_VALUE = 1;
    public static final int PUBACCOUNT_DELETE_VALUE = 2;
    private final int value;
    private EEPubaccountModifyType(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    @Deprecated public static EEPubaccountModifyType valueOf(int value) { return forNumber(value); }
    /**
     * Known codes are 0 to 2; for example 3 gives null, and PubaccountModifyInfo.getType then
     * shows it as UNRECOGNIZED.
     */
    public static EEPubaccountModifyType forNumber(int value) {
      switch (value) {
        case 0: return PUBACCOUNT_CREATE;
        case 1: return PUBACCOUNT_UPDATE;
        case 2: return PUBACCOUNT_DELETE;
        default: return null;
      }
    }
    public static Internal.EnumLiteMap<EEPubaccountModifyType> internalGetValueMap() { return internalValueMap; }
    private static final Internal.EnumLiteMap<EEPubaccountModifyType> internalValueMap = new Internal.EnumLiteMap<EEPubaccountModifyType>() {
      public EEPubaccountModifyType findValueByNumber(int number) { return EEPubaccountModifyType.forNumber(number); }
    };
  }

  // Push kind stored in PubaccountMsg.type_ next to three optional sub-messages. Nothing in this
  // file ties the chosen kind to which sub-message is set, so a reader must check the matching
  // has* method itself. MODIFY is 0 and is therefore never written.
  public enum EEPubaccountMsgType implements Internal.EnumLite {
    MODIFY(0), NOTIFY(1), REPLY(2), UNRECOGNIZED(-1);
    public static final int MODIFY_VALUE = 0;
    public static final int NOTIFY_VALUE = 1;
    public static final int REPLY_VALUE = 2;
    private final int value;
    private EEPubaccountMsgType(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    @Deprecated public static EEPubaccountMsgType valueOf(int value) { return forNumber(value); }
    /**
     * Returns null outside 0 to 2, which PubaccountMsg.getType turns into UNRECOGNIZED while
     * getTypeValue still returns the raw code.
     */
    public static EEPubaccountMsgType forNumber(int value) {
      switch (value) {
        case 0: return MODIFY;
        case 1: return NOTIFY;
        case 2: return REPLY;
        default: return null;
      }
    }
    public static Internal.EnumLiteMap<EEPubaccountMsgType> internalGetValueMap() { return internalValueMap; }
    private static final Internal.EnumLiteMap<EEPubaccountMsgType> internalValueMap = new Internal.EnumLiteMap<EEPubaccountMsgType>() {
      public EEPubaccountMsgType findValueByNumber(int number) { return EEPubaccountMsgType.forNumber(number); }
    };
  }

  // Carries two location strings and two numeric ids as fields 1 to 4. Every field is optional in
  // practice: empty strings and zero ids are left off the wire, and a parse gives them back as ""
  // and 0.
  public static final class GetPubaccountListRequest extends GeneratedMessageLite<GetPubaccountListRequest, GetPubaccountListRequest.Builder> {
    private String city_;
    private String province_;
    /**
     * Sent as an unsigned 64-bit varint but held in a signed long, so a wire value of 2^63 or more
     * reads back negative. A negative long is always written as a 10-byte varint.
     */
    private long userId_;
    private long corpId_;
    /**
     * Strings start as "" rather than null because writeTo, getSerializedSize and VISIT call
     * isEmpty on them without a null check.
     */
    private GetPubaccountListRequest() { city_ = ""; province_ = ""; }
    public String getCity() { return city_; }
    /**
     * Rejecting null keeps the non-null invariant that the isEmpty checks depend on. Passing "" is
     * allowed and has the same effect as never setting the field.
     */
    private void setCity(String value) { if (value == null) throw new NullPointerException(); city_ = value; }
    public String getProvince() { return province_; }
    private void setProvince(String value) { if (value == null) throw new NullPointerException(); province_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    /**
     * Writes fields in ascending number order and skips defaults. For example, a request with only
     * userId 300 produces three bytes: tag 24, then the varint 0xAC 0x02.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!city_.isEmpty()) output.writeString(1, city_);
      if (!province_.isEmpty()) output.writeString(2, province_);
      if (userId_ != 0L) output.writeUInt64(3, userId_);
      if (corpId_ != 0L) output.writeUInt64(4, corpId_);
    }
    /**
     * Must count exactly the bytes writeTo emits, because the stream layer sizes buffers and
     * nested length prefixes from it. For example, city "ab" plus userId 300 gives 4 + 3 = 7
     * bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // memoizedSerializedSize is -1 until the first call. After that the stored value comes back
      // unchecked, so it stays correct only if the fields are not changed after the first size
      // request.
      if (size != -1) return size;
      size = 0;
      if (!city_.isEmpty()) size += CodedOutputStream.computeStringSize(1, city_);
      if (!province_.isEmpty()) size += CodedOutputStream.computeStringSize(2, province_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, userId_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, corpId_);
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * Hands DEFAULT_INSTANCE to the base-class parser, which fills a fresh instance through
     * MERGE_FROM_STREAM. Malformed input or invalid UTF-8 in a string field comes back as
     * InvalidProtocolBufferException.
     */
    public static GetPubaccountListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    /**
     * Starts from the frozen default, so every field begins at "" or 0 and the shared default
     * itself is never altered.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Each setter calls copyOnWrite before it writes, so a message already returned by build()
     * does not change when the same builder is used again.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<GetPubaccountListRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      /**
       * A null argument reaches instance.setCity and throws NullPointerException after copyOnWrite
       * has already run, so the builder's copy stays valid but unchanged.
       */
      public Builder setCity(String value) { copyOnWrite(); instance.setCity(value); return this; }
      public Builder setProvince(String value) { copyOnWrite(); instance.setProvince(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
    }
    /**
     * Single hook through which the base class creates, freezes, merges, parses and finds the
     * parser for this type. Any MethodToInvoke value without a case here reaches the
     * UnsupportedOperationException at the end.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetPubaccountListRequest();
        // Any non-null answer reports the message as initialized. No field here is required, so
        // field values never change the answer.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Nothing to freeze, because the message holds only immutable Strings and primitive longs.
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // Each visit call gets, for both sides, whether the value differs from its default, so the
        // visitor can treat "" and 0 as unset. A merge then takes other's value only when other
        // has it set.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetPubaccountListRequest other = (GetPubaccountListRequest) arg1;
          // Example merge: this.city_ "" with other.city_ "x" gives "x"; this.city_ "y" with
          // other.city_ "" keeps "y". A non-empty other value always wins.
          city_ = visitor.visitString(!city_.isEmpty(), city_, !other.city_.isEmpty(), other.city_);
          province_ = visitor.visitString(!province_.isEmpty(), province_, !other.province_.isEmpty(), other.province_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          return this;
        }
        // Each tag is the field number shifted left by three bits, ORed with the wire type. For
        // example, 10 is field 1 length-delimited, 24 is field 3 varint and 32 is field 4 varint.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at the end of input, which ends the loop. A later field of the
                // same number overwrites an earlier one.
                case 0: done = true; break;
                // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with
                // InvalidProtocolBufferException, which the catch below wraps.
                case 10: city_ = input.readStringRequireUtf8(); break;
                case 18: province_ = input.readStringRequireUtf8(); break;
                case 24: userId_ = input.readUInt64(); break;
                case 32: corpId_ = input.readUInt64(); break;
                // Unknown fields, and known numbers arriving with an unexpected wire type, are
                // consumed and dropped, so writeTo never re-emits them. skipField returns false on
                // an end-group tag, which also ends the loop.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Checked exceptions cannot leave dynamicMethod, so the parse error is wrapped in a
            // RuntimeException. setUnfinishedMessage attaches this partly filled message to it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O failures are turned into InvalidProtocolBufferException carrying only the
            // original message text; the original exception is not attached as the cause.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no break or return, so a finished parse falls into this case and
        // returns DEFAULT_INSTANCE. A new case placed between the two would run after every parse.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Double-checked locking on the class, with PARSER declared volatile, so concurrent
          // first calls create only one DefaultInstanceBasedParser and every thread sees it fully
          // built.
          if (PARSER == null) synchronized (GetPubaccountListRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetPubaccountListRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Built and frozen by the static block below at class load. getDefaultInstance, newBuilder,
     * parseFrom and GET_PARSER all depend on it, so none may run before that initialiser.
     */
    private static final GetPubaccountListRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetPubaccountListRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetPubaccountListRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetPubaccountListRequest> PARSER;
    /**
     * getParserForType calls back into dynamicMethod with GET_PARSER, so this returns the lazily
     * created PARSER field.
     */
    public static Parser<GetPubaccountListRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Response with an ErrorCode status in field 1 and three repeated OuterPubaccountInfo lists in
  // fields 2 to 4. Each list keeps arrival order and may hold duplicates.
  public static final class GetPubaccountListResponse extends GeneratedMessageLite<GetPubaccountListResponse, GetPubaccountListResponse.Builder> {
    /**
     * Raw status number. getRetValue returns it as stored, and getRet maps any number ErrorCode
     * does not know to UNRECOGNIZED.
     */
    private int ret_;
    private Internal.ProtobufList<OuterPubaccountInfo> countryPubaccount_;
    private Internal.ProtobufList<OuterPubaccountInfo> provincePubaccount_;
    private Internal.ProtobufList<OuterPubaccountInfo> companyPubaccount_;
    /**
     * All three lists start as the shared empty list from emptyProtobufList, which cannot be
     * changed. The ensure*IsMutable helpers swap in a private copy before the first add.
     */
    private GetPubaccountListResponse() { countryPubaccount_ = emptyProtobufList(); provincePubaccount_ = emptyProtobufList(); companyPubaccount_ = emptyProtobufList(); }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    /**
     * Returns the stored list itself rather than a copy. On a built or parsed message
     * MAKE_IMMUTABLE has frozen it, so changes through this reference fail.
     */
    public List<OuterPubaccountInfo> getCountryPubaccountList() { return countryPubaccount_; }
    public int getCountryPubaccountCount() { return countryPubaccount_.size(); }
    public OuterPubaccountInfo getCountryPubaccount(int index) { return countryPubaccount_.get(index); }
    /**
     * isModifiable is false for the shared empty list and for lists frozen by MAKE_IMMUTABLE.
     * mutableCopy replaces them so that add never touches a list another message may share.
     */
    private void ensureCountryPubaccountIsMutable() { if (!countryPubaccount_.isModifiable()) countryPubaccount_ = mutableCopy(countryPubaccount_); }
    /**
     * A null entry throws NullPointerException before the list is copied or changed.
     */
    private void addCountryPubaccount(OuterPubaccountInfo value) { if (value == null) throw new NullPointerException(); ensureCountryPubaccountIsMutable(); countryPubaccount_.add(value); }
    private void addAllCountryPubaccount(Iterable<? extends OuterPubaccountInfo> values) { ensureCountryPubaccountIsMutable(); AbstractMessageLite.addAll(values, countryPubaccount_); }
    public List<OuterPubaccountInfo> getProvincePubaccountList() { return provincePubaccount_; }
    public int getProvincePubaccountCount() { return provincePubaccount_.size(); }
    public OuterPubaccountInfo getProvincePubaccount(int index) { return provincePubaccount_.get(index); }
    private void ensureProvincePubaccountIsMutable() { if (!provincePubaccount_.isModifiable()) provincePubaccount_ = mutableCopy(provincePubaccount_); }
    private void addProvincePubaccount(OuterPubaccountInfo value) { if (value == null) throw new NullPointerException(); ensureProvincePubaccountIsMutable(); provincePubaccount_.add(value); }
    private void addAllProvincePubaccount(Iterable<? extends OuterPubaccountInfo> values) { ensureProvincePubaccountIsMutable(); AbstractMessageLite.addAll(values, provincePubaccount_); }
    public List<OuterPubaccountInfo> getCompanyPubaccountList() { return companyPubaccount_; }
    public int getCompanyPubaccountCount() { return companyPubaccount_.size(); }
    public OuterPubaccountInfo getCompanyPubaccount(int index) { return companyPubaccount_.get(index); }
    private void ensureCompanyPubaccountIsMutable() { if (!companyPubaccount_.isModifiable()) companyPubaccount_ = mutableCopy(companyPubaccount_); }
    private void addCompanyPubaccount(OuterPubaccountInfo value) { if (value == null) throw new NullPointerException(); ensureCompanyPubaccountIsMutable(); companyPubaccount_.add(value); }
    private void addAllCompanyPubaccount(Iterable<? extends OuterPubaccountInfo> values) { ensureCompanyPubaccountIsMutable(); AbstractMessageLite.addAll(values, companyPubaccount_); }
    /**
     * Writes every country entry, then every province entry, then every company entry, each
     * element with its own tag. The field number keeps the three groups apart when parsed,
     * whatever their order on the wire.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      for (int i = 0; i < countryPubaccount_.size(); i++) output.writeMessage(2, countryPubaccount_.get(i));
      for (int i = 0; i < provincePubaccount_.size(); i++) output.writeMessage(3, provincePubaccount_.get(i));
      for (int i = 0; i < companyPubaccount_.size(); i++) output.writeMessage(4, companyPubaccount_.get(i));
    }
    /**
     * Each entry adds its tag, a length varint and its own getSerializedSize. For example, an
     * entry whose encoding is 7 bytes adds 1 + 1 + 7 = 9. A negative ret_ costs 11 bytes, because
     * an enum is sized as a sign-extended int32.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      for (int i = 0; i < countryPubaccount_.size(); i++) size += CodedOutputStream.computeMessageSize(2, countryPubaccount_.get(i));
      for (int i = 0; i < provincePubaccount_.size(); i++) size += CodedOutputStream.computeMessageSize(3, provincePubaccount_.get(i));
      for (int i = 0; i < companyPubaccount_.size(); i++) size += CodedOutputStream.computeMessageSize(4, companyPubaccount_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static GetPubaccountListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetPubaccountListResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder addCountryPubaccount(OuterPubaccountInfo value) { copyOnWrite(); instance.addCountryPubaccount(value); return this; }
      public Builder addAllCountryPubaccount(Iterable<? extends OuterPubaccountInfo> values) { copyOnWrite(); instance.addAllCountryPubaccount(values); return this; }
      public Builder addProvincePubaccount(OuterPubaccountInfo value) { copyOnWrite(); instance.addProvincePubaccount(value); return this; }
      public Builder addAllProvincePubaccount(Iterable<? extends OuterPubaccountInfo> values) { copyOnWrite(); instance.addAllProvincePubaccount(values); return this; }
      public Builder addCompanyPubaccount(OuterPubaccountInfo value) { copyOnWrite(); instance.addCompanyPubaccount(value); return this; }
      public Builder addAllCompanyPubaccount(Iterable<? extends OuterPubaccountInfo> values) { copyOnWrite(); instance.addAllCompanyPubaccount(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetPubaccountListResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes all three lists so a built or parsed response cannot be changed through its list
        // getters. Other messages keep immutable fields only, so they return null without work.
        case MAKE_IMMUTABLE: countryPubaccount_.makeImmutable(); provincePubaccount_.makeImmutable(); companyPubaccount_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetPubaccountListResponse other = (GetPubaccountListResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          // visitList joins the lists, so merging another response adds its entries after the
          // existing ones instead of replacing them.
          countryPubaccount_ = visitor.visitList(countryPubaccount_, other.countryPubaccount_);
          provincePubaccount_ = visitor.visitList(provincePubaccount_, other.provincePubaccount_);
          companyPubaccount_ = visitor.visitList(companyPubaccount_, other.companyPubaccount_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          // Passed on to each nested readMessage call. This message and OuterPubaccountInfo read
          // no extensions themselves.
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: ret_ = input.readEnum(); break;
                // Tag 18 is field 2, length-delimited. Each occurrence adds one nested entry
                // parsed by OuterPubaccountInfo.parser(), after the list has been made modifiable,
                // which it is not after construction.
                case 18: { if (!countryPubaccount_.isModifiable()) countryPubaccount_ = mutableCopy(countryPubaccount_); countryPubaccount_.add(input.readMessage(OuterPubaccountInfo.parser(), extensionRegistry)); break; }
                // Tag 26 is field 3. Same append rule as field 2, but into the province list.
                case 26: { if (!provincePubaccount_.isModifiable()) provincePubaccount_ = mutableCopy(provincePubaccount_); provincePubaccount_.add(input.readMessage(OuterPubaccountInfo.parser(), extensionRegistry)); break; }
                // Tag 34 is field 4, appended to the company list. A nested parse error leaves any
                // entries already added in the unfinished message.
                case 34: { if (!companyPubaccount_.isModifiable()) companyPubaccount_ = mutableCopy(companyPubaccount_); companyPubaccount_.add(input.readMessage(OuterPubaccountInfo.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) synchronized (GetPubaccountListResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetPubaccountListResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetPubaccountListResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetPubaccountListResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetPubaccountListResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetPubaccountListResponse> PARSER;
    public static Parser<GetPubaccountListResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Entry type nested in both list responses, with nine fields. Fields 3 and 7 are uint64 ids; the
  // rest are strings that default to "" and are omitted when empty.
  public static final class OuterPubaccountInfo extends GeneratedMessageLite<OuterPubaccountInfo, OuterPubaccountInfo.Builder> {
    private String city_;
    private String province_;
    private long corpId_;
    private String corpName_;
    private String createrPhone_;
    private String description_;
    private long pubaccountId_;
    private String pubaccountName_;
    private String logo_;
    /**
     * All seven string fields start as "" so that the isEmpty checks in writeTo, getSerializedSize
     * and VISIT never meet null.
     */
    private OuterPubaccountInfo() { city_ = ""; province_ = ""; corpName_ = ""; createrPhone_ = ""; description_ = ""; pubaccountName_ = ""; logo_ = ""; }
    public String getCity() { return city_; }
    private void setCity(String value) { if (value == null) throw new NullPointerException(); city_ = value; }
    public String getProvince() { return province_; }
    private void setProvince(String value) { if (value == null) throw new NullPointerException(); province_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public String getCorpName() { return corpName_; }
    private void setCorpName(String value) { if (value == null) throw new NullPointerException(); corpName_ = value; }
    public String getCreaterPhone() { return createrPhone_; }
    private void setCreaterPhone(String value) { if (value == null) throw new NullPointerException(); createrPhone_ = value; }
    public String getDescription() { return description_; }
    private void setDescription(String value) { if (value == null) throw new NullPointerException(); description_ = value; }
    public long getPubaccountId() { return pubaccountId_; }
    private void setPubaccountId(long value) { pubaccountId_ = value; }
    public String getPubaccountName() { return pubaccountName_; }
    private void setPubaccountName(String value) { if (value == null) throw new NullPointerException(); pubaccountName_ = value; }
    public String getLogo() { return logo_; }
    private void setLogo(String value) { if (value == null) throw new NullPointerException(); logo_ = value; }
    /**
     * The field order on the wire follows field numbers 1 to 9, not the order of declaration,
     * which here happens to be the same. Each empty string or zero id costs no bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!city_.isEmpty()) output.writeString(1, city_);
      if (!province_.isEmpty()) output.writeString(2, province_);
      if (corpId_ != 0L) output.writeUInt64(3, corpId_);
      if (!corpName_.isEmpty()) output.writeString(4, corpName_);
      if (!createrPhone_.isEmpty()) output.writeString(5, createrPhone_);
      if (!description_.isEmpty()) output.writeString(6, description_);
      if (pubaccountId_ != 0L) output.writeUInt64(7, pubaccountId_);
      if (!pubaccountName_.isEmpty()) output.writeString(8, pubaccountName_);
      if (!logo_.isEmpty()) output.writeString(9, logo_);
    }
    /**
     * Strings are sized by UTF-8 length. For example, a city of two characters that each take
     * three UTF-8 bytes costs 1 + 1 + 6 = 8 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!city_.isEmpty()) size += CodedOutputStream.computeStringSize(1, city_);
      if (!province_.isEmpty()) size += CodedOutputStream.computeStringSize(2, province_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, corpId_);
      if (!corpName_.isEmpty()) size += CodedOutputStream.computeStringSize(4, corpName_);
      if (!createrPhone_.isEmpty()) size += CodedOutputStream.computeStringSize(5, createrPhone_);
      if (!description_.isEmpty()) size += CodedOutputStream.computeStringSize(6, description_);
      if (pubaccountId_ != 0L) size += CodedOutputStream.computeUInt64Size(7, pubaccountId_);
      if (!pubaccountName_.isEmpty()) size += CodedOutputStream.computeStringSize(8, pubaccountName_);
      if (!logo_.isEmpty()) size += CodedOutputStream.computeStringSize(9, logo_);
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * Also used indirectly: the list responses parse each nested entry through parser(), which
     * reaches the same MERGE_FROM_STREAM loop.
     */
    public static OuterPubaccountInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<OuterPubaccountInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCity(String value) { copyOnWrite(); instance.setCity(value); return this; }
      public Builder setProvince(String value) { copyOnWrite(); instance.setProvince(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setCorpName(String value) { copyOnWrite(); instance.setCorpName(value); return this; }
      public Builder setCreaterPhone(String value) { copyOnWrite(); instance.setCreaterPhone(value); return this; }
      public Builder setDescription(String value) { copyOnWrite(); instance.setDescription(value); return this; }
      public Builder setPubaccountId(long value) { copyOnWrite(); instance.setPubaccountId(value); return this; }
      public Builder setPubaccountName(String value) { copyOnWrite(); instance.setPubaccountName(value); return this; }
      public Builder setLogo(String value) { copyOnWrite(); instance.setLogo(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new OuterPubaccountInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          OuterPubaccountInfo other = (OuterPubaccountInfo) arg1;
          // Presence is judged by non-empty or non-zero, so a merge can never clear a field by
          // sending "" or 0; only a non-default value from other replaces the current one.
          city_ = visitor.visitString(!city_.isEmpty(), city_, !other.city_.isEmpty(), other.city_);
          province_ = visitor.visitString(!province_.isEmpty(), province_, !other.province_.isEmpty(), other.province_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          corpName_ = visitor.visitString(!corpName_.isEmpty(), corpName_, !other.corpName_.isEmpty(), other.corpName_);
          createrPhone_ = visitor.visitString(!createrPhone_.isEmpty(), createrPhone_, !other.createrPhone_.isEmpty(), other.createrPhone_);
          description_ = visitor.visitString(!description_.isEmpty(), description_, !other.description_.isEmpty(), other.description_);
          pubaccountId_ = visitor.visitLong(pubaccountId_ != 0L, pubaccountId_, other.pubaccountId_ != 0L, other.pubaccountId_);
          pubaccountName_ = visitor.visitString(!pubaccountName_.isEmpty(), pubaccountName_, !other.pubaccountName_.isEmpty(), other.pubaccountName_);
          logo_ = visitor.visitString(!logo_.isEmpty(), logo_, !other.logo_.isEmpty(), other.logo_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tags follow field number times 8 plus wire type: string fields end in 2 (10, 18,
                // 34, 42, 50, 66, 74) and the uint64 ids end in 0 (24, 56).
                case 10: city_ = input.readStringRequireUtf8(); break;
                case 18: province_ = input.readStringRequireUtf8(); break;
                case 24: corpId_ = input.readUInt64(); break;
                case 34: corpName_ = input.readStringRequireUtf8(); break;
                case 42: createrPhone_ = input.readStringRequireUtf8(); break;
                case 50: description_ = input.readStringRequireUtf8(); break;
                // Tag 56 is field 7 as a varint. Reading it as uint64 into a long means values of
                // 2^63 or more come back negative.
                case 56: pubaccountId_ = input.readUInt64(); break;
                case 66: pubaccountName_ = input.readStringRequireUtf8(); break;
                case 74: logo_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (OuterPubaccountInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<OuterPubaccountInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final OuterPubaccountInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new OuterPubaccountInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static OuterPubaccountInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<OuterPubaccountInfo> PARSER;
    public static Parser<OuterPubaccountInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Change request for one public account: the action code in field 1, the account id in field 2
  // and three optional strings in fields 3 to 5. Any field can be left at its default, including
  // the id.
  public static final class PubaccountModifyInfo extends GeneratedMessageLite<PubaccountModifyInfo, PubaccountModifyInfo.Builder> {
    /**
     * Raw EEPubaccountModifyType code. A zero value is both PUBACCOUNT_CREATE and "unset", so the
     * two cannot be told apart after a round trip.
     */
    private int type_;
    private long pubaccountId_;
    private String pubaccountDesc_;
    private String pubaccountName_;
    private String pubaccountLogo_;
    private PubaccountModifyInfo() { pubaccountDesc_ = ""; pubaccountName_ = ""; pubaccountLogo_ = ""; }
    public int getTypeValue() { return type_; }
    /**
     * A code outside 0 to 2 comes back as UNRECOGNIZED here, while getTypeValue still returns, for
     * example, 7.
     */
    public EEPubaccountModifyType getType() { EEPubaccountModifyType result = EEPubaccountModifyType.forNumber(type_); return result == null ? EEPubaccountModifyType.UNRECOGNIZED : result; }
    private void setType(EEPubaccountModifyType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public long getPubaccountId() { return pubaccountId_; }
    private void setPubaccountId(long value) { pubaccountId_ = value; }
    public String getPubaccountDesc() { return pubaccountDesc_; }
    private void setPubaccountDesc(String value) { if (value == null) throw new NullPointerException(); pubaccountDesc_ = value; }
    public String getPubaccountName() { return pubaccountName_; }
    private void setPubaccountName(String value) { if (value == null) throw new NullPointerException(); pubaccountName_ = value; }
    public String getPubaccountLogo() { return pubaccountLogo_; }
    private void setPubaccountLogo(String value) { if (value == null) throw new NullPointerException(); pubaccountLogo_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Enum values are written as int32 varints, so a stored code of -1 would take 10 bytes after
      // its tag.
      if (type_ != 0) output.writeEnum(1, type_);
      if (pubaccountId_ != 0L) output.writeUInt64(2, pubaccountId_);
      if (!pubaccountDesc_.isEmpty()) output.writeString(3, pubaccountDesc_);
      if (!pubaccountName_.isEmpty()) output.writeString(4, pubaccountName_);
      if (!pubaccountLogo_.isEmpty()) output.writeString(5, pubaccountLogo_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(1, type_);
      if (pubaccountId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, pubaccountId_);
      if (!pubaccountDesc_.isEmpty()) size += CodedOutputStream.computeStringSize(3, pubaccountDesc_);
      if (!pubaccountName_.isEmpty()) size += CodedOutputStream.computeStringSize(4, pubaccountName_);
      if (!pubaccountLogo_.isEmpty()) size += CodedOutputStream.computeStringSize(5, pubaccountLogo_);
      memoizedSerializedSize = size;
      return size;
    }
    public static PubaccountModifyInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<PubaccountModifyInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setType(EEPubaccountModifyType value) { copyOnWrite(); instance.setType(value); return this; }
      public Builder setPubaccountId(long value) { copyOnWrite(); instance.setPubaccountId(value); return this; }
      public Builder setPubaccountDesc(String value) { copyOnWrite(); instance.setPubaccountDesc(value); return this; }
      public Builder setPubaccountName(String value) { copyOnWrite(); instance.setPubaccountName(value); return this; }
      public Builder setPubaccountLogo(String value) { copyOnWrite(); instance.setPubaccountLogo(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new PubaccountModifyInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PubaccountModifyInfo other = (PubaccountModifyInfo) arg1;
          // visitInt with type_ != 0 as the presence flag means a merge from a PUBACCOUNT_CREATE
          // message never overwrites an existing update or delete type.
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          pubaccountId_ = visitor.visitLong(pubaccountId_ != 0L, pubaccountId_, other.pubaccountId_ != 0L, other.pubaccountId_);
          pubaccountDesc_ = visitor.visitString(!pubaccountDesc_.isEmpty(), pubaccountDesc_, !other.pubaccountDesc_.isEmpty(), other.pubaccountDesc_);
          pubaccountName_ = visitor.visitString(!pubaccountName_.isEmpty(), pubaccountName_, !other.pubaccountName_.isEmpty(), other.pubaccountName_);
          pubaccountLogo_ = visitor.visitString(!pubaccountLogo_.isEmpty(), pubaccountLogo_, !other.pubaccountLogo_.isEmpty(), other.pubaccountLogo_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // readEnum keeps whatever integer arrives, including codes unknown to
                // EEPubaccountModifyType, and getType reports those as UNRECOGNIZED.
                case 8: type_ = input.readEnum(); break;
                case 16: pubaccountId_ = input.readUInt64(); break;
                case 26: pubaccountDesc_ = input.readStringRequireUtf8(); break;
                case 34: pubaccountName_ = input.readStringRequireUtf8(); break;
                case 42: pubaccountLogo_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (PubaccountModifyInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<PubaccountModifyInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final PubaccountModifyInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new PubaccountModifyInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static PubaccountModifyInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<PubaccountModifyInfo> PARSER;
    public static Parser<PubaccountModifyInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Push envelope: the type code in field 1 and up to three nested messages in fields 2 to 4. Any
  // number of them, including none or all three, can be set at once.
  public static final class PubaccountMsg extends GeneratedMessageLite<PubaccountMsg, PubaccountMsg.Builder> {
    private int type_;
    /**
     * Null means absent. Unlike scalar fields, a nested message is written whenever it is
     * non-null, even when all of its own fields are defaults.
     */
    private PubaccountModifyInfo pubaccountModify_;
    private PubaccountNotifyInfo pubaccountNotify_;
    private PubaccountReplyInfo pubaccountReply_;
    private PubaccountMsg() {}
    public int getTypeValue() { return type_; }
    public EEPubaccountMsgType getType() { EEPubaccountMsgType result = EEPubaccountMsgType.forNumber(type_); return result == null ? EEPubaccountMsgType.UNRECOGNIZED : result; }
    private void setType(EEPubaccountMsgType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public boolean hasPubaccountModify() { return pubaccountModify_ != null; }
    /**
     * Never returns null: an absent sub-message reads as the frozen default, so check
     * hasPubaccountModify to tell absent from empty.
     */
    public PubaccountModifyInfo getPubaccountModify() { return pubaccountModify_ == null ? PubaccountModifyInfo.getDefaultInstance() : pubaccountModify_; }
    /**
     * Stores the given instance by reference. Null is rejected, so a builder cannot clear the
     * field once it is set.
     */
    private void setPubaccountModify(PubaccountModifyInfo value) { if (value == null) throw new NullPointerException(); pubaccountModify_ = value; }
    public boolean hasPubaccountNotify() { return pubaccountNotify_ != null; }
    public PubaccountNotifyInfo getPubaccountNotify() { return pubaccountNotify_ == null ? PubaccountNotifyInfo.getDefaultInstance() : pubaccountNotify_; }
    private void setPubaccountNotify(PubaccountNotifyInfo value) { if (value == null) throw new NullPointerException(); pubaccountNotify_ = value; }
    public boolean hasPubaccountReply() { return pubaccountReply_ != null; }
    public PubaccountReplyInfo getPubaccountReply() { return pubaccountReply_ == null ? PubaccountReplyInfo.getDefaultInstance() : pubaccountReply_; }
    private void setPubaccountReply(PubaccountReplyInfo value) { if (value == null) throw new NullPointerException(); pubaccountReply_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (type_ != 0) output.writeEnum(1, type_);
      // An empty but present sub-message still costs 2 bytes, tag 18 and length 0, and the
      // receiver's hasPubaccountModify then returns true.
      if (pubaccountModify_ != null) output.writeMessage(2, getPubaccountModify());
      if (pubaccountNotify_ != null) output.writeMessage(3, getPubaccountNotify());
      if (pubaccountReply_ != null) output.writeMessage(4, getPubaccountReply());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(1, type_);
      // computeMessageSize asks the nested message for its own size, so the nested size is
      // computed, and cached in that message, before this total.
      if (pubaccountModify_ != null) size += CodedOutputStream.computeMessageSize(2, getPubaccountModify());
      if (pubaccountNotify_ != null) size += CodedOutputStream.computeMessageSize(3, getPubaccountNotify());
      if (pubaccountReply_ != null) size += CodedOutputStream.computeMessageSize(4, getPubaccountReply());
      memoizedSerializedSize = size;
      return size;
    }
    public static PubaccountMsg parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<PubaccountMsg, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setType(EEPubaccountMsgType value) { copyOnWrite(); instance.setType(value); return this; }
      public Builder setPubaccountModify(PubaccountModifyInfo value) { copyOnWrite(); instance.setPubaccountModify(value); return this; }
      public Builder setPubaccountNotify(PubaccountNotifyInfo value) { copyOnWrite(); instance.setPubaccountNotify(value); return this; }
      public Builder setPubaccountReply(PubaccountReplyInfo value) { copyOnWrite(); instance.setPubaccountReply(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new PubaccountMsg();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Returns null without freezing anything; the nested messages are not frozen here.
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PubaccountMsg other = (PubaccountMsg) arg1;
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          // visitMessage merges the two nested messages when both are set; otherwise it keeps
          // whichever one is non-null.
          pubaccountModify_ = visitor.visitMessage(pubaccountModify_, other.pubaccountModify_);
          pubaccountNotify_ = visitor.visitMessage(pubaccountNotify_, other.pubaccountNotify_);
          pubaccountReply_ = visitor.visitMessage(pubaccountReply_, other.pubaccountReply_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: type_ = input.readEnum(); break;
                // Tag 18 is field 2. If the field already holds a message, the new occurrence is
                // merged into a builder made from it, so repeated occurrences combine field by
                // field instead of the last one replacing the others.
                case 18: {
                  PubaccountModifyInfo.Builder subBuilder = pubaccountModify_ != null ? pubaccountModify_.toBuilder() : null;
                  pubaccountModify_ = input.readMessage(PubaccountModifyInfo.parser(), extensionRegistry);
                  // buildPartial skips the initialization check. Later values win per field under
                  // the merge rule, for example an earlier id 5 and a later id 9 give 9.
                  if (subBuilder != null) { subBuilder.mergeFrom(pubaccountModify_); pubaccountModify_ = subBuilder.buildPartial(); }
                  break;
                }
                // Tag 26 is field 3; same merge rule, applied to PubaccountNotifyInfo.
                case 26: {
                  PubaccountNotifyInfo.Builder subBuilder = pubaccountNotify_ != null ? pubaccountNotify_.toBuilder() : null;
                  pubaccountNotify_ = input.readMessage(PubaccountNotifyInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(pubaccountNotify_); pubaccountNotify_ = subBuilder.buildPartial(); }
                  break;
                }
                // Tag 34 is field 4; same merge rule, applied to PubaccountReplyInfo.
                case 34: {
                  PubaccountReplyInfo.Builder subBuilder = pubaccountReply_ != null ? pubaccountReply_.toBuilder() : null;
                  pubaccountReply_ = input.readMessage(PubaccountReplyInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(pubaccountReply_); pubaccountReply_ = subBuilder.buildPartial(); }
                  break;
                }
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
          if (PARSER == null) synchronized (PubaccountMsg.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<PubaccountMsg>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final PubaccountMsg DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new PubaccountMsg(); DEFAULT_INSTANCE.makeImmutable(); }
    public static PubaccountMsg getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<PubaccountMsg> PARSER;
    public static Parser<PubaccountMsg> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Pushed item: account id, title, content kind, text, two link strings, a creation value and a
  // message id in fields 1 to 9. Scalars are uint64 except the content kind, which is an enum.
  public static final class PubaccountNotifyInfo extends GeneratedMessageLite<PubaccountNotifyInfo, PubaccountNotifyInfo.Builder> {
    private long pubaccountId_;
    private String title_;
    /**
     * Raw EEMessageType code. TEXT is 0, so a TEXT item carries no type field and is read back as
     * TEXT.
     */
    private int type_;
    private String message_;
    private String pictureLink_;
    /**
     * Held as a uint64 in a long. Zero is treated as unset and is left off the wire.
     */
    private long created_;
    private String htmlUrl_;
    private String textPictureLink_;
    private long messageId_;
    private PubaccountNotifyInfo() { title_ = ""; message_ = ""; pictureLink_ = ""; htmlUrl_ = ""; textPictureLink_ = ""; }
    public long getPubaccountId() { return pubaccountId_; }
    private void setPubaccountId(long value) { pubaccountId_ = value; }
    public String getTitle() { return title_; }
    private void setTitle(String value) { if (value == null) throw new NullPointerException(); title_ = value; }
    public int getTypeValue() { return type_; }
    public EEMessageType getType() { EEMessageType result = EEMessageType.forNumber(type_); return result == null ? EEMessageType.UNRECOGNIZED : result; }
    private void setType(EEMessageType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public String getMessage() { return message_; }
    private void setMessage(String value) { if (value == null) throw new NullPointerException(); message_ = value; }
    public String getPictureLink() { return pictureLink_; }
    private void setPictureLink(String value) { if (value == null) throw new NullPointerException(); pictureLink_ = value; }
    public long getCreated() { return created_; }
    private void setCreated(long value) { created_ = value; }
    public String getHtmlUrl() { return htmlUrl_; }
    private void setHtmlUrl(String value) { if (value == null) throw new NullPointerException(); htmlUrl_ = value; }
    public String getTextPictureLink() { return textPictureLink_; }
    private void setTextPictureLink(String value) { if (value == null) throw new NullPointerException(); textPictureLink_ = value; }
    public long getMessageId() { return messageId_; }
    private void setMessageId(long value) { messageId_ = value; }
    /**
     * The content kind is field 3, between the title and the message text. Each skipped default
     * saves both the tag and the value bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (pubaccountId_ != 0L) output.writeUInt64(1, pubaccountId_);
      if (!title_.isEmpty()) output.writeString(2, title_);
      if (type_ != 0) output.writeEnum(3, type_);
      if (!message_.isEmpty()) output.writeString(4, message_);
      if (!pictureLink_.isEmpty()) output.writeString(5, pictureLink_);
      if (created_ != 0L) output.writeUInt64(6, created_);
      if (!htmlUrl_.isEmpty()) output.writeString(7, htmlUrl_);
      if (!textPictureLink_.isEmpty()) output.writeString(8, textPictureLink_);
      if (messageId_ != 0L) output.writeUInt64(9, messageId_);
    }
    /**
     * For example, an item with only pubaccountId 1 and messageId 300 costs 2 + 3 = 5 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (pubaccountId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, pubaccountId_);
      if (!title_.isEmpty()) size += CodedOutputStream.computeStringSize(2, title_);
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(3, type_);
      if (!message_.isEmpty()) size += CodedOutputStream.computeStringSize(4, message_);
      if (!pictureLink_.isEmpty()) size += CodedOutputStream.computeStringSize(5, pictureLink_);
      if (created_ != 0L) size += CodedOutputStream.computeUInt64Size(6, created_);
      if (!htmlUrl_.isEmpty()) size += CodedOutputStream.computeStringSize(7, htmlUrl_);
      if (!textPictureLink_.isEmpty()) size += CodedOutputStream.computeStringSize(8, textPictureLink_);
      if (messageId_ != 0L) size += CodedOutputStream.computeUInt64Size(9, messageId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static PubaccountNotifyInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<PubaccountNotifyInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setPubaccountId(long value) { copyOnWrite(); instance.setPubaccountId(value); return this; }
      public Builder setTitle(String value) { copyOnWrite(); instance.setTitle(value); return this; }
      public Builder setType(EEMessageType value) { copyOnWrite(); instance.setType(value); return this; }
      public Builder setMessage(String value) { copyOnWrite(); instance.setMessage(value); return this; }
      public Builder setPictureLink(String value) { copyOnWrite(); instance.setPictureLink(value); return this; }
      public Builder setCreated(long value) { copyOnWrite(); instance.setCreated(value); return this; }
      public Builder setHtmlUrl(String value) { copyOnWrite(); instance.setHtmlUrl(value); return this; }
      public Builder setTextPictureLink(String value) { copyOnWrite(); instance.setTextPictureLink(value); return this; }
      public Builder setMessageId(long value) { copyOnWrite(); instance.setMessageId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new PubaccountNotifyInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PubaccountNotifyInfo other = (PubaccountNotifyInfo) arg1;
          pubaccountId_ = visitor.visitLong(pubaccountId_ != 0L, pubaccountId_, other.pubaccountId_ != 0L, other.pubaccountId_);
          title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          message_ = visitor.visitString(!message_.isEmpty(), message_, !other.message_.isEmpty(), other.message_);
          pictureLink_ = visitor.visitString(!pictureLink_.isEmpty(), pictureLink_, !other.pictureLink_.isEmpty(), other.pictureLink_);
          created_ = visitor.visitLong(created_ != 0L, created_, other.created_ != 0L, other.created_);
          htmlUrl_ = visitor.visitString(!htmlUrl_.isEmpty(), htmlUrl_, !other.htmlUrl_.isEmpty(), other.htmlUrl_);
          textPictureLink_ = visitor.visitString(!textPictureLink_.isEmpty(), textPictureLink_, !other.textPictureLink_.isEmpty(), other.textPictureLink_);
          // Fields are merged one by one, so a merge from an item that has only a messageId keeps
          // this item's title, text and links.
          messageId_ = visitor.visitLong(messageId_ != 0L, messageId_, other.messageId_ != 0L, other.messageId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: pubaccountId_ = input.readUInt64(); break;
                case 18: title_ = input.readStringRequireUtf8(); break;
                // Tag 24 is field 3 as a varint, read with readEnum, so any integer is kept, even
                // one EEMessageType does not list.
                case 24: type_ = input.readEnum(); break;
                case 34: message_ = input.readStringRequireUtf8(); break;
                case 42: pictureLink_ = input.readStringRequireUtf8(); break;
                case 48: created_ = input.readUInt64(); break;
                case 58: htmlUrl_ = input.readStringRequireUtf8(); break;
                case 66: textPictureLink_ = input.readStringRequireUtf8(); break;
                // Tag 72 is field 9 as a varint, the last known field; anything numbered above 9
                // goes to skipField.
                case 72: messageId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (PubaccountNotifyInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<PubaccountNotifyInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final PubaccountNotifyInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new PubaccountNotifyInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static PubaccountNotifyInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<PubaccountNotifyInfo> PARSER;
    public static Parser<PubaccountNotifyInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Reply item with a content kind, account id, text, link and creation value in fields 1 to 5. It
  // shares EEMessageType with PubaccountNotifyInfo but uses different field numbers for its shared
  // fields.
  public static final class PubaccountReplyInfo extends GeneratedMessageLite<PubaccountReplyInfo, PubaccountReplyInfo.Builder> {
    private int type_;
    private long pubaccountId_;
    private String message_;
    private String pictureLink_;
    private long created_;
    private PubaccountReplyInfo() { message_ = ""; pictureLink_ = ""; }
    public int getTypeValue() { return type_; }
    /**
     * Same mapping as PubaccountNotifyInfo.getType: codes outside 0 and 1 read as UNRECOGNIZED.
     */
    public EEMessageType getType() { EEMessageType result = EEMessageType.forNumber(type_); return result == null ? EEMessageType.UNRECOGNIZED : result; }
    private void setType(EEMessageType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public long getPubaccountId() { return pubaccountId_; }
    private void setPubaccountId(long value) { pubaccountId_ = value; }
    public String getMessage() { return message_; }
    private void setMessage(String value) { if (value == null) throw new NullPointerException(); message_ = value; }
    public String getPictureLink() { return pictureLink_; }
    private void setPictureLink(String value) { if (value == null) throw new NullPointerException(); pictureLink_ = value; }
    public long getCreated() { return created_; }
    private void setCreated(long value) { created_ = value; }
    /**
     * Field 1 here is the content kind, while in PubaccountNotifyInfo field 1 is the account id,
     * so the bytes of one cannot be parsed as the other without mixing fields up.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (type_ != 0) output.writeEnum(1, type_);
      if (pubaccountId_ != 0L) output.writeUInt64(2, pubaccountId_);
      if (!message_.isEmpty()) output.writeString(3, message_);
      if (!pictureLink_.isEmpty()) output.writeString(4, pictureLink_);
      if (created_ != 0L) output.writeUInt64(5, created_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(1, type_);
      if (pubaccountId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, pubaccountId_);
      if (!message_.isEmpty()) size += CodedOutputStream.computeStringSize(3, message_);
      if (!pictureLink_.isEmpty()) size += CodedOutputStream.computeStringSize(4, pictureLink_);
      if (created_ != 0L) size += CodedOutputStream.computeUInt64Size(5, created_);
      memoizedSerializedSize = size;
      return size;
    }
    public static PubaccountReplyInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<PubaccountReplyInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setType(EEMessageType value) { copyOnWrite(); instance.setType(value); return this; }
      public Builder setPubaccountId(long value) { copyOnWrite(); instance.setPubaccountId(value); return this; }
      public Builder setMessage(String value) { copyOnWrite(); instance.setMessage(value); return this; }
      public Builder setPictureLink(String value) { copyOnWrite(); instance.setPictureLink(value); return this; }
      public Builder setCreated(long value) { copyOnWrite(); instance.setCreated(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new PubaccountReplyInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PubaccountReplyInfo other = (PubaccountReplyInfo) arg1;
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          pubaccountId_ = visitor.visitLong(pubaccountId_ != 0L, pubaccountId_, other.pubaccountId_ != 0L, other.pubaccountId_);
          message_ = visitor.visitString(!message_.isEmpty(), message_, !other.message_.isEmpty(), other.message_);
          pictureLink_ = visitor.visitString(!pictureLink_.isEmpty(), pictureLink_, !other.pictureLink_.isEmpty(), other.pictureLink_);
          created_ = visitor.visitLong(created_ != 0L, created_, other.created_ != 0L, other.created_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 8 is field 1 as a varint, read with readEnum; tag 16 is field 2, the account
                // id.
                case 8: type_ = input.readEnum(); break;
                case 16: pubaccountId_ = input.readUInt64(); break;
                case 26: message_ = input.readStringRequireUtf8(); break;
                case 34: pictureLink_ = input.readStringRequireUtf8(); break;
                case 40: created_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (PubaccountReplyInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<PubaccountReplyInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final PubaccountReplyInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new PubaccountReplyInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static PubaccountReplyInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<PubaccountReplyInfo> PARSER;
    public static Parser<PubaccountReplyInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Single-field request: one uint64 account id in field 1. A zero id encodes to no bytes at all.
  public static final class QueryPubaccountInfoRequest extends GeneratedMessageLite<QueryPubaccountInfoRequest, QueryPubaccountInfoRequest.Builder> {
    private long pubaccountId_;
    private QueryPubaccountInfoRequest() {}
    public long getPubaccountId() { return pubaccountId_; }
    private void setPubaccountId(long value) { pubaccountId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (pubaccountId_ != 0L) output.writeUInt64(1, pubaccountId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (pubaccountId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, pubaccountId_);
      memoizedSerializedSize = size;
      // Either 0 or 1 tag byte plus a 1- to 10-byte varint. For example, id 300 gives 3.
      return size;
    }
    public static QueryPubaccountInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<QueryPubaccountInfoRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setPubaccountId(long value) { copyOnWrite(); instance.setPubaccountId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new QueryPubaccountInfoRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          QueryPubaccountInfoRequest other = (QueryPubaccountInfoRequest) arg1;
          pubaccountId_ = visitor.visitLong(pubaccountId_ != 0L, pubaccountId_, other.pubaccountId_ != 0L, other.pubaccountId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 8 is field 1 as a varint. A repeated field 1 keeps the last value.
                case 8: pubaccountId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (QueryPubaccountInfoRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<QueryPubaccountInfoRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final QueryPubaccountInfoRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new QueryPubaccountInfoRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static QueryPubaccountInfoRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<QueryPubaccountInfoRequest> PARSER;
    public static Parser<QueryPubaccountInfoRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Response with an ErrorCode status and any number of OuterPubaccountInfo entries in field 2,
  // kept in arrival order.
  public static final class QueryPubaccountInfoResponse extends GeneratedMessageLite<QueryPubaccountInfoResponse, QueryPubaccountInfoResponse.Builder> {
    private int ret_;
    private Internal.ProtobufList<OuterPubaccountInfo> pubaccountInfo_;
    /**
     * Starts from the shared empty list, which cannot be changed; ensurePubaccountInfoIsMutable
     * replaces it before the first add.
     */
    private QueryPubaccountInfoResponse() { pubaccountInfo_ = emptyProtobufList(); }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public List<OuterPubaccountInfo> getPubaccountInfoList() { return pubaccountInfo_; }
    public int getPubaccountInfoCount() { return pubaccountInfo_.size(); }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getPubaccountInfoCount() - 1,
     * including any index on an empty list.
     */
    public OuterPubaccountInfo getPubaccountInfo(int index) { return pubaccountInfo_.get(index); }
    private void ensurePubaccountInfoIsMutable() { if (!pubaccountInfo_.isModifiable()) pubaccountInfo_ = mutableCopy(pubaccountInfo_); }
    private void addPubaccountInfo(OuterPubaccountInfo value) { if (value == null) throw new NullPointerException(); ensurePubaccountInfoIsMutable(); pubaccountInfo_.add(value); }
    private void addAllPubaccountInfo(Iterable<? extends OuterPubaccountInfo> values) { ensurePubaccountInfoIsMutable(); AbstractMessageLite.addAll(values, pubaccountInfo_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      // Each entry is written under its own field-2 tag, so an empty list writes nothing and the
      // response may encode to zero bytes.
      for (int i = 0; i < pubaccountInfo_.size(); i++) output.writeMessage(2, pubaccountInfo_.get(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      for (int i = 0; i < pubaccountInfo_.size(); i++) size += CodedOutputStream.computeMessageSize(2, pubaccountInfo_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static QueryPubaccountInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<QueryPubaccountInfoResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder addPubaccountInfo(OuterPubaccountInfo value) { copyOnWrite(); instance.addPubaccountInfo(value); return this; }
      public Builder addAllPubaccountInfo(Iterable<? extends OuterPubaccountInfo> values) { copyOnWrite(); instance.addAllPubaccountInfo(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new QueryPubaccountInfoResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the list after build or parse so the list from getPubaccountInfoList cannot be
        // changed.
        case MAKE_IMMUTABLE: pubaccountInfo_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          QueryPubaccountInfoResponse other = (QueryPubaccountInfoResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          // Merging joins the two entry lists. The status takes other's value only when it is
          // non-zero.
          pubaccountInfo_ = visitor.visitList(pubaccountInfo_, other.pubaccountInfo_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: ret_ = input.readEnum(); break;
                // Tag 18 is field 2, length-delimited. Each occurrence adds one entry, after the
                // shared empty list has been swapped for a modifiable copy.
                case 18: { if (!pubaccountInfo_.isModifiable()) pubaccountInfo_ = mutableCopy(pubaccountInfo_); pubaccountInfo_.add(input.readMessage(OuterPubaccountInfo.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) synchronized (QueryPubaccountInfoResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<QueryPubaccountInfoResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final QueryPubaccountInfoResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new QueryPubaccountInfoResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static QueryPubaccountInfoResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<QueryPubaccountInfoResponse> PARSER;
    public static Parser<QueryPubaccountInfoResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Lists message ids to mark as read for one user and one id in field 3. The ids keep their
  // order, duplicates included, and can arrive in either packed or unpacked form.
  public static final class ReadPubaccountMsgRequest extends GeneratedMessageLite<ReadPubaccountMsgRequest, ReadPubaccountMsgRequest.Builder> {
    /**
     * Primitive long list. It is the shared empty list until the first add, and frozen by
     * MAKE_IMMUTABLE after build or parse.
     */
    private Internal.LongList messageIdList_;
    private long userId_;
    private long corpId_;
    private ReadPubaccountMsgRequest() { messageIdList_ = emptyLongList(); }
    /**
     * Returns the stored list, boxing each element as it is read. After build it is frozen, so
     * changing it through this reference fails.
     */
    public List<Long> getMessageIdListList() { return messageIdList_; }
    public int getMessageIdListCount() { return messageIdList_.size(); }
    public long getMessageIdList(int index) { return messageIdList_.getLong(index); }
    /**
     * The list is copied before it is first changed, so the shared empty list and lists of built
     * messages are never altered.
     */
    private void addMessageIdList(long value) { if (!messageIdList_.isModifiable()) messageIdList_ = mutableCopy(messageIdList_); messageIdList_.addLong(value); }
    private void addAllMessageIdList(Iterable<? extends Long> values) { if (!messageIdList_.isModifiable()) messageIdList_ = mutableCopy(messageIdList_); AbstractMessageLite.addAll(values, messageIdList_); }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Emits each id with its own tag 8 rather than one packed block. For example, ids 1 and 300
      // take (1 + 1) + (1 + 2) = 5 bytes.
      for (int i = 0; i < messageIdList_.size(); i++) output.writeUInt64(1, messageIdList_.getLong(i));
      if (userId_ != 0L) output.writeUInt64(2, userId_);
      if (corpId_ != 0L) output.writeUInt64(3, corpId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Must match the unpacked form writeTo uses: one tag byte per element plus that element's
      // varint length.
      for (int i = 0; i < messageIdList_.size(); i++) size += CodedOutputStream.computeUInt64Size(1, messageIdList_.getLong(i));
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, userId_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, corpId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ReadPubaccountMsgRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ReadPubaccountMsgRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder addMessageIdList(long value) { copyOnWrite(); instance.addMessageIdList(value); return this; }
      public Builder addAllMessageIdList(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllMessageIdList(values); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ReadPubaccountMsgRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the id list, the only part of this message that could change in place.
        case MAKE_IMMUTABLE: messageIdList_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ReadPubaccountMsgRequest other = (ReadPubaccountMsgRequest) arg1;
          // visitLongList joins the lists, so merging adds other's ids after this one's and keeps
          // duplicates.
          messageIdList_ = visitor.visitLongList(messageIdList_, other.messageIdList_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 8 is one unpacked id, appended to the list.
                case 8: { if (!messageIdList_.isModifiable()) messageIdList_ = mutableCopy(messageIdList_); messageIdList_.addLong(input.readUInt64()); break; }
                // Tag 10 is field 1 in packed form: a length varint, then varints up to that many
                // bytes. For example, 0x0A 0x03 0x01 0xAC 0x02 adds ids 1 and 300.
                case 10: {
                  // pushLimit bounds reads to the packed block and returns the outer limit. The
                  // popLimit below restores it, so reading stops at the block's end, not the
                  // message's.
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!messageIdList_.isModifiable()) messageIdList_ = mutableCopy(messageIdList_);
                  while (input.getBytesUntilLimit() > 0) messageIdList_.addLong(input.readUInt64());
                  input.popLimit(limit);
                  break;
                }
                // Tag 16 is field 2 and tag 24 is field 3, both varints.
                case 16: userId_ = input.readUInt64(); break;
                case 24: corpId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (ReadPubaccountMsgRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ReadPubaccountMsgRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ReadPubaccountMsgRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ReadPubaccountMsgRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ReadPubaccountMsgRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ReadPubaccountMsgRequest> PARSER;
    public static Parser<ReadPubaccountMsgRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Status-only reply. A zero status writes nothing, so the whole message can encode to zero
  // bytes.
  public static final class ReadPubaccountMsgResponse extends GeneratedMessageLite<ReadPubaccountMsgResponse, ReadPubaccountMsgResponse.Builder> {
    private int ret_;
    private ReadPubaccountMsgResponse() {}
    public int getRetValue() { return ret_; }
    /**
     * Returns UNRECOGNIZED for any number ErrorCode.EErrorCode does not map, while getRetValue
     * returns the number itself.
     */
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ReadPubaccountMsgResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ReadPubaccountMsgResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ReadPubaccountMsgResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ReadPubaccountMsgResponse other = (ReadPubaccountMsgResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 8 is field 1. readEnum keeps unknown status codes instead of dropping them.
                case 8: ret_ = input.readEnum(); break;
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
          if (PARSER == null) synchronized (ReadPubaccountMsgResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ReadPubaccountMsgResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ReadPubaccountMsgResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ReadPubaccountMsgResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ReadPubaccountMsgResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ReadPubaccountMsgResponse> PARSER;
    public static Parser<ReadPubaccountMsgResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Enquiry from a user to a public account: an id in field 1, a text in field 2, the account id
  // in field 3 and the user id in field 4.
  public static final class UserEnquireRequest extends GeneratedMessageLite<UserEnquireRequest, UserEnquireRequest.Builder> {
    private long corpId_;
    private String message_;
    private long pubaccountId_;
    private long userId_;
    /**
     * Only the message text needs a non-null start value; the three ids are longs that default to
     * 0.
     */
    private UserEnquireRequest() { message_ = ""; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public String getMessage() { return message_; }
    private void setMessage(String value) { if (value == null) throw new NullPointerException(); message_ = value; }
    public long getPubaccountId() { return pubaccountId_; }
    private void setPubaccountId(long value) { pubaccountId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    /**
     * Ids are written only when non-zero and the text only when non-empty, so an enquiry with an
     * empty text carries no field 2.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      if (!message_.isEmpty()) output.writeString(2, message_);
      if (pubaccountId_ != 0L) output.writeUInt64(3, pubaccountId_);
      if (userId_ != 0L) output.writeUInt64(4, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      // Counts the text by its UTF-8 length. For example, "hi" costs 1 + 1 + 2 = 4 bytes.
      if (!message_.isEmpty()) size += CodedOutputStream.computeStringSize(2, message_);
      if (pubaccountId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, pubaccountId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static UserEnquireRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UserEnquireRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setMessage(String value) { copyOnWrite(); instance.setMessage(value); return this; }
      public Builder setPubaccountId(long value) { copyOnWrite(); instance.setPubaccountId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UserEnquireRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UserEnquireRequest other = (UserEnquireRequest) arg1;
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          message_ = visitor.visitString(!message_.isEmpty(), message_, !other.message_.isEmpty(), other.message_);
          pubaccountId_ = visitor.visitLong(pubaccountId_ != 0L, pubaccountId_, other.pubaccountId_ != 0L, other.pubaccountId_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: corpId_ = input.readUInt64(); break;
                // Tag 18 is field 2, the text, which must be valid UTF-8 or the parse fails with
                // InvalidProtocolBufferException.
                case 18: message_ = input.readStringRequireUtf8(); break;
                case 24: pubaccountId_ = input.readUInt64(); break;
                case 32: userId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (UserEnquireRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UserEnquireRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UserEnquireRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UserEnquireRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UserEnquireRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UserEnquireRequest> PARSER;
    public static Parser<UserEnquireRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Reply to an enquiry: an ErrorCode status in field 1 and a uint64 value in field 2.
  public static final class UserEnquireResponse extends GeneratedMessageLite<UserEnquireResponse, UserEnquireResponse.Builder> {
    private int ret_;
    /**
     * Zero is treated as unset and is not written, so a zero guid_ cannot be told apart from a
     * missing one.
     */
    private long guid_;
    private UserEnquireResponse() {}
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public long getGuid() { return guid_; }
    private void setGuid(long value) { guid_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      // Writes guid_ as a uint64 varint, for example 300 as tag 16 followed by 0xAC 0x02.
      if (guid_ != 0L) output.writeUInt64(2, guid_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (guid_ != 0L) size += CodedOutputStream.computeUInt64Size(2, guid_);
      memoizedSerializedSize = size;
      return size;
    }
    public static UserEnquireResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UserEnquireResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setGuid(long value) { copyOnWrite(); instance.setGuid(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UserEnquireResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UserEnquireResponse other = (UserEnquireResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          // A merge takes other's guid_ only when it is non-zero, so a zero from other never
          // clears an existing value.
          guid_ = visitor.visitLong(guid_ != 0L, guid_, other.guid_ != 0L, other.guid_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: ret_ = input.readEnum(); break;
                // Tag 16 is field 2 as a varint. The last occurrence wins when the field appears
                // more than once.
                case 16: guid_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (UserEnquireResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UserEnquireResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UserEnquireResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UserEnquireResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UserEnquireResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UserEnquireResponse> PARSER;
    public static Parser<UserEnquireResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
