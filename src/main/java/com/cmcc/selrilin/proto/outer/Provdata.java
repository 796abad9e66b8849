/*
 * Defines two wire messages, one reporting a user action and one carrying its result, on the
 * protobuf lite runtime. The request holds two 64-bit ids, an int action code and four UTF-8
 * strings; the response holds one error-code enum kept as its raw number. Callers fill a Builder,
 * which copies the shared immutable default instance before its first change and forwards each
 * setter to a private setter on that copy. Serialization writes only fields that differ from their
 * zero or empty default, and parsing runs through the stream case of dynamicMethod, which
 * dispatches on each wire tag and skips tags it does not know.
 */
package com.cmcc.selrilin.proto.outer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the two message types; the private constructor keeps it from being instantiated.
 */
public final class Provdata {
  private Provdata() {}
  /**
   * Empty because neither message declares extensions, so a registry passed here is left as it
   * was.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by the message and its Builder, so code that only reads fields can
   * accept either one.
   */
  public interface UploadUserActionRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    
    long getCorpId();

    long getUserId();

    String getProvince();
    ByteString
        getProvinceBytes();

    int getActionType();

    String getPhoneType();
    ByteString
        getPhoneTypeBytes();

    String getOperationType();
    ByteString
        getOperationTypeBytes();

    String getApp();
    ByteString
        getAppBytes();
  }

  /**
   * Every string field starts as "" and every number as zero. Values that equal those defaults are
   * never written, so on the wire an unset field and a field set to its default look the same.
   */
  public static final class UploadUserActionRequest extends
      com.google.protobuf.GeneratedMessageLite<
          UploadUserActionRequest, UploadUserActionRequest.Builder> implements
      UploadUserActionRequestOrBuilder {
    /**
     * Strings start as "" rather than null because writeTo, getSerializedSize and VISIT call
     * isEmpty on them without checking for null.
     */
    private UploadUserActionRequest() {
      province_ = "";
      phoneType_ = "";
      operationType_ = "";
      app_ = "";
    }
    public static final int CORP_ID_FIELD_NUMBER = 1;
    private long corpId_;
    public long getCorpId() {
      return corpId_;
    }
    /**
     * Private so the message can only change through its Builder, which copies the instance first.
     */
    private void setCorpId(long value) {
      
      corpId_ = value;
    }
    private void clearCorpId() {
      
      corpId_ = 0L;
    }

    public static final int USER_ID_FIELD_NUMBER = 2;
    private long userId_;
    public long getUserId() {
      return userId_;
    }
    private void setUserId(long value) {
      
      userId_ = value;
    }
    private void clearUserId() {
      
      userId_ = 0L;
    }

    public static final int PROVINCE_FIELD_NUMBER = 3;
    private String province_;
    public String getProvince() {
      return province_;
    }
    public ByteString
        getProvinceBytes() {
      // Encodes the string again on every call, so each call returns a new ByteString holding its
      // UTF-8 bytes.
      return ByteString.copyFromUtf8(province_);
    }
    private void setProvince(
        String value) {
      // Null is rejected so the field can never break the isEmpty checks in serialization;
      // clearProvince is the way to reset it.
      if (value == null) {
    throw new NullPointerException();
  }
  
      province_ = value;
    }
    private void clearProvince() {
      
      // The default instance holds "", so this resets the field to empty and it drops out of the
      // output.
      province_ = getDefaultInstance().getProvince();
    }
    private void setProvinceBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before decoding, so the string field can only hold
  // text that round-trips through the wire unchanged.
  checkByteStringIsUtf8(value);
      
      province_ = value.toStringUtf8();
    }

    public static final int ACTION_TYPE_FIELD_NUMBER = 4;
    private int actionType_;
    public int getActionType() {
      return actionType_;
    }
    private void setActionType(int value) {
      
      actionType_ = value;
    }
    private void clearActionType() {
      
      actionType_ = 0;
    }

    public static final int PHONE_TYPE_FIELD_NUMBER = 5;
    private String phoneType_;
    public String getPhoneType() {
      return phoneType_;
    }
    public ByteString
        getPhoneTypeBytes() {
      return ByteString.copyFromUtf8(phoneType_);
    }
    private void setPhoneType(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      phoneType_ = value;
    }
    private void clearPhoneType() {
      
      phoneType_ = getDefaultInstance().getPhoneType();
    }
    private void setPhoneTypeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      phoneType_ = value.toStringUtf8();
    }

    public static final int OPERATION_TYPE_FIELD_NUMBER = 6;
    private String operationType_;
    public String getOperationType() {
      return operationType_;
    }
    public ByteString
        getOperationTypeBytes() {
      return ByteString.copyFromUtf8(operationType_);
    }
    private void setOperationType(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      operationType_ = value;
    }
    private void clearOperationType() {
      
      operationType_ = getDefaultInstance().getOperationType();
    }
    private void setOperationTypeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      operationType_ = value.toStringUtf8();
    }

    /**
     * Field number 100 encodes as the tag 802 (100 shifted left 3, plus wire type 2), which takes
     * two varint bytes instead of one.
     */
    public static final int APP_FIELD_NUMBER = 100;
    private String app_;
    public String getApp() {
      return app_;
    }
    public ByteString
        getAppBytes() {
      return ByteString.copyFromUtf8(app_);
    }
    private void setApp(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      app_ = value;
    }
    private void clearApp() {
      
      app_ = getDefaultInstance().getApp();
    }
    private void setAppBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      app_ = value.toStringUtf8();
    }

    /**
     * Fields are written in ascending field-number order, and each is skipped when it holds its
     * default, so an all-default message serializes to zero bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Both ids are written as unsigned varints, so a negative long is sent as its 64-bit pattern
      // and takes 10 bytes.
      if (corpId_ != 0L) {
        output.writeUInt64(1, corpId_);
      }
      if (userId_ != 0L) {
        output.writeUInt64(2, userId_);
      }
      if (!province_.isEmpty()) {
        output.writeString(3, getProvince());
      }
      // writeInt32 sign-extends a negative value, so actionType -1 costs 10 bytes on the wire
      // while 1 costs one.
      if (actionType_ != 0) {
        output.writeInt32(4, actionType_);
      }
      if (!phoneType_.isEmpty()) {
        output.writeString(5, getPhoneType());
      }
      if (!operationType_.isEmpty()) {
        output.writeString(6, getOperationType());
      }
      if (!app_.isEmpty()) {
        output.writeString(100, getApp());
      }
    }

    /**
     * The result must match what writeTo emits byte for byte, so every condition here mirrors the
     * one there. Example: corpId 1 and app "ab" give 2 bytes for field 1 (one tag byte, one value
     * byte) plus 5 for field 100 (two tag bytes, one length byte, two data bytes), 7 in all.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 marks a size that has not been computed yet; any other value is returned from the
      // cache.
      if (size != -1) return size;

      size = 0;
      if (corpId_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(1, corpId_);
      }
      if (userId_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(2, userId_);
      }
      if (!province_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(3, getProvince());
      }
      if (actionType_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(4, actionType_);
      }
      if (!phoneType_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(5, getPhoneType());
      }
      if (!operationType_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(6, getOperationType());
      }
      if (!app_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(100, getApp());
      }
      // Cached on this instance, so later calls skip the recomputation.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parse overload hands DEFAULT_INSTANCE to the runtime as a template, which creates a
     * fresh mutable instance and fills it through the stream case of dynamicMethod.
     */
    public static UploadUserActionRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UploadUserActionRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadUserActionRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UploadUserActionRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadUserActionRequest parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadUserActionRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can follow one another on one stream.
     */
    public static UploadUserActionRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadUserActionRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadUserActionRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadUserActionRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    /**
     * Starts from the default instance, so the new builder holds all-default fields until a setter
     * runs.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies into the new builder the fields that are set on prototype, using the same merge rules
     * as VISIT.
     */
    public static Builder newBuilder(UploadUserActionRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    /**
     * Holds one instance of the message and mutates it through the message's private setters. Each
     * setter returns this so that calls can be chained.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          UploadUserActionRequest, Builder> implements
        UploadUserActionRequestOrBuilder {
      /**
       * The builder begins by pointing at the shared DEFAULT_INSTANCE; no copy is made until the
       * first mutation.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public long getCorpId() {
        return instance.getCorpId();
      }
      public Builder setCorpId(long value) {
        // copyOnWrite must come before the setter so that a shared instance (the default instance
        // or one already built) is never changed in place.
        copyOnWrite();
        instance.setCorpId(value);
        return this;
      }
      public Builder clearCorpId() {
        copyOnWrite();
        instance.clearCorpId();
        return this;
      }

      public long getUserId() {
        return instance.getUserId();
      }
      public Builder setUserId(long value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }

      public String getProvince() {
        return instance.getProvince();
      }
      public ByteString
          getProvinceBytes() {
        return instance.getProvinceBytes();
      }
      public Builder setProvince(
          String value) {
        copyOnWrite();
        instance.setProvince(value);
        return this;
      }
      public Builder clearProvince() {
        copyOnWrite();
        instance.clearProvince();
        return this;
      }
      public Builder setProvinceBytes(
          ByteString value) {
        copyOnWrite();
        instance.setProvinceBytes(value);
        return this;
      }

      public int getActionType() {
        return instance.getActionType();
      }
      public Builder setActionType(int value) {
        copyOnWrite();
        instance.setActionType(value);
        return this;
      }
      public Builder clearActionType() {
        copyOnWrite();
        instance.clearActionType();
        return this;
      }

      public String getPhoneType() {
        return instance.getPhoneType();
      }
      public ByteString
          getPhoneTypeBytes() {
        return instance.getPhoneTypeBytes();
      }
      public Builder setPhoneType(
          String value) {
        copyOnWrite();
        instance.setPhoneType(value);
        return this;
      }
      public Builder clearPhoneType() {
        copyOnWrite();
        instance.clearPhoneType();
        return this;
      }
      public Builder setPhoneTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPhoneTypeBytes(value);
        return this;
      }

      public String getOperationType() {
        return instance.getOperationType();
      }
      public ByteString
          getOperationTypeBytes() {
        return instance.getOperationTypeBytes();
      }
      public Builder setOperationType(
          String value) {
        copyOnWrite();
        instance.setOperationType(value);
        return this;
      }
      public Builder clearOperationType() {
        copyOnWrite();
        instance.clearOperationType();
        return this;
      }
      public Builder setOperationTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setOperationTypeBytes(value);
        return this;
      }

      public String getApp() {
        return instance.getApp();
      }
      public ByteString
          getAppBytes() {
        return instance.getAppBytes();
      }
      public Builder setApp(
          String value) {
        copyOnWrite();
        instance.setApp(value);
        return this;
      }
      public Builder clearApp() {
        copyOnWrite();
        instance.clearApp();
        return this;
      }
      public Builder setAppBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAppBytes(value);
        return this;
      }

      
    }
    /**
     * One entry point that the lite runtime calls for instance creation, builders, merging,
     * parsing and the parser. arg0 and arg1 mean different things in each case.
     */
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UploadUserActionRequest();
        }
        // Returns a non-null value because no field is required here, so any instance is complete.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze: the message has no list or map fields, and strings and numbers are
        // already immutable values.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // For a merge, the visitor gets a set flag (nonzero or nonempty) and a value from both
        // sides; a field that is set in other replaces this one, and a field left at its default
        // in other keeps this one's value.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UploadUserActionRequest other = (UploadUserActionRequest) arg1;
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_,
              other.corpId_ != 0L, other.corpId_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_,
              other.userId_ != 0L, other.userId_);
          province_ = visitor.visitString(!province_.isEmpty(), province_,
              !other.province_.isEmpty(), other.province_);
          actionType_ = visitor.visitInt(actionType_ != 0, actionType_,
              other.actionType_ != 0, other.actionType_);
          phoneType_ = visitor.visitString(!phoneType_.isEmpty(), phoneType_,
              !other.phoneType_.isEmpty(), other.phoneType_);
          operationType_ = visitor.visitString(!operationType_.isEmpty(), operationType_,
              !other.operationType_.isEmpty(), other.operationType_);
          app_ = visitor.visitString(!app_.isEmpty(), app_,
              !other.app_.isEmpty(), other.app_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        // Reads tag after tag until the input ends, assigning each known field as it comes; a
        // field that appears more than once ends up with its last value.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // A tag is the field number shifted left 3 bits, OR'd with the wire type; the case
              // labels below are those combined values.
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at the end of input, which ends the loop normally.
                case 0:
                  done = true;
                  break;
                // Unknown tags are skipped so newer senders can add fields; skipField returns
                // false on an end-group tag, which also ends the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 with wire type 0 (varint): 1 shifted left 3 is 8.
                case 8: {

                  corpId_ = input.readUInt64();
                  break;
                }
                case 16: {

                  userId_ = input.readUInt64();
                  break;
                }
                // Tag 26 is field 3 with wire type 2 (length-delimited): 24 plus 2. The read fails
                // on bytes that are not valid UTF-8.
                case 26: {
                  String s = input.readStringRequireUtf8();

                  province_ = s;
                  break;
                }
                case 32: {

                  // Tag 32 is field 4 as a varint; a 10-byte negative encoding is read back as the
                  // same int.
                  actionType_ = input.readInt32();
                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  phoneType_ = s;
                  break;
                }
                case 50: {
                  String s = input.readStringRequireUtf8();

                  operationType_ = s;
                  break;
                }
                // Tag 802 is field 100 as length-delimited: 800 plus 2.
                case 802: {
                  String s = input.readStringRequireUtf8();

                  app_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The parse error is wrapped in an unchecked exception with the partly filled message
            // attached, so callers in the runtime can report what was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O failures are first turned into a protocol error so that both kinds of
            // failure reach the caller in the same wrapped form.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // The stream case above has no return of its own and falls through to this one, so it
        // returns DEFAULT_INSTANCE as well.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Checked once without the lock and again inside it, so only one parser is created even
          // under concurrent first calls; PARSER is volatile so other threads see the finished
          // object.
          if (PARSER == null) {    synchronized (UploadUserActionRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Shared template that every builder and parse starts from, and the value that clear methods
     * copy back from.
     */
    private static final UploadUserActionRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new UploadUserActionRequest();
      // Frozen as soon as it is created, so no code can change the shared template.
      DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile com.google.protobuf.Parser<UploadUserActionRequest> PARSER;

    public static UploadUserActionRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<UploadUserActionRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * getRetValue exposes the raw number, which may be a value the enum does not define; getRet maps
   * that number to a constant.
   */
  public interface UploadUserActionResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    
    int getRetValue();
    com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode getRet();
  }

  /**
   * Holds one enum field as a plain int, so numbers that are not in the enum survive a parse and
   * re-serialize unchanged.
   */
  public static final class UploadUserActionResponse extends
      com.google.protobuf.GeneratedMessageLite<
          UploadUserActionResponse, UploadUserActionResponse.Builder> implements
      UploadUserActionResponseOrBuilder {
    private UploadUserActionResponse() {
      // Starts at 0, the value that clearRet also restores.
      ret_ = 0;
    }
    public static final int RET_FIELD_NUMBER = 1;
    private int ret_;
    public int getRetValue() {
      return ret_;
    }
    /**
     * Numbers that forNumber does not recognize come back as UNRECOGNIZED instead of null;
     * getRetValue still returns the raw number.
     */
    public com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode getRet() {
      com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode result = com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode.forNumber(ret_);
      return result == null ? com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode.UNRECOGNIZED : result;
    }
    private void setRetValue(int value) {
      
      ret_ = value;
    }
    private void setRet(com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      // Stores only the enum's number, so the field stays an int like the values read from the
      // wire.
      ret_ = value.getNumber();
    }
    private void clearRet() {
      
      ret_ = 0;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The field is left out whenever it equals OK's number, so a response carrying OK can have
      // an empty body.
      if (ret_ != com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode.OK.getNumber()) {
        output.writeEnum(1, ret_);
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Must use the same OK test as writeTo so the cached size matches the bytes that are
      // written.
      if (ret_ != com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode.OK.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(1, ret_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static UploadUserActionResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UploadUserActionResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadUserActionResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UploadUserActionResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadUserActionResponse parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadUserActionResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadUserActionResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadUserActionResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadUserActionResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadUserActionResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(UploadUserActionResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          UploadUserActionResponse, Builder> implements
        UploadUserActionResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public int getRetValue() {
        return instance.getRetValue();
      }
      public Builder setRetValue(int value) {
        copyOnWrite();
        instance.setRetValue(value);
        return this;
      }
      public com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode getRet() {
        return instance.getRet();
      }
      public Builder setRet(com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode value) {
        copyOnWrite();
        instance.setRet(value);
        return this;
      }
      public Builder clearRet() {
        copyOnWrite();
        instance.clearRet();
        return this;
      }

      
    }
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UploadUserActionResponse();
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
          UploadUserActionResponse other = (UploadUserActionResponse) arg1;
          // Merge rule as in the request: a nonzero ret_ in other wins, and zero leaves this one's
          // value in place.
          ret_ = visitor.visitInt(ret_ != 0, ret_,
              other.ret_ != 0, other.ret_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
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
                case 8: {
                  // The raw number is stored without checking it against the enum, so an unknown
                  // value is kept for getRetValue and for re-serialization.
                  int rawValue = input.readEnum();

                  ret_ = rawValue;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by falling through from the stream case above once parsing ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (UploadUserActionResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Template for builders and parsing, frozen before any caller can reach it, as in the request
     * class.
     */
    private static final UploadUserActionResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new UploadUserActionResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile com.google.protobuf.Parser<UploadUserActionResponse> PARSER;

    public static UploadUserActionResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Returns the lazily created parser from the GET_PARSER case, shared by every caller.
     */
    public static com.google.protobuf.Parser<UploadUserActionResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
