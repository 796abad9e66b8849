/*
 * Defines protobuf-lite messages: a request with two strings, a response holding two enum numbers
 * plus an opaque byte payload, flat string messages, and two list messages that nest Article or
 * CookBook entries, with ERobotClass naming the numbers of the response's second field. Every
 * message keeps its fields behind private setters that only its Builder can reach, and the Builder
 * copies the instance before each change. The library drives each class through dynamicMethod for
 * construction, merging, stream parsing, freezing and parser lookup. Each class holds a frozen
 * DEFAULT_INSTANCE, built in its static block, that seeds builders and parsers. In every class,
 * writeTo must emit exactly the bytes that getSerializedSize counts.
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
 * Holder for the Robot message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Robot {
  private Robot() {
  }

  // Adds nothing to the registry, so calling it any number of times, or not at all, leaves the
  // registry unchanged.
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  // Four string fields numbered 1 to 4, each written and read as length-delimited UTF-8;
  // ClassNewsData holds a repeated list of these.
  public static final class Article extends GeneratedMessageLite<Article, Article.Builder> {
    /**
     * Each string field starts as the empty string and the setters reject null, so the isEmpty
     * checks in writeTo, getSerializedSize and VISIT never meet null; an empty string cannot be
     * told apart from an unset field on the wire.
     */
    private String article_;
    private String source_;
    private String icon_;
    private String detailurl_;
    private Article() { article_ = ""; source_ = ""; icon_ = ""; detailurl_ = ""; }
    public String getArticle() { return article_; }
    /**
     * Setters are private, so outside code changes values only through Builder, which first makes
     * a private copy; a message that has been handed out therefore never changes. Passing null
     * throws NullPointerException before the field is touched.
     */
    private void setArticle(String value) { if (value == null) throw new NullPointerException(); article_ = value; }
    public String getSource() { return source_; }
    private void setSource(String value) { if (value == null) throw new NullPointerException(); source_ = value; }
    public String getIcon() { return icon_; }
    private void setIcon(String value) { if (value == null) throw new NullPointerException(); icon_ = value; }
    public String getDetailurl() { return detailurl_; }
    private void setDetailurl(String value) { if (value == null) throw new NullPointerException(); detailurl_ = value; }
    /**
     * Fields go out in ascending number order and empty strings are skipped, so a message with
     * every field empty writes zero bytes. Any field added here must also be counted in
     * getSerializedSize, or the length written for nested or delimited output will not match the
     * bytes that follow it.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!article_.isEmpty()) output.writeString(1, article_);
      if (!source_.isEmpty()) output.writeString(2, source_);
      if (!icon_.isEmpty()) output.writeString(3, icon_);
      if (!detailurl_.isEmpty()) output.writeString(4, detailurl_);
    }
    /**
     * The size is cached in memoizedSerializedSize, where -1 means not yet computed. Each
     * non-empty string costs one tag byte, a varint length and its UTF-8 bytes: article_ = "hello"
     * alone gives 1 + 1 + 5 = 7, and a 200-byte article_ gives 1 + 2 + 200 = 203, because lengths
     * above 127 need a two-byte varint.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!article_.isEmpty()) size += CodedOutputStream.computeStringSize(1, article_);
      if (!source_.isEmpty()) size += CodedOutputStream.computeStringSize(2, source_);
      if (!icon_.isEmpty()) size += CodedOutputStream.computeStringSize(3, icon_);
      if (!detailurl_.isEmpty()) size += CodedOutputStream.computeStringSize(4, detailurl_);
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * Delegates to the library's static parse helper with this type's default instance; an empty
     * ByteString yields an instance with every field empty, and malformed or non-UTF-8 input
     * surfaces as InvalidProtocolBufferException.
     */
    public static Article parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    /**
     * Starts from the frozen default, so every field of a new builder is empty until it is set.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<Article, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      /**
       * copyOnWrite runs before each change, so a builder never alters an instance it has already
       * returned or the shared default; each call returns the same builder for chaining.
       */
      public Builder setArticle(String value) { copyOnWrite(); instance.setArticle(value); return this; }
      public Builder setSource(String value) { copyOnWrite(); instance.setSource(value); return this; }
      public Builder setIcon(String value) { copyOnWrite(); instance.setIcon(value); return this; }
      public Builder setDetailurl(String value) { copyOnWrite(); instance.setDetailurl(value); return this; }
    }
    /**
     * Single entry point the library uses for per-type behaviour. arg0 and arg1 mean different
     * things in each case, and any case not handled ends in UnsupportedOperationException.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Article();
        // No field is required, so the initialization check always gets a non-null answer.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // The only fields are immutable Strings, so there is nothing to freeze.
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Article other = (Article) arg1;
          // Presence of each string is judged by non-emptiness, since these fields carry no
          // separate has-bit. The visitor decides, field by field, whether this value or other's
          // value wins, and the result is assigned back into this instance.
          article_ = visitor.visitString(!article_.isEmpty(), article_, !other.article_.isEmpty(), other.article_);
          source_ = visitor.visitString(!source_.isEmpty(), source_, !other.source_.isEmpty(), other.source_);
          icon_ = visitor.visitString(!icon_.isEmpty(), icon_, !other.icon_.isEmpty(), other.icon_);
          detailurl_ = visitor.visitString(!detailurl_.isEmpty(), detailurl_, !other.detailurl_.isEmpty(), other.detailurl_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              // readTag returns 0 at end of input, which stops the loop, so an empty input leaves
              // every field at its empty default.
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // A tag combines field number and wire type as (number << 3) | type: field 1 with
                // type 2 (length-delimited) gives 8 | 2 = 10, and 18, 26 and 34 are fields 2, 3
                // and 4 built the same way. A repeated tag overwrites the field, so the last
                // occurrence wins, and readStringRequireUtf8 rejects invalid UTF-8.
                case 10: article_ = input.readStringRequireUtf8(); break;
                case 18: source_ = input.readStringRequireUtf8(); break;
                case 26: icon_ = input.readStringRequireUtf8(); break;
                case 34: detailurl_ = input.readStringRequireUtf8(); break;
                // Unknown fields are skipped instead of failing, so input carrying extra fields
                // still parses. skipField returns false on an end-group tag, which also ends the
                // loop.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the parse error travels out wrapped
            // in a RuntimeException and carries this partly filled message through
            // setUnfinishedMessage.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O failures are converted to InvalidProtocolBufferException with the same
            // message, so the wrapped cause is always of that one type.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A finished MERGE_FROM_STREAM has no return of its own, so control falls through to this
        // case and returns the default instance.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Creates one parser per class lazily, using double-checked locking. PARSER is volatile,
          // so a thread that sees it non-null also sees it fully built. The parser creates its
          // messages from DEFAULT_INSTANCE.
          if (PARSER == null) synchronized (Article.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<Article>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      // Reached for any MethodToInvoke constant that has no case above.
      throw new UnsupportedOperationException();
    }
    /**
     * Assigned in the static block below, which builds an all-empty instance and freezes it.
     * Builders, parsers and getDefaultInstance all share this one object, which is why it is made
     * immutable before any of them can use it.
     */
    private static final Article DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new Article(); DEFAULT_INSTANCE.makeImmutable(); }
    public static Article getDefaultInstance() { return DEFAULT_INSTANCE; }
    /**
     * Stays null until the first GET_PARSER request fills it.
     */
    private static volatile Parser<Article> PARSER;
    /**
     * Goes through getParserForType, which reaches the GET_PARSER case, so every caller receives
     * the same cached parser.
     */
    public static Parser<Article> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Two strings: content_ as field 1 and fromUsername_ as field 2, both length-delimited UTF-8.
  public static final class AutoReplyRequest extends GeneratedMessageLite<AutoReplyRequest, AutoReplyRequest.Builder> {
    private String content_;
    private String fromUsername_;
    /**
     * Both fields start empty and never hold null.
     */
    private AutoReplyRequest() { content_ = ""; fromUsername_ = ""; }
    public String getContent() { return content_; }
    private void setContent(String value) { if (value == null) throw new NullPointerException(); content_ = value; }
    public String getFromUsername() { return fromUsername_; }
    private void setFromUsername(String value) { if (value == null) throw new NullPointerException(); fromUsername_ = value; }
    /**
     * Writes field 1 before field 2 and leaves out whichever of them is empty.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!content_.isEmpty()) output.writeString(1, content_);
      if (!fromUsername_.isEmpty()) output.writeString(2, fromUsername_);
    }
    /**
     * Example: content_ = "hi" and fromUsername_ = "bob" give (1 + 1 + 2) + (1 + 1 + 3) = 9 bytes.
     * Lengths count UTF-8 bytes, so a single "é" costs 2, not 1.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!content_.isEmpty()) size += CodedOutputStream.computeStringSize(1, content_);
      if (!fromUsername_.isEmpty()) size += CodedOutputStream.computeStringSize(2, fromUsername_);
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * An empty ByteString parses to an instance with both strings empty.
     */
    public static AutoReplyRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<AutoReplyRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setContent(String value) { copyOnWrite(); instance.setContent(value); return this; }
      public Builder setFromUsername(String value) { copyOnWrite(); instance.setFromUsername(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AutoReplyRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AutoReplyRequest other = (AutoReplyRequest) arg1;
          // Same non-empty presence rule as the other string messages; the visitor's choice per
          // field is assigned back into this instance.
          content_ = visitor.visitString(!content_.isEmpty(), content_, !other.content_.isEmpty(), other.content_);
          fromUsername_ = visitor.visitString(!fromUsername_.isEmpty(), fromUsername_, !other.fromUsername_.isEmpty(), other.fromUsername_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // 10 is field 1 and 18 is field 2, each with wire type 2; a later duplicate of
                // either tag replaces the earlier value.
                case 10: content_ = input.readStringRequireUtf8(); break;
                case 18: fromUsername_ = input.readStringRequireUtf8(); break;
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The partly parsed request travels with the wrapped exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // One lazily created parser is shared by all threads.
          if (PARSER == null) synchronized (AutoReplyRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AutoReplyRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * The frozen all-empty request that newBuilder and the parser start from.
     */
    private static final AutoReplyRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AutoReplyRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AutoReplyRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<AutoReplyRequest> PARSER;
    public static Parser<AutoReplyRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Carries a raw ErrorCode.EErrorCode number as field 1, an ERobotClass number as field 2 and an
  // uninterpreted byte payload as field 3.
  public static final class AutoReplyResponse extends GeneratedMessageLite<AutoReplyResponse, AutoReplyResponse.Builder> {
    /**
     * The enum fields are stored as plain ints, so numbers unknown to the local enum survive
     * parsing and are written back unchanged; both start at 0.
     */
    private int ret_;
    private int robotClass_;
    private ByteString data_;
    /**
     * Only data_ needs an explicit start value; the ints default to 0, which writeTo treats as
     * unset.
     */
    private AutoReplyResponse() { data_ = ByteString.EMPTY; }
    public int getRetValue() { return ret_; }
    /**
     * Maps the stored number through forNumber and turns a null result into UNRECOGNIZED, so
     * callers never receive null; getRetValue still gives the raw number.
     */
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public int getRobotClassValue() { return robotClass_; }
    /**
     * For example, robotClass_ = 7 yields UNRECOGNIZED here while getRobotClassValue returns 7. -1
     * also yields UNRECOGNIZED, because forNumber has no case for it.
     */
    public ERobotClass getRobotClass() { ERobotClass result = ERobotClass.forNumber(robotClass_); return result == null ? ERobotClass.UNRECOGNIZED : result; }
    /**
     * Stores value.getNumber(). ERobotClass.UNRECOGNIZED reports -1, so setting it stores -1,
     * which writeTo then emits because it is non-zero.
     */
    private void setRobotClass(ERobotClass value) { if (value == null) throw new NullPointerException(); robotClass_ = value.getNumber(); }
    public ByteString getData() { return data_; }
    /**
     * ByteString is immutable, so keeping the caller's reference cannot let later changes leak in.
     */
    private void setData(ByteString value) { if (value == null) throw new NullPointerException(); data_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Zero enum values count as unset and are not written, so ret_ = 0 or robotClass_ = 0 looks
      // the same on the wire as an absent field.
      if (ret_ != 0) output.writeEnum(1, ret_);
      if (robotClass_ != 0) output.writeEnum(2, robotClass_);
      if (!data_.isEmpty()) output.writeBytes(3, data_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Each enum costs one tag byte plus its varint. robotClass_ = 2 takes 2 bytes, and a 3-byte
      // data_ adds 1 + 1 + 3 = 5, for 7 in total when ret_ = 0. A negative number such as -1 is
      // sign-extended to a 10-byte varint, which makes 11 bytes with its tag.
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(1, ret_);
      if (robotClass_ != 0) size += CodedOutputStream.computeEnumSize(2, robotClass_);
      if (!data_.isEmpty()) size += CodedOutputStream.computeBytesSize(3, data_);
      memoizedSerializedSize = size;
      return size;
    }
    public static AutoReplyResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<AutoReplyResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
      public Builder setRobotClass(ERobotClass value) { copyOnWrite(); instance.setRobotClass(value); return this; }
      public Builder setData(ByteString value) { copyOnWrite(); instance.setData(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AutoReplyResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AutoReplyResponse other = (AutoReplyResponse) arg1;
          // Non-zero marks presence for the ints, matching the rule in writeTo.
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          robotClass_ = visitor.visitInt(robotClass_ != 0, robotClass_, other.robotClass_ != 0, other.robotClass_);
          // Presence of the payload is judged by identity with the shared ByteString.EMPTY
          // constant, not by its length.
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
                // Tag 8 is field 1 with wire type 0 (varint), 16 is field 2 in the same way, and
                // 26 is field 3 length-delimited. readEnum accepts any int, whether or not the
                // enum knows it.
                case 8: ret_ = input.readEnum(); break;
                case 16: robotClass_ = input.readEnum(); break;
                case 26: data_ = input.readBytes(); break;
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
          if (PARSER == null) synchronized (AutoReplyResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AutoReplyResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final AutoReplyResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AutoReplyResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AutoReplyResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<AutoReplyResponse> PARSER;
    public static Parser<AutoReplyResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // A repeated list of CookBook messages as field 1 and a string as field 2.
  public static final class ClassCookBookData extends GeneratedMessageLite<ClassCookBookData, ClassCookBookData.Builder> {
    /**
     * Starts as the shared empty list, becomes a private modifiable copy on the first add, and is
     * frozen again by MAKE_IMMUTABLE.
     */
    private Internal.ProtobufList<CookBook> article_;
    private String text_;
    private ClassCookBookData() { article_ = emptyProtobufList(); text_ = ""; }
    /**
     * Returns the field itself, not a copy; in a built message that list is frozen.
     */
    public List<CookBook> getArticleList() { return article_; }
    public int getArticleCount() { return article_.size(); }
    /**
     * The index must lie in 0 to getArticleCount() - 1; the list's get rejects any other index.
     */
    public CookBook getArticle(int index) { return article_.get(index); }
    /**
     * The shared empty list and any frozen list cannot take additions, so a mutable copy replaces
     * it first. Later additions reuse that copy because it stays modifiable.
     */
    private void ensureArticleIsMutable() { if (!article_.isModifiable()) article_ = mutableCopy(article_); }
    /**
     * Null elements are refused before the list is touched, so writeTo never meets a null entry.
     */
    private void addArticle(CookBook value) { if (value == null) throw new NullPointerException(); ensureArticleIsMutable(); article_.add(value); }
    /**
     * Appends every value of the iterable onto article_ in iteration order, after making sure the
     * list is modifiable.
     */
    private void addAllArticle(Iterable<? extends CookBook> values) { ensureArticleIsMutable(); AbstractMessageLite.addAll(values, article_); }
    public String getText() { return text_; }
    private void setText(String value) { if (value == null) throw new NullPointerException(); text_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Each element is written as its own field-1 entry in list order, so parsing rebuilds the
      // same order; an empty list writes nothing.
      for (int i = 0; i < article_.size(); i++) output.writeMessage(1, article_.get(i));
      if (!text_.isEmpty()) output.writeString(2, text_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Each entry costs one tag byte, a varint length and the nested size. Two CookBooks of 7
      // bytes each give 2 × (1 + 1 + 7) = 18, and text_ = "ok" adds 4, for 22 in total.
      for (int i = 0; i < article_.size(); i++) size += CodedOutputStream.computeMessageSize(1, article_.get(i));
      if (!text_.isEmpty()) size += CodedOutputStream.computeStringSize(2, text_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ClassCookBookData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ClassCookBookData, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder addArticle(CookBook value) { copyOnWrite(); instance.addArticle(value); return this; }
      public Builder addAllArticle(Iterable<? extends CookBook> values) { copyOnWrite(); instance.addAllArticle(values); return this; }
      public Builder setText(String value) { copyOnWrite(); instance.setText(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ClassCookBookData();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezing the list here keeps a built message from being changed through getArticleList.
        case MAKE_IMMUTABLE: article_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ClassCookBookData other = (ClassCookBookData) arg1;
          // visitList decides how the two lists combine; text_ follows the same non-empty rule as
          // the other strings.
          article_ = visitor.visitList(article_, other.article_);
          text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          // The registry that comes with the stream is passed on to each nested CookBook parse.
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Each tag-10 occurrence appends one CookBook, so repeated tags add up instead of
                // overwriting. The copy-before-add step is needed because a fresh instance starts
                // with the frozen shared list.
                case 10: { if (!article_.isModifiable()) article_ = mutableCopy(article_); article_.add(input.readMessage(CookBook.parser(), extensionRegistry)); break; }
                case 18: text_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (ClassCookBookData.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ClassCookBookData>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ClassCookBookData DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ClassCookBookData(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ClassCookBookData getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ClassCookBookData> PARSER;
    public static Parser<ClassCookBookData> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // url_ as field 1 and text_ as field 2, both strings.
  public static final class ClassLinkData extends GeneratedMessageLite<ClassLinkData, ClassLinkData.Builder> {
    private String url_;
    private String text_;
    private ClassLinkData() { url_ = ""; text_ = ""; }
    public String getUrl() { return url_; }
    private void setUrl(String value) { if (value == null) throw new NullPointerException(); url_ = value; }
    public String getText() { return text_; }
    private void setText(String value) { if (value == null) throw new NullPointerException(); text_ = value; }
    /**
     * With both strings empty, nothing at all is written.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!url_.isEmpty()) output.writeString(1, url_);
      if (!text_.isEmpty()) output.writeString(2, text_);
    }
    /**
     * A 10-byte url_ and a 3-byte text_ give (1 + 1 + 10) + (1 + 1 + 3) = 17.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!url_.isEmpty()) size += CodedOutputStream.computeStringSize(1, url_);
      if (!text_.isEmpty()) size += CodedOutputStream.computeStringSize(2, text_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ClassLinkData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ClassLinkData, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setUrl(String value) { copyOnWrite(); instance.setUrl(value); return this; }
      public Builder setText(String value) { copyOnWrite(); instance.setText(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ClassLinkData();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ClassLinkData other = (ClassLinkData) arg1;
          url_ = visitor.visitString(!url_.isEmpty(), url_, !other.url_.isEmpty(), other.url_);
          text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 10 is url_ and 18 is text_, both length-delimited; duplicates keep the last
                // value.
                case 10: url_ = input.readStringRequireUtf8(); break;
                case 18: text_ = input.readStringRequireUtf8(); break;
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
          // Same lazy, locked creation of one shared parser.
          if (PARSER == null) synchronized (ClassLinkData.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ClassLinkData>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ClassLinkData DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ClassLinkData(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ClassLinkData getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ClassLinkData> PARSER;
    public static Parser<ClassLinkData> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Same layout as ClassCookBookData, but the list holds Article messages.
  public static final class ClassNewsData extends GeneratedMessageLite<ClassNewsData, ClassNewsData.Builder> {
    private Internal.ProtobufList<Article> article_;
    private String text_;
    private ClassNewsData() { article_ = emptyProtobufList(); text_ = ""; }
    public List<Article> getArticleList() { return article_; }
    public int getArticleCount() { return article_.size(); }
    public Article getArticle(int index) { return article_.get(index); }
    private void ensureArticleIsMutable() { if (!article_.isModifiable()) article_ = mutableCopy(article_); }
    /**
     * Null is refused before the copy-on-first-add step.
     */
    private void addArticle(Article value) { if (value == null) throw new NullPointerException(); ensureArticleIsMutable(); article_.add(value); }
    private void addAllArticle(Iterable<? extends Article> values) { ensureArticleIsMutable(); AbstractMessageLite.addAll(values, article_); }
    public String getText() { return text_; }
    private void setText(String value) { if (value == null) throw new NullPointerException(); text_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // List entries are always written, even when empty, so an Article with every field empty
      // still costs 2 bytes: a tag and a zero length.
      for (int i = 0; i < article_.size(); i++) output.writeMessage(1, article_.get(i));
      if (!text_.isEmpty()) output.writeString(2, text_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // One Article holding only article_ = "hello" is 7 bytes, so it adds 1 + 1 + 7 = 9 to the
      // total.
      for (int i = 0; i < article_.size(); i++) size += CodedOutputStream.computeMessageSize(1, article_.get(i));
      if (!text_.isEmpty()) size += CodedOutputStream.computeStringSize(2, text_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ClassNewsData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ClassNewsData, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder addArticle(Article value) { copyOnWrite(); instance.addArticle(value); return this; }
      public Builder addAllArticle(Iterable<? extends Article> values) { copyOnWrite(); instance.addAllArticle(values); return this; }
      public Builder setText(String value) { copyOnWrite(); instance.setText(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ClassNewsData();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the Article list so that built messages cannot be changed through
        // getArticleList.
        case MAKE_IMMUTABLE: article_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ClassNewsData other = (ClassNewsData) arg1;
          article_ = visitor.visitList(article_, other.article_);
          text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          // Forwarded to each nested Article parse.
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Every tag-10 occurrence appends one Article in stream order, copying the frozen
                // shared list first if needed.
                case 10: { if (!article_.isModifiable()) article_ = mutableCopy(article_); article_.add(input.readMessage(Article.parser(), extensionRegistry)); break; }
                case 18: text_ = input.readStringRequireUtf8(); break;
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
          if (PARSER == null) synchronized (ClassNewsData.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ClassNewsData>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ClassNewsData DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ClassNewsData(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ClassNewsData getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ClassNewsData> PARSER;
    public static Parser<ClassNewsData> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Holds a single string as field 1.
  public static final class ClassTextData extends GeneratedMessageLite<ClassTextData, ClassTextData.Builder> {
    private String text_;
    private ClassTextData() { text_ = ""; }
    public String getText() { return text_; }
    private void setText(String value) { if (value == null) throw new NullPointerException(); text_ = value; }
    /**
     * An empty text_ writes zero bytes, so an empty message and the default serialize the same
     * way.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!text_.isEmpty()) output.writeString(1, text_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // text_ = "ok" gives 1 + 1 + 2 = 4 bytes.
      if (!text_.isEmpty()) size += CodedOutputStream.computeStringSize(1, text_);
      memoizedSerializedSize = size;
      return size;
    }
    public static ClassTextData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<ClassTextData, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setText(String value) { copyOnWrite(); instance.setText(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ClassTextData();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ClassTextData other = (ClassTextData) arg1;
          // Empty text_ counts as unset when the visitor chooses between the two values.
          text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 10 is field 1, length-delimited; a repeated tag keeps the last string.
                case 10: text_ = input.readStringRequireUtf8(); break;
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
          // Same lazy, locked creation of one shared parser.
          if (PARSER == null) synchronized (ClassTextData.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ClassTextData>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ClassTextData DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ClassTextData(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ClassTextData getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<ClassTextData> PARSER;
    public static Parser<ClassTextData> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Four strings, name_, info_, detailurl_ and icon_, as fields 1 to 4; ClassCookBookData holds a
  // list of these.
  public static final class CookBook extends GeneratedMessageLite<CookBook, CookBook.Builder> {
    private String name_;
    private String info_;
    private String detailurl_;
    private String icon_;
    /**
     * All four start empty and the setters reject null.
     */
    private CookBook() { name_ = ""; info_ = ""; detailurl_ = ""; icon_ = ""; }
    public String getName() { return name_; }
    private void setName(String value) { if (value == null) throw new NullPointerException(); name_ = value; }
    public String getInfo() { return info_; }
    private void setInfo(String value) { if (value == null) throw new NullPointerException(); info_ = value; }
    public String getDetailurl() { return detailurl_; }
    private void setDetailurl(String value) { if (value == null) throw new NullPointerException(); detailurl_ = value; }
    public String getIcon() { return icon_; }
    private void setIcon(String value) { if (value == null) throw new NullPointerException(); icon_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!name_.isEmpty()) output.writeString(1, name_);
      if (!info_.isEmpty()) output.writeString(2, info_);
      // detailurl_ is field 3 and icon_ is field 4 here, the reverse of Article's numbering, so
      // the bytes of the two types are not interchangeable.
      if (!detailurl_.isEmpty()) output.writeString(3, detailurl_);
      if (!icon_.isEmpty()) output.writeString(4, icon_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // name_ = "soup" alone gives 1 + 1 + 4 = 6 bytes.
      if (!name_.isEmpty()) size += CodedOutputStream.computeStringSize(1, name_);
      if (!info_.isEmpty()) size += CodedOutputStream.computeStringSize(2, info_);
      if (!detailurl_.isEmpty()) size += CodedOutputStream.computeStringSize(3, detailurl_);
      if (!icon_.isEmpty()) size += CodedOutputStream.computeStringSize(4, icon_);
      memoizedSerializedSize = size;
      return size;
    }
    public static CookBook parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CookBook, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setName(String value) { copyOnWrite(); instance.setName(value); return this; }
      public Builder setInfo(String value) { copyOnWrite(); instance.setInfo(value); return this; }
      public Builder setDetailurl(String value) { copyOnWrite(); instance.setDetailurl(value); return this; }
      public Builder setIcon(String value) { copyOnWrite(); instance.setIcon(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CookBook();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CookBook other = (CookBook) arg1;
          name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
          info_ = visitor.visitString(!info_.isEmpty(), info_, !other.info_.isEmpty(), other.info_);
          detailurl_ = visitor.visitString(!detailurl_.isEmpty(), detailurl_, !other.detailurl_.isEmpty(), other.detailurl_);
          icon_ = visitor.visitString(!icon_.isEmpty(), icon_, !other.icon_.isEmpty(), other.icon_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 10: name_ = input.readStringRequireUtf8(); break;
                case 18: info_ = input.readStringRequireUtf8(); break;
                // 26 is detailurl_ and 34 is icon_, matching the numbering used in writeTo.
                case 26: detailurl_ = input.readStringRequireUtf8(); break;
                case 34: icon_ = input.readStringRequireUtf8(); break;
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
          // Same lazy, locked creation of one shared parser.
          if (PARSER == null) synchronized (CookBook.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CookBook>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CookBook DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CookBook(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CookBook getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CookBook> PARSER;
    public static Parser<CookBook> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // Numbers stored in AutoReplyResponse field 2; UNRECOGNIZED stands for any stored number outside
  // 0 to 3.
  public enum ERobotClass implements Internal.EnumLite {
    /**
     * UNRECOGNIZED carries -1 and forNumber never returns it, so it appears only through the
     * null-to-UNRECOGNIZED mapping in getRobotClass.
     */
    CLASS_TEXT(0), CLASS_LINK(1), CLASS_NEWS(2), CLASS_COOK_BOOK(3), UNRECOGNIZED(-1);
    public static final int CLASS_TEXT_VALUE = 0;
    public static final int CLASS_LINK_VALUE = 1;
    public static final int CLASS_NEWS_VALUE = 2;
    public static final int CLASS_COOK_BOOK_VALUE = 3;
    private final int value;
    private ERobotClass(int value) { this.value = value; }
    /**
     * UNRECOGNIZED also answers with its own number, -1, instead of refusing.
     */
    @Override public final int getNumber() { return value; }
    /**
     * Delegates to forNumber, so it too returns null for numbers outside 0 to 3.
     */
    @Deprecated public static ERobotClass valueOf(int value) { return forNumber(value); }
    /**
     * Maps 0 to 3 to their constants and returns null for anything else, -1 included, so callers
     * must handle null.
     */
    public static ERobotClass forNumber(int value) {
      switch (value) {
        case 0: return CLASS_TEXT;
        case 1: return CLASS_LINK;
        case 2: return CLASS_NEWS;
        case 3: return CLASS_COOK_BOOK;
        default: return null;
      }
    }
    /**
     * Gives the library this enum's lookup map, which resolves numbers through forNumber, so
     * unknown numbers come back as null.
     */
    public static Internal.EnumLiteMap<ERobotClass> internalGetValueMap() { return internalValueMap; }
    private static final Internal.EnumLiteMap<ERobotClass> internalValueMap = new Internal.EnumLiteMap<ERobotClass>() {
      public ERobotClass findValueByNumber(int number) { return ERobotClass.forNumber(number); }
    };
  }
}
