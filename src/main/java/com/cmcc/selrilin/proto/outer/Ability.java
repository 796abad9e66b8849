/*
 * Protobuf-lite message types for two request/response exchanges: one asks for an authorization
 * code for a user, company and app key, the other asks for the apps ordered by an account and
 * answers with ClientAppInfo entries and an EErrorCode result. Each message keeps its values in
 * private fields behind public getters, and every change goes through its Builder, which calls
 * copyOnWrite and then a private setter on the message. writeTo and getSerializedSize do the
 * encoding and leave out zero and empty values. Static parseFrom overloads pass DEFAULT_INSTANCE
 * to the library, which calls back into dynamicMethod to create, fill, merge and freeze instances.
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
 * Holder for the nested message classes and their read interfaces. The private constructor below
 * keeps it from being instantiated, so it is used only as a namespace, for example
 * Ability.GetAuthCodeRequest.newBuilder().
 */
public final class Ability {
    private Ability() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * <pre>
     *          获取授权令牌
     * </pre>
     * <p>
     * Protobuf type {@code GetAuthCodeRequest}
     */
    public static final class GetAuthCodeRequest extends
            GeneratedMessageLite<
                    GetAuthCodeRequest, GetAuthCodeRequest.Builder> implements
            // @@protoc_insertion_point(message_implements:GetAuthCodeRequest)
            GetAuthCodeRequestOrBuilder {
        /**
         * Both string fields start as empty strings rather than null. This lets writeTo,
         * getSerializedSize and the VISIT branch call isEmpty() without a null check. It also
         * gives DEFAULT_INSTANCE the empty value that clearAppkey and clearApp copy back.
         */
        private GetAuthCodeRequest() {
            app_ = "";
            appkey_ = "";
        }

        public static final int USER_ID_FIELD_NUMBER = 1;
        /**
         * The unsigned 64-bit wire value is kept in a signed long. An id at or above 2^63
         * therefore reads back negative in Java but round-trips unchanged, because writeUInt64 and
         * readUInt64 move the raw 64 bits.
         */
        private long userId_;

        /**
         * <pre>
         *      用户ID
         * </pre>
         * <p>
         * <code>optional uint64 user_id = 1;</code>
         */
        public long getUserId() {
            return userId_;
        }

        /**
         * <pre>
         *      用户ID
         * </pre>
         * <p>
         * <code>optional uint64 user_id = 1;</code>
         */
        private void setUserId(long value) {

            // Private so that only the builder reaches it, after copyOnWrite. Any value is
            // accepted, including zero, but zero cannot be told apart from "not set" once
            // serialized, because writeTo skips it.
            userId_ = value;
        }

        /**
         * <pre>
         *      用户ID
         * </pre>
         * <p>
         * <code>optional uint64 user_id = 1;</code>
         */
        private void clearUserId() {

            // Zero is the wire default, so a cleared id is simply absent from the next encoding,
            // and a reader parsing that output also gets 0.
            userId_ = 0L;
        }

        public static final int CORP_ID_FIELD_NUMBER = 2;
        /**
         * Same unsigned-in-signed storage as userId_. A corp id of 0 is treated as absent by
         * writeTo, getSerializedSize and the merge presence check in VISIT.
         */
        private long corpId_;

        /**
         * <pre>
         *      公司ID
         * </pre>
         * <p>
         * <code>optional uint64 corp_id = 2;</code>
         */
        public long getCorpId() {
            return corpId_;
        }

        /**
         * <pre>
         *      公司ID
         * </pre>
         * <p>
         * <code>optional uint64 corp_id = 2;</code>
         */
        private void setCorpId(long value) {

            corpId_ = value;
        }

        /**
         * <pre>
         *      公司ID
         * </pre>
         * <p>
         * <code>optional uint64 corp_id = 2;</code>
         */
        private void clearCorpId() {

            corpId_ = 0L;
        }

        public static final int APPKEY_FIELD_NUMBER = 3;
        /**
         * Stays non-null: the constructor sets "", the setters reject null, and parsing assigns
         * only strings returned by readStringRequireUtf8.
         */
        private String appkey_;

        /**
         * <pre>
         *      AppKey
         * </pre>
         * <p>
         * <code>optional string appkey = 3;</code>
         */
        public String getAppkey() {
            return appkey_;
        }

        /**
         * <pre>
         *      AppKey
         * </pre>
         * <p>
         * <code>optional string appkey = 3;</code>
         */
        public ByteString
        getAppkeyBytes() {
            // Encodes the string to UTF-8 on every call and returns a new ByteString. Callers that
            // need the bytes repeatedly should keep the result instead of calling this in a loop.
            return ByteString.copyFromUtf8(appkey_);
        }

        /**
         * <pre>
         *      AppKey
         * </pre>
         * <p>
         * <code>optional string appkey = 3;</code>
         */
        private void setAppkey(
                String value) {
            if (value == null) {
                // The null check runs before the assignment, so a rejected call leaves the
                // previous value in place and keeps the non-null rule that writeTo's isEmpty()
                // call depends on.
                throw new NullPointerException();
            }

            appkey_ = value;
        }

        private void clearAppkey() {

            // Reads the default instance's value, which is the empty string set by the private
            // constructor, so clearing is the same as setting "".
            appkey_ = getDefaultInstance().getAppkey();
        }

        /**
         * <pre>
         *      AppKey
         * </pre>
         * <p>
         * <code>optional string appkey = 3;</code>
         */
        private void setAppkeyBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validation happens before the field is touched, so bytes that are not valid UTF-8
            // cause a throw and leave appkey_ unchanged. This matches the UTF-8 requirement the
            // parser enforces through readStringRequireUtf8.
            checkByteStringIsUtf8(value);

            // Decodes once here and stores a String, so later reads through getAppkey cost nothing
            // while getAppkeyBytes re-encodes.
            appkey_ = value.toStringUtf8();
        }

        /**
         * Field 100 needs a two-byte tag on the wire: (100 << 3) | 2 = 802, which is above 127 and
         * so takes two varint bytes. Fields 1 to 3 take one tag byte each.
         */
        public static final int APP_FIELD_NUMBER = 100;
        /**
         * Same non-null invariant as appkey_. An empty string means "not sent" and is skipped by
         * writeTo.
         */
        private String app_;

        /**
         * <pre>
         *      业务分配的应用名
         * </pre>
         * <p>
         * <code>optional string app = 100;</code>
         */
        public String getApp() {
            return app_;
        }

        /**
         * <pre>
         *      业务分配的应用名
         * </pre>
         * <p>
         * <code>optional string app = 100;</code>
         */
        public ByteString
        getAppBytes() {
            // Like getAppkeyBytes, a fresh UTF-8 encoding is produced per call.
            return ByteString.copyFromUtf8(app_);
        }

        /**
         * <pre>
         *      业务分配的应用名
         * </pre>
         * <p>
         * <code>optional string app = 100;</code>
         */
        private void setApp(
                String value) {
            if (value == null) {
                // Rejected before assignment, so app_ keeps its old value when null is passed.
                throw new NullPointerException();
            }

            app_ = value;
        }

        private void clearApp() {

            // Resets to the default instance's empty string, so the field drops out of the next
            // encoding.
            app_ = getDefaultInstance().getApp();
        }

        /**
         * <pre>
         *      业务分配的应用名
         * </pre>
         * <p>
         * <code>optional string app = 100;</code>
         */
        private void setAppBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // An invalid UTF-8 sequence throws here and app_ stays as it was.
            checkByteStringIsUtf8(value);

            app_ = value.toStringUtf8();
        }

        /**
         * Emits fields in ascending field-number order 1, 2, 3, 100 and skips zero ids and empty
         * strings. With only userId_ = 5 set, the output is the two bytes 0x08 0x05: tag (1 << 3)
         * | 0 = 8, then the varint 5. The bytes written must match getSerializedSize exactly,
         * because callers size buffers from that number.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // A zero id is skipped to match the VISIT presence test and the default a parser
            // assigns, so writing then reading returns 0 either way.
            if (userId_ != 0L) {
                output.writeUInt64(1, userId_);
            }
            if (corpId_ != 0L) {
                output.writeUInt64(2, corpId_);
            }
            if (!appkey_.isEmpty()) {
                // getAppkey() returns appkey_ directly, so this writes the stored string as a
                // length-prefixed UTF-8 record with tag 26.
                output.writeString(3, getAppkey());
            }
            if (!app_.isEmpty()) {
                // Written last with its two-byte tag 802. Readers may see it after fields 1 to 3,
                // but the parse loop matches by tag and does not depend on order.
                output.writeString(100, getApp());
            }
        }

        /**
         * Counts exactly the bytes writeTo would emit, using the same skip rules. Worked example:
         * userId_ = 300 costs 1 tag byte plus 2 varint bytes = 3; app_ = "ab" costs 2 tag bytes +
         * 1 length byte + 2 data bytes = 5; the total is 8 when the other fields are default.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // -1 marks "not computed yet". A cached value is returned as is, and the private
            // setters do not reset it. Values therefore must not change after a size is taken;
            // builders call copyOnWrite first, which makes changes on a copy rather than on a
            // message already built.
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
            if (!appkey_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getAppkey());
            }
            if (!app_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(100, getApp());
            }
            // Stores the result so repeated calls, for example one for a length prefix and one
            // during writing, do not walk the fields again.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype. The
         * library then calls dynamicMethod with NEW_MUTABLE_INSTANCE and MERGE_FROM_STREAM to
         * build the result. Malformed input or non-UTF-8 strings surface as
         * InvalidProtocolBufferException, and empty input yields a message with all defaults.
         */
        public static GetAuthCodeRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static GetAuthCodeRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Same path as the overload above; the registry is passed through to the stream merge,
            // where this message's parse loop does not consult it for any of its fields.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Byte-array form of the same parse. The whole array must hold exactly one message.
         */
        public static GetAuthCodeRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static GetAuthCodeRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the InputStream until it ends, so the stream should contain only this one message;
         * use parseDelimitedFrom when several are sent back to back.
         */
        public static GetAuthCodeRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GetAuthCodeRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a varint length prefix followed by that many message bytes, the format produced
         * by writeDelimitedTo. At a clean end of stream it returns null instead of a message, so
         * loops reading several messages should stop on null.
         */
        public static GetAuthCodeRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetAuthCodeRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses from an existing CodedInputStream, reading until a zero tag, which the stream
         * reports at its end or at a limit the caller pushed.
         */
        public static GetAuthCodeRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GetAuthCodeRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * toBuilder on the default instance goes through dynamicMethod(NEW_BUILDER), which returns
         * this class's Builder, so the cast holds.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GetAuthCodeRequest prototype) {
            // Starts from defaults and merges the prototype through the VISIT branch. Every
            // non-zero or non-empty field of the prototype is copied in, and its zero or empty
            // fields leave the defaults unchanged.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * <pre>
         *          获取授权令牌
         * </pre>
         * <p>
         * Protobuf type {@code GetAuthCodeRequest}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetAuthCodeRequest, Builder> implements
                // @@protoc_insertion_point(builder_implements:GetAuthCodeRequest)
                GetAuthCodeRequestOrBuilder {
            // Construct using com.cmcc.selrilin.proto.outer.Ability.GetAuthCodeRequest.newBuilder()
            private Builder() {
                // The builder starts out pointing at the shared immutable DEFAULT_INSTANCE. The
                // first setter's copyOnWrite replaces it with a private mutable copy before
                // anything is written.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *      用户ID
             * </pre>
             * <p>
             * <code>optional uint64 user_id = 1;</code>
             */
            @Override
            public long getUserId() {
                // Reads from the current instance without copying, so a getter never triggers
                // copyOnWrite.
                return instance.getUserId();
            }

            /**
             * <pre>
             *      用户ID
             * </pre>
             * <p>
             * <code>optional uint64 user_id = 1;</code>
             */
            public Builder setUserId(long value) {
                // copyOnWrite must come before the private setter. Without it the setter would
                // write into DEFAULT_INSTANCE or into a message already returned by build(),
                // changing objects other code holds.
                copyOnWrite();
                instance.setUserId(value);
                // Returns the same builder so calls can be chained, for example
                // newBuilder().setUserId(1).setCorpId(2).build().
                return this;
            }

            /**
             * <pre>
             *      用户ID
             * </pre>
             * <p>
             * <code>optional uint64 user_id = 1;</code>
             */
            public Builder clearUserId() {
                copyOnWrite();
                // After copyOnWrite, the id is reset to 0, so it will be left out of the encoding.
                instance.clearUserId();
                return this;
            }

            /**
             * <pre>
             *      公司ID
             * </pre>
             * <p>
             * <code>optional uint64 corp_id = 2;</code>
             */
            @Override
            public long getCorpId() {
                return instance.getCorpId();
            }

            /**
             * <pre>
             *      公司ID
             * </pre>
             * <p>
             * <code>optional uint64 corp_id = 2;</code>
             */
            public Builder setCorpId(long value) {
                copyOnWrite();
                // Same copy-then-write order as setUserId. The value may be any long, including
                // one that represents an unsigned id above 2^63.
                instance.setCorpId(value);
                return this;
            }

            /**
             * <pre>
             *      公司ID
             * </pre>
             * <p>
             * <code>optional uint64 corp_id = 2;</code>
             */
            public Builder clearCorpId() {
                copyOnWrite();
                // Resets corp_id on the builder's own copy only; messages already built keep their
                // value.
                instance.clearCorpId();
                return this;
            }

            /**
             * <pre>
             *      AppKey
             * </pre>
             * <p>
             * <code>optional string appkey = 3;</code>
             */
            @Override
            public String getAppkey() {
                return instance.getAppkey();
            }

            /**
             * <pre>
             *      AppKey
             * </pre>
             * <p>
             * <code>optional string appkey = 3;</code>
             */
            @Override
            public ByteString
            getAppkeyBytes() {
                // Encodes the builder's current appkey afresh on each call.
                return instance.getAppkeyBytes();
            }

            /**
             * <pre>
             *      AppKey
             * </pre>
             * <p>
             * <code>optional string appkey = 3;</code>
             */
            public Builder setAppkey(
                    String value) {
                // copyOnWrite runs before the null check inside instance.setAppkey. A null value
                // therefore still causes the copy but throws NullPointerException and leaves the
                // copied fields as they were.
                copyOnWrite();
                instance.setAppkey(value);
                return this;
            }

            /**
             * <pre>
             *      AppKey
             * </pre>
             * <p>
             * <code>optional string appkey = 3;</code>
             */
            public Builder clearAppkey() {
                copyOnWrite();
                // The copy's appkey becomes "" from the default instance.
                instance.clearAppkey();
                return this;
            }

            /**
             * <pre>
             *      AppKey
             * </pre>
             * <p>
             * <code>optional string appkey = 3;</code>
             */
            public Builder setAppkeyBytes(
                    ByteString value) {
                copyOnWrite();
                // Invalid UTF-8 throws inside instance.setAppkeyBytes after the copy is made;
                // appkey stays at its previous value.
                instance.setAppkeyBytes(value);
                return this;
            }

            /**
             * <pre>
             *      业务分配的应用名
             * </pre>
             * <p>
             * <code>optional string app = 100;</code>
             */
            @Override
            public String getApp() {
                return instance.getApp();
            }

            /**
             * <pre>
             *      业务分配的应用名
             * </pre>
             * <p>
             * <code>optional string app = 100;</code>
             */
            @Override
            public ByteString
            getAppBytes() {
                // Returns a freshly encoded copy of the builder's current app name.
                return instance.getAppBytes();
            }

            /**
             * <pre>
             *      业务分配的应用名
             * </pre>
             * <p>
             * <code>optional string app = 100;</code>
             */
            public Builder setApp(
                    String value) {
                copyOnWrite();
                // Copy first, then the null-checked assignment on the copy; a null argument throws
                // and the builder's other values are unaffected.
                instance.setApp(value);
                return this;
            }

            /**
             * <pre>
             *      业务分配的应用名
             * </pre>
             * <p>
             * <code>optional string app = 100;</code>
             */
            public Builder clearApp() {
                copyOnWrite();
                // Clears app on the copy so field 100 and its two-byte tag are omitted from the
                // next encoding.
                instance.clearApp();
                return this;
            }

            /**
             * <pre>
             *      业务分配的应用名
             * </pre>
             * <p>
             * <code>optional string app = 100;</code>
             */
            public Builder setAppBytes(
                    ByteString value) {
                copyOnWrite();
                // UTF-8 validation happens in the instance setter, after copyOnWrite.
                instance.setAppBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:GetAuthCodeRequest)
        }

        /**
         * Single dispatch point through which the library creates, checks, freezes, merges and
         * parses this message type. Each MethodToInvoke case returns what that operation needs,
         * and any case not handled reaches the throw at the end.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh instance with empty strings and zero ids. The library uses it as the
                    // target of a parse and as the builder's private copy.
                    return new GetAuthCodeRequest();
                }
                case IS_INITIALIZED: {
                    // No field is checked here, so every instance gets the same non-null answer.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // The fields are longs and Strings, which cannot be changed in place, so there
                    // is nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    // Builder starts from DEFAULT_INSTANCE (see its constructor).
                    return new Builder();
                }
                case VISIT: {
                    // VISIT serves merging and other field-by-field walks; arg1 must be the same
                    // message type, or the cast throws ClassCastException.
                    Visitor visitor = (Visitor) arg0;
                    GetAuthCodeRequest other = (GetAuthCodeRequest) arg1;
                    // A field counts as present when it is non-zero or non-empty. For a merge
                    // visitor the other value wins only when it is present: merging other.userId_
                    // = 7 into 5 gives 7, and merging other.userId_ = 0 into 5 keeps 5.
                    userId_ = visitor.visitLong(userId_ != 0L, userId_,
                            other.userId_ != 0L, other.userId_);
                    corpId_ = visitor.visitLong(corpId_ != 0L, corpId_,
                            other.corpId_ != 0L, other.corpId_);
                    // Strings use the same presence rule, so merging a message with appkey ""
                    // leaves the current appkey unchanged.
                    appkey_ = visitor.visitString(!appkey_.isEmpty(), appkey_,
                            !other.appkey_.isEmpty(), other.appkey_);
                    app_ = visitor.visitString(!app_.isEmpty(), app_,
                            !other.app_.isEmpty(), other.app_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                    }
                    // The visited instance itself is returned, carrying the merged values.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // arg0 carries the input and arg1 the extension registry, as passed by the
                    // library's parse and merge calls.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        // Reads tag by tag until end of input or an end-group tag.
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                // readTag returns 0 when no bytes remain or a pushed limit is
                                // reached, which ends the loop normally.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Tags not listed below are skipped with their data so newer
                                    // senders can add fields. skipField returns false only for an
                                    // end-group tag, which also stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8. If
                                // a field appears more than once, each later occurrence overwrites
                                // the earlier one.
                                case 8: {

                                    userId_ = input.readUInt64();
                                    break;
                                }
                                // Tag 16 is field 2 as a varint: (2 << 3) | 0 = 16.
                                case 16: {

                                    corpId_ = input.readUInt64();
                                    break;
                                }
                                // Tag 26 is field 3 as a length-delimited record: (3 << 3) | 2 =
                                // 26.
                                case 26: {
                                    // Rejects bytes that are not valid UTF-8 with
                                    // InvalidProtocolBufferException, which the catch below wraps.
                                    String s = input.readStringRequireUtf8();

                                    appkey_ = s;
                                    break;
                                }
                                // Tag 802 is field 100 length-delimited: (100 << 3) | 2 = 802. A
                                // field 100 sent with any other wire type falls to the default
                                // branch and is skipped.
                                case 802: {
                                    String s = input.readStringRequireUtf8();

                                    app_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the parse error
                        // travels inside a RuntimeException. setUnfinishedMessage attaches this
                        // instance, with whatever fields were read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are turned into InvalidProtocolBufferException
                        // carrying the same message, so callers see one exception type for both
                        // kinds of failure.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Besides direct requests, a stream merge that finishes without error falls
                // through into this case, so it returns DEFAULT_INSTANCE while the parsed values
                // remain in the instance being filled.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking creates the parser once per class. The volatile
                    // PARSER field makes a parser created by one thread fully visible to the
                    // others without taking the lock on every call.
                    if (PARSER == null) {    // double-checked locking
                        synchronized (GetAuthCodeRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<GetAuthCodeRequest>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached by any MethodToInvoke value this switch does not handle.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:GetAuthCodeRequest)
        private static final GetAuthCodeRequest DEFAULT_INSTANCE;

        static {
            // Runs once at class load, before any parseFrom, newBuilder or parser() call can use
            // DEFAULT_INSTANCE.
            GetAuthCodeRequest defaultInstance = new GetAuthCodeRequest();

            DEFAULT_INSTANCE = defaultInstance;
            // Freezing the default instance makes the library route every later change through
            // copyOnWrite instead of writing into this shared object.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * The shared default: zero ids and empty strings. It backs clearAppkey and clearApp and is
         * the start of every builder.
         */
        public static GetAuthCodeRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Null until the first GET_PARSER request; written only under the class lock.
         */
        private static volatile com.google.protobuf.Parser<GetAuthCodeRequest> PARSER;

        public static Parser<GetAuthCodeRequest> parser() {
            // getParserForType goes through dynamicMethod(GET_PARSER), so the first call creates
            // the shared parser lazily.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so code that only reads user id, corp
     * id, appkey and app can take either one.
     */
    public interface GetAuthCodeRequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:GetAuthCodeRequest)
            MessageLiteOrBuilder {

        /**
         * <pre>
         *      用户ID
         * </pre>
         * <p>
         * <code>optional uint64 user_id = 1;</code>
         */
        long getUserId();

        /**
         * <pre>
         *      公司ID
         * </pre>
         * <p>
         * <code>optional uint64 corp_id = 2;</code>
         */
        long getCorpId();

        /**
         * <pre>
         *      AppKey
         * </pre>
         * <p>
         * <code>optional string appkey = 3;</code>
         */
        String getAppkey();

        /**
         * <pre>
         *      AppKey
         * </pre>
         * <p>
         * <code>optional string appkey = 3;</code>
         */
        ByteString
        getAppkeyBytes();

        /**
         * <pre>
         *      业务分配的应用名
         * </pre>
         * <p>
         * <code>optional string app = 100;</code>
         */
        String getApp();

        /**
         * <pre>
         *      业务分配的应用名
         * </pre>
         * <p>
         * <code>optional string app = 100;</code>
         */
        ByteString
        getAppBytes();
    }

    /**
     * Protobuf type {@code GetAuthCodeResponse}
     */
    public static final class GetAuthCodeResponse extends
            GeneratedMessageLite<
                    GetAuthCodeResponse, GetAuthCodeResponse.Builder> implements
            // @@protoc_insertion_point(message_implements:GetAuthCodeResponse)
            GetAuthCodeResponseOrBuilder {
        /**
         * The result code needs no setup because its int field defaults to 0; only the string
         * needs "" so isEmpty() checks work.
         */
        private GetAuthCodeResponse() {
            clientAuthCode_ = "";
        }

        public static final int RET_FIELD_NUMBER = 1;
        /**
         * Holds the raw enum number rather than the enum constant, so a number the local
         * EErrorCode does not define is kept and re-sent unchanged.
         */
        private int ret_;

        /**
         * <code>optional .EErrorCode ret = 1;</code>
         */
        public int getRetValue() {
            // Returns the stored number even when no EErrorCode constant matches it.
            return ret_;
        }

        /**
         * <code>optional .EErrorCode ret = 1;</code>
         */
        public ErrorCode.EErrorCode getRet() {
            // forNumber yields null for a number with no matching constant; such a number is
            // reported as UNRECOGNIZED instead of null, while getRetValue still returns the
            // original number.
            ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_);
            return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result;
        }

        /**
         * <code>optional .EErrorCode ret = 1;</code>
         */
        private void setRetValue(int value) {
            // Accepts any int without checking it against EErrorCode, which is the only way to
            // store a number the enum does not define.
            ret_ = value;
        }

        /**
         * <code>optional .EErrorCode ret = 1;</code>
         */
        private void setRet(ErrorCode.EErrorCode value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number, so getRetValue and the wire see the same value.
            ret_ = value.getNumber();
        }

        /**
         * <code>optional .EErrorCode ret = 1;</code>
         */
        private void clearRet() {

            // Resets to 0, the number that the VISIT branch treats as "not present" during a
            // merge.
            ret_ = 0;
        }

        public static final int CLIENT_AUTH_CODE_FIELD_NUMBER = 2;
        /**
         * Non-null for the same reasons as the request's strings; an empty code is not written to
         * the wire.
         */
        private String clientAuthCode_;

        /**
         * <pre>
         *          授权code码
         * </pre>
         * <p>
         * <code>optional string client_auth_code = 2;</code>
         */
        public String getClientAuthCode() {
            return clientAuthCode_;
        }

        /**
         * <pre>
         *          授权code码
         * </pre>
         * <p>
         * <code>optional string client_auth_code = 2;</code>
         */
        public ByteString
        getClientAuthCodeBytes() {
            // Re-encodes the stored code each call.
            return ByteString.copyFromUtf8(clientAuthCode_);
        }

        /**
         * <pre>
         *          授权code码
         * </pre>
         * <p>
         * <code>optional string client_auth_code = 2;</code>
         */
        private void setClientAuthCode(
                String value) {
            if (value == null) {
                // Thrown before assignment, so the previous code survives a null argument.
                throw new NullPointerException();
            }

            clientAuthCode_ = value;
        }

        /**
         * <pre>
         *          授权code码
         * </pre>
         * <p>
         * <code>optional string client_auth_code = 2;</code>
         */
        private void clearClientAuthCode() {

            // Falls back to "" from the default instance.
            clientAuthCode_ = getDefaultInstance().getClientAuthCode();
        }

        /**
         * <pre>
         *          授权code码
         * </pre>
         * <p>
         * <code>optional string client_auth_code = 2;</code>
         */
        private void setClientAuthCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Non-UTF-8 bytes throw here and leave the stored code unchanged.
            checkByteStringIsUtf8(value);

            clientAuthCode_ = value.toStringUtf8();
        }

        /**
         * Writes field 1 only when the result differs from the number of EErrorCode.OK, and field
         * 2 only when the code is non-empty. A reader of the encoding therefore sees no field 1
         * for an OK result and gets its own default.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Skip rule for ret: values equal to OK's number are dropped, the same test
            // getSerializedSize uses.
            if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
                output.writeEnum(1, ret_);
            }
            if (!clientAuthCode_.isEmpty()) {
                // Tag 18 ((2 << 3) | 2) followed by a length and the UTF-8 bytes.
                output.writeString(2, getClientAuthCode());
            }
        }

        /**
         * Uses the same skip rules as writeTo. With a non-OK ret that encodes as one varint byte
         * and a 10-character ASCII code, the size is (1 + 1) + (1 + 1 + 10) = 14 bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // -1 means not yet computed; later calls return the cached number.
            if (size != -1) return size;

            size = 0;
            if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, ret_);
            }
            if (!clientAuthCode_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getClientAuthCode());
            }
            // Caching holds only because the message is not changed after sizing (see the
            // builder's copyOnWrite).
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each overload parses by handing DEFAULT_INSTANCE to the library, which fills a new
         * instance through dynamicMethod; failures surface as InvalidProtocolBufferException.
         */
        public static GetAuthCodeResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static GetAuthCodeResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetAuthCodeResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static GetAuthCodeResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Consumes the stream to its end; delimited input needs parseDelimitedFrom instead.
         */
        public static GetAuthCodeResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GetAuthCodeResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message; returns null when the stream is already at its end.
         */
        public static GetAuthCodeResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetAuthCodeResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetAuthCodeResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GetAuthCodeResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Starts a builder on the default instance; the first setter copies it before writing.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GetAuthCodeResponse prototype) {
            // Copies every non-default field of the prototype into a fresh builder through the
            // VISIT merge.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code GetAuthCodeResponse}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetAuthCodeResponse, Builder> implements
                // @@protoc_insertion_point(builder_implements:GetAuthCodeResponse)
                GetAuthCodeResponseOrBuilder {
            // Construct using com.cmcc.selrilin.proto.outer.Ability.GetAuthCodeResponse.newBuilder()
            private Builder() {
                // Points at DEFAULT_INSTANCE until the first change triggers copyOnWrite.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional .EErrorCode ret = 1;</code>
             */
            @Override
            public int getRetValue() {
                // Raw number, possibly one without an EErrorCode constant.
                return instance.getRetValue();
            }

            /**
             * <code>optional .EErrorCode ret = 1;</code>
             */
            public Builder setRetValue(int value) {
                copyOnWrite();
                // Stores any int, after copying, so unknown result numbers can be set
                // deliberately.
                instance.setRetValue(value);
                return this;
            }

            /**
             * <code>optional .EErrorCode ret = 1;</code>
             */
            @Override
            public ErrorCode.EErrorCode getRet() {
                // Maps the stored number to a constant, or UNRECOGNIZED when none matches.
                return instance.getRet();
            }

            /**
             * <code>optional .EErrorCode ret = 1;</code>
             */
            public Builder setRet(ErrorCode.EErrorCode value) {
                copyOnWrite();
                // A null constant throws NullPointerException inside the instance setter after the
                // copy; the stored result stays the same.
                instance.setRet(value);
                return this;
            }

            /**
             * <code>optional .EErrorCode ret = 1;</code>
             */
            public Builder clearRet() {
                copyOnWrite();
                // ret becomes 0 on the builder's copy.
                instance.clearRet();
                return this;
            }

            /**
             * <pre>
             *          授权code码
             * </pre>
             * <p>
             * <code>optional string client_auth_code = 2;</code>
             */
            @Override
            public String getClientAuthCode() {
                // Reads the current code without triggering a copy.
                return instance.getClientAuthCode();
            }

            /**
             * <pre>
             *          授权code码
             * </pre>
             * <p>
             * <code>optional string client_auth_code = 2;</code>
             */
            @Override
            public ByteString
            getClientAuthCodeBytes() {
                return instance.getClientAuthCodeBytes();
            }

            /**
             * <pre>
             *          授权code码
             * </pre>
             * <p>
             * <code>optional string client_auth_code = 2;</code>
             */
            public Builder setClientAuthCode(
                    String value) {
                copyOnWrite();
                // Copy, then the null-checked write; built messages keep their old code.
                instance.setClientAuthCode(value);
                return this;
            }

            /**
             * <pre>
             *          授权code码
             * </pre>
             * <p>
             * <code>optional string client_auth_code = 2;</code>
             */
            public Builder clearClientAuthCode() {
                copyOnWrite();
                // The code on the copy becomes "", so field 2 is dropped from the next encoding.
                instance.clearClientAuthCode();
                return this;
            }

            /**
             * <pre>
             *          授权code码
             * </pre>
             * <p>
             * <code>optional string client_auth_code = 2;</code>
             */
            public Builder setClientAuthCodeBytes(
                    ByteString value) {
                copyOnWrite();
                // Bytes are UTF-8-checked in the instance setter, after copyOnWrite.
                instance.setClientAuthCodeBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:GetAuthCodeResponse)
        }

        /**
         * Same dispatch role as in the other message types: the library drives creation, merging,
         * parsing and parser lookup through these cases.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // New target for a parse or a builder copy, with ret 0 and an empty code.
                    return new GetAuthCodeResponse();
                }
                case IS_INITIALIZED: {
                    // No field is inspected; every instance gets the same non-null reply.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // An int and a String leave nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    GetAuthCodeResponse other = (GetAuthCodeResponse) arg1;
                    // A merge copies the other result when it is non-zero. Merging other.ret_ = 0
                    // into a message whose ret_ is 3 keeps 3, since zero counts as absent here.
                    ret_ = visitor.visitInt(ret_ != 0, ret_,
                            other.ret_ != 0, other.ret_);
                    // An empty code in the other message does not overwrite a non-empty one during
                    // a merge.
                    clientAuthCode_ = visitor.visitString(!clientAuthCode_.isEmpty(), clientAuthCode_,
                            !other.clientAuthCode_.isEmpty(), other.clientAuthCode_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Loop ends on tag 0 (no more input) or when skipField meets an
                            // end-group tag.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped together with their data; only the
                                    // two tags below are stored.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 as a varint. readEnum returns the raw number,
                                // which is stored without a lookup, so a number without a constant
                                // survives and getRet then reports UNRECOGNIZED.
                                case 8: {
                                    int rawValue = input.readEnum();

                                    ret_ = rawValue;
                                    break;
                                }
                                // Tag 18 is field 2 as a length-delimited string: (2 << 3) | 2 =
                                // 18.
                                case 18: {
                                    // Throws InvalidProtocolBufferException on invalid UTF-8,
                                    // handled by the catch below.
                                    String s = input.readStringRequireUtf8();

                                    clientAuthCode_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled instance rides along with the exception; fields read
                        // before the error keep their values.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Wraps plain I/O errors into the protocol exception type with the
                        // original message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // A finished stream merge also lands here by falling through, and returns
                // DEFAULT_INSTANCE while the parsed data stays in the target instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates one parser per class under the class lock; the volatile field
                    // publishes it to other threads.
                    if (PARSER == null) {    // double-checked locking
                        synchronized (GetAuthCodeResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<GetAuthCodeResponse>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Any operation not handled above is rejected.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:GetAuthCodeResponse)
        private static final GetAuthCodeResponse DEFAULT_INSTANCE;

        static {
            // Class initialization builds the default instance before any other static member can
            // use it.
            GetAuthCodeResponse defaultInstance = new GetAuthCodeResponse();

            DEFAULT_INSTANCE = defaultInstance;
            // Once frozen, the shared default can only be changed by way of a copy.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static GetAuthCodeResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<GetAuthCodeResponse> PARSER;

        /**
         * Resolves to the lazily created PARSER via dynamicMethod(GET_PARSER).
         */
        public static Parser<GetAuthCodeResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view implemented by both the response message and its builder, covering the raw and
     * enum forms of ret plus the code as String or bytes.
     */
    public interface GetAuthCodeResponseOrBuilder extends
            // @@protoc_insertion_point(interface_extends:GetAuthCodeResponse)
            MessageLiteOrBuilder {

        /**
         * <code>optional .EErrorCode ret = 1;</code>
         */
        int getRetValue();

        /**
         * <code>optional .EErrorCode ret = 1;</code>
         */
        ErrorCode.EErrorCode getRet();

        /**
         * <pre>
         *          授权code码
         * </pre>
         * <p>
         * <code>optional string client_auth_code = 2;</code>
         */
        String getClientAuthCode();

        /**
         * <pre>
         *          授权code码
         * </pre>
         * <p>
         * <code>optional string client_auth_code = 2;</code>
         */
        ByteString
        getClientAuthCodeBytes();
    }

    /**
     * <pre>
     *          获取账号订购的全部App
     * </pre>
     * <p>
     * Protobuf type {@code GetOrderAppListRequest}
     */
    public static final class GetOrderAppListRequest extends
            GeneratedMessageLite<
                    GetOrderAppListRequest, GetOrderAppListRequest.Builder> implements
            // @@protoc_insertion_point(message_implements:GetOrderAppListRequest)
            GetOrderAppListRequestOrBuilder {
        /**
         * Only app_ needs an initial value; both ids default to 0.
         */
        private GetOrderAppListRequest() {
            app_ = "";
        }

        /**
         * Unlike GetAuthCodeRequest, this message numbers corp_id as 1 and user_id as 2. Bytes
         * encoded for one request type decode with the ids swapped if parsed as the other.
         */
        public static final int CORP_ID_FIELD_NUMBER = 1;
        /**
         * Unsigned 64-bit id held in a signed long; ids at or above 2^63 read as negative values.
         */
        private long corpId_;

        /**
         * <pre>
         *      公司ID
         * </pre>
         * <p>
         * <code>optional uint64 corp_id = 1;</code>
         */
        public long getCorpId() {
            return corpId_;
        }

        /**
         * <pre>
         *      公司ID
         * </pre>
         * <p>
         * <code>optional uint64 corp_id = 1;</code>
         */
        private void setCorpId(long value) {

            // Reached only through the builder after copyOnWrite; zero is stored but later omitted
            // from the encoding.
            corpId_ = value;
        }

        /**
         * <pre>
         *      公司ID
         * </pre>
         * <p>
         * <code>optional uint64 corp_id = 1;</code>
         */
        private void clearCorpId() {

            // Zero means "absent" for writeTo and for the merge in VISIT.
            corpId_ = 0L;
        }

        public static final int USER_ID_FIELD_NUMBER = 2;
        /**
         * Field 2 here: tag (2 << 3) | 0 = 16 on the wire.
         */
        private long userId_;

        /**
         * <pre>
         *      用户ID
         * </pre>
         * <p>
         * <code>optional uint64 user_id = 2;</code>
         */
        public long getUserId() {
            return userId_;
        }

        /**
         * <pre>
         *      用户ID
         * </pre>
         * <p>
         * <code>optional uint64 user_id = 2;</code>
         */
        private void setUserId(long value) {

            // Private setter used by the builder; any long is accepted.
            userId_ = value;
        }

        /**
         * <pre>
         *      用户ID
         * </pre>
         * <p>
         * <code>optional uint64 user_id = 2;</code>
         */
        private void clearUserId() {

            // A cleared user id is simply not written.
            userId_ = 0L;
        }

        public static final int APP_FIELD_NUMBER = 100;
        /**
         * Field 100 as in the other request; empty means not sent.
         */
        private String app_;

        /**
         * <pre>
         *      业务分配的应用名
         * </pre>
         * <p>
         * <code>optional string app = 100;</code>
         */
        public String getApp() {
            return app_;
        }

        /**
         * <pre>
         *      业务分配的应用名
         * </pre>
         * <p>
         * <code>optional string app = 100;</code>
         */
        public ByteString
        getAppBytes() {
            // New UTF-8 encoding on every call.
            return ByteString.copyFromUtf8(app_);
        }

        /**
         * <pre>
         *      业务分配的应用名
         * </pre>
         * <p>
         * <code>optional string app = 100;</code>
         */
        private void setApp(
                String value) {
            if (value == null) {
                // Null is refused before assignment, keeping app_ non-null.
                throw new NullPointerException();
            }

            app_ = value;
        }

        /**
         * <pre>
         *      业务分配的应用名
         * </pre>
         * <p>
         * <code>optional string app = 100;</code>
         */
        private void clearApp() {

            // Back to the default instance's "".
            app_ = getDefaultInstance().getApp();
        }

        /**
         * <pre>
         *      业务分配的应用名
         * </pre>
         * <p>
         * <code>optional string app = 100;</code>
         */
        private void setAppBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws; app_ keeps its earlier value.
            checkByteStringIsUtf8(value);

            app_ = value.toStringUtf8();
        }

        /**
         * Writes corp_id, user_id and app in that order, skipping zeros and "". Example: corpId_ =
         * 1 and userId_ = 2 produce 0x08 0x01 0x10 0x02, four bytes.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (corpId_ != 0L) {
                output.writeUInt64(1, corpId_);
            }
            if (userId_ != 0L) {
                output.writeUInt64(2, userId_);
            }
            if (!app_.isEmpty()) {
                // Two-byte tag 802 followed by the length and the UTF-8 bytes.
                output.writeString(100, getApp());
            }
        }

        /**
         * Mirrors writeTo's skip rules. For corpId_ = 1, userId_ = 2 and app_ = "abc": 2 + 2 + (2
         * + 1 + 3) = 10 bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // A stored value other than -1 is reused without recounting.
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
            if (!app_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(100, getApp());
            }
            // Cached for later calls; correct only while the fields stay unchanged.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses through the library with DEFAULT_INSTANCE as prototype; see dynamicMethod for the
         * tag handling.
         */
        public static GetOrderAppListRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static GetOrderAppListRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetOrderAppListRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static GetOrderAppListRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetOrderAppListRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GetOrderAppListRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Length-prefixed read; null at a clean end of stream.
         */
        public static GetOrderAppListRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetOrderAppListRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetOrderAppListRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GetOrderAppListRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builder begins on the shared default and copies it on first change.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GetOrderAppListRequest prototype) {
            // Non-zero ids and a non-empty app from the prototype are merged into a fresh builder.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * <pre>
         *          获取账号订购的全部App
         * </pre>
         * <p>
         * Protobuf type {@code GetOrderAppListRequest}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetOrderAppListRequest, Builder> implements
                // @@protoc_insertion_point(builder_implements:GetOrderAppListRequest)
                GetOrderAppListRequestOrBuilder {
            // Construct using com.cmcc.selrilin.proto.outer.Ability.GetOrderAppListRequest.newBuilder()
            private Builder() {
                // Starts on DEFAULT_INSTANCE; copyOnWrite gives the builder its own instance
                // later.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *      公司ID
             * </pre>
             * <p>
             * <code>optional uint64 corp_id = 1;</code>
             */
            @Override
            public long getCorpId() {
                return instance.getCorpId();
            }

            /**
             * <pre>
             *      公司ID
             * </pre>
             * <p>
             * <code>optional uint64 corp_id = 1;</code>
             */
            public Builder setCorpId(long value) {
                copyOnWrite();
                // The copy is made first, so a message returned earlier by build() keeps its corp
                // id.
                instance.setCorpId(value);
                return this;
            }

            /**
             * <pre>
             *      公司ID
             * </pre>
             * <p>
             * <code>optional uint64 corp_id = 1;</code>
             */
            public Builder clearCorpId() {
                copyOnWrite();
                // Zeroes corp id on the copy; the field then drops out of the encoding.
                instance.clearCorpId();
                return this;
            }

            /**
             * <pre>
             *      用户ID
             * </pre>
             * <p>
             * <code>optional uint64 user_id = 2;</code>
             */
            @Override
            public long getUserId() {
                return instance.getUserId();
            }

            /**
             * <pre>
             *      用户ID
             * </pre>
             * <p>
             * <code>optional uint64 user_id = 2;</code>
             */
            public Builder setUserId(long value) {
                copyOnWrite();
                // Copy-then-write, like every builder setter.
                instance.setUserId(value);
                return this;
            }

            /**
             * <pre>
             *      用户ID
             * </pre>
             * <p>
             * <code>optional uint64 user_id = 2;</code>
             */
            public Builder clearUserId() {
                copyOnWrite();
                // User id becomes 0 on the builder's copy.
                instance.clearUserId();
                return this;
            }

            /**
             * <pre>
             *      业务分配的应用名
             * </pre>
             * <p>
             * <code>optional string app = 100;</code>
             */
            @Override
            public String getApp() {
                return instance.getApp();
            }

            /**
             * <pre>
             *      业务分配的应用名
             * </pre>
             * <p>
             * <code>optional string app = 100;</code>
             */
            @Override
            public ByteString
            getAppBytes() {
                return instance.getAppBytes();
            }

            /**
             * <pre>
             *      业务分配的应用名
             * </pre>
             * <p>
             * <code>optional string app = 100;</code>
             */
            public Builder setApp(
                    String value) {
                copyOnWrite();
                // Null throws in the instance setter after the copy; app stays unchanged.
                instance.setApp(value);
                return this;
            }

            /**
             * <pre>
             *      业务分配的应用名
             * </pre>
             * <p>
             * <code>optional string app = 100;</code>
             */
            public Builder clearApp() {
                copyOnWrite();
                // App is reset to "" on the copy.
                instance.clearApp();
                return this;
            }

            /**
             * <pre>
             *      业务分配的应用名
             * </pre>
             * <p>
             * <code>optional string app = 100;</code>
             */
            public Builder setAppBytes(
                    ByteString value) {
                copyOnWrite();
                // UTF-8 is checked by the instance setter after the copy.
                instance.setAppBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:GetOrderAppListRequest)
        }

        /**
         * Library entry point for this request type; the cases follow the same pattern as the
         * other messages, with tags matching the numbering above.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Empty target instance for parsing or copying.
                    return new GetOrderAppListRequest();
                }
                case IS_INITIALIZED: {
                    // Same non-null reply for every instance; no field is checked.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Longs and a String leave nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    GetOrderAppListRequest other = (GetOrderAppListRequest) arg1;
                    // Merge keeps the current id unless the other message's id is non-zero, for
                    // example 4 merged with 0 stays 4, and 4 merged with 9 becomes 9.
                    corpId_ = visitor.visitLong(corpId_ != 0L, corpId_,
                            other.corpId_ != 0L, other.corpId_);
                    userId_ = visitor.visitLong(userId_ != 0L, userId_,
                            other.userId_ != 0L, other.userId_);
                    // A non-empty app in the other message replaces the current one.
                    app_ = visitor.visitString(!app_.isEmpty(), app_,
                            !other.app_.isEmpty(), other.app_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // 0 marks end of input and stops the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped; an end-group tag stops parsing.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1, corp_id, as a varint. The last occurrence wins
                                // when the field repeats.
                                case 8: {

                                    corpId_ = input.readUInt64();
                                    break;
                                }
                                // Tag 16 is field 2, user_id.
                                case 16: {

                                    userId_ = input.readUInt64();
                                    break;
                                }
                                // Tag 802 is field 100, app, length-delimited.
                                case 802: {
                                    // Invalid UTF-8 throws InvalidProtocolBufferException, which
                                    // is wrapped below.
                                    String s = input.readStringRequireUtf8();

                                    app_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Carries the partly parsed instance in the exception so callers can
                        // inspect what was read.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O errors are reported as InvalidProtocolBufferException with the same
                        // message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Also reached by fall-through after a successful stream merge; the parsed data
                // lives in the target instance, not in the returned default.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // One parser per class, created on first demand under the class lock and
                    // published through the volatile field.
                    if (PARSER == null) {    // double-checked locking
                        synchronized (GetOrderAppListRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<GetOrderAppListRequest>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Rejects operations not handled above.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:GetOrderAppListRequest)
        private static final GetOrderAppListRequest DEFAULT_INSTANCE;

        static {
            // Built once at class load so every parse and builder has a prototype.
            GetOrderAppListRequest defaultInstance = new GetOrderAppListRequest();

            DEFAULT_INSTANCE = defaultInstance;
            // Freezing forces later changes onto copies.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static GetOrderAppListRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<GetOrderAppListRequest> PARSER;

        public static Parser<GetOrderAppListRequest> parser() {
            // First call creates the parser through GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view shared by the request message and its builder. Field numbers here differ from
     * GetAuthCodeRequestOrBuilder even though the getter names match.
     */
    public interface GetOrderAppListRequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:GetOrderAppListRequest)
            MessageLiteOrBuilder {

        /**
         * <pre>
         *      公司ID
         * </pre>
         * <p>
         * <code>optional uint64 corp_id = 1;</code>
         */
        long getCorpId();

        /**
         * <pre>
         *      用户ID
         * </pre>
         * <p>
         * <code>optional uint64 user_id = 2;</code>
         */
        long getUserId();

        /**
         * <pre>
         *      业务分配的应用名
         * </pre>
         * <p>
         * <code>optional string app = 100;</code>
         */
        String getApp();

        /**
         * <pre>
         *      业务分配的应用名
         * </pre>
         * <p>
         * <code>optional string app = 100;</code>
         */
        ByteString
        getAppBytes();
    }

    /**
     * <pre>
     *          账号订购的App结构体
     * </pre>
     * <p>
     * Protobuf type {@code ClientAppInfo}
     */
    public static final class ClientAppInfo extends
            GeneratedMessageLite<
                    ClientAppInfo, ClientAppInfo.Builder> implements
            // @@protoc_insertion_point(message_implements:ClientAppInfo)
            ClientAppInfoOrBuilder {
        /**
         * All four string fields start as "" so isEmpty() checks and clear methods work; category
         * and type start at 0.
         */
        private ClientAppInfo() {
            appkey_ = "";
            name_ = "";
            logo_ = "";
            url_ = "";
        }

        public static final int APPKEY_FIELD_NUMBER = 1;
        /**
         * Field 1 on the wire with tag (1 << 3) | 2 = 10; empty means not sent.
         */
        private String appkey_;

        /**
         * <pre>
         *      appkey
         * </pre>
         * <p>
         * <code>optional string appkey = 1;</code>
         */
        public String getAppkey() {
            return appkey_;
        }

        /**
         * <pre>
         *      appkey
         * </pre>
         * <p>
         * <code>optional string appkey = 1;</code>
         */
        public ByteString
        getAppkeyBytes() {
            // Encodes to a new ByteString per call.
            return ByteString.copyFromUtf8(appkey_);
        }

        /**
         * <pre>
         *      appkey
         * </pre>
         * <p>
         * <code>optional string appkey = 1;</code>
         */
        private void setAppkey(
                String value) {
            if (value == null) {
                // Null is refused before assignment.
                throw new NullPointerException();
            }

            appkey_ = value;
        }

        /**
         * <pre>
         *      appkey
         * </pre>
         * <p>
         * <code>optional string appkey = 1;</code>
         */
        private void clearAppkey() {

            // Resets to the default instance's "".
            appkey_ = getDefaultInstance().getAppkey();
        }

        /**
         * <pre>
         *      appkey
         * </pre>
         * <p>
         * <code>optional string appkey = 1;</code>
         */
        private void setAppkeyBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Non-UTF-8 bytes throw and leave appkey_ unchanged.
            checkByteStringIsUtf8(value);

            appkey_ = value.toStringUtf8();
        }

        public static final int NAME_FIELD_NUMBER = 2;
        /**
         * Field 2, tag 18; stays non-null.
         */
        private String name_;

        /**
         * <pre>
         *      应用名
         * </pre>
         * <p>
         * <code>optional string name = 2;</code>
         */
        public String getName() {
            return name_;
        }

        /**
         * <pre>
         *      应用名
         * </pre>
         * <p>
         * <code>optional string name = 2;</code>
         */
        public ByteString
        getNameBytes() {
            // Fresh UTF-8 copy each call.
            return ByteString.copyFromUtf8(name_);
        }

        /**
         * <pre>
         *      应用名
         * </pre>
         * <p>
         * <code>optional string name = 2;</code>
         */
        private void setName(
                String value) {
            if (value == null) {
                // Checked before the write so the old name survives a null argument.
                throw new NullPointerException();
            }

            name_ = value;
        }

        /**
         * <pre>
         *      应用名
         * </pre>
         * <p>
         * <code>optional string name = 2;</code>
         */
        private void clearName() {

            // Back to "" from the default instance.
            name_ = getDefaultInstance().getName();
        }

        /**
         * <pre>
         *      应用名
         * </pre>
         * <p>
         * <code>optional string name = 2;</code>
         */
        private void setNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before decoding.
            checkByteStringIsUtf8(value);

            name_ = value.toStringUtf8();
        }

        public static final int LOGO_FIELD_NUMBER = 3;
        /**
         * Field 3, tag 26; the string is stored as given, with no format check.
         */
        private String logo_;

        /**
         * <pre>
         *      头像
         * </pre>
         * <p>
         * <code>optional string logo = 3;</code>
         */
        public String getLogo() {
            return logo_;
        }

        /**
         * <pre>
         *      头像
         * </pre>
         * <p>
         * <code>optional string logo = 3;</code>
         */
        public ByteString
        getLogoBytes() {
            // Encodes the stored logo string per call.
            return ByteString.copyFromUtf8(logo_);
        }

        /**
         * <pre>
         *      头像
         * </pre>
         * <p>
         * <code>optional string logo = 3;</code>
         */
        private void setLogo(
                String value) {
            if (value == null) {
                // Refuses null so the non-null invariant holds.
                throw new NullPointerException();
            }

            logo_ = value;
        }

        /**
         * <pre>
         *      头像
         * </pre>
         * <p>
         * <code>optional string logo = 3;</code>
         */
        private void clearLogo() {

            // Clears to "".
            logo_ = getDefaultInstance().getLogo();
        }

        /**
         * <pre>
         *      头像
         * </pre>
         * <p>
         * <code>optional string logo = 3;</code>
         */
        private void setLogoBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validation before the assignment keeps a failed call from changing logo_.
            checkByteStringIsUtf8(value);

            logo_ = value.toStringUtf8();
        }

        public static final int URL_FIELD_NUMBER = 4;
        /**
         * Field 4, tag 34; stored as given, with no syntax check.
         */
        private String url_;

        /**
         * <pre>
         *      应用访问地址
         * </pre>
         * <p>
         * <code>optional string url = 4;</code>
         */
        public String getUrl() {
            return url_;
        }

        /**
         * <pre>
         *      应用访问地址
         * </pre>
         * <p>
         * <code>optional string url = 4;</code>
         */
        public ByteString
        getUrlBytes() {
            // New UTF-8 bytes each call.
            return ByteString.copyFromUtf8(url_);
        }

        /**
         * <pre>
         *      应用访问地址
         * </pre>
         * <p>
         * <code>optional string url = 4;</code>
         */
        private void setUrl(
                String value) {
            if (value == null) {
                // Null check first, then the write.
                throw new NullPointerException();
            }

            url_ = value;
        }

        /**
         * <pre>
         *      应用访问地址
         * </pre>
         * <p>
         * <code>optional string url = 4;</code>
         */
        private void clearUrl() {

            // Resets to the default empty string.
            url_ = getDefaultInstance().getUrl();
        }

        /**
         * <pre>
         *      应用访问地址
         * </pre>
         * <p>
         * <code>optional string url = 4;</code>
         */
        private void setUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws; url_ keeps its old value.
            checkByteStringIsUtf8(value);

            url_ = value.toStringUtf8();
        }

        public static final int CATEGORY_FIELD_NUMBER = 5;
        /**
         * Unsigned 32-bit wire value in a signed int; values of 2^31 and above appear negative in
         * Java.
         */
        private int category_;

        /**
         * <pre>
         *      应用分类
         * </pre>
         * <p>
         * <code>optional uint32 category = 5;</code>
         */
        public int getCategory() {
            return category_;
        }

        /**
         * <pre>
         *      应用分类
         * </pre>
         * <p>
         * <code>optional uint32 category = 5;</code>
         */
        private void setCategory(int value) {

            // Any int is accepted; writeUInt32 treats a negative int as a large unsigned value,
            // which takes 5 varint bytes.
            category_ = value;
        }

        /**
         * <pre>
         *      应用分类
         * </pre>
         * <p>
         * <code>optional uint32 category = 5;</code>
         */
        private void clearCategory() {

            // Zero is treated as absent and is not written.
            category_ = 0;
        }

        public static final int TYPE_FIELD_NUMBER = 6;
        /**
         * Field 6, tag (6 << 3) | 0 = 48; same unsigned-in-int storage as category_.
         */
        private int type_;

        /**
         * <pre>
         *      应用类型
         * </pre>
         * <p>
         * <code>optional uint32 type = 6;</code>
         */
        public int getType() {
            return type_;
        }

        /**
         * <pre>
         *      应用类型
         * </pre>
         * <p>
         * <code>optional uint32 type = 6;</code>
         */
        private void setType(int value) {

            // Stores the raw value; no range is enforced.
            type_ = value;
        }

        /**
         * <pre>
         *      应用类型
         * </pre>
         * <p>
         * <code>optional uint32 type = 6;</code>
         */
        private void clearType() {

            // A cleared type is omitted from the encoding.
            type_ = 0;
        }

        /**
         * Writes fields 1 to 6 in order, each only when non-empty or non-zero. An entry with just
         * name_ = "A" encodes as 0x12 0x01 0x41: tag 18, length 1, then the single byte.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!appkey_.isEmpty()) {
                output.writeString(1, getAppkey());
            }
            if (!name_.isEmpty()) {
                output.writeString(2, getName());
            }
            if (!logo_.isEmpty()) {
                output.writeString(3, getLogo());
            }
            if (!url_.isEmpty()) {
                output.writeString(4, getUrl());
            }
            if (category_ != 0) {
                // writeUInt32 sends the int's 32 bits as an unsigned varint.
                output.writeUInt32(5, category_);
            }
            if (type_ != 0) {
                output.writeUInt32(6, type_);
            }
        }

        /**
         * Mirrors writeTo. For appkey_ = "k1", name_ = "A" and category_ = 200: (1 + 1 + 2) + (1 +
         * 1 + 1) + (1 + 2) = 10 bytes, since 200 needs two varint bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Returns the cached size when it is not -1; the value is also used by a containing
            // GetOrderAppListResponse when it writes each entry's length prefix.
            if (size != -1) return size;

            size = 0;
            if (!appkey_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getAppkey());
            }
            if (!name_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getName());
            }
            if (!logo_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getLogo());
            }
            if (!url_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getUrl());
            }
            // Category is counted only when non-zero; a negative int counts 5 varint bytes plus
            // the tag.
            if (category_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(5, category_);
            }
            if (type_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(6, type_);
            }
            // Stored so the enclosing list response can ask for it repeatedly.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a standalone entry; inside a list response, entries are read through parser()
         * instead.
         */
        public static ClientAppInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ClientAppInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ClientAppInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ClientAppInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ClientAppInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ClientAppInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed entry; returns null at a clean end of stream.
         */
        public static ClientAppInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ClientAppInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ClientAppInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ClientAppInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builder over the shared default, copied on first change.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ClientAppInfo prototype) {
            // Merges the prototype's non-empty strings and non-zero numbers into a fresh builder.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * <pre>
         *          账号订购的App结构体
         * </pre>
         * <p>
         * Protobuf type {@code ClientAppInfo}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ClientAppInfo, Builder> implements
                // @@protoc_insertion_point(builder_implements:ClientAppInfo)
                ClientAppInfoOrBuilder {
            // Construct using com.cmcc.selrilin.proto.outer.Ability.ClientAppInfo.newBuilder()
            private Builder() {
                // Starts from DEFAULT_INSTANCE like every builder here.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *      appkey
             * </pre>
             * <p>
             * <code>optional string appkey = 1;</code>
             */
            @Override
            public String getAppkey() {
                return instance.getAppkey();
            }

            /**
             * <pre>
             *      appkey
             * </pre>
             * <p>
             * <code>optional string appkey = 1;</code>
             */
            @Override
            public ByteString
            getAppkeyBytes() {
                return instance.getAppkeyBytes();
            }

            /**
             * <pre>
             *      appkey
             * </pre>
             * <p>
             * <code>optional string appkey = 1;</code>
             */
            public Builder setAppkey(
                    String value) {
                // Copy first so built entries, including ones already added to a list response,
                // stay unchanged.
                copyOnWrite();
                instance.setAppkey(value);
                return this;
            }

            /**
             * <pre>
             *      appkey
             * </pre>
             * <p>
             * <code>optional string appkey = 1;</code>
             */
            public Builder clearAppkey() {
                copyOnWrite();
                // Appkey on the copy becomes "".
                instance.clearAppkey();
                return this;
            }

            /**
             * <pre>
             *      appkey
             * </pre>
             * <p>
             * <code>optional string appkey = 1;</code>
             */
            public Builder setAppkeyBytes(
                    ByteString value) {
                copyOnWrite();
                // UTF-8 validation takes place in the instance setter after the copy.
                instance.setAppkeyBytes(value);
                return this;
            }

            /**
             * <pre>
             *      应用名
             * </pre>
             * <p>
             * <code>optional string name = 2;</code>
             */
            @Override
            public String getName() {
                return instance.getName();
            }

            /**
             * <pre>
             *      应用名
             * </pre>
             * <p>
             * <code>optional string name = 2;</code>
             */
            @Override
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }

            /**
             * <pre>
             *      应用名
             * </pre>
             * <p>
             * <code>optional string name = 2;</code>
             */
            public Builder setName(
                    String value) {
                copyOnWrite();
                // Null throws after the copy; name is unchanged.
                instance.setName(value);
                return this;
            }

            /**
             * <pre>
             *      应用名
             * </pre>
             * <p>
             * <code>optional string name = 2;</code>
             */
            public Builder clearName() {
                copyOnWrite();
                // The name is cleared on the copy only.
                instance.clearName();
                return this;
            }

            /**
             * <pre>
             *      应用名
             * </pre>
             * <p>
             * <code>optional string name = 2;</code>
             */
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                // Non-UTF-8 bytes throw in the instance setter.
                instance.setNameBytes(value);
                return this;
            }

            /**
             * <pre>
             *      头像
             * </pre>
             * <p>
             * <code>optional string logo = 3;</code>
             */
            @Override
            public String getLogo() {
                return instance.getLogo();
            }

            /**
             * <pre>
             *      头像
             * </pre>
             * <p>
             * <code>optional string logo = 3;</code>
             */
            @Override
            public ByteString
            getLogoBytes() {
                return instance.getLogoBytes();
            }

            /**
             * <pre>
             *      头像
             * </pre>
             * <p>
             * <code>optional string logo = 3;</code>
             */
            public Builder setLogo(
                    String value) {
                copyOnWrite();
                // Copy then null-checked write of the logo string.
                instance.setLogo(value);
                return this;
            }

            /**
             * <pre>
             *      头像
             * </pre>
             * <p>
             * <code>optional string logo = 3;</code>
             */
            public Builder clearLogo() {
                copyOnWrite();
                // Logo becomes "", dropping field 3 from the next encoding.
                instance.clearLogo();
                return this;
            }

            /**
             * <pre>
             *      头像
             * </pre>
             * <p>
             * <code>optional string logo = 3;</code>
             */
            public Builder setLogoBytes(
                    ByteString value) {
                copyOnWrite();
                // Bytes are checked for UTF-8 in the instance setter.
                instance.setLogoBytes(value);
                return this;
            }

            /**
             * <pre>
             *      应用访问地址
             * </pre>
             * <p>
             * <code>optional string url = 4;</code>
             */
            @Override
            public String getUrl() {
                return instance.getUrl();
            }

            /**
             * <pre>
             *      应用访问地址
             * </pre>
             * <p>
             * <code>optional string url = 4;</code>
             */
            @Override
            public ByteString
            getUrlBytes() {
                return instance.getUrlBytes();
            }

            /**
             * <pre>
             *      应用访问地址
             * </pre>
             * <p>
             * <code>optional string url = 4;</code>
             */
            public Builder setUrl(
                    String value) {
                copyOnWrite();
                // Copy then write; the URL is not validated beyond being non-null.
                instance.setUrl(value);
                return this;
            }

            /**
             * <pre>
             *      应用访问地址
             * </pre>
             * <p>
             * <code>optional string url = 4;</code>
             */
            public Builder clearUrl() {
                copyOnWrite();
                // URL reset to "" on the copy.
                instance.clearUrl();
                return this;
            }

            /**
             * <pre>
             *      应用访问地址
             * </pre>
             * <p>
             * <code>optional string url = 4;</code>
             */
            public Builder setUrlBytes(
                    ByteString value) {
                copyOnWrite();
                // UTF-8 check happens in the instance setter.
                instance.setUrlBytes(value);
                return this;
            }

            /**
             * <pre>
             *      应用分类
             * </pre>
             * <p>
             * <code>optional uint32 category = 5;</code>
             */
            @Override
            public int getCategory() {
                return instance.getCategory();
            }

            /**
             * <pre>
             *      应用分类
             * </pre>
             * <p>
             * <code>optional uint32 category = 5;</code>
             */
            public Builder setCategory(int value) {
                copyOnWrite();
                // Any int, including negatives, is stored on the copy.
                instance.setCategory(value);
                return this;
            }

            /**
             * <pre>
             *      应用分类
             * </pre>
             * <p>
             * <code>optional uint32 category = 5;</code>
             */
            public Builder clearCategory() {
                copyOnWrite();
                // Category becomes 0 and is then omitted.
                instance.clearCategory();
                return this;
            }

            /**
             * <pre>
             *      应用类型
             * </pre>
             * <p>
             * <code>optional uint32 type = 6;</code>
             */
            @Override
            public int getType() {
                return instance.getType();
            }

            /**
             * <pre>
             *      应用类型
             * </pre>
             * <p>
             * <code>optional uint32 type = 6;</code>
             */
            public Builder setType(int value) {
                copyOnWrite();
                // Type is stored as given after the copy.
                instance.setType(value);
                return this;
            }

            /**
             * <pre>
             *      应用类型
             * </pre>
             * <p>
             * <code>optional uint32 type = 6;</code>
             */
            public Builder clearType() {
                copyOnWrite();
                // Type is reset to 0 on the copy.
                instance.clearType();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:ClientAppInfo)
        }

        /**
         * Library entry point for ClientAppInfo, used both for standalone parsing and for each
         * element read by GetOrderAppListResponse.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh entry with empty strings and zero numbers.
                    return new ClientAppInfo();
                }
                case IS_INITIALIZED: {
                    // No field is checked; every instance gets the same non-null reply.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only Strings and ints, so there is nothing mutable to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ClientAppInfo other = (ClientAppInfo) arg1;
                    // Each string is copied from the other entry only when it is non-empty.
                    // Merging {name "A"} with {name "", url "u"} gives name "A", url "u".
                    appkey_ = visitor.visitString(!appkey_.isEmpty(), appkey_,
                            !other.appkey_.isEmpty(), other.appkey_);
                    name_ = visitor.visitString(!name_.isEmpty(), name_,
                            !other.name_.isEmpty(), other.name_);
                    logo_ = visitor.visitString(!logo_.isEmpty(), logo_,
                            !other.logo_.isEmpty(), other.logo_);
                    url_ = visitor.visitString(!url_.isEmpty(), url_,
                            !other.url_.isEmpty(), other.url_);
                    // Numbers are taken from the other entry only when non-zero.
                    category_ = visitor.visitInt(category_ != 0, category_,
                            other.category_ != 0, other.category_);
                    type_ = visitor.visitInt(type_ != 0, type_,
                            other.type_ != 0, other.type_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Loop ends on tag 0 or when skipField reports an end-group tag.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped with their payloads.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 as a length-delimited string: (1 << 3) | 2.
                                case 10: {
                                    // Invalid UTF-8 throws InvalidProtocolBufferException.
                                    String s = input.readStringRequireUtf8();

                                    appkey_ = s;
                                    break;
                                }
                                // Tag 18 is field 2, name.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    name_ = s;
                                    break;
                                }
                                // Tag 26 is field 3, logo.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    logo_ = s;
                                    break;
                                }
                                // Tag 34 is field 4, url: (4 << 3) | 2 = 34.
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    url_ = s;
                                    break;
                                }
                                // Tag 40 is field 5 as a varint: (5 << 3) | 0 = 40.
                                case 40: {

                                    // readUInt32 returns the 32 bits as an int; values above 2^31
                                    // - 1 come back negative.
                                    category_ = input.readUInt32();
                                    break;
                                }
                                // Tag 48 is field 6, type, as a varint.
                                case 48: {

                                    type_ = input.readUInt32();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled entry to the wrapped exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O errors become InvalidProtocolBufferException with the original
                        // message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Also reached by fall-through after a successful merge; the parsed values stay in
                // the target entry.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Created once per class under the lock. The list response's parse loop calls
                    // parser() for every entry and gets this same instance.
                    if (PARSER == null) {    // double-checked locking
                        synchronized (ClientAppInfo.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<ClientAppInfo>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Operations not handled above are refused.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:ClientAppInfo)
        private static final ClientAppInfo DEFAULT_INSTANCE;

        static {
            // Built once at class load as the prototype for parsing and building.
            ClientAppInfo defaultInstance = new ClientAppInfo();

            DEFAULT_INSTANCE = defaultInstance;
            // Frozen so changes must go through copies.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ClientAppInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ClientAppInfo> PARSER;

        public static Parser<ClientAppInfo> parser() {
            // Creates or returns the shared parser through GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view shared by ClientAppInfo and its builder, with String and byte forms of each text
     * field.
     */
    public interface ClientAppInfoOrBuilder extends
            // @@protoc_insertion_point(interface_extends:ClientAppInfo)
            MessageLiteOrBuilder {

        /**
         * <pre>
         *      appkey
         * </pre>
         * <p>
         * <code>optional string appkey = 1;</code>
         */
        String getAppkey();

        /**
         * <pre>
         *      appkey
         * </pre>
         * <p>
         * <code>optional string appkey = 1;</code>
         */
        ByteString
        getAppkeyBytes();

        /**
         * <pre>
         *      应用名
         * </pre>
         * <p>
         * <code>optional string name = 2;</code>
         */
        String getName();

        /**
         * <pre>
         *      应用名
         * </pre>
         * <p>
         * <code>optional string name = 2;</code>
         */
        ByteString
        getNameBytes();

        /**
         * <pre>
         *      头像
         * </pre>
         * <p>
         * <code>optional string logo = 3;</code>
         */
        String getLogo();

        /**
         * <pre>
         *      头像
         * </pre>
         * <p>
         * <code>optional string logo = 3;</code>
         */
        ByteString
        getLogoBytes();

        /**
         * <pre>
         *      应用访问地址
         * </pre>
         * <p>
         * <code>optional string url = 4;</code>
         */
        String getUrl();

        /**
         * <pre>
         *      应用访问地址
         * </pre>
         * <p>
         * <code>optional string url = 4;</code>
         */
        ByteString
        getUrlBytes();

        /**
         * <pre>
         *      应用分类
         * </pre>
         * <p>
         * <code>optional uint32 category = 5;</code>
         */
        int getCategory();

        /**
         * <pre>
         *      应用类型
         * </pre>
         * <p>
         * <code>optional uint32 type = 6;</code>
         */
        int getType();
    }

    /**
     * Protobuf type {@code GetOrderAppListResponse}
     */
    public static final class GetOrderAppListResponse extends
            GeneratedMessageLite<
                    GetOrderAppListResponse, GetOrderAppListResponse.Builder> implements
            // @@protoc_insertion_point(message_implements:GetOrderAppListResponse)
            GetOrderAppListResponseOrBuilder {
        /**
         * emptyProtobufList returns an empty list that cannot be modified, so the first write goes
         * through ensureClientAppInfoIsMutable to get a modifiable copy.
         */
        private GetOrderAppListResponse() {
            clientAppInfo_ = emptyProtobufList();
        }

        private int bitField0_;
        public static final int RET_FIELD_NUMBER = 1;
        /**
         * Raw EErrorCode number, kept even when no constant matches.
         */
        private int ret_;

        /**
         * <code>optional .EErrorCode ret = 1;</code>
         */
        public int getRetValue() {
            // Returns the number as stored.
            return ret_;
        }

        /**
         * <code>optional .EErrorCode ret = 1;</code>
         */
        public ErrorCode.EErrorCode getRet() {
            // Returns UNRECOGNIZED instead of null when forNumber finds no constant.
            ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_);
            return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result;
        }

        /**
         * <code>optional .EErrorCode ret = 1;</code>
         */
        private void setRetValue(int value) {
            // Any int is accepted, including numbers without a constant.
            ret_ = value;
        }

        /**
         * <code>optional .EErrorCode ret = 1;</code>
         */
        private void setRet(ErrorCode.EErrorCode value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number.
            ret_ = value.getNumber();
        }

        /**
         * <code>optional .EErrorCode ret = 1;</code>
         */
        private void clearRet() {

            // Zero is the value VISIT treats as absent during a merge.
            ret_ = 0;
        }

        public static final int CLIENT_APP_INFO_FIELD_NUMBER = 2;
        /**
         * Holds the entries in order; duplicates are allowed and kept.
         */
        private Internal.ProtobufList<ClientAppInfo> clientAppInfo_;

        /**
         * <pre>
         *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
         * </pre>
         * <p>
         * <code>repeated .ClientAppInfo client_app_info = 2;</code>
         */
        public List<ClientAppInfo> getClientAppInfoList() {
            // Returns the internal list, not a copy. Once the message is frozen, attempts to
            // change it through this reference throw UnsupportedOperationException.
            return clientAppInfo_;
        }

        /**
         * <pre>
         *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
         * </pre>
         * <p>
         * <code>repeated .ClientAppInfo client_app_info = 2;</code>
         */
        public java.util.List<? extends ClientAppInfoOrBuilder>
        getClientAppInfoOrBuilderList() {
            // Same internal list, typed as the read interface.
            return clientAppInfo_;
        }

        /**
         * <pre>
         *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
         * </pre>
         * <p>
         * <code>repeated .ClientAppInfo client_app_info = 2;</code>
         */
        public int getClientAppInfoCount() {
            // 0 for a message with no entries.
            return clientAppInfo_.size();
        }

        /**
         * <pre>
         *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
         * </pre>
         * <p>
         * <code>repeated .ClientAppInfo client_app_info = 2;</code>
         */
        public ClientAppInfo getClientAppInfo(int index) {
            // Out-of-range indexes throw IndexOutOfBoundsException from the list, for example
            // index 2 on a two-element list.
            return clientAppInfo_.get(index);
        }

        /**
         * <pre>
         *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
         * </pre>
         * <p>
         * <code>repeated .ClientAppInfo client_app_info = 2;</code>
         */
        public ClientAppInfoOrBuilder getClientAppInfoOrBuilder(
                int index) {
            return clientAppInfo_.get(index);
        }

        /**
         * Copies the list on the first write when it is the shared empty list or a frozen one. For
         * example, adding to an empty response replaces the shared empty list with a modifiable
         * copy, then stores the new entry in it.
         */
        private void ensureClientAppInfoIsMutable() {
            if (!clientAppInfo_.isModifiable()) {
                clientAppInfo_ =
                        GeneratedMessageLite.mutableCopy(clientAppInfo_);
            }
        }

        /**
         * <pre>
         *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
         * </pre>
         * <p>
         * <code>repeated .ClientAppInfo client_app_info = 2;</code>
         */
        private void setClientAppInfo(
                int index, ClientAppInfo value) {
            if (value == null) {
                // Null is rejected before the list is copied or changed.
                throw new NullPointerException();
            }
            ensureClientAppInfoIsMutable();
            // Replaces the entry at index; an index equal to or beyond the size throws.
            clientAppInfo_.set(index, value);
        }

        /**
         * <pre>
         *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
         * </pre>
         * <p>
         * <code>repeated .ClientAppInfo client_app_info = 2;</code>
         */
        private void setClientAppInfo(
                int index, ClientAppInfo.Builder builderForValue) {
            ensureClientAppInfoIsMutable();
            // build() takes a snapshot of the builder, so later changes to that builder do not
            // affect the stored entry.
            clientAppInfo_.set(index, builderForValue.build());
        }

        /**
         * <pre>
         *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
         * </pre>
         * <p>
         * <code>repeated .ClientAppInfo client_app_info = 2;</code>
         */
        private void addClientAppInfo(ClientAppInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureClientAppInfoIsMutable();
            // Appends at the end, keeping the order in which the entries are later written.
            clientAppInfo_.add(value);
        }

        /**
         * <pre>
         *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
         * </pre>
         * <p>
         * <code>repeated .ClientAppInfo client_app_info = 2;</code>
         */
        private void addClientAppInfo(
                int index, ClientAppInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureClientAppInfoIsMutable();
            // Inserts at index and shifts later entries up; index may equal the size to append.
            clientAppInfo_.add(index, value);
        }

        /**
         * <pre>
         *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
         * </pre>
         * <p>
         * <code>repeated .ClientAppInfo client_app_info = 2;</code>
         */
        private void addClientAppInfo(
                ClientAppInfo.Builder builderForValue) {
            ensureClientAppInfoIsMutable();
            // Stores a built snapshot of the entry builder.
            clientAppInfo_.add(builderForValue.build());
        }

        /**
         * <pre>
         *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
         * </pre>
         * <p>
         * <code>repeated .ClientAppInfo client_app_info = 2;</code>
         */
        private void addClientAppInfo(
                int index, ClientAppInfo.Builder builderForValue) {
            ensureClientAppInfoIsMutable();
            // Inserts a built snapshot at index, shifting later entries.
            clientAppInfo_.add(index, builderForValue.build());
        }

        /**
         * <pre>
         *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
         * </pre>
         * <p>
         * <code>repeated .ClientAppInfo client_app_info = 2;</code>
         */
        private void addAllClientAppInfo(
                Iterable<? extends ClientAppInfo> values) {
            ensureClientAppInfoIsMutable();
            // Appends the values in iteration order after any existing entries.
            AbstractMessageLite.addAll(
                    values, clientAppInfo_);
        }

        /**
         * <pre>
         *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
         * </pre>
         * <p>
         * <code>repeated .ClientAppInfo client_app_info = 2;</code>
         */
        private void clearClientAppInfo() {
            // Replaces the list with the shared empty list rather than clearing in place; clearing
            // in place would fail on a frozen list and would change other holders of the same
            // list.
            clientAppInfo_ = emptyProtobufList();
        }

        /**
         * <pre>
         *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
         * </pre>
         * <p>
         * <code>repeated .ClientAppInfo client_app_info = 2;</code>
         */
        private void removeClientAppInfo(int index) {
            ensureClientAppInfoIsMutable();
            // Removes by index and shifts later entries down; an invalid index throws.
            clientAppInfo_.remove(index);
        }

        /**
         * Writes ret unless it equals OK's number, then each entry as its own field-2 record in
         * list order. An empty list writes nothing for field 2.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
                output.writeEnum(1, ret_);
            }
            for (int i = 0; i < clientAppInfo_.size(); i++) {
                // Each entry is written with tag 18, its size as a length prefix, then its bytes.
                output.writeMessage(2, clientAppInfo_.get(i));
            }
        }

        /**
         * Sums ret (when not OK) and each entry's tag, length prefix and body. Two entries of 10
         * and 5 bytes add (1 + 1 + 10) + (1 + 1 + 5) = 19 bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // A cached total other than -1 is returned without asking the entries again.
            if (size != -1) return size;

            size = 0;
            if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, ret_);
            }
            for (int i = 0; i < clientAppInfo_.size(); i++) {
                // computeMessageSize asks each entry for its own cached size and adds the tag and
                // length prefix.
                size += CodedOutputStream
                        .computeMessageSize(2, clientAppInfo_.get(i));
            }
            // Cached; the list is frozen once the message is built, so the total stays valid.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses the response, and with it each entry through ClientAppInfo's parser.
         */
        public static GetOrderAppListResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static GetOrderAppListResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetOrderAppListResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static GetOrderAppListResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetOrderAppListResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GetOrderAppListResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed response; null at a clean end of stream.
         */
        public static GetOrderAppListResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetOrderAppListResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetOrderAppListResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GetOrderAppListResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builder over the frozen default; the first change copies it.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GetOrderAppListResponse prototype) {
            // Merges the prototype's non-zero ret and appends its entries after the builder's own
            // entries, which are none for a fresh builder.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code GetOrderAppListResponse}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetOrderAppListResponse, Builder> implements
                // @@protoc_insertion_point(builder_implements:GetOrderAppListResponse)
                GetOrderAppListResponseOrBuilder {
            // Construct using com.cmcc.selrilin.proto.outer.Ability.GetOrderAppListResponse.newBuilder()
            private Builder() {
                // Starts on DEFAULT_INSTANCE, whose entry list is the shared empty list.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional .EErrorCode ret = 1;</code>
             */
            @Override
            public int getRetValue() {
                return instance.getRetValue();
            }

            /**
             * <code>optional .EErrorCode ret = 1;</code>
             */
            public Builder setRetValue(int value) {
                copyOnWrite();
                // Stores any int after copying.
                instance.setRetValue(value);
                return this;
            }

            /**
             * <code>optional .EErrorCode ret = 1;</code>
             */
            @Override
            public ErrorCode.EErrorCode getRet() {
                return instance.getRet();
            }

            /**
             * <code>optional .EErrorCode ret = 1;</code>
             */
            public Builder setRet(ErrorCode.EErrorCode value) {
                copyOnWrite();
                // A null constant throws in the instance setter after the copy.
                instance.setRet(value);
                return this;
            }

            /**
             * <code>optional .EErrorCode ret = 1;</code>
             */
            public Builder clearRet() {
                copyOnWrite();
                // ret becomes 0 on the copy.
                instance.clearRet();
                return this;
            }

            /**
             * <pre>
             *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
             * </pre>
             * <p>
             * <code>repeated .ClientAppInfo client_app_info = 2;</code>
             */
            @Override
            public List<ClientAppInfo> getClientAppInfoList() {
                // Wrapped so callers cannot change the builder's list directly and bypass
                // copyOnWrite. The view reflects the instance current at the time of the call.
                return Collections.unmodifiableList(
                        instance.getClientAppInfoList());
            }

            /**
             * <pre>
             *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
             * </pre>
             * <p>
             * <code>repeated .ClientAppInfo client_app_info = 2;</code>
             */
            @Override
            public int getClientAppInfoCount() {
                // Count for the builder's current instance.
                return instance.getClientAppInfoCount();
            }

            /**
             * <pre>
             *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
             * </pre>
             * <p>
             * <code>repeated .ClientAppInfo client_app_info = 2;</code>
             */
            @Override
            public ClientAppInfo getClientAppInfo(int index) {
                // Reads the entry without copying; a bad index throws.
                return instance.getClientAppInfo(index);
            }

            /**
             * <pre>
             *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
             * </pre>
             * <p>
             * <code>repeated .ClientAppInfo client_app_info = 2;</code>
             */
            public Builder setClientAppInfo(
                    int index, ClientAppInfo value) {
                copyOnWrite();
                // Copy first, then replace the entry; null or a bad index throws inside the
                // instance method.
                instance.setClientAppInfo(index, value);
                return this;
            }

            /**
             * <pre>
             *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
             * </pre>
             * <p>
             * <code>repeated .ClientAppInfo client_app_info = 2;</code>
             */
            public Builder setClientAppInfo(
                    int index, ClientAppInfo.Builder builderForValue) {
                copyOnWrite();
                // The entry builder is built at this point, taking a snapshot of it.
                instance.setClientAppInfo(index, builderForValue);
                return this;
            }

            /**
             * <pre>
             *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
             * </pre>
             * <p>
             * <code>repeated .ClientAppInfo client_app_info = 2;</code>
             */
            public Builder addClientAppInfo(ClientAppInfo value) {
                copyOnWrite();
                // Appends after copying, so lists in messages already built do not grow.
                instance.addClientAppInfo(value);
                return this;
            }

            /**
             * <pre>
             *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
             * </pre>
             * <p>
             * <code>repeated .ClientAppInfo client_app_info = 2;</code>
             */
            public Builder addClientAppInfo(
                    int index, ClientAppInfo value) {
                copyOnWrite();
                // Inserts at index on the copy's list.
                instance.addClientAppInfo(index, value);
                return this;
            }

            /**
             * <pre>
             *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
             * </pre>
             * <p>
             * <code>repeated .ClientAppInfo client_app_info = 2;</code>
             */
            public Builder addClientAppInfo(
                    ClientAppInfo.Builder builderForValue) {
                copyOnWrite();
                // Appends a snapshot built from the entry builder.
                instance.addClientAppInfo(builderForValue);
                return this;
            }

            /**
             * <pre>
             *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
             * </pre>
             * <p>
             * <code>repeated .ClientAppInfo client_app_info = 2;</code>
             */
            public Builder addClientAppInfo(
                    int index, ClientAppInfo.Builder builderForValue) {
                copyOnWrite();
                // Inserts a built snapshot at index.
                instance.addClientAppInfo(index, builderForValue);
                return this;
            }

            /**
             * <pre>
             *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
             * </pre>
             * <p>
             * <code>repeated .ClientAppInfo client_app_info = 2;</code>
             */
            public Builder addAllClientAppInfo(
                    Iterable<? extends ClientAppInfo> values) {
                copyOnWrite();
                // Appends all values in iteration order to the copy's list.
                instance.addAllClientAppInfo(values);
                return this;
            }

            /**
             * <pre>
             *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
             * </pre>
             * <p>
             * <code>repeated .ClientAppInfo client_app_info = 2;</code>
             */
            public Builder clearClientAppInfo() {
                copyOnWrite();
                // The copy gets the shared empty list; entries in built messages are unaffected.
                instance.clearClientAppInfo();
                return this;
            }

            /**
             * <pre>
             *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
             * </pre>
             * <p>
             * <code>repeated .ClientAppInfo client_app_info = 2;</code>
             */
            public Builder removeClientAppInfo(int index) {
                copyOnWrite();
                // Removes the entry at index on the copy.
                instance.removeClientAppInfo(index);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:GetOrderAppListResponse)
        }

        /**
         * Library entry point for the list response. Unlike the other messages it holds a list, so
         * MAKE_IMMUTABLE and VISIT have work to do on it.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh instance with ret 0 and the shared empty list.
                    return new GetOrderAppListResponse();
                }
                case IS_INITIALIZED: {
                    // Entries are not inspected here; every instance gets the same non-null reply.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the entry list, so later writes through the getters or the private
                    // methods throw unless ensureClientAppInfoIsMutable copies it first.
                    clientAppInfo_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    GetOrderAppListResponse other = (GetOrderAppListResponse) arg1;
                    // A merge takes the other ret only when it is non-zero.
                    ret_ = visitor.visitInt(ret_ != 0, ret_,
                            other.ret_ != 0, other.ret_);
                    // A merge appends the other list after this one: [a] merged with [b, c] gives
                    // [a, b, c]. Entries are not combined by key.
                    clientAppInfo_ = visitor.visitList(clientAppInfo_,
                            other.clientAppInfo_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Loop ends on tag 0 or an end-group tag.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped with their payloads.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 as a varint enum.
                                case 8: {
                                    // The raw number is stored without a lookup, so numbers
                                    // without a constant survive.
                                    int rawValue = input.readEnum();

                                    ret_ = rawValue;
                                    break;
                                }
                                // Tag 18 is field 2, one entry per occurrence: (2 << 3) | 2 = 18.
                                // Three occurrences produce a three-element list in stream order.
                                case 18: {
                                    // Copies the shared empty or frozen list before the first
                                    // append.
                                    if (!clientAppInfo_.isModifiable()) {
                                        clientAppInfo_ =
                                                GeneratedMessageLite.mutableCopy(clientAppInfo_);
                                    }
                                    // Reads a length prefix, then parses that many bytes as one
                                    // ClientAppInfo with the given registry; a malformed entry
                                    // fails the whole response.
                                    clientAppInfo_.add(
                                            input.readMessage(ClientAppInfo.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled response, including entries already appended, is
                        // attached to the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O errors become InvalidProtocolBufferException with the original
                        // message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // A successful stream merge falls through to this case; the parsed data stays in
                // the instance being filled.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // One parser per class, created under the class lock and published through the
                    // volatile field.
                    if (PARSER == null) {    // double-checked locking
                        synchronized (GetOrderAppListResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<GetOrderAppListResponse>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Operations not handled above are refused.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:GetOrderAppListResponse)
        private static final GetOrderAppListResponse DEFAULT_INSTANCE;

        static {
            // Built at class load with an empty, unmodifiable entry list.
            GetOrderAppListResponse defaultInstance = new GetOrderAppListResponse();

            DEFAULT_INSTANCE = defaultInstance;
            // Triggers MAKE_IMMUTABLE above, freezing the list of the shared default.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static GetOrderAppListResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<GetOrderAppListResponse> PARSER;

        public static Parser<GetOrderAppListResponse> parser() {
            // Creates or returns the shared parser through GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view shared by the list response and its builder: the result code in both forms and
     * indexed or whole-list access to the entries.
     */
    public interface GetOrderAppListResponseOrBuilder extends
            // @@protoc_insertion_point(interface_extends:GetOrderAppListResponse)
            MessageLiteOrBuilder {

        /**
         * <code>optional .EErrorCode ret = 1;</code>
         */
        int getRetValue();

        /**
         * <code>optional .EErrorCode ret = 1;</code>
         */
        ErrorCode.EErrorCode getRet();

        /**
         * <pre>
         *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
         * </pre>
         * <p>
         * <code>repeated .ClientAppInfo client_app_info = 2;</code>
         */
        List<ClientAppInfo>
        getClientAppInfoList();

        /**
         * <pre>
         *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
         * </pre>
         * <p>
         * <code>repeated .ClientAppInfo client_app_info = 2;</code>
         */
        ClientAppInfo getClientAppInfo(int index);

        /**
         * <pre>
         *      账号下订购的全部应用信息，具体参考结构ClientAppInfo
         * </pre>
         * <p>
         * <code>repeated .ClientAppInfo client_app_info = 2;</code>
         */
        int getClientAppInfoCount();
    }
}
