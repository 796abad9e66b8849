/*
 * Defines the chat payload messages and their enums as protobuf-lite message types. Each message
 * class holds typed fields, a Builder, and a dynamicMethod switch that the library base class
 * calls to create instances, merge, parse, freeze and look up the parser. Bytes come in through
 * parseFrom or a Parser, which runs the MERGE_FROM_STREAM loop on a fresh mutable instance. They
 * go out through writeTo, whose byte count must match getSerializedSize exactly. Every type keeps
 * one frozen DEFAULT_INSTANCE that seeds builders and parsers, plus a lazily built PARSER shared
 * by all threads. A field that holds its default value (empty string, zero, false, empty bytes) is
 * never written and counts as unset during merges.
 */
package com.cmcc.selrilin.proto.common;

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
 * Holder for the Msg message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Msg {
  private Msg() {
  }

  // Adds nothing to the registry, because no type here declares extension fields; parsing works
  // the same with or without a registry.
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  // Carries a repeated uint64 field 1 and a string field 2. Only the list needs freezing and
  // copy-on-add handling; the string is replaced whole.
  public static final class AtMessage extends GeneratedMessageLite<AtMessage, AtMessage.Builder> {
    /**
     * Starts as the shared empty list returned by emptyLongList, which cannot be modified, so
     * every add path first swaps in a mutable copy.
     */
    private Internal.LongList atMember_;
    private String text_;
    private AtMessage() { atMember_ = emptyLongList(); text_ = ""; }
    public List<Long> getAtMemberList() { return atMember_; }
    public int getAtMemberCount() { return atMember_.size(); }
    public long getAtMember(int index) { return atMember_.getLong(index); }
    /**
     * A list that is not modifiable (the shared empty one, or one frozen by MAKE_IMMUTABLE) would
     * reject addLong, so it is replaced by a mutable copy holding the same values before
     * appending.
     */
    private void addAtMember(long value) { if (!atMember_.isModifiable()) atMember_ = mutableCopy(atMember_); atMember_.addLong(value); }
    /**
     * Uses the same copy-first rule as the single add, then appends every element of values in
     * iteration order; existing entries are kept, so duplicates accumulate rather than being
     * merged.
     */
    private void addAllAtMember(Iterable<? extends Long> values) { if (!atMember_.isModifiable()) atMember_ = mutableCopy(atMember_); AbstractMessageLite.addAll(values, atMember_); }
    public String getText() { return text_; }
    /**
     * Rejecting null keeps text_ non-null at all times, so the isEmpty calls in writeTo,
     * getSerializedSize and VISIT never meet null.
     */
    private void setText(String value) { if (value == null) throw new NullPointerException(); text_ = value; }
    /**
     * Writes each member under its own tag (unpacked form), then the text only if it is non-empty.
     * For example, members [1, 300] with empty text produce 08 01 08 AC 02: tag 8 (field 1,
     * varint) before each value, and 300 takes two varint bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < atMember_.size(); i++) output.writeUInt64(1, atMember_.getLong(i));
      if (!text_.isEmpty()) output.writeString(2, text_);
    }
    /**
     * Caches the result in memoizedSerializedSize, where -1 means not yet computed, so the cached
     * value is only right if the fields do not change afterwards. It must match writeTo byte for
     * byte, because enclosing messages write a length prefix from it. For members [1, 300]: 2 + 3
     * = 5 bytes, matching the writeTo example.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      for (int i = 0; i < atMember_.size(); i++) size += CodedOutputStream.computeUInt64Size(1, atMember_.getLong(i));
      if (!text_.isEmpty()) size += CodedOutputStream.computeStringSize(2, text_);
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * Delegates to the library parseFrom with DEFAULT_INSTANCE as the prototype, which drives
     * MERGE_FROM_STREAM on a new instance. Malformed or non-UTF-8 input surfaces as
     * InvalidProtocolBufferException.
     */
    public static AtMessage parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    /**
     * Every builder starts from the frozen default instance, so a new builder begins with an empty
     * member list and an empty text.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Each setter calls copyOnWrite before touching instance, so a message already returned by
     * build() is copied rather than changed under its holder. The private setters on AtMessage are
     * reachable only through these methods.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<AtMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder addAtMember(long value) { copyOnWrite(); instance.addAtMember(value); return this; }
      public Builder addAllAtMember(Iterable<? extends Long> values) { copyOnWrite(); instance.addAllAtMember(values); return this; }
      public Builder setText(String value) { copyOnWrite(); instance.setText(value); return this; }
    }
    /**
     * Single dispatch point the GeneratedMessageLite base class calls for every lifecycle step.
     * arg0 and arg1 depend on the step, for example a visitor and the other message for VISIT, or
     * an input stream and an extension registry for MERGE_FROM_STREAM.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AtMessage();
        // The base class treats any non-null answer as initialized. With no required fields, every
        // instance qualifies, so DEFAULT_INSTANCE serves as that non-null answer.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the member list so later adds go through the mutableCopy path. The string needs
        // no step because String is immutable.
        case MAKE_IMMUTABLE: atMember_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        // Walks each field against other's with the supplied visitor, used by the base class for
        // merging and equality. In a merge, a non-empty text in other replaces this one's, and
        // other's members are appended after this list's.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AtMessage other = (AtMessage) arg1;
          atMember_ = visitor.visitLongList(atMember_, other.atMember_);
          text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
          return this;
        }
        // Reads tags until readTag returns 0 at the end of input, or until skipField reports an
        // end-group tag. Fields seen more than once follow protobuf rules: scalars keep the last
        // value and lists keep growing. After the loop, control falls through to the next case, so
        // the call returns DEFAULT_INSTANCE.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0): one unpacked varint member per
                // tag.
                case 8: { if (!atMember_.isModifiable()) atMember_ = mutableCopy(atMember_); atMember_.addLong(input.readUInt64()); break; }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): a packed run holding a byte
                // length followed by varints. For example, 0A 03 01 02 03 appends the three
                // members 1, 2 and 3. Both forms are accepted, even though writeTo only emits the
                // unpacked one.
                case 10: {
                  // pushLimit caps reading at the packed run's length and returns the previous
                  // limit, so the while loop stops exactly at the run's end.
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!atMember_.isModifiable()) atMember_ = mutableCopy(atMember_);
                  while (input.getBytesUntilLimit() > 0) atMember_.addLong(input.readUInt64());
                  // Restores the outer limit; without this step, the fields after the packed run
                  // would appear to be past the end of the input.
                  input.popLimit(limit);
                  break;
                }
                // Tag 18 is field 2, length-delimited. readStringRequireUtf8 throws
                // InvalidProtocolBufferException on bytes that are not valid UTF-8, and a repeated
                // occurrence overwrites the earlier text.
                case 18: text_ = input.readStringRequireUtf8(); break;
                // Unknown tags are skipped and not kept, so a parse and re-serialize drops them. A
                // false return means an end-group tag was met, which ends this message.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so the parse error travels inside a
            // RuntimeException. setUnfinishedMessage attaches this partly filled instance so the
            // caller can see what was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // A plain IOException is first turned into an InvalidProtocolBufferException with the
            // same message text, so callers only ever unwrap one exception type.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by fall-through from MERGE_FROM_STREAM once parsing finishes.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Double-checked locking: the unsynchronized check avoids the lock after the first call,
          // and volatile on PARSER makes the finished parser visible to other threads. At most one
          // parser is created per class.
          if (PARSER == null) synchronized (AtMessage.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AtMessage>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      // Any MethodToInvoke constant without a case above ends here.
      throw new UnsupportedOperationException();
    }
    /**
     * Built and frozen once in the static block below, and shared by every caller. It seeds
     * newBuilder, parseFrom and the parser, and getDefaultInstance hands out this same object.
     */
    private static final AtMessage DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AtMessage(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AtMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<AtMessage> PARSER;
    /**
     * Goes through getParserForType, which calls dynamicMethod with GET_PARSER, so it returns the
     * lazily built shared PARSER.
     */
    public static Parser<AtMessage> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Four scalar fields: two strings (1, 2), a uint64 (3) and an int32 (4). None is repeated, so
  // freezing has nothing to do.
  public static final class AudioMessage extends GeneratedMessageLite<AudioMessage, AudioMessage.Builder> {
    private String fileName_;
    private String audioLink_;
    private long fileLength_;
    private int duration_;
    /**
     * Only the strings need explicit empty values; the long and the int already default to zero,
     * which is also their unset value on the wire.
     */
    private AudioMessage() { fileName_ = ""; audioLink_ = ""; }
    public String getFileName() { return fileName_; }
    private void setFileName(String value) { if (value == null) throw new NullPointerException(); fileName_ = value; }
    public String getAudioLink() { return audioLink_; }
    private void setAudioLink(String value) { if (value == null) throw new NullPointerException(); audioLink_ = value; }
    public long getFileLength() { return fileLength_; }
    private void setFileLength(long value) { fileLength_ = value; }
    public int getDuration() { return duration_; }
    private void setDuration(int value) { duration_ = value; }
    /**
     * Skips every field at its default. For example, fileName "ab", fileLength 1000 and duration 5
     * produce 0A 02 'a' 'b', 18 E8 07 and 20 05, for 9 bytes in total.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!fileName_.isEmpty()) output.writeString(1, fileName_);
      if (!audioLink_.isEmpty()) output.writeString(2, audioLink_);
      if (fileLength_ != 0L) output.writeUInt64(3, fileLength_);
      if (duration_ != 0) output.writeInt32(4, duration_);
    }
    /**
     * Must match writeTo. For the example above: 4 (tag, length, 2 bytes) + 3 (tag, two-byte
     * varint for 1000) + 2 = 9. A negative duration such as -1 costs 11 bytes, because writeInt32
     * sign-extends it to a 10-byte varint.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!fileName_.isEmpty()) size += CodedOutputStream.computeStringSize(1, fileName_);
      if (!audioLink_.isEmpty()) size += CodedOutputStream.computeStringSize(2, audioLink_);
      if (fileLength_ != 0L) size += CodedOutputStream.computeUInt64Size(3, fileLength_);
      if (duration_ != 0) size += CodedOutputStream.computeInt32Size(4, duration_);
      memoizedSerializedSize = size;
      return size;
    }
    public static AudioMessage parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<AudioMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setFileName(String value) { copyOnWrite(); instance.setFileName(value); return this; }
      public Builder setAudioLink(String value) { copyOnWrite(); instance.setAudioLink(value); return this; }
      public Builder setFileLength(long value) { copyOnWrite(); instance.setFileLength(value); return this; }
      public Builder setDuration(int value) { copyOnWrite(); instance.setDuration(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AudioMessage();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // No lists to freeze; strings and primitives need no action.
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AudioMessage other = (AudioMessage) arg1;
          fileName_ = visitor.visitString(!fileName_.isEmpty(), fileName_, !other.fileName_.isEmpty(), other.fileName_);
          audioLink_ = visitor.visitString(!audioLink_.isEmpty(), audioLink_, !other.audioLink_.isEmpty(), other.audioLink_);
          // A zero length counts as unset. If this holds 5 and other holds 0, a merge keeps 5; if
          // other holds 7, the result is 7. A merge can therefore never reset a field back to
          // zero.
          fileLength_ = visitor.visitLong(fileLength_ != 0L, fileLength_, other.fileLength_ != 0L, other.fileLength_);
          duration_ = visitor.visitInt(duration_ != 0, duration_, other.duration_ != 0, other.duration_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 10 is field 1, length-delimited (1 << 3 | 2); the same pattern gives 18 for
                // field 2.
                case 10: fileName_ = input.readStringRequireUtf8(); break;
                case 18: audioLink_ = input.readStringRequireUtf8(); break;
                // Tag 24 is field 3 as a varint (3 << 3 | 0). The uint64 is read into a signed
                // long, so values above Long.MAX_VALUE come back negative and are written back
                // unchanged.
                case 24: fileLength_ = input.readUInt64(); break;
                // Tag 32 is field 4 as a varint. readInt32 takes the low 32 bits, so the 10-byte
                // form written for a negative duration reads back as the same negative int.
                case 32: duration_ = input.readInt32(); break;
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
          if (PARSER == null) synchronized (AudioMessage.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AudioMessage>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final AudioMessage DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AudioMessage(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AudioMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<AudioMessage> PARSER;
    public static Parser<AudioMessage> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // A pair of string fields, key (1) and value (2), carried as list entries by CustomMessage.
  public static final class CustomEntity extends GeneratedMessageLite<CustomEntity, CustomEntity.Builder> {
    private String key_;
    private String value_;
    private CustomEntity() { key_ = ""; value_ = ""; }
    public String getKey() { return key_; }
    private void setKey(String value) { if (value == null) throw new NullPointerException(); key_ = value; }
    public String getValue() { return value_; }
    private void setValue(String value) { if (value == null) throw new NullPointerException(); value_ = value; }
    /**
     * For example, key "k" and value "v" produce 0A 01 6B 12 01 76, for 6 bytes. An entry with
     * both strings empty writes nothing at all.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!key_.isEmpty()) output.writeString(1, key_);
      if (!value_.isEmpty()) output.writeString(2, value_);
    }
    /**
     * Must match writeTo, and CustomMessage uses it as the length prefix for each entry. For the
     * "k"/"v" example this is 3 + 3 = 6.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!key_.isEmpty()) size += CodedOutputStream.computeStringSize(1, key_);
      if (!value_.isEmpty()) size += CodedOutputStream.computeStringSize(2, value_);
      memoizedSerializedSize = size;
      return size;
    }
    public static CustomEntity parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CustomEntity, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setKey(String value) { copyOnWrite(); instance.setKey(value); return this; }
      public Builder setValue(String value) { copyOnWrite(); instance.setValue(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CustomEntity();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CustomEntity other = (CustomEntity) arg1;
          // Merging takes other's key or value only when it is non-empty, so an entry with a blank
          // value merged onto one with a value keeps the old value.
          key_ = visitor.visitString(!key_.isEmpty(), key_, !other.key_.isEmpty(), other.key_);
          value_ = visitor.visitString(!value_.isEmpty(), value_, !other.value_.isEmpty(), other.value_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 10 is field 1 (key) and tag 18 is field 2 (value), both length-delimited
                // strings checked for UTF-8.
                case 10: key_ = input.readStringRequireUtf8(); break;
                case 18: value_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (CustomEntity.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CustomEntity>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CustomEntity DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CustomEntity(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CustomEntity getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CustomEntity> PARSER;
    public static Parser<CustomEntity> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Holds a notification string (field 1) and a repeated embedded CustomEntity (field 2). Each
  // entry is written as its own length-prefixed sub-message, in list order.
  public static final class CustomMessage extends GeneratedMessageLite<CustomMessage, CustomMessage.Builder> {
    private String notification_;
    /**
     * Starts as the shared empty list and is frozen by MAKE_IMMUTABLE, so every add path goes
     * through ensureCustomEntityIsMutable.
     */
    private Internal.ProtobufList<CustomEntity> customEntity_;
    private CustomMessage() { notification_ = ""; customEntity_ = emptyProtobufList(); }
    public String getNotification() { return notification_; }
    private void setNotification(String value) { if (value == null) throw new NullPointerException(); notification_ = value; }
    public List<CustomEntity> getCustomEntityList() { return customEntity_; }
    public int getCustomEntityCount() { return customEntity_.size(); }
    public CustomEntity getCustomEntity(int index) { return customEntity_.get(index); }
    /**
     * Replaces a list that cannot be modified with a mutable copy of the same entries, so adds
     * never hit the shared empty list or a frozen one.
     */
    private void ensureCustomEntityIsMutable() { if (!customEntity_.isModifiable()) customEntity_ = mutableCopy(customEntity_); }
    /**
     * The null check runs before the copy, so a null entry leaves the list untouched and never
     * enters it.
     */
    private void addCustomEntity(CustomEntity value) { if (value == null) throw new NullPointerException(); ensureCustomEntityIsMutable(); customEntity_.add(value); }
    /**
     * Copies the list if needed, then appends every given entity in iteration order after the
     * existing ones.
     */
    private void addAllCustomEntity(Iterable<? extends CustomEntity> values) { ensureCustomEntityIsMutable(); AbstractMessageLite.addAll(values, customEntity_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!notification_.isEmpty()) output.writeString(1, notification_);
      // Each entity goes out as tag 18, then a varint length taken from the entity's
      // getSerializedSize, then the entity's own writeTo bytes. An empty list writes nothing for
      // field 2.
      for (int i = 0; i < customEntity_.size(); i++) output.writeMessage(2, customEntity_.get(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!notification_.isEmpty()) size += CodedOutputStream.computeStringSize(1, notification_);
      // computeMessageSize counts tag, length varint and body. One "k"/"v" entry adds 1 + 1 + 6 =
      // 8 bytes, and with notification "hi" (4 bytes) the total is 12.
      for (int i = 0; i < customEntity_.size(); i++) size += CodedOutputStream.computeMessageSize(2, customEntity_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static CustomMessage parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CustomMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setNotification(String value) { copyOnWrite(); instance.setNotification(value); return this; }
      public Builder addCustomEntity(CustomEntity value) { copyOnWrite(); instance.addCustomEntity(value); return this; }
      public Builder addAllCustomEntity(Iterable<? extends CustomEntity> values) { copyOnWrite(); instance.addAllCustomEntity(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CustomMessage();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the entry list; later adds on this instance go through a mutable copy instead.
        case MAKE_IMMUTABLE: customEntity_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CustomMessage other = (CustomMessage) arg1;
          notification_ = visitor.visitString(!notification_.isEmpty(), notification_, !other.notification_.isEmpty(), other.notification_);
          // For a merge, other's entries are appended after this message's entries rather than
          // matched by key, so the same key can appear twice.
          customEntity_ = visitor.visitList(customEntity_, other.customEntity_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          // Kept so the registry can be handed down to readMessage when each nested CustomEntity
          // is parsed.
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: notification_ = input.readStringRequireUtf8(); break;
                // Tag 18 is field 2, length-delimited. readMessage bounds the input to the entry's
                // length and parses it with CustomEntity's parser, and each occurrence appends one
                // entry in stream order.
                case 18: { if (!customEntity_.isModifiable()) customEntity_ = mutableCopy(customEntity_); customEntity_.add(input.readMessage(CustomEntity.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) synchronized (CustomMessage.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CustomMessage>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CustomMessage DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CustomMessage(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CustomMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CustomMessage> PARSER;
    public static Parser<CustomMessage> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Enum with wire numbers 0 and 8. UNRECOGNIZED(-1) stands for any number outside that set.
  public enum EMsgContentType implements Internal.EnumLite {
    TEXT(0), RETRACT(8), UNRECOGNIZED(-1);
    public static final int TEXT_VALUE = 0;
    public static final int RETRACT_VALUE = 8;
    private final int value;
    private EMsgContentType(int value) { this.value = value; }
    /**
     * UNRECOGNIZED answers -1 here instead of throwing.
     */
    @Override public final int getNumber() { return value; }
    /**
     * Same lookup as forNumber, kept under the older name; it returns null, not UNRECOGNIZED, for
     * unlisted numbers.
     */
    @Deprecated public static EMsgContentType valueOf(int value) { return forNumber(value); }
    /**
     * Maps a wire number to a constant and returns null for anything else, for example 5 or -1.
     * Callers have to supply UNRECOGNIZED themselves, as getMsgType does for the other enum.
     */
    public static EMsgContentType forNumber(int value) {
      switch (value) {
        case 0: return TEXT;
        case 8: return RETRACT;
        default: return null;
      }
    }
    /**
     * Lets library code look constants up by number through the shared map below without
     * reflection.
     */
    public static Internal.EnumLiteMap<EMsgContentType> internalGetValueMap() { return internalValueMap; }
    private static final Internal.EnumLiteMap<EMsgContentType> internalValueMap = new Internal.EnumLiteMap<EMsgContentType>() {
      public EMsgContentType findValueByNumber(int number) { return EMsgContentType.forNumber(number); }
    };
  }

  // Enum read by MessageUnit.getMsgType; numbers 0 through 4 are listed, and UNRECOGNIZED(-1)
  // stands for any other.
  public enum EMsgType implements Internal.EnumLite {
    CHAT_MSG(0), GROUP_MSG(1), MULTI_MSG(2), MSGGW_MSG(3), GROUP_SIGNAL(4), UNRECOGNIZED(-1);
    public static final int CHAT_MSG_VALUE = 0;
    public static final int GROUP_MSG_VALUE = 1;
    public static final int MULTI_MSG_VALUE = 2;
    public static final int MSGGW_MSG_VALUE = 3;
    public static final int GROUP_SIGNAL_VALUE = 4;
    private final int value;
    private EMsgType(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    @Deprecated public static EMsgType valueOf(int value) { return forNumber(value); }
    /**
     * Returns null for anything outside 0 to 4; MessageUnit.getMsgType turns that null into
     * UNRECOGNIZED.
     */
    public static EMsgType forNumber(int value) {
      switch (value) {
        case 0: return CHAT_MSG;
        case 1: return GROUP_MSG;
        case 2: return MULTI_MSG;
        case 3: return MSGGW_MSG;
        case 4: return GROUP_SIGNAL;
        default: return null;
      }
    }
    public static Internal.EnumLiteMap<EMsgType> internalGetValueMap() { return internalValueMap; }
    private static final Internal.EnumLiteMap<EMsgType> internalValueMap = new Internal.EnumLiteMap<EMsgType>() {
      public EMsgType findValueByNumber(int number) { return EMsgType.forNumber(number); }
    };
  }

  // Enum read by MsggwMessage.getType; numbers 0 through 5 are listed, and UNRECOGNIZED(-1) stands
  // for any other.
  public enum GWMsgType implements Internal.EnumLite {
    PUB_UPDATE(0), SPORTS_UPDATE(1), CONF_ASSISTANT_UPDATE(2), WORKFLOW_REMIND(3), EEC_REMIND(4), COMMON(5), UNRECOGNIZED(-1);
    public static final int PUB_UPDATE_VALUE = 0;
    public static final int SPORTS_UPDATE_VALUE = 1;
    public static final int CONF_ASSISTANT_UPDATE_VALUE = 2;
    public static final int WORKFLOW_REMIND_VALUE = 3;
    public static final int EEC_REMIND_VALUE = 4;
    public static final int COMMON_VALUE = 5;
    private final int value;
    private GWMsgType(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    @Deprecated public static GWMsgType valueOf(int value) { return forNumber(value); }
    /**
     * Returns null for anything outside 0 to 5; MsggwMessage.getType turns that null into
     * UNRECOGNIZED.
     */
    public static GWMsgType forNumber(int value) {
      switch (value) {
        case 0: return PUB_UPDATE;
        case 1: return SPORTS_UPDATE;
        case 2: return CONF_ASSISTANT_UPDATE;
        case 3: return WORKFLOW_REMIND;
        case 4: return EEC_REMIND;
        case 5: return COMMON;
        default: return null;
      }
    }
    public static Internal.EnumLiteMap<GWMsgType> internalGetValueMap() { return internalValueMap; }
    private static final Internal.EnumLiteMap<GWMsgType> internalValueMap = new Internal.EnumLiteMap<GWMsgType>() {
      public GWMsgType findValueByNumber(int number) { return GWMsgType.forNumber(number); }
    };
  }

  // Eleven scalar fields: a bool (1), five strings (2 to 6), a uint64 (7) and four int32s (8 to
  // 11). All field numbers are at most 15, so every tag fits in one byte.
  public static final class ImageMessage extends GeneratedMessageLite<ImageMessage, ImageMessage.Builder> {
    private boolean isOrigin_;
    private String originLink_;
    private String bigLink_;
    private String middleLink_;
    private String smallLink_;
    private String fileName_;
    private long fileLength_;
    private int smallWidth_;
    private int smallHeight_;
    private int middleWidth_;
    private int middleHeight_;
    private ImageMessage() { originLink_ = ""; bigLink_ = ""; middleLink_ = ""; smallLink_ = ""; fileName_ = ""; }
    public boolean getIsOrigin() { return isOrigin_; }
    private void setIsOrigin(boolean value) { isOrigin_ = value; }
    public String getOriginLink() { return originLink_; }
    private void setOriginLink(String value) { if (value == null) throw new NullPointerException(); originLink_ = value; }
    public String getBigLink() { return bigLink_; }
    private void setBigLink(String value) { if (value == null) throw new NullPointerException(); bigLink_ = value; }
    public String getMiddleLink() { return middleLink_; }
    private void setMiddleLink(String value) { if (value == null) throw new NullPointerException(); middleLink_ = value; }
    public String getSmallLink() { return smallLink_; }
    private void setSmallLink(String value) { if (value == null) throw new NullPointerException(); smallLink_ = value; }
    public String getFileName() { return fileName_; }
    private void setFileName(String value) { if (value == null) throw new NullPointerException(); fileName_ = value; }
    public long getFileLength() { return fileLength_; }
    private void setFileLength(long value) { fileLength_ = value; }
    public int getSmallWidth() { return smallWidth_; }
    private void setSmallWidth(int value) { smallWidth_ = value; }
    public int getSmallHeight() { return smallHeight_; }
    private void setSmallHeight(int value) { smallHeight_ = value; }
    public int getMiddleWidth() { return middleWidth_; }
    private void setMiddleWidth(int value) { middleWidth_ = value; }
    public int getMiddleHeight() { return middleHeight_; }
    private void setMiddleHeight(int value) { middleHeight_ = value; }
    /**
     * A bool is written only when true, as 08 01. Setting isOrigin to false is therefore the same
     * on the wire as never setting it.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (isOrigin_) output.writeBool(1, isOrigin_);
      if (!originLink_.isEmpty()) output.writeString(2, originLink_);
      if (!bigLink_.isEmpty()) output.writeString(3, bigLink_);
      if (!middleLink_.isEmpty()) output.writeString(4, middleLink_);
      if (!smallLink_.isEmpty()) output.writeString(5, smallLink_);
      if (!fileName_.isEmpty()) output.writeString(6, fileName_);
      if (fileLength_ != 0L) output.writeUInt64(7, fileLength_);
      if (smallWidth_ != 0) output.writeInt32(8, smallWidth_);
      if (smallHeight_ != 0) output.writeInt32(9, smallHeight_);
      if (middleWidth_ != 0) output.writeInt32(10, middleWidth_);
      if (middleHeight_ != 0) output.writeInt32(11, middleHeight_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Must match writeTo. A true isOrigin adds 2 bytes, and each non-zero width or height adds 1
      // tag byte plus 1 to 5 bytes for non-negative values, or 10 bytes for negative ones.
      if (isOrigin_) size += CodedOutputStream.computeBoolSize(1, isOrigin_);
      if (!originLink_.isEmpty()) size += CodedOutputStream.computeStringSize(2, originLink_);
      if (!bigLink_.isEmpty()) size += CodedOutputStream.computeStringSize(3, bigLink_);
      if (!middleLink_.isEmpty()) size += CodedOutputStream.computeStringSize(4, middleLink_);
      if (!smallLink_.isEmpty()) size += CodedOutputStream.computeStringSize(5, smallLink_);
      if (!fileName_.isEmpty()) size += CodedOutputStream.computeStringSize(6, fileName_);
      if (fileLength_ != 0L) size += CodedOutputStream.computeUInt64Size(7, fileLength_);
      if (smallWidth_ != 0) size += CodedOutputStream.computeInt32Size(8, smallWidth_);
      if (smallHeight_ != 0) size += CodedOutputStream.computeInt32Size(9, smallHeight_);
      if (middleWidth_ != 0) size += CodedOutputStream.computeInt32Size(10, middleWidth_);
      if (middleHeight_ != 0) size += CodedOutputStream.computeInt32Size(11, middleHeight_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ImageMessage parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ImageMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setIsOrigin(boolean value) { copyOnWrite(); instance.setIsOrigin(value); return this; }
      public Builder setOriginLink(String value) { copyOnWrite(); instance.setOriginLink(value); return this; }
      public Builder setBigLink(String value) { copyOnWrite(); instance.setBigLink(value); return this; }
      public Builder setMiddleLink(String value) { copyOnWrite(); instance.setMiddleLink(value); return this; }
      public Builder setSmallLink(String value) { copyOnWrite(); instance.setSmallLink(value); return this; }
      public Builder setFileName(String value) { copyOnWrite(); instance.setFileName(value); return this; }
      public Builder setFileLength(long value) { copyOnWrite(); instance.setFileLength(value); return this; }
      public Builder setSmallWidth(int value) { copyOnWrite(); instance.setSmallWidth(value); return this; }
      public Builder setSmallHeight(int value) { copyOnWrite(); instance.setSmallHeight(value); return this; }
      public Builder setMiddleWidth(int value) { copyOnWrite(); instance.setMiddleWidth(value); return this; }
      public Builder setMiddleHeight(int value) { copyOnWrite(); instance.setMiddleHeight(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ImageMessage();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ImageMessage other = (ImageMessage) arg1;
          // For a bool the value itself is the presence flag, so merging an other with false never
          // clears a true already held here.
          isOrigin_ = visitor.visitBoolean(isOrigin_, isOrigin_, other.isOrigin_, other.isOrigin_);
          originLink_ = visitor.visitString(!originLink_.isEmpty(), originLink_, !other.originLink_.isEmpty(), other.originLink_);
          bigLink_ = visitor.visitString(!bigLink_.isEmpty(), bigLink_, !other.bigLink_.isEmpty(), other.bigLink_);
          middleLink_ = visitor.visitString(!middleLink_.isEmpty(), middleLink_, !other.middleLink_.isEmpty(), other.middleLink_);
          smallLink_ = visitor.visitString(!smallLink_.isEmpty(), smallLink_, !other.smallLink_.isEmpty(), other.smallLink_);
          fileName_ = visitor.visitString(!fileName_.isEmpty(), fileName_, !other.fileName_.isEmpty(), other.fileName_);
          fileLength_ = visitor.visitLong(fileLength_ != 0L, fileLength_, other.fileLength_ != 0L, other.fileLength_);
          smallWidth_ = visitor.visitInt(smallWidth_ != 0, smallWidth_, other.smallWidth_ != 0, other.smallWidth_);
          smallHeight_ = visitor.visitInt(smallHeight_ != 0, smallHeight_, other.smallHeight_ != 0, other.smallHeight_);
          middleWidth_ = visitor.visitInt(middleWidth_ != 0, middleWidth_, other.middleWidth_ != 0, other.middleWidth_);
          middleHeight_ = visitor.visitInt(middleHeight_ != 0, middleHeight_, other.middleHeight_ != 0, other.middleHeight_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tags are field << 3 | wire type: 8 is field 1 varint, and 18, 26, 34, 42 and 50
                // are fields 2 to 6 length-delimited.
                case 8: isOrigin_ = input.readBool(); break;
                case 18: originLink_ = input.readStringRequireUtf8(); break;
                case 26: bigLink_ = input.readStringRequireUtf8(); break;
                case 34: middleLink_ = input.readStringRequireUtf8(); break;
                case 42: smallLink_ = input.readStringRequireUtf8(); break;
                case 50: fileName_ = input.readStringRequireUtf8(); break;
                // Tag 56 is field 7 varint, and 64, 72, 80 and 88 are fields 8 to 11 varint; each
                // keeps the last value if repeated in the stream.
                case 56: fileLength_ = input.readUInt64(); break;
                case 64: smallWidth_ = input.readInt32(); break;
                case 72: smallHeight_ = input.readInt32(); break;
                case 80: middleWidth_ = input.readInt32(); break;
                case 88: middleHeight_ = input.readInt32(); break;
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
          if (PARSER == null) synchronized (ImageMessage.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ImageMessage>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ImageMessage DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ImageMessage(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ImageMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ImageMessage> PARSER;
    public static Parser<ImageMessage> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Nine fields: strings 1, 2, 6 and 9, a uint64 (3), two int32s (4, 5) and two doubles (7, 8).
  // The doubles use fixed 8-byte encoding, unlike the varint integers.
  public static final class LocationMessage extends GeneratedMessageLite<LocationMessage, LocationMessage.Builder> {
    private String fileName_;
    private String originLink_;
    private long fileLength_;
    private int width_;
    private int height_;
    private String locationAddress_;
    private double longitude_;
    private double latitude_;
    private String locationDesc_;
    private LocationMessage() { fileName_ = ""; originLink_ = ""; locationAddress_ = ""; locationDesc_ = ""; }
    public String getFileName() { return fileName_; }
    private void setFileName(String value) { if (value == null) throw new NullPointerException(); fileName_ = value; }
    public String getOriginLink() { return originLink_; }
    private void setOriginLink(String value) { if (value == null) throw new NullPointerException(); originLink_ = value; }
    public long getFileLength() { return fileLength_; }
    private void setFileLength(long value) { fileLength_ = value; }
    public int getWidth() { return width_; }
    private void setWidth(int value) { width_ = value; }
    public int getHeight() { return height_; }
    private void setHeight(int value) { height_ = value; }
    public String getLocationAddress() { return locationAddress_; }
    private void setLocationAddress(String value) { if (value == null) throw new NullPointerException(); locationAddress_ = value; }
    public double getLongitude() { return longitude_; }
    private void setLongitude(double value) { longitude_ = value; }
    public double getLatitude() { return latitude_; }
    private void setLatitude(double value) { latitude_ = value; }
    public String getLocationDesc() { return locationDesc_; }
    private void setLocationDesc(String value) { if (value == null) throw new NullPointerException(); locationDesc_ = value; }
    /**
     * Skips each field at its default, so a location at exactly 0.0 longitude and 0.0 latitude
     * sends neither double.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!fileName_.isEmpty()) output.writeString(1, fileName_);
      if (!originLink_.isEmpty()) output.writeString(2, originLink_);
      if (fileLength_ != 0L) output.writeUInt64(3, fileLength_);
      if (width_ != 0) output.writeInt32(4, width_);
      if (height_ != 0) output.writeInt32(5, height_);
      if (!locationAddress_.isEmpty()) output.writeString(6, locationAddress_);
      // -0.0 compares equal to 0D, so it is skipped and reads back as 0.0, while NaN compares
      // unequal and is written.
      if (longitude_ != 0D) output.writeDouble(7, longitude_);
      if (latitude_ != 0D) output.writeDouble(8, latitude_);
      if (!locationDesc_.isEmpty()) output.writeString(9, locationDesc_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!fileName_.isEmpty()) size += CodedOutputStream.computeStringSize(1, fileName_);
      if (!originLink_.isEmpty()) size += CodedOutputStream.computeStringSize(2, originLink_);
      if (fileLength_ != 0L) size += CodedOutputStream.computeUInt64Size(3, fileLength_);
      if (width_ != 0) size += CodedOutputStream.computeInt32Size(4, width_);
      if (height_ != 0) size += CodedOutputStream.computeInt32Size(5, height_);
      if (!locationAddress_.isEmpty()) size += CodedOutputStream.computeStringSize(6, locationAddress_);
      // A double always costs 9 bytes, 1 for the tag and 8 for the value, whatever its size.
      if (longitude_ != 0D) size += CodedOutputStream.computeDoubleSize(7, longitude_);
      if (latitude_ != 0D) size += CodedOutputStream.computeDoubleSize(8, latitude_);
      if (!locationDesc_.isEmpty()) size += CodedOutputStream.computeStringSize(9, locationDesc_);
      memoizedSerializedSize = size;
      return size;
    }
    public static LocationMessage parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<LocationMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setFileName(String value) { copyOnWrite(); instance.setFileName(value); return this; }
      public Builder setOriginLink(String value) { copyOnWrite(); instance.setOriginLink(value); return this; }
      public Builder setFileLength(long value) { copyOnWrite(); instance.setFileLength(value); return this; }
      public Builder setWidth(int value) { copyOnWrite(); instance.setWidth(value); return this; }
      public Builder setHeight(int value) { copyOnWrite(); instance.setHeight(value); return this; }
      public Builder setLocationAddress(String value) { copyOnWrite(); instance.setLocationAddress(value); return this; }
      public Builder setLongitude(double value) { copyOnWrite(); instance.setLongitude(value); return this; }
      public Builder setLatitude(double value) { copyOnWrite(); instance.setLatitude(value); return this; }
      public Builder setLocationDesc(String value) { copyOnWrite(); instance.setLocationDesc(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new LocationMessage();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LocationMessage other = (LocationMessage) arg1;
          fileName_ = visitor.visitString(!fileName_.isEmpty(), fileName_, !other.fileName_.isEmpty(), other.fileName_);
          originLink_ = visitor.visitString(!originLink_.isEmpty(), originLink_, !other.originLink_.isEmpty(), other.originLink_);
          fileLength_ = visitor.visitLong(fileLength_ != 0L, fileLength_, other.fileLength_ != 0L, other.fileLength_);
          width_ = visitor.visitInt(width_ != 0, width_, other.width_ != 0, other.width_);
          height_ = visitor.visitInt(height_ != 0, height_, other.height_ != 0, other.height_);
          locationAddress_ = visitor.visitString(!locationAddress_.isEmpty(), locationAddress_, !other.locationAddress_.isEmpty(), other.locationAddress_);
          // Zero counts as unset for doubles too: merging an other with longitude 0.0 keeps this
          // message's longitude.
          longitude_ = visitor.visitDouble(longitude_ != 0D, longitude_, other.longitude_ != 0D, other.longitude_);
          latitude_ = visitor.visitDouble(latitude_ != 0D, latitude_, other.latitude_ != 0D, other.latitude_);
          locationDesc_ = visitor.visitString(!locationDesc_.isEmpty(), locationDesc_, !other.locationDesc_.isEmpty(), other.locationDesc_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: fileName_ = input.readStringRequireUtf8(); break;
                case 18: originLink_ = input.readStringRequireUtf8(); break;
                case 24: fileLength_ = input.readUInt64(); break;
                case 32: width_ = input.readInt32(); break;
                case 40: height_ = input.readInt32(); break;
                case 50: locationAddress_ = input.readStringRequireUtf8(); break;
                // Tag 57 is field 7 with wire type 1, the 64-bit fixed encoding (7 << 3 | 1), and
                // readDouble takes the next 8 bytes.
                case 57: longitude_ = input.readDouble(); break;
                // Tag 65 is field 8, also 64-bit fixed (8 << 3 | 1).
                case 65: latitude_ = input.readDouble(); break;
                // Tag 74 is field 9, length-delimited (9 << 3 | 2).
                case 74: locationDesc_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (LocationMessage.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<LocationMessage>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final LocationMessage DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new LocationMessage(); DEFAULT_INSTANCE.makeImmutable(); }
    public static LocationMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<LocationMessage> PARSER;
    public static Parser<LocationMessage> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Pairs an EMsgType number (field 1) and a retracted flag (field 2) with a raw byte payload
  // (field 3). Nothing here decodes the payload.
  public static final class MessageUnit extends GeneratedMessageLite<MessageUnit, MessageUnit.Builder> {
    /**
     * Kept as a raw int rather than an EMsgType, so a number this enum does not list survives
     * parsing and is written back unchanged.
     */
    private int msgType_;
    private boolean isRetracted_;
    private ByteString data_;
    private MessageUnit() { data_ = ByteString.EMPTY; }
    public int getMsgTypeValue() { return msgType_; }
    /**
     * Maps the stored number through forNumber and replaces null with UNRECOGNIZED. A stored 7
     * gives UNRECOGNIZED here, while getMsgTypeValue still returns 7.
     */
    public EMsgType getMsgType() { EMsgType result = EMsgType.forNumber(msgType_); return result == null ? EMsgType.UNRECOGNIZED : result; }
    /**
     * Stores value.getNumber(), so passing UNRECOGNIZED stores -1, which writeTo then emits as an
     * enum field.
     */
    private void setMsgType(EMsgType value) { if (value == null) throw new NullPointerException(); msgType_ = value.getNumber(); }
    public boolean getIsRetracted() { return isRetracted_; }
    private void setIsRetracted(boolean value) { isRetracted_ = value; }
    public ByteString getData() { return data_; }
    private void setData(ByteString value) { if (value == null) throw new NullPointerException(); data_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Type 0 (CHAT_MSG) is never written, so on the wire it cannot be told apart from an unset
      // type.
      if (msgType_ != 0) output.writeEnum(1, msgType_);
      if (isRetracted_) output.writeBool(2, isRetracted_);
      if (!data_.isEmpty()) output.writeBytes(3, data_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (msgType_ != 0) size += CodedOutputStream.computeEnumSize(1, msgType_);
      if (isRetracted_) size += CodedOutputStream.computeBoolSize(2, isRetracted_);
      // computeBytesSize counts tag, length varint and payload. A 200-byte payload costs 1 + 2 +
      // 200 = 203 bytes, because 200 needs a two-byte length.
      if (!data_.isEmpty()) size += CodedOutputStream.computeBytesSize(3, data_);
      memoizedSerializedSize = size;
      return size;
    }
    public static MessageUnit parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<MessageUnit, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setMsgType(EMsgType value) { copyOnWrite(); instance.setMsgType(value); return this; }
      public Builder setIsRetracted(boolean value) { copyOnWrite(); instance.setIsRetracted(value); return this; }
      public Builder setData(ByteString value) { copyOnWrite(); instance.setData(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MessageUnit();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MessageUnit other = (MessageUnit) arg1;
          msgType_ = visitor.visitInt(msgType_ != 0, msgType_, other.msgType_ != 0, other.msgType_);
          isRetracted_ = visitor.visitBoolean(isRetracted_, isRetracted_, other.isRetracted_, other.isRetracted_);
          // The payload counts as present unless it is the ByteString.EMPTY object itself.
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
                // Tag 8 is field 1 varint. readEnum returns the number as sent, so unlisted values
                // are kept as they are.
                case 8: msgType_ = input.readEnum(); break;
                case 16: isRetracted_ = input.readBool(); break;
                // Tag 26 is field 3, length-delimited, and the payload is taken as bytes without
                // any UTF-8 check.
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
          if (PARSER == null) synchronized (MessageUnit.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<MessageUnit>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final MessageUnit DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MessageUnit(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MessageUnit getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<MessageUnit> PARSER;
    public static Parser<MessageUnit> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Carries a uint64 id (1), a GWMsgType number (2), a notify string (3), a display flag (4) and a
  // byte payload (5). The type is stored as a raw int so unknown numbers survive a round trip.
  public static final class MsggwMessage extends GeneratedMessageLite<MsggwMessage, MsggwMessage.Builder> {
    private long guid_;
    private int type_;
    private String notify_;
    private boolean isDisplayNotify_;
    private ByteString content_;
    private MsggwMessage() { notify_ = ""; content_ = ByteString.EMPTY; }
    public long getGuid() { return guid_; }
    private void setGuid(long value) { guid_ = value; }
    public int getTypeValue() { return type_; }
    /**
     * Unlisted numbers such as 9 come back as UNRECOGNIZED, while getTypeValue returns 9.
     */
    public GWMsgType getType() { GWMsgType result = GWMsgType.forNumber(type_); return result == null ? GWMsgType.UNRECOGNIZED : result; }
    private void setType(GWMsgType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public String getNotify() { return notify_; }
    private void setNotify(String value) { if (value == null) throw new NullPointerException(); notify_ = value; }
    public boolean getIsDisplayNotify() { return isDisplayNotify_; }
    private void setIsDisplayNotify(boolean value) { isDisplayNotify_ = value; }
    public ByteString getContent() { return content_; }
    private void setContent(ByteString value) { if (value == null) throw new NullPointerException(); content_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // guid_ is a signed long written as uint64, so a negative value goes out as a 10-byte varint
      // and reads back as the same long.
      if (guid_ != 0L) output.writeUInt64(1, guid_);
      // Type 0 (PUB_UPDATE) is never written and reads back as 0 by default.
      if (type_ != 0) output.writeEnum(2, type_);
      if (!notify_.isEmpty()) output.writeString(3, notify_);
      if (isDisplayNotify_) output.writeBool(4, isDisplayNotify_);
      if (!content_.isEmpty()) output.writeBytes(5, content_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (guid_ != 0L) size += CodedOutputStream.computeUInt64Size(1, guid_);
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(2, type_);
      if (!notify_.isEmpty()) size += CodedOutputStream.computeStringSize(3, notify_);
      if (isDisplayNotify_) size += CodedOutputStream.computeBoolSize(4, isDisplayNotify_);
      if (!content_.isEmpty()) size += CodedOutputStream.computeBytesSize(5, content_);
      memoizedSerializedSize = size;
      return size;
    }
    public static MsggwMessage parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<MsggwMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setGuid(long value) { copyOnWrite(); instance.setGuid(value); return this; }
      public Builder setType(GWMsgType value) { copyOnWrite(); instance.setType(value); return this; }
      public Builder setNotify(String value) { copyOnWrite(); instance.setNotify(value); return this; }
      public Builder setIsDisplayNotify(boolean value) { copyOnWrite(); instance.setIsDisplayNotify(value); return this; }
      public Builder setContent(ByteString value) { copyOnWrite(); instance.setContent(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MsggwMessage();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MsggwMessage other = (MsggwMessage) arg1;
          guid_ = visitor.visitLong(guid_ != 0L, guid_, other.guid_ != 0L, other.guid_);
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          notify_ = visitor.visitString(!notify_.isEmpty(), notify_, !other.notify_.isEmpty(), other.notify_);
          isDisplayNotify_ = visitor.visitBoolean(isDisplayNotify_, isDisplayNotify_, other.isDisplayNotify_, other.isDisplayNotify_);
          // The payload counts as present unless it is the ByteString.EMPTY object itself, the
          // same rule as MessageUnit.
          content_ = visitor.visitByteString(content_ != ByteString.EMPTY, content_, other.content_ != ByteString.EMPTY, other.content_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tags 8, 16 and 32 are fields 1, 2 and 4 as varints; 26 and 42 are fields 3 and
                // 5, length-delimited.
                case 8: guid_ = input.readUInt64(); break;
                case 16: type_ = input.readEnum(); break;
                case 26: notify_ = input.readStringRequireUtf8(); break;
                case 32: isDisplayNotify_ = input.readBool(); break;
                case 42: content_ = input.readBytes(); break;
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
          if (PARSER == null) synchronized (MsggwMessage.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<MsggwMessage>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final MsggwMessage DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MsggwMessage(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MsggwMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<MsggwMessage> PARSER;
    public static Parser<MsggwMessage> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // A single uint64 field 1; an instance with receiptGuid 0 serializes to zero bytes.
  public static final class ReadReceiptMessage extends GeneratedMessageLite<ReadReceiptMessage, ReadReceiptMessage.Builder> {
    private long receiptGuid_;
    private ReadReceiptMessage() {}
    public long getReceiptGuid() { return receiptGuid_; }
    private void setReceiptGuid(long value) { receiptGuid_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // For example, receiptGuid 1 writes 08 01, and 300 writes 08 AC 02.
      if (receiptGuid_ != 0L) output.writeUInt64(1, receiptGuid_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (receiptGuid_ != 0L) size += CodedOutputStream.computeUInt64Size(1, receiptGuid_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ReadReceiptMessage parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ReadReceiptMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setReceiptGuid(long value) { copyOnWrite(); instance.setReceiptGuid(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ReadReceiptMessage();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ReadReceiptMessage other = (ReadReceiptMessage) arg1;
          // A zero guid counts as unset, so merging never replaces a non-zero guid with 0.
          receiptGuid_ = visitor.visitLong(receiptGuid_ != 0L, receiptGuid_, other.receiptGuid_ != 0L, other.receiptGuid_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: receiptGuid_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (ReadReceiptMessage.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ReadReceiptMessage>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ReadReceiptMessage DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ReadReceiptMessage(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ReadReceiptMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ReadReceiptMessage> PARSER;
    public static Parser<ReadReceiptMessage> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // A single uint64 field 1, encoded exactly like ReadReceiptMessage but as a separate type.
  public static final class RetractMessage extends GeneratedMessageLite<RetractMessage, RetractMessage.Builder> {
    private long retractGuid_;
    private RetractMessage() {}
    public long getRetractGuid() { return retractGuid_; }
    private void setRetractGuid(long value) { retractGuid_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Skipped when zero; any non-zero guid, negative ones included, goes out as tag 8 plus its
      // varint.
      if (retractGuid_ != 0L) output.writeUInt64(1, retractGuid_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (retractGuid_ != 0L) size += CodedOutputStream.computeUInt64Size(1, retractGuid_);
      memoizedSerializedSize = size;
      return size;
    }
    public static RetractMessage parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<RetractMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRetractGuid(long value) { copyOnWrite(); instance.setRetractGuid(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new RetractMessage();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          RetractMessage other = (RetractMessage) arg1;
          retractGuid_ = visitor.visitLong(retractGuid_ != 0L, retractGuid_, other.retractGuid_ != 0L, other.retractGuid_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: retractGuid_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (RetractMessage.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<RetractMessage>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final RetractMessage DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new RetractMessage(); DEFAULT_INSTANCE.makeImmutable(); }
    public static RetractMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<RetractMessage> PARSER;
    public static Parser<RetractMessage> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // A single string field 1.
  public static final class TextMessage extends GeneratedMessageLite<TextMessage, TextMessage.Builder> {
    private String text_;
    private TextMessage() { text_ = ""; }
    public String getText() { return text_; }
    private void setText(String value) { if (value == null) throw new NullPointerException(); text_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // "hello" writes 0A 05 and then its 5 bytes, for 7 in total. The length counts UTF-8 bytes,
      // not chars, so "é" gives a length of 2.
      if (!text_.isEmpty()) output.writeString(1, text_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // computeStringSize uses the UTF-8 byte length, matching the bytes writeTo produces.
      if (!text_.isEmpty()) size += CodedOutputStream.computeStringSize(1, text_);
      memoizedSerializedSize = size;
      return size;
    }
    public static TextMessage parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<TextMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setText(String value) { copyOnWrite(); instance.setText(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new TextMessage();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          TextMessage other = (TextMessage) arg1;
          text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 10 is field 1, length-delimited; invalid UTF-8 fails the parse, and a later
                // occurrence replaces an earlier one.
                case 10: text_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (TextMessage.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<TextMessage>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final TextMessage DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new TextMessage(); DEFAULT_INSTANCE.makeImmutable(); }
    public static TextMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<TextMessage> PARSER;
    public static Parser<TextMessage> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Seven scalar fields: three strings (1 to 3), a uint64 (4) and three int32s (5 to 7). Note that
  // field 6 is height and field 7 is width, the reverse of LocationMessage's order.
  public static final class VideoMessage extends GeneratedMessageLite<VideoMessage, VideoMessage.Builder> {
    private String fileName_;
    private String videoLink_;
    private String videoScreenShortLink_;
    private long fileLength_;
    private int duration_;
    private int height_;
    private int width_;
    private VideoMessage() { fileName_ = ""; videoLink_ = ""; videoScreenShortLink_ = ""; }
    public String getFileName() { return fileName_; }
    private void setFileName(String value) { if (value == null) throw new NullPointerException(); fileName_ = value; }
    public String getVideoLink() { return videoLink_; }
    private void setVideoLink(String value) { if (value == null) throw new NullPointerException(); videoLink_ = value; }
    public String getVideoScreenShortLink() { return videoScreenShortLink_; }
    private void setVideoScreenShortLink(String value) { if (value == null) throw new NullPointerException(); videoScreenShortLink_ = value; }
    public long getFileLength() { return fileLength_; }
    private void setFileLength(long value) { fileLength_ = value; }
    public int getDuration() { return duration_; }
    private void setDuration(int value) { duration_ = value; }
    public int getHeight() { return height_; }
    private void setHeight(int value) { height_ = value; }
    public int getWidth() { return width_; }
    private void setWidth(int value) { width_ = value; }
    /**
     * Skips defaults. For example, only duration 30 and width 640 set produce 28 1E and 38 80 05,
     * for 5 bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!fileName_.isEmpty()) output.writeString(1, fileName_);
      if (!videoLink_.isEmpty()) output.writeString(2, videoLink_);
      if (!videoScreenShortLink_.isEmpty()) output.writeString(3, videoScreenShortLink_);
      if (fileLength_ != 0L) output.writeUInt64(4, fileLength_);
      if (duration_ != 0) output.writeInt32(5, duration_);
      if (height_ != 0) output.writeInt32(6, height_);
      if (width_ != 0) output.writeInt32(7, width_);
    }
    /**
     * Must match writeTo; for the example above this gives 2 + 3 = 5 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!fileName_.isEmpty()) size += CodedOutputStream.computeStringSize(1, fileName_);
      if (!videoLink_.isEmpty()) size += CodedOutputStream.computeStringSize(2, videoLink_);
      if (!videoScreenShortLink_.isEmpty()) size += CodedOutputStream.computeStringSize(3, videoScreenShortLink_);
      if (fileLength_ != 0L) size += CodedOutputStream.computeUInt64Size(4, fileLength_);
      if (duration_ != 0) size += CodedOutputStream.computeInt32Size(5, duration_);
      if (height_ != 0) size += CodedOutputStream.computeInt32Size(6, height_);
      if (width_ != 0) size += CodedOutputStream.computeInt32Size(7, width_);
      memoizedSerializedSize = size;
      return size;
    }
    public static VideoMessage parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<VideoMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setFileName(String value) { copyOnWrite(); instance.setFileName(value); return this; }
      public Builder setVideoLink(String value) { copyOnWrite(); instance.setVideoLink(value); return this; }
      public Builder setVideoScreenShortLink(String value) { copyOnWrite(); instance.setVideoScreenShortLink(value); return this; }
      public Builder setFileLength(long value) { copyOnWrite(); instance.setFileLength(value); return this; }
      public Builder setDuration(int value) { copyOnWrite(); instance.setDuration(value); return this; }
      public Builder setHeight(int value) { copyOnWrite(); instance.setHeight(value); return this; }
      public Builder setWidth(int value) { copyOnWrite(); instance.setWidth(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new VideoMessage();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          VideoMessage other = (VideoMessage) arg1;
          fileName_ = visitor.visitString(!fileName_.isEmpty(), fileName_, !other.fileName_.isEmpty(), other.fileName_);
          videoLink_ = visitor.visitString(!videoLink_.isEmpty(), videoLink_, !other.videoLink_.isEmpty(), other.videoLink_);
          videoScreenShortLink_ = visitor.visitString(!videoScreenShortLink_.isEmpty(), videoScreenShortLink_, !other.videoScreenShortLink_.isEmpty(), other.videoScreenShortLink_);
          fileLength_ = visitor.visitLong(fileLength_ != 0L, fileLength_, other.fileLength_ != 0L, other.fileLength_);
          duration_ = visitor.visitInt(duration_ != 0, duration_, other.duration_ != 0, other.duration_);
          height_ = visitor.visitInt(height_ != 0, height_, other.height_ != 0, other.height_);
          width_ = visitor.visitInt(width_ != 0, width_, other.width_ != 0, other.width_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: fileName_ = input.readStringRequireUtf8(); break;
                case 18: videoLink_ = input.readStringRequireUtf8(); break;
                case 26: videoScreenShortLink_ = input.readStringRequireUtf8(); break;
                // Tag 32 is field 4 varint (fileLength). Tags 40, 48 and 56 are fields 5, 6 and 7
                // varint, giving duration, height and width in that order.
                case 32: fileLength_ = input.readUInt64(); break;
                case 40: duration_ = input.readInt32(); break;
                case 48: height_ = input.readInt32(); break;
                case 56: width_ = input.readInt32(); break;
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
          if (PARSER == null) synchronized (VideoMessage.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<VideoMessage>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final VideoMessage DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new VideoMessage(); DEFAULT_INSTANCE.makeImmutable(); }
    public static VideoMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<VideoMessage> PARSER;
    public static Parser<VideoMessage> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
