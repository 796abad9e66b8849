/*
 * Defines lite protobuf request and response messages keyed by user ids, guids, peer ids or a uri,
 * plus result-code responses that may carry a list of Msg.MessageUnit entries. Each message type
 * starts from one shared, frozen DEFAULT_INSTANCE. newBuilder wraps that instance in a Builder
 * that copies it on the first write. The Builder's public setters are the only callers of the
 * message's private setters. writeTo and getSerializedSize walk the fields in field-number order
 * and skip zero, false and empty values. dynamicMethod answers the runtime's requests for new
 * instances, freezing, merging, stream parsing and the lazily created parser.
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
 * Holder for the History message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class History {
  private History() {
  }

  // The body is empty because none of these messages declares extensions, so passing any registry
  // here adds nothing to it.
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  // Request with four scalar varint fields numbered 1 to 4: user id, count, beginning guid and
  // peer id. All start at zero, and zero is never put on the wire, so a field that was set to zero
  // parses back the same as one never set.
  public static final class ChatHistoryMessageGetRequest extends GeneratedMessageLite<ChatHistoryMessageGetRequest, ChatHistoryMessageGetRequest.Builder> {
    private long userId_;
    private int count_;
    private long beginGuid_;
    private long peerId_;
    private ChatHistoryMessageGetRequest() {}
    public long getUserId() { return userId_; }
    /**
     * The setters are private so a field changes only through Builder, which copies the instance
     * before writing and leaves shared or already-built messages untouched.
     */
    private void setUserId(long value) { userId_ = value; }
    public int getCount() { return count_; }
    private void setCount(int value) { count_ = value; }
    public long getBeginGuid() { return beginGuid_; }
    private void setBeginGuid(long value) { beginGuid_ = value; }
    public long getPeerId() { return peerId_; }
    private void setPeerId(long value) { peerId_ = value; }
    /**
     * Fields are written in ascending number order, each only when non-zero, so the default
     * instance serializes to zero bytes. The conditions here must stay identical to those in
     * getSerializedSize, or the cached size will not match the bytes written.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      // count_ is encoded as int32, so a negative count is sign-extended to a ten-byte varint:
      // count_ = -1 costs a 1-byte tag plus 10 value bytes, 11 in all.
      if (count_ != 0) output.writeInt32(2, count_);
      if (beginGuid_ != 0L) output.writeUInt64(3, beginGuid_);
      if (peerId_ != 0L) output.writeUInt64(4, peerId_);
    }
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first call and then caches the total. The cache
      // is only right because a built message is not changed afterwards.
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Example: userId_ = 1 adds a 1-byte tag and a 1-byte varint, 2 bytes in all, while userId_
      // = 300 needs two varint bytes (300 is above 127), adding 3.
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (count_ != 0) size += CodedOutputStream.computeInt32Size(2, count_);
      if (beginGuid_ != 0L) size += CodedOutputStream.computeUInt64Size(3, beginGuid_);
      if (peerId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, peerId_);
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * Delegates to the inherited parseFrom with DEFAULT_INSTANCE as the template; malformed or
     * truncated bytes come back as InvalidProtocolBufferException.
     */
    public static ChatHistoryMessageGetRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    /**
     * Starts from the shared frozen default; the first Builder setter calls copyOnWrite, so the
     * default itself is never written to.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ChatHistoryMessageGetRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      /**
       * copyOnWrite runs before every write, so a message already returned from this Builder keeps
       * its values if the Builder is used again.
       */
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setCount(int value) { copyOnWrite(); instance.setCount(value); return this; }
      public Builder setBeginGuid(long value) { copyOnWrite(); instance.setBeginGuid(value); return this; }
      public Builder setPeerId(long value) { copyOnWrite(); instance.setPeerId(value); return this; }
    }
    /**
     * Single entry point through which the lite runtime asks for per-type behaviour. The
     * MethodToInvoke value picks the case. arg0 and arg1 carry either the visitor and the other
     * message, or the input stream and the extension registry.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ChatHistoryMessageGetRequest();
        // Returns a non-null value for every instance, because no field here has a presence check
        // to fail.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Nothing needs freezing because every field is a primitive.
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ChatHistoryMessageGetRequest other = (ChatHistoryMessageGetRequest) arg1;
          // Each visit call passes whether this side and the other side hold a non-zero value. In
          // a merge, the other message's value replaces this one only when it is non-zero.
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          count_ = visitor.visitInt(count_ != 0, count_, other.count_ != 0, other.count_);
          beginGuid_ = visitor.visitLong(beginGuid_ != 0L, beginGuid_, other.beginGuid_ != 0L, other.beginGuid_);
          peerId_ = visitor.visitLong(peerId_ != 0L, peerId_, other.peerId_ != 0L, other.peerId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            // Reads one tag per pass until readTag returns 0 at the end of input. A tag is the
            // field number times 8 plus the wire type, so 8, 16, 24 and 32 are fields 1 to 4 as
            // varints.
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: userId_ = input.readUInt64(); break;
                case 16: count_ = input.readInt32(); break;
                case 24: beginGuid_ = input.readUInt64(); break;
                case 32: peerId_ = input.readUInt64(); break;
                // Unknown tags are skipped, so input carrying extra fields still parses. skipField
                // returns false on an end-group tag, which also ends the loop.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the parse error is wrapped
            // unchecked, with the partly filled message attached to it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O failures are turned into InvalidProtocolBufferException first, so the
            // wrapped cause is always that one type whatever the read failure was.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return of its own. Once its loop ends, control falls into this
        // case, so that call also returns DEFAULT_INSTANCE while the parsed values stay in this
        // instance.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Double-checked locking: PARSER is volatile, so a thread that sees it non-null also
          // sees a fully constructed parser, and the class lock lets only one parser be created.
          if (PARSER == null) synchronized (ChatHistoryMessageGetRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ChatHistoryMessageGetRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      // Reached for any MethodToInvoke value that has no case above.
      throw new UnsupportedOperationException();
    }
    /**
     * Created and frozen once when the class loads. newBuilder, parseFrom and the parser all start
     * from it, so it must never be changed.
     */
    private static final ChatHistoryMessageGetRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ChatHistoryMessageGetRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ChatHistoryMessageGetRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ChatHistoryMessageGetRequest> PARSER;
    /**
     * Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so every caller
     * shares the one lazily built PARSER.
     */
    public static Parser<ChatHistoryMessageGetRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Request with a user id (field 1), a repeated list of guids (field 2) and a peer id (field 3).
  // The list may be empty, and duplicate guids are kept in the order they were added.
  public static final class ChatMessageRemoveRequest extends GeneratedMessageLite<ChatMessageRemoveRequest, ChatMessageRemoveRequest.Builder> {
    private long userId_;
    /**
     * Holds the shared empty frozen list until the first add. Every add path checks isModifiable
     * and swaps in a mutable copy first, and MAKE_IMMUTABLE freezes it again.
     */
    private Internal.LongList guid_;
    private long peerId_;
    private ChatMessageRemoveRequest() { guid_ = emptyLongList(); }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    /**
     * Returns guid_ itself rather than a copy, so the view reflects the list's current contents
     * and frozen state.
     */
    public List<Long> getGuidList() { return guid_; }
    public int getGuidCount() { return guid_.size(); }
    /**
     * An index outside 0 to getGuidCount() - 1 throws from the underlying list.
     */
    public long getGuid(int index) { return guid_.getLong(index); }
    /**
     * The isModifiable check must come before addLong, because the list inherited from the default
     * instance is frozen.
     */
    private void addGuid(long value) { if (!guid_.isModifiable()) guid_ = mutableCopy(guid_); guid_.addLong(value); }
    /**
     * Appends every value in iteration order after any guids already present; it never replaces
     * them.
     */
    private void addAllGuid(Iterable<? extends Long> values) { if (!guid_.isModifiable()) guid_ = mutableCopy(guid_); AbstractMessageLite.addAll(values, guid_); }
    public long getPeerId() { return peerId_; }
    private void setPeerId(long value) { peerId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      // Each guid is written as its own tag-16 varint rather than as one packed block, and an
      // empty list writes nothing. Guids 5 and 7 give the bytes 0x10 0x05 0x10 0x07.
      for (int i = 0; i < guid_.size(); i++) output.writeUInt64(2, guid_.getLong(i));
      if (peerId_ != 0L) output.writeUInt64(3, peerId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      // The size is summed per element to match the unpacked form that writeTo produces: two guids
      // below 128 cost 2 bytes each, 4 in all.
      for (int i = 0; i < guid_.size(); i++) size += CodedOutputStream.computeUInt64Size(2, guid_.getLong(i));
      if (peerId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, peerId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ChatMessageRemoveRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ChatMessageRemoveRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder addGuid(long value) { copyOnWrite(); instance.addGuid(value); return this; }
      public Builder addAllGuid(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllGuid(values); return this; }
      public Builder setPeerId(long value) { copyOnWrite(); instance.setPeerId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ChatMessageRemoveRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the guid list so a built or default message cannot grow. Later adds on a copy go
        // through mutableCopy.
        case MAKE_IMMUTABLE: guid_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ChatMessageRemoveRequest other = (ChatMessageRemoveRequest) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          // visitLongList appends the other message's guids after this one's instead of replacing
          // them, so merging two requests with 2 and 3 guids yields 5.
          guid_ = visitor.visitLongList(guid_, other.guid_);
          peerId_ = visitor.visitLong(peerId_ != 0L, peerId_, other.peerId_ != 0L, other.peerId_);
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
                // Tag 16 is one unpacked guid. The frozen list is copied first if needed, then the
                // value is appended.
                case 16: { if (!guid_.isModifiable()) guid_ = mutableCopy(guid_); guid_.addLong(input.readUInt64()); break; }
                // Tag 18 is field 2 sent packed: a varint byte length followed by back-to-back
                // varints. The parser therefore accepts both the packed form and the unpacked form
                // that writeTo emits. For example, a length of 3 followed by 0x01 0x02 0x7F adds
                // guids 1, 2 and 127.
                case 18: {
                  // pushLimit caps reads at the block's length, so the inner loop ends exactly at
                  // the block's last byte, and it returns the previous limit for restoring.
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!guid_.isModifiable()) guid_ = mutableCopy(guid_);
                  while (input.getBytesUntilLimit() > 0) guid_.addLong(input.readUInt64());
                  // Restores the outer limit. Without it, readTag would report end of input at the
                  // block's end and drop the fields that follow.
                  input.popLimit(limit);
                  break;
                }
                // Tag 24 is field 3, the peer id, as a varint.
                case 24: peerId_ = input.readUInt64(); break;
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

  // Request with a user id, a count and a beginning guid as varint fields 1 to 3, and a uri string
  // as field 4 in place of a peer id.
  public static final class GroupHistoryMessageGetRequest extends GeneratedMessageLite<GroupHistoryMessageGetRequest, GroupHistoryMessageGetRequest.Builder> {
    private long userId_;
    private int count_;
    private long beginGuid_;
    private String uri_;
    /**
     * uri_ starts as the empty string, so the isEmpty checks in writeTo, getSerializedSize and
     * VISIT never meet null.
     */
    private GroupHistoryMessageGetRequest() { uri_ = ""; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public int getCount() { return count_; }
    private void setCount(int value) { count_ = value; }
    public long getBeginGuid() { return beginGuid_; }
    private void setBeginGuid(long value) { beginGuid_ = value; }
    public String getUri() { return uri_; }
    /**
     * Rejects null with NullPointerException, which keeps uri_ non-null for every later isEmpty
     * call.
     */
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (count_ != 0) output.writeInt32(2, count_);
      if (beginGuid_ != 0L) output.writeUInt64(3, beginGuid_);
      // An empty uri is left off the wire, so an empty string and an unset uri parse back the
      // same.
      if (!uri_.isEmpty()) output.writeString(4, uri_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (count_ != 0) size += CodedOutputStream.computeInt32Size(2, count_);
      if (beginGuid_ != 0L) size += CodedOutputStream.computeUInt64Size(3, beginGuid_);
      // computeStringSize counts the tag, the length varint and the UTF-8 bytes: a uri of "ab"
      // adds 1 + 1 + 2 = 4.
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(4, uri_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GroupHistoryMessageGetRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GroupHistoryMessageGetRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setCount(int value) { copyOnWrite(); instance.setCount(value); return this; }
      public Builder setBeginGuid(long value) { copyOnWrite(); instance.setBeginGuid(value); return this; }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GroupHistoryMessageGetRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GroupHistoryMessageGetRequest other = (GroupHistoryMessageGetRequest) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          count_ = visitor.visitInt(count_ != 0, count_, other.count_ != 0, other.count_);
          beginGuid_ = visitor.visitLong(beginGuid_ != 0L, beginGuid_, other.beginGuid_ != 0L, other.beginGuid_);
          // Presence of the uri is non-emptiness, so a merge keeps this uri whenever the other's
          // is empty.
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
                case 8: userId_ = input.readUInt64(); break;
                case 16: count_ = input.readInt32(); break;
                case 24: beginGuid_ = input.readUInt64(); break;
                // Tag 34 is field 4, length-delimited. readStringRequireUtf8 fails the whole parse
                // on bytes that are not valid UTF-8 instead of substituting characters.
                case 34: uri_ = input.readStringRequireUtf8(); break;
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

  // Request with a user id (field 1), a repeated guid list (field 2) and a uri (field 3), scoped
  // by uri rather than by peer id.
  public static final class GroupMessageRemoveRequest extends GeneratedMessageLite<GroupMessageRemoveRequest, GroupMessageRemoveRequest.Builder> {
    private long userId_;
    private Internal.LongList guid_;
    private String uri_;
    /**
     * Both the list and the string start as empty values rather than null, so the size and write
     * loops work on a fresh instance.
     */
    private GroupMessageRemoveRequest() { guid_ = emptyLongList(); uri_ = ""; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public List<Long> getGuidList() { return guid_; }
    public int getGuidCount() { return guid_.size(); }
    public long getGuid(int index) { return guid_.getLong(index); }
    /**
     * The list is copied out of its frozen state before the append; after MAKE_IMMUTABLE this is
     * the only way a value can be added.
     */
    private void addGuid(long value) { if (!guid_.isModifiable()) guid_ = mutableCopy(guid_); guid_.addLong(value); }
    private void addAllGuid(Iterable<? extends Long> values) { if (!guid_.isModifiable()) guid_ = mutableCopy(guid_); AbstractMessageLite.addAll(values, guid_); }
    public String getUri() { return uri_; }
    private void setUri(String value) { if (value == null) throw new NullPointerException(); uri_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      // The guids come before the uri on the wire because fields are written in number order, each
      // guid under its own tag 16.
      for (int i = 0; i < guid_.size(); i++) output.writeUInt64(2, guid_.getLong(i));
      if (!uri_.isEmpty()) output.writeString(3, uri_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      // Must mirror writeTo's unpacked per-element encoding; computing a packed size here would
      // make the cached size disagree with the bytes written.
      for (int i = 0; i < guid_.size(); i++) size += CodedOutputStream.computeUInt64Size(2, guid_.getLong(i));
      if (!uri_.isEmpty()) size += CodedOutputStream.computeStringSize(3, uri_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GroupMessageRemoveRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GroupMessageRemoveRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder addGuid(long value) { copyOnWrite(); instance.addGuid(value); return this; }
      public Builder addAllGuid(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllGuid(values); return this; }
      public Builder setUri(String value) { copyOnWrite(); instance.setUri(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GroupMessageRemoveRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the guid list once the message is built, or for the default instance when the
        // class loads.
        case MAKE_IMMUTABLE: guid_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GroupMessageRemoveRequest other = (GroupMessageRemoveRequest) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          // Appends the other message's guids after this one's, so merging never drops guids
          // already present.
          guid_ = visitor.visitLongList(guid_, other.guid_);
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
                case 8: userId_ = input.readUInt64(); break;
                // Unpacked guid: a single varint appended after making sure the list is mutable.
                case 16: { if (!guid_.isModifiable()) guid_ = mutableCopy(guid_); guid_.addLong(input.readUInt64()); break; }
                // Packed guids: one length prefix, then varints read until the pushed limit is
                // used up, after which the outer limit is restored.
                case 18: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!guid_.isModifiable()) guid_ = mutableCopy(guid_);
                  while (input.getBytesUntilLimit() > 0) guid_.addLong(input.readUInt64());
                  input.popLimit(limit);
                  break;
                }
                // Tag 26 is field 3, the uri, which must be valid UTF-8 or the parse fails.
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

  // Response holding only a result code as field 1. The code is stored as its raw enum number, so
  // values not known to ErrorCode survive a parse and re-serialize unchanged.
  public static final class MessageRemoveResponse extends GeneratedMessageLite<MessageRemoveResponse, MessageRemoveResponse.Builder> {
    private int ret_;
    private MessageRemoveResponse() {}
    /**
     * Returns the raw stored number, including numbers that getRet cannot map to a constant.
     */
    public int getRetValue() { return ret_; }
    /**
     * forNumber gives null for a number with no constant, and that case is reported as
     * UNRECOGNIZED instead of null.
     */
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    /**
     * Null throws NullPointerException; otherwise only the constant's number is kept.
     */
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      // A code numbered 0 is not written, so an empty response decodes to that code.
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
    public static MessageRemoveResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<MessageRemoveResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MessageRemoveResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MessageRemoveResponse other = (MessageRemoveResponse) arg1;
          // Merging treats a code of 0 as absent, so the other response's code wins only when it
          // is non-zero.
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
                // readEnum stores whatever number arrives, without checking it against ErrorCode.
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

  // Request with a user id (field 1), a boolean flag (field 2) and a last guid (field 3), all
  // omitted from the wire at their zero or false values.
  public static final class MessageSyncRequest extends GeneratedMessageLite<MessageSyncRequest, MessageSyncRequest.Builder> {
    private long userId_;
    private boolean isSend_;
    private long lastGuid_;
    private MessageSyncRequest() {}
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public boolean getIsSend() { return isSend_; }
    private void setIsSend(boolean value) { isSend_ = value; }
    public long getLastGuid() { return lastGuid_; }
    private void setLastGuid(long value) { lastGuid_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      // The flag costs 2 bytes (tag 0x10 and value 0x01) when true and nothing when false.
      if (isSend_) output.writeBool(2, isSend_);
      if (lastGuid_ != 0L) output.writeUInt64(3, lastGuid_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (isSend_) size += CodedOutputStream.computeBoolSize(2, isSend_);
      if (lastGuid_ != 0L) size += CodedOutputStream.computeUInt64Size(3, lastGuid_);
      memoizedSerializedSize = size;
      return size;
    }
    public static MessageSyncRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<MessageSyncRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      public Builder setIsSend(boolean value) { copyOnWrite(); instance.setIsSend(value); return this; }
      public Builder setLastGuid(long value) { copyOnWrite(); instance.setLastGuid(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MessageSyncRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MessageSyncRequest other = (MessageSyncRequest) arg1;
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          // The flag's value doubles as its presence. A merge can therefore turn false into true
          // but never true into false.
          isSend_ = visitor.visitBoolean(isSend_, isSend_, other.isSend_, other.isSend_);
          lastGuid_ = visitor.visitLong(lastGuid_ != 0L, lastGuid_, other.lastGuid_ != 0L, other.lastGuid_);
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
                // Tag 16 is field 2 as a varint; readBool treats any non-zero varint as true.
                case 16: isSend_ = input.readBool(); break;
                case 24: lastGuid_ = input.readUInt64(); break;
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

  // Response carrying a repeated list of Msg.MessageUnit entries (field 2) and a result code
  // (field 3). No field numbered 1 is handled, so a tag for it would be skipped as unknown.
  public static final class MsgGetResponse extends GeneratedMessageLite<MsgGetResponse, MsgGetResponse.Builder> {
    private Internal.ProtobufList<Msg.MessageUnit> data_;
    private int ret_;
    /**
     * data_ starts as the shared empty frozen list and is copied on the first add.
     */
    private MsgGetResponse() { data_ = emptyProtobufList(); }
    public List<Msg.MessageUnit> getDataList() { return data_; }
    public int getDataCount() { return data_.size(); }
    public Msg.MessageUnit getData(int index) { return data_.get(index); }
    /**
     * Swaps the frozen list for a mutable copy before the first add. Both addData and addAllData
     * go through here, so neither writes into the shared empty list.
     */
    private void ensureDataIsMutable() { if (!data_.isModifiable()) data_ = mutableCopy(data_); }
    /**
     * A null entry throws NullPointerException before ensureDataIsMutable runs, so a rejected add
     * leaves data_ as it was.
     */
    private void addData(Msg.MessageUnit value) { if (value == null) throw new NullPointerException(); ensureDataIsMutable(); data_.add(value); }
    /**
     * Appends all values in iteration order after the existing entries.
     */
    private void addAllData(Iterable<? extends Msg.MessageUnit> values) { ensureDataIsMutable(); AbstractMessageLite.addAll(values, data_); }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Each entry is written as a length-delimited submessage under tag 18, in list order; an
      // empty list writes nothing.
      for (int i = 0; i < data_.size(); i++) output.writeMessage(2, data_.get(i));
      if (ret_ != 0) output.writeEnum(3, ret_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // computeMessageSize adds the tag, the length varint and the entry's own size: an entry of 5
      // bytes costs 1 + 1 + 5 = 7.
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
        // Freezes the entry list so the built or default response cannot grow.
        case MAKE_IMMUTABLE: data_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MsgGetResponse other = (MsgGetResponse) arg1;
          // visitList appends the other response's entries after this one's rather than replacing
          // them.
          data_ = visitor.visitList(data_, other.data_);
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          // Only this type reads arg1, because it parses nested MessageUnit values and hands them
          // the same registry.
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 18 is one MessageUnit. readMessage parses it within its own length prefix
                // using MessageUnit's parser, and the entry is appended in arrival order.
                case 18: { if (!data_.isModifiable()) data_ = mutableCopy(data_); data_.add(input.readMessage(Msg.MessageUnit.parser(), extensionRegistry)); break; }
                // Tag 24 is field 3, the raw result-code number.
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

  // Request holding only a user id as field 1; with a zero id it serializes to no bytes at all.
  public static final class SyncSendGUIDRequest extends GeneratedMessageLite<SyncSendGUIDRequest, SyncSendGUIDRequest.Builder> {
    private long userId_;
    private SyncSendGUIDRequest() {}
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // The sole field is written only when non-zero, so this message's size is either 0 or 1 tag
      // byte plus the id's varint length.
      if (userId_ != 0L) output.writeUInt64(1, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static SyncSendGUIDRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SyncSendGUIDRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SyncSendGUIDRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SyncSendGUIDRequest other = (SyncSendGUIDRequest) arg1;
          // A merge takes the other request's id only when that id is non-zero.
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
                case 8: userId_ = input.readUInt64(); break;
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

  // Response pairing a result code (field 1, enum) with a send guid (field 2, uint64), both
  // omitted from the wire when zero.
  public static final class SyncSendGUIDResponse extends GeneratedMessageLite<SyncSendGUIDResponse, SyncSendGUIDResponse.Builder> {
    private int ret_;
    private long sendGuid_;
    private SyncSendGUIDResponse() {}
    public int getRetValue() { return ret_; }
    /**
     * Unknown code numbers map to UNRECOGNIZED, while getRetValue still returns the number as
     * received.
     */
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public long getSendGuid() { return sendGuid_; }
    private void setSendGuid(long value) { sendGuid_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      // sendGuid_ is written as uint64, so a negative long becomes a 10-byte varint: 11 bytes with
      // its tag.
      if (sendGuid_ != 0L) output.writeUInt64(2, sendGuid_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      // The send guid's cost ranges from 2 bytes for values below 128 up to 11 bytes when the
      // long's top bit is set.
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
          // Each field merges on its own: a zero code on the other side keeps this code, and a
          // zero guid keeps this guid.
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
                // Tag 8 is field 1, the result code, stored raw.
                case 8: ret_ = input.readEnum(); break;
                // Tag 16 is field 2, the send guid, read as an unsigned 64-bit varint into a
                // signed long.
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
