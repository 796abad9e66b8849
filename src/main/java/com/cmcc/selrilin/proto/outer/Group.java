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
 * Holder for the Group message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Group {
  private Group() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static final class AbolishAdminRequest extends GeneratedMessageLite<AbolishAdminRequest, AbolishAdminRequest.Builder> {
    private String uri_;
    private Internal.LongList adminUserId_;
    private String msgId_;
    private long actorUserId_;
    private AbolishAdminRequest() { uri_ = ""; adminUserId_ = emptyLongList(); msgId_ = ""; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public List<Long> getAdminUserIdList() { return adminUserId_; }
    public int getAdminUserIdCount() { return adminUserId_.size(); }
    public long getAdminUserId(int index) { return adminUserId_.getLong(index); }
    private void addAdminUserId(long value) { if (!adminUserId_.isModifiable()) adminUserId_ = mutableCopy(adminUserId_); adminUserId_.addLong(value); }
    private void addAllAdminUserId(Iterable<? extends Long> values) { if (!adminUserId_.isModifiable()) adminUserId_ = mutableCopy(adminUserId_); AbstractMessageLite.addAll(values, adminUserId_); }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public long getActorUserId() { return actorUserId_; }
    private void setActorUserId(long value) { actorUserId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      for (int i = 0; i < adminUserId_.size(); i++) output.writeUInt64(2, adminUserId_.getLong(i));
      if (!msgId_.isEmpty()) output.writeString(3, msgId_);
      if (actorUserId_ != 0L) output.writeUInt64(4, actorUserId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      for (int i = 0; i < adminUserId_.size(); i++) size += CodedOutputStream.computeUInt64Size(2, adminUserId_.getLong(i));
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(3, msgId_);
      if (actorUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, actorUserId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static AbolishAdminRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<AbolishAdminRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder addAdminUserId(long value) { copyOnWrite(); instance.addAdminUserId(value); return this; }
      public Builder addAllAdminUserId(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllAdminUserId(values); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setActorUserId(long value) { copyOnWrite(); instance.setActorUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AbolishAdminRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: adminUserId_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AbolishAdminRequest other = (AbolishAdminRequest) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          adminUserId_ = visitor.visitLongList(adminUserId_, other.adminUserId_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          actorUserId_ = visitor.visitLong(actorUserId_ != 0L, actorUserId_, other.actorUserId_ != 0L, other.actorUserId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 16: { if (!adminUserId_.isModifiable()) adminUserId_ = mutableCopy(adminUserId_); adminUserId_.addLong(input.readUInt64()); break; }
                case 18: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!adminUserId_.isModifiable()) adminUserId_ = mutableCopy(adminUserId_);
                  while (input.getBytesUntilLimit() > 0) adminUserId_.addLong(input.readUInt64());
                  input.popLimit(limit);
                  break;
                }
                case 26: msgId_ = input.readStringRequireUtf8(); break;
                case 32: actorUserId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (AbolishAdminRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AbolishAdminRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final AbolishAdminRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AbolishAdminRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AbolishAdminRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<AbolishAdminRequest> PARSER;
    public static Parser<AbolishAdminRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class AbolishAdminResponse extends GeneratedMessageLite<AbolishAdminResponse, AbolishAdminResponse.Builder> {
    private int ret_;
    private String msgId_;
    private AbolishAdminResponse() { msgId_ = ""; }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (!msgId_.isEmpty()) output.writeString(2, msgId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, msgId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static AbolishAdminResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<AbolishAdminResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AbolishAdminResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AbolishAdminResponse other = (AbolishAdminResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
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
                case 18: msgId_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (AbolishAdminResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AbolishAdminResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final AbolishAdminResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AbolishAdminResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AbolishAdminResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<AbolishAdminResponse> PARSER;
    public static Parser<AbolishAdminResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class AbolishedAdminSignal extends GeneratedMessageLite<AbolishedAdminSignal, AbolishedAdminSignal.Builder> {
    private Crew actor_;
    private Internal.ProtobufList<AbolishedAdminSignal.AbolishedAdmin> abolishedAdmins_;
    private AbolishedAdminSignal() { abolishedAdmins_ = emptyProtobufList(); }
    public boolean hasActor() { return actor_ != null; }
    public Crew getActor() { return actor_ == null ? Crew.getDefaultInstance() : actor_; }
    private void setActor(Crew value) { if (value == null) throw new NullPointerException(); actor_ = value; }
    public List<AbolishedAdminSignal.AbolishedAdmin> getAbolishedAdminsList() { return abolishedAdmins_; }
    public int getAbolishedAdminsCount() { return abolishedAdmins_.size(); }
    public AbolishedAdminSignal.AbolishedAdmin getAbolishedAdmins(int index) { return abolishedAdmins_.get(index); }
    private void ensureAbolishedAdminsIsMutable() { if (!abolishedAdmins_.isModifiable()) abolishedAdmins_ = mutableCopy(abolishedAdmins_); }
    private void addAbolishedAdmins(AbolishedAdminSignal.AbolishedAdmin value) { if (value == null) throw new NullPointerException(); ensureAbolishedAdminsIsMutable(); abolishedAdmins_.add(value); }
    private void addAllAbolishedAdmins(Iterable<? extends AbolishedAdminSignal.AbolishedAdmin> values) { ensureAbolishedAdminsIsMutable(); AbstractMessageLite.addAll(values, abolishedAdmins_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (actor_ != null) output.writeMessage(1, getActor());
      for (int i = 0; i < abolishedAdmins_.size(); i++) output.writeMessage(2, abolishedAdmins_.get(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (actor_ != null) size += CodedOutputStream.computeMessageSize(1, getActor());
      for (int i = 0; i < abolishedAdmins_.size(); i++) size += CodedOutputStream.computeMessageSize(2, abolishedAdmins_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static AbolishedAdminSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<AbolishedAdminSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setActor(Crew value) { copyOnWrite(); instance.setActor(value); return this; }
      public Builder addAbolishedAdmins(AbolishedAdminSignal.AbolishedAdmin value) { copyOnWrite(); instance.addAbolishedAdmins(value); return this; }
      public Builder addAllAbolishedAdmins(Iterable<? extends AbolishedAdminSignal.AbolishedAdmin> values) { copyOnWrite(); instance.addAllAbolishedAdmins(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AbolishedAdminSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: abolishedAdmins_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AbolishedAdminSignal other = (AbolishedAdminSignal) arg1;
          actor_ = visitor.visitMessage(actor_, other.actor_);
          abolishedAdmins_ = visitor.visitList(abolishedAdmins_, other.abolishedAdmins_);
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
                  Crew.Builder subBuilder = actor_ != null ? actor_.toBuilder() : null;
                  actor_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(actor_); actor_ = subBuilder.buildPartial(); }
                  break;
                }
                case 18: { if (!abolishedAdmins_.isModifiable()) abolishedAdmins_ = mutableCopy(abolishedAdmins_); abolishedAdmins_.add(input.readMessage(AbolishedAdminSignal.AbolishedAdmin.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) synchronized (AbolishedAdminSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AbolishedAdminSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final AbolishedAdminSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AbolishedAdminSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AbolishedAdminSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<AbolishedAdminSignal> PARSER;
    public static Parser<AbolishedAdminSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }

    public static final class AbolishedAdmin extends GeneratedMessageLite<AbolishedAdmin, AbolishedAdmin.Builder> {
      private Crew admin_;
      private int newRole_;
      private AbolishedAdmin() {}
      public boolean hasAdmin() { return admin_ != null; }
      public Crew getAdmin() { return admin_ == null ? Crew.getDefaultInstance() : admin_; }
      private void setAdmin(Crew value) { if (value == null) throw new NullPointerException(); admin_ = value; }
      public int getNewRoleValue() { return newRole_; }
      public com.cmcc.selrilin.proto.common.Enum.CrewType getNewRole() { com.cmcc.selrilin.proto.common.Enum.CrewType result = com.cmcc.selrilin.proto.common.Enum.CrewType.forNumber(newRole_); return result == null ? com.cmcc.selrilin.proto.common.Enum.CrewType.UNRECOGNIZED : result; }
      private void setNewRole(com.cmcc.selrilin.proto.common.Enum.CrewType value) { if (value == null) throw new NullPointerException(); newRole_ = value.getNumber(); }
      public void writeTo(CodedOutputStream output) throws IOException {
        if (admin_ != null) output.writeMessage(1, getAdmin());
        if (newRole_ != 0) output.writeEnum(2, newRole_);
      }
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (admin_ != null) size += CodedOutputStream.computeMessageSize(1, getAdmin());
        if (newRole_ != 0) size += CodedOutputStream.computeEnumSize(2, newRole_);
        memoizedSerializedSize = size;
        return size;
      }
      public static AbolishedAdmin parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
      public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
      public static final class Builder extends GeneratedMessageLite.Builder<AbolishedAdmin, Builder> {
        private Builder() { super(DEFAULT_INSTANCE); }
        public Builder setAdmin(Crew value) { copyOnWrite(); instance.setAdmin(value); return this; }
        public Builder setNewRole(com.cmcc.selrilin.proto.common.Enum.CrewType value) { copyOnWrite(); instance.setNewRole(value); return this; }
      }
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: return new AbolishedAdmin();
          case IS_INITIALIZED: return DEFAULT_INSTANCE;
          case MAKE_IMMUTABLE: return null;
          case NEW_BUILDER: return new Builder();
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            AbolishedAdmin other = (AbolishedAdmin) arg1;
            admin_ = visitor.visitMessage(admin_, other.admin_);
            newRole_ = visitor.visitInt(newRole_ != 0, newRole_, other.newRole_ != 0, other.newRole_);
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
                    Crew.Builder subBuilder = admin_ != null ? admin_.toBuilder() : null;
                    admin_ = input.readMessage(Crew.parser(), extensionRegistry);
                    if (subBuilder != null) { subBuilder.mergeFrom(admin_); admin_ = subBuilder.buildPartial(); }
                    break;
                  }
                  case 16: newRole_ = input.readEnum(); break;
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
            if (PARSER == null) synchronized (AbolishedAdmin.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AbolishedAdmin>(DEFAULT_INSTANCE); }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }
      private static final AbolishedAdmin DEFAULT_INSTANCE;
      static { DEFAULT_INSTANCE = new AbolishedAdmin(); DEFAULT_INSTANCE.makeImmutable(); }
      public static AbolishedAdmin getDefaultInstance() { return DEFAULT_INSTANCE; }
      private static volatile Parser<AbolishedAdmin> PARSER;
      public static Parser<AbolishedAdmin> parser() { return DEFAULT_INSTANCE.getParserForType(); }
    }
  }

  public static final class AcceptInvitationRequest extends GeneratedMessageLite<AcceptInvitationRequest, AcceptInvitationRequest.Builder> {
    private String uri_;
    private String msgId_;
    private long acceptToUserId_;
    private long userId_;
    private AcceptInvitationRequest() { uri_ = ""; msgId_ = ""; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public long getAcceptToUserId() { return acceptToUserId_; }
    private void setAcceptToUserId(long value) { acceptToUserId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      if (!msgId_.isEmpty()) output.writeString(2, msgId_);
      if (acceptToUserId_ != 0L) output.writeUInt64(3, acceptToUserId_);
      if (userId_ != 0L) output.writeUInt64(4, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, msgId_);
      if (acceptToUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, acceptToUserId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static AcceptInvitationRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<AcceptInvitationRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setAcceptToUserId(long value) { copyOnWrite(); instance.setAcceptToUserId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AcceptInvitationRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AcceptInvitationRequest other = (AcceptInvitationRequest) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          acceptToUserId_ = visitor.visitLong(acceptToUserId_ != 0L, acceptToUserId_, other.acceptToUserId_ != 0L, other.acceptToUserId_);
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
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 18: msgId_ = input.readStringRequireUtf8(); break;
                case 24: acceptToUserId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (AcceptInvitationRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AcceptInvitationRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final AcceptInvitationRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AcceptInvitationRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AcceptInvitationRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<AcceptInvitationRequest> PARSER;
    public static Parser<AcceptInvitationRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class AcceptInvitationResponse extends GeneratedMessageLite<AcceptInvitationResponse, AcceptInvitationResponse.Builder> {
    private int ret_;
    private AcceptInvitationResponse() {}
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
    public static AcceptInvitationResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<AcceptInvitationResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AcceptInvitationResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AcceptInvitationResponse other = (AcceptInvitationResponse) arg1;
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
          if (PARSER == null) synchronized (AcceptInvitationResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AcceptInvitationResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final AcceptInvitationResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AcceptInvitationResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AcceptInvitationResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<AcceptInvitationResponse> PARSER;
    public static Parser<AcceptInvitationResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class AddMemberRequest extends GeneratedMessageLite<AddMemberRequest, AddMemberRequest.Builder> {
    private String uri_;
    private String inviteReason_;
    private Internal.LongList memberUserId_;
    private Internal.LongList inviteeUserId_;
    private long corpId_;
    private String msgId_;
    private long fromUserId_;
    private AddMemberRequest() { uri_ = ""; inviteReason_ = ""; memberUserId_ = emptyLongList(); inviteeUserId_ = emptyLongList(); msgId_ = ""; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public String getInviteReason() { return inviteReason_; }
    private void setInviteReason(String value) { if (value == null) throw new NullPointerException(); inviteReason_ = value; }
    public List<Long> getMemberUserIdList() { return memberUserId_; }
    public int getMemberUserIdCount() { return memberUserId_.size(); }
    public long getMemberUserId(int index) { return memberUserId_.getLong(index); }
    private void addMemberUserId(long value) { if (!memberUserId_.isModifiable()) memberUserId_ = mutableCopy(memberUserId_); memberUserId_.addLong(value); }
    private void addAllMemberUserId(Iterable<? extends Long> values) { if (!memberUserId_.isModifiable()) memberUserId_ = mutableCopy(memberUserId_); AbstractMessageLite.addAll(values, memberUserId_); }
    public List<Long> getInviteeUserIdList() { return inviteeUserId_; }
    public int getInviteeUserIdCount() { return inviteeUserId_.size(); }
    public long getInviteeUserId(int index) { return inviteeUserId_.getLong(index); }
    private void addInviteeUserId(long value) { if (!inviteeUserId_.isModifiable()) inviteeUserId_ = mutableCopy(inviteeUserId_); inviteeUserId_.addLong(value); }
    private void addAllInviteeUserId(Iterable<? extends Long> values) { if (!inviteeUserId_.isModifiable()) inviteeUserId_ = mutableCopy(inviteeUserId_); AbstractMessageLite.addAll(values, inviteeUserId_); }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public long getFromUserId() { return fromUserId_; }
    private void setFromUserId(long value) { fromUserId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      if (!inviteReason_.isEmpty()) output.writeString(2, inviteReason_);
      for (int i = 0; i < memberUserId_.size(); i++) output.writeUInt64(3, memberUserId_.getLong(i));
      for (int i = 0; i < inviteeUserId_.size(); i++) output.writeUInt64(4, inviteeUserId_.getLong(i));
      if (corpId_ != 0L) output.writeUInt64(5, corpId_);
      if (!msgId_.isEmpty()) output.writeString(6, msgId_);
      if (fromUserId_ != 0L) output.writeUInt64(7, fromUserId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      if (!inviteReason_.isEmpty()) size += CodedOutputStream.computeStringSize(2, inviteReason_);
      for (int i = 0; i < memberUserId_.size(); i++) size += CodedOutputStream.computeUInt64Size(3, memberUserId_.getLong(i));
      for (int i = 0; i < inviteeUserId_.size(); i++) size += CodedOutputStream.computeUInt64Size(4, inviteeUserId_.getLong(i));
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(5, corpId_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(6, msgId_);
      if (fromUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(7, fromUserId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static AddMemberRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<AddMemberRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setInviteReason(String value) { copyOnWrite(); instance.setInviteReason(value); return this; }
      public Builder addMemberUserId(long value) { copyOnWrite(); instance.addMemberUserId(value); return this; }
      public Builder addAllMemberUserId(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllMemberUserId(values); return this; }
      public Builder addInviteeUserId(long value) { copyOnWrite(); instance.addInviteeUserId(value); return this; }
      public Builder addAllInviteeUserId(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllInviteeUserId(values); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setFromUserId(long value) { copyOnWrite(); instance.setFromUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AddMemberRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: memberUserId_.makeImmutable(); inviteeUserId_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AddMemberRequest other = (AddMemberRequest) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          inviteReason_ = visitor.visitString(!inviteReason_.isEmpty(), inviteReason_, !other.inviteReason_.isEmpty(), other.inviteReason_);
          memberUserId_ = visitor.visitLongList(memberUserId_, other.memberUserId_);
          inviteeUserId_ = visitor.visitLongList(inviteeUserId_, other.inviteeUserId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          fromUserId_ = visitor.visitLong(fromUserId_ != 0L, fromUserId_, other.fromUserId_ != 0L, other.fromUserId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 18: inviteReason_ = input.readStringRequireUtf8(); break;
                case 24: { if (!memberUserId_.isModifiable()) memberUserId_ = mutableCopy(memberUserId_); memberUserId_.addLong(input.readUInt64()); break; }
                case 26: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!memberUserId_.isModifiable()) memberUserId_ = mutableCopy(memberUserId_);
                  while (input.getBytesUntilLimit() > 0) memberUserId_.addLong(input.readUInt64());
                  input.popLimit(limit);
                  break;
                }
                case 32: { if (!inviteeUserId_.isModifiable()) inviteeUserId_ = mutableCopy(inviteeUserId_); inviteeUserId_.addLong(input.readUInt64()); break; }
                case 34: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!inviteeUserId_.isModifiable()) inviteeUserId_ = mutableCopy(inviteeUserId_);
                  while (input.getBytesUntilLimit() > 0) inviteeUserId_.addLong(input.readUInt64());
                  input.popLimit(limit);
                  break;
                }
                case 40: corpId_ = input.readUInt64(); break;
                case 50: msgId_ = input.readStringRequireUtf8(); break;
                case 56: fromUserId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (AddMemberRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AddMemberRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final AddMemberRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AddMemberRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AddMemberRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<AddMemberRequest> PARSER;
    public static Parser<AddMemberRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class AddMemberResponse extends GeneratedMessageLite<AddMemberResponse, AddMemberResponse.Builder> {
    private int ret_;
    private AddMemberResponse() {}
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
    public static AddMemberResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<AddMemberResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AddMemberResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AddMemberResponse other = (AddMemberResponse) arg1;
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
          if (PARSER == null) synchronized (AddMemberResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AddMemberResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final AddMemberResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AddMemberResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AddMemberResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<AddMemberResponse> PARSER;
    public static Parser<AddMemberResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class ApplyJoinSignal extends GeneratedMessageLite<ApplyJoinSignal, ApplyJoinSignal.Builder> {
    private Crew asker_;
    private String reason_;
    private ApplyJoinSignal() { reason_ = ""; }
    public boolean hasAsker() { return asker_ != null; }
    public Crew getAsker() { return asker_ == null ? Crew.getDefaultInstance() : asker_; }
    private void setAsker(Crew value) { if (value == null) throw new NullPointerException(); asker_ = value; }
    public String getReason() { return reason_; }
    private void setReason(String value) { if (value == null) throw new NullPointerException(); reason_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (asker_ != null) output.writeMessage(1, getAsker());
      if (!reason_.isEmpty()) output.writeString(2, reason_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (asker_ != null) size += CodedOutputStream.computeMessageSize(1, getAsker());
      if (!reason_.isEmpty()) size += CodedOutputStream.computeStringSize(2, reason_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ApplyJoinSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ApplyJoinSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setAsker(Crew value) { copyOnWrite(); instance.setAsker(value); return this; }
      public Builder setReason(String value) { copyOnWrite(); instance.setReason(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ApplyJoinSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ApplyJoinSignal other = (ApplyJoinSignal) arg1;
          asker_ = visitor.visitMessage(asker_, other.asker_);
          reason_ = visitor.visitString(!reason_.isEmpty(), reason_, !other.reason_.isEmpty(), other.reason_);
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
                  Crew.Builder subBuilder = asker_ != null ? asker_.toBuilder() : null;
                  asker_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(asker_); asker_ = subBuilder.buildPartial(); }
                  break;
                }
                case 18: reason_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (ApplyJoinSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ApplyJoinSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ApplyJoinSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ApplyJoinSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ApplyJoinSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ApplyJoinSignal> PARSER;
    public static Parser<ApplyJoinSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class ApproveJoinRequest extends GeneratedMessageLite<ApproveJoinRequest, ApproveJoinRequest.Builder> {
    private String uri_;
    private String msgId_;
    private long askerUserId_;
    private long actorUserId_;
    private ApproveJoinRequest() { uri_ = ""; msgId_ = ""; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public long getAskerUserId() { return askerUserId_; }
    private void setAskerUserId(long value) { askerUserId_ = value; }
    public long getActorUserId() { return actorUserId_; }
    private void setActorUserId(long value) { actorUserId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      if (!msgId_.isEmpty()) output.writeString(2, msgId_);
      if (askerUserId_ != 0L) output.writeUInt64(3, askerUserId_);
      if (actorUserId_ != 0L) output.writeUInt64(4, actorUserId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, msgId_);
      if (askerUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, askerUserId_);
      if (actorUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, actorUserId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ApproveJoinRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ApproveJoinRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setAskerUserId(long value) { copyOnWrite(); instance.setAskerUserId(value); return this; }
      public Builder setActorUserId(long value) { copyOnWrite(); instance.setActorUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ApproveJoinRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ApproveJoinRequest other = (ApproveJoinRequest) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          askerUserId_ = visitor.visitLong(askerUserId_ != 0L, askerUserId_, other.askerUserId_ != 0L, other.askerUserId_);
          actorUserId_ = visitor.visitLong(actorUserId_ != 0L, actorUserId_, other.actorUserId_ != 0L, other.actorUserId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 18: msgId_ = input.readStringRequireUtf8(); break;
                case 24: askerUserId_ = input.readUInt64(); break;
                case 32: actorUserId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (ApproveJoinRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ApproveJoinRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ApproveJoinRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ApproveJoinRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ApproveJoinRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ApproveJoinRequest> PARSER;
    public static Parser<ApproveJoinRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class ApproveJoinResponse extends GeneratedMessageLite<ApproveJoinResponse, ApproveJoinResponse.Builder> {
    private int ret_;
    private String msgId_;
    private ApproveJoinResponse() { msgId_ = ""; }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (!msgId_.isEmpty()) output.writeString(2, msgId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, msgId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ApproveJoinResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ApproveJoinResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ApproveJoinResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ApproveJoinResponse other = (ApproveJoinResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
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
                case 18: msgId_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (ApproveJoinResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ApproveJoinResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ApproveJoinResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ApproveJoinResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ApproveJoinResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ApproveJoinResponse> PARSER;
    public static Parser<ApproveJoinResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class BeAdminSignal extends GeneratedMessageLite<BeAdminSignal, BeAdminSignal.Builder> {
    private Crew actor_;
    private Internal.ProtobufList<BeAdminSignal.NewAdmin> admins_;
    private BeAdminSignal() { admins_ = emptyProtobufList(); }
    public boolean hasActor() { return actor_ != null; }
    public Crew getActor() { return actor_ == null ? Crew.getDefaultInstance() : actor_; }
    private void setActor(Crew value) { if (value == null) throw new NullPointerException(); actor_ = value; }
    public List<BeAdminSignal.NewAdmin> getAdminsList() { return admins_; }
    public int getAdminsCount() { return admins_.size(); }
    public BeAdminSignal.NewAdmin getAdmins(int index) { return admins_.get(index); }
    private void ensureAdminsIsMutable() { if (!admins_.isModifiable()) admins_ = mutableCopy(admins_); }
    private void addAdmins(BeAdminSignal.NewAdmin value) { if (value == null) throw new NullPointerException(); ensureAdminsIsMutable(); admins_.add(value); }
    private void addAllAdmins(Iterable<? extends BeAdminSignal.NewAdmin> values) { ensureAdminsIsMutable(); AbstractMessageLite.addAll(values, admins_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (actor_ != null) output.writeMessage(1, getActor());
      for (int i = 0; i < admins_.size(); i++) output.writeMessage(2, admins_.get(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (actor_ != null) size += CodedOutputStream.computeMessageSize(1, getActor());
      for (int i = 0; i < admins_.size(); i++) size += CodedOutputStream.computeMessageSize(2, admins_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static BeAdminSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<BeAdminSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setActor(Crew value) { copyOnWrite(); instance.setActor(value); return this; }
      public Builder addAdmins(BeAdminSignal.NewAdmin value) { copyOnWrite(); instance.addAdmins(value); return this; }
      public Builder addAllAdmins(Iterable<? extends BeAdminSignal.NewAdmin> values) { copyOnWrite(); instance.addAllAdmins(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new BeAdminSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: admins_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BeAdminSignal other = (BeAdminSignal) arg1;
          actor_ = visitor.visitMessage(actor_, other.actor_);
          admins_ = visitor.visitList(admins_, other.admins_);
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
                  Crew.Builder subBuilder = actor_ != null ? actor_.toBuilder() : null;
                  actor_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(actor_); actor_ = subBuilder.buildPartial(); }
                  break;
                }
                case 18: { if (!admins_.isModifiable()) admins_ = mutableCopy(admins_); admins_.add(input.readMessage(BeAdminSignal.NewAdmin.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) synchronized (BeAdminSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<BeAdminSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final BeAdminSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new BeAdminSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static BeAdminSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<BeAdminSignal> PARSER;
    public static Parser<BeAdminSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }

    public static final class NewAdmin extends GeneratedMessageLite<NewAdmin, NewAdmin.Builder> {
      private Crew admin_;
      private int oldRole_;
      private NewAdmin() {}
      public boolean hasAdmin() { return admin_ != null; }
      public Crew getAdmin() { return admin_ == null ? Crew.getDefaultInstance() : admin_; }
      private void setAdmin(Crew value) { if (value == null) throw new NullPointerException(); admin_ = value; }
      public int getOldRoleValue() { return oldRole_; }
      public com.cmcc.selrilin.proto.common.Enum.CrewType getOldRole() { com.cmcc.selrilin.proto.common.Enum.CrewType result = com.cmcc.selrilin.proto.common.Enum.CrewType.forNumber(oldRole_); return result == null ? com.cmcc.selrilin.proto.common.Enum.CrewType.UNRECOGNIZED : result; }
      private void setOldRole(com.cmcc.selrilin.proto.common.Enum.CrewType value) { if (value == null) throw new NullPointerException(); oldRole_ = value.getNumber(); }
      public void writeTo(CodedOutputStream output) throws IOException {
        if (admin_ != null) output.writeMessage(1, getAdmin());
        if (oldRole_ != 0) output.writeEnum(2, oldRole_);
      }
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (admin_ != null) size += CodedOutputStream.computeMessageSize(1, getAdmin());
        if (oldRole_ != 0) size += CodedOutputStream.computeEnumSize(2, oldRole_);
        memoizedSerializedSize = size;
        return size;
      }
      public static NewAdmin parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
      public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
      public static final class Builder extends GeneratedMessageLite.Builder<NewAdmin, Builder> {
        private Builder() { super(DEFAULT_INSTANCE); }
        public Builder setAdmin(Crew value) { copyOnWrite(); instance.setAdmin(value); return this; }
        public Builder setOldRole(com.cmcc.selrilin.proto.common.Enum.CrewType value) { copyOnWrite(); instance.setOldRole(value); return this; }
      }
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: return new NewAdmin();
          case IS_INITIALIZED: return DEFAULT_INSTANCE;
          case MAKE_IMMUTABLE: return null;
          case NEW_BUILDER: return new Builder();
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            NewAdmin other = (NewAdmin) arg1;
            admin_ = visitor.visitMessage(admin_, other.admin_);
            oldRole_ = visitor.visitInt(oldRole_ != 0, oldRole_, other.oldRole_ != 0, other.oldRole_);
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
                    Crew.Builder subBuilder = admin_ != null ? admin_.toBuilder() : null;
                    admin_ = input.readMessage(Crew.parser(), extensionRegistry);
                    if (subBuilder != null) { subBuilder.mergeFrom(admin_); admin_ = subBuilder.buildPartial(); }
                    break;
                  }
                  case 16: oldRole_ = input.readEnum(); break;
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
            if (PARSER == null) synchronized (NewAdmin.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<NewAdmin>(DEFAULT_INSTANCE); }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }
      private static final NewAdmin DEFAULT_INSTANCE;
      static { DEFAULT_INSTANCE = new NewAdmin(); DEFAULT_INSTANCE.makeImmutable(); }
      public static NewAdmin getDefaultInstance() { return DEFAULT_INSTANCE; }
      private static volatile Parser<NewAdmin> PARSER;
      public static Parser<NewAdmin> parser() { return DEFAULT_INSTANCE.getParserForType(); }
    }
  }

  public static final class BeApprovedJoinSignal extends GeneratedMessageLite<BeApprovedJoinSignal, BeApprovedJoinSignal.Builder> {
    private Crew asker_;
    private Crew approveActor_;
    private BeApprovedJoinSignal() {}
    public boolean hasAsker() { return asker_ != null; }
    public Crew getAsker() { return asker_ == null ? Crew.getDefaultInstance() : asker_; }
    private void setAsker(Crew value) { if (value == null) throw new NullPointerException(); asker_ = value; }
    public boolean hasApproveActor() { return approveActor_ != null; }
    public Crew getApproveActor() { return approveActor_ == null ? Crew.getDefaultInstance() : approveActor_; }
    private void setApproveActor(Crew value) { if (value == null) throw new NullPointerException(); approveActor_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (asker_ != null) output.writeMessage(1, getAsker());
      if (approveActor_ != null) output.writeMessage(2, getApproveActor());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (asker_ != null) size += CodedOutputStream.computeMessageSize(1, getAsker());
      if (approveActor_ != null) size += CodedOutputStream.computeMessageSize(2, getApproveActor());
      memoizedSerializedSize = size;
      return size;
    }
    public static BeApprovedJoinSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<BeApprovedJoinSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setAsker(Crew value) { copyOnWrite(); instance.setAsker(value); return this; }
      public Builder setApproveActor(Crew value) { copyOnWrite(); instance.setApproveActor(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new BeApprovedJoinSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BeApprovedJoinSignal other = (BeApprovedJoinSignal) arg1;
          asker_ = visitor.visitMessage(asker_, other.asker_);
          approveActor_ = visitor.visitMessage(approveActor_, other.approveActor_);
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
                  Crew.Builder subBuilder = asker_ != null ? asker_.toBuilder() : null;
                  asker_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(asker_); asker_ = subBuilder.buildPartial(); }
                  break;
                }
                case 18: {
                  Crew.Builder subBuilder = approveActor_ != null ? approveActor_.toBuilder() : null;
                  approveActor_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(approveActor_); approveActor_ = subBuilder.buildPartial(); }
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
          if (PARSER == null) synchronized (BeApprovedJoinSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<BeApprovedJoinSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final BeApprovedJoinSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new BeApprovedJoinSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static BeApprovedJoinSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<BeApprovedJoinSignal> PARSER;
    public static Parser<BeApprovedJoinSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class BeKickedSignal extends GeneratedMessageLite<BeKickedSignal, BeKickedSignal.Builder> {
    private Crew kicker_;
    private Internal.ProtobufList<Crew> beKicked_;
    private BeKickedSignal() { beKicked_ = emptyProtobufList(); }
    public boolean hasKicker() { return kicker_ != null; }
    public Crew getKicker() { return kicker_ == null ? Crew.getDefaultInstance() : kicker_; }
    private void setKicker(Crew value) { if (value == null) throw new NullPointerException(); kicker_ = value; }
    public List<Crew> getBeKickedList() { return beKicked_; }
    public int getBeKickedCount() { return beKicked_.size(); }
    public Crew getBeKicked(int index) { return beKicked_.get(index); }
    private void ensureBeKickedIsMutable() { if (!beKicked_.isModifiable()) beKicked_ = mutableCopy(beKicked_); }
    private void addBeKicked(Crew value) { if (value == null) throw new NullPointerException(); ensureBeKickedIsMutable(); beKicked_.add(value); }
    private void addAllBeKicked(Iterable<? extends Crew> values) { ensureBeKickedIsMutable(); AbstractMessageLite.addAll(values, beKicked_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (kicker_ != null) output.writeMessage(1, getKicker());
      for (int i = 0; i < beKicked_.size(); i++) output.writeMessage(2, beKicked_.get(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (kicker_ != null) size += CodedOutputStream.computeMessageSize(1, getKicker());
      for (int i = 0; i < beKicked_.size(); i++) size += CodedOutputStream.computeMessageSize(2, beKicked_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static BeKickedSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<BeKickedSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setKicker(Crew value) { copyOnWrite(); instance.setKicker(value); return this; }
      public Builder addBeKicked(Crew value) { copyOnWrite(); instance.addBeKicked(value); return this; }
      public Builder addAllBeKicked(Iterable<? extends Crew> values) { copyOnWrite(); instance.addAllBeKicked(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new BeKickedSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: beKicked_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BeKickedSignal other = (BeKickedSignal) arg1;
          kicker_ = visitor.visitMessage(kicker_, other.kicker_);
          beKicked_ = visitor.visitList(beKicked_, other.beKicked_);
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
                  Crew.Builder subBuilder = kicker_ != null ? kicker_.toBuilder() : null;
                  kicker_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(kicker_); kicker_ = subBuilder.buildPartial(); }
                  break;
                }
                case 18: { if (!beKicked_.isModifiable()) beKicked_ = mutableCopy(beKicked_); beKicked_.add(input.readMessage(Crew.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) synchronized (BeKickedSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<BeKickedSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final BeKickedSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new BeKickedSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static BeKickedSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<BeKickedSignal> PARSER;
    public static Parser<BeKickedSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class BeRefuseJoinSignal extends GeneratedMessageLite<BeRefuseJoinSignal, BeRefuseJoinSignal.Builder> {
    private Crew refuseActor_;
    private String refuseReason_;
    private BeRefuseJoinSignal() { refuseReason_ = ""; }
    public boolean hasRefuseActor() { return refuseActor_ != null; }
    public Crew getRefuseActor() { return refuseActor_ == null ? Crew.getDefaultInstance() : refuseActor_; }
    private void setRefuseActor(Crew value) { if (value == null) throw new NullPointerException(); refuseActor_ = value; }
    public String getRefuseReason() { return refuseReason_; }
    private void setRefuseReason(String value) { if (value == null) throw new NullPointerException(); refuseReason_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (refuseActor_ != null) output.writeMessage(1, getRefuseActor());
      if (!refuseReason_.isEmpty()) output.writeString(2, refuseReason_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (refuseActor_ != null) size += CodedOutputStream.computeMessageSize(1, getRefuseActor());
      if (!refuseReason_.isEmpty()) size += CodedOutputStream.computeStringSize(2, refuseReason_);
      memoizedSerializedSize = size;
      return size;
    }
    public static BeRefuseJoinSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<BeRefuseJoinSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRefuseActor(Crew value) { copyOnWrite(); instance.setRefuseActor(value); return this; }
      public Builder setRefuseReason(String value) { copyOnWrite(); instance.setRefuseReason(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new BeRefuseJoinSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BeRefuseJoinSignal other = (BeRefuseJoinSignal) arg1;
          refuseActor_ = visitor.visitMessage(refuseActor_, other.refuseActor_);
          refuseReason_ = visitor.visitString(!refuseReason_.isEmpty(), refuseReason_, !other.refuseReason_.isEmpty(), other.refuseReason_);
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
                  Crew.Builder subBuilder = refuseActor_ != null ? refuseActor_.toBuilder() : null;
                  refuseActor_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(refuseActor_); refuseActor_ = subBuilder.buildPartial(); }
                  break;
                }
                case 18: refuseReason_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (BeRefuseJoinSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<BeRefuseJoinSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final BeRefuseJoinSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new BeRefuseJoinSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static BeRefuseJoinSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<BeRefuseJoinSignal> PARSER;
    public static Parser<BeRefuseJoinSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class ChangeNickRequest extends GeneratedMessageLite<ChangeNickRequest, ChangeNickRequest.Builder> {
    private String uri_;
    private String msgId_;
    private String nick_;
    private long actorUserId_;
    private ChangeNickRequest() { uri_ = ""; msgId_ = ""; nick_ = ""; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public String getNick() { return nick_; }
    private void setNick(String value) { if (value == null) throw new NullPointerException(); nick_ = value; }
    public long getActorUserId() { return actorUserId_; }
    private void setActorUserId(long value) { actorUserId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      if (!msgId_.isEmpty()) output.writeString(2, msgId_);
      if (!nick_.isEmpty()) output.writeString(3, nick_);
      if (actorUserId_ != 0L) output.writeUInt64(4, actorUserId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, msgId_);
      if (!nick_.isEmpty()) size += CodedOutputStream.computeStringSize(3, nick_);
      if (actorUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, actorUserId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ChangeNickRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ChangeNickRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setNick(String value) { copyOnWrite(); instance.setNick(value); return this; }
      public Builder setActorUserId(long value) { copyOnWrite(); instance.setActorUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ChangeNickRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ChangeNickRequest other = (ChangeNickRequest) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          nick_ = visitor.visitString(!nick_.isEmpty(), nick_, !other.nick_.isEmpty(), other.nick_);
          actorUserId_ = visitor.visitLong(actorUserId_ != 0L, actorUserId_, other.actorUserId_ != 0L, other.actorUserId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 18: msgId_ = input.readStringRequireUtf8(); break;
                case 26: nick_ = input.readStringRequireUtf8(); break;
                case 32: actorUserId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (ChangeNickRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ChangeNickRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ChangeNickRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ChangeNickRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ChangeNickRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ChangeNickRequest> PARSER;
    public static Parser<ChangeNickRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class ChangeNickResponse extends GeneratedMessageLite<ChangeNickResponse, ChangeNickResponse.Builder> {
    private int ret_;
    private ChangeNickResponse() {}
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
    public static ChangeNickResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ChangeNickResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ChangeNickResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ChangeNickResponse other = (ChangeNickResponse) arg1;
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
          if (PARSER == null) synchronized (ChangeNickResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ChangeNickResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ChangeNickResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ChangeNickResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ChangeNickResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ChangeNickResponse> PARSER;
    public static Parser<ChangeNickResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class CreateGroupRequest extends GeneratedMessageLite<CreateGroupRequest, CreateGroupRequest.Builder> {
    private String groupName_;
    private String inviteReason_;
    private String desc_;
    private long corpId_;
    private Internal.LongList memberUserId_;
    private Internal.LongList inviteeUserId_;
    private String msgId_;
    private long ownerUserId_;
    private CreateGroupRequest() { groupName_ = ""; inviteReason_ = ""; desc_ = ""; memberUserId_ = emptyLongList(); inviteeUserId_ = emptyLongList(); msgId_ = ""; }
    public String getGroupName() { return groupName_; }
    private void setGroupName(String value) { if (value == null) throw new NullPointerException(); groupName_ = value; }
    public String getInviteReason() { return inviteReason_; }
    private void setInviteReason(String value) { if (value == null) throw new NullPointerException(); inviteReason_ = value; }
    public String getDesc() { return desc_; }
    private void setDesc(String value) { if (value == null) throw new NullPointerException(); desc_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public List<Long> getMemberUserIdList() { return memberUserId_; }
    public int getMemberUserIdCount() { return memberUserId_.size(); }
    public long getMemberUserId(int index) { return memberUserId_.getLong(index); }
    private void addMemberUserId(long value) { if (!memberUserId_.isModifiable()) memberUserId_ = mutableCopy(memberUserId_); memberUserId_.addLong(value); }
    private void addAllMemberUserId(Iterable<? extends Long> values) { if (!memberUserId_.isModifiable()) memberUserId_ = mutableCopy(memberUserId_); AbstractMessageLite.addAll(values, memberUserId_); }
    public List<Long> getInviteeUserIdList() { return inviteeUserId_; }
    public int getInviteeUserIdCount() { return inviteeUserId_.size(); }
    public long getInviteeUserId(int index) { return inviteeUserId_.getLong(index); }
    private void addInviteeUserId(long value) { if (!inviteeUserId_.isModifiable()) inviteeUserId_ = mutableCopy(inviteeUserId_); inviteeUserId_.addLong(value); }
    private void addAllInviteeUserId(Iterable<? extends Long> values) { if (!inviteeUserId_.isModifiable()) inviteeUserId_ = mutableCopy(inviteeUserId_); AbstractMessageLite.addAll(values, inviteeUserId_); }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public long getOwnerUserId() { return ownerUserId_; }
    private void setOwnerUserId(long value) { ownerUserId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!groupName_.isEmpty()) output.writeString(1, groupName_);
      if (!inviteReason_.isEmpty()) output.writeString(2, inviteReason_);
      if (!desc_.isEmpty()) output.writeString(3, desc_);
      if (corpId_ != 0L) output.writeUInt64(4, corpId_);
      for (int i = 0; i < memberUserId_.size(); i++) output.writeUInt64(5, memberUserId_.getLong(i));
      for (int i = 0; i < inviteeUserId_.size(); i++) output.writeUInt64(6, inviteeUserId_.getLong(i));
      if (!msgId_.isEmpty()) output.writeString(7, msgId_);
      if (ownerUserId_ != 0L) output.writeUInt64(8, ownerUserId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!groupName_.isEmpty()) size += CodedOutputStream.computeStringSize(1, groupName_);
      if (!inviteReason_.isEmpty()) size += CodedOutputStream.computeStringSize(2, inviteReason_);
      if (!desc_.isEmpty()) size += CodedOutputStream.computeStringSize(3, desc_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, corpId_);
      for (int i = 0; i < memberUserId_.size(); i++) size += CodedOutputStream.computeUInt64Size(5, memberUserId_.getLong(i));
      for (int i = 0; i < inviteeUserId_.size(); i++) size += CodedOutputStream.computeUInt64Size(6, inviteeUserId_.getLong(i));
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(7, msgId_);
      if (ownerUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(8, ownerUserId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static CreateGroupRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CreateGroupRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setGroupName(String value) { copyOnWrite(); instance.setGroupName(value); return this; }
      public Builder setInviteReason(String value) { copyOnWrite(); instance.setInviteReason(value); return this; }
      public Builder setDesc(String value) { copyOnWrite(); instance.setDesc(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder addMemberUserId(long value) { copyOnWrite(); instance.addMemberUserId(value); return this; }
      public Builder addAllMemberUserId(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllMemberUserId(values); return this; }
      public Builder addInviteeUserId(long value) { copyOnWrite(); instance.addInviteeUserId(value); return this; }
      public Builder addAllInviteeUserId(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllInviteeUserId(values); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setOwnerUserId(long value) { copyOnWrite(); instance.setOwnerUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CreateGroupRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: memberUserId_.makeImmutable(); inviteeUserId_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CreateGroupRequest other = (CreateGroupRequest) arg1;
          groupName_ = visitor.visitString(!groupName_.isEmpty(), groupName_, !other.groupName_.isEmpty(), other.groupName_);
          inviteReason_ = visitor.visitString(!inviteReason_.isEmpty(), inviteReason_, !other.inviteReason_.isEmpty(), other.inviteReason_);
          desc_ = visitor.visitString(!desc_.isEmpty(), desc_, !other.desc_.isEmpty(), other.desc_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          memberUserId_ = visitor.visitLongList(memberUserId_, other.memberUserId_);
          inviteeUserId_ = visitor.visitLongList(inviteeUserId_, other.inviteeUserId_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          ownerUserId_ = visitor.visitLong(ownerUserId_ != 0L, ownerUserId_, other.ownerUserId_ != 0L, other.ownerUserId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: groupName_ = input.readStringRequireUtf8(); break;
                case 18: inviteReason_ = input.readStringRequireUtf8(); break;
                case 26: desc_ = input.readStringRequireUtf8(); break;
                case 32: corpId_ = input.readUInt64(); break;
                case 40: { if (!memberUserId_.isModifiable()) memberUserId_ = mutableCopy(memberUserId_); memberUserId_.addLong(input.readUInt64()); break; }
                case 42: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!memberUserId_.isModifiable()) memberUserId_ = mutableCopy(memberUserId_);
                  while (input.getBytesUntilLimit() > 0) memberUserId_.addLong(input.readUInt64());
                  input.popLimit(limit);
                  break;
                }
                case 48: { if (!inviteeUserId_.isModifiable()) inviteeUserId_ = mutableCopy(inviteeUserId_); inviteeUserId_.addLong(input.readUInt64()); break; }
                case 50: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!inviteeUserId_.isModifiable()) inviteeUserId_ = mutableCopy(inviteeUserId_);
                  while (input.getBytesUntilLimit() > 0) inviteeUserId_.addLong(input.readUInt64());
                  input.popLimit(limit);
                  break;
                }
                case 58: msgId_ = input.readStringRequireUtf8(); break;
                case 64: ownerUserId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (CreateGroupRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CreateGroupRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CreateGroupRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CreateGroupRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CreateGroupRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CreateGroupRequest> PARSER;
    public static Parser<CreateGroupRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class CreateGroupResponse extends GeneratedMessageLite<CreateGroupResponse, CreateGroupResponse.Builder> {
    private int ret_;
    private GroupInfo groupInfo_;
    private CreateGroupResponse() {}
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public boolean hasGroupInfo() { return groupInfo_ != null; }
    public GroupInfo getGroupInfo() { return groupInfo_ == null ? GroupInfo.getDefaultInstance() : groupInfo_; }
    private void setGroupInfo(GroupInfo value) { if (value == null) throw new NullPointerException(); groupInfo_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (groupInfo_ != null) output.writeMessage(2, getGroupInfo());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (groupInfo_ != null) size += CodedOutputStream.computeMessageSize(2, getGroupInfo());
      memoizedSerializedSize = size;
      return size;
    }
    public static CreateGroupResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CreateGroupResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setGroupInfo(GroupInfo value) { copyOnWrite(); instance.setGroupInfo(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CreateGroupResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CreateGroupResponse other = (CreateGroupResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          groupInfo_ = visitor.visitMessage(groupInfo_, other.groupInfo_);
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
                  GroupInfo.Builder subBuilder = groupInfo_ != null ? groupInfo_.toBuilder() : null;
                  groupInfo_ = input.readMessage(GroupInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(groupInfo_); groupInfo_ = subBuilder.buildPartial(); }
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
          if (PARSER == null) synchronized (CreateGroupResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CreateGroupResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CreateGroupResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CreateGroupResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CreateGroupResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CreateGroupResponse> PARSER;
    public static Parser<CreateGroupResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class Crew extends GeneratedMessageLite<Crew, Crew.Builder> {
    private String nick_;
    private long userId_;
    private Crew() { nick_ = ""; }
    public String getNick() { return nick_; }
    private void setNick(String value) { if (value == null) throw new NullPointerException(); nick_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!nick_.isEmpty()) output.writeString(1, nick_);
      if (userId_ != 0L) output.writeUInt64(2, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!nick_.isEmpty()) size += CodedOutputStream.computeStringSize(1, nick_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static Crew parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<Crew, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setNick(String value) { copyOnWrite(); instance.setNick(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Crew();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Crew other = (Crew) arg1;
          nick_ = visitor.visitString(!nick_.isEmpty(), nick_, !other.nick_.isEmpty(), other.nick_);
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
                case 10: nick_ = input.readStringRequireUtf8(); break;
                case 16: userId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (Crew.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<Crew>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final Crew DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new Crew(); DEFAULT_INSTANCE.makeImmutable(); }
    public static Crew getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<Crew> PARSER;
    public static Parser<Crew> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class CrewDetail extends GeneratedMessageLite<CrewDetail, CrewDetail.Builder> {
    private int enable_;
    private long userId_;
    private String nick_;
    private int role_;
    private int silent_;
    private long modified_;
    private CrewDetail() { nick_ = ""; }
    public com.cmcc.selrilin.proto.common.Enum.EEnable getEnable() { com.cmcc.selrilin.proto.common.Enum.EEnable result = com.cmcc.selrilin.proto.common.Enum.EEnable.forNumber(enable_); return result == null ? com.cmcc.selrilin.proto.common.Enum.EEnable.UNRECOGNIZED : result; }
    private void setEnable(com.cmcc.selrilin.proto.common.Enum.EEnable value) { if (value == null) throw new NullPointerException(); enable_ = value.getNumber(); }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public String getNick() { return nick_; }
    private void setNick(String value) { if (value == null) throw new NullPointerException(); nick_ = value; }
    public com.cmcc.selrilin.proto.common.Enum.CrewType getRole() { com.cmcc.selrilin.proto.common.Enum.CrewType result = com.cmcc.selrilin.proto.common.Enum.CrewType.forNumber(role_); return result == null ? com.cmcc.selrilin.proto.common.Enum.CrewType.UNRECOGNIZED : result; }
    private void setRole(com.cmcc.selrilin.proto.common.Enum.CrewType value) { if (value == null) throw new NullPointerException(); role_ = value.getNumber(); }
    public com.cmcc.selrilin.proto.common.Enum.EEnable getSilent() { com.cmcc.selrilin.proto.common.Enum.EEnable result = com.cmcc.selrilin.proto.common.Enum.EEnable.forNumber(silent_); return result == null ? com.cmcc.selrilin.proto.common.Enum.EEnable.UNRECOGNIZED : result; }
    private void setSilent(com.cmcc.selrilin.proto.common.Enum.EEnable value) { if (value == null) throw new NullPointerException(); silent_ = value.getNumber(); }
    public long getModified() { return modified_; }
    private void setModified(long value) { modified_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (enable_ != 0) output.writeEnum(1, enable_);
      if (userId_ != 0L) output.writeUInt64(2, userId_);
      if (!nick_.isEmpty()) output.writeString(3, nick_);
      if (role_ != 0) output.writeEnum(4, role_);
      if (silent_ != 0) output.writeEnum(5, silent_);
      if (modified_ != 0L) output.writeUInt64(6, modified_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (enable_ != 0) size += CodedOutputStream.computeEnumSize(1, enable_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, userId_);
      if (!nick_.isEmpty()) size += CodedOutputStream.computeStringSize(3, nick_);
      if (role_ != 0) size += CodedOutputStream.computeEnumSize(4, role_);
      if (silent_ != 0) size += CodedOutputStream.computeEnumSize(5, silent_);
      if (modified_ != 0L) size += CodedOutputStream.computeUInt64Size(6, modified_);
      memoizedSerializedSize = size;
      return size;
    }
    public static CrewDetail parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CrewDetail, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setEnable(com.cmcc.selrilin.proto.common.Enum.EEnable value) { copyOnWrite(); instance.setEnable(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setNick(String value) { copyOnWrite(); instance.setNick(value); return this; }
      public Builder setRole(com.cmcc.selrilin.proto.common.Enum.CrewType value) { copyOnWrite(); instance.setRole(value); return this; }
      public Builder setSilent(com.cmcc.selrilin.proto.common.Enum.EEnable value) { copyOnWrite(); instance.setSilent(value); return this; }
      public Builder setModified(long value) { copyOnWrite(); instance.setModified(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CrewDetail();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CrewDetail other = (CrewDetail) arg1;
          enable_ = visitor.visitInt(enable_ != 0, enable_, other.enable_ != 0, other.enable_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          nick_ = visitor.visitString(!nick_.isEmpty(), nick_, !other.nick_.isEmpty(), other.nick_);
          role_ = visitor.visitInt(role_ != 0, role_, other.role_ != 0, other.role_);
          silent_ = visitor.visitInt(silent_ != 0, silent_, other.silent_ != 0, other.silent_);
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
                case 8: enable_ = input.readEnum(); break;
                case 16: userId_ = input.readUInt64(); break;
                case 26: nick_ = input.readStringRequireUtf8(); break;
                case 32: role_ = input.readEnum(); break;
                case 40: silent_ = input.readEnum(); break;
                case 48: modified_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (CrewDetail.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CrewDetail>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CrewDetail DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CrewDetail(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CrewDetail getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CrewDetail> PARSER;
    public static Parser<CrewDetail> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class CrewInGroup extends GeneratedMessageLite<CrewInGroup, CrewInGroup.Builder> {
    private GroupInfo groupInfo_;
    private int enable_;
    private long modified_;
    private CrewInGroup() {}
    public boolean hasGroupInfo() { return groupInfo_ != null; }
    public GroupInfo getGroupInfo() { return groupInfo_ == null ? GroupInfo.getDefaultInstance() : groupInfo_; }
    private void setGroupInfo(GroupInfo value) { if (value == null) throw new NullPointerException(); groupInfo_ = value; }
    public int getEnableValue() { return enable_; }
    public com.cmcc.selrilin.proto.common.Enum.EEnable getEnable() { com.cmcc.selrilin.proto.common.Enum.EEnable result = com.cmcc.selrilin.proto.common.Enum.EEnable.forNumber(enable_); return result == null ? com.cmcc.selrilin.proto.common.Enum.EEnable.UNRECOGNIZED : result; }
    private void setEnable(com.cmcc.selrilin.proto.common.Enum.EEnable value) { if (value == null) throw new NullPointerException(); enable_ = value.getNumber(); }
    public long getModified() { return modified_; }
    private void setModified(long value) { modified_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (groupInfo_ != null) output.writeMessage(1, getGroupInfo());
      if (enable_ != 0) output.writeEnum(2, enable_);
      if (modified_ != 0L) output.writeUInt64(3, modified_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (groupInfo_ != null) size += CodedOutputStream.computeMessageSize(1, getGroupInfo());
      if (enable_ != 0) size += CodedOutputStream.computeEnumSize(2, enable_);
      if (modified_ != 0L) size += CodedOutputStream.computeUInt64Size(3, modified_);
      memoizedSerializedSize = size;
      return size;
    }
    public static CrewInGroup parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CrewInGroup, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setGroupInfo(GroupInfo value) { copyOnWrite(); instance.setGroupInfo(value); return this; }
      public Builder setEnable(com.cmcc.selrilin.proto.common.Enum.EEnable value) { copyOnWrite(); instance.setEnable(value); return this; }
      public Builder setModified(long value) { copyOnWrite(); instance.setModified(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CrewInGroup();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CrewInGroup other = (CrewInGroup) arg1;
          groupInfo_ = visitor.visitMessage(groupInfo_, other.groupInfo_);
          enable_ = visitor.visitInt(enable_ != 0, enable_, other.enable_ != 0, other.enable_);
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
                case 10: {
                  GroupInfo.Builder subBuilder = groupInfo_ != null ? groupInfo_.toBuilder() : null;
                  groupInfo_ = input.readMessage(GroupInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(groupInfo_); groupInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                case 16: enable_ = input.readEnum(); break;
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
          if (PARSER == null) synchronized (CrewInGroup.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CrewInGroup>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CrewInGroup DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CrewInGroup(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CrewInGroup getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CrewInGroup> PARSER;
    public static Parser<CrewInGroup> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class DeclineInvitationRequest extends GeneratedMessageLite<DeclineInvitationRequest, DeclineInvitationRequest.Builder> {
    private String uri_;
    private String declineReason_;
    private long declineToUserId_;
    private String msgId_;
    private long userId_;
    private DeclineInvitationRequest() { uri_ = ""; declineReason_ = ""; msgId_ = ""; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public String getDeclineReason() { return declineReason_; }
    private void setDeclineReason(String value) { if (value == null) throw new NullPointerException(); declineReason_ = value; }
    public long getDeclineToUserId() { return declineToUserId_; }
    private void setDeclineToUserId(long value) { declineToUserId_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      if (!declineReason_.isEmpty()) output.writeString(2, declineReason_);
      if (declineToUserId_ != 0L) output.writeUInt64(3, declineToUserId_);
      if (!msgId_.isEmpty()) output.writeString(4, msgId_);
      if (userId_ != 0L) output.writeUInt64(5, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      if (!declineReason_.isEmpty()) size += CodedOutputStream.computeStringSize(2, declineReason_);
      if (declineToUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, declineToUserId_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(4, msgId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(5, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static DeclineInvitationRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<DeclineInvitationRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setDeclineReason(String value) { copyOnWrite(); instance.setDeclineReason(value); return this; }
      public Builder setDeclineToUserId(long value) { copyOnWrite(); instance.setDeclineToUserId(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new DeclineInvitationRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          DeclineInvitationRequest other = (DeclineInvitationRequest) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          declineReason_ = visitor.visitString(!declineReason_.isEmpty(), declineReason_, !other.declineReason_.isEmpty(), other.declineReason_);
          declineToUserId_ = visitor.visitLong(declineToUserId_ != 0L, declineToUserId_, other.declineToUserId_ != 0L, other.declineToUserId_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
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
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 18: declineReason_ = input.readStringRequireUtf8(); break;
                case 24: declineToUserId_ = input.readUInt64(); break;
                case 34: msgId_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (DeclineInvitationRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<DeclineInvitationRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final DeclineInvitationRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new DeclineInvitationRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static DeclineInvitationRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<DeclineInvitationRequest> PARSER;
    public static Parser<DeclineInvitationRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class DeclineInvitationResponse extends GeneratedMessageLite<DeclineInvitationResponse, DeclineInvitationResponse.Builder> {
    private int ret_;
    private DeclineInvitationResponse() {}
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
    public static DeclineInvitationResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<DeclineInvitationResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new DeclineInvitationResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          DeclineInvitationResponse other = (DeclineInvitationResponse) arg1;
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
          if (PARSER == null) synchronized (DeclineInvitationResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<DeclineInvitationResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final DeclineInvitationResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new DeclineInvitationResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static DeclineInvitationResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<DeclineInvitationResponse> PARSER;
    public static Parser<DeclineInvitationResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class DescChangedSignal extends GeneratedMessageLite<DescChangedSignal, DescChangedSignal.Builder> {
    private Crew actor_;
    private DescChangedSignal() {}
    public boolean hasActor() { return actor_ != null; }
    public Crew getActor() { return actor_ == null ? Crew.getDefaultInstance() : actor_; }
    private void setActor(Crew value) { if (value == null) throw new NullPointerException(); actor_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (actor_ != null) output.writeMessage(1, getActor());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (actor_ != null) size += CodedOutputStream.computeMessageSize(1, getActor());
      memoizedSerializedSize = size;
      return size;
    }
    public static DescChangedSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<DescChangedSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setActor(Crew value) { copyOnWrite(); instance.setActor(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new DescChangedSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          DescChangedSignal other = (DescChangedSignal) arg1;
          actor_ = visitor.visitMessage(actor_, other.actor_);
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
                  Crew.Builder subBuilder = actor_ != null ? actor_.toBuilder() : null;
                  actor_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(actor_); actor_ = subBuilder.buildPartial(); }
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
          if (PARSER == null) synchronized (DescChangedSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<DescChangedSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final DescChangedSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new DescChangedSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static DescChangedSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<DescChangedSignal> PARSER;
    public static Parser<DescChangedSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class DestroyRequest extends GeneratedMessageLite<DestroyRequest, DestroyRequest.Builder> {
    private String uri_;
    private String msgId_;
    private long destroyUserId_;
    private DestroyRequest() { uri_ = ""; msgId_ = ""; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public long getDestroyUserId() { return destroyUserId_; }
    private void setDestroyUserId(long value) { destroyUserId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      if (!msgId_.isEmpty()) output.writeString(2, msgId_);
      if (destroyUserId_ != 0L) output.writeUInt64(3, destroyUserId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, msgId_);
      if (destroyUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, destroyUserId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static DestroyRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<DestroyRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setDestroyUserId(long value) { copyOnWrite(); instance.setDestroyUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new DestroyRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          DestroyRequest other = (DestroyRequest) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          destroyUserId_ = visitor.visitLong(destroyUserId_ != 0L, destroyUserId_, other.destroyUserId_ != 0L, other.destroyUserId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 18: msgId_ = input.readStringRequireUtf8(); break;
                case 24: destroyUserId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (DestroyRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<DestroyRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final DestroyRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new DestroyRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static DestroyRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<DestroyRequest> PARSER;
    public static Parser<DestroyRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class DestroyResponse extends GeneratedMessageLite<DestroyResponse, DestroyResponse.Builder> {
    private int ret_;
    private DestroyResponse() {}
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
    public static DestroyResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<DestroyResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new DestroyResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          DestroyResponse other = (DestroyResponse) arg1;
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
          if (PARSER == null) synchronized (DestroyResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<DestroyResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final DestroyResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new DestroyResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static DestroyResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<DestroyResponse> PARSER;
    public static Parser<DestroyResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class DirectlyJoinSignal extends GeneratedMessageLite<DirectlyJoinSignal, DirectlyJoinSignal.Builder> {
    private Crew join_;
    private DirectlyJoinSignal() {}
    public boolean hasJoin() { return join_ != null; }
    public Crew getJoin() { return join_ == null ? Crew.getDefaultInstance() : join_; }
    private void setJoin(Crew value) { if (value == null) throw new NullPointerException(); join_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (join_ != null) output.writeMessage(1, getJoin());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (join_ != null) size += CodedOutputStream.computeMessageSize(1, getJoin());
      memoizedSerializedSize = size;
      return size;
    }
    public static DirectlyJoinSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<DirectlyJoinSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setJoin(Crew value) { copyOnWrite(); instance.setJoin(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new DirectlyJoinSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          DirectlyJoinSignal other = (DirectlyJoinSignal) arg1;
          join_ = visitor.visitMessage(join_, other.join_);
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
                  Crew.Builder subBuilder = join_ != null ? join_.toBuilder() : null;
                  join_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(join_); join_ = subBuilder.buildPartial(); }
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
          if (PARSER == null) synchronized (DirectlyJoinSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<DirectlyJoinSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final DirectlyJoinSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new DirectlyJoinSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static DirectlyJoinSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<DirectlyJoinSignal> PARSER;
    public static Parser<DirectlyJoinSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class ExitRequest extends GeneratedMessageLite<ExitRequest, ExitRequest.Builder> {
    private String uri_;
    private String msgId_;
    private long corpId_;
    private long exiterUserId_;
    private ExitRequest() { uri_ = ""; msgId_ = ""; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getExiterUserId() { return exiterUserId_; }
    private void setExiterUserId(long value) { exiterUserId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      if (!msgId_.isEmpty()) output.writeString(2, msgId_);
      if (corpId_ != 0L) output.writeUInt64(3, corpId_);
      if (exiterUserId_ != 0L) output.writeUInt64(4, exiterUserId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, msgId_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, corpId_);
      if (exiterUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, exiterUserId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ExitRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ExitRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setExiterUserId(long value) { copyOnWrite(); instance.setExiterUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ExitRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ExitRequest other = (ExitRequest) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          exiterUserId_ = visitor.visitLong(exiterUserId_ != 0L, exiterUserId_, other.exiterUserId_ != 0L, other.exiterUserId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 18: msgId_ = input.readStringRequireUtf8(); break;
                case 24: corpId_ = input.readUInt64(); break;
                case 32: exiterUserId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (ExitRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ExitRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ExitRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ExitRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ExitRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ExitRequest> PARSER;
    public static Parser<ExitRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class ExitResponse extends GeneratedMessageLite<ExitResponse, ExitResponse.Builder> {
    private int ret_;
    private ExitResponse() {}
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
    public static ExitResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ExitResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ExitResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ExitResponse other = (ExitResponse) arg1;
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
          if (PARSER == null) synchronized (ExitResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ExitResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ExitResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ExitResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ExitResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ExitResponse> PARSER;
    public static Parser<ExitResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class ExitedSignal extends GeneratedMessageLite<ExitedSignal, ExitedSignal.Builder> {
    private Crew exiter_;
    private ExitedSignal() {}
    public boolean hasExiter() { return exiter_ != null; }
    public Crew getExiter() { return exiter_ == null ? Crew.getDefaultInstance() : exiter_; }
    private void setExiter(Crew value) { if (value == null) throw new NullPointerException(); exiter_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (exiter_ != null) output.writeMessage(1, getExiter());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (exiter_ != null) size += CodedOutputStream.computeMessageSize(1, getExiter());
      memoizedSerializedSize = size;
      return size;
    }
    public static ExitedSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ExitedSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setExiter(Crew value) { copyOnWrite(); instance.setExiter(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ExitedSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ExitedSignal other = (ExitedSignal) arg1;
          exiter_ = visitor.visitMessage(exiter_, other.exiter_);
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
                  Crew.Builder subBuilder = exiter_ != null ? exiter_.toBuilder() : null;
                  exiter_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(exiter_); exiter_ = subBuilder.buildPartial(); }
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
          if (PARSER == null) synchronized (ExitedSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ExitedSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ExitedSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ExitedSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ExitedSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ExitedSignal> PARSER;
    public static Parser<ExitedSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetCrewListRequest extends GeneratedMessageLite<GetCrewListRequest, GetCrewListRequest.Builder> {
    private String uri_;
    private String msgId_;
    private long corpId_;
    private long modified_;
    private long userId_;
    private GetCrewListRequest() { uri_ = ""; msgId_ = ""; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getModified() { return modified_; }
    private void setModified(long value) { modified_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      if (!msgId_.isEmpty()) output.writeString(2, msgId_);
      if (corpId_ != 0L) output.writeUInt64(3, corpId_);
      if (modified_ != 0L) output.writeUInt64(4, modified_);
      if (userId_ != 0L) output.writeUInt64(5, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, msgId_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, corpId_);
      if (modified_ != 0L) size += CodedOutputStream.computeUInt64Size(4, modified_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(5, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetCrewListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCrewListRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setModified(long value) { copyOnWrite(); instance.setModified(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCrewListRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetCrewListRequest other = (GetCrewListRequest) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          modified_ = visitor.visitLong(modified_ != 0L, modified_, other.modified_ != 0L, other.modified_);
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
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 18: msgId_ = input.readStringRequireUtf8(); break;
                case 24: corpId_ = input.readUInt64(); break;
                case 32: modified_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (GetCrewListRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCrewListRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCrewListRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCrewListRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCrewListRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCrewListRequest> PARSER;
    public static Parser<GetCrewListRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetCrewListResponse extends GeneratedMessageLite<GetCrewListResponse, GetCrewListResponse.Builder> {
    private int ret_;
    private Internal.ProtobufList<CrewDetail> crewDetail_;
    private GetCrewListResponse() { crewDetail_ = emptyProtobufList(); }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public List<CrewDetail> getCrewDetailList() { return crewDetail_; }
    public int getCrewDetailCount() { return crewDetail_.size(); }
    public CrewDetail getCrewDetail(int index) { return crewDetail_.get(index); }
    private void ensureCrewDetailIsMutable() { if (!crewDetail_.isModifiable()) crewDetail_ = mutableCopy(crewDetail_); }
    private void addCrewDetail(CrewDetail value) { if (value == null) throw new NullPointerException(); ensureCrewDetailIsMutable(); crewDetail_.add(value); }
    private void addAllCrewDetail(Iterable<? extends CrewDetail> values) { ensureCrewDetailIsMutable(); AbstractMessageLite.addAll(values, crewDetail_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      for (int i = 0; i < crewDetail_.size(); i++) output.writeMessage(2, crewDetail_.get(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      for (int i = 0; i < crewDetail_.size(); i++) size += CodedOutputStream.computeMessageSize(2, crewDetail_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static GetCrewListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCrewListResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder addCrewDetail(CrewDetail value) { copyOnWrite(); instance.addCrewDetail(value); return this; }
      public Builder addAllCrewDetail(Iterable<? extends CrewDetail> values) { copyOnWrite(); instance.addAllCrewDetail(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCrewListResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: crewDetail_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetCrewListResponse other = (GetCrewListResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          crewDetail_ = visitor.visitList(crewDetail_, other.crewDetail_);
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
                case 18: { if (!crewDetail_.isModifiable()) crewDetail_ = mutableCopy(crewDetail_); crewDetail_.add(input.readMessage(CrewDetail.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) synchronized (GetCrewListResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCrewListResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCrewListResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCrewListResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCrewListResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCrewListResponse> PARSER;
    public static Parser<GetCrewListResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetGroupInfoRequest extends GeneratedMessageLite<GetGroupInfoRequest, GetGroupInfoRequest.Builder> {
    private String uri_;
    private String msgId_;
    private GetGroupInfoRequest() { uri_ = ""; msgId_ = ""; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      if (!msgId_.isEmpty()) output.writeString(2, msgId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, msgId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetGroupInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetGroupInfoRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetGroupInfoRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetGroupInfoRequest other = (GetGroupInfoRequest) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 18: msgId_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (GetGroupInfoRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetGroupInfoRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetGroupInfoRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetGroupInfoRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetGroupInfoRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetGroupInfoRequest> PARSER;
    public static Parser<GetGroupInfoRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetGroupInfoResponse extends GeneratedMessageLite<GetGroupInfoResponse, GetGroupInfoResponse.Builder> {
    private int ret_;
    private GroupInfo groupInfo_;
    private GetGroupInfoResponse() {}
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public boolean hasGroupInfo() { return groupInfo_ != null; }
    public GroupInfo getGroupInfo() { return groupInfo_ == null ? GroupInfo.getDefaultInstance() : groupInfo_; }
    private void setGroupInfo(GroupInfo value) { if (value == null) throw new NullPointerException(); groupInfo_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (groupInfo_ != null) output.writeMessage(2, getGroupInfo());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (groupInfo_ != null) size += CodedOutputStream.computeMessageSize(2, getGroupInfo());
      memoizedSerializedSize = size;
      return size;
    }
    public static GetGroupInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetGroupInfoResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setGroupInfo(GroupInfo value) { copyOnWrite(); instance.setGroupInfo(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetGroupInfoResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetGroupInfoResponse other = (GetGroupInfoResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          groupInfo_ = visitor.visitMessage(groupInfo_, other.groupInfo_);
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
                  GroupInfo.Builder subBuilder = groupInfo_ != null ? groupInfo_.toBuilder() : null;
                  groupInfo_ = input.readMessage(GroupInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(groupInfo_); groupInfo_ = subBuilder.buildPartial(); }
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
          if (PARSER == null) synchronized (GetGroupInfoResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetGroupInfoResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetGroupInfoResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetGroupInfoResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetGroupInfoResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetGroupInfoResponse> PARSER;
    public static Parser<GetGroupInfoResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetGroupNewUriRequest extends GeneratedMessageLite<GetGroupNewUriRequest, GetGroupNewUriRequest.Builder> {
    private GetGroupNewUriRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetGroupNewUriRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetGroupNewUriRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetGroupNewUriRequest();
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
          if (PARSER == null) synchronized (GetGroupNewUriRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetGroupNewUriRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetGroupNewUriRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetGroupNewUriRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetGroupNewUriRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetGroupNewUriRequest> PARSER;
    public static Parser<GetGroupNewUriRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetGroupNewUriResponse extends GeneratedMessageLite<GetGroupNewUriResponse, GetGroupNewUriResponse.Builder> {
    private GetGroupNewUriResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetGroupNewUriResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetGroupNewUriResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetGroupNewUriResponse();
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
          if (PARSER == null) synchronized (GetGroupNewUriResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetGroupNewUriResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetGroupNewUriResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetGroupNewUriResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetGroupNewUriResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetGroupNewUriResponse> PARSER;
    public static Parser<GetGroupNewUriResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetMyGroupListRequest extends GeneratedMessageLite<GetMyGroupListRequest, GetMyGroupListRequest.Builder> {
    private String msgId_;
    private long modified_;
    private long corpId_;
    private long userId_;
    private GetMyGroupListRequest() { msgId_ = ""; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public long getModified() { return modified_; }
    private void setModified(long value) { modified_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!msgId_.isEmpty()) output.writeString(1, msgId_);
      if (modified_ != 0L) output.writeUInt64(2, modified_);
      if (corpId_ != 0L) output.writeUInt64(3, corpId_);
      if (userId_ != 0L) output.writeUInt64(4, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(1, msgId_);
      if (modified_ != 0L) size += CodedOutputStream.computeUInt64Size(2, modified_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, corpId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetMyGroupListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetMyGroupListRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setModified(long value) { copyOnWrite(); instance.setModified(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetMyGroupListRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetMyGroupListRequest other = (GetMyGroupListRequest) arg1;
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          modified_ = visitor.visitLong(modified_ != 0L, modified_, other.modified_ != 0L, other.modified_);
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
                case 10: msgId_ = input.readStringRequireUtf8(); break;
                case 16: modified_ = input.readUInt64(); break;
                case 24: corpId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (GetMyGroupListRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetMyGroupListRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetMyGroupListRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetMyGroupListRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetMyGroupListRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetMyGroupListRequest> PARSER;
    public static Parser<GetMyGroupListRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetMyGroupListResponse extends GeneratedMessageLite<GetMyGroupListResponse, GetMyGroupListResponse.Builder> {
    private int ret_;
    private String msgId_;
    private Internal.ProtobufList<CrewInGroup> crewInGroup_;
    private GetMyGroupListResponse() { msgId_ = ""; crewInGroup_ = emptyProtobufList(); }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public List<CrewInGroup> getCrewInGroupList() { return crewInGroup_; }
    public int getCrewInGroupCount() { return crewInGroup_.size(); }
    public CrewInGroup getCrewInGroup(int index) { return crewInGroup_.get(index); }
    private void ensureCrewInGroupIsMutable() { if (!crewInGroup_.isModifiable()) crewInGroup_ = mutableCopy(crewInGroup_); }
    private void addCrewInGroup(CrewInGroup value) { if (value == null) throw new NullPointerException(); ensureCrewInGroupIsMutable(); crewInGroup_.add(value); }
    private void addAllCrewInGroup(Iterable<? extends CrewInGroup> values) { ensureCrewInGroupIsMutable(); AbstractMessageLite.addAll(values, crewInGroup_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (!msgId_.isEmpty()) output.writeString(2, msgId_);
      for (int i = 0; i < crewInGroup_.size(); i++) output.writeMessage(3, crewInGroup_.get(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, msgId_);
      for (int i = 0; i < crewInGroup_.size(); i++) size += CodedOutputStream.computeMessageSize(3, crewInGroup_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static GetMyGroupListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetMyGroupListResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder addCrewInGroup(CrewInGroup value) { copyOnWrite(); instance.addCrewInGroup(value); return this; }
      public Builder addAllCrewInGroup(Iterable<? extends CrewInGroup> values) { copyOnWrite(); instance.addAllCrewInGroup(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetMyGroupListResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: crewInGroup_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetMyGroupListResponse other = (GetMyGroupListResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          crewInGroup_ = visitor.visitList(crewInGroup_, other.crewInGroup_);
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
                case 18: msgId_ = input.readStringRequireUtf8(); break;
                case 26: { if (!crewInGroup_.isModifiable()) crewInGroup_ = mutableCopy(crewInGroup_); crewInGroup_.add(input.readMessage(CrewInGroup.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) synchronized (GetMyGroupListResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetMyGroupListResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetMyGroupListResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetMyGroupListResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetMyGroupListResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetMyGroupListResponse> PARSER;
    public static Parser<GetMyGroupListResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GroupCreatedSignal extends GeneratedMessageLite<GroupCreatedSignal, GroupCreatedSignal.Builder> {
    private Crew owner_;
    private Internal.ProtobufList<Crew> member_;
    private GroupCreatedSignal() { member_ = emptyProtobufList(); }
    public boolean hasOwner() { return owner_ != null; }
    public Crew getOwner() { return owner_ == null ? Crew.getDefaultInstance() : owner_; }
    private void setOwner(Crew value) { if (value == null) throw new NullPointerException(); owner_ = value; }
    public List<Crew> getMemberList() { return member_; }
    public int getMemberCount() { return member_.size(); }
    public Crew getMember(int index) { return member_.get(index); }
    private void ensureMemberIsMutable() { if (!member_.isModifiable()) member_ = mutableCopy(member_); }
    private void addMember(Crew value) { if (value == null) throw new NullPointerException(); ensureMemberIsMutable(); member_.add(value); }
    private void addAllMember(Iterable<? extends Crew> values) { ensureMemberIsMutable(); AbstractMessageLite.addAll(values, member_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (owner_ != null) output.writeMessage(1, getOwner());
      for (int i = 0; i < member_.size(); i++) output.writeMessage(2, member_.get(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (owner_ != null) size += CodedOutputStream.computeMessageSize(1, getOwner());
      for (int i = 0; i < member_.size(); i++) size += CodedOutputStream.computeMessageSize(2, member_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static GroupCreatedSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GroupCreatedSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setOwner(Crew value) { copyOnWrite(); instance.setOwner(value); return this; }
      public Builder addMember(Crew value) { copyOnWrite(); instance.addMember(value); return this; }
      public Builder addAllMember(Iterable<? extends Crew> values) { copyOnWrite(); instance.addAllMember(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GroupCreatedSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: member_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GroupCreatedSignal other = (GroupCreatedSignal) arg1;
          owner_ = visitor.visitMessage(owner_, other.owner_);
          member_ = visitor.visitList(member_, other.member_);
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
                  Crew.Builder subBuilder = owner_ != null ? owner_.toBuilder() : null;
                  owner_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(owner_); owner_ = subBuilder.buildPartial(); }
                  break;
                }
                case 18: { if (!member_.isModifiable()) member_ = mutableCopy(member_); member_.add(input.readMessage(Crew.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) synchronized (GroupCreatedSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GroupCreatedSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GroupCreatedSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GroupCreatedSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GroupCreatedSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GroupCreatedSignal> PARSER;
    public static Parser<GroupCreatedSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GroupDestroyedSignal extends GeneratedMessageLite<GroupDestroyedSignal, GroupDestroyedSignal.Builder> {
    private Crew destroyer_;
    private GroupDestroyedSignal() {}
    public boolean hasDestroyer() { return destroyer_ != null; }
    public Crew getDestroyer() { return destroyer_ == null ? Crew.getDefaultInstance() : destroyer_; }
    private void setDestroyer(Crew value) { if (value == null) throw new NullPointerException(); destroyer_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (destroyer_ != null) output.writeMessage(1, getDestroyer());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (destroyer_ != null) size += CodedOutputStream.computeMessageSize(1, getDestroyer());
      memoizedSerializedSize = size;
      return size;
    }
    public static GroupDestroyedSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GroupDestroyedSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setDestroyer(Crew value) { copyOnWrite(); instance.setDestroyer(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GroupDestroyedSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GroupDestroyedSignal other = (GroupDestroyedSignal) arg1;
          destroyer_ = visitor.visitMessage(destroyer_, other.destroyer_);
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
                  Crew.Builder subBuilder = destroyer_ != null ? destroyer_.toBuilder() : null;
                  destroyer_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(destroyer_); destroyer_ = subBuilder.buildPartial(); }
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
          if (PARSER == null) synchronized (GroupDestroyedSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GroupDestroyedSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GroupDestroyedSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GroupDestroyedSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GroupDestroyedSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GroupDestroyedSignal> PARSER;
    public static Parser<GroupDestroyedSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GroupInfo extends GeneratedMessageLite<GroupInfo, GroupInfo.Builder> {
    private String uri_;
    private String groupName_;
    private int enable_;
    private long created_;
    private Internal.ProtobufList<String> crew_;
    private long corpId_;
    private String uriV1_;
    private GroupInfo() { uri_ = ""; groupName_ = ""; crew_ = emptyProtobufList(); uriV1_ = ""; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public String getGroupName() { return groupName_; }
    private void setGroupName(String value) { if (value == null) throw new NullPointerException(); groupName_ = value; }
    public int getEnableValue() { return enable_; }
    public com.cmcc.selrilin.proto.common.Enum.EEnable getEnable() { com.cmcc.selrilin.proto.common.Enum.EEnable result = com.cmcc.selrilin.proto.common.Enum.EEnable.forNumber(enable_); return result == null ? com.cmcc.selrilin.proto.common.Enum.EEnable.UNRECOGNIZED : result; }
    private void setEnable(com.cmcc.selrilin.proto.common.Enum.EEnable value) { if (value == null) throw new NullPointerException(); enable_ = value.getNumber(); }
    public long getCreated() { return created_; }
    private void setCreated(long value) { created_ = value; }
    public List<String> getCrewList() { return crew_; }
    public int getCrewCount() { return crew_.size(); }
    public String getCrew(int index) { return crew_.get(index); }
    private void ensureCrewIsMutable() { if (!crew_.isModifiable()) crew_ = mutableCopy(crew_); }
    private void addCrew(String value) { if (value == null) throw new NullPointerException(); ensureCrewIsMutable(); crew_.add(value); }
    private void addAllCrew(Iterable<? extends String> values) { ensureCrewIsMutable(); AbstractMessageLite.addAll(values, crew_); }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public String getUriV1() { return uriV1_; }
    private void setUriV1(String value) { if (value == null) throw new NullPointerException(); uriV1_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      if (!groupName_.isEmpty()) output.writeString(2, groupName_);
      if (enable_ != 0) output.writeEnum(3, enable_);
      if (created_ != 0L) output.writeUInt64(4, created_);
      for (int i = 0; i < crew_.size(); i++) output.writeString(5, crew_.get(i));
      if (corpId_ != 0L) output.writeUInt64(6, corpId_);
      if (!uriV1_.isEmpty()) output.writeString(7, uriV1_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      if (!groupName_.isEmpty()) size += CodedOutputStream.computeStringSize(2, groupName_);
      if (enable_ != 0) size += CodedOutputStream.computeEnumSize(3, enable_);
      if (created_ != 0L) size += CodedOutputStream.computeUInt64Size(4, created_);
      for (int i = 0; i < crew_.size(); i++) size += CodedOutputStream.computeStringSize(5, crew_.get(i));
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(6, corpId_);
      if (!uriV1_.isEmpty()) size += CodedOutputStream.computeStringSize(7, uriV1_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GroupInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GroupInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setGroupName(String value) { copyOnWrite(); instance.setGroupName(value); return this; }
      public Builder setEnable(com.cmcc.selrilin.proto.common.Enum.EEnable value) { copyOnWrite(); instance.setEnable(value); return this; }
      public Builder setCreated(long value) { copyOnWrite(); instance.setCreated(value); return this; }
      public Builder addCrew(String value) { copyOnWrite(); instance.addCrew(value); return this; }
      public Builder addAllCrew(Iterable<? extends String> values) { copyOnWrite(); instance.addAllCrew(values); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setUriV1(String value) { copyOnWrite(); instance.setUriV1(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GroupInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: crew_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GroupInfo other = (GroupInfo) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          groupName_ = visitor.visitString(!groupName_.isEmpty(), groupName_, !other.groupName_.isEmpty(), other.groupName_);
          enable_ = visitor.visitInt(enable_ != 0, enable_, other.enable_ != 0, other.enable_);
          created_ = visitor.visitLong(created_ != 0L, created_, other.created_ != 0L, other.created_);
          crew_ = visitor.visitList(crew_, other.crew_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          uriV1_ = visitor.visitString(!uriV1_.isEmpty(), uriV1_, !other.uriV1_.isEmpty(), other.uriV1_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 18: groupName_ = input.readStringRequireUtf8(); break;
                case 24: enable_ = input.readEnum(); break;
                case 32: created_ = input.readUInt64(); break;
                case 42: { if (!crew_.isModifiable()) crew_ = mutableCopy(crew_); crew_.add(input.readStringRequireUtf8()); break; }
                case 48: corpId_ = input.readUInt64(); break;
                case 58: uriV1_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (GroupInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GroupInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GroupInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GroupInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GroupInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GroupInfo> PARSER;
    public static Parser<GroupInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GroupMessage extends GeneratedMessageLite<GroupMessage, GroupMessage.Builder> {
    private long fromUserId_;
    private String fromNick_;
    private String msgId_;
    private String uri_;
    private long corpId_;
    private boolean isJimao_;
    private long guid_;
    private int msgContentType_;
    private ByteString data_;
    private GroupMessage() { fromNick_ = ""; msgId_ = ""; uri_ = ""; data_ = ByteString.EMPTY; }
    public long getFromUserId() { return fromUserId_; }
    private void setFromUserId(long value) { fromUserId_ = value; }
    public String getFromNick() { return fromNick_; }
    private void setFromNick(String value) { if (value == null) throw new NullPointerException(); fromNick_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public boolean getIsJimao() { return isJimao_; }
    private void setIsJimao(boolean value) { isJimao_ = value; }
    public long getGuid() { return guid_; }
    private void setGuid(long value) { guid_ = value; }
    public int getMsgContentTypeValue() { return msgContentType_; }
    public Msg.EMsgContentType getMsgContentType() { Msg.EMsgContentType result = Msg.EMsgContentType.forNumber(msgContentType_); return result == null ? Msg.EMsgContentType.UNRECOGNIZED : result; }
    private void setMsgContentTypeValue(int value) { msgContentType_ = value; }
    private void setMsgContentType(Msg.EMsgContentType value) { if (value == null) throw new NullPointerException(); msgContentType_ = value.getNumber(); }
    public ByteString getData() { return data_; }
    private void setData(ByteString value) { if (value == null) throw new NullPointerException(); data_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (fromUserId_ != 0L) output.writeUInt64(1, fromUserId_);
      if (!fromNick_.isEmpty()) output.writeString(2, fromNick_);
      if (!msgId_.isEmpty()) output.writeString(3, msgId_);
      if (!uri_.isEmpty()) output.writeString(4, uri_);
      if (corpId_ != 0L) output.writeUInt64(5, corpId_);
      if (isJimao_) output.writeBool(6, isJimao_);
      if (guid_ != 0L) output.writeUInt64(7, guid_);
      if (msgContentType_ != 0) output.writeEnum(8, msgContentType_);
      if (!data_.isEmpty()) output.writeBytes(9, data_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (fromUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, fromUserId_);
      if (!fromNick_.isEmpty()) size += CodedOutputStream.computeStringSize(2, fromNick_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(3, msgId_);
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(4, uri_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(5, corpId_);
      if (isJimao_) size += CodedOutputStream.computeBoolSize(6, isJimao_);
      if (guid_ != 0L) size += CodedOutputStream.computeUInt64Size(7, guid_);
      if (msgContentType_ != 0) size += CodedOutputStream.computeEnumSize(8, msgContentType_);
      if (!data_.isEmpty()) size += CodedOutputStream.computeBytesSize(9, data_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GroupMessage parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GroupMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setFromUserId(long value) { copyOnWrite(); instance.setFromUserId(value); return this; }
      public Builder setFromNick(String value) { copyOnWrite(); instance.setFromNick(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setIsJimao(boolean value) { copyOnWrite(); instance.setIsJimao(value); return this; }
      public Builder setGuid(long value) { copyOnWrite(); instance.setGuid(value); return this; }
      public Builder setMsgContentType(Msg.EMsgContentType value) { copyOnWrite(); instance.setMsgContentType(value); return this; }
      public Builder setMsgContentTypeValue(int value) { copyOnWrite(); instance.setMsgContentTypeValue(value); return this; }
      public Builder setData(ByteString value) { copyOnWrite(); instance.setData(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GroupMessage();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GroupMessage other = (GroupMessage) arg1;
          fromUserId_ = visitor.visitLong(fromUserId_ != 0L, fromUserId_, other.fromUserId_ != 0L, other.fromUserId_);
          fromNick_ = visitor.visitString(!fromNick_.isEmpty(), fromNick_, !other.fromNick_.isEmpty(), other.fromNick_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          isJimao_ = visitor.visitBoolean(isJimao_, isJimao_, other.isJimao_, other.isJimao_);
          guid_ = visitor.visitLong(guid_ != 0L, guid_, other.guid_ != 0L, other.guid_);
          msgContentType_ = visitor.visitInt(msgContentType_ != 0, msgContentType_, other.msgContentType_ != 0, other.msgContentType_);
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
                case 8: fromUserId_ = input.readUInt64(); break;
                case 18: fromNick_ = input.readStringRequireUtf8(); break;
                case 26: msgId_ = input.readStringRequireUtf8(); break;
                case 34: uri_ = input.readStringRequireUtf8(); break;
                case 40: corpId_ = input.readUInt64(); break;
                case 48: isJimao_ = input.readBool(); break;
                case 56: guid_ = input.readUInt64(); break;
                case 64: msgContentType_ = input.readEnum(); break;
                case 74: data_ = input.readBytes(); break;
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
          if (PARSER == null) synchronized (GroupMessage.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GroupMessage>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GroupMessage DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GroupMessage(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GroupMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GroupMessage> PARSER;
    public static Parser<GroupMessage> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GroupMessageRequest extends GeneratedMessageLite<GroupMessageRequest, GroupMessageRequest.Builder> {
    private long fromUserId_;
    private String app_;
    private boolean isJimao_;
    private long corpId_;
    private String msgId_;
    private ByteString data_;
    private int msgContentType_;
    private String uri_;
    private String fromNick_;
    private GroupMessageRequest() { app_ = ""; msgId_ = ""; data_ = ByteString.EMPTY; uri_ = ""; fromNick_ = ""; }
    public long getFromUserId() { return fromUserId_; }
    private void setFromUserId(long value) { fromUserId_ = value; }
    public String getApp() { return app_; }
    private void setApp(String value) { if (value == null) throw new NullPointerException(); app_ = value; }
    public boolean getIsJimao() { return isJimao_; }
    private void setIsJimao(boolean value) { isJimao_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public ByteString getData() { return data_; }
    private void setData(ByteString value) { if (value == null) throw new NullPointerException(); data_ = value; }
    public int getMsgContentTypeValue() { return msgContentType_; }
    public Msg.EMsgContentType getMsgContentType() { Msg.EMsgContentType result = Msg.EMsgContentType.forNumber(msgContentType_); return result == null ? Msg.EMsgContentType.UNRECOGNIZED : result; }
    private void setMsgContentTypeValue(int value) { msgContentType_ = value; }
    private void setMsgContentType(Msg.EMsgContentType value) { if (value == null) throw new NullPointerException(); msgContentType_ = value.getNumber(); }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public String getFromNick() { return fromNick_; }
    private void setFromNick(String value) { if (value == null) throw new NullPointerException(); fromNick_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (fromUserId_ != 0L) output.writeUInt64(1, fromUserId_);
      if (!app_.isEmpty()) output.writeString(2, app_);
      if (isJimao_) output.writeBool(3, isJimao_);
      if (corpId_ != 0L) output.writeUInt64(4, corpId_);
      if (!msgId_.isEmpty()) output.writeString(5, msgId_);
      if (!data_.isEmpty()) output.writeBytes(6, data_);
      if (msgContentType_ != 0) output.writeEnum(7, msgContentType_);
      if (!uri_.isEmpty()) output.writeString(8, uri_);
      if (!fromNick_.isEmpty()) output.writeString(9, fromNick_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (fromUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, fromUserId_);
      if (!app_.isEmpty()) size += CodedOutputStream.computeStringSize(2, app_);
      if (isJimao_) size += CodedOutputStream.computeBoolSize(3, isJimao_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, corpId_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(5, msgId_);
      if (!data_.isEmpty()) size += CodedOutputStream.computeBytesSize(6, data_);
      if (msgContentType_ != 0) size += CodedOutputStream.computeEnumSize(7, msgContentType_);
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(8, uri_);
      if (!fromNick_.isEmpty()) size += CodedOutputStream.computeStringSize(9, fromNick_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GroupMessageRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GroupMessageRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setFromUserId(long value) { copyOnWrite(); instance.setFromUserId(value); return this; }
      public Builder setApp(String value) { copyOnWrite(); instance.setApp(value); return this; }
      public Builder setIsJimao(boolean value) { copyOnWrite(); instance.setIsJimao(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setData(ByteString value) { copyOnWrite(); instance.setData(value); return this; }
      public Builder setMsgContentType(Msg.EMsgContentType value) { copyOnWrite(); instance.setMsgContentType(value); return this; }
      public Builder setMsgContentTypeValue(int value) { copyOnWrite(); instance.setMsgContentTypeValue(value); return this; }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setFromNick(String value) { copyOnWrite(); instance.setFromNick(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GroupMessageRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GroupMessageRequest other = (GroupMessageRequest) arg1;
          fromUserId_ = visitor.visitLong(fromUserId_ != 0L, fromUserId_, other.fromUserId_ != 0L, other.fromUserId_);
          app_ = visitor.visitString(!app_.isEmpty(), app_, !other.app_.isEmpty(), other.app_);
          isJimao_ = visitor.visitBoolean(isJimao_, isJimao_, other.isJimao_, other.isJimao_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_, other.data_ != ByteString.EMPTY, other.data_);
          msgContentType_ = visitor.visitInt(msgContentType_ != 0, msgContentType_, other.msgContentType_ != 0, other.msgContentType_);
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          fromNick_ = visitor.visitString(!fromNick_.isEmpty(), fromNick_, !other.fromNick_.isEmpty(), other.fromNick_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: fromUserId_ = input.readUInt64(); break;
                case 18: app_ = input.readStringRequireUtf8(); break;
                case 24: isJimao_ = input.readBool(); break;
                case 32: corpId_ = input.readUInt64(); break;
                case 42: msgId_ = input.readStringRequireUtf8(); break;
                case 50: data_ = input.readBytes(); break;
                case 56: msgContentType_ = input.readEnum(); break;
                case 66: uri_ = input.readStringRequireUtf8(); break;
                case 74: fromNick_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (GroupMessageRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GroupMessageRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GroupMessageRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GroupMessageRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GroupMessageRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GroupMessageRequest> PARSER;
    public static Parser<GroupMessageRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GroupMessageResponse extends GeneratedMessageLite<GroupMessageResponse, GroupMessageResponse.Builder> {
    private int ret_;
    private long guid_;
    private GroupMessageResponse() {}
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public long getGuid() { return guid_; }
    private void setGuid(long value) { guid_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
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
    public static GroupMessageResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GroupMessageResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setGuid(long value) { copyOnWrite(); instance.setGuid(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GroupMessageResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GroupMessageResponse other = (GroupMessageResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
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
          if (PARSER == null) synchronized (GroupMessageResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GroupMessageResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GroupMessageResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GroupMessageResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GroupMessageResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GroupMessageResponse> PARSER;
    public static Parser<GroupMessageResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GroupNameChangedSignal extends GeneratedMessageLite<GroupNameChangedSignal, GroupNameChangedSignal.Builder> {
    private Crew actor_;
    private String groupName_;
    private GroupNameChangedSignal() { groupName_ = ""; }
    public boolean hasActor() { return actor_ != null; }
    public Crew getActor() { return actor_ == null ? Crew.getDefaultInstance() : actor_; }
    private void setActor(Crew value) { if (value == null) throw new NullPointerException(); actor_ = value; }
    public String getGroupName() { return groupName_; }
    private void setGroupName(String value) { if (value == null) throw new NullPointerException(); groupName_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (actor_ != null) output.writeMessage(1, getActor());
      if (!groupName_.isEmpty()) output.writeString(2, groupName_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (actor_ != null) size += CodedOutputStream.computeMessageSize(1, getActor());
      if (!groupName_.isEmpty()) size += CodedOutputStream.computeStringSize(2, groupName_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GroupNameChangedSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GroupNameChangedSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setActor(Crew value) { copyOnWrite(); instance.setActor(value); return this; }
      public Builder setGroupName(String value) { copyOnWrite(); instance.setGroupName(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GroupNameChangedSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GroupNameChangedSignal other = (GroupNameChangedSignal) arg1;
          actor_ = visitor.visitMessage(actor_, other.actor_);
          groupName_ = visitor.visitString(!groupName_.isEmpty(), groupName_, !other.groupName_.isEmpty(), other.groupName_);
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
                  Crew.Builder subBuilder = actor_ != null ? actor_.toBuilder() : null;
                  actor_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(actor_); actor_ = subBuilder.buildPartial(); }
                  break;
                }
                case 18: groupName_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (GroupNameChangedSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GroupNameChangedSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GroupNameChangedSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GroupNameChangedSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GroupNameChangedSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GroupNameChangedSignal> PARSER;
    public static Parser<GroupNameChangedSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GroupSignal extends GeneratedMessageLite<GroupSignal, GroupSignal.Builder> {
    private GroupInfo groupInfo_;
    private long guid_;
    private Internal.LongList receiver_;
    private int signalType_;
    private ByteString data_;
    private GroupSignal() { receiver_ = emptyLongList(); data_ = ByteString.EMPTY; }
    public boolean hasGroupInfo() { return groupInfo_ != null; }
    public GroupInfo getGroupInfo() { return groupInfo_ == null ? GroupInfo.getDefaultInstance() : groupInfo_; }
    private void setGroupInfo(GroupInfo value) { if (value == null) throw new NullPointerException(); groupInfo_ = value; }
    public long getGuid() { return guid_; }
    private void setGuid(long value) { guid_ = value; }
    public List<Long> getReceiverList() { return receiver_; }
    public int getReceiverCount() { return receiver_.size(); }
    public long getReceiver(int index) { return receiver_.getLong(index); }
    private void addReceiver(long value) { if (!receiver_.isModifiable()) receiver_ = mutableCopy(receiver_); receiver_.addLong(value); }
    private void addAllReceiver(Iterable<? extends Long> values) { if (!receiver_.isModifiable()) receiver_ = mutableCopy(receiver_); AbstractMessageLite.addAll(values, receiver_); }
    public int getSignalTypeValue() { return signalType_; }
    public GroupSignal.ESignalType getSignalType() { GroupSignal.ESignalType result = GroupSignal.ESignalType.forNumber(signalType_); return result == null ? GroupSignal.ESignalType.UNRECOGNIZED : result; }
    private void setSignalType(GroupSignal.ESignalType value) { if (value == null) throw new NullPointerException(); signalType_ = value.getNumber(); }
    public ByteString getData() { return data_; }
    private void setData(ByteString value) { if (value == null) throw new NullPointerException(); data_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (groupInfo_ != null) output.writeMessage(1, getGroupInfo());
      if (guid_ != 0L) output.writeUInt64(2, guid_);
      for (int i = 0; i < receiver_.size(); i++) output.writeUInt64(3, receiver_.getLong(i));
      if (signalType_ != 0) output.writeEnum(4, signalType_);
      if (!data_.isEmpty()) output.writeBytes(5, data_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (groupInfo_ != null) size += CodedOutputStream.computeMessageSize(1, getGroupInfo());
      if (guid_ != 0L) size += CodedOutputStream.computeUInt64Size(2, guid_);
      for (int i = 0; i < receiver_.size(); i++) size += CodedOutputStream.computeUInt64Size(3, receiver_.getLong(i));
      if (signalType_ != 0) size += CodedOutputStream.computeEnumSize(4, signalType_);
      if (!data_.isEmpty()) size += CodedOutputStream.computeBytesSize(5, data_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GroupSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GroupSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setGroupInfo(GroupInfo value) { copyOnWrite(); instance.setGroupInfo(value); return this; }
      public Builder setGuid(long value) { copyOnWrite(); instance.setGuid(value); return this; }
      public Builder addReceiver(long value) { copyOnWrite(); instance.addReceiver(value); return this; }
      public Builder addAllReceiver(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllReceiver(values); return this; }
      public Builder setSignalType(GroupSignal.ESignalType value) { copyOnWrite(); instance.setSignalType(value); return this; }
      public Builder setData(ByteString value) { copyOnWrite(); instance.setData(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GroupSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: receiver_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GroupSignal other = (GroupSignal) arg1;
          groupInfo_ = visitor.visitMessage(groupInfo_, other.groupInfo_);
          guid_ = visitor.visitLong(guid_ != 0L, guid_, other.guid_ != 0L, other.guid_);
          receiver_ = visitor.visitLongList(receiver_, other.receiver_);
          signalType_ = visitor.visitInt(signalType_ != 0, signalType_, other.signalType_ != 0, other.signalType_);
          data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_, other.data_ != ByteString.EMPTY, other.data_);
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
                  GroupInfo.Builder subBuilder = groupInfo_ != null ? groupInfo_.toBuilder() : null;
                  groupInfo_ = input.readMessage(GroupInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(groupInfo_); groupInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                case 16: guid_ = input.readUInt64(); break;
                case 24: { if (!receiver_.isModifiable()) receiver_ = mutableCopy(receiver_); receiver_.addLong(input.readUInt64()); break; }
                case 26: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!receiver_.isModifiable()) receiver_ = mutableCopy(receiver_);
                  while (input.getBytesUntilLimit() > 0) receiver_.addLong(input.readUInt64());
                  input.popLimit(limit);
                  break;
                }
                case 32: signalType_ = input.readEnum(); break;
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
          if (PARSER == null) synchronized (GroupSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GroupSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GroupSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GroupSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GroupSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GroupSignal> PARSER;
    public static Parser<GroupSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }

    public enum ESignalType implements Internal.EnumLite {
      GROUP_CREATED_SIGNAL(0), INVITING_SIGNAL(1), INVITATION_ACCEPTED_SIGNAL(2), INVITEE_JOIN_GROUP_SIGNAL(3), INVITATION_DECLINED_SIGNAL(4), JOIN_GROUP_SIGNAL(5), BE_KICKED_SIGNAL(6), EXITED_SIGNAL(7), GROUP_DESTROYED_SIGNAL(8), OWNER_CHANGED_SIGNAL(9), GROUP_NAME_CHANGED_SIGNAL(10), NICK_CHANGED_SIGNAL(11), BE_ADMIN_SIGNAL(12), ABOLISHED_ADMIN_SIGNAL(13), APPLY_JOIN_SIGNAL(14), BE_APPROVED_JOIN_SIGNAL(15), BE_REFUSE_JOIN_SIGNAL(16), DESC_CHANGED_SIGNAL(17), DIRECTLY_JOIN_SIGNAL(18), JIMAO_READED_SIGNAL(19), JIMAO_SENDED_SIGNAL(20), UNRECOGNIZED(-1);
      public static final int GROUP_CREATED_SIGNAL_VALUE = 0;
      public static final int INVITING_SIGNAL_VALUE = 1;
      public static final int INVITATION_ACCEPTED_SIGNAL_VALUE = 2;
      public static final int INVITEE_JOIN_GROUP_SIGNAL_VALUE = 3;
      public static final int INVITATION_DECLINED_SIGNAL_VALUE = 4;
      public static final int JOIN_GROUP_SIGNAL_VALUE = 5;
      public static final int BE_KICKED_SIGNAL_VALUE = 6;
      public static final int EXITED_SIGNAL_VALUE = 7;
      public static final int GROUP_DESTROYED_SIGNAL_VALUE = 8;
      public static final int OWNER_CHANGED_SIGNAL_VALUE = 9;
      public static final int GROUP_NAME_CHANGED_SIGNAL_VALUE = 10;
      public static final int NICK_CHANGED_SIGNAL_VALUE = 11;
      public static final int BE_ADMIN_SIGNAL_VALUE = 12;
      public static final int ABOLISHED_ADMIN_SIGNAL_VALUE = 13;
      public static final int APPLY_JOIN_SIGNAL_VALUE = 14;
      public static final int BE_APPROVED_JOIN_SIGNAL_VALUE = 15;
      public static final int BE_REFUSE_JOIN_SIGNAL_VALUE = 16;
      public static final int DESC_CHANGED_SIGNAL_VALUE = 17;
      public static final int DIRECTLY_JOIN_SIGNAL_VALUE = 18;
      public static final int JIMAO_READED_SIGNAL_VALUE = 19;
      public static final int JIMAO_SENDED_SIGNAL_VALUE = 20;
      private final int value;
      private ESignalType(int value) { this.value = value; }
      @Override public final int getNumber() { return value; }
      @Deprecated public static ESignalType valueOf(int value) { return forNumber(value); }
      public static ESignalType forNumber(int value) {
        switch (value) {
          case 0: return GROUP_CREATED_SIGNAL;
          case 1: return INVITING_SIGNAL;
          case 2: return INVITATION_ACCEPTED_SIGNAL;
          case 3: return INVITEE_JOIN_GROUP_SIGNAL;
          case 4: return INVITATION_DECLINED_SIGNAL;
          case 5: return JOIN_GROUP_SIGNAL;
          case 6: return BE_KICKED_SIGNAL;
          case 7: return EXITED_SIGNAL;
          case 8: return GROUP_DESTROYED_SIGNAL;
          case 9: return OWNER_CHANGED_SIGNAL;
          case 10: return GROUP_NAME_CHANGED_SIGNAL;
          case 11: return NICK_CHANGED_SIGNAL;
          case 12: return BE_ADMIN_SIGNAL;
          case 13: return ABOLISHED_ADMIN_SIGNAL;
          case 14: return APPLY_JOIN_SIGNAL;
          case 15: return BE_APPROVED_JOIN_SIGNAL;
          case 16: return BE_REFUSE_JOIN_SIGNAL;
          case 17: return DESC_CHANGED_SIGNAL;
          case 18: return DIRECTLY_JOIN_SIGNAL;
          case 19: return JIMAO_READED_SIGNAL;
          case 20: return JIMAO_SENDED_SIGNAL;
          default: return null;
        }
      }
      public static Internal.EnumLiteMap<ESignalType> internalGetValueMap() { return internalValueMap; }
      private static final Internal.EnumLiteMap<ESignalType> internalValueMap = new Internal.EnumLiteMap<ESignalType>() {
        public ESignalType findValueByNumber(int number) { return ESignalType.forNumber(number); }
      };
    }
  }

  public static final class HandoverOwnerRequest extends GeneratedMessageLite<HandoverOwnerRequest, HandoverOwnerRequest.Builder> {
    private String uri_;
    private String msgId_;
    private long newOwnerUserId_;
    private long actorUserId_;
    private HandoverOwnerRequest() { uri_ = ""; msgId_ = ""; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public long getNewOwnerUserId() { return newOwnerUserId_; }
    private void setNewOwnerUserId(long value) { newOwnerUserId_ = value; }
    public long getActorUserId() { return actorUserId_; }
    private void setActorUserId(long value) { actorUserId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      if (!msgId_.isEmpty()) output.writeString(2, msgId_);
      if (newOwnerUserId_ != 0L) output.writeUInt64(3, newOwnerUserId_);
      if (actorUserId_ != 0L) output.writeUInt64(4, actorUserId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, msgId_);
      if (newOwnerUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, newOwnerUserId_);
      if (actorUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, actorUserId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static HandoverOwnerRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<HandoverOwnerRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setNewOwnerUserId(long value) { copyOnWrite(); instance.setNewOwnerUserId(value); return this; }
      public Builder setActorUserId(long value) { copyOnWrite(); instance.setActorUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new HandoverOwnerRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          HandoverOwnerRequest other = (HandoverOwnerRequest) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          newOwnerUserId_ = visitor.visitLong(newOwnerUserId_ != 0L, newOwnerUserId_, other.newOwnerUserId_ != 0L, other.newOwnerUserId_);
          actorUserId_ = visitor.visitLong(actorUserId_ != 0L, actorUserId_, other.actorUserId_ != 0L, other.actorUserId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 18: msgId_ = input.readStringRequireUtf8(); break;
                case 24: newOwnerUserId_ = input.readUInt64(); break;
                case 32: actorUserId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (HandoverOwnerRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<HandoverOwnerRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final HandoverOwnerRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new HandoverOwnerRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static HandoverOwnerRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<HandoverOwnerRequest> PARSER;
    public static Parser<HandoverOwnerRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class HandoverOwnerResponse extends GeneratedMessageLite<HandoverOwnerResponse, HandoverOwnerResponse.Builder> {
    private int ret_;
    private HandoverOwnerResponse() {}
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
    public static HandoverOwnerResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<HandoverOwnerResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new HandoverOwnerResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          HandoverOwnerResponse other = (HandoverOwnerResponse) arg1;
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
          if (PARSER == null) synchronized (HandoverOwnerResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<HandoverOwnerResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final HandoverOwnerResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new HandoverOwnerResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static HandoverOwnerResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<HandoverOwnerResponse> PARSER;
    public static Parser<HandoverOwnerResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class InvitationAcceptedSignal extends GeneratedMessageLite<InvitationAcceptedSignal, InvitationAcceptedSignal.Builder> {
    private Crew acceptFrom_;
    private InvitationAcceptedSignal() {}
    public boolean hasAcceptFrom() { return acceptFrom_ != null; }
    public Crew getAcceptFrom() { return acceptFrom_ == null ? Crew.getDefaultInstance() : acceptFrom_; }
    private void setAcceptFrom(Crew value) { if (value == null) throw new NullPointerException(); acceptFrom_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (acceptFrom_ != null) output.writeMessage(1, getAcceptFrom());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (acceptFrom_ != null) size += CodedOutputStream.computeMessageSize(1, getAcceptFrom());
      memoizedSerializedSize = size;
      return size;
    }
    public static InvitationAcceptedSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<InvitationAcceptedSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setAcceptFrom(Crew value) { copyOnWrite(); instance.setAcceptFrom(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new InvitationAcceptedSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          InvitationAcceptedSignal other = (InvitationAcceptedSignal) arg1;
          acceptFrom_ = visitor.visitMessage(acceptFrom_, other.acceptFrom_);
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
                  Crew.Builder subBuilder = acceptFrom_ != null ? acceptFrom_.toBuilder() : null;
                  acceptFrom_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(acceptFrom_); acceptFrom_ = subBuilder.buildPartial(); }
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
          if (PARSER == null) synchronized (InvitationAcceptedSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<InvitationAcceptedSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final InvitationAcceptedSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new InvitationAcceptedSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static InvitationAcceptedSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<InvitationAcceptedSignal> PARSER;
    public static Parser<InvitationAcceptedSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class InvitationDeclinedSignal extends GeneratedMessageLite<InvitationDeclinedSignal, InvitationDeclinedSignal.Builder> {
    private Crew declineFrom_;
    private String declineReason_;
    private InvitationDeclinedSignal() { declineReason_ = ""; }
    public boolean hasDeclineFrom() { return declineFrom_ != null; }
    public Crew getDeclineFrom() { return declineFrom_ == null ? Crew.getDefaultInstance() : declineFrom_; }
    private void setDeclineFrom(Crew value) { if (value == null) throw new NullPointerException(); declineFrom_ = value; }
    public String getDeclineReason() { return declineReason_; }
    private void setDeclineReason(String value) { if (value == null) throw new NullPointerException(); declineReason_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (declineFrom_ != null) output.writeMessage(1, getDeclineFrom());
      if (!declineReason_.isEmpty()) output.writeString(2, declineReason_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (declineFrom_ != null) size += CodedOutputStream.computeMessageSize(1, getDeclineFrom());
      if (!declineReason_.isEmpty()) size += CodedOutputStream.computeStringSize(2, declineReason_);
      memoizedSerializedSize = size;
      return size;
    }
    public static InvitationDeclinedSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<InvitationDeclinedSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setDeclineFrom(Crew value) { copyOnWrite(); instance.setDeclineFrom(value); return this; }
      public Builder setDeclineReason(String value) { copyOnWrite(); instance.setDeclineReason(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new InvitationDeclinedSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          InvitationDeclinedSignal other = (InvitationDeclinedSignal) arg1;
          declineFrom_ = visitor.visitMessage(declineFrom_, other.declineFrom_);
          declineReason_ = visitor.visitString(!declineReason_.isEmpty(), declineReason_, !other.declineReason_.isEmpty(), other.declineReason_);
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
                  Crew.Builder subBuilder = declineFrom_ != null ? declineFrom_.toBuilder() : null;
                  declineFrom_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(declineFrom_); declineFrom_ = subBuilder.buildPartial(); }
                  break;
                }
                case 18: declineReason_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (InvitationDeclinedSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<InvitationDeclinedSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final InvitationDeclinedSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new InvitationDeclinedSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static InvitationDeclinedSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<InvitationDeclinedSignal> PARSER;
    public static Parser<InvitationDeclinedSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class InviteeJoinGroupSignal extends GeneratedMessageLite<InviteeJoinGroupSignal, InviteeJoinGroupSignal.Builder> {
    private Crew invitee_;
    private Crew inviter_;
    private InviteeJoinGroupSignal() {}
    public boolean hasInvitee() { return invitee_ != null; }
    public Crew getInvitee() { return invitee_ == null ? Crew.getDefaultInstance() : invitee_; }
    private void setInvitee(Crew value) { if (value == null) throw new NullPointerException(); invitee_ = value; }
    public boolean hasInviter() { return inviter_ != null; }
    public Crew getInviter() { return inviter_ == null ? Crew.getDefaultInstance() : inviter_; }
    private void setInviter(Crew value) { if (value == null) throw new NullPointerException(); inviter_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (invitee_ != null) output.writeMessage(1, getInvitee());
      if (inviter_ != null) output.writeMessage(2, getInviter());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (invitee_ != null) size += CodedOutputStream.computeMessageSize(1, getInvitee());
      if (inviter_ != null) size += CodedOutputStream.computeMessageSize(2, getInviter());
      memoizedSerializedSize = size;
      return size;
    }
    public static InviteeJoinGroupSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<InviteeJoinGroupSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setInvitee(Crew value) { copyOnWrite(); instance.setInvitee(value); return this; }
      public Builder setInviter(Crew value) { copyOnWrite(); instance.setInviter(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new InviteeJoinGroupSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          InviteeJoinGroupSignal other = (InviteeJoinGroupSignal) arg1;
          invitee_ = visitor.visitMessage(invitee_, other.invitee_);
          inviter_ = visitor.visitMessage(inviter_, other.inviter_);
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
                  Crew.Builder subBuilder = invitee_ != null ? invitee_.toBuilder() : null;
                  invitee_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(invitee_); invitee_ = subBuilder.buildPartial(); }
                  break;
                }
                case 18: {
                  Crew.Builder subBuilder = inviter_ != null ? inviter_.toBuilder() : null;
                  inviter_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(inviter_); inviter_ = subBuilder.buildPartial(); }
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
          if (PARSER == null) synchronized (InviteeJoinGroupSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<InviteeJoinGroupSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final InviteeJoinGroupSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new InviteeJoinGroupSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static InviteeJoinGroupSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<InviteeJoinGroupSignal> PARSER;
    public static Parser<InviteeJoinGroupSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class InvitingSignal extends GeneratedMessageLite<InvitingSignal, InvitingSignal.Builder> {
    private Crew fromCrew_;
    private String reason_;
    private InvitingSignal() { reason_ = ""; }
    public boolean hasFromCrew() { return fromCrew_ != null; }
    public Crew getFromCrew() { return fromCrew_ == null ? Crew.getDefaultInstance() : fromCrew_; }
    private void setFromCrew(Crew value) { if (value == null) throw new NullPointerException(); fromCrew_ = value; }
    public String getReason() { return reason_; }
    private void setReason(String value) { if (value == null) throw new NullPointerException(); reason_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (fromCrew_ != null) output.writeMessage(1, getFromCrew());
      if (!reason_.isEmpty()) output.writeString(2, reason_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (fromCrew_ != null) size += CodedOutputStream.computeMessageSize(1, getFromCrew());
      if (!reason_.isEmpty()) size += CodedOutputStream.computeStringSize(2, reason_);
      memoizedSerializedSize = size;
      return size;
    }
    public static InvitingSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<InvitingSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setFromCrew(Crew value) { copyOnWrite(); instance.setFromCrew(value); return this; }
      public Builder setReason(String value) { copyOnWrite(); instance.setReason(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new InvitingSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          InvitingSignal other = (InvitingSignal) arg1;
          fromCrew_ = visitor.visitMessage(fromCrew_, other.fromCrew_);
          reason_ = visitor.visitString(!reason_.isEmpty(), reason_, !other.reason_.isEmpty(), other.reason_);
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
                  Crew.Builder subBuilder = fromCrew_ != null ? fromCrew_.toBuilder() : null;
                  fromCrew_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(fromCrew_); fromCrew_ = subBuilder.buildPartial(); }
                  break;
                }
                case 18: reason_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (InvitingSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<InvitingSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final InvitingSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new InvitingSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static InvitingSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<InvitingSignal> PARSER;
    public static Parser<InvitingSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class JoinGroupRequest extends GeneratedMessageLite<JoinGroupRequest, JoinGroupRequest.Builder> {
    private String uri_;
    private String msgId_;
    private String reason_;
    private boolean requireApprove_;
    private long userId_;
    private JoinGroupRequest() { uri_ = ""; msgId_ = ""; reason_ = ""; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public String getReason() { return reason_; }
    private void setReason(String value) { if (value == null) throw new NullPointerException(); reason_ = value; }
    public boolean getRequireApprove() { return requireApprove_; }
    private void setRequireApprove(boolean value) { requireApprove_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      if (!msgId_.isEmpty()) output.writeString(2, msgId_);
      if (!reason_.isEmpty()) output.writeString(3, reason_);
      if (requireApprove_) output.writeBool(4, requireApprove_);
      if (userId_ != 0L) output.writeUInt64(5, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, msgId_);
      if (!reason_.isEmpty()) size += CodedOutputStream.computeStringSize(3, reason_);
      if (requireApprove_) size += CodedOutputStream.computeBoolSize(4, requireApprove_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(5, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static JoinGroupRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<JoinGroupRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setReason(String value) { copyOnWrite(); instance.setReason(value); return this; }
      public Builder setRequireApprove(boolean value) { copyOnWrite(); instance.setRequireApprove(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new JoinGroupRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          JoinGroupRequest other = (JoinGroupRequest) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          reason_ = visitor.visitString(!reason_.isEmpty(), reason_, !other.reason_.isEmpty(), other.reason_);
          requireApprove_ = visitor.visitBoolean(requireApprove_, requireApprove_, other.requireApprove_, other.requireApprove_);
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
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 18: msgId_ = input.readStringRequireUtf8(); break;
                case 26: reason_ = input.readStringRequireUtf8(); break;
                case 32: requireApprove_ = input.readBool(); break;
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
          if (PARSER == null) synchronized (JoinGroupRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<JoinGroupRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final JoinGroupRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new JoinGroupRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static JoinGroupRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<JoinGroupRequest> PARSER;
    public static Parser<JoinGroupRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class JoinGroupResponse extends GeneratedMessageLite<JoinGroupResponse, JoinGroupResponse.Builder> {
    private int ret_;
    private String msgId_;
    private JoinGroupResponse() { msgId_ = ""; }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (!msgId_.isEmpty()) output.writeString(2, msgId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, msgId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static JoinGroupResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<JoinGroupResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new JoinGroupResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          JoinGroupResponse other = (JoinGroupResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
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
                case 18: msgId_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (JoinGroupResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<JoinGroupResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final JoinGroupResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new JoinGroupResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static JoinGroupResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<JoinGroupResponse> PARSER;
    public static Parser<JoinGroupResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class JoinGroupSignal extends GeneratedMessageLite<JoinGroupSignal, JoinGroupSignal.Builder> {
    private Internal.ProtobufList<Crew> newMember_;
    private Crew actor_;
    private JoinGroupSignal() { newMember_ = emptyProtobufList(); }
    public List<Crew> getNewMemberList() { return newMember_; }
    public int getNewMemberCount() { return newMember_.size(); }
    public Crew getNewMember(int index) { return newMember_.get(index); }
    private void ensureNewMemberIsMutable() { if (!newMember_.isModifiable()) newMember_ = mutableCopy(newMember_); }
    private void addNewMember(Crew value) { if (value == null) throw new NullPointerException(); ensureNewMemberIsMutable(); newMember_.add(value); }
    private void addAllNewMember(Iterable<? extends Crew> values) { ensureNewMemberIsMutable(); AbstractMessageLite.addAll(values, newMember_); }
    public boolean hasActor() { return actor_ != null; }
    public Crew getActor() { return actor_ == null ? Crew.getDefaultInstance() : actor_; }
    private void setActor(Crew value) { if (value == null) throw new NullPointerException(); actor_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < newMember_.size(); i++) output.writeMessage(1, newMember_.get(i));
      if (actor_ != null) output.writeMessage(2, getActor());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      for (int i = 0; i < newMember_.size(); i++) size += CodedOutputStream.computeMessageSize(1, newMember_.get(i));
      if (actor_ != null) size += CodedOutputStream.computeMessageSize(2, getActor());
      memoizedSerializedSize = size;
      return size;
    }
    public static JoinGroupSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<JoinGroupSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder addNewMember(Crew value) { copyOnWrite(); instance.addNewMember(value); return this; }
      public Builder addAllNewMember(Iterable<? extends Crew> values) { copyOnWrite(); instance.addAllNewMember(values); return this; }
      public Builder setActor(Crew value) { copyOnWrite(); instance.setActor(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new JoinGroupSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: newMember_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          JoinGroupSignal other = (JoinGroupSignal) arg1;
          newMember_ = visitor.visitList(newMember_, other.newMember_);
          actor_ = visitor.visitMessage(actor_, other.actor_);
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
                case 10: { if (!newMember_.isModifiable()) newMember_ = mutableCopy(newMember_); newMember_.add(input.readMessage(Crew.parser(), extensionRegistry)); break; }
                case 18: {
                  Crew.Builder subBuilder = actor_ != null ? actor_.toBuilder() : null;
                  actor_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(actor_); actor_ = subBuilder.buildPartial(); }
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
          if (PARSER == null) synchronized (JoinGroupSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<JoinGroupSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final JoinGroupSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new JoinGroupSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static JoinGroupSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<JoinGroupSignal> PARSER;
    public static Parser<JoinGroupSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class KickRequest extends GeneratedMessageLite<KickRequest, KickRequest.Builder> {
    private String uri_;
    private String msgId_;
    private long corpId_;
    private Internal.LongList bekickedUserId_;
    private long kickerUserId_;
    private KickRequest() { uri_ = ""; msgId_ = ""; bekickedUserId_ = emptyLongList(); }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public List<Long> getBekickedUserIdList() { return bekickedUserId_; }
    public int getBekickedUserIdCount() { return bekickedUserId_.size(); }
    public long getBekickedUserId(int index) { return bekickedUserId_.getLong(index); }
    private void addBekickedUserId(long value) { if (!bekickedUserId_.isModifiable()) bekickedUserId_ = mutableCopy(bekickedUserId_); bekickedUserId_.addLong(value); }
    private void addAllBekickedUserId(Iterable<? extends Long> values) { if (!bekickedUserId_.isModifiable()) bekickedUserId_ = mutableCopy(bekickedUserId_); AbstractMessageLite.addAll(values, bekickedUserId_); }
    public long getKickerUserId() { return kickerUserId_; }
    private void setKickerUserId(long value) { kickerUserId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      if (!msgId_.isEmpty()) output.writeString(2, msgId_);
      if (corpId_ != 0L) output.writeUInt64(3, corpId_);
      for (int i = 0; i < bekickedUserId_.size(); i++) output.writeUInt64(4, bekickedUserId_.getLong(i));
      if (kickerUserId_ != 0L) output.writeUInt64(5, kickerUserId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, msgId_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, corpId_);
      for (int i = 0; i < bekickedUserId_.size(); i++) size += CodedOutputStream.computeUInt64Size(4, bekickedUserId_.getLong(i));
      if (kickerUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(5, kickerUserId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static KickRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<KickRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder addBekickedUserId(long value) { copyOnWrite(); instance.addBekickedUserId(value); return this; }
      public Builder addAllBekickedUserId(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllBekickedUserId(values); return this; }
      public Builder setKickerUserId(long value) { copyOnWrite(); instance.setKickerUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new KickRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: bekickedUserId_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          KickRequest other = (KickRequest) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          bekickedUserId_ = visitor.visitLongList(bekickedUserId_, other.bekickedUserId_);
          kickerUserId_ = visitor.visitLong(kickerUserId_ != 0L, kickerUserId_, other.kickerUserId_ != 0L, other.kickerUserId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 18: msgId_ = input.readStringRequireUtf8(); break;
                case 24: corpId_ = input.readUInt64(); break;
                case 32: { if (!bekickedUserId_.isModifiable()) bekickedUserId_ = mutableCopy(bekickedUserId_); bekickedUserId_.addLong(input.readUInt64()); break; }
                case 34: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!bekickedUserId_.isModifiable()) bekickedUserId_ = mutableCopy(bekickedUserId_);
                  while (input.getBytesUntilLimit() > 0) bekickedUserId_.addLong(input.readUInt64());
                  input.popLimit(limit);
                  break;
                }
                case 40: kickerUserId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (KickRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<KickRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final KickRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new KickRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static KickRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<KickRequest> PARSER;
    public static Parser<KickRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class KickResponse extends GeneratedMessageLite<KickResponse, KickResponse.Builder> {
    private int ret_;
    private KickResponse() {}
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
    public static KickResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<KickResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new KickResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          KickResponse other = (KickResponse) arg1;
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
          if (PARSER == null) synchronized (KickResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<KickResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final KickResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new KickResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static KickResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<KickResponse> PARSER;
    public static Parser<KickResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class NickChangedSignal extends GeneratedMessageLite<NickChangedSignal, NickChangedSignal.Builder> {
    private Crew nickChangedCrew_;
    private NickChangedSignal() {}
    public boolean hasNickChangedCrew() { return nickChangedCrew_ != null; }
    public Crew getNickChangedCrew() { return nickChangedCrew_ == null ? Crew.getDefaultInstance() : nickChangedCrew_; }
    private void setNickChangedCrew(Crew value) { if (value == null) throw new NullPointerException(); nickChangedCrew_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (nickChangedCrew_ != null) output.writeMessage(1, getNickChangedCrew());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (nickChangedCrew_ != null) size += CodedOutputStream.computeMessageSize(1, getNickChangedCrew());
      memoizedSerializedSize = size;
      return size;
    }
    public static NickChangedSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<NickChangedSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setNickChangedCrew(Crew value) { copyOnWrite(); instance.setNickChangedCrew(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new NickChangedSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          NickChangedSignal other = (NickChangedSignal) arg1;
          nickChangedCrew_ = visitor.visitMessage(nickChangedCrew_, other.nickChangedCrew_);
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
                  Crew.Builder subBuilder = nickChangedCrew_ != null ? nickChangedCrew_.toBuilder() : null;
                  nickChangedCrew_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(nickChangedCrew_); nickChangedCrew_ = subBuilder.buildPartial(); }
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
          if (PARSER == null) synchronized (NickChangedSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<NickChangedSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final NickChangedSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new NickChangedSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static NickChangedSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<NickChangedSignal> PARSER;
    public static Parser<NickChangedSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class OwnerChangedSignal extends GeneratedMessageLite<OwnerChangedSignal, OwnerChangedSignal.Builder> {
    private Crew newOwner_;
    private OwnerChangedSignal() {}
    public boolean hasNewOwner() { return newOwner_ != null; }
    public Crew getNewOwner() { return newOwner_ == null ? Crew.getDefaultInstance() : newOwner_; }
    private void setNewOwner(Crew value) { if (value == null) throw new NullPointerException(); newOwner_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (newOwner_ != null) output.writeMessage(1, getNewOwner());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (newOwner_ != null) size += CodedOutputStream.computeMessageSize(1, getNewOwner());
      memoizedSerializedSize = size;
      return size;
    }
    public static OwnerChangedSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<OwnerChangedSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setNewOwner(Crew value) { copyOnWrite(); instance.setNewOwner(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new OwnerChangedSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          OwnerChangedSignal other = (OwnerChangedSignal) arg1;
          newOwner_ = visitor.visitMessage(newOwner_, other.newOwner_);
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
                  Crew.Builder subBuilder = newOwner_ != null ? newOwner_.toBuilder() : null;
                  newOwner_ = input.readMessage(Crew.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(newOwner_); newOwner_ = subBuilder.buildPartial(); }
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
          if (PARSER == null) synchronized (OwnerChangedSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<OwnerChangedSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final OwnerChangedSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new OwnerChangedSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static OwnerChangedSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<OwnerChangedSignal> PARSER;
    public static Parser<OwnerChangedSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class RefuseJoinRequest extends GeneratedMessageLite<RefuseJoinRequest, RefuseJoinRequest.Builder> {
    private String uri_;
    private String msgId_;
    private long askerUserId_;
    private String refuseReason_;
    private long actorUserId_;
    private RefuseJoinRequest() { uri_ = ""; msgId_ = ""; refuseReason_ = ""; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public long getAskerUserId() { return askerUserId_; }
    private void setAskerUserId(long value) { askerUserId_ = value; }
    public String getRefuseReason() { return refuseReason_; }
    private void setRefuseReason(String value) { if (value == null) throw new NullPointerException(); refuseReason_ = value; }
    public long getActorUserId() { return actorUserId_; }
    private void setActorUserId(long value) { actorUserId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      if (!msgId_.isEmpty()) output.writeString(2, msgId_);
      if (askerUserId_ != 0L) output.writeUInt64(3, askerUserId_);
      if (!refuseReason_.isEmpty()) output.writeString(4, refuseReason_);
      if (actorUserId_ != 0L) output.writeUInt64(5, actorUserId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, msgId_);
      if (askerUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, askerUserId_);
      if (!refuseReason_.isEmpty()) size += CodedOutputStream.computeStringSize(4, refuseReason_);
      if (actorUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(5, actorUserId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static RefuseJoinRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<RefuseJoinRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setAskerUserId(long value) { copyOnWrite(); instance.setAskerUserId(value); return this; }
      public Builder setRefuseReason(String value) { copyOnWrite(); instance.setRefuseReason(value); return this; }
      public Builder setActorUserId(long value) { copyOnWrite(); instance.setActorUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new RefuseJoinRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          RefuseJoinRequest other = (RefuseJoinRequest) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          askerUserId_ = visitor.visitLong(askerUserId_ != 0L, askerUserId_, other.askerUserId_ != 0L, other.askerUserId_);
          refuseReason_ = visitor.visitString(!refuseReason_.isEmpty(), refuseReason_, !other.refuseReason_.isEmpty(), other.refuseReason_);
          actorUserId_ = visitor.visitLong(actorUserId_ != 0L, actorUserId_, other.actorUserId_ != 0L, other.actorUserId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 18: msgId_ = input.readStringRequireUtf8(); break;
                case 24: askerUserId_ = input.readUInt64(); break;
                case 34: refuseReason_ = input.readStringRequireUtf8(); break;
                case 40: actorUserId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (RefuseJoinRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<RefuseJoinRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final RefuseJoinRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new RefuseJoinRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static RefuseJoinRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<RefuseJoinRequest> PARSER;
    public static Parser<RefuseJoinRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class RefuseJoinResponse extends GeneratedMessageLite<RefuseJoinResponse, RefuseJoinResponse.Builder> {
    private int ret_;
    private RefuseJoinResponse() {}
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
    public static RefuseJoinResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<RefuseJoinResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new RefuseJoinResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          RefuseJoinResponse other = (RefuseJoinResponse) arg1;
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
          if (PARSER == null) synchronized (RefuseJoinResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<RefuseJoinResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final RefuseJoinResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new RefuseJoinResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static RefuseJoinResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<RefuseJoinResponse> PARSER;
    public static Parser<RefuseJoinResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class SetAdminRequest extends GeneratedMessageLite<SetAdminRequest, SetAdminRequest.Builder> {
    private String uri_;
    private Internal.LongList adminUserId_;
    private String msgId_;
    private long actorUserId_;
    private SetAdminRequest() { uri_ = ""; adminUserId_ = emptyLongList(); msgId_ = ""; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public List<Long> getAdminUserIdList() { return adminUserId_; }
    public int getAdminUserIdCount() { return adminUserId_.size(); }
    public long getAdminUserId(int index) { return adminUserId_.getLong(index); }
    private void addAdminUserId(long value) { if (!adminUserId_.isModifiable()) adminUserId_ = mutableCopy(adminUserId_); adminUserId_.addLong(value); }
    private void addAllAdminUserId(Iterable<? extends Long> values) { if (!adminUserId_.isModifiable()) adminUserId_ = mutableCopy(adminUserId_); AbstractMessageLite.addAll(values, adminUserId_); }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public long getActorUserId() { return actorUserId_; }
    private void setActorUserId(long value) { actorUserId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      for (int i = 0; i < adminUserId_.size(); i++) output.writeUInt64(2, adminUserId_.getLong(i));
      if (!msgId_.isEmpty()) output.writeString(3, msgId_);
      if (actorUserId_ != 0L) output.writeUInt64(4, actorUserId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      for (int i = 0; i < adminUserId_.size(); i++) size += CodedOutputStream.computeUInt64Size(2, adminUserId_.getLong(i));
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(3, msgId_);
      if (actorUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, actorUserId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static SetAdminRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetAdminRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder addAdminUserId(long value) { copyOnWrite(); instance.addAdminUserId(value); return this; }
      public Builder addAllAdminUserId(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllAdminUserId(values); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setActorUserId(long value) { copyOnWrite(); instance.setActorUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetAdminRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: adminUserId_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetAdminRequest other = (SetAdminRequest) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          adminUserId_ = visitor.visitLongList(adminUserId_, other.adminUserId_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          actorUserId_ = visitor.visitLong(actorUserId_ != 0L, actorUserId_, other.actorUserId_ != 0L, other.actorUserId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 16: { if (!adminUserId_.isModifiable()) adminUserId_ = mutableCopy(adminUserId_); adminUserId_.addLong(input.readUInt64()); break; }
                case 18: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!adminUserId_.isModifiable()) adminUserId_ = mutableCopy(adminUserId_);
                  while (input.getBytesUntilLimit() > 0) adminUserId_.addLong(input.readUInt64());
                  input.popLimit(limit);
                  break;
                }
                case 26: msgId_ = input.readStringRequireUtf8(); break;
                case 32: actorUserId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (SetAdminRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetAdminRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SetAdminRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetAdminRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetAdminRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetAdminRequest> PARSER;
    public static Parser<SetAdminRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class SetAdminResponse extends GeneratedMessageLite<SetAdminResponse, SetAdminResponse.Builder> {
    private int ret_;
    private String msgId_;
    private SetAdminResponse() { msgId_ = ""; }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (!msgId_.isEmpty()) output.writeString(2, msgId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, msgId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static SetAdminResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetAdminResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetAdminResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetAdminResponse other = (SetAdminResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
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
                case 18: msgId_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (SetAdminResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetAdminResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SetAdminResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetAdminResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetAdminResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetAdminResponse> PARSER;
    public static Parser<SetAdminResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class SetDescRequest extends GeneratedMessageLite<SetDescRequest, SetDescRequest.Builder> {
    private String uri_;
    private String desc_;
    private String msgId_;
    private long corpId_;
    private long actorUserId_;
    private SetDescRequest() { uri_ = ""; desc_ = ""; msgId_ = ""; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public String getDesc() { return desc_; }
    private void setDesc(String value) { if (value == null) throw new NullPointerException(); desc_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getActorUserId() { return actorUserId_; }
    private void setActorUserId(long value) { actorUserId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      if (!desc_.isEmpty()) output.writeString(2, desc_);
      if (!msgId_.isEmpty()) output.writeString(3, msgId_);
      if (corpId_ != 0L) output.writeUInt64(4, corpId_);
      if (actorUserId_ != 0L) output.writeUInt64(5, actorUserId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      if (!desc_.isEmpty()) size += CodedOutputStream.computeStringSize(2, desc_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(3, msgId_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, corpId_);
      if (actorUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(5, actorUserId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static SetDescRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetDescRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setDesc(String value) { copyOnWrite(); instance.setDesc(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setActorUserId(long value) { copyOnWrite(); instance.setActorUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetDescRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetDescRequest other = (SetDescRequest) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          desc_ = visitor.visitString(!desc_.isEmpty(), desc_, !other.desc_.isEmpty(), other.desc_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          actorUserId_ = visitor.visitLong(actorUserId_ != 0L, actorUserId_, other.actorUserId_ != 0L, other.actorUserId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 18: desc_ = input.readStringRequireUtf8(); break;
                case 26: msgId_ = input.readStringRequireUtf8(); break;
                case 32: corpId_ = input.readUInt64(); break;
                case 40: actorUserId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (SetDescRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetDescRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SetDescRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetDescRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetDescRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetDescRequest> PARSER;
    public static Parser<SetDescRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class SetDescResponse extends GeneratedMessageLite<SetDescResponse, SetDescResponse.Builder> {
    private int ret_;
    private SetDescResponse() {}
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
    public static SetDescResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetDescResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetDescResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetDescResponse other = (SetDescResponse) arg1;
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
          if (PARSER == null) synchronized (SetDescResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetDescResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SetDescResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetDescResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetDescResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetDescResponse> PARSER;
    public static Parser<SetDescResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class SetGroupNameRequest extends GeneratedMessageLite<SetGroupNameRequest, SetGroupNameRequest.Builder> {
    private String uri_;
    private long corpId_;
    private String msgId_;
    private String groupName_;
    private long actorUserId_;
    private SetGroupNameRequest() { uri_ = ""; msgId_ = ""; groupName_ = ""; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public String getGroupName() { return groupName_; }
    private void setGroupName(String value) { if (value == null) throw new NullPointerException(); groupName_ = value; }
    public long getActorUserId() { return actorUserId_; }
    private void setActorUserId(long value) { actorUserId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uri_.isEmpty()) output.writeString(1, uri_);
      if (corpId_ != 0L) output.writeUInt64(2, corpId_);
      if (!msgId_.isEmpty()) output.writeString(3, msgId_);
      if (!groupName_.isEmpty()) output.writeString(4, groupName_);
      if (actorUserId_ != 0L) output.writeUInt64(5, actorUserId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(1, uri_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, corpId_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(3, msgId_);
      if (!groupName_.isEmpty()) size += CodedOutputStream.computeStringSize(4, groupName_);
      if (actorUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(5, actorUserId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static SetGroupNameRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetGroupNameRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setGroupName(String value) { copyOnWrite(); instance.setGroupName(value); return this; }
      public Builder setActorUserId(long value) { copyOnWrite(); instance.setActorUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetGroupNameRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetGroupNameRequest other = (SetGroupNameRequest) arg1;
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          groupName_ = visitor.visitString(!groupName_.isEmpty(), groupName_, !other.groupName_.isEmpty(), other.groupName_);
          actorUserId_ = visitor.visitLong(actorUserId_ != 0L, actorUserId_, other.actorUserId_ != 0L, other.actorUserId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: uri_ = input.readStringRequireUtf8(); break;
                case 16: corpId_ = input.readUInt64(); break;
                case 26: msgId_ = input.readStringRequireUtf8(); break;
                case 34: groupName_ = input.readStringRequireUtf8(); break;
                case 40: actorUserId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (SetGroupNameRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetGroupNameRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SetGroupNameRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetGroupNameRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetGroupNameRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetGroupNameRequest> PARSER;
    public static Parser<SetGroupNameRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class SetGroupNameResponse extends GeneratedMessageLite<SetGroupNameResponse, SetGroupNameResponse.Builder> {
    private int ret_;
    private SetGroupNameResponse() {}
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
    public static SetGroupNameResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetGroupNameResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetGroupNameResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetGroupNameResponse other = (SetGroupNameResponse) arg1;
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
          if (PARSER == null) synchronized (SetGroupNameResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetGroupNameResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SetGroupNameResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetGroupNameResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetGroupNameResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetGroupNameResponse> PARSER;
    public static Parser<SetGroupNameResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class SetSilentRequest extends GeneratedMessageLite<SetSilentRequest, SetSilentRequest.Builder> {
    private boolean isSilent_;
    private String msgId_;
    private long corpId_;
    private String uri_;
    private long userId_;
    private SetSilentRequest() { msgId_ = ""; uri_ = ""; }
    public boolean getIsSilent() { return isSilent_; }
    private void setIsSilent(boolean value) { isSilent_ = value; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (isSilent_) output.writeBool(1, isSilent_);
      if (!msgId_.isEmpty()) output.writeString(2, msgId_);
      if (corpId_ != 0L) output.writeUInt64(3, corpId_);
      if (!uri_.isEmpty()) output.writeString(4, uri_);
      if (userId_ != 0L) output.writeUInt64(5, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (isSilent_) size += CodedOutputStream.computeBoolSize(1, isSilent_);
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, msgId_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, corpId_);
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(4, uri_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(5, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static SetSilentRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetSilentRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setIsSilent(boolean value) { copyOnWrite(); instance.setIsSilent(value); return this; }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetSilentRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetSilentRequest other = (SetSilentRequest) arg1;
          isSilent_ = visitor.visitBoolean(isSilent_, isSilent_, other.isSilent_, other.isSilent_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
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
                case 8: isSilent_ = input.readBool(); break;
                case 18: msgId_ = input.readStringRequireUtf8(); break;
                case 24: corpId_ = input.readUInt64(); break;
                case 34: uri_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (SetSilentRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetSilentRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SetSilentRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetSilentRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetSilentRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetSilentRequest> PARSER;
    public static Parser<SetSilentRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class SetSilentResponse extends GeneratedMessageLite<SetSilentResponse, SetSilentResponse.Builder> {
    private int ret_;
    private SetSilentResponse() {}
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
    public static SetSilentResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetSilentResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetSilentResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetSilentResponse other = (SetSilentResponse) arg1;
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
          if (PARSER == null) synchronized (SetSilentResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetSilentResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SetSilentResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetSilentResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetSilentResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetSilentResponse> PARSER;
    public static Parser<SetSilentResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
