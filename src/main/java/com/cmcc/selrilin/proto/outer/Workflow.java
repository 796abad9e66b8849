/*
 * Defines the wire messages for the PersonalRemind, CalendarPoint, Workflow and CleanRed
 * exchanges, each a protobuf-lite message with its own Builder, writer, size counter and
 * tag-driven parser. A caller gets a Builder from newBuilder(), which starts from the shared
 * immutable DEFAULT_INSTANCE and copies it before the first change. It then serializes the built
 * message with writeTo, after getSerializedSize has counted and cached the byte total. Reading
 * runs the other way: parseFrom or parser() ends in dynamicMethod with MERGE_FROM_STREAM, which
 * loops over field tags and assigns into a fresh mutable instance. Zero numbers, empty strings and
 * empty lists are never written, and unknown tags are skipped, so peers that know extra fields
 * still interoperate. GetWorkflowResponse nests WorkflowUnit messages, and every ret field carries
 * an ErrorCode.EErrorCode number.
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
 * Holder for the Workflow message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Workflow {
  private Workflow() {
  }

  // Has an empty body, so the registry passed in comes back exactly as it was; none of the message
  // classes below reads extensions from it except to pass it on while parsing nested messages.
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  // Holds two UTF-8 strings as fields 1 and 2 and three unsigned 64-bit numbers as fields 3 to 5.
  // None of these scalars has a presence bit, so an empty string or a zero is indistinguishable
  // from a field that was never set, both when writing and when merging.
  public static final class AddPersonalRemindRequest extends GeneratedMessageLite<AddPersonalRemindRequest, AddPersonalRemindRequest.Builder> {
    /**
     * Never null: the constructor starts it at "" and setContent rejects null, which is what lets
     * writeTo, getSerializedSize and VISIT call isEmpty without guarding.
     */
    private String content_;
    private String title_;
    /**
     * Kept as a signed Java long but written and read as an unsigned 64-bit varint, so a wire
     * value above Long.MAX_VALUE appears here as a negative number, and a negative value set here
     * costs ten varint bytes on the wire.
     */
    private long time_;
    private long corpId_;
    private long userId_;
    /**
     * Both string fields start as "" rather than null; the numeric fields rely on Java's default
     * of zero, which is also the value writeTo treats as unset.
     */
    private AddPersonalRemindRequest() { content_ = ""; title_ = ""; }
    public String getContent() { return content_; }
    /**
     * Private, so reachable only through Builder.setContent, which has already called copyOnWrite;
     * the in-place assignment therefore never touches DEFAULT_INSTANCE or a message already
     * returned by build().
     */
    private void setContent(String value) { if (value == null) throw new NullPointerException(); content_ = value; }
    public String getTitle() { return title_; }
    private void setTitle(String value) { if (value == null) throw new NullPointerException(); title_ = value; }
    public long getTime() { return time_; }
    private void setTime(long value) { time_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    /**
     * Writes fields in ascending field-number order and skips each one that holds its default, so
     * a message with every field at default writes zero bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      // For content "abc" this emits tag byte 10 (field 1 shifted left three bits, OR wire type
      // 2), a length byte 3, then the three UTF-8 bytes.
      if (!content_.isEmpty()) output.writeString(1, content_);
      if (!title_.isEmpty()) output.writeString(2, title_);
      if (time_ != 0L) output.writeUInt64(3, time_);
      if (corpId_ != 0L) output.writeUInt64(4, corpId_);
      if (userId_ != 0L) output.writeUInt64(5, userId_);
    }
    /**
     * Caches its result in memoizedSerializedSize, where -1 means not yet computed, so the field
     * walk runs once per instance. The conditions here must match writeTo's exactly, or the
     * counted size and the bytes actually written will disagree.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Worked total: content "abc" adds 1 tag + 1 length + 3 bytes = 5, and time 1 would add 1
      // tag + 1 varint byte = 2, so a message with just those two fields set is 7 bytes long.
      if (!content_.isEmpty()) size += CodedOutputStream.computeStringSize(1, content_);
      if (!title_.isEmpty()) size += CodedOutputStream.computeStringSize(2, title_);
      if (time_ != 0L) size += CodedOutputStream.computeUInt64Size(3, time_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, corpId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(5, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * Delegates to the library's static parseFrom with DEFAULT_INSTANCE as the prototype;
     * malformed bytes surface as InvalidProtocolBufferException, and an empty ByteString yields a
     * message equal to the default.
     */
    public static AddPersonalRemindRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Every setter calls copyOnWrite before delegating to the private instance setter, so an
     * instance already handed out by build() is not changed by later calls on the same Builder.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<AddPersonalRemindRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setContent(String value) { copyOnWrite(); instance.setContent(value); return this; }
      public Builder setTitle(String value) { copyOnWrite(); instance.setTitle(value); return this; }
      public Builder setTime(long value) { copyOnWrite(); instance.setTime(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    /**
     * Single dispatch point that the library base class calls for construction, merging, parsing,
     * freezing and parser lookup. Each case returns a different kind of value, which is why the
     * return type is Object and the two arguments are cast per case.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AddPersonalRemindRequest();
        // Returns the non-null default instance without looking at any field; this message has no
        // required fields, so no check could fail.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Nothing to freeze: every field is a primitive or an immutable String.
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // Runs the visitor over each field, pairing this instance's value with other's. Each value
        // travels with a presence flag derived from non-empty or non-zero, so the visitor decides
        // per field what to keep.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AddPersonalRemindRequest other = (AddPersonalRemindRequest) arg1;
          // Because presence is inferred from isEmpty, a content deliberately set to "" looks
          // absent to the visitor, exactly like one never set.
          content_ = visitor.visitString(!content_.isEmpty(), content_, !other.content_.isEmpty(), other.content_);
          title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
          time_ = visitor.visitLong(time_ != 0L, time_, other.time_ != 0L, other.time_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          return this;
        }
        // Loops until readTag returns 0 at end of input, or until skipField reports an end-group
        // tag. A field that appears twice keeps the last value, since each case simply assigns.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              // readTag yields (field number << 3) | wire type, so 10 is field 1 length-delimited,
              // 18 is field 2 length-delimited, and 24, 32 and 40 are fields 3, 4 and 5 as
              // varints.
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Throws InvalidProtocolBufferException when the bytes are not valid UTF-8, which
                // the first catch below wraps.
                case 10: content_ = input.readStringRequireUtf8(); break;
                case 18: title_ = input.readStringRequireUtf8(); break;
                case 24: time_ = input.readUInt64(); break;
                case 32: corpId_ = input.readUInt64(); break;
                case 40: userId_ = input.readUInt64(); break;
                // Unknown field numbers are read past and dropped. So is a known field number
                // arriving with an unexpected wire type, for example tag 26 (field 3,
                // length-delimited), which never reaches time_.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the parse error is wrapped in a
            // RuntimeException. Before wrapping, it is tagged with this partly filled instance as
            // the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Any other I/O failure is first converted into an InvalidProtocolBufferException
            // carrying the same message text, so both failure paths wrap the same exception type.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Reached directly and also by fall-through from MERGE_FROM_STREAM, which has no return of
        // its own. After a parse, the call therefore returns DEFAULT_INSTANCE while the decoded
        // values stay in this instance.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Creates the parser lazily with double-checked locking on the class object. Because
          // PARSER is volatile, a thread that sees it non-null also sees a fully constructed
          // parser, and at most one parser is ever stored.
          if (PARSER == null) synchronized (AddPersonalRemindRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AddPersonalRemindRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      // Reached only for a MethodToInvoke value that none of the cases above handles.
      throw new UnsupportedOperationException();
    }
    /**
     * Shared all-default message that seeds every Builder, serves as the parse prototype and is
     * what getDefaultInstance returns. The static block below builds it and freezes it before any
     * static method of the class can run.
     */
    private static final AddPersonalRemindRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AddPersonalRemindRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AddPersonalRemindRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    /**
     * Stays null until the first GET_PARSER request; only that case writes it.
     */
    private static volatile Parser<AddPersonalRemindRequest> PARSER;
    /**
     * Goes through getParserForType on the default instance, which asks dynamicMethod for
     * GET_PARSER, so parser() and the parser used by parseFrom are the same object.
     */
    public static Parser<AddPersonalRemindRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Carries a single enum field, ret, as field 1, held as a raw int. Numbers that EErrorCode does
  // not define therefore survive a parse-and-reserialize round trip unchanged.
  public static final class AddPersonalRemindResponse extends GeneratedMessageLite<AddPersonalRemindResponse, AddPersonalRemindResponse.Builder> {
    private int ret_;
    private AddPersonalRemindResponse() {}
    /**
     * Returns the stored number as is, including values that EErrorCode has no constant for.
     */
    public int getRetValue() { return ret_; }
    /**
     * forNumber answers null for an undefined number; that case is mapped to UNRECOGNIZED, so
     * callers never receive null from getRet.
     */
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    /**
     * Stores the constant's number rather than the constant; a null argument is rejected before
     * anything changes.
     */
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Number 0 is the default and is not written, so a response whose ret number is 0 serializes
      // to zero bytes.
      if (ret_ != 0) output.writeEnum(1, ret_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Example: a ret number of 5 costs tag byte 8 plus one varint byte, so getSerializedSize
      // returns 2.
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      memoizedSerializedSize = size;
      return size;
    }
    public static AddPersonalRemindResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<AddPersonalRemindResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AddPersonalRemindResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AddPersonalRemindResponse other = (AddPersonalRemindResponse) arg1;
          // A ret number of 0 is passed as absent, so merging a response whose number is 0 keeps
          // this instance's value.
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
                // Tag 8 is field 1 as a varint; readEnum returns the raw int without checking it
                // against EErrorCode, so any number is kept.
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
          if (PARSER == null) synchronized (AddPersonalRemindResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AddPersonalRemindResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final AddPersonalRemindResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AddPersonalRemindResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AddPersonalRemindResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<AddPersonalRemindResponse> PARSER;
    public static Parser<AddPersonalRemindResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Declares no fields: every instance writes zero bytes and has the same content as
  // DEFAULT_INSTANCE.
  public static final class CleanRedRequest extends GeneratedMessageLite<CleanRedRequest, CleanRedRequest.Builder> {
    private CleanRedRequest() {}
    /**
     * Writes nothing and so declares no IOException, unlike the writers of the classes that have
     * fields.
     */
    public void writeTo(CodedOutputStream output) { }
    /**
     * Always 0, so there is nothing to memoize, unlike the field-bearing messages that cache in
     * memoizedSerializedSize.
     */
    public int getSerializedSize() { return 0; }
    public static CleanRedRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CleanRedRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CleanRedRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // Returns this without calling the visitor, since there is no field to merge or compare.
        case VISIT: return this;
        // Still walks the whole input: every field is unknown here and is read past, so
        // well-formed input of any content parses, while malformed input still fails.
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
          if (PARSER == null) synchronized (CleanRedRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CleanRedRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CleanRedRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CleanRedRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CleanRedRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CleanRedRequest> PARSER;
    public static Parser<CleanRedRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Declares no fields, like CleanRedRequest, so the same zero-byte serialization and
  // skip-everything parse apply.
  public static final class CleanRedRespoonse extends GeneratedMessageLite<CleanRedRespoonse, CleanRedRespoonse.Builder> {
    private CleanRedRespoonse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Any well-formed input, including an empty ByteString, produces an instance whose content
     * equals the default.
     */
    public static CleanRedRespoonse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CleanRedRespoonse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CleanRedRespoonse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // No fields to visit, so the instance comes back unchanged.
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Every tag other than 0 lands here, because no field numbers are declared for
                // this message.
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
          if (PARSER == null) synchronized (CleanRedRespoonse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CleanRedRespoonse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CleanRedRespoonse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CleanRedRespoonse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CleanRedRespoonse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CleanRedRespoonse> PARSER;
    public static Parser<CleanRedRespoonse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Carries three unsigned 64-bit numbers, remindId, corpId and userId, as fields 1 to 3.
  public static final class DeletePersonalRemindRequest extends GeneratedMessageLite<DeletePersonalRemindRequest, DeletePersonalRemindRequest.Builder> {
    /**
     * A zero here is indistinguishable from unset: writeTo omits it, and a receiver reads the
     * default 0 back.
     */
    private long remindId_;
    private long corpId_;
    private long userId_;
    private DeletePersonalRemindRequest() {}
    public long getRemindId() { return remindId_; }
    private void setRemindId(long value) { remindId_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    /**
     * Writes the three varints in field order and skips any that is zero.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      // Example: remindId 200 needs two varint bytes because it is at least 128, so with its tag
      // byte the field costs 3 bytes.
      if (remindId_ != 0L) output.writeUInt64(1, remindId_);
      if (corpId_ != 0L) output.writeUInt64(2, corpId_);
      if (userId_ != 0L) output.writeUInt64(3, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Kept in step with writeTo; with only remindId 200 set, the cached size is 3.
      if (remindId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, remindId_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, corpId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static DeletePersonalRemindRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<DeletePersonalRemindRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRemindId(long value) { copyOnWrite(); instance.setRemindId(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new DeletePersonalRemindRequest();
        // Answers with the default instance without checking fields; all three fields are optional
        // scalars.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          DeletePersonalRemindRequest other = (DeletePersonalRemindRequest) arg1;
          // Zero counts as absent for each id, so merging in an instance whose ids are zero keeps
          // the ids already held here.
          remindId_ = visitor.visitLong(remindId_ != 0L, remindId_, other.remindId_ != 0L, other.remindId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints; any other wire type for those
              // numbers falls to default and is skipped.
              switch (tag) {
                case 0: done = true; break;
                case 8: remindId_ = input.readUInt64(); break;
                case 16: corpId_ = input.readUInt64(); break;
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
          // Same lazy, lock-protected creation as the other messages, with its own class object as
          // the lock.
          if (PARSER == null) synchronized (DeletePersonalRemindRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<DeletePersonalRemindRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final DeletePersonalRemindRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new DeletePersonalRemindRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static DeletePersonalRemindRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<DeletePersonalRemindRequest> PARSER;
    public static Parser<DeletePersonalRemindRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Holds one enum field, ret, as field 1, stored as a raw int like the other response classes.
  public static final class DeletePersonalRemindResponse extends GeneratedMessageLite<DeletePersonalRemindResponse, DeletePersonalRemindResponse.Builder> {
    private int ret_;
    private DeletePersonalRemindResponse() {}
    /**
     * Use this rather than getRet when the exact number matters, since getRet folds every
     * undefined number into UNRECOGNIZED.
     */
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Omitted when the number is 0; any other number is written as a varint after tag byte 8.
      if (ret_ != 0) output.writeEnum(1, ret_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Example: a number up to 127 costs 2 bytes in total; from 128 to 16383 it costs 3.
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      memoizedSerializedSize = size;
      return size;
    }
    public static DeletePersonalRemindResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<DeletePersonalRemindResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new DeletePersonalRemindResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          DeletePersonalRemindResponse other = (DeletePersonalRemindResponse) arg1;
          // Presence is taken as ret number != 0 on each side.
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
                // Accepts any int from the wire without validating it against EErrorCode.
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
          if (PARSER == null) synchronized (DeletePersonalRemindResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<DeletePersonalRemindResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final DeletePersonalRemindResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new DeletePersonalRemindResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static DeletePersonalRemindResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<DeletePersonalRemindResponse> PARSER;
    public static Parser<DeletePersonalRemindResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Carries two UTF-8 strings as fields 1 and 2, then time as field 3 and workflowId as field 4,
  // both unsigned 64-bit. Compared with AddPersonalRemindRequest, field 4 here is workflowId and
  // there are no corp or user ids.
  public static final class EditPersonalRemindRequest extends GeneratedMessageLite<EditPersonalRemindRequest, EditPersonalRemindRequest.Builder> {
    /**
     * Starts as "" and can never become null, since the setter rejects null and the parser only
     * assigns decoded strings.
     */
    private String content_;
    private String title_;
    private long time_;
    private long workflowId_;
    private EditPersonalRemindRequest() { content_ = ""; title_ = ""; }
    public String getContent() { return content_; }
    private void setContent(String value) { if (value == null) throw new NullPointerException(); content_ = value; }
    public String getTitle() { return title_; }
    private void setTitle(String value) { if (value == null) throw new NullPointerException(); title_ = value; }
    public long getTime() { return time_; }
    private void setTime(long value) { time_ = value; }
    public long getWorkflowId() { return workflowId_; }
    private void setWorkflowId(long value) { workflowId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // The length prefix counts UTF-8 bytes, not Java chars, so a two-character string outside
      // ASCII takes more than two content bytes.
      if (!content_.isEmpty()) output.writeString(1, content_);
      if (!title_.isEmpty()) output.writeString(2, title_);
      if (time_ != 0L) output.writeUInt64(3, time_);
      // Skipped when zero, so an edit aimed at workflowId 0 cannot be told apart on the wire from
      // one with no id.
      if (workflowId_ != 0L) output.writeUInt64(4, workflowId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Example: title "ab" alone yields 1 tag + 1 length + 2 bytes = 4, and that figure is cached
      // for later calls.
      if (!content_.isEmpty()) size += CodedOutputStream.computeStringSize(1, content_);
      if (!title_.isEmpty()) size += CodedOutputStream.computeStringSize(2, title_);
      if (time_ != 0L) size += CodedOutputStream.computeUInt64Size(3, time_);
      if (workflowId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, workflowId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static EditPersonalRemindRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<EditPersonalRemindRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setContent(String value) { copyOnWrite(); instance.setContent(value); return this; }
      public Builder setTitle(String value) { copyOnWrite(); instance.setTitle(value); return this; }
      public Builder setTime(long value) { copyOnWrite(); instance.setTime(value); return this; }
      public Builder setWorkflowId(long value) { copyOnWrite(); instance.setWorkflowId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new EditPersonalRemindRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          EditPersonalRemindRequest other = (EditPersonalRemindRequest) arg1;
          // Both strings use non-empty as their presence flag, so an edit carrying an empty title
          // looks the same to the visitor as one that omits it.
          content_ = visitor.visitString(!content_.isEmpty(), content_, !other.content_.isEmpty(), other.content_);
          title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
          time_ = visitor.visitLong(time_ != 0L, time_, other.time_ != 0L, other.time_);
          workflowId_ = visitor.visitLong(workflowId_ != 0L, workflowId_, other.workflowId_ != 0L, other.workflowId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tags 10 and 18 are fields 1 and 2, length-delimited; a string that is not valid
                // UTF-8 aborts the whole parse.
                case 10: content_ = input.readStringRequireUtf8(); break;
                case 18: title_ = input.readStringRequireUtf8(); break;
                case 24: time_ = input.readUInt64(); break;
                // Tag 32 is field 4 as a varint.
                case 32: workflowId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (EditPersonalRemindRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<EditPersonalRemindRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final EditPersonalRemindRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new EditPersonalRemindRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static EditPersonalRemindRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<EditPersonalRemindRequest> PARSER;
    public static Parser<EditPersonalRemindRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Holds a single enum field, ret, as field 1, with the same raw-int storage and UNRECOGNIZED
  // fallback as the other responses.
  public static final class EditPersonalRemindRespone extends GeneratedMessageLite<EditPersonalRemindRespone, EditPersonalRemindRespone.Builder> {
    private int ret_;
    private EditPersonalRemindRespone() {}
    public int getRetValue() { return ret_; }
    /**
     * forNumber answers null for an undefined number, which comes back as UNRECOGNIZED;
     * getRetValue still returns the raw number.
     */
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Number 0 is not written, so this message serializes to zero bytes when ret holds 0.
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
    public static EditPersonalRemindRespone parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<EditPersonalRemindRespone, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new EditPersonalRemindRespone();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          EditPersonalRemindRespone other = (EditPersonalRemindRespone) arg1;
          // Merging keeps this side's number when other's is 0.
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
                // The enum number is read as a raw varint and stored unchecked.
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
          if (PARSER == null) synchronized (EditPersonalRemindRespone.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<EditPersonalRemindRespone>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final EditPersonalRemindRespone DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new EditPersonalRemindRespone(); DEFAULT_INSTANCE.makeImmutable(); }
    public static EditPersonalRemindRespone getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<EditPersonalRemindRespone> PARSER;
    public static Parser<EditPersonalRemindRespone> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Carries year and month as signed 32-bit fields 1 and 2, and corpId and userId as unsigned
  // 64-bit fields 3 and 4.
  public static final class GetCalendarPointRequest extends GeneratedMessageLite<GetCalendarPointRequest, GetCalendarPointRequest.Builder> {
    /**
     * Stored as a plain int with no range check here; any int, including negative or zero, is
     * accepted by the setter and the parser.
     */
    private int year_;
    private int month_;
    private long corpId_;
    private long userId_;
    private GetCalendarPointRequest() {}
    public int getYear() { return year_; }
    private void setYear(int value) { year_ = value; }
    public int getMonth() { return month_; }
    private void setMonth(int value) { month_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Negative int32 values are sign-extended to 64 bits on the wire and so cost ten varint
      // bytes; zero is omitted entirely.
      if (year_ != 0) output.writeInt32(1, year_);
      if (month_ != 0) output.writeInt32(2, month_);
      if (corpId_ != 0L) output.writeUInt64(3, corpId_);
      if (userId_ != 0L) output.writeUInt64(4, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (year_ != 0) size += CodedOutputStream.computeInt32Size(1, year_);
      // Example: month 12 costs tag byte 16 plus one varint byte, so 2 bytes.
      if (month_ != 0) size += CodedOutputStream.computeInt32Size(2, month_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, corpId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetCalendarPointRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCalendarPointRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setYear(int value) { copyOnWrite(); instance.setYear(value); return this; }
      public Builder setMonth(int value) { copyOnWrite(); instance.setMonth(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCalendarPointRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetCalendarPointRequest other = (GetCalendarPointRequest) arg1;
          // Year and month use != 0 as their presence flag, so 0 is treated as unset.
          year_ = visitor.visitInt(year_ != 0, year_, other.year_ != 0, other.year_);
          month_ = visitor.visitInt(month_ != 0, month_, other.month_ != 0, other.month_);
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
                // Tags 8 and 16 are fields 1 and 2 as varints; readInt32 keeps only the low 32
                // bits of what it reads.
                case 8: year_ = input.readInt32(); break;
                case 16: month_ = input.readInt32(); break;
                // Tags 24 and 32 are fields 3 and 4 as unsigned 64-bit varints.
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
          if (PARSER == null) synchronized (GetCalendarPointRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCalendarPointRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCalendarPointRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCalendarPointRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCalendarPointRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCalendarPointRequest> PARSER;
    public static Parser<GetCalendarPointRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Holds three repeated int32 lists, day, dayNext and dayPre, as fields 1 to 3, plus the enum ret
  // as field 4. The lists are written unpacked, but parsing accepts both unpacked and packed
  // forms.
  public static final class GetCalendarPointResponse extends GeneratedMessageLite<GetCalendarPointResponse, GetCalendarPointResponse.Builder> {
    /**
     * Each list starts as the shared empty immutable list and is replaced by a mutable copy on its
     * first addition; MAKE_IMMUTABLE freezes it again.
     */
    private Internal.IntList day_;
    private Internal.IntList dayNext_;
    private Internal.IntList dayPre_;
    private int ret_;
    /**
     * All three lists are set to the empty list up front, so the getters and size counters never
     * meet a null.
     */
    private GetCalendarPointResponse() { day_ = emptyIntList(); dayNext_ = emptyIntList(); dayPre_ = emptyIntList(); }
    /**
     * Returns the internal list itself, not a copy; once the message has been frozen, attempts to
     * modify it through this view fail.
     */
    public List<Integer> getDayList() { return day_; }
    public int getDayCount() { return day_.size(); }
    public int getDay(int index) { return day_.getInt(index); }
    /**
     * Checks isModifiable first because the list may be the shared empty list or one frozen by
     * MAKE_IMMUTABLE, and adding to either would throw.
     */
    private void addDay(int value) { if (!day_.isModifiable()) day_ = mutableCopy(day_); day_.addInt(value); }
    /**
     * Takes the same copy-before-write step, then appends every element of values in iteration
     * order.
     */
    private void addAllDay(Iterable<? extends Integer> values) { if (!day_.isModifiable()) day_ = mutableCopy(day_); AbstractMessageLite.addAll(values, day_); }
    public List<Integer> getDayNextList() { return dayNext_; }
    public int getDayNextCount() { return dayNext_.size(); }
    public int getDayNext(int index) { return dayNext_.getInt(index); }
    private void addDayNext(int value) { if (!dayNext_.isModifiable()) dayNext_ = mutableCopy(dayNext_); dayNext_.addInt(value); }
    private void addAllDayNext(Iterable<? extends Integer> values) { if (!dayNext_.isModifiable()) dayNext_ = mutableCopy(dayNext_); AbstractMessageLite.addAll(values, dayNext_); }
    /**
     * Same live-list view as getDayList; element order is the order in which elements were added
     * or parsed.
     */
    public List<Integer> getDayPreList() { return dayPre_; }
    public int getDayPreCount() { return dayPre_.size(); }
    public int getDayPre(int index) { return dayPre_.getInt(index); }
    private void addDayPre(int value) { if (!dayPre_.isModifiable()) dayPre_ = mutableCopy(dayPre_); dayPre_.addInt(value); }
    private void addAllDayPre(Iterable<? extends Integer> values) { if (!dayPre_.isModifiable()) dayPre_ = mutableCopy(dayPre_); AbstractMessageLite.addAll(values, dayPre_); }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    /**
     * Each element is written under its own tag rather than as one packed block, and elements
     * appear in list order, with ret after all the lists.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      // Example: day_ [3, 17] is written as bytes 8, 3, 8, 17, which is 4 bytes.
      for (int i = 0; i < day_.size(); i++) output.writeInt32(1, day_.getInt(i));
      for (int i = 0; i < dayNext_.size(); i++) output.writeInt32(2, dayNext_.getInt(i));
      for (int i = 0; i < dayPre_.size(); i++) output.writeInt32(3, dayPre_.getInt(i));
      if (ret_ != 0) output.writeEnum(4, ret_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Sums tag plus varint for each element: [3, 17] costs 2 + 2 = 4, while a negative element
      // costs 1 + 10 = 11.
      for (int i = 0; i < day_.size(); i++) size += CodedOutputStream.computeInt32Size(1, day_.getInt(i));
      for (int i = 0; i < dayNext_.size(); i++) size += CodedOutputStream.computeInt32Size(2, dayNext_.getInt(i));
      for (int i = 0; i < dayPre_.size(); i++) size += CodedOutputStream.computeInt32Size(3, dayPre_.getInt(i));
      // ret is counted only when non-zero, matching writeTo.
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(4, ret_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetCalendarPointResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCalendarPointResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder addDay(int value) { copyOnWrite(); instance.addDay(value); return this; }
      public Builder addAllDay(Iterable<? extends Integer> values) { copyOnWrite(); instance.addAllDay(values); return this; }
      public Builder addDayNext(int value) { copyOnWrite(); instance.addDayNext(value); return this; }
      public Builder addAllDayNext(Iterable<? extends Integer> values) { copyOnWrite(); instance.addAllDayNext(values); return this; }
      public Builder addDayPre(int value) { copyOnWrite(); instance.addDayPre(value); return this; }
      public Builder addAllDayPre(Iterable<? extends Integer> values) { copyOnWrite(); instance.addAllDayPre(values); return this; }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCalendarPointResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes all three lists, so later additions to them fail; this is why every adder and
        // parse case checks isModifiable before writing.
        case MAKE_IMMUTABLE: day_.makeImmutable(); dayNext_.makeImmutable(); dayPre_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetCalendarPointResponse other = (GetCalendarPointResponse) arg1;
          // Lists carry no presence flag; the visitor receives both whole lists and returns the
          // one to keep.
          day_ = visitor.visitIntList(day_, other.day_);
          dayNext_ = visitor.visitIntList(dayNext_, other.dayNext_);
          dayPre_ = visitor.visitIntList(dayPre_, other.dayPre_);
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
                // Tag 8 is field 1 unpacked: one varint element appended to day_.
                case 8: { if (!day_.isModifiable()) day_ = mutableCopy(day_); day_.addInt(input.readInt32()); break; }
                // Tag 10 is the same field 1 in packed form: a byte length followed by
                // back-to-back varints. Bytes 10, 2, 3, 17 therefore append 3 and 17, the same
                // result as the unpacked bytes 8, 3, 8, 17.
                case 10: {
                  // pushLimit confines reading to the declared length and returns the outer limit,
                  // which must be handed back to popLimit afterwards; the while loop stops exactly
                  // at the block end.
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!day_.isModifiable()) day_ = mutableCopy(day_);
                  while (input.getBytesUntilLimit() > 0) day_.addInt(input.readInt32());
                  // Restores the outer limit so the tag loop can continue past the packed block.
                  input.popLimit(limit);
                  break;
                }
                // Tag 16 is field 2 unpacked, one element for dayNext_.
                case 16: { if (!dayNext_.isModifiable()) dayNext_ = mutableCopy(dayNext_); dayNext_.addInt(input.readInt32()); break; }
                // Tag 18 is field 2 packed, read with the same push-read-pop sequence as the day_
                // block.
                case 18: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!dayNext_.isModifiable()) dayNext_ = mutableCopy(dayNext_);
                  while (input.getBytesUntilLimit() > 0) dayNext_.addInt(input.readInt32());
                  input.popLimit(limit);
                  break;
                }
                // Tag 24 is field 3 unpacked, one element for dayPre_.
                case 24: { if (!dayPre_.isModifiable()) dayPre_ = mutableCopy(dayPre_); dayPre_.addInt(input.readInt32()); break; }
                // Tag 26 is field 3 packed; elements are appended after any dayPre_ values already
                // read.
                case 26: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!dayPre_.isModifiable()) dayPre_ = mutableCopy(dayPre_);
                  while (input.getBytesUntilLimit() > 0) dayPre_.addInt(input.readInt32());
                  input.popLimit(limit);
                  break;
                }
                // Tag 32 is field 4 as a varint, stored unchecked.
                case 32: ret_ = input.readEnum(); break;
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
          if (PARSER == null) synchronized (GetCalendarPointResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCalendarPointResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCalendarPointResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCalendarPointResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCalendarPointResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCalendarPointResponse> PARSER;
    public static Parser<GetCalendarPointResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Declares no fields: it always writes zero bytes, and parsing any well-formed input gives an
  // instance equal to the default.
  public static final class GetWorkflowListRequest extends GeneratedMessageLite<GetWorkflowListRequest, GetWorkflowListRequest.Builder> {
    private GetWorkflowListRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetWorkflowListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetWorkflowListRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetWorkflowListRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // Nothing to visit, so the instance is returned unchanged.
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Every non-zero tag is unknown here and is read past.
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
          if (PARSER == null) synchronized (GetWorkflowListRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetWorkflowListRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetWorkflowListRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetWorkflowListRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetWorkflowListRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetWorkflowListRequest> PARSER;
    public static Parser<GetWorkflowListRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Has no fields, so writeTo emits nothing and getSerializedSize is fixed at 0.
  public static final class GetWorkflowListResponse extends GeneratedMessageLite<GetWorkflowListResponse, GetWorkflowListResponse.Builder> {
    private GetWorkflowListResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetWorkflowListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetWorkflowListResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetWorkflowListResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // Returns this as is, since there is nothing to merge or compare.
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // All input fields are discarded, but malformed bytes still raise the wrapped
                // parse error below.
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
          if (PARSER == null) synchronized (GetWorkflowListResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetWorkflowListResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetWorkflowListResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetWorkflowListResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetWorkflowListResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetWorkflowListResponse> PARSER;
    public static Parser<GetWorkflowListResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Carries three unsigned 64-bit numbers, time, corpId and userId, as fields 1 to 3.
  public static final class GetWorkflowRequest extends GeneratedMessageLite<GetWorkflowRequest, GetWorkflowRequest.Builder> {
    /**
     * A value read from the wire above Long.MAX_VALUE shows up here as negative, because Java long
     * is signed.
     */
    private long time_;
    private long corpId_;
    private long userId_;
    private GetWorkflowRequest() {}
    public long getTime() { return time_; }
    private void setTime(long value) { time_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Omitted when zero; otherwise tag byte 8 is followed by a varint of one to ten bytes.
      if (time_ != 0L) output.writeUInt64(1, time_);
      if (corpId_ != 0L) output.writeUInt64(2, corpId_);
      if (userId_ != 0L) output.writeUInt64(3, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Example: time 1 costs 2 bytes, while a negative time costs 1 + 10 = 11 bytes.
      if (time_ != 0L) size += CodedOutputStream.computeUInt64Size(1, time_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, corpId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetWorkflowRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetWorkflowRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setTime(long value) { copyOnWrite(); instance.setTime(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetWorkflowRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetWorkflowRequest other = (GetWorkflowRequest) arg1;
          // Zero counts as absent for all three fields during a visit.
          time_ = visitor.visitLong(time_ != 0L, time_, other.time_ != 0L, other.time_);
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
                // Tags 8, 16 and 24 are fields 1 to 3 as varints; other wire types for those
                // numbers are skipped.
                case 8: time_ = input.readUInt64(); break;
                case 16: corpId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (GetWorkflowRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetWorkflowRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetWorkflowRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetWorkflowRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetWorkflowRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetWorkflowRequest> PARSER;
    public static Parser<GetWorkflowRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Carries the enum ret as field 1 and a repeated WorkflowUnit list as field 2, each unit nested
  // as a length-delimited submessage.
  public static final class GetWorkflowResponse extends GeneratedMessageLite<GetWorkflowResponse, GetWorkflowResponse.Builder> {
    private int ret_;
    /**
     * Starts as the shared empty list; each mutation path takes a mutable copy first, and
     * MAKE_IMMUTABLE freezes it again.
     */
    private Internal.ProtobufList<WorkflowUnit> workflow_;
    private GetWorkflowResponse() { workflow_ = emptyProtobufList(); }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    /**
     * Returns the internal list itself, in wire or insertion order, rather than a copy.
     */
    public List<WorkflowUnit> getWorkflowList() { return workflow_; }
    public int getWorkflowCount() { return workflow_.size(); }
    public WorkflowUnit getWorkflow(int index) { return workflow_.get(index); }
    /**
     * Shared by both adders so the copy-before-write rule lives in one place.
     */
    private void ensureWorkflowIsMutable() { if (!workflow_.isModifiable()) workflow_ = mutableCopy(workflow_); }
    /**
     * Rejects a null unit before copying the list, so a failed call leaves the list untouched.
     */
    private void addWorkflow(WorkflowUnit value) { if (value == null) throw new NullPointerException(); ensureWorkflowIsMutable(); workflow_.add(value); }
    private void addAllWorkflow(Iterable<? extends WorkflowUnit> values) { ensureWorkflowIsMutable(); AbstractMessageLite.addAll(values, workflow_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      // writeMessage writes tag 18, then the unit's getSerializedSize as a length varint, then the
      // unit itself, so each unit's cached size has to match its bytes.
      for (int i = 0; i < workflow_.size(); i++) output.writeMessage(2, workflow_.get(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      // Each unit costs tag + length varint + body; a unit of 7 bytes therefore adds 1 + 1 + 7 =
      // 9.
      for (int i = 0; i < workflow_.size(); i++) size += CodedOutputStream.computeMessageSize(2, workflow_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static GetWorkflowResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetWorkflowResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder addWorkflow(WorkflowUnit value) { copyOnWrite(); instance.addWorkflow(value); return this; }
      public Builder addAllWorkflow(Iterable<? extends WorkflowUnit> values) { copyOnWrite(); instance.addAllWorkflow(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetWorkflowResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes only the list itself; ret is a primitive and needs no freezing.
        case MAKE_IMMUTABLE: workflow_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetWorkflowResponse other = (GetWorkflowResponse) arg1;
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          // The repeated field is passed to the visitor as whole lists, with no presence flag.
          workflow_ = visitor.visitList(workflow_, other.workflow_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          // The only parse branch that reads arg1, since only this message nests another one and
          // must pass the registry down.
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: ret_ = input.readEnum(); break;
                // Tag 18 is field 2, length-delimited. readMessage reads the length, parses one
                // WorkflowUnit through its parser within that bound and appends it, so units keep
                // their wire order.
                case 18: { if (!workflow_.isModifiable()) workflow_ = mutableCopy(workflow_); workflow_.add(input.readMessage(WorkflowUnit.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) synchronized (GetWorkflowResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetWorkflowResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetWorkflowResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetWorkflowResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetWorkflowResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetWorkflowResponse> PARSER;
    public static Parser<GetWorkflowResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Describes one workflow entry with eight fields: an unsigned 64-bit id (1), a string specId
  // (2), an int32 type (3), a string typeName (4), an unsigned 64-bit time (5), and title, content
  // and link strings (6 to 8).
  public static final class WorkflowUnit extends GeneratedMessageLite<WorkflowUnit, WorkflowUnit.Builder> {
    private long workflowId_;
    private String specId_;
    /**
     * A plain int32 rather than an enum, so no mapping or UNRECOGNIZED fallback applies; any
     * number is stored as given.
     */
    private int type_;
    private String typeName_;
    private long time_;
    private String title_;
    private String content_;
    private String link_;
    /**
     * All five string fields start as "" so none of them is ever null.
     */
    private WorkflowUnit() { specId_ = ""; typeName_ = ""; title_ = ""; content_ = ""; link_ = ""; }
    public long getWorkflowId() { return workflowId_; }
    private void setWorkflowId(long value) { workflowId_ = value; }
    public String getSpecId() { return specId_; }
    private void setSpecId(String value) { if (value == null) throw new NullPointerException(); specId_ = value; }
    public int getType() { return type_; }
    private void setType(int value) { type_ = value; }
    public String getTypeName() { return typeName_; }
    private void setTypeName(String value) { if (value == null) throw new NullPointerException(); typeName_ = value; }
    public long getTime() { return time_; }
    private void setTime(long value) { time_ = value; }
    public String getTitle() { return title_; }
    private void setTitle(String value) { if (value == null) throw new NullPointerException(); title_ = value; }
    public String getContent() { return content_; }
    private void setContent(String value) { if (value == null) throw new NullPointerException(); content_ = value; }
    public String getLink() { return link_; }
    private void setLink(String value) { if (value == null) throw new NullPointerException(); link_ = value; }
    /**
     * Writes the eight fields in field-number order and omits each one that holds zero or "".
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (workflowId_ != 0L) output.writeUInt64(1, workflowId_);
      if (!specId_.isEmpty()) output.writeString(2, specId_);
      // A negative type is sign-extended and costs ten varint bytes, like any negative int32.
      if (type_ != 0) output.writeInt32(3, type_);
      if (!typeName_.isEmpty()) output.writeString(4, typeName_);
      if (time_ != 0L) output.writeUInt64(5, time_);
      if (!title_.isEmpty()) output.writeString(6, title_);
      if (!content_.isEmpty()) output.writeString(7, content_);
      if (!link_.isEmpty()) output.writeString(8, link_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (workflowId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, workflowId_);
      // Example: specId "a1" adds 1 tag + 1 length + 2 bytes = 4 to the total.
      if (!specId_.isEmpty()) size += CodedOutputStream.computeStringSize(2, specId_);
      if (type_ != 0) size += CodedOutputStream.computeInt32Size(3, type_);
      if (!typeName_.isEmpty()) size += CodedOutputStream.computeStringSize(4, typeName_);
      if (time_ != 0L) size += CodedOutputStream.computeUInt64Size(5, time_);
      if (!title_.isEmpty()) size += CodedOutputStream.computeStringSize(6, title_);
      if (!content_.isEmpty()) size += CodedOutputStream.computeStringSize(7, content_);
      if (!link_.isEmpty()) size += CodedOutputStream.computeStringSize(8, link_);
      // The cached total is what GetWorkflowResponse uses as this unit's length prefix when
      // nesting it.
      memoizedSerializedSize = size;
      return size;
    }
    public static WorkflowUnit parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<WorkflowUnit, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setWorkflowId(long value) { copyOnWrite(); instance.setWorkflowId(value); return this; }
      public Builder setSpecId(String value) { copyOnWrite(); instance.setSpecId(value); return this; }
      public Builder setType(int value) { copyOnWrite(); instance.setType(value); return this; }
      public Builder setTypeName(String value) { copyOnWrite(); instance.setTypeName(value); return this; }
      public Builder setTime(long value) { copyOnWrite(); instance.setTime(value); return this; }
      public Builder setTitle(String value) { copyOnWrite(); instance.setTitle(value); return this; }
      public Builder setContent(String value) { copyOnWrite(); instance.setContent(value); return this; }
      public Builder setLink(String value) { copyOnWrite(); instance.setLink(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new WorkflowUnit();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          WorkflowUnit other = (WorkflowUnit) arg1;
          // Every field pairs its value with a presence flag of non-zero or non-empty, so defaults
          // never count as set.
          workflowId_ = visitor.visitLong(workflowId_ != 0L, workflowId_, other.workflowId_ != 0L, other.workflowId_);
          specId_ = visitor.visitString(!specId_.isEmpty(), specId_, !other.specId_.isEmpty(), other.specId_);
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          typeName_ = visitor.visitString(!typeName_.isEmpty(), typeName_, !other.typeName_.isEmpty(), other.typeName_);
          time_ = visitor.visitLong(time_ != 0L, time_, other.time_ != 0L, other.time_);
          title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
          content_ = visitor.visitString(!content_.isEmpty(), content_, !other.content_.isEmpty(), other.content_);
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
                // Tag 8 is field 1 as a varint; the string fields arrive as 18, 34, 50, 58 and 66,
                // each (field number << 3) | 2, for example 66 = 8 << 3 | 2.
                case 8: workflowId_ = input.readUInt64(); break;
                case 18: specId_ = input.readStringRequireUtf8(); break;
                // Tag 24 is field 3 as a varint, and readInt32 keeps its low 32 bits.
                case 24: type_ = input.readInt32(); break;
                case 34: typeName_ = input.readStringRequireUtf8(); break;
                // Tag 40 is field 5, an unsigned 64-bit varint stored in a signed long.
                case 40: time_ = input.readUInt64(); break;
                case 50: title_ = input.readStringRequireUtf8(); break;
                case 58: content_ = input.readStringRequireUtf8(); break;
                // The last declared field; any higher field number goes to default and is skipped.
                case 66: link_ = input.readStringRequireUtf8(); break;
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
          // Same double-checked, volatile-backed lazy parser as the other messages;
          // GetWorkflowResponse reaches it through WorkflowUnit.parser() for every nested unit.
          if (PARSER == null) synchronized (WorkflowUnit.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<WorkflowUnit>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final WorkflowUnit DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new WorkflowUnit(); DEFAULT_INSTANCE.makeImmutable(); }
    public static WorkflowUnit getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<WorkflowUnit> PARSER;
    public static Parser<WorkflowUnit> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
