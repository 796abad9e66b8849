package com.cmcc.selrilin.proto.outer;

import com.cmcc.selrilin.proto.common.Events;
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
 * Holder for the Event message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Event {
  private Event() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static final class UploadEventRequest extends GeneratedMessageLite<UploadEventRequest, UploadEventRequest.Builder> {
    private Events.Event event_;
    private long userId_;
    private long corpId_;
    private UploadEventRequest() {}
    public boolean hasEvent() { return event_ != null; }
    public Events.Event getEvent() { return event_ == null ? Events.Event.getDefaultInstance() : event_; }
    private void setEvent(Events.Event value) { if (value == null) throw new NullPointerException(); event_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (event_ != null) output.writeMessage(1, getEvent());
      if (userId_ != 0L) output.writeUInt64(2, userId_);
      if (corpId_ != 0L) output.writeUInt64(3, corpId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (event_ != null) size += CodedOutputStream.computeMessageSize(1, getEvent());
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, userId_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, corpId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static UploadEventRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UploadEventRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setEvent(Events.Event value) { copyOnWrite(); instance.setEvent(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UploadEventRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UploadEventRequest other = (UploadEventRequest) arg1;
          event_ = visitor.visitMessage(event_, other.event_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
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
                  Events.Event.Builder subBuilder = event_ != null ? event_.toBuilder() : null;
                  event_ = input.readMessage(Events.Event.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(event_); event_ = subBuilder.buildPartial(); }
                  break;
                }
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
          if (PARSER == null) synchronized (UploadEventRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UploadEventRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UploadEventRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UploadEventRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UploadEventRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UploadEventRequest> PARSER;
    public static Parser<UploadEventRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class UploadEventResponse extends GeneratedMessageLite<UploadEventResponse, UploadEventResponse.Builder> {
    private int ret_;
    private UploadEventResponse() {}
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
    public static UploadEventResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UploadEventResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UploadEventResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UploadEventResponse other = (UploadEventResponse) arg1;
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
          if (PARSER == null) synchronized (UploadEventResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UploadEventResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UploadEventResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UploadEventResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UploadEventResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UploadEventResponse> PARSER;
    public static Parser<UploadEventResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
