/*
 * Holds three message types: a request with two uint64 numbers, a response with an EErrorCode enum
 * plus a repeated list of NoticeApp, and NoticeApp with six strings, a uint64 and a bool. Each
 * type is driven by the runtime through dynamicMethod and starts from a frozen DEFAULT_INSTANCE,
 * and its fields change only through a Builder, whose setters copy the instance before writing.
 * Fields at their default (0, empty string, false) are left off the wire. Parsing assigns by tag
 * number, so the response list grows by one NoticeApp per record, while a repeated scalar keeps
 * the last value read.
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
 * Holder for the Notice message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Notice {
  private Notice() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  // Two uint64 fields, numbered 1 and 2; both default to 0, and a value of 0 cannot be told apart
  // from one never set.
  public static final class GetNoticeAppListRequest extends GeneratedMessageLite<GetNoticeAppListRequest, GetNoticeAppListRequest.Builder> {
    private long corpId_;
    private long userId_;
    private GetNoticeAppListRequest() {}
    public long getCorpId() { return corpId_; }
    /**
     * Private, so after construction the value changes only through Builder.setCorpId, which
     * copies first.
     */
    private void setCorpId(long value) { corpId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    /**
     * Writes fields in number order, each only when nonzero. Example: corpId 5 and userId 0 write
     * just tag 8 then varint 5, two bytes in all.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      if (userId_ != 0L) output.writeUInt64(2, userId_);
    }
    /**
     * Computed once and kept in memoizedSerializedSize, where -1 means not yet computed; later
     * calls return the kept value, so fields must not change after the first call. Example: corpId
     * 300 costs 1 tag byte plus 2 varint bytes, giving 3.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetNoticeAppListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetNoticeAppListRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      /**
       * copyOnWrite runs before every change, so messages already built from this builder keep
       * their values.
       */
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetNoticeAppListRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetNoticeAppListRequest other = (GetNoticeAppListRequest) arg1;
          // For each side the visitor gets a has-value flag (nonzero) and the value, and it
          // chooses the result from these.
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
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
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); a repeated tag overwrites,
                // so the last value read wins.
                case 8: corpId_ = input.readUInt64(); break;
                // Tag 16 is field 2, varint (2 << 3 | 0).
                case 16: userId_ = input.readUInt64(); break;
                // Unknown fields are skipped and dropped; a false skipField on an end-group tag
                // ends the loop.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM falls through to here, so the merged data stays in this instance.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (GetNoticeAppListRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetNoticeAppListRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetNoticeAppListRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetNoticeAppListRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetNoticeAppListRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetNoticeAppListRequest> PARSER;
    public static Parser<GetNoticeAppListRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetNoticeAppListResponse extends GeneratedMessageLite<GetNoticeAppListResponse, GetNoticeAppListResponse.Builder> {
    /**
     * Raw enum number, kept even when it matches no EErrorCode constant.
     */
    private int ret_;
    /**
     * Starts as the shared empty list from the constructor and is swapped for a mutable copy on
     * the first add.
     */
    private Internal.ProtobufList<NoticeApp> app_;
    private GetNoticeAppListResponse() { app_ = emptyProtobufList(); }
    public int getRetValue() { return ret_; }
    /**
     * A number with no matching constant, as readEnum can store, yields UNRECOGNIZED rather than
     * null; getRetValue still gives the raw number.
     */
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    /**
     * Rejects null with NullPointerException before ret_ is touched.
     */
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    /**
     * Returns the backing list itself; once makeImmutable has run it cannot be modified through
     * this reference.
     */
    public List<NoticeApp> getAppList() { return app_; }
    public int getAppCount() { return app_.size(); }
    public NoticeApp getApp(int index) { return app_.get(index); }
    /**
     * isModifiable is false for the shared empty list and after makeImmutable; mutableCopy
     * replaces it with a changeable copy holding the same elements.
     */
    private void ensureAppIsMutable() { if (!app_.isModifiable()) app_ = mutableCopy(app_); }
    /**
     * Null elements are refused before the list is copied or changed.
     */
    private void addApp(NoticeApp value) { if (value == null) throw new NullPointerException(); ensureAppIsMutable(); app_.add(value); }
    /**
     * Appends the values to app_ in iteration order through AbstractMessageLite.addAll.
     */
    private void addAllApp(Iterable<? extends NoticeApp> values) { ensureAppIsMutable(); AbstractMessageLite.addAll(values, app_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Enum number 0 is the default and is omitted.
      if (ret_ != 0) output.writeEnum(1, ret_);
      // Each element becomes its own length-delimited field 2 record, in list order; an empty list
      // writes nothing.
      for (int i = 0; i < app_.size(); i++) output.writeMessage(2, app_.get(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      // Each element adds one tag byte, a varint length and its own size. Example: an element of
      // 10 bytes adds 1 + 1 + 10 = 12.
      for (int i = 0; i < app_.size(); i++) size += CodedOutputStream.computeMessageSize(2, app_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static GetNoticeAppListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetNoticeAppListResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      /**
       * Goes through copyOnWrite, so the add lands on a copy and not on any message already built.
       */
      public Builder addApp(NoticeApp value) { copyOnWrite(); instance.addApp(value); return this; }
      public Builder addAllApp(Iterable<? extends NoticeApp> values) { copyOnWrite(); instance.addAllApp(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetNoticeAppListResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the list, so the default instance and built messages cannot be changed through
        // getAppList.
        case MAKE_IMMUTABLE: app_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetNoticeAppListResponse other = (GetNoticeAppListResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          // The visitor decides how the two lists combine; this instance keeps whichever list it
          // returns.
          app_ = visitor.visitList(app_, other.app_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          // arg1 is the extension registry, handed on to each nested NoticeApp parse.
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // readEnum stores any number as is; one with no constant shows as UNRECOGNIZED
                // through getRet.
                case 8: ret_ = input.readEnum(); break;
                // Tag 18 is field 2, length-delimited (2 << 3 | 2). Each record appends one
                // element, so three records give a list of three; the list is copied first when it
                // is still the shared or frozen one.
                case 18: { if (!app_.isModifiable()) app_ = mutableCopy(app_); app_.add(input.readMessage(NoticeApp.parser(), extensionRegistry)); break; }
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wrapped unchecked with this partly filled response attached, including any apps read
            // so far.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Lazy single parser, locked on this class and published through the volatile field.
          if (PARSER == null) synchronized (GetNoticeAppListResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetNoticeAppListResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetNoticeAppListResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetNoticeAppListResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetNoticeAppListResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetNoticeAppListResponse> PARSER;
    public static Parser<GetNoticeAppListResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Eight fields: six UTF-8 strings, one uint64 and one bool; the setters refuse null strings.
  public static final class NoticeApp extends GeneratedMessageLite<NoticeApp, NoticeApp.Builder> {
    private String name_;
    private long noticeAppId_;
    private String link_;
    private String logo_;
    private String priority_;
    private String title_;
    private String lastTitle_;
    private boolean hasNewMsg_;
    /**
     * Every string starts as "", so the isEmpty checks in writeTo and VISIT can run on a fresh
     * instance.
     */
    private NoticeApp() { name_ = ""; link_ = ""; logo_ = ""; priority_ = ""; title_ = ""; lastTitle_ = ""; }
    public String getName() { return name_; }
    /**
     * Null is refused with NullPointerException, leaving the old value in place.
     */
    private void setName(String value) { if (value == null) throw new NullPointerException(); name_ = value; }
    public long getNoticeAppId() { return noticeAppId_; }
    private void setNoticeAppId(long value) { noticeAppId_ = value; }
    public String getLink() { return link_; }
    private void setLink(String value) { if (value == null) throw new NullPointerException(); link_ = value; }
    public String getLogo() { return logo_; }
    private void setLogo(String value) { if (value == null) throw new NullPointerException(); logo_ = value; }
    public String getPriority() { return priority_; }
    private void setPriority(String value) { if (value == null) throw new NullPointerException(); priority_ = value; }
    public String getTitle() { return title_; }
    private void setTitle(String value) { if (value == null) throw new NullPointerException(); title_ = value; }
    public String getLastTitle() { return lastTitle_; }
    private void setLastTitle(String value) { if (value == null) throw new NullPointerException(); lastTitle_ = value; }
    public boolean getHasNewMsg() { return hasNewMsg_; }
    private void setHasNewMsg(boolean value) { hasNewMsg_ = value; }
    /**
     * Writes in field order and leaves out empty strings, 0 and false. Example: an instance with
     * only hasNewMsg set encodes as two bytes, tag 64 then 1.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!name_.isEmpty()) output.writeString(1, name_);
      if (noticeAppId_ != 0L) output.writeUInt64(2, noticeAppId_);
      if (!link_.isEmpty()) output.writeString(3, link_);
      if (!logo_.isEmpty()) output.writeString(4, logo_);
      if (!priority_.isEmpty()) output.writeString(5, priority_);
      if (!title_.isEmpty()) output.writeString(6, title_);
      if (!lastTitle_.isEmpty()) output.writeString(7, lastTitle_);
      if (hasNewMsg_) output.writeBool(8, hasNewMsg_);
    }
    /**
     * Kept in memoizedSerializedSize after the first call. Example: name "ab" alone gives 1 tag
     * byte + 1 length byte + 2 data bytes = 4.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!name_.isEmpty()) size += CodedOutputStream.computeStringSize(1, name_);
      if (noticeAppId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, noticeAppId_);
      if (!link_.isEmpty()) size += CodedOutputStream.computeStringSize(3, link_);
      if (!logo_.isEmpty()) size += CodedOutputStream.computeStringSize(4, logo_);
      if (!priority_.isEmpty()) size += CodedOutputStream.computeStringSize(5, priority_);
      if (!title_.isEmpty()) size += CodedOutputStream.computeStringSize(6, title_);
      if (!lastTitle_.isEmpty()) size += CodedOutputStream.computeStringSize(7, lastTitle_);
      if (hasNewMsg_) size += CodedOutputStream.computeBoolSize(8, hasNewMsg_);
      memoizedSerializedSize = size;
      return size;
    }
    public static NoticeApp parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<NoticeApp, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      /**
       * Each setter copies the instance first and then applies the private setter, so null checks
       * still apply.
       */
      public Builder setName(String value) { copyOnWrite(); instance.setName(value); return this; }
      public Builder setNoticeAppId(long value) { copyOnWrite(); instance.setNoticeAppId(value); return this; }
      public Builder setLink(String value) { copyOnWrite(); instance.setLink(value); return this; }
      public Builder setLogo(String value) { copyOnWrite(); instance.setLogo(value); return this; }
      public Builder setPriority(String value) { copyOnWrite(); instance.setPriority(value); return this; }
      public Builder setTitle(String value) { copyOnWrite(); instance.setTitle(value); return this; }
      public Builder setLastTitle(String value) { copyOnWrite(); instance.setLastTitle(value); return this; }
      public Builder setHasNewMsg(boolean value) { copyOnWrite(); instance.setHasNewMsg(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new NoticeApp();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          NoticeApp other = (NoticeApp) arg1;
          // Strings count as present when non-empty; the visitor picks each result from the two
          // flags and values.
          name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
          noticeAppId_ = visitor.visitLong(noticeAppId_ != 0L, noticeAppId_, other.noticeAppId_ != 0L, other.noticeAppId_);
          link_ = visitor.visitString(!link_.isEmpty(), link_, !other.link_.isEmpty(), other.link_);
          logo_ = visitor.visitString(!logo_.isEmpty(), logo_, !other.logo_.isEmpty(), other.logo_);
          priority_ = visitor.visitString(!priority_.isEmpty(), priority_, !other.priority_.isEmpty(), other.priority_);
          title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
          lastTitle_ = visitor.visitString(!lastTitle_.isEmpty(), lastTitle_, !other.lastTitle_.isEmpty(), other.lastTitle_);
          // For the bool the value doubles as its has-flag, since false is the default.
          hasNewMsg_ = visitor.visitBoolean(hasNewMsg_, hasNewMsg_, other.hasNewMsg_, other.hasNewMsg_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 10 is field 1, length-delimited; readStringRequireUtf8 throws
                // InvalidProtocolBufferException on bytes that are not valid UTF-8, which the
                // catch below wraps.
                case 10: name_ = input.readStringRequireUtf8(); break;
                // Tag 16 is field 2, varint; any unsigned 64-bit value is kept in the signed long.
                case 16: noticeAppId_ = input.readUInt64(); break;
                // Tags 26 to 58 step by 8, covering fields 3 to 7, all length-delimited (n << 3 |
                // 2).
                case 26: link_ = input.readStringRequireUtf8(); break;
                case 34: logo_ = input.readStringRequireUtf8(); break;
                case 42: priority_ = input.readStringRequireUtf8(); break;
                case 50: title_ = input.readStringRequireUtf8(); break;
                case 58: lastTitle_ = input.readStringRequireUtf8(); break;
                // Tag 64 is field 8, varint (8 << 3 | 0).
                case 64: hasNewMsg_ = input.readBool(); break;
                // Fields this type does not know are skipped and not kept.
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
          // Same double-checked lazy parser as the other types, locked on NoticeApp.class.
          if (PARSER == null) synchronized (NoticeApp.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<NoticeApp>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final NoticeApp DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new NoticeApp(); DEFAULT_INSTANCE.makeImmutable(); }
    public static NoticeApp getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<NoticeApp> PARSER;
    public static Parser<NoticeApp> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
