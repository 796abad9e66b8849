/*
 * Defines sixteen field-less protocol buffer lite message types, paired as Request and Response,
 * all nested in the non-instantiable Contacts holder. Each type keeps one immutable
 * DEFAULT_INSTANCE built in its static initializer, and GeneratedMessageLite routes instance
 * creation, building, parsing and parser lookup through that type's dynamicMethod switch. Parsing
 * creates a NEW_MUTABLE_INSTANCE and then runs MERGE_FROM_STREAM, which reads tags until end of
 * input and skips every field it meets, so the result carries none of the input's data.
 * Serialization writes no bytes and reports size 0. Each type lazily creates one shared parser
 * under double-checked locking on a volatile field.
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
 * Holder for the Contacts message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Contacts {
  // Private and empty so the holder is never instantiated; it only groups the nested message
  // classes and the extension hook.
  private Contacts() {
  }

  // Adds nothing, because none of the nested types declare extensions; the registry passed in is
  // left unchanged.
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  // Message with no fields: every instance holds no data, so builders and parsers can only
  // reproduce the content of DEFAULT_INSTANCE.
  public static final class CancelTopContactsRequest extends GeneratedMessageLite<CancelTopContactsRequest, CancelTopContactsRequest.Builder> {
    /**
     * Private, so instances come only from the static initializer or from the NEW_MUTABLE_INSTANCE
     * branch of dynamicMethod.
     */
    private CancelTopContactsRequest() {}
    /**
     * Writes nothing because the type has no fields; a message parsed from any input therefore
     * re-serializes to an empty byte sequence.
     */
    public void writeTo(CodedOutputStream output) { }
    /**
     * The constant 0 has to match writeTo, because buffers are sized from this value before
     * writing; toByteArray on any instance yields a zero-length array.
     */
    public int getSerializedSize() { return 0; }
    public static CancelTopContactsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CancelTopContactsRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    /**
     * Single dispatch point for instance creation, builders, immutability, visiting, parsing and
     * parser lookup; arg0 means something different in each case, and a MethodToInvoke value with
     * no returning case ends in UnsupportedOperationException.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CancelTopContactsRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            // Reads tag by tag until done is set; the switch has no field cases because the type
            // declares no fields.
            for (boolean done = false; !done; ) {
              // readTag returns 0 at end of input and otherwise the field number shifted left
              // three bits OR'd with the wire type, so field 1 sent as a varint gives tag 8.
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 marks a clean end of the stream; empty input stops here after a single
                // read and leaves the message in its default state.
                case 0: done = true; break;
                // Every nonzero tag goes to skipField, which consumes the payload; for the bytes 8
                // and 5, tag 8 is read, the varint 5 is skipped, the next readTag returns 0 and
                // nothing is kept. skipField returns false on an end-group tag, which also stops
                // the loop.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the parse error is wrapped in a
            // RuntimeException after this partly merged message is attached to it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Any other I/O failure is first turned into an InvalidProtocolBufferException with
            // the same message text, so both catch paths produce the same exception shape.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by falling through from MERGE_FROM_STREAM once the loop ends, so a merge
        // returns DEFAULT_INSTANCE while the parsed state stays in this.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Double-checked locking: the unlocked test skips the lock once PARSER is set, and the
          // second test inside the lock stops two racing threads from both creating a parser.
          if (PARSER == null) synchronized (CancelTopContactsRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CancelTopContactsRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Shared immutable prototype; the static block builds it and then calls makeImmutable, and
     * newBuilder, parseFrom and parser all read it.
     */
    private static final CancelTopContactsRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CancelTopContactsRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CancelTopContactsRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check in GET_PARSER also
     * sees the fully constructed parser.
     */
    private static volatile Parser<CancelTopContactsRequest> PARSER;
    /**
     * Delegates to getParserForType, which reaches the GET_PARSER case and so returns the same
     * lazily created PARSER every time.
     */
    public static Parser<CancelTopContactsRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Same field-less shape as CancelTopContactsRequest, but its DEFAULT_INSTANCE, PARSER and
  // Builder are separate objects tied to this class.
  public static final class CancelTopContactsResponse extends GeneratedMessageLite<CancelTopContactsResponse, CancelTopContactsResponse.Builder> {
    private CancelTopContactsResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static CancelTopContactsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CancelTopContactsResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // Returns a fresh mutable instance for parsing to merge into; with no fields it starts
        // empty and stays empty.
        case NEW_MUTABLE_INSTANCE: return new CancelTopContactsResponse();
        // A non-null result signals an initialized message, so returning DEFAULT_INSTANCE
        // unconditionally reports every instance as initialized, since no required fields exist.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Nothing to freeze: there are no repeated or map fields, so making an instance immutable
        // needs no work here.
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // With no fields there is nothing for the visitor to touch; the call does no work and
        // returns the instance unchanged.
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              // An IOException from readTag or skipField, such as a truncated varint, leaves the
              // loop at once and is handled by the catch blocks below.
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
          // The lock is this class object, so only parser creation for this type is serialized,
          // not that of the other nested types.
          if (PARSER == null) synchronized (CancelTopContactsResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CancelTopContactsResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      // Reached only for MethodToInvoke values that no case returns for, because MERGE_FROM_STREAM
      // falls into GET_DEFAULT_INSTANCE instead of breaking out.
      throw new UnsupportedOperationException();
    }
    private static final CancelTopContactsResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CancelTopContactsResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CancelTopContactsResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CancelTopContactsResponse> PARSER;
    public static Parser<CancelTopContactsResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Field-less message type following the same pattern; instances never carry data of their own.
  public static final class GetCorpDetailInfoRequest extends GeneratedMessageLite<GetCorpDetailInfoRequest, GetCorpDetailInfoRequest.Builder> {
    private GetCorpDetailInfoRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Parses through the static helper of GeneratedMessageLite with DEFAULT_INSTANCE as the
     * prototype, which runs NEW_MUTABLE_INSTANCE and then MERGE_FROM_STREAM; an empty ByteString
     * gives a message with no data, and malformed input is reported as
     * InvalidProtocolBufferException.
     */
    public static GetCorpDetailInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    /**
     * toBuilder goes through the NEW_BUILDER case and seeds the builder from DEFAULT_INSTANCE, so
     * a new builder always starts empty.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Adds no setters because the message has no fields, so build can only produce an empty
     * message.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<GetCorpDetailInfoRequest, Builder> {
      /**
       * Relies on DEFAULT_INSTANCE already being set, which holds once class initialization has
       * run the static block.
       */
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCorpDetailInfoRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        // Serves both newBuilder and toBuilder on any instance of this type.
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Unknown fields are dropped, not stored, so nothing read here can be written back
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
          if (PARSER == null) synchronized (GetCorpDetailInfoRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCorpDetailInfoRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Built once during class initialization; since newBuilder, parseFrom and parser all read it,
     * none of them runs before the static block completes.
     */
    private static final GetCorpDetailInfoRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCorpDetailInfoRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCorpDetailInfoRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCorpDetailInfoRequest> PARSER;
    public static Parser<GetCorpDetailInfoRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Another empty message type; every instance serializes to zero bytes.
  public static final class GetCorpDetailInfoResponse extends GeneratedMessageLite<GetCorpDetailInfoResponse, GetCorpDetailInfoResponse.Builder> {
    private GetCorpDetailInfoResponse() {}
    /**
     * No output even after parsing a payload full of fields, because the merge loop retained
     * nothing.
     */
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetCorpDetailInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCorpDetailInfoResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    /**
     * arg0 carries the CodedInputStream for MERGE_FROM_STREAM; arg1 is never read by any branch of
     * this switch.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCorpDetailInfoResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          // The cast expects arg0 to be a CodedInputStream; any other object fails with
          // ClassCastException before a byte is read.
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
        // Fall-through target for the merge branch as well as the answer to direct
        // default-instance lookups.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (GetCorpDetailInfoResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCorpDetailInfoResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCorpDetailInfoResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCorpDetailInfoResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCorpDetailInfoResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    /**
     * Stays null until the first GET_PARSER call, then keeps a single parser for the life of the
     * class.
     */
    private static volatile Parser<GetCorpDetailInfoResponse> PARSER;
    public static Parser<GetCorpDetailInfoResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Empty message type; parsing accepts any well-formed field and discards it.
  public static final class GetCorpListRequest extends GeneratedMessageLite<GetCorpListRequest, GetCorpListRequest.Builder> {
    private GetCorpListRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Worked case: data holding field 2 as a length-delimited value arrives as tag 18 (2 shifted
     * left 3, OR 2); its length and bytes are skipped, and the result still serializes to 0 bytes.
     */
    public static GetCorpListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCorpListRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // A new instance is needed for each parse because DEFAULT_INSTANCE has been made immutable
        // and cannot be merged into.
        case NEW_MUTABLE_INSTANCE: return new GetCorpListRequest();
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
                // For a fixed32 field such as tag 13 (field 1, wire type 5), skipField consumes
                // exactly four bytes before the next tag is read.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // setUnfinishedMessage stores this on the exception so callers can inspect whatever
            // had been merged before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Parsers built from DEFAULT_INSTANCE create each new message from that prototype, so
          // every parse starts from an empty message.
          if (PARSER == null) synchronized (GetCorpListRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCorpListRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetCorpListRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCorpListRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCorpListRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCorpListRequest> PARSER;
    public static Parser<GetCorpListRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Field-less message type with its own default instance and lazily created parser.
  public static final class GetCorpListResponse extends GeneratedMessageLite<GetCorpListResponse, GetCorpListResponse.Builder> {
    private GetCorpListResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Parsing bytes 17 followed by eight payload bytes reads tag 17 (field 2, fixed64), skips the
     * eight bytes, hits end of input and returns an empty message.
     */
    public static GetCorpListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    /**
     * Every builder returned here is independent; building from it gives a new message with no
     * data.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetCorpListResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetCorpListResponse();
        // Returns the non-null default, which the caller takes as initialized; a null result would
        // have signalled missing required fields.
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
                // A tag of 12 (field 1, wire type 4) is an end-group marker, so skipField returns
                // false and the loop stops without reading further.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // The IOException message text is carried over so the wrapped exception keeps the
            // original description.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (GetCorpListResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetCorpListResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Immutable after the static block, so it may be shared across threads and handed out by
     * getDefaultInstance.
     */
    private static final GetCorpListResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetCorpListResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetCorpListResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetCorpListResponse> PARSER;
    public static Parser<GetCorpListResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Empty message type; the holder pattern is the same as for every type in this file.
  public static final class GetFullCorpContactsRequest extends GeneratedMessageLite<GetFullCorpContactsRequest, GetFullCorpContactsRequest.Builder> {
    private GetFullCorpContactsRequest() {}
    /**
     * The output stream is left untouched; callers writing a length prefix would write 0.
     */
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetFullCorpContactsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetFullCorpContactsRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // Used by parsers and builders alike, so each gets its own mutable object separate from
        // DEFAULT_INSTANCE.
        case NEW_MUTABLE_INSTANCE: return new GetFullCorpContactsRequest();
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
                // A start-group tag such as 11 (field 1, wire type 3) makes skipField consume
                // everything up to the matching end-group tag, so nested groups are skipped whole.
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
          // Once assigned, PARSER is never reset, so every later call skips the lock.
          if (PARSER == null) synchronized (GetFullCorpContactsRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetFullCorpContactsRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Holds the canonical empty instance; newBuilder and parseFrom start from it.
     */
    private static final GetFullCorpContactsRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetFullCorpContactsRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetFullCorpContactsRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetFullCorpContactsRequest> PARSER;
    public static Parser<GetFullCorpContactsRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Field-less response type; each instance holds no data.
  public static final class GetFullCorpContactsResponse extends GeneratedMessageLite<GetFullCorpContactsResponse, GetFullCorpContactsResponse.Builder> {
    private GetFullCorpContactsResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Any ByteString is accepted as long as its tags and lengths are well formed; truncated or
     * inconsistent input raises InvalidProtocolBufferException.
     */
    public static GetFullCorpContactsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetFullCorpContactsResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetFullCorpContactsResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // No mutable collections exist to lock down, so immutability needs no per-field work and
        // the call returns null.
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
                // Fields are skipped one at a time, so a payload of n fields takes n passes plus
                // one final read that returns 0.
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
          // The inner null check decides the race: a thread blocked on the lock finds PARSER
          // already set and reuses it.
          if (PARSER == null) synchronized (GetFullCorpContactsResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetFullCorpContactsResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetFullCorpContactsResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetFullCorpContactsResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    /**
     * Returns the same object every time, never a copy.
     */
    public static GetFullCorpContactsResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetFullCorpContactsResponse> PARSER;
    public static Parser<GetFullCorpContactsResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Empty request type with the same pattern.
  public static final class GetModifiedCorpContactsRequest extends GeneratedMessageLite<GetModifiedCorpContactsRequest, GetModifiedCorpContactsRequest.Builder> {
    private GetModifiedCorpContactsRequest() {}
    /**
     * Zero-byte serialization means an encoded instance is indistinguishable from no message at
     * all.
     */
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetModifiedCorpContactsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetModifiedCorpContactsRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // Fresh instance; no field defaults need to be set because there are no fields.
        case NEW_MUTABLE_INSTANCE: return new GetModifiedCorpContactsRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              // Each call advances the stream past the tag it returns, so the following skipField
              // reads only the payload.
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The wrapped exception keeps the InvalidProtocolBufferException as its cause, so the
            // original parse error stays reachable.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Builds a DefaultInstanceBasedParser bound to this type's DEFAULT_INSTANCE, not another
          // type's, so parsed messages have this class.
          if (PARSER == null) synchronized (GetModifiedCorpContactsRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetModifiedCorpContactsRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Must be initialized before any parse, which class initialization guarantees because the
     * static block runs first.
     */
    private static final GetModifiedCorpContactsRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetModifiedCorpContactsRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetModifiedCorpContactsRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetModifiedCorpContactsRequest> PARSER;
    public static Parser<GetModifiedCorpContactsRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Field-less response message with the same structure as its request counterpart.
  public static final class GetModifiedCorpContactsResponse extends GeneratedMessageLite<GetModifiedCorpContactsResponse, GetModifiedCorpContactsResponse.Builder> {
    private GetModifiedCorpContactsResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * A payload of only unknown fields parses successfully and yields a message with no data.
     */
    public static GetModifiedCorpContactsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetModifiedCorpContactsResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // Creates the empty target object that MERGE_FROM_STREAM fills; here it never changes
        // after creation.
        case NEW_MUTABLE_INSTANCE: return new GetModifiedCorpContactsResponse();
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
                // A skipField that hits the end of input before a full payload is read throws
                // instead of returning, so the loop cannot spin on truncated data.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Returns the prototype for both direct lookups and the merge branch that falls through to
        // here.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (GetModifiedCorpContactsResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetModifiedCorpContactsResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetModifiedCorpContactsResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetModifiedCorpContactsResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetModifiedCorpContactsResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    /**
     * Shared by all callers after first use; the volatile read is the only cost on the fast path.
     */
    private static volatile Parser<GetModifiedCorpContactsResponse> PARSER;
    public static Parser<GetModifiedCorpContactsResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Empty request message; nothing can be set or read from it.
  public static final class GetTopContactsRequest extends GeneratedMessageLite<GetTopContactsRequest, GetTopContactsRequest.Builder> {
    private GetTopContactsRequest() {}
    public void writeTo(CodedOutputStream output) { }
    /**
     * Always 0, so a buffer sized from it holds zero bytes, matching writeTo.
     */
    public int getSerializedSize() { return 0; }
    public static GetTopContactsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetTopContactsRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // Fresh target for parsing, distinct from the immutable DEFAULT_INSTANCE.
        case NEW_MUTABLE_INSTANCE: return new GetTopContactsRequest();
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
                // Skipping keeps the stream position correct so the next readTag lands on a real
                // tag boundary.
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
          // The lock is held only while the parser is created; later callers return PARSER without
          // taking it.
          if (PARSER == null) synchronized (GetTopContactsRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetTopContactsRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Frozen by makeImmutable in the static block before any code outside the class can reach it.
     */
    private static final GetTopContactsRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetTopContactsRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetTopContactsRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetTopContactsRequest> PARSER;
    public static Parser<GetTopContactsRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Empty response message, structured the same as every other type here.
  public static final class GetTopContactsResponse extends GeneratedMessageLite<GetTopContactsResponse, GetTopContactsResponse.Builder> {
    private GetTopContactsResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * An input of only the bytes 8 and 1 parses to an empty message: tag 8 is read, the varint 1
     * is skipped, then end of input returns 0.
     */
    public static GetTopContactsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetTopContactsResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetTopContactsResponse();
        // No required fields exist, so the initialization check always passes.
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
                // Discards unrecognised data rather than failing, so inputs with fields this type
                // does not declare still parse.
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
          // Created once per class; later calls return the stored parser.
          if (PARSER == null) synchronized (GetTopContactsResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetTopContactsResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * The same instance serves as the parse prototype and the builder seed.
     */
    private static final GetTopContactsResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetTopContactsResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetTopContactsResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetTopContactsResponse> PARSER;
    public static Parser<GetTopContactsResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Field-less request message; any content in its input is skipped during parsing.
  public static final class SetCorpUserNameRequest extends GeneratedMessageLite<SetCorpUserNameRequest, SetCorpUserNameRequest.Builder> {
    private SetCorpUserNameRequest() {}
    /**
     * Writes nothing because there are no fields, so the encoded form is empty.
     */
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static SetCorpUserNameRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetCorpUserNameRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // Each call yields a separate object; parse results never share state with one another.
        case NEW_MUTABLE_INSTANCE: return new SetCorpUserNameRequest();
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
                // The loop ends either here on an end-group tag or at the 0 case; no other exit
                // exists apart from an exception.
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
          // Synchronizing on the class object keeps one parser per type even under concurrent
          // first use.
          if (PARSER == null) synchronized (SetCorpUserNameRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetCorpUserNameRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Canonical empty instance; getDefaultInstance and the GET_DEFAULT_INSTANCE case both return
     * it.
     */
    private static final SetCorpUserNameRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetCorpUserNameRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetCorpUserNameRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetCorpUserNameRequest> PARSER;
    public static Parser<SetCorpUserNameRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Empty response message following the same holder pattern.
  public static final class SetCorpUserNameResponse extends GeneratedMessageLite<SetCorpUserNameResponse, SetCorpUserNameResponse.Builder> {
    private SetCorpUserNameResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Goes through the shared parse helper; the only outcome on valid input is a message with no
     * data.
     */
    public static SetCorpUserNameResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetCorpUserNameResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetCorpUserNameResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Returns null because there is nothing to make immutable beyond the object itself.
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
                // Unknown fields are consumed and lost, so re-encoding the parsed message drops
                // all of them.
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
          // The second null check inside the lock stops a duplicate parser from being built.
          if (PARSER == null) synchronized (SetCorpUserNameResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetCorpUserNameResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SetCorpUserNameResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetCorpUserNameResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetCorpUserNameResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    /**
     * Written only inside the synchronized block in GET_PARSER and read without the lock
     * elsewhere, which is why it is volatile.
     */
    private static volatile Parser<SetCorpUserNameResponse> PARSER;
    public static Parser<SetCorpUserNameResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Field-less request message; builders and parsers yield messages with no data.
  public static final class SetTopContactsRequest extends GeneratedMessageLite<SetTopContactsRequest, SetTopContactsRequest.Builder> {
    private SetTopContactsRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Empty input yields a message with no data on the first readTag, which returns 0.
     */
    public static SetTopContactsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetTopContactsRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetTopContactsRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        // Every builder starts from DEFAULT_INSTANCE via the private constructor.
        case NEW_BUILDER: return new Builder();
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Nonzero tags of any wire type are handled alike: skipped whole, whatever their
                // field number.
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
          // Lazily creates the parser the first time a caller asks for it, not during class
          // initialization.
          if (PARSER == null) synchronized (SetTopContactsRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetTopContactsRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Immutable default created in the static block and shared by builders, parsers and callers.
     */
    private static final SetTopContactsRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetTopContactsRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetTopContactsRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetTopContactsRequest> PARSER;
    public static Parser<SetTopContactsRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Last field-less response type; the structure matches every other class in the holder.
  public static final class SetTopContactsResponse extends GeneratedMessageLite<SetTopContactsResponse, SetTopContactsResponse.Builder> {
    private SetTopContactsResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Parses through the static helper with DEFAULT_INSTANCE as prototype; an empty ByteString
     * returns a message with no data after a single readTag.
     */
    public static SetTopContactsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetTopContactsResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetTopContactsResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        // Returns a new Builder seeded from DEFAULT_INSTANCE by its private constructor.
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
            // The unfinished message attached here is the partly read instance, which holds no
            // data because every field was skipped.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Lazily creates this type's parser under double-checked locking and stores it in the
          // volatile field.
          if (PARSER == null) synchronized (SetTopContactsResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetTopContactsResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SetTopContactsResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetTopContactsResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetTopContactsResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetTopContactsResponse> PARSER;
    /**
     * Returns the same stored parser as the GET_PARSER case, creating it on the first call.
     */
    public static Parser<SetTopContactsResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
