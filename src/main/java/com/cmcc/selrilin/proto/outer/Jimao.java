/*
 * Defines six protobuf-lite message classes, each holding a few unsigned 64-bit ids, UTF-8
 * strings, an int32 or enum codes, which encode to and decode from the protobuf wire format. A
 * caller gets a Builder from newBuilder(); each Builder setter first calls copyOnWrite so the
 * shared frozen DEFAULT_INSTANCE is never changed, then calls a private setter on its own copy.
 * Encoding goes through writeTo and getSerializedSize, which skip zero and empty values and cache
 * the computed size. Decoding via parseFrom or parser() is routed by the library into
 * dynamicMethod, whose MERGE_FROM_STREAM branch reads tags until end of input. Each class keeps
 * its own static DEFAULT_INSTANCE and lazily created PARSER.
 */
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
 * Holder for the Jimao message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Jimao {
  // The private constructor keeps the outer class a plain namespace; only the nested message
  // classes are ever instantiated.
  private Jimao() {
  }

  // Empty because none of these messages declare extensions, so calling it leaves any registry
  // unchanged.
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  // Carries guid as field 1 and fromUserId as field 2, both uint64 defaulting to 0; a 0 is never
  // put on the wire, so an absent field and an explicit 0 read back identically.
  public static final class GetJimaoStatusRequest extends GeneratedMessageLite<GetJimaoStatusRequest, GetJimaoStatusRequest.Builder> {
    /**
     * A Java long holds the uint64 bits, so ids above Long.MAX_VALUE show as negative here yet
     * still encode as their unsigned varint form.
     */
    private long guid_;
    private long fromUserId_;
    /**
     * Instances come only from the static initializer, the NEW_MUTABLE_INSTANCE branch, or
     * parsing.
     */
    private GetJimaoStatusRequest() {}
    public long getGuid() { return guid_; }
    /**
     * Setters are private so only Builder mutates, and only after copyOnWrite; a built message is
     * not changed afterwards, which is what lets getSerializedSize cache its result.
     */
    private void setGuid(long value) { guid_ = value; }
    public long getFromUserId() { return fromUserId_; }
    private void setFromUserId(long value) { fromUserId_ = value; }
    /**
     * Fields are written in ascending number order; with both fields at 0 the message writes no
     * bytes at all.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (guid_ != 0L) output.writeUInt64(1, guid_);
      if (fromUserId_ != 0L) output.writeUInt64(2, fromUserId_);
    }
    /**
     * memoizedSerializedSize holds -1 until the first call, then the cached sum. Example: guid 300
     * costs 1 tag byte plus 2 varint bytes, fromUserId 1 costs 1 plus 1, giving 5.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (guid_ != 0L) size += CodedOutputStream.computeUInt64Size(1, guid_);
      if (fromUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, fromUserId_);
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * The frozen default instance serves as the prototype for parsing; malformed bytes surface as
     * InvalidProtocolBufferException.
     */
    public static GetJimaoStatusRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    /**
     * The returned builder starts out pointing at the shared default; its first setter call makes
     * a private copy.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetJimaoStatusRequest, Builder> {
      /**
       * The instance initially refers to DEFAULT_INSTANCE, which is why every setter calls
       * copyOnWrite before touching it.
       */
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setGuid(long value) { copyOnWrite(); instance.setGuid(value); return this; }
      public Builder setFromUserId(long value) { copyOnWrite(); instance.setFromUserId(value); return this; }
    }
    /**
     * Single dispatch point through which the library base class asks for new instances, builders,
     * merging, stream parsing and the parser; an unlisted MethodToInvoke ends in
     * UnsupportedOperationException.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetJimaoStatusRequest();
        // A non-null return reports the message as initialized; with no required fields there is
        // nothing to check.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Only primitive fields, so there is nothing to freeze.
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // The visitor gets, per field, whether each side holds a non-default value; when merging,
        // other's value replaces this one only if other's is non-zero.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetJimaoStatusRequest other = (GetJimaoStatusRequest) arg1;
          guid_ = visitor.visitLong(guid_ != 0L, guid_, other.guid_ != 0L, other.guid_);
          fromUserId_ = visitor.visitLong(fromUserId_ != 0L, fromUserId_, other.fromUserId_ != 0L, other.fromUserId_);
          return this;
        }
        // Reads tag after tag until readTag returns 0 at end of input; each tag is the field
        // number shifted left three bits plus the wire type.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // 8 is field 1 with wire type 0 (varint).
                case 8: guid_ = input.readUInt64(); break;
                // 16 is field 2 as a varint; if a field appears twice in the stream, the later
                // value wins.
                case 16: fromUserId_ = input.readUInt64(); break;
                // Unknown fields are skipped so data with extra fields still parses; skipField
                // returns false on an end-group tag, which also ends the loop.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so the error is wrapped after the
            // partly filled message is attached to it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O failures become an InvalidProtocolBufferException with the same message
            // text before the same wrapping.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return of its own and falls through to here after a clean read,
        // so it returns DEFAULT_INSTANCE while the parsed data stays in this instance.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Double-checked locking: the volatile PARSER lets later calls skip the lock, and the
          // second null check inside it stops two threads from each creating a parser.
          if (PARSER == null) synchronized (GetJimaoStatusRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetJimaoStatusRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      // Reached only for MethodToInvoke constants not handled above.
      throw new UnsupportedOperationException();
    }
    /**
     * Created once in the static initializer and frozen by makeImmutable; every builder and every
     * parse starts from it.
     */
    private static final GetJimaoStatusRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetJimaoStatusRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetJimaoStatusRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetJimaoStatusRequest> PARSER;
    /**
     * getParserForType routes into the GET_PARSER branch, so the parser is created on first use.
     */
    public static Parser<GetJimaoStatusRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Carries an int32 jimaoStatus as field 1, repeated uint64 unreadUserId as field 2 and an
  // ErrorCode enum ret as field 3.
  public static final class GetJimaoStatusResponse extends GeneratedMessageLite<GetJimaoStatusResponse, GetJimaoStatusResponse.Builder> {
    private int jimaoStatus_;
    /**
     * Starts as the shared empty list and is replaced by a mutable copy before the first add;
     * MAKE_IMMUTABLE freezes it once the message is built.
     */
    private Internal.LongList unreadUserId_;
    private int ret_;
    private GetJimaoStatusResponse() { unreadUserId_ = emptyLongList(); }
    public int getJimaoStatus() { return jimaoStatus_; }
    private void setJimaoStatus(int value) { jimaoStatus_ = value; }
    /**
     * Returns the internal list itself, so after the message is frozen the list rejects changes
     * made through this view.
     */
    public List<Long> getUnreadUserIdList() { return unreadUserId_; }
    public int getUnreadUserIdCount() { return unreadUserId_.size(); }
    /**
     * Only indexes from 0 to getUnreadUserIdCount() minus 1 are valid.
     */
    public long getUnreadUserId(int index) { return unreadUserId_.getLong(index); }
    /**
     * isModifiable is false for the shared empty list and for a frozen one; mutableCopy gives this
     * message a private list so the add never touches shared state.
     */
    private void addUnreadUserId(long value) { if (!unreadUserId_.isModifiable()) unreadUserId_ = mutableCopy(unreadUserId_); unreadUserId_.addLong(value); }
    private void addAllUnreadUserId(Iterable<? extends Long> values) { if (!unreadUserId_.isModifiable()) unreadUserId_ = mutableCopy(unreadUserId_); AbstractMessageLite.addAll(values, unreadUserId_); }
    public int getRetValue() { return ret_; }
    /**
     * forNumber returns null for numbers the enum does not define, which maps to UNRECOGNIZED;
     * getRetValue keeps the raw number so an unknown code is not lost.
     */
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    /**
     * Null is rejected before a number is stored, so ret_ always holds an enum number.
     */
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      // writeInt32 sign-extends, so a negative status takes 10 varint bytes; 0 writes nothing.
      if (jimaoStatus_ != 0) output.writeInt32(1, jimaoStatus_);
      // Each id gets its own field-2 varint tag rather than one packed block; the parser accepts
      // both forms. Example: ids [1, 300] become 16 01 16 AC 02, five bytes.
      for (int i = 0; i < unreadUserId_.size(); i++) output.writeUInt64(2, unreadUserId_.getLong(i));
      if (ret_ != 0) output.writeEnum(3, ret_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (jimaoStatus_ != 0) size += CodedOutputStream.computeInt32Size(1, jimaoStatus_);
      // Matches writeTo one tag byte plus the varint per element, so [1, 300] adds 2 + 3 = 5
      // bytes.
      for (int i = 0; i < unreadUserId_.size(); i++) size += CodedOutputStream.computeUInt64Size(2, unreadUserId_.getLong(i));
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(3, ret_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetJimaoStatusResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetJimaoStatusResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setJimaoStatus(int value) { copyOnWrite(); instance.setJimaoStatus(value); return this; }
      /**
       * copyOnWrite first gives the builder its own message; addUnreadUserId may then copy the
       * list again if it is still the shared or frozen one.
       */
      public Builder addUnreadUserId(long value) { copyOnWrite(); instance.addUnreadUserId(value); return this; }
      /**
       * Appends every element of values in iteration order, with the same copy steps as the single
       * add.
       */
      public Builder addAllUnreadUserId(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllUnreadUserId(values); return this; }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetJimaoStatusResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the repeated list so a built message cannot change through getUnreadUserIdList;
        // the scalar fields need no action.
        case MAKE_IMMUTABLE: unreadUserId_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetJimaoStatusResponse other = (GetJimaoStatusResponse) arg1;
          jimaoStatus_ = visitor.visitInt(jimaoStatus_ != 0, jimaoStatus_, other.jimaoStatus_ != 0, other.jimaoStatus_);
          // When merging, other's ids are appended after this message's ids rather than replacing
          // them.
          unreadUserId_ = visitor.visitLongList(unreadUserId_, other.unreadUserId_);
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
                case 8: jimaoStatus_ = input.readInt32(); break;
                // 16 is field 2 unpacked: one varint per tag, appended to the list.
                case 16: { if (!unreadUserId_.isModifiable()) unreadUserId_ = mutableCopy(unreadUserId_); unreadUserId_.addLong(input.readUInt64()); break; }
                // 18 is field 2 with wire type 2, a packed block. Example: bytes 18 03 01 AC 02
                // give a 3-byte block holding ids 1 and 300.
                case 18: {
                  // readRawVarint32 reads the block's byte length; pushLimit bounds reads to it
                  // and returns the outer limit for later restore.
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!unreadUserId_.isModifiable()) unreadUserId_ = mutableCopy(unreadUserId_);
                  while (input.getBytesUntilLimit() > 0) unreadUserId_.addLong(input.readUInt64());
                  // Restoring the outer limit lets the fields after the block be read normally.
                  input.popLimit(limit);
                  break;
                }
                // 24 is field 3 as a varint; readEnum keeps numbers the enum does not define,
                // which getRet later reports as UNRECOGNIZED.
                case 24: ret_ = input.readEnum(); break;
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Same wrapping as the other messages, with the partly read ids attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also the fall-through target of MERGE_FROM_STREAM above.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Each class locks on its own Class object, so the parsers of different messages never
          // contend.
          if (PARSER == null) synchronized (GetJimaoStatusResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetJimaoStatusResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Frozen in the static initializer, including its empty list, so it can be shared by every
     * thread.
     */
    private static final GetJimaoStatusResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetJimaoStatusResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetJimaoStatusResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetJimaoStatusResponse> PARSER;
    public static Parser<GetJimaoStatusResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Carries fromUserId, readUserId and guid as uint64 fields 1 to 3, and readNick and uri as UTF-8
  // string fields 4 and 5.
  public static final class JimaoReadedSignal extends GeneratedMessageLite<JimaoReadedSignal, JimaoReadedSignal.Builder> {
    private long fromUserId_;
    private long readUserId_;
    private long guid_;
    private String readNick_;
    private String uri_;
    /**
     * Strings start as empty rather than null because writeTo, getSerializedSize and VISIT all
     * call isEmpty on them.
     */
    private JimaoReadedSignal() { readNick_ = ""; uri_ = ""; }
    public long getFromUserId() { return fromUserId_; }
    private void setFromUserId(long value) { fromUserId_ = value; }
    public long getReadUserId() { return readUserId_; }
    private void setReadUserId(long value) { readUserId_ = value; }
    public long getGuid() { return guid_; }
    private void setGuid(long value) { guid_ = value; }
    public String getReadNick() { return readNick_; }
    /**
     * Rejecting null keeps the non-null invariant those isEmpty calls rely on.
     */
    private void setReadNick(String value) { if (value == null) throw new NullPointerException(); readNick_ = value; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (fromUserId_ != 0L) output.writeUInt64(1, fromUserId_);
      if (readUserId_ != 0L) output.writeUInt64(2, readUserId_);
      if (guid_ != 0L) output.writeUInt64(3, guid_);
      // Strings are written length-prefixed in UTF-8; an empty string is skipped like a zero
      // number.
      if (!readNick_.isEmpty()) output.writeString(4, readNick_);
      if (!uri_.isEmpty()) output.writeString(5, uri_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (fromUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, fromUserId_);
      if (readUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, readUserId_);
      if (guid_ != 0L) size += CodedOutputStream.computeUInt64Size(3, guid_);
      // computeStringSize counts tag, length varint and UTF-8 bytes, not chars. Example: "ab" at
      // field 4 costs 1 + 1 + 2 = 4 bytes.
      if (!readNick_.isEmpty()) size += CodedOutputStream.computeStringSize(4, readNick_);
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(5, uri_);
      memoizedSerializedSize = size;
      return size;
    }
    public static JimaoReadedSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<JimaoReadedSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setFromUserId(long value) { copyOnWrite(); instance.setFromUserId(value); return this; }
      public Builder setReadUserId(long value) { copyOnWrite(); instance.setReadUserId(value); return this; }
      public Builder setGuid(long value) { copyOnWrite(); instance.setGuid(value); return this; }
      public Builder setReadNick(String value) { copyOnWrite(); instance.setReadNick(value); return this; }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new JimaoReadedSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Only primitives and Strings, which are already immutable, so nothing needs freezing.
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          JimaoReadedSignal other = (JimaoReadedSignal) arg1;
          fromUserId_ = visitor.visitLong(fromUserId_ != 0L, fromUserId_, other.fromUserId_ != 0L, other.fromUserId_);
          readUserId_ = visitor.visitLong(readUserId_ != 0L, readUserId_, other.readUserId_ != 0L, other.readUserId_);
          guid_ = visitor.visitLong(guid_ != 0L, guid_, other.guid_ != 0L, other.guid_);
          // When merging, a non-empty string in other replaces this one and an empty one leaves it
          // unchanged.
          readNick_ = visitor.visitString(!readNick_.isEmpty(), readNick_, !other.readNick_.isEmpty(), other.readNick_);
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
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
                case 16: readUserId_ = input.readUInt64(); break;
                case 24: guid_ = input.readUInt64(); break;
                // 34 is field 4 with wire type 2; readStringRequireUtf8 throws
                // InvalidProtocolBufferException on invalid UTF-8, ending in the wrapped
                // RuntimeException below.
                case 34: readNick_ = input.readStringRequireUtf8(); break;
                // 42 is field 5 with wire type 2, checked for UTF-8 the same way.
                case 42: uri_ = input.readStringRequireUtf8(); break;
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The attached message holds whichever fields were read before the failing one.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // The lazily built parser uses the frozen default as its prototype.
          if (PARSER == null) synchronized (JimaoReadedSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<JimaoReadedSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final JimaoReadedSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new JimaoReadedSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static JimaoReadedSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<JimaoReadedSignal> PARSER;
    public static Parser<JimaoReadedSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Carries fromUserId and guid as uint64 fields 1 and 2 and uri as a UTF-8 string field 3.
  public static final class JimaoSendedSignal extends GeneratedMessageLite<JimaoSendedSignal, JimaoSendedSignal.Builder> {
    private long fromUserId_;
    private long guid_;
    private String uri_;
    /**
     * uri_ starts empty so the isEmpty checks never see null.
     */
    private JimaoSendedSignal() { uri_ = ""; }
    public long getFromUserId() { return fromUserId_; }
    private void setFromUserId(long value) { fromUserId_ = value; }
    public long getGuid() { return guid_; }
    private void setGuid(long value) { guid_ = value; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    /**
     * Example: fromUserId 1, guid 0, uri "x" encode as 08 01 1A 01 78, five bytes, with guid left
     * out.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (fromUserId_ != 0L) output.writeUInt64(1, fromUserId_);
      if (guid_ != 0L) output.writeUInt64(2, guid_);
      if (!uri_.isEmpty()) output.writeString(3, uri_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (fromUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, fromUserId_);
      if (guid_ != 0L) size += CodedOutputStream.computeUInt64Size(2, guid_);
      // Agrees with writeTo so callers can size a buffer first; the example above gives 2 + 3 = 5.
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(3, uri_);
      memoizedSerializedSize = size;
      return size;
    }
    public static JimaoSendedSignal parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<JimaoSendedSignal, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setFromUserId(long value) { copyOnWrite(); instance.setFromUserId(value); return this; }
      public Builder setGuid(long value) { copyOnWrite(); instance.setGuid(value); return this; }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new JimaoSendedSignal();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          JimaoSendedSignal other = (JimaoSendedSignal) arg1;
          fromUserId_ = visitor.visitLong(fromUserId_ != 0L, fromUserId_, other.fromUserId_ != 0L, other.fromUserId_);
          guid_ = visitor.visitLong(guid_ != 0L, guid_, other.guid_ != 0L, other.guid_);
          // When merging, an empty uri in other leaves this one as is.
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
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
                case 16: guid_ = input.readUInt64(); break;
                // 26 is field 3 with wire type 2, read with a UTF-8 check.
                case 26: uri_ = input.readStringRequireUtf8(); break;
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
          // Same per-class lazy parser pattern as the other messages.
          if (PARSER == null) synchronized (JimaoSendedSignal.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<JimaoSendedSignal>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final JimaoSendedSignal DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new JimaoSendedSignal(); DEFAULT_INSTANCE.makeImmutable(); }
    public static JimaoSendedSignal getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<JimaoSendedSignal> PARSER;
    public static Parser<JimaoSendedSignal> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Carries a Msg.EMsgType msgType as field 1, then corpId, fromUserId and guid as uint64 fields 2
  // to 4, uri as string field 5, and readUserId as uint64 field 6.
  public static final class ReadJimaoRequest extends GeneratedMessageLite<ReadJimaoRequest, ReadJimaoRequest.Builder> {
    private int msgType_;
    private long corpId_;
    private long fromUserId_;
    private long guid_;
    private String uri_;
    private long readUserId_;
    private ReadJimaoRequest() { uri_ = ""; }
    public int getMsgTypeValue() { return msgType_; }
    /**
     * Unknown numbers map to UNRECOGNIZED, and getMsgTypeValue still returns the raw number.
     */
    public Msg.EMsgType getMsgType() { Msg.EMsgType result = Msg.EMsgType.forNumber(msgType_); return result == null ? Msg.EMsgType.UNRECOGNIZED : result; }
    /**
     * Null is refused, so msgType_ always holds a number taken from an enum constant or from the
     * wire.
     */
    private void setMsgType(Msg.EMsgType value) { if (value == null) throw new NullPointerException(); msgType_ = value.getNumber(); }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getFromUserId() { return fromUserId_; }
    private void setFromUserId(long value) { fromUserId_ = value; }
    public long getGuid() { return guid_; }
    private void setGuid(long value) { guid_ = value; }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public long getReadUserId() { return readUserId_; }
    private void setReadUserId(long value) { readUserId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // An enum number of 0 is treated as the default and not written.
      if (msgType_ != 0) output.writeEnum(1, msgType_);
      if (corpId_ != 0L) output.writeUInt64(2, corpId_);
      if (fromUserId_ != 0L) output.writeUInt64(3, fromUserId_);
      if (guid_ != 0L) output.writeUInt64(4, guid_);
      if (!uri_.isEmpty()) output.writeString(5, uri_);
      if (readUserId_ != 0L) output.writeUInt64(6, readUserId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Enum numbers are sized as int32 varints, so a small number costs 1 tag byte plus 1 value
      // byte.
      if (msgType_ != 0) size += CodedOutputStream.computeEnumSize(1, msgType_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, corpId_);
      if (fromUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, fromUserId_);
      if (guid_ != 0L) size += CodedOutputStream.computeUInt64Size(4, guid_);
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(5, uri_);
      if (readUserId_ != 0L) size += CodedOutputStream.computeUInt64Size(6, readUserId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ReadJimaoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ReadJimaoRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setMsgType(Msg.EMsgType value) { copyOnWrite(); instance.setMsgType(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setFromUserId(long value) { copyOnWrite(); instance.setFromUserId(value); return this; }
      public Builder setGuid(long value) { copyOnWrite(); instance.setGuid(value); return this; }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
      public Builder setReadUserId(long value) { copyOnWrite(); instance.setReadUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ReadJimaoRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ReadJimaoRequest other = (ReadJimaoRequest) arg1;
          // The enum is merged as its raw int, so unknown numbers survive a merge unchanged.
          msgType_ = visitor.visitInt(msgType_ != 0, msgType_, other.msgType_ != 0, other.msgType_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          fromUserId_ = visitor.visitLong(fromUserId_ != 0L, fromUserId_, other.fromUserId_ != 0L, other.fromUserId_);
          guid_ = visitor.visitLong(guid_ != 0L, guid_, other.guid_ != 0L, other.guid_);
          uri_ = visitor.visitString(!uri_.isEmpty(), uri_, !other.uri_.isEmpty(), other.uri_);
          readUserId_ = visitor.visitLong(readUserId_ != 0L, readUserId_, other.readUserId_ != 0L, other.readUserId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // 8 is field 1 as a varint, read as the raw enum number.
                case 8: msgType_ = input.readEnum(); break;
                case 16: corpId_ = input.readUInt64(); break;
                case 24: fromUserId_ = input.readUInt64(); break;
                case 32: guid_ = input.readUInt64(); break;
                // 42 is field 5 with wire type 2, the uri string.
                case 42: uri_ = input.readStringRequireUtf8(); break;
                // 48 is field 6 as a varint; fields read in any order land in their own slots.
                case 48: readUserId_ = input.readUInt64(); break;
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
          // Same double-checked lazy creation as the other messages.
          if (PARSER == null) synchronized (ReadJimaoRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ReadJimaoRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ReadJimaoRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ReadJimaoRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ReadJimaoRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ReadJimaoRequest> PARSER;
    public static Parser<ReadJimaoRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Carries only an ErrorCode enum ret as field 1; a ret number of 0 encodes to zero bytes, the
  // same as an empty message.
  public static final class ReadJimaoResponse extends GeneratedMessageLite<ReadJimaoResponse, ReadJimaoResponse.Builder> {
    private int ret_;
    private ReadJimaoResponse() {}
    public int getRetValue() { return ret_; }
    /**
     * Undefined numbers come back as UNRECOGNIZED, with getRetValue giving the raw value.
     */
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Writes at most one field: its tag byte plus the enum varint.
      if (ret_ != 0) output.writeEnum(1, ret_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // For an enum number below 128 the size is 2 bytes, and 0 when ret_ is 0.
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ReadJimaoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ReadJimaoResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ReadJimaoResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ReadJimaoResponse other = (ReadJimaoResponse) arg1;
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
                // 8 is field 1 as a varint; a later repeat of the field overwrites the earlier
                // value.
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
        // The merge branch above falls through to this return.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (ReadJimaoResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ReadJimaoResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      // Reached only for MethodToInvoke constants not handled above.
      throw new UnsupportedOperationException();
    }
    private static final ReadJimaoResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ReadJimaoResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ReadJimaoResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ReadJimaoResponse> PARSER;
    /**
     * Returns the same lazily created parser that GET_PARSER caches.
     */
    public static Parser<ReadJimaoResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
