/*
 * Defines fifteen integer-backed enum types inside one holder class, each implementing the
 * protobuf lite EnumLite interface so message code can turn a constant into its wire number and a
 * wire number back into a constant. Every enum has the same shape: constants built with a private
 * int, a public *_VALUE constant per number, getNumber returning that int, forNumber mapping a
 * number back through a switch, a deprecated int valueOf that calls forNumber, and a shared
 * EnumLiteMap whose lookup also calls forNumber. The holder keeps no state, and
 * registerAllExtensions adds nothing to the registry it receives. Any number outside an enum's
 * switch cases, -1 included, maps to null rather than to that enum's UNRECOGNIZED constant.
 */
package com.cmcc.selrilin.proto.common;

/**
 * The holder is a package member with the simple name Enum, so code in this same package that
 * writes plain Enum gets this class and not java.lang.Enum, which must then be spelled out in full
 * there.
 */
public final class Enum {

  /**
   * The private constructor keeps the holder from being instantiated, so its nested enums and
   * static method are reached only through the class name.
   */
  private Enum() {}
  /**
   * The body is empty, so the registry passed in comes back exactly as it was; calling this has no
   * effect on any later parsing that uses that registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Each constant keeps its wire number in the private value field and never uses its ordinal, so
   * reordering the constants leaves getNumber results unchanged, while editing a constructor
   * argument changes the number written for that constant.
   */
  public enum SigninApproveType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>OTHER = 0;</code>
     */
    OTHER(0),
    /**
     * <code>ON_BUSINESS = 1;</code>
     */
    ON_BUSINESS(1),
    /**
     * <code>LEAVE = 2;</code>
     */
    LEAVE(2),
    /**
     * <code>EXTRA_WORK = 3;</code>
     */
    EXTRA_WORK(3),
    /**
     * <code>REMEDY = 4;</code>
     */
    REMEDY(4),
    /**
     * UNRECOGNIZED stores -1, so getNumber on it returns -1, yet forNumber has no case for -1 and
     * returns null; a constant read back from its own number does not come back as UNRECOGNIZED.
     */
    UNRECOGNIZED(-1),
    /**
     * The lone semicolon ends the constant list; Java requires it before the fields and methods
     * that follow in an enum body.
     */
    ;

    /**
     * <code>OTHER = 0;</code>
     */
    public static final int OTHER_VALUE = 0;
    /**
     * <code>ON_BUSINESS = 1;</code>
     */
    public static final int ON_BUSINESS_VALUE = 1;
    /**
     * <code>LEAVE = 2;</code>
     */
    public static final int LEAVE_VALUE = 2;
    /**
     * <code>EXTRA_WORK = 3;</code>
     */
    public static final int EXTRA_WORK_VALUE = 3;
    /**
     * <code>REMEDY = 4;</code>
     */
    public static final int REMEDY_VALUE = 4;


    /**
     * Returns the int given to the constructor, for example 4 for REMEDY and -1 for UNRECOGNIZED;
     * nothing in this method treats UNRECOGNIZED differently.
     */
    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SigninApproveType valueOf(int value) {
      // This overloads the compiler-generated valueOf(String) by taking an int instead; it adds no
      // checks of its own and returns whatever forNumber returns, null included.
      return forNumber(value);
    }

    /**
     * Looks the number up with an explicit switch rather than values() or ordinals, so declaration
     * order does not matter: 2 yields LEAVE, 4 yields REMEDY, and 5 or -1 fall to default and
     * yield null, which callers have to handle.
     */
    public static SigninApproveType forNumber(int value) {
      switch (value) {
        case 0: return OTHER;
        case 1: return ON_BUSINESS;
        case 2: return LEAVE;
        case 3: return EXTRA_WORK;
        case 4: return REMEDY;
        default: return null;
      }
    }

    /**
     * Returns the single map held in the static field, so each call hands out the same object.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<SigninApproveType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Static fields of an enum are initialized after its constants, so this map is built once
     * during class initialization and is ready before any outside call to internalGetValueMap can
     * return it.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SigninApproveType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SigninApproveType>() {
            // Delegates to forNumber, so lookups through the map and direct forNumber calls agree,
            // including the null result for numbers that have no case.
            public SigninApproveType findValueByNumber(int number) {
              return SigninApproveType.forNumber(number);
            }
          };


    /**
     * Final and assigned only in the constructor, so a constant's number is fixed once the enum
     * class has been initialized.
     */
    private final int value;

    /**
     * Enum constructors are implicitly private; this one runs once per constant, with the number
     * written in that constant's declaration.
     */
    private SigninApproveType(int value) {
      this.value = value;
    }
  }

  /**
   * Follows the same pattern with three numbered constants, 0 to 2, plus UNRECOGNIZED at -1.
   */
  public enum SigninWay
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>BY_ADDRESS = 0;</code>
     */
    BY_ADDRESS(0),
    /**
     * <code>BY_WIFI = 1;</code>
     */
    BY_WIFI(1),
    /**
     * <code>BY_REMEDY = 2;</code>
     */
    BY_REMEDY(2),
    /**
     * getNumber on this constant returns -1, but forNumber(-1) returns null instead of this
     * constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>BY_ADDRESS = 0;</code>
     */
    public static final int BY_ADDRESS_VALUE = 0;
    /**
     * <code>BY_WIFI = 1;</code>
     */
    public static final int BY_WIFI_VALUE = 1;
    /**
     * <code>BY_REMEDY = 2;</code>
     */
    public static final int BY_REMEDY_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SigninWay valueOf(int value) {
      return forNumber(value);
    }

    /**
     * For example 1 returns BY_WIFI and 2 returns BY_REMEDY, while 3, one past the last case,
     * returns null.
     */
    public static SigninWay forNumber(int value) {
      switch (value) {
        case 0: return BY_ADDRESS;
        case 1: return BY_WIFI;
        case 2: return BY_REMEDY;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SigninWay>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Same delegating map as in the other enums; an unknown number found through it gives null.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SigninWay> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SigninWay>() {
            public SigninWay findValueByNumber(int number) {
              return SigninWay.forNumber(number);
            }
          };


    /**
     * Read only by getNumber, which passes it out unchanged.
     */
    private final int value;

    private SigninWay(int value) {
      this.value = value;
    }
  }

  /**
   * Five numbered constants, 0 to 4, with the same number handling as the enums above.
   */
  public enum SigninType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>OUTSIDE = 0;</code>
     */
    OUTSIDE(0),
    /**
     * <code>WORK_START = 1;</code>
     */
    WORK_START(1),
    /**
     * <code>NOON_START = 2;</code>
     */
    NOON_START(2),
    /**
     * <code>NOON_END = 3;</code>
     */
    NOON_END(3),
    /**
     * <code>WORK_END = 4;</code>
     */
    WORK_END(4),
    /**
     * Stores -1 like the other UNRECOGNIZED constants, outside the 0 to 4 range covered by
     * forNumber.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>OUTSIDE = 0;</code>
     */
    public static final int OUTSIDE_VALUE = 0;
    /**
     * <code>WORK_START = 1;</code>
     */
    public static final int WORK_START_VALUE = 1;
    /**
     * <code>NOON_START = 2;</code>
     */
    public static final int NOON_START_VALUE = 2;
    /**
     * <code>NOON_END = 3;</code>
     */
    public static final int NOON_END_VALUE = 3;
    /**
     * <code>WORK_END = 4;</code>
     */
    public static final int WORK_END_VALUE = 4;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SigninType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Example trace: 3 matches the fourth case and returns NOON_END, 4 returns WORK_END, and 7
     * reaches default and returns null.
     */
    public static SigninType forNumber(int value) {
      switch (value) {
        case 0: return OUTSIDE;
        case 1: return WORK_START;
        case 2: return NOON_START;
        case 3: return NOON_END;
        case 4: return WORK_END;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SigninType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Each enum owns its own map instance; this one resolves numbers only to SigninType constants.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SigninType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SigninType>() {
            public SigninType findValueByNumber(int number) {
              return SigninType.forNumber(number);
            }
          };


    private final int value;

    private SigninType(int value) {
      this.value = value;
    }
  }

  /**
   * Three numbered constants, 0 to 2, laid out like the other enums in the holder.
   */
  public enum SigninRuleType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>COMMON = 0;</code>
     */
    COMMON(0),
    /**
     * <code>WITH_NOON_BREAK = 1;</code>
     */
    WITH_NOON_BREAK(1),
    /**
     * <code>NO_OFF = 2;</code>
     */
    NO_OFF(2),
    /**
     * Has no case in forNumber, so it is never returned from a number lookup.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>COMMON = 0;</code>
     */
    public static final int COMMON_VALUE = 0;
    /**
     * <code>WITH_NOON_BREAK = 1;</code>
     */
    public static final int WITH_NOON_BREAK_VALUE = 1;
    /**
     * <code>NO_OFF = 2;</code>
     */
    public static final int NO_OFF_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SigninRuleType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * For example 1 returns WITH_NOON_BREAK, while 3 or a negative number returns null.
     */
    public static SigninRuleType forNumber(int value) {
      switch (value) {
        case 0: return COMMON;
        case 1: return WITH_NOON_BREAK;
        case 2: return NO_OFF;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SigninRuleType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SigninRuleType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SigninRuleType>() {
            public SigninRuleType findValueByNumber(int number) {
              return SigninRuleType.forNumber(number);
            }
          };


    private final int value;

    private SigninRuleType(int value) {
      this.value = value;
    }
  }

  /**
   * Three numbered constants, 0 to 2, with the same lookup and map methods as the enums above.
   */
  public enum SigninGroupType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>DEFAULT = 0;</code>
     */
    DEFAULT(0),
    /**
     * <code>BY_CORP_ADMIN = 1;</code>
     */
    BY_CORP_ADMIN(1),
    /**
     * <code>BY_DEPT_ADMIN = 2;</code>
     */
    BY_DEPT_ADMIN(2),
    /**
     * Like the other UNRECOGNIZED constants, it reports -1 from getNumber.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>DEFAULT = 0;</code>
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * <code>BY_CORP_ADMIN = 1;</code>
     */
    public static final int BY_CORP_ADMIN_VALUE = 1;
    /**
     * <code>BY_DEPT_ADMIN = 2;</code>
     */
    public static final int BY_DEPT_ADMIN_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SigninGroupType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * 0 returns DEFAULT and 2 returns BY_DEPT_ADMIN; any other input, -1 included, returns null.
     */
    public static SigninGroupType forNumber(int value) {
      switch (value) {
        case 0: return DEFAULT;
        case 1: return BY_CORP_ADMIN;
        case 2: return BY_DEPT_ADMIN;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SigninGroupType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SigninGroupType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SigninGroupType>() {
            public SigninGroupType findValueByNumber(int number) {
              return SigninGroupType.forNumber(number);
            }
          };


    private final int value;

    private SigninGroupType(int value) {
      this.value = value;
    }
  }

  /**
   * The largest ranges here: eight numbered constants, 0 to 7, plus UNRECOGNIZED.
   */
  public enum WorkflowType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>TODO = 0;</code>
     */
    TODO(0),
    /**
     * <code>APPROVAL = 1;</code>
     */
    APPROVAL(1),
    /**
     * <code>CONF_ASSISTANT = 2;</code>
     */
    CONF_ASSISTANT(2),
    /**
     * <code>NOTICE = 3;</code>
     */
    NOTICE(3),
    /**
     * <code>PERSON_REMINDER = 4;</code>
     */
    PERSON_REMINDER(4),
    /**
     * <code>ATTENDANCE = 5;</code>
     */
    ATTENDANCE(5),
    /**
     * <code>WORKREPORT = 6;</code>
     */
    WORKREPORT(6),
    /**
     * <code>ATTENDANCE_CHANGE = 7;</code>
     */
    ATTENDANCE_CHANGE(7),
    /**
     * Stores -1, so it cannot be confused with any of the eight numbered constants.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>TODO = 0;</code>
     */
    public static final int TODO_VALUE = 0;
    /**
     * <code>APPROVAL = 1;</code>
     */
    public static final int APPROVAL_VALUE = 1;
    /**
     * <code>CONF_ASSISTANT = 2;</code>
     */
    public static final int CONF_ASSISTANT_VALUE = 2;
    /**
     * <code>NOTICE = 3;</code>
     */
    public static final int NOTICE_VALUE = 3;
    /**
     * <code>PERSON_REMINDER = 4;</code>
     */
    public static final int PERSON_REMINDER_VALUE = 4;
    /**
     * <code>ATTENDANCE = 5;</code>
     */
    public static final int ATTENDANCE_VALUE = 5;
    /**
     * <code>WORKREPORT = 6;</code>
     */
    public static final int WORKREPORT_VALUE = 6;
    /**
     * <code>ATTENDANCE_CHANGE = 7;</code>
     */
    public static final int ATTENDANCE_CHANGE_VALUE = 7;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static WorkflowType valueOf(int value) {
      return forNumber(value);
    }

    public static WorkflowType forNumber(int value) {
      switch (value) {
        case 0: return TODO;
        case 1: return APPROVAL;
        case 2: return CONF_ASSISTANT;
        case 3: return NOTICE;
        case 4: return PERSON_REMINDER;
        case 5: return ATTENDANCE;
        case 6: return WORKREPORT;
        case 7: return ATTENDANCE_CHANGE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<WorkflowType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        WorkflowType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<WorkflowType>() {
            public WorkflowType findValueByNumber(int number) {
              return WorkflowType.forNumber(number);
            }
          };


    private final int value;

    private WorkflowType(int value) {
      this.value = value;
    }
  }

  /**
   * Only two numbered constants, 0 and 1, plus UNRECOGNIZED.
   */
  public enum EGender
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>MALE = 0;</code>
     */
    MALE(0),
    /**
     * <code>FEMALE = 1;</code>
     */
    FEMALE(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>MALE = 0;</code>
     */
    public static final int MALE_VALUE = 0;
    /**
     * <code>FEMALE = 1;</code>
     */
    public static final int FEMALE_VALUE = 1;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static EGender valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Only 0 and 1 have cases, so an input of 0 returns MALE, 1 returns FEMALE, and 2 or -1
     * returns null.
     */
    public static EGender forNumber(int value) {
      switch (value) {
        case 0: return MALE;
        case 1: return FEMALE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<EGender>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        EGender> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<EGender>() {
            public EGender findValueByNumber(int number) {
              return EGender.forNumber(number);
            }
          };


    private final int value;

    private EGender(int value) {
      this.value = value;
    }
  }

  public enum EApplicationType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *应用ID
     * </pre>
     *
     * <code>CorporationCould = 0;</code>
     */
    CorporationCould(0),
    /**
     * <pre>
     *审批
     * </pre>
     *
     * <code>Approval = 1;</code>
     */
    Approval(1),
    /**
     * <pre>
     *朋友圈
     * </pre>
     *
     * <code>Moments = 2;</code>
     */
    Moments(2),
    /**
     * <pre>
     *考勤
     * </pre>
     *
     * <code>Attendance = 3;</code>
     */
    Attendance(3),
    /**
     * <pre>
     *电话会议
     * </pre>
     *
     * <code>Teleconference = 4;</code>
     */
    Teleconference(4),
    /**
     * <pre>
     *群发短信
     * </pre>
     *
     * <code>GroupSms = 5;</code>
     */
    GroupSms(5),
    /**
     * <pre>
     *待办
     * </pre>
     *
     * <code>Todo = 6;</code>
     */
    Todo(6),
    /**
     * <pre>
     *通知
     * </pre>
     *
     * <code>Notice = 7;</code>
     */
    Notice(7),
    /**
     * As elsewhere, -1 lies outside the 0 to 7 switch cases, so forNumber does not return this
     * constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *应用ID
     * </pre>
     *
     * <code>CorporationCould = 0;</code>
     */
    public static final int CorporationCould_VALUE = 0;
    /**
     * <pre>
     *审批
     * </pre>
     *
     * <code>Approval = 1;</code>
     */
    public static final int Approval_VALUE = 1;
    /**
     * <pre>
     *朋友圈
     * </pre>
     *
     * <code>Moments = 2;</code>
     */
    public static final int Moments_VALUE = 2;
    /**
     * <pre>
     *考勤
     * </pre>
     *
     * <code>Attendance = 3;</code>
     */
    public static final int Attendance_VALUE = 3;
    /**
     * <pre>
     *电话会议
     * </pre>
     *
     * <code>Teleconference = 4;</code>
     */
    public static final int Teleconference_VALUE = 4;
    /**
     * <pre>
     *群发短信
     * </pre>
     *
     * <code>GroupSms = 5;</code>
     */
    public static final int GroupSms_VALUE = 5;
    /**
     * <pre>
     *待办
     * </pre>
     *
     * <code>Todo = 6;</code>
     */
    public static final int Todo_VALUE = 6;
    /**
     * <pre>
     *通知
     * </pre>
     *
     * <code>Notice = 7;</code>
     */
    public static final int Notice_VALUE = 7;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static EApplicationType valueOf(int value) {
      return forNumber(value);
    }

    public static EApplicationType forNumber(int value) {
      switch (value) {
        case 0: return CorporationCould;
        case 1: return Approval;
        case 2: return Moments;
        case 3: return Attendance;
        case 4: return Teleconference;
        case 5: return GroupSms;
        case 6: return Todo;
        case 7: return Notice;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<EApplicationType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Delegates to forNumber, so a lookup of 3 gives Attendance and a lookup of 9 gives null.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        EApplicationType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<EApplicationType>() {
            public EApplicationType findValueByNumber(int number) {
              return EApplicationType.forNumber(number);
            }
          };


    private final int value;

    private EApplicationType(int value) {
      this.value = value;
    }
  }

  /**
   * Seven numbered constants, 0 to 6, with the shared number-handling layout.
   */
  public enum ECallMsgType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>INVITE = 0;</code>
     */
    INVITE(0),
    /**
     * <code>CONNECT = 1;</code>
     */
    CONNECT(1),
    /**
     * <code>BUSY = 2;</code>
     */
    BUSY(2),
    /**
     * <code>CANCEL = 3;</code>
     */
    CANCEL(3),
    /**
     * <code>REFUSE = 4;</code>
     */
    REFUSE(4),
    /**
     * <code>BYE = 5;</code>
     */
    BYE(5),
    /**
     * <code>REINVITE = 6;</code>
     */
    REINVITE(6),
    /**
     * getNumber gives -1 here; forNumber cases stop at 6.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>INVITE = 0;</code>
     */
    public static final int INVITE_VALUE = 0;
    /**
     * <code>CONNECT = 1;</code>
     */
    public static final int CONNECT_VALUE = 1;
    /**
     * <code>BUSY = 2;</code>
     */
    public static final int BUSY_VALUE = 2;
    /**
     * <code>CANCEL = 3;</code>
     */
    public static final int CANCEL_VALUE = 3;
    /**
     * <code>REFUSE = 4;</code>
     */
    public static final int REFUSE_VALUE = 4;
    /**
     * <code>BYE = 5;</code>
     */
    public static final int BYE_VALUE = 5;
    /**
     * <code>REINVITE = 6;</code>
     */
    public static final int REINVITE_VALUE = 6;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ECallMsgType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * 0 returns INVITE, 5 returns BYE, 6 returns REINVITE, and 7 returns null.
     */
    public static ECallMsgType forNumber(int value) {
      switch (value) {
        case 0: return INVITE;
        case 1: return CONNECT;
        case 2: return BUSY;
        case 3: return CANCEL;
        case 4: return REFUSE;
        case 5: return BYE;
        case 6: return REINVITE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ECallMsgType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ECallMsgType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ECallMsgType>() {
            public ECallMsgType findValueByNumber(int number) {
              return ECallMsgType.forNumber(number);
            }
          };


    private final int value;

    private ECallMsgType(int value) {
      this.value = value;
    }
  }

  /**
   * Three numbered constants, 0 to 2, each with its own existing description.
   */
  public enum CrewType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *群主
     * </pre>
     *
     * <code>OWNER = 0;</code>
     */
    OWNER(0),
    /**
     * <pre>
     *管理员
     * </pre>
     *
     * <code>ADMIN = 1;</code>
     */
    ADMIN(1),
    /**
     * <pre>
     *普通成员
     * </pre>
     *
     * <code>MEMBER = 2;</code>
     */
    MEMBER(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *群主
     * </pre>
     *
     * <code>OWNER = 0;</code>
     */
    public static final int OWNER_VALUE = 0;
    /**
     * <pre>
     *管理员
     * </pre>
     *
     * <code>ADMIN = 1;</code>
     */
    public static final int ADMIN_VALUE = 1;
    /**
     * <pre>
     *普通成员
     * </pre>
     *
     * <code>MEMBER = 2;</code>
     */
    public static final int MEMBER_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static CrewType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * 0 returns OWNER, 1 returns ADMIN, 2 returns MEMBER; other inputs return null.
     */
    public static CrewType forNumber(int value) {
      switch (value) {
        case 0: return OWNER;
        case 1: return ADMIN;
        case 2: return MEMBER;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<CrewType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        CrewType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<CrewType>() {
            public CrewType findValueByNumber(int number) {
              return CrewType.forNumber(number);
            }
          };


    private final int value;

    private CrewType(int value) {
      this.value = value;
    }
  }

  /**
   * Two numbered constants, 0 and 1, plus UNRECOGNIZED.
   */
  public enum ELanguageType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *中文
     * </pre>
     *
     * <code>CHINESE = 0;</code>
     */
    CHINESE(0),
    /**
     * <pre>
     *英文
     * </pre>
     *
     * <code>ENGLISH = 1;</code>
     */
    ENGLISH(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *中文
     * </pre>
     *
     * <code>CHINESE = 0;</code>
     */
    public static final int CHINESE_VALUE = 0;
    /**
     * <pre>
     *英文
     * </pre>
     *
     * <code>ENGLISH = 1;</code>
     */
    public static final int ENGLISH_VALUE = 1;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ELanguageType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * 0 returns CHINESE and 1 returns ENGLISH; any other number, -1 included, returns null.
     */
    public static ELanguageType forNumber(int value) {
      switch (value) {
        case 0: return CHINESE;
        case 1: return ENGLISH;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ELanguageType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ELanguageType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ELanguageType>() {
            public ELanguageType findValueByNumber(int number) {
              return ELanguageType.forNumber(number);
            }
          };


    private final int value;

    private ELanguageType(int value) {
      this.value = value;
    }
  }

  /**
   * Three numbered constants, 0 to 2; the names M4G and M2G are used as they stand.
   */
  public enum ENetworkType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *通讯网络类型
     * </pre>
     *
     * <code>WIFI = 0;</code>
     */
    WIFI(0),
    /**
     * <code>M4G = 1;</code>
     */
    M4G(1),
    /**
     * <code>M2G = 2;</code>
     */
    M2G(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *通讯网络类型
     * </pre>
     *
     * <code>WIFI = 0;</code>
     */
    public static final int WIFI_VALUE = 0;
    /**
     * <code>M4G = 1;</code>
     */
    public static final int M4G_VALUE = 1;
    /**
     * <code>M2G = 2;</code>
     */
    public static final int M2G_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ENetworkType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * 0 returns WIFI, 1 returns M4G, 2 returns M2G, and 3 returns null.
     */
    public static ENetworkType forNumber(int value) {
      switch (value) {
        case 0: return WIFI;
        case 1: return M4G;
        case 2: return M2G;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ENetworkType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ENetworkType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ENetworkType>() {
            public ENetworkType findValueByNumber(int number) {
              return ENetworkType.forNumber(number);
            }
          };


    private final int value;

    private ENetworkType(int value) {
      this.value = value;
    }
  }

  /**
   * UNKNOWN at 0 is an ordinary numbered constant that forNumber(0) returns; it is separate from
   * UNRECOGNIZED at -1, which forNumber never returns.
   */
  public enum EClientType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *客户端类型
     * </pre>
     *
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <pre>
     *ios手机
     * </pre>
     *
     * <code>IOS = 1;</code>
     */
    IOS(1),
    /**
     * <pre>
     *安卓手机
     * </pre>
     *
     * <code>ANDROID = 2;</code>
     */
    ANDROID(2),
    /**
     * <pre>
     *web
     * </pre>
     *
     * <code>WEB = 3;</code>
     */
    WEB(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *客户端类型
     * </pre>
     *
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <pre>
     *ios手机
     * </pre>
     *
     * <code>IOS = 1;</code>
     */
    public static final int IOS_VALUE = 1;
    /**
     * <pre>
     *安卓手机
     * </pre>
     *
     * <code>ANDROID = 2;</code>
     */
    public static final int ANDROID_VALUE = 2;
    /**
     * <pre>
     *web
     * </pre>
     *
     * <code>WEB = 3;</code>
     */
    public static final int WEB_VALUE = 3;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static EClientType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * 0 returns UNKNOWN and 3 returns WEB; 4 or -1 return null, not UNKNOWN, so callers get null
     * for numbers outside 0 to 3.
     */
    public static EClientType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return IOS;
        case 2: return ANDROID;
        case 3: return WEB;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<EClientType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        EClientType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<EClientType>() {
            public EClientType findValueByNumber(int number) {
              return EClientType.forNumber(number);
            }
          };


    private final int value;

    private EClientType(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   *消息是否以读
   * </pre>
   */
  public enum EReaded
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNREADED = 0;</code>
     */
    UNREADED(0),
    /**
     * <code>READED = 1;</code>
     */
    READED(1),
    /**
     * <code>SENDED = 2;</code>
     */
    SENDED(2),
    /**
     * Reports -1 from getNumber, one below UNREADED at 0.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNREADED = 0;</code>
     */
    public static final int UNREADED_VALUE = 0;
    /**
     * <code>READED = 1;</code>
     */
    public static final int READED_VALUE = 1;
    /**
     * <code>SENDED = 2;</code>
     */
    public static final int SENDED_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static EReaded valueOf(int value) {
      return forNumber(value);
    }

    /**
     * 0 returns UNREADED, 1 returns READED, 2 returns SENDED; any other input returns null.
     */
    public static EReaded forNumber(int value) {
      switch (value) {
        case 0: return UNREADED;
        case 1: return READED;
        case 2: return SENDED;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<EReaded>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Same delegating map; resolves only the three numbered EReaded constants.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        EReaded> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<EReaded>() {
            public EReaded findValueByNumber(int number) {
              return EReaded.forNumber(number);
            }
          };


    private final int value;

    private EReaded(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   *是否可用
   * </pre>
   */
  public enum EEnable
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>DISABLED = 0;</code>
     */
    DISABLED(0),
    /**
     * <code>ENABLED = 1;</code>
     */
    ENABLED(1),
    /**
     * Reports -1, while the two numbered constants use 0 and 1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>DISABLED = 0;</code>
     */
    public static final int DISABLED_VALUE = 0;
    /**
     * <code>ENABLED = 1;</code>
     */
    public static final int ENABLED_VALUE = 1;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static EEnable valueOf(int value) {
      return forNumber(value);
    }

    /**
     * 0 returns DISABLED and 1 returns ENABLED; 2 or any negative number returns null.
     */
    public static EEnable forNumber(int value) {
      switch (value) {
        case 0: return DISABLED;
        case 1: return ENABLED;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<EEnable>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Built once during class initialization like the other maps, and returned unchanged by
     * internalGetValueMap.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        EEnable> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<EEnable>() {
            public EEnable findValueByNumber(int number) {
              return EEnable.forNumber(number);
            }
          };


    /**
     * Holds 0, 1 or -1 depending on the constant, and never changes after construction.
     */
    private final int value;

    /**
     * Runs once for each of the three constants, storing the number written in its declaration.
     */
    private EEnable(int value) {
      this.value = value;
    }
  }
}
