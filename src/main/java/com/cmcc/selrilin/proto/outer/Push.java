/*
 * Defines protobuf-lite wire messages: the EPushType enum, a response with one error-code enum
 * field, and three requests. The requests are one with a push type, a user id, four strings and an
 * app string, and two smaller ones with a user id and an app string, one of which also carries a
 * 32-bit badge value. Each message writes only fields that differ from their zero default and
 * reads them back by matching raw tag numbers in a loop inside dynamicMethod. Parsing goes through
 * static parseFrom overloads that hand a shared frozen DEFAULT_INSTANCE to the runtime, which asks
 * it for a fresh mutable copy and fills it. Changes go through each Builder, whose setters call
 * copyOnWrite before the message's private setters, so a message already built is left as it was.
 */
package com.cmcc.selrilin.proto.outer;

import com.cmcc.selrilin.proto.common.ErrorCode;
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
 * Holder for the nested enum, messages and read interfaces; it keeps no state and its constructor
 * is private, so it is never instantiated.
 */
public final class Push {

    private Push() {}

    /**
     * The body is empty, so calling this leaves the given registry unchanged; the parse overloads
     * that take a registry work the same with any registry passed in.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Wire numbers 0 to 3 for the push_type field of SetTokenRequest, plus UNRECOGNIZED for
     * numbers none of the four match. forNumber is the only mapping from number to constant, and
     * it never returns UNRECOGNIZED.
     */
    public enum EPushType
        implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>IOS_DEVELOP = 0;</code>
         */
        IOS_DEVELOP(0),
        /**
         * <code>IOS_PRODUCT = 1;</code>
         */
        IOS_PRODUCT(1),
        /**
         * <code>XIAO_MI = 2;</code>
         */
        XIAO_MI(2),
        /**
         * <code>HUA_WEI = 3;</code>
         */
        HUA_WEI(3),
        /**
         * UNRECOGNIZED carries -1, a number forNumber does not map back to it; the message that
         * holds an unknown number keeps that number in its raw int field instead.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>IOS_DEVELOP = 0;</code>
         */
        public static final int IOS_DEVELOP_VALUE = 0;
        /**
         * <code>IOS_PRODUCT = 1;</code>
         */
        public static final int IOS_PRODUCT_VALUE = 1;
        /**
         * <code>XIAO_MI = 2;</code>
         */
        public static final int XIAO_MI_VALUE = 2;
        /**
         * <code>HUA_WEI = 3;</code>
         */
        public static final int HUA_WEI_VALUE = 3;


        @Override
        public final int getNumber() {
            // Returns the number given in the constructor; for UNRECOGNIZED this is -1.
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static EPushType valueOf(int value) {
            // Same mapping as forNumber, including null for any number other than 0 to 3.
            return forNumber(value);
        }

        public static EPushType forNumber(int value) {
            // Example: forNumber(2) returns XIAO_MI, while forNumber(4) or forNumber(-1) reaches
            // the default branch and returns null, so callers must check for null;
            // SetTokenRequest.getPushType does this and substitutes UNRECOGNIZED.
            switch (value) {
                case 0: return IOS_DEVELOP;
                case 1: return IOS_PRODUCT;
                case 2: return XIAO_MI;
                case 3: return HUA_WEI;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<EPushType>
                internalGetValueMap() {
            // Hands the runtime the object it uses to turn wire numbers into constants.
            return internalValueMap;
        }
        /**
         * One shared map that only delegates to forNumber, so it also yields null for unknown
         * numbers.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                EPushType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<EPushType>() {
                        @Override
                        public EPushType findValueByNumber(int number) {
                            return EPushType.forNumber(number);
                        }
                    };
        /**
         * The wire number of the constant, fixed when the enum is loaded.
         */
        private final int value;

        private EPushType(int value) {
            this.value = value;
        }
    }

    /**
     * Message with one field, ret, typed as ErrorCode.EErrorCode but stored as its raw int so that
     * numbers the enum lacks survive a parse and a re-serialization. Instances come only from the
     * static factories, the Builder and the runtime, since the constructor is private.
     */
    public  static final class CommonResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    CommonResponse, CommonResponse.Builder> implements
            CommonResponseOrBuilder {
        private CommonResponse() {
        }
        public static final int RET_FIELD_NUMBER = 1;
        /**
         * Raw enum number; 0 until set or parsed, as Java zero-fills int fields.
         */
        private int ret_;
        /**
         * <code>EErrorCode ret = 1;</code>
         */
        public int getRetValue() {
            // Returns the stored number as is, even when getRet would report UNRECOGNIZED for it.
            return ret_;
        }
        /**
         * <code>EErrorCode ret = 1;</code>
         */
        public ErrorCode.EErrorCode getRet() {
            // Looks the raw number up with forNumber and substitutes UNRECOGNIZED when that gives
            // null, so this getter never returns null, even after parsing a number the enum does
            // not define.
            ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_);
            return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result;
        }
        /**
         * <code>EErrorCode ret = 1;</code>
         */
        private void setRetValue(int value) {
            // Stores any int without checking it against the enum; reachable from outside only
            // through Builder.setRetValue.
            ret_ = value;
        }
        /**
         * <code>EErrorCode ret = 1;</code>
         */
        private void setRet(ErrorCode.EErrorCode value) {
            // Null is rejected before ret_ is touched, so the field keeps its old value when this
            // throws.
            if (value == null) {
                throw new NullPointerException();
            }

            ret_ = value.getNumber();
        }
        /**
         * <code>EErrorCode ret = 1;</code>
         */
        private void clearRet() {

            // 0 is what a fresh message holds, so a cleared response matches a new one.
            ret_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Field 1 is written only when ret_ differs from OK's number, so a response holding OK
            // serializes to no bytes and a reader gets the default back. This check has to match
            // the one in getSerializedSize, or the written byte count and the computed size
            // disagree.
            if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
                output.writeEnum(1, ret_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize holds -1 until the first call; afterwards the cached total
            // comes back without rechecking any field, which relies on the message not changing
            // once it has been sized.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: if ret_ is 5 and 5 is not OK's number, computeEnumSize gives one tag byte
            // (8) plus one varint byte for 5, so the total is 2.
            if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, ret_);
            }
            // Cached so that repeated size queries, for example before a length-prefixed write,
            // cost nothing.
            memoizedSerializedSize = size;
            return size;
        }

        public static CommonResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Every parseFrom overload hands DEFAULT_INSTANCE to the runtime, which gets a new
            // mutable CommonResponse from it, fills it through the MERGE_FROM_STREAM branch and
            // returns it; malformed input ends in InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CommonResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * An empty array is valid input and gives a message whose ret is 0.
         */
        public static CommonResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CommonResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads until the stream ends, so the stream must hold exactly one message and nothing
         * after it.
         */
        public static CommonResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CommonResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length first and then only that many bytes, which lets several messages
         * follow each other in one stream; when the stream is already at its end the runtime
         * returns null instead of a message.
         */
        public static CommonResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CommonResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Starts at the current position of a stream the caller has already wrapped, so any limits
         * the caller set on it still apply.
         */
        public static CommonResponse parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CommonResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The cast is needed because toBuilder is declared with the general builder type; the
            // builder starts from a mutable copy of the default instance.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(CommonResponse prototype) {
            // Copies prototype by merging it onto an empty builder; under the merge rules a field
            // is taken from prototype only when it is non-default, which on an empty start gives
            // exactly prototype's values.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Single entry point the runtime calls to create, merge, parse or fetch parser and default
         * for this type; the MethodToInvoke value picks the branch, and what arg0 and arg1 hold
         * depends on that branch.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // The empty mutable object the runtime fills when parsing or building.
                    return new CommonResponse();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {

                    // There is nothing to freeze here: the only field is an int, so the branch
                    // returns without work.
                    return null;
                }
                case NEW_BUILDER: {
                    // Builder for toBuilder; its constructor wraps a mutable copy of the default
                    // instance.
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    CommonResponse other = (CommonResponse) arg1;
                    // The visitor gets both values and whether each is set, where set means
                    // non-zero. With the merge visitor, ret_ 0 and other.ret_ 3 gives 3, while
                    // other.ret_ 0 keeps this ret_, so a merge never resets ret to 0.
                    ret_ = visitor.visitInt(ret_ != 0, ret_,
                            other.ret_ != 0, other.ret_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {

                    }
                    // Returns this so the runtime receives the merged instance.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    // The loop ends when readTag returns 0 at the end of input, or when skipField
                    // reports an end-group tag; each tag is the field number shifted left three
                    // bits, or-ed with the wire type.
                    boolean done = false;
                    try {
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Tags with other numbers are skipped and dropped, so a
                                    // message parsed with unknown fields writes them nowhere when
                                    // serialized again.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). The number is
                                // stored raw, unchecked against EErrorCode, so getRet later
                                // reports UNRECOGNIZED for unknown ones; if field 1 appears twice
                                // the later value wins.
                                case 8: {
                                    int rawValue = 0;
                                    rawValue = input.readEnum();

                                    ret_ = rawValue;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so parse errors travel as
                        // RuntimeException with the partly filled message attached; the runtime's
                        // parse methods unwrap them back into InvalidProtocolBufferException for
                        // the caller.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are first turned into InvalidProtocolBufferException
                        // with the same text, so callers meet one exception type either way.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // fall through
                }
                case GET_DEFAULT_INSTANCE: {
                    // Reached directly or by falling through from a finished stream merge; after a
                    // merge the parsed data lives in this instance, not in the returned default.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: volatile PARSER lets the unlocked first check see a
                    // fully built parser, and the check inside the lock keeps two threads from
                    // each creating one.
                    if (PARSER == null) {
                        synchronized (CommonResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<CommonResponse>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default: {
                    // Any other request is not supported by this message type.
                    throw new UnsupportedOperationException();
                }
            }
        }

        /**
         * Shared prototype for every parse and every new builder, also returned for
         * GET_DEFAULT_INSTANCE.
         */
        private static final CommonResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new CommonResponse();
            // Frozen once at class load; builders and parsers copy from it instead of writing into
            // it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CommonResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created lazily in the GET_PARSER branch; volatile for the double-checked locking there.
         */
        private static volatile Parser<CommonResponse> PARSER;

        public static com.google.protobuf.Parser<CommonResponse> parser() {
            // getParserForType ends in the GET_PARSER branch, so every caller shares the one
            // lazily created parser.
            return DEFAULT_INSTANCE.getParserForType();
        }


        /**
         * Mutable front end for CommonResponse: reads go straight to the wrapped instance, and
         * writes call copyOnWrite first so a message already returned by build() is not changed.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        CommonResponse, Builder> implements
                CommonResponseOrBuilder {
            // Construct using com.cmcc.selrilin.proto.outer.Push.CommonResponse.newBuilder()
            private Builder() {
                // Starts from the frozen default; the runtime makes a mutable copy from it instead
                // of writing into it.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>EErrorCode ret = 1;</code>
             */
            public int getRetValue() {
                // Reads the current value without making a copy.
                return instance.getRetValue();
            }
            /**
             * <code>EErrorCode ret = 1;</code>
             */
            public Builder setRetValue(int value) {
                // copyOnWrite has to come before the set; without it a set after build() would
                // also change the message already built.
                copyOnWrite();
                instance.setRetValue(value);
                return this;
            }
            /**
             * <code>EErrorCode ret = 1;</code>
             */
            public ErrorCode.EErrorCode getRet() {
                // Same UNRECOGNIZED substitution as the message's getRet, so this never returns
                // null.
                return instance.getRet();
            }
            /**
             * <code>EErrorCode ret = 1;</code>
             */
            public Builder setRet(ErrorCode.EErrorCode value) {
                copyOnWrite();
                // A null value throws NullPointerException from the message's setRet after the
                // copy is made, leaving ret as it was.
                instance.setRet(value);
                return this;
            }
            /**
             * <code>EErrorCode ret = 1;</code>
             */
            public Builder clearRet() {
                copyOnWrite();
                // Back to 0, the value of a fresh message.
                instance.clearRet();
                return this;
            }
        }

    }

    /**
     * Read-only view shared by CommonResponse and its Builder, so code can read ret from either.
     */
    public interface CommonResponseOrBuilder extends MessageLiteOrBuilder {
        ErrorCode.EErrorCode getRet();

        int getRetValue();
    }

    /**
     * Message with seven fields: the enum push_type as 1, the uint64 user_id as 3, four strings as
     * 2, 4, 5 and 6, and the string app as 100. Every string starts as "" and every setter refuses
     * null, so the isEmpty checks in writeTo, getSerializedSize and VISIT never meet a null.
     */
    public  static final class SetTokenRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    SetTokenRequest, SetTokenRequest.Builder> implements
            SetTokenRequestOrBuilder {
        private SetTokenRequest() {
            // These empty strings are the field defaults; each clear method restores them by
            // reading the frozen default instance.
            iosToken_ = "";
            androidToken_ = "";
            androidAppsecret_ = "";
            androidPackageName_ = "";
            app_ = "";
        }
        public static final int PUSH_TYPE_FIELD_NUMBER = 1;
        /**
         * Raw push_type number, held as an int so values outside EPushType survive parsing.
         */
        private int pushType_;
        /**
         * <code>EPushType push_type = 1;</code>
         */
        public int getPushTypeValue() {
            // Returns the stored number even when EPushType has no constant for it.
            return pushType_;
        }
        /**
         * <code>EPushType push_type = 1;</code>
         */
        public EPushType getPushType() {
            // Example: pushType_ 9 makes forNumber return null, so UNRECOGNIZED comes back here
            // while getPushTypeValue still returns 9.
            EPushType result = EPushType.forNumber(pushType_);
            return result == null ? EPushType.UNRECOGNIZED : result;
        }
        /**
         * <code>EPushType push_type = 1;</code>
         */
        private void setPushTypeValue(int value) {
            // Accepts any int, including numbers EPushType does not define.
            pushType_ = value;
        }
        /**
         * <code>EPushType push_type = 1;</code>
         */
        private void setPushType(EPushType value) {
            // Null is rejected before pushType_ changes.
            if (value == null) {
                throw new NullPointerException();
            }

            pushType_ = value.getNumber();
        }
        /**
         * <code>EPushType push_type = 1;</code>
         */
        private void clearPushType() {

            // 0 is IOS_DEVELOP's number, so after clearing, getPushType returns IOS_DEVELOP.
            pushType_ = 0;
        }

        public static final int IOS_TOKEN_FIELD_NUMBER = 2;
        /**
         * Never null: "" from the constructor, and every later assignment is a checked or parsed
         * non-null string.
         */
        private String iosToken_;
        /**
         * <code>string ios_token = 2;</code>
         */
        public String getIosToken() {
            return iosToken_;
        }
        /**
         * <code>string ios_token = 2;</code>
         */
        public ByteString
        getIosTokenBytes() {
            // Encodes to UTF-8 on each call and returns a new ByteString; for "" the result is
            // empty.
            return ByteString.copyFromUtf8(iosToken_);
        }
        /**
         * <code>string ios_token = 2;</code>
         */
        private void setIosToken(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the reference as given; Strings cannot change, so later use by the caller
            // does not affect the field.
            iosToken_ = value;
        }
        /**
         * <code>string ios_token = 2;</code>
         */
        private void clearIosToken() {

            // Reads "" from the default instance instead of a literal, so a cleared field matches
            // a new message.
            iosToken_ = getDefaultInstance().getIosToken();
        }
        /**
         * <code>string ios_token = 2;</code>
         */
        private void setIosTokenBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws IllegalArgumentException before the field changes, so the
            // String and Bytes forms of the field always agree.
            checkByteStringIsUtf8(value);

            iosToken_ = value.toStringUtf8();
        }

        public static final int USER_ID_FIELD_NUMBER = 3;
        /**
         * Holds a uint64 in a signed long: values above Long.MAX_VALUE read back as negative, but
         * the bits round-trip unchanged through writeUInt64 and readUInt64.
         */
        private long userId_;
        /**
         * <code>uint64 user_id = 3;</code>
         */
        public long getUserId() {
            return userId_;
        }
        /**
         * <code>uint64 user_id = 3;</code>
         */
        private void setUserId(long value) {

            // No range check, since every long bit pattern is a valid uint64.
            userId_ = value;
        }
        /**
         * <code>uint64 user_id = 3;</code>
         */
        private void clearUserId() {

            // 0 is also the default, so a cleared id is not written at all.
            userId_ = 0L;
        }

        public static final int ANDROID_TOKEN_FIELD_NUMBER = 4;
        /**
         * Same rules as iosToken_: starts as "" and is never null.
         */
        private String androidToken_;
        /**
         * <code>string android_token = 4;</code>
         */
        public String getAndroidToken() {
            return androidToken_;
        }
        /**
         * <code>string android_token = 4;</code>
         */
        public ByteString
        getAndroidTokenBytes() {
            // New UTF-8 encoding per call, as with the other Bytes getters.
            return ByteString.copyFromUtf8(androidToken_);
        }
        /**
         * <code>string android_token = 4;</code>
         */
        private void setAndroidToken(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Any non-null string is kept, including "", which writeTo then leaves out.
            androidToken_ = value;
        }
        /**
         * <code>string android_token = 4;</code>
         */
        private void clearAndroidToken() {

            // Restores "" from the default instance.
            androidToken_ = getDefaultInstance().getAndroidToken();
        }
        /**
         * <code>string android_token = 4;</code>
         */
        private void setAndroidTokenBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects invalid UTF-8 before assigning, as setIosTokenBytes does.
            checkByteStringIsUtf8(value);

            androidToken_ = value.toStringUtf8();
        }

        public static final int ANDROID_APPSECRET_FIELD_NUMBER = 5;
        /**
         * Plain string field 5; starts as "" and is written only when non-empty.
         */
        private String androidAppsecret_;
        /**
         * <code>string android_appsecret = 5;</code>
         */
        public String getAndroidAppsecret() {
            return androidAppsecret_;
        }
        /**
         * <code>string android_appsecret = 5;</code>
         */
        public ByteString
        getAndroidAppsecretBytes() {
            // Encodes the current value afresh on each call.
            return ByteString.copyFromUtf8(androidAppsecret_);
        }
        /**
         * <code>string android_appsecret = 5;</code>
         */
        private void setAndroidAppsecret(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // "" is accepted and then behaves exactly like a cleared field on the wire.
            androidAppsecret_ = value;
        }
        /**
         * <code>string android_appsecret = 5;</code>
         */
        private void clearAndroidAppsecret() {

            // Restores "" from the default instance.
            androidAppsecret_ = getDefaultInstance().getAndroidAppsecret();
        }
        /**
         * <code>string android_appsecret = 5;</code>
         */
        private void setAndroidAppsecretBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // IllegalArgumentException for invalid UTF-8, leaving the old value in place.
            checkByteStringIsUtf8(value);

            androidAppsecret_ = value.toStringUtf8();
        }

        public static final int ANDROID_PACKAGE_NAME_FIELD_NUMBER = 6;
        /**
         * String field 6; starts as "" and is never null.
         */
        private String androidPackageName_;
        /**
         * <code>string android_package_name = 6;</code>
         */
        public String getAndroidPackageName() {
            return androidPackageName_;
        }
        /**
         * <code>string android_package_name = 6;</code>
         */
        public ByteString
        getAndroidPackageNameBytes() {
            // Encodes the current value afresh on each call.
            return ByteString.copyFromUtf8(androidPackageName_);
        }
        /**
         * <code>string android_package_name = 6;</code>
         */
        private void setAndroidPackageName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Non-null values only; "" is treated as unset by writeTo.
            androidPackageName_ = value;
        }
        /**
         * <code>string android_package_name = 6;</code>
         */
        private void clearAndroidPackageName() {

            // Restores "" from the default instance.
            androidPackageName_ = getDefaultInstance().getAndroidPackageName();
        }
        /**
         * <code>string android_package_name = 6;</code>
         */
        private void setAndroidPackageNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects invalid UTF-8 before the field is replaced.
            checkByteStringIsUtf8(value);

            androidPackageName_ = value.toStringUtf8();
        }

        /**
         * Field number 100 is above 15, so its tag needs two bytes on the wire instead of one.
         */
        public static final int APP_FIELD_NUMBER = 100;
        /**
         * Starts as "" and is never null, like the other strings here.
         */
        private String app_;
        /**
         * <code>string app = 100;</code>
         */
        public String getApp() {
            return app_;
        }
        /**
         * <code>string app = 100;</code>
         */
        public ByteString
        getAppBytes() {
            // Encodes the current value afresh on each call.
            return ByteString.copyFromUtf8(app_);
        }
        /**
         * <code>string app = 100;</code>
         */
        private void setApp(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            app_ = value;
        }
        /**
         * <code>string app = 100;</code>
         */
        private void clearApp() {

            // Restores "" from the default instance.
            app_ = getDefaultInstance().getApp();
        }
        /**
         * <code>string app = 100;</code>
         */
        private void setAppBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects invalid UTF-8 before the field is replaced.
            checkByteStringIsUtf8(value);

            app_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in ascending number order, each skipped at its default. IOS_DEVELOP is
            // number 0, so choosing it sends nothing and a reader still gets 0; an all-default
            // request writes no bytes, and each condition must match getSerializedSize.
            if (pushType_ != EPushType.IOS_DEVELOP.getNumber()) {
                output.writeEnum(1, pushType_);
            }
            if (!iosToken_.isEmpty()) {
                // Written only when non-empty; an empty token and an unset one look the same to a
                // reader.
                output.writeString(2, getIosToken());
            }
            if (userId_ != 0L) {
                // writeUInt64 treats the long as unsigned, so a negative value takes the full ten
                // varint bytes.
                output.writeUInt64(3, userId_);
            }
            if (!androidToken_.isEmpty()) {
                output.writeString(4, getAndroidToken());
            }
            if (!androidAppsecret_.isEmpty()) {
                output.writeString(5, getAndroidAppsecret());
            }
            if (!androidPackageName_.isEmpty()) {
                output.writeString(6, getAndroidPackageName());
            }
            if (!app_.isEmpty()) {
                // The tag for field 100 is 802, written as a two-byte varint.
                output.writeString(100, getApp());
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call as in CommonResponse; later changes to this instance
            // would not show up in the cached total.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: pushType_ 3 (HUA_WEI) adds one tag byte and one varint byte, 2 in total.
            if (pushType_ != EPushType.IOS_DEVELOP.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, pushType_);
            }
            // Example: iosToken_ "abc" adds one tag byte, one length byte and three data bytes, 5
            // in total.
            if (!iosToken_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getIosToken());
            }
            // Example: userId_ 1000 needs 10 bits, so two 7-bit varint bytes plus one tag byte, 3
            // in total.
            if (userId_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(3, userId_);
            }
            if (!androidToken_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getAndroidToken());
            }
            if (!androidAppsecret_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(5, getAndroidAppsecret());
            }
            if (!androidPackageName_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(6, getAndroidPackageName());
            }
            if (!app_.isEmpty()) {
                // Example: app_ "abc" adds two tag bytes (802 does not fit in 7 bits), one length
                // byte and three data bytes, 6 in total.
                size += CodedOutputStream
                        .computeStringSize(100, getApp());
            }
            // The cached total is what length-prefixed writers use, so it must equal what writeTo
            // emits.
            memoizedSerializedSize = size;
            return size;
        }

        public static SetTokenRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Every parseFrom overload takes the same path: the default instance yields a new
            // mutable SetTokenRequest, which the MERGE_FROM_STREAM branch fills.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SetTokenRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SetTokenRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // An empty array is valid and gives a request with every field at its default.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SetTokenRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SetTokenRequest parseFrom(InputStream input)
                throws IOException {
            // Reads to the end of the stream, so only one message may be in it.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static SetTokenRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SetTokenRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a length prefix and then that many bytes; returns null when the stream is
            // already at its end.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static SetTokenRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SetTokenRequest parseFrom(CodedInputStream input)
                throws IOException {
            // Continues from the wrapped stream's current position and respects its limits.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static SetTokenRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The builder starts from a mutable copy of the empty default.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(SetTokenRequest prototype) {
            // Merging prototype onto an empty builder copies every non-default field, which yields
            // prototype's values.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Same dispatch as in CommonResponse, with seven fields in the visit and parse
            // branches.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SetTokenRequest();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {

                    // Nothing to freeze: the fields are ints, a long and Strings.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SetTokenRequest other = (SetTokenRequest) arg1;
                    // Each field merges on its own: with the merge visitor a non-zero number or
                    // non-empty string in other replaces this one's, and a zero or empty one
                    // leaves it. Example: this app "a", other app "" keeps "a", so a merge cannot
                    // clear a field.
                    pushType_ = visitor.visitInt(pushType_ != 0, pushType_,
                            other.pushType_ != 0, other.pushType_);
                    iosToken_ = visitor.visitString(!iosToken_.isEmpty(), iosToken_,
                            !other.iosToken_.isEmpty(), other.iosToken_);
                    userId_ = visitor.visitLong(userId_ != 0L, userId_,
                            other.userId_ != 0L, other.userId_);
                    androidToken_ = visitor.visitString(!androidToken_.isEmpty(), androidToken_,
                            !other.androidToken_.isEmpty(), other.androidToken_);
                    androidAppsecret_ = visitor.visitString(!androidAppsecret_.isEmpty(), androidAppsecret_,
                            !other.androidAppsecret_.isEmpty(), other.androidAppsecret_);
                    androidPackageName_ = visitor.visitString(!androidPackageName_.isEmpty(), androidPackageName_,
                            !other.androidPackageName_.isEmpty(), other.androidPackageName_);
                    app_ = visitor.visitString(!app_.isEmpty(), app_,
                            !other.app_.isEmpty(), other.app_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {

                    }
                    // Returns this so the runtime receives the merged instance.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    // Stops at end of input (tag 0) or when skipField meets an end-group tag.
                    boolean done = false;
                    try {
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags, including a known number with an unexpected
                                    // wire type, are skipped and dropped.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 as a varint (1 << 3 | 0); the enum number is
                                // stored unchecked and a repeat of the field overwrites the
                                // earlier value.
                                case 8: {
                                    int rawValue = 0;
                                    rawValue = input.readEnum();

                                    pushType_ = rawValue;
                                    break;
                                }
                                // 18 is field 2 with wire type 2 (2 << 3 | 2), a length-prefixed
                                // string; readStringRequireUtf8 throws
                                // InvalidProtocolBufferException for bytes that are not valid
                                // UTF-8.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    iosToken_ = s;
                                    break;
                                }
                                // 24 is field 3 as a varint (3 << 3 | 0), read as an unsigned
                                // 64-bit value into the long.
                                case 24: {

                                    userId_ = input.readUInt64();
                                    break;
                                }
                                // 34 is field 4 as a length-prefixed string (4 << 3 | 2).
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    androidToken_ = s;
                                    break;
                                }
                                // 42 is field 5 (5 << 3 | 2).
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    androidAppsecret_ = s;
                                    break;
                                }
                                // 50 is field 6 (6 << 3 | 2).
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    androidPackageName_ = s;
                                    break;
                                }
                                // 802 is field 100 (100 << 3 | 2), read as a two-byte varint tag.
                                case 802: {
                                    String s = input.readStringRequireUtf8();

                                    app_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped so the checked exception can leave dynamicMethod; the runtime
                        // unwraps it back into InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O failures become InvalidProtocolBufferException carrying the partly
                        // parsed message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // fall through
                }
                // Also the end of a stream merge by fall-through; the parsed values are in this
                // instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the class; volatile PARSER makes the unlocked read
                    // see a finished parser.
                    if (PARSER == null) {
                        synchronized (SetTokenRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<SetTokenRequest>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default: {
                    // Any other request is not supported by this message type.
                    throw new UnsupportedOperationException();
                }
            }
        }

        private static final SetTokenRequest DEFAULT_INSTANCE;

        static {
            // Built once at class load, then frozen and used as the prototype for parsing and
            // builders.
            DEFAULT_INSTANCE = new SetTokenRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static SetTokenRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created on first request in GET_PARSER and shared afterwards.
         */
        private static volatile Parser<SetTokenRequest> PARSER;

        public static com.google.protobuf.Parser<SetTokenRequest> parser() {
            // Ends in the GET_PARSER branch, so all callers share one parser.
            return DEFAULT_INSTANCE.getParserForType();
        }


        /**
         * Mutable front end for SetTokenRequest; each setter copies before writing so a built
         * message stays as it was, and each getter reads the current instance directly.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        SetTokenRequest, Builder> implements
                SetTokenRequestOrBuilder {
            // Construct using com.cmcc.selrilin.proto.outer.Push.SetTokenRequest.newBuilder()
            private Builder() {
                // Wraps a mutable copy of the frozen default.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>EPushType push_type = 1;</code>
             */
            public int getPushTypeValue() {
                // May return numbers with no EPushType constant.
                return instance.getPushTypeValue();
            }
            /**
             * <code>EPushType push_type = 1;</code>
             */
            public Builder setPushTypeValue(int value) {
                // Any int is accepted, so numbers outside 0 to 3 can be set and sent.
                copyOnWrite();
                instance.setPushTypeValue(value);
                return this;
            }
            /**
             * <code>EPushType push_type = 1;</code>
             */
            public EPushType getPushType() {
                // Returns UNRECOGNIZED instead of null for unknown numbers.
                return instance.getPushType();
            }
            /**
             * <code>EPushType push_type = 1;</code>
             */
            public Builder setPushType(EPushType value) {
                copyOnWrite();
                // Null throws NullPointerException after the copy, leaving push_type unchanged.
                instance.setPushType(value);
                return this;
            }
            /**
             * <code>EPushType push_type = 1;</code>
             */
            public Builder clearPushType() {
                copyOnWrite();
                // Back to 0, which reads as IOS_DEVELOP.
                instance.clearPushType();
                return this;
            }

            /**
             * <code>string ios_token = 2;</code>
             */
            public String getIosToken() {
                return instance.getIosToken();
            }
            /**
             * <code>string ios_token = 2;</code>
             */
            public ByteString
            getIosTokenBytes() {
                return instance.getIosTokenBytes();
            }
            /**
             * <code>string ios_token = 2;</code>
             */
            public Builder setIosToken(
                    String value) {
                copyOnWrite();
                // Null throws NullPointerException; "" is allowed and clears the field in effect.
                instance.setIosToken(value);
                return this;
            }
            /**
             * <code>string ios_token = 2;</code>
             */
            public Builder clearIosToken() {
                copyOnWrite();
                // Restores "".
                instance.clearIosToken();
                return this;
            }
            /**
             * <code>string ios_token = 2;</code>
             */
            public Builder setIosTokenBytes(
                    ByteString value) {
                copyOnWrite();
                // Invalid UTF-8 throws IllegalArgumentException, leaving the field as it was.
                instance.setIosTokenBytes(value);
                return this;
            }

            /**
             * <code>uint64 user_id = 3;</code>
             */
            public long getUserId() {
                return instance.getUserId();
            }
            /**
             * <code>uint64 user_id = 3;</code>
             */
            public Builder setUserId(long value) {
                copyOnWrite();
                // Any long is accepted; negative values stand for uint64 values above
                // Long.MAX_VALUE.
                instance.setUserId(value);
                return this;
            }
            /**
             * <code>uint64 user_id = 3;</code>
             */
            public Builder clearUserId() {
                copyOnWrite();
                // Back to 0, which is then left out of the output.
                instance.clearUserId();
                return this;
            }

            /**
             * <code>string android_token = 4;</code>
             */
            public String getAndroidToken() {
                return instance.getAndroidToken();
            }
            /**
             * <code>string android_token = 4;</code>
             */
            public ByteString
            getAndroidTokenBytes() {
                return instance.getAndroidTokenBytes();
            }
            /**
             * <code>string android_token = 4;</code>
             */
            public Builder setAndroidToken(
                    String value) {
                copyOnWrite();
                // Null throws NullPointerException before the field changes.
                instance.setAndroidToken(value);
                return this;
            }
            /**
             * <code>string android_token = 4;</code>
             */
            public Builder clearAndroidToken() {
                copyOnWrite();
                instance.clearAndroidToken();
                return this;
            }
            /**
             * <code>string android_token = 4;</code>
             */
            public Builder setAndroidTokenBytes(
                    ByteString value) {
                copyOnWrite();
                // Rejects invalid UTF-8 with IllegalArgumentException.
                instance.setAndroidTokenBytes(value);
                return this;
            }

            /**
             * <code>string android_appsecret = 5;</code>
             */
            public String getAndroidAppsecret() {
                return instance.getAndroidAppsecret();
            }
            /**
             * <code>string android_appsecret = 5;</code>
             */
            public ByteString
            getAndroidAppsecretBytes() {
                return instance.getAndroidAppsecretBytes();
            }
            /**
             * <code>string android_appsecret = 5;</code>
             */
            public Builder setAndroidAppsecret(
                    String value) {
                copyOnWrite();
                // Null is rejected by the message's setter.
                instance.setAndroidAppsecret(value);
                return this;
            }
            /**
             * <code>string android_appsecret = 5;</code>
             */
            public Builder clearAndroidAppsecret() {
                copyOnWrite();
                instance.clearAndroidAppsecret();
                return this;
            }
            /**
             * <code>string android_appsecret = 5;</code>
             */
            public Builder setAndroidAppsecretBytes(
                    ByteString value) {
                copyOnWrite();
                // Rejects invalid UTF-8 with IllegalArgumentException.
                instance.setAndroidAppsecretBytes(value);
                return this;
            }

            /**
             * <code>string android_package_name = 6;</code>
             */
            public String getAndroidPackageName() {
                return instance.getAndroidPackageName();
            }
            /**
             * <code>string android_package_name = 6;</code>
             */
            public ByteString
            getAndroidPackageNameBytes() {
                return instance.getAndroidPackageNameBytes();
            }
            /**
             * <code>string android_package_name = 6;</code>
             */
            public Builder setAndroidPackageName(
                    String value) {
                copyOnWrite();
                // Null is rejected by the message's setter.
                instance.setAndroidPackageName(value);
                return this;
            }
            /**
             * <code>string android_package_name = 6;</code>
             */
            public Builder clearAndroidPackageName() {
                copyOnWrite();
                instance.clearAndroidPackageName();
                return this;
            }
            /**
             * <code>string android_package_name = 6;</code>
             */
            public Builder setAndroidPackageNameBytes(
                    ByteString value) {
                copyOnWrite();
                // Rejects invalid UTF-8 with IllegalArgumentException.
                instance.setAndroidPackageNameBytes(value);
                return this;
            }

            /**
             * <code>string app = 100;</code>
             */
            public String getApp() {
                return instance.getApp();
            }
            /**
             * <code>string app = 100;</code>
             */
            public ByteString
            getAppBytes() {
                return instance.getAppBytes();
            }
            /**
             * <code>string app = 100;</code>
             */
            public Builder setApp(
                    String value) {
                copyOnWrite();
                // Null is rejected; "" means the app field is not sent.
                instance.setApp(value);
                return this;
            }
            /**
             * <code>string app = 100;</code>
             */
            public Builder clearApp() {
                copyOnWrite();
                instance.clearApp();
                return this;
            }
            /**
             * <code>string app = 100;</code>
             */
            public Builder setAppBytes(
                    ByteString value) {
                copyOnWrite();
                // Rejects invalid UTF-8 with IllegalArgumentException.
                instance.setAppBytes(value);
                return this;
            }
        }

    }

    /**
     * Read-only view shared by SetTokenRequest and its Builder, so code can read every field from
     * either.
     */
    public interface SetTokenRequestOrBuilder extends MessageLiteOrBuilder {
        String getAndroidAppsecret();

        ByteString getAndroidAppsecretBytes();

        String getAndroidPackageName();

        ByteString getAndroidPackageNameBytes();

        String getAndroidToken();

        ByteString getAndroidTokenBytes();

        String getApp();

        ByteString getAppBytes();

        String getIosToken();

        ByteString getIosTokenBytes();

        EPushType getPushType();

        int getPushTypeValue();

        long getUserId();
    }


    /**
     * Two-field message: user_id as field 1 and app as field 100. user_id is field 1 here but
     * field 3 in SetTokenRequest, so bytes of one type do not carry the same meaning when parsed
     * as the other.
     */
    public  static final class ClearTokenRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    ClearTokenRequest, ClearTokenRequest.Builder> implements
            ClearTokenRequestOrBuilder {
        private ClearTokenRequest() {
            // app starts as "" and is never null.
            app_ = "";
        }
        public static final int USER_ID_FIELD_NUMBER = 1;
        /**
         * uint64 in a signed long; values above Long.MAX_VALUE read back negative but keep their
         * bits.
         */
        private long userId_;
        /**
         * <code>uint64 user_id = 1;</code>
         */
        public long getUserId() {
            return userId_;
        }
        /**
         * <code>uint64 user_id = 1;</code>
         */
        private void setUserId(long value) {

            // Any long is accepted.
            userId_ = value;
        }
        /**
         * <code>uint64 user_id = 1;</code>
         */
        private void clearUserId() {

            // 0 is the default and is not written.
            userId_ = 0L;
        }

        public static final int APP_FIELD_NUMBER = 100;
        private String app_;
        /**
         * <code>string app = 100;</code>
         */
        public String getApp() {
            return app_;
        }
        /**
         * <code>string app = 100;</code>
         */
        public ByteString
        getAppBytes() {
            // Encodes to UTF-8 afresh on each call.
            return ByteString.copyFromUtf8(app_);
        }
        /**
         * <code>string app = 100;</code>
         */
        private void setApp(
                String value) {
            // Null is rejected before app_ changes.
            if (value == null) {
                throw new NullPointerException();
            }

            app_ = value;
        }
        /**
         * <code>string app = 100;</code>
         */
        private void clearApp() {

            // Restores "" from the default instance.
            app_ = getDefaultInstance().getApp();
        }
        /**
         * <code>string app = 100;</code>
         */
        private void setAppBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws IllegalArgumentException before app_ changes.
            checkByteStringIsUtf8(value);

            app_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Both fields are skipped at their defaults, so a request with id 0 and app ""
            // serializes to no bytes.
            if (userId_ != 0L) {
                output.writeUInt64(1, userId_);
            }
            if (!app_.isEmpty()) {
                output.writeString(100, getApp());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: userId_ 1 adds one tag byte and one varint byte, 2 in total; with app_
            // "abc" another 6 bytes follow.
            if (userId_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(1, userId_);
            }
            if (!app_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(100, getApp());
            }
            // Cached; the instance is not expected to change after this.
            memoizedSerializedSize = size;
            return size;
        }

        public static ClearTokenRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Same runtime path as the other messages: the default instance yields a new
            // ClearTokenRequest, filled by the MERGE_FROM_STREAM branch.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ClearTokenRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ClearTokenRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ClearTokenRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ClearTokenRequest parseFrom(InputStream input)
                throws IOException {
            // Reads to the end of the stream, so it must hold only this message.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ClearTokenRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ClearTokenRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed read; returns null when the stream is already at its end.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ClearTokenRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ClearTokenRequest parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ClearTokenRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The builder starts from a mutable copy of the empty default.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(ClearTokenRequest prototype) {
            // Merging onto an empty builder copies prototype's non-default fields, giving its
            // values.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Same dispatch as the other messages, with two fields in the visit and parse
            // branches.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ClearTokenRequest();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {

                    // Nothing to freeze: a long and a String.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ClearTokenRequest other = (ClearTokenRequest) arg1;
                    // With the merge visitor, other's non-zero id and non-empty app replace this
                    // one's; zero and "" leave them as they are.
                    userId_ = visitor.visitLong(userId_ != 0L, userId_,
                            other.userId_ != 0L, other.userId_);
                    app_ = visitor.visitString(!app_.isEmpty(), app_,
                            !other.app_.isEmpty(), other.app_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {

                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    // Stops at end of input or an end-group tag seen by skipField.
                    boolean done = false;
                    try {
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Tags this message does not know are skipped and dropped.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 here is user_id (1 << 3 | 0), read as an unsigned 64-bit
                                // varint.
                                case 8: {

                                    userId_ = input.readUInt64();
                                    break;
                                }
                                // 802 is field 100 (100 << 3 | 2); invalid UTF-8 throws
                                // InvalidProtocolBufferException.
                                case 802: {
                                    String s = input.readStringRequireUtf8();

                                    app_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped so the checked exception can leave dynamicMethod; the runtime
                        // unwraps it for the caller.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O failures become InvalidProtocolBufferException carrying the partly
                        // parsed message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // fall through
                }
                // Also reached by fall-through after a stream merge.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking, relying on PARSER being volatile.
                    if (PARSER == null) {
                        synchronized (ClearTokenRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<ClearTokenRequest>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        private static final ClearTokenRequest DEFAULT_INSTANCE;

        static {
            // Built and frozen once at class load, then shared by parsing and builders.
            DEFAULT_INSTANCE = new ClearTokenRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ClearTokenRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Lazily created and shared; volatile for the locking in GET_PARSER.
         */
        private static volatile Parser<ClearTokenRequest> PARSER;

        public static com.google.protobuf.Parser<ClearTokenRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }


        /**
         * Mutable front end for ClearTokenRequest; setters copy before writing so a built message
         * is not changed.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ClearTokenRequest, Builder> implements
                ClearTokenRequestOrBuilder {
            // Construct using com.cmcc.selrilin.proto.outer.Push.ClearTokenRequest.newBuilder()
            private Builder() {
                // Wraps a mutable copy of the frozen default.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>uint64 user_id = 1;</code>
             */
            public long getUserId() {
                return instance.getUserId();
            }
            /**
             * <code>uint64 user_id = 1;</code>
             */
            public Builder setUserId(long value) {
                copyOnWrite();
                // Any long is accepted, including negative ones for large uint64 values.
                instance.setUserId(value);
                return this;
            }
            /**
             * <code>uint64 user_id = 1;</code>
             */
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }

            /**
             * <code>string app = 100;</code>
             */
            public String getApp() {
                return instance.getApp();
            }
            /**
             * <code>string app = 100;</code>
             */
            public ByteString
            getAppBytes() {
                return instance.getAppBytes();
            }
            /**
             * <code>string app = 100;</code>
             */
            public Builder setApp(
                    String value) {
                copyOnWrite();
                // Null throws NullPointerException after the copy, leaving app unchanged.
                instance.setApp(value);
                return this;
            }
            /**
             * <code>string app = 100;</code>
             */
            public Builder clearApp() {
                copyOnWrite();
                instance.clearApp();
                return this;
            }
            /**
             * <code>string app = 100;</code>
             */
            public Builder setAppBytes(
                    ByteString value) {
                copyOnWrite();
                // Invalid UTF-8 throws IllegalArgumentException.
                instance.setAppBytes(value);
                return this;
            }
        }

    }

    /**
     * Read-only view shared by ClearTokenRequest and its Builder.
     */
    public interface ClearTokenRequestOrBuilder extends MessageLiteOrBuilder {
        String getApp();

        ByteString getAppBytes();

        long getUserId();
    }

    /**
     * Three-field message: user_id as field 1, a uint32 badge as field 2 and app as field 100;
     * each is written only when non-default.
     */
    public  static final class SetBadgeRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    SetBadgeRequest, SetBadgeRequest.Builder> implements
            SetBadgeRequestOrBuilder {
        private SetBadgeRequest() {
            // app starts as "" and is never null.
            app_ = "";
        }
        public static final int USER_ID_FIELD_NUMBER = 1;
        /**
         * uint64 in a signed long; the bits round-trip even for values read back as negative.
         */
        private long userId_;
        /**
         * <code>uint64 user_id = 1;</code>
         */
        public long getUserId() {
            return userId_;
        }
        /**
         * <code>uint64 user_id = 1;</code>
         */
        private void setUserId(long value) {

            // Any long is accepted.
            userId_ = value;
        }
        /**
         * <code>uint64 user_id = 1;</code>
         */
        private void clearUserId() {

            userId_ = 0L;
        }

        public static final int BADGE_FIELD_NUMBER = 2;
        /**
         * uint32 held in a signed int: values from 2^31 upward read back negative, and writeUInt32
         * sends the bits as an unsigned varint of up to five bytes.
         */
        private int badge_;
        /**
         * <code>uint32 badge = 2;</code>
         */
        public int getBadge() {
            // May be negative for wire values of 2^31 and above.
            return badge_;
        }
        /**
         * <code>uint32 badge = 2;</code>
         */
        private void setBadge(int value) {

            // No range check; negative ints go out as large unsigned values.
            badge_ = value;
        }
        /**
         * <code>uint32 badge = 2;</code>
         */
        private void clearBadge() {

            // 0 is the default and is not written.
            badge_ = 0;
        }

        public static final int APP_FIELD_NUMBER = 100;
        private String app_;
        /**
         * <code>string app = 100;</code>
         */
        public String getApp() {
            return app_;
        }
        /**
         * <code>string app = 100;</code>
         */
        public ByteString
        getAppBytes() {
            // Encodes to UTF-8 afresh on each call.
            return ByteString.copyFromUtf8(app_);
        }
        /**
         * <code>string app = 100;</code>
         */
        private void setApp(
                String value) {
            // Null is rejected before app_ changes.
            if (value == null) {
                throw new NullPointerException();
            }

            app_ = value;
        }
        /**
         * <code>string app = 100;</code>
         */
        private void clearApp() {

            // Restores "" from the default instance.
            app_ = getDefaultInstance().getApp();
        }
        /**
         * <code>string app = 100;</code>
         */
        private void setAppBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws IllegalArgumentException before app_ changes.
            checkByteStringIsUtf8(value);

            app_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (userId_ != 0L) {
                output.writeUInt64(1, userId_);
            }
            // A badge of 0 is not written, so a reader cannot tell 0 from a request that never set
            // it.
            if (badge_ != 0) {
                output.writeUInt32(2, badge_);
            }
            if (!app_.isEmpty()) {
                output.writeString(100, getApp());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (userId_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(1, userId_);
            }
            // Example: badge_ 300 needs 9 bits, so two varint bytes plus one tag byte, 3 in total;
            // badge_ -1 would take one tag byte plus five varint bytes.
            if (badge_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(2, badge_);
            }
            if (!app_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(100, getApp());
            }
            // Cached; it must match exactly what writeTo emits.
            memoizedSerializedSize = size;
            return size;
        }

        public static SetBadgeRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Same runtime path as the other messages: the default yields a new SetBadgeRequest,
            // filled by the MERGE_FROM_STREAM branch.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SetBadgeRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SetBadgeRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SetBadgeRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SetBadgeRequest parseFrom(InputStream input)
                throws IOException {
            // Reads to the end of the stream, so only one message may be in it.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static SetBadgeRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SetBadgeRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed read; returns null when the stream is already at its end.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static SetBadgeRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SetBadgeRequest parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static SetBadgeRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The builder starts from a mutable copy of the empty default.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(SetBadgeRequest prototype) {
            // Merging onto an empty builder copies prototype's non-default fields.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Same dispatch as the other messages, with three fields in the visit and parse
            // branches.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SetBadgeRequest();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {

                    // Nothing to freeze: a long, an int and a String.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SetBadgeRequest other = (SetBadgeRequest) arg1;
                    userId_ = visitor.visitLong(userId_ != 0L, userId_,
                            other.userId_ != 0L, other.userId_);
                    // With the merge visitor, a non-zero badge in other replaces this one's; a
                    // zero badge leaves it, so a merge cannot reset the badge to 0.
                    badge_ = visitor.visitInt(badge_ != 0, badge_,
                            other.badge_ != 0, other.badge_);
                    app_ = visitor.visitString(!app_.isEmpty(), app_,
                            !other.app_.isEmpty(), other.app_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {

                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    // Stops at end of input or an end-group tag seen by skipField.
                    boolean done = false;
                    try {
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped and dropped.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is user_id (1 << 3 | 0).
                                case 8: {

                                    userId_ = input.readUInt64();
                                    break;
                                }
                                // Tag 16 is field 2 as a varint (2 << 3 | 0), the badge.
                                case 16: {

                                    badge_ = input.readUInt32();
                                    break;
                                }
                                // 802 is field 100 (100 << 3 | 2); invalid UTF-8 throws
                                // InvalidProtocolBufferException.
                                case 802: {
                                    String s = input.readStringRequireUtf8();

                                    app_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped so the checked exception can leave dynamicMethod; the runtime
                        // unwraps it for the caller.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O failures become InvalidProtocolBufferException carrying the partly
                        // parsed message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // fall through
                }
                // Also reached by fall-through after a stream merge.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking, relying on PARSER being volatile.
                    if (PARSER == null) {
                        synchronized (SetBadgeRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<SetBadgeRequest>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        private static final SetBadgeRequest DEFAULT_INSTANCE;

        static {
            // Built and frozen once at class load, then shared by parsing and builders.
            DEFAULT_INSTANCE = new SetBadgeRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static SetBadgeRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Lazily created and shared; volatile for the locking in GET_PARSER.
         */
        private static volatile Parser<SetBadgeRequest> PARSER;

        public static com.google.protobuf.Parser<SetBadgeRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }


        /**
         * Mutable front end for SetBadgeRequest; setters copy before writing so a built message is
         * not changed.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        SetBadgeRequest, Builder> implements
                SetBadgeRequestOrBuilder {
            // Construct using com.cmcc.selrilin.proto.outer.Push.SetBadgeRequest.newBuilder()
            private Builder() {
                // Wraps a mutable copy of the frozen default.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>uint64 user_id = 1;</code>
             */
            public long getUserId() {
                return instance.getUserId();
            }
            /**
             * <code>uint64 user_id = 1;</code>
             */
            public Builder setUserId(long value) {
                copyOnWrite();
                // Any long is accepted.
                instance.setUserId(value);
                return this;
            }
            /**
             * <code>uint64 user_id = 1;</code>
             */
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }

            /**
             * <code>uint32 badge = 2;</code>
             */
            public int getBadge() {
                return instance.getBadge();
            }
            /**
             * <code>uint32 badge = 2;</code>
             */
            public Builder setBadge(int value) {
                // Any int is accepted; a negative one is sent as a large unsigned value.
                copyOnWrite();
                instance.setBadge(value);
                return this;
            }
            /**
             * <code>uint32 badge = 2;</code>
             */
            public Builder clearBadge() {
                copyOnWrite();
                // Back to 0, which is left out of the output.
                instance.clearBadge();
                return this;
            }

            /**
             * <code>string app = 100;</code>
             */
            public String getApp() {
                return instance.getApp();
            }
            /**
             * <code>string app = 100;</code>
             */
            public ByteString
            getAppBytes() {
                return instance.getAppBytes();
            }
            /**
             * <code>string app = 100;</code>
             */
            public Builder setApp(
                    String value) {
                copyOnWrite();
                // Null throws NullPointerException after the copy, leaving app unchanged.
                instance.setApp(value);
                return this;
            }
            /**
             * <code>string app = 100;</code>
             */
            public Builder clearApp() {
                copyOnWrite();
                instance.clearApp();
                return this;
            }
            /**
             * <code>string app = 100;</code>
             */
            public Builder setAppBytes(
                    ByteString value) {
                copyOnWrite();
                // Invalid UTF-8 throws IllegalArgumentException.
                instance.setAppBytes(value);
                return this;
            }
        }

    }

    /**
     * Read-only view shared by SetBadgeRequest and its Builder, so code can read all three fields
     * from either.
     */
    public interface SetBadgeRequestOrBuilder extends MessageLiteOrBuilder {
        String getApp();

        ByteString getAppBytes();

        int getBadge();

        long getUserId();
    }


}
