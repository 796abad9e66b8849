/*
 * Defines twenty-six protobuf-lite message types with no fields, nested in a holder class that
 * cannot be instantiated, each with its own Builder. Every type follows the same path. A static
 * block builds one frozen DEFAULT_INSTANCE, and newBuilder, parseFrom and parser() all start from
 * it. The base GeneratedMessageLite calls back into dynamicMethod to create blank instances,
 * builders and a shared parser. Encoding always yields zero bytes, while decoding reads tags until
 * the input ends and discards every field it meets. The only mutable state is each type's volatile
 * PARSER, written once under a lock on that type's class.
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
 * Holder for the Signin message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Signin {
  // Private, so the holder serves only as a namespace for the nested message classes and nothing
  // outside can create it.
  private Signin() {
  }

  // Has an empty body, so calling it with any registry, null included, leaves that registry
  // untouched and registers no extensions.
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  // Message type that declares no fields of its own. Its members only connect it to the base
  // class's dispatch through dynamicMethod, and every sibling below repeats the same shape.
  public static final class CreateSigninGroupRequest extends GeneratedMessageLite<CreateSigninGroupRequest, CreateSigninGroupRequest.Builder> {
    /**
     * Private, so new instances come only from the NEW_MUTABLE_INSTANCE case in dynamicMethod and
     * from the static block that builds DEFAULT_INSTANCE.
     */
    private CreateSigninGroupRequest() {}
    /**
     * Writes nothing to output for any instance, so serializing this type always produces an empty
     * byte sequence and leaves the stream position where it was.
     */
    public void writeTo(CodedOutputStream output) { }
    /**
     * Returns 0 to match writeTo, which emits no bytes, so a caller sizing a buffer from this
     * value reserves nothing for the message. If a field is ever added, this method and writeTo
     * must change together.
     */
    public int getSerializedSize() { return 0; }
    /**
     * Hands DEFAULT_INSTANCE to the base class's static parseFrom so the shared routine knows
     * which concrete type to produce. The merge loop discards every field, so well-formed input
     * such as the two bytes 08 01 still yields a message that re-encodes to zero bytes.
     */
    public static CreateSigninGroupRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    /**
     * Asks the default instance for a builder, which the base class obtains by calling
     * dynamicMethod with NEW_BUILDER, so the builder starts from the empty default.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Has no setters because the message has no fields, and only inherits build, clear and merge
     * behaviour from the base builder.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<CreateSigninGroupRequest, Builder> {
      /**
       * Seeded with DEFAULT_INSTANCE. Reading that static field first triggers the enclosing
       * class's static initialization, so the default is already built and frozen when a builder
       * sees it.
       */
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    /**
     * Single entry point the base class calls for every type-specific operation, chosen by method.
     * The arg0 parameter carries the input stream for MERGE_FROM_STREAM, and no case here reads
     * arg1.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // Returns a fresh, mutable, empty instance that serves as the target parsing merges into.
        // Each call returns a distinct object.
        case NEW_MUTABLE_INSTANCE: return new CreateSigninGroupRequest();
        // Any non-null answer marks the message as initialized. With no required fields an
        // instance can never be missing one, so the default instance serves as that marker.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // There are no repeated or map fields whose storage would need freezing, so there is no
        // work to do and null is the empty result.
        case MAKE_IMMUTABLE: return null;
        // Reached through the toBuilder call in newBuilder. Each request gets a new Builder, never
        // a shared one.
        case NEW_BUILDER: return new Builder();
        // The visitor that would merge or compare fields has nothing to visit, so the instance is
        // returned unchanged.
        case VISIT: return this;
        // Reads the stream in arg0 tag by tag into this instance. After a clean read, control
        // falls through into the GET_DEFAULT_INSTANCE case below.
        case MERGE_FROM_STREAM: {
          // An unchecked cast that relies on the base class passing a CodedInputStream here; any
          // other type would throw ClassCastException before the try block.
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            // The loop has no counter and no size limit. It stops only when readTag reports the
            // end of input or when skipField reports an end-group tag.
            for (boolean done = false; !done; ) {
              // A tag packs field number and wire type as (number << 3) | type, so field 1 with
              // varint type reads as 8. readTag returns 0 once no bytes remain.
              int tag = input.readTag();
              switch (tag) {
                // No valid field has number 0, so tag 0 can only mean the input is used up.
                case 0: done = true; break;
                // Every non-zero tag lands here because no field is declared, and skipField
                // consumes that field's payload without storing it. For input 08 01, tag 8 is
                // read, the varint 1 is skipped, the next readTag returns 0, and the loop ends
                // with nothing kept.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the parse error is wrapped in a
            // RuntimeException. Before wrapping, setUnfinishedMessage attaches this partly read
            // instance to it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // A plain IOException from the source becomes an InvalidProtocolBufferException
            // carrying the same message text. It is then wrapped in the same way as the catch
            // above.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Reached both by a direct request and by fall-through from a clean merge, because the
        // merge case has no break or return. A successful merge therefore also answers with
        // DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        // Builds the parser on the first request and reuses it for every later caller.
        case GET_PARSER: {
          // Uses double-checked locking. The unlocked read skips the lock once PARSER is set, and
          // the second check inside the lock stops two racing threads from each building a parser.
          // The volatile field makes sure that a thread seeing the reference also sees a fully
          // built parser.
          if (PARSER == null) synchronized (CreateSigninGroupRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CreateSigninGroupRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      // Java requires a terminal statement because the switch has no default, and any method
      // constant without a case above ends up here.
      throw new UnsupportedOperationException();
    }
    /**
     * The one frozen, empty instance of this type, assigned exactly once in the static block.
     * parseFrom, newBuilder, the Builder constructor and the parser all start from it.
     */
    private static final CreateSigninGroupRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CreateSigninGroupRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    /**
     * Returns the same shared object on every call and from every thread; it is never rebuilt.
     */
    public static CreateSigninGroupRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    /**
     * Stays null until the first GET_PARSER request. It is volatile so that the double-checked
     * write in dynamicMethod becomes visible to other threads.
     */
    private static volatile Parser<CreateSigninGroupRequest> PARSER;
    /**
     * Goes through the base class's getParserForType, which asks dynamicMethod for GET_PARSER, so
     * the lazily built PARSER is returned instead of the field being read directly.
     */
    public static Parser<CreateSigninGroupRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Same layout as the type above. It declares no fields, so any instance, whether built, parsed
  // or the default, encodes to the same empty byte sequence.
  public static final class CreateSigninGroupResponse extends GeneratedMessageLite<CreateSigninGroupResponse, CreateSigninGroupResponse.Builder> {
    private CreateSigninGroupResponse() {}
    public void writeTo(CodedOutputStream output) { }
    /**
     * Zero in every case, so a byte array sized from this value has length 0 and adds nothing to a
     * larger buffer.
     */
    public int getSerializedSize() { return 0; }
    /**
     * An empty ByteString is the plainest input: the first readTag returns 0, the loop ends at
     * once, and the result has the same empty content as getDefaultInstance.
     */
    public static CreateSigninGroupResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CreateSigninGroupResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CreateSigninGroupResponse();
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
                // Skips a length-delimited field such as 12 03 61 62 63, which gives tag 18 (field
                // 2, wire type 2). skipField reads the length 3 and jumps over the three bytes
                // that follow.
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
          // The lock is on this class object, so only callers asking for this one type contend.
          // Each sibling type locks its own class and keeps its own PARSER.
          if (PARSER == null) synchronized (CreateSigninGroupResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CreateSigninGroupResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CreateSigninGroupResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CreateSigninGroupResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CreateSigninGroupResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CreateSigninGroupResponse> PARSER;
    public static Parser<CreateSigninGroupResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Carries no data. Its wire form is always empty, and input fields of any number or wire type
  // are read past and discarded.
  public static final class DeleteSigninGroupRequest extends GeneratedMessageLite<DeleteSigninGroupRequest, DeleteSigninGroupRequest.Builder> {
    private DeleteSigninGroupRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * The input only has to be well formed; however many bytes it holds, the returned message
     * reflects none of them.
     */
    public static DeleteSigninGroupRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<DeleteSigninGroupRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new DeleteSigninGroupRequest();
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
                // A truncated payload makes skipField throw InvalidProtocolBufferException, which
                // the first catch below wraps. For example, 12 05 61 announces five bytes but
                // holds only one.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The unfinished message attached here is this instance in whatever state the merge
            // had reached. For this type that state is always empty.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (DeleteSigninGroupRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<DeleteSigninGroupRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Declared final and assigned only in the static block just below, so every reader sees the
     * same frozen object.
     */
    private static final DeleteSigninGroupRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new DeleteSigninGroupRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static DeleteSigninGroupRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<DeleteSigninGroupRequest> PARSER;
    public static Parser<DeleteSigninGroupRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Message type with no declared fields. All of its members are dispatch glue for the base class,
  // in the same shape as the types above.
  public static final class DeleteSigninGroupResponse extends GeneratedMessageLite<DeleteSigninGroupResponse, DeleteSigninGroupResponse.Builder> {
    private DeleteSigninGroupResponse() {}
    /**
     * Leaves the output stream untouched, so when this message sits inside a larger payload it
     * adds no bytes of its own.
     */
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static DeleteSigninGroupResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<DeleteSigninGroupResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // Each request for a blank instance gets a distinct object, and nothing here caches it.
        case NEW_MUTABLE_INSTANCE: return new DeleteSigninGroupResponse();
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
                // A fixed32 field such as tag 13 (field 1, wire type 5) is skipped by jumping four
                // bytes. A fixed64 field such as tag 25 (field 3, wire type 1) is skipped by
                // jumping eight.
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
          // Once PARSER is set, this line only reads the volatile field and never enters the
          // synchronized block.
          if (PARSER == null) synchronized (DeleteSigninGroupResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<DeleteSigninGroupResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final DeleteSigninGroupResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new DeleteSigninGroupResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static DeleteSigninGroupResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<DeleteSigninGroupResponse> PARSER;
    public static Parser<DeleteSigninGroupResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Empty at the wire level: it writes nothing, reports size 0 and discards every field when
  // parsed.
  public static final class GetMonthRecordRequest extends GeneratedMessageLite<GetMonthRecordRequest, GetMonthRecordRequest.Builder> {
    private GetMonthRecordRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetMonthRecordRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    /**
     * Builds from DEFAULT_INSTANCE through toBuilder, so building with no changes yields a message
     * with the same empty content as the default.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetMonthRecordRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetMonthRecordRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            // A tag that repeats, as in 08 01 08 02, is simply skipped each time. Duplicates
            // neither fail nor accumulate.
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Rethrowing as unchecked keeps the original InvalidProtocolBufferException as the
            // cause, so its message and the attached partial instance remain reachable.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (GetMonthRecordRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetMonthRecordRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetMonthRecordRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetMonthRecordRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    /**
     * Hands out the one frozen instance created during class initialization; callers must not
     * expect a new object per call.
     */
    public static GetMonthRecordRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetMonthRecordRequest> PARSER;
    public static Parser<GetMonthRecordRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Declares nothing beyond the message plumbing, so any round trip through this type ends at zero
  // bytes, whatever was parsed.
  public static final class GetMonthRecordResponse extends GeneratedMessageLite<GetMonthRecordResponse, GetMonthRecordResponse.Builder> {
    private GetMonthRecordResponse() {}
    public void writeTo(CodedOutputStream output) { }
    /**
     * Must stay in step with writeTo. A caller that preallocates from this size expects exactly
     * that many bytes to be written, and here both are zero.
     */
    public int getSerializedSize() { return 0; }
    public static GetMonthRecordResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetMonthRecordResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetMonthRecordResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // No lists or maps exist to freeze, so this step does no work and has no result.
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
                // A start-group tag (wire type 3) makes skipField read and discard everything up
                // to the matching end-group tag, nested groups included.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Only the message text of the IOException carries over; the IOException itself is not
            // attached as a cause.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (GetMonthRecordResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetMonthRecordResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetMonthRecordResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetMonthRecordResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetMonthRecordResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetMonthRecordResponse> PARSER;
    public static Parser<GetMonthRecordResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Name kept as declared. Like its siblings, this type holds no fields and encodes to an empty
  // byte sequence.
  public static final class GetPunchedListReponse extends GeneratedMessageLite<GetPunchedListReponse, GetPunchedListReponse.Builder> {
    private GetPunchedListReponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * A varint whose bytes keep their continuation bit past ten bytes is malformed. skipField
     * throws on it, so parsing fails with the InvalidProtocolBufferException declared here.
     */
    public static GetPunchedListReponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetPunchedListReponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetPunchedListReponse();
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
                // The loop ends on tag 0 rather than on a count, so parsing stops only when the
                // input is used up; this loop applies no field limit or length check.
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
          // The parser is built around DEFAULT_INSTANCE, which tells it the concrete type to
          // produce on each parse call.
          if (PARSER == null) synchronized (GetPunchedListReponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetPunchedListReponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetPunchedListReponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetPunchedListReponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetPunchedListReponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    /**
     * Shared by every parse that goes through parser(). The lock and the second null check guard
     * the write, so it is created at most once.
     */
    private static volatile Parser<GetPunchedListReponse> PARSER;
    public static Parser<GetPunchedListReponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Holds no fields, so builders, parsing and the default instance all produce the same empty
  // content.
  public static final class GetPunchedListRequest extends GeneratedMessageLite<GetPunchedListRequest, GetPunchedListRequest.Builder> {
    private GetPunchedListRequest() {}
    /**
     * Because nothing is written, two instances parsed from different inputs still encode to
     * identical, empty bytes.
     */
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetPunchedListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Adds no methods of its own, so a Builder can only be built, cleared or merged through
     * inherited calls, none of which can give it content.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<GetPunchedListRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetPunchedListRequest();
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
                // skipField stops the loop only by returning false. That happens on an end-group
                // tag such as 0C (field 1, wire type 4) met outside a group, and this loop reads
                // no bytes after it.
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
          if (PARSER == null) synchronized (GetPunchedListRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetPunchedListRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      // Reaching this line means the base class asked for an operation that none of the cases
      // above provides.
      throw new UnsupportedOperationException();
    }
    private static final GetPunchedListRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetPunchedListRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetPunchedListRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetPunchedListRequest> PARSER;
    public static Parser<GetPunchedListRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Empty message type. The members below only connect it to the dispatch and parser machinery of
  // GeneratedMessageLite.
  public static final class GetRuleRequest extends GeneratedMessageLite<GetRuleRequest, GetRuleRequest.Builder> {
    private GetRuleRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Accepts input of any length as long as each field is well formed, and the returned message
     * never reflects what was read.
     */
    public static GetRuleRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetRuleRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetRuleRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        // The Builder created here starts from DEFAULT_INSTANCE, because its constructor passes
        // that instance to the base builder.
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Unknown fields are dropped, not kept: skipField reads past them without storing
                // anything, so re-encoding a parsed instance does not reproduce its input.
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
          // If two threads race on first use, both may see PARSER as null, but the second to take
          // the lock finds it already set and keeps the first thread's parser.
          if (PARSER == null) synchronized (GetRuleRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetRuleRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetRuleRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetRuleRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetRuleRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetRuleRequest> PARSER;
    public static Parser<GetRuleRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Distinct type with no data on the wire; only its class tells it apart from its siblings.
  public static final class GetRuleResponse extends GeneratedMessageLite<GetRuleResponse, GetRuleResponse.Builder> {
    private GetRuleResponse() {}
    /**
     * For any instance, writing it with this method and parsing the result gives back a message
     * with the same empty content.
     */
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetRuleResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetRuleResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // The only constructor call in this class outside the static block, used whenever the base
        // class needs a blank target.
        case NEW_MUTABLE_INSTANCE: return new GetRuleResponse();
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
                // For well-formed input with n fields and no end-group tag, readTag runs n+1
                // times: once per field, which is then skipped, and once more for the final 0.
                // Three fields therefore give four passes.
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
          // The parser is created at most once for this type and then reused by every thread.
          if (PARSER == null) synchronized (GetRuleResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetRuleResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetRuleResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetRuleResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    /**
     * Always returns the object built in the static block, never null once the class has
     * initialized.
     */
    public static GetRuleResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetRuleResponse> PARSER;
    public static Parser<GetRuleResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Message with no fields, so its instances can differ only by identity, never by content.
  public static final class GetSigninGroupDeptRequest extends GeneratedMessageLite<GetSigninGroupDeptRequest, GetSigninGroupDeptRequest.Builder> {
    private GetSigninGroupDeptRequest() {}
    /**
     * Emits no tags at all. Even the default instance writes nothing, so there is no way to tell
     * instances apart on the wire.
     */
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetSigninGroupDeptRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetSigninGroupDeptRequest, Builder> {
      /**
       * Each builder is created fresh and starts from DEFAULT_INSTANCE. Builders created by
       * separate calls are separate objects.
       */
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetSigninGroupDeptRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          // arg0 is the only argument read in this case; arg1 is left unread because no extensions
          // are declared.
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
            // Both catch blocks end in a throw, so control falls through to the
            // GET_DEFAULT_INSTANCE case only after a clean read.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (GetSigninGroupDeptRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetSigninGroupDeptRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetSigninGroupDeptRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetSigninGroupDeptRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    /**
     * Returns the shared frozen instance, which needs no builder to obtain.
     */
    public static GetSigninGroupDeptRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetSigninGroupDeptRequest> PARSER;
    public static Parser<GetSigninGroupDeptRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Another empty message: writing emits nothing, the size is 0, and parsing only advances the
  // stream.
  public static final class GetSigninGroupDeptResponse extends GeneratedMessageLite<GetSigninGroupDeptResponse, GetSigninGroupDeptResponse.Builder> {
    private GetSigninGroupDeptResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Reads the whole ByteString. For ten bytes of well-formed fields, the stream ends at offset
     * 10 with every field discarded.
     */
    public static GetSigninGroupDeptResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetSigninGroupDeptResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetSigninGroupDeptResponse();
        // Never depends on content here, so neither building nor parsing can reject an instance as
        // incomplete.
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
                // Stops on tag 0. Input made only of fields never stops early, since skipField
                // returns true for every wire type except end-group.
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
          if (PARSER == null) synchronized (GetSigninGroupDeptResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetSigninGroupDeptResponse>(DEFAULT_INSTANCE); }
          // Returns the cached parser, even to the thread that just built it, so all callers share
          // one object.
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetSigninGroupDeptResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetSigninGroupDeptResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetSigninGroupDeptResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetSigninGroupDeptResponse> PARSER;
    public static Parser<GetSigninGroupDeptResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Holds no fields. Parsing it only checks that the input is well formed, and encoding it always
  // gives zero bytes.
  public static final class GetSigninGroupRecordRequest extends GeneratedMessageLite<GetSigninGroupRecordRequest, GetSigninGroupRecordRequest.Builder> {
    private GetSigninGroupRecordRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Malformed input makes this method fail with the declared checked exception. An empty
     * ByteString gives a message with the same empty content as the default.
     */
    public static GetSigninGroupRecordRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetSigninGroupRecordRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // Created empty and mutable. Nothing in this class ever sets state on it, since there are
        // no fields to set.
        case NEW_MUTABLE_INSTANCE: return new GetSigninGroupRecordRequest();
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
                // Applies to every wire type alike, since no field number is declared. Field 1 and
                // field 536870911 are both skipped the same way.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Converts any IOException into InvalidProtocolBufferException, so the caller receives
            // the same exception type whether the failure was a bad encoding or a failed read.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (GetSigninGroupRecordRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetSigninGroupRecordRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetSigninGroupRecordRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetSigninGroupRecordRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    /**
     * Returns the same object every time, so reference comparison against it holds for the
     * default.
     */
    public static GetSigninGroupRecordRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetSigninGroupRecordRequest> PARSER;
    public static Parser<GetSigninGroupRecordRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Same structure as its siblings, with zero declared fields and a single shared default.
  public static final class GetSigninGroupRecordResponse extends GeneratedMessageLite<GetSigninGroupRecordResponse, GetSigninGroupRecordResponse.Builder> {
    private GetSigninGroupRecordResponse() {}
    public void writeTo(CodedOutputStream output) { }
    /**
     * Returns 0 even for an instance parsed from a large input, because nothing read during the
     * merge is retained.
     */
    public int getSerializedSize() { return 0; }
    public static GetSigninGroupRecordResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetSigninGroupRecordResponse, Builder> {
      /**
       * The base builder receives DEFAULT_INSTANCE, so build() without changes gives a message
       * equal in content to the default.
       */
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetSigninGroupRecordResponse();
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
                // Each pass consumes exactly one field. A field whose declared length runs past
                // the end of the input makes skipField throw instead of returning.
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
          // The check before the lock keeps later calls lock-free. The check inside the lock
          // decides which thread creates the parser.
          if (PARSER == null) synchronized (GetSigninGroupRecordResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetSigninGroupRecordResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetSigninGroupRecordResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetSigninGroupRecordResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetSigninGroupRecordResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetSigninGroupRecordResponse> PARSER;
    public static Parser<GetSigninGroupRecordResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Field-less message. Every value of this type encodes to nothing and decodes from any
  // well-formed input.
  public static final class QueryAdminSigninGroupRequest extends GeneratedMessageLite<QueryAdminSigninGroupRequest, QueryAdminSigninGroupRequest.Builder> {
    private QueryAdminSigninGroupRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Delegates entirely to the base class's parseFrom; this class adds no validation of its own.
     */
    public static QueryAdminSigninGroupRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<QueryAdminSigninGroupRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new QueryAdminSigninGroupRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // No step is needed to freeze an instance, because there is no internal storage that could
        // change after construction.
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
                // A zero-length field such as 12 00 (field 2, wire type 2, length 0) is skipped
                // after reading the length byte alone, and the loop continues.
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
          if (PARSER == null) synchronized (QueryAdminSigninGroupRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<QueryAdminSigninGroupRequest>(DEFAULT_INSTANCE); }
          // Returns the single parser that every later call to parser() will also see.
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final QueryAdminSigninGroupRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new QueryAdminSigninGroupRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static QueryAdminSigninGroupRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<QueryAdminSigninGroupRequest> PARSER;
    public static Parser<QueryAdminSigninGroupRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Empty message type. Parsing and building both end with no stored content.
  public static final class QueryAdminSigninGroupResponse extends GeneratedMessageLite<QueryAdminSigninGroupResponse, QueryAdminSigninGroupResponse.Builder> {
    private QueryAdminSigninGroupResponse() {}
    /**
     * Leaves output unchanged, so a caller that writes this message into a stream sees no advance
     * in position.
     */
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static QueryAdminSigninGroupResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<QueryAdminSigninGroupResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // A new object per call. The frozen default is never returned from this case.
        case NEW_MUTABLE_INSTANCE: return new QueryAdminSigninGroupResponse();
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
                // An end-group tag that closes nothing stops the loop here. Any bytes after it are
                // left unread by this merge.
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
          // The volatile read at the start of this line is the only cost once the parser exists.
          if (PARSER == null) synchronized (QueryAdminSigninGroupResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<QueryAdminSigninGroupResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final QueryAdminSigninGroupResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new QueryAdminSigninGroupResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static QueryAdminSigninGroupResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<QueryAdminSigninGroupResponse> PARSER;
    public static Parser<QueryAdminSigninGroupResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Holds no fields and shares the same dispatch layout as the other types in this holder.
  public static final class QuerySigninRuleRequest extends GeneratedMessageLite<QuerySigninRuleRequest, QuerySigninRuleRequest.Builder> {
    private QuerySigninRuleRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * The DEFAULT_INSTANCE argument selects this type in the base routine, so the result is always
     * a QuerySigninRuleRequest even for an empty input.
     */
    public static QuerySigninRuleRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<QuerySigninRuleRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new QuerySigninRuleRequest();
        // The non-null default instance reports that this message is initialized, whatever its
        // state.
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
                // Has no case for any field number, so even a tag that another type might
                // recognise is skipped here.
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
          // Lazy creation means a process that never calls parser() for this type never builds its
          // parser.
          if (PARSER == null) synchronized (QuerySigninRuleRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<QuerySigninRuleRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final QuerySigninRuleRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new QuerySigninRuleRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static QuerySigninRuleRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<QuerySigninRuleRequest> PARSER;
    public static Parser<QuerySigninRuleRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Field-less message. Only its Java type carries meaning; its wire bytes are always empty.
  public static final class QuerySigninRuleResponse extends GeneratedMessageLite<QuerySigninRuleResponse, QuerySigninRuleResponse.Builder> {
    private QuerySigninRuleResponse() {}
    /**
     * Writes nothing, so any stream position recorded before this call is still correct after it.
     */
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static QuerySigninRuleResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<QuerySigninRuleResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // Produces the blank target used for merging; it starts and stays empty.
        case NEW_MUTABLE_INSTANCE: return new QuerySigninRuleResponse();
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
                // When skipField returns false, the loop ends without throwing, and control falls
                // through to return the default instance.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // The IOException is replaced, not wrapped. Code that inspects the cause chain finds
            // an InvalidProtocolBufferException with the original text and the partial message
            // attached.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (QuerySigninRuleResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<QuerySigninRuleResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final QuerySigninRuleResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new QuerySigninRuleResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    /**
     * Returns the static, frozen default, which exists from class initialization onward.
     */
    public static QuerySigninRuleResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<QuerySigninRuleResponse> PARSER;
    public static Parser<QuerySigninRuleResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Message with no declared fields. Every instance of it is encoded as an empty payload.
  public static final class SigninRequest extends GeneratedMessageLite<SigninRequest, SigninRequest.Builder> {
    private SigninRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Each call reads the ByteString from its start. A second call on the same data repeats the
     * whole scan, with the same empty result.
     */
    public static SigninRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SigninRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SigninRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        // Returns a new Builder each time; two calls never share a builder.
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // A group field is opened by a tag such as 0B (field 1, wire type 3). skipField
                // reads through the whole group before returning true, so the loop resumes after
                // its end tag.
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
          // Built once for this type and reused by every parse that goes through parser().
          if (PARSER == null) synchronized (SigninRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SigninRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SigninRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SigninRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SigninRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SigninRequest> PARSER;
    public static Parser<SigninRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Field-less type. Round trips through bytes are trivially exact, since both directions carry no
  // content.
  public static final class SigninResponse extends GeneratedMessageLite<SigninResponse, SigninResponse.Builder> {
    private SigninResponse() {}
    public void writeTo(CodedOutputStream output) { }
    /**
     * Size 0 means this message adds no payload bytes when another message embeds it.
     */
    public int getSerializedSize() { return 0; }
    public static SigninResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SigninResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SigninResponse();
        // With no required fields, nothing can make this check fail, so the default instance is
        // always returned.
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
                // Every field is treated alike because this switch has only the end-of-input case
                // and the default.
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
          // Each type has its own static PARSER, so building one here does not affect any sibling
          // type.
          if (PARSER == null) synchronized (SigninResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SigninResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SigninResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SigninResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SigninResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SigninResponse> PARSER;
    public static Parser<SigninResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Empty message, identical in wire behaviour to every other type in this holder.
  public static final class UpdateGroupNameRequest extends GeneratedMessageLite<UpdateGroupNameRequest, UpdateGroupNameRequest.Builder> {
    private UpdateGroupNameRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Any input that only contains well-formed fields is accepted, and the content it carried is
     * dropped.
     */
    public static UpdateGroupNameRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UpdateGroupNameRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UpdateGroupNameRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        // Builder creation goes through this case whenever newBuilder or toBuilder is called on
        // this type.
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // For input 1A 02 08 01, tag 26 (field 3, wire type 2) is read, its two bytes 08
                // 01 are skipped whole without being parsed as an inner field, and the next
                // readTag returns 0.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Without the wrapper this checked exception could not leave dynamicMethod, whose
            // signature declares none.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (UpdateGroupNameRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UpdateGroupNameRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UpdateGroupNameRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UpdateGroupNameRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    /**
     * A static accessor; every call returns the same frozen, empty instance.
     */
    public static UpdateGroupNameRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UpdateGroupNameRequest> PARSER;
    public static Parser<UpdateGroupNameRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Holds no fields. Its writeTo, size and merge steps all leave the message exactly as empty as
  // it started.
  public static final class UpdateGroupNameResponse extends GeneratedMessageLite<UpdateGroupNameResponse, UpdateGroupNameResponse.Builder> {
    private UpdateGroupNameResponse() {}
    /**
     * Writes nothing, consistent with the size of 0 reported on the next line.
     */
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static UpdateGroupNameResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UpdateGroupNameResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UpdateGroupNameResponse();
        // Answers initialized for every instance, since a type without required fields can never
        // lack one.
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
                // Each field's payload is consumed in full before the next tag is read, so the
                // loop never lands in the middle of a field.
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
          // Synchronizing on this class only happens on the first request, or while two threads
          // race for it.
          if (PARSER == null) synchronized (UpdateGroupNameResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UpdateGroupNameResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UpdateGroupNameResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UpdateGroupNameResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UpdateGroupNameResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UpdateGroupNameResponse> PARSER;
    public static Parser<UpdateGroupNameResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Message type with no fields. Its only behaviour is the shared dispatch in dynamicMethod.
  public static final class UpdateRuleRequest extends GeneratedMessageLite<UpdateRuleRequest, UpdateRuleRequest.Builder> {
    private UpdateRuleRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Passes DEFAULT_INSTANCE so the base routine can create and return this exact type.
     */
    public static UpdateRuleRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UpdateRuleRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UpdateRuleRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Nothing to freeze, because the type holds no repeated fields or maps.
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
                // Returning false from skipField is the only way this loop ends before input runs
                // out.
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
          if (PARSER == null) synchronized (UpdateRuleRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UpdateRuleRequest>(DEFAULT_INSTANCE); }
          // The same object is returned on every later request for this type's parser.
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UpdateRuleRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UpdateRuleRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UpdateRuleRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UpdateRuleRequest> PARSER;
    public static Parser<UpdateRuleRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Field-less message. All instances, built, parsed or default, have identical empty content.
  public static final class UpdateRuleResponse extends GeneratedMessageLite<UpdateRuleResponse, UpdateRuleResponse.Builder> {
    private UpdateRuleResponse() {}
    /**
     * Emits no bytes for any instance, so serializing a parsed instance yields nothing of the
     * original input.
     */
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static UpdateRuleResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UpdateRuleResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UpdateRuleResponse();
        // Returns the default instance, a non-null value, for every instance of this type.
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
                // A long run of unknown fields only costs time: each one is skipped and none is
                // stored, so memory does not grow with input size.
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
          // The null check before the lock means that, once the parser exists, threads calling
          // parser() never block.
          if (PARSER == null) synchronized (UpdateRuleResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UpdateRuleResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UpdateRuleResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UpdateRuleResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UpdateRuleResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UpdateRuleResponse> PARSER;
    public static Parser<UpdateRuleResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Empty message. Whatever fields the input carries, none survive parsing.
  public static final class UploadLocationRequest extends GeneratedMessageLite<UploadLocationRequest, UploadLocationRequest.Builder> {
    private UploadLocationRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Returns an instance whose encoded form is empty, even when data is large.
     */
    public static UploadLocationRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UploadLocationRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UploadLocationRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        // Creates a fresh Builder whose base is the frozen DEFAULT_INSTANCE.
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Skips an overlong varint such as FF repeated eleven times after a tag, which
                // never terminates within ten bytes; skipField throws, and the first catch wraps
                // the exception.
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
          // Creation happens under the class lock, so at most one parser instance is ever assigned
          // to PARSER.
          if (PARSER == null) synchronized (UploadLocationRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UploadLocationRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UploadLocationRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UploadLocationRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UploadLocationRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UploadLocationRequest> PARSER;
    public static Parser<UploadLocationRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Last type in the holder, with the same empty layout as the others. It encodes to zero bytes
  // and ignores all parsed fields.
  public static final class UploadLocationResponse extends GeneratedMessageLite<UploadLocationResponse, UploadLocationResponse.Builder> {
    private UploadLocationResponse() {}
    /**
     * No bytes are written, matching the zero size so that callers preallocating from that size
     * stay consistent.
     */
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static UploadLocationResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UploadLocationResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // Supplies a blank mutable instance. Like every other case here, it does not touch
        // DEFAULT_INSTANCE.
        case NEW_MUTABLE_INSTANCE: return new UploadLocationResponse();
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
                // Any field that skipField can read past is dropped; only malformed input or an
                // end-group tag changes the flow.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Keeps the failing read's message text and attaches this instance as the unfinished
            // message before the unchecked wrap.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (UploadLocationResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UploadLocationResponse>(DEFAULT_INSTANCE); }
          // Returns the parser built under the lock, or the one another thread set earlier.
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UploadLocationResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UploadLocationResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    /**
     * Returns the frozen instance built when the class was initialized; it is never null after
     * that point.
     */
    public static UploadLocationResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UploadLocationResponse> PARSER;
    /**
     * Resolves through getParserForType and the GET_PARSER case, so the first call also triggers
     * the lazy creation of PARSER.
     */
    public static Parser<UploadLocationResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
