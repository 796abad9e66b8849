/*
 * Holds the request and response messages for a new-payroll check and for fetching one employee's
 * payroll by year and month; the fetch response carries a list of detail entries, and each entry
 * holds a date and name/value elements. Each message keeps private fields that only its nested
 * Builder changes, always after copyOnWrite. writeTo and getSerializedSize skip default values and
 * must name the same fields. Parsing runs through dynamicMethod's MERGE_FROM_STREAM branch, which
 * the lazily created shared parser reaches. Every type keeps a frozen DEFAULT_INSTANCE that seeds
 * its builders and its parser.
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
 * Holder for the Payroll message types (protobuf-lite 3.0.1), never instantiated.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class Payroll {
  private Payroll() {
  }

  // Does nothing, since none of these messages declare extensions; the registry comes back
  // unchanged.
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static final class CheckNewPayrollRequest extends GeneratedMessageLite<CheckNewPayrollRequest, CheckNewPayrollRequest.Builder> {
    /**
     * Both ids go on the wire as uint64 varints. A negative long is sent as its unsigned bit
     * pattern in ten bytes, and zero counts as absent.
     */
    private long corpId_;
    private long userId_;
    private CheckNewPayrollRequest() {}
    public long getCorpId() { return corpId_; }
    /**
     * Private so that only the Builder can call it, after copyOnWrite; a message that has already
     * been built is never changed in place.
     */
    private void setCorpId(long value) { corpId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    /**
     * Field numbers 1 and 2 must match tags 8 and 16 in MERGE_FROM_STREAM. A zero id is skipped,
     * so an all-zero request serialises to zero bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (corpId_ != 0L) output.writeUInt64(1, corpId_);
      if (userId_ != 0L) output.writeUInt64(2, userId_);
    }
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first computation, and the cached value is
      // returned after that. This only holds because a built instance no longer changes.
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Example: corpId 300 costs one tag byte plus a two-byte varint, 3 bytes in all; with userId
      // 0 the total stays 3.
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(1, corpId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(2, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * Parses into a copy of the default instance through the parse branch below; malformed bytes
     * surface as InvalidProtocolBufferException.
     */
    public static CheckNewPayrollRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    /**
     * Starts from the frozen default, so a new builder reads zero for every field until a setter
     * runs.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CheckNewPayrollRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      /**
       * copyOnWrite runs before the change, so a message already returned by build keeps its
       * values while the builder goes on being used.
       */
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    /**
     * One dispatch point for creating, freezing, merging and parsing instances and for looking up
     * the parser; the meaning of arg0 and arg1 depends on the case.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CheckNewPayrollRequest();
        // No field is checked here; every instance gets back the same non-null value.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Nothing to freeze, because this message has no list fields.
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CheckNewPayrollRequest other = (CheckNewPayrollRequest) arg1;
          // Each side counts as present only when non-zero; the visitor decides whether other's
          // value replaces this one.
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            // Loops until readTag returns 0 at end of input, or until skipField returns false for
            // an end-group tag. A field that appears twice keeps its last value.
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 8 is field 1 with the varint wire type (1 << 3 | 0), and 16 is field 2. The
                // same field sent with any other wire type falls to default and is skipped.
                case 8: corpId_ = input.readUInt64(); break;
                case 16: userId_ = input.readUInt64(); break;
                // Unknown fields are read past and dropped, not kept on the message.
                default: if (!input.skipField(tag)) done = true; break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the error is wrapped as unchecked,
            // with the partly filled message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // A plain I/O failure is first turned into an InvalidProtocolBufferException, so
            // callers see the same exception type for both failures.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // The parse branch has no return of its own; once the loop ends, control falls into this
        // case.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Double-checked creation: PARSER is volatile, so only the first callers take the class
          // lock and every later call reads the field without locking.
          if (PARSER == null) synchronized (CheckNewPayrollRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CheckNewPayrollRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Built and frozen in the static block; newBuilder, parseFrom and the parser all start from
     * it.
     */
    private static final CheckNewPayrollRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CheckNewPayrollRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CheckNewPayrollRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CheckNewPayrollRequest> PARSER;
    /**
     * Reaches the GET_PARSER case, so every call shares the one lazily built parser.
     */
    public static Parser<CheckNewPayrollRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class CheckNewPayrollResponse extends GeneratedMessageLite<CheckNewPayrollResponse, CheckNewPayrollResponse.Builder> {
    /**
     * false is the default and is never written.
     */
    private boolean hasNewPayroll_;
    /**
     * Stored as the raw enum number, so a number this EErrorCode lacks still survives parsing and
     * reserialising.
     */
    private int ret_;
    private CheckNewPayrollResponse() {}
    public boolean getHasNewPayroll() { return hasNewPayroll_; }
    private void setHasNewPayroll(boolean value) { hasNewPayroll_ = value; }
    /**
     * Returns the raw number, even one that getRet reports as UNRECOGNIZED.
     */
    public int getRetValue() { return ret_; }
    /**
     * forNumber gives null for a number EErrorCode doesn't list. That case is reported as
     * UNRECOGNIZED, never as null, while getRetValue still returns the number itself.
     */
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    /**
     * A null value is rejected before ret_ changes, so the field keeps its old number.
     */
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Only true is written: one tag byte and one value byte, 2 bytes in all.
      if (hasNewPayroll_) output.writeBool(1, hasNewPayroll_);
      if (ret_ != 0) output.writeEnum(2, ret_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (hasNewPayroll_) size += CodedOutputStream.computeBoolSize(1, hasNewPayroll_);
      // An enum costs its number as a varint; for example, ret 5 gives 1 tag byte plus 1 byte, 2
      // bytes.
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(2, ret_);
      memoizedSerializedSize = size;
      return size;
    }
    public static CheckNewPayrollResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<CheckNewPayrollResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setHasNewPayroll(boolean value) { copyOnWrite(); instance.setHasNewPayroll(value); return this; }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CheckNewPayrollResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CheckNewPayrollResponse other = (CheckNewPayrollResponse) arg1;
          // The boolean stands for its own presence, so false on either side counts as unset.
          hasNewPayroll_ = visitor.visitBoolean(hasNewPayroll_, hasNewPayroll_, other.hasNewPayroll_, other.hasNewPayroll_);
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
                // Tag 8 is field 1, read as a bool. Tag 16 is field 2, whose enum number is stored
                // as it comes, even when unknown.
                case 8: hasNewPayroll_ = input.readBool(); break;
                case 16: ret_ = input.readEnum(); break;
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
          if (PARSER == null) synchronized (CheckNewPayrollResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CheckNewPayrollResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CheckNewPayrollResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CheckNewPayrollResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CheckNewPayrollResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<CheckNewPayrollResponse> PARSER;
    public static Parser<CheckNewPayrollResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetEmployeePayrollRequest extends GeneratedMessageLite<GetEmployeePayrollRequest, GetEmployeePayrollRequest.Builder> {
    /**
     * year_ and month_ are int32 values stored without range checks; a negative value goes out as
     * a ten-byte varint.
     */
    private int year_;
    private int month_;
    private long corpId_;
    private long userId_;
    private GetEmployeePayrollRequest() {}
    public int getYear() { return year_; }
    private void setYear(int value) { year_ = value; }
    public int getMonth() { return month_; }
    private void setMonth(int value) { month_ = value; }
    public long getCorpId() { return corpId_; }
    private void setCorpId(long value) { corpId_ = value; }
    public long getUserId() { return userId_; }
    private void setUserId(long value) { userId_ = value; }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Fields 1 to 4 here pair with tags 8, 16, 24 and 32 in the parse branch, and any zero field
      // is left out.
      if (year_ != 0) output.writeInt32(1, year_);
      if (month_ != 0) output.writeInt32(2, month_);
      if (corpId_ != 0L) output.writeUInt64(3, corpId_);
      if (userId_ != 0L) output.writeUInt64(4, userId_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (year_ != 0) size += CodedOutputStream.computeInt32Size(1, year_);
      // Example: year 2000 takes 1 + 2 bytes and month 6 takes 1 + 1, so the first two fields add
      // 5 bytes before the ids.
      if (month_ != 0) size += CodedOutputStream.computeInt32Size(2, month_);
      if (corpId_ != 0L) size += CodedOutputStream.computeUInt64Size(3, corpId_);
      if (userId_ != 0L) size += CodedOutputStream.computeUInt64Size(4, userId_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetEmployeePayrollRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetEmployeePayrollRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      /**
       * Takes any int; nothing here limits month to a calendar range.
       */
      public Builder setYear(int value) { copyOnWrite(); instance.setYear(value); return this; }
      public Builder setMonth(int value) { copyOnWrite(); instance.setMonth(value); return this; }
      public Builder setCorpId(long value) { copyOnWrite(); instance.setCorpId(value); return this; }
      public Builder setUserId(long value) { copyOnWrite(); instance.setUserId(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetEmployeePayrollRequest();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetEmployeePayrollRequest other = (GetEmployeePayrollRequest) arg1;
          year_ = visitor.visitInt(year_ != 0, year_, other.year_ != 0, other.year_);
          month_ = visitor.visitInt(month_ != 0, month_, other.month_ != 0, other.month_);
          corpId_ = visitor.visitLong(corpId_ != 0L, corpId_, other.corpId_ != 0L, other.corpId_);
          userId_ = visitor.visitLong(userId_ != 0L, userId_, other.userId_ != 0L, other.userId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                case 8: year_ = input.readInt32(); break;
                case 16: month_ = input.readInt32(); break;
                // Tag 24 is field 3 (3 << 3 | 0) and tag 32 is field 4; both are read as unsigned
                // 64-bit varints into signed longs.
                case 24: corpId_ = input.readUInt64(); break;
                case 32: userId_ = input.readUInt64(); break;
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
          if (PARSER == null) synchronized (GetEmployeePayrollRequest.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetEmployeePayrollRequest>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetEmployeePayrollRequest DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetEmployeePayrollRequest(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetEmployeePayrollRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetEmployeePayrollRequest> PARSER;
    public static Parser<GetEmployeePayrollRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  public static final class GetEmployeePayrollResponse extends GeneratedMessageLite<GetEmployeePayrollResponse, GetEmployeePayrollResponse.Builder> {
    /**
     * Repeated field that starts as the shared empty list; it is replaced by a mutable copy before
     * the first add.
     */
    private Internal.ProtobufList<PayrollDetail> detail_;
    private String name_;
    private String phone_;
    private int ret_;
    /**
     * The strings start empty rather than null, so the isEmpty checks in writeTo,
     * getSerializedSize and VISIT never meet null.
     */
    private GetEmployeePayrollResponse() { detail_ = emptyProtobufList(); name_ = ""; phone_ = ""; }
    /**
     * Returns the backing list itself, not a copy; once the message is frozen, that list is no
     * longer modifiable.
     */
    public List<PayrollDetail> getDetailList() { return detail_; }
    public int getDetailCount() { return detail_.size(); }
    /**
     * Throws IndexOutOfBoundsException for any index outside 0 to getDetailCount() - 1.
     */
    public PayrollDetail getDetail(int index) { return detail_.get(index); }
    /**
     * A frozen list is copied first, so the default instance and messages built earlier keep their
     * contents.
     */
    private void ensureDetailIsMutable() { if (!detail_.isModifiable()) detail_ = mutableCopy(detail_); }
    /**
     * A null value is rejected before the list is copied or touched.
     */
    private void addDetail(PayrollDetail value) { if (value == null) throw new NullPointerException(); ensureDetailIsMutable(); detail_.add(value); }
    /**
     * Makes the list mutable first, then appends the values in iteration order after any existing
     * entries.
     */
    private void addAllDetail(Iterable<? extends PayrollDetail> values) { ensureDetailIsMutable(); AbstractMessageLite.addAll(values, detail_); }
    public String getName() { return name_; }
    private void setName(String value) { if (value == null) throw new NullPointerException(); name_ = value; }
    public String getPhone() { return phone_; }
    private void setPhone(String value) { if (value == null) throw new NullPointerException(); phone_ = value; }
    public int getRetValue() { return ret_; }
    public ErrorCode.EErrorCode getRet() { ErrorCode.EErrorCode result = ErrorCode.EErrorCode.forNumber(ret_); return result == null ? ErrorCode.EErrorCode.UNRECOGNIZED : result; }
    private void setRet(ErrorCode.EErrorCode value) { if (value == null) throw new NullPointerException(); ret_ = value.getNumber(); }
    public void writeTo(CodedOutputStream output) throws IOException {
      // Each element is written as its own field-1 entry in list order, so the order survives a
      // round trip; an empty list writes nothing.
      for (int i = 0; i < detail_.size(); i++) output.writeMessage(1, detail_.get(i));
      if (!name_.isEmpty()) output.writeString(2, name_);
      if (!phone_.isEmpty()) output.writeString(3, phone_);
      if (ret_ != 0) output.writeEnum(4, ret_);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Each element costs one tag byte, a length varint and its own serialised size. For example,
      // a 20-byte detail adds 1 + 1 + 20 = 22.
      for (int i = 0; i < detail_.size(); i++) size += CodedOutputStream.computeMessageSize(1, detail_.get(i));
      if (!name_.isEmpty()) size += CodedOutputStream.computeStringSize(2, name_);
      if (!phone_.isEmpty()) size += CodedOutputStream.computeStringSize(3, phone_);
      if (ret_ != 0) size += CodedOutputStream.computeEnumSize(4, ret_);
      memoizedSerializedSize = size;
      return size;
    }
    public static GetEmployeePayrollResponse parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<GetEmployeePayrollResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder addDetail(PayrollDetail value) { copyOnWrite(); instance.addDetail(value); return this; }
      public Builder addAllDetail(Iterable<? extends PayrollDetail> values) { copyOnWrite(); instance.addAllDetail(values); return this; }
      public Builder setName(String value) { copyOnWrite(); instance.setName(value); return this; }
      public Builder setPhone(String value) { copyOnWrite(); instance.setPhone(value); return this; }
      public Builder setRet(ErrorCode.EErrorCode value) { copyOnWrite(); instance.setRet(value); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new GetEmployeePayrollResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Only the list needs freezing, since Strings cannot change anyway.
        case MAKE_IMMUTABLE: detail_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetEmployeePayrollResponse other = (GetEmployeePayrollResponse) arg1;
          // Both lists go to the visitor, which decides how they combine.
          detail_ = visitor.visitList(detail_, other.detail_);
          name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
          phone_ = visitor.visitString(!phone_.isEmpty(), phone_, !other.phone_.isEmpty(), other.phone_);
          ret_ = visitor.visitInt(ret_ != 0, ret_, other.ret_ != 0, other.ret_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          // The registry is handed to each nested PayrollDetail read below.
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            for (boolean done = false; !done; ) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 10 is field 1 with the length-delimited type (1 << 3 | 2). Each occurrence
                // appends one parsed PayrollDetail, and the frozen empty list is copied first if
                // needed.
                case 10: { if (!detail_.isModifiable()) detail_ = mutableCopy(detail_); detail_.add(input.readMessage(PayrollDetail.parser(), extensionRegistry)); break; }
                // Tags 18 and 26 are fields 2 and 3. Invalid UTF-8 fails the parse with
                // InvalidProtocolBufferException instead of storing replacement characters.
                case 18: name_ = input.readStringRequireUtf8(); break;
                case 26: phone_ = input.readStringRequireUtf8(); break;
                // Tag 32 is field 4 with the varint type; it holds the ret number, unvalidated.
                case 32: ret_ = input.readEnum(); break;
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
          if (PARSER == null) synchronized (GetEmployeePayrollResponse.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<GetEmployeePayrollResponse>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final GetEmployeePayrollResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new GetEmployeePayrollResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static GetEmployeePayrollResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<GetEmployeePayrollResponse> PARSER;
    public static Parser<GetEmployeePayrollResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }

  // One detail entry: a date string plus an ordered list of Element name/value pairs, nested
  // inside GetEmployeePayrollResponse field 1.
  public static final class PayrollDetail extends GeneratedMessageLite<PayrollDetail, PayrollDetail.Builder> {
    private String date_;
    private Internal.ProtobufList<PayrollDetail.Element> menu_;
    private PayrollDetail() { date_ = ""; menu_ = emptyProtobufList(); }
    public String getDate() { return date_; }
    private void setDate(String value) { if (value == null) throw new NullPointerException(); date_ = value; }
    public List<PayrollDetail.Element> getMenuList() { return menu_; }
    public int getMenuCount() { return menu_.size(); }
    public PayrollDetail.Element getMenu(int index) { return menu_.get(index); }
    /**
     * Copies the list if it is frozen, so the default instance is never changed through a builder.
     */
    private void ensureMenuIsMutable() { if (!menu_.isModifiable()) menu_ = mutableCopy(menu_); }
    private void addMenu(PayrollDetail.Element value) { if (value == null) throw new NullPointerException(); ensureMenuIsMutable(); menu_.add(value); }
    private void addAllMenu(Iterable<? extends PayrollDetail.Element> values) { ensureMenuIsMutable(); AbstractMessageLite.addAll(values, menu_); }
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!date_.isEmpty()) output.writeString(1, date_);
      // The menu entries go out after the date as field 2, one length-delimited entry per Element,
      // in list order.
      for (int i = 0; i < menu_.size(); i++) output.writeMessage(2, menu_.get(i));
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!date_.isEmpty()) size += CodedOutputStream.computeStringSize(1, date_);
      // Each Element adds one tag byte, a length varint and its own size; an empty menu adds 0.
      for (int i = 0; i < menu_.size(); i++) size += CodedOutputStream.computeMessageSize(2, menu_.get(i));
      memoizedSerializedSize = size;
      return size;
    }
    public static PayrollDetail parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<PayrollDetail, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setDate(String value) { copyOnWrite(); instance.setDate(value); return this; }
      public Builder addMenu(PayrollDetail.Element value) { copyOnWrite(); instance.addMenu(value); return this; }
      public Builder addAllMenu(Iterable<? extends PayrollDetail.Element> values) { copyOnWrite(); instance.addAllMenu(values); return this; }
    }
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new PayrollDetail();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Only the menu list needs freezing; date_ is an immutable String.
        case MAKE_IMMUTABLE: menu_.makeImmutable(); return null;
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PayrollDetail other = (PayrollDetail) arg1;
          date_ = visitor.visitString(!date_.isEmpty(), date_, !other.date_.isEmpty(), other.date_);
          menu_ = visitor.visitList(menu_, other.menu_);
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
                // Tag 10 is field 1, the date, which must be valid UTF-8.
                case 10: date_ = input.readStringRequireUtf8(); break;
                // Tag 18 (2 << 3 | 2) carries one Element; each occurrence is appended, so
                // repeated entries keep their wire order.
                case 18: { if (!menu_.isModifiable()) menu_ = mutableCopy(menu_); menu_.add(input.readMessage(PayrollDetail.Element.parser(), extensionRegistry)); break; }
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
          // The same volatile double-checked creation as the other types, locked on
          // PayrollDetail.class.
          if (PARSER == null) synchronized (PayrollDetail.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<PayrollDetail>(DEFAULT_INSTANCE); }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final PayrollDetail DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new PayrollDetail(); DEFAULT_INSTANCE.makeImmutable(); }
    public static PayrollDetail getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<PayrollDetail> PARSER;
    public static Parser<PayrollDetail> parser() { return DEFAULT_INSTANCE.getParserForType(); }

    /**
     * Leaf message of two strings, with no lists, so MAKE_IMMUTABLE has nothing to freeze.
     */
    public static final class Element extends GeneratedMessageLite<Element, Element.Builder> {
      private String name_;
      private String value_;
      /**
       * Both strings start empty; an empty string is never written and reads back as empty.
       */
      private Element() { name_ = ""; value_ = ""; }
      public String getName() { return name_; }
      private void setName(String value) { if (value == null) throw new NullPointerException(); name_ = value; }
      public String getValue() { return value_; }
      private void setValue(String value) { if (value == null) throw new NullPointerException(); value_ = value; }
      public void writeTo(CodedOutputStream output) throws IOException {
        if (!name_.isEmpty()) output.writeString(1, name_);
        if (!value_.isEmpty()) output.writeString(2, value_);
      }
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (!name_.isEmpty()) size += CodedOutputStream.computeStringSize(1, name_);
        // Example: name "ab" and value "c" give (1 + 1 + 2) + (1 + 1 + 1) = 7 bytes; strings count
        // in UTF-8 bytes, not chars.
        if (!value_.isEmpty()) size += CodedOutputStream.computeStringSize(2, value_);
        memoizedSerializedSize = size;
        return size;
      }
      public static Element parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(DEFAULT_INSTANCE, data); }
      public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
      public static final class Builder extends GeneratedMessageLite.Builder<Element, Builder> {
        private Builder() { super(DEFAULT_INSTANCE); }
        public Builder setName(String value) { copyOnWrite(); instance.setName(value); return this; }
        public Builder setValue(String value) { copyOnWrite(); instance.setValue(value); return this; }
      }
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: return new Element();
          case IS_INITIALIZED: return DEFAULT_INSTANCE;
          case MAKE_IMMUTABLE: return null;
          case NEW_BUILDER: return new Builder();
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Element other = (Element) arg1;
            // Each string counts as present only when non-empty, so an empty string on one side
            // never counts as set.
            name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
            value_ = visitor.visitString(!value_.isEmpty(), value_, !other.value_.isEmpty(), other.value_);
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
                  // Tag 10 is field 1, the name, and tag 18 is field 2, the value; both must be
                  // valid UTF-8.
                  case 18: value_ = input.readStringRequireUtf8(); break;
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
            if (PARSER == null) synchronized (Element.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<Element>(DEFAULT_INSTANCE); }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }
      /**
       * Frozen in the static block and shared by every Element builder and by the parser.
       */
      private static final Element DEFAULT_INSTANCE;
      static { DEFAULT_INSTANCE = new Element(); DEFAULT_INSTANCE.makeImmutable(); }
      public static Element getDefaultInstance() { return DEFAULT_INSTANCE; }
      private static volatile Parser<Element> PARSER;
      /**
       * Used by PayrollDetail's parse branch to read each menu entry.
       */
      public static Parser<Element> parser() { return DEFAULT_INSTANCE.getParserForType(); }
    }
  }
}
