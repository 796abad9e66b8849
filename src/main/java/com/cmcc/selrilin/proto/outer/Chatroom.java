/*
 * Defines twenty request and response message types for room operations, none of which holds a
 * field. writeTo emits nothing, getSerializedSize is always 0, and parsing reads and discards
 * whatever fields arrive. Every type follows one pattern: a private constructor, a Builder over a
 * shared immutable DEFAULT_INSTANCE, and a dynamicMethod that the GeneratedMessageLite base class
 * calls to create, merge, parse and look up a parser. parseFrom and parser() both end at a
 * DefaultInstanceBasedParser that is created on first use and cached in the type's volatile PARSER
 * field. Because nothing is stored, every instance of a type serializes to the same zero bytes,
 * including one just parsed from non-empty input.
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
 * Holder for the Chatroom message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Chatroom {
  // The holder is never instantiated. Each message type is a static nested class.
  private Chatroom() {
  }

  // No extensions are declared, so the registry argument is never touched.
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  // Holds no fields. For example, parsing the two bytes 08 05 (field 1, varint 5) succeeds, but
  // the 5 is dropped, and writeTo afterwards emits 0 bytes.
  public static final class AddMemberToRoomRequest extends GeneratedMessageLite<AddMemberToRoomRequest, AddMemberToRoomRequest.Builder> {
    private AddMemberToRoomRequest() {}
    /**
     * Declares no IOException because it never writes to the stream.
     */
    public void writeTo(CodedOutputStream output) { }
    /**
     * Returns a constant instead of using memoizedSerializedSize, since there is no field whose
     * contents could change the size.
     */
    public int getSerializedSize() { return 0; }
    /**
     * An empty ByteString parses without error into a new instance with the same content as
     * DEFAULT_INSTANCE.
     */
    public static AddMemberToRoomRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Has no setters of its own. Only inherited methods such as build() are available, and they
     * produce a message with no content.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<AddMemberToRoomRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    /**
     * Answers each MethodToInvoke request from the base class. Every case either needs no
     * per-field work or creates or returns a shared object.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AddMemberToRoomRequest();
        // Returns non-null because there are no required fields, so isInitialized always reports
        // true for this type.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // With no fields to compare or merge, a visit leaves this unchanged. Merging any other
        // instance into it, or comparing two instances, finds no difference.
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            // Stops on tag 0 at the end of input, or when skipField returns false for an end-group
            // tag.
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Every non-zero tag goes here. skipField consumes its payload according to the
                // wire type (varint, fixed 32- or 64-bit, or length-prefixed), and nothing is
                // kept.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The partly read message, here always empty, is attached to the exception, which is
            // wrapped in RuntimeException because dynamicMethod throws no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O failures become an InvalidProtocolBufferException with the same message
            // text before being wrapped the same way.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A finished parse falls through to this case and returns DEFAULT_INSTANCE, while the
        // result of the parse is this.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Locks on this class only, so creating parsers for different message types does not
          // contend. The volatile PARSER lets later callers skip the lock entirely.
          if (PARSER == null) synchronized (AddMemberToRoomRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AddMemberToRoomRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      // Reached only for a MethodToInvoke value that has no case above.
      throw new UnsupportedOperationException();
    }
    /**
     * Set once in the static initializer and made immutable there, so it can be shared by every
     * builder and parse.
     */
    private static final AddMemberToRoomRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AddMemberToRoomRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AddMemberToRoomRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<AddMemberToRoomRequest> PARSER;
    /**
     * The first call creates the parser through GET_PARSER, and later calls return the cached one.
     */
    public static Parser<AddMemberToRoomRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Same no-field layout as the request type, but with its own DEFAULT_INSTANCE, PARSER and lock,
  // so a parser for one type never yields the other.
  public static final class AddMemberToRoomResponse extends GeneratedMessageLite<AddMemberToRoomResponse, AddMemberToRoomResponse.Builder> {
    private AddMemberToRoomResponse() {}
    public void writeTo(CodedOutputStream output) { }
    /**
     * Because this is 0, toByteArray on any instance yields an empty array.
     */
    public int getSerializedSize() { return 0; }
    public static AddMemberToRoomResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    /**
     * newBuilder().build() yields an instance whose content matches getDefaultInstance(), since
     * the builder has nothing to set.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<AddMemberToRoomResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AddMemberToRoomResponse();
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
                // Skipping means a response carrying extra data on the wire still parses, but none
                // of that data is readable afterwards.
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
          // PARSER starts null. The first thread to get here builds the parser inside the lock,
          // and the inner null test stops a second thread from building another.
          if (PARSER == null) synchronized (AddMemberToRoomResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AddMemberToRoomResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final AddMemberToRoomResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AddMemberToRoomResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AddMemberToRoomResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<AddMemberToRoomResponse> PARSER;
    public static Parser<AddMemberToRoomResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Because the size is always 0, a serialized ExitRoomRequest has the same bytes as every other
  // message type here. The receiver must know the type from context.
  public static final class ExitRoomRequest extends GeneratedMessageLite<ExitRoomRequest, ExitRoomRequest.Builder> {
    private ExitRoomRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static ExitRoomRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ExitRoomRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    /**
     * NEW_MUTABLE_INSTANCE supplies the fresh object that a parse fills. DEFAULT_INSTANCE itself
     * is never the parse target.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ExitRoomRequest();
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
            // For example, the bytes 0A 05 41 declare a length-prefixed field of five bytes but
            // supply only one. skipField fails, and the InvalidProtocolBufferException ends up
            // here.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (ExitRoomRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ExitRoomRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ExitRoomRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ExitRoomRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ExitRoomRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    /**
     * Stays null until the first parser() or getParserForType call.
     */
    private static volatile Parser<ExitRoomRequest> PARSER;
    public static Parser<ExitRoomRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // A message with no fields. Any bytes it is parsed from are consumed and then forgotten.
  public static final class ExitRoomResponse extends GeneratedMessageLite<ExitRoomResponse, ExitRoomResponse.Builder> {
    private ExitRoomResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static ExitRoomResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ExitRoomResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ExitRoomResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // Nothing to merge, so mergeFrom with another ExitRoomResponse keeps this as it was.
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // An end-group tag such as 12 (field 1, wire type 4) makes skipField return false,
                // which ends the loop before the input is exhausted.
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
          if (PARSER == null) synchronized (ExitRoomResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ExitRoomResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ExitRoomResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ExitRoomResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ExitRoomResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ExitRoomResponse> PARSER;
    public static Parser<ExitRoomResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // No fields are defined, so a parsed GetRoomListRequest keeps no data from its input.
  public static final class GetRoomListRequest extends GeneratedMessageLite<GetRoomListRequest, GetRoomListRequest.Builder> {
    private GetRoomListRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    /**
     * Only the ByteString overload is declared here. Other input forms go through the parser
     * returned by parser().
     */
    public static GetRoomListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetRoomListRequest, Builder> {
      /**
       * The private constructor is reached only through dynamicMethod's NEW_BUILDER case, which
       * newBuilder reaches through toBuilder.
       */
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetRoomListRequest();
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
          if (PARSER == null) synchronized (GetRoomListRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetRoomListRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * The same object is returned by getDefaultInstance and used as the starting point for every
     * builder of this type.
     */
    private static final GetRoomListRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetRoomListRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetRoomListRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetRoomListRequest> PARSER;
    public static Parser<GetRoomListRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // No fields. Whatever list data is sent on the wire is skipped during parsing and cannot be read
  // from an instance.
  public static final class GetRoomListResponse extends GeneratedMessageLite<GetRoomListResponse, GetRoomListResponse.Builder> {
    private GetRoomListResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetRoomListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetRoomListResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetRoomListResponse();
        // Always non-null, since there are no required fields to check.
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
                // Repeated occurrences of one field, for example 08 01 08 02, are each skipped on
                // their own, and nothing accumulates between them.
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
          if (PARSER == null) synchronized (GetRoomListResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetRoomListResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetRoomListResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetRoomListResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetRoomListResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetRoomListResponse> PARSER;
    public static Parser<GetRoomListResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Has no fields, so the request writes zero bytes no matter how it was built.
  public static final class GetTotalMemberCountRequest extends GeneratedMessageLite<GetTotalMemberCountRequest, GetTotalMemberCountRequest.Builder> {
    private GetTotalMemberCountRequest() {}
    /**
     * Writing nothing also means writeTo leaves the stream's position unchanged.
     */
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetTotalMemberCountRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetTotalMemberCountRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetTotalMemberCountRequest();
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
          if (PARSER == null) synchronized (GetTotalMemberCountRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetTotalMemberCountRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetTotalMemberCountRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetTotalMemberCountRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    /**
     * Returns one shared object on every call. Comparing with == matches only that object, never
     * an instance produced by parsing.
     */
    public static GetTotalMemberCountRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetTotalMemberCountRequest> PARSER;
    public static Parser<GetTotalMemberCountRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // No fields. A count sent on the wire is skipped, so getSerializedSize stays 0 even after
  // parsing non-empty bytes.
  public static final class GetTotalMemberCountResponse extends GeneratedMessageLite<GetTotalMemberCountResponse, GetTotalMemberCountResponse.Builder> {
    private GetTotalMemberCountResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static GetTotalMemberCountResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetTotalMemberCountResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetTotalMemberCountResponse();
        // Returns the default instance only as a non-null signal of "initialized", not as a value
        // to use.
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
                // The field payload, whatever its wire type, is consumed and dropped, so no count
                // value ever reaches this object.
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
          if (PARSER == null) synchronized (GetTotalMemberCountResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetTotalMemberCountResponse>(DEFAULT_INSTANCE); }
          // Once set, the volatile read above returns this parser without taking the lock.
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetTotalMemberCountResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetTotalMemberCountResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetTotalMemberCountResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetTotalMemberCountResponse> PARSER;
    public static Parser<GetTotalMemberCountResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // No fields are defined, so parsing any well-formed input gives content identical to
  // getDefaultInstance().
  public static final class JoinRoomRequest extends GeneratedMessageLite<JoinRoomRequest, JoinRoomRequest.Builder> {
    private JoinRoomRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static JoinRoomRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<JoinRoomRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new JoinRoomRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // No lists or maps to freeze, so returning null is all that making the message immutable
        // requires.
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
            // The text of the original IOException is kept as the message of the new
            // InvalidProtocolBufferException, so the cause of the failure stays visible.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (JoinRoomRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<JoinRoomRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final JoinRoomRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new JoinRoomRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static JoinRoomRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<JoinRoomRequest> PARSER;
    /**
     * Goes through getParserForType on DEFAULT_INSTANCE, so the static initializer must already
     * have run, which class loading ensures.
     */
    public static Parser<JoinRoomRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // No fields. Any result data sent on the wire is skipped, so a parsed instance cannot reveal it.
  public static final class JoinRoomResponse extends GeneratedMessageLite<JoinRoomResponse, JoinRoomResponse.Builder> {
    private JoinRoomResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static JoinRoomResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<JoinRoomResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new JoinRoomResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // VISIT needs no casts of arg0 or arg1 here, because no field of the other message is
        // read.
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
            // The attached unfinished message is this partly read instance, which for a type
            // without fields is always empty.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (JoinRoomResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<JoinRoomResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final JoinRoomResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new JoinRoomResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static JoinRoomResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<JoinRoomResponse> PARSER;
    public static Parser<JoinRoomResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Carries no fields. Serializing always yields zero bytes, whatever the builder was asked to do.
  public static final class QueryRoomDetailRequest extends GeneratedMessageLite<QueryRoomDetailRequest, QueryRoomDetailRequest.Builder> {
    private QueryRoomDetailRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static QueryRoomDetailRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<QueryRoomDetailRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new QueryRoomDetailRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // No mutable collections to freeze, so null suffices.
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
                // Unknown fields are discarded instead of being kept for re-serialization, so
                // forwarding a parsed instance drops them.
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
          if (PARSER == null) synchronized (QueryRoomDetailRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<QueryRoomDetailRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final QueryRoomDetailRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new QueryRoomDetailRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static QueryRoomDetailRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<QueryRoomDetailRequest> PARSER;
    /**
     * Both parseFrom and this method share the single PARSER built on first use.
     */
    public static Parser<QueryRoomDetailRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // No fields. Parsed detail data is consumed but not stored, so getSerializedSize stays 0.
  public static final class QueryRoomDetailResponse extends GeneratedMessageLite<QueryRoomDetailResponse, QueryRoomDetailResponse.Builder> {
    private QueryRoomDetailResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static QueryRoomDetailResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<QueryRoomDetailResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // Each call creates a new object, so two concurrent parses never write into the same
        // instance.
        case NEW_MUTABLE_INSTANCE: return new QueryRoomDetailResponse();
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
            // Wrapping keeps the partial result available through the wrapped exception's
            // unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (QueryRoomDetailResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<QueryRoomDetailResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final QueryRoomDetailResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new QueryRoomDetailResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static QueryRoomDetailResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<QueryRoomDetailResponse> PARSER;
    /**
     * Safe publication of PARSER rests on it being volatile, which this accessor depends on
     * through GET_PARSER.
     */
    public static Parser<QueryRoomDetailResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // No fields. A serialized request is the empty byte sequence.
  public static final class SearchRoomByIdRequest extends GeneratedMessageLite<SearchRoomByIdRequest, SearchRoomByIdRequest.Builder> {
    private SearchRoomByIdRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static SearchRoomByIdRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SearchRoomByIdRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SearchRoomByIdRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // Returns this without reading arg1, so merging from any instance of this type changes
        // nothing.
        case VISIT: return this;
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // For example, the bytes 10 07 (field 2, varint 7) are consumed by skipField and
                // the loop then reads tag 0 at the end of input.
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
          if (PARSER == null) synchronized (SearchRoomByIdRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SearchRoomByIdRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SearchRoomByIdRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SearchRoomByIdRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    /**
     * Returns the static DEFAULT_INSTANCE built when the class was initialised, never a new
     * object.
     */
    public static SearchRoomByIdRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SearchRoomByIdRequest> PARSER;
    public static Parser<SearchRoomByIdRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // No fields. Parsing discards any result payload, leaving nothing readable.
  public static final class SearchRoomByIdResponse extends GeneratedMessageLite<SearchRoomByIdResponse, SearchRoomByIdResponse.Builder> {
    private SearchRoomByIdResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static SearchRoomByIdResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SearchRoomByIdResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SearchRoomByIdResponse();
        // The base class reads any non-null answer as "initialized", so validation never fails for
        // this type.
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
            // Failures during skipping, such as a malformed varint, surface here with this message
            // attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (SearchRoomByIdResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SearchRoomByIdResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SearchRoomByIdResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SearchRoomByIdResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SearchRoomByIdResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SearchRoomByIdResponse> PARSER;
    /**
     * The first call may block briefly on the class lock while the parser is built; later calls do
     * not.
     */
    public static Parser<SearchRoomByIdResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // No fields. Any search text sent on the wire is skipped and not retained.
  public static final class SearchRoomByNameRequest extends GeneratedMessageLite<SearchRoomByNameRequest, SearchRoomByNameRequest.Builder> {
    private SearchRoomByNameRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static SearchRoomByNameRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SearchRoomByNameRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    /**
     * Every MethodToInvoke value with a case returns without touching instance state, except
     * MERGE_FROM_STREAM, which only reads the stream.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SearchRoomByNameRequest();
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
                // Length-prefixed fields, such as a string under tag 10, are skipped by their
                // declared length, so invalid UTF-8 inside them is never checked.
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
          if (PARSER == null) synchronized (SearchRoomByNameRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SearchRoomByNameRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SearchRoomByNameRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SearchRoomByNameRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SearchRoomByNameRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SearchRoomByNameRequest> PARSER;
    /**
     * parser() and parseFrom reach the same cached parser object.
     */
    public static Parser<SearchRoomByNameRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // No fields. Results in the input are consumed and dropped during parsing.
  public static final class SearchRoomByNameResponse extends GeneratedMessageLite<SearchRoomByNameResponse, SearchRoomByNameResponse.Builder> {
    private SearchRoomByNameResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static SearchRoomByNameResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SearchRoomByNameResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SearchRoomByNameResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // With no fields, VISIT has nothing to merge or compare and returns this as it was.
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
            // Because the partial message is empty for this type, the attachment tells callers
            // only that parsing started, not what was read.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (SearchRoomByNameResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SearchRoomByNameResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SearchRoomByNameResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SearchRoomByNameResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SearchRoomByNameResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SearchRoomByNameResponse> PARSER;
    /**
     * Creation of the parser is deferred until first use, so loading the class does not build it.
     */
    public static Parser<SearchRoomByNameResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // No fields. The message always writes zero bytes, so its content is the same however it was
  // built.
  public static final class SendRoomMessageRequest extends GeneratedMessageLite<SendRoomMessageRequest, SendRoomMessageRequest.Builder> {
    private SendRoomMessageRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static SendRoomMessageRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SendRoomMessageRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        // The object created here becomes the parse result, and it stays separate from
        // DEFAULT_INSTANCE, which was made immutable.
        case NEW_MUTABLE_INSTANCE: return new SendRoomMessageRequest();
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
                // Message content sent under any field number is consumed by skipField and lost,
                // because this type keeps no fields.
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
          if (PARSER == null) synchronized (SendRoomMessageRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SendRoomMessageRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SendRoomMessageRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SendRoomMessageRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SendRoomMessageRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SendRoomMessageRequest> PARSER;
    /**
     * Returns the parser shared by all callers of this type, created on the first call.
     */
    public static Parser<SendRoomMessageRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // No fields. Any acknowledgement data in the input is skipped, so instances all serialize to
  // zero bytes.
  public static final class SendRoomMessageResponse extends GeneratedMessageLite<SendRoomMessageResponse, SendRoomMessageResponse.Builder> {
    private SendRoomMessageResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static SendRoomMessageResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SendRoomMessageResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SendRoomMessageResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // No fields to combine, so merging two instances leaves this as it was.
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
            // Truncated input, such as a tag whose payload is cut short, reaches here with this
            // empty message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (SendRoomMessageResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SendRoomMessageResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SendRoomMessageResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SendRoomMessageResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SendRoomMessageResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SendRoomMessageResponse> PARSER;
    /**
     * Shares the PARSER created in GET_PARSER with parseFrom.
     */
    public static Parser<SendRoomMessageResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // No fields. Room settings sent on the wire are skipped, so building or parsing always yields an
  // empty message.
  public static final class SetRoomInfoRequest extends GeneratedMessageLite<SetRoomInfoRequest, SetRoomInfoRequest.Builder> {
    private SetRoomInfoRequest() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static SetRoomInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetRoomInfoRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetRoomInfoRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // No lists or maps to freeze, so null is returned.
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
                // skipField returns true for every wire type except end-group, so a well-formed
                // stream runs until readTag returns 0.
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
          if (PARSER == null) synchronized (SetRoomInfoRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetRoomInfoRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SetRoomInfoRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetRoomInfoRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetRoomInfoRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetRoomInfoRequest> PARSER;
    /**
     * Reaches the same cached parser that parseFrom uses.
     */
    public static Parser<SetRoomInfoRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // No fields. Parsing consumes and discards any result content, and writeTo emits nothing.
  public static final class SetRoomInfoResponse extends GeneratedMessageLite<SetRoomInfoResponse, SetRoomInfoResponse.Builder> {
    private SetRoomInfoResponse() {}
    public void writeTo(CodedOutputStream output) { }
    public int getSerializedSize() { return 0; }
    public static SetRoomInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SetRoomInfoResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SetRoomInfoResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // The argument objects are ignored, so VISIT cannot fail on a cast here.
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
            // Keeps failures during reading to a single exception type, an
            // InvalidProtocolBufferException wrapped in RuntimeException.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (SetRoomInfoResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SetRoomInfoResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Made immutable once in the static initializer. It backs getDefaultInstance, newBuilder and
     * the parser.
     */
    private static final SetRoomInfoResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SetRoomInfoResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SetRoomInfoResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SetRoomInfoResponse> PARSER;
    /**
     * The first call triggers parser creation through GET_PARSER, and every later call returns
     * that same parser.
     */
    public static Parser<SetRoomInfoResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
