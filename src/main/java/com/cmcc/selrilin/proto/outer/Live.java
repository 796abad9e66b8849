/*
 * Defines eight message types with no fields, paired as requests and responses, each a
 * GeneratedMessageLite subclass that the runtime drives through its dynamicMethod switch. Every
 * type keeps one frozen DEFAULT_INSTANCE, built in a static block, and newBuilder, parseFrom and
 * the lazily made parser all start from it. Writing emits no bytes and the size is always 0.
 * Parsing reads and discards every field until end of input, so any well-formed payload decodes to
 * an instance with the same empty content as the default. The outer class holds no state, and
 * registerAllExtensions does nothing.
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
 * Holder for the Live message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Live {
  private Live() {
  }

  // Empty because none of these messages declares an extension, so there is nothing to add to the
  // registry.
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  // Carries no fields, so every instance has identical content and only the message type tells one
  // message from another.
  public static final class CreateLiveRoomRequest extends GeneratedMessageLite<CreateLiveRoomRequest, CreateLiveRoomRequest.Builder> {
    private CreateLiveRoomRequest() {}
    /**
     * Writes nothing, so a serialized instance is zero bytes long, which matches getSerializedSize
     * below.
     */
    public void writeTo(CodedOutputStream output) { }
    /**
     * Constant 0 with no memoization, because there is nothing to measure; an empty ByteString is
     * a complete encoding of this message.
     */
    public int getSerializedSize() { return 0; }
    /**
     * Passes DEFAULT_INSTANCE to the base class as the prototype; the base makes a fresh instance
     * via NEW_MUTABLE_INSTANCE and fills it via MERGE_FROM_STREAM, throwing
     * InvalidProtocolBufferException on malformed input.
     */
    public static CreateLiveRoomRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    /**
     * The builder has no setters, so whatever it builds has the same empty content as the default.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CreateLiveRoomRequest, Builder> {
      /**
       * Seeded with the shared default; reached only through the NEW_BUILDER branch, since the
       * constructor is private.
       */
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    /**
     * Single entry point the base class calls for each runtime operation: the enum constant picks
     * the branch, and arg0/arg1 carry that operation's inputs (null where unused).
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CreateLiveRoomRequest();
        // Returns non-null for every instance because there are no required fields to check.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Nothing to freeze: the message holds no lists or nested messages.
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // No fields to compare or combine, so the visitor in arg0 is ignored and this is returned
        // unchanged.
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          // arg0 is the stream to read; the extension registry in arg1 is not needed because no
          // field holds a nested message.
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              // readTag returns 0 at the end of input, which the case below turns into the loop
              // exit.
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Every nonzero tag is unknown here and is skipped, so its data is dropped;
                // skipField returns false on an end-group tag, which also stops the loop. Example:
                // input 08 05 reads tag 8 (field 1, varint), skipField consumes the 05, and the
                // next readTag returns 0.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the error is wrapped unchecked,
            // with this partly filled instance attached as the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O failures become an InvalidProtocolBufferException that keeps only the
            // message text, then are wrapped the same way.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return and falls through to here when its loop ends, so a
        // finished merge returns DEFAULT_INSTANCE; the parsed state lives in this, not in the
        // returned value.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Double-checked lazy creation: the volatile PARSER lets the unlocked first read see a
          // fully built parser, and the second check under the class lock keeps two threads from
          // both creating one.
          if (PARSER == null) synchronized (CreateLiveRoomRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CreateLiveRoomRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      // Reached by any MethodToInvoke constant that has no case above.
      throw new UnsupportedOperationException();
    }
    /**
     * Assigned and then frozen by makeImmutable in the static block below, which runs during class
     * initialization, before the static methods here can run.
     */
    private static final CreateLiveRoomRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CreateLiveRoomRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CreateLiveRoomRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CreateLiveRoomRequest> PARSER;
    /**
     * getParserForType leads back into the GET_PARSER branch, so the parser is created on the
     * first call and shared afterwards.
     */
    public static Parser<CreateLiveRoomRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Same empty layout as CreateLiveRoomRequest; only the type differs, so requests and responses
  // cannot be mixed up at compile time.
  public static final class CreateLiveRoomResponse extends GeneratedMessageLite<CreateLiveRoomResponse, CreateLiveRoomResponse.Builder> {
    private CreateLiveRoomResponse() {}
    public void writeTo(CodedOutputStream output) { }
    /**
     * Always 0, matching the empty writeTo above.
     */
    public int getSerializedSize() { return 0; }
    /**
     * Any input made only of skippable fields parses successfully, because no field is recognized.
     */
    public static CreateLiveRoomResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CreateLiveRoomResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CreateLiveRoomResponse();
        // Non-null for every instance, as there is nothing required to validate.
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
                // Unknown tags are consumed and discarded; a false result from skipField ends
                // parsing early.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also the landing point for a completed MERGE_FROM_STREAM, by fall-through.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Lazily built once under the class lock; the volatile field publishes it to other
          // threads.
          if (PARSER == null) synchronized (CreateLiveRoomResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CreateLiveRoomResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Frozen before use, so builders and parses that start from it cannot change it.
     */
    private static final CreateLiveRoomResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CreateLiveRoomResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CreateLiveRoomResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CreateLiveRoomResponse> PARSER;
    public static Parser<CreateLiveRoomResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Another field-free message: it encodes to zero bytes and decodes from any well-formed input to
  // default content.
  public static final class QueryLiveListRequest extends GeneratedMessageLite<QueryLiveListRequest, QueryLiveListRequest.Builder> {
    private QueryLiveListRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Malformed input, such as a truncated varint, raises InvalidProtocolBufferException through
     * the base parse.
     */
    public static QueryLiveListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<QueryLiveListRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new QueryLiveListRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        // The only route to a Builder, used by newBuilder via toBuilder on the default.
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Skips each field it meets; end of input (tag 0) or an end-group tag stops the
                // loop.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Keeps only the message text of the underlying IOException.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Same double-checked pattern as the other types, locked on this class.
          if (PARSER == null) synchronized (QueryLiveListRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<QueryLiveListRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final QueryLiveListRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new QueryLiveListRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static QueryLiveListRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<QueryLiveListRequest> PARSER;
    public static Parser<QueryLiveListRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Empty response type; every decoded instance has the same content as getDefaultInstance().
  public static final class QueryLiveListResponse extends GeneratedMessageLite<QueryLiveListResponse, QueryLiveListResponse.Builder> {
    private QueryLiveListResponse() {}
    public void writeTo(CodedOutputStream output) { }
    /**
     * Zero bytes always, so memoizing the size would gain nothing.
     */
    public int getSerializedSize() { return 0; }
    public static QueryLiveListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<QueryLiveListResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new QueryLiveListResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // With no fields, merging and comparison both leave this as it is.
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Any field present on the wire is dropped, not kept as an unknown field.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Returns the shared default, both when asked directly and after MERGE_FROM_STREAM falls
        // through.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Created at most once; later calls take the unlocked fast path.
          if (PARSER == null) synchronized (QueryLiveListResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<QueryLiveListResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final QueryLiveListResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new QueryLiveListResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static QueryLiveListResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<QueryLiveListResponse> PARSER;
    public static Parser<QueryLiveListResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Field-free request type with the same dispatch as the others; it has only a type and no
  // content.
  public static final class StartStreamingRequest extends GeneratedMessageLite<StartStreamingRequest, StartStreamingRequest.Builder> {
    private StartStreamingRequest() {}
    public void writeTo(CodedOutputStream output) { }
    /**
     * Nothing to size, so the answer is fixed at 0.
     */
    public int getSerializedSize() { return 0; }
    public static StartStreamingRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<StartStreamingRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // Fresh instance for the base parser to merge into; it is not frozen.
        case NEW_MUTABLE_INSTANCE: return new StartStreamingRequest();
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
                // Tag 0 means the input is exhausted; all other tags are skipped as unknown.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Attaches the partial instance so callers can inspect what was read before the
            // failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // The lock and second null check stop concurrent first calls from each building a
          // parser.
          if (PARSER == null) synchronized (StartStreamingRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<StartStreamingRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final StartStreamingRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new StartStreamingRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static StartStreamingRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<StartStreamingRequest> PARSER;
    public static Parser<StartStreamingRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Empty response type; its wire form is zero bytes.
  public static final class StartStreamingResponse extends GeneratedMessageLite<StartStreamingResponse, StartStreamingResponse.Builder> {
    private StartStreamingResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static StartStreamingResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<StartStreamingResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // Mutable instance used by parsing, separate from the frozen default.
        case NEW_MUTABLE_INSTANCE: return new StartStreamingResponse();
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
                // Unknown fields are skipped; a false skipField ends the loop.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Reached by fall-through after a merge finishes.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Same lazy, volatile-published parser creation as the other types.
          if (PARSER == null) synchronized (StartStreamingResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<StartStreamingResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final StartStreamingResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new StartStreamingResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static StartStreamingResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<StartStreamingResponse> PARSER;
    public static Parser<StartStreamingResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Field-free request type: it serializes to nothing and parses any well-formed input to default
  // content.
  public static final class StopStreamingRequest extends GeneratedMessageLite<StopStreamingRequest, StopStreamingRequest.Builder> {
    private StopStreamingRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Delegates to the base parse with the default as prototype.
     */
    public static StopStreamingRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<StopStreamingRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new StopStreamingRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Nothing to freeze; there are no lists or nested messages.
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
                // Each field is skipped; end of input or an end-group tag finishes.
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
          // Single parser per type, built on first demand.
          if (PARSER == null) synchronized (StopStreamingRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<StopStreamingRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final StopStreamingRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new StopStreamingRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static StopStreamingRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<StopStreamingRequest> PARSER;
    public static Parser<StopStreamingRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Empty response type, the last of the four request/response pairs.
  public static final class StopStreamingResponse extends GeneratedMessageLite<StopStreamingResponse, StopStreamingResponse.Builder> {
    private StopStreamingResponse() {}
    public void writeTo(CodedOutputStream output) { }
    /**
     * Fixed at zero, consistent with writeTo.
     */
    public int getSerializedSize() { return 0; }
    public static StopStreamingResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<StopStreamingResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new StopStreamingResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // No fields for the visitor, so this comes back unchanged.
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Everything on the wire is discarded; only well-formedness is checked.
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
          // Double-checked creation locked on this class.
          if (PARSER == null) synchronized (StopStreamingResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<StopStreamingResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final StopStreamingResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new StopStreamingResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static StopStreamingResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<StopStreamingResponse> PARSER;
    public static Parser<StopStreamingResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
