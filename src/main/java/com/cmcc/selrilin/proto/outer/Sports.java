/*
 * Defines protocol-buffer-lite message classes for vote, rank, step-goal and sports-info requests
 * and responses, plus two enums, all nested in a holder. Each message keeps its fields private and
 * exposes getters. Every change goes through a nested Builder whose copyOnWrite call protects
 * instances already handed out. The library drives creation, merging, stream parsing, freezing and
 * parser lookup through each class's dynamicMethod switch, while writeTo and getSerializedSize
 * encode the fields. A static DEFAULT_INSTANCE, frozen during class initialisation, is the empty
 * value and parser seed; composite messages parse their embedded types through those types'
 * parser() methods.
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
 * Holder for the Sports message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Sports {
  // The private constructor leaves the outer class as a namespace only; all useful types are its
  // static nested members, so nothing ever needs an instance of it.
  private Sports() {
  }

  // None of the nested messages declares extensions, so the body is empty and any registry passed
  // in is left untouched; callers may still pass it for uniformity with other holders.
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  // Four uint64 identifiers with field numbers 1 to 4, all scalars, so the message holds no nested
  // objects or lists and freezing it needs no extra work. VoteRequest carries the same first four
  // fields plus a vote type, so code that builds both can share the id values but not the message
  // object.
  public static final class CancelVoteRequest extends GeneratedMessageLite<CancelVoteRequest, CancelVoteRequest.Builder> {
    /**
     * Held as a signed Java long but encoded as uint64, so the full 64-bit pattern survives a
     * round trip; a negative value such as -1 costs ten varint bytes plus one tag byte, eleven in
     * all.
     */
    private long userId_;
    private long corpId_;
    private long votedUserId_;
    private long guid_;
    private CancelVoteRequest() {}
    public long getUserId() { return userId_; }
    /**
     * Private, so only the nested Builder can change a field; once build() returns, the message
     * has no public mutator and can be shared between threads without copying.
     */
    private void setUserId(long value) { userId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getVotedUserId() { return votedUserId_; }
    private void setVotedUserId(long value) { votedUserId_ = value; }
    public long getGuid() { return guid_; }
    private void setGuid(long value) { guid_ = value; }
    /**
     * Fields are emitted in ascending field-number order and any field equal to zero is left out,
     * since proto3 treats zero as the default; an all-zero request therefore serialises to zero
     * bytes and parses back equal to the default instance.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (corpId_ != 0L) output.writeUInt64(2, corpId_);
      if (votedUserId_ != 0L) output.writeUInt64(3, votedUserId_);
      if (guid_ != 0L) output.writeUInt64(4, guid_);
    }
    /**
     * memoizedSerializedSize starts at -1, meaning not yet computed; the first call sums the
     * per-field sizes and caches them. Example: userId_ = 300 with the rest zero gives one tag
     * byte plus a two-byte varint, so the cached size is 3. Every condition here must match
     * writeTo, or length prefixes written by the library will disagree with the bytes actually
     * emitted.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, corpId_);
      if (votedUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, votedUserId_);
      if (guid_ != 0L) size += CodedOutputStream.computeUInt64Size(4, guid_);
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * Delegates to the library's static parseFrom with the default instance as prototype;
     * malformed bytes surface as InvalidProtocolBufferException rather than the RuntimeException
     * used inside dynamicMethod.
     */
    public static CancelVoteRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    /**
     * Starts from the frozen default instance, so a new builder begins with every field at zero.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CancelVoteRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      /**
       * copyOnWrite runs before each change so that a message already returned by build() is not
       * altered by later setter calls on the same builder; each setter returns the builder for
       * chaining.
       */
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setVotedUserId(long value) { copyOnWrite(); instance.setVotedUserId(value); return this; }
      public Builder setGuid(long value) { copyOnWrite(); instance.setGuid(value); return this; }
    }
    /**
     * Single dispatch point the library uses instead of separate overridden methods. arg0 and arg1
     * carry different objects depending on the operation: a visitor and the other message for
     * VISIT, an input stream and extension registry for MERGE_FROM_STREAM. Each case either
     * returns a value or, for the stream case, falls into the next case after its loop finishes.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CancelVoteRequest();
        // A non-null result reports the message as initialised; no field here is required, so
        // every instance passes and the default instance is simply a convenient non-null value.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // All fields are primitives, so there is nothing to freeze beyond what the library already
        // marks; returning null is enough.
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CancelVoteRequest other = (CancelVoteRequest) arg1;
          // The has-flags passed to the visitor are just nonzero tests, because proto3 scalars
          // keep no presence bit. When merging, a nonzero value in other replaces this one and a
          // zero in other leaves this one unchanged, so a field cannot be cleared back to zero by
          // merging.
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          votedUserId_ = visitor.visitLong(votedUserId_ != 0L, votedUserId_, other.votedUserId_ != 0L, other.votedUserId_);
          guid_ = visitor.visitLong(guid_ != 0L, guid_, other.guid_ != 0L, other.guid_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            // Reads tag after tag until the stream is exhausted or an end-group tag stops
            // skipping; fields may arrive in any order and repeated scalar fields simply
            // overwrite, so the last occurrence wins.
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at the end of the input or of the current length limit, which
                // ends this message.
                case 0: done = true; break;
                // A tag packs field number and wire type as (field << 3) | type; 8 is (1 << 3) |
                // 0, field 1 as a varint. Likewise 16, 24 and 32 are fields 2, 3 and 4, all
                // varints.
                case 8: userId_ = input.readUInt64(); break;
                case 16: corpId_ = input.readUInt64(); break;
                case 24: votedUserId_ = input.readUInt64(); break;
                case 32: guid_ = input.readUInt64(); break;
                // Unknown field numbers or unexpected wire types are skipped and dropped rather
                // than kept, so a newer sender's extra fields do not fail parsing but are lost on
                // re-serialisation. skipField returns false on an end-group tag, which also stops
                // the loop.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the parse error is wrapped;
            // setUnfinishedMessage attaches this partly filled instance so the fields read before
            // the failure remain reachable from the exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O failures are first converted into an InvalidProtocolBufferException
            // carrying the original message text, giving callers one exception type for both
            // malformed and unreadable input.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // The stream case above has no return, so after a successful parse control falls into this
        // case; the parsed data lives in this instance and the returned value is only the default.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Double-checked locking on the class object: the volatile PARSER field makes the fully
          // built parser visible to other threads, and the second null test inside the lock stops
          // two racing threads from each creating one.
          if (PARSER == null) synchronized (CancelVoteRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CancelVoteRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      // Reached for any operation the switch does not handle, so an unexpected request fails
      // loudly instead of returning null.
      throw new UnsupportedOperationException();
    }
    /**
     * Created and frozen in the static block below before any other code in the class can run, so
     * getDefaultInstance never sees a half-built value and the builders and parser can depend on
     * it.
     */
    private static final CancelVoteRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CancelVoteRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CancelVoteRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CancelVoteRequest> PARSER;
    /**
     * Asks the default instance for its parser, which lands in the GET_PARSER case and therefore
     * shares the single lazily created PARSER.
     */
    public static Parser<CancelVoteRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Carries one enum status, stored as its raw number so that values this code does not know about
  // survive parsing and re-serialisation unchanged.
  public static final class CancelVoteResponse extends GeneratedMessageLite<CancelVoteResponse, CancelVoteResponse.Builder> {
    private int ret_;
    private CancelVoteResponse() {}
    public int getRetValue() { return ret_; }
    /**
     * forNumber returns null for numbers without a matching constant; those are reported as
     * UNRECOGNIZED here, while getRetValue still returns the raw number for callers that must log
     * or forward it.
     */
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    /**
     * A null status is rejected immediately with NullPointerException instead of being stored;
     * only the constant's number is kept, not the enum object itself.
     */
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      // An enum field whose number is 0 is omitted, as with any proto3 scalar, so the status whose
      // number is zero never appears on the wire and is recovered as the default when parsing.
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
    public static CancelVoteResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CancelVoteResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CancelVoteResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CancelVoteResponse other = (CancelVoteResponse) arg1;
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
                // readEnum keeps whatever number was sent, including ones with no constant, which
                // is why getRet has to map unmatched values to UNRECOGNIZED.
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
          if (PARSER == null) synchronized (CancelVoteResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CancelVoteResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CancelVoteResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CancelVoteResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CancelVoteResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CancelVoteResponse> PARSER;
    public static Parser<CancelVoteResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Selects between two kinds of update; UNRECOGNIZED(-1) is a local placeholder for numbers with
  // no constant and has no wire meaning of its own.
  public enum ESportsUpdateType implements Internal.EnumLite {
    /**
     * Declaration order differs from the wire numbers: RANK_MESSAGE is declared first but is 1,
     * VOTE_MESSAGE is 0, so ordinal() must never be used as the wire value; getNumber and
     * forNumber are the mapping.
     */
    RANK_MESSAGE(1), VOTE_MESSAGE(0), UNRECOGNIZED(-1);
    public static final int RANK_MESSAGE_VALUE = 1;
    public static final int VOTE_MESSAGE_VALUE = 0;
    private final int value;
    private ESportsUpdateType(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    @Deprecated public static ESportsUpdateType valueOf(int value) { return forNumber(value); }
    /**
     * Maps only 0 and 1 to constants; any other number, including -1, gives null, so UNRECOGNIZED
     * is never returned from here and callers must handle null themselves.
     */
    public static ESportsUpdateType forNumber(int value) {
      switch (value) {
        case 0: return VOTE_MESSAGE;
        case 1: return RANK_MESSAGE;
        default: return null;
      }
    }
    /**
     * Exposes forNumber through the library's EnumLiteMap interface so generic code can resolve
     * numbers without knowing this enum type.
     */
    public static Internal.EnumLiteMap<ESportsUpdateType> internalGetValueMap() { return internalValueMap; }
    private static final Internal.EnumLiteMap<ESportsUpdateType> internalValueMap = new Internal.EnumLiteMap<ESportsUpdateType>() {
      public ESportsUpdateType findValueByNumber(int number) { return ESportsUpdateType.forNumber(number); }
    };
  }

  // Two vote kinds plus the UNRECOGNIZED placeholder; LIKE has the number 0, so it is the default
  // and is never written out explicitly by messages that carry it.
  public enum EVoteType implements Internal.EnumLite {
    LIKE(0), DESPISE(1), UNRECOGNIZED(-1);
    public static final int LIKE_VALUE = 0;
    public static final int DESPISE_VALUE = 1;
    private final int value;
    private EVoteType(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    @Deprecated public static EVoteType valueOf(int value) { return forNumber(value); }
    /**
     * Maps 0 and 1 only; any other number yields null, and the message getters turn that null into
     * UNRECOGNIZED.
     */
    public static EVoteType forNumber(int value) {
      switch (value) {
        case 0: return LIKE;
        case 1: return DESPISE;
        default: return null;
      }
    }
    public static Internal.EnumLiteMap<EVoteType> internalGetValueMap() { return internalValueMap; }
    private static final Internal.EnumLiteMap<EVoteType> internalValueMap = new Internal.EnumLiteMap<EVoteType>() {
      public EVoteType findValueByNumber(int number) { return EVoteType.forNumber(number); }
    };
  }

  // Two uint64 ids, fields 1 and 2, with the same encoding rules as the other id-only requests:
  // zero fields are omitted and unknown fields are dropped when parsing.
  public static final class GetCurrentRankRequest extends GeneratedMessageLite<GetCurrentRankRequest, GetCurrentRankRequest.Builder> {
    private long userId_;
    private long corpId_;
    private GetCurrentRankRequest() {}
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // userId_ is written before corpId_ to follow field-number order; parsing accepts either
      // order, but keeping ascending order keeps the output canonical.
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
    public static GetCurrentRankRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCurrentRankRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCurrentRankRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetCurrentRankRequest other = (GetCurrentRankRequest) arg1;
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
          if (PARSER == null) synchronized (GetCurrentRankRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCurrentRankRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCurrentRankRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCurrentRankRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCurrentRankRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCurrentRankRequest> PARSER;
    public static Parser<GetCurrentRankRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Combines a status (field 1), one optional PersonalStepsRankInfo (field 2) and a repeated list
  // of StepsRankInfo entries (field 3); the sub-message's absence is tracked by null while the
  // list is tracked by size.
  public static final class GetCurrentRankResponse extends GeneratedMessageLite<GetCurrentRankResponse, GetCurrentRankResponse.Builder> {
    private int ret_;
    private PersonalStepsRankInfo selfRankInfo_;
    /**
     * Starts as the library's shared empty list, which is not modifiable; the first addition swaps
     * in a private mutable copy.
     */
    private Internal.ProtobufList<StepsRankInfo> stepsRankInfos_;
    /**
     * The list must be non-null from construction because writeTo, getSerializedSize and the
     * getters all call size() without a null check.
     */
    private GetCurrentRankResponse() { stepsRankInfos_ = emptyProtobufList(); }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public boolean hasSelfRankInfo() { return selfRankInfo_ != null; }
    /**
     * Returns the sub-message's default instance instead of null when the field is unset, so
     * chained getters are safe; use hasSelfRankInfo to tell absent from present but empty.
     */
    public PersonalStepsRankInfo getSelfRankInfo() { return selfRankInfo_ == null ? PersonalStepsRankInfo.getDefaultInstance() : selfRankInfo_; }
    private void setSelfRankInfo(PersonalStepsRankInfo value) { if (value == null) throw new NullPointerException(); selfRankInfo_ = value; }
    /**
     * Returns the internal list itself, not a copy; after build() the list has been frozen by
     * MAKE_IMMUTABLE, so callers get a read-only view and mutation attempts fail.
     */
    public List<StepsRankInfo> getStepsRankInfosList() { return stepsRankInfos_; }
    public int getStepsRankInfosCount() { return stepsRankInfos_.size(); }
    public StepsRankInfo getStepsRankInfos(int index) { return stepsRankInfos_.get(index); }
    /**
     * Copies only when the current list is frozen or the shared empty list, so repeated additions
     * through one builder reuse the same mutable list instead of copying on every call.
     */
    private void ensureStepsRankInfosIsMutable() { if (!stepsRankInfos_.isModifiable()) stepsRankInfos_ = mutableCopy(stepsRankInfos_); }
    private void addStepsRankInfos(StepsRankInfo value) { if (value == null) throw new NullPointerException(); ensureStepsRankInfosIsMutable(); stepsRankInfos_.add(value); }
    /**
     * Ensures a mutable list first, then appends every element of values; an empty iterable leaves
     * the list unchanged apart from possibly replacing the shared empty list with a mutable copy.
     */
    private void addAllStepsRankInfos(Iterable<? extends StepsRankInfo> values) { ensureStepsRankInfosIsMutable(); AbstractMessageLite.addAll(values, stepsRankInfos_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      // Writes the sub-message as a length-delimited field: tag, varint length, then the
      // sub-message's own bytes, which is why its getSerializedSize must be computed first.
      if (selfRankInfo_ != null) output.writeMessage(2, getSelfRankInfo());
      for (int i = 0; i < stepsRankInfos_.size(); i++) output.writeMessage(3, stepsRankInfos_.get(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (selfRankInfo_ != null) size += CodedOutputStream.computeMessageSize(2, getSelfRankInfo());
      // Each list element is sized as tag plus length varint plus body. Example: an entry with
      // userId 5 and rank 1 has a four-byte body, so it adds 1 + 1 + 4 = 6 bytes; an empty list
      // adds nothing.
      for (int i = 0; i < stepsRankInfos_.size(); i++) size += CodedOutputStream.computeMessageSize(3, stepsRankInfos_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static GetCurrentRankResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCurrentRankResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setSelfRankInfo(PersonalStepsRankInfo value) { copyOnWrite(); instance.setSelfRankInfo(value); return this; }
      public Builder addStepsRankInfos(StepsRankInfo value) { copyOnWrite(); instance.addStepsRankInfos(value); return this; }
      public Builder addAllStepsRankInfos(Iterable<? extends StepsRankInfo> values) { copyOnWrite(); instance.addAllStepsRankInfos(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCurrentRankResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the list so the built message cannot be changed through the List returned by
        // getStepsRankInfosList; the scalar and sub-message fields need no extra step.
        case MAKE_IMMUTABLE: stepsRankInfos_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetCurrentRankResponse other = (GetCurrentRankResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          // When merging, a set sub-message in other is merged into this one field by field rather
          // than replacing it; a null on either side keeps the non-null one.
          selfRankInfo_ = visitor.visitMessage(selfRankInfo_, other.selfRankInfo_);
          // When merging, other's entries are appended after this message's entries, so merging
          // two responses with three entries each yields six in the original order.
          stepsRankInfos_ = visitor.visitList(stepsRankInfos_, other.stepsRankInfos_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          // The registry is passed down to the nested parsers even though the sub-messages declare
          // no extensions, so they follow the same parsing path as any nested field.
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: ret_ = input.readEnum(); break;
                case 18: {
                  // If field 2 was already seen, its current value is kept in a builder so the new
                  // occurrence can be merged into it; protocol-buffer rules require repeated
                  // occurrences of a singular message field to merge, not replace.
                  PersonalStepsRankInfo.Builder subBuilder = selfRankInfo_ != null ? selfRankInfo_.toBuilder() : null;
                  selfRankInfo_ = input.readMessage(PersonalStepsRankInfo.parser(), extensionRegistry);
                  // Example: a first occurrence sets one StepsRankInfo inside the sub-message and
                  // a second occurrence sets only likeUsers; the result keeps both. buildPartial
                  // skips initialisation checks, which matter nothing here because no field is
                  // required.
                  if (subBuilder != null) { subBuilder.mergeFrom(selfRankInfo_); selfRankInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                // Tag 26 is (3 << 3) | 2, field 3 length-delimited; each occurrence appends one
                // parsed StepsRankInfo, copying the frozen list to a mutable one on the first
                // append.
                case 26: { if (!stepsRankInfos_.isModifiable()) stepsRankInfos_ = mutableCopy(stepsRankInfos_); stepsRankInfos_.add(input.readMessage(StepsRankInfo.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) synchronized (GetCurrentRankResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCurrentRankResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCurrentRankResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCurrentRankResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCurrentRankResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCurrentRankResponse> PARSER;
    public static Parser<GetCurrentRankResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Three uint64 fields: the same two ids as GetCurrentRankRequest plus guid_ as field 3; omitting
  // guid_ by leaving it zero makes the bytes identical to that smaller request's encoding.
  public static final class GetSpecifiedRankRequest extends GeneratedMessageLite<GetSpecifiedRankRequest, GetSpecifiedRankRequest.Builder> {
    private long userId_;
    private long corpId_;
    private long guid_;
    private GetSpecifiedRankRequest() {}
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getGuid() { return guid_; }
    private void setGuid(long value) { guid_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (corpId_ != 0L) output.writeUInt64(2, corpId_);
      // guid_ is field 3 here but field 4 in CancelVoteRequest and field 3 in SportsRankMessage;
      // the numbers are per message, so values must be copied through getters, not by reusing
      // bytes.
      if (guid_ != 0L) output.writeUInt64(3, guid_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, corpId_);
      if (guid_ != 0L) size += CodedOutputStream.computeUInt64Size(3, guid_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetSpecifiedRankRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetSpecifiedRankRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setGuid(long value) { copyOnWrite(); instance.setGuid(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetSpecifiedRankRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetSpecifiedRankRequest other = (GetSpecifiedRankRequest) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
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
                case 8: userId_ = input.readUInt64(); break;
                case 16: corpId_ = input.readUInt64(); break;
                case 24: guid_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (GetSpecifiedRankRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetSpecifiedRankRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetSpecifiedRankRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetSpecifiedRankRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetSpecifiedRankRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetSpecifiedRankRequest> PARSER;
    public static Parser<GetSpecifiedRankRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Carries the same three kinds of data as GetCurrentRankResponse but with different field
  // numbers: the sub-message is field 1, the list field 2 and the status field 3. Bytes of one
  // response therefore do not parse correctly as the other.
  public static final class GetSpecifiedRankResponse extends GeneratedMessageLite<GetSpecifiedRankResponse, GetSpecifiedRankResponse.Builder> {
    private PersonalStepsRankInfo selfRankInfo_;
    private Internal.ProtobufList<StepsRankInfo> stepsRankInfos_;
    private int ret_;
    private GetSpecifiedRankResponse() { stepsRankInfos_ = emptyProtobufList(); }
    public boolean hasSelfRankInfo() { return selfRankInfo_ != null; }
    public PersonalStepsRankInfo getSelfRankInfo() { return selfRankInfo_ == null ? PersonalStepsRankInfo.getDefaultInstance() : selfRankInfo_; }
    private void setSelfRankInfo(PersonalStepsRankInfo value) { if (value == null) throw new NullPointerException(); selfRankInfo_ = value; }
    public List<StepsRankInfo> getStepsRankInfosList() { return stepsRankInfos_; }
    public int getStepsRankInfosCount() { return stepsRankInfos_.size(); }
    public StepsRankInfo getStepsRankInfos(int index) { return stepsRankInfos_.get(index); }
    private void ensureStepsRankInfosIsMutable() { if (!stepsRankInfos_.isModifiable()) stepsRankInfos_ = mutableCopy(stepsRankInfos_); }
    private void addStepsRankInfos(StepsRankInfo value) { if (value == null) throw new NullPointerException(); ensureStepsRankInfosIsMutable(); stepsRankInfos_.add(value); }
    private void addAllStepsRankInfos(Iterable<? extends StepsRankInfo> values) { ensureStepsRankInfosIsMutable(); AbstractMessageLite.addAll(values, stepsRankInfos_); }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (selfRankInfo_ != null) output.writeMessage(1, getSelfRankInfo());
      for (int i = 0; i < stepsRankInfos_.size(); i++) output.writeMessage(2, stepsRankInfos_.get(i));
      // The status is written last because it has the highest field number here; a zero status is
      // omitted, so a response with an empty list and no sub-message serialises to zero bytes.
      if (ret_ != 0) output.writeEnum(3, ret_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (selfRankInfo_ != null) size += CodedOutputStream.computeMessageSize(1, getSelfRankInfo());
      for (int i = 0; i < stepsRankInfos_.size(); i++) size += CodedOutputStream.computeMessageSize(2, stepsRankInfos_.get(i));
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(3, ret_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetSpecifiedRankResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetSpecifiedRankResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setSelfRankInfo(PersonalStepsRankInfo value) { copyOnWrite(); instance.setSelfRankInfo(value); return this; }
      public Builder addStepsRankInfos(StepsRankInfo value) { copyOnWrite(); instance.addStepsRankInfos(value); return this; }
      public Builder addAllStepsRankInfos(Iterable<? extends StepsRankInfo> values) { copyOnWrite(); instance.addAllStepsRankInfos(values); return this; }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetSpecifiedRankResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: stepsRankInfos_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetSpecifiedRankResponse other = (GetSpecifiedRankResponse) arg1;
          selfRankInfo_ = visitor.visitMessage(selfRankInfo_, other.selfRankInfo_);
          stepsRankInfos_ = visitor.visitList(stepsRankInfos_, other.stepsRankInfos_);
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
                // Tag 10 is (1 << 3) | 2, field 1 length-delimited; as in the other responses, a
                // repeated occurrence is merged into the value already read.
                case 10: {
                  PersonalStepsRankInfo.Builder subBuilder = selfRankInfo_ != null ? selfRankInfo_.toBuilder() : null;
                  selfRankInfo_ = input.readMessage(PersonalStepsRankInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(selfRankInfo_); selfRankInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                case 18: { if (!stepsRankInfos_.isModifiable()) stepsRankInfos_ = mutableCopy(stepsRankInfos_); stepsRankInfos_.add(input.readMessage(StepsRankInfo.parser(), extensionRegistry)); break; }
                // Tag 24 is (3 << 3) | 0, the status as a varint; its case sits after the message
                // cases because field numbers here put it last.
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
          if (PARSER == null) synchronized (GetSpecifiedRankResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetSpecifiedRankResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetSpecifiedRankResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetSpecifiedRankResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetSpecifiedRankResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetSpecifiedRankResponse> PARSER;
    public static Parser<GetSpecifiedRankResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Two uint64 ids plus an int32 count (field 3) and a float (field 4); the float is the only
  // fixed-width field in the request.
  public static final class GetSportsInfoRequest extends GeneratedMessageLite<GetSportsInfoRequest, GetSportsInfoRequest.Builder> {
    private long userId_;
    private long corpId_;
    private int steps_;
    /**
     * A 32-bit float encoded as fixed32; it always takes four bytes when present, whatever its
     * value.
     */
    private float mils_;
    private GetSportsInfoRequest() {}
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public int getSteps() { return steps_; }
    private void setSteps(int value) { steps_ = value; }
    public float getMils() { return mils_; }
    private void setMils(float value) { mils_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (corpId_ != 0L) output.writeUInt64(2, corpId_);
      if (steps_ != 0) output.writeInt32(3, steps_);
      // Compared with 0F, so both 0.0 and -0.0 are left out, since they are equal in Java; NaN is
      // not equal to zero and is therefore written.
      if (mils_ != 0F) output.writeFloat(4, mils_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, corpId_);
      if (steps_ != 0) size += CodedOutputStream.computeInt32Size(3, steps_);
      // computeFloatSize gives one tag byte plus four value bytes, so a nonzero mils_ adds exactly
      // 5 bytes regardless of its magnitude.
      if (mils_ != 0F) size += CodedOutputStream.computeFloatSize(4, mils_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetSportsInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetSportsInfoRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setSteps(int value) { copyOnWrite(); instance.setSteps(value); return this; }
      public Builder setMils(float value) { copyOnWrite(); instance.setMils(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetSportsInfoRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetSportsInfoRequest other = (GetSportsInfoRequest) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          steps_ = visitor.visitInt(steps_ != 0, steps_, other.steps_ != 0, other.steps_);
          mils_ = visitor.visitFloat(mils_ != 0F, mils_, other.mils_ != 0F, other.mils_);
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
                case 24: steps_ = input.readInt32(); break;
                // Tag 37 is (4 << 3) | 5, field 4 with wire type 5, the fixed32 form used for
                // floats; a float sent as any other wire type falls to the default case and is
                // skipped.
                case 37: mils_ = input.readFloat(); break;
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
          if (PARSER == null) synchronized (GetSportsInfoRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetSportsInfoRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetSportsInfoRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetSportsInfoRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetSportsInfoRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetSportsInfoRequest> PARSER;
    public static Parser<GetSportsInfoRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Status, an optional UserConfigInfo and four scalars: an int32 rank, a uint64 id, an int32
  // count and a float, fields 1 to 6 in that order.
  public static final class GetSportsInfoResponse extends GeneratedMessageLite<GetSportsInfoResponse, GetSportsInfoResponse.Builder> {
    private int ret_;
    private UserConfigInfo userConfigInfo_;
    private int rank_;
    private long topUserId_;
    private int averageSteps_;
    /**
     * Float field 6, named toalMils_ here; getters and builder setters carry the same spelling, so
     * callers must use it as it stands.
     */
    private float toalMils_;
    private GetSportsInfoResponse() {}
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public boolean hasUserConfigInfo() { return userConfigInfo_ != null; }
    public UserConfigInfo getUserConfigInfo() { return userConfigInfo_ == null ? UserConfigInfo.getDefaultInstance() : userConfigInfo_; }
    private void setUserConfigInfo(UserConfigInfo value) { if (value == null) throw new NullPointerException(); userConfigInfo_ = value; }
    public int getRank() { return rank_; }
    private void setRank(int value) { rank_ = value; }
    public long getTopUserId() { return topUserId_; }
    private void setTopUserId(long value) { topUserId_ = value; }
    public int getAverageSteps() { return averageSteps_; }
    private void setAverageSteps(int value) { averageSteps_ = value; }
    public float getToalMils() { return toalMils_; }
    private void setToalMils(float value) { toalMils_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      // UserConfigInfo is length-delimited, so its bytes are prefixed with the size from its own
      // getSerializedSize; a present but all-zero UserConfigInfo still writes a tag and a zero
      // length, two bytes.
      if (userConfigInfo_ != null) output.writeMessage(2, getUserConfigInfo());
      if (rank_ != 0) output.writeInt32(3, rank_);
      if (topUserId_ != 0L) output.writeUInt64(4, topUserId_);
      if (averageSteps_ != 0) output.writeInt32(5, averageSteps_);
      if (toalMils_ != 0F) output.writeFloat(6, toalMils_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (userConfigInfo_ != null) size += CodedOutputStream.computeMessageSize(2, getUserConfigInfo());
      if (rank_ != 0) size += CodedOutputStream.computeInt32Size(3, rank_);
      if (topUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, topUserId_);
      if (averageSteps_ != 0) size += CodedOutputStream.computeInt32Size(5, averageSteps_);
      if (toalMils_ != 0F) size += CodedOutputStream.computeFloatSize(6, toalMils_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetSportsInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetSportsInfoResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setUserConfigInfo(UserConfigInfo value) { copyOnWrite(); instance.setUserConfigInfo(value); return this; }
      public Builder setRank(int value) { copyOnWrite(); instance.setRank(value); return this; }
      public Builder setTopUserId(long value) { copyOnWrite(); instance.setTopUserId(value); return this; }
      public Builder setAverageSteps(int value) { copyOnWrite(); instance.setAverageSteps(value); return this; }
      public Builder setToalMils(float value) { copyOnWrite(); instance.setToalMils(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetSportsInfoResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetSportsInfoResponse other = (GetSportsInfoResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          userConfigInfo_ = visitor.visitMessage(userConfigInfo_, other.userConfigInfo_);
          rank_ = visitor.visitInt(rank_ != 0, rank_, other.rank_ != 0, other.rank_);
          topUserId_ = visitor.visitLong(topUserId_ != 0L, topUserId_, other.topUserId_ != 0L, other.topUserId_);
          averageSteps_ = visitor.visitInt(averageSteps_ != 0, averageSteps_, other.averageSteps_ != 0, other.averageSteps_);
          toalMils_ = visitor.visitFloat(toalMils_ != 0F, toalMils_, other.toalMils_ != 0F, other.toalMils_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          // Only messages with sub-message fields read the registry argument; the scalar-only
          // classes ignore arg1 in this case.
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: ret_ = input.readEnum(); break;
                case 18: {
                  UserConfigInfo.Builder subBuilder = userConfigInfo_ != null ? userConfigInfo_.toBuilder() : null;
                  userConfigInfo_ = input.readMessage(UserConfigInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(userConfigInfo_); userConfigInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                case 24: rank_ = input.readInt32(); break;
                case 32: topUserId_ = input.readUInt64(); break;
                case 40: averageSteps_ = input.readInt32(); break;
                // Tag 53 is (6 << 3) | 5, field 6 as fixed32; the other scalar cases here use
                // varint tags 24, 32 and 40 for fields 3, 4 and 5.
                case 53: toalMils_ = input.readFloat(); break;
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
          if (PARSER == null) synchronized (GetSportsInfoResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetSportsInfoResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetSportsInfoResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetSportsInfoResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetSportsInfoResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetSportsInfoResponse> PARSER;
    public static Parser<GetSportsInfoResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Holds a repeated VotedInfo list (field 1), two repeated uint64 id lists (fields 2 and 3) and
  // an optional StepsRankInfo (field 4); three list fields are why freezing and merging do more
  // work here than elsewhere.
  public static final class PersonalStepsRankInfo extends GeneratedMessageLite<PersonalStepsRankInfo, PersonalStepsRankInfo.Builder> {
    private Internal.ProtobufList<VotedInfo> votedInfo_;
    /**
     * LongList stores primitive longs, so values are not boxed until read through the List<Long>
     * view; getLikeUsers(index) reads without boxing.
     */
    private Internal.LongList likeUsers_;
    private Internal.LongList despiseUsers_;
    private StepsRankInfo stepsRankInfo_;
    /**
     * All three lists start as shared empty lists so size() and the getters work on a new or
     * default message; each is copied to a mutable list on its first addition.
     */
    private PersonalStepsRankInfo() { votedInfo_ = emptyProtobufList(); likeUsers_ = emptyLongList(); despiseUsers_ = emptyLongList(); }
    public List<VotedInfo> getVotedInfoList() { return votedInfo_; }
    public int getVotedInfoCount() { return votedInfo_.size(); }
    public VotedInfo getVotedInfo(int index) { return votedInfo_.get(index); }
    private void ensureVotedInfoIsMutable() { if (!votedInfo_.isModifiable()) votedInfo_ = mutableCopy(votedInfo_); }
    private void addVotedInfo(VotedInfo value) { if (value == null) throw new NullPointerException(); ensureVotedInfoIsMutable(); votedInfo_.add(value); }
    private void addAllVotedInfo(Iterable<? extends VotedInfo> values) { ensureVotedInfoIsMutable(); AbstractMessageLite.addAll(values, votedInfo_); }
    public List<Long> getLikeUsersList() { return likeUsers_; }
    public int getLikeUsersCount() { return likeUsers_.size(); }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0..count-1, as List access does; use
     * getLikeUsersCount first.
     */
    public long getLikeUsers(int index) { return likeUsers_.getLong(index); }
    /**
     * Repeats the copy-if-frozen step inline rather than through a helper; the check must precede
     * addLong, since the shared empty list and frozen lists refuse changes.
     */
    private void addLikeUsers(long value) { if (!likeUsers_.isModifiable()) likeUsers_ = mutableCopy(likeUsers_); likeUsers_.addLong(value); }
    private void addAllLikeUsers(Iterable<? extends Long> values) { if (!likeUsers_.isModifiable()) likeUsers_ = mutableCopy(likeUsers_); AbstractMessageLite.addAll(values, likeUsers_); }
    public List<Long> getDespiseUsersList() { return despiseUsers_; }
    public int getDespiseUsersCount() { return despiseUsers_.size(); }
    public long getDespiseUsers(int index) { return despiseUsers_.getLong(index); }
    private void addDespiseUsers(long value) { if (!despiseUsers_.isModifiable()) despiseUsers_ = mutableCopy(despiseUsers_); despiseUsers_.addLong(value); }
    private void addAllDespiseUsers(Iterable<? extends Long> values) { if (!despiseUsers_.isModifiable()) despiseUsers_ = mutableCopy(despiseUsers_); AbstractMessageLite.addAll(values, despiseUsers_); }
    public boolean hasStepsRankInfo() { return stepsRankInfo_ != null; }
    public StepsRankInfo getStepsRankInfo() { return stepsRankInfo_ == null ? StepsRankInfo.getDefaultInstance() : stepsRankInfo_; }
    private void setStepsRankInfo(StepsRankInfo value) { if (value == null) throw new NullPointerException(); stepsRankInfo_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < votedInfo_.size(); i++) output.writeMessage(1, votedInfo_.get(i));
      // Each id is written with its own tag, the unpacked form: three ids cost three tag bytes
      // plus their varints. The parser below accepts this form and the packed form.
      for (int i = 0; i < likeUsers_.size(); i++) output.writeUInt64(2, likeUsers_.getLong(i));
      for (int i = 0; i < despiseUsers_.size(); i++) output.writeUInt64(3, despiseUsers_.getLong(i));
      if (stepsRankInfo_ != null) output.writeMessage(4, getStepsRankInfo());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      for (int i = 0; i < votedInfo_.size(); i++) size += CodedOutputStream.computeMessageSize(1, votedInfo_.get(i));
      // Sizes must mirror the unpacked writing above. Example: likeUsers 1, 2, 3 cost (1 + 1) × 3
      // = 6 bytes here; the packed form the parser also accepts would need only 5.
      for (int i = 0; i < likeUsers_.size(); i++) size += CodedOutputStream.computeUInt64Size(2, likeUsers_.getLong(i));
      for (int i = 0; i < despiseUsers_.size(); i++) size += CodedOutputStream.computeUInt64Size(3, despiseUsers_.getLong(i));
      if (stepsRankInfo_ != null) size += CodedOutputStream.computeMessageSize(4, getStepsRankInfo());
      memoizedSerializedSize = size;
      return size;
    }
    public static PersonalStepsRankInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<PersonalStepsRankInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder addVotedInfo(VotedInfo value) { copyOnWrite(); instance.addVotedInfo(value); return this; }
      public Builder addAllVotedInfo(Iterable<? extends VotedInfo> values) { copyOnWrite(); instance.addAllVotedInfo(values); return this; }
      public Builder addLikeUsers(long value) { copyOnWrite(); instance.addLikeUsers(value); return this; }
      public Builder addAllLikeUsers(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllLikeUsers(values); return this; }
      public Builder addDespiseUsers(long value) { copyOnWrite(); instance.addDespiseUsers(value); return this; }
      public Builder addAllDespiseUsers(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllDespiseUsers(values); return this; }
      public Builder setStepsRankInfo(StepsRankInfo value) { copyOnWrite(); instance.setStepsRankInfo(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new PersonalStepsRankInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // All three lists are frozen so the built message's List views reject changes;
        // stepsRankInfo_ is itself immutable once built and needs no step here.
        case MAKE_IMMUTABLE: votedInfo_.makeImmutable(); likeUsers_.makeImmutable(); despiseUsers_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PersonalStepsRankInfo other = (PersonalStepsRankInfo) arg1;
          votedInfo_ = visitor.visitList(votedInfo_, other.votedInfo_);
          // When merging, other's ids are appended after this message's ids; duplicates are kept,
          // so merging a message with itself doubles each list.
          likeUsers_ = visitor.visitLongList(likeUsers_, other.likeUsers_);
          despiseUsers_ = visitor.visitLongList(despiseUsers_, other.despiseUsers_);
          stepsRankInfo_ = visitor.visitMessage(stepsRankInfo_, other.stepsRankInfo_);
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
                case 10: { if (!votedInfo_.isModifiable()) votedInfo_ = mutableCopy(votedInfo_); votedInfo_.add(input.readMessage(VotedInfo.parser(), extensionRegistry)); break; }
                // Tag 16 is (2 << 3) | 0: a single unpacked varint for field 2, appended to
                // likeUsers_.
                case 16: { if (!likeUsers_.isModifiable()) likeUsers_ = mutableCopy(likeUsers_); likeUsers_.addLong(input.readUInt64()); break; }
                case 18: {
                  // Tag 18 is the packed form of field 2: a length, then varints back to back.
                  // pushLimit bounds reading to that length, and the loop reads until no bytes
                  // remain. Example: bytes 0x12 0x03 0x01 0x02 0x03 append 1, 2 and 3.
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!likeUsers_.isModifiable()) likeUsers_ = mutableCopy(likeUsers_);
                  while (input.getBytesUntilLimit() > 0) likeUsers_.addLong(input.readUInt64());
                  // Restores the outer limit saved by pushLimit; without it, the rest of the
                  // message would look exhausted and later fields would be dropped.
                  input.popLimit(limit);
                  break;
                }
                // Tag 24 is (3 << 3) | 0, one unpacked id for despiseUsers_; tag 26 below is its
                // packed form, handled exactly like field 2.
                case 24: { if (!despiseUsers_.isModifiable()) despiseUsers_ = mutableCopy(despiseUsers_); despiseUsers_.addLong(input.readUInt64()); break; }
                case 26: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!despiseUsers_.isModifiable()) despiseUsers_ = mutableCopy(despiseUsers_);
                  while (input.getBytesUntilLimit() > 0) despiseUsers_.addLong(input.readUInt64());
                  input.popLimit(limit);
                  break;
                }
                // Tag 34 is (4 << 3) | 2, the embedded StepsRankInfo; a second occurrence is
                // merged into the first through a builder, as for other singular message fields.
                case 34: {
                  StepsRankInfo.Builder subBuilder = stepsRankInfo_ != null ? stepsRankInfo_.toBuilder() : null;
                  stepsRankInfo_ = input.readMessage(StepsRankInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(stepsRankInfo_); stepsRankInfo_ = subBuilder.buildPartial(); }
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
          if (PARSER == null) synchronized (PersonalStepsRankInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<PersonalStepsRankInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final PersonalStepsRankInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new PersonalStepsRankInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static PersonalStepsRankInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<PersonalStepsRankInfo> PARSER;
    public static Parser<PersonalStepsRankInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Two uint64 ids plus an optional UserConfigInfo as field 3, the only non-scalar field; an unset
  // config is kept as null and reported as absent by hasUserConfigInfo.
  public static final class SetStepsGoalRequest extends GeneratedMessageLite<SetStepsGoalRequest, SetStepsGoalRequest.Builder> {
    private long userId_;
    private long corpId_;
    private UserConfigInfo userConfigInfo_;
    private SetStepsGoalRequest() {}
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public boolean hasUserConfigInfo() { return userConfigInfo_ != null; }
    public UserConfigInfo getUserConfigInfo() { return userConfigInfo_ == null ? UserConfigInfo.getDefaultInstance() : userConfigInfo_; }
    private void setUserConfigInfo(UserConfigInfo value) { if (value == null) throw new NullPointerException(); userConfigInfo_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (corpId_ != 0L) output.writeUInt64(2, corpId_);
      // Written only when set, so a request built without a config carries no field 3 and the
      // receiver sees hasUserConfigInfo() false rather than an empty config.
      if (userConfigInfo_ != null) output.writeMessage(3, getUserConfigInfo());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, corpId_);
      if (userConfigInfo_ != null) size += CodedOutputStream.computeMessageSize(3, getUserConfigInfo());
      memoizedSerializedSize = size;
      return size;
    }
    public static SetStepsGoalRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetStepsGoalRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setUserConfigInfo(UserConfigInfo value) { copyOnWrite(); instance.setUserConfigInfo(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetStepsGoalRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetStepsGoalRequest other = (SetStepsGoalRequest) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          userConfigInfo_ = visitor.visitMessage(userConfigInfo_, other.userConfigInfo_);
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
                case 8: userId_ = input.readUInt64(); break;
                case 16: corpId_ = input.readUInt64(); break;
                // Tag 26 is (3 << 3) | 2, the embedded UserConfigInfo; a repeated occurrence
                // merges field by field into the one already read.
                case 26: {
                  UserConfigInfo.Builder subBuilder = userConfigInfo_ != null ? userConfigInfo_.toBuilder() : null;
                  userConfigInfo_ = input.readMessage(UserConfigInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(userConfigInfo_); userConfigInfo_ = subBuilder.buildPartial(); }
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
          if (PARSER == null) synchronized (SetStepsGoalRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetStepsGoalRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SetStepsGoalRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetStepsGoalRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetStepsGoalRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetStepsGoalRequest> PARSER;
    public static Parser<SetStepsGoalRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // One enum status, encoded exactly as in CancelVoteResponse and VoteResponse, so their bytes are
  // interchangeable even though the Java types differ.
  public static final class SetStepsGoalResponse extends GeneratedMessageLite<SetStepsGoalResponse, SetStepsGoalResponse.Builder> {
    private int ret_;
    private SetStepsGoalResponse() {}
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
    public static SetStepsGoalResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetStepsGoalResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetStepsGoalResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetStepsGoalResponse other = (SetStepsGoalResponse) arg1;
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
          if (PARSER == null) synchronized (SetStepsGoalResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetStepsGoalResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SetStepsGoalResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetStepsGoalResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetStepsGoalResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetStepsGoalResponse> PARSER;
    public static Parser<SetStepsGoalResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Five scalars: three uint64 ids (fields 1 to 3) and two int32 counts (fields 4 and 5); all-zero
  // values serialise to nothing.
  public static final class SportsRankMessage extends GeneratedMessageLite<SportsRankMessage, SportsRankMessage.Builder> {
    private long corpId_;
    private long topUserId_;
    private long guid_;
    private int steps_;
    private int rank_;
    private SportsRankMessage() {}
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getTopUserId() { return topUserId_; }
    private void setTopUserId(long value) { topUserId_ = value; }
    public long getGuid() { return guid_; }
    private void setGuid(long value) { guid_ = value; }
    public int getSteps() { return steps_; }
    private void setSteps(int value) { steps_ = value; }
    public int getRank() { return rank_; }
    private void setRank(int value) { rank_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      if (topUserId_ != 0L) output.writeUInt64(2, topUserId_);
      if (guid_ != 0L) output.writeUInt64(3, guid_);
      // writeInt32 sign-extends negatives, so steps_ = -1 costs a tag byte plus ten varint bytes;
      // a positive value such as 10000 costs 1 + 2 = 3 bytes.
      if (steps_ != 0) output.writeInt32(4, steps_);
      if (rank_ != 0) output.writeInt32(5, rank_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      if (topUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, topUserId_);
      if (guid_ != 0L) size += CodedOutputStream.computeUInt64Size(3, guid_);
      if (steps_ != 0) size += CodedOutputStream.computeInt32Size(4, steps_);
      if (rank_ != 0) size += CodedOutputStream.computeInt32Size(5, rank_);
      memoizedSerializedSize = size;
      return size;
    }
    public static SportsRankMessage parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SportsRankMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setTopUserId(long value) { copyOnWrite(); instance.setTopUserId(value); return this; }
      public Builder setGuid(long value) { copyOnWrite(); instance.setGuid(value); return this; }
      public Builder setSteps(int value) { copyOnWrite(); instance.setSteps(value); return this; }
      public Builder setRank(int value) { copyOnWrite(); instance.setRank(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SportsRankMessage();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SportsRankMessage other = (SportsRankMessage) arg1;
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          topUserId_ = visitor.visitLong(topUserId_ != 0L, topUserId_, other.topUserId_ != 0L, other.topUserId_);
          guid_ = visitor.visitLong(guid_ != 0L, guid_, other.guid_ != 0L, other.guid_);
          steps_ = visitor.visitInt(steps_ != 0, steps_, other.steps_ != 0, other.steps_);
          rank_ = visitor.visitInt(rank_ != 0, rank_, other.rank_ != 0, other.rank_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // The tags are the varint forms of fields 1 to 5, 8 through 40 in steps of 8; all
                // five fields use wire type 0, so a fixed-width value for one of them is skipped.
                case 8: corpId_ = input.readUInt64(); break;
                case 16: topUserId_ = input.readUInt64(); break;
                case 24: guid_ = input.readUInt64(); break;
                case 32: steps_ = input.readInt32(); break;
                case 40: rank_ = input.readInt32(); break;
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
          if (PARSER == null) synchronized (SportsRankMessage.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SportsRankMessage>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SportsRankMessage DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SportsRankMessage(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SportsRankMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SportsRankMessage> PARSER;
    public static Parser<SportsRankMessage> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Pairs an ESportsUpdateType number (field 1) with an opaque byte payload (field 2); the code
  // attaches no schema to the payload, so decoding it is up to the caller.
  public static final class SportsUpdateMessage extends GeneratedMessageLite<SportsUpdateMessage, SportsUpdateMessage.Builder> {
    private int type_;
    private ByteString data_;
    /**
     * data_ starts as ByteString.EMPTY instead of null, so getData never returns null and writeTo
     * can call isEmpty() safely.
     */
    private SportsUpdateMessage() { data_ = ByteString.EMPTY; }
    public int getTypeValue() { return type_; }
    /**
     * Unknown numbers map to UNRECOGNIZED while getTypeValue keeps the raw number. Example: type_
     * = 7 has no constant, so getType returns UNRECOGNIZED but writeTo still emits 7.
     */
    public ESportsUpdateType getType() { ESportsUpdateType result = ESportsUpdateType.forNumber(type_); return result == null ? ESportsUpdateType.UNRECOGNIZED : result; }
    /**
     * getNumber returns the constructor value as given, so passing UNRECOGNIZED stores -1.
     */
    private void setType(ESportsUpdateType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public ByteString getData() { return data_; }
    private void setData(ByteString value) { if (value == null) throw new NullPointerException(); data_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (type_ != 0) output.writeEnum(1, type_);
      // Empty payloads are omitted like other defaults; with type VOTE_MESSAGE (number 0) and
      // empty data the whole message serialises to zero bytes.
      if (!data_.isEmpty()) output.writeBytes(2, data_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(1, type_);
      if (!data_.isEmpty()) size += CodedOutputStream.computeBytesSize(2, data_);
      memoizedSerializedSize = size;
      return size;
    }
    public static SportsUpdateMessage parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SportsUpdateMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setType(ESportsUpdateType value) { copyOnWrite(); instance.setType(value); return this; }
      public Builder setData(ByteString value) { copyOnWrite(); instance.setData(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SportsUpdateMessage();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SportsUpdateMessage other = (SportsUpdateMessage) arg1;
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          // When merging, a non-empty payload in other replaces this payload whole; byte strings
          // are never concatenated.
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
                case 8: type_ = input.readEnum(); break;
                // Tag 18 is (2 << 3) | 2, the payload as a length-delimited byte string; a later
                // occurrence replaces an earlier one, as for any scalar.
                case 18: data_ = input.readBytes(); break;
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
          if (PARSER == null) synchronized (SportsUpdateMessage.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SportsUpdateMessage>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SportsUpdateMessage DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SportsUpdateMessage(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SportsUpdateMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SportsUpdateMessage> PARSER;
    public static Parser<SportsUpdateMessage> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Two uint64 ids plus an optional embedded VotedInfo as field 3; the vote's own type and time
  // live inside that sub-message.
  public static final class SportsVoteMessage extends GeneratedMessageLite<SportsVoteMessage, SportsVoteMessage.Builder> {
    private long corpId_;
    private long userId_;
    private VotedInfo votedInfo_;
    private SportsVoteMessage() {}
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public boolean hasVotedInfo() { return votedInfo_ != null; }
    public VotedInfo getVotedInfo() { return votedInfo_ == null ? VotedInfo.getDefaultInstance() : votedInfo_; }
    private void setVotedInfo(VotedInfo value) { if (value == null) throw new NullPointerException(); votedInfo_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      if (userId_ != 0L) output.writeUInt64(2, userId_);
      // getVotedInfo() is used instead of the field, but the null test just before guarantees they
      // are the same object at this point.
      if (votedInfo_ != null) output.writeMessage(3, getVotedInfo());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, userId_);
      if (votedInfo_ != null) size += CodedOutputStream.computeMessageSize(3, getVotedInfo());
      memoizedSerializedSize = size;
      return size;
    }
    public static SportsVoteMessage parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SportsVoteMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setVotedInfo(VotedInfo value) { copyOnWrite(); instance.setVotedInfo(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SportsVoteMessage();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SportsVoteMessage other = (SportsVoteMessage) arg1;
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          votedInfo_ = visitor.visitMessage(votedInfo_, other.votedInfo_);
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
                case 16: userId_ = input.readUInt64(); break;
                // Tag 26 is (3 << 3) | 2, the embedded VotedInfo; a second occurrence merges into
                // the first, so its nonzero scalars override and its zero scalars leave earlier
                // values.
                case 26: {
                  VotedInfo.Builder subBuilder = votedInfo_ != null ? votedInfo_.toBuilder() : null;
                  votedInfo_ = input.readMessage(VotedInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(votedInfo_); votedInfo_ = subBuilder.buildPartial(); }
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
          if (PARSER == null) synchronized (SportsVoteMessage.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SportsVoteMessage>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SportsVoteMessage DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SportsVoteMessage(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SportsVoteMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SportsVoteMessage> PARSER;
    public static Parser<SportsVoteMessage> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // One uint64 id and four int32 counts, fields 1 to 5; the message is embedded by both rank
  // responses and by PersonalStepsRankInfo, so changing its field numbers affects all of them.
  public static final class StepsRankInfo extends GeneratedMessageLite<StepsRankInfo, StepsRankInfo.Builder> {
    private long userId_;
    private int like_;
    private int despise_;
    private int steps_;
    private int rank_;
    private StepsRankInfo() {}
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public int getLike() { return like_; }
    private void setLike(int value) { like_ = value; }
    public int getDespise() { return despise_; }
    private void setDespise(int value) { despise_ = value; }
    public int getSteps() { return steps_; }
    private void setSteps(int value) { steps_ = value; }
    public int getRank() { return rank_; }
    private void setRank(int value) { rank_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (like_ != 0) output.writeInt32(2, like_);
      if (despise_ != 0) output.writeInt32(3, despise_);
      if (steps_ != 0) output.writeInt32(4, steps_);
      // rank_ is the last field; a rank of 0 is omitted and read back as 0, so zero cannot be told
      // apart from an unset rank.
      if (rank_ != 0) output.writeInt32(5, rank_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (like_ != 0) size += CodedOutputStream.computeInt32Size(2, like_);
      if (despise_ != 0) size += CodedOutputStream.computeInt32Size(3, despise_);
      if (steps_ != 0) size += CodedOutputStream.computeInt32Size(4, steps_);
      if (rank_ != 0) size += CodedOutputStream.computeInt32Size(5, rank_);
      memoizedSerializedSize = size;
      return size;
    }
    public static StepsRankInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<StepsRankInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setLike(int value) { copyOnWrite(); instance.setLike(value); return this; }
      public Builder setDespise(int value) { copyOnWrite(); instance.setDespise(value); return this; }
      public Builder setSteps(int value) { copyOnWrite(); instance.setSteps(value); return this; }
      public Builder setRank(int value) { copyOnWrite(); instance.setRank(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new StepsRankInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          StepsRankInfo other = (StepsRankInfo) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          like_ = visitor.visitInt(like_ != 0, like_, other.like_ != 0, other.like_);
          despise_ = visitor.visitInt(despise_ != 0, despise_, other.despise_ != 0, other.despise_);
          steps_ = visitor.visitInt(steps_ != 0, steps_, other.steps_ != 0, other.steps_);
          rank_ = visitor.visitInt(rank_ != 0, rank_, other.rank_ != 0, other.rank_);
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
                case 16: like_ = input.readInt32(); break;
                case 24: despise_ = input.readInt32(); break;
                case 32: steps_ = input.readInt32(); break;
                // Tag 40 is (5 << 3) | 0; like the other int32 fields, the value is read as a
                // varint and truncated to 32 bits.
                case 40: rank_ = input.readInt32(); break;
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
          if (PARSER == null) synchronized (StepsRankInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<StepsRankInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final StepsRankInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new StepsRankInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static StepsRankInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<StepsRankInfo> PARSER;
    public static Parser<StepsRankInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Four int32-sized values, one of them (gener_) the number of an EGender constant; all zero by
  // default and omitted when zero.
  public static final class UserConfigInfo extends GeneratedMessageLite<UserConfigInfo, UserConfigInfo.Builder> {
    private int stepsGoal_;
    private int gener_;
    private int height_;
    private int weight_;
    private UserConfigInfo() {}
    public int getStepsGoal() { return stepsGoal_; }
    private void setStepsGoal(int value) { stepsGoal_ = value; }
    public int getGenerValue() { return gener_; }
    /**
     * Looks up the EGender constant for the stored number and substitutes that enum's UNRECOGNIZED
     * when none matches; getGenerValue returns the raw number.
     */
    public com.cmcc.selrilin.proto.common.Enum.EGender getGener() { com.cmcc.selrilin.proto.common.Enum.EGender result = com.cmcc.selrilin.proto.common.Enum.EGender.forNumber(gener_); return result == null ? com.cmcc.selrilin.proto.common.Enum.EGender.UNRECOGNIZED : result; }
    private void setGener(com.cmcc.selrilin.proto.common.Enum.EGender value) { if (value == null) throw new NullPointerException(); gener_ = value.getNumber(); }
    public int getHeight() { return height_; }
    private void setHeight(int value) { height_ = value; }
    public int getWeight() { return weight_; }
    private void setWeight(int value) { weight_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (stepsGoal_ != 0) output.writeInt32(1, stepsGoal_);
      // Written with writeEnum, which encodes like an int32 varint, so the stored number is sent
      // unchanged even when it matches no constant.
      if (gener_ != 0) output.writeEnum(2, gener_);
      if (height_ != 0) output.writeInt32(3, height_);
      if (weight_ != 0) output.writeInt32(4, weight_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (stepsGoal_ != 0) size += CodedOutputStream.computeInt32Size(1, stepsGoal_);
      if (gener_ != 0) size += CodedOutputStream.computeEnumSize(2, gener_);
      if (height_ != 0) size += CodedOutputStream.computeInt32Size(3, height_);
      if (weight_ != 0) size += CodedOutputStream.computeInt32Size(4, weight_);
      memoizedSerializedSize = size;
      return size;
    }
    public static UserConfigInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UserConfigInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setStepsGoal(int value) { copyOnWrite(); instance.setStepsGoal(value); return this; }
      public Builder setGener(com.cmcc.selrilin.proto.common.Enum.EGender value) { copyOnWrite(); instance.setGener(value); return this; }
      public Builder setHeight(int value) { copyOnWrite(); instance.setHeight(value); return this; }
      public Builder setWeight(int value) { copyOnWrite(); instance.setWeight(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UserConfigInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UserConfigInfo other = (UserConfigInfo) arg1;
          stepsGoal_ = visitor.visitInt(stepsGoal_ != 0, stepsGoal_, other.stepsGoal_ != 0, other.stepsGoal_);
          gener_ = visitor.visitInt(gener_ != 0, gener_, other.gener_ != 0, other.gener_);
          height_ = visitor.visitInt(height_ != 0, height_, other.height_ != 0, other.height_);
          weight_ = visitor.visitInt(weight_ != 0, weight_, other.weight_ != 0, other.weight_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: stepsGoal_ = input.readInt32(); break;
                // Tag 16 is (2 << 3) | 0; readEnum accepts any number, keeping values unknown to
                // EGender for later re-serialisation.
                case 16: gener_ = input.readEnum(); break;
                case 24: height_ = input.readInt32(); break;
                case 32: weight_ = input.readInt32(); break;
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
          if (PARSER == null) synchronized (UserConfigInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UserConfigInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UserConfigInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UserConfigInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UserConfigInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UserConfigInfo> PARSER;
    public static Parser<UserConfigInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // CancelVoteRequest's four uint64 fields plus an EVoteType number as field 5; leaving type at
  // LIKE makes the bytes identical to a CancelVoteRequest with the same ids.
  public static final class VoteRequest extends GeneratedMessageLite<VoteRequest, VoteRequest.Builder> {
    private long userId_;
    private long corpId_;
    private long votedUserId_;
    private long guid_;
    private int type_;
    private VoteRequest() {}
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getVotedUserId() { return votedUserId_; }
    private void setVotedUserId(long value) { votedUserId_ = value; }
    public long getGuid() { return guid_; }
    private void setGuid(long value) { guid_ = value; }
    public int getTypeValue() { return type_; }
    public EVoteType getType() { EVoteType result = EVoteType.forNumber(type_); return result == null ? EVoteType.UNRECOGNIZED : result; }
    /**
     * Null is rejected with NullPointerException; UNRECOGNIZED is accepted and stores -1.
     */
    private void setType(EVoteType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (corpId_ != 0L) output.writeUInt64(2, corpId_);
      if (votedUserId_ != 0L) output.writeUInt64(3, votedUserId_);
      if (guid_ != 0L) output.writeUInt64(4, guid_);
      // LIKE is number 0 and is therefore never written, while DESPISE writes tag 40 and the value
      // 1, two extra bytes.
      if (type_ != 0) output.writeEnum(5, type_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, corpId_);
      if (votedUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, votedUserId_);
      if (guid_ != 0L) size += CodedOutputStream.computeUInt64Size(4, guid_);
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(5, type_);
      memoizedSerializedSize = size;
      return size;
    }
    public static VoteRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<VoteRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setVotedUserId(long value) { copyOnWrite(); instance.setVotedUserId(value); return this; }
      public Builder setGuid(long value) { copyOnWrite(); instance.setGuid(value); return this; }
      public Builder setType(EVoteType value) { copyOnWrite(); instance.setType(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new VoteRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          VoteRequest other = (VoteRequest) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          votedUserId_ = visitor.visitLong(votedUserId_ != 0L, votedUserId_, other.votedUserId_ != 0L, other.votedUserId_);
          guid_ = visitor.visitLong(guid_ != 0L, guid_, other.guid_ != 0L, other.guid_);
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
                case 8: userId_ = input.readUInt64(); break;
                case 16: corpId_ = input.readUInt64(); break;
                case 24: votedUserId_ = input.readUInt64(); break;
                case 32: guid_ = input.readUInt64(); break;
                // Tag 40 is (5 << 3) | 0; the vote type is read as a raw number and only mapped to
                // a constant by getType.
                case 40: type_ = input.readEnum(); break;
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
          if (PARSER == null) synchronized (VoteRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<VoteRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final VoteRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new VoteRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static VoteRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<VoteRequest> PARSER;
    public static Parser<VoteRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // One enum status, identical in encoding to the other status-only responses.
  public static final class VoteResponse extends GeneratedMessageLite<VoteResponse, VoteResponse.Builder> {
    private int ret_;
    private VoteResponse() {}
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
    public static VoteResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<VoteResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new VoteResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          VoteResponse other = (VoteResponse) arg1;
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
          if (PARSER == null) synchronized (VoteResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<VoteResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final VoteResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new VoteResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static VoteResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<VoteResponse> PARSER;
    public static Parser<VoteResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Two uint64 values and an EVoteType number, fields 1 to 3; this is the element type of
  // PersonalStepsRankInfo's list and the sub-message of SportsVoteMessage.
  public static final class VotedInfo extends GeneratedMessageLite<VotedInfo, VotedInfo.Builder> {
    private long userId_;
    /**
     * Stored as a raw uint64; the code applies no unit or conversion, so its meaning is set
     * entirely by whoever fills it.
     */
    private long timestamp_;
    private int type_;
    private VotedInfo() {}
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public long getTimestamp() { return timestamp_; }
    private void setTimestamp(long value) { timestamp_ = value; }
    public int getTypeValue() { return type_; }
    public EVoteType getType() { EVoteType result = EVoteType.forNumber(type_); return result == null ? EVoteType.UNRECOGNIZED : result; }
    private void setType(EVoteType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (timestamp_ != 0L) output.writeUInt64(2, timestamp_);
      // A LIKE vote (number 0) omits field 3, so a VotedInfo with all three values zero serialises
      // to zero bytes and cannot be told apart from the default instance.
      if (type_ != 0) output.writeEnum(3, type_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (timestamp_ != 0L) size += CodedOutputStream.computeUInt64Size(2, timestamp_);
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(3, type_);
      memoizedSerializedSize = size;
      return size;
    }
    public static VotedInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<VotedInfo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setTimestamp(long value) { copyOnWrite(); instance.setTimestamp(value); return this; }
      public Builder setType(EVoteType value) { copyOnWrite(); instance.setType(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new VotedInfo();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          VotedInfo other = (VotedInfo) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L, other.timestamp_);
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
                case 8: userId_ = input.readUInt64(); break;
                case 16: timestamp_ = input.readUInt64(); break;
                // Tag 24 is (3 << 3) | 0; a number outside EVoteType is kept as read and reported
                // as UNRECOGNIZED by getType.
                case 24: type_ = input.readEnum(); break;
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
          if (PARSER == null) synchronized (VotedInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<VotedInfo>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final VotedInfo DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new VotedInfo(); DEFAULT_INSTANCE.makeImmutable(); }
    public static VotedInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<VotedInfo> PARSER;
    public static Parser<VotedInfo> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
