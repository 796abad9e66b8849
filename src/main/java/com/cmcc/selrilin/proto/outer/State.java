/*
 * Defines protobuf-lite messages for exchanging per-application sync state. GetStateRequest
 * carries two 64-bit ids and a repeated list of AppSyncState entries (app type plus sync id).
 * GetStateRespone carries an EErrorCode number and a repeated list of AppState entries (app type
 * plus update count). Each message is read-only to callers: its setters are private, and all
 * changes go through its nested Builder, which calls copyOnWrite and then the private setter.
 * Encoding runs through writeTo and getSerializedSize, decoding through the MERGE_FROM_STREAM
 * branch of dynamicMethod, and each class shares a frozen DEFAULT_INSTANCE and a lazily created
 * PARSER.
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
 * Holder for the message classes and their OrBuilder interfaces; it has no state of its own, and
 * every message lives in it as a static nested class.
 */
public final class State {
    /**
     * Private so the holder is never instantiated; callers only reach its static nested types.
     */
    private State() {
    }

    /**
     * Does nothing, because none of the messages in this holder declare extensions; it is safe to
     * call with any registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by AppSyncState and its Builder, so code can read app_type and sync_id
     * from either a built message or one still being assembled.
     */
    public interface AppSyncStateOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * 应用类型
         * <code>uint32 app_type = 1;</code>
         */
        int getAppType();

        /**
         * 当前应用同步id
         * <code>uint64 sync_id = 2;</code>
         */
        long getSyncId();
    }

    /**
     * 同步状态
     */
    public static final class AppSyncState extends
            GeneratedMessageLite<
                    AppSyncState, AppSyncState.Builder> implements
            AppSyncStateOrBuilder {
        /**
         * Private so instances come only from DEFAULT_INSTANCE, NEW_MUTABLE_INSTANCE or a Builder;
         * both fields start at zero, which is also the value writeTo leaves off the wire.
         */
        private AppSyncState() {
        }

        /**
         * Wire field number of app_type; it must match the number passed to writeUInt32 and the
         * tag 8 = (1 << 3) | 0 decoded in MERGE_FROM_STREAM.
         */
        public static final int APP_TYPE_FIELD_NUMBER = 1;
        /**
         * Holds an unsigned 32-bit value in a signed int, so wire values above 2147483647 read
         * back negative; for example 4294967295 arrives as -1 but is still written as the same
         * unsigned number.
         */
        private int appType_;

        /**
         * 应用类型
         * <code>uint32 app_type = 1;</code>
         */
        public int getAppType() {
            return appType_;
        }

        /**
         * 应用类型
         * <code>uint32 app_type = 1;</code>
         */
        private void setAppType(int value) {

            // Only the Builder reaches this setter, and only after copyOnWrite, so a message
            // already handed out is never changed through it.
            appType_ = value;
        }

        /**
         * 应用类型
         * <code>uint32 app_type = 1;</code>
         */
        private void clearAppType() {

            // Resetting to 0 makes the field indistinguishable from never set, because writeTo and
            // getSerializedSize both skip zero.
            appType_ = 0;
        }

        public static final int SYNC_ID_FIELD_NUMBER = 2;
        /**
         * Holds an unsigned 64-bit id in a signed long; ids at or above 2^63 appear negative in
         * Java, so ordering them needs Long.compareUnsigned rather than plain comparison.
         */
        private long syncId_;

        /**
         * 当前应用同步id
         * <code>uint64 sync_id = 2;</code>
         */
        public long getSyncId() {
            return syncId_;
        }

        /**
         * 当前应用同步id
         * <code>uint64 sync_id = 2;</code>
         */
        private void setSyncId(long value) {

            syncId_ = value;
        }

        /**
         * 当前应用同步id
         * <code>uint64 sync_id = 2;</code>
         */
        private void clearSyncId() {

            // Zero is the proto3 default, so after clearing, the field is dropped from the encoded
            // bytes.
            syncId_ = 0L;
        }

        /**
         * Emits only the nonzero fields, in field-number order. For example, appType_ = 2 and
         * syncId_ = 0 produce just the two bytes 0x08 0x02, and an all-zero message encodes to
         * zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (appType_ != 0) {
                output.writeUInt32(1, appType_);
            }
            if (syncId_ != 0L) {
                output.writeUInt64(2, syncId_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed; once stored, the value is reused, so this relies
            // on the instance not changing after the first call.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each term is the tag varint plus the value varint. For example, appType_ = 5 adds 1
            // + 1 = 2, and syncId_ = 300 adds 1 + 2 = 3, for a total of 5.
            if (appType_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(1, appType_);
            }
            if (syncId_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(2, syncId_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parse overload hands DEFAULT_INSTANCE to GeneratedMessageLite, which creates a
         * fresh instance, runs MERGE_FROM_STREAM on it and returns the frozen result.
         */
        public static AppSyncState parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static AppSyncState parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AppSyncState parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static AppSyncState parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AppSyncState parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static AppSyncState parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then exactly that many bytes as one message, so
         * several messages can be read back to back from one stream.
         */
        public static AppSyncState parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AppSyncState parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AppSyncState parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static AppSyncState parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the default instance, so every field begins at zero.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AppSyncState prototype) {
            // Merges the prototype into a fresh builder through the VISIT branch: its nonzero
            // scalars are copied over the zero defaults, so the builder starts as a copy of
            // prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * 同步状态
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AppSyncState, Builder> implements
                AppSyncStateOrBuilder {
            // Construct using com.cmcc.selrilin.proto.outer.State.AppSyncState.newBuilder()
            private Builder() {
                // Passes the default instance as the template; the library derives the builder's
                // own working instance from it.
                super(DEFAULT_INSTANCE);
            }


            /**
             * 应用类型
             * <code>uint32 app_type = 1;</code>
             */
            public int getAppType() {
                return instance.getAppType();
            }

            /**
             * 应用类型
             * <code>uint32 app_type = 1;</code>
             */
            public Builder setAppType(int value) {
                // copyOnWrite comes first so that a message already produced by build() keeps its
                // value when this builder is changed afterwards.
                copyOnWrite();
                instance.setAppType(value);
                return this;
            }

            /**
             * 应用类型
             * <code>uint32 app_type = 1;</code>
             */
            public Builder clearAppType() {
                copyOnWrite();
                // Clearing also goes through copyOnWrite, because even a reset to zero is a
                // mutation of the working instance.
                instance.clearAppType();
                return this;
            }


            /**
             * 当前应用同步id
             * <code>uint64 sync_id = 2;</code>
             */
            public long getSyncId() {
                return instance.getSyncId();
            }

            /**
             * 当前应用同步id
             * <code>uint64 sync_id = 2;</code>
             */
            public Builder setSyncId(long value) {
                copyOnWrite();
                // The long is stored as is; negative Java values stand for unsigned ids of 2^63
                // and above.
                instance.setSyncId(value);
                return this;
            }

            /**
             * 当前应用同步id
             * <code>uint64 sync_id = 2;</code>
             */
            public Builder clearSyncId() {
                copyOnWrite();
                instance.clearSyncId();
                return this;
            }

        }

        /**
         * Single dispatch point the GeneratedMessageLite base class calls for creation, freezing,
         * merging, parsing and parser lookup; any MethodToInvoke value not handled below ends in
         * UnsupportedOperationException.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh, mutable instance with zero fields, used as the target for parsing and
                    // builder copies.
                    return new AppSyncState();
                }
                case IS_INITIALIZED: {
                    // Returns a non-null value without checking anything, since this message has
                    // no required fields that could be missing.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze here: both fields are primitives, so there is no list or
                    // sub-message to make immutable.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // Merges or compares field by field with the visitor; a field counts as
                    // present when it is nonzero. For a merge, this.appType_ = 3 and
                    // other.appType_ = 0 leaves 3, while other.appType_ = 7 yields 7.
                    Visitor visitor = (Visitor) arg0;
                    AppSyncState other = (AppSyncState) arg1;
                    appType_ = visitor.visitInt(appType_ != 0, appType_, other.appType_ != 0, other.appType_);
                    syncId_ = visitor.visitLong(syncId_ != 0L, syncId_, other.syncId_ != 0L, other.syncId_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Reads tags until the end of input or an end-group tag; fields may arrive in
                    // any order, and a repeated scalar tag simply overwrites, so the last value
                    // wins.
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // readTag returns 0 at the end of the input, which ends the loop
                                // normally.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown field numbers, and known numbers sent with an
                                    // unexpected wire type, land here and are skipped; skipField
                                    // returning false means an end-group tag was met, which also
                                    // stops reading.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 with wire type 0 (varint), computed as (1 << 3)
                                // | 0.
                                case 8: {

                                    appType_ = input.readUInt32();
                                    break;
                                }
                                // Tag 16 is field 2 with wire type 0, computed as (2 << 3) | 0;
                                // readUInt64 returns the raw 64 bits in a long.
                                case 16: {

                                    syncId_ = input.readUInt64();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The switch branch cannot throw a checked exception, so errors are
                            // wrapped in RuntimeException, carrying the partly filled message
                            // through setUnfinishedMessage.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are first turned into
                            // InvalidProtocolBufferException, so callers see one exception type
                            // for both malformed bytes and a broken stream.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // MERGE_FROM_STREAM has no return of its own, so once its loop finishes, control
                // falls through into this case and returns DEFAULT_INSTANCE; the "fallthrough"
                // warning suppression above covers exactly this.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the volatile PARSER lets most calls skip the lock,
                    // and the second null check inside stops two threads from each creating a
                    // parser.
                    if (PARSER == null) {
                        synchronized (AppSyncState.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<AppSyncState>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared, frozen, all-zero instance used as the template for builders, parsers and
         * getDefaultInstance.
         */
        private static final AppSyncState DEFAULT_INSTANCE;

        static {
            // Built and frozen in class initialization, so it exists before any parse or builder
            // call can reach it.
            DEFAULT_INSTANCE = new AppSyncState();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static AppSyncState getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AppSyncState> PARSER;

        /**
         * getParserForType goes through the GET_PARSER branch of dynamicMethod, so the first call
         * here creates the shared PARSER.
         */
        public static Parser<AppSyncState> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by AppState and its Builder, exposing app_type and update_count from
     * either one.
     */
    public interface AppStateOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * 应用类型
         * <code>uint32 app_type = 1;</code>
         */
        int getAppType();

        /**
         * 当前更新数据个数
         * <code>uint32 update_count = 2;</code>
         */
        int getUpdateCount();
    }

    /**
     * 用户当前应用状态
     */
    public static final class AppState extends
            GeneratedMessageLite<
                    AppState, AppState.Builder> implements
            AppStateOrBuilder {
        /**
         * Both fields start at zero and are therefore omitted from the encoding until set to a
         * nonzero value.
         */
        private AppState() {
        }

        public static final int APP_TYPE_FIELD_NUMBER = 1;
        /**
         * Unsigned 32-bit app type held in an int; it uses the same field number 1 and tag 8 as
         * AppSyncState, but belongs to a separate message type.
         */
        private int appType_;

        /**
         * 应用类型
         * <code>uint32 app_type = 1;</code>
         */
        public int getAppType() {
            return appType_;
        }

        /**
         * 应用类型
         * <code>uint32 app_type = 1;</code>
         */
        private void setAppType(int value) {

            appType_ = value;
        }

        /**
         * 应用类型
         * <code>uint32 app_type = 1;</code>
         */
        private void clearAppType() {

            appType_ = 0;
        }

        public static final int UPDATE_COUNT_FIELD_NUMBER = 2;
        /**
         * Unsigned 32-bit count held in an int; counts above 2147483647 read back negative in
         * Java.
         */
        private int updateCount_;

        /**
         * 当前更新数据个数
         * <code>uint32 update_count = 2;</code>
         */
        public int getUpdateCount() {
            return updateCount_;
        }

        /**
         * 当前更新数据个数
         * <code>uint32 update_count = 2;</code>
         */
        private void setUpdateCount(int value) {

            // Private, like the other setters; the Builder calls it only after copyOnWrite has
            // given it an unshared instance.
            updateCount_ = value;
        }

        /**
         * 当前更新数据个数
         * <code>uint32 update_count = 2;</code>
         */
        private void clearUpdateCount() {

            // After this reset the field is no longer written, since zero is skipped on output.
            updateCount_ = 0;
        }

        /**
         * Writes field 1 and then field 2, each only when nonzero. For example, appType_ = 1 and
         * updateCount_ = 3 encode as 0x08 0x01 0x10 0x03.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (appType_ != 0) {
                output.writeUInt32(1, appType_);
            }
            if (updateCount_ != 0) {
                output.writeUInt32(2, updateCount_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Same memoization as AppSyncState: -1 means not yet computed, and the stored sum is
            // reused afterwards.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (appType_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(1, appType_);
            }
            if (updateCount_ != 0) {
                // A uint32 varint takes 1 to 5 bytes plus 1 tag byte: updateCount_ = 200 adds 1 +
                // 2 = 3, and a value stored as -1 adds 1 + 5 = 6.
                size += CodedOutputStream
                        .computeUInt32Size(2, updateCount_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every overload parses into a new instance from DEFAULT_INSTANCE; only the input source
         * and the optional extension registry differ.
         */
        public static AppState parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static AppState parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AppState parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static AppState parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AppState parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static AppState parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a varint length before the message bytes, the framing that writeDelimitedTo
         * produces.
         */
        public static AppState parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AppState parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AppState parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static AppState parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A new builder starts from the shared default instance, with both counts at zero.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AppState prototype) {
            // The prototype's nonzero fields are merged over the defaults, so the result reads the
            // same as prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * 用户当前应用状态
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AppState, Builder> implements
                AppStateOrBuilder {
            // Construct using com.cmcc.selrilin.proto.outer.State.AppState.newBuilder()
            private Builder() {
                // The builder starts on the frozen default instance and works on its own instance,
                // never on the shared default.
                super(DEFAULT_INSTANCE);
            }


            /**
             * 应用类型
             * <code>uint32 app_type = 1;</code>
             */
            public int getAppType() {
                return instance.getAppType();
            }

            /**
             * 应用类型
             * <code>uint32 app_type = 1;</code>
             */
            public Builder setAppType(int value) {
                // Every builder mutator repeats this pattern: copy first if the instance may be
                // shared, then delegate to the private setter, then return this for chaining.
                copyOnWrite();
                instance.setAppType(value);
                return this;
            }

            /**
             * 应用类型
             * <code>uint32 app_type = 1;</code>
             */
            public Builder clearAppType() {
                copyOnWrite();
                instance.clearAppType();
                return this;
            }


            /**
             * 当前更新数据个数
             * <code>uint32 update_count = 2;</code>
             */
            public int getUpdateCount() {
                return instance.getUpdateCount();
            }

            /**
             * 当前更新数据个数
             * <code>uint32 update_count = 2;</code>
             */
            public Builder setUpdateCount(int value) {
                // Negative ints are accepted and stand for uint32 values above 2147483647.
                copyOnWrite();
                instance.setUpdateCount(value);
                return this;
            }

            /**
             * 当前更新数据个数
             * <code>uint32 update_count = 2;</code>
             */
            public Builder clearUpdateCount() {
                copyOnWrite();
                instance.clearUpdateCount();
                return this;
            }

        }

        /**
         * Dispatch point for the library's lifecycle operations on AppState, built the same way as
         * AppSyncState's, with two int fields.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AppState();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // With only primitive fields, freezing needs no work.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // A nonzero value means present; under a merge, the other message's nonzero
                    // fields overwrite this one's.
                    Visitor visitor = (Visitor) arg0;
                    AppState other = (AppState) arg1;
                    appType_ = visitor.visitInt(appType_ != 0, appType_, other.appType_ != 0, other.appType_);
                    updateCount_ = visitor.visitInt(updateCount_ != 0, updateCount_, other.updateCount_ != 0, other.updateCount_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Loops over tags until readTag gives 0 or skipField reports an
                            // end-group tag.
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
                                // Tag 8 = (1 << 3) | 0, the varint for app_type.
                                case 8: {

                                    appType_ = input.readUInt32();
                                    break;
                                }
                                // Tag 16 = (2 << 3) | 0, the varint for update_count; it is read
                                // as an unsigned 32-bit value into an int.
                                case 16: {

                                    updateCount_ = input.readUInt32();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Malformed input surfaces as a RuntimeException wrapping
                            // InvalidProtocolBufferException, which carries the fields read so
                            // far.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Also reached by fall-through from MERGE_FROM_STREAM once its loop ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates the parser once under the class lock; the volatile field
                    // makes the finished parser visible to other threads.
                    if (PARSER == null) {
                        synchronized (AppState.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<AppState>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final AppState DEFAULT_INSTANCE;

        static {
            // Frozen right away, so the shared default can never be changed through it.
            DEFAULT_INSTANCE = new AppState();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static AppState getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AppState> PARSER;

        /**
         * Returns the same parser on every call after the first.
         */
        public static Parser<AppState> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * 同步状态
     */
    public static final class GetStateRequest extends
            GeneratedMessageLite<
                    GetStateRequest, GetStateRequest.Builder> implements
            GetStateRequestOrBuilder {
        /**
         * Starts with the library's empty list rather than null, so the getters never return null
         * and the add helpers always have a list to copy.
         */
        private GetStateRequest() {
            appSyncStates_ = emptyProtobufList();
        }

        private int bitField0_;

        public static final int CORP_ID_FIELD_NUMBER = 1;
        /**
         * Unsigned 64-bit value held in a long; it is written only when nonzero, so 0 cannot be
         * told apart from absent.
         */
        private long corpId_;

        /**
         * <code>uint64 corp_id = 1;</code>
         */
        public long getCorpId() {
            return corpId_;
        }

        /**
         * <code>uint64 corp_id = 1;</code>
         */
        private void setCorpId(long value) {

            corpId_ = value;
        }

        /**
         * <code>uint64 corp_id = 1;</code>
         */
        private void clearCorpId() {

            corpId_ = 0L;
        }

        public static final int USER_ID_FIELD_NUMBER = 2;
        /**
         * Unsigned 64-bit value for field 2, with the same zero-means-absent rule as corpId_.
         */
        private long userId_;

        /**
         * <code>uint64 user_id = 2;</code>
         */
        public long getUserId() {
            return userId_;
        }

        /**
         * <code>uint64 user_id = 2;</code>
         */
        private void setUserId(long value) {

            userId_ = value;
        }

        /**
         * <code>uint64 user_id = 2;</code>
         */
        private void clearUserId() {

            userId_ = 0L;
        }

        public static final int APP_SYNC_STATES_FIELD_NUMBER = 3;
        /**
         * Repeated sub-messages, kept in arrival order with duplicates allowed; the list is
         * replaced by a modifiable copy before any change if it is frozen.
         */
        private Internal.ProtobufList<AppSyncState> appSyncStates_;

        /**
         * 当前应用同步状态
         * <code>repeated AppSyncState app_sync_states = 3;</code>
         */
        public List<AppSyncState> getAppSyncStatesList() {
            // Returns the internal list itself, not a copy; on a built message it has been frozen
            // by MAKE_IMMUTABLE, so changes through it are rejected.
            return appSyncStates_;
        }

        /**
         * 当前应用同步状态
         * <code>repeated AppSyncState app_sync_states = 3;</code>
         */
        public List<? extends AppSyncStateOrBuilder>
        getAppSyncStatesOrBuilderList() {
            // Same list as getAppSyncStatesList, typed as the read-only view interface.
            return appSyncStates_;
        }

        /**
         * 当前应用同步状态
         * <code>repeated AppSyncState app_sync_states = 3;</code>
         */
        public int getAppSyncStatesCount() {
            // Zero for a freshly built message or after clearAppSyncStates.
            return appSyncStates_.size();
        }

        /**
         * 当前应用同步状态
         * <code>repeated AppSyncState app_sync_states = 3;</code>
         */
        public AppSyncState getAppSyncStates(int index) {
            // Plain list indexing, so an index outside 0 to count - 1 throws
            // IndexOutOfBoundsException.
            return appSyncStates_.get(index);
        }

        /**
         * 当前应用同步状态
         * <code>repeated AppSyncState app_sync_states = 3;</code>
         */
        public AppSyncStateOrBuilder getAppSyncStatesOrBuilder(
                int index) {
            return appSyncStates_.get(index);
        }

        private void ensureAppSyncStatesIsMutable() {
            // A frozen list, such as the shared empty default or a list frozen by makeImmutable,
            // is replaced by a modifiable copy. For example, the first add on a new builder swaps
            // out the empty default list, leaving the shared one untouched.
            if (!appSyncStates_.isModifiable()) {
                appSyncStates_ =
                        GeneratedMessageLite.mutableCopy(appSyncStates_);
            }
        }

        /**
         * 当前应用同步状态
         * <code>repeated AppSyncState app_sync_states = 3;</code>
         */
        private void setAppSyncStates(
                int index, AppSyncState value) {
            // Null elements are refused up front, since every element must later be written as a
            // message.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAppSyncStatesIsMutable();
            appSyncStates_.set(index, value);
        }

        /**
         * 当前应用同步状态
         * <code>repeated AppSyncState app_sync_states = 3;</code>
         */
        private void setAppSyncStates(
                int index, AppSyncState.Builder builderForValue) {
            ensureAppSyncStatesIsMutable();
            // The sub-builder is built at call time, so later changes to builderForValue do not
            // reach the stored element.
            appSyncStates_.set(index, builderForValue.build());
        }

        /**
         * 当前应用同步状态
         * <code>repeated AppSyncState app_sync_states = 3;</code>
         */
        private void addAppSyncStates(AppSyncState value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAppSyncStatesIsMutable();
            // Appends at the end; a duplicate of an existing element is kept as a separate entry.
            appSyncStates_.add(value);
        }

        /**
         * 当前应用同步状态
         * <code>repeated AppSyncState app_sync_states = 3;</code>
         */
        private void addAppSyncStates(
                int index, AppSyncState value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAppSyncStatesIsMutable();
            // Inserts before the given position, shifting later entries; index may equal the
            // current size to append.
            appSyncStates_.add(index, value);
        }

        /**
         * 当前应用同步状态
         * <code>repeated AppSyncState app_sync_states = 3;</code>
         */
        private void addAppSyncStates(
                AppSyncState.Builder builderForValue) {
            ensureAppSyncStatesIsMutable();
            appSyncStates_.add(builderForValue.build());
        }

        /**
         * 当前应用同步状态
         * <code>repeated AppSyncState app_sync_states = 3;</code>
         */
        private void addAppSyncStates(
                int index, AppSyncState.Builder builderForValue) {
            ensureAppSyncStatesIsMutable();
            appSyncStates_.add(index, builderForValue.build());
        }

        /**
         * 当前应用同步状态
         * <code>repeated AppSyncState app_sync_states = 3;</code>
         */
        private void addAllAppSyncStates(
                Iterable<? extends AppSyncState> values) {
            ensureAppSyncStatesIsMutable();
            // Copies each element of values onto the end of the list after making sure the list is
            // modifiable.
            AbstractMessageLite.addAll(
                    values, appSyncStates_);
        }

        /**
         * 当前应用同步状态
         * <code>repeated AppSyncState app_sync_states = 3;</code>
         */
        private void clearAppSyncStates() {
            // Replaces the list instead of emptying it, so a list still shared with another
            // message is not touched.
            appSyncStates_ = emptyProtobufList();
        }

        /**
         * 当前应用同步状态
         * <code>repeated AppSyncState app_sync_states = 3;</code>
         */
        private void removeAppSyncStates(int index) {
            ensureAppSyncStatesIsMutable();
            // Removes by position and shifts later entries down by one.
            appSyncStates_.remove(index);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Scalars are written first and only when nonzero, then every list element in list
            // order, each as its own field-3 record.
            if (corpId_ != 0L) {
                output.writeUInt64(1, corpId_);
            }
            if (userId_ != 0L) {
                output.writeUInt64(2, userId_);
            }
            // Each element is written as tag 26 = (3 << 3) | 2, followed by its length and its own
            // encoded bytes.
            for (int i = 0; i < appSyncStates_.size(); i++) {
                output.writeMessage(3, appSyncStates_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Cached size reused; -1 means not yet computed.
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
            // Each element costs 1 tag byte, its length varint and its own size. For example,
            // corpId_ = 1 (2 bytes) plus two elements of size 2 (1 + 1 + 2 = 4 each) gives 10.
            for (int i = 0; i < appSyncStates_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, appSyncStates_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static GetStateRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parses into a new instance; a truncated or malformed input throws
            // InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static GetStateRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetStateRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static GetStateRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetStateRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GetStateRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetStateRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads one length-prefixed GetStateRequest, leaving the stream positioned after it.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetStateRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetStateRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GetStateRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GetStateRequest prototype) {
            // Merging copies the prototype's nonzero ids and appends its list entries to the
            // builder's empty list.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * 同步状态
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetStateRequest, Builder> implements
                GetStateRequestOrBuilder {
            // Construct using com.cmcc.selrilin.proto.outer.State.GetStateRequest.newBuilder()
            private Builder() {
                // Starts from the shared default instance, whose list is the frozen empty one.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>uint64 corp_id = 1;</code>
             */
            public long getCorpId() {
                return instance.getCorpId();
            }

            /**
             * <code>uint64 corp_id = 1;</code>
             */
            public Builder setCorpId(long value) {
                // Copy before writing so a GetStateRequest already produced by build() keeps its
                // ids.
                copyOnWrite();
                instance.setCorpId(value);
                return this;
            }

            /**
             * <code>uint64 corp_id = 1;</code>
             */
            public Builder clearCorpId() {
                copyOnWrite();
                instance.clearCorpId();
                return this;
            }


            /**
             * <code>uint64 user_id = 2;</code>
             */
            public long getUserId() {
                return instance.getUserId();
            }

            /**
             * <code>uint64 user_id = 2;</code>
             */
            public Builder setUserId(long value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }

            /**
             * <code>uint64 user_id = 2;</code>
             */
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }


            /**
             * 当前应用同步状态
             * <code>repeated AppSyncState app_sync_states = 3;</code>
             */
            public List<AppSyncState> getAppSyncStatesList() {
                // Wrapped as unmodifiable so callers cannot change the list directly and bypass
                // copyOnWrite.
                return Collections.unmodifiableList(
                        instance.getAppSyncStatesList());
            }

            /**
             * 当前应用同步状态
             * <code>repeated AppSyncState app_sync_states = 3;</code>
             */
            public int getAppSyncStatesCount() {
                return instance.getAppSyncStatesCount();
            }

            /**
             * 当前应用同步状态
             * <code>repeated AppSyncState app_sync_states = 3;</code>
             */
            public AppSyncState getAppSyncStates(int index) {
                return instance.getAppSyncStates(index);
            }

            /**
             * 当前应用同步状态
             * <code>repeated AppSyncState app_sync_states = 3;</code>
             */
            public Builder setAppSyncStates(
                    int index, AppSyncState value) {
                // Replaces the element at index, after copyOnWrite and a null check in the private
                // setter.
                copyOnWrite();
                instance.setAppSyncStates(index, value);
                return this;
            }

            /**
             * 当前应用同步状态
             * <code>repeated AppSyncState app_sync_states = 3;</code>
             */
            public Builder setAppSyncStates(
                    int index, AppSyncState.Builder builderForValue) {
                copyOnWrite();
                instance.setAppSyncStates(index, builderForValue);
                return this;
            }

            /**
             * 当前应用同步状态
             * <code>repeated AppSyncState app_sync_states = 3;</code>
             */
            public Builder addAppSyncStates(AppSyncState value) {
                // After copyOnWrite, the private add makes the list modifiable and then appends.
                copyOnWrite();
                instance.addAppSyncStates(value);
                return this;
            }

            /**
             * 当前应用同步状态
             * <code>repeated AppSyncState app_sync_states = 3;</code>
             */
            public Builder addAppSyncStates(
                    int index, AppSyncState value) {
                copyOnWrite();
                instance.addAppSyncStates(index, value);
                return this;
            }

            /**
             * 当前应用同步状态
             * <code>repeated AppSyncState app_sync_states = 3;</code>
             */
            public Builder addAppSyncStates(
                    AppSyncState.Builder builderForValue) {
                copyOnWrite();
                instance.addAppSyncStates(builderForValue);
                return this;
            }

            /**
             * 当前应用同步状态
             * <code>repeated AppSyncState app_sync_states = 3;</code>
             */
            public Builder addAppSyncStates(
                    int index, AppSyncState.Builder builderForValue) {
                copyOnWrite();
                instance.addAppSyncStates(index, builderForValue);
                return this;
            }

            /**
             * 当前应用同步状态
             * <code>repeated AppSyncState app_sync_states = 3;</code>
             */
            public Builder addAllAppSyncStates(
                    Iterable<? extends AppSyncState> values) {
                // Appends all given elements in iteration order to the builder's own copy.
                copyOnWrite();
                instance.addAllAppSyncStates(values);
                return this;
            }

            /**
             * 当前应用同步状态
             * <code>repeated AppSyncState app_sync_states = 3;</code>
             */
            public Builder clearAppSyncStates() {
                // Swaps in the empty list, so earlier built messages keep their entries.
                copyOnWrite();
                instance.clearAppSyncStates();
                return this;
            }

            /**
             * 当前应用同步状态
             * <code>repeated AppSyncState app_sync_states = 3;</code>
             */
            public Builder removeAppSyncStates(int index) {
                // Removes the entry at index from the builder's copy only.
                copyOnWrite();
                instance.removeAppSyncStates(index);
                return this;
            }

        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Dispatch for GetStateRequest; unlike the scalar-only messages, it must freeze and
            // merge a list.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GetStateRequest();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list so that getAppSyncStatesList on a built message cannot be
                    // used to change it.
                    appSyncStates_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    GetStateRequest other = (GetStateRequest) arg1;
                    // A nonzero value counts as present, so merging another request with corpId_ =
                    // 0 keeps this request's corpId_.
                    corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
                    userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
                    // Lists are combined by the visitor; under a merge, other's entries follow
                    // this request's own.
                    appSyncStates_ = visitor.visitList(appSyncStates_, other.appSyncStates_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown or mismatched tags are skipped, so their data is
                                    // dropped rather than kept.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    // Tag 8 = (1 << 3) | 0; the uint64 is read as raw bits into
                                    // the long.
                                    corpId_ = input.readUInt64();
                                    break;
                                }
                                case 16: {

                                    // Tag 16 = (2 << 3) | 0 for the second id; a repeated
                                    // occurrence overwrites the earlier value.
                                    userId_ = input.readUInt64();
                                    break;
                                }
                                // Tag 26 = (3 << 3) | 2, a length-delimited sub-message; the list
                                // is first made modifiable, because it may still be the frozen
                                // empty default.
                                case 26: {
                                    if (!appSyncStates_.isModifiable()) {
                                        appSyncStates_ =
                                                GeneratedMessageLite.mutableCopy(appSyncStates_);
                                    }
                                    // Parses exactly the length-prefixed bytes as one AppSyncState
                                    // and appends it, so three field-3 records give three entries
                                    // in arrival order.
                                    appSyncStates_.add(
                                            input.readMessage(AppSyncState.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly parsed request is attached to the exception, carried
                            // inside a RuntimeException.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Reached directly, or by fall-through after MERGE_FROM_STREAM has consumed the
                // input.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // One parser per class, created lazily under the class lock.
                    if (PARSER == null) {
                        synchronized (GetStateRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<GetStateRequest>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final GetStateRequest DEFAULT_INSTANCE;

        static {
            // Frozen at class initialization, which also freezes its empty list.
            DEFAULT_INSTANCE = new GetStateRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static GetStateRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<GetStateRequest> PARSER;

        /**
         * Delegates through getParserForType to GET_PARSER.
         */
        public static Parser<GetStateRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of GetStateRequest shared with its Builder; the Builder's list getter returns
     * an unmodifiable wrapper.
     */
    public interface GetStateRequestOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>uint64 corp_id = 1;</code>
         */
        long getCorpId();

        /**
         * <code>uint64 user_id = 2;</code>
         */
        long getUserId();

        /**
         * 当前应用同步状态
         * <code>repeated AppSyncState app_sync_states = 3;</code>
         */
        List<AppSyncState>
        getAppSyncStatesList();

        /**
         * 当前应用同步状态
         * <code>repeated AppSyncState app_sync_states = 3;</code>
         */
        AppSyncState getAppSyncStates(int index);

        /**
         * 当前应用同步状态
         * <code>repeated AppSyncState app_sync_states = 3;</code>
         */
        int getAppSyncStatesCount();
    }

    /**
     * Read-only view of GetStateRespone; ret is exposed both as the raw int and as the EErrorCode
     * constant.
     */
    public interface GetStateResponeOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>EErrorCode ret = 1;</code>
         */
        int getRetValue();

        /**
         * <code>EErrorCode ret = 1;</code>
         */
        ErrorCode.EErrorCode getRet();

        /**
         * <code>repeated AppState app_states = 2;</code>
         */
        List<AppState>
        getAppStatesList();

        /**
         * <code>repeated AppState app_states = 2;</code>
         */
        AppState getAppStates(int index);

        /**
         * <code>repeated AppState app_states = 2;</code>
         */
        int getAppStatesCount();
    }

    /**
     * 同步状态请求返回
     */
    public static final class GetStateRespone extends
            GeneratedMessageLite<
                    GetStateRespone, GetStateRespone.Builder> implements
            GetStateResponeOrBuilder {
        private GetStateRespone() {
            // The list starts as the shared empty one and is copied on first change.
            appStates_ = emptyProtobufList();
        }

        private int bitField0_;

        public static final int RET_FIELD_NUMBER = 1;
        /**
         * Raw enum number; values the EErrorCode enum does not list are kept as is, so they
         * survive re-encoding.
         */
        private int ret_;

        /**
         * <code>EErrorCode ret = 1;</code>
         */
        public int getRetValue() {
            // Returns the stored number even when getRet can only report it as UNRECOGNIZED.
            return ret_;
        }

        /**
         * <code>EErrorCode ret = 1;</code>
         */
        public ErrorCode.EErrorCode getRet() {
            // When forNumber yields null for a number it does not list, UNRECOGNIZED is returned
            // in its place, so callers never get null.
            ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_);
            return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result;
        }

        /**
         * <code>EErrorCode ret = 1;</code>
         */
        private void setRetValue(int value) {
            // Stores any int, including numbers EErrorCode does not define.
            ret_ = value;
        }

        /**
         * <code>EErrorCode ret = 1;</code>
         */
        private void setRet(ErrorCode.EErrorCode value) {
            // Null is refused; a real constant is stored as its number.
            if (value == null) {
                throw new NullPointerException();
            }

            ret_ = value.getNumber();
        }

        /**
         * <code>EErrorCode ret = 1;</code>
         */
        private void clearRet() {

            // Sets the raw number to 0.
            ret_ = 0;
        }

        public static final int APP_STATES_FIELD_NUMBER = 2;
        /**
         * Repeated AppState entries in arrival order; frozen on build and copied before any
         * change.
         */
        private Internal.ProtobufList<AppState> appStates_;

        /**
         * <code>repeated AppState app_states = 2;</code>
         */
        public List<AppState> getAppStatesList() {
            return appStates_;
        }

        /**
         * <code>repeated AppState app_states = 2;</code>
         */
        public List<? extends AppStateOrBuilder>
        getAppStatesOrBuilderList() {
            return appStates_;
        }

        /**
         * <code>repeated AppState app_states = 2;</code>
         */
        public int getAppStatesCount() {
            return appStates_.size();
        }

        /**
         * <code>repeated AppState app_states = 2;</code>
         */
        public AppState getAppStates(int index) {
            return appStates_.get(index);
        }

        /**
         * <code>repeated AppState app_states = 2;</code>
         */
        public AppStateOrBuilder getAppStatesOrBuilder(
                int index) {
            return appStates_.get(index);
        }

        /**
         * A frozen list is swapped for a modifiable copy; an already modifiable list is left in
         * place.
         */
        private void ensureAppStatesIsMutable() {
            if (!appStates_.isModifiable()) {
                appStates_ =
                        GeneratedMessageLite.mutableCopy(appStates_);
            }
        }

        /**
         * <code>repeated AppState app_states = 2;</code>
         */
        private void setAppStates(
                int index, AppState value) {
            // Null is rejected before the list is touched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAppStatesIsMutable();
            appStates_.set(index, value);
        }

        /**
         * <code>repeated AppState app_states = 2;</code>
         */
        private void setAppStates(
                int index, AppState.Builder builderForValue) {
            ensureAppStatesIsMutable();
            // The sub-builder's current contents are built now; later edits to it are not seen
            // here.
            appStates_.set(index, builderForValue.build());
        }

        /**
         * <code>repeated AppState app_states = 2;</code>
         */
        private void addAppStates(AppState value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAppStatesIsMutable();
            // Appends after making the list modifiable; duplicates are allowed.
            appStates_.add(value);
        }

        /**
         * <code>repeated AppState app_states = 2;</code>
         */
        private void addAppStates(
                int index, AppState value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAppStatesIsMutable();
            appStates_.add(index, value);
        }

        /**
         * <code>repeated AppState app_states = 2;</code>
         */
        private void addAppStates(
                AppState.Builder builderForValue) {
            ensureAppStatesIsMutable();
            appStates_.add(builderForValue.build());
        }

        /**
         * <code>repeated AppState app_states = 2;</code>
         */
        private void addAppStates(
                int index, AppState.Builder builderForValue) {
            ensureAppStatesIsMutable();
            appStates_.add(index, builderForValue.build());
        }

        /**
         * <code>repeated AppState app_states = 2;</code>
         */
        private void addAllAppStates(
                Iterable<? extends AppState> values) {
            ensureAppStatesIsMutable();
            // Adds each element of values at the end, in iteration order.
            AbstractMessageLite.addAll(
                    values, appStates_);
        }

        /**
         * <code>repeated AppState app_states = 2;</code>
         */
        private void clearAppStates() {
            // A new empty list is assigned, so a list shared with a built message is not changed.
            appStates_ = emptyProtobufList();
        }

        /**
         * <code>repeated AppState app_states = 2;</code>
         */
        private void removeAppStates(int index) {
            ensureAppStatesIsMutable();
            // Removes by position; an index outside the list throws IndexOutOfBoundsException.
            appStates_.remove(index);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // ret_ is written only when it differs from the number of OK, so a response carrying
            // OK encodes only its list entries.
            if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
                output.writeEnum(1, ret_);
            }
            // Each entry becomes one tag-18 record, with 18 = (2 << 3) | 2, in list order.
            for (int i = 0; i < appStates_.size(); i++) {
                output.writeMessage(2, appStates_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // The enum term is 1 tag byte plus the varint of ret_; a number from 0 to 127 fits in
            // 1 byte.
            if (ret_ != ErrorCode.EErrorCode.OK.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, ret_);
            }
            // For example, ret_ equal to OK's number and one AppState of size 4 gives 1 + 1 + 4 =
            // 6.
            for (int i = 0; i < appStates_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, appStates_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static GetStateRespone parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static GetStateRespone parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetStateRespone parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static GetStateRespone parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetStateRespone parseFrom(InputStream input)
                throws IOException {
            // Parses into a new response; input errors surface as IOException.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GetStateRespone parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetStateRespone parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads one varint-length-prefixed response from the stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetStateRespone parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetStateRespone parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GetStateRespone parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GetStateRespone prototype) {
            // Merges a copy of the prototype's ret and entries into a fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * 同步状态请求返回
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetStateRespone, Builder> implements
                GetStateResponeOrBuilder {
            // Construct using com.cmcc.selrilin.proto.outer.State.GetStateRespone.newBuilder()
            private Builder() {
                // The template is the frozen default; edits go to the builder's own instance.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>EErrorCode ret = 1;</code>
             */
            public int getRetValue() {
                return instance.getRetValue();
            }

            /**
             * <code>EErrorCode ret = 1;</code>
             */
            public Builder setRetValue(int value) {
                // Copy, then store the raw number unchecked.
                copyOnWrite();
                instance.setRetValue(value);
                return this;
            }

            /**
             * <code>EErrorCode ret = 1;</code>
             */
            public ErrorCode.EErrorCode getRet() {
                return instance.getRet();
            }

            /**
             * <code>EErrorCode ret = 1;</code>
             */
            public Builder setRet(ErrorCode.EErrorCode value) {
                // Null is refused in the private setter after the copy.
                copyOnWrite();
                instance.setRet(value);
                return this;
            }

            /**
             * <code>EErrorCode ret = 1;</code>
             */
            public Builder clearRet() {
                copyOnWrite();
                instance.clearRet();
                return this;
            }


            /**
             * <code>repeated AppState app_states = 2;</code>
             */
            public List<AppState> getAppStatesList() {
                // Unmodifiable wrapper so the list can only change through the builder's methods.
                return Collections.unmodifiableList(
                        instance.getAppStatesList());
            }

            /**
             * <code>repeated AppState app_states = 2;</code>
             */
            public int getAppStatesCount() {
                return instance.getAppStatesCount();
            }

            /**
             * <code>repeated AppState app_states = 2;</code>
             */
            public AppState getAppStates(int index) {
                return instance.getAppStates(index);
            }

            /**
             * <code>repeated AppState app_states = 2;</code>
             */
            public Builder setAppStates(
                    int index, AppState value) {
                copyOnWrite();
                instance.setAppStates(index, value);
                return this;
            }

            /**
             * <code>repeated AppState app_states = 2;</code>
             */
            public Builder setAppStates(
                    int index, AppState.Builder builderForValue) {
                copyOnWrite();
                instance.setAppStates(index, builderForValue);
                return this;
            }

            /**
             * <code>repeated AppState app_states = 2;</code>
             */
            public Builder addAppStates(AppState value) {
                // Appends to the builder's copy; messages built earlier are not affected.
                copyOnWrite();
                instance.addAppStates(value);
                return this;
            }

            /**
             * <code>repeated AppState app_states = 2;</code>
             */
            public Builder addAppStates(
                    int index, AppState value) {
                copyOnWrite();
                instance.addAppStates(index, value);
                return this;
            }

            /**
             * <code>repeated AppState app_states = 2;</code>
             */
            public Builder addAppStates(
                    AppState.Builder builderForValue) {
                copyOnWrite();
                instance.addAppStates(builderForValue);
                return this;
            }

            /**
             * <code>repeated AppState app_states = 2;</code>
             */
            public Builder addAppStates(
                    int index, AppState.Builder builderForValue) {
                copyOnWrite();
                instance.addAppStates(index, builderForValue);
                return this;
            }

            /**
             * <code>repeated AppState app_states = 2;</code>
             */
            public Builder addAllAppStates(
                    Iterable<? extends AppState> values) {
                copyOnWrite();
                instance.addAllAppStates(values);
                return this;
            }

            /**
             * <code>repeated AppState app_states = 2;</code>
             */
            public Builder clearAppStates() {
                copyOnWrite();
                instance.clearAppStates();
                return this;
            }

            /**
             * <code>repeated AppState app_states = 2;</code>
             */
            public Builder removeAppStates(int index) {
                // Removes from the builder's own copy of the list only.
                copyOnWrite();
                instance.removeAppStates(index);
                return this;
            }

        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Dispatch for GetStateRespone, handling an enum field and one list.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GetStateRespone();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the entries list when the message is built.
                    appStates_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    GetStateRespone other = (GetStateRespone) arg1;
                    // The enum is merged by its raw number, and a nonzero number counts as
                    // present.
                    ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
                    // List merge: under a merge, other's entries are placed after this response's
                    // own.
                    appStates_ = visitor.visitList(appStates_, other.appStates_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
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
                                case 8: {
                                    // readEnum returns the number without checking it against
                                    // EErrorCode, so unknown codes are kept and getRet later maps
                                    // them to UNRECOGNIZED.
                                    int rawValue = input.readEnum();

                                    ret_ = rawValue;
                                    break;
                                }
                                // Tag 18 = (2 << 3) | 2, a length-delimited AppState record.
                                case 18: {
                                    if (!appStates_.isModifiable()) {
                                        appStates_ =
                                                GeneratedMessageLite.mutableCopy(appStates_);
                                    }
                                    // Each record is parsed with AppState's parser and appended,
                                    // keeping the order on the wire.
                                    appStates_.add(
                                            input.readMessage(AppState.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partial response is attached to the thrown exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Returned directly, or after MERGE_FROM_STREAM falls through at the end of its
                // input.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Checked twice around the lock so that only one parser is ever stored.
                    if (PARSER == null) {
                        synchronized (GetStateRespone.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<GetStateRespone>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final GetStateRespone DEFAULT_INSTANCE;

        static {
            // Created and frozen once, when the class initializes.
            DEFAULT_INSTANCE = new GetStateRespone();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static GetStateRespone getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<GetStateRespone> PARSER;

        /**
         * Returns the lazily created shared parser through getParserForType.
         */
        public static Parser<GetStateRespone> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
