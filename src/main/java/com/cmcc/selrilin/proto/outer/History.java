package com.cmcc.selrilin.proto.outer;

import com.cmcc.selrilin.proto.common.Msg;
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
 * Holder for the History message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class History {
  private History() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static final class ChatHistoryMessageGetRequest extends GeneratedMessageLite<ChatHistoryMessageGetRequest, ChatHistoryMessageGetRequest.Builder> {
    private ChatHistoryMessageGetRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static ChatHistoryMessageGetRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ChatHistoryMessageGetRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ChatHistoryMessageGetRequest();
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
          if (PARSER == null) synchronized (ChatHistoryMessageGetRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ChatHistoryMessageGetRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ChatHistoryMessageGetRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ChatHistoryMessageGetRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ChatHistoryMessageGetRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ChatHistoryMessageGetRequest> PARSER;
    public static Parser<ChatHistoryMessageGetRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class ChatMessageRemoveRequest extends GeneratedMessageLite<ChatMessageRemoveRequest, ChatMessageRemoveRequest.Builder> {
    private ChatMessageRemoveRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static ChatMessageRemoveRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ChatMessageRemoveRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ChatMessageRemoveRequest();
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
          if (PARSER == null) synchronized (ChatMessageRemoveRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ChatMessageRemoveRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ChatMessageRemoveRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ChatMessageRemoveRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ChatMessageRemoveRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ChatMessageRemoveRequest> PARSER;
    public static Parser<ChatMessageRemoveRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GroupHistoryMessageGetRequest extends GeneratedMessageLite<GroupHistoryMessageGetRequest, GroupHistoryMessageGetRequest.Builder> {
    private GroupHistoryMessageGetRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GroupHistoryMessageGetRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GroupHistoryMessageGetRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GroupHistoryMessageGetRequest();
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
          if (PARSER == null) synchronized (GroupHistoryMessageGetRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GroupHistoryMessageGetRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GroupHistoryMessageGetRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GroupHistoryMessageGetRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GroupHistoryMessageGetRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GroupHistoryMessageGetRequest> PARSER;
    public static Parser<GroupHistoryMessageGetRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GroupMessageRemoveRequest extends GeneratedMessageLite<GroupMessageRemoveRequest, GroupMessageRemoveRequest.Builder> {
    private GroupMessageRemoveRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GroupMessageRemoveRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GroupMessageRemoveRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GroupMessageRemoveRequest();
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
          if (PARSER == null) synchronized (GroupMessageRemoveRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GroupMessageRemoveRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GroupMessageRemoveRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GroupMessageRemoveRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GroupMessageRemoveRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GroupMessageRemoveRequest> PARSER;
    public static Parser<GroupMessageRemoveRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class MessageRemoveResponse extends GeneratedMessageLite<MessageRemoveResponse, MessageRemoveResponse.Builder> {
    private MessageRemoveResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static MessageRemoveResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<MessageRemoveResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MessageRemoveResponse();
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
          if (PARSER == null) synchronized (MessageRemoveResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<MessageRemoveResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final MessageRemoveResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MessageRemoveResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MessageRemoveResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<MessageRemoveResponse> PARSER;
    public static Parser<MessageRemoveResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class MessageSyncRequest extends GeneratedMessageLite<MessageSyncRequest, MessageSyncRequest.Builder> {
    private MessageSyncRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static MessageSyncRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<MessageSyncRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MessageSyncRequest();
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
          if (PARSER == null) synchronized (MessageSyncRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<MessageSyncRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final MessageSyncRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MessageSyncRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MessageSyncRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<MessageSyncRequest> PARSER;
    public static Parser<MessageSyncRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class MsgGetResponse extends GeneratedMessageLite<MsgGetResponse, MsgGetResponse.Builder> {
    private Internal.ProtobufList<Msg.MessageUnit> data_;
    private int ret_;
    private MsgGetResponse() { data_ = emptyProtobufList(); }
    public List<Msg.MessageUnit> getDataList() { return data_; }
    public int getDataCount() { return data_.size(); }
    public Msg.MessageUnit getData(int index) { return data_.get(index); }
    private void ensureDataIsMutable() { if (!data_.isModifiable()) data_ = mutableCopy(data_); }
    private void addData(Msg.MessageUnit value) { if (value == null) throw new NullPointerException(); ensureDataIsMutable(); data_.add(value); }
    private void addAllData(Iterable<? extends Msg.MessageUnit> values) { ensureDataIsMutable(); AbstractMessageLite.addAll(values, data_); }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < data_.size(); i++) output.writeMessage(2, data_.get(i));
      if (ret_ != 0) output.writeEnum(3, ret_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      for (int i = 0; i < data_.size(); i++) size += CodedOutputStream.computeMessageSize(2, data_.get(i));
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(3, ret_);
      memoizedSerializedSize = size;
      return size;
    }
    public static MsgGetResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<MsgGetResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder addData(Msg.MessageUnit value) { copyOnWrite(); instance.addData(value); return this; }
      public Builder addAllData(Iterable<? extends Msg.MessageUnit> values) { copyOnWrite(); instance.addAllData(values); return this; }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MsgGetResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: data_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MsgGetResponse other = (MsgGetResponse) arg1;
          data_ = visitor.visitList(data_, other.data_);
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
                case 18: { if (!data_.isModifiable()) data_ = mutableCopy(data_); data_.add(input.readMessage(Msg.MessageUnit.parser(), extensionRegistry)); break; }
                case 24: ret_ = input.readEnum(); break;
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
          if (PARSER == null) synchronized (MsgGetResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<MsgGetResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final MsgGetResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MsgGetResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MsgGetResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<MsgGetResponse> PARSER;
    public static Parser<MsgGetResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class SyncSendGUIDRequest extends GeneratedMessageLite<SyncSendGUIDRequest, SyncSendGUIDRequest.Builder> {
    private SyncSendGUIDRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static SyncSendGUIDRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SyncSendGUIDRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SyncSendGUIDRequest();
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
          if (PARSER == null) synchronized (SyncSendGUIDRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SyncSendGUIDRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SyncSendGUIDRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SyncSendGUIDRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SyncSendGUIDRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SyncSendGUIDRequest> PARSER;
    public static Parser<SyncSendGUIDRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class SyncSendGUIDResponse extends GeneratedMessageLite<SyncSendGUIDResponse, SyncSendGUIDResponse.Builder> {
    private int ret_;
    private long sendGuid_;
    private SyncSendGUIDResponse() {}
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public long getSendGuid() { return sendGuid_; }
    private void setSendGuid(long value) { sendGuid_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (sendGuid_ != 0L) output.writeUInt64(2, sendGuid_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (sendGuid_ != 0L) size += CodedOutputStream.computeUInt64Size(2, sendGuid_);
      memoizedSerializedSize = size;
      return size;
    }
    public static SyncSendGUIDResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SyncSendGUIDResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setSendGuid(long value) { copyOnWrite(); instance.setSendGuid(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SyncSendGUIDResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SyncSendGUIDResponse other = (SyncSendGUIDResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          sendGuid_ = visitor.visitLong(sendGuid_ != 0L, sendGuid_, other.sendGuid_ != 0L, other.sendGuid_);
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
                case 16: sendGuid_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (SyncSendGUIDResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SyncSendGUIDResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SyncSendGUIDResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SyncSendGUIDResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SyncSendGUIDResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SyncSendGUIDResponse> PARSER;
    public static Parser<SyncSendGUIDResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
