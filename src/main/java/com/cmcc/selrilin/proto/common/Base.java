/*
 * Defines MobileBase, an immutable Protocol Buffers lite message with eight optional fields: five
 * strings and three enums kept as raw ints. It also defines a Builder for it. Reads go through
 * public getters. Every change goes through private setters, which only Builder methods call, and
 * each of those first calls copyOnWrite so a message already built keeps its values. writeTo and
 * getSerializedSize must apply the same skip-if-default tests so the size matches the bytes
 * written. Parsing, merging and parser lookup run through dynamicMethod, and the shared
 * DEFAULT_INSTANCE serves as the prototype for parsers and builders.
 */
package com.cmcc.selrilin.proto.common;

/**
 * Holder class that only groups the message types; the private constructor keeps it from being
 * instantiated.
 */
public final class Base {
  private Base() {}
  /**
   * Does nothing, because no extensions are defined here; the registry is returned to the caller
   * unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by MobileBase and its Builder, so code can read fields from either one.
   * Each enum field has two getters: the raw int as stored, and a typed value that reports unknown
   * numbers as UNRECOGNIZED.
   */
  public interface MobileBaseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:MobileBase)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string sdk_version = 1;</code>
     */
    String getSdkVersion();
    /**
     * <code>optional string sdk_version = 1;</code>
     */
    com.google.protobuf.ByteString
        getSdkVersionBytes();

    /**
     * <code>optional .ELanguageType language_type = 2;</code>
     */
    int getLanguageTypeValue();
    /**
     * <code>optional .ELanguageType language_type = 2;</code>
     */
    Enum.ELanguageType getLanguageType();

    /**
     * <code>optional .ENetworkType net_type = 3;</code>
     */
    int getNetTypeValue();
    /**
     * <code>optional .ENetworkType net_type = 3;</code>
     */
    Enum.ENetworkType getNetType();

    /**
     * <code>optional string os_version = 4;</code>
     */
    String getOsVersion();
    /**
     * <code>optional string os_version = 4;</code>
     */
    com.google.protobuf.ByteString
        getOsVersionBytes();

    /**
     * <code>optional .EClientType client_type = 5;</code>
     */
    int getClientTypeValue();
    /**
     * <code>optional .EClientType client_type = 5;</code>
     */
    Enum.EClientType getClientType();

    /**
     * <code>optional string device_model = 6;</code>
     */
    String getDeviceModel();
    /**
     * <code>optional string device_model = 6;</code>
     */
    com.google.protobuf.ByteString
        getDeviceModelBytes();

    /**
     * <code>optional string device_id = 7;</code>
     */
    String getDeviceId();
    /**
     * <code>optional string device_id = 7;</code>
     */
    com.google.protobuf.ByteString
        getDeviceIdBytes();

    /**
     * <code>optional string version = 8;</code>
     */
    String getVersion();
    /**
     * <code>optional string version = 8;</code>
     */
    com.google.protobuf.ByteString
        getVersionBytes();
  }
  /**
   * Protobuf type {@code MobileBase}
   */
  public  static final class MobileBase extends
      com.google.protobuf.GeneratedMessageLite<
          MobileBase, MobileBase.Builder> implements
      // @@protoc_insertion_point(message_implements:MobileBase)
      MobileBaseOrBuilder {
    /**
     * Starts every field at its default, the empty string or 0. This means getters never return
     * null, and the isEmpty and != 0 tests in writeTo, getSerializedSize and VISIT need no null
     * guards. Instances come only from the static initializer and NEW_MUTABLE_INSTANCE.
     */
    private MobileBase() {
      sdkVersion_ = "";
      languageType_ = 0;
      netType_ = 0;
      osVersion_ = "";
      clientType_ = 0;
      deviceModel_ = "";
      deviceId_ = "";
      version_ = "";
    }
    /**
     * Schema field number. The wire tag is (number << 3) | wireType, so field 1 holding a string
     * appears as tag 10 in MERGE_FROM_STREAM.
     */
    public static final int SDK_VERSION_FIELD_NUMBER = 1;
    /**
     * Decoded text, never null. The empty string means unset, and such a field is left out of the
     * output.
     */
    private String sdkVersion_;
    /**
     * <code>optional string sdk_version = 1;</code>
     */
    public String getSdkVersion() {
      return sdkVersion_;
    }
    /**
     * <code>optional string sdk_version = 1;</code>
     */
    public com.google.protobuf.ByteString
        getSdkVersionBytes() {
      // Encodes a new ByteString on each call, since nothing caches the bytes; a caller that needs
      // them several times should keep the result.
      return com.google.protobuf.ByteString.copyFromUtf8(sdkVersion_);
    }
    /**
     * <code>optional string sdk_version = 1;</code>
     */
    private void setSdkVersion(
        String value) {
      // Null is refused here because every other method dereferences the field without a check, so
      // a stored null would fail later in writeTo or getSerializedSize.
      if (value == null) {
    throw new NullPointerException();
  }
  
      sdkVersion_ = value;
    }
    /**
     * <code>optional string sdk_version = 1;</code>
     */
    private void clearSdkVersion() {
      
      // Copies the default instance's value, which the constructor set to the empty string, so
      // writeTo then omits field 1.
      sdkVersion_ = getDefaultInstance().getSdkVersion();
    }
    /**
     * <code>optional string sdk_version = 1;</code>
     */
    private void setSdkVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 throws IllegalArgumentException on malformed UTF-8. The bytes are
  // therefore refused instead of being altered by toStringUtf8.
  checkByteStringIsUtf8(value);
      sdkVersion_ = value.toStringUtf8();
    }

    public static final int LANGUAGE_TYPE_FIELD_NUMBER = 2;
    /**
     * Holds the raw wire number, including numbers the enum type has no constant for, so such
     * values survive a parse and a later write unchanged.
     */
    private int languageType_;
    /**
     * <code>optional .ELanguageType language_type = 2;</code>
     */
    public int getLanguageTypeValue() {
      return languageType_;
    }
    /**
     * <code>optional .ELanguageType language_type = 2;</code>
     */
    public Enum.ELanguageType getLanguageType() {
      // forNumber yields null for a number with no constant. That case becomes UNRECOGNIZED here,
      // while getLanguageTypeValue still returns the stored number.
      Enum.ELanguageType result = Enum.ELanguageType.forNumber(languageType_);
      return result == null ? Enum.ELanguageType.UNRECOGNIZED : result;
    }
    /**
     * <code>optional .ELanguageType language_type = 2;</code>
     */
    private void setLanguageTypeValue(int value) {
      // Takes any int with no range check; this is how a number unknown to the enum can be stored.
      languageType_ = value;
    }
    /**
     * <code>optional .ELanguageType language_type = 2;</code>
     */
    private void setLanguageType(Enum.ELanguageType value) {
      if (value == null) {
    throw new NullPointerException();
  }

      // Stores the constant's number, so the typed getter and the raw getter agree afterwards.
      languageType_ = value.getNumber();
    }
    /**
     * <code>optional .ELanguageType language_type = 2;</code>
     */
    private void clearLanguageType() {

      // Back to 0, the value the constructor starts with.
      languageType_ = 0;
    }

    public static final int NET_TYPE_FIELD_NUMBER = 3;
    /**
     * Raw wire number for field 3, kept even when the enum does not define it, like languageType_.
     */
    private int netType_;
    /**
     * <code>optional .ENetworkType net_type = 3;</code>
     */
    public int getNetTypeValue() {
      return netType_;
    }
    /**
     * <code>optional .ENetworkType net_type = 3;</code>
     */
    public Enum.ENetworkType getNetType() {
      // An unknown stored number is reported as UNRECOGNIZED, with the raw value still readable
      // through getNetTypeValue.
      Enum.ENetworkType result = Enum.ENetworkType.forNumber(netType_);
      return result == null ? Enum.ENetworkType.UNRECOGNIZED : result;
    }
    /**
     * <code>optional .ENetworkType net_type = 3;</code>
     */
    private void setNetTypeValue(int value) {
      // No range check, so any int can be stored here.
      netType_ = value;
    }
    /**
     * <code>optional .ENetworkType net_type = 3;</code>
     */
    private void setNetType(Enum.ENetworkType value) {
      if (value == null) {
    throw new NullPointerException();
  }

      netType_ = value.getNumber();
    }
    /**
     * <code>optional .ENetworkType net_type = 3;</code>
     */
    private void clearNetType() {

      netType_ = 0;
    }

    public static final int OS_VERSION_FIELD_NUMBER = 4;
    /**
     * Never null, and the empty string means unset, like sdkVersion_.
     */
    private String osVersion_;
    /**
     * <code>optional string os_version = 4;</code>
     */
    public String getOsVersion() {
      return osVersion_;
    }
    /**
     * <code>optional string os_version = 4;</code>
     */
    public com.google.protobuf.ByteString
        getOsVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(osVersion_);
    }
    /**
     * <code>optional string os_version = 4;</code>
     */
    private void setOsVersion(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      osVersion_ = value;
    }
    /**
     * <code>optional string os_version = 4;</code>
     */
    private void clearOsVersion() {
      
      // Resets to the default's empty string, which drops field 4 from the output.
      osVersion_ = getDefaultInstance().getOsVersion();
    }
    /**
     * <code>optional string os_version = 4;</code>
     */
    private void setOsVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Malformed UTF-8 is rejected with IllegalArgumentException before the field changes.
  checkByteStringIsUtf8(value);
      osVersion_ = value.toStringUtf8();
    }

    public static final int CLIENT_TYPE_FIELD_NUMBER = 5;
    /**
     * Raw wire number for field 5, kept even when the enum does not define it.
     */
    private int clientType_;
    /**
     * <code>optional .EClientType client_type = 5;</code>
     */
    public int getClientTypeValue() {
      return clientType_;
    }
    /**
     * <code>optional .EClientType client_type = 5;</code>
     */
    public Enum.EClientType getClientType() {
      // An unknown number maps to UNRECOGNIZED, and getClientTypeValue still returns it unchanged.
      Enum.EClientType result = Enum.EClientType.forNumber(clientType_);
      return result == null ? Enum.EClientType.UNRECOGNIZED : result;
    }
    /**
     * <code>optional .EClientType client_type = 5;</code>
     */
    private void setClientTypeValue(int value) {
      clientType_ = value;
    }
    /**
     * <code>optional .EClientType client_type = 5;</code>
     */
    private void setClientType(Enum.EClientType value) {
      if (value == null) {
    throw new NullPointerException();
  }

      clientType_ = value.getNumber();
    }
    /**
     * <code>optional .EClientType client_type = 5;</code>
     */
    private void clearClientType() {

      clientType_ = 0;
    }

    public static final int DEVICE_MODEL_FIELD_NUMBER = 6;
    /**
     * Never null, and empty means unset; field 6 is skipped when empty.
     */
    private String deviceModel_;
    /**
     * <code>optional string device_model = 6;</code>
     */
    public String getDeviceModel() {
      return deviceModel_;
    }
    /**
     * <code>optional string device_model = 6;</code>
     */
    public com.google.protobuf.ByteString
        getDeviceModelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceModel_);
    }
    /**
     * <code>optional string device_model = 6;</code>
     */
    private void setDeviceModel(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      deviceModel_ = value;
    }
    /**
     * <code>optional string device_model = 6;</code>
     */
    private void clearDeviceModel() {
      
      deviceModel_ = getDefaultInstance().getDeviceModel();
    }
    /**
     * <code>optional string device_model = 6;</code>
     */
    private void setDeviceModelBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      deviceModel_ = value.toStringUtf8();
    }

    public static final int DEVICE_ID_FIELD_NUMBER = 7;
    /**
     * Never null, and empty means unset; field 7 is skipped when empty.
     */
    private String deviceId_;
    /**
     * <code>optional string device_id = 7;</code>
     */
    public String getDeviceId() {
      return deviceId_;
    }
    /**
     * <code>optional string device_id = 7;</code>
     */
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    /**
     * <code>optional string device_id = 7;</code>
     */
    private void setDeviceId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      deviceId_ = value;
    }
    /**
     * <code>optional string device_id = 7;</code>
     */
    private void clearDeviceId() {
      
      deviceId_ = getDefaultInstance().getDeviceId();
    }
    /**
     * <code>optional string device_id = 7;</code>
     */
    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();
    }

    public static final int VERSION_FIELD_NUMBER = 8;
    /**
     * Never null, and empty means unset; field 8 is skipped when empty.
     */
    private String version_;
    /**
     * <code>optional string version = 8;</code>
     */
    public String getVersion() {
      return version_;
    }
    /**
     * <code>optional string version = 8;</code>
     */
    public com.google.protobuf.ByteString
        getVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(version_);
    }
    /**
     * <code>optional string version = 8;</code>
     */
    private void setVersion(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      version_ = value;
    }
    /**
     * <code>optional string version = 8;</code>
     */
    private void clearVersion() {
      
      version_ = getDefaultInstance().getVersion();
    }
    /**
     * <code>optional string version = 8;</code>
     */
    private void setVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      version_ = value.toStringUtf8();
    }

    /**
     * Writes only fields that differ from their default, in ascending field-number order, so a
     * message with every field at default writes zero bytes. Each test must match the one in
     * getSerializedSize, or a length prefix computed there would not fit the bytes written here.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {

      if (!sdkVersion_.isEmpty()) {
        output.writeString(1, getSdkVersion());
      }
      // Enum fields are compared with the named constant's number rather than a literal;
      // getSerializedSize repeats the same three comparisons.
      if (languageType_ != Enum.ELanguageType.CHINESE.getNumber()) {
        output.writeEnum(2, languageType_);
      }
      if (netType_ != Enum.ENetworkType.WIFI.getNumber()) {
        output.writeEnum(3, netType_);
      }
      if (!osVersion_.isEmpty()) {
        output.writeString(4, getOsVersion());
      }
      if (clientType_ != Enum.EClientType.UNKNOWN.getNumber()) {
        output.writeEnum(5, clientType_);
      }
      if (!deviceModel_.isEmpty()) {
        output.writeString(6, getDeviceModel());
      }
      if (!deviceId_.isEmpty()) {
        output.writeString(7, getDeviceId());
      }
      if (!version_.isEmpty()) {
        output.writeString(8, getVersion());
      }
    }

    public int getSerializedSize() {
      // memoizedSerializedSize is -1 until the first call. The cached total is then returned
      // directly, which holds because a built message is not changed afterwards.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!sdkVersion_.isEmpty()) {
        // computeStringSize counts the tag, the length varint and the UTF-8 bytes. For example,
        // sdk_version "abc" costs 1 + 1 + 3 = 5 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getSdkVersion());
      }
      if (languageType_ != Enum.ELanguageType.CHINESE.getNumber()) {
        // computeEnumSize encodes the int as a varint, so a small positive number needs one byte
        // after the tag, while a negative number takes ten.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, languageType_);
      }
      if (netType_ != Enum.ENetworkType.WIFI.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, netType_);
      }
      if (!osVersion_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getOsVersion());
      }
      if (clientType_ != Enum.EClientType.UNKNOWN.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, clientType_);
      }
      if (!deviceModel_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getDeviceModel());
      }
      if (!deviceId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getDeviceId());
      }
      if (!version_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getVersion());
      }
      // Stored only after every field is counted, so a partly summed value is never cached.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to the library as prototype. The library
     * makes a mutable copy through NEW_MUTABLE_INSTANCE and fills it through MERGE_FROM_STREAM,
     * and malformed bytes surface as InvalidProtocolBufferException.
     */
    public static MobileBase parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is passed through to the library, but nothing here defines extensions, so it
     * does not change the result.
     */
    public static MobileBase parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MobileBase parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MobileBase parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Consumes the stream to its end as a single message; use parseDelimitedFrom when several
     * messages share one stream.
     */
    public static MobileBase parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MobileBase parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then exactly that many bytes, and returns null if the stream
     * is already at its end.
     */
    public static MobileBase parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MobileBase parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MobileBase parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MobileBase parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Begins from the shared default, so every field starts empty or zero.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MobileBase prototype) {
      // Copies the prototype's non-default fields over the defaults through the merge visitor in
      // VISIT; fields that are empty or 0 in the prototype stay at default.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code MobileBase}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          MobileBase, Builder> implements
        // @@protoc_insertion_point(builder_implements:MobileBase)
        MobileBaseOrBuilder {
      // Construct using Base.MobileBase.newBuilder()
      private Builder() {
        // The builder edits its own mutable instance derived from DEFAULT_INSTANCE; the shared
        // default itself is never written.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string sdk_version = 1;</code>
       */
      public String getSdkVersion() {
        // Builder getters read the current instance directly and copy nothing.
        return instance.getSdkVersion();
      }
      /**
       * <code>optional string sdk_version = 1;</code>
       */
      public com.google.protobuf.ByteString
          getSdkVersionBytes() {
        return instance.getSdkVersionBytes();
      }
      /**
       * <code>optional string sdk_version = 1;</code>
       */
      public Builder setSdkVersion(
          String value) {
        // copyOnWrite must come before the change. If build() has already handed out this
        // instance, it swaps in a copy so the returned message keeps its values.
        copyOnWrite();
        instance.setSdkVersion(value);
        return this;
      }
      /**
       * <code>optional string sdk_version = 1;</code>
       */
      public Builder clearSdkVersion() {
        copyOnWrite();
        instance.clearSdkVersion();
        return this;
      }
      /**
       * <code>optional string sdk_version = 1;</code>
       */
      public Builder setSdkVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSdkVersionBytes(value);
        return this;
      }

      /**
       * <code>optional .ELanguageType language_type = 2;</code>
       */
      public int getLanguageTypeValue() {
        return instance.getLanguageTypeValue();
      }
      /**
       * <code>optional .ELanguageType language_type = 2;</code>
       */
      public Builder setLanguageTypeValue(int value) {
        // Accepts any int, including numbers the enum does not define; getLanguageType then
        // reports UNRECOGNIZED.
        copyOnWrite();
        instance.setLanguageTypeValue(value);
        return this;
      }
      /**
       * <code>optional .ELanguageType language_type = 2;</code>
       */
      public Enum.ELanguageType getLanguageType() {
        return instance.getLanguageType();
      }
      /**
       * <code>optional .ELanguageType language_type = 2;</code>
       */
      public Builder setLanguageType(Enum.ELanguageType value) {
        // A null value throws NullPointerException inside the private setter, and the field keeps
        // its earlier value.
        copyOnWrite();
        instance.setLanguageType(value);
        return this;
      }
      /**
       * <code>optional .ELanguageType language_type = 2;</code>
       */
      public Builder clearLanguageType() {
        copyOnWrite();
        instance.clearLanguageType();
        return this;
      }

      /**
       * <code>optional .ENetworkType net_type = 3;</code>
       */
      public int getNetTypeValue() {
        return instance.getNetTypeValue();
      }
      /**
       * <code>optional .ENetworkType net_type = 3;</code>
       */
      public Builder setNetTypeValue(int value) {
        // No range check, as with setLanguageTypeValue.
        copyOnWrite();
        instance.setNetTypeValue(value);
        return this;
      }
      /**
       * <code>optional .ENetworkType net_type = 3;</code>
       */
      public Enum.ENetworkType getNetType() {
        return instance.getNetType();
      }
      /**
       * <code>optional .ENetworkType net_type = 3;</code>
       */
      public Builder setNetType(Enum.ENetworkType value) {
        copyOnWrite();
        instance.setNetType(value);
        return this;
      }
      /**
       * <code>optional .ENetworkType net_type = 3;</code>
       */
      public Builder clearNetType() {
        copyOnWrite();
        instance.clearNetType();
        return this;
      }

      /**
       * <code>optional string os_version = 4;</code>
       */
      public String getOsVersion() {
        return instance.getOsVersion();
      }
      /**
       * <code>optional string os_version = 4;</code>
       */
      public com.google.protobuf.ByteString
          getOsVersionBytes() {
        return instance.getOsVersionBytes();
      }
      /**
       * <code>optional string os_version = 4;</code>
       */
      public Builder setOsVersion(
          String value) {
        copyOnWrite();
        instance.setOsVersion(value);
        return this;
      }
      /**
       * <code>optional string os_version = 4;</code>
       */
      public Builder clearOsVersion() {
        copyOnWrite();
        instance.clearOsVersion();
        return this;
      }
      /**
       * <code>optional string os_version = 4;</code>
       */
      public Builder setOsVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOsVersionBytes(value);
        return this;
      }

      /**
       * <code>optional .EClientType client_type = 5;</code>
       */
      public int getClientTypeValue() {
        return instance.getClientTypeValue();
      }
      /**
       * <code>optional .EClientType client_type = 5;</code>
       */
      public Builder setClientTypeValue(int value) {
        // No range check, as with setLanguageTypeValue.
        copyOnWrite();
        instance.setClientTypeValue(value);
        return this;
      }
      /**
       * <code>optional .EClientType client_type = 5;</code>
       */
      public Enum.EClientType getClientType() {
        return instance.getClientType();
      }
      /**
       * <code>optional .EClientType client_type = 5;</code>
       */
      public Builder setClientType(Enum.EClientType value) {
        copyOnWrite();
        instance.setClientType(value);
        return this;
      }
      /**
       * <code>optional .EClientType client_type = 5;</code>
       */
      public Builder clearClientType() {
        copyOnWrite();
        instance.clearClientType();
        return this;
      }

      /**
       * <code>optional string device_model = 6;</code>
       */
      public String getDeviceModel() {
        return instance.getDeviceModel();
      }
      /**
       * <code>optional string device_model = 6;</code>
       */
      public com.google.protobuf.ByteString
          getDeviceModelBytes() {
        return instance.getDeviceModelBytes();
      }
      /**
       * <code>optional string device_model = 6;</code>
       */
      public Builder setDeviceModel(
          String value) {
        copyOnWrite();
        instance.setDeviceModel(value);
        return this;
      }
      /**
       * <code>optional string device_model = 6;</code>
       */
      public Builder clearDeviceModel() {
        copyOnWrite();
        instance.clearDeviceModel();
        return this;
      }
      /**
       * <code>optional string device_model = 6;</code>
       */
      public Builder setDeviceModelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceModelBytes(value);
        return this;
      }

      /**
       * <code>optional string device_id = 7;</code>
       */
      public String getDeviceId() {
        return instance.getDeviceId();
      }
      /**
       * <code>optional string device_id = 7;</code>
       */
      public com.google.protobuf.ByteString
          getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }
      /**
       * <code>optional string device_id = 7;</code>
       */
      public Builder setDeviceId(
          String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }
      /**
       * <code>optional string device_id = 7;</code>
       */
      public Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }
      /**
       * <code>optional string device_id = 7;</code>
       */
      public Builder setDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
        return this;
      }

      /**
       * <code>optional string version = 8;</code>
       */
      public String getVersion() {
        return instance.getVersion();
      }
      /**
       * <code>optional string version = 8;</code>
       */
      public com.google.protobuf.ByteString
          getVersionBytes() {
        return instance.getVersionBytes();
      }
      /**
       * <code>optional string version = 8;</code>
       */
      public Builder setVersion(
          String value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * <code>optional string version = 8;</code>
       */
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }
      /**
       * <code>optional string version = 8;</code>
       */
      public Builder setVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVersionBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:MobileBase)
    }
    /**
     * Single entry point that the GeneratedMessageLite base class calls for creation, checks,
     * merging, parsing and default or parser lookup, selected by MethodToInvoke. arg0 and arg1
     * carry the inputs of each operation, and codes without a case end at the exception below.
     */
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A new instance with constructor defaults, which parsers and builders then fill.
          return new MobileBase();
        }
        case IS_INITIALIZED: {
          // A non-null result means the message counts as initialized; all fields are optional, so
          // there is nothing to check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze, because every field is a String or an int, both already immutable,
          // and there are no repeated or map fields.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // arg0 is the visitor and arg1 the message combined with this one. Each field pair goes
          // to the visitor with flags saying whether each side is non-default, and the returned
          // value replaces this field. With the merge visitor the other side wins when its flag is
          // set, so "" merged with "2.1" gives "2.1", while "1.0" merged with "" stays "1.0".
          Visitor visitor = (Visitor) arg0;
          MobileBase other = (MobileBase) arg1;
          sdkVersion_ = visitor.visitString(!sdkVersion_.isEmpty(), sdkVersion_,
              !other.sdkVersion_.isEmpty(), other.sdkVersion_);
          languageType_ = visitor.visitInt(languageType_ != 0, languageType_,
              other.languageType_ != 0, other.languageType_);
          netType_ = visitor.visitInt(netType_ != 0, netType_,
              other.netType_ != 0, other.netType_);
          osVersion_ = visitor.visitString(!osVersion_.isEmpty(), osVersion_,
              !other.osVersion_.isEmpty(), other.osVersion_);
          clientType_ = visitor.visitInt(clientType_ != 0, clientType_,
              other.clientType_ != 0, other.clientType_);
          deviceModel_ = visitor.visitString(!deviceModel_.isEmpty(), deviceModel_,
              !other.deviceModel_.isEmpty(), other.deviceModel_);
          deviceId_ = visitor.visitString(!deviceId_.isEmpty(), deviceId_,
              !other.deviceId_.isEmpty(), other.deviceId_);
          version_ = visitor.visitString(!version_.isEmpty(), version_,
              !other.version_.isEmpty(), other.version_);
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
          // Loops over tagged fields until input ends or an end-group tag appears. A field seen
          // twice keeps the last value read.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 once no bytes remain.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are read past and discarded, not kept. skipField returns false
                  // only for an end-group tag, which also ends this message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 = (1 << 3) | 2, that is field 1 with the length-delimited wire type.
                case 10: {
                  // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                  // UTF-8, so invalid text never reaches the field.
                  String s = input.readStringRequireUtf8();

                  sdkVersion_ = s;
                  break;
                }
                // Tag 16 = (2 << 3) | 0, field 2 as a varint. The number is stored even if no enum
                // constant matches it.
                case 16: {
                  int rawValue = input.readEnum();

                  languageType_ = rawValue;
                  break;
                }
                // Tag 24 = (3 << 3) | 0, field 3 as a varint, stored raw.
                case 24: {
                  int rawValue = input.readEnum();

                  netType_ = rawValue;
                  break;
                }
                // Tag 34 = (4 << 3) | 2, field 4 as a length-delimited string.
                case 34: {
                  String s = input.readStringRequireUtf8();

                  osVersion_ = s;
                  break;
                }
                // Tag 40 = (5 << 3) | 0, field 5 as a varint, stored raw.
                case 40: {
                  int rawValue = input.readEnum();

                  clientType_ = rawValue;
                  break;
                }
                // Tag 50 = (6 << 3) | 2, field 6 as a string.
                case 50: {
                  String s = input.readStringRequireUtf8();

                  deviceModel_ = s;
                  break;
                }
                // Tag 58 = (7 << 3) | 2, field 7 as a string.
                case 58: {
                  String s = input.readStringRequireUtf8();

                  deviceId_ = s;
                  break;
                }
                // Tag 66 = (8 << 3) | 2, field 8 as a string.
                case 66: {
                  String s = input.readStringRequireUtf8();

                  version_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so a parse error leaves wrapped in a
              // RuntimeException with the partly filled message attached; the library's parseFrom
              // unwraps it into InvalidProtocolBufferException again.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // A plain I/O failure becomes an InvalidProtocolBufferException carrying the same
              // partial message, so callers see one exception type.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation: the volatile PARSER is read once and then checked again
          // under the class lock, so concurrent first callers all end up with one parser.
          com.google.protobuf.Parser<MobileBase> parser = PARSER;
          if (parser == null) {
            synchronized (MobileBase.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<MobileBase>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }

    public static MobileBase getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared immutable instance with every field at default. Parsers and builders use it as
     * prototype, and the string clear methods copy their values from it.
     */
    private static final MobileBase DEFAULT_INSTANCE;
    static {
      MobileBase defaultInstance = new MobileBase();

      DEFAULT_INSTANCE = defaultInstance;
      // Freezes the shared default while the class initializes, before any code can get it through
      // getDefaultInstance.
      defaultInstance.makeImmutable();
    }

    /**
     * Returns the lazily created PARSER by way of the GET_PARSER case.
     */
    public static com.google.protobuf.Parser<MobileBase> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    // @@protoc_insertion_point(class_scope:MobileBase)
    private static volatile com.google.protobuf.Parser<MobileBase> PARSER;
  }
}
