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
 * Holder for the User message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class User {
  private User() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static final class AddCorpUserByAdminRequest extends GeneratedMessageLite<AddCorpUserByAdminRequest, AddCorpUserByAdminRequest.Builder> {
    private long corpId_;
    private CorpUserBriefInfo corpUserBriefInfo_;
    private long userId_;
    private AddCorpUserByAdminRequest() {}
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public boolean hasCorpUserBriefInfo() { return corpUserBriefInfo_ != null; }
    public CorpUserBriefInfo getCorpUserBriefInfo() { return corpUserBriefInfo_ == null ? CorpUserBriefInfo.getDefaultInstance() : corpUserBriefInfo_; }
    private void setCorpUserBriefInfo(CorpUserBriefInfo value) { if (value == null) throw new NullPointerException(); corpUserBriefInfo_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      if (corpUserBriefInfo_ != null) output.writeMessage(2, getCorpUserBriefInfo());
      if (userId_ != 0L) output.writeUInt64(3, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      if (corpUserBriefInfo_ != null) size += CodedOutputStream.computeMessageSize(2, getCorpUserBriefInfo());
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static AddCorpUserByAdminRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<AddCorpUserByAdminRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setCorpUserBriefInfo(CorpUserBriefInfo value) { copyOnWrite(); instance.setCorpUserBriefInfo(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AddCorpUserByAdminRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AddCorpUserByAdminRequest other = (AddCorpUserByAdminRequest) arg1;
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          corpUserBriefInfo_ = visitor.visitMessage(corpUserBriefInfo_, other.corpUserBriefInfo_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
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
                case 8: corpId_ = input.readUInt64(); break;
                case 18: {
                  CorpUserBriefInfo.Builder subBuilder = corpUserBriefInfo_ != null ? corpUserBriefInfo_.toBuilder() : null;
                  corpUserBriefInfo_ = input.readMessage(CorpUserBriefInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(corpUserBriefInfo_); corpUserBriefInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                case 24: userId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (AddCorpUserByAdminRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AddCorpUserByAdminRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final AddCorpUserByAdminRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AddCorpUserByAdminRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AddCorpUserByAdminRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<AddCorpUserByAdminRequest> PARSER;
    public static Parser<AddCorpUserByAdminRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class AddCorpUserByAdminResponse extends GeneratedMessageLite<AddCorpUserByAdminResponse, AddCorpUserByAdminResponse.Builder> {
    private int ret_;
    private AddCorpUserByAdminResponse() {}
    public int getRetValue() { return ret_; }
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
    public static AddCorpUserByAdminResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<AddCorpUserByAdminResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AddCorpUserByAdminResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AddCorpUserByAdminResponse other = (AddCorpUserByAdminResponse) arg1;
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
          if (PARSER == null) synchronized (AddCorpUserByAdminResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AddCorpUserByAdminResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final AddCorpUserByAdminResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AddCorpUserByAdminResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AddCorpUserByAdminResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<AddCorpUserByAdminResponse> PARSER;
    public static Parser<AddCorpUserByAdminResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class AdvertisementPopup extends GeneratedMessageLite<AdvertisementPopup, AdvertisementPopup.Builder> {
    private String link_;
    private AdvertisementPopup() { link_ = ""; }
    public String getLink() { return link_; }
    private void setLink(String value) { if (value == null) throw new NullPointerException(); link_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!link_.isEmpty()) output.writeString(1, link_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!link_.isEmpty()) size += CodedOutputStream.computeStringSize(1, link_);
      memoizedSerializedSize = size;
      return size;
    }
    public static AdvertisementPopup parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<AdvertisementPopup, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setLink(String value) { copyOnWrite(); instance.setLink(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AdvertisementPopup();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AdvertisementPopup other = (AdvertisementPopup) arg1;
          link_ = visitor.visitString(!link_.isEmpty(), link_, !other.link_.isEmpty(), other.link_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: link_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (AdvertisementPopup.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AdvertisementPopup>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final AdvertisementPopup DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AdvertisementPopup(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AdvertisementPopup getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<AdvertisementPopup> PARSER;
    public static Parser<AdvertisementPopup> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class CancelTopContactsRequest extends GeneratedMessageLite<CancelTopContactsRequest, CancelTopContactsRequest.Builder> {
    private long corpId_;
    private long userId_;
    private Internal.LongList contactIds_;
    private CancelTopContactsRequest() { contactIds_ = emptyLongList(); }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public List<Long> getContactIdsList() { return contactIds_; }
    public int getContactIdsCount() { return contactIds_.size(); }
    public long getContactIds(int index) { return contactIds_.getLong(index); }
    private void addContactIds(long value) { if (!contactIds_.isModifiable()) contactIds_ = mutableCopy(contactIds_); contactIds_.addLong(value); }
    private void addAllContactIds(Iterable<? extends Long> values) { if (!contactIds_.isModifiable()) contactIds_ = mutableCopy(contactIds_); AbstractMessageLite.addAll(values, contactIds_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      if (userId_ != 0L) output.writeUInt64(2, userId_);
      for (int i = 0; i < contactIds_.size(); i++) output.writeUInt64(3, contactIds_.getLong(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, userId_);
      for (int i = 0; i < contactIds_.size(); i++) size += CodedOutputStream.computeUInt64Size(3, contactIds_.getLong(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static CancelTopContactsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CancelTopContactsRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder addContactIds(long value) { copyOnWrite(); instance.addContactIds(value); return this; }
      public Builder addAllContactIds(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllContactIds(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CancelTopContactsRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: contactIds_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CancelTopContactsRequest other = (CancelTopContactsRequest) arg1;
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          contactIds_ = visitor.visitLongList(contactIds_, other.contactIds_);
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
                case 16: userId_ = input.readUInt64(); break;
                case 24: { if (!contactIds_.isModifiable()) contactIds_ = mutableCopy(contactIds_); contactIds_.addLong(input.readUInt64()); break; }
                case 26: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!contactIds_.isModifiable()) contactIds_ = mutableCopy(contactIds_);
                  while (input.getBytesUntilLimit() > 0) contactIds_.addLong(input.readUInt64());
                  input.popLimit(limit);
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
          if (PARSER == null) synchronized (CancelTopContactsRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CancelTopContactsRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CancelTopContactsRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CancelTopContactsRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CancelTopContactsRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CancelTopContactsRequest> PARSER;
    public static Parser<CancelTopContactsRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class CancelTopContactsResponse extends GeneratedMessageLite<CancelTopContactsResponse, CancelTopContactsResponse.Builder> {
    private int ret_;
    private CancelTopContactsResponse() {}
    public int getRetValue() { return ret_; }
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
    public static CancelTopContactsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CancelTopContactsResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CancelTopContactsResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CancelTopContactsResponse other = (CancelTopContactsResponse) arg1;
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
          if (PARSER == null) synchronized (CancelTopContactsResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CancelTopContactsResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CancelTopContactsResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CancelTopContactsResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CancelTopContactsResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CancelTopContactsResponse> PARSER;
    public static Parser<CancelTopContactsResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class CheckPasswdRequest extends GeneratedMessageLite<CheckPasswdRequest, CheckPasswdRequest.Builder> {
    private long userId_;
    private String passwd_;
    private CheckPasswdRequest() { passwd_ = ""; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public String getPasswd() { return passwd_; }
    private void setPasswd(String value) { if (value == null) throw new NullPointerException(); passwd_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (!passwd_.isEmpty()) output.writeString(2, passwd_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (!passwd_.isEmpty()) size += CodedOutputStream.computeStringSize(2, passwd_);
      memoizedSerializedSize = size;
      return size;
    }
    public static CheckPasswdRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CheckPasswdRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setPasswd(String value) { copyOnWrite(); instance.setPasswd(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CheckPasswdRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CheckPasswdRequest other = (CheckPasswdRequest) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          passwd_ = visitor.visitString(!passwd_.isEmpty(), passwd_, !other.passwd_.isEmpty(), other.passwd_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: userId_ = input.readUInt64(); break;
                case 18: passwd_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (CheckPasswdRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CheckPasswdRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CheckPasswdRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CheckPasswdRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CheckPasswdRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CheckPasswdRequest> PARSER;
    public static Parser<CheckPasswdRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class CheckPasswdResponse extends GeneratedMessageLite<CheckPasswdResponse, CheckPasswdResponse.Builder> {
    private int ret_;
    private CheckPasswdResponse() {}
    public int getRetValue() { return ret_; }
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
    public static CheckPasswdResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CheckPasswdResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CheckPasswdResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CheckPasswdResponse other = (CheckPasswdResponse) arg1;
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
          if (PARSER == null) synchronized (CheckPasswdResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CheckPasswdResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CheckPasswdResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CheckPasswdResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CheckPasswdResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CheckPasswdResponse> PARSER;
    public static Parser<CheckPasswdResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class CheckPhoneListRequest extends GeneratedMessageLite<CheckPhoneListRequest, CheckPhoneListRequest.Builder> {
    private CheckPhoneListRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static CheckPhoneListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CheckPhoneListRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CheckPhoneListRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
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
          if (PARSER == null) synchronized (CheckPhoneListRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CheckPhoneListRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CheckPhoneListRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CheckPhoneListRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CheckPhoneListRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CheckPhoneListRequest> PARSER;
    public static Parser<CheckPhoneListRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class CheckPhoneListResponse extends GeneratedMessageLite<CheckPhoneListResponse, CheckPhoneListResponse.Builder> {
    private CheckPhoneListResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static CheckPhoneListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CheckPhoneListResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CheckPhoneListResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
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
          if (PARSER == null) synchronized (CheckPhoneListResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CheckPhoneListResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CheckPhoneListResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CheckPhoneListResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CheckPhoneListResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CheckPhoneListResponse> PARSER;
    public static Parser<CheckPhoneListResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class CheckPhoneRequest extends GeneratedMessageLite<CheckPhoneRequest, CheckPhoneRequest.Builder> {
    private String phone_;
    private int type_;
    private CheckPhoneRequest() { phone_ = ""; }
    public String getPhone() { return phone_; }
    private void setPhone(String value) { if (value == null) throw new NullPointerException(); phone_ = value; }
    public int getTypeValue() { return type_; }
    public CheckPhoneRequest.ECheckType getType() { CheckPhoneRequest.ECheckType result = CheckPhoneRequest.ECheckType.forNumber(type_); return result == null ? CheckPhoneRequest.ECheckType.UNRECOGNIZED : result; }
    private void setType(CheckPhoneRequest.ECheckType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!phone_.isEmpty()) output.writeString(1, phone_);
      if (type_ != 0) output.writeEnum(2, type_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!phone_.isEmpty()) size += CodedOutputStream.computeStringSize(1, phone_);
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(2, type_);
      memoizedSerializedSize = size;
      return size;
    }
    public static CheckPhoneRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CheckPhoneRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setPhone(String value) { copyOnWrite(); instance.setPhone(value); return this; }
      public Builder setType(CheckPhoneRequest.ECheckType value) { copyOnWrite(); instance.setType(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CheckPhoneRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CheckPhoneRequest other = (CheckPhoneRequest) arg1;
          phone_ = visitor.visitString(!phone_.isEmpty(), phone_, !other.phone_.isEmpty(), other.phone_);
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
                case 10: phone_ = input.readStringRequireUtf8(); break;
                case 16: type_ = input.readEnum(); break;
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
          if (PARSER == null) synchronized (CheckPhoneRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CheckPhoneRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CheckPhoneRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CheckPhoneRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CheckPhoneRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CheckPhoneRequest> PARSER;
    public static Parser<CheckPhoneRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }

    public enum ECheckType implements Internal.EnumLite {
      CHECK_REGISTERED(0), CHECK_UNREGISTERED(1), UNRECOGNIZED(-1);
      public static final int CHECK_REGISTERED_VALUE = 0;
      public static final int CHECK_UNREGISTERED_VALUE = 1;
      private final int value;
      private ECheckType(int value) { this.value = value; }
      @Override public final int getNumber() { return value; }
      @Deprecated public static ECheckType valueOf(int value) { return forNumber(value); }
      public static ECheckType forNumber(int value) {
        switch (value) {
          case 0: return CHECK_REGISTERED;
          case 1: return CHECK_UNREGISTERED;
          default: return null;
        }
      }
      public static Internal.EnumLiteMap<ECheckType> internalGetValueMap() { return internalValueMap; }
      private static final Internal.EnumLiteMap<ECheckType> internalValueMap = new Internal.EnumLiteMap<ECheckType>() {
        public ECheckType findValueByNumber(int number) { return ECheckType.forNumber(number); }
      };
    }
  }

  public static final class CheckPhoneResponse extends GeneratedMessageLite<CheckPhoneResponse, CheckPhoneResponse.Builder> {
    private int ret_;
    private CheckPhoneResponse() {}
    public int getRetValue() { return ret_; }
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
    public static CheckPhoneResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CheckPhoneResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CheckPhoneResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CheckPhoneResponse other = (CheckPhoneResponse) arg1;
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
          if (PARSER == null) synchronized (CheckPhoneResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CheckPhoneResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CheckPhoneResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CheckPhoneResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CheckPhoneResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CheckPhoneResponse> PARSER;
    public static Parser<CheckPhoneResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class CorpAdminInfo extends GeneratedMessageLite<CorpAdminInfo, CorpAdminInfo.Builder> {
    private long userId_;
    private String address_;
    private int adminScope_;
    private int adminType_;
    private int gender_;
    private String name_;
    private String phone_;
    private String pinyin_;
    private String originalLink_;
    private String thunmnailLink_;
    private CorpAdminInfo() { address_ = ""; name_ = ""; phone_ = ""; pinyin_ = ""; originalLink_ = ""; thunmnailLink_ = ""; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public String getAddress() { return address_; }
    private void setAddress(String value) { if (value == null) throw new NullPointerException(); address_ = value; }
    public int getAdminScopeValue() { return adminScope_; }
    public CorpAdminInfo.EAdminScope getAdminScope() { CorpAdminInfo.EAdminScope result = CorpAdminInfo.EAdminScope.forNumber(adminScope_); return result == null ? CorpAdminInfo.EAdminScope.UNRECOGNIZED : result; }
    private void setAdminScope(CorpAdminInfo.EAdminScope value) { if (value == null) throw new NullPointerException(); adminScope_ = value.getNumber(); }
    public int getAdminTypeValue() { return adminType_; }
    public CorpAdminInfo.EAdminType getAdminType() { CorpAdminInfo.EAdminType result = CorpAdminInfo.EAdminType.forNumber(adminType_); return result == null ? CorpAdminInfo.EAdminType.UNRECOGNIZED : result; }
    private void setAdminType(CorpAdminInfo.EAdminType value) { if (value == null) throw new NullPointerException(); adminType_ = value.getNumber(); }
    public int getGender() { return gender_; }
    private void setGender(int value) { gender_ = value; }
    public String getName() { return name_; }
    private void setName(String value) { if (value == null) throw new NullPointerException(); name_ = value; }
    public String getPhone() { return phone_; }
    private void setPhone(String value) { if (value == null) throw new NullPointerException(); phone_ = value; }
    public String getPinyin() { return pinyin_; }
    private void setPinyin(String value) { if (value == null) throw new NullPointerException(); pinyin_ = value; }
    public String getOriginalLink() { return originalLink_; }
    private void setOriginalLink(String value) { if (value == null) throw new NullPointerException(); originalLink_ = value; }
    public String getThunmnailLink() { return thunmnailLink_; }
    private void setThunmnailLink(String value) { if (value == null) throw new NullPointerException(); thunmnailLink_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (!address_.isEmpty()) output.writeString(2, address_);
      if (adminScope_ != 0) output.writeEnum(3, adminScope_);
      if (adminType_ != 0) output.writeEnum(4, adminType_);
      if (gender_ != 0) output.writeInt32(5, gender_);
      if (!name_.isEmpty()) output.writeString(6, name_);
      if (!phone_.isEmpty()) output.writeString(7, phone_);
      if (!pinyin_.isEmpty()) output.writeString(8, pinyin_);
      if (!originalLink_.isEmpty()) output.writeString(9, originalLink_);
      if (!thunmnailLink_.isEmpty()) output.writeString(10, thunmnailLink_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (!address_.isEmpty()) size += CodedOutputStream.computeStringSize(2, address_);
      if (adminScope_ != 0) size += CodedOutputStream.computeEnumSize(3, adminScope_);
      if (adminType_ != 0) size += CodedOutputStream.computeEnumSize(4, adminType_);
      if (gender_ != 0) size += CodedOutputStream.computeInt32Size(5, gender_);
      if (!name_.isEmpty()) size += CodedOutputStream.computeStringSize(6, name_);
      if (!phone_.isEmpty()) size += CodedOutputStream.computeStringSize(7, phone_);
      if (!pinyin_.isEmpty()) size += CodedOutputStream.computeStringSize(8, pinyin_);
      if (!originalLink_.isEmpty()) size += CodedOutputStream.computeStringSize(9, originalLink_);
      if (!thunmnailLink_.isEmpty()) size += CodedOutputStream.computeStringSize(10, thunmnailLink_);
      memoizedSerializedSize = size;
      return size;
    }
    public static CorpAdminInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CorpAdminInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setAddress(String value) { copyOnWrite(); instance.setAddress(value); return this; }
      public Builder setAdminScope(CorpAdminInfo.EAdminScope value) { copyOnWrite(); instance.setAdminScope(value); return this; }
      public Builder setAdminType(CorpAdminInfo.EAdminType value) { copyOnWrite(); instance.setAdminType(value); return this; }
      public Builder setGender(int value) { copyOnWrite(); instance.setGender(value); return this; }
      public Builder setName(String value) { copyOnWrite(); instance.setName(value); return this; }
      public Builder setPhone(String value) { copyOnWrite(); instance.setPhone(value); return this; }
      public Builder setPinyin(String value) { copyOnWrite(); instance.setPinyin(value); return this; }
      public Builder setOriginalLink(String value) { copyOnWrite(); instance.setOriginalLink(value); return this; }
      public Builder setThunmnailLink(String value) { copyOnWrite(); instance.setThunmnailLink(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CorpAdminInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CorpAdminInfo other = (CorpAdminInfo) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          address_ = visitor.visitString(!address_.isEmpty(), address_, !other.address_.isEmpty(), other.address_);
          adminScope_ = visitor.visitInt(adminScope_ != 0, adminScope_, other.adminScope_ != 0, other.adminScope_);
          adminType_ = visitor.visitInt(adminType_ != 0, adminType_, other.adminType_ != 0, other.adminType_);
          gender_ = visitor.visitInt(gender_ != 0, gender_, other.gender_ != 0, other.gender_);
          name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
          phone_ = visitor.visitString(!phone_.isEmpty(), phone_, !other.phone_.isEmpty(), other.phone_);
          pinyin_ = visitor.visitString(!pinyin_.isEmpty(), pinyin_, !other.pinyin_.isEmpty(), other.pinyin_);
          originalLink_ = visitor.visitString(!originalLink_.isEmpty(), originalLink_, !other.originalLink_.isEmpty(), other.originalLink_);
          thunmnailLink_ = visitor.visitString(!thunmnailLink_.isEmpty(), thunmnailLink_, !other.thunmnailLink_.isEmpty(), other.thunmnailLink_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: userId_ = input.readUInt64(); break;
                case 18: address_ = input.readStringRequireUtf8(); break;
                case 24: adminScope_ = input.readEnum(); break;
                case 32: adminType_ = input.readEnum(); break;
                case 40: gender_ = input.readInt32(); break;
                case 50: name_ = input.readStringRequireUtf8(); break;
                case 58: phone_ = input.readStringRequireUtf8(); break;
                case 66: pinyin_ = input.readStringRequireUtf8(); break;
                case 74: originalLink_ = input.readStringRequireUtf8(); break;
                case 82: thunmnailLink_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (CorpAdminInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CorpAdminInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CorpAdminInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CorpAdminInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CorpAdminInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CorpAdminInfo> PARSER;
    public static Parser<CorpAdminInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }

    public enum EAdminType implements Internal.EnumLite {
      NOT_ADMIN(0), CORP_ADMIN(1), DEPT_ADMIN(2), UNRECOGNIZED(-1);
      public static final int NOT_ADMIN_VALUE = 0;
      public static final int CORP_ADMIN_VALUE = 1;
      public static final int DEPT_ADMIN_VALUE = 2;
      private final int value;
      private EAdminType(int value) { this.value = value; }
      @Override public final int getNumber() { return value; }
      @Deprecated public static EAdminType valueOf(int value) { return forNumber(value); }
      public static EAdminType forNumber(int value) {
        switch (value) {
          case 0: return NOT_ADMIN;
          case 1: return CORP_ADMIN;
          case 2: return DEPT_ADMIN;
          default: return null;
        }
      }
      public static Internal.EnumLiteMap<EAdminType> internalGetValueMap() { return internalValueMap; }
      private static final Internal.EnumLiteMap<EAdminType> internalValueMap = new Internal.EnumLiteMap<EAdminType>() {
        public EAdminType findValueByNumber(int number) { return EAdminType.forNumber(number); }
      };
    }

    public enum EAdminScope implements Internal.EnumLite {
      CORP_SCOPE(0), DEPT_SCOPE(1), UNRECOGNIZED(-1);
      public static final int CORP_SCOPE_VALUE = 0;
      public static final int DEPT_SCOPE_VALUE = 1;
      private final int value;
      private EAdminScope(int value) { this.value = value; }
      @Override public final int getNumber() { return value; }
      @Deprecated public static EAdminScope valueOf(int value) { return forNumber(value); }
      public static EAdminScope forNumber(int value) {
        switch (value) {
          case 0: return CORP_SCOPE;
          case 1: return DEPT_SCOPE;
          default: return null;
        }
      }
      public static Internal.EnumLiteMap<EAdminScope> internalGetValueMap() { return internalValueMap; }
      private static final Internal.EnumLiteMap<EAdminScope> internalValueMap = new Internal.EnumLiteMap<EAdminScope>() {
        public EAdminScope findValueByNumber(int number) { return EAdminScope.forNumber(number); }
      };
    }
  }

  public static final class CorpBriefInfo extends GeneratedMessageLite<CorpBriefInfo, CorpBriefInfo.Builder> {
    private long corpId_;
    private String corpName_;
    private String corpLogo_;
    private CorpBriefInfo() { corpName_ = ""; corpLogo_ = ""; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public String getCorpName() { return corpName_; }
    private void setCorpName(String value) { if (value == null) throw new NullPointerException(); corpName_ = value; }
    public String getCorpLogo() { return corpLogo_; }
    private void setCorpLogo(String value) { if (value == null) throw new NullPointerException(); corpLogo_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      if (!corpName_.isEmpty()) output.writeString(2, corpName_);
      if (!corpLogo_.isEmpty()) output.writeString(3, corpLogo_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      if (!corpName_.isEmpty()) size += CodedOutputStream.computeStringSize(2, corpName_);
      if (!corpLogo_.isEmpty()) size += CodedOutputStream.computeStringSize(3, corpLogo_);
      memoizedSerializedSize = size;
      return size;
    }
    public static CorpBriefInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CorpBriefInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setCorpName(String value) { copyOnWrite(); instance.setCorpName(value); return this; }
      public Builder setCorpLogo(String value) { copyOnWrite(); instance.setCorpLogo(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CorpBriefInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CorpBriefInfo other = (CorpBriefInfo) arg1;
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          corpName_ = visitor.visitString(!corpName_.isEmpty(), corpName_, !other.corpName_.isEmpty(), other.corpName_);
          corpLogo_ = visitor.visitString(!corpLogo_.isEmpty(), corpLogo_, !other.corpLogo_.isEmpty(), other.corpLogo_);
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
                case 18: corpName_ = input.readStringRequireUtf8(); break;
                case 26: corpLogo_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (CorpBriefInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CorpBriefInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CorpBriefInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CorpBriefInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CorpBriefInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CorpBriefInfo> PARSER;
    public static Parser<CorpBriefInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class CorpConfigInfo extends GeneratedMessageLite<CorpConfigInfo, CorpConfigInfo.Builder> {
    private Internal.ProtobufList<Popup> popups_;
    private boolean visiable_;
    private VisualInfo visualInfo_;
    private Internal.ProtobufList<VisualAuthority> visualAuthority_;
    private CorpConfigInfo() { popups_ = emptyProtobufList(); visualAuthority_ = emptyProtobufList(); }
    public List<Popup> getPopupsList() { return popups_; }
    public int getPopupsCount() { return popups_.size(); }
    public Popup getPopups(int index) { return popups_.get(index); }
    private void ensurePopupsIsMutable() { if (!popups_.isModifiable()) popups_ = mutableCopy(popups_); }
    private void addPopups(Popup value) { if (value == null) throw new NullPointerException(); ensurePopupsIsMutable(); popups_.add(value); }
    private void addAllPopups(Iterable<? extends Popup> values) { ensurePopupsIsMutable(); AbstractMessageLite.addAll(values, popups_); }
    public boolean getVisiable() { return visiable_; }
    private void setVisiable(boolean value) { visiable_ = value; }
    public boolean hasVisualInfo() { return visualInfo_ != null; }
    public VisualInfo getVisualInfo() { return visualInfo_ == null ? VisualInfo.getDefaultInstance() : visualInfo_; }
    private void setVisualInfo(VisualInfo value) { if (value == null) throw new NullPointerException(); visualInfo_ = value; }
    public List<VisualAuthority> getVisualAuthorityList() { return visualAuthority_; }
    public int getVisualAuthorityCount() { return visualAuthority_.size(); }
    public VisualAuthority getVisualAuthority(int index) { return visualAuthority_.get(index); }
    private void ensureVisualAuthorityIsMutable() { if (!visualAuthority_.isModifiable()) visualAuthority_ = mutableCopy(visualAuthority_); }
    private void addVisualAuthority(VisualAuthority value) { if (value == null) throw new NullPointerException(); ensureVisualAuthorityIsMutable(); visualAuthority_.add(value); }
    private void addAllVisualAuthority(Iterable<? extends VisualAuthority> values) { ensureVisualAuthorityIsMutable(); AbstractMessageLite.addAll(values, visualAuthority_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < popups_.size(); i++) output.writeMessage(1, popups_.get(i));
      if (visiable_) output.writeBool(2, visiable_);
      if (visualInfo_ != null) output.writeMessage(3, getVisualInfo());
      for (int i = 0; i < visualAuthority_.size(); i++) output.writeMessage(4, visualAuthority_.get(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      for (int i = 0; i < popups_.size(); i++) size += CodedOutputStream.computeMessageSize(1, popups_.get(i));
      if (visiable_) size += CodedOutputStream.computeBoolSize(2, visiable_);
      if (visualInfo_ != null) size += CodedOutputStream.computeMessageSize(3, getVisualInfo());
      for (int i = 0; i < visualAuthority_.size(); i++) size += CodedOutputStream.computeMessageSize(4, visualAuthority_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static CorpConfigInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CorpConfigInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder addPopups(Popup value) { copyOnWrite(); instance.addPopups(value); return this; }
      public Builder addAllPopups(Iterable<? extends Popup> values) { copyOnWrite(); instance.addAllPopups(values); return this; }
      public Builder setVisiable(boolean value) { copyOnWrite(); instance.setVisiable(value); return this; }
      public Builder setVisualInfo(VisualInfo value) { copyOnWrite(); instance.setVisualInfo(value); return this; }
      public Builder addVisualAuthority(VisualAuthority value) { copyOnWrite(); instance.addVisualAuthority(value); return this; }
      public Builder addAllVisualAuthority(Iterable<? extends VisualAuthority> values) { copyOnWrite(); instance.addAllVisualAuthority(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CorpConfigInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: popups_.makeImmutable(); visualAuthority_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CorpConfigInfo other = (CorpConfigInfo) arg1;
          popups_ = visitor.visitList(popups_, other.popups_);
          visiable_ = visitor.visitBoolean(visiable_, visiable_, other.visiable_, other.visiable_);
          visualInfo_ = visitor.visitMessage(visualInfo_, other.visualInfo_);
          visualAuthority_ = visitor.visitList(visualAuthority_, other.visualAuthority_);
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
                case 10: { if (!popups_.isModifiable()) popups_ = mutableCopy(popups_); popups_.add(input.readMessage(Popup.parser(), extensionRegistry)); break; }
                case 16: visiable_ = input.readBool(); break;
                case 26: {
                  VisualInfo.Builder subBuilder = visualInfo_ != null ? visualInfo_.toBuilder() : null;
                  visualInfo_ = input.readMessage(VisualInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(visualInfo_); visualInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                case 34: { if (!visualAuthority_.isModifiable()) visualAuthority_ = mutableCopy(visualAuthority_); visualAuthority_.add(input.readMessage(VisualAuthority.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) synchronized (CorpConfigInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CorpConfigInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CorpConfigInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CorpConfigInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CorpConfigInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CorpConfigInfo> PARSER;
    public static Parser<CorpConfigInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class CorpDetailInfo extends GeneratedMessageLite<CorpDetailInfo, CorpDetailInfo.Builder> {
    private boolean isBoss_;
    private long corpId_;
    private String corpName_;
    private String corpLogo_;
    private String city_;
    private String province_;
    private int provinceCode_;
    private long rootDeptId_;
    private Internal.ProtobufList<String> user_;
    private CorpDetailInfo() { corpName_ = ""; corpLogo_ = ""; city_ = ""; province_ = ""; user_ = emptyProtobufList(); }
    public boolean getIsBoss() { return isBoss_; }
    private void setIsBoss(boolean value) { isBoss_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public String getCorpName() { return corpName_; }
    private void setCorpName(String value) { if (value == null) throw new NullPointerException(); corpName_ = value; }
    public String getCorpLogo() { return corpLogo_; }
    private void setCorpLogo(String value) { if (value == null) throw new NullPointerException(); corpLogo_ = value; }
    public String getCity() { return city_; }
    private void setCity(String value) { if (value == null) throw new NullPointerException(); city_ = value; }
    public String getProvince() { return province_; }
    private void setProvince(String value) { if (value == null) throw new NullPointerException(); province_ = value; }
    public int getProvinceCode() { return provinceCode_; }
    private void setProvinceCode(int value) { provinceCode_ = value; }
    public long getRootDeptId() { return rootDeptId_; }
    private void setRootDeptId(long value) { rootDeptId_ = value; }
    public List<String> getUserList() { return user_; }
    public int getUserCount() { return user_.size(); }
    public String getUser(int index) { return user_.get(index); }
    private void ensureUserIsMutable() { if (!user_.isModifiable()) user_ = mutableCopy(user_); }
    private void addUser(String value) { if (value == null) throw new NullPointerException(); ensureUserIsMutable(); user_.add(value); }
    private void addAllUser(Iterable<? extends String> values) { ensureUserIsMutable(); AbstractMessageLite.addAll(values, user_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (isBoss_) output.writeBool(1, isBoss_);
      if (corpId_ != 0L) output.writeUInt64(2, corpId_);
      if (!corpName_.isEmpty()) output.writeString(3, corpName_);
      if (!corpLogo_.isEmpty()) output.writeString(4, corpLogo_);
      if (!city_.isEmpty()) output.writeString(5, city_);
      if (!province_.isEmpty()) output.writeString(6, province_);
      if (provinceCode_ != 0) output.writeInt32(7, provinceCode_);
      if (rootDeptId_ != 0L) output.writeUInt64(8, rootDeptId_);
      for (int i = 0; i < user_.size(); i++) output.writeString(9, user_.get(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (isBoss_) size += CodedOutputStream.computeBoolSize(1, isBoss_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, corpId_);
      if (!corpName_.isEmpty()) size += CodedOutputStream.computeStringSize(3, corpName_);
      if (!corpLogo_.isEmpty()) size += CodedOutputStream.computeStringSize(4, corpLogo_);
      if (!city_.isEmpty()) size += CodedOutputStream.computeStringSize(5, city_);
      if (!province_.isEmpty()) size += CodedOutputStream.computeStringSize(6, province_);
      if (provinceCode_ != 0) size += CodedOutputStream.computeInt32Size(7, provinceCode_);
      if (rootDeptId_ != 0L) size += CodedOutputStream.computeUInt64Size(8, rootDeptId_);
      for (int i = 0; i < user_.size(); i++) size += CodedOutputStream.computeStringSize(9, user_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static CorpDetailInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CorpDetailInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setIsBoss(boolean value) { copyOnWrite(); instance.setIsBoss(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setCorpName(String value) { copyOnWrite(); instance.setCorpName(value); return this; }
      public Builder setCorpLogo(String value) { copyOnWrite(); instance.setCorpLogo(value); return this; }
      public Builder setCity(String value) { copyOnWrite(); instance.setCity(value); return this; }
      public Builder setProvince(String value) { copyOnWrite(); instance.setProvince(value); return this; }
      public Builder setProvinceCode(int value) { copyOnWrite(); instance.setProvinceCode(value); return this; }
      public Builder setRootDeptId(long value) { copyOnWrite(); instance.setRootDeptId(value); return this; }
      public Builder addUser(String value) { copyOnWrite(); instance.addUser(value); return this; }
      public Builder addAllUser(Iterable<? extends String> values) { copyOnWrite(); instance.addAllUser(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CorpDetailInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: user_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CorpDetailInfo other = (CorpDetailInfo) arg1;
          isBoss_ = visitor.visitBoolean(isBoss_, isBoss_, other.isBoss_, other.isBoss_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          corpName_ = visitor.visitString(!corpName_.isEmpty(), corpName_, !other.corpName_.isEmpty(), other.corpName_);
          corpLogo_ = visitor.visitString(!corpLogo_.isEmpty(), corpLogo_, !other.corpLogo_.isEmpty(), other.corpLogo_);
          city_ = visitor.visitString(!city_.isEmpty(), city_, !other.city_.isEmpty(), other.city_);
          province_ = visitor.visitString(!province_.isEmpty(), province_, !other.province_.isEmpty(), other.province_);
          provinceCode_ = visitor.visitInt(provinceCode_ != 0, provinceCode_, other.provinceCode_ != 0, other.provinceCode_);
          rootDeptId_ = visitor.visitLong(rootDeptId_ != 0L, rootDeptId_, other.rootDeptId_ != 0L, other.rootDeptId_);
          user_ = visitor.visitList(user_, other.user_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: isBoss_ = input.readBool(); break;
                case 16: corpId_ = input.readUInt64(); break;
                case 26: corpName_ = input.readStringRequireUtf8(); break;
                case 34: corpLogo_ = input.readStringRequireUtf8(); break;
                case 42: city_ = input.readStringRequireUtf8(); break;
                case 50: province_ = input.readStringRequireUtf8(); break;
                case 56: provinceCode_ = input.readInt32(); break;
                case 64: rootDeptId_ = input.readUInt64(); break;
                case 74: { if (!user_.isModifiable()) user_ = mutableCopy(user_); user_.add(input.readStringRequireUtf8()); break; }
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
          if (PARSER == null) synchronized (CorpDetailInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CorpDetailInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CorpDetailInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CorpDetailInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CorpDetailInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CorpDetailInfo> PARSER;
    public static Parser<CorpDetailInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class CorpUserBriefInfo extends GeneratedMessageLite<CorpUserBriefInfo, CorpUserBriefInfo.Builder> {
    private String phone_;
    private String name_;
    private Internal.LongList deptId_;
    private CorpUserBriefInfo() { phone_ = ""; name_ = ""; deptId_ = emptyLongList(); }
    public String getPhone() { return phone_; }
    private void setPhone(String value) { if (value == null) throw new NullPointerException(); phone_ = value; }
    public String getName() { return name_; }
    private void setName(String value) { if (value == null) throw new NullPointerException(); name_ = value; }
    public List<Long> getDeptIdList() { return deptId_; }
    public int getDeptIdCount() { return deptId_.size(); }
    public long getDeptId(int index) { return deptId_.getLong(index); }
    private void addDeptId(long value) { if (!deptId_.isModifiable()) deptId_ = mutableCopy(deptId_); deptId_.addLong(value); }
    private void addAllDeptId(Iterable<? extends Long> values) { if (!deptId_.isModifiable()) deptId_ = mutableCopy(deptId_); AbstractMessageLite.addAll(values, deptId_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!phone_.isEmpty()) output.writeString(1, phone_);
      if (!name_.isEmpty()) output.writeString(2, name_);
      for (int i = 0; i < deptId_.size(); i++) output.writeUInt64(3, deptId_.getLong(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!phone_.isEmpty()) size += CodedOutputStream.computeStringSize(1, phone_);
      if (!name_.isEmpty()) size += CodedOutputStream.computeStringSize(2, name_);
      for (int i = 0; i < deptId_.size(); i++) size += CodedOutputStream.computeUInt64Size(3, deptId_.getLong(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static CorpUserBriefInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CorpUserBriefInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setPhone(String value) { copyOnWrite(); instance.setPhone(value); return this; }
      public Builder setName(String value) { copyOnWrite(); instance.setName(value); return this; }
      public Builder addDeptId(long value) { copyOnWrite(); instance.addDeptId(value); return this; }
      public Builder addAllDeptId(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllDeptId(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CorpUserBriefInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: deptId_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CorpUserBriefInfo other = (CorpUserBriefInfo) arg1;
          phone_ = visitor.visitString(!phone_.isEmpty(), phone_, !other.phone_.isEmpty(), other.phone_);
          name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
          deptId_ = visitor.visitLongList(deptId_, other.deptId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: phone_ = input.readStringRequireUtf8(); break;
                case 18: name_ = input.readStringRequireUtf8(); break;
                case 24: { if (!deptId_.isModifiable()) deptId_ = mutableCopy(deptId_); deptId_.addLong(input.readUInt64()); break; }
                case 26: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!deptId_.isModifiable()) deptId_ = mutableCopy(deptId_);
                  while (input.getBytesUntilLimit() > 0) deptId_.addLong(input.readUInt64());
                  input.popLimit(limit);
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
          if (PARSER == null) synchronized (CorpUserBriefInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CorpUserBriefInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CorpUserBriefInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CorpUserBriefInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CorpUserBriefInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CorpUserBriefInfo> PARSER;
    public static Parser<CorpUserBriefInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class CorpUserDetailInfo extends GeneratedMessageLite<CorpUserDetailInfo, CorpUserDetailInfo.Builder> {
    private Internal.ProtobufList<VNet> vNet_;
    private UserCorpInfo userCorpInfo_;
    private Internal.ProtobufList<UserDeptInfo> userDeptInfos_;
    private CorpUserDetailInfo() { vNet_ = emptyProtobufList(); userDeptInfos_ = emptyProtobufList(); }
    public List<VNet> getVNetList() { return vNet_; }
    public int getVNetCount() { return vNet_.size(); }
    public VNet getVNet(int index) { return vNet_.get(index); }
    private void ensureVNetIsMutable() { if (!vNet_.isModifiable()) vNet_ = mutableCopy(vNet_); }
    private void addVNet(VNet value) { if (value == null) throw new NullPointerException(); ensureVNetIsMutable(); vNet_.add(value); }
    private void addAllVNet(Iterable<? extends VNet> values) { ensureVNetIsMutable(); AbstractMessageLite.addAll(values, vNet_); }
    public boolean hasUserCorpInfo() { return userCorpInfo_ != null; }
    public UserCorpInfo getUserCorpInfo() { return userCorpInfo_ == null ? UserCorpInfo.getDefaultInstance() : userCorpInfo_; }
    private void setUserCorpInfo(UserCorpInfo value) { if (value == null) throw new NullPointerException(); userCorpInfo_ = value; }
    public List<UserDeptInfo> getUserDeptInfosList() { return userDeptInfos_; }
    public int getUserDeptInfosCount() { return userDeptInfos_.size(); }
    public UserDeptInfo getUserDeptInfos(int index) { return userDeptInfos_.get(index); }
    private void ensureUserDeptInfosIsMutable() { if (!userDeptInfos_.isModifiable()) userDeptInfos_ = mutableCopy(userDeptInfos_); }
    private void addUserDeptInfos(UserDeptInfo value) { if (value == null) throw new NullPointerException(); ensureUserDeptInfosIsMutable(); userDeptInfos_.add(value); }
    private void addAllUserDeptInfos(Iterable<? extends UserDeptInfo> values) { ensureUserDeptInfosIsMutable(); AbstractMessageLite.addAll(values, userDeptInfos_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < vNet_.size(); i++) output.writeMessage(1, vNet_.get(i));
      if (userCorpInfo_ != null) output.writeMessage(2, getUserCorpInfo());
      for (int i = 0; i < userDeptInfos_.size(); i++) output.writeMessage(3, userDeptInfos_.get(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      for (int i = 0; i < vNet_.size(); i++) size += CodedOutputStream.computeMessageSize(1, vNet_.get(i));
      if (userCorpInfo_ != null) size += CodedOutputStream.computeMessageSize(2, getUserCorpInfo());
      for (int i = 0; i < userDeptInfos_.size(); i++) size += CodedOutputStream.computeMessageSize(3, userDeptInfos_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static CorpUserDetailInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CorpUserDetailInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder addVNet(VNet value) { copyOnWrite(); instance.addVNet(value); return this; }
      public Builder addAllVNet(Iterable<? extends VNet> values) { copyOnWrite(); instance.addAllVNet(values); return this; }
      public Builder setUserCorpInfo(UserCorpInfo value) { copyOnWrite(); instance.setUserCorpInfo(value); return this; }
      public Builder addUserDeptInfos(UserDeptInfo value) { copyOnWrite(); instance.addUserDeptInfos(value); return this; }
      public Builder addAllUserDeptInfos(Iterable<? extends UserDeptInfo> values) { copyOnWrite(); instance.addAllUserDeptInfos(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CorpUserDetailInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: vNet_.makeImmutable(); userDeptInfos_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CorpUserDetailInfo other = (CorpUserDetailInfo) arg1;
          vNet_ = visitor.visitList(vNet_, other.vNet_);
          userCorpInfo_ = visitor.visitMessage(userCorpInfo_, other.userCorpInfo_);
          userDeptInfos_ = visitor.visitList(userDeptInfos_, other.userDeptInfos_);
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
                case 10: { if (!vNet_.isModifiable()) vNet_ = mutableCopy(vNet_); vNet_.add(input.readMessage(VNet.parser(), extensionRegistry)); break; }
                case 18: {
                  UserCorpInfo.Builder subBuilder = userCorpInfo_ != null ? userCorpInfo_.toBuilder() : null;
                  userCorpInfo_ = input.readMessage(UserCorpInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(userCorpInfo_); userCorpInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                case 26: { if (!userDeptInfos_.isModifiable()) userDeptInfos_ = mutableCopy(userDeptInfos_); userDeptInfos_.add(input.readMessage(UserDeptInfo.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) synchronized (CorpUserDetailInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CorpUserDetailInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CorpUserDetailInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CorpUserDetailInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CorpUserDetailInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CorpUserDetailInfo> PARSER;
    public static Parser<CorpUserDetailInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class DeleteCorpUserByAdminRequest extends GeneratedMessageLite<DeleteCorpUserByAdminRequest, DeleteCorpUserByAdminRequest.Builder> {
    private long corpId_;
    private Internal.LongList deletedUserId_;
    private long userId_;
    private DeleteCorpUserByAdminRequest() { deletedUserId_ = emptyLongList(); }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public List<Long> getDeletedUserIdList() { return deletedUserId_; }
    public int getDeletedUserIdCount() { return deletedUserId_.size(); }
    public long getDeletedUserId(int index) { return deletedUserId_.getLong(index); }
    private void addDeletedUserId(long value) { if (!deletedUserId_.isModifiable()) deletedUserId_ = mutableCopy(deletedUserId_); deletedUserId_.addLong(value); }
    private void addAllDeletedUserId(Iterable<? extends Long> values) { if (!deletedUserId_.isModifiable()) deletedUserId_ = mutableCopy(deletedUserId_); AbstractMessageLite.addAll(values, deletedUserId_); }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      for (int i = 0; i < deletedUserId_.size(); i++) output.writeUInt64(2, deletedUserId_.getLong(i));
      if (userId_ != 0L) output.writeUInt64(3, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      for (int i = 0; i < deletedUserId_.size(); i++) size += CodedOutputStream.computeUInt64Size(2, deletedUserId_.getLong(i));
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static DeleteCorpUserByAdminRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<DeleteCorpUserByAdminRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder addDeletedUserId(long value) { copyOnWrite(); instance.addDeletedUserId(value); return this; }
      public Builder addAllDeletedUserId(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllDeletedUserId(values); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new DeleteCorpUserByAdminRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: deletedUserId_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          DeleteCorpUserByAdminRequest other = (DeleteCorpUserByAdminRequest) arg1;
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          deletedUserId_ = visitor.visitLongList(deletedUserId_, other.deletedUserId_);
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
                case 16: { if (!deletedUserId_.isModifiable()) deletedUserId_ = mutableCopy(deletedUserId_); deletedUserId_.addLong(input.readUInt64()); break; }
                case 18: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!deletedUserId_.isModifiable()) deletedUserId_ = mutableCopy(deletedUserId_);
                  while (input.getBytesUntilLimit() > 0) deletedUserId_.addLong(input.readUInt64());
                  input.popLimit(limit);
                  break;
                }
                case 24: userId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (DeleteCorpUserByAdminRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<DeleteCorpUserByAdminRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final DeleteCorpUserByAdminRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new DeleteCorpUserByAdminRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static DeleteCorpUserByAdminRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<DeleteCorpUserByAdminRequest> PARSER;
    public static Parser<DeleteCorpUserByAdminRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class DeleteCorpUserByAdminResponse extends GeneratedMessageLite<DeleteCorpUserByAdminResponse, DeleteCorpUserByAdminResponse.Builder> {
    private int ret_;
    private DeleteCorpUserByAdminResponse() {}
    public int getRetValue() { return ret_; }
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
    public static DeleteCorpUserByAdminResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<DeleteCorpUserByAdminResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new DeleteCorpUserByAdminResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          DeleteCorpUserByAdminResponse other = (DeleteCorpUserByAdminResponse) arg1;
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
          if (PARSER == null) synchronized (DeleteCorpUserByAdminResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<DeleteCorpUserByAdminResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final DeleteCorpUserByAdminResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new DeleteCorpUserByAdminResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static DeleteCorpUserByAdminResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<DeleteCorpUserByAdminResponse> PARSER;
    public static Parser<DeleteCorpUserByAdminResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class DeptDetailInfo extends GeneratedMessageLite<DeptDetailInfo, DeptDetailInfo.Builder> {
    private long deptId_;
    private int priority_;
    private String deptName_;
    private String pinyin_;
    private long parentDeptId_;
    private int enable_;
    private DeptDetailInfo() { deptName_ = ""; pinyin_ = ""; }
    public long getDeptId() { return deptId_; }
    private void setDeptId(long value) { deptId_ = value; }
    public int getPriority() { return priority_; }
    private void setPriority(int value) { priority_ = value; }
    public String getDeptName() { return deptName_; }
    private void setDeptName(String value) { if (value == null) throw new NullPointerException(); deptName_ = value; }
    public String getPinyin() { return pinyin_; }
    private void setPinyin(String value) { if (value == null) throw new NullPointerException(); pinyin_ = value; }
    public long getParentDeptId() { return parentDeptId_; }
    private void setParentDeptId(long value) { parentDeptId_ = value; }
    public int getEnableValue() { return enable_; }
    public com.cmcc.selrilin.proto.common.Enum.EEnable getEnable() { com.cmcc.selrilin.proto.common.Enum.EEnable result = com.cmcc.selrilin.proto.common.Enum.EEnable.forNumber(enable_); return result == null ? com.cmcc.selrilin.proto.common.Enum.EEnable.UNRECOGNIZED : result; }
    private void setEnable(com.cmcc.selrilin.proto.common.Enum.EEnable value) { if (value == null) throw new NullPointerException(); enable_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (deptId_ != 0L) output.writeUInt64(1, deptId_);
      if (priority_ != 0) output.writeInt32(2, priority_);
      if (!deptName_.isEmpty()) output.writeString(3, deptName_);
      if (!pinyin_.isEmpty()) output.writeString(4, pinyin_);
      if (parentDeptId_ != 0L) output.writeUInt64(5, parentDeptId_);
      if (enable_ != 0) output.writeEnum(6, enable_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (deptId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, deptId_);
      if (priority_ != 0) size += CodedOutputStream.computeInt32Size(2, priority_);
      if (!deptName_.isEmpty()) size += CodedOutputStream.computeStringSize(3, deptName_);
      if (!pinyin_.isEmpty()) size += CodedOutputStream.computeStringSize(4, pinyin_);
      if (parentDeptId_ != 0L) size += CodedOutputStream.computeUInt64Size(5, parentDeptId_);
      if (enable_ != 0) size += CodedOutputStream.computeEnumSize(6, enable_);
      memoizedSerializedSize = size;
      return size;
    }
    public static DeptDetailInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<DeptDetailInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setDeptId(long value) { copyOnWrite(); instance.setDeptId(value); return this; }
      public Builder setPriority(int value) { copyOnWrite(); instance.setPriority(value); return this; }
      public Builder setDeptName(String value) { copyOnWrite(); instance.setDeptName(value); return this; }
      public Builder setPinyin(String value) { copyOnWrite(); instance.setPinyin(value); return this; }
      public Builder setParentDeptId(long value) { copyOnWrite(); instance.setParentDeptId(value); return this; }
      public Builder setEnable(com.cmcc.selrilin.proto.common.Enum.EEnable value) { copyOnWrite(); instance.setEnable(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new DeptDetailInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          DeptDetailInfo other = (DeptDetailInfo) arg1;
          deptId_ = visitor.visitLong(deptId_ != 0L, deptId_, other.deptId_ != 0L, other.deptId_);
          priority_ = visitor.visitInt(priority_ != 0, priority_, other.priority_ != 0, other.priority_);
          deptName_ = visitor.visitString(!deptName_.isEmpty(), deptName_, !other.deptName_.isEmpty(), other.deptName_);
          pinyin_ = visitor.visitString(!pinyin_.isEmpty(), pinyin_, !other.pinyin_.isEmpty(), other.pinyin_);
          parentDeptId_ = visitor.visitLong(parentDeptId_ != 0L, parentDeptId_, other.parentDeptId_ != 0L, other.parentDeptId_);
          enable_ = visitor.visitInt(enable_ != 0, enable_, other.enable_ != 0, other.enable_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: deptId_ = input.readUInt64(); break;
                case 16: priority_ = input.readInt32(); break;
                case 26: deptName_ = input.readStringRequireUtf8(); break;
                case 34: pinyin_ = input.readStringRequireUtf8(); break;
                case 40: parentDeptId_ = input.readUInt64(); break;
                case 48: enable_ = input.readEnum(); break;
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
          if (PARSER == null) synchronized (DeptDetailInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<DeptDetailInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final DeptDetailInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new DeptDetailInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static DeptDetailInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<DeptDetailInfo> PARSER;
    public static Parser<DeptDetailInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public enum EPopupType implements Internal.EnumLite {
    NATIVE(0), H5(1), ADVERTISEMENT(2), UNRECOGNIZED(-1);
    public static final int NATIVE_VALUE = 0;
    public static final int H5_VALUE = 1;
    public static final int ADVERTISEMENT_VALUE = 2;
    private final int value;
    private EPopupType(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    @Deprecated public static EPopupType valueOf(int value) { return forNumber(value); }
    public static EPopupType forNumber(int value) {
      switch (value) {
        case 0: return NATIVE;
        case 1: return H5;
        case 2: return ADVERTISEMENT;
        default: return null;
      }
    }
    public static Internal.EnumLiteMap<EPopupType> internalGetValueMap() { return internalValueMap; }
    private static final Internal.EnumLiteMap<EPopupType> internalValueMap = new Internal.EnumLiteMap<EPopupType>() {
      public EPopupType findValueByNumber(int number) { return EPopupType.forNumber(number); }
    };
  }

  public static final class GetCityCodeRequest extends GeneratedMessageLite<GetCityCodeRequest, GetCityCodeRequest.Builder> {
    private GetCityCodeRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetCityCodeRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCityCodeRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCityCodeRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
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
          if (PARSER == null) synchronized (GetCityCodeRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCityCodeRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCityCodeRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCityCodeRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCityCodeRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCityCodeRequest> PARSER;
    public static Parser<GetCityCodeRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetCityCodeResponse extends GeneratedMessageLite<GetCityCodeResponse, GetCityCodeResponse.Builder> {
    private GetCityCodeResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetCityCodeResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCityCodeResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCityCodeResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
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
          if (PARSER == null) synchronized (GetCityCodeResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCityCodeResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCityCodeResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCityCodeResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCityCodeResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCityCodeResponse> PARSER;
    public static Parser<GetCityCodeResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetCorpDetailInfoRequest extends GeneratedMessageLite<GetCorpDetailInfoRequest, GetCorpDetailInfoRequest.Builder> {
    private long userId_;
    private long corpId_;
    private boolean isNewTerminal_;
    private GetCorpDetailInfoRequest() {}
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public boolean getIsNewTerminal() { return isNewTerminal_; }
    private void setIsNewTerminal(boolean value) { isNewTerminal_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (corpId_ != 0L) output.writeUInt64(2, corpId_);
      if (isNewTerminal_) output.writeBool(3, isNewTerminal_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, corpId_);
      if (isNewTerminal_) size += CodedOutputStream.computeBoolSize(3, isNewTerminal_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetCorpDetailInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCorpDetailInfoRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setIsNewTerminal(boolean value) { copyOnWrite(); instance.setIsNewTerminal(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCorpDetailInfoRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetCorpDetailInfoRequest other = (GetCorpDetailInfoRequest) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          isNewTerminal_ = visitor.visitBoolean(isNewTerminal_, isNewTerminal_, other.isNewTerminal_, other.isNewTerminal_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: userId_ = input.readUInt64(); break;
                case 16: corpId_ = input.readUInt64(); break;
                case 24: isNewTerminal_ = input.readBool(); break;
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
          if (PARSER == null) synchronized (GetCorpDetailInfoRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCorpDetailInfoRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCorpDetailInfoRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCorpDetailInfoRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCorpDetailInfoRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCorpDetailInfoRequest> PARSER;
    public static Parser<GetCorpDetailInfoRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetCorpDetailInfoResponse extends GeneratedMessageLite<GetCorpDetailInfoResponse, GetCorpDetailInfoResponse.Builder> {
    private int ret_;
    private CorpDetailInfo corpDetailInfo_;
    private Internal.ProtobufList<CorpAdminInfo> corpAdminInfos_;
    private CorpConfigInfo corpConfigInfo_;
    private UserCorpInfo userCorpInfo_;
    private GetCorpDetailInfoResponse() { corpAdminInfos_ = emptyProtobufList(); }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public boolean hasCorpDetailInfo() { return corpDetailInfo_ != null; }
    public CorpDetailInfo getCorpDetailInfo() { return corpDetailInfo_ == null ? CorpDetailInfo.getDefaultInstance() : corpDetailInfo_; }
    private void setCorpDetailInfo(CorpDetailInfo value) { if (value == null) throw new NullPointerException(); corpDetailInfo_ = value; }
    public List<CorpAdminInfo> getCorpAdminInfosList() { return corpAdminInfos_; }
    public int getCorpAdminInfosCount() { return corpAdminInfos_.size(); }
    public CorpAdminInfo getCorpAdminInfos(int index) { return corpAdminInfos_.get(index); }
    private void ensureCorpAdminInfosIsMutable() { if (!corpAdminInfos_.isModifiable()) corpAdminInfos_ = mutableCopy(corpAdminInfos_); }
    private void addCorpAdminInfos(CorpAdminInfo value) { if (value == null) throw new NullPointerException(); ensureCorpAdminInfosIsMutable(); corpAdminInfos_.add(value); }
    private void addAllCorpAdminInfos(Iterable<? extends CorpAdminInfo> values) { ensureCorpAdminInfosIsMutable(); AbstractMessageLite.addAll(values, corpAdminInfos_); }
    public boolean hasCorpConfigInfo() { return corpConfigInfo_ != null; }
    public CorpConfigInfo getCorpConfigInfo() { return corpConfigInfo_ == null ? CorpConfigInfo.getDefaultInstance() : corpConfigInfo_; }
    private void setCorpConfigInfo(CorpConfigInfo value) { if (value == null) throw new NullPointerException(); corpConfigInfo_ = value; }
    public boolean hasUserCorpInfo() { return userCorpInfo_ != null; }
    public UserCorpInfo getUserCorpInfo() { return userCorpInfo_ == null ? UserCorpInfo.getDefaultInstance() : userCorpInfo_; }
    private void setUserCorpInfo(UserCorpInfo value) { if (value == null) throw new NullPointerException(); userCorpInfo_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (corpDetailInfo_ != null) output.writeMessage(2, getCorpDetailInfo());
      for (int i = 0; i < corpAdminInfos_.size(); i++) output.writeMessage(3, corpAdminInfos_.get(i));
      if (corpConfigInfo_ != null) output.writeMessage(4, getCorpConfigInfo());
      if (userCorpInfo_ != null) output.writeMessage(5, getUserCorpInfo());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (corpDetailInfo_ != null) size += CodedOutputStream.computeMessageSize(2, getCorpDetailInfo());
      for (int i = 0; i < corpAdminInfos_.size(); i++) size += CodedOutputStream.computeMessageSize(3, corpAdminInfos_.get(i));
      if (corpConfigInfo_ != null) size += CodedOutputStream.computeMessageSize(4, getCorpConfigInfo());
      if (userCorpInfo_ != null) size += CodedOutputStream.computeMessageSize(5, getUserCorpInfo());
      memoizedSerializedSize = size;
      return size;
    }
    public static GetCorpDetailInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCorpDetailInfoResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setCorpDetailInfo(CorpDetailInfo value) { copyOnWrite(); instance.setCorpDetailInfo(value); return this; }
      public Builder addCorpAdminInfos(CorpAdminInfo value) { copyOnWrite(); instance.addCorpAdminInfos(value); return this; }
      public Builder addAllCorpAdminInfos(Iterable<? extends CorpAdminInfo> values) { copyOnWrite(); instance.addAllCorpAdminInfos(values); return this; }
      public Builder setCorpConfigInfo(CorpConfigInfo value) { copyOnWrite(); instance.setCorpConfigInfo(value); return this; }
      public Builder setUserCorpInfo(UserCorpInfo value) { copyOnWrite(); instance.setUserCorpInfo(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCorpDetailInfoResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: corpAdminInfos_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetCorpDetailInfoResponse other = (GetCorpDetailInfoResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          corpDetailInfo_ = visitor.visitMessage(corpDetailInfo_, other.corpDetailInfo_);
          corpAdminInfos_ = visitor.visitList(corpAdminInfos_, other.corpAdminInfos_);
          corpConfigInfo_ = visitor.visitMessage(corpConfigInfo_, other.corpConfigInfo_);
          userCorpInfo_ = visitor.visitMessage(userCorpInfo_, other.userCorpInfo_);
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
                case 18: {
                  CorpDetailInfo.Builder subBuilder = corpDetailInfo_ != null ? corpDetailInfo_.toBuilder() : null;
                  corpDetailInfo_ = input.readMessage(CorpDetailInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(corpDetailInfo_); corpDetailInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                case 26: { if (!corpAdminInfos_.isModifiable()) corpAdminInfos_ = mutableCopy(corpAdminInfos_); corpAdminInfos_.add(input.readMessage(CorpAdminInfo.parser(), extensionRegistry)); break; }
                case 34: {
                  CorpConfigInfo.Builder subBuilder = corpConfigInfo_ != null ? corpConfigInfo_.toBuilder() : null;
                  corpConfigInfo_ = input.readMessage(CorpConfigInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(corpConfigInfo_); corpConfigInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                case 42: {
                  UserCorpInfo.Builder subBuilder = userCorpInfo_ != null ? userCorpInfo_.toBuilder() : null;
                  userCorpInfo_ = input.readMessage(UserCorpInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(userCorpInfo_); userCorpInfo_ = subBuilder.buildPartial(); }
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
          if (PARSER == null) synchronized (GetCorpDetailInfoResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCorpDetailInfoResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCorpDetailInfoResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCorpDetailInfoResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCorpDetailInfoResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCorpDetailInfoResponse> PARSER;
    public static Parser<GetCorpDetailInfoResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetCorpListRequest extends GeneratedMessageLite<GetCorpListRequest, GetCorpListRequest.Builder> {
    private long userId_;
    private int corpUserState_;
    private long modified_;
    private GetCorpListRequest() {}
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public int getCorpUserState() { return corpUserState_; }
    private void setCorpUserState(int value) { corpUserState_ = value; }
    public long getModified() { return modified_; }
    private void setModified(long value) { modified_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (corpUserState_ != 0) output.writeInt32(2, corpUserState_);
      if (modified_ != 0L) output.writeUInt64(3, modified_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (corpUserState_ != 0) size += CodedOutputStream.computeInt32Size(2, corpUserState_);
      if (modified_ != 0L) size += CodedOutputStream.computeUInt64Size(3, modified_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetCorpListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCorpListRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setCorpUserState(int value) { copyOnWrite(); instance.setCorpUserState(value); return this; }
      public Builder setModified(long value) { copyOnWrite(); instance.setModified(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCorpListRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetCorpListRequest other = (GetCorpListRequest) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          corpUserState_ = visitor.visitInt(corpUserState_ != 0, corpUserState_, other.corpUserState_ != 0, other.corpUserState_);
          modified_ = visitor.visitLong(modified_ != 0L, modified_, other.modified_ != 0L, other.modified_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: userId_ = input.readUInt64(); break;
                case 16: corpUserState_ = input.readInt32(); break;
                case 24: modified_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (GetCorpListRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCorpListRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCorpListRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCorpListRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCorpListRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCorpListRequest> PARSER;
    public static Parser<GetCorpListRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetCorpListResponse extends GeneratedMessageLite<GetCorpListResponse, GetCorpListResponse.Builder> {
    private int ret_;
    private Internal.ProtobufList<CorpBriefInfo> corpBriefInfos_;
    private long lastLoginCorpId_;
    private GetCorpListResponse() { corpBriefInfos_ = emptyProtobufList(); }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public List<CorpBriefInfo> getCorpBriefInfosList() { return corpBriefInfos_; }
    public int getCorpBriefInfosCount() { return corpBriefInfos_.size(); }
    public CorpBriefInfo getCorpBriefInfos(int index) { return corpBriefInfos_.get(index); }
    private void ensureCorpBriefInfosIsMutable() { if (!corpBriefInfos_.isModifiable()) corpBriefInfos_ = mutableCopy(corpBriefInfos_); }
    private void addCorpBriefInfos(CorpBriefInfo value) { if (value == null) throw new NullPointerException(); ensureCorpBriefInfosIsMutable(); corpBriefInfos_.add(value); }
    private void addAllCorpBriefInfos(Iterable<? extends CorpBriefInfo> values) { ensureCorpBriefInfosIsMutable(); AbstractMessageLite.addAll(values, corpBriefInfos_); }
    public long getLastLoginCorpId() { return lastLoginCorpId_; }
    private void setLastLoginCorpId(long value) { lastLoginCorpId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      for (int i = 0; i < corpBriefInfos_.size(); i++) output.writeMessage(2, corpBriefInfos_.get(i));
      if (lastLoginCorpId_ != 0L) output.writeUInt64(3, lastLoginCorpId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      for (int i = 0; i < corpBriefInfos_.size(); i++) size += CodedOutputStream.computeMessageSize(2, corpBriefInfos_.get(i));
      if (lastLoginCorpId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, lastLoginCorpId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetCorpListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCorpListResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder addCorpBriefInfos(CorpBriefInfo value) { copyOnWrite(); instance.addCorpBriefInfos(value); return this; }
      public Builder addAllCorpBriefInfos(Iterable<? extends CorpBriefInfo> values) { copyOnWrite(); instance.addAllCorpBriefInfos(values); return this; }
      public Builder setLastLoginCorpId(long value) { copyOnWrite(); instance.setLastLoginCorpId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCorpListResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: corpBriefInfos_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetCorpListResponse other = (GetCorpListResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          corpBriefInfos_ = visitor.visitList(corpBriefInfos_, other.corpBriefInfos_);
          lastLoginCorpId_ = visitor.visitLong(lastLoginCorpId_ != 0L, lastLoginCorpId_, other.lastLoginCorpId_ != 0L, other.lastLoginCorpId_);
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
                case 18: { if (!corpBriefInfos_.isModifiable()) corpBriefInfos_ = mutableCopy(corpBriefInfos_); corpBriefInfos_.add(input.readMessage(CorpBriefInfo.parser(), extensionRegistry)); break; }
                case 24: lastLoginCorpId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (GetCorpListResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCorpListResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCorpListResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCorpListResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCorpListResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCorpListResponse> PARSER;
    public static Parser<GetCorpListResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetCorpUserInfoRequest extends GeneratedMessageLite<GetCorpUserInfoRequest, GetCorpUserInfoRequest.Builder> {
    private long corpId_;
    private long queryUserId_;
    private long userId_;
    private GetCorpUserInfoRequest() {}
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getQueryUserId() { return queryUserId_; }
    private void setQueryUserId(long value) { queryUserId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      if (queryUserId_ != 0L) output.writeUInt64(2, queryUserId_);
      if (userId_ != 0L) output.writeUInt64(3, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      if (queryUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, queryUserId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetCorpUserInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCorpUserInfoRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setQueryUserId(long value) { copyOnWrite(); instance.setQueryUserId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCorpUserInfoRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetCorpUserInfoRequest other = (GetCorpUserInfoRequest) arg1;
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          queryUserId_ = visitor.visitLong(queryUserId_ != 0L, queryUserId_, other.queryUserId_ != 0L, other.queryUserId_);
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
                case 16: queryUserId_ = input.readUInt64(); break;
                case 24: userId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (GetCorpUserInfoRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCorpUserInfoRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCorpUserInfoRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCorpUserInfoRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCorpUserInfoRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCorpUserInfoRequest> PARSER;
    public static Parser<GetCorpUserInfoRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetCorpUserInfoResponse extends GeneratedMessageLite<GetCorpUserInfoResponse, GetCorpUserInfoResponse.Builder> {
    private CorpUserDetailInfo corpUserDetailInfo_;
    private int ret_;
    private GetCorpUserInfoResponse() {}
    public boolean hasCorpUserDetailInfo() { return corpUserDetailInfo_ != null; }
    public CorpUserDetailInfo getCorpUserDetailInfo() { return corpUserDetailInfo_ == null ? CorpUserDetailInfo.getDefaultInstance() : corpUserDetailInfo_; }
    private void setCorpUserDetailInfo(CorpUserDetailInfo value) { if (value == null) throw new NullPointerException(); corpUserDetailInfo_ = value; }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpUserDetailInfo_ != null) output.writeMessage(1, getCorpUserDetailInfo());
      if (ret_ != 0) output.writeEnum(2, ret_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpUserDetailInfo_ != null) size += CodedOutputStream.computeMessageSize(1, getCorpUserDetailInfo());
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(2, ret_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetCorpUserInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCorpUserInfoResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCorpUserDetailInfo(CorpUserDetailInfo value) { copyOnWrite(); instance.setCorpUserDetailInfo(value); return this; }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCorpUserInfoResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetCorpUserInfoResponse other = (GetCorpUserInfoResponse) arg1;
          corpUserDetailInfo_ = visitor.visitMessage(corpUserDetailInfo_, other.corpUserDetailInfo_);
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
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
                case 10: {
                  CorpUserDetailInfo.Builder subBuilder = corpUserDetailInfo_ != null ? corpUserDetailInfo_.toBuilder() : null;
                  corpUserDetailInfo_ = input.readMessage(CorpUserDetailInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(corpUserDetailInfo_); corpUserDetailInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                case 16: ret_ = input.readEnum(); break;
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
          if (PARSER == null) synchronized (GetCorpUserInfoResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCorpUserInfoResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCorpUserInfoResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCorpUserInfoResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCorpUserInfoResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCorpUserInfoResponse> PARSER;
    public static Parser<GetCorpUserInfoResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetCorpUserListInfoRequest extends GeneratedMessageLite<GetCorpUserListInfoRequest, GetCorpUserListInfoRequest.Builder> {
    private long corpId_;
    private Internal.LongList queryUserIds_;
    private long userId_;
    private GetCorpUserListInfoRequest() { queryUserIds_ = emptyLongList(); }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public List<Long> getQueryUserIdsList() { return queryUserIds_; }
    public int getQueryUserIdsCount() { return queryUserIds_.size(); }
    public long getQueryUserIds(int index) { return queryUserIds_.getLong(index); }
    private void addQueryUserIds(long value) { if (!queryUserIds_.isModifiable()) queryUserIds_ = mutableCopy(queryUserIds_); queryUserIds_.addLong(value); }
    private void addAllQueryUserIds(Iterable<? extends Long> values) { if (!queryUserIds_.isModifiable()) queryUserIds_ = mutableCopy(queryUserIds_); AbstractMessageLite.addAll(values, queryUserIds_); }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      for (int i = 0; i < queryUserIds_.size(); i++) output.writeUInt64(2, queryUserIds_.getLong(i));
      if (userId_ != 0L) output.writeUInt64(3, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      for (int i = 0; i < queryUserIds_.size(); i++) size += CodedOutputStream.computeUInt64Size(2, queryUserIds_.getLong(i));
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetCorpUserListInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCorpUserListInfoRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder addQueryUserIds(long value) { copyOnWrite(); instance.addQueryUserIds(value); return this; }
      public Builder addAllQueryUserIds(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllQueryUserIds(values); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCorpUserListInfoRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: queryUserIds_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetCorpUserListInfoRequest other = (GetCorpUserListInfoRequest) arg1;
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          queryUserIds_ = visitor.visitLongList(queryUserIds_, other.queryUserIds_);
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
                case 16: { if (!queryUserIds_.isModifiable()) queryUserIds_ = mutableCopy(queryUserIds_); queryUserIds_.addLong(input.readUInt64()); break; }
                case 18: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!queryUserIds_.isModifiable()) queryUserIds_ = mutableCopy(queryUserIds_);
                  while (input.getBytesUntilLimit() > 0) queryUserIds_.addLong(input.readUInt64());
                  input.popLimit(limit);
                  break;
                }
                case 24: userId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (GetCorpUserListInfoRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCorpUserListInfoRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCorpUserListInfoRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCorpUserListInfoRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCorpUserListInfoRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCorpUserListInfoRequest> PARSER;
    public static Parser<GetCorpUserListInfoRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetCorpUserListInfoResponse extends GeneratedMessageLite<GetCorpUserListInfoResponse, GetCorpUserListInfoResponse.Builder> {
    private int ret_;
    private GetCorpUserListInfoResponse() {}
    public int getRetValue() { return ret_; }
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
    public static GetCorpUserListInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCorpUserListInfoResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCorpUserListInfoResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetCorpUserListInfoResponse other = (GetCorpUserListInfoResponse) arg1;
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
          if (PARSER == null) synchronized (GetCorpUserListInfoResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCorpUserListInfoResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCorpUserListInfoResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCorpUserListInfoResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCorpUserListInfoResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCorpUserListInfoResponse> PARSER;
    public static Parser<GetCorpUserListInfoResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetCountyCodeRequest extends GeneratedMessageLite<GetCountyCodeRequest, GetCountyCodeRequest.Builder> {
    private GetCountyCodeRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetCountyCodeRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCountyCodeRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCountyCodeRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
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
          if (PARSER == null) synchronized (GetCountyCodeRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCountyCodeRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCountyCodeRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCountyCodeRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCountyCodeRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCountyCodeRequest> PARSER;
    public static Parser<GetCountyCodeRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetCountyCodeResponse extends GeneratedMessageLite<GetCountyCodeResponse, GetCountyCodeResponse.Builder> {
    private GetCountyCodeResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetCountyCodeResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCountyCodeResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCountyCodeResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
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
          if (PARSER == null) synchronized (GetCountyCodeResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCountyCodeResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCountyCodeResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCountyCodeResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCountyCodeResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCountyCodeResponse> PARSER;
    public static Parser<GetCountyCodeResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetFullCorpContactsRequest extends GeneratedMessageLite<GetFullCorpContactsRequest, GetFullCorpContactsRequest.Builder> {
    private long corpId_;
    private long deptSyncId_;
    private long userId_;
    private long userSyncId_;
    private boolean onlyValid_;
    private int block_;
    private GetFullCorpContactsRequest() {}
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getDeptSyncId() { return deptSyncId_; }
    private void setDeptSyncId(long value) { deptSyncId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public long getUserSyncId() { return userSyncId_; }
    private void setUserSyncId(long value) { userSyncId_ = value; }
    public boolean getOnlyValid() { return onlyValid_; }
    private void setOnlyValid(boolean value) { onlyValid_ = value; }
    public int getBlock() { return block_; }
    private void setBlock(int value) { block_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      if (deptSyncId_ != 0L) output.writeUInt64(2, deptSyncId_);
      if (userId_ != 0L) output.writeUInt64(3, userId_);
      if (userSyncId_ != 0L) output.writeUInt64(4, userSyncId_);
      if (onlyValid_) output.writeBool(5, onlyValid_);
      if (block_ != 0) output.writeInt32(6, block_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      if (deptSyncId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, deptSyncId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, userId_);
      if (userSyncId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, userSyncId_);
      if (onlyValid_) size += CodedOutputStream.computeBoolSize(5, onlyValid_);
      if (block_ != 0) size += CodedOutputStream.computeInt32Size(6, block_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetFullCorpContactsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetFullCorpContactsRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setDeptSyncId(long value) { copyOnWrite(); instance.setDeptSyncId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setUserSyncId(long value) { copyOnWrite(); instance.setUserSyncId(value); return this; }
      public Builder setOnlyValid(boolean value) { copyOnWrite(); instance.setOnlyValid(value); return this; }
      public Builder setBlock(int value) { copyOnWrite(); instance.setBlock(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetFullCorpContactsRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetFullCorpContactsRequest other = (GetFullCorpContactsRequest) arg1;
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          deptSyncId_ = visitor.visitLong(deptSyncId_ != 0L, deptSyncId_, other.deptSyncId_ != 0L, other.deptSyncId_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          userSyncId_ = visitor.visitLong(userSyncId_ != 0L, userSyncId_, other.userSyncId_ != 0L, other.userSyncId_);
          onlyValid_ = visitor.visitBoolean(onlyValid_, onlyValid_, other.onlyValid_, other.onlyValid_);
          block_ = visitor.visitInt(block_ != 0, block_, other.block_ != 0, other.block_);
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
                case 16: deptSyncId_ = input.readUInt64(); break;
                case 24: userId_ = input.readUInt64(); break;
                case 32: userSyncId_ = input.readUInt64(); break;
                case 40: onlyValid_ = input.readBool(); break;
                case 48: block_ = input.readInt32(); break;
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
          if (PARSER == null) synchronized (GetFullCorpContactsRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetFullCorpContactsRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetFullCorpContactsRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetFullCorpContactsRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetFullCorpContactsRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetFullCorpContactsRequest> PARSER;
    public static Parser<GetFullCorpContactsRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetFullCorpContactsResponse extends GeneratedMessageLite<GetFullCorpContactsResponse, GetFullCorpContactsResponse.Builder> {
    private CorpUserDetailInfo selfCorpUserDetailInfo_;
    private int ret_;
    private int totalBlock_;
    private boolean finish_;
    private long deptSyncId_;
    private long userSyncId_;
    private long modified_;
    private Internal.ProtobufList<CorpUserDetailInfo> corpUserDetailInfos_;
    private Internal.ProtobufList<DeptDetailInfo> deptDetailInfos_;
    private GetFullCorpContactsResponse() { corpUserDetailInfos_ = emptyProtobufList(); deptDetailInfos_ = emptyProtobufList(); }
    public boolean hasSelfCorpUserDetailInfo() { return selfCorpUserDetailInfo_ != null; }
    public CorpUserDetailInfo getSelfCorpUserDetailInfo() { return selfCorpUserDetailInfo_ == null ? CorpUserDetailInfo.getDefaultInstance() : selfCorpUserDetailInfo_; }
    private void setSelfCorpUserDetailInfo(CorpUserDetailInfo value) { if (value == null) throw new NullPointerException(); selfCorpUserDetailInfo_ = value; }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public int getTotalBlock() { return totalBlock_; }
    private void setTotalBlock(int value) { totalBlock_ = value; }
    public boolean getFinish() { return finish_; }
    private void setFinish(boolean value) { finish_ = value; }
    public long getDeptSyncId() { return deptSyncId_; }
    private void setDeptSyncId(long value) { deptSyncId_ = value; }
    public long getUserSyncId() { return userSyncId_; }
    private void setUserSyncId(long value) { userSyncId_ = value; }
    public long getModified() { return modified_; }
    private void setModified(long value) { modified_ = value; }
    public List<CorpUserDetailInfo> getCorpUserDetailInfosList() { return corpUserDetailInfos_; }
    public int getCorpUserDetailInfosCount() { return corpUserDetailInfos_.size(); }
    public CorpUserDetailInfo getCorpUserDetailInfos(int index) { return corpUserDetailInfos_.get(index); }
    private void ensureCorpUserDetailInfosIsMutable() { if (!corpUserDetailInfos_.isModifiable()) corpUserDetailInfos_ = mutableCopy(corpUserDetailInfos_); }
    private void addCorpUserDetailInfos(CorpUserDetailInfo value) { if (value == null) throw new NullPointerException(); ensureCorpUserDetailInfosIsMutable(); corpUserDetailInfos_.add(value); }
    private void addAllCorpUserDetailInfos(Iterable<? extends CorpUserDetailInfo> values) { ensureCorpUserDetailInfosIsMutable(); AbstractMessageLite.addAll(values, corpUserDetailInfos_); }
    public List<DeptDetailInfo> getDeptDetailInfosList() { return deptDetailInfos_; }
    public int getDeptDetailInfosCount() { return deptDetailInfos_.size(); }
    public DeptDetailInfo getDeptDetailInfos(int index) { return deptDetailInfos_.get(index); }
    private void ensureDeptDetailInfosIsMutable() { if (!deptDetailInfos_.isModifiable()) deptDetailInfos_ = mutableCopy(deptDetailInfos_); }
    private void addDeptDetailInfos(DeptDetailInfo value) { if (value == null) throw new NullPointerException(); ensureDeptDetailInfosIsMutable(); deptDetailInfos_.add(value); }
    private void addAllDeptDetailInfos(Iterable<? extends DeptDetailInfo> values) { ensureDeptDetailInfosIsMutable(); AbstractMessageLite.addAll(values, deptDetailInfos_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (selfCorpUserDetailInfo_ != null) output.writeMessage(1, getSelfCorpUserDetailInfo());
      if (ret_ != 0) output.writeEnum(2, ret_);
      if (totalBlock_ != 0) output.writeInt32(3, totalBlock_);
      if (finish_) output.writeBool(4, finish_);
      if (deptSyncId_ != 0L) output.writeUInt64(5, deptSyncId_);
      if (userSyncId_ != 0L) output.writeUInt64(6, userSyncId_);
      if (modified_ != 0L) output.writeUInt64(7, modified_);
      for (int i = 0; i < corpUserDetailInfos_.size(); i++) output.writeMessage(8, corpUserDetailInfos_.get(i));
      for (int i = 0; i < deptDetailInfos_.size(); i++) output.writeMessage(9, deptDetailInfos_.get(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (selfCorpUserDetailInfo_ != null) size += CodedOutputStream.computeMessageSize(1, getSelfCorpUserDetailInfo());
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(2, ret_);
      if (totalBlock_ != 0) size += CodedOutputStream.computeInt32Size(3, totalBlock_);
      if (finish_) size += CodedOutputStream.computeBoolSize(4, finish_);
      if (deptSyncId_ != 0L) size += CodedOutputStream.computeUInt64Size(5, deptSyncId_);
      if (userSyncId_ != 0L) size += CodedOutputStream.computeUInt64Size(6, userSyncId_);
      if (modified_ != 0L) size += CodedOutputStream.computeUInt64Size(7, modified_);
      for (int i = 0; i < corpUserDetailInfos_.size(); i++) size += CodedOutputStream.computeMessageSize(8, corpUserDetailInfos_.get(i));
      for (int i = 0; i < deptDetailInfos_.size(); i++) size += CodedOutputStream.computeMessageSize(9, deptDetailInfos_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static GetFullCorpContactsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetFullCorpContactsResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setSelfCorpUserDetailInfo(CorpUserDetailInfo value) { copyOnWrite(); instance.setSelfCorpUserDetailInfo(value); return this; }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setTotalBlock(int value) { copyOnWrite(); instance.setTotalBlock(value); return this; }
      public Builder setFinish(boolean value) { copyOnWrite(); instance.setFinish(value); return this; }
      public Builder setDeptSyncId(long value) { copyOnWrite(); instance.setDeptSyncId(value); return this; }
      public Builder setUserSyncId(long value) { copyOnWrite(); instance.setUserSyncId(value); return this; }
      public Builder setModified(long value) { copyOnWrite(); instance.setModified(value); return this; }
      public Builder addCorpUserDetailInfos(CorpUserDetailInfo value) { copyOnWrite(); instance.addCorpUserDetailInfos(value); return this; }
      public Builder addAllCorpUserDetailInfos(Iterable<? extends CorpUserDetailInfo> values) { copyOnWrite(); instance.addAllCorpUserDetailInfos(values); return this; }
      public Builder addDeptDetailInfos(DeptDetailInfo value) { copyOnWrite(); instance.addDeptDetailInfos(value); return this; }
      public Builder addAllDeptDetailInfos(Iterable<? extends DeptDetailInfo> values) { copyOnWrite(); instance.addAllDeptDetailInfos(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetFullCorpContactsResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: corpUserDetailInfos_.makeImmutable(); deptDetailInfos_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetFullCorpContactsResponse other = (GetFullCorpContactsResponse) arg1;
          selfCorpUserDetailInfo_ = visitor.visitMessage(selfCorpUserDetailInfo_, other.selfCorpUserDetailInfo_);
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          totalBlock_ = visitor.visitInt(totalBlock_ != 0, totalBlock_, other.totalBlock_ != 0, other.totalBlock_);
          finish_ = visitor.visitBoolean(finish_, finish_, other.finish_, other.finish_);
          deptSyncId_ = visitor.visitLong(deptSyncId_ != 0L, deptSyncId_, other.deptSyncId_ != 0L, other.deptSyncId_);
          userSyncId_ = visitor.visitLong(userSyncId_ != 0L, userSyncId_, other.userSyncId_ != 0L, other.userSyncId_);
          modified_ = visitor.visitLong(modified_ != 0L, modified_, other.modified_ != 0L, other.modified_);
          corpUserDetailInfos_ = visitor.visitList(corpUserDetailInfos_, other.corpUserDetailInfos_);
          deptDetailInfos_ = visitor.visitList(deptDetailInfos_, other.deptDetailInfos_);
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
                case 10: {
                  CorpUserDetailInfo.Builder subBuilder = selfCorpUserDetailInfo_ != null ? selfCorpUserDetailInfo_.toBuilder() : null;
                  selfCorpUserDetailInfo_ = input.readMessage(CorpUserDetailInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(selfCorpUserDetailInfo_); selfCorpUserDetailInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                case 16: ret_ = input.readEnum(); break;
                case 24: totalBlock_ = input.readInt32(); break;
                case 32: finish_ = input.readBool(); break;
                case 40: deptSyncId_ = input.readUInt64(); break;
                case 48: userSyncId_ = input.readUInt64(); break;
                case 56: modified_ = input.readUInt64(); break;
                case 66: { if (!corpUserDetailInfos_.isModifiable()) corpUserDetailInfos_ = mutableCopy(corpUserDetailInfos_); corpUserDetailInfos_.add(input.readMessage(CorpUserDetailInfo.parser(), extensionRegistry)); break; }
                case 74: { if (!deptDetailInfos_.isModifiable()) deptDetailInfos_ = mutableCopy(deptDetailInfos_); deptDetailInfos_.add(input.readMessage(DeptDetailInfo.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) synchronized (GetFullCorpContactsResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetFullCorpContactsResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetFullCorpContactsResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetFullCorpContactsResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetFullCorpContactsResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetFullCorpContactsResponse> PARSER;
    public static Parser<GetFullCorpContactsResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetIndustryRequest extends GeneratedMessageLite<GetIndustryRequest, GetIndustryRequest.Builder> {
    private GetIndustryRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetIndustryRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetIndustryRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetIndustryRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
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
          if (PARSER == null) synchronized (GetIndustryRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetIndustryRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetIndustryRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetIndustryRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetIndustryRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetIndustryRequest> PARSER;
    public static Parser<GetIndustryRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetIndustryResponse extends GeneratedMessageLite<GetIndustryResponse, GetIndustryResponse.Builder> {
    private GetIndustryResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetIndustryResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetIndustryResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetIndustryResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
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
          if (PARSER == null) synchronized (GetIndustryResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetIndustryResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetIndustryResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetIndustryResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetIndustryResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetIndustryResponse> PARSER;
    public static Parser<GetIndustryResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetModifiedCorpContactsRequest extends GeneratedMessageLite<GetModifiedCorpContactsRequest, GetModifiedCorpContactsRequest.Builder> {
    private long corpId_;
    private long userId_;
    private long modified_;
    private GetModifiedCorpContactsRequest() {}
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public long getModified() { return modified_; }
    private void setModified(long value) { modified_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      if (userId_ != 0L) output.writeUInt64(2, userId_);
      if (modified_ != 0L) output.writeUInt64(3, modified_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, userId_);
      if (modified_ != 0L) size += CodedOutputStream.computeUInt64Size(3, modified_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetModifiedCorpContactsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetModifiedCorpContactsRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setModified(long value) { copyOnWrite(); instance.setModified(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetModifiedCorpContactsRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetModifiedCorpContactsRequest other = (GetModifiedCorpContactsRequest) arg1;
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          modified_ = visitor.visitLong(modified_ != 0L, modified_, other.modified_ != 0L, other.modified_);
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
                case 16: userId_ = input.readUInt64(); break;
                case 24: modified_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (GetModifiedCorpContactsRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetModifiedCorpContactsRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetModifiedCorpContactsRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetModifiedCorpContactsRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetModifiedCorpContactsRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetModifiedCorpContactsRequest> PARSER;
    public static Parser<GetModifiedCorpContactsRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetModifiedCorpContactsResponse extends GeneratedMessageLite<GetModifiedCorpContactsResponse, GetModifiedCorpContactsResponse.Builder> {
    private boolean fullSync_;
    private CorpUserDetailInfo selfCorpUserDetailInfo_;
    private Internal.ProtobufList<CorpUserDetailInfo> corpUserDetailInfos_;
    private Internal.ProtobufList<DeptDetailInfo> deptDetailInfos_;
    private long modified_;
    private GetModifiedCorpContactsResponse() { corpUserDetailInfos_ = emptyProtobufList(); deptDetailInfos_ = emptyProtobufList(); }
    public boolean getFullSync() { return fullSync_; }
    private void setFullSync(boolean value) { fullSync_ = value; }
    public boolean hasSelfCorpUserDetailInfo() { return selfCorpUserDetailInfo_ != null; }
    public CorpUserDetailInfo getSelfCorpUserDetailInfo() { return selfCorpUserDetailInfo_ == null ? CorpUserDetailInfo.getDefaultInstance() : selfCorpUserDetailInfo_; }
    private void setSelfCorpUserDetailInfo(CorpUserDetailInfo value) { if (value == null) throw new NullPointerException(); selfCorpUserDetailInfo_ = value; }
    public List<CorpUserDetailInfo> getCorpUserDetailInfosList() { return corpUserDetailInfos_; }
    public int getCorpUserDetailInfosCount() { return corpUserDetailInfos_.size(); }
    public CorpUserDetailInfo getCorpUserDetailInfos(int index) { return corpUserDetailInfos_.get(index); }
    private void ensureCorpUserDetailInfosIsMutable() { if (!corpUserDetailInfos_.isModifiable()) corpUserDetailInfos_ = mutableCopy(corpUserDetailInfos_); }
    private void addCorpUserDetailInfos(CorpUserDetailInfo value) { if (value == null) throw new NullPointerException(); ensureCorpUserDetailInfosIsMutable(); corpUserDetailInfos_.add(value); }
    private void addAllCorpUserDetailInfos(Iterable<? extends CorpUserDetailInfo> values) { ensureCorpUserDetailInfosIsMutable(); AbstractMessageLite.addAll(values, corpUserDetailInfos_); }
    public List<DeptDetailInfo> getDeptDetailInfosList() { return deptDetailInfos_; }
    public int getDeptDetailInfosCount() { return deptDetailInfos_.size(); }
    public DeptDetailInfo getDeptDetailInfos(int index) { return deptDetailInfos_.get(index); }
    private void ensureDeptDetailInfosIsMutable() { if (!deptDetailInfos_.isModifiable()) deptDetailInfos_ = mutableCopy(deptDetailInfos_); }
    private void addDeptDetailInfos(DeptDetailInfo value) { if (value == null) throw new NullPointerException(); ensureDeptDetailInfosIsMutable(); deptDetailInfos_.add(value); }
    private void addAllDeptDetailInfos(Iterable<? extends DeptDetailInfo> values) { ensureDeptDetailInfosIsMutable(); AbstractMessageLite.addAll(values, deptDetailInfos_); }
    public long getModified() { return modified_; }
    private void setModified(long value) { modified_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (fullSync_) output.writeBool(1, fullSync_);
      if (selfCorpUserDetailInfo_ != null) output.writeMessage(2, getSelfCorpUserDetailInfo());
      for (int i = 0; i < corpUserDetailInfos_.size(); i++) output.writeMessage(3, corpUserDetailInfos_.get(i));
      for (int i = 0; i < deptDetailInfos_.size(); i++) output.writeMessage(4, deptDetailInfos_.get(i));
      if (modified_ != 0L) output.writeUInt64(5, modified_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (fullSync_) size += CodedOutputStream.computeBoolSize(1, fullSync_);
      if (selfCorpUserDetailInfo_ != null) size += CodedOutputStream.computeMessageSize(2, getSelfCorpUserDetailInfo());
      for (int i = 0; i < corpUserDetailInfos_.size(); i++) size += CodedOutputStream.computeMessageSize(3, corpUserDetailInfos_.get(i));
      for (int i = 0; i < deptDetailInfos_.size(); i++) size += CodedOutputStream.computeMessageSize(4, deptDetailInfos_.get(i));
      if (modified_ != 0L) size += CodedOutputStream.computeUInt64Size(5, modified_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetModifiedCorpContactsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetModifiedCorpContactsResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setFullSync(boolean value) { copyOnWrite(); instance.setFullSync(value); return this; }
      public Builder setSelfCorpUserDetailInfo(CorpUserDetailInfo value) { copyOnWrite(); instance.setSelfCorpUserDetailInfo(value); return this; }
      public Builder addCorpUserDetailInfos(CorpUserDetailInfo value) { copyOnWrite(); instance.addCorpUserDetailInfos(value); return this; }
      public Builder addAllCorpUserDetailInfos(Iterable<? extends CorpUserDetailInfo> values) { copyOnWrite(); instance.addAllCorpUserDetailInfos(values); return this; }
      public Builder addDeptDetailInfos(DeptDetailInfo value) { copyOnWrite(); instance.addDeptDetailInfos(value); return this; }
      public Builder addAllDeptDetailInfos(Iterable<? extends DeptDetailInfo> values) { copyOnWrite(); instance.addAllDeptDetailInfos(values); return this; }
      public Builder setModified(long value) { copyOnWrite(); instance.setModified(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetModifiedCorpContactsResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: corpUserDetailInfos_.makeImmutable(); deptDetailInfos_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetModifiedCorpContactsResponse other = (GetModifiedCorpContactsResponse) arg1;
          fullSync_ = visitor.visitBoolean(fullSync_, fullSync_, other.fullSync_, other.fullSync_);
          selfCorpUserDetailInfo_ = visitor.visitMessage(selfCorpUserDetailInfo_, other.selfCorpUserDetailInfo_);
          corpUserDetailInfos_ = visitor.visitList(corpUserDetailInfos_, other.corpUserDetailInfos_);
          deptDetailInfos_ = visitor.visitList(deptDetailInfos_, other.deptDetailInfos_);
          modified_ = visitor.visitLong(modified_ != 0L, modified_, other.modified_ != 0L, other.modified_);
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
                case 8: fullSync_ = input.readBool(); break;
                case 18: {
                  CorpUserDetailInfo.Builder subBuilder = selfCorpUserDetailInfo_ != null ? selfCorpUserDetailInfo_.toBuilder() : null;
                  selfCorpUserDetailInfo_ = input.readMessage(CorpUserDetailInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(selfCorpUserDetailInfo_); selfCorpUserDetailInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                case 26: { if (!corpUserDetailInfos_.isModifiable()) corpUserDetailInfos_ = mutableCopy(corpUserDetailInfos_); corpUserDetailInfos_.add(input.readMessage(CorpUserDetailInfo.parser(), extensionRegistry)); break; }
                case 34: { if (!deptDetailInfos_.isModifiable()) deptDetailInfos_ = mutableCopy(deptDetailInfos_); deptDetailInfos_.add(input.readMessage(DeptDetailInfo.parser(), extensionRegistry)); break; }
                case 40: modified_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (GetModifiedCorpContactsResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetModifiedCorpContactsResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetModifiedCorpContactsResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetModifiedCorpContactsResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetModifiedCorpContactsResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetModifiedCorpContactsResponse> PARSER;
    public static Parser<GetModifiedCorpContactsResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetProvinceCodeRequest extends GeneratedMessageLite<GetProvinceCodeRequest, GetProvinceCodeRequest.Builder> {
    private GetProvinceCodeRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetProvinceCodeRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetProvinceCodeRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetProvinceCodeRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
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
          if (PARSER == null) synchronized (GetProvinceCodeRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetProvinceCodeRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetProvinceCodeRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetProvinceCodeRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetProvinceCodeRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetProvinceCodeRequest> PARSER;
    public static Parser<GetProvinceCodeRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetProvinceCodeResponse extends GeneratedMessageLite<GetProvinceCodeResponse, GetProvinceCodeResponse.Builder> {
    private GetProvinceCodeResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetProvinceCodeResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetProvinceCodeResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetProvinceCodeResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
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
          if (PARSER == null) synchronized (GetProvinceCodeResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetProvinceCodeResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetProvinceCodeResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetProvinceCodeResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetProvinceCodeResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetProvinceCodeResponse> PARSER;
    public static Parser<GetProvinceCodeResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetTopContactsRequest extends GeneratedMessageLite<GetTopContactsRequest, GetTopContactsRequest.Builder> {
    private long corpId_;
    private long userId_;
    private long modified_;
    private GetTopContactsRequest() {}
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public long getModified() { return modified_; }
    private void setModified(long value) { modified_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      if (userId_ != 0L) output.writeUInt64(2, userId_);
      if (modified_ != 0L) output.writeUInt64(3, modified_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, userId_);
      if (modified_ != 0L) size += CodedOutputStream.computeUInt64Size(3, modified_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetTopContactsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetTopContactsRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setModified(long value) { copyOnWrite(); instance.setModified(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetTopContactsRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetTopContactsRequest other = (GetTopContactsRequest) arg1;
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          modified_ = visitor.visitLong(modified_ != 0L, modified_, other.modified_ != 0L, other.modified_);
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
                case 16: userId_ = input.readUInt64(); break;
                case 24: modified_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (GetTopContactsRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetTopContactsRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetTopContactsRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetTopContactsRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetTopContactsRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetTopContactsRequest> PARSER;
    public static Parser<GetTopContactsRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetTopContactsResponse extends GeneratedMessageLite<GetTopContactsResponse, GetTopContactsResponse.Builder> {
    private int ret_;
    private Internal.ProtobufList<TopContactsInfo> topContactsInfos_;
    private GetTopContactsResponse() { topContactsInfos_ = emptyProtobufList(); }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public List<TopContactsInfo> getTopContactsInfosList() { return topContactsInfos_; }
    public int getTopContactsInfosCount() { return topContactsInfos_.size(); }
    public TopContactsInfo getTopContactsInfos(int index) { return topContactsInfos_.get(index); }
    private void ensureTopContactsInfosIsMutable() { if (!topContactsInfos_.isModifiable()) topContactsInfos_ = mutableCopy(topContactsInfos_); }
    private void addTopContactsInfos(TopContactsInfo value) { if (value == null) throw new NullPointerException(); ensureTopContactsInfosIsMutable(); topContactsInfos_.add(value); }
    private void addAllTopContactsInfos(Iterable<? extends TopContactsInfo> values) { ensureTopContactsInfosIsMutable(); AbstractMessageLite.addAll(values, topContactsInfos_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      for (int i = 0; i < topContactsInfos_.size(); i++) output.writeMessage(2, topContactsInfos_.get(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      for (int i = 0; i < topContactsInfos_.size(); i++) size += CodedOutputStream.computeMessageSize(2, topContactsInfos_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static GetTopContactsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetTopContactsResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder addTopContactsInfos(TopContactsInfo value) { copyOnWrite(); instance.addTopContactsInfos(value); return this; }
      public Builder addAllTopContactsInfos(Iterable<? extends TopContactsInfo> values) { copyOnWrite(); instance.addAllTopContactsInfos(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetTopContactsResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: topContactsInfos_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetTopContactsResponse other = (GetTopContactsResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          topContactsInfos_ = visitor.visitList(topContactsInfos_, other.topContactsInfos_);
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
                case 18: { if (!topContactsInfos_.isModifiable()) topContactsInfos_ = mutableCopy(topContactsInfos_); topContactsInfos_.add(input.readMessage(TopContactsInfo.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) synchronized (GetTopContactsResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetTopContactsResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetTopContactsResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetTopContactsResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetTopContactsResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetTopContactsResponse> PARSER;
    public static Parser<GetTopContactsResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetTransitionalPageRequest extends GeneratedMessageLite<GetTransitionalPageRequest, GetTransitionalPageRequest.Builder> {
    private long userId_;
    private long corpId_;
    private GetTransitionalPageRequest() {}
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (corpId_ != 0L) output.writeUInt64(2, corpId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, corpId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetTransitionalPageRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetTransitionalPageRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetTransitionalPageRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetTransitionalPageRequest other = (GetTransitionalPageRequest) arg1;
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
                case 8: userId_ = input.readUInt64(); break;
                case 16: corpId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (GetTransitionalPageRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetTransitionalPageRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetTransitionalPageRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetTransitionalPageRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetTransitionalPageRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetTransitionalPageRequest> PARSER;
    public static Parser<GetTransitionalPageRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetTransitionalPageResponse extends GeneratedMessageLite<GetTransitionalPageResponse, GetTransitionalPageResponse.Builder> {
    private int ret_;
    private int type_;
    private ByteString data_;
    private GetTransitionalPageResponse() { data_ = ByteString.EMPTY; }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public int getTypeValue() { return type_; }
    public GetTransitionalPageResponse.ETransitionaPage getType() { GetTransitionalPageResponse.ETransitionaPage result = GetTransitionalPageResponse.ETransitionaPage.forNumber(type_); return result == null ? GetTransitionalPageResponse.ETransitionaPage.UNRECOGNIZED : result; }
    private void setType(GetTransitionalPageResponse.ETransitionaPage value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public ByteString getData() { return data_; }
    private void setData(ByteString value) { if (value == null) throw new NullPointerException(); data_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (type_ != 0) output.writeEnum(2, type_);
      if (!data_.isEmpty()) output.writeBytes(3, data_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(2, type_);
      if (!data_.isEmpty()) size += CodedOutputStream.computeBytesSize(3, data_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetTransitionalPageResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetTransitionalPageResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setType(GetTransitionalPageResponse.ETransitionaPage value) { copyOnWrite(); instance.setType(value); return this; }
      public Builder setData(ByteString value) { copyOnWrite(); instance.setData(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetTransitionalPageResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetTransitionalPageResponse other = (GetTransitionalPageResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_, other.data_ != ByteString.EMPTY, other.data_);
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
                case 16: type_ = input.readEnum(); break;
                case 26: data_ = input.readBytes(); break;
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
          if (PARSER == null) synchronized (GetTransitionalPageResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetTransitionalPageResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetTransitionalPageResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetTransitionalPageResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetTransitionalPageResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetTransitionalPageResponse> PARSER;
    public static Parser<GetTransitionalPageResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }

    public enum ETransitionaPage implements Internal.EnumLite {
      PICTURE(0), VIDEO(1), UNRECOGNIZED(-1);
      public static final int PICTURE_VALUE = 0;
      public static final int VIDEO_VALUE = 1;
      private final int value;
      private ETransitionaPage(int value) { this.value = value; }
      @Override public final int getNumber() { return value; }
      @Deprecated public static ETransitionaPage valueOf(int value) { return forNumber(value); }
      public static ETransitionaPage forNumber(int value) {
        switch (value) {
          case 0: return PICTURE;
          case 1: return VIDEO;
          default: return null;
        }
      }
      public static Internal.EnumLiteMap<ETransitionaPage> internalGetValueMap() { return internalValueMap; }
      private static final Internal.EnumLiteMap<ETransitionaPage> internalValueMap = new Internal.EnumLiteMap<ETransitionaPage>() {
        public ETransitionaPage findValueByNumber(int number) { return ETransitionaPage.forNumber(number); }
      };
    }
  }

  public static final class GetVerifyCodeRequest extends GeneratedMessageLite<GetVerifyCodeRequest, GetVerifyCodeRequest.Builder> {
    private String phone_;
    private int type_;
    private GetVerifyCodeRequest() { phone_ = ""; }
    public String getPhone() { return phone_; }
    private void setPhone(String value) { if (value == null) throw new NullPointerException(); phone_ = value; }
    public int getTypeValue() { return type_; }
    public GetVerifyCodeRequest.ESmsVerifyCodeType getType() { GetVerifyCodeRequest.ESmsVerifyCodeType result = GetVerifyCodeRequest.ESmsVerifyCodeType.forNumber(type_); return result == null ? GetVerifyCodeRequest.ESmsVerifyCodeType.UNRECOGNIZED : result; }
    private void setType(GetVerifyCodeRequest.ESmsVerifyCodeType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!phone_.isEmpty()) output.writeString(1, phone_);
      if (type_ != 0) output.writeEnum(2, type_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!phone_.isEmpty()) size += CodedOutputStream.computeStringSize(1, phone_);
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(2, type_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetVerifyCodeRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetVerifyCodeRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setPhone(String value) { copyOnWrite(); instance.setPhone(value); return this; }
      public Builder setType(GetVerifyCodeRequest.ESmsVerifyCodeType value) { copyOnWrite(); instance.setType(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetVerifyCodeRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetVerifyCodeRequest other = (GetVerifyCodeRequest) arg1;
          phone_ = visitor.visitString(!phone_.isEmpty(), phone_, !other.phone_.isEmpty(), other.phone_);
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
                case 10: phone_ = input.readStringRequireUtf8(); break;
                case 16: type_ = input.readEnum(); break;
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
          if (PARSER == null) synchronized (GetVerifyCodeRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetVerifyCodeRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetVerifyCodeRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetVerifyCodeRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetVerifyCodeRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetVerifyCodeRequest> PARSER;
    public static Parser<GetVerifyCodeRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }

    public enum ESmsVerifyCodeType implements Internal.EnumLite {
      TerminalLoginAuth(0), TerminalRegister(1), TerminalUpdatePwd(2), TerminalUpdatePhone(3), UNRECOGNIZED(-1);
      public static final int TerminalLoginAuth_VALUE = 0;
      public static final int TerminalRegister_VALUE = 1;
      public static final int TerminalUpdatePwd_VALUE = 2;
      public static final int TerminalUpdatePhone_VALUE = 3;
      private final int value;
      private ESmsVerifyCodeType(int value) { this.value = value; }
      @Override public final int getNumber() { return value; }
      @Deprecated public static ESmsVerifyCodeType valueOf(int value) { return forNumber(value); }
      public static ESmsVerifyCodeType forNumber(int value) {
        switch (value) {
          case 0: return TerminalLoginAuth;
          case 1: return TerminalRegister;
          case 2: return TerminalUpdatePwd;
          case 3: return TerminalUpdatePhone;
          default: return null;
        }
      }
      public static Internal.EnumLiteMap<ESmsVerifyCodeType> internalGetValueMap() { return internalValueMap; }
      private static final Internal.EnumLiteMap<ESmsVerifyCodeType> internalValueMap = new Internal.EnumLiteMap<ESmsVerifyCodeType>() {
        public ESmsVerifyCodeType findValueByNumber(int number) { return ESmsVerifyCodeType.forNumber(number); }
      };
    }
  }

  public static final class GetVerifyCodeResponse extends GeneratedMessageLite<GetVerifyCodeResponse, GetVerifyCodeResponse.Builder> {
    private int ret_;
    private GetVerifyCodeResponse() {}
    public int getRetValue() { return ret_; }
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
    public static GetVerifyCodeResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetVerifyCodeResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetVerifyCodeResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetVerifyCodeResponse other = (GetVerifyCodeResponse) arg1;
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
          if (PARSER == null) synchronized (GetVerifyCodeResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetVerifyCodeResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetVerifyCodeResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetVerifyCodeResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetVerifyCodeResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetVerifyCodeResponse> PARSER;
    public static Parser<GetVerifyCodeResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class H5Popup extends GeneratedMessageLite<H5Popup, H5Popup.Builder> {
    private String link_;
    private H5Popup() { link_ = ""; }
    public String getLink() { return link_; }
    private void setLink(String value) { if (value == null) throw new NullPointerException(); link_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!link_.isEmpty()) output.writeString(1, link_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!link_.isEmpty()) size += CodedOutputStream.computeStringSize(1, link_);
      memoizedSerializedSize = size;
      return size;
    }
    public static H5Popup parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<H5Popup, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setLink(String value) { copyOnWrite(); instance.setLink(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new H5Popup();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          H5Popup other = (H5Popup) arg1;
          link_ = visitor.visitString(!link_.isEmpty(), link_, !other.link_.isEmpty(), other.link_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: link_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (H5Popup.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<H5Popup>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final H5Popup DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new H5Popup(); DEFAULT_INSTANCE.makeImmutable(); }
    public static H5Popup getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<H5Popup> PARSER;
    public static Parser<H5Popup> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class NativePopup extends GeneratedMessageLite<NativePopup, NativePopup.Builder> {
    private String callType_;
    private NativePopup() { callType_ = ""; }
    public String getCallType() { return callType_; }
    private void setCallType(String value) { if (value == null) throw new NullPointerException(); callType_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!callType_.isEmpty()) output.writeString(1, callType_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!callType_.isEmpty()) size += CodedOutputStream.computeStringSize(1, callType_);
      memoizedSerializedSize = size;
      return size;
    }
    public static NativePopup parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<NativePopup, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCallType(String value) { copyOnWrite(); instance.setCallType(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new NativePopup();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          NativePopup other = (NativePopup) arg1;
          callType_ = visitor.visitString(!callType_.isEmpty(), callType_, !other.callType_.isEmpty(), other.callType_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: callType_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (NativePopup.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<NativePopup>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final NativePopup DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new NativePopup(); DEFAULT_INSTANCE.makeImmutable(); }
    public static NativePopup getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<NativePopup> PARSER;
    public static Parser<NativePopup> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class Popup extends GeneratedMessageLite<Popup, Popup.Builder> {
    private String background_;
    private String button_;
    private boolean canBeClosed_;
    private int type_;
    private ByteString data_;
    private Popup() { background_ = ""; button_ = ""; data_ = ByteString.EMPTY; }
    public String getBackground() { return background_; }
    private void setBackground(String value) { if (value == null) throw new NullPointerException(); background_ = value; }
    public String getButton() { return button_; }
    private void setButton(String value) { if (value == null) throw new NullPointerException(); button_ = value; }
    public boolean getCanBeClosed() { return canBeClosed_; }
    private void setCanBeClosed(boolean value) { canBeClosed_ = value; }
    public int getTypeValue() { return type_; }
    public EPopupType getType() { EPopupType result = EPopupType.forNumber(type_); return result == null ? EPopupType.UNRECOGNIZED : result; }
    private void setType(EPopupType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public ByteString getData() { return data_; }
    private void setData(ByteString value) { if (value == null) throw new NullPointerException(); data_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!background_.isEmpty()) output.writeString(1, background_);
      if (!button_.isEmpty()) output.writeString(2, button_);
      if (canBeClosed_) output.writeBool(3, canBeClosed_);
      if (type_ != 0) output.writeEnum(4, type_);
      if (!data_.isEmpty()) output.writeBytes(5, data_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!background_.isEmpty()) size += CodedOutputStream.computeStringSize(1, background_);
      if (!button_.isEmpty()) size += CodedOutputStream.computeStringSize(2, button_);
      if (canBeClosed_) size += CodedOutputStream.computeBoolSize(3, canBeClosed_);
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(4, type_);
      if (!data_.isEmpty()) size += CodedOutputStream.computeBytesSize(5, data_);
      memoizedSerializedSize = size;
      return size;
    }
    public static Popup parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<Popup, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setBackground(String value) { copyOnWrite(); instance.setBackground(value); return this; }
      public Builder setButton(String value) { copyOnWrite(); instance.setButton(value); return this; }
      public Builder setCanBeClosed(boolean value) { copyOnWrite(); instance.setCanBeClosed(value); return this; }
      public Builder setType(EPopupType value) { copyOnWrite(); instance.setType(value); return this; }
      public Builder setData(ByteString value) { copyOnWrite(); instance.setData(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Popup();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Popup other = (Popup) arg1;
          background_ = visitor.visitString(!background_.isEmpty(), background_, !other.background_.isEmpty(), other.background_);
          button_ = visitor.visitString(!button_.isEmpty(), button_, !other.button_.isEmpty(), other.button_);
          canBeClosed_ = visitor.visitBoolean(canBeClosed_, canBeClosed_, other.canBeClosed_, other.canBeClosed_);
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_, other.data_ != ByteString.EMPTY, other.data_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: background_ = input.readStringRequireUtf8(); break;
                case 18: button_ = input.readStringRequireUtf8(); break;
                case 24: canBeClosed_ = input.readBool(); break;
                case 32: type_ = input.readEnum(); break;
                case 42: data_ = input.readBytes(); break;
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
          if (PARSER == null) synchronized (Popup.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<Popup>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final Popup DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new Popup(); DEFAULT_INSTANCE.makeImmutable(); }
    public static Popup getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<Popup> PARSER;
    public static Parser<Popup> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class RefreshTokenRequest extends GeneratedMessageLite<RefreshTokenRequest, RefreshTokenRequest.Builder> {
    private long userId_;
    private String oldToken_;
    private RefreshTokenRequest() { oldToken_ = ""; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public String getOldToken() { return oldToken_; }
    private void setOldToken(String value) { if (value == null) throw new NullPointerException(); oldToken_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (!oldToken_.isEmpty()) output.writeString(2, oldToken_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (!oldToken_.isEmpty()) size += CodedOutputStream.computeStringSize(2, oldToken_);
      memoizedSerializedSize = size;
      return size;
    }
    public static RefreshTokenRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<RefreshTokenRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public long getUserId() { return instance.getUserId(); }
      public Builder setOldToken(String value) { copyOnWrite(); instance.setOldToken(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new RefreshTokenRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          RefreshTokenRequest other = (RefreshTokenRequest) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          oldToken_ = visitor.visitString(!oldToken_.isEmpty(), oldToken_, !other.oldToken_.isEmpty(), other.oldToken_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: userId_ = input.readUInt64(); break;
                case 18: oldToken_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (RefreshTokenRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<RefreshTokenRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final RefreshTokenRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new RefreshTokenRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static RefreshTokenRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<RefreshTokenRequest> PARSER;
    public static Parser<RefreshTokenRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class RefreshTokenResponse extends GeneratedMessageLite<RefreshTokenResponse, RefreshTokenResponse.Builder> {
    private int ret_;
    private String token_;
    private RefreshTokenResponse() { token_ = ""; }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public String getToken() { return token_; }
    private void setToken(String value) { if (value == null) throw new NullPointerException(); token_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (!token_.isEmpty()) output.writeString(2, token_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (!token_.isEmpty()) size += CodedOutputStream.computeStringSize(2, token_);
      memoizedSerializedSize = size;
      return size;
    }
    public static RefreshTokenResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<RefreshTokenResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setToken(String value) { copyOnWrite(); instance.setToken(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new RefreshTokenResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          RefreshTokenResponse other = (RefreshTokenResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          token_ = visitor.visitString(!token_.isEmpty(), token_, !other.token_.isEmpty(), other.token_);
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
                case 18: token_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (RefreshTokenResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<RefreshTokenResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final RefreshTokenResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new RefreshTokenResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static RefreshTokenResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<RefreshTokenResponse> PARSER;
    public static Parser<RefreshTokenResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class SetLoginCorpRequest extends GeneratedMessageLite<SetLoginCorpRequest, SetLoginCorpRequest.Builder> {
    private long userId_;
    private long corpId_;
    private SetLoginCorpRequest() {}
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (corpId_ != 0L) output.writeUInt64(2, corpId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, corpId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static SetLoginCorpRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetLoginCorpRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetLoginCorpRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetLoginCorpRequest other = (SetLoginCorpRequest) arg1;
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
                case 8: userId_ = input.readUInt64(); break;
                case 16: corpId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (SetLoginCorpRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetLoginCorpRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SetLoginCorpRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetLoginCorpRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetLoginCorpRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetLoginCorpRequest> PARSER;
    public static Parser<SetLoginCorpRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class SetLoginCorpResponse extends GeneratedMessageLite<SetLoginCorpResponse, SetLoginCorpResponse.Builder> {
    private int ret_;
    private SetLoginCorpResponse() {}
    public int getRetValue() { return ret_; }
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
    public static SetLoginCorpResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetLoginCorpResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetLoginCorpResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetLoginCorpResponse other = (SetLoginCorpResponse) arg1;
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
          if (PARSER == null) synchronized (SetLoginCorpResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetLoginCorpResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SetLoginCorpResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetLoginCorpResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetLoginCorpResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetLoginCorpResponse> PARSER;
    public static Parser<SetLoginCorpResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class SetTopContactsRequest extends GeneratedMessageLite<SetTopContactsRequest, SetTopContactsRequest.Builder> {
    private long corpId_;
    private Internal.LongList contactIds_;
    private long userId_;
    private SetTopContactsRequest() { contactIds_ = emptyLongList(); }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public List<Long> getContactIdsList() { return contactIds_; }
    public int getContactIdsCount() { return contactIds_.size(); }
    public long getContactIds(int index) { return contactIds_.getLong(index); }
    private void addContactIds(long value) { if (!contactIds_.isModifiable()) contactIds_ = mutableCopy(contactIds_); contactIds_.addLong(value); }
    private void addAllContactIds(Iterable<? extends Long> values) { if (!contactIds_.isModifiable()) contactIds_ = mutableCopy(contactIds_); AbstractMessageLite.addAll(values, contactIds_); }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      for (int i = 0; i < contactIds_.size(); i++) output.writeUInt64(2, contactIds_.getLong(i));
      if (userId_ != 0L) output.writeUInt64(3, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      for (int i = 0; i < contactIds_.size(); i++) size += CodedOutputStream.computeUInt64Size(2, contactIds_.getLong(i));
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static SetTopContactsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetTopContactsRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder addContactIds(long value) { copyOnWrite(); instance.addContactIds(value); return this; }
      public Builder addAllContactIds(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllContactIds(values); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetTopContactsRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: contactIds_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetTopContactsRequest other = (SetTopContactsRequest) arg1;
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          contactIds_ = visitor.visitLongList(contactIds_, other.contactIds_);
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
                case 16: { if (!contactIds_.isModifiable()) contactIds_ = mutableCopy(contactIds_); contactIds_.addLong(input.readUInt64()); break; }
                case 18: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!contactIds_.isModifiable()) contactIds_ = mutableCopy(contactIds_);
                  while (input.getBytesUntilLimit() > 0) contactIds_.addLong(input.readUInt64());
                  input.popLimit(limit);
                  break;
                }
                case 24: userId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (SetTopContactsRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetTopContactsRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SetTopContactsRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetTopContactsRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetTopContactsRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetTopContactsRequest> PARSER;
    public static Parser<SetTopContactsRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class SetTopContactsResponse extends GeneratedMessageLite<SetTopContactsResponse, SetTopContactsResponse.Builder> {
    private int ret_;
    private SetTopContactsResponse() {}
    public int getRetValue() { return ret_; }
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
    public static SetTopContactsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetTopContactsResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetTopContactsResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetTopContactsResponse other = (SetTopContactsResponse) arg1;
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
          if (PARSER == null) synchronized (SetTopContactsResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetTopContactsResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SetTopContactsResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetTopContactsResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetTopContactsResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetTopContactsResponse> PARSER;
    public static Parser<SetTopContactsResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class TerminalCreateCorpRequest extends GeneratedMessageLite<TerminalCreateCorpRequest, TerminalCreateCorpRequest.Builder> {
    private TerminalCreateCorpRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static TerminalCreateCorpRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<TerminalCreateCorpRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new TerminalCreateCorpRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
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
          if (PARSER == null) synchronized (TerminalCreateCorpRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<TerminalCreateCorpRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final TerminalCreateCorpRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new TerminalCreateCorpRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static TerminalCreateCorpRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<TerminalCreateCorpRequest> PARSER;
    public static Parser<TerminalCreateCorpRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class TerminalCreateCorpResponse extends GeneratedMessageLite<TerminalCreateCorpResponse, TerminalCreateCorpResponse.Builder> {
    private TerminalCreateCorpResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static TerminalCreateCorpResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<TerminalCreateCorpResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new TerminalCreateCorpResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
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
          if (PARSER == null) synchronized (TerminalCreateCorpResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<TerminalCreateCorpResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final TerminalCreateCorpResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new TerminalCreateCorpResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static TerminalCreateCorpResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<TerminalCreateCorpResponse> PARSER;
    public static Parser<TerminalCreateCorpResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class TopContactsInfo extends GeneratedMessageLite<TopContactsInfo, TopContactsInfo.Builder> {
    private long userId_;
    private String name_;
    private String remark_;
    private TopContactsInfo() { name_ = ""; remark_ = ""; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public String getName() { return name_; }
    private void setName(String value) { if (value == null) throw new NullPointerException(); name_ = value; }
    public String getRemark() { return remark_; }
    private void setRemark(String value) { if (value == null) throw new NullPointerException(); remark_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (!name_.isEmpty()) output.writeString(2, name_);
      if (!remark_.isEmpty()) output.writeString(3, remark_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (!name_.isEmpty()) size += CodedOutputStream.computeStringSize(2, name_);
      if (!remark_.isEmpty()) size += CodedOutputStream.computeStringSize(3, remark_);
      memoizedSerializedSize = size;
      return size;
    }
    public static TopContactsInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<TopContactsInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setName(String value) { copyOnWrite(); instance.setName(value); return this; }
      public Builder setRemark(String value) { copyOnWrite(); instance.setRemark(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new TopContactsInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          TopContactsInfo other = (TopContactsInfo) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
          remark_ = visitor.visitString(!remark_.isEmpty(), remark_, !other.remark_.isEmpty(), other.remark_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: userId_ = input.readUInt64(); break;
                case 18: name_ = input.readStringRequireUtf8(); break;
                case 26: remark_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (TopContactsInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<TopContactsInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final TopContactsInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new TopContactsInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static TopContactsInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<TopContactsInfo> PARSER;
    public static Parser<TopContactsInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class TransitionalPicture extends GeneratedMessageLite<TransitionalPicture, TransitionalPicture.Builder> {
    private String pictureUrl_;
    private String link_;
    private int duration_;
    private boolean canBeSkip_;
    private TransitionalPicture() { pictureUrl_ = ""; link_ = ""; }
    public String getPictureUrl() { return pictureUrl_; }
    private void setPictureUrl(String value) { if (value == null) throw new NullPointerException(); pictureUrl_ = value; }
    public String getLink() { return link_; }
    private void setLink(String value) { if (value == null) throw new NullPointerException(); link_ = value; }
    public int getDuration() { return duration_; }
    private void setDuration(int value) { duration_ = value; }
    public boolean getCanBeSkip() { return canBeSkip_; }
    private void setCanBeSkip(boolean value) { canBeSkip_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!pictureUrl_.isEmpty()) output.writeString(1, pictureUrl_);
      if (!link_.isEmpty()) output.writeString(2, link_);
      if (duration_ != 0) output.writeInt32(3, duration_);
      if (canBeSkip_) output.writeBool(4, canBeSkip_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!pictureUrl_.isEmpty()) size += CodedOutputStream.computeStringSize(1, pictureUrl_);
      if (!link_.isEmpty()) size += CodedOutputStream.computeStringSize(2, link_);
      if (duration_ != 0) size += CodedOutputStream.computeInt32Size(3, duration_);
      if (canBeSkip_) size += CodedOutputStream.computeBoolSize(4, canBeSkip_);
      memoizedSerializedSize = size;
      return size;
    }
    public static TransitionalPicture parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<TransitionalPicture, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setPictureUrl(String value) { copyOnWrite(); instance.setPictureUrl(value); return this; }
      public Builder setLink(String value) { copyOnWrite(); instance.setLink(value); return this; }
      public Builder setDuration(int value) { copyOnWrite(); instance.setDuration(value); return this; }
      public Builder setCanBeSkip(boolean value) { copyOnWrite(); instance.setCanBeSkip(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new TransitionalPicture();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          TransitionalPicture other = (TransitionalPicture) arg1;
          pictureUrl_ = visitor.visitString(!pictureUrl_.isEmpty(), pictureUrl_, !other.pictureUrl_.isEmpty(), other.pictureUrl_);
          link_ = visitor.visitString(!link_.isEmpty(), link_, !other.link_.isEmpty(), other.link_);
          duration_ = visitor.visitInt(duration_ != 0, duration_, other.duration_ != 0, other.duration_);
          canBeSkip_ = visitor.visitBoolean(canBeSkip_, canBeSkip_, other.canBeSkip_, other.canBeSkip_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: pictureUrl_ = input.readStringRequireUtf8(); break;
                case 18: link_ = input.readStringRequireUtf8(); break;
                case 24: duration_ = input.readInt32(); break;
                case 32: canBeSkip_ = input.readBool(); break;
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
          if (PARSER == null) synchronized (TransitionalPicture.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<TransitionalPicture>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final TransitionalPicture DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new TransitionalPicture(); DEFAULT_INSTANCE.makeImmutable(); }
    public static TransitionalPicture getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<TransitionalPicture> PARSER;
    public static Parser<TransitionalPicture> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class TransitionalVideo extends GeneratedMessageLite<TransitionalVideo, TransitionalVideo.Builder> {
    private String videoUrl_;
    private String link_;
    private int duration_;
    private boolean canBeSkip_;
    private TransitionalVideo() { videoUrl_ = ""; link_ = ""; }
    public String getVideoUrl() { return videoUrl_; }
    private void setVideoUrl(String value) { if (value == null) throw new NullPointerException(); videoUrl_ = value; }
    public String getLink() { return link_; }
    private void setLink(String value) { if (value == null) throw new NullPointerException(); link_ = value; }
    public int getDuration() { return duration_; }
    private void setDuration(int value) { duration_ = value; }
    public boolean getCanBeSkip() { return canBeSkip_; }
    private void setCanBeSkip(boolean value) { canBeSkip_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!videoUrl_.isEmpty()) output.writeString(1, videoUrl_);
      if (!link_.isEmpty()) output.writeString(2, link_);
      if (duration_ != 0) output.writeInt32(3, duration_);
      if (canBeSkip_) output.writeBool(4, canBeSkip_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!videoUrl_.isEmpty()) size += CodedOutputStream.computeStringSize(1, videoUrl_);
      if (!link_.isEmpty()) size += CodedOutputStream.computeStringSize(2, link_);
      if (duration_ != 0) size += CodedOutputStream.computeInt32Size(3, duration_);
      if (canBeSkip_) size += CodedOutputStream.computeBoolSize(4, canBeSkip_);
      memoizedSerializedSize = size;
      return size;
    }
    public static TransitionalVideo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<TransitionalVideo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setVideoUrl(String value) { copyOnWrite(); instance.setVideoUrl(value); return this; }
      public Builder setLink(String value) { copyOnWrite(); instance.setLink(value); return this; }
      public Builder setDuration(int value) { copyOnWrite(); instance.setDuration(value); return this; }
      public Builder setCanBeSkip(boolean value) { copyOnWrite(); instance.setCanBeSkip(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new TransitionalVideo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          TransitionalVideo other = (TransitionalVideo) arg1;
          videoUrl_ = visitor.visitString(!videoUrl_.isEmpty(), videoUrl_, !other.videoUrl_.isEmpty(), other.videoUrl_);
          link_ = visitor.visitString(!link_.isEmpty(), link_, !other.link_.isEmpty(), other.link_);
          duration_ = visitor.visitInt(duration_ != 0, duration_, other.duration_ != 0, other.duration_);
          canBeSkip_ = visitor.visitBoolean(canBeSkip_, canBeSkip_, other.canBeSkip_, other.canBeSkip_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: videoUrl_ = input.readStringRequireUtf8(); break;
                case 18: link_ = input.readStringRequireUtf8(); break;
                case 24: duration_ = input.readInt32(); break;
                case 32: canBeSkip_ = input.readBool(); break;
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
          if (PARSER == null) synchronized (TransitionalVideo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<TransitionalVideo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final TransitionalVideo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new TransitionalVideo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static TransitionalVideo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<TransitionalVideo> PARSER;
    public static Parser<TransitionalVideo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class UpdateCorpBasicByAdminRequest extends GeneratedMessageLite<UpdateCorpBasicByAdminRequest, UpdateCorpBasicByAdminRequest.Builder> {
    private long corpId_;
    private String newValue_;
    private int type_;
    private long userId_;
    private UpdateCorpBasicByAdminRequest() { newValue_ = ""; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public String getNewValue() { return newValue_; }
    private void setNewValue(String value) { if (value == null) throw new NullPointerException(); newValue_ = value; }
    public int getTypeValue() { return type_; }
    public UpdateCorpBasicByAdminRequest.ECorpUpdateType getType() { UpdateCorpBasicByAdminRequest.ECorpUpdateType result = UpdateCorpBasicByAdminRequest.ECorpUpdateType.forNumber(type_); return result == null ? UpdateCorpBasicByAdminRequest.ECorpUpdateType.UNRECOGNIZED : result; }
    private void setType(UpdateCorpBasicByAdminRequest.ECorpUpdateType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      if (!newValue_.isEmpty()) output.writeString(2, newValue_);
      if (type_ != 0) output.writeEnum(3, type_);
      if (userId_ != 0L) output.writeUInt64(4, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      if (!newValue_.isEmpty()) size += CodedOutputStream.computeStringSize(2, newValue_);
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(3, type_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static UpdateCorpBasicByAdminRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UpdateCorpBasicByAdminRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setNewValue(String value) { copyOnWrite(); instance.setNewValue(value); return this; }
      public Builder setType(UpdateCorpBasicByAdminRequest.ECorpUpdateType value) { copyOnWrite(); instance.setType(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UpdateCorpBasicByAdminRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UpdateCorpBasicByAdminRequest other = (UpdateCorpBasicByAdminRequest) arg1;
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          newValue_ = visitor.visitString(!newValue_.isEmpty(), newValue_, !other.newValue_.isEmpty(), other.newValue_);
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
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
                case 18: newValue_ = input.readStringRequireUtf8(); break;
                case 24: type_ = input.readEnum(); break;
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
          if (PARSER == null) synchronized (UpdateCorpBasicByAdminRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UpdateCorpBasicByAdminRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UpdateCorpBasicByAdminRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UpdateCorpBasicByAdminRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UpdateCorpBasicByAdminRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UpdateCorpBasicByAdminRequest> PARSER;
    public static Parser<UpdateCorpBasicByAdminRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }

    public enum ECorpUpdateType implements Internal.EnumLite {
      UPDATE_CORP_NAME(0), UNRECOGNIZED(-1);
      public static final int UPDATE_CORP_NAME_VALUE = 0;
      private final int value;
      private ECorpUpdateType(int value) { this.value = value; }
      @Override public final int getNumber() { return value; }
      @Deprecated public static ECorpUpdateType valueOf(int value) { return forNumber(value); }
      public static ECorpUpdateType forNumber(int value) {
        switch (value) {
          case 0: return UPDATE_CORP_NAME;
          default: return null;
        }
      }
      public static Internal.EnumLiteMap<ECorpUpdateType> internalGetValueMap() { return internalValueMap; }
      private static final Internal.EnumLiteMap<ECorpUpdateType> internalValueMap = new Internal.EnumLiteMap<ECorpUpdateType>() {
        public ECorpUpdateType findValueByNumber(int number) { return ECorpUpdateType.forNumber(number); }
      };
    }
  }

  public static final class UpdateCorpBasicByAdminResponse extends GeneratedMessageLite<UpdateCorpBasicByAdminResponse, UpdateCorpBasicByAdminResponse.Builder> {
    private int ret_;
    private UpdateCorpBasicByAdminResponse() {}
    public int getRetValue() { return ret_; }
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
    public static UpdateCorpBasicByAdminResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UpdateCorpBasicByAdminResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UpdateCorpBasicByAdminResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UpdateCorpBasicByAdminResponse other = (UpdateCorpBasicByAdminResponse) arg1;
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
          if (PARSER == null) synchronized (UpdateCorpBasicByAdminResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UpdateCorpBasicByAdminResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UpdateCorpBasicByAdminResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UpdateCorpBasicByAdminResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UpdateCorpBasicByAdminResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UpdateCorpBasicByAdminResponse> PARSER;
    public static Parser<UpdateCorpBasicByAdminResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class UpdateCorpUserBasicByAdminRequest extends GeneratedMessageLite<UpdateCorpUserBasicByAdminRequest, UpdateCorpUserBasicByAdminRequest.Builder> {
    private long corpId_;
    private String newValue_;
    private int type_;
    private long updatedUseId_;
    private long userId_;
    private UpdateCorpUserBasicByAdminRequest() { newValue_ = ""; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public String getNewValue() { return newValue_; }
    private void setNewValue(String value) { if (value == null) throw new NullPointerException(); newValue_ = value; }
    public int getTypeValue() { return type_; }
    public UpdateCorpUserBasicByAdminRequest.ECorpUserUpdateType getType() { UpdateCorpUserBasicByAdminRequest.ECorpUserUpdateType result = UpdateCorpUserBasicByAdminRequest.ECorpUserUpdateType.forNumber(type_); return result == null ? UpdateCorpUserBasicByAdminRequest.ECorpUserUpdateType.UNRECOGNIZED : result; }
    private void setType(UpdateCorpUserBasicByAdminRequest.ECorpUserUpdateType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public long getUpdatedUseId() { return updatedUseId_; }
    private void setUpdatedUseId(long value) { updatedUseId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      if (!newValue_.isEmpty()) output.writeString(2, newValue_);
      if (type_ != 0) output.writeEnum(3, type_);
      if (updatedUseId_ != 0L) output.writeUInt64(4, updatedUseId_);
      if (userId_ != 0L) output.writeUInt64(5, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      if (!newValue_.isEmpty()) size += CodedOutputStream.computeStringSize(2, newValue_);
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(3, type_);
      if (updatedUseId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, updatedUseId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(5, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static UpdateCorpUserBasicByAdminRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UpdateCorpUserBasicByAdminRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setNewValue(String value) { copyOnWrite(); instance.setNewValue(value); return this; }
      public Builder setType(UpdateCorpUserBasicByAdminRequest.ECorpUserUpdateType value) { copyOnWrite(); instance.setType(value); return this; }
      public Builder setUpdatedUseId(long value) { copyOnWrite(); instance.setUpdatedUseId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UpdateCorpUserBasicByAdminRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UpdateCorpUserBasicByAdminRequest other = (UpdateCorpUserBasicByAdminRequest) arg1;
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          newValue_ = visitor.visitString(!newValue_.isEmpty(), newValue_, !other.newValue_.isEmpty(), other.newValue_);
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          updatedUseId_ = visitor.visitLong(updatedUseId_ != 0L, updatedUseId_, other.updatedUseId_ != 0L, other.updatedUseId_);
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
                case 18: newValue_ = input.readStringRequireUtf8(); break;
                case 24: type_ = input.readEnum(); break;
                case 32: updatedUseId_ = input.readUInt64(); break;
                case 40: userId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (UpdateCorpUserBasicByAdminRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UpdateCorpUserBasicByAdminRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UpdateCorpUserBasicByAdminRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UpdateCorpUserBasicByAdminRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UpdateCorpUserBasicByAdminRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UpdateCorpUserBasicByAdminRequest> PARSER;
    public static Parser<UpdateCorpUserBasicByAdminRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }

    public enum ECorpUserUpdateType implements Internal.EnumLite {
      UPDATE_CORP_USER_NAME(0), UNRECOGNIZED(-1);
      public static final int UPDATE_CORP_USER_NAME_VALUE = 0;
      private final int value;
      private ECorpUserUpdateType(int value) { this.value = value; }
      @Override public final int getNumber() { return value; }
      @Deprecated public static ECorpUserUpdateType valueOf(int value) { return forNumber(value); }
      public static ECorpUserUpdateType forNumber(int value) {
        switch (value) {
          case 0: return UPDATE_CORP_USER_NAME;
          default: return null;
        }
      }
      public static Internal.EnumLiteMap<ECorpUserUpdateType> internalGetValueMap() { return internalValueMap; }
      private static final Internal.EnumLiteMap<ECorpUserUpdateType> internalValueMap = new Internal.EnumLiteMap<ECorpUserUpdateType>() {
        public ECorpUserUpdateType findValueByNumber(int number) { return ECorpUserUpdateType.forNumber(number); }
      };
    }
  }

  public static final class UpdateCorpUserBasicByAdminResponse extends GeneratedMessageLite<UpdateCorpUserBasicByAdminResponse, UpdateCorpUserBasicByAdminResponse.Builder> {
    private int ret_;
    private UpdateCorpUserBasicByAdminResponse() {}
    public int getRetValue() { return ret_; }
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
    public static UpdateCorpUserBasicByAdminResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UpdateCorpUserBasicByAdminResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UpdateCorpUserBasicByAdminResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UpdateCorpUserBasicByAdminResponse other = (UpdateCorpUserBasicByAdminResponse) arg1;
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
          if (PARSER == null) synchronized (UpdateCorpUserBasicByAdminResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UpdateCorpUserBasicByAdminResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UpdateCorpUserBasicByAdminResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UpdateCorpUserBasicByAdminResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UpdateCorpUserBasicByAdminResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UpdateCorpUserBasicByAdminResponse> PARSER;
    public static Parser<UpdateCorpUserBasicByAdminResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class UpdateCorpUserBasicRequest extends GeneratedMessageLite<UpdateCorpUserBasicRequest, UpdateCorpUserBasicRequest.Builder> {
    private long userId_;
    private String verifyCode_;
    private int type_;
    private long corpId_;
    private String newValue_;
    private UpdateCorpUserBasicRequest() { verifyCode_ = ""; newValue_ = ""; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public String getVerifyCode() { return verifyCode_; }
    private void setVerifyCode(String value) { if (value == null) throw new NullPointerException(); verifyCode_ = value; }
    public int getTypeValue() { return type_; }
    public UpdateCorpUserBasicRequest.ECorpBasicUpdateType getType() { UpdateCorpUserBasicRequest.ECorpBasicUpdateType result = UpdateCorpUserBasicRequest.ECorpBasicUpdateType.forNumber(type_); return result == null ? UpdateCorpUserBasicRequest.ECorpBasicUpdateType.UNRECOGNIZED : result; }
    private void setType(UpdateCorpUserBasicRequest.ECorpBasicUpdateType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public String getNewValue() { return newValue_; }
    private void setNewValue(String value) { if (value == null) throw new NullPointerException(); newValue_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (!verifyCode_.isEmpty()) output.writeString(2, verifyCode_);
      if (type_ != 0) output.writeEnum(3, type_);
      if (corpId_ != 0L) output.writeUInt64(4, corpId_);
      if (!newValue_.isEmpty()) output.writeString(5, newValue_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (!verifyCode_.isEmpty()) size += CodedOutputStream.computeStringSize(2, verifyCode_);
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(3, type_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, corpId_);
      if (!newValue_.isEmpty()) size += CodedOutputStream.computeStringSize(5, newValue_);
      memoizedSerializedSize = size;
      return size;
    }
    public static UpdateCorpUserBasicRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UpdateCorpUserBasicRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setVerifyCode(String value) { copyOnWrite(); instance.setVerifyCode(value); return this; }
      public Builder setType(UpdateCorpUserBasicRequest.ECorpBasicUpdateType value) { copyOnWrite(); instance.setType(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setNewValue(String value) { copyOnWrite(); instance.setNewValue(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UpdateCorpUserBasicRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UpdateCorpUserBasicRequest other = (UpdateCorpUserBasicRequest) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          verifyCode_ = visitor.visitString(!verifyCode_.isEmpty(), verifyCode_, !other.verifyCode_.isEmpty(), other.verifyCode_);
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          newValue_ = visitor.visitString(!newValue_.isEmpty(), newValue_, !other.newValue_.isEmpty(), other.newValue_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: userId_ = input.readUInt64(); break;
                case 18: verifyCode_ = input.readStringRequireUtf8(); break;
                case 24: type_ = input.readEnum(); break;
                case 32: corpId_ = input.readUInt64(); break;
                case 42: newValue_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (UpdateCorpUserBasicRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UpdateCorpUserBasicRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UpdateCorpUserBasicRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UpdateCorpUserBasicRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UpdateCorpUserBasicRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UpdateCorpUserBasicRequest> PARSER;
    public static Parser<UpdateCorpUserBasicRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }

    public enum ECorpBasicUpdateType implements Internal.EnumLite {
      UPDATE_CORP_USER_NAME(0), UPDATE_CORP_USER_PHONE(1), UPDATE_CORP_USER_EMAIL(2), UNRECOGNIZED(-1);
      public static final int UPDATE_CORP_USER_NAME_VALUE = 0;
      public static final int UPDATE_CORP_USER_PHONE_VALUE = 1;
      public static final int UPDATE_CORP_USER_EMAIL_VALUE = 2;
      private final int value;
      private ECorpBasicUpdateType(int value) { this.value = value; }
      @Override public final int getNumber() { return value; }
      @Deprecated public static ECorpBasicUpdateType valueOf(int value) { return forNumber(value); }
      public static ECorpBasicUpdateType forNumber(int value) {
        switch (value) {
          case 0: return UPDATE_CORP_USER_NAME;
          case 1: return UPDATE_CORP_USER_PHONE;
          case 2: return UPDATE_CORP_USER_EMAIL;
          default: return null;
        }
      }
      public static Internal.EnumLiteMap<ECorpBasicUpdateType> internalGetValueMap() { return internalValueMap; }
      private static final Internal.EnumLiteMap<ECorpBasicUpdateType> internalValueMap = new Internal.EnumLiteMap<ECorpBasicUpdateType>() {
        public ECorpBasicUpdateType findValueByNumber(int number) { return ECorpBasicUpdateType.forNumber(number); }
      };
    }
  }

  public static final class UpdateCorpUserBasicResponse extends GeneratedMessageLite<UpdateCorpUserBasicResponse, UpdateCorpUserBasicResponse.Builder> {
    private int ret_;
    private UpdateCorpUserBasicResponse() {}
    public int getRetValue() { return ret_; }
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
    public static UpdateCorpUserBasicResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UpdateCorpUserBasicResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UpdateCorpUserBasicResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UpdateCorpUserBasicResponse other = (UpdateCorpUserBasicResponse) arg1;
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
          if (PARSER == null) synchronized (UpdateCorpUserBasicResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UpdateCorpUserBasicResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UpdateCorpUserBasicResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UpdateCorpUserBasicResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UpdateCorpUserBasicResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UpdateCorpUserBasicResponse> PARSER;
    public static Parser<UpdateCorpUserBasicResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class UpdateUserBasicRequest extends GeneratedMessageLite<UpdateUserBasicRequest, UpdateUserBasicRequest.Builder> {
    private long userId_;
    private String verifyCode_;
    private int type_;
    private String newValue_;
    private UpdateUserBasicRequest() { verifyCode_ = ""; newValue_ = ""; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public String getVerifyCode() { return verifyCode_; }
    private void setVerifyCode(String value) { if (value == null) throw new NullPointerException(); verifyCode_ = value; }
    public int getTypeValue() { return type_; }
    public UpdateUserBasicRequest.EBasicUpdateType getType() { UpdateUserBasicRequest.EBasicUpdateType result = UpdateUserBasicRequest.EBasicUpdateType.forNumber(type_); return result == null ? UpdateUserBasicRequest.EBasicUpdateType.UNRECOGNIZED : result; }
    private void setType(UpdateUserBasicRequest.EBasicUpdateType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public String getNewValue() { return newValue_; }
    private void setNewValue(String value) { if (value == null) throw new NullPointerException(); newValue_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (!verifyCode_.isEmpty()) output.writeString(2, verifyCode_);
      if (type_ != 0) output.writeEnum(3, type_);
      if (!newValue_.isEmpty()) output.writeString(4, newValue_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (!verifyCode_.isEmpty()) size += CodedOutputStream.computeStringSize(2, verifyCode_);
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(3, type_);
      if (!newValue_.isEmpty()) size += CodedOutputStream.computeStringSize(4, newValue_);
      memoizedSerializedSize = size;
      return size;
    }
    public static UpdateUserBasicRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UpdateUserBasicRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setVerifyCode(String value) { copyOnWrite(); instance.setVerifyCode(value); return this; }
      public Builder setType(UpdateUserBasicRequest.EBasicUpdateType value) { copyOnWrite(); instance.setType(value); return this; }
      public Builder setNewValue(String value) { copyOnWrite(); instance.setNewValue(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UpdateUserBasicRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UpdateUserBasicRequest other = (UpdateUserBasicRequest) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          verifyCode_ = visitor.visitString(!verifyCode_.isEmpty(), verifyCode_, !other.verifyCode_.isEmpty(), other.verifyCode_);
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          newValue_ = visitor.visitString(!newValue_.isEmpty(), newValue_, !other.newValue_.isEmpty(), other.newValue_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: userId_ = input.readUInt64(); break;
                case 18: verifyCode_ = input.readStringRequireUtf8(); break;
                case 24: type_ = input.readEnum(); break;
                case 34: newValue_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (UpdateUserBasicRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UpdateUserBasicRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UpdateUserBasicRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UpdateUserBasicRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UpdateUserBasicRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UpdateUserBasicRequest> PARSER;
    public static Parser<UpdateUserBasicRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }

    public enum EBasicUpdateType implements Internal.EnumLite {
      UPDATE_USER_PHONE(0), UPDATE_USER_NAME(1), UNRECOGNIZED(-1);
      public static final int UPDATE_USER_PHONE_VALUE = 0;
      public static final int UPDATE_USER_NAME_VALUE = 1;
      private final int value;
      private EBasicUpdateType(int value) { this.value = value; }
      @Override public final int getNumber() { return value; }
      @Deprecated public static EBasicUpdateType valueOf(int value) { return forNumber(value); }
      public static EBasicUpdateType forNumber(int value) {
        switch (value) {
          case 0: return UPDATE_USER_PHONE;
          case 1: return UPDATE_USER_NAME;
          default: return null;
        }
      }
      public static Internal.EnumLiteMap<EBasicUpdateType> internalGetValueMap() { return internalValueMap; }
      private static final Internal.EnumLiteMap<EBasicUpdateType> internalValueMap = new Internal.EnumLiteMap<EBasicUpdateType>() {
        public EBasicUpdateType findValueByNumber(int number) { return EBasicUpdateType.forNumber(number); }
      };
    }
  }

  public static final class UpdateUserBasicResponse extends GeneratedMessageLite<UpdateUserBasicResponse, UpdateUserBasicResponse.Builder> {
    private int ret_;
    private UpdateUserBasicResponse() {}
    public int getRetValue() { return ret_; }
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
    public static UpdateUserBasicResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UpdateUserBasicResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UpdateUserBasicResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UpdateUserBasicResponse other = (UpdateUserBasicResponse) arg1;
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
          if (PARSER == null) synchronized (UpdateUserBasicResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UpdateUserBasicResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UpdateUserBasicResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UpdateUserBasicResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UpdateUserBasicResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UpdateUserBasicResponse> PARSER;
    public static Parser<UpdateUserBasicResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class UpdateUserPasswdRequest extends GeneratedMessageLite<UpdateUserPasswdRequest, UpdateUserPasswdRequest.Builder> {
    private long userId_;
    private String verifyCode_;
    private int type_;
    private String newPasswd_;
    private String oldPasswd_;
    private UpdateUserPasswdRequest() { verifyCode_ = ""; newPasswd_ = ""; oldPasswd_ = ""; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public String getVerifyCode() { return verifyCode_; }
    private void setVerifyCode(String value) { if (value == null) throw new NullPointerException(); verifyCode_ = value; }
    public int getTypeValue() { return type_; }
    public UpdateUserPasswdRequest.EPasswdUpdateType getType() { UpdateUserPasswdRequest.EPasswdUpdateType result = UpdateUserPasswdRequest.EPasswdUpdateType.forNumber(type_); return result == null ? UpdateUserPasswdRequest.EPasswdUpdateType.UNRECOGNIZED : result; }
    private void setType(UpdateUserPasswdRequest.EPasswdUpdateType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public String getNewPasswd() { return newPasswd_; }
    private void setNewPasswd(String value) { if (value == null) throw new NullPointerException(); newPasswd_ = value; }
    public String getOldPasswd() { return oldPasswd_; }
    private void setOldPasswd(String value) { if (value == null) throw new NullPointerException(); oldPasswd_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (!verifyCode_.isEmpty()) output.writeString(2, verifyCode_);
      if (type_ != 0) output.writeEnum(3, type_);
      if (!newPasswd_.isEmpty()) output.writeString(4, newPasswd_);
      if (!oldPasswd_.isEmpty()) output.writeString(5, oldPasswd_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (!verifyCode_.isEmpty()) size += CodedOutputStream.computeStringSize(2, verifyCode_);
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(3, type_);
      if (!newPasswd_.isEmpty()) size += CodedOutputStream.computeStringSize(4, newPasswd_);
      if (!oldPasswd_.isEmpty()) size += CodedOutputStream.computeStringSize(5, oldPasswd_);
      memoizedSerializedSize = size;
      return size;
    }
    public static UpdateUserPasswdRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UpdateUserPasswdRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setVerifyCode(String value) { copyOnWrite(); instance.setVerifyCode(value); return this; }
      public Builder setType(UpdateUserPasswdRequest.EPasswdUpdateType value) { copyOnWrite(); instance.setType(value); return this; }
      public Builder setNewPasswd(String value) { copyOnWrite(); instance.setNewPasswd(value); return this; }
      public Builder setOldPasswd(String value) { copyOnWrite(); instance.setOldPasswd(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UpdateUserPasswdRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UpdateUserPasswdRequest other = (UpdateUserPasswdRequest) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          verifyCode_ = visitor.visitString(!verifyCode_.isEmpty(), verifyCode_, !other.verifyCode_.isEmpty(), other.verifyCode_);
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          newPasswd_ = visitor.visitString(!newPasswd_.isEmpty(), newPasswd_, !other.newPasswd_.isEmpty(), other.newPasswd_);
          oldPasswd_ = visitor.visitString(!oldPasswd_.isEmpty(), oldPasswd_, !other.oldPasswd_.isEmpty(), other.oldPasswd_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: userId_ = input.readUInt64(); break;
                case 18: verifyCode_ = input.readStringRequireUtf8(); break;
                case 24: type_ = input.readEnum(); break;
                case 34: newPasswd_ = input.readStringRequireUtf8(); break;
                case 42: oldPasswd_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (UpdateUserPasswdRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UpdateUserPasswdRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UpdateUserPasswdRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UpdateUserPasswdRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UpdateUserPasswdRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UpdateUserPasswdRequest> PARSER;
    public static Parser<UpdateUserPasswdRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }

    public enum EPasswdUpdateType implements Internal.EnumLite {
      UPDATE_BY_OLD_PASSWD(0), UPDATE_BY_SMS_CODE(1), UNRECOGNIZED(-1);
      public static final int UPDATE_BY_OLD_PASSWD_VALUE = 0;
      public static final int UPDATE_BY_SMS_CODE_VALUE = 1;
      private final int value;
      private EPasswdUpdateType(int value) { this.value = value; }
      @Override public final int getNumber() { return value; }
      @Deprecated public static EPasswdUpdateType valueOf(int value) { return forNumber(value); }
      public static EPasswdUpdateType forNumber(int value) {
        switch (value) {
          case 0: return UPDATE_BY_OLD_PASSWD;
          case 1: return UPDATE_BY_SMS_CODE;
          default: return null;
        }
      }
      public static Internal.EnumLiteMap<EPasswdUpdateType> internalGetValueMap() { return internalValueMap; }
      private static final Internal.EnumLiteMap<EPasswdUpdateType> internalValueMap = new Internal.EnumLiteMap<EPasswdUpdateType>() {
        public EPasswdUpdateType findValueByNumber(int number) { return EPasswdUpdateType.forNumber(number); }
      };
    }
  }

  public static final class UpdateUserPasswdResponse extends GeneratedMessageLite<UpdateUserPasswdResponse, UpdateUserPasswdResponse.Builder> {
    private int ret_;
    private UpdateUserPasswdResponse() {}
    public int getRetValue() { return ret_; }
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
    public static UpdateUserPasswdResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UpdateUserPasswdResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UpdateUserPasswdResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UpdateUserPasswdResponse other = (UpdateUserPasswdResponse) arg1;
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
          if (PARSER == null) synchronized (UpdateUserPasswdResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UpdateUserPasswdResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UpdateUserPasswdResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UpdateUserPasswdResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UpdateUserPasswdResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UpdateUserPasswdResponse> PARSER;
    public static Parser<UpdateUserPasswdResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class UploadAvatarRequest extends GeneratedMessageLite<UploadAvatarRequest, UploadAvatarRequest.Builder> {
    private long userId_;
    private String fileName_;
    private ByteString avatarBytes_;
    private UploadAvatarRequest() { fileName_ = ""; avatarBytes_ = ByteString.EMPTY; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public String getFileName() { return fileName_; }
    private void setFileName(String value) { if (value == null) throw new NullPointerException(); fileName_ = value; }
    public ByteString getAvatarBytes() { return avatarBytes_; }
    private void setAvatarBytes(ByteString value) { if (value == null) throw new NullPointerException(); avatarBytes_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (!fileName_.isEmpty()) output.writeString(2, fileName_);
      if (!avatarBytes_.isEmpty()) output.writeBytes(3, avatarBytes_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (!fileName_.isEmpty()) size += CodedOutputStream.computeStringSize(2, fileName_);
      if (!avatarBytes_.isEmpty()) size += CodedOutputStream.computeBytesSize(3, avatarBytes_);
      memoizedSerializedSize = size;
      return size;
    }
    public static UploadAvatarRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UploadAvatarRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setFileName(String value) { copyOnWrite(); instance.setFileName(value); return this; }
      public Builder setAvatarBytes(ByteString value) { copyOnWrite(); instance.setAvatarBytes(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UploadAvatarRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UploadAvatarRequest other = (UploadAvatarRequest) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          fileName_ = visitor.visitString(!fileName_.isEmpty(), fileName_, !other.fileName_.isEmpty(), other.fileName_);
          avatarBytes_ = visitor.visitByteString(avatarBytes_ != ByteString.EMPTY, avatarBytes_, other.avatarBytes_ != ByteString.EMPTY, other.avatarBytes_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: userId_ = input.readUInt64(); break;
                case 18: fileName_ = input.readStringRequireUtf8(); break;
                case 26: avatarBytes_ = input.readBytes(); break;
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
          if (PARSER == null) synchronized (UploadAvatarRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UploadAvatarRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UploadAvatarRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UploadAvatarRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UploadAvatarRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UploadAvatarRequest> PARSER;
    public static Parser<UploadAvatarRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class UploadAvatarResponse extends GeneratedMessageLite<UploadAvatarResponse, UploadAvatarResponse.Builder> {
    private int ret_;
    private UploadAvatarResponse() {}
    public int getRetValue() { return ret_; }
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
    public static UploadAvatarResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UploadAvatarResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UploadAvatarResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UploadAvatarResponse other = (UploadAvatarResponse) arg1;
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
          if (PARSER == null) synchronized (UploadAvatarResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UploadAvatarResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UploadAvatarResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UploadAvatarResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UploadAvatarResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UploadAvatarResponse> PARSER;
    public static Parser<UploadAvatarResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class UploadCorpUserAvatarRequest extends GeneratedMessageLite<UploadCorpUserAvatarRequest, UploadCorpUserAvatarRequest.Builder> {
    private long userId_;
    private String fileName_;
    private ByteString avatarBytes_;
    private long corpId_;
    private UploadCorpUserAvatarRequest() { fileName_ = ""; avatarBytes_ = ByteString.EMPTY; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public String getFileName() { return fileName_; }
    private void setFileName(String value) { if (value == null) throw new NullPointerException(); fileName_ = value; }
    public ByteString getAvatarBytes() { return avatarBytes_; }
    private void setAvatarBytes(ByteString value) { if (value == null) throw new NullPointerException(); avatarBytes_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (!fileName_.isEmpty()) output.writeString(2, fileName_);
      if (!avatarBytes_.isEmpty()) output.writeBytes(3, avatarBytes_);
      if (corpId_ != 0L) output.writeUInt64(4, corpId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (!fileName_.isEmpty()) size += CodedOutputStream.computeStringSize(2, fileName_);
      if (!avatarBytes_.isEmpty()) size += CodedOutputStream.computeBytesSize(3, avatarBytes_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, corpId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static UploadCorpUserAvatarRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UploadCorpUserAvatarRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setFileName(String value) { copyOnWrite(); instance.setFileName(value); return this; }
      public Builder setAvatarBytes(ByteString value) { copyOnWrite(); instance.setAvatarBytes(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UploadCorpUserAvatarRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UploadCorpUserAvatarRequest other = (UploadCorpUserAvatarRequest) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          fileName_ = visitor.visitString(!fileName_.isEmpty(), fileName_, !other.fileName_.isEmpty(), other.fileName_);
          avatarBytes_ = visitor.visitByteString(avatarBytes_ != ByteString.EMPTY, avatarBytes_, other.avatarBytes_ != ByteString.EMPTY, other.avatarBytes_);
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
                case 8: userId_ = input.readUInt64(); break;
                case 18: fileName_ = input.readStringRequireUtf8(); break;
                case 26: avatarBytes_ = input.readBytes(); break;
                case 32: corpId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (UploadCorpUserAvatarRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UploadCorpUserAvatarRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UploadCorpUserAvatarRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UploadCorpUserAvatarRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UploadCorpUserAvatarRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UploadCorpUserAvatarRequest> PARSER;
    public static Parser<UploadCorpUserAvatarRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class UploadCorpUserAvatarResponse extends GeneratedMessageLite<UploadCorpUserAvatarResponse, UploadCorpUserAvatarResponse.Builder> {
    private int ret_;
    private String originalLink_;
    private String thumbnailLink_;
    private UploadCorpUserAvatarResponse() { originalLink_ = ""; thumbnailLink_ = ""; }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public String getOriginalLink() { return originalLink_; }
    private void setOriginalLink(String value) { if (value == null) throw new NullPointerException(); originalLink_ = value; }
    public String getThumbnailLink() { return thumbnailLink_; }
    private void setThumbnailLink(String value) { if (value == null) throw new NullPointerException(); thumbnailLink_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (!originalLink_.isEmpty()) output.writeString(2, originalLink_);
      if (!thumbnailLink_.isEmpty()) output.writeString(3, thumbnailLink_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (!originalLink_.isEmpty()) size += CodedOutputStream.computeStringSize(2, originalLink_);
      if (!thumbnailLink_.isEmpty()) size += CodedOutputStream.computeStringSize(3, thumbnailLink_);
      memoizedSerializedSize = size;
      return size;
    }
    public static UploadCorpUserAvatarResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UploadCorpUserAvatarResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setOriginalLink(String value) { copyOnWrite(); instance.setOriginalLink(value); return this; }
      public Builder setThumbnailLink(String value) { copyOnWrite(); instance.setThumbnailLink(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UploadCorpUserAvatarResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UploadCorpUserAvatarResponse other = (UploadCorpUserAvatarResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          originalLink_ = visitor.visitString(!originalLink_.isEmpty(), originalLink_, !other.originalLink_.isEmpty(), other.originalLink_);
          thumbnailLink_ = visitor.visitString(!thumbnailLink_.isEmpty(), thumbnailLink_, !other.thumbnailLink_.isEmpty(), other.thumbnailLink_);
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
                case 18: originalLink_ = input.readStringRequireUtf8(); break;
                case 26: thumbnailLink_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (UploadCorpUserAvatarResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UploadCorpUserAvatarResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UploadCorpUserAvatarResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UploadCorpUserAvatarResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UploadCorpUserAvatarResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UploadCorpUserAvatarResponse> PARSER;
    public static Parser<UploadCorpUserAvatarResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class UserCorpInfo extends GeneratedMessageLite<UserCorpInfo, UserCorpInfo.Builder> {
    private long userId_;
    private String address_;
    private String email_;
    private String fixedPhone_;
    private int gender_;
    private boolean isAdmin_;
    private String name_;
    private String originalLink_;
    private String thunmnailLink_;
    private String phone_;
    private int userState_;
    private String pinyin_;
    private String shortPhone_;
    private int position_;
    private int authority_;
    private UserCorpInfo() { address_ = ""; email_ = ""; fixedPhone_ = ""; name_ = ""; originalLink_ = ""; thunmnailLink_ = ""; phone_ = ""; pinyin_ = ""; shortPhone_ = ""; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public String getAddress() { return address_; }
    private void setAddress(String value) { if (value == null) throw new NullPointerException(); address_ = value; }
    public String getEmail() { return email_; }
    private void setEmail(String value) { if (value == null) throw new NullPointerException(); email_ = value; }
    public String getFixedPhone() { return fixedPhone_; }
    private void setFixedPhone(String value) { if (value == null) throw new NullPointerException(); fixedPhone_ = value; }
    public int getGender() { return gender_; }
    private void setGender(int value) { gender_ = value; }
    public boolean getIsAdmin() { return isAdmin_; }
    private void setIsAdmin(boolean value) { isAdmin_ = value; }
    public String getName() { return name_; }
    private void setName(String value) { if (value == null) throw new NullPointerException(); name_ = value; }
    public String getOriginalLink() { return originalLink_; }
    private void setOriginalLink(String value) { if (value == null) throw new NullPointerException(); originalLink_ = value; }
    public String getThunmnailLink() { return thunmnailLink_; }
    private void setThunmnailLink(String value) { if (value == null) throw new NullPointerException(); thunmnailLink_ = value; }
    public String getPhone() { return phone_; }
    private void setPhone(String value) { if (value == null) throw new NullPointerException(); phone_ = value; }
    public int getUserState() { return userState_; }
    private void setUserState(int value) { userState_ = value; }
    public String getPinyin() { return pinyin_; }
    private void setPinyin(String value) { if (value == null) throw new NullPointerException(); pinyin_ = value; }
    public String getShortPhone() { return shortPhone_; }
    private void setShortPhone(String value) { if (value == null) throw new NullPointerException(); shortPhone_ = value; }
    public int getPosition() { return position_; }
    private void setPosition(int value) { position_ = value; }
    public int getAuthority() { return authority_; }
    private void setAuthority(int value) { authority_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (!address_.isEmpty()) output.writeString(2, address_);
      if (!email_.isEmpty()) output.writeString(3, email_);
      if (!fixedPhone_.isEmpty()) output.writeString(4, fixedPhone_);
      if (gender_ != 0) output.writeInt32(5, gender_);
      if (isAdmin_) output.writeBool(6, isAdmin_);
      if (!name_.isEmpty()) output.writeString(7, name_);
      if (!originalLink_.isEmpty()) output.writeString(8, originalLink_);
      if (!thunmnailLink_.isEmpty()) output.writeString(9, thunmnailLink_);
      if (!phone_.isEmpty()) output.writeString(10, phone_);
      if (userState_ != 0) output.writeInt32(11, userState_);
      if (!pinyin_.isEmpty()) output.writeString(12, pinyin_);
      if (!shortPhone_.isEmpty()) output.writeString(13, shortPhone_);
      if (position_ != 0) output.writeInt32(14, position_);
      if (authority_ != 0) output.writeInt32(15, authority_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (!address_.isEmpty()) size += CodedOutputStream.computeStringSize(2, address_);
      if (!email_.isEmpty()) size += CodedOutputStream.computeStringSize(3, email_);
      if (!fixedPhone_.isEmpty()) size += CodedOutputStream.computeStringSize(4, fixedPhone_);
      if (gender_ != 0) size += CodedOutputStream.computeInt32Size(5, gender_);
      if (isAdmin_) size += CodedOutputStream.computeBoolSize(6, isAdmin_);
      if (!name_.isEmpty()) size += CodedOutputStream.computeStringSize(7, name_);
      if (!originalLink_.isEmpty()) size += CodedOutputStream.computeStringSize(8, originalLink_);
      if (!thunmnailLink_.isEmpty()) size += CodedOutputStream.computeStringSize(9, thunmnailLink_);
      if (!phone_.isEmpty()) size += CodedOutputStream.computeStringSize(10, phone_);
      if (userState_ != 0) size += CodedOutputStream.computeInt32Size(11, userState_);
      if (!pinyin_.isEmpty()) size += CodedOutputStream.computeStringSize(12, pinyin_);
      if (!shortPhone_.isEmpty()) size += CodedOutputStream.computeStringSize(13, shortPhone_);
      if (position_ != 0) size += CodedOutputStream.computeInt32Size(14, position_);
      if (authority_ != 0) size += CodedOutputStream.computeInt32Size(15, authority_);
      memoizedSerializedSize = size;
      return size;
    }
    public static UserCorpInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UserCorpInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setAddress(String value) { copyOnWrite(); instance.setAddress(value); return this; }
      public Builder setEmail(String value) { copyOnWrite(); instance.setEmail(value); return this; }
      public Builder setFixedPhone(String value) { copyOnWrite(); instance.setFixedPhone(value); return this; }
      public Builder setGender(int value) { copyOnWrite(); instance.setGender(value); return this; }
      public Builder setIsAdmin(boolean value) { copyOnWrite(); instance.setIsAdmin(value); return this; }
      public Builder setName(String value) { copyOnWrite(); instance.setName(value); return this; }
      public Builder setOriginalLink(String value) { copyOnWrite(); instance.setOriginalLink(value); return this; }
      public Builder setThunmnailLink(String value) { copyOnWrite(); instance.setThunmnailLink(value); return this; }
      public Builder setPhone(String value) { copyOnWrite(); instance.setPhone(value); return this; }
      public Builder setUserState(int value) { copyOnWrite(); instance.setUserState(value); return this; }
      public Builder setPinyin(String value) { copyOnWrite(); instance.setPinyin(value); return this; }
      public Builder setShortPhone(String value) { copyOnWrite(); instance.setShortPhone(value); return this; }
      public Builder setPosition(int value) { copyOnWrite(); instance.setPosition(value); return this; }
      public Builder setAuthority(int value) { copyOnWrite(); instance.setAuthority(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UserCorpInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UserCorpInfo other = (UserCorpInfo) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          address_ = visitor.visitString(!address_.isEmpty(), address_, !other.address_.isEmpty(), other.address_);
          email_ = visitor.visitString(!email_.isEmpty(), email_, !other.email_.isEmpty(), other.email_);
          fixedPhone_ = visitor.visitString(!fixedPhone_.isEmpty(), fixedPhone_, !other.fixedPhone_.isEmpty(), other.fixedPhone_);
          gender_ = visitor.visitInt(gender_ != 0, gender_, other.gender_ != 0, other.gender_);
          isAdmin_ = visitor.visitBoolean(isAdmin_, isAdmin_, other.isAdmin_, other.isAdmin_);
          name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
          originalLink_ = visitor.visitString(!originalLink_.isEmpty(), originalLink_, !other.originalLink_.isEmpty(), other.originalLink_);
          thunmnailLink_ = visitor.visitString(!thunmnailLink_.isEmpty(), thunmnailLink_, !other.thunmnailLink_.isEmpty(), other.thunmnailLink_);
          phone_ = visitor.visitString(!phone_.isEmpty(), phone_, !other.phone_.isEmpty(), other.phone_);
          userState_ = visitor.visitInt(userState_ != 0, userState_, other.userState_ != 0, other.userState_);
          pinyin_ = visitor.visitString(!pinyin_.isEmpty(), pinyin_, !other.pinyin_.isEmpty(), other.pinyin_);
          shortPhone_ = visitor.visitString(!shortPhone_.isEmpty(), shortPhone_, !other.shortPhone_.isEmpty(), other.shortPhone_);
          position_ = visitor.visitInt(position_ != 0, position_, other.position_ != 0, other.position_);
          authority_ = visitor.visitInt(authority_ != 0, authority_, other.authority_ != 0, other.authority_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: userId_ = input.readUInt64(); break;
                case 18: address_ = input.readStringRequireUtf8(); break;
                case 26: email_ = input.readStringRequireUtf8(); break;
                case 34: fixedPhone_ = input.readStringRequireUtf8(); break;
                case 40: gender_ = input.readInt32(); break;
                case 48: isAdmin_ = input.readBool(); break;
                case 58: name_ = input.readStringRequireUtf8(); break;
                case 66: originalLink_ = input.readStringRequireUtf8(); break;
                case 74: thunmnailLink_ = input.readStringRequireUtf8(); break;
                case 82: phone_ = input.readStringRequireUtf8(); break;
                case 88: userState_ = input.readInt32(); break;
                case 98: pinyin_ = input.readStringRequireUtf8(); break;
                case 106: shortPhone_ = input.readStringRequireUtf8(); break;
                case 112: position_ = input.readInt32(); break;
                case 120: authority_ = input.readInt32(); break;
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
          if (PARSER == null) synchronized (UserCorpInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UserCorpInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UserCorpInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UserCorpInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UserCorpInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UserCorpInfo> PARSER;
    public static Parser<UserCorpInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class UserDeptInfo extends GeneratedMessageLite<UserDeptInfo, UserDeptInfo.Builder> {
    private String duty_;
    private long deptId_;
    private int priority_;
    private int enable_;
    private UserDeptInfo() { duty_ = ""; }
    public String getDuty() { return duty_; }
    private void setDuty(String value) { if (value == null) throw new NullPointerException(); duty_ = value; }
    public long getDeptId() { return deptId_; }
    private void setDeptId(long value) { deptId_ = value; }
    public int getPriority() { return priority_; }
    private void setPriority(int value) { priority_ = value; }
    public int getEnableValue() { return enable_; }
    public com.cmcc.selrilin.proto.common.Enum.EEnable getEnable() { com.cmcc.selrilin.proto.common.Enum.EEnable result = com.cmcc.selrilin.proto.common.Enum.EEnable.forNumber(enable_); return result == null ? com.cmcc.selrilin.proto.common.Enum.EEnable.UNRECOGNIZED : result; }
    private void setEnable(com.cmcc.selrilin.proto.common.Enum.EEnable value) { if (value == null) throw new NullPointerException(); enable_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!duty_.isEmpty()) output.writeString(1, duty_);
      if (deptId_ != 0L) output.writeUInt64(2, deptId_);
      if (priority_ != 0) output.writeInt32(3, priority_);
      if (enable_ != 0) output.writeEnum(4, enable_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!duty_.isEmpty()) size += CodedOutputStream.computeStringSize(1, duty_);
      if (deptId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, deptId_);
      if (priority_ != 0) size += CodedOutputStream.computeInt32Size(3, priority_);
      if (enable_ != 0) size += CodedOutputStream.computeEnumSize(4, enable_);
      memoizedSerializedSize = size;
      return size;
    }
    public static UserDeptInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UserDeptInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setDuty(String value) { copyOnWrite(); instance.setDuty(value); return this; }
      public Builder setDeptId(long value) { copyOnWrite(); instance.setDeptId(value); return this; }
      public Builder setPriority(int value) { copyOnWrite(); instance.setPriority(value); return this; }
      public Builder setEnable(com.cmcc.selrilin.proto.common.Enum.EEnable value) { copyOnWrite(); instance.setEnable(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UserDeptInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UserDeptInfo other = (UserDeptInfo) arg1;
          duty_ = visitor.visitString(!duty_.isEmpty(), duty_, !other.duty_.isEmpty(), other.duty_);
          deptId_ = visitor.visitLong(deptId_ != 0L, deptId_, other.deptId_ != 0L, other.deptId_);
          priority_ = visitor.visitInt(priority_ != 0, priority_, other.priority_ != 0, other.priority_);
          enable_ = visitor.visitInt(enable_ != 0, enable_, other.enable_ != 0, other.enable_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: duty_ = input.readStringRequireUtf8(); break;
                case 16: deptId_ = input.readUInt64(); break;
                case 24: priority_ = input.readInt32(); break;
                case 32: enable_ = input.readEnum(); break;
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
          if (PARSER == null) synchronized (UserDeptInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UserDeptInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UserDeptInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UserDeptInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UserDeptInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UserDeptInfo> PARSER;
    public static Parser<UserDeptInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class UserRegisterRequest extends GeneratedMessageLite<UserRegisterRequest, UserRegisterRequest.Builder> {
    private UserRegisterRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static UserRegisterRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UserRegisterRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UserRegisterRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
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
          if (PARSER == null) synchronized (UserRegisterRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UserRegisterRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UserRegisterRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UserRegisterRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UserRegisterRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UserRegisterRequest> PARSER;
    public static Parser<UserRegisterRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class UserRegisterResponse extends GeneratedMessageLite<UserRegisterResponse, UserRegisterResponse.Builder> {
    private UserRegisterResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static UserRegisterResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UserRegisterResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UserRegisterResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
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
          if (PARSER == null) synchronized (UserRegisterResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UserRegisterResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UserRegisterResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UserRegisterResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UserRegisterResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UserRegisterResponse> PARSER;
    public static Parser<UserRegisterResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class VNet extends GeneratedMessageLite<VNet, VNet.Builder> {
    private String vTeam_;
    private String vCode_;
    private VNet() { vTeam_ = ""; vCode_ = ""; }
    public String getVTeam() { return vTeam_; }
    private void setVTeam(String value) { if (value == null) throw new NullPointerException(); vTeam_ = value; }
    public String getVCode() { return vCode_; }
    private void setVCode(String value) { if (value == null) throw new NullPointerException(); vCode_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!vTeam_.isEmpty()) output.writeString(1, vTeam_);
      if (!vCode_.isEmpty()) output.writeString(2, vCode_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!vTeam_.isEmpty()) size += CodedOutputStream.computeStringSize(1, vTeam_);
      if (!vCode_.isEmpty()) size += CodedOutputStream.computeStringSize(2, vCode_);
      memoizedSerializedSize = size;
      return size;
    }
    public static VNet parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<VNet, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setVTeam(String value) { copyOnWrite(); instance.setVTeam(value); return this; }
      public Builder setVCode(String value) { copyOnWrite(); instance.setVCode(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new VNet();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          VNet other = (VNet) arg1;
          vTeam_ = visitor.visitString(!vTeam_.isEmpty(), vTeam_, !other.vTeam_.isEmpty(), other.vTeam_);
          vCode_ = visitor.visitString(!vCode_.isEmpty(), vCode_, !other.vCode_.isEmpty(), other.vCode_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: vTeam_ = input.readStringRequireUtf8(); break;
                case 18: vCode_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (VNet.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<VNet>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final VNet DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new VNet(); DEFAULT_INSTANCE.makeImmutable(); }
    public static VNet getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<VNet> PARSER;
    public static Parser<VNet> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class VisualAuthority extends GeneratedMessageLite<VisualAuthority, VisualAuthority.Builder> {
    private Internal.IntList visual_;
    private String authority_;
    private VisualAuthority() { visual_ = emptyIntList(); authority_ = ""; }
    public List<Integer> getVisualList() { return visual_; }
    public int getVisualCount() { return visual_.size(); }
    public int getVisual(int index) { return visual_.getInt(index); }
    private void addVisual(int value) { if (!visual_.isModifiable()) visual_ = mutableCopy(visual_); visual_.addInt(value); }
    private void addAllVisual(Iterable<? extends Integer> values) { if (!visual_.isModifiable()) visual_ = mutableCopy(visual_); AbstractMessageLite.addAll(values, visual_); }
    public String getAuthority() { return authority_; }
    private void setAuthority(String value) { if (value == null) throw new NullPointerException(); authority_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < visual_.size(); i++) output.writeInt32(1, visual_.getInt(i));
      if (!authority_.isEmpty()) output.writeString(2, authority_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      for (int i = 0; i < visual_.size(); i++) size += CodedOutputStream.computeInt32Size(1, visual_.getInt(i));
      if (!authority_.isEmpty()) size += CodedOutputStream.computeStringSize(2, authority_);
      memoizedSerializedSize = size;
      return size;
    }
    public static VisualAuthority parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<VisualAuthority, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder addVisual(int value) { copyOnWrite(); instance.addVisual(value); return this; }
      public Builder addAllVisual(Iterable<? extends Integer> values) { copyOnWrite(); instance.addAllVisual(values); return this; }
      public Builder setAuthority(String value) { copyOnWrite(); instance.setAuthority(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new VisualAuthority();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: visual_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          VisualAuthority other = (VisualAuthority) arg1;
          visual_ = visitor.visitIntList(visual_, other.visual_);
          authority_ = visitor.visitString(!authority_.isEmpty(), authority_, !other.authority_.isEmpty(), other.authority_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: { if (!visual_.isModifiable()) visual_ = mutableCopy(visual_); visual_.addInt(input.readInt32()); break; }
                case 10: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!visual_.isModifiable()) visual_ = mutableCopy(visual_);
                  while (input.getBytesUntilLimit() > 0) visual_.addInt(input.readInt32());
                  input.popLimit(limit);
                  break;
                }
                case 18: authority_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (VisualAuthority.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<VisualAuthority>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final VisualAuthority DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new VisualAuthority(); DEFAULT_INSTANCE.makeImmutable(); }
    public static VisualAuthority getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<VisualAuthority> PARSER;
    public static Parser<VisualAuthority> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class VisualInfo extends GeneratedMessageLite<VisualInfo, VisualInfo.Builder> {
    private boolean phoneVisible_;
    private boolean shortNumVisible_;
    private boolean fixedPhoneVisible_;
    private boolean emailVisible_;
    private VisualInfo() {}
    public boolean getPhoneVisible() { return phoneVisible_; }
    private void setPhoneVisible(boolean value) { phoneVisible_ = value; }
    public boolean getShortNumVisible() { return shortNumVisible_; }
    private void setShortNumVisible(boolean value) { shortNumVisible_ = value; }
    public boolean getFixedPhoneVisible() { return fixedPhoneVisible_; }
    private void setFixedPhoneVisible(boolean value) { fixedPhoneVisible_ = value; }
    public boolean getEmailVisible() { return emailVisible_; }
    private void setEmailVisible(boolean value) { emailVisible_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (phoneVisible_) output.writeBool(1, phoneVisible_);
      if (shortNumVisible_) output.writeBool(2, shortNumVisible_);
      if (fixedPhoneVisible_) output.writeBool(3, fixedPhoneVisible_);
      if (emailVisible_) output.writeBool(4, emailVisible_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (phoneVisible_) size += CodedOutputStream.computeBoolSize(1, phoneVisible_);
      if (shortNumVisible_) size += CodedOutputStream.computeBoolSize(2, shortNumVisible_);
      if (fixedPhoneVisible_) size += CodedOutputStream.computeBoolSize(3, fixedPhoneVisible_);
      if (emailVisible_) size += CodedOutputStream.computeBoolSize(4, emailVisible_);
      memoizedSerializedSize = size;
      return size;
    }
    public static VisualInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<VisualInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setPhoneVisible(boolean value) { copyOnWrite(); instance.setPhoneVisible(value); return this; }
      public Builder setShortNumVisible(boolean value) { copyOnWrite(); instance.setShortNumVisible(value); return this; }
      public Builder setFixedPhoneVisible(boolean value) { copyOnWrite(); instance.setFixedPhoneVisible(value); return this; }
      public Builder setEmailVisible(boolean value) { copyOnWrite(); instance.setEmailVisible(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new VisualInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          VisualInfo other = (VisualInfo) arg1;
          phoneVisible_ = visitor.visitBoolean(phoneVisible_, phoneVisible_, other.phoneVisible_, other.phoneVisible_);
          shortNumVisible_ = visitor.visitBoolean(shortNumVisible_, shortNumVisible_, other.shortNumVisible_, other.shortNumVisible_);
          fixedPhoneVisible_ = visitor.visitBoolean(fixedPhoneVisible_, fixedPhoneVisible_, other.fixedPhoneVisible_, other.fixedPhoneVisible_);
          emailVisible_ = visitor.visitBoolean(emailVisible_, emailVisible_, other.emailVisible_, other.emailVisible_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: phoneVisible_ = input.readBool(); break;
                case 16: shortNumVisible_ = input.readBool(); break;
                case 24: fixedPhoneVisible_ = input.readBool(); break;
                case 32: emailVisible_ = input.readBool(); break;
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
          if (PARSER == null) synchronized (VisualInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<VisualInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final VisualInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new VisualInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static VisualInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<VisualInfo> PARSER;
    public static Parser<VisualInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
