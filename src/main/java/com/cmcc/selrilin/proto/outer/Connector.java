/*
 * Defines the messages one connection exchanges: login by password, SMS code, user id plus token,
 * and unified token, plus logout, ping, session envelopes, notifications and unary service calls,
 * each as an immutable protobuf-lite message with a nested Builder. Every message type keeps one
 * shared immutable DEFAULT_INSTANCE; newBuilder starts from it, Builder setters copy on write and
 * then call the message's private setters, and the library's build hands back the finished
 * instance. Serialization runs through writeTo and a memoized getSerializedSize, which both skip
 * zero, empty and null fields. Parsing runs through parseFrom or parser() into the
 * MERGE_FROM_STREAM branch of dynamicMethod, which reads tagged records until the input ends.
 */
package com.cmcc.selrilin.proto.outer;

import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.common.Base;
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
 * Holder for the Connector message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Connector {
  private Connector() {
  }

  // No extensions are declared for any of these messages, so this leaves the registry untouched;
  // it can still be called uniformly alongside other holders.
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  // Password login request: field 1 is baseInfo as an embedded MobileBase, field 2 is password and
  // field 3 is phone, both UTF-8 strings. An absent string is held as an empty string and an
  // absent baseInfo as null, so no string field is ever null.
  public static final class LoginByPasswdRequest extends GeneratedMessageLite<LoginByPasswdRequest, LoginByPasswdRequest.Builder> {
    /**
     * Null means not set. getBaseInfo substitutes the MobileBase default instance so readers need
     * no null check, and hasBaseInfo is the only way to tell an absent value from an explicitly
     * set empty MobileBase.
     */
    private Base.MobileBase baseInfo_;
    private String password_;
    private String phone_;
    /**
     * Strings start empty rather than null so writeTo, getSerializedSize and VISIT can call
     * isEmpty without guarding against null.
     */
    private LoginByPasswdRequest() { password_ = ""; phone_ = ""; }
    public boolean hasBaseInfo() { return baseInfo_ != null; }
    public Base.MobileBase getBaseInfo() { return baseInfo_ == null ? Base.MobileBase.getDefaultInstance() : baseInfo_; }
    /**
     * Private, so only the Builder can change the field. A null argument throws
     * NullPointerException before anything is assigned, which keeps the non-null rule on strings
     * and the null-means-unset rule on baseInfo intact.
     */
    private void setBaseInfo(Base.MobileBase value) { if (value == null) throw new NullPointerException(); baseInfo_ = value; }
    public String getPassword() { return password_; }
    private void setPassword(String value) { if (value == null) throw new NullPointerException(); password_ = value; }
    public String getPhone() { return phone_; }
    private void setPhone(String value) { if (value == null) throw new NullPointerException(); phone_ = value; }
    /**
     * Writes fields in ascending number order and omits defaults, so a request with only phone set
     * produces just the field 3 record. The bytes written here must add up to what
     * getSerializedSize counts, because serializers that preallocate a buffer from that size rely
     * on the two agreeing.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (baseInfo_ != null) output.writeMessage(1, getBaseInfo());
      if (!password_.isEmpty()) output.writeString(2, password_);
      if (!phone_.isEmpty()) output.writeString(3, phone_);
    }
    public int getSerializedSize() {
      // memoizedSerializedSize is a cache inherited from the base class, holding -1 until the
      // first computation. Builders copy before writing, so a built message keeps its fields and
      // the cached size stays valid.
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // computeMessageSize counts the tag byte, a varint length and the nested message's own size;
      // a MobileBase of 20 bytes therefore costs 1 + 1 + 20 = 22 bytes.
      if (baseInfo_ != null) size += CodedOutputStream.computeMessageSize(1, getBaseInfo());
      if (!password_.isEmpty()) size += CodedOutputStream.computeStringSize(2, password_);
      // Worked example: an 11-character ASCII phone costs 1 tag byte, 1 length byte and 11 data
      // bytes, 13 in total. A 200-byte password needs a two-byte length varint, giving 1 + 2 + 200
      // = 203.
      if (!phone_.isEmpty()) size += CodedOutputStream.computeStringSize(3, phone_);
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * Hands the bytes to the library's parseFrom, which fills a fresh mutable instance through
     * MERGE_FROM_STREAM. Zero bytes yield a message with every field at its default; malformed
     * data or invalid UTF-8 in a string surfaces as InvalidProtocolBufferException.
     */
    public static LoginByPasswdRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    /**
     * toBuilder on the shared default reaches the NEW_BUILDER branch below. The Builder starts out
     * pointing at that immutable instance and only copies it on the first setter call.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Each setter calls copyOnWrite first, so neither the shared DEFAULT_INSTANCE nor a message
     * already handed out by build is changed in place. It then delegates to the message's private
     * setter, which performs the null check.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<LoginByPasswdRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setBaseInfo(Base.MobileBase value) { copyOnWrite(); instance.setBaseInfo(value); return this; }
      public Builder setPassword(String value) { copyOnWrite(); instance.setPassword(value); return this; }
      public Builder setPhone(String value) { copyOnWrite(); instance.setPhone(value); return this; }
    }
    /**
     * Single dispatch point the library base class calls for creation, merging, parsing and parser
     * lookup. arg0 and arg1 mean different things in each branch, and any MethodToInvoke not
     * listed falls out of the switch to the UnsupportedOperationException at the end.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new LoginByPasswdRequest();
        // Any non-null result reports the message as initialized. There are no required fields to
        // check, so DEFAULT_INSTANCE is returned unconditionally.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Nothing needs freezing because the message has no repeated or map fields; the shared
        // default is made immutable through this branch.
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // Serves both merging and equality. For each field the visitor gets whether each side is
        // set, plus both values. With a merging visitor a set field in other replaces this one,
        // while an empty string in other leaves the current value: merging phone "" into phone
        // "123" keeps "123".
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LoginByPasswdRequest other = (LoginByPasswdRequest) arg1;
          // visitMessage handles the nested MobileBase. When both sides hold one it combines them
          // rather than simply taking other's, and when only one side is non-null that one is
          // kept.
          baseInfo_ = visitor.visitMessage(baseInfo_, other.baseInfo_);
          password_ = visitor.visitString(!password_.isEmpty(), password_, !other.password_.isEmpty(), other.password_);
          phone_ = visitor.visitString(!phone_.isEmpty(), phone_, !other.phone_.isEmpty(), other.phone_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            // Reads one tagged record per iteration until the input ends. Field order in the bytes
            // does not matter, and a field may occur more than once.
            for (boolean done = false; !done; ) {
              // readTag returns 0 once the input is exhausted, which is what ends the loop in case
              // 0. Empty input therefore exits on the first iteration.
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a length-delimited
                // embedded message.
                case 10: {
                  // If baseInfo was already read earlier in the same input, its value is captured
                  // in a builder before the field is overwritten by the next read.
                  Base.MobileBase.Builder subBuilder = baseInfo_ != null ? baseInfo_.toBuilder() : null;
                  baseInfo_ = input.readMessage(Base.MobileBase.parser(), extensionRegistry);
                  // Only when a prior value existed: the newly read message is merged over a copy
                  // of the old one, so a second field 1 record adds to the first instead of
                  // replacing it, and fields set in both take the newer value. buildPartial skips
                  // the initialization check.
                  if (subBuilder != null) { subBuilder.mergeFrom(baseInfo_); baseInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                // Tag 18 is field 2 and tag 26 field 3, both length-delimited; a repeated string
                // field keeps the last value read. readStringRequireUtf8 rejects bytes that are
                // not valid UTF-8 with InvalidProtocolBufferException.
                case 18: password_ = input.readStringRequireUtf8(); break;
                case 26: phone_ = input.readStringRequireUtf8(); break;
                // Unknown tags are skipped, so a sender with extra fields still parses here.
                // skipField returns false on an end-group tag, which stops the loop the same way
                // end of input does.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors are wrapped in
            // RuntimeException with the partly filled message attached via setUnfinishedMessage;
            // the library's parse path unwraps them back into InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O failures are first converted into InvalidProtocolBufferException with the
            // same message text, so callers see a single exception type for every read problem.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // The parse branch above has no return statement and falls through to here once the loop
        // ends. The parsed values stay in this instance; the DEFAULT_INSTANCE returned here
        // carries none of them.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Double-checked locking on the class object. The volatile PARSER lets later calls skip
          // the lock, and the inner null check keeps two racing threads from both creating a
          // parser.
          if (PARSER == null) synchronized (LoginByPasswdRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<LoginByPasswdRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * The one immutable instance with every field at its default. It serves as the starting point
     * for newBuilder, the value of getDefaultInstance and the template the parser copies from.
     */
    private static final LoginByPasswdRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new LoginByPasswdRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static LoginByPasswdRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    /**
     * Created lazily by the GET_PARSER branch. It is volatile so a parser published there is seen
     * fully built by other threads.
     */
    private static volatile Parser<LoginByPasswdRequest> PARSER;
    /**
     * Routes through getParserForType, which asks dynamicMethod for GET_PARSER, so every caller
     * shares the same lazily created parser.
     */
    public static Parser<LoginByPasswdRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Password login reply: field 1 ret as an enum number, field 3 userBasicInfo as an embedded
  // message, field 4 token and field 5 desc as strings. No field 2 exists, so a field 2 record
  // from a peer is skipped during parsing.
  public static final class LoginByPasswdResponse extends GeneratedMessageLite<LoginByPasswdResponse, LoginByPasswdResponse.Builder> {
    /**
     * Holds the raw enum number rather than the enum constant, so numbers that EErrorCode has no
     * constant for survive a parse and are written back unchanged.
     */
    private int ret_;
    private UserInfo.UserBasicInfo userBasicInfo_;
    private String token_;
    private String desc_;
    private LoginByPasswdResponse() { token_ = ""; desc_ = ""; }
    public int getRetValue() { return ret_; }
    /**
     * forNumber returns null for numbers it does not map; those are reported as UNRECOGNIZED here,
     * while getRetValue still returns the raw number.
     */
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    /**
     * Stores value.getNumber(). A null enum is rejected before the field changes.
     */
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public boolean hasUserBasicInfo() { return userBasicInfo_ != null; }
    public UserInfo.UserBasicInfo getUserBasicInfo() { return userBasicInfo_ == null ? UserInfo.UserBasicInfo.getDefaultInstance() : userBasicInfo_; }
    private void setUserBasicInfo(UserInfo.UserBasicInfo value) { if (value == null) throw new NullPointerException(); userBasicInfo_ = value; }
    public String getToken() { return token_; }
    private void setToken(String value) { if (value == null) throw new NullPointerException(); token_ = value; }
    public String getDesc() { return desc_; }
    private void setDesc(String value) { if (value == null) throw new NullPointerException(); desc_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // A ret_ of 0 is the default and is never written, so a reply carrying code number 0 reads
      // back the same whether or not the sender set it.
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (userBasicInfo_ != null) output.writeMessage(3, getUserBasicInfo());
      if (!token_.isEmpty()) output.writeString(4, token_);
      if (!desc_.isEmpty()) output.writeString(5, desc_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Worked example: ret_ = 1 costs one tag byte and one varint byte, 2 in total. A negative
      // enum number is sign-extended to a 10-byte varint, which gives 11.
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (userBasicInfo_ != null) size += CodedOutputStream.computeMessageSize(3, getUserBasicInfo());
      if (!token_.isEmpty()) size += CodedOutputStream.computeStringSize(4, token_);
      if (!desc_.isEmpty()) size += CodedOutputStream.computeStringSize(5, desc_);
      memoizedSerializedSize = size;
      return size;
    }
    public static LoginByPasswdResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<LoginByPasswdResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setUserBasicInfo(UserInfo.UserBasicInfo value) { copyOnWrite(); instance.setUserBasicInfo(value); return this; }
      public Builder setToken(String value) { copyOnWrite(); instance.setToken(value); return this; }
      public Builder setDesc(String value) { copyOnWrite(); instance.setDesc(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new LoginByPasswdResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LoginByPasswdResponse other = (LoginByPasswdResponse) arg1;
          // visitInt uses non-zero as the presence test, so merging in a response whose ret_ is 0
          // never clears an existing non-zero code.
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          userBasicInfo_ = visitor.visitMessage(userBasicInfo_, other.userBasicInfo_);
          token_ = visitor.visitString(!token_.isEmpty(), token_, !other.token_.isEmpty(), other.token_);
          desc_ = visitor.visitString(!desc_.isEmpty(), desc_, !other.desc_.isEmpty(), other.desc_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 8 is field 1 with wire type 0, a varint. readEnum accepts any int, including
                // numbers EErrorCode has no constant for.
                case 8: ret_ = input.readEnum(); break;
                case 26: {
                  // As with baseInfo in the requests, a second field 3 record is merged into the
                  // first one rather than replacing it.
                  UserInfo.UserBasicInfo.Builder subBuilder = userBasicInfo_ != null ? userBasicInfo_.toBuilder() : null;
                  userBasicInfo_ = input.readMessage(UserInfo.UserBasicInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(userBasicInfo_); userBasicInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                // Tag 34 is field 4 and tag 42 field 5, both length-delimited: 4 << 3 | 2 = 34 and
                // 5 << 3 | 2 = 42.
                case 34: token_ = input.readStringRequireUtf8(); break;
                case 42: desc_ = input.readStringRequireUtf8(); break;
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The partly parsed reply goes out with the exception, so any fields read before the
            // bad record are still available from the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // The same lazy, lock-guarded creation as in the request type; at most one parser is
          // ever stored for this class.
          if (PARSER == null) synchronized (LoginByPasswdResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<LoginByPasswdResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final LoginByPasswdResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new LoginByPasswdResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static LoginByPasswdResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<LoginByPasswdResponse> PARSER;
    public static Parser<LoginByPasswdResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // SMS-code login request. The layout matches the password request except that field 2 holds
  // verifyCode: baseInfo is field 1 and phone is field 3. Bytes of one therefore parse as the
  // other, and only the receiving context tells them apart.
  public static final class LoginBySmsRequest extends GeneratedMessageLite<LoginBySmsRequest, LoginBySmsRequest.Builder> {
    private Base.MobileBase baseInfo_;
    private String verifyCode_;
    private String phone_;
    /**
     * Both strings start empty. An empty code is never written, so a receiver cannot tell an empty
     * code from one that was left out.
     */
    private LoginBySmsRequest() { verifyCode_ = ""; phone_ = ""; }
    public boolean hasBaseInfo() { return baseInfo_ != null; }
    public Base.MobileBase getBaseInfo() { return baseInfo_ == null ? Base.MobileBase.getDefaultInstance() : baseInfo_; }
    private void setBaseInfo(Base.MobileBase value) { if (value == null) throw new NullPointerException(); baseInfo_ = value; }
    public String getVerifyCode() { return verifyCode_; }
    private void setVerifyCode(String value) { if (value == null) throw new NullPointerException(); verifyCode_ = value; }
    public String getPhone() { return phone_; }
    private void setPhone(String value) { if (value == null) throw new NullPointerException(); phone_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (baseInfo_ != null) output.writeMessage(1, getBaseInfo());
      if (!verifyCode_.isEmpty()) output.writeString(2, verifyCode_);
      if (!phone_.isEmpty()) output.writeString(3, phone_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (baseInfo_ != null) size += CodedOutputStream.computeMessageSize(1, getBaseInfo());
      // Worked example: a six-digit ASCII code costs 1 tag byte + 1 length byte + 6 = 8 bytes as
      // field 2.
      if (!verifyCode_.isEmpty()) size += CodedOutputStream.computeStringSize(2, verifyCode_);
      if (!phone_.isEmpty()) size += CodedOutputStream.computeStringSize(3, phone_);
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * Empty input gives a request with no baseInfo and empty verifyCode and phone, not an
     * exception.
     */
    public static LoginBySmsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<LoginBySmsRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setBaseInfo(Base.MobileBase value) { copyOnWrite(); instance.setBaseInfo(value); return this; }
      public Builder setVerifyCode(String value) { copyOnWrite(); instance.setVerifyCode(value); return this; }
      public Builder setPhone(String value) { copyOnWrite(); instance.setPhone(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new LoginBySmsRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LoginBySmsRequest other = (LoginBySmsRequest) arg1;
          baseInfo_ = visitor.visitMessage(baseInfo_, other.baseInfo_);
          // A merging visitor replaces verifyCode only when other's code is non-empty, so merging
          // in a request without a code keeps the one already held.
          verifyCode_ = visitor.visitString(!verifyCode_.isEmpty(), verifyCode_, !other.verifyCode_.isEmpty(), other.verifyCode_);
          phone_ = visitor.visitString(!phone_.isEmpty(), phone_, !other.phone_.isEmpty(), other.phone_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: {
                  // Captures an earlier baseInfo so that a repeated field 1 record is merged into
                  // it instead of discarding it.
                  Base.MobileBase.Builder subBuilder = baseInfo_ != null ? baseInfo_.toBuilder() : null;
                  baseInfo_ = input.readMessage(Base.MobileBase.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(baseInfo_); baseInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                // Tag 18 (field 2) is the code and tag 26 (field 3) the phone; each must be valid
                // UTF-8 or the whole parse fails.
                case 18: verifyCode_ = input.readStringRequireUtf8(); break;
                case 26: phone_ = input.readStringRequireUtf8(); break;
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wrapping keeps the partly read request attached; the library converts it back into a
            // checked InvalidProtocolBufferException for parseFrom callers.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (LoginBySmsRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<LoginBySmsRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final LoginBySmsRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new LoginBySmsRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static LoginBySmsRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<LoginBySmsRequest> PARSER;
    public static Parser<LoginBySmsRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // SMS login reply laid out as ret 1, desc 2, userBasicInfo 3, token 4. desc sits at field 2 here
  // but at field 5 in the password reply, so parsing one as the other drops desc.
  public static final class LoginBySmsResponse extends GeneratedMessageLite<LoginBySmsResponse, LoginBySmsResponse.Builder> {
    private int ret_;
    private String desc_;
    private UserInfo.UserBasicInfo userBasicInfo_;
    private String token_;
    private LoginBySmsResponse() { desc_ = ""; token_ = ""; }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public String getDesc() { return desc_; }
    private void setDesc(String value) { if (value == null) throw new NullPointerException(); desc_ = value; }
    public boolean hasUserBasicInfo() { return userBasicInfo_ != null; }
    /**
     * Never returns null: the UserBasicInfo default instance stands in when field 3 was absent,
     * and hasUserBasicInfo tells the two cases apart.
     */
    public UserInfo.UserBasicInfo getUserBasicInfo() { return userBasicInfo_ == null ? UserInfo.UserBasicInfo.getDefaultInstance() : userBasicInfo_; }
    private void setUserBasicInfo(UserInfo.UserBasicInfo value) { if (value == null) throw new NullPointerException(); userBasicInfo_ = value; }
    public String getToken() { return token_; }
    private void setToken(String value) { if (value == null) throw new NullPointerException(); token_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Fields are written in number order 1 to 4; any left at 0, empty or null are omitted, so a
      // reply with only a token set is a single field 4 record.
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (!desc_.isEmpty()) output.writeString(2, desc_);
      if (userBasicInfo_ != null) output.writeMessage(3, getUserBasicInfo());
      if (!token_.isEmpty()) output.writeString(4, token_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Worked example: ret_ = 3, desc "ok" and a 16-byte token give 2 + (1 + 1 + 2) + (1 + 1 +
      // 16) = 24 bytes.
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (!desc_.isEmpty()) size += CodedOutputStream.computeStringSize(2, desc_);
      if (userBasicInfo_ != null) size += CodedOutputStream.computeMessageSize(3, getUserBasicInfo());
      if (!token_.isEmpty()) size += CodedOutputStream.computeStringSize(4, token_);
      memoizedSerializedSize = size;
      return size;
    }
    public static LoginBySmsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<LoginBySmsResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      /**
       * Copies the instance first, then stores the enum's number; passing null throws before
       * anything changes.
       */
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setDesc(String value) { copyOnWrite(); instance.setDesc(value); return this; }
      public Builder setUserBasicInfo(UserInfo.UserBasicInfo value) { copyOnWrite(); instance.setUserBasicInfo(value); return this; }
      public Builder setToken(String value) { copyOnWrite(); instance.setToken(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new LoginBySmsResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LoginBySmsResponse other = (LoginBySmsResponse) arg1;
          // A merge takes other's ret only if it is non-zero and other's strings only if they are
          // non-empty; the nested userBasicInfo is combined through visitMessage.
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          desc_ = visitor.visitString(!desc_.isEmpty(), desc_, !other.desc_.isEmpty(), other.desc_);
          userBasicInfo_ = visitor.visitMessage(userBasicInfo_, other.userBasicInfo_);
          token_ = visitor.visitString(!token_.isEmpty(), token_, !other.token_.isEmpty(), other.token_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 8 is the varint ret and tag 18 the length-delimited desc string.
                case 8: ret_ = input.readEnum(); break;
                // desc must be valid UTF-8, otherwise the parse fails with
                // InvalidProtocolBufferException.
                case 18: desc_ = input.readStringRequireUtf8(); break;
                case 26: {
                  UserInfo.UserBasicInfo.Builder subBuilder = userBasicInfo_ != null ? userBasicInfo_.toBuilder() : null;
                  userBasicInfo_ = input.readMessage(UserInfo.UserBasicInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(userBasicInfo_); userBasicInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                case 34: token_ = input.readStringRequireUtf8(); break;
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse failures carry the partly filled reply so callers can inspect fields read
            // before the error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (LoginBySmsResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<LoginBySmsResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final LoginBySmsResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new LoginBySmsResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static LoginBySmsResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<LoginBySmsResponse> PARSER;
    public static Parser<LoginBySmsResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Token login request: field 1 userId as uint64, field 2 token, field 3 baseInfo. baseInfo is
  // field 3 here but field 1 in the password and SMS requests.
  public static final class LoginByTokenRequest extends GeneratedMessageLite<LoginByTokenRequest, LoginByTokenRequest.Builder> {
    /**
     * Java has no unsigned long, so ids of 2^63 and above are held as negative values; the wire
     * bytes are the same either way.
     */
    private long userId_;
    private String token_;
    private Base.MobileBase baseInfo_;
    private LoginByTokenRequest() { token_ = ""; }
    public long getUserId() { return userId_; }
    /**
     * Primitive setter, so there is no null check. A value of 0 is the same as unset and is not
     * serialized.
     */
    private void setUserId(long value) { userId_ = value; }
    public String getToken() { return token_; }
    private void setToken(String value) { if (value == null) throw new NullPointerException(); token_ = value; }
    public boolean hasBaseInfo() { return baseInfo_ != null; }
    public Base.MobileBase getBaseInfo() { return baseInfo_ == null ? Base.MobileBase.getDefaultInstance() : baseInfo_; }
    private void setBaseInfo(Base.MobileBase value) { if (value == null) throw new NullPointerException(); baseInfo_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // writeUInt64 treats the long as unsigned, so a negative userId_ takes the full 10 varint
      // bytes.
      if (userId_ != 0L) output.writeUInt64(1, userId_);
      if (!token_.isEmpty()) output.writeString(2, token_);
      if (baseInfo_ != null) output.writeMessage(3, getBaseInfo());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Worked example: userId_ = 300 needs a two-byte varint (300 is 0b1_0010_1100, seven bits
      // per byte), so with the tag the field costs 3 bytes.
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, userId_);
      if (!token_.isEmpty()) size += CodedOutputStream.computeStringSize(2, token_);
      if (baseInfo_ != null) size += CodedOutputStream.computeMessageSize(3, getBaseInfo());
      memoizedSerializedSize = size;
      return size;
    }
    public static LoginByTokenRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<LoginByTokenRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
      /**
       * Reads from the builder's current instance, so it reflects earlier setUserId calls on this
       * builder; a fresh builder reports 0 from the shared default.
       */
      public long getUserId() { return instance.getUserId(); }
      public Builder setToken(String value) { copyOnWrite(); instance.setToken(value); return this; }
      public Builder setBaseInfo(Base.MobileBase value) { copyOnWrite(); instance.setBaseInfo(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new LoginByTokenRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LoginByTokenRequest other = (LoginByTokenRequest) arg1;
          // visitLong treats 0 as unset, so merging in a request with userId 0 keeps the existing
          // id.
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          token_ = visitor.visitString(!token_.isEmpty(), token_, !other.token_.isEmpty(), other.token_);
          baseInfo_ = visitor.visitMessage(baseInfo_, other.baseInfo_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 8 is field 1 as a varint; readUInt64 returns the 64 bits unchanged as a
                // signed long.
                case 8: userId_ = input.readUInt64(); break;
                case 18: token_ = input.readStringRequireUtf8(); break;
                // Tag 26 is field 3 and carries baseInfo here, whereas in the password and SMS
                // requests tag 26 carries phone.
                case 26: {
                  Base.MobileBase.Builder subBuilder = baseInfo_ != null ? baseInfo_.toBuilder() : null;
                  baseInfo_ = input.readMessage(Base.MobileBase.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(baseInfo_); baseInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The partly read request, for example one whose userId was already set, travels with
            // the exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (LoginByTokenRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<LoginByTokenRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final LoginByTokenRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new LoginByTokenRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static LoginByTokenRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<LoginByTokenRequest> PARSER;
    public static Parser<LoginByTokenRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Token login reply with ret 1, desc 2 and userBasicInfo 3. Unlike the other login replies it
  // has no token field, so a field 4 record from a peer is skipped.
  public static final class LoginByTokenResponse extends GeneratedMessageLite<LoginByTokenResponse, LoginByTokenResponse.Builder> {
    private int ret_;
    private String desc_;
    private UserInfo.UserBasicInfo userBasicInfo_;
    /**
     * Only desc needs an initial value; ret_ defaults to 0 and userBasicInfo_ to null, both
     * meaning unset.
     */
    private LoginByTokenResponse() { desc_ = ""; }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public String getDesc() { return desc_; }
    private void setDesc(String value) { if (value == null) throw new NullPointerException(); desc_ = value; }
    public boolean hasUserBasicInfo() { return userBasicInfo_ != null; }
    public UserInfo.UserBasicInfo getUserBasicInfo() { return userBasicInfo_ == null ? UserInfo.UserBasicInfo.getDefaultInstance() : userBasicInfo_; }
    private void setUserBasicInfo(UserInfo.UserBasicInfo value) { if (value == null) throw new NullPointerException(); userBasicInfo_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // A reply with ret_ 0, empty desc and no userBasicInfo writes nothing at all and serializes
      // to zero bytes.
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (!desc_.isEmpty()) output.writeString(2, desc_);
      if (userBasicInfo_ != null) output.writeMessage(3, getUserBasicInfo());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Worked example: ret_ = 2 with nothing else set gives 1 tag byte + 1 varint byte = 2 bytes.
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (!desc_.isEmpty()) size += CodedOutputStream.computeStringSize(2, desc_);
      if (userBasicInfo_ != null) size += CodedOutputStream.computeMessageSize(3, getUserBasicInfo());
      memoizedSerializedSize = size;
      return size;
    }
    public static LoginByTokenResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<LoginByTokenResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setDesc(String value) { copyOnWrite(); instance.setDesc(value); return this; }
      public Builder setUserBasicInfo(UserInfo.UserBasicInfo value) { copyOnWrite(); instance.setUserBasicInfo(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new LoginByTokenResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LoginByTokenResponse other = (LoginByTokenResponse) arg1;
          // Only non-zero ret and non-empty desc from other replace this message's values in a
          // merge.
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          desc_ = visitor.visitString(!desc_.isEmpty(), desc_, !other.desc_.isEmpty(), other.desc_);
          userBasicInfo_ = visitor.visitMessage(userBasicInfo_, other.userBasicInfo_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 8 reads ret as any int; an unmapped number shows up as UNRECOGNIZED through
                // getRet.
                case 8: ret_ = input.readEnum(); break;
                case 18: desc_ = input.readStringRequireUtf8(); break;
                case 26: {
                  // An earlier userBasicInfo is kept and the new record is merged into it, not
                  // swapped for it.
                  UserInfo.UserBasicInfo.Builder subBuilder = userBasicInfo_ != null ? userBasicInfo_.toBuilder() : null;
                  userBasicInfo_ = input.readMessage(UserInfo.UserBasicInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(userBasicInfo_); userBasicInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                // Every unknown tag, including the token field other replies use at 4, is skipped
                // here.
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
          if (PARSER == null) synchronized (LoginByTokenResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<LoginByTokenResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final LoginByTokenResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new LoginByTokenResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static LoginByTokenResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<LoginByTokenResponse> PARSER;
    public static Parser<LoginByTokenResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Unified-token login request: unifiedToken at field 1 and baseInfo at field 2. With an empty
  // token and no baseInfo it serializes to zero bytes.
  public static final class LoginByUnifiedRequest extends GeneratedMessageLite<LoginByUnifiedRequest, LoginByUnifiedRequest.Builder> {
    private String unifiedToken_;
    private Base.MobileBase baseInfo_;
    /**
     * Only the string needs an initial value; baseInfo_ starts null, which getBaseInfo reports as
     * the MobileBase default.
     */
    private LoginByUnifiedRequest() { unifiedToken_ = ""; }
    public String getUnifiedToken() { return unifiedToken_; }
    private void setUnifiedToken(String value) { if (value == null) throw new NullPointerException(); unifiedToken_ = value; }
    public boolean hasBaseInfo() { return baseInfo_ != null; }
    public Base.MobileBase getBaseInfo() { return baseInfo_ == null ? Base.MobileBase.getDefaultInstance() : baseInfo_; }
    private void setBaseInfo(Base.MobileBase value) { if (value == null) throw new NullPointerException(); baseInfo_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Token first, then baseInfo, in field-number order; each is skipped when empty or null.
      if (!unifiedToken_.isEmpty()) output.writeString(1, unifiedToken_);
      if (baseInfo_ != null) output.writeMessage(2, getBaseInfo());
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Worked example: a 40-byte token costs 1 + 1 + 40 = 42 bytes; a 128-byte token needs a
      // two-byte length, so it costs 1 + 2 + 128 = 131.
      if (!unifiedToken_.isEmpty()) size += CodedOutputStream.computeStringSize(1, unifiedToken_);
      if (baseInfo_ != null) size += CodedOutputStream.computeMessageSize(2, getBaseInfo());
      memoizedSerializedSize = size;
      return size;
    }
    public static LoginByUnifiedRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<LoginByUnifiedRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUnifiedToken(String value) { copyOnWrite(); instance.setUnifiedToken(value); return this; }
      public Builder setBaseInfo(Base.MobileBase value) { copyOnWrite(); instance.setBaseInfo(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new LoginByUnifiedRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LoginByUnifiedRequest other = (LoginByUnifiedRequest) arg1;
          // A merge keeps the current unifiedToken unless other's is non-empty, and combines the
          // two baseInfo messages.
          unifiedToken_ = visitor.visitString(!unifiedToken_.isEmpty(), unifiedToken_, !other.unifiedToken_.isEmpty(), other.unifiedToken_);
          baseInfo_ = visitor.visitMessage(baseInfo_, other.baseInfo_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 10 is field 1, length-delimited, holding a UTF-8 string here rather than the
                // embedded message that tag 10 carries in the password and SMS requests.
                case 10: unifiedToken_ = input.readStringRequireUtf8(); break;
                // Tag 18 (field 2) carries baseInfo; a repeat is merged into the earlier value.
                case 18: {
                  Base.MobileBase.Builder subBuilder = baseInfo_ != null ? baseInfo_.toBuilder() : null;
                  baseInfo_ = input.readMessage(Base.MobileBase.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(baseInfo_); baseInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Partial results, such as a token read before a malformed baseInfo, remain attached
            // to the exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (LoginByUnifiedRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<LoginByUnifiedRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final LoginByUnifiedRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new LoginByUnifiedRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static LoginByUnifiedRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<LoginByUnifiedRequest> PARSER;
    public static Parser<LoginByUnifiedRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Unified login reply with the same field numbers and types as the SMS reply (ret 1, desc 2,
  // userBasicInfo 3, token 4), so bytes of either parse as the other without loss.
  public static final class LoginByUnifiedResponse extends GeneratedMessageLite<LoginByUnifiedResponse, LoginByUnifiedResponse.Builder> {
    private int ret_;
    private String desc_;
    private UserInfo.UserBasicInfo userBasicInfo_;
    private String token_;
    /**
     * desc and token start empty; ret_ starts at 0 and userBasicInfo_ at null.
     */
    private LoginByUnifiedResponse() { desc_ = ""; token_ = ""; }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public String getDesc() { return desc_; }
    private void setDesc(String value) { if (value == null) throw new NullPointerException(); desc_ = value; }
    public boolean hasUserBasicInfo() { return userBasicInfo_ != null; }
    public UserInfo.UserBasicInfo getUserBasicInfo() { return userBasicInfo_ == null ? UserInfo.UserBasicInfo.getDefaultInstance() : userBasicInfo_; }
    private void setUserBasicInfo(UserInfo.UserBasicInfo value) { if (value == null) throw new NullPointerException(); userBasicInfo_ = value; }
    public String getToken() { return token_; }
    private void setToken(String value) { if (value == null) throw new NullPointerException(); token_ = value; }
    /**
     * Writes up to four records in number order, leaving out every field still at its default.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (!desc_.isEmpty()) output.writeString(2, desc_);
      if (userBasicInfo_ != null) output.writeMessage(3, getUserBasicInfo());
      if (!token_.isEmpty()) output.writeString(4, token_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Worked example: ret_ = 1, empty desc, no user info and a 32-byte token give 2 + (1 + 1 +
      // 32) = 36 bytes.
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (!desc_.isEmpty()) size += CodedOutputStream.computeStringSize(2, desc_);
      if (userBasicInfo_ != null) size += CodedOutputStream.computeMessageSize(3, getUserBasicInfo());
      if (!token_.isEmpty()) size += CodedOutputStream.computeStringSize(4, token_);
      memoizedSerializedSize = size;
      return size;
    }
    public static LoginByUnifiedResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<LoginByUnifiedResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setDesc(String value) { copyOnWrite(); instance.setDesc(value); return this; }
      public Builder setUserBasicInfo(UserInfo.UserBasicInfo value) { copyOnWrite(); instance.setUserBasicInfo(value); return this; }
      public Builder setToken(String value) { copyOnWrite(); instance.setToken(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new LoginByUnifiedResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LoginByUnifiedResponse other = (LoginByUnifiedResponse) arg1;
          // Merge rule per field: a non-zero ret and non-empty strings from other win; the nested
          // messages are combined.
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          desc_ = visitor.visitString(!desc_.isEmpty(), desc_, !other.desc_.isEmpty(), other.desc_);
          userBasicInfo_ = visitor.visitMessage(userBasicInfo_, other.userBasicInfo_);
          token_ = visitor.visitString(!token_.isEmpty(), token_, !other.token_.isEmpty(), other.token_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 8 is field 1 (varint) and tag 18 field 2 (length-delimited desc).
                case 8: ret_ = input.readEnum(); break;
                case 18: desc_ = input.readStringRequireUtf8(); break;
                case 26: {
                  // A repeated field 3 record is merged into the user info already read.
                  UserInfo.UserBasicInfo.Builder subBuilder = userBasicInfo_ != null ? userBasicInfo_.toBuilder() : null;
                  userBasicInfo_ = input.readMessage(UserInfo.UserBasicInfo.parser(), extensionRegistry);
                  if (subBuilder != null) { subBuilder.mergeFrom(userBasicInfo_); userBasicInfo_ = subBuilder.buildPartial(); }
                  break;
                }
                // Tag 34 is field 4, the token; a later occurrence overwrites an earlier one.
                case 34: token_ = input.readStringRequireUtf8(); break;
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
          // Same lazy, lock-guarded parser creation as the other messages, keyed on this class.
          if (PARSER == null) synchronized (LoginByUnifiedResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<LoginByUnifiedResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final LoginByUnifiedResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new LoginByUnifiedResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static LoginByUnifiedResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<LoginByUnifiedResponse> PARSER;
    public static Parser<LoginByUnifiedResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Empty request. writeTo emits nothing, the size is the constant 0 with no memoizing, and
  // parsing skips every record, so any well-formed input parses to an empty message.
  public static final class LogoutRequest extends GeneratedMessageLite<LogoutRequest, LogoutRequest.Builder> {
    private LogoutRequest() {}
    /**
     * No output call is made, which is why this writeTo declares no IOException.
     */
    public void writeTo(CodedOutputStream output) { }
    /**
     * Always 0, so serializing this message produces an empty byte sequence.
     */
    public int getSerializedSize() { return 0; }
    public static LogoutRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<LogoutRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new LogoutRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        // No fields to compare or merge, so the visit just returns this.
        case VISIT: return this;
        // The extension registry in arg1 is never read because no record is parsed as a
        // sub-message; every tag other than 0 goes to skipField.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Any field a peer adds is consumed and dropped; skipField returning false on an
                // end-group tag stops the loop early.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Errors can still occur on truncated or malformed input even though no field is
            // stored.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (LogoutRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<LogoutRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final LogoutRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new LogoutRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static LogoutRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<LogoutRequest> PARSER;
    public static Parser<LogoutRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Logout reply with only ret at field 1; when ret_ is 0 the message is zero bytes long.
  public static final class LogoutResponse extends GeneratedMessageLite<LogoutResponse, LogoutResponse.Builder> {
    private int ret_;
    private LogoutResponse() {}
    /**
     * Raw number as received, kept even when EErrorCode has no constant for it.
     */
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      // The single possible record; it is left out when ret_ is 0.
      if (ret_ != 0) output.writeEnum(1, ret_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Worked example: ret_ = 5 gives 1 tag byte + 1 varint byte = 2 bytes, and any value from 1
      // to 127 costs the same.
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      memoizedSerializedSize = size;
      return size;
    }
    public static LogoutResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<LogoutResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new LogoutResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LogoutResponse other = (LogoutResponse) arg1;
          // A merge keeps the current ret_ unless other's is non-zero.
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 8 is field 1 as a varint; any other tag is skipped.
                case 8: ret_ = input.readEnum(); break;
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
          if (PARSER == null) synchronized (LogoutResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<LogoutResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final LogoutResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new LogoutResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static LogoutResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<LogoutResponse> PARSER;
    public static Parser<LogoutResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Ping request with a single msgId string at field 1. PingResponse has the identical layout, so
  // the same bytes parse as either.
  public static final class PingRequest extends GeneratedMessageLite<PingRequest, PingRequest.Builder> {
    private String msgId_;
    private PingRequest() { msgId_ = ""; }
    public String getMsgId() { return msgId_; }
    /**
     * Rejects null; the empty string is the unset value and is not serialized.
     */
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // An empty msgId writes nothing, so a ping without an id is zero bytes long.
      if (!msgId_.isEmpty()) output.writeString(1, msgId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Worked example: msgId "abc" costs 1 tag byte + 1 length byte + 3 bytes = 5 bytes.
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(1, msgId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static PingRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<PingRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new PingRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PingRequest other = (PingRequest) arg1;
          // A merge takes other's msgId only if it is non-empty.
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 10 is field 1, length-delimited; the id must be valid UTF-8 or the parse
                // fails.
                case 10: msgId_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (PingRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<PingRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final PingRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new PingRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static PingRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<PingRequest> PARSER;
    public static Parser<PingRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Ping reply carrying msgId at field 1, byte-compatible with PingRequest.
  public static final class PingResponse extends GeneratedMessageLite<PingResponse, PingResponse.Builder> {
    private String msgId_;
    /**
     * The id starts empty, meaning unset, so a reply with no id serializes to zero bytes.
     */
    private PingResponse() { msgId_ = ""; }
    public String getMsgId() { return msgId_; }
    private void setMsgId(String value) { if (value == null) throw new NullPointerException(); msgId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!msgId_.isEmpty()) output.writeString(1, msgId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Same sizing as the request: for a 36-byte id, 1 + 1 + 36 = 38 bytes.
      if (!msgId_.isEmpty()) size += CodedOutputStream.computeStringSize(1, msgId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static PingResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<PingResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setMsgId(String value) { copyOnWrite(); instance.setMsgId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new PingResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PingResponse other = (PingResponse) arg1;
          // Merging keeps the current id unless other has a non-empty one.
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // A repeated field 1 record overwrites the id; unknown tags are skipped.
                case 10: msgId_ = input.readStringRequireUtf8(); break;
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
          // Shares one lazily created parser for all callers of parser().
          if (PARSER == null) synchronized (PingResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<PingResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final PingResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new PingResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static PingResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<PingResponse> PARSER;
    public static Parser<PingResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Notification with a plain int32 type at field 1, opaque bytes at field 2 and a uint64 corpId
  // at field 3. type is an int, not an enum, so no UNRECOGNIZED mapping applies.
  public static final class SessionNotify extends GeneratedMessageLite<SessionNotify, SessionNotify.Builder> {
    private int type_;
    /**
     * Starts as the shared ByteString.EMPTY. VISIT tests presence by reference against that
     * instance, while writeTo and getSerializedSize test isEmpty().
     */
    private ByteString data_;
    private long corpId_;
    private SessionNotify() { data_ = ByteString.EMPTY; }
    public int getType() { return type_; }
    /**
     * Any int is accepted, including negatives, and 0 means unset.
     */
    private void setType(int value) { type_ = value; }
    public ByteString getData() { return data_; }
    private void setData(ByteString value) { if (value == null) throw new NullPointerException(); data_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // writeInt32 sign-extends negatives, so type_ = -1 takes 10 varint bytes plus the tag.
      if (type_ != 0) output.writeInt32(1, type_);
      if (!data_.isEmpty()) output.writeBytes(2, data_);
      if (corpId_ != 0L) output.writeUInt64(3, corpId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Worked example: type_ = 2 and corpId_ = 1 with no data give 2 + 2 = 4 bytes.
      if (type_ != 0) size += CodedOutputStream.computeInt32Size(1, type_);
      // computeBytesSize counts the tag, a length varint and the bytes: 100 bytes of data cost 1 +
      // 1 + 100 = 102.
      if (!data_.isEmpty()) size += CodedOutputStream.computeBytesSize(2, data_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, corpId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static SessionNotify parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SessionNotify, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setType(int value) { copyOnWrite(); instance.setType(value); return this; }
      public Builder setData(ByteString value) { copyOnWrite(); instance.setData(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SessionNotify();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SessionNotify other = (SessionNotify) arg1;
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          // Presence of data_ is decided by reference: only the ByteString.EMPTY instance counts
          // as unset, so a zero-length ByteString from another source is treated as set.
          data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_, other.data_ != ByteString.EMPTY, other.data_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          // arg1, the extension registry, is not read because no field is an embedded message.
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 8 is field 1 as a varint, tag 18 field 2 length-delimited, and tag 24 field
                // 3 as a varint (3 << 3 | 0 = 24).
                case 8: type_ = input.readInt32(); break;
                // readBytes returns the payload as a ByteString; it is stored as is and not
                // interpreted here.
                case 18: data_ = input.readBytes(); break;
                case 24: corpId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (SessionNotify.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SessionNotify>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SessionNotify DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SessionNotify(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SessionNotify getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SessionNotify> PARSER;
    public static Parser<SessionNotify> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Envelope that pairs a request kind from ESessionRequestType at field 1 with opaque payload
  // bytes at field 2. Decoding the payload by kind happens outside this class.
  public static final class SessionRequest extends GeneratedMessageLite<SessionRequest, SessionRequest.Builder> {
    private int type_;
    private ByteString data_;
    private SessionRequest() { data_ = ByteString.EMPTY; }
    /**
     * The raw number, kept even when the enum has no constant for it.
     */
    public int getTypeValue() { return type_; }
    /**
     * Worked example: type_ = 7 has no constant, so forNumber returns null and getType reports
     * UNRECOGNIZED, while getTypeValue returns 7.
     */
    public SessionRequest.ESessionRequestType getType() { SessionRequest.ESessionRequestType result = SessionRequest.ESessionRequestType.forNumber(type_); return result == null ? SessionRequest.ESessionRequestType.UNRECOGNIZED : result; }
    private void setType(SessionRequest.ESessionRequestType value) { if (value == null) throw new NullPointerException(); type_ = value.getNumber(); }
    public ByteString getData() { return data_; }
    private void setData(ByteString value) { if (value == null) throw new NullPointerException(); data_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // LOGIN_BY_PASSWD is number 0, so it is never written. A LOGIN_BY_PASSWD request with empty
      // data serializes to zero bytes and parses back to the same values.
      if (type_ != 0) output.writeEnum(1, type_);
      if (!data_.isEmpty()) output.writeBytes(2, data_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Worked example: type PING (4) with 10 bytes of data gives 2 + (1 + 1 + 10) = 14 bytes.
      if (type_ != 0) size += CodedOutputStream.computeEnumSize(1, type_);
      if (!data_.isEmpty()) size += CodedOutputStream.computeBytesSize(2, data_);
      memoizedSerializedSize = size;
      return size;
    }
    public static SessionRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<SessionRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      /**
       * Stores the constant's number; passing null throws before the copy is changed.
       */
      public Builder setType(SessionRequest.ESessionRequestType value) { copyOnWrite(); instance.setType(value); return this; }
      public Builder setData(ByteString value) { copyOnWrite(); instance.setData(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SessionRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SessionRequest other = (SessionRequest) arg1;
          // A merge keeps the current kind unless other's is non-zero, so LOGIN_BY_PASSWD in other
          // never overrides another kind.
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_, other.data_ != ByteString.EMPTY, other.data_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // readEnum stores any int, so a kind number this enum has no constant for is
                // preserved in type_.
                case 8: type_ = input.readEnum(); break;
                case 18: data_ = input.readBytes(); break;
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
          // Lazy parser creation guarded by the class lock, as in every message here.
          if (PARSER == null) synchronized (SessionRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SessionRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SessionRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SessionRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SessionRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SessionRequest> PARSER;
    public static Parser<SessionRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }

    /**
     * Request kinds numbered 0 to 5. UNRECOGNIZED (-1) is never produced by forNumber; getType
     * returns it for numbers forNumber does not map.
     */
    public enum ESessionRequestType implements Internal.EnumLite {
      /**
       * The numbers in parentheses are the values stored in type_ and written on the wire;
       * changing one breaks compatibility with stored or peer data.
       */
      LOGIN_BY_PASSWD(0), LOGIN_BY_SMS(1), LOGIN_BY_TOKEN(2), LOGOUT(3), PING(4), LOGIN_BY_UNIFIED(5), UNRECOGNIZED(-1);
      public static final int LOGIN_BY_PASSWD_VALUE = 0;
      public static final int LOGIN_BY_SMS_VALUE = 1;
      public static final int LOGIN_BY_TOKEN_VALUE = 2;
      public static final int LOGOUT_VALUE = 3;
      public static final int PING_VALUE = 4;
      public static final int LOGIN_BY_UNIFIED_VALUE = 5;
      /**
       * Returned by getNumber and stored by setType into type_.
       */
      private final int value;
      private ESessionRequestType(int value) { this.value = value; }
      @Override public final int getNumber() { return value; }
      /**
       * Kept for callers that still use the int overload; it behaves exactly like forNumber.
       */
      @Deprecated public static ESessionRequestType valueOf(int value) { return forNumber(value); }
      /**
       * Maps 0 through 5 to constants and everything else, including -1, to null; getType turns
       * that null into UNRECOGNIZED.
       */
      public static ESessionRequestType forNumber(int value) {
        switch (value) {
          case 0: return LOGIN_BY_PASSWD;
          case 1: return LOGIN_BY_SMS;
          case 2: return LOGIN_BY_TOKEN;
          case 3: return LOGOUT;
          case 4: return PING;
          case 5: return LOGIN_BY_UNIFIED;
          default: return null;
        }
      }
      /**
       * Exposes the shared number-to-constant map for library code that resolves enum numbers.
       */
      public static Internal.EnumLiteMap<ESessionRequestType> internalGetValueMap() { return internalValueMap; }
      /**
       * Delegates to forNumber, so it also yields null for unmapped numbers.
       */
      private static final Internal.EnumLiteMap<ESessionRequestType> internalValueMap = new Internal.EnumLiteMap<ESessionRequestType>() {
        public ESessionRequestType findValueByNumber(int number) { return ESessionRequestType.forNumber(number); }
      };
    }
  }

  // Call envelope naming a service (field 1) and a method (field 3) with opaque argument bytes
  // (field 2). All three default to empty and are then left off the wire.
  public static final class UnaryRequest extends GeneratedMessageLite<UnaryRequest, UnaryRequest.Builder> {
    private String serviceName_;
    private ByteString data_;
    private String methodName_;
    /**
     * Both names start as the empty string and data as the shared ByteString.EMPTY, which VISIT
     * treats as unset.
     */
    private UnaryRequest() { serviceName_ = ""; data_ = ByteString.EMPTY; methodName_ = ""; }
    public String getServiceName() { return serviceName_; }
    private void setServiceName(String value) { if (value == null) throw new NullPointerException(); serviceName_ = value; }
    public ByteString getData() { return data_; }
    private void setData(ByteString value) { if (value == null) throw new NullPointerException(); data_ = value; }
    public String getMethodName() { return methodName_; }
    private void setMethodName(String value) { if (value == null) throw new NullPointerException(); methodName_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!serviceName_.isEmpty()) output.writeString(1, serviceName_);
      if (!data_.isEmpty()) output.writeBytes(2, data_);
      // Writes in field-number order, so the method name comes after the payload even though it
      // names the call.
      if (!methodName_.isEmpty()) output.writeString(3, methodName_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Worked example: a 10-byte service name, 50 bytes of data and a 5-byte method name cost 12
      // + 52 + 7 = 71 bytes.
      if (!serviceName_.isEmpty()) size += CodedOutputStream.computeStringSize(1, serviceName_);
      if (!data_.isEmpty()) size += CodedOutputStream.computeBytesSize(2, data_);
      if (!methodName_.isEmpty()) size += CodedOutputStream.computeStringSize(3, methodName_);
      memoizedSerializedSize = size;
      return size;
    }
    public static UnaryRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UnaryRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setServiceName(String value) { copyOnWrite(); instance.setServiceName(value); return this; }
      public Builder setData(ByteString value) { copyOnWrite(); instance.setData(value); return this; }
      public Builder setMethodName(String value) { copyOnWrite(); instance.setMethodName(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UnaryRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UnaryRequest other = (UnaryRequest) arg1;
          serviceName_ = visitor.visitString(!serviceName_.isEmpty(), serviceName_, !other.serviceName_.isEmpty(), other.serviceName_);
          // Presence of data_ is by reference to ByteString.EMPTY, unlike the isEmpty test the
          // string fields use.
          data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_, other.data_ != ByteString.EMPTY, other.data_);
          methodName_ = visitor.visitString(!methodName_.isEmpty(), methodName_, !other.methodName_.isEmpty(), other.methodName_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 10 is field 1 and tag 26 field 3, both UTF-8 strings; tag 18 is field 2,
                // read as raw bytes with no UTF-8 check.
                case 10: serviceName_ = input.readStringRequireUtf8(); break;
                case 18: data_ = input.readBytes(); break;
                case 26: methodName_ = input.readStringRequireUtf8(); break;
                // Unknown records are dropped, so anything beyond these three fields is not kept.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // A bad UTF-8 name aborts the parse; fields read before it remain on the attached
            // unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) synchronized (UnaryRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UnaryRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UnaryRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UnaryRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UnaryRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UnaryRequest> PARSER;
    public static Parser<UnaryRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Unary call reply: ret at field 1, methodName 2, data 3, serviceName 4. The numbers differ from
  // UnaryRequest, so request bytes parsed as a response lose serviceName, and data and methodName
  // land in each other's fields.
  public static final class UnaryResponse extends GeneratedMessageLite<UnaryResponse, UnaryResponse.Builder> {
    private int ret_;
    private String methodName_;
    private ByteString data_;
    private String serviceName_;
    /**
     * Strings start empty and data as ByteString.EMPTY; ret_ starts at 0, all meaning unset.
     */
    private UnaryResponse() { methodName_ = ""; data_ = ByteString.EMPTY; serviceName_ = ""; }
    public int getRetValue() { return ret_; }
    /**
     * Unmapped error numbers come back as UNRECOGNIZED; getRetValue still gives the number.
     */
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public String getMethodName() { return methodName_; }
    private void setMethodName(String value) { if (value == null) throw new NullPointerException(); methodName_ = value; }
    public ByteString getData() { return data_; }
    private void setData(ByteString value) { if (value == null) throw new NullPointerException(); data_ = value; }
    public String getServiceName() { return serviceName_; }
    private void setServiceName(String value) { if (value == null) throw new NullPointerException(); serviceName_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Writes ret, method name, payload and service name in that order, skipping any left at
      // default.
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (!methodName_.isEmpty()) output.writeString(2, methodName_);
      if (!data_.isEmpty()) output.writeBytes(3, data_);
      if (!serviceName_.isEmpty()) output.writeString(4, serviceName_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Worked example: ret_ = 1, a 4-byte method name, 20 bytes of data and a 6-byte service name
      // give 2 + 6 + 22 + 8 = 38 bytes.
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (!methodName_.isEmpty()) size += CodedOutputStream.computeStringSize(2, methodName_);
      if (!data_.isEmpty()) size += CodedOutputStream.computeBytesSize(3, data_);
      if (!serviceName_.isEmpty()) size += CodedOutputStream.computeStringSize(4, serviceName_);
      memoizedSerializedSize = size;
      return size;
    }
    public static UnaryResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<UnaryResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      /**
       * Copies before writing, then stores the enum's number; null is rejected.
       */
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setMethodName(String value) { copyOnWrite(); instance.setMethodName(value); return this; }
      public Builder setData(ByteString value) { copyOnWrite(); instance.setData(value); return this; }
      public Builder setServiceName(String value) { copyOnWrite(); instance.setServiceName(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UnaryResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UnaryResponse other = (UnaryResponse) arg1;
          // A merge takes other's ret only if non-zero, strings only if non-empty, and data only
          // if it is not the shared EMPTY instance.
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          methodName_ = visitor.visitString(!methodName_.isEmpty(), methodName_, !other.methodName_.isEmpty(), other.methodName_);
          data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_, other.data_ != ByteString.EMPTY, other.data_);
          serviceName_ = visitor.visitString(!serviceName_.isEmpty(), serviceName_, !other.serviceName_.isEmpty(), other.serviceName_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 8 is the varint ret, tag 18 field 2 methodName, tag 26 field 3 data, and tag
                // 34 field 4 serviceName.
                case 8: ret_ = input.readEnum(); break;
                case 18: methodName_ = input.readStringRequireUtf8(); break;
                // Payload bytes are stored as read, with no UTF-8 check, unlike the two names.
                case 26: data_ = input.readBytes(); break;
                case 34: serviceName_ = input.readStringRequireUtf8(); break;
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // As elsewhere, the partly parsed reply is attached and the library surfaces it as
            // InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // At most one parser is created and stored for UnaryResponse, even under concurrent
          // first use.
          if (PARSER == null) synchronized (UnaryResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UnaryResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UnaryResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UnaryResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UnaryResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<UnaryResponse> PARSER;
    /**
     * Every caller gets the same shared parser, which builds fresh instances from DEFAULT_INSTANCE
     * for each parse.
     */
    public static Parser<UnaryResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
