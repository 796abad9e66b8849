/*
 * Holds the wire messages for a conference service as protobuf-lite classes: each message keeps
 * its fields in private members, offers read-only getters, and outside parsing changes only
 * through a nested Builder that copies on write and then calls private setters. Serializing goes
 * through writeTo and the cached getSerializedSize, which both skip any field still at its zero or
 * empty default. Parsing goes through the static parseFrom overloads into the MERGE_FROM_STREAM
 * case of dynamicMethod, which reads wire tags and stores each field directly. Response messages
 * carry an ErrorCode return code. Conference is the shared payload, embedded by
 * GetConferenceInfoResponse, CreateConferenceRequest and CrewInConference, and
 * GetConferenceListResponse repeats CrewInConference. Each class keeps one frozen DEFAULT_INSTANCE
 * that seeds its builders and its lazily created parser.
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
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Acts purely as a container: every message, builder and read-only view interface below is a
 * static nested type, and no state is kept at this level.
 */
public final class Confassistant {
  /**
   * Private and empty, so the container itself can never be instantiated; all use goes through the
   * nested static types.
   */
  private Confassistant() {}
  /**
   * The body is empty, so the registry passed in comes back unchanged, and parsing these messages
   * behaves the same with or without it.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code proto.outer.GetConferenceInfoResponse}
   */
  public static final class GetConferenceInfoResponse extends
      GeneratedMessageLite<
          GetConferenceInfoResponse, GetConferenceInfoResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:proto.outer.GetConferenceInfoResponse)
      GetConferenceInfoResponseOrBuilder {
    /**
     * Private: instances come only from the DEFAULT_INSTANCE setup, NEW_MUTABLE_INSTANCE and the
     * parser. conference_ starts null, which reads as unset, and ret_ starts at 0.
     */
    private GetConferenceInfoResponse() {
    }
    /**
     * Field 1 is a length-delimited submessage, so on the wire it carries tag (1 << 3) | 2 = 10,
     * which is the value MERGE_FROM_STREAM matches for it.
     */
    public static final int CONFERENCE_FIELD_NUMBER = 1;
    /**
     * Null is the only presence marker for this field; no separate presence bit is kept, so every
     * check for presence compares this reference with null.
     */
    private Conference conference_;
    /**
     * <pre>
     * 会议信息
     * </pre>
     *
     * <code>.proto.outer.Conference conference = 1;</code>
     */
    public boolean hasConference() {
      // Presence is the reference alone. A present but empty Conference therefore counts as set
      // and is still written, costing two bytes: tag 10 and a length of 0.
      return conference_ != null;
    }
    /**
     * <pre>
     * 会议信息
     * </pre>
     *
     * <code>.proto.outer.Conference conference = 1;</code>
     */
    public Conference getConference() {
      // Never returns null: an unset field reads as the shared default Conference, so only
      // hasConference can tell unset apart from present but empty.
      return conference_ == null ? Conference.getDefaultInstance() : conference_;
    }
    /**
     * <code>.proto.outer.Conference conference = 1;</code>
     */
    private void setConference(Conference value) { 
      // Null is refused because null already means unset in this class; a caller that wants to
      // unset the field has to use clearConference instead.
      if (value == null) {
        throw new NullPointerException();
      }
      // Stores the caller's reference as given, without making a copy of it.
      conference_ = value;
      
    }
    /**
     * <code>.proto.outer.Conference conference = 1;</code>
     */
    private void setConference(Conference.Builder builderForValue) {
      // build() runs at this point, so the submessage is fixed now, and later calls on
      // builderForValue do not reach this field.
      conference_ = builderForValue.build();
      
    }
    /**
     * <code>.proto.outer.Conference conference = 1;</code>
     */
    private void mergeConference(Conference value) {
      // Two cases: with a real value already held, the two messages are combined field by field;
      // with nothing held, or only the shared default instance, value is adopted as it is.
      if (conference_ != null &&
          conference_ != Conference.getDefaultInstance()) {
        // Example: a held Conference with confId 5 and an empty topic, merged with one holding
        // topic "A" and confId 0, gives confId 5 and topic "A", because zero and empty fields in
        // value do not overwrite. buildPartial returns the result without an initialization check.
        conference_ =
          Conference.newBuilder(conference_).mergeFrom(value).buildPartial();
      } else {
        // With nothing held, value is stored directly, so a null value here leaves the field unset
        // instead of throwing.
        conference_ = value;
      }
      
    }
    /**
     * <code>.proto.outer.Conference conference = 1;</code>
     */
    private void clearConference() {  conference_ = null;
      
    }
    /**
     * Field 2 is a varint, so its tag is (2 << 3) | 0 = 16.
     */
    public static final int RET_FIELD_NUMBER = 2;
    /**
     * Kept as a raw int rather than as the enum, so numbers that ErrorCode does not define survive
     * a parse and a later re-serialization unchanged.
     */
    private int ret_;
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 2;</code>
     */
    public int getRetValue() {
      // Returns the raw number, including numbers that getRet can only report as UNRECOGNIZED.
      return ret_;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 2;</code>
     */
    public ErrorCode.EErrorCode getRet() {
      // forNumber looks up the constant for the stored number and yields null when ErrorCode has
      // no constant with that number.
      ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_);
      // The null case becomes UNRECOGNIZED, so this getter never hands null to callers even when
      // the code is unknown.
      return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 2;</code>
     */
    private void setRetValue(int value) {
      // No check against the enum takes place: any int is stored here and written out again
      // unchanged.
      ret_ = value;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 2;</code>
     */
    private void setRet(ErrorCode.EErrorCode value) {
      // Null is refused before ret_ is touched, so a failed call leaves the previous code in
      // place.
      if (value == null) {
        throw new NullPointerException();
      }
      
      // Only the constant's number is stored, which keeps getRet and getRetValue consistent with
      // each other.
      ret_ = value.getNumber();
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 2;</code>
     */
    private void clearRet() {
      
      // Zero is also the value the VISIT merge treats as not set, so a cleared code never
      // overwrites another message's code during a merge.
      ret_ = 0;
    }

    /**
     * Writes the fields in ascending field number, each only when it differs from its default, so
     * a message left entirely at defaults produces zero bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Uses the same null test as hasConference: a set but empty Conference is written, an unset
      // one is not.
      if (conference_ != null) {
        // writeMessage emits the tag, then the nested message's size as a varint, then the nested
        // bytes.
        output.writeMessage(1, getConference());
      }
      // The return code is skipped when it equals OK's number; a reader that then sees no field 2
      // keeps its starting value of 0.
      if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
        // writeEnum encodes the number like an int32, so a negative code costs ten value bytes
        // after the tag.
        output.writeEnum(2, ret_);
      }
    }

    /**
     * Must yield exactly the number of bytes writeTo emits, because enclosing messages and
     * delimited writes place this count in front of the bytes.
     */
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first computation; from then on the cached count
      // is returned without walking the fields again.
      int size = memoizedSerializedSize;
      // Nothing here resets the cache, so a message must not change after its size is computed;
      // builders copy a built message before changing it, which keeps that rule.
      if (size != -1) return size;

      // Starts at zero so that each present field adds its tag, any length prefix and its payload.
      size = 0;
      if (conference_ != null) {
        // Example: a Conference whose own size is 12 adds 1 tag byte, 1 length byte and 12 payload
        // bytes, 14 in all.
        size += CodedOutputStream
          .computeMessageSize(1, getConference());
      }
      if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
        // Example: code 3 adds 1 tag byte and 1 value byte; a negative code adds 1 + 10 bytes
        // because the value is sign-extended to 64 bits.
        size += CodedOutputStream
          .computeEnumSize(2, ret_);
      }
      // Cached here so later writeTo calls and size calls from enclosing messages reuse the same
      // count.
      memoizedSerializedSize = size;
      return size;
    }

    public static GetConferenceInfoResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Every parseFrom overload hands off to the library's static helper with DEFAULT_INSTANCE as
      // template; the helper makes a fresh mutable instance, runs MERGE_FROM_STREAM on it, and
      // throws InvalidProtocolBufferException for malformed input.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetConferenceInfoResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // The registry only reaches the nested readMessage call for field 1; no message here
      // declares extensions, so it does not change the result.
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetConferenceInfoResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // The whole array is read as one message: bytes after the last field are parsed as further
      // fields, so the array must not carry padding or a second message.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetConferenceInfoResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Same as the plain byte-array form, with the registry passed down to the nested read.
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetConferenceInfoResponse parseFrom(InputStream input)
        throws IOException {
      // Reads until the stream ends, so only one message can come from a stream this way; the
      // delimited forms handle a sequence of messages.
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetConferenceInfoResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Stream form with a registry; like the plain stream form it consumes the stream to its end.
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetConferenceInfoResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      // Expects a varint byte count in front of the message, the layout writeDelimitedTo produces,
      // and reads only that many bytes, so several messages can follow one another in one stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetConferenceInfoResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Delimited form with a registry; the length prefix still bounds how far the read goes.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetConferenceInfoResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      // Reads from the input's current position up to its end or its current limit.
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetConferenceInfoResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // CodedInputStream form with a registry for the nested Conference read.
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts out pointing at the frozen default; the first setter call copies it, so the default
      // itself is never modified.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GetConferenceInfoResponse prototype) {
      // Merges prototype into the fresh builder with the VISIT rules: a non-zero code and a
      // present Conference are taken over, while fields at their defaults are left as they are.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code proto.outer.GetConferenceInfoResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          GetConferenceInfoResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:proto.outer.GetConferenceInfoResponse)
        GetConferenceInfoResponseOrBuilder {
      // Construct using com.cmcc.selrilin.proto.outer.Confassistant.GetConferenceInfoResponse.newBuilder()
      private Builder() {
        // The builder holds DEFAULT_INSTANCE until its first change; copyOnWrite then puts a
        // private mutable copy into instance.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 会议信息
       * </pre>
       *
       * <code>.proto.outer.Conference conference = 1;</code>
       */
      public boolean hasConference() {
        // Reads the current instance directly; reading never makes a copy.
        return instance.hasConference();
      }
      /**
       * <pre>
       * 会议信息
       * </pre>
       *
       * <code>.proto.outer.Conference conference = 1;</code>
       */
      public Conference getConference() {
        // Like the message getter, returns the shared default Conference rather than null while
        // the field is unset.
        return instance.getConference();
      }
      /**
       * <pre>
       * 会议信息
       * </pre>
       *
       * <code>.proto.outer.Conference conference = 1;</code>
       */
      public Builder setConference(Conference value) {
        // copyOnWrite has to come first: if build() has already handed out this instance, it is
        // copied so the message already returned keeps its values.
        copyOnWrite();
        // The private setter throws NullPointerException for null, after the copy has already been
        // made.
        instance.setConference(value);
        // Returning this lets calls chain, for example
        // newBuilder().setRet(code).setConference(conf).build().
        return this;
      }
      /**
       * <pre>
       * 会议信息
       * </pre>
       *
       * <code>.proto.outer.Conference conference = 1;</code>
       */
      public Builder setConference(
          Conference.Builder builderForValue) {
        // Copy first, then build the nested builder inside the private setter, which fixes the
        // submessage at this moment.
        copyOnWrite();
        instance.setConference(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 会议信息
       * </pre>
       *
       * <code>.proto.outer.Conference conference = 1;</code>
       */
      public Builder mergeConference(Conference value) {
        // Copy first so that a message already built from this builder keeps its Conference
        // unchanged.
        copyOnWrite();
        // Follows the private mergeConference rules: combine with a real held value, otherwise
        // adopt value as it is.
        instance.mergeConference(value);
        return this;
      }
      /**
       * <pre>
       * 会议信息
       * </pre>
       *
       * <code>.proto.outer.Conference conference = 1;</code>
       */
      public Builder clearConference() {
        copyOnWrite();
        // Back to null, so hasConference turns false and field 1 disappears from the output.
        instance.clearConference();
        return this;
      }

      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 2;</code>
       */
      public int getRetValue() {
        // Raw number of the current instance, unknown numbers included.
        return instance.getRetValue();
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 2;</code>
       */
      public Builder setRetValue(int value) {
        // Stores any number, even one that ErrorCode lacks; getRet then answers UNRECOGNIZED for
        // it.
        copyOnWrite();
        instance.setRetValue(value);
        return this;
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 2;</code>
       */
      public ErrorCode.EErrorCode getRet() {
        // Maps the current raw number to the enum, giving UNRECOGNIZED when no constant matches.
        return instance.getRet();
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 2;</code>
       */
      public Builder setRet(ErrorCode.EErrorCode value) {
        copyOnWrite();
        // The constant's number lands in the copy; a null argument throws after the copy has been
        // made.
        instance.setRet(value);
        return this;
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 2;</code>
       */
      public Builder clearRet() {
        copyOnWrite();
        // Resets the code to 0 in the copied instance.
        instance.clearRet();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:proto.outer.GetConferenceInfoResponse)
    }
    /**
     * One switch serves every runtime hook of the message: creating an instance, the
     * initialization check, freezing, creating a builder, merging through a visitor, parsing and
     * finding the parser. arg0 and arg1 carry different types in each case and are cast there.
     */
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A fresh instance with every field at its constructor default; copyOnWrite and the
          // parser fill instances of this kind.
          return new GetConferenceInfoResponse();
        }
        case IS_INITIALIZED: {
          // The runtime treats any non-null answer as initialized, and nothing is checked here, so
          // this message always counts as initialized.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze: the message has no repeated fields.
          return null;
        }
        case NEW_BUILDER: {
          // The new builder starts on DEFAULT_INSTANCE, as the Builder constructor shows.
          return new Builder();
        }
        case VISIT: {
          // arg0 is the visitor and arg1 the other message; a merge visitor copies set fields from
          // other into this, while an equality visitor compares the two.
          Visitor visitor = (Visitor) arg0;
          GetConferenceInfoResponse other = (GetConferenceInfoResponse) arg1;
          // For the submessage, a merge combines both sides when both are set and otherwise keeps
          // whichever side is set.
          conference_ = visitor.visitMessage(conference_, other.conference_);
          // The flags are != 0 tests, so under a merge other's code replaces this one only when it
          // is non-zero. Example: this 5 and other 0 keeps 5; this 5 and other 7 gives 7.
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          // The result of the visit is this instance itself, changed in place.
          return this;
        }
        case MERGE_FROM_STREAM: {
          // arg0 is the input and arg1 the registry; fields are read straight into this instance,
          // which therefore has to be mutable.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          // Loops over tags until the end of input or an end-group tag sets done.
          while (!done) {
            try {
              // readTag returns 0 at the end of the input or of a pushed limit.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  // Tag 0 ends the message; no valid field ever has tag 0.
                  done = true;
                  break;
                default: {
                  // Unrecognized tags are skipped and not kept, so fields this class does not know
                  // are lost when it is written again. skipField returns false on an end-group
                  // tag, which also ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 in its length-delimited form.
                case 10: {
                  Conference.Builder subBuilder = null;
                  // If a Conference was already read earlier in the same input, a snapshot is
                  // taken so the new occurrence merges into it rather than replacing it.
                  if (conference_ != null) {
                    subBuilder = conference_.toBuilder();
                  }
                  // Reads the length prefix and parses exactly that many bytes as a Conference,
                  // passing the registry along.
                  conference_ = input.readMessage(Conference.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    // The newer occurrence is merged on top, so its non-default fields win and its
                    // repeated id lists are appended to the earlier ones.
                    subBuilder.mergeFrom(conference_);
                    conference_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // Tag 16 is field 2 as a varint; the raw number is stored even if ErrorCode has no
                // constant for it.
                case 16: {
                  int rawValue = input.readEnum();
                  ret_ = rawValue;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so the error travels wrapped in a
              // RuntimeException that carries this partly filled message; the library's parse path
              // unwraps it again for the caller.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Other I/O failures are first turned into InvalidProtocolBufferException, so
              // callers only ever see one exception type from parsing.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // MERGE_FROM_STREAM has no return of its own: after its loop, control falls into this case
        // and returns DEFAULT_INSTANCE, while the parsed values stay in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation: the volatile field is read without locking, and the class
          // lock ensures that only one parser is ever created.
          if (PARSER == null) {
            synchronized (GetConferenceInfoResponse.class) {
              if (PARSER == null) {
                // The parser creates each result from DEFAULT_INSTANCE, so this single parser can
                // serve every parse, from any thread.
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          // Calls after the first return the already published parser without taking the lock.
          return PARSER;
        }
      }
      // Reached only for a MethodToInvoke value that none of the cases above handles.
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:proto.outer.GetConferenceInfoResponse)
    private static final GetConferenceInfoResponse DEFAULT_INSTANCE;
    static {
      // Built once when the class loads; every builder, every parse and every getDefaultInstance
      // call starts from this one object.
      DEFAULT_INSTANCE = new GetConferenceInfoResponse();
      // Frozen at once, so code that receives it cannot change it and has to go through a builder
      // instead.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static GetConferenceInfoResponse getDefaultInstance() {
      // Every field is at its default here: conference unset and ret 0.
      return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER; volatile so that other threads see the finished
     * parser.
     */
    private static volatile Parser<GetConferenceInfoResponse> PARSER;

    public static Parser<GetConferenceInfoResponse> parser() {
      // Goes through getParserForType, which ends up in the GET_PARSER case of dynamicMethod.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view that both the message and its Builder implement, so code that only reads can
   * accept either of them.
   */
  public interface GetConferenceInfoResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:proto.outer.GetConferenceInfoResponse)
      MessageLiteOrBuilder {

    /**
     * <pre>
     * 会议信息
     * </pre>
     *
     * <code>.proto.outer.Conference conference = 1;</code>
     */
    boolean hasConference();
    /**
     * <pre>
     * 会议信息
     * </pre>
     *
     * <code>.proto.outer.Conference conference = 1;</code>
     */
    Conference getConference();

    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 2;</code>
     */
    int getRetValue();
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 2;</code>
     */
    ErrorCode.EErrorCode getRet();
  }
  /**
   * Protobuf type {@code proto.outer.GetConferenceInfoRequest}
   */
  public static final class GetConferenceInfoRequest extends
      GeneratedMessageLite<
          GetConferenceInfoRequest, GetConferenceInfoRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:proto.outer.GetConferenceInfoRequest)
      GetConferenceInfoRequestOrBuilder {
    /**
     * Private like every message here; app_ gets the empty string, not null, because writeTo,
     * VISIT and getApp call methods on it without a null check.
     */
    private GetConferenceInfoRequest() {
      app_ = "";
    }
    /**
     * Field 1 as a varint: tag (1 << 3) | 0 = 8.
     */
    public static final int USER_ID_FIELD_NUMBER = 1;
    /**
     * The uint64 value is held in a signed long; values above Long.MAX_VALUE read back as negative
     * numbers but carry the same 64 bits on the wire.
     */
    private long userId_;
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    public long getUserId() {
      // Returned as stored; callers who need the unsigned reading have to convert it themselves,
      // for example with Long.toUnsignedString.
      return userId_;
    }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    private void setUserId(long value) {
      
      // Any value is accepted; 0 cannot be told apart from unset, because writeTo leaves it out
      // and the reader keeps its starting 0.
      userId_ = value;
    }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    private void clearUserId() {
      
      // Clearing gives 0, the same state as never having set the id.
      userId_ = 0L;
    }

    /**
     * Field 2 as a varint: tag (2 << 3) | 0 = 16.
     */
    public static final int CONF_ID_FIELD_NUMBER = 2;
    private long confId_;
    /**
     * <pre>
     * 会议id
     * </pre>
     *
     * <code>uint64 conf_id = 2;</code>
     */
    public long getConfId() {
      // Same signed-long storage of an unsigned value as the user id.
      return confId_;
    }
    /**
     * <pre>
     * 会议id
     * </pre>
     *
     * <code>uint64 conf_id = 2;</code>
     */
    private void setConfId(long value) {
      
      // 0 again means unset and is not written.
      confId_ = value;
    }
    /**
     * <pre>
     * 会议id
     * </pre>
     *
     * <code>uint64 conf_id = 2;</code>
     */
    private void clearConfId() {
      
      // Back to 0, which writeTo then omits.
      confId_ = 0L;
    }

    /**
     * Field 100 is length-delimited, so its tag is (100 << 3) | 2 = 802, a two-byte varint, A2 06
     * in hex, and the parse loop matches 802.
     */
    public static final int APP_FIELD_NUMBER = 100;
    /**
     * Never null: the constructor sets the empty string and both setters refuse null.
     */
    private String app_;
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    public String getApp() {
      // Returns the stored String itself; no byte form is cached next to it.
      return app_;
    }
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    public ByteString
        getAppBytes() {
      // Encodes to UTF-8 on every call, so each call builds a new ByteString.
      return ByteString.copyFromUtf8(app_);
    }
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    private void setApp(
        String value) {
      // Null is refused; clearApp is the way back to the empty string.
      if (value == null) {
    throw new NullPointerException();
  }
  
      app_ = value;
    }
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    private void clearApp() {
      
      // Takes the default instance's value, the empty string from the constructor, so clearing and
      // never setting look the same.
      app_ = getDefaultInstance().getApp();
    }
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    private void setAppBytes(
        ByteString value) {
      // Null bytes are refused just as a null String is.
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before decoding, so the stored String encodes back
  // to exactly the bytes given.
  checkByteStringIsUtf8(value);
      app_ = value.toStringUtf8();
      
    }

    /**
     * Writes fields 1, 2 and 100 in that order, skipping ids of 0 and an empty app.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Example: userId 300 writes tag 08, then the varint AC 02, three bytes in all.
      if (userId_ != 0L) {
        output.writeUInt64(1, userId_);
      }
      // The conference id goes under tag 16 and follows the same skip-when-zero rule.
      if (confId_ != 0L) {
        output.writeUInt64(2, confId_);
      }
      // An empty app writes nothing; otherwise two tag bytes, a length varint and the UTF-8 bytes
      // follow.
      if (!app_.isEmpty()) {
        output.writeString(100, getApp());
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 marks a size not yet computed; after that the cached value is returned at once.
      if (size != -1) return size;

      size = 0;
      if (userId_ != 0L) {
        // Example: userId 1 costs 2 bytes; a negative long, read as a huge unsigned number, costs
        // 1 + 10 bytes.
        size += CodedOutputStream
          .computeUInt64Size(1, userId_);
      }
      if (confId_ != 0L) {
        // Same cost rule for the conference id under its one-byte tag 16.
        size += CodedOutputStream
          .computeUInt64Size(2, confId_);
      }
      if (!app_.isEmpty()) {
        // Example: app "ab" costs 2 tag bytes, 1 length byte and 2 data bytes, 5 in all.
        size += CodedOutputStream
          .computeStringSize(100, getApp());
      }
      // Cached so writeTo callers and enclosing messages reuse the same count.
      memoizedSerializedSize = size;
      return size;
    }

    public static GetConferenceInfoRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Delegates to the library parse path with DEFAULT_INSTANCE as the template, as the other
      // messages do.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetConferenceInfoRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetConferenceInfoRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // The array must contain exactly one message, with nothing after it.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetConferenceInfoRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetConferenceInfoRequest parseFrom(InputStream input)
        throws IOException {
      // Consumes the stream to its end.
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetConferenceInfoRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetConferenceInfoRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads one length-prefixed message and leaves the stream positioned just after it.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetConferenceInfoRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetConferenceInfoRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      // Parses from the current position of an existing CodedInputStream.
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetConferenceInfoRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // New builder over the frozen default; nothing is copied until the first change.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GetConferenceInfoRequest prototype) {
      // Copies prototype's non-zero ids and non-empty app into a new builder; default-valued
      // fields stay at their defaults.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code proto.outer.GetConferenceInfoRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          GetConferenceInfoRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:proto.outer.GetConferenceInfoRequest)
        GetConferenceInfoRequestOrBuilder {
      // Construct using com.cmcc.selrilin.proto.outer.Confassistant.GetConferenceInfoRequest.newBuilder()
      private Builder() {
        // Holds DEFAULT_INSTANCE until the first write triggers copyOnWrite.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 用户id
       * </pre>
       *
       * <code>uint64 user_id = 1;</code>
       */
      public long getUserId() {
        // Reads the current instance without copying it.
        return instance.getUserId();
      }
      /**
       * <pre>
       * 用户id
       * </pre>
       *
       * <code>uint64 user_id = 1;</code>
       */
      public Builder setUserId(long value) {
        // Copy before writing, so a message already returned by build() keeps its user id.
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <pre>
       * 用户id
       * </pre>
       *
       * <code>uint64 user_id = 1;</code>
       */
      public Builder clearUserId() {
        copyOnWrite();
        // Resets the id to 0 in the copy.
        instance.clearUserId();
        return this;
      }

      /**
       * <pre>
       * 会议id
       * </pre>
       *
       * <code>uint64 conf_id = 2;</code>
       */
      public long getConfId() {
        return instance.getConfId();
      }
      /**
       * <pre>
       * 会议id
       * </pre>
       *
       * <code>uint64 conf_id = 2;</code>
       */
      public Builder setConfId(long value) {
        // Copy before writing, as every setter in this builder does.
        copyOnWrite();
        instance.setConfId(value);
        return this;
      }
      /**
       * <pre>
       * 会议id
       * </pre>
       *
       * <code>uint64 conf_id = 2;</code>
       */
      public Builder clearConfId() {
        copyOnWrite();
        instance.clearConfId();
        return this;
      }

      /**
       * <pre>
       *小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public String getApp() {
        // Returns the current app, the empty string while unset.
        return instance.getApp();
      }
      /**
       * <pre>
       *小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public ByteString
          getAppBytes() {
        // Fresh UTF-8 bytes of the current app on each call.
        return instance.getAppBytes();
      }
      /**
       * <pre>
       *小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public Builder setApp(
          String value) {
        copyOnWrite();
        // The private setter refuses null, after the copy has already been made.
        instance.setApp(value);
        return this;
      }
      /**
       * <pre>
       *小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public Builder clearApp() {
        copyOnWrite();
        // Back to the empty string in the copy.
        instance.clearApp();
        return this;
      }
      /**
       * <pre>
       *小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public Builder setAppBytes(
          ByteString value) {
        copyOnWrite();
        // The private setter checks the bytes for valid UTF-8; invalid input throws and leaves the
        // app as it was.
        instance.setAppBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:proto.outer.GetConferenceInfoRequest)
    }
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Same dispatch as the other messages; only the field handling below differs.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetConferenceInfoRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No repeated fields, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetConferenceInfoRequest other = (GetConferenceInfoRequest) arg1;
          // Each id merges only when the other side is non-zero. Example: this userId 7 with other
          // 0 keeps 7; with other 9 it becomes 9.
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          confId_ = visitor.visitLong(confId_ != 0L, confId_, other.confId_ != 0L, other.confId_);
          // Under a merge a non-empty app in other replaces this one; an empty app leaves this one
          // as it is.
          app_ = visitor.visitString(!app_.isEmpty(), app_, !other.app_.isEmpty(), other.app_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // 0 from readTag means the input is exhausted.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped and dropped; an end-group tag stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {

                  // Tag 8 is field 1; readUInt64 yields the raw 64 bits in a signed long.
                  userId_ = input.readUInt64();
                  break;
                }
                case 16: {

                  // Tag 16 is field 2, read the same way as the user id.
                  confId_ = input.readUInt64();
                  break;
                }
                // Tag 802 is field 100 in its length-delimited form.
                case 802: {
                  // Fails the parse on invalid UTF-8 instead of substituting replacement
                  // characters.
                  String s = input.readStringRequireUtf8();

                  // A later occurrence of field 100 replaces an earlier one, the protobuf rule for
                  // singular fields.
                  app_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped with the partly parsed message attached, like the other messages.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O errors become InvalidProtocolBufferException before the wrapping.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // Reached by fall-through after parsing; returns DEFAULT_INSTANCE while the parsed data
        // stays in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the shared parser lazily, under the class lock.
          if (PARSER == null) {
            synchronized (GetConferenceInfoRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:proto.outer.GetConferenceInfoRequest)
    private static final GetConferenceInfoRequest DEFAULT_INSTANCE;
    static {
      // One frozen template per class, created when the class loads.
      DEFAULT_INSTANCE = new GetConferenceInfoRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static GetConferenceInfoRequest getDefaultInstance() {
      // Every field at its default: both ids 0 and app empty.
      return DEFAULT_INSTANCE;
    }

    /**
     * Published once by GET_PARSER; volatile for visibility across threads.
     */
    private static volatile Parser<GetConferenceInfoRequest> PARSER;

    public static Parser<GetConferenceInfoRequest> parser() {
      // Ends in the GET_PARSER case.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its Builder.
   */
  public interface GetConferenceInfoRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:proto.outer.GetConferenceInfoRequest)
      MessageLiteOrBuilder {

    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    long getUserId();

    /**
     * <pre>
     * 会议id
     * </pre>
     *
     * <code>uint64 conf_id = 2;</code>
     */
    long getConfId();

    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    String getApp();
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    ByteString
        getAppBytes();
  }
  /**
   * Protobuf type {@code proto.outer.AbsentConferenceResponse}
   */
  public static final class AbsentConferenceResponse extends
      GeneratedMessageLite<
          AbsentConferenceResponse, AbsentConferenceResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:proto.outer.AbsentConferenceResponse)
      AbsentConferenceResponseOrBuilder {
    /**
     * Has a single field, the return code, which starts at 0.
     */
    private AbsentConferenceResponse() {
    }
    /**
     * Here the code is field 1, so its varint tag is (1 << 3) | 0 = 8, unlike the info response,
     * where it is field 2.
     */
    public static final int RET_FIELD_NUMBER = 1;
    /**
     * Raw enum number, so unknown codes survive parsing and re-serialization.
     */
    private int ret_;
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    public int getRetValue() {
      // Raw number, unknown values included.
      return ret_;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    public ErrorCode.EErrorCode getRet() {
      // Looks up the constant; null means ErrorCode has no constant with this number.
      ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_);
      // Unknown numbers come back as UNRECOGNIZED rather than null.
      return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    private void setRetValue(int value) {
      // No range check on the number being stored.
      ret_ = value;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    private void setRet(ErrorCode.EErrorCode value) {
      // Null is refused before anything changes.
      if (value == null) {
        throw new NullPointerException();
      }
      
      // Only the constant's number is stored.
      ret_ = value.getNumber();
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    private void clearRet() {
      
      // 0 is the value a merge treats as unset.
      ret_ = 0;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Left out when it equals OK's number, so a response carrying that code serializes to zero
      // bytes.
      if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
        // Written as an enum varint under tag 8.
        output.writeEnum(1, ret_);
      }
    }

    public int getSerializedSize() {
      // Cached size, -1 until it is first computed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
        // Example: code 2 costs 1 tag byte plus 1 value byte, 2 in all.
        size += CodedOutputStream
          .computeEnumSize(1, ret_);
      }
      // Cached for later writeTo calls and enclosing messages.
      memoizedSerializedSize = size;
      return size;
    }

    public static AbsentConferenceResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Library parse helper with the default instance as template.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AbsentConferenceResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AbsentConferenceResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // The whole array is one message.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AbsentConferenceResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AbsentConferenceResponse parseFrom(InputStream input)
        throws IOException {
      // Reads the stream to its end.
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AbsentConferenceResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AbsentConferenceResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads one length-prefixed message.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AbsentConferenceResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AbsentConferenceResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      // Reads from the stream's current position.
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AbsentConferenceResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Builder over the frozen default.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(AbsentConferenceResponse prototype) {
      // Copies prototype's code when it is non-zero.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code proto.outer.AbsentConferenceResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          AbsentConferenceResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:proto.outer.AbsentConferenceResponse)
        AbsentConferenceResponseOrBuilder {
      // Construct using com.cmcc.selrilin.proto.outer.Confassistant.AbsentConferenceResponse.newBuilder()
      private Builder() {
        // Starts on DEFAULT_INSTANCE and copies on the first write.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 1;</code>
       */
      public int getRetValue() {
        return instance.getRetValue();
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 1;</code>
       */
      public Builder setRetValue(int value) {
        // Copy, then store the raw number without checking it.
        copyOnWrite();
        instance.setRetValue(value);
        return this;
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 1;</code>
       */
      public ErrorCode.EErrorCode getRet() {
        // UNRECOGNIZED when the stored number has no constant.
        return instance.getRet();
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 1;</code>
       */
      public Builder setRet(ErrorCode.EErrorCode value) {
        // Copy, then store the constant's number; null throws after the copy.
        copyOnWrite();
        instance.setRet(value);
        return this;
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 1;</code>
       */
      public Builder clearRet() {
        // Copy, then reset the code to 0.
        copyOnWrite();
        instance.clearRet();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:proto.outer.AbsentConferenceResponse)
    }
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch for this one-field response; same shape as the other messages.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AbsentConferenceResponse();
        }
        case IS_INITIALIZED: {
          // Non-null answer means initialized; nothing is checked.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No repeated fields, nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AbsentConferenceResponse other = (AbsentConferenceResponse) arg1;
          // Under a merge a non-zero code in other wins; a zero code leaves this one unchanged.
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // 0 ends the loop at the end of the input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped and dropped.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1, read as a raw enum number.
                case 8: {
                  int rawValue = input.readEnum();
                  ret_ = rawValue;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // Fall-through target of the parse loop; the parsed code stays in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy parser creation.
          if (PARSER == null) {
            synchronized (AbsentConferenceResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:proto.outer.AbsentConferenceResponse)
    private static final AbsentConferenceResponse DEFAULT_INSTANCE;
    static {
      // Frozen template created once.
      DEFAULT_INSTANCE = new AbsentConferenceResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AbsentConferenceResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Published once; volatile for cross-thread visibility.
     */
    private static volatile Parser<AbsentConferenceResponse> PARSER;

    public static Parser<AbsentConferenceResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view for the message and its builder.
   */
  public interface AbsentConferenceResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:proto.outer.AbsentConferenceResponse)
      MessageLiteOrBuilder {

    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    int getRetValue();
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    ErrorCode.EErrorCode getRet();
  }
  /**
   * <pre>
   * 缺席会议
   * </pre>
   *
   * Protobuf type {@code proto.outer.AbsentConferenceRequest}
   */
  public static final class AbsentConferenceRequest extends
      GeneratedMessageLite<
          AbsentConferenceRequest, AbsentConferenceRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:proto.outer.AbsentConferenceRequest)
      AbsentConferenceRequestOrBuilder {
    /**
     * app_ starts empty and the three ids start at 0.
     */
    private AbsentConferenceRequest() {
      app_ = "";
    }
    /**
     * Field 1 varint, tag 8.
     */
    public static final int USER_ID_FIELD_NUMBER = 1;
    /**
     * Unsigned 64-bit id held in a signed long.
     */
    private long userId_;
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    public long getUserId() {
      // Raw bits; convert as unsigned where needed.
      return userId_;
    }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    private void setUserId(long value) {
      
      // Any value is accepted; 0 reads as unset.
      userId_ = value;
    }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    private void clearUserId() {
      
      userId_ = 0L;
    }

    /**
     * Field 2 varint, tag 16.
     */
    public static final int CONF_ID_FIELD_NUMBER = 2;
    /**
     * Same unsigned-in-signed storage.
     */
    private long confId_;
    /**
     * <pre>
     * 会议id
     * </pre>
     *
     * <code>uint64 conf_id = 2;</code>
     */
    public long getConfId() {
      return confId_;
    }
    /**
     * <pre>
     * 会议id
     * </pre>
     *
     * <code>uint64 conf_id = 2;</code>
     */
    private void setConfId(long value) {
      
      // 0 is not written, so it is the same as unset.
      confId_ = value;
    }
    /**
     * <pre>
     * 会议id
     * </pre>
     *
     * <code>uint64 conf_id = 2;</code>
     */
    private void clearConfId() {
      
      confId_ = 0L;
    }

    /**
     * Field 3 varint, tag (3 << 3) | 0 = 24.
     */
    public static final int CORP_ID_FIELD_NUMBER = 3;
    /**
     * Unsigned value in a signed long, like the other ids.
     */
    private long corpId_;
    /**
     * <pre>
     * 企业id
     * </pre>
     *
     * <code>uint64 corp_id = 3;</code>
     */
    public long getCorpId() {
      return corpId_;
    }
    /**
     * <pre>
     * 企业id
     * </pre>
     *
     * <code>uint64 corp_id = 3;</code>
     */
    private void setCorpId(long value) {
      
      // 0 means unset and is not written.
      corpId_ = value;
    }
    /**
     * <pre>
     * 企业id
     * </pre>
     *
     * <code>uint64 corp_id = 3;</code>
     */
    private void clearCorpId() {
      
      // Back to 0.
      corpId_ = 0L;
    }

    /**
     * Field 100, tag 802, which takes two bytes on the wire.
     */
    public static final int APP_FIELD_NUMBER = 100;
    /**
     * Never null; both the constructor and the setters guarantee that.
     */
    private String app_;
    /**
     * <pre>
     * 小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    public String getApp() {
      return app_;
    }
    /**
     * <pre>
     * 小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    public ByteString
        getAppBytes() {
      // Encodes freshly on each call.
      return ByteString.copyFromUtf8(app_);
    }
    /**
     * <pre>
     * 小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    private void setApp(
        String value) {
      // Refuses null.
      if (value == null) {
    throw new NullPointerException();
  }
  
      app_ = value;
    }
    /**
     * <pre>
     * 小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    private void clearApp() {
      
      // Returns to the empty default.
      app_ = getDefaultInstance().getApp();
    }
    /**
     * <pre>
     * 小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    private void setAppBytes(
        ByteString value) {
      // Refuses null bytes.
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects invalid UTF-8 before decoding.
  checkByteStringIsUtf8(value);
      app_ = value.toStringUtf8();
      
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Each id is written only when non-zero, in field order 1, 2, 3.
      if (userId_ != 0L) {
        output.writeUInt64(1, userId_);
      }
      if (confId_ != 0L) {
        output.writeUInt64(2, confId_);
      }
      // The corp id goes under tag 24.
      if (corpId_ != 0L) {
        output.writeUInt64(3, corpId_);
      }
      // Empty app omitted; otherwise written under tag 802.
      if (!app_.isEmpty()) {
        output.writeString(100, getApp());
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size once computed.
      if (size != -1) return size;

      size = 0;
      if (userId_ != 0L) {
        // One tag byte plus the varint of the id.
        size += CodedOutputStream
          .computeUInt64Size(1, userId_);
      }
      if (confId_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(2, confId_);
      }
      if (corpId_ != 0L) {
        // Example: corpId 127 costs 2 bytes and 128 costs 3, since a varint carries 7 bits per
        // byte.
        size += CodedOutputStream
          .computeUInt64Size(3, corpId_);
      }
      if (!app_.isEmpty()) {
        // Two tag bytes, the length and the UTF-8 data.
        size += CodedOutputStream
          .computeStringSize(100, getApp());
      }
      // Cached for reuse.
      memoizedSerializedSize = size;
      return size;
    }

    public static AbsentConferenceRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Library helper with the default instance as template.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AbsentConferenceRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AbsentConferenceRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // Exactly one message per array.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AbsentConferenceRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AbsentConferenceRequest parseFrom(InputStream input)
        throws IOException {
      // Consumes the stream to its end.
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AbsentConferenceRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AbsentConferenceRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      // One length-prefixed message.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AbsentConferenceRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AbsentConferenceRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AbsentConferenceRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Builder over the frozen default.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(AbsentConferenceRequest prototype) {
      // Copies prototype's non-default fields.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 缺席会议
     * </pre>
     *
     * Protobuf type {@code proto.outer.AbsentConferenceRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          AbsentConferenceRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:proto.outer.AbsentConferenceRequest)
        AbsentConferenceRequestOrBuilder {
      // Construct using com.cmcc.selrilin.proto.outer.Confassistant.AbsentConferenceRequest.newBuilder()
      private Builder() {
        // Holds the default until the first write.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 用户id
       * </pre>
       *
       * <code>uint64 user_id = 1;</code>
       */
      public long getUserId() {
        return instance.getUserId();
      }
      /**
       * <pre>
       * 用户id
       * </pre>
       *
       * <code>uint64 user_id = 1;</code>
       */
      public Builder setUserId(long value) {
        // Copy before writing the user id.
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <pre>
       * 用户id
       * </pre>
       *
       * <code>uint64 user_id = 1;</code>
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }

      /**
       * <pre>
       * 会议id
       * </pre>
       *
       * <code>uint64 conf_id = 2;</code>
       */
      public long getConfId() {
        return instance.getConfId();
      }
      /**
       * <pre>
       * 会议id
       * </pre>
       *
       * <code>uint64 conf_id = 2;</code>
       */
      public Builder setConfId(long value) {
        // Copy before writing the conference id.
        copyOnWrite();
        instance.setConfId(value);
        return this;
      }
      /**
       * <pre>
       * 会议id
       * </pre>
       *
       * <code>uint64 conf_id = 2;</code>
       */
      public Builder clearConfId() {
        copyOnWrite();
        instance.clearConfId();
        return this;
      }

      /**
       * <pre>
       * 企业id
       * </pre>
       *
       * <code>uint64 corp_id = 3;</code>
       */
      public long getCorpId() {
        return instance.getCorpId();
      }
      /**
       * <pre>
       * 企业id
       * </pre>
       *
       * <code>uint64 corp_id = 3;</code>
       */
      public Builder setCorpId(long value) {
        // Copy before writing the corp id.
        copyOnWrite();
        instance.setCorpId(value);
        return this;
      }
      /**
       * <pre>
       * 企业id
       * </pre>
       *
       * <code>uint64 corp_id = 3;</code>
       */
      public Builder clearCorpId() {
        copyOnWrite();
        // Copy, then reset the corp id to 0.
        instance.clearCorpId();
        return this;
      }

      /**
       * <pre>
       * 小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public String getApp() {
        return instance.getApp();
      }
      /**
       * <pre>
       * 小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public ByteString
          getAppBytes() {
        // Fresh UTF-8 bytes of the app.
        return instance.getAppBytes();
      }
      /**
       * <pre>
       * 小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public Builder setApp(
          String value) {
        copyOnWrite();
        // Copy, then store; null throws after the copy.
        instance.setApp(value);
        return this;
      }
      /**
       * <pre>
       * 小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public Builder clearApp() {
        copyOnWrite();
        // Copy, then restore the empty app.
        instance.clearApp();
        return this;
      }
      /**
       * <pre>
       * 小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public Builder setAppBytes(
          ByteString value) {
        copyOnWrite();
        // Copy, then store after the UTF-8 check.
        instance.setAppBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:proto.outer.AbsentConferenceRequest)
    }
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Same dispatch as the other requests, with the extra corp id.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AbsentConferenceRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No repeated fields to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AbsentConferenceRequest other = (AbsentConferenceRequest) arg1;
          // Each id merges on its own; a zero in other never overwrites a value here.
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          confId_ = visitor.visitLong(confId_ != 0L, confId_, other.confId_ != 0L, other.confId_);
          // The corp id follows the same non-zero rule.
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          // A non-empty app in other wins under a merge.
          app_ = visitor.visitString(!app_.isEmpty(), app_, !other.app_.isEmpty(), other.app_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8, user id.
                case 8: {

                  userId_ = input.readUInt64();
                  break;
                }
                case 16: {

                  // Tag 16, conference id.
                  confId_ = input.readUInt64();
                  break;
                }
                // Tag 24 is field 3, the corp id.
                case 24: {

                  corpId_ = input.readUInt64();
                  break;
                }
                // Tag 802 is field 100, the app string.
                case 802: {
                  // Invalid UTF-8 fails the parse.
                  String s = input.readStringRequireUtf8();

                  app_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // Fall-through target of the parse loop.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily creates the shared parser under the class lock.
          if (PARSER == null) {
            synchronized (AbsentConferenceRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:proto.outer.AbsentConferenceRequest)
    private static final AbsentConferenceRequest DEFAULT_INSTANCE;
    static {
      // Frozen template created once.
      DEFAULT_INSTANCE = new AbsentConferenceRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AbsentConferenceRequest getDefaultInstance() {
      // All ids 0 and app empty.
      return DEFAULT_INSTANCE;
    }

    /**
     * Set once by GET_PARSER.
     */
    private static volatile Parser<AbsentConferenceRequest> PARSER;

    public static Parser<AbsentConferenceRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its builder.
   */
  public interface AbsentConferenceRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:proto.outer.AbsentConferenceRequest)
      MessageLiteOrBuilder {

    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    long getUserId();

    /**
     * <pre>
     * 会议id
     * </pre>
     *
     * <code>uint64 conf_id = 2;</code>
     */
    long getConfId();

    /**
     * <pre>
     * 企业id
     * </pre>
     *
     * <code>uint64 corp_id = 3;</code>
     */
    long getCorpId();

    /**
     * <pre>
     * 小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    String getApp();
    /**
     * <pre>
     * 小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    ByteString
        getAppBytes();
  }
  /**
   * Protobuf type {@code proto.outer.ConfirmConferenceResponse}
   */
  public static final class ConfirmConferenceResponse extends
      GeneratedMessageLite<
          ConfirmConferenceResponse, ConfirmConferenceResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:proto.outer.ConfirmConferenceResponse)
      ConfirmConferenceResponseOrBuilder {
    /**
     * Only the return code, which starts at 0.
     */
    private ConfirmConferenceResponse() {
    }
    /**
     * Field 1 varint, tag 8, as in the absent response.
     */
    public static final int RET_FIELD_NUMBER = 1;
    /**
     * Raw number, so unknown codes survive.
     */
    private int ret_;
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    public int getRetValue() {
      // Raw number including unknown values.
      return ret_;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    public ErrorCode.EErrorCode getRet() {
      // Null from forNumber means no matching constant.
      ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_);
      // That case is reported as UNRECOGNIZED.
      return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    private void setRetValue(int value) {
      // No check against the enum.
      ret_ = value;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    private void setRet(ErrorCode.EErrorCode value) {
      // Null refused before any change.
      if (value == null) {
        throw new NullPointerException();
      }
      
      ret_ = value.getNumber();
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    private void clearRet() {
      
      // 0 is what a merge treats as unset.
      ret_ = 0;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Skipped when equal to OK's number, giving an empty encoding.
      if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
        // Enum varint under tag 8.
        output.writeEnum(1, ret_);
      }
    }

    public int getSerializedSize() {
      // Cached size; -1 means not yet computed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
        // Example: code 1 costs 2 bytes.
        size += CodedOutputStream
          .computeEnumSize(1, ret_);
      }
      // Cached for reuse.
      memoizedSerializedSize = size;
      return size;
    }

    public static ConfirmConferenceResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Library parse helper over the default instance.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ConfirmConferenceResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConfirmConferenceResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // The whole array is one message.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ConfirmConferenceResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConfirmConferenceResponse parseFrom(InputStream input)
        throws IOException {
      // Reads to the end of the stream.
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ConfirmConferenceResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConfirmConferenceResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads one length-prefixed message.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ConfirmConferenceResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConfirmConferenceResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ConfirmConferenceResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Builder over the frozen default.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ConfirmConferenceResponse prototype) {
      // Copies a non-zero code from prototype.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code proto.outer.ConfirmConferenceResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ConfirmConferenceResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:proto.outer.ConfirmConferenceResponse)
        ConfirmConferenceResponseOrBuilder {
      // Construct using com.cmcc.selrilin.proto.outer.Confassistant.ConfirmConferenceResponse.newBuilder()
      private Builder() {
        // Starts on the default and copies on the first write.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 1;</code>
       */
      public int getRetValue() {
        return instance.getRetValue();
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 1;</code>
       */
      public Builder setRetValue(int value) {
        // Copy, then store the raw number.
        copyOnWrite();
        instance.setRetValue(value);
        return this;
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 1;</code>
       */
      public ErrorCode.EErrorCode getRet() {
        return instance.getRet();
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 1;</code>
       */
      public Builder setRet(ErrorCode.EErrorCode value) {
        // Copy, then store the constant's number.
        copyOnWrite();
        instance.setRet(value);
        return this;
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 1;</code>
       */
      public Builder clearRet() {
        // Copy, then reset to 0.
        copyOnWrite();
        instance.clearRet();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:proto.outer.ConfirmConferenceResponse)
    }
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch for this one-field response.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ConfirmConferenceResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ConfirmConferenceResponse other = (ConfirmConferenceResponse) arg1;
          // A non-zero code in other wins under a merge.
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // 0 ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are dropped.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8, raw enum number.
                case 8: {
                  int rawValue = input.readEnum();
                  ret_ = rawValue;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped with the partial message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // Fall-through target after parsing.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy parser creation.
          if (PARSER == null) {
            synchronized (ConfirmConferenceResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:proto.outer.ConfirmConferenceResponse)
    private static final ConfirmConferenceResponse DEFAULT_INSTANCE;
    static {
      // Frozen template built at class load.
      DEFAULT_INSTANCE = new ConfirmConferenceResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ConfirmConferenceResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Published once, volatile.
     */
    private static volatile Parser<ConfirmConferenceResponse> PARSER;

    public static Parser<ConfirmConferenceResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view for the message and its builder.
   */
  public interface ConfirmConferenceResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:proto.outer.ConfirmConferenceResponse)
      MessageLiteOrBuilder {

    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    int getRetValue();
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    ErrorCode.EErrorCode getRet();
  }
  /**
   * <pre>
   * 确认会议
   * </pre>
   *
   * Protobuf type {@code proto.outer.ConfirmConferenceRequest}
   */
  public static final class ConfirmConferenceRequest extends
      GeneratedMessageLite<
          ConfirmConferenceRequest, ConfirmConferenceRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:proto.outer.ConfirmConferenceRequest)
      ConfirmConferenceRequestOrBuilder {
    /**
     * app_ starts empty; the ids start at 0.
     */
    private ConfirmConferenceRequest() {
      app_ = "";
    }
    /**
     * Field 1 varint, tag 8.
     */
    public static final int USER_ID_FIELD_NUMBER = 1;
    /**
     * Unsigned id held in a signed long.
     */
    private long userId_;
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    public long getUserId() {
      return userId_;
    }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    private void setUserId(long value) {
      
      // Any value; 0 is the same as unset.
      userId_ = value;
    }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    private void clearUserId() {
      
      userId_ = 0L;
    }

    /**
     * Field 2 varint, tag 16.
     */
    public static final int CONF_ID_FIELD_NUMBER = 2;
    private long confId_;
    /**
     * <pre>
     * 会议id
     * </pre>
     *
     * <code>uint64 conf_id = 2;</code>
     */
    public long getConfId() {
      return confId_;
    }
    /**
     * <pre>
     * 会议id
     * </pre>
     *
     * <code>uint64 conf_id = 2;</code>
     */
    private void setConfId(long value) {
      
      // 0 is not written.
      confId_ = value;
    }
    /**
     * <pre>
     * 会议id
     * </pre>
     *
     * <code>uint64 conf_id = 2;</code>
     */
    private void clearConfId() {
      
      confId_ = 0L;
    }

    /**
     * Field 3 varint, tag 24, the same layout as the absent request.
     */
    public static final int CORP_ID_FIELD_NUMBER = 3;
    /**
     * Unsigned value in a signed long.
     */
    private long corpId_;
    /**
     * <pre>
     * 企业id
     * </pre>
     *
     * <code>uint64 corp_id = 3;</code>
     */
    public long getCorpId() {
      return corpId_;
    }
    /**
     * <pre>
     * 企业id
     * </pre>
     *
     * <code>uint64 corp_id = 3;</code>
     */
    private void setCorpId(long value) {
      
      // 0 means unset.
      corpId_ = value;
    }
    /**
     * <pre>
     * 企业id
     * </pre>
     *
     * <code>uint64 corp_id = 3;</code>
     */
    private void clearCorpId() {
      
      corpId_ = 0L;
    }

    /**
     * Field 100, tag 802 over two bytes.
     */
    public static final int APP_FIELD_NUMBER = 100;
    /**
     * Never null.
     */
    private String app_;
    /**
     * <pre>
     * 小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    public String getApp() {
      return app_;
    }
    /**
     * <pre>
     * 小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    public ByteString
        getAppBytes() {
      // Fresh UTF-8 encoding on each call.
      return ByteString.copyFromUtf8(app_);
    }
    /**
     * <pre>
     * 小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    private void setApp(
        String value) {
      // Null refused.
      if (value == null) {
    throw new NullPointerException();
  }
  
      app_ = value;
    }
    /**
     * <pre>
     * 小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    private void clearApp() {
      
      // Back to the empty default.
      app_ = getDefaultInstance().getApp();
    }
    /**
     * <pre>
     * 小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    private void setAppBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 rejected before decoding.
  checkByteStringIsUtf8(value);
      app_ = value.toStringUtf8();
      
    }

    /**
     * Writes ids 1 to 3 when non-zero, then the app when non-empty.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Example: userId 5 writes 08 05.
      if (userId_ != 0L) {
        output.writeUInt64(1, userId_);
      }
      if (confId_ != 0L) {
        output.writeUInt64(2, confId_);
      }
      if (corpId_ != 0L) {
        // Corp id under tag 24.
        output.writeUInt64(3, corpId_);
      }
      if (!app_.isEmpty()) {
        // App under the two-byte tag 802.
        output.writeString(100, getApp());
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached size returned once computed.
      if (size != -1) return size;

      size = 0;
      if (userId_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(1, userId_);
      }
      if (confId_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(2, confId_);
      }
      if (corpId_ != 0L) {
        // One tag byte plus the id's varint length.
        size += CodedOutputStream
          .computeUInt64Size(3, corpId_);
      }
      if (!app_.isEmpty()) {
        // Two tag bytes plus length plus data.
        size += CodedOutputStream
          .computeStringSize(100, getApp());
      }
      // Cached for reuse.
      memoizedSerializedSize = size;
      return size;
    }

    public static ConfirmConferenceRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Library helper with the default as template.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ConfirmConferenceRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConfirmConferenceRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // Exactly one message per array.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ConfirmConferenceRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConfirmConferenceRequest parseFrom(InputStream input)
        throws IOException {
      // Consumes the stream.
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ConfirmConferenceRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConfirmConferenceRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      // One length-prefixed message.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ConfirmConferenceRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConfirmConferenceRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ConfirmConferenceRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Builder over the frozen default.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ConfirmConferenceRequest prototype) {
      // Copies prototype's non-default fields.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 确认会议
     * </pre>
     *
     * Protobuf type {@code proto.outer.ConfirmConferenceRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ConfirmConferenceRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:proto.outer.ConfirmConferenceRequest)
        ConfirmConferenceRequestOrBuilder {
      // Construct using com.cmcc.selrilin.proto.outer.Confassistant.ConfirmConferenceRequest.newBuilder()
      private Builder() {
        // Holds the default until the first write.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 用户id
       * </pre>
       *
       * <code>uint64 user_id = 1;</code>
       */
      public long getUserId() {
        return instance.getUserId();
      }
      /**
       * <pre>
       * 用户id
       * </pre>
       *
       * <code>uint64 user_id = 1;</code>
       */
      public Builder setUserId(long value) {
        // Copy before writing.
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <pre>
       * 用户id
       * </pre>
       *
       * <code>uint64 user_id = 1;</code>
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }

      /**
       * <pre>
       * 会议id
       * </pre>
       *
       * <code>uint64 conf_id = 2;</code>
       */
      public long getConfId() {
        return instance.getConfId();
      }
      /**
       * <pre>
       * 会议id
       * </pre>
       *
       * <code>uint64 conf_id = 2;</code>
       */
      public Builder setConfId(long value) {
        // Copy before writing.
        copyOnWrite();
        instance.setConfId(value);
        return this;
      }
      /**
       * <pre>
       * 会议id
       * </pre>
       *
       * <code>uint64 conf_id = 2;</code>
       */
      public Builder clearConfId() {
        copyOnWrite();
        instance.clearConfId();
        return this;
      }

      /**
       * <pre>
       * 企业id
       * </pre>
       *
       * <code>uint64 corp_id = 3;</code>
       */
      public long getCorpId() {
        return instance.getCorpId();
      }
      /**
       * <pre>
       * 企业id
       * </pre>
       *
       * <code>uint64 corp_id = 3;</code>
       */
      public Builder setCorpId(long value) {
        // Copy before writing.
        copyOnWrite();
        instance.setCorpId(value);
        return this;
      }
      /**
       * <pre>
       * 企业id
       * </pre>
       *
       * <code>uint64 corp_id = 3;</code>
       */
      public Builder clearCorpId() {
        copyOnWrite();
        instance.clearCorpId();
        return this;
      }

      /**
       * <pre>
       * 小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public String getApp() {
        return instance.getApp();
      }
      /**
       * <pre>
       * 小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public ByteString
          getAppBytes() {
        // Fresh UTF-8 bytes.
        return instance.getAppBytes();
      }
      /**
       * <pre>
       * 小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public Builder setApp(
          String value) {
        copyOnWrite();
        // Null throws after the copy.
        instance.setApp(value);
        return this;
      }
      /**
       * <pre>
       * 小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public Builder clearApp() {
        copyOnWrite();
        instance.clearApp();
        return this;
      }
      /**
       * <pre>
       * 小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public Builder setAppBytes(
          ByteString value) {
        copyOnWrite();
        // UTF-8 checked inside the private setter.
        instance.setAppBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:proto.outer.ConfirmConferenceRequest)
    }
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Same dispatch as the absent request.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ConfirmConferenceRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ConfirmConferenceRequest other = (ConfirmConferenceRequest) arg1;
          // Each id merges only when other's value is non-zero.
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          confId_ = visitor.visitLong(confId_ != 0L, confId_, other.confId_ != 0L, other.confId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          // A non-empty app in other wins.
          app_ = visitor.visitString(!app_.isEmpty(), app_, !other.app_.isEmpty(), other.app_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8, user id.
                case 8: {

                  userId_ = input.readUInt64();
                  break;
                }
                // Tag 16, conference id.
                case 16: {

                  confId_ = input.readUInt64();
                  break;
                }
                // Tag 24, corp id.
                case 24: {

                  corpId_ = input.readUInt64();
                  break;
                }
                // Tag 802, app.
                case 802: {
                  // Invalid UTF-8 fails the parse.
                  String s = input.readStringRequireUtf8();

                  app_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped with the partial message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // Fall-through target after parsing.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy parser creation under the class lock.
          if (PARSER == null) {
            synchronized (ConfirmConferenceRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:proto.outer.ConfirmConferenceRequest)
    private static final ConfirmConferenceRequest DEFAULT_INSTANCE;
    static {
      // Frozen template created once.
      DEFAULT_INSTANCE = new ConfirmConferenceRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ConfirmConferenceRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Set once, volatile.
     */
    private static volatile Parser<ConfirmConferenceRequest> PARSER;

    public static Parser<ConfirmConferenceRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view for the message and its builder.
   */
  public interface ConfirmConferenceRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:proto.outer.ConfirmConferenceRequest)
      MessageLiteOrBuilder {

    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    long getUserId();

    /**
     * <pre>
     * 会议id
     * </pre>
     *
     * <code>uint64 conf_id = 2;</code>
     */
    long getConfId();

    /**
     * <pre>
     * 企业id
     * </pre>
     *
     * <code>uint64 corp_id = 3;</code>
     */
    long getCorpId();

    /**
     * <pre>
     * 小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    String getApp();
    /**
     * <pre>
     * 小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    ByteString
        getAppBytes();
  }
  /**
   * Protobuf type {@code proto.outer.CreateConferenceResponse}
   */
  public static final class CreateConferenceResponse extends
      GeneratedMessageLite<
          CreateConferenceResponse, CreateConferenceResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:proto.outer.CreateConferenceResponse)
      CreateConferenceResponseOrBuilder {
    /**
     * Only the return code, starting at 0.
     */
    private CreateConferenceResponse() {
    }
    /**
     * Field 1 varint, tag 8.
     */
    public static final int RET_FIELD_NUMBER = 1;
    /**
     * Raw number kept so unknown codes survive.
     */
    private int ret_;
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    public int getRetValue() {
      return ret_;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    public ErrorCode.EErrorCode getRet() {
      // Null means no constant with this number.
      ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_);
      // Reported as UNRECOGNIZED instead of null.
      return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    private void setRetValue(int value) {
      // Stored without any check.
      ret_ = value;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    private void setRet(ErrorCode.EErrorCode value) {
      // Null refused before any change.
      if (value == null) {
        throw new NullPointerException();
      }
      
      ret_ = value.getNumber();
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    private void clearRet() {
      
      // 0 is what a merge treats as unset.
      ret_ = 0;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Skipped when equal to OK's number.
      if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
        // Enum varint under tag 8.
        output.writeEnum(1, ret_);
      }
    }

    public int getSerializedSize() {
      // Cached size; -1 until computed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
        // Example: code 4 costs 2 bytes.
        size += CodedOutputStream
          .computeEnumSize(1, ret_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static CreateConferenceResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Library helper with the default as template.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CreateConferenceResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateConferenceResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // One message per array.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CreateConferenceResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateConferenceResponse parseFrom(InputStream input)
        throws IOException {
      // Reads to the end of the stream.
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CreateConferenceResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreateConferenceResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      // One length-prefixed message.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CreateConferenceResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreateConferenceResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CreateConferenceResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Builder over the frozen default.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CreateConferenceResponse prototype) {
      // Copies a non-zero code.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code proto.outer.CreateConferenceResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          CreateConferenceResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:proto.outer.CreateConferenceResponse)
        CreateConferenceResponseOrBuilder {
      // Construct using com.cmcc.selrilin.proto.outer.Confassistant.CreateConferenceResponse.newBuilder()
      private Builder() {
        // Starts on the default, copies on write.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 1;</code>
       */
      public int getRetValue() {
        return instance.getRetValue();
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 1;</code>
       */
      public Builder setRetValue(int value) {
        // Copy, then store the raw number.
        copyOnWrite();
        instance.setRetValue(value);
        return this;
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 1;</code>
       */
      public ErrorCode.EErrorCode getRet() {
        return instance.getRet();
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 1;</code>
       */
      public Builder setRet(ErrorCode.EErrorCode value) {
        // Copy, then store the constant's number.
        copyOnWrite();
        instance.setRet(value);
        return this;
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 1;</code>
       */
      public Builder clearRet() {
        // Copy, then reset to 0.
        copyOnWrite();
        instance.clearRet();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:proto.outer.CreateConferenceResponse)
    }
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch for this one-field response.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CreateConferenceResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CreateConferenceResponse other = (CreateConferenceResponse) arg1;
          // A non-zero code in other wins under a merge.
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // 0 ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are dropped.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8, raw enum number.
                case 8: {
                  int rawValue = input.readEnum();
                  ret_ = rawValue;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped with the partial message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // Fall-through target after parsing.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy parser creation.
          if (PARSER == null) {
            synchronized (CreateConferenceResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:proto.outer.CreateConferenceResponse)
    private static final CreateConferenceResponse DEFAULT_INSTANCE;
    static {
      // Frozen template.
      DEFAULT_INSTANCE = new CreateConferenceResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static CreateConferenceResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Published once, volatile.
     */
    private static volatile Parser<CreateConferenceResponse> PARSER;

    public static Parser<CreateConferenceResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view for the message and its builder.
   */
  public interface CreateConferenceResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:proto.outer.CreateConferenceResponse)
      MessageLiteOrBuilder {

    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    int getRetValue();
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 1;</code>
     */
    ErrorCode.EErrorCode getRet();
  }
  /**
   * <pre>
   * 创建会议
   * </pre>
   *
   * Protobuf type {@code proto.outer.CreateConferenceRequest}
   */
  public static final class CreateConferenceRequest extends
      GeneratedMessageLite<
          CreateConferenceRequest, CreateConferenceRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:proto.outer.CreateConferenceRequest)
      CreateConferenceRequestOrBuilder {
    /**
     * app_ starts empty, conference_ null and both ids 0.
     */
    private CreateConferenceRequest() {
      app_ = "";
    }
    /**
     * Field 1 varint, tag 8.
     */
    public static final int USER_ID_FIELD_NUMBER = 1;
    /**
     * Unsigned id in a signed long.
     */
    private long userId_;
    /**
     * <pre>
     *用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    public long getUserId() {
      return userId_;
    }
    /**
     * <pre>
     *用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    private void setUserId(long value) {
      
      // 0 is the same as unset.
      userId_ = value;
    }
    /**
     * <pre>
     *用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    private void clearUserId() {
      
      userId_ = 0L;
    }

    /**
     * Here the corp id is field 2, so its tag is 16, not 24 as in the absent and confirm requests.
     */
    public static final int CORP_ID_FIELD_NUMBER = 2;
    /**
     * Unsigned value in a signed long.
     */
    private long corpId_;
    /**
     * <pre>
     *会议所属的企业id
     * </pre>
     *
     * <code>uint64 corp_id = 2;</code>
     */
    public long getCorpId() {
      return corpId_;
    }
    /**
     * <pre>
     *会议所属的企业id
     * </pre>
     *
     * <code>uint64 corp_id = 2;</code>
     */
    private void setCorpId(long value) {
      
      // 0 is not written.
      corpId_ = value;
    }
    /**
     * <pre>
     *会议所属的企业id
     * </pre>
     *
     * <code>uint64 corp_id = 2;</code>
     */
    private void clearCorpId() {
      
      corpId_ = 0L;
    }

    /**
     * Field 3 length-delimited: tag (3 << 3) | 2 = 26.
     */
    public static final int CONFERENCE_FIELD_NUMBER = 3;
    /**
     * Null means unset; no separate presence bit is kept.
     */
    private Conference conference_;
    /**
     * <pre>
     *会议详细信息
     * </pre>
     *
     * <code>.proto.outer.Conference conference = 3;</code>
     */
    public boolean hasConference() {
      // Presence is the reference alone; an empty Conference still counts as set.
      return conference_ != null;
    }
    /**
     * <pre>
     *会议详细信息
     * </pre>
     *
     * <code>.proto.outer.Conference conference = 3;</code>
     */
    public Conference getConference() {
      // Falls back to the shared default Conference, never null.
      return conference_ == null ? Conference.getDefaultInstance() : conference_;
    }
    /**
     * <pre>
     *会议详细信息
     * </pre>
     *
     * <code>.proto.outer.Conference conference = 3;</code>
     */
    private void setConference(Conference value) { 
      // Null refused, because null marks unset.
      if (value == null) {
        throw new NullPointerException();
      }
      conference_ = value;
      
    }
    /**
     * <pre>
     *会议详细信息
     * </pre>
     *
     * <code>.proto.outer.Conference conference = 3;</code>
     */
    private void setConference(Conference.Builder builderForValue) {
      // Built at this call; later changes to the builder are not seen here.
      conference_ = builderForValue.build();
      
    }
    /**
     * <pre>
     *会议详细信息
     * </pre>
     *
     * <code>.proto.outer.Conference conference = 3;</code>
     */
    private void mergeConference(Conference value) {
      // Combines with a real held value; adopts value when nothing or only the default is held.
      if (conference_ != null &&
          conference_ != Conference.getDefaultInstance()) {
        // Fields of value that are non-zero or non-empty win; its id lists are appended to the
        // held ones.
        conference_ =
          Conference.newBuilder(conference_).mergeFrom(value).buildPartial();
      } else {
        // Adopted as it is; a null value leaves the field unset.
        conference_ = value;
      }
      
    }
    /**
     * <pre>
     *会议详细信息
     * </pre>
     *
     * <code>.proto.outer.Conference conference = 3;</code>
     */
    private void clearConference() {  conference_ = null;
      
    }

    /**
     * Field 100, tag 802.
     */
    public static final int APP_FIELD_NUMBER = 100;
    private String app_;
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    public String getApp() {
      return app_;
    }
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    public ByteString
        getAppBytes() {
      // Fresh UTF-8 bytes on each call.
      return ByteString.copyFromUtf8(app_);
    }
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    private void setApp(
        String value) {
      // Null refused.
      if (value == null) {
    throw new NullPointerException();
  }
  
      app_ = value;
    }
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    private void clearApp() {
      
      // Back to the empty default.
      app_ = getDefaultInstance().getApp();
    }
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    private void setAppBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 rejected before decoding.
  checkByteStringIsUtf8(value);
      app_ = value.toStringUtf8();
      
    }

    /**
     * Writes fields 1, 2, 3 and 100 in order, each only when set.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (userId_ != 0L) {
        output.writeUInt64(1, userId_);
      }
      if (corpId_ != 0L) {
        output.writeUInt64(2, corpId_);
      }
      if (conference_ != null) {
        // Tag 26, the nested size, then the Conference bytes.
        output.writeMessage(3, getConference());
      }
      if (!app_.isEmpty()) {
        // App under tag 802.
        output.writeString(100, getApp());
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached size once computed.
      if (size != -1) return size;

      size = 0;
      if (userId_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(1, userId_);
      }
      if (corpId_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(2, corpId_);
      }
      if (conference_ != null) {
        // Example: a Conference of 20 bytes adds 1 + 1 + 20 = 22.
        size += CodedOutputStream
          .computeMessageSize(3, getConference());
      }
      if (!app_.isEmpty()) {
        // Two tag bytes plus length plus data.
        size += CodedOutputStream
          .computeStringSize(100, getApp());
      }
      // Cached for reuse.
      memoizedSerializedSize = size;
      return size;
    }

    public static CreateConferenceRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Library helper with the default as template.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CreateConferenceRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateConferenceRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // One message per array.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CreateConferenceRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateConferenceRequest parseFrom(InputStream input)
        throws IOException {
      // Consumes the stream.
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CreateConferenceRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreateConferenceRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      // One length-prefixed message.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CreateConferenceRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreateConferenceRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CreateConferenceRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Builder over the frozen default.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CreateConferenceRequest prototype) {
      // Copies prototype's set fields, merging its Conference in.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 创建会议
     * </pre>
     *
     * Protobuf type {@code proto.outer.CreateConferenceRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          CreateConferenceRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:proto.outer.CreateConferenceRequest)
        CreateConferenceRequestOrBuilder {
      // Construct using com.cmcc.selrilin.proto.outer.Confassistant.CreateConferenceRequest.newBuilder()
      private Builder() {
        // Holds the default until the first write.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *用户id
       * </pre>
       *
       * <code>uint64 user_id = 1;</code>
       */
      public long getUserId() {
        return instance.getUserId();
      }
      /**
       * <pre>
       *用户id
       * </pre>
       *
       * <code>uint64 user_id = 1;</code>
       */
      public Builder setUserId(long value) {
        // Copy before writing.
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <pre>
       *用户id
       * </pre>
       *
       * <code>uint64 user_id = 1;</code>
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }

      /**
       * <pre>
       *会议所属的企业id
       * </pre>
       *
       * <code>uint64 corp_id = 2;</code>
       */
      public long getCorpId() {
        return instance.getCorpId();
      }
      /**
       * <pre>
       *会议所属的企业id
       * </pre>
       *
       * <code>uint64 corp_id = 2;</code>
       */
      public Builder setCorpId(long value) {
        // Copy before writing.
        copyOnWrite();
        instance.setCorpId(value);
        return this;
      }
      /**
       * <pre>
       *会议所属的企业id
       * </pre>
       *
       * <code>uint64 corp_id = 2;</code>
       */
      public Builder clearCorpId() {
        copyOnWrite();
        instance.clearCorpId();
        return this;
      }

      /**
       * <pre>
       *会议详细信息
       * </pre>
       *
       * <code>.proto.outer.Conference conference = 3;</code>
       */
      public boolean hasConference() {
        // Presence of the current instance's Conference.
        return instance.hasConference();
      }
      /**
       * <pre>
       *会议详细信息
       * </pre>
       *
       * <code>.proto.outer.Conference conference = 3;</code>
       */
      public Conference getConference() {
        // The default Conference while unset.
        return instance.getConference();
      }
      /**
       * <pre>
       *会议详细信息
       * </pre>
       *
       * <code>.proto.outer.Conference conference = 3;</code>
       */
      public Builder setConference(Conference value) {
        copyOnWrite();
        // Null throws after the copy.
        instance.setConference(value);
        return this;
      }
      /**
       * <pre>
       *会议详细信息
       * </pre>
       *
       * <code>.proto.outer.Conference conference = 3;</code>
       */
      public Builder setConference(
          Conference.Builder builderForValue) {
        copyOnWrite();
        // The nested builder is built inside the private setter.
        instance.setConference(builderForValue);
        return this;
      }
      /**
       * <pre>
       *会议详细信息
       * </pre>
       *
       * <code>.proto.outer.Conference conference = 3;</code>
       */
      public Builder mergeConference(Conference value) {
        copyOnWrite();
        // Merge rules of the private mergeConference apply.
        instance.mergeConference(value);
        return this;
      }
      /**
       * <pre>
       *会议详细信息
       * </pre>
       *
       * <code>.proto.outer.Conference conference = 3;</code>
       */
      public Builder clearConference() {
        copyOnWrite();
        // Back to null, so field 3 is no longer written.
        instance.clearConference();
        return this;
      }

      /**
       * <pre>
       *小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public String getApp() {
        return instance.getApp();
      }
      /**
       * <pre>
       *小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public ByteString
          getAppBytes() {
        // Fresh UTF-8 bytes.
        return instance.getAppBytes();
      }
      /**
       * <pre>
       *小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public Builder setApp(
          String value) {
        copyOnWrite();
        // Null throws after the copy.
        instance.setApp(value);
        return this;
      }
      /**
       * <pre>
       *小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public Builder clearApp() {
        copyOnWrite();
        // Back to the empty app.
        instance.clearApp();
        return this;
      }
      /**
       * <pre>
       *小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public Builder setAppBytes(
          ByteString value) {
        copyOnWrite();
        // UTF-8 checked inside the private setter.
        instance.setAppBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:proto.outer.CreateConferenceRequest)
    }
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Same dispatch, now with a nested message field.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CreateConferenceRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CreateConferenceRequest other = (CreateConferenceRequest) arg1;
          // Ids merge only when other's value is non-zero.
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          // Under a merge both Conferences combine, or the one that is set is kept.
          conference_ = visitor.visitMessage(conference_, other.conference_);
          // A non-empty app in other wins.
          app_ = visitor.visitString(!app_.isEmpty(), app_, !other.app_.isEmpty(), other.app_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8, user id.
                case 8: {

                  userId_ = input.readUInt64();
                  break;
                }
                // Tag 16, corp id.
                case 16: {

                  corpId_ = input.readUInt64();
                  break;
                }
                // Tag 26 is field 3; a repeated occurrence merges into the Conference already
                // read.
                case 26: {
                  Conference.Builder subBuilder = null;
                  if (conference_ != null) {
                    // Snapshot of the earlier value before the next read overwrites the field.
                    subBuilder = conference_.toBuilder();
                  }
                  // Reads the length and parses that many bytes as a Conference.
                  conference_ = input.readMessage(Conference.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    // Newer fields win; the id lists are appended.
                    subBuilder.mergeFrom(conference_);
                    conference_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // Tag 802, app.
                case 802: {
                  // Invalid UTF-8 fails the parse.
                  String s = input.readStringRequireUtf8();

                  app_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped with the partial message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // Fall-through target after parsing.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy parser creation under the class lock.
          if (PARSER == null) {
            synchronized (CreateConferenceRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:proto.outer.CreateConferenceRequest)
    private static final CreateConferenceRequest DEFAULT_INSTANCE;
    static {
      // Frozen template.
      DEFAULT_INSTANCE = new CreateConferenceRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static CreateConferenceRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Set once, volatile.
     */
    private static volatile Parser<CreateConferenceRequest> PARSER;

    public static Parser<CreateConferenceRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view for the message and its builder.
   */
  public interface CreateConferenceRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:proto.outer.CreateConferenceRequest)
      MessageLiteOrBuilder {

    /**
     * <pre>
     *用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    long getUserId();

    /**
     * <pre>
     *会议所属的企业id
     * </pre>
     *
     * <code>uint64 corp_id = 2;</code>
     */
    long getCorpId();

    /**
     * <pre>
     *会议详细信息
     * </pre>
     *
     * <code>.proto.outer.Conference conference = 3;</code>
     */
    boolean hasConference();
    /**
     * <pre>
     *会议详细信息
     * </pre>
     *
     * <code>.proto.outer.Conference conference = 3;</code>
     */
    Conference getConference();

    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    String getApp();
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    ByteString
        getAppBytes();
  }
  /**
   * Protobuf type {@code proto.outer.GetConferenceListResponse}
   */
  public static final class GetConferenceListResponse extends
      GeneratedMessageLite<
          GetConferenceListResponse, GetConferenceListResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:proto.outer.GetConferenceListResponse)
      GetConferenceListResponseOrBuilder {
    /**
     * Starts with the shared empty list; ensureCrewInConferenceListIsMutable copies it before the
     * first change.
     */
    private GetConferenceListResponse() {
      crewInConferenceList_ = emptyProtobufList();
    }
    private int bitField0_;
    /**
     * Repeated message field 1: each element is its own record with tag 10.
     */
    public static final int CREWINCONFERENCE_LIST_FIELD_NUMBER = 1;
    /**
     * Either a frozen shared list or a private modifiable one; isModifiable tells which.
     */
    private Internal.ProtobufList<CrewInConference> crewInConferenceList_;
    /**
     * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
     */
    public List<CrewInConference> getCrewInConferenceListList() {
      // Returns the list itself, not a copy; once the message is frozen the list refuses changes.
      return crewInConferenceList_;
    }
    /**
     * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
     */
    public List<? extends CrewInConferenceOrBuilder>
        getCrewInConferenceListOrBuilderList() {
      // The same list under a wider element type.
      return crewInConferenceList_;
    }
    /**
     * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
     */
    public int getCrewInConferenceListCount() {
      // Number of elements; 0 for an empty or never-set list.
      return crewInConferenceList_.size();
    }
    /**
     * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
     */
    public CrewInConference getCrewInConferenceList(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to count - 1.
      return crewInConferenceList_.get(index);
    }
    /**
     * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
     */
    public CrewInConferenceOrBuilder getCrewInConferenceListOrBuilder(
        int index) {
      return crewInConferenceList_.get(index);
    }
    private void ensureCrewInConferenceListIsMutable() {
      // Frozen lists, such as the shared empty list or one from a built message, are replaced by a
      // private mutable copy; a list that is already modifiable is used as it is.
      if (!crewInConferenceList_.isModifiable()) {
        crewInConferenceList_ =
            GeneratedMessageLite.mutableCopy(crewInConferenceList_);
       }
    }

    /**
     * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
     */
    private void setCrewInConferenceList(
        int index, CrewInConference value) {
      // Null elements are refused before the list is made mutable.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureCrewInConferenceListIsMutable();
      // The index must already exist; set replaces an element and never grows the list.
      crewInConferenceList_.set(index, value);
      
    }
    /**
     * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
     */
    private void setCrewInConferenceList(
        int index, CrewInConference.Builder builderForValue) {
      ensureCrewInConferenceListIsMutable();
      // The element is built now, so later changes to builderForValue do not reach the list.
      crewInConferenceList_.set(index, builderForValue.build());
      
    }
    /**
     * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
     */
    private void addCrewInConferenceList(CrewInConference value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureCrewInConferenceListIsMutable();
      // Appends at the end; list order is the order written on the wire.
      crewInConferenceList_.add(value);
      
    }
    /**
     * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
     */
    private void addCrewInConferenceList(
        int index, CrewInConference value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureCrewInConferenceListIsMutable();
      // Inserts and shifts later elements up; index may equal the count to append.
      crewInConferenceList_.add(index, value);
      
    }
    /**
     * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
     */
    private void addCrewInConferenceList(
        CrewInConference.Builder builderForValue) {
      ensureCrewInConferenceListIsMutable();
      // Builds, then appends.
      crewInConferenceList_.add(builderForValue.build());
      
    }
    /**
     * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
     */
    private void addCrewInConferenceList(
        int index, CrewInConference.Builder builderForValue) {
      ensureCrewInConferenceListIsMutable();
      // Builds, then inserts at index.
      crewInConferenceList_.add(index, builderForValue.build());
      
    }
    /**
     * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
     */
    private void addAllCrewInConferenceList(
        Iterable<? extends CrewInConference> values) {
      // Made mutable first; the library helper then appends values in iteration order.
      ensureCrewInConferenceListIsMutable();
      AbstractMessageLite.addAll(
          values, crewInConferenceList_);
    }
    /**
     * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
     */
    private void clearCrewInConferenceList() {
      // Swaps in the shared empty list rather than clearing in place, so a list shared with an
      // earlier built message stays intact.
      crewInConferenceList_ = emptyProtobufList();
    }
    /**
     * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
     */
    private void removeCrewInConferenceList(int index) {
      ensureCrewInConferenceListIsMutable();
      // Removes and shifts later elements down; index must exist.
      crewInConferenceList_.remove(index);
    }

    /**
     * Field 2 varint, tag 16.
     */
    public static final int RET_FIELD_NUMBER = 2;
    /**
     * Raw enum number.
     */
    private int ret_;
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 2;</code>
     */
    public int getRetValue() {
      return ret_;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 2;</code>
     */
    public ErrorCode.EErrorCode getRet() {
      // Null means no matching constant.
      ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_);
      // Reported as UNRECOGNIZED.
      return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 2;</code>
     */
    private void setRetValue(int value) {
      ret_ = value;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 2;</code>
     */
    private void setRet(ErrorCode.EErrorCode value) {
      // Null refused before any change.
      if (value == null) {
        throw new NullPointerException();
      }
      
      ret_ = value.getNumber();
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 2;</code>
     */
    private void clearRet() {
      
      // 0 is what a merge treats as unset.
      ret_ = 0;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Each element goes out as its own tag-10 record in list order; an empty list writes
      // nothing.
      for (int i = 0; i < crewInConferenceList_.size(); i++) {
        output.writeMessage(1, crewInConferenceList_.get(i));
      }
      // Code skipped when equal to OK's number.
      if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
        output.writeEnum(2, ret_);
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached size once computed.
      if (size != -1) return size;

      size = 0;
      // Example: two elements of sizes 4 and 6 cost (1 + 1 + 4) + (1 + 1 + 6) = 14 bytes.
      for (int i = 0; i < crewInConferenceList_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, crewInConferenceList_.get(i));
      }
      if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
        // Enum varint under tag 16.
        size += CodedOutputStream
          .computeEnumSize(2, ret_);
      }
      // Cached for reuse.
      memoizedSerializedSize = size;
      return size;
    }

    public static GetConferenceListResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Library helper with the default as template.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetConferenceListResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetConferenceListResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // One message per array.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetConferenceListResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetConferenceListResponse parseFrom(InputStream input)
        throws IOException {
      // Consumes the stream.
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetConferenceListResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetConferenceListResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      // One length-prefixed message.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetConferenceListResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetConferenceListResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetConferenceListResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Builder over the frozen default.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GetConferenceListResponse prototype) {
      // Copies prototype, appending its list elements.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code proto.outer.GetConferenceListResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          GetConferenceListResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:proto.outer.GetConferenceListResponse)
        GetConferenceListResponseOrBuilder {
      // Construct using com.cmcc.selrilin.proto.outer.Confassistant.GetConferenceListResponse.newBuilder()
      private Builder() {
        // Holds the default until the first write.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
       */
      public List<CrewInConference> getCrewInConferenceListList() {
        // Wrapped read-only so callers cannot edit the list without going through copyOnWrite.
        return Collections.unmodifiableList(
            instance.getCrewInConferenceListList());
      }
      /**
       * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
       */
      public int getCrewInConferenceListCount() {
        // Count of the current instance's list.
        return instance.getCrewInConferenceListCount();
      }/**
       * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
       */
      public CrewInConference getCrewInConferenceList(int index) {
        // Element at index of the current instance's list.
        return instance.getCrewInConferenceList(index);
      }
      /**
       * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
       */
      public Builder setCrewInConferenceList(
          int index, CrewInConference value) {
        // Copy, then replace the element at index.
        copyOnWrite();
        instance.setCrewInConferenceList(index, value);
        return this;
      }
      /**
       * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
       */
      public Builder setCrewInConferenceList(
          int index, CrewInConference.Builder builderForValue) {
        // Copy, then replace with the built element.
        copyOnWrite();
        instance.setCrewInConferenceList(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
       */
      public Builder addCrewInConferenceList(CrewInConference value) {
        // Copy, then append; null throws inside the private method.
        copyOnWrite();
        instance.addCrewInConferenceList(value);
        return this;
      }
      /**
       * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
       */
      public Builder addCrewInConferenceList(
          int index, CrewInConference value) {
        // Copy, then insert at index.
        copyOnWrite();
        instance.addCrewInConferenceList(index, value);
        return this;
      }
      /**
       * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
       */
      public Builder addCrewInConferenceList(
          CrewInConference.Builder builderForValue) {
        // Copy, then append the built element.
        copyOnWrite();
        instance.addCrewInConferenceList(builderForValue);
        return this;
      }
      /**
       * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
       */
      public Builder addCrewInConferenceList(
          int index, CrewInConference.Builder builderForValue) {
        // Copy, then insert the built element.
        copyOnWrite();
        instance.addCrewInConferenceList(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
       */
      public Builder addAllCrewInConferenceList(
          Iterable<? extends CrewInConference> values) {
        // Copy, then append all values in order.
        copyOnWrite();
        instance.addAllCrewInConferenceList(values);
        return this;
      }
      /**
       * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
       */
      public Builder clearCrewInConferenceList() {
        // Copy, then swap in the empty list.
        copyOnWrite();
        instance.clearCrewInConferenceList();
        return this;
      }
      /**
       * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
       */
      public Builder removeCrewInConferenceList(int index) {
        // Copy, then remove at index.
        copyOnWrite();
        instance.removeCrewInConferenceList(index);
        return this;
      }

      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 2;</code>
       */
      public int getRetValue() {
        return instance.getRetValue();
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 2;</code>
       */
      public Builder setRetValue(int value) {
        // Copy, then store the raw number.
        copyOnWrite();
        instance.setRetValue(value);
        return this;
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 2;</code>
       */
      public ErrorCode.EErrorCode getRet() {
        return instance.getRet();
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 2;</code>
       */
      public Builder setRet(ErrorCode.EErrorCode value) {
        // Copy, then store the constant's number.
        copyOnWrite();
        instance.setRet(value);
        return this;
      }
      /**
       * <pre>
       * 返回码
       * </pre>
       *
       * <code>.proto.common.EErrorCode ret = 2;</code>
       */
      public Builder clearRet() {
        // Copy, then reset to 0.
        copyOnWrite();
        instance.clearRet();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:proto.outer.GetConferenceListResponse)
    }
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch for the list response; unlike the single-field messages, freezing has work to do
      // here.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetConferenceListResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list so the built message cannot be changed through it; builders copy it
          // again before writing.
          crewInConferenceList_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetConferenceListResponse other = (GetConferenceListResponse) arg1;
          // Under a merge other's elements are appended after this one's, duplicates kept.
          // Example: [a, b] merged with [c] gives [a, b, c].
          crewInConferenceList_= visitor.visitList(
              crewInConferenceList_, other.crewInConferenceList_);
          // A non-zero code in other wins.
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          if (visitor == MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10: each record adds exactly one element.
                case 10: {
                  // A fresh instance starts with the shared empty list, so it is copied to a
                  // modifiable one before the first add.
                  if (!crewInConferenceList_.isModifiable()) {
                    crewInConferenceList_ =
                        GeneratedMessageLite.mutableCopy(crewInConferenceList_);
                  }
                  // readMessage reads the length prefix and parses that many bytes as one
                  // CrewInConference.
                  crewInConferenceList_.add(
                      input.readMessage(CrewInConference.parser(), extensionRegistry));
                  break;
                }
                // Tag 16 is field 2, a raw enum number.
                case 16: {
                  int rawValue = input.readEnum();
                  ret_ = rawValue;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped with the partial message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // Fall-through target after parsing.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy parser creation under the class lock.
          if (PARSER == null) {
            synchronized (GetConferenceListResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:proto.outer.GetConferenceListResponse)
    private static final GetConferenceListResponse DEFAULT_INSTANCE;
    static {
      // The frozen template, whose list is frozen too.
      DEFAULT_INSTANCE = new GetConferenceListResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static GetConferenceListResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Set once, volatile.
     */
    private static volatile Parser<GetConferenceListResponse> PARSER;

    public static Parser<GetConferenceListResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its builder.
   */
  public interface GetConferenceListResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:proto.outer.GetConferenceListResponse)
      MessageLiteOrBuilder {

    /**
     * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
     */
    List<CrewInConference> 
        getCrewInConferenceListList();
    /**
     * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
     */
    CrewInConference getCrewInConferenceList(int index);
    /**
     * <code>repeated .proto.outer.CrewInConference crewInConference_list = 1;</code>
     */
    int getCrewInConferenceListCount();

    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 2;</code>
     */
    int getRetValue();
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.proto.common.EErrorCode ret = 2;</code>
     */
    ErrorCode.EErrorCode getRet();
  }
  /**
   * Protobuf type {@code proto.outer.GetConferenceListRequest}
   */
  public static final class GetConferenceListRequest extends
      GeneratedMessageLite<
          GetConferenceListRequest, GetConferenceListRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:proto.outer.GetConferenceListRequest)
      GetConferenceListRequestOrBuilder {
    /**
     * app_ starts empty; both ids start at 0.
     */
    private GetConferenceListRequest() {
      app_ = "";
    }
    /**
     * Field 1 varint, tag 8.
     */
    public static final int USER_ID_FIELD_NUMBER = 1;
    /**
     * Unsigned id in a signed long.
     */
    private long userId_;
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    public long getUserId() {
      return userId_;
    }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    private void setUserId(long value) {
      
      // 0 is the same as unset.
      userId_ = value;
    }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    private void clearUserId() {
      
      userId_ = 0L;
    }

    /**
     * Field 2 varint, tag 16.
     */
    public static final int CORP_ID_FIELD_NUMBER = 2;
    /**
     * Unsigned value in a signed long.
     */
    private long corpId_;
    /**
     * <pre>
     *专网id
     * </pre>
     *
     * <code>uint64 corp_id = 2;</code>
     */
    public long getCorpId() {
      return corpId_;
    }
    /**
     * <pre>
     *专网id
     * </pre>
     *
     * <code>uint64 corp_id = 2;</code>
     */
    private void setCorpId(long value) {
      
      // 0 is not written.
      corpId_ = value;
    }
    /**
     * <pre>
     *专网id
     * </pre>
     *
     * <code>uint64 corp_id = 2;</code>
     */
    private void clearCorpId() {
      
      corpId_ = 0L;
    }

    /**
     * Field 100, tag 802.
     */
    public static final int APP_FIELD_NUMBER = 100;
    /**
     * Never null.
     */
    private String app_;
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    public String getApp() {
      return app_;
    }
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    public ByteString
        getAppBytes() {
      // Fresh UTF-8 bytes per call.
      return ByteString.copyFromUtf8(app_);
    }
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    private void setApp(
        String value) {
      // Null refused.
      if (value == null) {
    throw new NullPointerException();
  }
  
      app_ = value;
    }
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    private void clearApp() {
      
      // Back to the empty default.
      app_ = getDefaultInstance().getApp();
    }
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    private void setAppBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 rejected before decoding.
  checkByteStringIsUtf8(value);
      app_ = value.toStringUtf8();
      
    }

    /**
     * Fields 1, 2 and 100 in order, each only when set.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Example: userId 0 writes nothing here.
      if (userId_ != 0L) {
        output.writeUInt64(1, userId_);
      }
      if (corpId_ != 0L) {
        output.writeUInt64(2, corpId_);
      }
      if (!app_.isEmpty()) {
        // App under tag 802.
        output.writeString(100, getApp());
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached size once computed.
      if (size != -1) return size;

      size = 0;
      if (userId_ != 0L) {
        // One tag byte plus the id's varint.
        size += CodedOutputStream
          .computeUInt64Size(1, userId_);
      }
      if (corpId_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(2, corpId_);
      }
      if (!app_.isEmpty()) {
        // Two tag bytes, length and data.
        size += CodedOutputStream
          .computeStringSize(100, getApp());
      }
      // Cached for reuse.
      memoizedSerializedSize = size;
      return size;
    }

    public static GetConferenceListRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Library helper with the default as template.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetConferenceListRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetConferenceListRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // One message per array.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetConferenceListRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetConferenceListRequest parseFrom(InputStream input)
        throws IOException {
      // Consumes the stream.
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetConferenceListRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetConferenceListRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      // One length-prefixed message.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetConferenceListRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetConferenceListRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetConferenceListRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Builder over the frozen default.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GetConferenceListRequest prototype) {
      // Copies prototype's non-default fields.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code proto.outer.GetConferenceListRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          GetConferenceListRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:proto.outer.GetConferenceListRequest)
        GetConferenceListRequestOrBuilder {
      // Construct using com.cmcc.selrilin.proto.outer.Confassistant.GetConferenceListRequest.newBuilder()
      private Builder() {
        // Holds the default until the first write.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 用户id
       * </pre>
       *
       * <code>uint64 user_id = 1;</code>
       */
      public long getUserId() {
        return instance.getUserId();
      }
      /**
       * <pre>
       * 用户id
       * </pre>
       *
       * <code>uint64 user_id = 1;</code>
       */
      public Builder setUserId(long value) {
        // Copy before writing.
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <pre>
       * 用户id
       * </pre>
       *
       * <code>uint64 user_id = 1;</code>
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }

      /**
       * <pre>
       *专网id
       * </pre>
       *
       * <code>uint64 corp_id = 2;</code>
       */
      public long getCorpId() {
        return instance.getCorpId();
      }
      /**
       * <pre>
       *专网id
       * </pre>
       *
       * <code>uint64 corp_id = 2;</code>
       */
      public Builder setCorpId(long value) {
        // Copy before writing.
        copyOnWrite();
        instance.setCorpId(value);
        return this;
      }
      /**
       * <pre>
       *专网id
       * </pre>
       *
       * <code>uint64 corp_id = 2;</code>
       */
      public Builder clearCorpId() {
        copyOnWrite();
        instance.clearCorpId();
        return this;
      }

      /**
       * <pre>
       *小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public String getApp() {
        return instance.getApp();
      }
      /**
       * <pre>
       *小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public ByteString
          getAppBytes() {
        // Fresh UTF-8 bytes.
        return instance.getAppBytes();
      }
      /**
       * <pre>
       *小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public Builder setApp(
          String value) {
        copyOnWrite();
        // Null throws after the copy.
        instance.setApp(value);
        return this;
      }
      /**
       * <pre>
       *小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public Builder clearApp() {
        copyOnWrite();
        instance.clearApp();
        return this;
      }
      /**
       * <pre>
       *小信id
       * </pre>
       *
       * <code>string app = 100;</code>
       */
      public Builder setAppBytes(
          ByteString value) {
        copyOnWrite();
        // UTF-8 checked inside the private setter.
        instance.setAppBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:proto.outer.GetConferenceListRequest)
    }
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Same dispatch as the other requests.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetConferenceListRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetConferenceListRequest other = (GetConferenceListRequest) arg1;
          // Ids merge only when other's value is non-zero.
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          // A non-empty app in other wins.
          app_ = visitor.visitString(!app_.isEmpty(), app_, !other.app_.isEmpty(), other.app_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8, user id.
                case 8: {

                  userId_ = input.readUInt64();
                  break;
                }
                // Tag 16, corp id.
                case 16: {

                  corpId_ = input.readUInt64();
                  break;
                }
                // Tag 802, app.
                case 802: {
                  // Invalid UTF-8 fails the parse.
                  String s = input.readStringRequireUtf8();

                  app_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped with the partial message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // Fall-through target after parsing.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy parser creation under the class lock.
          if (PARSER == null) {
            synchronized (GetConferenceListRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:proto.outer.GetConferenceListRequest)
    private static final GetConferenceListRequest DEFAULT_INSTANCE;
    static {
      // Frozen template.
      DEFAULT_INSTANCE = new GetConferenceListRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static GetConferenceListRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Set once, volatile.
     */
    private static volatile Parser<GetConferenceListRequest> PARSER;

    public static Parser<GetConferenceListRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view for the message and its builder.
   */
  public interface GetConferenceListRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:proto.outer.GetConferenceListRequest)
      MessageLiteOrBuilder {

    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     */
    long getUserId();

    /**
     * <pre>
     *专网id
     * </pre>
     *
     * <code>uint64 corp_id = 2;</code>
     */
    long getCorpId();

    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    String getApp();
    /**
     * <pre>
     *小信id
     * </pre>
     *
     * <code>string app = 100;</code>
     */
    ByteString
        getAppBytes();
  }
  /**
   * Protobuf type {@code proto.outer.CrewInConference}
   */
  public static final class CrewInConference extends
      GeneratedMessageLite<
          CrewInConference, CrewInConference.Builder> implements
      // @@protoc_insertion_point(message_implements:proto.outer.CrewInConference)
      CrewInConferenceOrBuilder {
    /**
     * Both fields start unset: readState 0 and conference null.
     */
    private CrewInConference() {
    }
    /**
     * Field 1 int32 varint, tag 8.
     */
    public static final int READ_STATE_FIELD_NUMBER = 1;
    /**
     * Signed 32-bit value; negative values are allowed but take ten bytes on the wire.
     */
    private int readState_;
    /**
     * <code>int32 read_state = 1;</code>
     */
    public int getReadState() {
      return readState_;
    }
    /**
     * <code>int32 read_state = 1;</code>
     */
    private void setReadState(int value) {
      
      // 0 cannot be told apart from unset, because writeTo skips it.
      readState_ = value;
    }
    /**
     * <code>int32 read_state = 1;</code>
     */
    private void clearReadState() {
      
      // Back to 0, which writeTo omits.
      readState_ = 0;
    }

    /**
     * Field 2 length-delimited: tag (2 << 3) | 2 = 18.
     */
    public static final int CONFERENCE_FIELD_NUMBER = 2;
    /**
     * Null means unset.
     */
    private Conference conference_;
    /**
     * <code>.proto.outer.Conference conference = 2;</code>
     */
    public boolean hasConference() {
      // Presence is the reference alone.
      return conference_ != null;
    }
    /**
     * <code>.proto.outer.Conference conference = 2;</code>
     */
    public Conference getConference() {
      // The shared default Conference while unset, never null.
      return conference_ == null ? Conference.getDefaultInstance() : conference_;
    }
    /**
     * <code>.proto.outer.Conference conference = 2;</code>
     */
    private void setConference(Conference value) { 
      // Null refused, because null marks unset.
      if (value == null) {
        throw new NullPointerException();
      }
      conference_ = value;
      
    }
    /**
     * <code>.proto.outer.Conference conference = 2;</code>
     */
    private void setConference(Conference.Builder builderForValue) {
      // Built now; later builder changes are not seen.
      conference_ = builderForValue.build();
      
    }
    /**
     * <code>.proto.outer.Conference conference = 2;</code>
     */
    private void mergeConference(Conference value) {
      // Combines with a real held value, otherwise adopts value as it is.
      if (conference_ != null &&
          conference_ != Conference.getDefaultInstance()) {
        conference_ =
          Conference.newBuilder(conference_).mergeFrom(value).buildPartial();
      } else {
        // With nothing held, a null value leaves the field unset.
        conference_ = value;
      }
      
    }
    /**
     * <code>.proto.outer.Conference conference = 2;</code>
     */
    private void clearConference() {  conference_ = null;
      
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Example: readState 1 costs 2 bytes, while -1 costs 1 + 10, because int32 negatives are
      // sign-extended to 64 bits.
      if (readState_ != 0) {
        output.writeInt32(1, readState_);
      }
      if (conference_ != null) {
        // Tag 18, then the nested size and bytes.
        output.writeMessage(2, getConference());
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached size once computed.
      if (size != -1) return size;

      size = 0;
      if (readState_ != 0) {
        // Same cost rule as in writeTo.
        size += CodedOutputStream
          .computeInt32Size(1, readState_);
      }
      if (conference_ != null) {
        // One tag byte, the length varint and the nested size.
        size += CodedOutputStream
          .computeMessageSize(2, getConference());
      }
      // Cached for reuse.
      memoizedSerializedSize = size;
      return size;
    }

    public static CrewInConference parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Library helper with the default as template.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CrewInConference parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CrewInConference parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // One message per array.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CrewInConference parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CrewInConference parseFrom(InputStream input)
        throws IOException {
      // Consumes the stream.
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CrewInConference parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CrewInConference parseDelimitedFrom(InputStream input)
        throws IOException {
      // One length-prefixed message.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CrewInConference parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CrewInConference parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CrewInConference parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Builder over the frozen default.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CrewInConference prototype) {
      // Copies a non-zero readState and merges in a present Conference.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code proto.outer.CrewInConference}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          CrewInConference, Builder> implements
        // @@protoc_insertion_point(builder_implements:proto.outer.CrewInConference)
        CrewInConferenceOrBuilder {
      // Construct using com.cmcc.selrilin.proto.outer.Confassistant.CrewInConference.newBuilder()
      private Builder() {
        // Holds the default until the first write.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 read_state = 1;</code>
       */
      public int getReadState() {
        return instance.getReadState();
      }
      /**
       * <code>int32 read_state = 1;</code>
       */
      public Builder setReadState(int value) {
        // Copy before writing.
        copyOnWrite();
        instance.setReadState(value);
        return this;
      }
      /**
       * <code>int32 read_state = 1;</code>
       */
      public Builder clearReadState() {
        copyOnWrite();
        instance.clearReadState();
        return this;
      }

      /**
       * <code>.proto.outer.Conference conference = 2;</code>
       */
      public boolean hasConference() {
        return instance.hasConference();
      }
      /**
       * <code>.proto.outer.Conference conference = 2;</code>
       */
      public Conference getConference() {
        return instance.getConference();
      }
      /**
       * <code>.proto.outer.Conference conference = 2;</code>
       */
      public Builder setConference(Conference value) {
        copyOnWrite();
        // Null throws after the copy.
        instance.setConference(value);
        return this;
      }
      /**
       * <code>.proto.outer.Conference conference = 2;</code>
       */
      public Builder setConference(
          Conference.Builder builderForValue) {
        copyOnWrite();
        // Nested builder built inside the private setter.
        instance.setConference(builderForValue);
        return this;
      }
      /**
       * <code>.proto.outer.Conference conference = 2;</code>
       */
      public Builder mergeConference(Conference value) {
        copyOnWrite();
        // Merge rules of the private mergeConference apply.
        instance.mergeConference(value);
        return this;
      }
      /**
       * <code>.proto.outer.Conference conference = 2;</code>
       */
      public Builder clearConference() {
        copyOnWrite();
        // Back to null; field 2 is no longer written.
        instance.clearConference();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:proto.outer.CrewInConference)
    }
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch for the list entry message.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CrewInConference();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CrewInConference other = (CrewInConference) arg1;
          // A non-zero readState in other wins under a merge.
          readState_ = visitor.visitInt(readState_ != 0, readState_, other.readState_ != 0, other.readState_);
          // Both Conferences combine, or the one that is set is kept.
          conference_ = visitor.visitMessage(conference_, other.conference_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1, read as int32.
                case 8: {

                  readState_ = input.readInt32();
                  break;
                }
                // Tag 18 is field 2; a repeated occurrence merges into the Conference already
                // read.
                case 18: {
                  Conference.Builder subBuilder = null;
                  if (conference_ != null) {
                    // Snapshot of the earlier value before the next read overwrites the field.
                    subBuilder = conference_.toBuilder();
                  }
                  conference_ = input.readMessage(Conference.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    // Newer fields win; the id lists are appended.
                    subBuilder.mergeFrom(conference_);
                    conference_ = subBuilder.buildPartial();
                  }

                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped with the partial message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // Fall-through target after parsing.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy parser creation under the class lock.
          if (PARSER == null) {
            synchronized (CrewInConference.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:proto.outer.CrewInConference)
    private static final CrewInConference DEFAULT_INSTANCE;
    static {
      // Frozen template.
      DEFAULT_INSTANCE = new CrewInConference();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static CrewInConference getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Set once, volatile.
     */
    private static volatile Parser<CrewInConference> PARSER;

    public static Parser<CrewInConference> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view for the message and its builder.
   */
  public interface CrewInConferenceOrBuilder extends
      // @@protoc_insertion_point(interface_extends:proto.outer.CrewInConference)
      MessageLiteOrBuilder {

    /**
     * <code>int32 read_state = 1;</code>
     */
    int getReadState();

    /**
     * <code>.proto.outer.Conference conference = 2;</code>
     */
    boolean hasConference();
    /**
     * <code>.proto.outer.Conference conference = 2;</code>
     */
    Conference getConference();
  }
  /**
   * Protobuf type {@code proto.outer.Conference}
   */
  public static final class Conference extends
      GeneratedMessageLite<
          Conference, Conference.Builder> implements
      // @@protoc_insertion_point(message_implements:proto.outer.Conference)
      ConferenceOrBuilder {
    /**
     * The strings start empty, and the four id lists start as the shared empty long list, which is
     * copied on the first change.
     */
    private Conference() {
      topic_ = "";
      participantsUserId_ = emptyLongList();
      confirmUserId_ = emptyLongList();
      absentUserId_ = emptyLongList();
      unconfirmUserId_ = emptyLongList();
      content_ = "";
    }
    private int bitField0_;
    /**
     * Field 1 varint, tag 8.
     */
    public static final int CONF_ID_FIELD_NUMBER = 1;
    /**
     * Unsigned id in a signed long.
     */
    private long confId_;
    /**
     * <pre>
     *会议id
     * </pre>
     *
     * <code>uint64 conf_id = 1;</code>
     */
    public long getConfId() {
      return confId_;
    }
    /**
     * <pre>
     *会议id
     * </pre>
     *
     * <code>uint64 conf_id = 1;</code>
     */
    private void setConfId(long value) {
      
      // 0 is the same as unset.
      confId_ = value;
    }
    /**
     * <pre>
     *会议id
     * </pre>
     *
     * <code>uint64 conf_id = 1;</code>
     */
    private void clearConfId() {
      
      confId_ = 0L;
    }

    /**
     * Field 2 length-delimited, tag 18.
     */
    public static final int TOPIC_FIELD_NUMBER = 2;
    /**
     * Never null; the constructor and setters guarantee it.
     */
    private String topic_;
    /**
     * <pre>
     *会议主题
     * </pre>
     *
     * <code>string topic = 2;</code>
     */
    public String getTopic() {
      return topic_;
    }
    /**
     * <pre>
     *会议主题
     * </pre>
     *
     * <code>string topic = 2;</code>
     */
    public ByteString
        getTopicBytes() {
      // Fresh UTF-8 bytes per call.
      return ByteString.copyFromUtf8(topic_);
    }
    /**
     * <pre>
     *会议主题
     * </pre>
     *
     * <code>string topic = 2;</code>
     */
    private void setTopic(
        String value) {
      // Null refused.
      if (value == null) {
    throw new NullPointerException();
  }
  
      topic_ = value;
    }
    /**
     * <pre>
     *会议主题
     * </pre>
     *
     * <code>string topic = 2;</code>
     */
    private void clearTopic() {
      
      // Back to the empty default.
      topic_ = getDefaultInstance().getTopic();
    }
    /**
     * <pre>
     *会议主题
     * </pre>
     *
     * <code>string topic = 2;</code>
     */
    private void setTopicBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 rejected before decoding.
  checkByteStringIsUtf8(value);
      topic_ = value.toStringUtf8();
      
    }

    /**
     * Field 3 varint, tag 24.
     */
    public static final int TIME_FIELD_NUMBER = 3;
    /**
     * Unsigned 64-bit value in a signed long; nothing in this class fixes its unit.
     */
    private long time_;
    /**
     * <pre>
     *开会时间
     * </pre>
     *
     * <code>uint64 time = 3;</code>
     */
    public long getTime() {
      return time_;
    }
    /**
     * <pre>
     *开会时间
     * </pre>
     *
     * <code>uint64 time = 3;</code>
     */
    private void setTime(long value) {
      
      time_ = value;
    }
    /**
     * <pre>
     *开会时间
     * </pre>
     *
     * <code>uint64 time = 3;</code>
     */
    private void clearTime() {
      
      time_ = 0L;
    }

    /**
     * Field 4 varint, tag 32.
     */
    public static final int CORP_ID_FIELD_NUMBER = 4;
    private long corpId_;
    /**
     * <pre>
     *企业id
     * </pre>
     *
     * <code>uint64 corp_id = 4;</code>
     */
    public long getCorpId() {
      return corpId_;
    }
    /**
     * <pre>
     *企业id
     * </pre>
     *
     * <code>uint64 corp_id = 4;</code>
     */
    private void setCorpId(long value) {
      
      corpId_ = value;
    }
    /**
     * <pre>
     *企业id
     * </pre>
     *
     * <code>uint64 corp_id = 4;</code>
     */
    private void clearCorpId() {
      
      corpId_ = 0L;
    }

    /**
     * Field 5 varint, tag 40.
     */
    public static final int CREATE_USER_ID_FIELD_NUMBER = 5;
    private long createUserId_;
    /**
     * <pre>
     *创建人id
     * </pre>
     *
     * <code>uint64 create_user_id = 5;</code>
     */
    public long getCreateUserId() {
      return createUserId_;
    }
    /**
     * <pre>
     *创建人id
     * </pre>
     *
     * <code>uint64 create_user_id = 5;</code>
     */
    private void setCreateUserId(long value) {
      
      createUserId_ = value;
    }
    /**
     * <pre>
     *创建人id
     * </pre>
     *
     * <code>uint64 create_user_id = 5;</code>
     */
    private void clearCreateUserId() {
      
      createUserId_ = 0L;
    }

    /**
     * Repeated uint64 field 6: written unpacked under tag 48, one tag per element, but also read
     * in the packed form under tag 50.
     */
    public static final int PARTICIPANTS_USER_ID_FIELD_NUMBER = 6;
    /**
     * Primitive long list, so elements are not boxed; frozen while shared and copied by
     * ensureParticipantsUserIdIsMutable before any change.
     */
    private Internal.LongList participantsUserId_;
    /**
     * <pre>
     *与会人列表
     * </pre>
     *
     * <code>repeated uint64 participants_user_id = 6;</code>
     */
    public List<Long>
        getParticipantsUserIdList() {
      // Returns the list itself; element reads through List box each value as a Long.
      return participantsUserId_;
    }
    /**
     * <pre>
     *与会人列表
     * </pre>
     *
     * <code>repeated uint64 participants_user_id = 6;</code>
     */
    public int getParticipantsUserIdCount() {
      return participantsUserId_.size();
    }
    /**
     * <pre>
     *与会人列表
     * </pre>
     *
     * <code>repeated uint64 participants_user_id = 6;</code>
     */
    public long getParticipantsUserId(int index) {
      // getLong avoids boxing; the index must be in range.
      return participantsUserId_.getLong(index);
    }
    private void ensureParticipantsUserIdIsMutable() {
      // Copies only when the current list is frozen.
      if (!participantsUserId_.isModifiable()) {
        participantsUserId_ =
            GeneratedMessageLite.mutableCopy(participantsUserId_);
       }
    }

    /**
     * <pre>
     *与会人列表
     * </pre>
     *
     * <code>repeated uint64 participants_user_id = 6;</code>
     */
    private void setParticipantsUserId(
        int index, long value) {
      ensureParticipantsUserIdIsMutable();
      // Replaces in place; the list does not grow.
      participantsUserId_.setLong(index, value);
      
    }
    /**
     * <pre>
     *与会人列表
     * </pre>
     *
     * <code>repeated uint64 participants_user_id = 6;</code>
     */
    private void addParticipantsUserId(long value) {
      ensureParticipantsUserIdIsMutable();
      // Appends; duplicates are allowed and kept.
      participantsUserId_.addLong(value);
      
    }
    /**
     * <pre>
     *与会人列表
     * </pre>
     *
     * <code>repeated uint64 participants_user_id = 6;</code>
     */
    private void addAllParticipantsUserId(
        Iterable<? extends Long> values) {
      ensureParticipantsUserIdIsMutable();
      // Appends the values in order after making the list mutable.
      AbstractMessageLite.addAll(
          values, participantsUserId_);
    }
    /**
     * <pre>
     *与会人列表
     * </pre>
     *
     * <code>repeated uint64 participants_user_id = 6;</code>
     */
    private void clearParticipantsUserId() {
      // Swaps in the shared empty list instead of clearing, so any shared list is left intact.
      participantsUserId_ = emptyLongList();
    }

    /**
     * Field 7: tag 56 unpacked, tag 58 packed.
     */
    public static final int CONFIRM_USER_ID_FIELD_NUMBER = 7;
    /**
     * Same frozen-or-private rule as the participant list.
     */
    private Internal.LongList confirmUserId_;
    /**
     * <pre>
     *确认列表
     * </pre>
     *
     * <code>repeated uint64 confirm_user_id = 7;</code>
     */
    public List<Long>
        getConfirmUserIdList() {
      return confirmUserId_;
    }
    /**
     * <pre>
     *确认列表
     * </pre>
     *
     * <code>repeated uint64 confirm_user_id = 7;</code>
     */
    public int getConfirmUserIdCount() {
      return confirmUserId_.size();
    }
    /**
     * <pre>
     *确认列表
     * </pre>
     *
     * <code>repeated uint64 confirm_user_id = 7;</code>
     */
    public long getConfirmUserId(int index) {
      return confirmUserId_.getLong(index);
    }
    private void ensureConfirmUserIdIsMutable() {
      // Copies only a frozen list.
      if (!confirmUserId_.isModifiable()) {
        confirmUserId_ =
            GeneratedMessageLite.mutableCopy(confirmUserId_);
       }
    }

    /**
     * <pre>
     *确认列表
     * </pre>
     *
     * <code>repeated uint64 confirm_user_id = 7;</code>
     */
    private void setConfirmUserId(
        int index, long value) {
      ensureConfirmUserIdIsMutable();
      confirmUserId_.setLong(index, value);
      
    }
    /**
     * <pre>
     *确认列表
     * </pre>
     *
     * <code>repeated uint64 confirm_user_id = 7;</code>
     */
    private void addConfirmUserId(long value) {
      ensureConfirmUserIdIsMutable();
      // Appends, duplicates kept.
      confirmUserId_.addLong(value);
      
    }
    /**
     * <pre>
     *确认列表
     * </pre>
     *
     * <code>repeated uint64 confirm_user_id = 7;</code>
     */
    private void addAllConfirmUserId(
        Iterable<? extends Long> values) {
      ensureConfirmUserIdIsMutable();
      AbstractMessageLite.addAll(
          values, confirmUserId_);
    }
    /**
     * <pre>
     *确认列表
     * </pre>
     *
     * <code>repeated uint64 confirm_user_id = 7;</code>
     */
    private void clearConfirmUserId() {
      // Shared empty list swapped in.
      confirmUserId_ = emptyLongList();
    }

    /**
     * Field 8: tag 64 unpacked, tag 66 packed.
     */
    public static final int ABSENT_USER_ID_FIELD_NUMBER = 8;
    /**
     * Same storage rules as the other id lists.
     */
    private Internal.LongList absentUserId_;
    /**
     * <pre>
     *不在会议列表
     * </pre>
     *
     * <code>repeated uint64 absent_user_id = 8;</code>
     */
    public List<Long>
        getAbsentUserIdList() {
      return absentUserId_;
    }
    /**
     * <pre>
     *不在会议列表
     * </pre>
     *
     * <code>repeated uint64 absent_user_id = 8;</code>
     */
    public int getAbsentUserIdCount() {
      return absentUserId_.size();
    }
    /**
     * <pre>
     *不在会议列表
     * </pre>
     *
     * <code>repeated uint64 absent_user_id = 8;</code>
     */
    public long getAbsentUserId(int index) {
      return absentUserId_.getLong(index);
    }
    private void ensureAbsentUserIdIsMutable() {
      // Copies only a frozen list.
      if (!absentUserId_.isModifiable()) {
        absentUserId_ =
            GeneratedMessageLite.mutableCopy(absentUserId_);
       }
    }

    /**
     * <pre>
     *不在会议列表
     * </pre>
     *
     * <code>repeated uint64 absent_user_id = 8;</code>
     */
    private void setAbsentUserId(
        int index, long value) {
      ensureAbsentUserIdIsMutable();
      absentUserId_.setLong(index, value);
      
    }
    /**
     * <pre>
     *不在会议列表
     * </pre>
     *
     * <code>repeated uint64 absent_user_id = 8;</code>
     */
    private void addAbsentUserId(long value) {
      ensureAbsentUserIdIsMutable();
      // Appends, duplicates kept.
      absentUserId_.addLong(value);
      
    }
    /**
     * <pre>
     *不在会议列表
     * </pre>
     *
     * <code>repeated uint64 absent_user_id = 8;</code>
     */
    private void addAllAbsentUserId(
        Iterable<? extends Long> values) {
      ensureAbsentUserIdIsMutable();
      AbstractMessageLite.addAll(
          values, absentUserId_);
    }
    /**
     * <pre>
     *不在会议列表
     * </pre>
     *
     * <code>repeated uint64 absent_user_id = 8;</code>
     */
    private void clearAbsentUserId() {
      // Shared empty list swapped in.
      absentUserId_ = emptyLongList();
    }

    /**
     * Field 9: tag 72 unpacked, tag 74 packed.
     */
    public static final int UNCONFIRM_USER_ID_FIELD_NUMBER = 9;
    /**
     * Same storage rules as the other id lists.
     */
    private Internal.LongList unconfirmUserId_;
    /**
     * <pre>
     *未确认列表
     * </pre>
     *
     * <code>repeated uint64 unconfirm_user_id = 9;</code>
     */
    public List<Long>
        getUnconfirmUserIdList() {
      return unconfirmUserId_;
    }
    /**
     * <pre>
     *未确认列表
     * </pre>
     *
     * <code>repeated uint64 unconfirm_user_id = 9;</code>
     */
    public int getUnconfirmUserIdCount() {
      return unconfirmUserId_.size();
    }
    /**
     * <pre>
     *未确认列表
     * </pre>
     *
     * <code>repeated uint64 unconfirm_user_id = 9;</code>
     */
    public long getUnconfirmUserId(int index) {
      return unconfirmUserId_.getLong(index);
    }
    private void ensureUnconfirmUserIdIsMutable() {
      // Copies only a frozen list.
      if (!unconfirmUserId_.isModifiable()) {
        unconfirmUserId_ =
            GeneratedMessageLite.mutableCopy(unconfirmUserId_);
       }
    }

    /**
     * <pre>
     *未确认列表
     * </pre>
     *
     * <code>repeated uint64 unconfirm_user_id = 9;</code>
     */
    private void setUnconfirmUserId(
        int index, long value) {
      ensureUnconfirmUserIdIsMutable();
      unconfirmUserId_.setLong(index, value);
      
    }
    /**
     * <pre>
     *未确认列表
     * </pre>
     *
     * <code>repeated uint64 unconfirm_user_id = 9;</code>
     */
    private void addUnconfirmUserId(long value) {
      ensureUnconfirmUserIdIsMutable();
      // Appends, duplicates kept.
      unconfirmUserId_.addLong(value);
      
    }
    /**
     * <pre>
     *未确认列表
     * </pre>
     *
     * <code>repeated uint64 unconfirm_user_id = 9;</code>
     */
    private void addAllUnconfirmUserId(
        Iterable<? extends Long> values) {
      ensureUnconfirmUserIdIsMutable();
      AbstractMessageLite.addAll(
          values, unconfirmUserId_);
    }
    /**
     * <pre>
     *未确认列表
     * </pre>
     *
     * <code>repeated uint64 unconfirm_user_id = 9;</code>
     */
    private void clearUnconfirmUserId() {
      // Shared empty list swapped in.
      unconfirmUserId_ = emptyLongList();
    }

    /**
     * Field 10 length-delimited: tag (10 << 3) | 2 = 82, which still fits in one byte.
     */
    public static final int CONTENT_FIELD_NUMBER = 10;
    /**
     * Never null.
     */
    private String content_;
    /**
     * <pre>
     *会议内容
     * </pre>
     *
     * <code>string content = 10;</code>
     */
    public String getContent() {
      return content_;
    }
    /**
     * <pre>
     *会议内容
     * </pre>
     *
     * <code>string content = 10;</code>
     */
    public ByteString
        getContentBytes() {
      // Fresh UTF-8 bytes per call.
      return ByteString.copyFromUtf8(content_);
    }
    /**
     * <pre>
     *会议内容
     * </pre>
     *
     * <code>string content = 10;</code>
     */
    private void setContent(
        String value) {
      // Null refused.
      if (value == null) {
    throw new NullPointerException();
  }
  
      content_ = value;
    }
    /**
     * <pre>
     *会议内容
     * </pre>
     *
     * <code>string content = 10;</code>
     */
    private void clearContent() {
      
      // Back to the empty default.
      content_ = getDefaultInstance().getContent();
    }
    /**
     * <pre>
     *会议内容
     * </pre>
     *
     * <code>string content = 10;</code>
     */
    private void setContentBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 rejected before decoding.
  checkByteStringIsUtf8(value);
      content_ = value.toStringUtf8();
      
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // Scalars first, each skipped at 0 or empty.
      if (confId_ != 0L) {
        output.writeUInt64(1, confId_);
      }
      if (!topic_.isEmpty()) {
        output.writeString(2, getTopic());
      }
      if (time_ != 0L) {
        output.writeUInt64(3, time_);
      }
      if (corpId_ != 0L) {
        output.writeUInt64(4, corpId_);
      }
      if (createUserId_ != 0L) {
        output.writeUInt64(5, createUserId_);
      }
      // Each element gets its own tag 48 followed by its varint, the unpacked layout.
      for (int i = 0; i < participantsUserId_.size(); i++) {
        output.writeUInt64(6, participantsUserId_.getLong(i));
      }
      // Tag 56 per confirm id.
      for (int i = 0; i < confirmUserId_.size(); i++) {
        output.writeUInt64(7, confirmUserId_.getLong(i));
      }
      // Tag 64 per absent id.
      for (int i = 0; i < absentUserId_.size(); i++) {
        output.writeUInt64(8, absentUserId_.getLong(i));
      }
      // Tag 72 per unconfirm id.
      for (int i = 0; i < unconfirmUserId_.size(); i++) {
        output.writeUInt64(9, unconfirmUserId_.getLong(i));
      }
      if (!content_.isEmpty()) {
        // Content under tag 82, when non-empty.
        output.writeString(10, getContent());
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached size once computed.
      if (size != -1) return size;

      size = 0;
      if (confId_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(1, confId_);
      }
      if (!topic_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getTopic());
      }
      if (time_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(3, time_);
      }
      if (corpId_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(4, corpId_);
      }
      if (createUserId_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(5, createUserId_);
      }
      {
        // dataSize sums only the element varints; the tags are added separately below.
        int dataSize = 0;
        for (int i = 0; i < participantsUserId_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt64SizeNoTag(participantsUserId_.getLong(i));
        }
        size += dataSize;
        // One tag byte per element, since tag 48 is below 128. Example: [1, 300] costs 1 + 2 data
        // bytes plus 2 tag bytes, 5 in all.
        size += 1 * getParticipantsUserIdList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < confirmUserId_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt64SizeNoTag(confirmUserId_.getLong(i));
        }
        size += dataSize;
        // Same count for field 7, whose tag 56 also fits in one byte.
        size += 1 * getConfirmUserIdList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < absentUserId_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt64SizeNoTag(absentUserId_.getLong(i));
        }
        size += dataSize;
        // Field 8, tag 64, one byte per element.
        size += 1 * getAbsentUserIdList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < unconfirmUserId_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt64SizeNoTag(unconfirmUserId_.getLong(i));
        }
        size += dataSize;
        // Field 9, tag 72, one byte per element.
        size += 1 * getUnconfirmUserIdList().size();
      }
      if (!content_.isEmpty()) {
        // One tag byte, the length and the UTF-8 data.
        size += CodedOutputStream
          .computeStringSize(10, getContent());
      }
      // Cached for reuse.
      memoizedSerializedSize = size;
      return size;
    }

    public static Conference parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Library helper with the default as template.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Conference parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Conference parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // One message per array.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Conference parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Conference parseFrom(InputStream input)
        throws IOException {
      // Consumes the stream.
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Conference parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Conference parseDelimitedFrom(InputStream input)
        throws IOException {
      // One length-prefixed message.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Conference parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Conference parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Conference parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Builder over the frozen default.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Conference prototype) {
      // Copies prototype's set fields and appends its id lists.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code proto.outer.Conference}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Conference, Builder> implements
        // @@protoc_insertion_point(builder_implements:proto.outer.Conference)
        ConferenceOrBuilder {
      // Construct using com.cmcc.selrilin.proto.outer.Confassistant.Conference.newBuilder()
      private Builder() {
        // Holds the default until the first write.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *会议id
       * </pre>
       *
       * <code>uint64 conf_id = 1;</code>
       */
      public long getConfId() {
        return instance.getConfId();
      }
      /**
       * <pre>
       *会议id
       * </pre>
       *
       * <code>uint64 conf_id = 1;</code>
       */
      public Builder setConfId(long value) {
        // Copy before writing.
        copyOnWrite();
        instance.setConfId(value);
        return this;
      }
      /**
       * <pre>
       *会议id
       * </pre>
       *
       * <code>uint64 conf_id = 1;</code>
       */
      public Builder clearConfId() {
        copyOnWrite();
        instance.clearConfId();
        return this;
      }

      /**
       * <pre>
       *会议主题
       * </pre>
       *
       * <code>string topic = 2;</code>
       */
      public String getTopic() {
        return instance.getTopic();
      }
      /**
       * <pre>
       *会议主题
       * </pre>
       *
       * <code>string topic = 2;</code>
       */
      public ByteString
          getTopicBytes() {
        return instance.getTopicBytes();
      }
      /**
       * <pre>
       *会议主题
       * </pre>
       *
       * <code>string topic = 2;</code>
       */
      public Builder setTopic(
          String value) {
        copyOnWrite();
        // Null throws after the copy.
        instance.setTopic(value);
        return this;
      }
      /**
       * <pre>
       *会议主题
       * </pre>
       *
       * <code>string topic = 2;</code>
       */
      public Builder clearTopic() {
        copyOnWrite();
        instance.clearTopic();
        return this;
      }
      /**
       * <pre>
       *会议主题
       * </pre>
       *
       * <code>string topic = 2;</code>
       */
      public Builder setTopicBytes(
          ByteString value) {
        copyOnWrite();
        // UTF-8 checked inside the private setter.
        instance.setTopicBytes(value);
        return this;
      }

      /**
       * <pre>
       *开会时间
       * </pre>
       *
       * <code>uint64 time = 3;</code>
       */
      public long getTime() {
        return instance.getTime();
      }
      /**
       * <pre>
       *开会时间
       * </pre>
       *
       * <code>uint64 time = 3;</code>
       */
      public Builder setTime(long value) {
        // Copy before writing.
        copyOnWrite();
        instance.setTime(value);
        return this;
      }
      /**
       * <pre>
       *开会时间
       * </pre>
       *
       * <code>uint64 time = 3;</code>
       */
      public Builder clearTime() {
        copyOnWrite();
        instance.clearTime();
        return this;
      }

      /**
       * <pre>
       *企业id
       * </pre>
       *
       * <code>uint64 corp_id = 4;</code>
       */
      public long getCorpId() {
        return instance.getCorpId();
      }
      /**
       * <pre>
       *企业id
       * </pre>
       *
       * <code>uint64 corp_id = 4;</code>
       */
      public Builder setCorpId(long value) {
        // Copy before writing.
        copyOnWrite();
        instance.setCorpId(value);
        return this;
      }
      /**
       * <pre>
       *企业id
       * </pre>
       *
       * <code>uint64 corp_id = 4;</code>
       */
      public Builder clearCorpId() {
        copyOnWrite();
        instance.clearCorpId();
        return this;
      }

      /**
       * <pre>
       *创建人id
       * </pre>
       *
       * <code>uint64 create_user_id = 5;</code>
       */
      public long getCreateUserId() {
        return instance.getCreateUserId();
      }
      /**
       * <pre>
       *创建人id
       * </pre>
       *
       * <code>uint64 create_user_id = 5;</code>
       */
      public Builder setCreateUserId(long value) {
        // Copy before writing.
        copyOnWrite();
        instance.setCreateUserId(value);
        return this;
      }
      /**
       * <pre>
       *创建人id
       * </pre>
       *
       * <code>uint64 create_user_id = 5;</code>
       */
      public Builder clearCreateUserId() {
        copyOnWrite();
        instance.clearCreateUserId();
        return this;
      }

      /**
       * <pre>
       *与会人列表
       * </pre>
       *
       * <code>repeated uint64 participants_user_id = 6;</code>
       */
      public List<Long>
          getParticipantsUserIdList() {
        // Wrapped read-only so the list cannot be changed without copyOnWrite.
        return Collections.unmodifiableList(
            instance.getParticipantsUserIdList());
      }
      /**
       * <pre>
       *与会人列表
       * </pre>
       *
       * <code>repeated uint64 participants_user_id = 6;</code>
       */
      public int getParticipantsUserIdCount() {
        return instance.getParticipantsUserIdCount();
      }/**
       * <pre>
       *与会人列表
       * </pre>
       *
       * <code>repeated uint64 participants_user_id = 6;</code>
       */
      public long getParticipantsUserId(int index) {
        return instance.getParticipantsUserId(index);
      }
      /**
       * <pre>
       *与会人列表
       * </pre>
       *
       * <code>repeated uint64 participants_user_id = 6;</code>
       */
      public Builder setParticipantsUserId(
          int index, long value) {
        copyOnWrite();
        // Copy, then replace at index.
        instance.setParticipantsUserId(index, value);
        return this;
      }
      /**
       * <pre>
       *与会人列表
       * </pre>
       *
       * <code>repeated uint64 participants_user_id = 6;</code>
       */
      public Builder addParticipantsUserId(long value) {
        copyOnWrite();
        // Copy, then append.
        instance.addParticipantsUserId(value);
        return this;
      }
      /**
       * <pre>
       *与会人列表
       * </pre>
       *
       * <code>repeated uint64 participants_user_id = 6;</code>
       */
      public Builder addAllParticipantsUserId(
          Iterable<? extends Long> values) {
        copyOnWrite();
        // Copy, then append all in order.
        instance.addAllParticipantsUserId(values);
        return this;
      }
      /**
       * <pre>
       *与会人列表
       * </pre>
       *
       * <code>repeated uint64 participants_user_id = 6;</code>
       */
      public Builder clearParticipantsUserId() {
        copyOnWrite();
        // Copy, then swap in the empty list.
        instance.clearParticipantsUserId();
        return this;
      }

      /**
       * <pre>
       *确认列表
       * </pre>
       *
       * <code>repeated uint64 confirm_user_id = 7;</code>
       */
      public List<Long>
          getConfirmUserIdList() {
        // Read-only view of the confirm ids.
        return Collections.unmodifiableList(
            instance.getConfirmUserIdList());
      }
      /**
       * <pre>
       *确认列表
       * </pre>
       *
       * <code>repeated uint64 confirm_user_id = 7;</code>
       */
      public int getConfirmUserIdCount() {
        return instance.getConfirmUserIdCount();
      }/**
       * <pre>
       *确认列表
       * </pre>
       *
       * <code>repeated uint64 confirm_user_id = 7;</code>
       */
      public long getConfirmUserId(int index) {
        return instance.getConfirmUserId(index);
      }
      /**
       * <pre>
       *确认列表
       * </pre>
       *
       * <code>repeated uint64 confirm_user_id = 7;</code>
       */
      public Builder setConfirmUserId(
          int index, long value) {
        copyOnWrite();
        instance.setConfirmUserId(index, value);
        return this;
      }
      /**
       * <pre>
       *确认列表
       * </pre>
       *
       * <code>repeated uint64 confirm_user_id = 7;</code>
       */
      public Builder addConfirmUserId(long value) {
        copyOnWrite();
        // Copy, then append.
        instance.addConfirmUserId(value);
        return this;
      }
      /**
       * <pre>
       *确认列表
       * </pre>
       *
       * <code>repeated uint64 confirm_user_id = 7;</code>
       */
      public Builder addAllConfirmUserId(
          Iterable<? extends Long> values) {
        copyOnWrite();
        instance.addAllConfirmUserId(values);
        return this;
      }
      /**
       * <pre>
       *确认列表
       * </pre>
       *
       * <code>repeated uint64 confirm_user_id = 7;</code>
       */
      public Builder clearConfirmUserId() {
        copyOnWrite();
        instance.clearConfirmUserId();
        return this;
      }

      /**
       * <pre>
       *不在会议列表
       * </pre>
       *
       * <code>repeated uint64 absent_user_id = 8;</code>
       */
      public List<Long>
          getAbsentUserIdList() {
        // Read-only view of the absent ids.
        return Collections.unmodifiableList(
            instance.getAbsentUserIdList());
      }
      /**
       * <pre>
       *不在会议列表
       * </pre>
       *
       * <code>repeated uint64 absent_user_id = 8;</code>
       */
      public int getAbsentUserIdCount() {
        return instance.getAbsentUserIdCount();
      }/**
       * <pre>
       *不在会议列表
       * </pre>
       *
       * <code>repeated uint64 absent_user_id = 8;</code>
       */
      public long getAbsentUserId(int index) {
        return instance.getAbsentUserId(index);
      }
      /**
       * <pre>
       *不在会议列表
       * </pre>
       *
       * <code>repeated uint64 absent_user_id = 8;</code>
       */
      public Builder setAbsentUserId(
          int index, long value) {
        copyOnWrite();
        instance.setAbsentUserId(index, value);
        return this;
      }
      /**
       * <pre>
       *不在会议列表
       * </pre>
       *
       * <code>repeated uint64 absent_user_id = 8;</code>
       */
      public Builder addAbsentUserId(long value) {
        copyOnWrite();
        // Copy, then append.
        instance.addAbsentUserId(value);
        return this;
      }
      /**
       * <pre>
       *不在会议列表
       * </pre>
       *
       * <code>repeated uint64 absent_user_id = 8;</code>
       */
      public Builder addAllAbsentUserId(
          Iterable<? extends Long> values) {
        copyOnWrite();
        instance.addAllAbsentUserId(values);
        return this;
      }
      /**
       * <pre>
       *不在会议列表
       * </pre>
       *
       * <code>repeated uint64 absent_user_id = 8;</code>
       */
      public Builder clearAbsentUserId() {
        copyOnWrite();
        instance.clearAbsentUserId();
        return this;
      }

      /**
       * <pre>
       *未确认列表
       * </pre>
       *
       * <code>repeated uint64 unconfirm_user_id = 9;</code>
       */
      public List<Long>
          getUnconfirmUserIdList() {
        // Read-only view of the unconfirm ids.
        return Collections.unmodifiableList(
            instance.getUnconfirmUserIdList());
      }
      /**
       * <pre>
       *未确认列表
       * </pre>
       *
       * <code>repeated uint64 unconfirm_user_id = 9;</code>
       */
      public int getUnconfirmUserIdCount() {
        return instance.getUnconfirmUserIdCount();
      }/**
       * <pre>
       *未确认列表
       * </pre>
       *
       * <code>repeated uint64 unconfirm_user_id = 9;</code>
       */
      public long getUnconfirmUserId(int index) {
        return instance.getUnconfirmUserId(index);
      }
      /**
       * <pre>
       *未确认列表
       * </pre>
       *
       * <code>repeated uint64 unconfirm_user_id = 9;</code>
       */
      public Builder setUnconfirmUserId(
          int index, long value) {
        copyOnWrite();
        instance.setUnconfirmUserId(index, value);
        return this;
      }
      /**
       * <pre>
       *未确认列表
       * </pre>
       *
       * <code>repeated uint64 unconfirm_user_id = 9;</code>
       */
      public Builder addUnconfirmUserId(long value) {
        copyOnWrite();
        // Copy, then append.
        instance.addUnconfirmUserId(value);
        return this;
      }
      /**
       * <pre>
       *未确认列表
       * </pre>
       *
       * <code>repeated uint64 unconfirm_user_id = 9;</code>
       */
      public Builder addAllUnconfirmUserId(
          Iterable<? extends Long> values) {
        copyOnWrite();
        instance.addAllUnconfirmUserId(values);
        return this;
      }
      /**
       * <pre>
       *未确认列表
       * </pre>
       *
       * <code>repeated uint64 unconfirm_user_id = 9;</code>
       */
      public Builder clearUnconfirmUserId() {
        copyOnWrite();
        instance.clearUnconfirmUserId();
        return this;
      }

      /**
       * <pre>
       *会议内容
       * </pre>
       *
       * <code>string content = 10;</code>
       */
      public String getContent() {
        return instance.getContent();
      }
      /**
       * <pre>
       *会议内容
       * </pre>
       *
       * <code>string content = 10;</code>
       */
      public ByteString
          getContentBytes() {
        return instance.getContentBytes();
      }
      /**
       * <pre>
       *会议内容
       * </pre>
       *
       * <code>string content = 10;</code>
       */
      public Builder setContent(
          String value) {
        copyOnWrite();
        // Null throws after the copy.
        instance.setContent(value);
        return this;
      }
      /**
       * <pre>
       *会议内容
       * </pre>
       *
       * <code>string content = 10;</code>
       */
      public Builder clearContent() {
        copyOnWrite();
        instance.clearContent();
        return this;
      }
      /**
       * <pre>
       *会议内容
       * </pre>
       *
       * <code>string content = 10;</code>
       */
      public Builder setContentBytes(
          ByteString value) {
        copyOnWrite();
        // UTF-8 checked inside the private setter.
        instance.setContentBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:proto.outer.Conference)
    }
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch for the shared payload message.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Conference();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes each id list so the built Conference, and the shared default, cannot be
          // changed through them.
          participantsUserId_.makeImmutable();
          confirmUserId_.makeImmutable();
          absentUserId_.makeImmutable();
          unconfirmUserId_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Conference other = (Conference) arg1;
          // Scalars merge only when other's value is non-zero or non-empty.
          confId_ = visitor.visitLong(confId_ != 0L, confId_, other.confId_ != 0L, other.confId_);
          topic_ = visitor.visitString(!topic_.isEmpty(), topic_, !other.topic_.isEmpty(), other.topic_);
          time_ = visitor.visitLong(time_ != 0L, time_, other.time_ != 0L, other.time_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          createUserId_ = visitor.visitLong(createUserId_ != 0L, createUserId_, other.createUserId_ != 0L, other.createUserId_);
          // Under a merge other's ids are appended after this one's, duplicates kept. Example: [1,
          // 2] merged with [2, 3] gives [1, 2, 2, 3].
          participantsUserId_= visitor.visitLongList(
              participantsUserId_, other.participantsUserId_);
          confirmUserId_= visitor.visitLongList(
              confirmUserId_, other.confirmUserId_);
          absentUserId_= visitor.visitLongList(
              absentUserId_, other.absentUserId_);
          unconfirmUserId_= visitor.visitLongList(
              unconfirmUserId_, other.unconfirmUserId_);
          // A non-empty content in other wins.
          content_ = visitor.visitString(!content_.isEmpty(), content_, !other.content_.isEmpty(), other.content_);
          if (visitor == MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8, conference id.
                case 8: {

                  confId_ = input.readUInt64();
                  break;
                }
                // Tag 18, topic.
                case 18: {
                  // Invalid UTF-8 fails the parse.
                  String s = input.readStringRequireUtf8();

                  topic_ = s;
                  break;
                }
                // Tag 24, time.
                case 24: {

                  time_ = input.readUInt64();
                  break;
                }
                // Tag 32, corp id.
                case 32: {

                  corpId_ = input.readUInt64();
                  break;
                }
                // Tag 40, creator id.
                case 40: {

                  createUserId_ = input.readUInt64();
                  break;
                }
                // Tag 48: one unpacked participant id.
                case 48: {
                  if (!participantsUserId_.isModifiable()) {
                    participantsUserId_ =
                        GeneratedMessageLite.mutableCopy(participantsUserId_);
                  }
                  participantsUserId_.addLong(input.readUInt64());
                  break;
                }
                // Tag 50: field 6 packed, a length followed by back-to-back varints; accepting
                // both forms lets either layout be read.
                case 50: {
                  // Byte length of the packed run.
                  int length = input.readRawVarint32();
                  // pushLimit stops reads at the end of the run and returns the outer limit for
                  // popLimit to restore.
                  int limit = input.pushLimit(length);
                  // A frozen list is copied only when the run is non-empty, so an empty run
                  // changes nothing.
                  if (!participantsUserId_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    participantsUserId_ =
                        GeneratedMessageLite.mutableCopy(participantsUserId_);
                  }
                  // Example: a run of length 3 holding 01 AC 02 reads 1, then 300, and then stops
                  // at the limit.
                  while (input.getBytesUntilLimit() > 0) {
                    participantsUserId_.addLong(input.readUInt64());
                  }
                  // Restores the outer limit so the enclosing message continues to parse.
                  input.popLimit(limit);
                  break;
                }
                // Tag 56: one unpacked confirm id.
                case 56: {
                  if (!confirmUserId_.isModifiable()) {
                    confirmUserId_ =
                        GeneratedMessageLite.mutableCopy(confirmUserId_);
                  }
                  confirmUserId_.addLong(input.readUInt64());
                  break;
                }
                // Tag 58: packed confirm ids, read up to the pushed limit.
                case 58: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!confirmUserId_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    confirmUserId_ =
                        GeneratedMessageLite.mutableCopy(confirmUserId_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    confirmUserId_.addLong(input.readUInt64());
                  }
                  input.popLimit(limit);
                  break;
                }
                // Tag 64: one unpacked absent id.
                case 64: {
                  if (!absentUserId_.isModifiable()) {
                    absentUserId_ =
                        GeneratedMessageLite.mutableCopy(absentUserId_);
                  }
                  absentUserId_.addLong(input.readUInt64());
                  break;
                }
                // Tag 66: packed absent ids.
                case 66: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!absentUserId_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    absentUserId_ =
                        GeneratedMessageLite.mutableCopy(absentUserId_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    absentUserId_.addLong(input.readUInt64());
                  }
                  input.popLimit(limit);
                  break;
                }
                // Tag 72: one unpacked unconfirm id.
                case 72: {
                  if (!unconfirmUserId_.isModifiable()) {
                    unconfirmUserId_ =
                        GeneratedMessageLite.mutableCopy(unconfirmUserId_);
                  }
                  unconfirmUserId_.addLong(input.readUInt64());
                  break;
                }
                // Tag 74: packed unconfirm ids.
                case 74: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  if (!unconfirmUserId_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    unconfirmUserId_ =
                        GeneratedMessageLite.mutableCopy(unconfirmUserId_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    unconfirmUserId_.addLong(input.readUInt64());
                  }
                  input.popLimit(limit);
                  break;
                }
                // Tag 82, content.
                case 82: {
                  // Invalid UTF-8 fails the parse.
                  String s = input.readStringRequireUtf8();

                  content_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped with the partial message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // Fall-through target after parsing.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy parser creation under the class lock.
          if (PARSER == null) {
            synchronized (Conference.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:proto.outer.Conference)
    private static final Conference DEFAULT_INSTANCE;
    static {
      // The frozen template, whose lists are frozen too.
      DEFAULT_INSTANCE = new Conference();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Conference getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Set once, volatile.
     */
    private static volatile Parser<Conference> PARSER;

    public static Parser<Conference> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view for the message and its builder.
   */
  public interface ConferenceOrBuilder extends
      // @@protoc_insertion_point(interface_extends:proto.outer.Conference)
      MessageLiteOrBuilder {

    /**
     * <pre>
     *会议id
     * </pre>
     *
     * <code>uint64 conf_id = 1;</code>
     */
    long getConfId();

    /**
     * <pre>
     *会议主题
     * </pre>
     *
     * <code>string topic = 2;</code>
     */
    String getTopic();
    /**
     * <pre>
     *会议主题
     * </pre>
     *
     * <code>string topic = 2;</code>
     */
    ByteString
        getTopicBytes();

    /**
     * <pre>
     *开会时间
     * </pre>
     *
     * <code>uint64 time = 3;</code>
     */
    long getTime();

    /**
     * <pre>
     *企业id
     * </pre>
     *
     * <code>uint64 corp_id = 4;</code>
     */
    long getCorpId();

    /**
     * <pre>
     *创建人id
     * </pre>
     *
     * <code>uint64 create_user_id = 5;</code>
     */
    long getCreateUserId();

    /**
     * <pre>
     *与会人列表
     * </pre>
     *
     * <code>repeated uint64 participants_user_id = 6;</code>
     */
    List<Long> getParticipantsUserIdList();
    /**
     * <pre>
     *与会人列表
     * </pre>
     *
     * <code>repeated uint64 participants_user_id = 6;</code>
     */
    int getParticipantsUserIdCount();
    /**
     * <pre>
     *与会人列表
     * </pre>
     *
     * <code>repeated uint64 participants_user_id = 6;</code>
     */
    long getParticipantsUserId(int index);

    /**
     * <pre>
     *确认列表
     * </pre>
     *
     * <code>repeated uint64 confirm_user_id = 7;</code>
     */
    List<Long> getConfirmUserIdList();
    /**
     * <pre>
     *确认列表
     * </pre>
     *
     * <code>repeated uint64 confirm_user_id = 7;</code>
     */
    int getConfirmUserIdCount();
    /**
     * <pre>
     *确认列表
     * </pre>
     *
     * <code>repeated uint64 confirm_user_id = 7;</code>
     */
    long getConfirmUserId(int index);

    /**
     * <pre>
     *不在会议列表
     * </pre>
     *
     * <code>repeated uint64 absent_user_id = 8;</code>
     */
    List<Long> getAbsentUserIdList();
    /**
     * <pre>
     *不在会议列表
     * </pre>
     *
     * <code>repeated uint64 absent_user_id = 8;</code>
     */
    int getAbsentUserIdCount();
    /**
     * <pre>
     *不在会议列表
     * </pre>
     *
     * <code>repeated uint64 absent_user_id = 8;</code>
     */
    long getAbsentUserId(int index);

    /**
     * <pre>
     *未确认列表
     * </pre>
     *
     * <code>repeated uint64 unconfirm_user_id = 9;</code>
     */
    List<Long> getUnconfirmUserIdList();
    /**
     * <pre>
     *未确认列表
     * </pre>
     *
     * <code>repeated uint64 unconfirm_user_id = 9;</code>
     */
    int getUnconfirmUserIdCount();
    /**
     * <pre>
     *未确认列表
     * </pre>
     *
     * <code>repeated uint64 unconfirm_user_id = 9;</code>
     */
    long getUnconfirmUserId(int index);

    /**
     * <pre>
     *会议内容
     * </pre>
     *
     * <code>string content = 10;</code>
     */
    String getContent();
    /**
     * <pre>
     *会议内容
     * </pre>
     *
     * <code>string content = 10;</code>
     */
    ByteString
        getContentBytes();
  }

  // @@protoc_insertion_point(outer_scope)
}
