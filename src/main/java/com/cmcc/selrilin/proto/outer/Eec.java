/*
 * Defines protobuf-lite messages for a version query and its reply (which nests a version record),
 * a wrapper that pairs a type enum with an opaque byte payload, a one-field log-upload record, and
 * a feedback request and reply, plus the two enums they use. Each message keeps private fields at
 * proto3 defaults ("" or 0, null for the nested record) and changes them only through private
 * mutators that its Builder calls after copyOnWrite. writeTo and a memoized getSerializedSize both
 * skip default values and must agree field by field. The GeneratedMessageLite runtime drives
 * creation, merging, stream parsing and parser lookup through each class's dynamicMethod switch,
 * and every message class keeps one frozen DEFAULT_INSTANCE that backs getDefaultInstance, the
 * clear methods, new builders and all parseFrom overloads. Parsing dispatches on wire tags equal
 * to field number shifted left three bits plus wire type, and it skips tags it does not know.
 */
package com.cmcc.selrilin.proto.outer;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder for every nested message, builder, OrBuilder interface and enum; the private
 * constructor below keeps it from being instantiated, so it is used only as a namespace.
 */
public final class Eec {
  private Eec() {
  }

  /**
   * No extensions are declared among these types, so this leaves the passed registry unchanged; it
   * is still callable with any registry, including an empty one.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
  /**
   * Four-field request message whose fields all use proto3 defaults, so an unset field and one set
   * to "" or 0 look the same both in memory and on the wire. Instances are frozen once built;
   * changes go through Builder, which copies the instance before its first write.
   */
  public static final class GetVersionRequest extends
      com.google.protobuf.GeneratedMessageLite<
          GetVersionRequest, GetVersionRequest.Builder> implements
      GetVersionRequestOrBuilder {
    /**
     * Starting every string at "" keeps the fields non-null, which writeTo, getSerializedSize and
     * the VISIT branch depend on because they call isEmpty() on the field without a null check;
     * build_ is left at Java's int default of 0.
     */
    private GetVersionRequest() {
      platform_ = "";
      versionType_ = "";
      app_ = "";
    }
    /**
     * Field numbers appear again inside the parse tags: field 1 as a length-delimited string has
     * tag 1<<3|2 = 10, which is the case label in MERGE_FROM_STREAM.
     */
    public static final int PLATFORM_FIELD_NUMBER = 1;
    private String platform_;
    /**
     * <pre>
     * 客户端平台名称iPhone/android
     * </pre>
     *
     * <code>optional string platform = 1;</code>
     */
    public String getPlatform() {
      return platform_;
    }
    /**
     * <pre>
     * 客户端平台名称iPhone/android
     * </pre>
     *
     * <code>optional string platform = 1;</code>
     */
    public com.google.protobuf.ByteString
        getPlatformBytes() {
      // Encodes the current string anew on every call instead of caching it, so "abc" gives a
      // fresh three-byte ByteString each time; callers that need the bytes often should keep the
      // result.
      return com.google.protobuf.ByteString.copyFromUtf8(platform_);
    }
    /**
     * <pre>
     * 客户端平台名称iPhone/android
     * </pre>
     *
     * <code>optional string platform = 1;</code>
     */
    private void setPlatform(
        String value) {
      // Null is refused because the proto3 string default is "" and the serializer calls isEmpty()
      // on the stored value; a null stored here would throw later in writeTo instead of here.
      if (value == null) {
        throw new NullPointerException();
      }
      
      platform_ = value;
    }
    /**
     * <pre>
     * 客户端平台名称iPhone/android
     * </pre>
     *
     * <code>optional string platform = 1;</code>
     */
    private void clearPlatform() {
      
      // Resets to the default instance's value, which the constructor set to "", so a cleared
      // platform is left out by writeTo.
      platform_ = getDefaultInstance().getPlatform();
    }
    /**
     * <pre>
     * 客户端平台名称iPhone/android
     * </pre>
     *
     * <code>optional string platform = 1;</code>
     */
    private void setPlatformBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Invalid UTF-8 makes checkByteStringIsUtf8 throw IllegalArgumentException before the
      // assignment, so on failure the field keeps its previous value.
      checkByteStringIsUtf8(value);
      platform_ = value.toStringUtf8();
    }

    public static final int BUILD_FIELD_NUMBER = 2;
    /**
     * Holds a uint32 in a signed int: wire values above 2147483647 read back negative, for example
     * 4294967295 arrives as -1, and writeUInt32 writes the same 32 bits back out as unsigned.
     */
    private int build_;
    /**
     * <pre>
     * 当前项目构建版本
     * </pre>
     *
     * <code>optional uint32 build = 2;</code>
     */
    public int getBuild() {
      return build_;
    }
    /**
     * <pre>
     * 当前项目构建版本
     * </pre>
     *
     * <code>optional uint32 build = 2;</code>
     */
    private void setBuild(int value) {
      
      // Any int is accepted with no range check; 0 is the proto3 default, so a build of 0 is not
      // serialized and cannot be told apart from an unset one after a round trip.
      build_ = value;
    }
    /**
     * <pre>
     * 当前项目构建版本
     * </pre>
     *
     * <code>optional uint32 build = 2;</code>
     */
    private void clearBuild() {
      
      build_ = 0;
    }

    public static final int VERSIONTYPE_FIELD_NUMBER = 3;
    private String versionType_;
    /**
     * <pre>
     * 版本类型,release,beta等
     * </pre>
     *
     * <code>optional string versionType = 3;</code>
     */
    public String getVersionType() {
      return versionType_;
    }
    /**
     * <pre>
     * 版本类型,release,beta等
     * </pre>
     *
     * <code>optional string versionType = 3;</code>
     */
    public com.google.protobuf.ByteString
        getVersionTypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(versionType_);
    }
    /**
     * <pre>
     * 版本类型,release,beta等
     * </pre>
     *
     * <code>optional string versionType = 3;</code>
     */
    private void setVersionType(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      versionType_ = value;
    }
    /**
     * <pre>
     * 版本类型,release,beta等
     * </pre>
     *
     * <code>optional string versionType = 3;</code>
     */
    private void clearVersionType() {
      
      versionType_ = getDefaultInstance().getVersionType();
    }
    /**
     * <pre>
     * 版本类型,release,beta等
     * </pre>
     *
     * <code>optional string versionType = 3;</code>
     */
    private void setVersionTypeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      versionType_ = value.toStringUtf8();
    }

    /**
     * Field number 100 is out of sequence with fields 1 to 3, and its tag 100<<3|2 = 802 needs two
     * varint bytes (162 then 6), so this field costs one more byte of tag than the others.
     */
    public static final int APP_FIELD_NUMBER = 100;
    private String app_;
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    public String getApp() {
      return app_;
    }
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    public com.google.protobuf.ByteString
        getAppBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(app_);
    }
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    private void setApp(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      app_ = value;
    }
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    private void clearApp() {
      
      app_ = getDefaultInstance().getApp();
    }
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    private void setAppBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      app_ = value.toStringUtf8();
    }

    /**
     * Writes fields in ascending field-number order and only when they differ from their defaults,
     * so a request with every field at default serializes to zero bytes. The conditions must stay
     * in step with getSerializedSize.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (!platform_.isEmpty()) {
        output.writeString(1, getPlatform());
      }
      // Zero is the proto3 default for uint32 and is omitted, so setting build to 0 has the same
      // wire effect as clearBuild.
      if (build_ != 0) {
        output.writeUInt32(2, build_);
      }
      if (!versionType_.isEmpty()) {
        output.writeString(3, getVersionType());
      }
      if (!app_.isEmpty()) {
        output.writeString(100, getApp());
      }
    }

    /**
     * The size is cached in memoizedSerializedSize, with -1 meaning not yet computed; after the
     * first call, later calls return the cached number without looking at the fields again. The
     * cache stays correct because a built message is not changed afterwards: the Builder copies
     * before writing.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Worked size: platform "abc" costs 1 tag byte + 1 length byte + 3 data bytes = 5; build 300
      // costs 1 tag byte + 2 varint bytes = 3; app "x" on field 100 costs 2 tag bytes + 1 + 1 = 4,
      // for 12 bytes in total.
      if (!platform_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getPlatform());
      }
      if (build_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, build_);
      }
      if (!versionType_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getVersionType());
      }
      if (!app_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(100, getApp());
      }
      // Storing the result here is what lets delimited writes and nested writeMessage calls ask
      // for the size repeatedly without recomputing it.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parseFrom overloads pass DEFAULT_INSTANCE as the prototype to inherited static helpers,
     * which get a parser through GET_PARSER and fill a new instance through MERGE_FROM_STREAM;
     * malformed input ends in InvalidProtocolBufferException rather than a partly filled result.
     */
    public static GetVersionRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetVersionRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetVersionRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetVersionRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetVersionRequest parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetVersionRequest parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * The delimited variants first read a varint length and then parse exactly that many bytes, so
     * several messages can be read one after another from one stream; at a clean end of stream the
     * library returns null instead of throwing.
     */
    public static GetVersionRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetVersionRequest parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetVersionRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetVersionRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * toBuilder on the frozen default asks dynamicMethod for NEW_BUILDER, so the returned Builder
     * starts by sharing DEFAULT_INSTANCE and only gets its own copy at the first setter.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the default and merges the prototype through the merge visitor, so only the
     * prototype's non-default fields are copied; merging an all-default prototype gives a builder
     * equal to newBuilder().
     */
    public static Builder newBuilder(GetVersionRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Every getter reads straight from the wrapped instance, and every setter or clear calls
     * copyOnWrite first and then the message's private mutator, returning this so calls can be
     * chained.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          GetVersionRequest, Builder> implements
        GetVersionRequestOrBuilder {
      // Construct using Eec.GetVersionRequest.newBuilder()
      private Builder() {
        // Shares the immutable default until the first write; copyOnWrite then puts a new mutable
        // instance in place of it, so the default itself is never changed.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 客户端平台名称iPhone/android
       * </pre>
       *
       * <code>optional string platform = 1;</code>
       */
      public String getPlatform() {
        return instance.getPlatform();
      }
      /**
       * <pre>
       * 客户端平台名称iPhone/android
       * </pre>
       *
       * <code>optional string platform = 1;</code>
       */
      public com.google.protobuf.ByteString
          getPlatformBytes() {
        return instance.getPlatformBytes();
      }
      /**
       * <pre>
       * 客户端平台名称iPhone/android
       * </pre>
       *
       * <code>optional string platform = 1;</code>
       */
      public Builder setPlatform(
          String value) {
        // copyOnWrite must come before the mutation: without it, the write would hit the shared
        // default or a message already handed out by build(), and both are meant to stay frozen.
        copyOnWrite();
        // A null value makes the message's setter throw NullPointerException after the copy has
        // already been made, so the builder keeps its previous field value inside a fresh copy.
        instance.setPlatform(value);
        return this;
      }
      /**
       * <pre>
       * 客户端平台名称iPhone/android
       * </pre>
       *
       * <code>optional string platform = 1;</code>
       */
      public Builder clearPlatform() {
        copyOnWrite();
        instance.clearPlatform();
        return this;
      }
      /**
       * <pre>
       * 客户端平台名称iPhone/android
       * </pre>
       *
       * <code>optional string platform = 1;</code>
       */
      public Builder setPlatformBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Invalid UTF-8 causes an IllegalArgumentException from the message's check, and the field
        // is left as it was.
        instance.setPlatformBytes(value);
        return this;
      }

      /**
       * <pre>
       * 当前项目构建版本
       * </pre>
       *
       * <code>optional uint32 build = 2;</code>
       */
      public int getBuild() {
        return instance.getBuild();
      }
      /**
       * <pre>
       * 当前项目构建版本
       * </pre>
       *
       * <code>optional uint32 build = 2;</code>
       */
      public Builder setBuild(int value) {
        copyOnWrite();
        // No sign or range check is done on the way through; negative ints go into the uint32
        // field as is and come out as large unsigned numbers on the wire.
        instance.setBuild(value);
        return this;
      }
      /**
       * <pre>
       * 当前项目构建版本
       * </pre>
       *
       * <code>optional uint32 build = 2;</code>
       */
      public Builder clearBuild() {
        copyOnWrite();
        instance.clearBuild();
        return this;
      }

      /**
       * <pre>
       * 版本类型,release,beta等
       * </pre>
       *
       * <code>optional string versionType = 3;</code>
       */
      public String getVersionType() {
        return instance.getVersionType();
      }
      /**
       * <pre>
       * 版本类型,release,beta等
       * </pre>
       *
       * <code>optional string versionType = 3;</code>
       */
      public com.google.protobuf.ByteString
          getVersionTypeBytes() {
        return instance.getVersionTypeBytes();
      }
      /**
       * <pre>
       * 版本类型,release,beta等
       * </pre>
       *
       * <code>optional string versionType = 3;</code>
       */
      public Builder setVersionType(
          String value) {
        copyOnWrite();
        instance.setVersionType(value);
        return this;
      }
      /**
       * <pre>
       * 版本类型,release,beta等
       * </pre>
       *
       * <code>optional string versionType = 3;</code>
       */
      public Builder clearVersionType() {
        copyOnWrite();
        instance.clearVersionType();
        return this;
      }
      /**
       * <pre>
       * 版本类型,release,beta等
       * </pre>
       *
       * <code>optional string versionType = 3;</code>
       */
      public Builder setVersionTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVersionTypeBytes(value);
        return this;
      }

      /**
       * <pre>
       * 应用包名
       * </pre>
       *
       * <code>optional string app = 100;</code>
       */
      public String getApp() {
        return instance.getApp();
      }
      /**
       * <pre>
       * 应用包名
       * </pre>
       *
       * <code>optional string app = 100;</code>
       */
      public com.google.protobuf.ByteString
          getAppBytes() {
        return instance.getAppBytes();
      }
      /**
       * <pre>
       * 应用包名
       * </pre>
       *
       * <code>optional string app = 100;</code>
       */
      public Builder setApp(
          String value) {
        copyOnWrite();
        instance.setApp(value);
        return this;
      }
      /**
       * <pre>
       * 应用包名
       * </pre>
       *
       * <code>optional string app = 100;</code>
       */
      public Builder clearApp() {
        copyOnWrite();
        instance.clearApp();
        return this;
      }
      /**
       * <pre>
       * 应用包名
       * </pre>
       *
       * <code>optional string app = 100;</code>
       */
      public Builder setAppBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppBytes(value);
        return this;
      }

    }
    /**
     * Single entry point the GeneratedMessageLite runtime uses for every operation on this type:
     * creating a blank instance, checking initialization, freezing, making a builder, merging or
     * comparing through a visitor, parsing a stream, and returning the default or the parser.
     * Method kinds without a case reach the UnsupportedOperationException at the end.
     */
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetVersionRequest();
        }
        // Any non-null result reports the message as initialized; no field is required, so the
        // check always passes and returns the default instance only as a non-null marker.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing needs freezing: there are no repeated or map fields, and the String and int
        // fields cannot be changed from outside.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // For each field the visitor gets whether this side and the other side differ from the
        // default, plus both values. The merge visitor keeps the other side's value when that side
        // is non-default, so merging build 0 into build 5 keeps 5, while merging 7 into 5 gives 7.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetVersionRequest other = (GetVersionRequest) arg1;
          platform_ = visitor.visitString(!platform_.isEmpty(), platform_,
              !other.platform_.isEmpty(), other.platform_);
          build_ = visitor.visitInt(build_ != 0, build_,
              other.build_ != 0, other.build_);
          versionType_ = visitor.visitString(!versionType_.isEmpty(), versionType_,
              !other.versionType_.isEmpty(), other.versionType_);
          app_ = visitor.visitString(!app_.isEmpty(), app_,
              !other.app_.isEmpty(), other.app_);
          // This block is empty because the message has no fields that need extra work after a
          // merge.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {

          }
          return this;
        }
        // Reads tags until readTag returns 0 at end of input or skipField returns false for an
        // end-group tag. A field that appears twice is not an error: the later value replaces the
        // earlier one.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are skipped and thrown away, not kept, so parsing bytes that carry
                // extra fields and writing the message again drops those fields. Java matches the
                // case labels by value, so this default being listed before the numbered cases has
                // no effect.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2; readStringRequireUtf8 throws
                // InvalidProtocolBufferException on invalid UTF-8, which the catch below wraps.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  platform_ = s;
                  break;
                }
                // Tag 16 is field 2 with wire type 0; readUInt32 returns the 32 bits as a Java
                // int, so large values come out negative.
                case 16: {
                  build_ = input.readUInt32();
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  versionType_ = s;
                  break;
                }
                // Tag 802 is field 100 with wire type 2 (100<<3|2); a field-100 string sent with
                // any other wire type falls to the default branch and is skipped.
                case 802: {
                  String s = input.readStringRequireUtf8();

                  app_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // dynamicMethod cannot throw checked exceptions, so the parse error is wrapped in an
              // unchecked one, with the partly filled instance attached through
              // setUnfinishedMessage for callers that want what was read before the error.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O failures are turned into InvalidProtocolBufferException with the same
              // message, so every parse failure reaches callers as one exception type.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // The stream-merge case has no return of its own: once its loop ends, control falls
        // through into this case, so a new case must not be inserted between the two.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the volatile PARSER read lets most calls skip the lock, and
          // the second null check inside the class-level lock makes sure only one parser is stored
          // even if several threads arrive together.
          if (PARSER == null) {    synchronized (GetVersionRequest.class) {
              if (PARSER == null) {
                // The parser makes each new message through NEW_MUTABLE_INSTANCE and fills it
                // through MERGE_FROM_STREAM, with the default instance as the template.
                PARSER = new DefaultInstanceBasedParser<GetVersionRequest>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached only for method kinds with no case above, which stops an unexpected runtime
      // request from quietly returning null.
      throw new UnsupportedOperationException();
    }


    /**
     * Created and frozen once during class initialization, before any static method can return it;
     * it backs getDefaultInstance, the clear methods, new builders, the parser and every parseFrom
     * overload.
     */
    private static final GetVersionRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new GetVersionRequest();
      // Freezing runs the MAKE_IMMUTABLE case and marks the instance, so the shared default is
      // protected against later writes.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static GetVersionRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Starts null and is set once by the GET_PARSER case; volatile makes the fully built parser
     * visible to every thread that reads it.
     */
    private static volatile com.google.protobuf.Parser<GetVersionRequest> PARSER;

    /**
     * getParserForType goes through dynamicMethod's GET_PARSER case, so the first call here
     * creates the shared parser.
     */
    public static com.google.protobuf.Parser<GetVersionRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view shared by the message and its Builder, so code that only reads fields can take
   * either one.
   */
  public interface GetVersionRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 客户端平台名称iPhone/android
     * </pre>
     *
     * <code>optional string platform = 1;</code>
     */
    String getPlatform();
    /**
     * <pre>
     * 客户端平台名称iPhone/android
     * </pre>
     *
     * <code>optional string platform = 1;</code>
     */
    com.google.protobuf.ByteString
        getPlatformBytes();

    /**
     * <pre>
     * 当前项目构建版本
     * </pre>
     *
     * <code>optional uint32 build = 2;</code>
     */
    int getBuild();

    /**
     * <pre>
     * 版本类型,release,beta等
     * </pre>
     *
     * <code>optional string versionType = 3;</code>
     */
    String getVersionType();
    /**
     * <pre>
     * 版本类型,release,beta等
     * </pre>
     *
     * <code>optional string versionType = 3;</code>
     */
    com.google.protobuf.ByteString
        getVersionTypeBytes();

    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    String getApp();
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    com.google.protobuf.ByteString
        getAppBytes();
  }
  /**
   * Reply message pairing a raw status number with an optional nested VersionInfo. Unlike the
   * scalar fields, the nested one has real presence: null means absent, and the getter hides that
   * by returning the default instance.
   */
  public static final class GetVersionResponse extends
      com.google.protobuf.GeneratedMessageLite<
          GetVersionResponse, GetVersionResponse.Builder> implements
      GetVersionResponseOrBuilder {
    /**
     * ret_ starts at 0 and versionInfo_ is left null, which is what hasVersionInfo reports as
     * absent.
     */
    private GetVersionResponse() {
      ret_ = 0;
    }
    public static final int RET_FIELD_NUMBER = 1;
    /**
     * Holds the raw enum number instead of an enum constant, so numbers that EErrorCode does not
     * know survive a parse-and-write round trip unchanged.
     */
    private int ret_;
    /**
     * <pre>
     * *** enum EErrorCode ***
     * </pre>
     *
     * <code>optional EErrorCode ret = 1;</code>
     */
    public int getRetValue() {
      return ret_;
    }
    /**
     * <pre>
     * *** enum EErrorCode ***
     * </pre>
     *
     * <code>optional EErrorCode ret = 1;</code>
     */
    public ErrorCode.EErrorCode getRet() {
      // Maps the raw number through forNumber and replaces a null result with UNRECOGNIZED, so
      // this getter never returns null; getRetValue still gives the original number for logging or
      // forwarding.
      ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_);
      return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * *** enum EErrorCode ***
     * </pre>
     *
     * <code>optional EErrorCode ret = 1;</code>
     */
    private void setRetValue(int value) {
      // Accepts any int with no check against EErrorCode, which is how a caller can pass on a
      // status number this code does not define.
      ret_ = value;
    }
    /**
     * <pre>
     * *** enum EErrorCode ***
     * </pre>
     *
     * <code>optional EErrorCode ret = 1;</code>
     */
    private void setRet(ErrorCode.EErrorCode value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // Stores only the constant's number; whether the value is written depends on writeTo
      // comparing it with OK's number.
      ret_ = value.getNumber();
    }
    /**
     * <pre>
     * *** enum EErrorCode ***
     * </pre>
     *
     * <code>optional EErrorCode ret = 1;</code>
     */
    private void clearRet() {
      
      ret_ = 0;
    }

    public static final int VERSION_INFO_FIELD_NUMBER = 2;
    /**
     * Null means the field is absent; writeTo and getSerializedSize test for null, not for default
     * contents.
     */
    private Eec.VersionInfo versionInfo_;
    /**
     * <pre>
     * 版本信息
     * </pre>
     *
     * <code>optional VersionInfo version_info = 2;</code>
     */
    public boolean hasVersionInfo() {
      // Becomes true after a set, a merge or parsing field 2; a present but all-default
      // VersionInfo still counts and is written as tag 18 with a zero length, two bytes in total.
      return versionInfo_ != null;
    }
    /**
     * <pre>
     * 版本信息
     * </pre>
     *
     * <code>optional VersionInfo version_info = 2;</code>
     */
    public Eec.VersionInfo getVersionInfo() {
      // Never returns null: an absent field reads as the frozen default VersionInfo, so callers
      // have to use hasVersionInfo to tell absent from empty.
      return versionInfo_ == null ? Eec.VersionInfo.getDefaultInstance() : versionInfo_;
    }
    /**
     * <pre>
     * 版本信息
     * </pre>
     *
     * <code>optional VersionInfo version_info = 2;</code>
     */
    private void setVersionInfo(Eec.VersionInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Keeps the reference it was given without copying; built VersionInfo instances are not
      // changed afterwards, so holding the shared reference is enough.
      versionInfo_ = value;
      
    }
    /**
     * <pre>
     * 版本信息
     * </pre>
     *
     * <code>optional VersionInfo version_info = 2;</code>
     */
    private void setVersionInfo(
        Eec.VersionInfo.Builder builderForValue) {
      // Takes a snapshot through build(); a null builder throws NullPointerException at this call,
      // and later writes to the builder copy first, so they do not reach the stored message.
      versionInfo_ = builderForValue.build();
      
    }
    /**
     * <pre>
     * 版本信息
     * </pre>
     *
     * <code>optional VersionInfo version_info = 2;</code>
     */
    private void mergeVersionInfo(Eec.VersionInfo value) {
      // Merges field by field only when a non-default record is already present; otherwise it
      // simply takes the new value. For example, with version "1.0" and size 10 present, merging
      // version "" and size 20 gives version "1.0" and size 20.
      if (versionInfo_ != null &&
          versionInfo_ != Eec.VersionInfo.getDefaultInstance()) {
        versionInfo_ =
          Eec.VersionInfo.newBuilder(versionInfo_).mergeFrom(value).buildPartial();
      } else {
        versionInfo_ = value;
      }
      
    }
    /**
     * <pre>
     * 版本信息
     * </pre>
     *
     * <code>optional VersionInfo version_info = 2;</code>
     */
    private void clearVersionInfo() { versionInfo_ = null;
      
    }

    /**
     * Field 1 is skipped when it equals OK's number, and field 2 is written whenever the reference
     * is non-null, even if every nested field is at default.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
        output.writeEnum(1, ret_);
      }
      if (versionInfo_ != null) {
        // writeMessage writes tag 18, then the nested record's serialized size as a varint, then
        // the nested bytes, so that size is read from the nested message's memoized
        // getSerializedSize.
        output.writeMessage(2, getVersionInfo());
      }
    }

    /**
     * Must match writeTo condition for condition; a mismatch would make the length prefix of a
     * delimited or nested write disagree with the bytes that follow.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, ret_);
      }
      if (versionInfo_ != null) {
        // Worked size: a nested record with only version "1.0" is 1 + 1 + 3 = 5 bytes, so this
        // field adds 1 tag byte + 1 length byte + 5 = 7.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getVersionInfo());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static GetVersionResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetVersionResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetVersionResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetVersionResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetVersionResponse parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetVersionResponse parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetVersionResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetVersionResponse parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetVersionResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetVersionResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GetVersionResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          GetVersionResponse, Builder> implements
        GetVersionResponseOrBuilder {
      // Construct using Eec.GetVersionResponse.newBuilder()
      private Builder() {
        // Starts from the shared default response; the first setter below copies it before
        // changing anything.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * *** enum EErrorCode ***
       * </pre>
       *
       * <code>optional EErrorCode ret = 1;</code>
       */
      public int getRetValue() {
        return instance.getRetValue();
      }
      /**
       * <pre>
       * *** enum EErrorCode ***
       * </pre>
       *
       * <code>optional EErrorCode ret = 1;</code>
       */
      public Builder setRetValue(int value) {
        copyOnWrite();
        // The raw number is stored as is, so getRet on the built message may return UNRECOGNIZED
        // for a number this enum does not define.
        instance.setRetValue(value);
        return this;
      }
      /**
       * <pre>
       * *** enum EErrorCode ***
       * </pre>
       *
       * <code>optional EErrorCode ret = 1;</code>
       */
      public ErrorCode.EErrorCode getRet() {
        return instance.getRet();
      }
      /**
       * <pre>
       * *** enum EErrorCode ***
       * </pre>
       *
       * <code>optional EErrorCode ret = 1;</code>
       */
      public Builder setRet(ErrorCode.EErrorCode value) {
        copyOnWrite();
        instance.setRet(value);
        return this;
      }
      /**
       * <pre>
       * *** enum EErrorCode ***
       * </pre>
       *
       * <code>optional EErrorCode ret = 1;</code>
       */
      public Builder clearRet() {
        copyOnWrite();
        instance.clearRet();
        return this;
      }

      /**
       * <pre>
       * 版本信息
       * </pre>
       *
       * <code>optional VersionInfo version_info = 2;</code>
       */
      public boolean hasVersionInfo() {
        return instance.hasVersionInfo();
      }
      /**
       * <pre>
       * 版本信息
       * </pre>
       *
       * <code>optional VersionInfo version_info = 2;</code>
       */
      public Eec.VersionInfo getVersionInfo() {
        return instance.getVersionInfo();
      }
      /**
       * <pre>
       * 版本信息
       * </pre>
       *
       * <code>optional VersionInfo version_info = 2;</code>
       */
      public Builder setVersionInfo(Eec.VersionInfo value) {
        copyOnWrite();
        instance.setVersionInfo(value);
        return this;
        }
      /**
       * <pre>
       * 版本信息
       * </pre>
       *
       * <code>optional VersionInfo version_info = 2;</code>
       */
      public Builder setVersionInfo(
          Eec.VersionInfo.Builder builderForValue) {
        copyOnWrite();
        // Copies first and then snapshots the given builder; passing the same VersionInfo.Builder
        // again later stores a second, separate snapshot.
        instance.setVersionInfo(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 版本信息
       * </pre>
       *
       * <code>optional VersionInfo version_info = 2;</code>
       */
      public Builder mergeVersionInfo(Eec.VersionInfo value) {
        copyOnWrite();
        // Follows the merge rule of the message's mergeVersionInfo: merges into a present
        // non-default record, or else replaces it.
        instance.mergeVersionInfo(value);
        return this;
      }
      /**
       * <pre>
       * 版本信息
       * </pre>
       *
       * <code>optional VersionInfo version_info = 2;</code>
       */
      public Builder clearVersionInfo() {  copyOnWrite();
        instance.clearVersionInfo();
        return this;
      }

    }
    /**
     * Same dispatch as the other message types; the only difference is the nested record, which
     * the VISIT and stream cases below treat as a message and not as a scalar.
     */
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetVersionResponse();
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
          GetVersionResponse other = (GetVersionResponse) arg1;
          // The status number counts as set when it is non-zero; the merge visitor takes the other
          // side's number only when that number is non-zero.
          ret_ = visitor.visitInt(ret_ != 0, ret_,
              other.ret_ != 0, other.ret_);
          // For the nested record the merge visitor merges the two messages when both are non-null
          // and otherwise keeps whichever side is non-null.
          versionInfo_ = (Eec.VersionInfo) visitor.visitMessage(versionInfo_, other.versionInfo_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {

          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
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
                // Tag 8 is field 1 as a varint; readEnum returns the raw number without checking
                // it against EErrorCode, so unknown codes are kept.
                case 8: {
                  int rawValue = input.readEnum();
                    
                  ret_ = rawValue;
                  break;
                }
                // Tag 18 is field 2, length-delimited. If a record is already present it is turned
                // into a builder first, and the newly read record is merged onto it, so two
                // occurrences of field 2 combine instead of the second replacing the first.
                case 18: {
                  Eec.VersionInfo.Builder subBuilder = null;
                  if (versionInfo_ != null) {
                    subBuilder = versionInfo_.toBuilder();
                  }
                  // readMessage reads the length prefix and parses only that many bytes with
                  // VersionInfo's parser, passing the same extension registry down.
                  versionInfo_ = input.readMessage(Eec.VersionInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(versionInfo_);
                    // buildPartial puts the merged record back in place; for example, a first
                    // occurrence with size 10 and a second with version "2.0" leave both set.
                    versionInfo_ = subBuilder.buildPartial();
                  }

                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (GetVersionResponse.class) {
              if (PARSER == null) {
                // One parser is shared by all threads, created on the first GET_PARSER request
                // under the class lock.
                PARSER = new DefaultInstanceBasedParser<GetVersionResponse>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen shared default, with ret 0 and no nested record; the clear methods and builders start
     * from it.
     */
    private static final GetVersionResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new GetVersionResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static GetVersionResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetVersionResponse> PARSER;

    public static com.google.protobuf.Parser<GetVersionResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view shared by the reply message and its Builder; it exposes the status both as a
   * raw number and as an enum constant.
   */
  public interface GetVersionResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * *** enum EErrorCode ***
     * </pre>
     *
     * <code>optional EErrorCode ret = 1;</code>
     */
    int getRetValue();
    /**
     * <pre>
     * *** enum EErrorCode ***
     * </pre>
     *
     * <code>optional EErrorCode ret = 1;</code>
     */
    ErrorCode.EErrorCode getRet();

    /**
     * <pre>
     * 版本信息
     * </pre>
     *
     * <code>optional VersionInfo version_info = 2;</code>
     */
    boolean hasVersionInfo();
    /**
     * <pre>
     * 版本信息
     * </pre>
     *
     * <code>optional VersionInfo version_info = 2;</code>
     */
    Eec.VersionInfo getVersionInfo();
  }
  /**
   * Flat record of six scalar fields with no nested messages; it is used inside the version reply,
   * where it is either replaced as a whole or merged field by field.
   */
  public static final class VersionInfo extends
      com.google.protobuf.GeneratedMessageLite<
          VersionInfo, VersionInfo.Builder> implements
      VersionInfoOrBuilder {
    /**
     * The three strings start as "" so the isEmpty checks in writeTo, getSerializedSize and VISIT
     * never meet null; the numeric fields keep Java's zero defaults.
     */
    private VersionInfo() {
      version_ = "";
      description_ = "";
      fileUrl_ = "";
    }
    public static final int VERSION_FIELD_NUMBER = 1;
    private String version_;
    /**
     * <pre>
     * 服务器版本号
     * </pre>
     *
     * <code>optional string version = 1;</code>
     */
    public String getVersion() {
      return version_;
    }
    /**
     * <pre>
     * 服务器版本号
     * </pre>
     *
     * <code>optional string version = 1;</code>
     */
    public com.google.protobuf.ByteString
        getVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(version_);
    }
    /**
     * <pre>
     * 服务器版本号
     * </pre>
     *
     * <code>optional string version = 1;</code>
     */
    private void setVersion(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      version_ = value;
    }
    /**
     * <pre>
     * 服务器版本号
     * </pre>
     *
     * <code>optional string version = 1;</code>
     */
    private void clearVersion() {
      
      // Resets to the default instance's "", so a cleared version is left out by writeTo and
      // parses back as "".
      version_ = getDefaultInstance().getVersion();
    }
    /**
     * <pre>
     * 服务器版本号
     * </pre>
     *
     * <code>optional string version = 1;</code>
     */
    private void setVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      // Runs only after the UTF-8 check has passed; on invalid bytes the earlier value stays.
      version_ = value.toStringUtf8();
    }

    public static final int IS_FORCE_FIELD_NUMBER = 2;
    /**
     * Stored as a uint32 in an int; nothing here limits it to 0 or 1, and 0 is the default that
     * writeTo omits.
     */
    private int isForce_;
    /**
     * <pre>
     * 是否必须升级0不用必须1必须
     * </pre>
     *
     * <code>optional uint32 is_force = 2;</code>
     */
    public int getIsForce() {
      return isForce_;
    }
    /**
     * <pre>
     * 是否必须升级0不用必须1必须
     * </pre>
     *
     * <code>optional uint32 is_force = 2;</code>
     */
    private void setIsForce(int value) {
      
      // Any int is stored, including values such as 2 or -1, so callers reading this flag have to
      // decide what to do with numbers other than 0 and 1.
      isForce_ = value;
    }
    /**
     * <pre>
     * 是否必须升级0不用必须1必须
     * </pre>
     *
     * <code>optional uint32 is_force = 2;</code>
     */
    private void clearIsForce() {
      
      isForce_ = 0;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    private String description_;
    /**
     * <pre>
     * 版本描述
     * </pre>
     *
     * <code>optional string description = 3;</code>
     */
    public String getDescription() {
      return description_;
    }
    /**
     * <pre>
     * 版本描述
     * </pre>
     *
     * <code>optional string description = 3;</code>
     */
    public com.google.protobuf.ByteString
        getDescriptionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(description_);
    }
    /**
     * <pre>
     * 版本描述
     * </pre>
     *
     * <code>optional string description = 3;</code>
     */
    private void setDescription(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      description_ = value;
    }
    /**
     * <pre>
     * 版本描述
     * </pre>
     *
     * <code>optional string description = 3;</code>
     */
    private void clearDescription() {
      
      description_ = getDefaultInstance().getDescription();
    }
    /**
     * <pre>
     * 版本描述
     * </pre>
     *
     * <code>optional string description = 3;</code>
     */
    private void setDescriptionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      description_ = value.toStringUtf8();
    }

    public static final int FILE_URL_FIELD_NUMBER = 4;
    /**
     * Plain string with no format check; any valid UTF-8 text, including an empty one, is
     * accepted.
     */
    private String fileUrl_;
    /**
     * <pre>
     * 下载地址
     * </pre>
     *
     * <code>optional string file_url = 4;</code>
     */
    public String getFileUrl() {
      return fileUrl_;
    }
    /**
     * <pre>
     * 下载地址
     * </pre>
     *
     * <code>optional string file_url = 4;</code>
     */
    public com.google.protobuf.ByteString
        getFileUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fileUrl_);
    }
    /**
     * <pre>
     * 下载地址
     * </pre>
     *
     * <code>optional string file_url = 4;</code>
     */
    private void setFileUrl(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      fileUrl_ = value;
    }
    /**
     * <pre>
     * 下载地址
     * </pre>
     *
     * <code>optional string file_url = 4;</code>
     */
    private void clearFileUrl() {
      
      fileUrl_ = getDefaultInstance().getFileUrl();
    }
    /**
     * <pre>
     * 下载地址
     * </pre>
     *
     * <code>optional string file_url = 4;</code>
     */
    private void setFileUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      fileUrl_ = value.toStringUtf8();
    }

    public static final int SIZE_FIELD_NUMBER = 5;
    /**
     * A uint64 held in a signed long: wire values of 2^63 or more read back negative, and
     * writeUInt64 writes the same 64 bits back out unchanged.
     */
    private long size_;
    /**
     * <pre>
     * 下载包大小
     * </pre>
     *
     * <code>optional uint64 size = 5;</code>
     */
    public long getSize() {
      return size_;
    }
    /**
     * <pre>
     * 下载包大小
     * </pre>
     *
     * <code>optional uint64 size = 5;</code>
     */
    private void setSize(long value) {
      
      // No range check; 0L is the proto3 default and leaves field 5 off the wire.
      size_ = value;
    }
    /**
     * <pre>
     * 下载包大小
     * </pre>
     *
     * <code>optional uint64 size = 5;</code>
     */
    private void clearSize() {
      
      size_ = 0L;
    }

    public static final int BUILD_FIELD_NUMBER = 6;
    /**
     * Uses field number 6 here, whereas the request's build field is number 2; the two messages'
     * numbers are separate and must not be mixed up when changing either.
     */
    private int build_;
    /**
     * <pre>
     * 当前项目构建版本
     * </pre>
     *
     * <code>optional uint32 build = 6;</code>
     */
    public int getBuild() {
      return build_;
    }
    /**
     * <pre>
     * 当前项目构建版本
     * </pre>
     *
     * <code>optional uint32 build = 6;</code>
     */
    private void setBuild(int value) {
      
      build_ = value;
    }
    /**
     * <pre>
     * 当前项目构建版本
     * </pre>
     *
     * <code>optional uint32 build = 6;</code>
     */
    private void clearBuild() {
      
      build_ = 0;
    }

    /**
     * Writes fields 1 to 6 in ascending order and skips each one at its default, so a record with
     * only size set is just field 5's tag and varint.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (!version_.isEmpty()) {
        output.writeString(1, getVersion());
      }
      if (isForce_ != 0) {
        output.writeUInt32(2, isForce_);
      }
      if (!description_.isEmpty()) {
        output.writeString(3, getDescription());
      }
      if (!fileUrl_.isEmpty()) {
        output.writeString(4, getFileUrl());
      }
      // Compared against 0L and not against a sign, so a negative long (a uint64 of 2^63 or more)
      // is still written.
      if (size_ != 0L) {
        output.writeUInt64(5, size_);
      }
      if (build_ != 0) {
        output.writeUInt32(6, build_);
      }
    }

    /**
     * Memoized in the same way as the other messages; the nested-message writer in the version
     * reply asks for this size before writing the nested bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!version_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getVersion());
      }
      if (isForce_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, isForce_);
      }
      if (!description_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getDescription());
      }
      if (!fileUrl_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getFileUrl());
      }
      if (size_ != 0L) {
        // Worked size: size 1048576 (2^20) needs 21 bits, so it takes 3 varint bytes, plus 1 tag
        // byte = 4; a negative long takes 10 varint bytes plus 1 tag byte = 11.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(5, size_);
      }
      if (build_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(6, build_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static VersionInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VersionInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VersionInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VersionInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VersionInfo parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static VersionInfo parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VersionInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static VersionInfo parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VersionInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static VersionInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VersionInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Same copy-on-write builder as the other messages; the VersionInfo builder is also what the
     * version reply's merge and stream-parse paths use internally.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          VersionInfo, Builder> implements
        VersionInfoOrBuilder {
      // Construct using Eec.VersionInfo.newBuilder()
      private Builder() {
        // Shares the frozen default until the first setter copies it.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 服务器版本号
       * </pre>
       *
       * <code>optional string version = 1;</code>
       */
      public String getVersion() {
        return instance.getVersion();
      }
      /**
       * <pre>
       * 服务器版本号
       * </pre>
       *
       * <code>optional string version = 1;</code>
       */
      public com.google.protobuf.ByteString
          getVersionBytes() {
        return instance.getVersionBytes();
      }
      /**
       * <pre>
       * 服务器版本号
       * </pre>
       *
       * <code>optional string version = 1;</code>
       */
      public Builder setVersion(
          String value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * <pre>
       * 服务器版本号
       * </pre>
       *
       * <code>optional string version = 1;</code>
       */
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }
      /**
       * <pre>
       * 服务器版本号
       * </pre>
       *
       * <code>optional string version = 1;</code>
       */
      public Builder setVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVersionBytes(value);
        return this;
      }

      /**
       * <pre>
       * 是否必须升级0不用必须1必须
       * </pre>
       *
       * <code>optional uint32 is_force = 2;</code>
       */
      public int getIsForce() {
        return instance.getIsForce();
      }
      /**
       * <pre>
       * 是否必须升级0不用必须1必须
       * </pre>
       *
       * <code>optional uint32 is_force = 2;</code>
       */
      public Builder setIsForce(int value) {
        copyOnWrite();
        // Passes the int through unchanged; nothing on the builder side enforces the 0 or 1
        // meaning either.
        instance.setIsForce(value);
        return this;
      }
      /**
       * <pre>
       * 是否必须升级0不用必须1必须
       * </pre>
       *
       * <code>optional uint32 is_force = 2;</code>
       */
      public Builder clearIsForce() {
        copyOnWrite();
        instance.clearIsForce();
        return this;
      }

      /**
       * <pre>
       * 版本描述
       * </pre>
       *
       * <code>optional string description = 3;</code>
       */
      public String getDescription() {
        return instance.getDescription();
      }
      /**
       * <pre>
       * 版本描述
       * </pre>
       *
       * <code>optional string description = 3;</code>
       */
      public com.google.protobuf.ByteString
          getDescriptionBytes() {
        return instance.getDescriptionBytes();
      }
      /**
       * <pre>
       * 版本描述
       * </pre>
       *
       * <code>optional string description = 3;</code>
       */
      public Builder setDescription(
          String value) {
        copyOnWrite();
        instance.setDescription(value);
        return this;
      }
      /**
       * <pre>
       * 版本描述
       * </pre>
       *
       * <code>optional string description = 3;</code>
       */
      public Builder clearDescription() {
        copyOnWrite();
        instance.clearDescription();
        return this;
      }
      /**
       * <pre>
       * 版本描述
       * </pre>
       *
       * <code>optional string description = 3;</code>
       */
      public Builder setDescriptionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDescriptionBytes(value);
        return this;
      }

      /**
       * <pre>
       * 下载地址
       * </pre>
       *
       * <code>optional string file_url = 4;</code>
       */
      public String getFileUrl() {
        return instance.getFileUrl();
      }
      /**
       * <pre>
       * 下载地址
       * </pre>
       *
       * <code>optional string file_url = 4;</code>
       */
      public com.google.protobuf.ByteString
          getFileUrlBytes() {
        return instance.getFileUrlBytes();
      }
      /**
       * <pre>
       * 下载地址
       * </pre>
       *
       * <code>optional string file_url = 4;</code>
       */
      public Builder setFileUrl(
          String value) {
        copyOnWrite();
        instance.setFileUrl(value);
        return this;
      }
      /**
       * <pre>
       * 下载地址
       * </pre>
       *
       * <code>optional string file_url = 4;</code>
       */
      public Builder clearFileUrl() {
        copyOnWrite();
        instance.clearFileUrl();
        return this;
      }
      /**
       * <pre>
       * 下载地址
       * </pre>
       *
       * <code>optional string file_url = 4;</code>
       */
      public Builder setFileUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileUrlBytes(value);
        return this;
      }

      /**
       * <pre>
       * 下载包大小
       * </pre>
       *
       * <code>optional uint64 size = 5;</code>
       */
      public long getSize() {
        return instance.getSize();
      }
      /**
       * <pre>
       * 下载包大小
       * </pre>
       *
       * <code>optional uint64 size = 5;</code>
       */
      public Builder setSize(long value) {
        copyOnWrite();
        // The long is stored bit for bit, so a caller holding an unsigned size above
        // Long.MAX_VALUE must pass its two's-complement form.
        instance.setSize(value);
        return this;
      }
      /**
       * <pre>
       * 下载包大小
       * </pre>
       *
       * <code>optional uint64 size = 5;</code>
       */
      public Builder clearSize() {
        copyOnWrite();
        instance.clearSize();
        return this;
      }

      /**
       * <pre>
       * 当前项目构建版本
       * </pre>
       *
       * <code>optional uint32 build = 6;</code>
       */
      public int getBuild() {
        return instance.getBuild();
      }
      /**
       * <pre>
       * 当前项目构建版本
       * </pre>
       *
       * <code>optional uint32 build = 6;</code>
       */
      public Builder setBuild(int value) {
        copyOnWrite();
        instance.setBuild(value);
        return this;
      }
      /**
       * <pre>
       * 当前项目构建版本
       * </pre>
       *
       * <code>optional uint32 build = 6;</code>
       */
      public Builder clearBuild() {
        copyOnWrite();
        instance.clearBuild();
        return this;
      }

    }
    /**
     * Same dispatch pattern; since every field is a scalar, VISIT and the stream case only assign
     * values and never merge nested parts.
     */
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new VersionInfo();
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
          VersionInfo other = (VersionInfo) arg1;
          // Each field counts as set when non-empty or non-zero; under the merge visitor the other
          // side's set fields replace this side's, and its unset fields leave this side alone.
          version_ = visitor.visitString(!version_.isEmpty(), version_,
              !other.version_.isEmpty(), other.version_);
          isForce_ = visitor.visitInt(isForce_ != 0, isForce_,
              other.isForce_ != 0, other.isForce_);
          description_ = visitor.visitString(!description_.isEmpty(), description_,
              !other.description_.isEmpty(), other.description_);
          fileUrl_ = visitor.visitString(!fileUrl_.isEmpty(), fileUrl_,
              !other.fileUrl_.isEmpty(), other.fileUrl_);
          // visitLong follows the same rule with 0L as the unset value, so merging size 0 onto
          // size 100 keeps 100.
          size_ = visitor.visitLong(size_ != 0L, size_,
              other.size_ != 0L, other.size_);
          build_ = visitor.visitInt(build_ != 0, build_,
              other.build_ != 0, other.build_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {

          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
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
                // Tag 10 is field 1 as a string; a second occurrence overwrites the first, unlike
                // the nested record in the version reply, whose occurrences merge.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  version_ = s;
                  break;
                }
                case 16: {
                  isForce_ = input.readUInt32();
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  description_ = s;
                  break;
                }
                // Tag 34 is field 4 with wire type 2 (4<<3|2), read as required-UTF-8 text.
                case 34: {
                  String s = input.readStringRequireUtf8();

                  fileUrl_ = s;
                  break;
                }
                // Tag 40 is field 5 as a varint (5<<3|0); readUInt64 returns all 64 bits as a Java
                // long.
                case 40: {
                  size_ = input.readUInt64();
                  break;
                }
                // Tag 48 is field 6 as a varint (6<<3|0); the same number with any other wire type
                // is skipped by the default branch.
                case 48: {
                  build_ = input.readUInt32();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (VersionInfo.class) {
              if (PARSER == null) {
                // Created once and shared; the nested-record read in the version reply obtains
                // this same parser through VersionInfo.parser().
                PARSER = new DefaultInstanceBasedParser<VersionInfo>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen default record; getVersionInfo in the version reply returns it when the nested field
     * is absent.
     */
    private static final VersionInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new VersionInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static VersionInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<VersionInfo> PARSER;

    public static com.google.protobuf.Parser<VersionInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view over the six record fields, shared by the record and its Builder.
   */
  public interface VersionInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 服务器版本号
     * </pre>
     *
     * <code>optional string version = 1;</code>
     */
    String getVersion();
    /**
     * <pre>
     * 服务器版本号
     * </pre>
     *
     * <code>optional string version = 1;</code>
     */
    com.google.protobuf.ByteString
        getVersionBytes();

    /**
     * <pre>
     * 是否必须升级0不用必须1必须
     * </pre>
     *
     * <code>optional uint32 is_force = 2;</code>
     */
    int getIsForce();

    /**
     * <pre>
     * 版本描述
     * </pre>
     *
     * <code>optional string description = 3;</code>
     */
    String getDescription();
    /**
     * <pre>
     * 版本描述
     * </pre>
     *
     * <code>optional string description = 3;</code>
     */
    com.google.protobuf.ByteString
        getDescriptionBytes();

    /**
     * <pre>
     * 下载地址
     * </pre>
     *
     * <code>optional string file_url = 4;</code>
     */
    String getFileUrl();
    /**
     * <pre>
     * 下载地址
     * </pre>
     *
     * <code>optional string file_url = 4;</code>
     */
    com.google.protobuf.ByteString
        getFileUrlBytes();

    /**
     * <pre>
     * 下载包大小
     * </pre>
     *
     * <code>optional uint64 size = 5;</code>
     */
    long getSize();

    /**
     * <pre>
     * 当前项目构建版本
     * </pre>
     *
     * <code>optional uint32 build = 6;</code>
     */
    int getBuild();
  }

  /**
   * Enum for the type field of the payload wrapper; it declares numbers 0 and 1, and UNRECOGNIZED
   * is what the wrapper's getType returns for any other number.
   */
  public enum EEecMsggwType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>LOG_UPLOAD = 1;</code>
     */
    LOG_UPLOAD(1),
    /**
     * Never produced by forNumber; it exists so that getType can report an unknown number without
     * returning null.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>LOG_UPLOAD = 1;</code>
     */
    public static final int LOG_UPLOAD_VALUE = 1;


    /**
     * Returns the number given to the constructor, which is -1 for UNRECOGNIZED, so
     * setType(UNRECOGNIZED) stores -1.
     */
    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static EEecMsggwType valueOf(int value) {
      // Only a wrapper over forNumber, which newer callers use directly.
      return forNumber(value);
    }

    /**
     * Maps 0 and 1 to their constants and every other number, such as 2 or -1, to null; the
     * callers in this file turn that null into UNRECOGNIZED.
     */
    public static EEecMsggwType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return LOG_UPLOAD;
        default: return null;
      }
    }

    /**
     * Gives the protobuf library a lookup from wire numbers to constants; it goes through
     * forNumber, so unknown numbers give null here too.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<EEecMsggwType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        EEecMsggwType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<EEecMsggwType>() {
            public EEecMsggwType findValueByNumber(int number) {
              return EEecMsggwType.forNumber(number);
            }
          };


    /**
     * The wire number of each constant, set once in the constructor and read by getNumber.
     */
    private final int value;

    private EEecMsggwType(int value) {
      this.value = value;
    }

  }

  /**
   * Wrapper pairing a type number with an opaque byte payload; nothing in this class reads the
   * payload, so decoding it according to the type is up to the caller.
   */
  public static final class MsggwEecMessage extends
      com.google.protobuf.GeneratedMessageLite<
          MsggwEecMessage, MsggwEecMessage.Builder> implements
      MsggwEecMessageOrBuilder {
    /**
     * Starts type at 0 (UNKNOWN) and data at ByteString.EMPTY, so the fields are never null and
     * the default wrapper serializes to zero bytes.
     */
    private MsggwEecMessage() {
      type_ = 0;
      data_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    /**
     * <code>optional EEecMsggwType type = 1;</code>
     */
    public int getTypeValue() {
      return type_;
    }
    /**
     * <code>optional EEecMsggwType type = 1;</code>
     */
    public EEecMsggwType getType() {
      EEecMsggwType result = EEecMsggwType.forNumber(type_);
      // Unknown raw numbers become UNRECOGNIZED, so with only 0 and 1 declared, a raw 2 reads back
      // as UNRECOGNIZED while getTypeValue still returns 2.
      return result == null ? EEecMsggwType.UNRECOGNIZED : result;
    }
    /**
     * <code>optional EEecMsggwType type = 1;</code>
     */
    private void setTypeValue(int value) {
      // Stores any int unchecked, which lets a sender use type numbers this enum does not yet
      // declare.
      type_ = value;
    }
    /**
     * <code>optional EEecMsggwType type = 1;</code>
     */
    private void setType(EEecMsggwType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // Stores the constant's number; passing UNRECOGNIZED stores -1.
      type_ = value.getNumber();
    }
    /**
     * <code>optional EEecMsggwType type = 1;</code>
     */
    private void clearType() {
      
      type_ = 0;
    }

    public static final int DATA_FIELD_NUMBER = 2;
    /**
     * The payload as an immutable ByteString; the getter returns the stored reference itself.
     */
    private com.google.protobuf.ByteString data_;
    /**
     * <pre>
     * 对应的消息内容
     * </pre>
     *
     * <code>optional bytes data = 2;</code>
     */
    public com.google.protobuf.ByteString getData() {
      return data_;
    }
    /**
     * <pre>
     * 对应的消息内容
     * </pre>
     *
     * <code>optional bytes data = 2;</code>
     */
    private void setData(com.google.protobuf.ByteString value) {
      // Null is refused; an empty payload is written as ByteString.EMPTY, which writeTo then
      // leaves out.
      if (value == null) {
        throw new NullPointerException();
      }

      data_ = value;
    }
    /**
     * <pre>
     * 对应的消息内容
     * </pre>
     *
     * <code>optional bytes data = 2;</code>
     */
    private void clearData() {
      
      // Resets to the default instance's payload, which is ByteString.EMPTY.
      data_ = getDefaultInstance().getData();
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Type 0 (UNKNOWN) is the default and is not written, so a wrapper holding only a payload
      // carries just field 2 on the wire.
      if (type_ != EEecMsggwType.UNKNOWN.getNumber()) {
        output.writeEnum(1, type_);
      }
      if (!data_.isEmpty()) {
        // writeBytes writes tag 18, a varint length and the raw bytes, with no UTF-8 check,
        // because the field is bytes and not a string.
        output.writeBytes(2, data_);
      }
    }

    /**
     * Memoized like the other messages; for a large payload the length varint grows with the
     * payload's size.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (type_ != EEecMsggwType.UNKNOWN.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, type_);
      }
      if (!data_.isEmpty()) {
        // Worked size: a 300-byte payload costs 1 tag byte + 2 length bytes (300 needs 9 bits) +
        // 300 = 303.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, data_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static MsggwEecMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MsggwEecMessage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MsggwEecMessage parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MsggwEecMessage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MsggwEecMessage parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MsggwEecMessage parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MsggwEecMessage parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MsggwEecMessage parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MsggwEecMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MsggwEecMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MsggwEecMessage prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          MsggwEecMessage, Builder> implements
        MsggwEecMessageOrBuilder {
      // Construct using Eec.MsggwEecMessage.newBuilder()
      private Builder() {
        // Starts from the shared default wrapper; setData and setType each copy it first.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional EEecMsggwType type = 1;</code>
       */
      public int getTypeValue() {
        return instance.getTypeValue();
      }
      /**
       * <code>optional EEecMsggwType type = 1;</code>
       */
      public Builder setTypeValue(int value) {
        copyOnWrite();
        // Any int goes through unchanged, including numbers with no constant in the enum.
        instance.setTypeValue(value);
        return this;
      }
      /**
       * <code>optional EEecMsggwType type = 1;</code>
       */
      public EEecMsggwType getType() {
        return instance.getType();
      }
      /**
       * <code>optional EEecMsggwType type = 1;</code>
       */
      public Builder setType(EEecMsggwType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>optional EEecMsggwType type = 1;</code>
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <pre>
       * 对应的消息内容
       * </pre>
       *
       * <code>optional bytes data = 2;</code>
       */
      public com.google.protobuf.ByteString getData() {
        return instance.getData();
      }
      /**
       * <pre>
       * 对应的消息内容
       * </pre>
       *
       * <code>optional bytes data = 2;</code>
       */
      public Builder setData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Null payloads fail inside the message's setter after the copy, leaving the previous
        // payload in place.
        instance.setData(value);
        return this;
      }
      /**
       * <pre>
       * 对应的消息内容
       * </pre>
       *
       * <code>optional bytes data = 2;</code>
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

    }
    /**
     * Same dispatch pattern as the other messages, with one enum field and one bytes field.
     */
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MsggwEecMessage();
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
          MsggwEecMessage other = (MsggwEecMessage) arg1;
          // The type counts as set when non-zero, so merging a wrapper of type 0 keeps this side's
          // type.
          type_ = visitor.visitInt(type_ != 0, type_,
              other.type_ != 0, other.type_);
          // Each side counts as set when its payload is not the EMPTY constant; under the merge
          // visitor the other side's payload then replaces this side's completely, with no
          // byte-level concatenation.
          data_ = visitor.visitByteString(data_ != com.google.protobuf.ByteString.EMPTY, data_,
              other.data_ != com.google.protobuf.ByteString.EMPTY, other.data_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {

          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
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
                // Tag 8 is field 1 as a varint; the raw number is stored without checking,
                // matching what setTypeValue allows.
                case 8: {
                  int rawValue = input.readEnum();
                    
                  type_ = rawValue;
                  break;
                }
                case 18: {

                  // Tag 18 reads a length-prefixed block of bytes; a second occurrence replaces
                  // the first instead of being appended.
                  data_ = input.readBytes();
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (MsggwEecMessage.class) {
              if (PARSER == null) {
                // Created once under the class lock and shared by every thread that parses
                // wrappers.
                PARSER = new DefaultInstanceBasedParser<MsggwEecMessage>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen default with type 0 and an empty payload.
     */
    private static final MsggwEecMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new MsggwEecMessage();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static MsggwEecMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MsggwEecMessage> PARSER;

    public static com.google.protobuf.Parser<MsggwEecMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view of the type and payload, shared by the wrapper and its Builder.
   */
  public interface MsggwEecMessageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional EEecMsggwType type = 1;</code>
     */
    int getTypeValue();
    /**
     * <code>optional EEecMsggwType type = 1;</code>
     */
    EEecMsggwType getType();

    /**
     * <pre>
     * 对应的消息内容
     * </pre>
     *
     * <code>optional bytes data = 2;</code>
     */
    com.google.protobuf.ByteString getData();
  }
  /**
   * <pre>
   * 日志消息
   * </pre>
   */
  public static final class LogUploadMessage extends
      com.google.protobuf.GeneratedMessageLite<
          LogUploadMessage, LogUploadMessage.Builder> implements
      LogUploadMessageOrBuilder {
    /**
     * The only field starts as "", so a default record serializes to zero bytes.
     */
    private LogUploadMessage() {
      app_ = "";
    }
    /**
     * Uses field number 100, the same number and tag 802 as the app field in the version request
     * and the feedback request, so all three encode that field the same way.
     */
    public static final int APP_FIELD_NUMBER = 100;
    private String app_;
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    public String getApp() {
      return app_;
    }
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    public com.google.protobuf.ByteString
        getAppBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(app_);
    }
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    private void setApp(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      // Stored without trimming or format checks; any non-null string, even an empty one, is
      // accepted.
      app_ = value;
    }
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    private void clearApp() {
      
      app_ = getDefaultInstance().getApp();
    }
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    private void setAppBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      app_ = value.toStringUtf8();
    }

    /**
     * With one optional string, the whole output is either nothing or the two-byte tag 802
     * followed by a length and the text.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (!app_.isEmpty()) {
        output.writeString(100, getApp());
      }
    }

    /**
     * Worked size: app "com.x" costs 2 tag bytes + 1 length byte + 5 text bytes = 8, and an empty
     * app gives 0.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!app_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(100, getApp());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static LogUploadMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LogUploadMessage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LogUploadMessage parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LogUploadMessage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LogUploadMessage parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LogUploadMessage parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LogUploadMessage parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LogUploadMessage parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LogUploadMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LogUploadMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(LogUploadMessage prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 日志消息
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          LogUploadMessage, Builder> implements
        LogUploadMessageOrBuilder {
      // Construct using Eec.LogUploadMessage.newBuilder()
      private Builder() {
        // Starts from the shared default record; setApp and clearApp copy it before writing.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 应用包名
       * </pre>
       *
       * <code>optional string app = 100;</code>
       */
      public String getApp() {
        return instance.getApp();
      }
      /**
       * <pre>
       * 应用包名
       * </pre>
       *
       * <code>optional string app = 100;</code>
       */
      public com.google.protobuf.ByteString
          getAppBytes() {
        return instance.getAppBytes();
      }
      /**
       * <pre>
       * 应用包名
       * </pre>
       *
       * <code>optional string app = 100;</code>
       */
      public Builder setApp(
          String value) {
        copyOnWrite();
        instance.setApp(value);
        return this;
      }
      /**
       * <pre>
       * 应用包名
       * </pre>
       *
       * <code>optional string app = 100;</code>
       */
      public Builder clearApp() {
        copyOnWrite();
        instance.clearApp();
        return this;
      }
      /**
       * <pre>
       * 应用包名
       * </pre>
       *
       * <code>optional string app = 100;</code>
       */
      public Builder setAppBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppBytes(value);
        return this;
      }

    }
    /**
     * Same dispatch pattern, reduced to the single string field.
     */
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LogUploadMessage();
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
          LogUploadMessage other = (LogUploadMessage) arg1;
          // Under the merge visitor a non-empty app on the other side replaces this side's, and an
          // empty one leaves it alone.
          app_ = visitor.visitString(!app_.isEmpty(), app_,
              !other.app_.isEmpty(), other.app_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {

          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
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
                // Tag 802 is field 100 as a string; every other tag, including a field 1 that
                // other records use, is skipped here.
                case 802: {
                  String s = input.readStringRequireUtf8();

                  app_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (LogUploadMessage.class) {
              if (PARSER == null) {
                // Created on first use under the class lock and reused after that.
                PARSER = new DefaultInstanceBasedParser<LogUploadMessage>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen default with app "", returned by getDefaultInstance and used by clearApp.
     */
    private static final LogUploadMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new LogUploadMessage();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static LogUploadMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LogUploadMessage> PARSER;

    public static com.google.protobuf.Parser<LogUploadMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view of the single app field, shared by the record and its Builder.
   */
  public interface LogUploadMessageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    String getApp();
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    com.google.protobuf.ByteString
        getAppBytes();
  }

  /**
   * <pre>
   **** 消息枚举 ****
   * </pre>
   */
  public enum EType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 闪退
     * </pre>
     *
     * <code>CRASH = 0;</code>
     */
    CRASH(0),
    /**
     * <pre>
     * 聊天
     * </pre>
     *
     * <code>CHAT = 1;</code>
     */
    CHAT(1),
    /**
     * <pre>
     * 通讯录
     * </pre>
     *
     * <code>CONTACTS = 2;</code>
     */
    CONTACTS(2),
    /**
     * <pre>
     * 邮件
     * </pre>
     *
     * <code>MAIL = 3;</code>
     */
    MAIL(3),
    /**
     * <pre>
     * 云盘
     * </pre>
     *
     * <code>YUNPAN = 4;</code>
     */
    YUNPAN(4),
    /**
     * <pre>
     * 考勤
     * </pre>
     *
     * <code>KAOQIN = 5;</code>
     */
    KAOQIN(5),
    /**
     * <pre>
     * 审批
     * </pre>
     *
     * <code>SHENPI = 6;</code>
     */
    SHENPI(6),
    /**
     * <pre>
     * 工作圈
     * </pre>
     *
     * <code>GONGZUOQUAN = 7;</code>
     */
    GONGZUOQUAN(7),
    /**
     * <pre>
     * 公告
     * </pre>
     *
     * <code>ANNOUNCEMENT = 8;</code>
     */
    ANNOUNCEMENT(8),
    /**
     * <pre>
     * 其它
     * </pre>
     *
     * <code>OTHERS = 9;</code>
     */
    OTHERS(9),
    /**
     * Stands for any number outside 0 to 9; forNumber never returns it, and the feedback request's
     * getContentType uses it in place of null.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 闪退
     * </pre>
     *
     * <code>CRASH = 0;</code>
     */
    public static final int CRASH_VALUE = 0;
    /**
     * <pre>
     * 聊天
     * </pre>
     *
     * <code>CHAT = 1;</code>
     */
    public static final int CHAT_VALUE = 1;
    /**
     * <pre>
     * 通讯录
     * </pre>
     *
     * <code>CONTACTS = 2;</code>
     */
    public static final int CONTACTS_VALUE = 2;
    /**
     * <pre>
     * 邮件
     * </pre>
     *
     * <code>MAIL = 3;</code>
     */
    public static final int MAIL_VALUE = 3;
    /**
     * <pre>
     * 云盘
     * </pre>
     *
     * <code>YUNPAN = 4;</code>
     */
    public static final int YUNPAN_VALUE = 4;
    /**
     * <pre>
     * 考勤
     * </pre>
     *
     * <code>KAOQIN = 5;</code>
     */
    public static final int KAOQIN_VALUE = 5;
    /**
     * <pre>
     * 审批
     * </pre>
     *
     * <code>SHENPI = 6;</code>
     */
    public static final int SHENPI_VALUE = 6;
    /**
     * <pre>
     * 工作圈
     * </pre>
     *
     * <code>GONGZUOQUAN = 7;</code>
     */
    public static final int GONGZUOQUAN_VALUE = 7;
    /**
     * <pre>
     * 公告
     * </pre>
     *
     * <code>ANNOUNCEMENT = 8;</code>
     */
    public static final int ANNOUNCEMENT_VALUE = 8;
    /**
     * <pre>
     * 其它
     * </pre>
     *
     * <code>OTHERS = 9;</code>
     */
    public static final int OTHERS_VALUE = 9;


    /**
     * Returns the constructor number, -1 for UNRECOGNIZED, so storing UNRECOGNIZED through
     * setContentType writes -1.
     */
    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static EType valueOf(int value) {
      // Kept only as a wrapper over forNumber.
      return forNumber(value);
    }

    /**
     * The declared numbers run from 0 to 9 without gaps, so any value in that range maps to a
     * constant and anything else, such as 10 or -1, gives null.
     */
    public static EType forNumber(int value) {
      switch (value) {
        case 0: return CRASH;
        case 1: return CHAT;
        case 2: return CONTACTS;
        case 3: return MAIL;
        case 4: return YUNPAN;
        case 5: return KAOQIN;
        case 6: return SHENPI;
        case 7: return GONGZUOQUAN;
        case 8: return ANNOUNCEMENT;
        case 9: return OTHERS;
        default: return null;
      }
    }

    /**
     * Library lookup from wire numbers to constants, going through forNumber.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<EType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        EType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<EType>() {
            public EType findValueByNumber(int number) {
              return EType.forNumber(number);
            }
          };


    /**
     * Wire number of the constant, set once by the private constructor.
     */
    private final int value;

    private EType(int value) {
      this.value = value;
    }

  }

  /**
   * <pre>
   **** 请求 ****
   * </pre>
   */
  public static final class FeedbackRequest extends
      com.google.protobuf.GeneratedMessageLite<
          FeedbackRequest, FeedbackRequest.Builder> implements
      FeedbackRequestOrBuilder {
    /**
     * Strings start as "" and clientType_ as 0; userId_, corpId_ and contentType_ keep Java's zero
     * defaults, so a default request serializes to zero bytes.
     */
    private FeedbackRequest() {
      content_ = "";
      url_ = "";
      clientType_ = 0;
      osVersion_ = "";
      app_ = "";
    }
    public static final int USER_ID_FIELD_NUMBER = 1;
    /**
     * A uint64 held in a long; identifiers of 2^63 or more read back negative but are written back
     * with the same bits.
     */
    private long userId_;
    /**
     * <pre>
     * 用户统一身份ID
     * </pre>
     *
     * <code>optional uint64 user_id = 1;</code>
     */
    public long getUserId() {
      return userId_;
    }
    /**
     * <pre>
     * 用户统一身份ID
     * </pre>
     *
     * <code>optional uint64 user_id = 1;</code>
     */
    private void setUserId(long value) {
      
      // No check for 0; 0L is the default and is left off the wire, so a user id of 0 reads the
      // same as no user id.
      userId_ = value;
    }
    /**
     * <pre>
     * 用户统一身份ID
     * </pre>
     *
     * <code>optional uint64 user_id = 1;</code>
     */
    private void clearUserId() {
      
      userId_ = 0L;
    }

    public static final int CORP_ID_FIELD_NUMBER = 2;
    private long corpId_;
    /**
     * <pre>
     * 用户所属公司ID
     * </pre>
     *
     * <code>optional uint64 corp_id = 2;</code>
     */
    public long getCorpId() {
      return corpId_;
    }
    /**
     * <pre>
     * 用户所属公司ID
     * </pre>
     *
     * <code>optional uint64 corp_id = 2;</code>
     */
    private void setCorpId(long value) {
      
      corpId_ = value;
    }
    /**
     * <pre>
     * 用户所属公司ID
     * </pre>
     *
     * <code>optional uint64 corp_id = 2;</code>
     */
    private void clearCorpId() {
      
      corpId_ = 0L;
    }

    public static final int CONTENT_TYPE_FIELD_NUMBER = 3;
    /**
     * Raw number of the EType field; 0 is CRASH and also the proto3 default, so a CRASH report
     * carries no field 3 on the wire and still parses back as CRASH.
     */
    private int contentType_;
    /**
     * <pre>
     * 反馈类型
     * </pre>
     *
     * <code>optional EType content_type = 3;</code>
     */
    public int getContentTypeValue() {
      return contentType_;
    }
    /**
     * <pre>
     * 反馈类型
     * </pre>
     *
     * <code>optional EType content_type = 3;</code>
     */
    public EType getContentType() {
      // Numbers outside 0 to 9 read back as UNRECOGNIZED, while getContentTypeValue keeps the
      // original number.
      EType result = EType.forNumber(contentType_);
      return result == null ? EType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 反馈类型
     * </pre>
     *
     * <code>optional EType content_type = 3;</code>
     */
    private void setContentTypeValue(int value) {
      // Stores any int, so numbers outside EType's range can be sent and are kept by the receiving
      // parser.
      contentType_ = value;
    }
    /**
     * <pre>
     * 反馈类型
     * </pre>
     *
     * <code>optional EType content_type = 3;</code>
     */
    private void setContentType(EType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // Stores the constant's number; CRASH stores 0, which writeTo then omits.
      contentType_ = value.getNumber();
    }
    /**
     * <pre>
     * 反馈类型
     * </pre>
     *
     * <code>optional EType content_type = 3;</code>
     */
    private void clearContentType() {
      
      contentType_ = 0;
    }

    public static final int CONTENT_FIELD_NUMBER = 4;
    private String content_;
    /**
     * <pre>
     * 反馈内容
     * </pre>
     *
     * <code>optional string content = 4;</code>
     */
    public String getContent() {
      return content_;
    }
    /**
     * <pre>
     * 反馈内容
     * </pre>
     *
     * <code>optional string content = 4;</code>
     */
    public com.google.protobuf.ByteString
        getContentBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(content_);
    }
    /**
     * <pre>
     * 反馈内容
     * </pre>
     *
     * <code>optional string content = 4;</code>
     */
    private void setContent(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      content_ = value;
    }
    /**
     * <pre>
     * 反馈内容
     * </pre>
     *
     * <code>optional string content = 4;</code>
     */
    private void clearContent() {
      
      content_ = getDefaultInstance().getContent();
    }
    /**
     * <pre>
     * 反馈内容
     * </pre>
     *
     * <code>optional string content = 4;</code>
     */
    private void setContentBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      content_ = value.toStringUtf8();
    }

    public static final int URL_FIELD_NUMBER = 5;
    /**
     * Free-form string with no check on its form; only UTF-8 validity is enforced, and only on the
     * bytes setter and during parsing.
     */
    private String url_;
    /**
     * <pre>
     * 图片url地址
     * </pre>
     *
     * <code>optional string url = 5;</code>
     */
    public String getUrl() {
      return url_;
    }
    /**
     * <pre>
     * 图片url地址
     * </pre>
     *
     * <code>optional string url = 5;</code>
     */
    public com.google.protobuf.ByteString
        getUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(url_);
    }
    /**
     * <pre>
     * 图片url地址
     * </pre>
     *
     * <code>optional string url = 5;</code>
     */
    private void setUrl(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      url_ = value;
    }
    /**
     * <pre>
     * 图片url地址
     * </pre>
     *
     * <code>optional string url = 5;</code>
     */
    private void clearUrl() {
      
      url_ = getDefaultInstance().getUrl();
    }
    /**
     * <pre>
     * 图片url地址
     * </pre>
     *
     * <code>optional string url = 5;</code>
     */
    private void setUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      url_ = value.toStringUtf8();
    }

    public static final int CLIENT_TYPE_FIELD_NUMBER = 6;
    /**
     * Raw number of an enum defined in another file; it is held as an int so that unknown client
     * types survive a round trip.
     */
    private int clientType_;
    /**
     * <pre>
     * 客户端类型
     * </pre>
     *
     * <code>optional EClientType client_type = 6;</code>
     */
    public int getClientTypeValue() {
      return clientType_;
    }
    /**
     * <pre>
     * 客户端类型
     * </pre>
     *
     * <code>optional EClientType client_type = 6;</code>
     */
    public com.cmcc.selrilin.proto.common.Enum.EClientType getClientType() {
      // Maps through that enum's forNumber and falls back to its UNRECOGNIZED constant, so this
      // getter never returns null.
      com.cmcc.selrilin.proto.common.Enum.EClientType result = com.cmcc.selrilin.proto.common.Enum.EClientType.forNumber(clientType_);
      return result == null ? com.cmcc.selrilin.proto.common.Enum.EClientType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 客户端类型
     * </pre>
     *
     * <code>optional EClientType client_type = 6;</code>
     */
    private void setClientTypeValue(int value) {
      clientType_ = value;
    }
    /**
     * <pre>
     * 客户端类型
     * </pre>
     *
     * <code>optional EClientType client_type = 6;</code>
     */
    private void setClientType(com.cmcc.selrilin.proto.common.Enum.EClientType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // Stores the constant's number; whether the field is written depends on comparing it with
      // UNKNOWN's number in writeTo.
      clientType_ = value.getNumber();
    }
    /**
     * <pre>
     * 客户端类型
     * </pre>
     *
     * <code>optional EClientType client_type = 6;</code>
     */
    private void clearClientType() {
      
      clientType_ = 0;
    }

    public static final int OS_VERSION_FIELD_NUMBER = 7;
    private String osVersion_;
    /**
     * <pre>
     *操作系统版本
     * </pre>
     *
     * <code>optional string os_version = 7;</code>
     */
    public String getOsVersion() {
      return osVersion_;
    }
    /**
     * <pre>
     *操作系统版本
     * </pre>
     *
     * <code>optional string os_version = 7;</code>
     */
    public com.google.protobuf.ByteString
        getOsVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(osVersion_);
    }
    /**
     * <pre>
     *操作系统版本
     * </pre>
     *
     * <code>optional string os_version = 7;</code>
     */
    private void setOsVersion(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      osVersion_ = value;
    }
    /**
     * <pre>
     *操作系统版本
     * </pre>
     *
     * <code>optional string os_version = 7;</code>
     */
    private void clearOsVersion() {
      
      osVersion_ = getDefaultInstance().getOsVersion();
    }
    /**
     * <pre>
     *操作系统版本
     * </pre>
     *
     * <code>optional string os_version = 7;</code>
     */
    private void setOsVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      osVersion_ = value.toStringUtf8();
    }

    public static final int APP_FIELD_NUMBER = 100;
    private String app_;
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    public String getApp() {
      return app_;
    }
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    public com.google.protobuf.ByteString
        getAppBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(app_);
    }
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    private void setApp(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      app_ = value;
    }
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    private void clearApp() {
      
      app_ = getDefaultInstance().getApp();
    }
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    private void setAppBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      app_ = value.toStringUtf8();
    }

    /**
     * Writes the eight fields in ascending number order, skipping each at its default; field 3 is
     * skipped for CRASH and field 6 when it equals UNKNOWN's number.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (userId_ != 0L) {
        output.writeUInt64(1, userId_);
      }
      if (corpId_ != 0L) {
        output.writeUInt64(2, corpId_);
      }
      if (contentType_ != EType.CRASH.getNumber()) {
        output.writeEnum(3, contentType_);
      }
      if (!content_.isEmpty()) {
        output.writeString(4, getContent());
      }
      if (!url_.isEmpty()) {
        output.writeString(5, getUrl());
      }
      if (clientType_ != com.cmcc.selrilin.proto.common.Enum.EClientType.UNKNOWN.getNumber()) {
        output.writeEnum(6, clientType_);
      }
      if (!osVersion_.isEmpty()) {
        output.writeString(7, getOsVersion());
      }
      if (!app_.isEmpty()) {
        output.writeString(100, getApp());
      }
    }

    /**
     * Must mirror writeTo's eight conditions exactly, because the cached size is trusted as the
     * length prefix whenever this request is written delimited or nested.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (userId_ != 0L) {
        // Worked size: user id 1 costs 1 tag byte + 1 varint byte = 2; corp id 128 costs 1 + 2 =
        // 3, since 128 needs 8 bits; content "hi" costs 1 + 1 + 2 = 4.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, userId_);
      }
      if (corpId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(2, corpId_);
      }
      if (contentType_ != EType.CRASH.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, contentType_);
      }
      if (!content_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getContent());
      }
      if (!url_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getUrl());
      }
      if (clientType_ != com.cmcc.selrilin.proto.common.Enum.EClientType.UNKNOWN.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(6, clientType_);
      }
      if (!osVersion_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getOsVersion());
      }
      if (!app_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(100, getApp());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static FeedbackRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FeedbackRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeedbackRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FeedbackRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeedbackRequest parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FeedbackRequest parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FeedbackRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FeedbackRequest parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FeedbackRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FeedbackRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FeedbackRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     **** 请求 ****
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          FeedbackRequest, Builder> implements
        FeedbackRequestOrBuilder {
      // Construct using Eec.FeedbackRequest.newBuilder()
      private Builder() {
        // Starts from the shared default request; every setter below copies it first.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 用户统一身份ID
       * </pre>
       *
       * <code>optional uint64 user_id = 1;</code>
       */
      public long getUserId() {
        return instance.getUserId();
      }
      /**
       * <pre>
       * 用户统一身份ID
       * </pre>
       *
       * <code>optional uint64 user_id = 1;</code>
       */
      public Builder setUserId(long value) {
        copyOnWrite();
        // Takes the long as is; to send an unsigned id above Long.MAX_VALUE the caller passes its
        // two's-complement long.
        instance.setUserId(value);
        return this;
      }
      /**
       * <pre>
       * 用户统一身份ID
       * </pre>
       *
       * <code>optional uint64 user_id = 1;</code>
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }

      /**
       * <pre>
       * 用户所属公司ID
       * </pre>
       *
       * <code>optional uint64 corp_id = 2;</code>
       */
      public long getCorpId() {
        return instance.getCorpId();
      }
      /**
       * <pre>
       * 用户所属公司ID
       * </pre>
       *
       * <code>optional uint64 corp_id = 2;</code>
       */
      public Builder setCorpId(long value) {
        copyOnWrite();
        instance.setCorpId(value);
        return this;
      }
      /**
       * <pre>
       * 用户所属公司ID
       * </pre>
       *
       * <code>optional uint64 corp_id = 2;</code>
       */
      public Builder clearCorpId() {
        copyOnWrite();
        instance.clearCorpId();
        return this;
      }

      /**
       * <pre>
       * 反馈类型
       * </pre>
       *
       * <code>optional EType content_type = 3;</code>
       */
      public int getContentTypeValue() {
        return instance.getContentTypeValue();
      }
      /**
       * <pre>
       * 反馈类型
       * </pre>
       *
       * <code>optional EType content_type = 3;</code>
       */
      public Builder setContentTypeValue(int value) {
        copyOnWrite();
        // Raw numbers pass through unchecked, the same as on the message's setter.
        instance.setContentTypeValue(value);
        return this;
      }
      /**
       * <pre>
       * 反馈类型
       * </pre>
       *
       * <code>optional EType content_type = 3;</code>
       */
      public EType getContentType() {
        return instance.getContentType();
      }
      /**
       * <pre>
       * 反馈类型
       * </pre>
       *
       * <code>optional EType content_type = 3;</code>
       */
      public Builder setContentType(EType value) {
        copyOnWrite();
        // A null constant throws NullPointerException after the copy, so the earlier content type
        // stays.
        instance.setContentType(value);
        return this;
      }
      /**
       * <pre>
       * 反馈类型
       * </pre>
       *
       * <code>optional EType content_type = 3;</code>
       */
      public Builder clearContentType() {
        copyOnWrite();
        instance.clearContentType();
        return this;
      }

      /**
       * <pre>
       * 反馈内容
       * </pre>
       *
       * <code>optional string content = 4;</code>
       */
      public String getContent() {
        return instance.getContent();
      }
      /**
       * <pre>
       * 反馈内容
       * </pre>
       *
       * <code>optional string content = 4;</code>
       */
      public com.google.protobuf.ByteString
          getContentBytes() {
        return instance.getContentBytes();
      }
      /**
       * <pre>
       * 反馈内容
       * </pre>
       *
       * <code>optional string content = 4;</code>
       */
      public Builder setContent(
          String value) {
        copyOnWrite();
        instance.setContent(value);
        return this;
      }
      /**
       * <pre>
       * 反馈内容
       * </pre>
       *
       * <code>optional string content = 4;</code>
       */
      public Builder clearContent() {
        copyOnWrite();
        instance.clearContent();
        return this;
      }
      /**
       * <pre>
       * 反馈内容
       * </pre>
       *
       * <code>optional string content = 4;</code>
       */
      public Builder setContentBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContentBytes(value);
        return this;
      }

      /**
       * <pre>
       * 图片url地址
       * </pre>
       *
       * <code>optional string url = 5;</code>
       */
      public String getUrl() {
        return instance.getUrl();
      }
      /**
       * <pre>
       * 图片url地址
       * </pre>
       *
       * <code>optional string url = 5;</code>
       */
      public com.google.protobuf.ByteString
          getUrlBytes() {
        return instance.getUrlBytes();
      }
      /**
       * <pre>
       * 图片url地址
       * </pre>
       *
       * <code>optional string url = 5;</code>
       */
      public Builder setUrl(
          String value) {
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      /**
       * <pre>
       * 图片url地址
       * </pre>
       *
       * <code>optional string url = 5;</code>
       */
      public Builder clearUrl() {
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      /**
       * <pre>
       * 图片url地址
       * </pre>
       *
       * <code>optional string url = 5;</code>
       */
      public Builder setUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUrlBytes(value);
        return this;
      }

      /**
       * <pre>
       * 客户端类型
       * </pre>
       *
       * <code>optional EClientType client_type = 6;</code>
       */
      public int getClientTypeValue() {
        return instance.getClientTypeValue();
      }
      /**
       * <pre>
       * 客户端类型
       * </pre>
       *
       * <code>optional EClientType client_type = 6;</code>
       */
      public Builder setClientTypeValue(int value) {
        copyOnWrite();
        // Lets callers set client-type numbers that the other enum does not declare.
        instance.setClientTypeValue(value);
        return this;
      }
      /**
       * <pre>
       * 客户端类型
       * </pre>
       *
       * <code>optional EClientType client_type = 6;</code>
       */
      public com.cmcc.selrilin.proto.common.Enum.EClientType getClientType() {
        return instance.getClientType();
      }
      /**
       * <pre>
       * 客户端类型
       * </pre>
       *
       * <code>optional EClientType client_type = 6;</code>
       */
      public Builder setClientType(com.cmcc.selrilin.proto.common.Enum.EClientType value) {
        copyOnWrite();
        instance.setClientType(value);
        return this;
      }
      /**
       * <pre>
       * 客户端类型
       * </pre>
       *
       * <code>optional EClientType client_type = 6;</code>
       */
      public Builder clearClientType() {
        copyOnWrite();
        instance.clearClientType();
        return this;
      }

      /**
       * <pre>
       *操作系统版本
       * </pre>
       *
       * <code>optional string os_version = 7;</code>
       */
      public String getOsVersion() {
        return instance.getOsVersion();
      }
      /**
       * <pre>
       *操作系统版本
       * </pre>
       *
       * <code>optional string os_version = 7;</code>
       */
      public com.google.protobuf.ByteString
          getOsVersionBytes() {
        return instance.getOsVersionBytes();
      }
      /**
       * <pre>
       *操作系统版本
       * </pre>
       *
       * <code>optional string os_version = 7;</code>
       */
      public Builder setOsVersion(
          String value) {
        copyOnWrite();
        instance.setOsVersion(value);
        return this;
      }
      /**
       * <pre>
       *操作系统版本
       * </pre>
       *
       * <code>optional string os_version = 7;</code>
       */
      public Builder clearOsVersion() {
        copyOnWrite();
        instance.clearOsVersion();
        return this;
      }
      /**
       * <pre>
       *操作系统版本
       * </pre>
       *
       * <code>optional string os_version = 7;</code>
       */
      public Builder setOsVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOsVersionBytes(value);
        return this;
      }

      /**
       * <pre>
       * 应用包名
       * </pre>
       *
       * <code>optional string app = 100;</code>
       */
      public String getApp() {
        return instance.getApp();
      }
      /**
       * <pre>
       * 应用包名
       * </pre>
       *
       * <code>optional string app = 100;</code>
       */
      public com.google.protobuf.ByteString
          getAppBytes() {
        return instance.getAppBytes();
      }
      /**
       * <pre>
       * 应用包名
       * </pre>
       *
       * <code>optional string app = 100;</code>
       */
      public Builder setApp(
          String value) {
        copyOnWrite();
        instance.setApp(value);
        return this;
      }
      /**
       * <pre>
       * 应用包名
       * </pre>
       *
       * <code>optional string app = 100;</code>
       */
      public Builder clearApp() {
        copyOnWrite();
        instance.clearApp();
        return this;
      }
      /**
       * <pre>
       * 应用包名
       * </pre>
       *
       * <code>optional string app = 100;</code>
       */
      public Builder setAppBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppBytes(value);
        return this;
      }

    }
    /**
     * Same dispatch pattern, across two longs, two enum ints and four strings.
     */
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FeedbackRequest();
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
          FeedbackRequest other = (FeedbackRequest) arg1;
          // Under the merge visitor each non-zero long on the other side replaces this side's
          // value; zeros leave it unchanged.
          userId_ = visitor.visitLong(userId_ != 0L, userId_,
              other.userId_ != 0L, other.userId_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_,
              other.corpId_ != 0L, other.corpId_);
          // Because 0 counts as unset, merging a request whose content type is CRASH never
          // overwrites a non-CRASH type on this side.
          contentType_ = visitor.visitInt(contentType_ != 0, contentType_,
              other.contentType_ != 0, other.contentType_);
          content_ = visitor.visitString(!content_.isEmpty(), content_,
              !other.content_.isEmpty(), other.content_);
          url_ = visitor.visitString(!url_.isEmpty(), url_,
              !other.url_.isEmpty(), other.url_);
          clientType_ = visitor.visitInt(clientType_ != 0, clientType_,
              other.clientType_ != 0, other.clientType_);
          osVersion_ = visitor.visitString(!osVersion_.isEmpty(), osVersion_,
              !other.osVersion_.isEmpty(), other.osVersion_);
          app_ = visitor.visitString(!app_.isEmpty(), app_,
              !other.app_.isEmpty(), other.app_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {

          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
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
                // Tag 8 is field 1 as a varint, read as a full 64-bit unsigned value into the
                // long.
                case 8: {

                  userId_ = input.readUInt64();
                  break;
                }
                case 16: {

                  corpId_ = input.readUInt64();
                  break;
                }
                // Tag 24 is field 3 as a varint (3<<3|0); the raw number is kept even when EType
                // has no constant for it.
                case 24: {
                  int rawValue = input.readEnum();
                    
                  contentType_ = rawValue;
                  break;
                }
                case 34: {
                  String s = input.readStringRequireUtf8();

                  content_ = s;
                  break;
                }
                // Tag 42 is field 5 with wire type 2 (5<<3|2), read as required-UTF-8 text.
                case 42: {
                  String s = input.readStringRequireUtf8();

                  url_ = s;
                  break;
                }
                // Tag 48 is field 6 as a varint (6<<3|0), storing the client type's raw number.
                case 48: {
                  int rawValue = input.readEnum();
                    
                  clientType_ = rawValue;
                  break;
                }
                // Tag 58 is field 7 with wire type 2 (7<<3|2); a second occurrence replaces the
                // first.
                case 58: {
                  String s = input.readStringRequireUtf8();

                  osVersion_ = s;
                  break;
                }
                // Tag 802 is field 100; fields 8 to 99 have no case here and are skipped by the
                // default branch.
                case 802: {
                  String s = input.readStringRequireUtf8();

                  app_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (FeedbackRequest.class) {
              if (PARSER == null) {
                // Shared parser for the request, created once under the class lock.
                PARSER = new DefaultInstanceBasedParser<FeedbackRequest>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen default request with every field at its proto3 default.
     */
    private static final FeedbackRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new FeedbackRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static FeedbackRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FeedbackRequest> PARSER;

    public static com.google.protobuf.Parser<FeedbackRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view over the request's eight fields, shared by the request and its Builder.
   */
  public interface FeedbackRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 用户统一身份ID
     * </pre>
     *
     * <code>optional uint64 user_id = 1;</code>
     */
    long getUserId();

    /**
     * <pre>
     * 用户所属公司ID
     * </pre>
     *
     * <code>optional uint64 corp_id = 2;</code>
     */
    long getCorpId();

    /**
     * <pre>
     * 反馈类型
     * </pre>
     *
     * <code>optional EType content_type = 3;</code>
     */
    int getContentTypeValue();
    /**
     * <pre>
     * 反馈类型
     * </pre>
     *
     * <code>optional EType content_type = 3;</code>
     */
    EType getContentType();

    /**
     * <pre>
     * 反馈内容
     * </pre>
     *
     * <code>optional string content = 4;</code>
     */
    String getContent();
    /**
     * <pre>
     * 反馈内容
     * </pre>
     *
     * <code>optional string content = 4;</code>
     */
    com.google.protobuf.ByteString
        getContentBytes();

    /**
     * <pre>
     * 图片url地址
     * </pre>
     *
     * <code>optional string url = 5;</code>
     */
    String getUrl();
    /**
     * <pre>
     * 图片url地址
     * </pre>
     *
     * <code>optional string url = 5;</code>
     */
    com.google.protobuf.ByteString
        getUrlBytes();

    /**
     * <pre>
     * 客户端类型
     * </pre>
     *
     * <code>optional EClientType client_type = 6;</code>
     */
    int getClientTypeValue();
    /**
     * <pre>
     * 客户端类型
     * </pre>
     *
     * <code>optional EClientType client_type = 6;</code>
     */
    com.cmcc.selrilin.proto.common.Enum.EClientType getClientType();

    /**
     * <pre>
     *操作系统版本
     * </pre>
     *
     * <code>optional string os_version = 7;</code>
     */
    String getOsVersion();
    /**
     * <pre>
     *操作系统版本
     * </pre>
     *
     * <code>optional string os_version = 7;</code>
     */
    com.google.protobuf.ByteString
        getOsVersionBytes();

    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    String getApp();
    /**
     * <pre>
     * 应用包名
     * </pre>
     *
     * <code>optional string app = 100;</code>
     */
    com.google.protobuf.ByteString
        getAppBytes();
  }
  /**
   * <pre>
   **** 应答 ****
   * </pre>
   */
  public static final class FeedbackResponse extends
      com.google.protobuf.GeneratedMessageLite<
          FeedbackResponse, FeedbackResponse.Builder> implements
      FeedbackResponseOrBuilder {
    /**
     * Only a status number; ret_ starts at 0.
     */
    private FeedbackResponse() {
      ret_ = 0;
    }
    public static final int RET_FIELD_NUMBER = 1;
    /**
     * Raw status number, kept as an int so codes this build does not know survive parsing and
     * re-sending.
     */
    private int ret_;
    /**
     * <pre>
     * *** enum EErrorCode ***
     * </pre>
     *
     * <code>optional EErrorCode ret = 1;</code>
     */
    public int getRetValue() {
      return ret_;
    }
    /**
     * <pre>
     * *** enum EErrorCode ***
     * </pre>
     *
     * <code>optional EErrorCode ret = 1;</code>
     */
    public ErrorCode.EErrorCode getRet() {
      ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_);
      // Unknown numbers map to UNRECOGNIZED instead of null, and getRetValue keeps the raw code.
      return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * *** enum EErrorCode ***
     * </pre>
     *
     * <code>optional EErrorCode ret = 1;</code>
     */
    private void setRetValue(int value) {
      ret_ = value;
    }
    /**
     * <pre>
     * *** enum EErrorCode ***
     * </pre>
     *
     * <code>optional EErrorCode ret = 1;</code>
     */
    private void setRet(ErrorCode.EErrorCode value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // Stores the constant's number; choosing OK gives a response that serializes to zero bytes.
      ret_ = value.getNumber();
    }
    /**
     * <pre>
     * *** enum EErrorCode ***
     * </pre>
     *
     * <code>optional EErrorCode ret = 1;</code>
     */
    private void clearRet() {
      
      ret_ = 0;
    }

    /**
     * The status is the only field, so a reply whose status equals OK's number is written as an
     * empty message.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
        output.writeEnum(1, ret_);
      }
    }

    /**
     * Memoized like the others; the size is either 0 or one tag byte plus the status varint.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
        // Worked size: status 5 costs 1 tag byte + 1 varint byte = 2, while a negative status is
        // sign-extended to a 10-byte varint, costing 11.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, ret_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static FeedbackResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FeedbackResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeedbackResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FeedbackResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeedbackResponse parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FeedbackResponse parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FeedbackResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FeedbackResponse parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FeedbackResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FeedbackResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FeedbackResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     **** 应答 ****
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          FeedbackResponse, Builder> implements
        FeedbackResponseOrBuilder {
      // Construct using Eec.FeedbackResponse.newBuilder()
      private Builder() {
        // Starts from the shared default reply and copies it before the first status change.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * *** enum EErrorCode ***
       * </pre>
       *
       * <code>optional EErrorCode ret = 1;</code>
       */
      public int getRetValue() {
        return instance.getRetValue();
      }
      /**
       * <pre>
       * *** enum EErrorCode ***
       * </pre>
       *
       * <code>optional EErrorCode ret = 1;</code>
       */
      public Builder setRetValue(int value) {
        copyOnWrite();
        // Any int is accepted here, so a server can send a status number the enum does not define.
        instance.setRetValue(value);
        return this;
      }
      /**
       * <pre>
       * *** enum EErrorCode ***
       * </pre>
       *
       * <code>optional EErrorCode ret = 1;</code>
       */
      public ErrorCode.EErrorCode getRet() {
        return instance.getRet();
      }
      /**
       * <pre>
       * *** enum EErrorCode ***
       * </pre>
       *
       * <code>optional EErrorCode ret = 1;</code>
       */
      public Builder setRet(ErrorCode.EErrorCode value) {
        copyOnWrite();
        instance.setRet(value);
        return this;
      }
      /**
       * <pre>
       * *** enum EErrorCode ***
       * </pre>
       *
       * <code>optional EErrorCode ret = 1;</code>
       */
      public Builder clearRet() {
        copyOnWrite();
        instance.clearRet();
        return this;
      }

    }
    /**
     * Same dispatch pattern as the other messages, for a single enum field.
     */
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FeedbackResponse();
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
          FeedbackResponse other = (FeedbackResponse) arg1;
          // The status counts as set when non-zero; merging a zero status keeps this side's value.
          ret_ = visitor.visitInt(ret_ != 0, ret_,
              other.ret_ != 0, other.ret_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {

          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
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
                // Tag 8 is field 1 as a varint; readEnum returns the raw int, and it is stored
                // without checking.
                case 8: {
                  int rawValue = input.readEnum();
                    
                  ret_ = rawValue;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (FeedbackResponse.class) {
              if (PARSER == null) {
                // Created once, under the class lock, on first use.
                PARSER = new DefaultInstanceBasedParser<FeedbackResponse>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen default reply with status 0, shared by getDefaultInstance, clearRet and new builders.
     */
    private static final FeedbackResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new FeedbackResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static FeedbackResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FeedbackResponse> PARSER;

    public static com.google.protobuf.Parser<FeedbackResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view of the status, as a raw number or as an enum constant, shared by the reply and
   * its Builder.
   */
  public interface FeedbackResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * *** enum EErrorCode ***
     * </pre>
     *
     * <code>optional EErrorCode ret = 1;</code>
     */
    int getRetValue();
    /**
     * <pre>
     * *** enum EErrorCode ***
     * </pre>
     *
     * <code>optional EErrorCode ret = 1;</code>
     */
    ErrorCode.EErrorCode getRet();
  }

}
