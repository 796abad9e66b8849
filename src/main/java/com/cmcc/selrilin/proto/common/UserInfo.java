/*
 * Defines a protobuf-lite message, UserBasicInfo, with eight proto3-style scalar fields: five
 * strings, two uint64 values and one uint32. Callers create one through Builder, whose setters
 * make a private copy of the wrapped instance and then call the message's private mutators;
 * readers use the getters shared through UserBasicInfoOrBuilder. writeTo and getSerializedSize
 * emit or measure only fields that differ from their default, and the parseFrom family hands input
 * to the lite runtime, which calls back into dynamicMethod to create instances, merge stream data
 * and obtain the parser. A static immutable DEFAULT_INSTANCE is the empty message and the starting
 * point for builders and parsing.
 */
package com.cmcc.selrilin.proto.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the message types; the private constructor keeps it from being instantiated.
 */
public final class UserInfo {
  private UserInfo() {
  }

  /**
   * No extensions are declared here, so the registry is left unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view shared by the message and its Builder, so code can read fields from either one
   * without caring which it holds.
   */
  public interface UserBasicInfoOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional string phone = 1;</code>
     */
    String getPhone();

    /**
     * <code>optional string phone = 1;</code>
     */
    ByteString
    getPhoneBytes();

    /**
     * <code>optional uint64 user_id = 2;</code>
     */
    long getUserId();

    /**
     * <code>optional uint32 gender = 3;</code>
     */
    int getGender();

    /**
     * <code>optional string address = 4;</code>
     */
    String getAddress();

    /**
     * <code>optional string address = 4;</code>
     */
    ByteString
    getAddressBytes();

    /**
     * <code>optional string original_link = 5;</code>
     */
    String getOriginalLink();

    /**
     * <code>optional string original_link = 5;</code>
     */
    ByteString
    getOriginalLinkBytes();

    /**
     * <code>optional string thumbnail_link = 6;</code>
     */
    String getThumbnailLink();

    /**
     * <code>optional string thumbnail_link = 6;</code>
     */
    ByteString
    getThumbnailLinkBytes();

    /**
     * <code>optional uint64 modified = 7;</code>
     */
    long getModified();

    /**
     * <code>optional string name = 8;</code>
     */
    String getName();

    /**
     * <code>optional string name = 8;</code>
     */
    ByteString
    getNameBytes();
  }

  /**
   * Fields are plain values with no presence bits, so an empty string or a zero cannot be told
   * apart from an unset field, and neither is ever written to the wire.
   */
  public static final class UserBasicInfo extends
      GeneratedMessageLite<
          UserBasicInfo, UserBasicInfo.Builder> implements
      UserBasicInfoOrBuilder {
    /**
     * Strings start as "" rather than null, so the getters never return null and the isEmpty
     * checks in writeTo and getSerializedSize cannot throw.
     */
    private UserBasicInfo() {
      phone_ = "";
      address_ = "";
      originalLink_ = "";
      thumbnailLink_ = "";
      name_ = "";
    }

    public static final int PHONE_FIELD_NUMBER = 1;
    /**
     * Never null: setters reject null and the parser only assigns decoded strings.
     */
    private String phone_;

    /**
     * <code>optional string phone = 1;</code>
     */
    public String getPhone() {
      return phone_;
    }

    /**
     * <code>optional string phone = 1;</code>
     */
    public ByteString
    getPhoneBytes() {
      // Encodes the string on every call, producing a new ByteString each time; an empty phone
      // yields an empty ByteString.
      return ByteString.copyFromUtf8(phone_);
    }

    /**
     * <code>optional string phone = 1;</code>
     */
    private void setPhone(
        String value) {
      // Rejecting null keeps the non-null rule that serialization depends on.
      if (value == null) {
        throw new NullPointerException();
      }

      phone_ = value;
    }

    /**
     * <code>optional string phone = 1;</code>
     */
    private void clearPhone() {

      // The default instance's phone is "", so clearing is the same as setting the empty string,
      // and the field is then left out of the output.
      phone_ = getDefaultInstance().getPhone();
    }

    /**
     * <code>optional string phone = 1;</code>
     */
    private void setPhoneBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that are not valid UTF-8 before decoding, so the field only holds text that
      // encodes back to the same bytes.
      checkByteStringIsUtf8(value);

      phone_ = value.toStringUtf8();
    }

    public static final int USER_ID_FIELD_NUMBER = 2;
    /**
     * A uint64 stored in a signed long: values of 2^63 or more read back as negative, for example
     * 2^64-1 appears as -1.
     */
    private long userId_;

    /**
     * <code>optional uint64 user_id = 2;</code>
     */
    public long getUserId() {
      return userId_;
    }

    /**
     * <code>optional uint64 user_id = 2;</code>
     */
    private void setUserId(long value) {

      // Any long is accepted; setting 0 has the same effect as clearUserId, because 0 is not
      // serialized.
      userId_ = value;
    }

    /**
     * <code>optional uint64 user_id = 2;</code>
     */
    private void clearUserId() {

      userId_ = 0L;
    }

    public static final int GENDER_FIELD_NUMBER = 3;
    /**
     * A uint32 stored in a signed int, so values above 2^31-1 read back as negative numbers.
     */
    private int gender_;

    /**
     * <code>optional uint32 gender = 3;</code>
     */
    public int getGender() {
      return gender_;
    }

    /**
     * <code>optional uint32 gender = 3;</code>
     */
    private void setGender(int value) {

      gender_ = value;
    }

    /**
     * <code>optional uint32 gender = 3;</code>
     */
    private void clearGender() {

      gender_ = 0;
    }

    public static final int ADDRESS_FIELD_NUMBER = 4;
    /**
     * Follows the same non-null, default-empty rules as phone_.
     */
    private String address_;

    /**
     * <code>optional string address = 4;</code>
     */
    public String getAddress() {
      return address_;
    }

    /**
     * <code>optional string address = 4;</code>
     */
    public ByteString
    getAddressBytes() {
      return ByteString.copyFromUtf8(address_);
    }

    /**
     * <code>optional string address = 4;</code>
     */
    private void setAddress(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      address_ = value;
    }

    /**
     * <code>optional string address = 4;</code>
     */
    private void clearAddress() {

      address_ = getDefaultInstance().getAddress();
    }

    /**
     * <code>optional string address = 4;</code>
     */
    private void setAddressBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);

      address_ = value.toStringUtf8();
    }

    public static final int ORIGINAL_LINK_FIELD_NUMBER = 5;
    /**
     * Same rules as the other string fields: never null, "" means unset.
     */
    private String originalLink_;

    /**
     * <code>optional string original_link = 5;</code>
     */
    public String getOriginalLink() {
      return originalLink_;
    }

    /**
     * <code>optional string original_link = 5;</code>
     */
    public ByteString
    getOriginalLinkBytes() {
      return ByteString.copyFromUtf8(originalLink_);
    }

    /**
     * <code>optional string original_link = 5;</code>
     */
    private void setOriginalLink(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      originalLink_ = value;
    }

    /**
     * <code>optional string original_link = 5;</code>
     */
    private void clearOriginalLink() {

      originalLink_ = getDefaultInstance().getOriginalLink();
    }

    /**
     * <code>optional string original_link = 5;</code>
     */
    private void setOriginalLinkBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);

      originalLink_ = value.toStringUtf8();
    }

    public static final int THUMBNAIL_LINK_FIELD_NUMBER = 6;
    /**
     * Same rules as the other string fields: never null, "" means unset.
     */
    private String thumbnailLink_;

    /**
     * <code>optional string thumbnail_link = 6;</code>
     */
    public String getThumbnailLink() {
      return thumbnailLink_;
    }

    /**
     * <code>optional string thumbnail_link = 6;</code>
     */
    public ByteString
    getThumbnailLinkBytes() {
      return ByteString.copyFromUtf8(thumbnailLink_);
    }

    /**
     * <code>optional string thumbnail_link = 6;</code>
     */
    private void setThumbnailLink(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      thumbnailLink_ = value;
    }

    /**
     * <code>optional string thumbnail_link = 6;</code>
     */
    private void clearThumbnailLink() {

      thumbnailLink_ = getDefaultInstance().getThumbnailLink();
    }

    /**
     * <code>optional string thumbnail_link = 6;</code>
     */
    private void setThumbnailLinkBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);

      thumbnailLink_ = value.toStringUtf8();
    }

    public static final int MODIFIED_FIELD_NUMBER = 7;
    /**
     * Stored like userId_, as a uint64 in a signed long where 0 means unset.
     */
    private long modified_;

    /**
     * <code>optional uint64 modified = 7;</code>
     */
    public long getModified() {
      return modified_;
    }

    /**
     * <code>optional uint64 modified = 7;</code>
     */
    private void setModified(long value) {

      modified_ = value;
    }

    /**
     * <code>optional uint64 modified = 7;</code>
     */
    private void clearModified() {

      modified_ = 0L;
    }

    public static final int NAME_FIELD_NUMBER = 8;
    /**
     * Same rules as the other string fields: never null, "" means unset.
     */
    private String name_;

    /**
     * <code>optional string name = 8;</code>
     */
    public String getName() {
      return name_;
    }

    /**
     * <code>optional string name = 8;</code>
     */
    public ByteString
    getNameBytes() {
      return ByteString.copyFromUtf8(name_);
    }

    /**
     * <code>optional string name = 8;</code>
     */
    private void setName(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      name_ = value;
    }

    /**
     * <code>optional string name = 8;</code>
     */
    private void clearName() {

      name_ = getDefaultInstance().getName();
    }

    /**
     * <code>optional string name = 8;</code>
     */
    private void setNameBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);

      name_ = value.toStringUtf8();
    }

    /**
     * Writes fields in ascending field-number order and skips each one still at its default. For
     * example, phone "" and userId 5 produce only tag byte 16 followed by varint 5, two bytes in
     * total; a message with every field at its default writes nothing.
     */
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (!phone_.isEmpty()) {
        output.writeString(1, getPhone());
      }
      if (userId_ != 0L) {
        output.writeUInt64(2, userId_);
      }
      if (gender_ != 0) {
        output.writeUInt32(3, gender_);
      }
      if (!address_.isEmpty()) {
        output.writeString(4, getAddress());
      }
      if (!originalLink_.isEmpty()) {
        output.writeString(5, getOriginalLink());
      }
      if (!thumbnailLink_.isEmpty()) {
        output.writeString(6, getThumbnailLink());
      }
      if (modified_ != 0L) {
        output.writeUInt64(7, modified_);
      }
      if (!name_.isEmpty()) {
        output.writeString(8, getName());
      }
    }

    public int getSerializedSize() {
      // -1 marks a size not yet computed; once stored, the cached size is returned without looking
      // at the fields again, so it is only correct if the fields do not change afterwards.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Each present field costs its tag, plus a length prefix for strings, plus its payload. For
      // example, userId 300 costs 1 tag byte and 2 varint bytes, and name "Ann" costs 1 tag, 1
      // length and 3 data bytes, for 8 bytes in total.
      size = 0;
      if (!phone_.isEmpty()) {
        size += CodedOutputStream
            .computeStringSize(1, getPhone());
      }
      if (userId_ != 0L) {
        size += CodedOutputStream
            .computeUInt64Size(2, userId_);
      }
      if (gender_ != 0) {
        size += CodedOutputStream
            .computeUInt32Size(3, gender_);
      }
      if (!address_.isEmpty()) {
        size += CodedOutputStream
            .computeStringSize(4, getAddress());
      }
      if (!originalLink_.isEmpty()) {
        size += CodedOutputStream
            .computeStringSize(5, getOriginalLink());
      }
      if (!thumbnailLink_.isEmpty()) {
        size += CodedOutputStream
            .computeStringSize(6, getThumbnailLink());
      }
      if (modified_ != 0L) {
        size += CodedOutputStream
            .computeUInt64Size(7, modified_);
      }
      if (!name_.isEmpty()) {
        size += CodedOutputStream
            .computeStringSize(8, getName());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload hands the input to the runtime with DEFAULT_INSTANCE as the
     * prototype; malformed data surfaces as InvalidProtocolBufferException.
     */
    public static UserBasicInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserBasicInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserBasicInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserBasicInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserBasicInfo parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserBasicInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can be read one after another from one stream.
     */
    public static UserBasicInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserBasicInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserBasicInfo parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserBasicInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The builder starts out wrapping the default instance, so every field begins at its
      // default.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(UserBasicInfo prototype) {
      // Merging copies each non-default field of the prototype over the builder's defaults.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Getters read the inherited instance field directly; every mutator calls copyOnWrite before
     * it changes anything.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            UserBasicInfo, Builder> implements
            UserBasicInfoOrBuilder {
      private Builder() {
        // Starts by wrapping the shared DEFAULT_INSTANCE; copyOnWrite replaces it with a private
        // mutable copy before the first change, so the default itself is never modified.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string phone = 1;</code>
       */
      public String getPhone() {
        return instance.getPhone();
      }

      /**
       * <code>optional string phone = 1;</code>
       */
      public ByteString
      getPhoneBytes() {
        return instance.getPhoneBytes();
      }

      /**
       * <code>optional string phone = 1;</code>
       */
      public Builder setPhone(
          String value) {
        // Without copyOnWrite the setter could write into an instance shared with the default or
        // with a message already returned by build.
        copyOnWrite();
        // Validation happens in the message's setter, so a null value throws here after the copy
        // has been made.
        instance.setPhone(value);
        return this;
      }

      /**
       * <code>optional string phone = 1;</code>
       */
      public Builder clearPhone() {
        copyOnWrite();
        instance.clearPhone();
        return this;
      }

      /**
       * <code>optional string phone = 1;</code>
       */
      public Builder setPhoneBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPhoneBytes(value);
        return this;
      }

      /**
       * <code>optional uint64 user_id = 2;</code>
       */
      public long getUserId() {
        return instance.getUserId();
      }

      /**
       * <code>optional uint64 user_id = 2;</code>
       */
      public Builder setUserId(long value) {
        // The same copy-then-delegate pattern is used by each setter and clear method below.
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }

      /**
       * <code>optional uint64 user_id = 2;</code>
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }

      /**
       * <code>optional uint32 gender = 3;</code>
       */
      public int getGender() {
        return instance.getGender();
      }

      /**
       * <code>optional uint32 gender = 3;</code>
       */
      public Builder setGender(int value) {
        copyOnWrite();
        instance.setGender(value);
        return this;
      }

      /**
       * <code>optional uint32 gender = 3;</code>
       */
      public Builder clearGender() {
        copyOnWrite();
        instance.clearGender();
        return this;
      }

      /**
       * <code>optional string address = 4;</code>
       */
      public String getAddress() {
        return instance.getAddress();
      }

      /**
       * <code>optional string address = 4;</code>
       */
      public ByteString
      getAddressBytes() {
        return instance.getAddressBytes();
      }

      /**
       * <code>optional string address = 4;</code>
       */
      public Builder setAddress(
          String value) {
        copyOnWrite();
        instance.setAddress(value);
        return this;
      }

      /**
       * <code>optional string address = 4;</code>
       */
      public Builder clearAddress() {
        copyOnWrite();
        instance.clearAddress();
        return this;
      }

      /**
       * <code>optional string address = 4;</code>
       */
      public Builder setAddressBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAddressBytes(value);
        return this;
      }

      /**
       * <code>optional string original_link = 5;</code>
       */
      public String getOriginalLink() {
        return instance.getOriginalLink();
      }

      /**
       * <code>optional string original_link = 5;</code>
       */
      public ByteString
      getOriginalLinkBytes() {
        return instance.getOriginalLinkBytes();
      }

      /**
       * <code>optional string original_link = 5;</code>
       */
      public Builder setOriginalLink(
          String value) {
        copyOnWrite();
        instance.setOriginalLink(value);
        return this;
      }

      /**
       * <code>optional string original_link = 5;</code>
       */
      public Builder clearOriginalLink() {
        copyOnWrite();
        instance.clearOriginalLink();
        return this;
      }

      /**
       * <code>optional string original_link = 5;</code>
       */
      public Builder setOriginalLinkBytes(
          ByteString value) {
        copyOnWrite();
        instance.setOriginalLinkBytes(value);
        return this;
      }

      /**
       * <code>optional string thumbnail_link = 6;</code>
       */
      public String getThumbnailLink() {
        return instance.getThumbnailLink();
      }

      /**
       * <code>optional string thumbnail_link = 6;</code>
       */
      public ByteString
      getThumbnailLinkBytes() {
        return instance.getThumbnailLinkBytes();
      }

      /**
       * <code>optional string thumbnail_link = 6;</code>
       */
      public Builder setThumbnailLink(
          String value) {
        copyOnWrite();
        instance.setThumbnailLink(value);
        return this;
      }

      /**
       * <code>optional string thumbnail_link = 6;</code>
       */
      public Builder clearThumbnailLink() {
        copyOnWrite();
        instance.clearThumbnailLink();
        return this;
      }

      /**
       * <code>optional string thumbnail_link = 6;</code>
       */
      public Builder setThumbnailLinkBytes(
          ByteString value) {
        copyOnWrite();
        instance.setThumbnailLinkBytes(value);
        return this;
      }

      /**
       * <code>optional uint64 modified = 7;</code>
       */
      public long getModified() {
        return instance.getModified();
      }

      /**
       * <code>optional uint64 modified = 7;</code>
       */
      public Builder setModified(long value) {
        copyOnWrite();
        instance.setModified(value);
        return this;
      }

      /**
       * <code>optional uint64 modified = 7;</code>
       */
      public Builder clearModified() {
        copyOnWrite();
        instance.clearModified();
        return this;
      }

      /**
       * <code>optional string name = 8;</code>
       */
      public String getName() {
        return instance.getName();
      }

      /**
       * <code>optional string name = 8;</code>
       */
      public ByteString
      getNameBytes() {
        return instance.getNameBytes();
      }

      /**
       * <code>optional string name = 8;</code>
       */
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }

      /**
       * <code>optional string name = 8;</code>
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }

      /**
       * <code>optional string name = 8;</code>
       */
      public Builder setNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }
    }

    /**
     * The lite runtime drives the message through this switch; what arg0 and arg1 mean depends on
     * the case.
     */
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A fresh mutable instance whose strings are "" and numbers 0 from the constructor and
          // field defaults.
          return new UserBasicInfo();
        }
        case IS_INITIALIZED: {
          // No field is required, so this case returns the default instance without checking any
          // field.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Only scalar fields exist, so there is nothing nested or repeated to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // Each field is combined with other's through the visitor, with "non-default" acting as
          // the presence flag. With the merge visitor, a non-default value in other replaces this
          // one: this phone "1" and other phone "" keeps "1", while other phone "2" gives "2".
          Visitor visitor = (Visitor) arg0;
          UserBasicInfo other = (UserBasicInfo) arg1;
          phone_ = visitor.visitString(
              !phone_.isEmpty(), phone_,
              !other.phone_.isEmpty(), other.phone_);
          userId_ = visitor.visitLong(
              userId_ != 0L, userId_,
              other.userId_ != 0L, other.userId_);
          gender_ = visitor.visitInt(
              gender_ != 0, gender_,
              other.gender_ != 0, other.gender_);
          address_ = visitor.visitString(
              !address_.isEmpty(), address_,
              !other.address_.isEmpty(), other.address_);
          originalLink_ = visitor.visitString(
              !originalLink_.isEmpty(), originalLink_,
              !other.originalLink_.isEmpty(), other.originalLink_);
          thumbnailLink_ = visitor.visitString(
              !thumbnailLink_.isEmpty(), thumbnailLink_,
              !other.thumbnailLink_.isEmpty(), other.thumbnailLink_);
          modified_ = visitor.visitLong(
              modified_ != 0L, modified_,
              other.modified_ != 0L, other.modified_);
          name_ = visitor.visitString(
              !name_.isEmpty(), name_,
              !other.name_.isEmpty(), other.name_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {

          }
          // Returns this so the runtime can continue with the merged instance.
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          // Reads tag after tag until the stream reports tag 0 at the end of input.
          boolean done = false;
          while (!done) {
            try {
              // Each tag encodes the field number shifted left by 3, ORed with the wire type.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unrecognised fields are skipped, not rejected, so data with extra fields still
                  // parses; skipField returns false on an end-group tag, which ends this message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10 = 1<<3 | 2, meaning field 1 (phone) with the length-delimited wire type.
                case 10: {
                  // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8, which
                  // the catch below wraps.
                  String s = input.readStringRequireUtf8();

                  phone_ = s;
                  break;
                }
                // 16 = 2<<3 | 0, meaning field 2 (user_id) as a varint.
                case 16: {

                  // A field repeated in the input overwrites the earlier value, so the last
                  // occurrence wins.
                  userId_ = input.readUInt64();
                  break;
                }
                // 24 = 3<<3 | 0, meaning field 3 (gender) as a varint.
                case 24: {

                  gender_ = input.readUInt32();
                  break;
                }
                // 34 = 4<<3 | 2, meaning field 4 (address), length-delimited.
                case 34: {
                  String s = input.readStringRequireUtf8();

                  address_ = s;
                  break;
                }
                // 42 = 5<<3 | 2, meaning field 5, length-delimited.
                case 42: {
                  String s = input.readStringRequireUtf8();

                  originalLink_ = s;
                  break;
                }
                // 50 = 6<<3 | 2, meaning field 6, length-delimited.
                case 50: {
                  String s = input.readStringRequireUtf8();

                  thumbnailLink_ = s;
                  break;
                }
                // 56 = 7<<3 | 0, meaning field 7 (modified) as a varint.
                case 56: {

                  modified_ = input.readUInt64();
                  break;
                }
                // 66 = 8<<3 | 2, meaning field 8 (name), length-delimited.
                case 66: {
                  String s = input.readStringRequireUtf8();

                  name_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The partly filled message is attached to the exception so the caller can inspect
              // what was read; it is wrapped in a RuntimeException because dynamicMethod declares
              // no checked exceptions.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Other I/O errors are converted into InvalidProtocolBufferException with the same
              // message, so callers see a single exception type.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the unlocked check avoids synchronizing once the parser
          // exists, and the second check inside the lock stops two threads from each creating one;
          // PARSER being volatile makes the stored parser visible to other threads.
          if (PARSER == null) {
            synchronized (UserBasicInfo.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<
                    UserBasicInfo>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any MethodToInvoke value not handled above.
      throw new UnsupportedOperationException();
    }


    /**
     * The empty message is shared by the builders, the parsers and the clear methods.
     */
    private static final UserBasicInfo DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new UserBasicInfo();
      // Frozen right after creation, so the shared default can be handed out freely.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static UserBasicInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily on the first GET_PARSER request; it stays null until then.
     */
    private static volatile Parser<UserBasicInfo> PARSER;

    public static Parser<UserBasicInfo> parser() {
      // Goes through the runtime's getParserForType, which obtains the lazily created PARSER from
      // dynamicMethod.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
