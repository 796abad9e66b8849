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
 * Holder for the Ems message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Ems {
  private Ems() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static final class ChoiceRequest extends GeneratedMessageLite<ChoiceRequest, ChoiceRequest.Builder> {
    private long corpId_;
    private long userId_;
    private String type_;
    private ChoiceRequest() { type_ = ""; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public String getType() { return type_; }
    private void setType(String value) { if (value == null) throw new NullPointerException(); type_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      if (userId_ != 0L) output.writeUInt64(2, userId_);
      if (!type_.isEmpty()) output.writeString(3, type_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, userId_);
      if (!type_.isEmpty()) size += CodedOutputStream.computeStringSize(3, type_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ChoiceRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ChoiceRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setType(String value) { copyOnWrite(); instance.setType(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ChoiceRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ChoiceRequest other = (ChoiceRequest) arg1;
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          type_ = visitor.visitString(!type_.isEmpty(), type_, !other.type_.isEmpty(), other.type_);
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
                case 26: type_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (ChoiceRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ChoiceRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ChoiceRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ChoiceRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ChoiceRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ChoiceRequest> PARSER;
    public static Parser<ChoiceRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class ChoiceResponse extends GeneratedMessageLite<ChoiceResponse, ChoiceResponse.Builder> {
    private String desc_;
    private ChoiceResponse() { desc_ = ""; }
    public String getDesc() { return desc_; }
    private void setDesc(String value) { if (value == null) throw new NullPointerException(); desc_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!desc_.isEmpty()) output.writeString(1, desc_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!desc_.isEmpty()) size += CodedOutputStream.computeStringSize(1, desc_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ChoiceResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ChoiceResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setDesc(String value) { copyOnWrite(); instance.setDesc(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ChoiceResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ChoiceResponse other = (ChoiceResponse) arg1;
          desc_ = visitor.visitString(!desc_.isEmpty(), desc_, !other.desc_.isEmpty(), other.desc_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: desc_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (ChoiceResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ChoiceResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ChoiceResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ChoiceResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ChoiceResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ChoiceResponse> PARSER;
    public static Parser<ChoiceResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
