/*
 * Maps named error codes to fixed int numbers and back, in the form the protobuf lite runtime
 * expects of an enum. Each constant of the nested EErrorCode stores its number in the field value,
 * and getNumber returns it. forNumber turns a number back into a constant through one switch, and
 * both the deprecated valueOf(int) and the static EnumLiteMap forward to it. Every code therefore
 * appears in three places that have to agree: the constant's constructor argument, its matching
 * _VALUE int, and its case in forNumber. Numbers without a case, including -1, come back as null,
 * while UNRECOGNIZED reports -1 from getNumber.
 */
package com.cmcc.selrilin.proto.common;

/**
 * Serves only as a holder. It is final and its one constructor is private, so no instance or
 * subclass can exist, and all use goes through the static method and the nested enum.
 */
public final class ErrorCode {
  /**
   * Private and empty, so the class cannot be created from outside, and nothing inside creates one
   * either.
   */
  private ErrorCode() {}
  /**
   * The body is empty, so passing any registry leaves it unchanged. Code that registers extensions
   * for every proto holder can include this one without a special case. The parameter is never
   * read, so a null argument does not throw here.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Each constant binds a name to a fixed int through the private constructor. Implementing
   * EnumLite lets the protobuf lite runtime read that int with getNumber and turn ints back into
   * constants through internalGetValueMap. Constants are declared in ascending number order, but
   * ordinals are not the numbers: USER_LOGINED_OTHERDEVICE has ordinal 9 and number 20. So
   * ordinal() or values()[i] cannot stand in for getNumber or forNumber, and values() also ends
   * with UNRECOGNIZED.
   */
  public enum EErrorCode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * Zero is the default of any int, so a code field that was never set resolves to OK through
     * forNumber(0). Giving OK any other number would make unset codes read either as a failure or
     * as null.
     */
    OK(0),
    /**
     * Numbers 1 to 8 are contiguous, and the next code is 20. forNumber(9) through forNumber(19)
     * fall to the default branch and return null, so a caller receiving one of them gets no
     * constant and has to handle null.
     */
    DATABASE_ERROR(1),
    SESSION_TIMEOUTED(2),
    /**
     * USER_NOT_EXISTED_OR_PWD_ERROR(3) is a different code from USER_NOT_EXISTED(502) and
     * USER_PASSWORD_ERROR(520). A check on one number does not match the others, even where the
     * names overlap.
     */
    USER_NOT_EXISTED_OR_PWD_ERROR(3),
    ERROR_SYSTEM(4),
    FAILED_ACCESS_RESOURCE(5),
    PERMISSION_DENIED(6),
    INVALID_PARAM(7),
    PROTO_PARSE_ERROR(8),
    /**
     * No constant has 22, between USER_TEMPPROHIBIT(21) and APPKEY_OR_APPKEYPWD_ERROR(23), so
     * forNumber(22) returns null like any other unlisted number.
     */
    USER_LOGINED_OTHERDEVICE(20),
    USER_TEMPPROHIBIT(21),
    APPKEY_OR_APPKEYPWD_ERROR(23),
    /**
     * From 500 on, codes come in blocks that share a name prefix, and each block mostly fills a
     * run inside one hundred. SERVER_INNER_ERROR(500) sits just before the USER_ run from 501 to
     * 522. A new USER_ code would take 523 and still needs its _VALUE constant and its forNumber
     * case.
     */
    SERVER_INNER_ERROR(500),
    USER_SERVER_INNER_ERROR(501),
    /**
     * USER_NOT_EXISTED(502) is the USER_ block's own not-found code. EEC_USER_NOT_EXIST(1802),
     * CONFASSISTANT_USER_NOT_EXIST(5802) and WORKREPORT_USER_NOT_EXIST(6701) carry the same idea
     * under other numbers, so matching by number picks exactly one of them.
     */
    USER_NOT_EXISTED(502),
    USER_HAS_REGISTERED(503),
    USER_PHONE_INVALID(504),
    USER_VERIFY_CODE_PIROD_LIMIT(505),
    USER_VERIFY_CODE_OUTOFDATE(506),
    USER_VERIFY_CODE_ERROR(507),
    USER_OLD_TOKEN_NOT_MATCH(508),
    USER_OLD_TOKEN_IS_VALID(509),
    USER_TOKEN_OUTOFDATE(510),
    USER_DEVICEID_NOT_MATCH_THE_LAST(511),
    USER_TOKEN_AUTH_ERROR(512),
    USER_PHONE_HAS_REGISTERED(513),
    USER_CURRENT_PASSWORD_NOT_MATCH(514),
    USER_NEED_RE_LOGIN_BY_MANUAL(515),
    USER_AUTH_FAILED_TIME_LIMIT(516),
    USER_PARAM_ERROR(517),
    USER_HAS_NOT_SET_PASSWORD(518),
    USER_UNIFIED_TOKEN_AUTH_FAILED(519),
    USER_PASSWORD_ERROR(520),
    USER_PASSWORD_INVALID(521),
    USER_VERIFY_CODE_USED(522),
    /**
     * CONNECTOR_USER_NOT_LOGIN(602), ROUTE_USER_NOT_LOGIN(702) and WEBSOCKET_USER_NOT_LOGIN(4401)
     * are three distinct codes. The same name suffix never implies the same number, and the
     * CONNECTOR_ run stops at 605.
     */
    CONNECTOR_SERVER_INNER_ERROR(601),
    CONNECTOR_USER_NOT_LOGIN(602),
    CONNECTOR_USER_CONFLICT_LOGIN(603),
    CONNECTOR_SESSION_STATUS_ERROR(604),
    CONNECTOR_USER_ALREADY_LOGIN(605),
    /**
     * The ROUTE_ run ends at 703, so forNumber(704) through forNumber(800) return null until
     * ADAPTER_ starts at 801.
     */
    ROUTE_SERVER_INNER_ERROR(701),
    ROUTE_USER_NOT_LOGIN(702),
    ROUTE_USER_MULTI_LOGIN(703),
    /**
     * ADAPTER_ codes fill 801 to 811 with no gaps. forNumber(811) returns
     * ADAPTER_SERVER_INNER_ERROR, while forNumber(812) returns null because no case exists for it.
     */
    ADAPTER_SYNC_REGION_ERROR(801),
    ADAPTER_INSERT_CONFIG_ERROR(802),
    ADAPTER_QUERY_CONFIG_ERROR(803),
    ADAPTER_CHANGE_CONFIG_ERROR(804),
    ADAPTER_DELETE_CONFIG_ERROR(805),
    ADAPTER_GET_CONFIG_ERROR(806),
    ADAPTER_INVALID_PHONE(807),
    ADAPTER_INVALID_REGION(808),
    ADAPTER_CONFIG_NOT_EXIST(809),
    ADAPTER_INPUT_PARAM_ERROR(810),
    ADAPTER_SERVER_INNER_ERROR(811),
    /**
     * From CHAT_ at 1001 on, blocks start at numbers ending in 01. Up to 1801 they step by 200
     * (1001, 1201, 1401, 1601, 1801), and EXCHANGE_ at 1901 breaks that stride. Numbers in
     * between, such as 1100, have no constant. Here CHAT_SERVER_INNER_ERROR is 1010, inside the
     * run rather than at its start.
     */
    CHAT_SENDER_IS_FORBIDDEN(1001),
    CHAT_RECEIVER_NOT_EXIST(1002),
    CHAT_INVALID_MESSAGE(1003),
    CHAT_MESSAGE_SAVE_FAILED(1004),
    CHAT_FROM_IS_EMPTY(1005),
    CHAT_EXCEED_MULTI_RECEIVER_LIMIT(1006),
    CHAT_SOME_RECEIVER_NOT_EXIST(1007),
    CHAT_SYNC_JIMAO_ERROR(1008),
    CHAT_JIMAO_SENDED_LIMIT(1009),
    CHAT_SERVER_INNER_ERROR(1010),
    CHAT_SKIP_FILTER(1011),
    CHAT_FILTER_NO_MESSAGE(1012),
    /**
     * PUSH_ runs from 1201 to 1213. Names such as PUSH_PRO_BUNDLEID_EMPYT, exactly as written, are
     * what name() returns and what Enum.valueOf(String) accepts. Renaming a constant therefore
     * changes its text form and any lookup by name, even though its number stays.
     */
    PUSH_USER_ID_EMPTY(1201),
    PUSH_CREATE_CRTIFICATE_FAILED(1202),
    PUSH_DELETE_CRTIFICATE_FAILED(1203),
    PUSH_CLEAR_TOKEN_FAILED(1204),
    PUSH_SET_TOKEN_FAILED(1205),
    PUSH_QUERY_CRT_TYPE_FAILED(1206),
    PUSH_SET_BADGE_FAILED(1207),
    PUSH_PRO_BUNDLEID_EMPYT(1208),
    PUSH_DEV_BUNDLEID_EMPYT(1209),
    PUSH_QUERY_CRTIFICATE_FAILED(1210),
    PUSH_DELIVERY_MESSAGE_FAILED(1211),
    PUSH_SERVER_INNER_ERROR(1212),
    PUSH_CERTIFICATE_NOT_EXIST(1213),
    /**
     * GROUP_ is the longest run, 1401 to 1441 with no gaps, so forNumber(1441) gives
     * GROUP_JIMAO_SENDED_LIMIT and forNumber(1442) gives null. Several GROUP_ names resemble the
     * AGENT_GROUP_ codes at 3611 to 3618, but they are separate numbers that forNumber keeps
     * apart.
     */
    GROUP_EXCEED_CREW_COUNT_LIMIT(1401),
    GROUP_OWNER_MUST_NOT_BE_EMPTY(1402),
    GROUP_NAME_EXCEED_LIMIT(1403),
    GROUP_NOT_EXIST(1404),
    GROUP_INVITEE_ALREADY_IN(1405),
    GROUP_INVITATIN_UNAVAILABLE(1406),
    GROUP_REQUESTER_NOT_IN_GROUP(1407),
    GROUP_EMPTY_MEMBER_AND_INVITEE(1408),
    GROUP_REQUESTER_IS_NOT_OWNER(1409),
    GROUP_REQUESTER_ALREADY_IN(1410),
    GROUP_CREW_NICK_EXCEED_LIMIT(1411),
    GROUP_REASON_LENGTH_LIMIT(1412),
    GROUP_JOIN_GROUP_HAS_BEEN_PROCESSED(1413),
    GROUP_NEVER_JOIN_GROUP(1414),
    GROUP_REQUESTER_IS_NOT_OWNER_OR_ADMIN(1415),
    GROUP_NEW_OWNER_NOT_IN_GROUP(1416),
    GROUP_ADMINS_INVALID(1417),
    GROUP_PARAM_ERROR(1418),
    GROUP_EMPTY_BEKICKED_LIST(1419),
    GROUP_MEMBER_DO_KICK_FORBIDDEN(1420),
    GROUP_SELF_KICK_FORBIDDEN(1421),
    GROUP_ADMIN_KICK_NONMEMBER_FORBIDDEN(1422),
    GROUP_CHANGE_NICK_LIST_EMPTY(1423),
    GROUP_CHANGE_NICK_HASERROR(1424),
    GROUP_NO_VALID_MEMBER_TO_BE_KICKED(1425),
    GROUP_SETMANAGER_HASERROR(1426),
    GROUP_UNSETMANAGER_HASERROR(1427),
    GROUP_ADDMAMBER_HASERROR(1428),
    GROUP_DELMAMBER_HASERROR(1429),
    GROUP_INVITATION_OVERDUE(1430),
    GROUP_DESC_EXCEED_LIMIT(1431),
    GROUP_SOME_USER_NOT_REGISTERD(1432),
    GROUP_OWNER_CAN_NOT_EXIT(1433),
    GROUP_BEKICKED_NO_IN_GROUP(1434),
    GROUP_CREATE_MEMBER_REPEATED(1435),
    GROUP_SETADMIN_MEMBER_REPEATED(1436),
    GROUP_UNSETADMIN_MEMBER_REPEATED(1437),
    GROUP_NEW_OWNER_ALREADY_OWNER(1438),
    GROUP_MEMBER_NOT_IN(1439),
    GROUP_SYNC_JIMAO_ERROR(1440),
    GROUP_JIMAO_SENDED_LIMIT(1441),
    /**
     * JIMAO_ numbers are sparse: 1601, then 1607 to 1611, then 1622, 1633 and 1634. forNumber
     * returns null for 1602 to 1606 and for 1612 to 1621, so knowing 1601 <= n <= 1634 does not
     * prove forNumber(n) yields a constant.
     */
    JIMAO_SOME_USERS_NOT_EXISTS(1601),
    JIMAO_WRONG_MSGTYPE_ERROR(1607),
    JIMAO_PARSE_MSGDATA_ERROR(1608),
    JIMAO_ADD_THREAD_ERROR(1609),
    JIMAO_STORE_READEDSIGNAL_ERROR(1610),
    JIMAO_AUDIO_NOT_EXIST(1611),
    JIMAO_AUDIO_INNER_ERROR(1622),
    JIMAO_MSG_HAD_SENDED(1633),
    JIMAO_REDIS_ERROR(1634),
    /**
     * EEC_ takes 1801 to 1804. EEC_PARAM_ERROR(1804) is one of several per-block parameter codes
     * alongside INVALID_PARAM(7), USER_PARAM_ERROR(517) and GROUP_PARAM_ERROR(1418).
     */
    EEC_INNER_ERROR(1801),
    EEC_USER_NOT_EXIST(1802),
    EEC_LATEST_BUILD_NOT_EXIST(1803),
    EEC_PARAM_ERROR(1804),
    /**
     * These EXCHANGE_ codes take 1901 to 1907. The EXCHANGE_FUJIAN_, EXCHANGE_HEBEI_ and
     * EXCHANGE_HENAN_ runs sit far away at 5501, 5601 and 5701. A name test such as
     * startsWith("EXCHANGE_") therefore spans four number ranges, while a number range check spans
     * one.
     */
    EXCHANGE_DECODE_ERROR(1901),
    EXCHANGE_DECRYPT_ERROR(1902),
    EXCHANGE_CORP_EXISTED(1903),
    EXCHANGE_INNER_ERROR(1904),
    EXCHANGE_CORP_NOT_EXISTED(1905),
    EXCHANGE_USER_ERROR(1906),
    EXCHANGE_ACTION_NOT_EXISTED(1907),
    /**
     * HMS_ covers 2001 to 2014 with no gaps. HMS_INNER_ERROR(2007) sits in the middle of the run,
     * which shows that a block's inner-error code is at no fixed offset from the block's start.
     */
    HMS_MESSAGE_STORE_ERROR(2001),
    HMS_ERROR_PARSING_PROTOCLASS(2002),
    HMS_NO_MESSAGE_FOUND(2003),
    HMS_PARAM_FORMAT_ERROR(2004),
    HMS_UNKOWN_QUERY_ERROR(2005),
    HMS_GUID_INVALID_ERROR(2006),
    HMS_INNER_ERROR(2007),
    HMS_ERROR_UPDATE_USER_GUID(2008),
    HMS_ERROR_QUERY_GROUP_LIST(2009),
    HMS_USER_GROUP_LIST_EMPTY(2010),
    HMS_SESSION_NOT_EXIST(2011),
    HMS_ERROR_RETRACT_MESSAGE(2012),
    HMS_MESSAGE_NO_ALL_REMOVED(2013),
    HMS_USER_HAS_NO_SEND_MESSAGE(2014),
    /**
     * MSGGW_ holds only 2201 to 2203. MSGGW_SOME_USER_NOT_EXSIT(2203) is distinct from
     * CHAT_SOME_RECEIVER_NOT_EXIST(1007) and JIMAO_SOME_USERS_NOT_EXISTS(1601).
     */
    MSGGW_MESSAGE_UPLOAD_FAILED(2201),
    MSGGW_MESSAGE_SEND_FAILD(2202),
    MSGGW_SOME_USER_NOT_EXSIT(2203),
    /**
     * SERIAL_ runs from 2401 to 2405 with no gaps. forNumber(2406) returns null.
     */
    SERIAL_ZK_NODE_NOT_FOUND(2401),
    SERIAL_SEQ_NOT_EXIST(2402),
    SERIAL_WOKERID_NOT_EXIST(2403),
    SERIAL_ID_DELETE_FAILED(2404),
    SERIAL_ID_GENERATE_FAILED(2405),
    /**
     * SMS_ runs from 2601 to 2613. SMS_SERVER_INNER_ERROR(2612) is second to last, and
     * SMS_SAVE_BLACK_LIST_FAILED(2613) follows it.
     */
    SMS_SEND_FAILED(2601),
    SMS_RECEIVER_PHONE_EMPTY(2602),
    SMS_SUBSCRIBE_NUMBER_EMPTY(2603),
    SMS_PHONE_LIST_EMPTY(2604),
    SMS_YUN_MAS_LOGIN_FAIED(2605),
    SMS_SENDER_PHONE_EMPTY(2606),
    SMS_MESSAGE_CONTEXT_EMPTY(2607),
    SMS_REDIES_SAVE_FAILED(2608),
    SMS_RESEND_URL_ENCODER_FAILED(2609),
    SMS_OVER_MAX_DELIVERY_COUNT(2610),
    SMS_OVER_MAX_MESSAGE_LENGTH(2611),
    SMS_SERVER_INNER_ERROR(2612),
    SMS_SAVE_BLACK_LIST_FAILED(2613),
    /**
     * EMAIL_ holds just 2801 and 2802, the shortest multi-code run after FILE_ and WORKFLOW_.
     */
    EMAIL_SEND_FAILED(2801),
    EMAIL_RECEIVER_ADDRESS_EMPTY(2802),
    /**
     * The run from 3001 to 3017 mixes FRONT_-prefixed names with unprefixed ones such as
     * APPKEY_NOT_EXISTS and INVALID_PHONE, so this grouping follows the numbers, not the names.
     * INVALID_PHONE(3007), USER_PHONE_INVALID(504) and ADAPTER_INVALID_PHONE(807) are three
     * separate codes.
     */
    FRONT_APPKEY_NOT_FOUND(3001),
    FRONT_APPKEY_ALREADY_EXISTS(3002),
    /**
     * APPKEY_NOT_EXISTS(3003), FRONT_APPKEY_NOT_FOUND(3001) and ABILITY_APPKEY_NOT_EXISTS(6403)
     * are different numbers. forNumber returns exactly one constant for each, so callers comparing
     * against one do not see the others.
     */
    APPKEY_NOT_EXISTS(3003),
    SECURITY_KEY_NOT_MATCH(3004),
    INVALID_USERNAME(3005),
    INVALID_PASSWORD(3006),
    INVALID_PHONE(3007),
    INVALID_NICK(3008),
    INVALID_GROUPNAME(3009),
    INVALID_APPKEY(3010),
    INVALID_CONTENT_TYPE(3011),
    KEYWORD_SHOULD_NOT_EMPTY(3012),
    TOO_MANY_GROUP_OWNER(3013),
    INVALID_GATEWAYID(3014),
    REQUEST_LIST_EXCEED_LIMIT(3015),
    FRONT_NO_SUCH_ENVIRONMENT(3016),
    FRONT_SERVER_INNER_ERROR(3017),
    /**
     * MONITOR_ runs from 3201 to 3205. MONITOR_ALREADY_OPNE is spelled as it stands, and
     * CHATROOM_ALREADY_OPEN(3815) is a separate code.
     */
    MONITOR_ALREADY_OPNE(3201),
    MONITOR_ALREADY_CLOSED(3202),
    MONITOR_FILE_UPLOAD_ERROR(3203),
    MONITOR_CLOSE_FAILE(3204),
    MONITOR_OPEN_FAILE(3205),
    /**
     * FRIEND_ takes 3401 to 3410 without gaps. forNumber(3410) is FRIEND_IS_NOT_FRIEND.
     */
    FRIEND_QUERY_FROM_NICK_FAILED(3401),
    FRIEND_PARAMETER_EMPTY_ERROR(3402),
    FRIEND_REQUEST_NOT_EXIST(3403),
    FRIEND_REQUEST_HAS_BEEN_PROCESSED(3404),
    FRIEND_REQUEST_RECEIVER_NOT_MATCH(3405),
    FRIEND_APPKEY_NOT_MATCH(3406),
    FRIEND_APPLY_SELF_ERROR(3407),
    FRIEND_UPDATE_SELF_ERROR(3408),
    FRIEND_IS_FRIEND_ALREADY(3409),
    FRIEND_IS_NOT_FRIEND(3410),
    /**
     * AGENT_ runs from 3601 to 3618. The AGENT_USER… codes come first, then AGENT_GROUP_… from
     * 3607. AGENT_INNER_ERROR(3609) sits between them rather than at either end.
     */
    AGENT_USERCREATE_HASERROR(3601),
    AGENT_USERDELETE_HASERROR(3602),
    AGENT_USERMODIFY_HASERROR(3603),
    AGENT_USERQUERY_HASERROR(3604),
    AGENT_USERSEARCH_HASERROR(3605),
    AGENT_CREATEGROUP_ERROR(3606),
    AGENT_GROUP_NOT_EXIST(3607),
    AGENT_PARAM_FORMAT_ERROR(3608),
    AGENT_INNER_ERROR(3609),
    AGENT_GROUP_JOIN_IN_REASON_LIMIT(3610),
    AGENT_GROUP_ALREADY_IN(3611),
    AGENT_GROUP_USER_NOT_IN(3612),
    AGENT_GROUP_DEL_MEMBER_HASERROR(3613),
    AGENT_GROUP_CHANGENICK_HASERROR(3614),
    AGENT_GROUP_ADDMEMBER_HASERROR(3615),
    AGENT_GROUP_SETMANAGER_HASERROR(3616),
    AGENT_GROUP_UNSETMANAGER_HASERROR(3617),
    AGENT_GROUP_NAME_LENGTH_LIMIT(3618),
    /**
     * CHATROOM_ runs from 3801 to 3815. CHATROOM_OWNER_CAN_NOT_EXIT(3812) parallels
     * GROUP_OWNER_CAN_NOT_EXIT(1433) under its own number.
     */
    CHATROOM_PARAMETER_EMPTY(3801),
    CHATROOM_ALREADY_FULL(3802),
    CHATROOM_USER_NO_PRIVILEGES(3803),
    CHATROOM_ALREADY_CLOSE(3804),
    CHATROOM_NOT_EXIST(3805),
    CHATROOM_ALREADY_EXIST(3806),
    CHATROOM_ID_EMPTY(3807),
    CHATROOM_USER_NAME_EMPTY(3808),
    CHATROOM_ROOM_NAME_EMPTY(3809),
    CHATROOM_APPKEY_EMPTY(3810),
    CHATROOM_USER_NOT_IN_ROOM(3811),
    CHATROOM_OWNER_CAN_NOT_EXIT(3812),
    CHATROOM_INVITER_NOT_IN_ROOM(3813),
    CHATROOM_SENDER_NOT_IN_ROOM(3814),
    CHATROOM_ALREADY_OPEN(3815),
    /**
     * ROBOT_ holds 4001 to 4003, and forNumber(4004) through forNumber(4200) return null.
     */
    ROBOT_CONTENT_EMPTY(4001),
    ROBOT_CORE_REFUSED(4002),
    ROBOT_CONTENT_FORMAT_ERROR(4003),
    /**
     * CONTACTS_ runs from 4201 to 4224, with CONTACTS_SERVER_INNER_ERROR first at 4201, unlike
     * CHAT_ or HMS_ where the inner-error code falls mid-run.
     */
    CONTACTS_SERVER_INNER_ERROR(4201),
    CONTACTS_EMPTY_TOP_CONTACTS(4202),
    CONTACTS_ALREADY_TOP_CONTACTS(4203),
    CONTACTS_NOT_TOP_CONTACTS(4204),
    CONTACTS_NO_OWN_CORPERATION(4205),
    CONTACTS_CORP_USER_ERROR(4206),
    CONTACTS_GET_USER_BASIC_ERROR(4207),
    CONTACTS_USER_IS_NOT_ADMIN(4208),
    CONTACTS_NO_SUCH_CORP(4209),
    CONTACTS_GET_LOGIN_CORP_ERRO(4210),
    CONTACTS_DEL_ROOT_DEPT_NOT_ALLOWED(4211),
    CONTACTS_DEPTNAME_EXISTED(4212),
    CONTACTS_USER_NOT_IN_CORP(4213),
    CONTACTS_PHONE_EXIST(4214),
    CONTACTS_LIMITED_AUTHORITY(4215),
    CONTACTS_DEPT_NAME_PATH_NOT_EXIST(4216),
    CONTACTS_ERROR_CHECK_PHONES(4217),
    CONTACTS_USER_LIMIT_EXCEEDED(4218),
    CONTACTS_CACHE_LOADING(4219),
    CONTACTS_USER_ALREADY_IN_CORP(4220),
    CONTACTS_NO_SUCH_DEPT(4221),
    CONTACTS_USER_ALREADY_IN_DEPT(4222),
    CONTACTS_DEPT_NOT_IN_ADMIN_DEPTS(4223),
    CONTACTS_BOSS_CORP_COULD_NOT_BE_DELTETED(4224),
    /**
     * WEBSOCKET_ (4401) and EVENT_ (4601) each have one code. A single-member block still needs
     * its constant, its _VALUE int and its forNumber case.
     */
    WEBSOCKET_USER_NOT_LOGIN(4401),
    EVENT_SERVER_INNER_ERROR(4601),
    /**
     * PUBACCOUNT_ runs from 4801 to 4825 with no gaps, the longest run after GROUP_.
     * forNumber(4825) is PUBACCOUNT_TITLE_EMPTY.
     */
    PUBACCOUNT_NAME_EMPTY(4801),
    PUBACCOUNT_CREATER_PHONE_EMPTY(4802),
    PUBACCOUNT_SCOPE_UNKNOW(4803),
    PUBACCOUNT_ID_EMPTY(4804),
    PUBACCOUNT_OPERATION_FAILED(4805),
    PUBACCOUNT_NOT_EXIST(4806),
    PUBACCOUNT_QUERY_OVER_SCOPE(4807),
    PUBACCOUNT_MESSAGE_ID_EMPTY(4808),
    PUBACCOUNT_MESSAGE_EMPTY(4809),
    PUBACCOUNT_USER_ID_EMPTY(4810),
    PUBACCOUNT_USERNAME_EMPTY(4811),
    PUBACCOUNT_COMPANY_NAME_EMPTY(4812),
    PUBACCOUNT_TITLE_LENGTH_OVER_LIMIT(4813),
    PUBACCOUNT_MESSAGE_LENGTH_OVER_LIMIT(4814),
    PUBACCOUNT_NAME_LENGTH_OVER_LIMIT(4815),
    PUBACCOUNT_START_PAGE_ERROR(4816),
    PUBACCOUNT_TIMESTAMP_EMPTY(4817),
    PUBACCOUNT_MESSAGE_NOT_EXIST(4818),
    PUBACCOUNT_ALREADY_EXIST(4819),
    PUBACCOUNT_COMPANY_ID_EMPTY(4820),
    PUBACCOUNT_PROVINCE_NAME_EMPTY(4821),
    PUBACCOUNT_QUERY_CORP_LIST_ERROR(4822),
    PUBACCOUNT_RECORD_EMPTY(4823),
    PUBACCOUNT_LOGO_EMPTY(4824),
    PUBACCOUNT_TITLE_EMPTY(4825),
    /**
     * STATE_ has only 5001. The FILE_ codes that follow take 5201 and 5202, leaving 5002 to 5200
     * unmapped.
     */
    STATE_SERVER_INNER_ERROR(5001),
    FILE_IMAGE_COMPRESS_FAILD(5201),
    FILE_SAVE_ORIGINAL_FILE_FAILD(5202),
    /**
     * NOTICE_ runs from 5401 to 5406. Its three query-failure codes sit at 5404 to 5406.
     */
    NOTICE_SERVER_INNER_ERROR(5401),
    NOTICE_APP_NOT_EXIST(5402),
    NOTICE_NO_SUCH_NOTICE(5403),
    NOTICE_ERROR_QUERY_USERNAME(5404),
    NOTICE_ERROR_QUERY_USERID(5405),
    NOTICE_ERROR_QUERY_USERINFO(5406),
    /**
     * EXCHANGE_FUJIAN_ runs from 5501 to 5509 with no gaps, separate from the plain EXCHANGE_ run
     * at 1901.
     */
    EXCHANGE_FUJIAN_SERVER_INNER_ERROR(5501),
    EXCHANGE_FUJIAN_ALREADY_GAIN_POINT(5502),
    EXCHANGE_FUJIAN_NOT_BOSS_USER(5503),
    EXCHANGE_FUJIAN_ALREADY_SIGIN(5504),
    EXCHANGE_FUJIAN_EXCHANGE_DATA_LIMIT(5505),
    EXCHANGE_FUJIAN_ALREADY_VIP(5506),
    EXCHANGE_FUJIAN_BOSS_USER_STATE_ERROR(5507),
    EXCHANGE_FUJIAN_ALREADY_ORDER_DATA_PACKAGE(5508),
    EXCHANGE_FUJIAN_CORP_NOT_EXIST(5509),
    /**
     * EXCHANGE_HEBEI_ runs from 5601 to 5616. EXCHANGE_HEBEI_ALREADY_SIGNIN(5604) and
     * EXCHANGE_FUJIAN_ALREADY_SIGIN(5504) are distinct codes whose names differ in spelling as
     * written.
     */
    EXCHANGE_HEBEI_SERVER_INNER_ERROR(5601),
    EXCHANGE_HEBEI_USER_NOT_EXIST(5602),
    EXCHANGE_HEBEI_CORP_NOT_EXIST(5603),
    EXCHANGE_HEBEI_ALREADY_SIGNIN(5604),
    EXCHANGE_HEBEI_ALREADY_EXCHANGE_SIGNIN(5605),
    EXCHANGE_HEBEI_ALREADY_EXCHANGE_INVITATION(5606),
    EXCHANGE_HEBEI_LACK_SIGNIN_DAYS(5607),
    EXCHANGE_HEBEI_ALREADY_CHECKIN_INVITER(5608),
    EXCHANGE_HEBEI_INVITER_NOT_EXISTS(5609),
    EXCHANGE_HEBEI_LACK_INVITATION(5610),
    EXCHANGE_HEBEI_CANNOT_INVITE_SELF(5611),
    EXCHANGE_HEBEI_NOT_BOSS_USER(5612),
    EXCHANGE_HEBEI_NOT_BOSS_CORP(5613),
    EXCHANGE_HEBEI_INVITER_NOT_CORP_USER(5614),
    EXCHANGE_HEBEI_NO_TELECONF_PRIORITY_ERROR(5615),
    EXCHANGE_HEBEI_NO_TELECONF_ACCOUNT_ERROR(5616),
    /**
     * EXCHANGE_HENAN_ holds 5701 to 5703.
     */
    EXCHANGE_HENAN_SERVER_INNER_ERROR(5701),
    EXCHANGE_HENAN_BOSS_CORP_NOT_EXIST(5702),
    EXCHANGE_HENAN_USER_VNET_NOT_EXIST(5703),
    /**
     * CONFASSISTANT_ holds 5801 to 5804. EMS_ at 6001 follows, so 5805 to 6000 have no constant.
     */
    CONFASSISTANT_SERVER_INNER_ERROR(5801),
    CONFASSISTANT_USER_NOT_EXIST(5802),
    CONFASSISTANT_PARAMS_ERROR(5803),
    CONFASSISTANT_CONF_NOT_EXIST(5804),
    EMS_INNER_ERROR(6001),
    /**
     * SPORTS_ (6101–6104), PAYROLL_ (6201–6203) and WORKFLOW_ (6301–6302) each start with their
     * own server inner-error code at the block's first number.
     */
    SPORTS_SERVER_INNER_ERROR(6101),
    SPORTS_NO_STEPS_ERROR(6102),
    SPORTS_NO_SUCH_RANK(6103),
    SPORTS_USER_NO_IN_RANK(6104),
    PAYROLL_SERVER_INNER_ERROR(6201),
    PAYROLL_USER_NOT_IN_CORP(6202),
    PAYROLL_ERROR_QUERY_USER_INFO(6203),
    WORKFLOW_SERVER_INNER_ERROR(6301),
    WORKFLOW_NO_SUCH_WORKFLOW(6302),
    /**
     * ABILITY_ runs from 6401 to 6415 with no gaps. forNumber(6415) is ABILITY_SYNC_NEAS_FAILES,
     * and AMS_ follows with a single code at 6501.
     */
    ABILITY_SERVER_INNER_ERROR(6401),
    ABILITY_THIRD_APP_SERVER_ERROR(6402),
    ABILITY_APPKEY_NOT_EXISTS(6403),
    ABILITY_WHITE_IP_EXISTS(6404),
    ABILITY_IP_RECORD_NOT_EXIST(6405),
    ABILITY_DEVELOPER_CORP_COUNT_LIMIT(6406),
    ABILITY_CREATE_CORPORATION_FAILED(6407),
    ABILITY_PART_CORP_ALREAY_AUTH(6408),
    ABILITY_PART_CORP_NOT_AUTH(6409),
    ABILITY_GET_CORPORATION_INFO_FAILED(6410),
    ABILITY_NOT_DEVELOPER_CORP(6411),
    ABILITY_DELETE_CORP_FAILED(6412),
    ABILITY_GET_ORDER_APP_FAILED(6413),
    ABILITY_WHITE_IP_COUNT_LIMIT(6414),
    ABILITY_SYNC_NEAS_FAILES(6415),
    AMS_SERVIER_INNER_ERROR(6501),
    /**
     * SIGNIN_ runs from 6601 to 6618, with SIGNIN_SERVER_INNER_ERROR first. forNumber(6618) is
     * SIGNIN_PUNCH_TIME_USE_UP.
     */
    SIGNIN_SERVER_INNER_ERROR(6601),
    SIGNIN_USER_DEVICE_NOT_MATCH(6602),
    SIGNIN_NO_GRUOP_DAY_RECORD(6603),
    SIGNIN_GROUP_EMPTY(6604),
    SIGNIN_GET_ADMIN_INFO_FAILED(6605),
    SIGNIN_RULE_NOT_SET(6606),
    SIGNIN_LOCATION_EMPTY(6607),
    SIGNIN_WORKDAY_EMPTY(6608),
    SIGNIN_DEPT_ADD_FAILED(6609),
    SIGNIN_OTHER_SERVICE_ERROR(6610),
    SIGNIN_RULE_NOT_ENABLED(6611),
    SIGNIN_NO_AUTHORITY(6612),
    SIGNIN_GROUP_NOT_EXIST(6613),
    SIGNIN_PUNCH_TOO_OFTEN(6614),
    SIGNIN_PUNCH_NOT_IN_WORKDAY(6615),
    SIGNIN_APPROVE_TIME_ERROR(6616),
    SIGNIN_PUNCH_TYPE_ERROR(6617),
    SIGNIN_PUNCH_TIME_USE_UP(6618),
    /**
     * WORKREPORT_PARAMS_ERROR(6702) is the highest number here, so forNumber returns null for
     * anything above it.
     */
    WORKREPORT_USER_NOT_EXIST(6701),
    WORKREPORT_PARAMS_ERROR(6702),
    /**
     * Holds -1, yet forNumber has no case for -1, so forNumber(-1) returns null, never
     * UNRECOGNIZED. getNumber on this constant simply returns -1, and it has no _VALUE
     * counterpart.
     */
    UNRECOGNIZED(-1),
    /**
     * The semicolon closes the constant list. It is needed because fields and methods follow in
     * the enum body.
     */
    ;

    /**
     * Each _VALUE is a compile-time constant equal to the matching constructor argument, so it can
     * label a case in a switch over a raw int, which a call like OK.getNumber() cannot. Java
     * copies such constants into the classes that read them, so a changed number reaches those
     * classes only when they are recompiled too.
     */
    public static final int OK_VALUE = 0;
    public static final int DATABASE_ERROR_VALUE = 1;
    public static final int SESSION_TIMEOUTED_VALUE = 2;
    public static final int USER_NOT_EXISTED_OR_PWD_ERROR_VALUE = 3;
    public static final int ERROR_SYSTEM_VALUE = 4;
    public static final int FAILED_ACCESS_RESOURCE_VALUE = 5;
    public static final int PERMISSION_DENIED_VALUE = 6;
    public static final int INVALID_PARAM_VALUE = 7;
    public static final int PROTO_PARSE_ERROR_VALUE = 8;
    /**
     * These three keep the gap of the constants: 20, 21, 23. A switch over raw ints using them has
     * no label for 22, just as forNumber has none.
     */
    public static final int USER_LOGINED_OTHERDEVICE_VALUE = 20;
    public static final int USER_TEMPPROHIBIT_VALUE = 21;
    public static final int APPKEY_OR_APPKEYPWD_ERROR_VALUE = 23;
    /**
     * SERVER_INNER_ERROR_VALUE (500) and USER_SERVER_INNER_ERROR_VALUE (501) are adjacent but
     * separate, so a switch that means to catch both needs two labels.
     */
    public static final int SERVER_INNER_ERROR_VALUE = 500;
    public static final int USER_SERVER_INNER_ERROR_VALUE = 501;
    public static final int USER_NOT_EXISTED_VALUE = 502;
    public static final int USER_HAS_REGISTERED_VALUE = 503;
    public static final int USER_PHONE_INVALID_VALUE = 504;
    public static final int USER_VERIFY_CODE_PIROD_LIMIT_VALUE = 505;
    public static final int USER_VERIFY_CODE_OUTOFDATE_VALUE = 506;
    public static final int USER_VERIFY_CODE_ERROR_VALUE = 507;
    public static final int USER_OLD_TOKEN_NOT_MATCH_VALUE = 508;
    public static final int USER_OLD_TOKEN_IS_VALID_VALUE = 509;
    public static final int USER_TOKEN_OUTOFDATE_VALUE = 510;
    public static final int USER_DEVICEID_NOT_MATCH_THE_LAST_VALUE = 511;
    public static final int USER_TOKEN_AUTH_ERROR_VALUE = 512;
    public static final int USER_PHONE_HAS_REGISTERED_VALUE = 513;
    public static final int USER_CURRENT_PASSWORD_NOT_MATCH_VALUE = 514;
    public static final int USER_NEED_RE_LOGIN_BY_MANUAL_VALUE = 515;
    public static final int USER_AUTH_FAILED_TIME_LIMIT_VALUE = 516;
    public static final int USER_PARAM_ERROR_VALUE = 517;
    public static final int USER_HAS_NOT_SET_PASSWORD_VALUE = 518;
    public static final int USER_UNIFIED_TOKEN_AUTH_FAILED_VALUE = 519;
    public static final int USER_PASSWORD_ERROR_VALUE = 520;
    public static final int USER_PASSWORD_INVALID_VALUE = 521;
    public static final int USER_VERIFY_CODE_USED_VALUE = 522;
    public static final int CONNECTOR_SERVER_INNER_ERROR_VALUE = 601;
    public static final int CONNECTOR_USER_NOT_LOGIN_VALUE = 602;
    public static final int CONNECTOR_USER_CONFLICT_LOGIN_VALUE = 603;
    public static final int CONNECTOR_SESSION_STATUS_ERROR_VALUE = 604;
    public static final int CONNECTOR_USER_ALREADY_LOGIN_VALUE = 605;
    public static final int ROUTE_SERVER_INNER_ERROR_VALUE = 701;
    public static final int ROUTE_USER_NOT_LOGIN_VALUE = 702;
    public static final int ROUTE_USER_MULTI_LOGIN_VALUE = 703;
    public static final int ADAPTER_SYNC_REGION_ERROR_VALUE = 801;
    public static final int ADAPTER_INSERT_CONFIG_ERROR_VALUE = 802;
    public static final int ADAPTER_QUERY_CONFIG_ERROR_VALUE = 803;
    public static final int ADAPTER_CHANGE_CONFIG_ERROR_VALUE = 804;
    public static final int ADAPTER_DELETE_CONFIG_ERROR_VALUE = 805;
    public static final int ADAPTER_GET_CONFIG_ERROR_VALUE = 806;
    public static final int ADAPTER_INVALID_PHONE_VALUE = 807;
    public static final int ADAPTER_INVALID_REGION_VALUE = 808;
    public static final int ADAPTER_CONFIG_NOT_EXIST_VALUE = 809;
    public static final int ADAPTER_INPUT_PARAM_ERROR_VALUE = 810;
    public static final int ADAPTER_SERVER_INNER_ERROR_VALUE = 811;
    /**
     * CHAT_ values 1001 to 1012 sit in the same order as the constants above. Keeping the three
     * lists in one order lets a reader compare them line by line.
     */
    public static final int CHAT_SENDER_IS_FORBIDDEN_VALUE = 1001;
    public static final int CHAT_RECEIVER_NOT_EXIST_VALUE = 1002;
    public static final int CHAT_INVALID_MESSAGE_VALUE = 1003;
    public static final int CHAT_MESSAGE_SAVE_FAILED_VALUE = 1004;
    public static final int CHAT_FROM_IS_EMPTY_VALUE = 1005;
    public static final int CHAT_EXCEED_MULTI_RECEIVER_LIMIT_VALUE = 1006;
    public static final int CHAT_SOME_RECEIVER_NOT_EXIST_VALUE = 1007;
    public static final int CHAT_SYNC_JIMAO_ERROR_VALUE = 1008;
    public static final int CHAT_JIMAO_SENDED_LIMIT_VALUE = 1009;
    public static final int CHAT_SERVER_INNER_ERROR_VALUE = 1010;
    public static final int CHAT_SKIP_FILTER_VALUE = 1011;
    public static final int CHAT_FILTER_NO_MESSAGE_VALUE = 1012;
    public static final int PUSH_USER_ID_EMPTY_VALUE = 1201;
    public static final int PUSH_CREATE_CRTIFICATE_FAILED_VALUE = 1202;
    public static final int PUSH_DELETE_CRTIFICATE_FAILED_VALUE = 1203;
    public static final int PUSH_CLEAR_TOKEN_FAILED_VALUE = 1204;
    public static final int PUSH_SET_TOKEN_FAILED_VALUE = 1205;
    public static final int PUSH_QUERY_CRT_TYPE_FAILED_VALUE = 1206;
    public static final int PUSH_SET_BADGE_FAILED_VALUE = 1207;
    public static final int PUSH_PRO_BUNDLEID_EMPYT_VALUE = 1208;
    public static final int PUSH_DEV_BUNDLEID_EMPYT_VALUE = 1209;
    public static final int PUSH_QUERY_CRTIFICATE_FAILED_VALUE = 1210;
    public static final int PUSH_DELIVERY_MESSAGE_FAILED_VALUE = 1211;
    public static final int PUSH_SERVER_INNER_ERROR_VALUE = 1212;
    public static final int PUSH_CERTIFICATE_NOT_EXIST_VALUE = 1213;
    public static final int GROUP_EXCEED_CREW_COUNT_LIMIT_VALUE = 1401;
    public static final int GROUP_OWNER_MUST_NOT_BE_EMPTY_VALUE = 1402;
    public static final int GROUP_NAME_EXCEED_LIMIT_VALUE = 1403;
    public static final int GROUP_NOT_EXIST_VALUE = 1404;
    public static final int GROUP_INVITEE_ALREADY_IN_VALUE = 1405;
    public static final int GROUP_INVITATIN_UNAVAILABLE_VALUE = 1406;
    public static final int GROUP_REQUESTER_NOT_IN_GROUP_VALUE = 1407;
    public static final int GROUP_EMPTY_MEMBER_AND_INVITEE_VALUE = 1408;
    public static final int GROUP_REQUESTER_IS_NOT_OWNER_VALUE = 1409;
    public static final int GROUP_REQUESTER_ALREADY_IN_VALUE = 1410;
    public static final int GROUP_CREW_NICK_EXCEED_LIMIT_VALUE = 1411;
    public static final int GROUP_REASON_LENGTH_LIMIT_VALUE = 1412;
    public static final int GROUP_JOIN_GROUP_HAS_BEEN_PROCESSED_VALUE = 1413;
    public static final int GROUP_NEVER_JOIN_GROUP_VALUE = 1414;
    public static final int GROUP_REQUESTER_IS_NOT_OWNER_OR_ADMIN_VALUE = 1415;
    public static final int GROUP_NEW_OWNER_NOT_IN_GROUP_VALUE = 1416;
    public static final int GROUP_ADMINS_INVALID_VALUE = 1417;
    public static final int GROUP_PARAM_ERROR_VALUE = 1418;
    public static final int GROUP_EMPTY_BEKICKED_LIST_VALUE = 1419;
    public static final int GROUP_MEMBER_DO_KICK_FORBIDDEN_VALUE = 1420;
    public static final int GROUP_SELF_KICK_FORBIDDEN_VALUE = 1421;
    public static final int GROUP_ADMIN_KICK_NONMEMBER_FORBIDDEN_VALUE = 1422;
    public static final int GROUP_CHANGE_NICK_LIST_EMPTY_VALUE = 1423;
    public static final int GROUP_CHANGE_NICK_HASERROR_VALUE = 1424;
    public static final int GROUP_NO_VALID_MEMBER_TO_BE_KICKED_VALUE = 1425;
    public static final int GROUP_SETMANAGER_HASERROR_VALUE = 1426;
    public static final int GROUP_UNSETMANAGER_HASERROR_VALUE = 1427;
    public static final int GROUP_ADDMAMBER_HASERROR_VALUE = 1428;
    public static final int GROUP_DELMAMBER_HASERROR_VALUE = 1429;
    public static final int GROUP_INVITATION_OVERDUE_VALUE = 1430;
    public static final int GROUP_DESC_EXCEED_LIMIT_VALUE = 1431;
    public static final int GROUP_SOME_USER_NOT_REGISTERD_VALUE = 1432;
    public static final int GROUP_OWNER_CAN_NOT_EXIT_VALUE = 1433;
    public static final int GROUP_BEKICKED_NO_IN_GROUP_VALUE = 1434;
    public static final int GROUP_CREATE_MEMBER_REPEATED_VALUE = 1435;
    public static final int GROUP_SETADMIN_MEMBER_REPEATED_VALUE = 1436;
    public static final int GROUP_UNSETADMIN_MEMBER_REPEATED_VALUE = 1437;
    public static final int GROUP_NEW_OWNER_ALREADY_OWNER_VALUE = 1438;
    public static final int GROUP_MEMBER_NOT_IN_VALUE = 1439;
    public static final int GROUP_SYNC_JIMAO_ERROR_VALUE = 1440;
    public static final int GROUP_JIMAO_SENDED_LIMIT_VALUE = 1441;
    /**
     * The JIMAO_ values jump from 1601 to 1607 and later to 1622 and 1633, matching the sparse
     * constructor arguments above. A value copied here with a different number would silently
     * disagree with getNumber.
     */
    public static final int JIMAO_SOME_USERS_NOT_EXISTS_VALUE = 1601;
    public static final int JIMAO_WRONG_MSGTYPE_ERROR_VALUE = 1607;
    public static final int JIMAO_PARSE_MSGDATA_ERROR_VALUE = 1608;
    public static final int JIMAO_ADD_THREAD_ERROR_VALUE = 1609;
    public static final int JIMAO_STORE_READEDSIGNAL_ERROR_VALUE = 1610;
    public static final int JIMAO_AUDIO_NOT_EXIST_VALUE = 1611;
    public static final int JIMAO_AUDIO_INNER_ERROR_VALUE = 1622;
    public static final int JIMAO_MSG_HAD_SENDED_VALUE = 1633;
    public static final int JIMAO_REDIS_ERROR_VALUE = 1634;
    public static final int EEC_INNER_ERROR_VALUE = 1801;
    public static final int EEC_USER_NOT_EXIST_VALUE = 1802;
    public static final int EEC_LATEST_BUILD_NOT_EXIST_VALUE = 1803;
    public static final int EEC_PARAM_ERROR_VALUE = 1804;
    public static final int EXCHANGE_DECODE_ERROR_VALUE = 1901;
    public static final int EXCHANGE_DECRYPT_ERROR_VALUE = 1902;
    public static final int EXCHANGE_CORP_EXISTED_VALUE = 1903;
    public static final int EXCHANGE_INNER_ERROR_VALUE = 1904;
    public static final int EXCHANGE_CORP_NOT_EXISTED_VALUE = 1905;
    public static final int EXCHANGE_USER_ERROR_VALUE = 1906;
    public static final int EXCHANGE_ACTION_NOT_EXISTED_VALUE = 1907;
    public static final int HMS_MESSAGE_STORE_ERROR_VALUE = 2001;
    public static final int HMS_ERROR_PARSING_PROTOCLASS_VALUE = 2002;
    public static final int HMS_NO_MESSAGE_FOUND_VALUE = 2003;
    public static final int HMS_PARAM_FORMAT_ERROR_VALUE = 2004;
    public static final int HMS_UNKOWN_QUERY_ERROR_VALUE = 2005;
    public static final int HMS_GUID_INVALID_ERROR_VALUE = 2006;
    public static final int HMS_INNER_ERROR_VALUE = 2007;
    public static final int HMS_ERROR_UPDATE_USER_GUID_VALUE = 2008;
    public static final int HMS_ERROR_QUERY_GROUP_LIST_VALUE = 2009;
    public static final int HMS_USER_GROUP_LIST_EMPTY_VALUE = 2010;
    public static final int HMS_SESSION_NOT_EXIST_VALUE = 2011;
    public static final int HMS_ERROR_RETRACT_MESSAGE_VALUE = 2012;
    public static final int HMS_MESSAGE_NO_ALL_REMOVED_VALUE = 2013;
    public static final int HMS_USER_HAS_NO_SEND_MESSAGE_VALUE = 2014;
    public static final int MSGGW_MESSAGE_UPLOAD_FAILED_VALUE = 2201;
    public static final int MSGGW_MESSAGE_SEND_FAILD_VALUE = 2202;
    public static final int MSGGW_SOME_USER_NOT_EXSIT_VALUE = 2203;
    public static final int SERIAL_ZK_NODE_NOT_FOUND_VALUE = 2401;
    public static final int SERIAL_SEQ_NOT_EXIST_VALUE = 2402;
    public static final int SERIAL_WOKERID_NOT_EXIST_VALUE = 2403;
    public static final int SERIAL_ID_DELETE_FAILED_VALUE = 2404;
    public static final int SERIAL_ID_GENERATE_FAILED_VALUE = 2405;
    public static final int SMS_SEND_FAILED_VALUE = 2601;
    public static final int SMS_RECEIVER_PHONE_EMPTY_VALUE = 2602;
    public static final int SMS_SUBSCRIBE_NUMBER_EMPTY_VALUE = 2603;
    public static final int SMS_PHONE_LIST_EMPTY_VALUE = 2604;
    public static final int SMS_YUN_MAS_LOGIN_FAIED_VALUE = 2605;
    public static final int SMS_SENDER_PHONE_EMPTY_VALUE = 2606;
    public static final int SMS_MESSAGE_CONTEXT_EMPTY_VALUE = 2607;
    public static final int SMS_REDIES_SAVE_FAILED_VALUE = 2608;
    public static final int SMS_RESEND_URL_ENCODER_FAILED_VALUE = 2609;
    public static final int SMS_OVER_MAX_DELIVERY_COUNT_VALUE = 2610;
    public static final int SMS_OVER_MAX_MESSAGE_LENGTH_VALUE = 2611;
    public static final int SMS_SERVER_INNER_ERROR_VALUE = 2612;
    public static final int SMS_SAVE_BLACK_LIST_FAILED_VALUE = 2613;
    public static final int EMAIL_SEND_FAILED_VALUE = 2801;
    public static final int EMAIL_RECEIVER_ADDRESS_EMPTY_VALUE = 2802;
    /**
     * From 3001 to 3017 the names mirror the constants, including the unprefixed ones, so
     * INVALID_PHONE_VALUE is 3007 while USER_PHONE_INVALID_VALUE above is 504.
     */
    public static final int FRONT_APPKEY_NOT_FOUND_VALUE = 3001;
    public static final int FRONT_APPKEY_ALREADY_EXISTS_VALUE = 3002;
    public static final int APPKEY_NOT_EXISTS_VALUE = 3003;
    public static final int SECURITY_KEY_NOT_MATCH_VALUE = 3004;
    public static final int INVALID_USERNAME_VALUE = 3005;
    public static final int INVALID_PASSWORD_VALUE = 3006;
    public static final int INVALID_PHONE_VALUE = 3007;
    public static final int INVALID_NICK_VALUE = 3008;
    public static final int INVALID_GROUPNAME_VALUE = 3009;
    public static final int INVALID_APPKEY_VALUE = 3010;
    public static final int INVALID_CONTENT_TYPE_VALUE = 3011;
    public static final int KEYWORD_SHOULD_NOT_EMPTY_VALUE = 3012;
    public static final int TOO_MANY_GROUP_OWNER_VALUE = 3013;
    public static final int INVALID_GATEWAYID_VALUE = 3014;
    public static final int REQUEST_LIST_EXCEED_LIMIT_VALUE = 3015;
    public static final int FRONT_NO_SUCH_ENVIRONMENT_VALUE = 3016;
    public static final int FRONT_SERVER_INNER_ERROR_VALUE = 3017;
    public static final int MONITOR_ALREADY_OPNE_VALUE = 3201;
    public static final int MONITOR_ALREADY_CLOSED_VALUE = 3202;
    public static final int MONITOR_FILE_UPLOAD_ERROR_VALUE = 3203;
    public static final int MONITOR_CLOSE_FAILE_VALUE = 3204;
    public static final int MONITOR_OPEN_FAILE_VALUE = 3205;
    public static final int FRIEND_QUERY_FROM_NICK_FAILED_VALUE = 3401;
    public static final int FRIEND_PARAMETER_EMPTY_ERROR_VALUE = 3402;
    public static final int FRIEND_REQUEST_NOT_EXIST_VALUE = 3403;
    public static final int FRIEND_REQUEST_HAS_BEEN_PROCESSED_VALUE = 3404;
    public static final int FRIEND_REQUEST_RECEIVER_NOT_MATCH_VALUE = 3405;
    public static final int FRIEND_APPKEY_NOT_MATCH_VALUE = 3406;
    public static final int FRIEND_APPLY_SELF_ERROR_VALUE = 3407;
    public static final int FRIEND_UPDATE_SELF_ERROR_VALUE = 3408;
    public static final int FRIEND_IS_FRIEND_ALREADY_VALUE = 3409;
    public static final int FRIEND_IS_NOT_FRIEND_VALUE = 3410;
    public static final int AGENT_USERCREATE_HASERROR_VALUE = 3601;
    public static final int AGENT_USERDELETE_HASERROR_VALUE = 3602;
    public static final int AGENT_USERMODIFY_HASERROR_VALUE = 3603;
    public static final int AGENT_USERQUERY_HASERROR_VALUE = 3604;
    public static final int AGENT_USERSEARCH_HASERROR_VALUE = 3605;
    public static final int AGENT_CREATEGROUP_ERROR_VALUE = 3606;
    public static final int AGENT_GROUP_NOT_EXIST_VALUE = 3607;
    public static final int AGENT_PARAM_FORMAT_ERROR_VALUE = 3608;
    public static final int AGENT_INNER_ERROR_VALUE = 3609;
    public static final int AGENT_GROUP_JOIN_IN_REASON_LIMIT_VALUE = 3610;
    public static final int AGENT_GROUP_ALREADY_IN_VALUE = 3611;
    public static final int AGENT_GROUP_USER_NOT_IN_VALUE = 3612;
    public static final int AGENT_GROUP_DEL_MEMBER_HASERROR_VALUE = 3613;
    public static final int AGENT_GROUP_CHANGENICK_HASERROR_VALUE = 3614;
    public static final int AGENT_GROUP_ADDMEMBER_HASERROR_VALUE = 3615;
    public static final int AGENT_GROUP_SETMANAGER_HASERROR_VALUE = 3616;
    public static final int AGENT_GROUP_UNSETMANAGER_HASERROR_VALUE = 3617;
    public static final int AGENT_GROUP_NAME_LENGTH_LIMIT_VALUE = 3618;
    public static final int CHATROOM_PARAMETER_EMPTY_VALUE = 3801;
    public static final int CHATROOM_ALREADY_FULL_VALUE = 3802;
    public static final int CHATROOM_USER_NO_PRIVILEGES_VALUE = 3803;
    public static final int CHATROOM_ALREADY_CLOSE_VALUE = 3804;
    public static final int CHATROOM_NOT_EXIST_VALUE = 3805;
    public static final int CHATROOM_ALREADY_EXIST_VALUE = 3806;
    public static final int CHATROOM_ID_EMPTY_VALUE = 3807;
    public static final int CHATROOM_USER_NAME_EMPTY_VALUE = 3808;
    public static final int CHATROOM_ROOM_NAME_EMPTY_VALUE = 3809;
    public static final int CHATROOM_APPKEY_EMPTY_VALUE = 3810;
    public static final int CHATROOM_USER_NOT_IN_ROOM_VALUE = 3811;
    public static final int CHATROOM_OWNER_CAN_NOT_EXIT_VALUE = 3812;
    public static final int CHATROOM_INVITER_NOT_IN_ROOM_VALUE = 3813;
    public static final int CHATROOM_SENDER_NOT_IN_ROOM_VALUE = 3814;
    public static final int CHATROOM_ALREADY_OPEN_VALUE = 3815;
    public static final int ROBOT_CONTENT_EMPTY_VALUE = 4001;
    public static final int ROBOT_CORE_REFUSED_VALUE = 4002;
    public static final int ROBOT_CONTENT_FORMAT_ERROR_VALUE = 4003;
    public static final int CONTACTS_SERVER_INNER_ERROR_VALUE = 4201;
    public static final int CONTACTS_EMPTY_TOP_CONTACTS_VALUE = 4202;
    public static final int CONTACTS_ALREADY_TOP_CONTACTS_VALUE = 4203;
    public static final int CONTACTS_NOT_TOP_CONTACTS_VALUE = 4204;
    public static final int CONTACTS_NO_OWN_CORPERATION_VALUE = 4205;
    public static final int CONTACTS_CORP_USER_ERROR_VALUE = 4206;
    public static final int CONTACTS_GET_USER_BASIC_ERROR_VALUE = 4207;
    public static final int CONTACTS_USER_IS_NOT_ADMIN_VALUE = 4208;
    public static final int CONTACTS_NO_SUCH_CORP_VALUE = 4209;
    public static final int CONTACTS_GET_LOGIN_CORP_ERRO_VALUE = 4210;
    public static final int CONTACTS_DEL_ROOT_DEPT_NOT_ALLOWED_VALUE = 4211;
    public static final int CONTACTS_DEPTNAME_EXISTED_VALUE = 4212;
    public static final int CONTACTS_USER_NOT_IN_CORP_VALUE = 4213;
    public static final int CONTACTS_PHONE_EXIST_VALUE = 4214;
    public static final int CONTACTS_LIMITED_AUTHORITY_VALUE = 4215;
    public static final int CONTACTS_DEPT_NAME_PATH_NOT_EXIST_VALUE = 4216;
    public static final int CONTACTS_ERROR_CHECK_PHONES_VALUE = 4217;
    public static final int CONTACTS_USER_LIMIT_EXCEEDED_VALUE = 4218;
    public static final int CONTACTS_CACHE_LOADING_VALUE = 4219;
    public static final int CONTACTS_USER_ALREADY_IN_CORP_VALUE = 4220;
    public static final int CONTACTS_NO_SUCH_DEPT_VALUE = 4221;
    public static final int CONTACTS_USER_ALREADY_IN_DEPT_VALUE = 4222;
    public static final int CONTACTS_DEPT_NOT_IN_ADMIN_DEPTS_VALUE = 4223;
    public static final int CONTACTS_BOSS_CORP_COULD_NOT_BE_DELTETED_VALUE = 4224;
    /**
     * Single-code blocks still get a named int: WEBSOCKET_USER_NOT_LOGIN_VALUE is 4401 and
     * EVENT_SERVER_INNER_ERROR_VALUE is 4601.
     */
    public static final int WEBSOCKET_USER_NOT_LOGIN_VALUE = 4401;
    public static final int EVENT_SERVER_INNER_ERROR_VALUE = 4601;
    public static final int PUBACCOUNT_NAME_EMPTY_VALUE = 4801;
    public static final int PUBACCOUNT_CREATER_PHONE_EMPTY_VALUE = 4802;
    public static final int PUBACCOUNT_SCOPE_UNKNOW_VALUE = 4803;
    public static final int PUBACCOUNT_ID_EMPTY_VALUE = 4804;
    public static final int PUBACCOUNT_OPERATION_FAILED_VALUE = 4805;
    public static final int PUBACCOUNT_NOT_EXIST_VALUE = 4806;
    public static final int PUBACCOUNT_QUERY_OVER_SCOPE_VALUE = 4807;
    public static final int PUBACCOUNT_MESSAGE_ID_EMPTY_VALUE = 4808;
    public static final int PUBACCOUNT_MESSAGE_EMPTY_VALUE = 4809;
    public static final int PUBACCOUNT_USER_ID_EMPTY_VALUE = 4810;
    public static final int PUBACCOUNT_USERNAME_EMPTY_VALUE = 4811;
    public static final int PUBACCOUNT_COMPANY_NAME_EMPTY_VALUE = 4812;
    public static final int PUBACCOUNT_TITLE_LENGTH_OVER_LIMIT_VALUE = 4813;
    public static final int PUBACCOUNT_MESSAGE_LENGTH_OVER_LIMIT_VALUE = 4814;
    public static final int PUBACCOUNT_NAME_LENGTH_OVER_LIMIT_VALUE = 4815;
    public static final int PUBACCOUNT_START_PAGE_ERROR_VALUE = 4816;
    public static final int PUBACCOUNT_TIMESTAMP_EMPTY_VALUE = 4817;
    public static final int PUBACCOUNT_MESSAGE_NOT_EXIST_VALUE = 4818;
    public static final int PUBACCOUNT_ALREADY_EXIST_VALUE = 4819;
    public static final int PUBACCOUNT_COMPANY_ID_EMPTY_VALUE = 4820;
    public static final int PUBACCOUNT_PROVINCE_NAME_EMPTY_VALUE = 4821;
    public static final int PUBACCOUNT_QUERY_CORP_LIST_ERROR_VALUE = 4822;
    public static final int PUBACCOUNT_RECORD_EMPTY_VALUE = 4823;
    public static final int PUBACCOUNT_LOGO_EMPTY_VALUE = 4824;
    public static final int PUBACCOUNT_TITLE_EMPTY_VALUE = 4825;
    public static final int STATE_SERVER_INNER_ERROR_VALUE = 5001;
    public static final int FILE_IMAGE_COMPRESS_FAILD_VALUE = 5201;
    public static final int FILE_SAVE_ORIGINAL_FILE_FAILD_VALUE = 5202;
    public static final int NOTICE_SERVER_INNER_ERROR_VALUE = 5401;
    public static final int NOTICE_APP_NOT_EXIST_VALUE = 5402;
    public static final int NOTICE_NO_SUCH_NOTICE_VALUE = 5403;
    public static final int NOTICE_ERROR_QUERY_USERNAME_VALUE = 5404;
    public static final int NOTICE_ERROR_QUERY_USERID_VALUE = 5405;
    public static final int NOTICE_ERROR_QUERY_USERINFO_VALUE = 5406;
    /**
     * The EXCHANGE_FUJIAN_, EXCHANGE_HEBEI_ and EXCHANGE_HENAN_ values continue the region runs at
     * 5501, 5601 and 5701. Their names carry the full prefix, so a search for EXCHANGE_ finds the
     * values of all four ranges.
     */
    public static final int EXCHANGE_FUJIAN_SERVER_INNER_ERROR_VALUE = 5501;
    public static final int EXCHANGE_FUJIAN_ALREADY_GAIN_POINT_VALUE = 5502;
    public static final int EXCHANGE_FUJIAN_NOT_BOSS_USER_VALUE = 5503;
    public static final int EXCHANGE_FUJIAN_ALREADY_SIGIN_VALUE = 5504;
    public static final int EXCHANGE_FUJIAN_EXCHANGE_DATA_LIMIT_VALUE = 5505;
    public static final int EXCHANGE_FUJIAN_ALREADY_VIP_VALUE = 5506;
    public static final int EXCHANGE_FUJIAN_BOSS_USER_STATE_ERROR_VALUE = 5507;
    public static final int EXCHANGE_FUJIAN_ALREADY_ORDER_DATA_PACKAGE_VALUE = 5508;
    public static final int EXCHANGE_FUJIAN_CORP_NOT_EXIST_VALUE = 5509;
    public static final int EXCHANGE_HEBEI_SERVER_INNER_ERROR_VALUE = 5601;
    public static final int EXCHANGE_HEBEI_USER_NOT_EXIST_VALUE = 5602;
    public static final int EXCHANGE_HEBEI_CORP_NOT_EXIST_VALUE = 5603;
    public static final int EXCHANGE_HEBEI_ALREADY_SIGNIN_VALUE = 5604;
    public static final int EXCHANGE_HEBEI_ALREADY_EXCHANGE_SIGNIN_VALUE = 5605;
    public static final int EXCHANGE_HEBEI_ALREADY_EXCHANGE_INVITATION_VALUE = 5606;
    public static final int EXCHANGE_HEBEI_LACK_SIGNIN_DAYS_VALUE = 5607;
    public static final int EXCHANGE_HEBEI_ALREADY_CHECKIN_INVITER_VALUE = 5608;
    public static final int EXCHANGE_HEBEI_INVITER_NOT_EXISTS_VALUE = 5609;
    public static final int EXCHANGE_HEBEI_LACK_INVITATION_VALUE = 5610;
    public static final int EXCHANGE_HEBEI_CANNOT_INVITE_SELF_VALUE = 5611;
    public static final int EXCHANGE_HEBEI_NOT_BOSS_USER_VALUE = 5612;
    public static final int EXCHANGE_HEBEI_NOT_BOSS_CORP_VALUE = 5613;
    public static final int EXCHANGE_HEBEI_INVITER_NOT_CORP_USER_VALUE = 5614;
    public static final int EXCHANGE_HEBEI_NO_TELECONF_PRIORITY_ERROR_VALUE = 5615;
    public static final int EXCHANGE_HEBEI_NO_TELECONF_ACCOUNT_ERROR_VALUE = 5616;
    public static final int EXCHANGE_HENAN_SERVER_INNER_ERROR_VALUE = 5701;
    public static final int EXCHANGE_HENAN_BOSS_CORP_NOT_EXIST_VALUE = 5702;
    public static final int EXCHANGE_HENAN_USER_VNET_NOT_EXIST_VALUE = 5703;
    public static final int CONFASSISTANT_SERVER_INNER_ERROR_VALUE = 5801;
    public static final int CONFASSISTANT_USER_NOT_EXIST_VALUE = 5802;
    public static final int CONFASSISTANT_PARAMS_ERROR_VALUE = 5803;
    public static final int CONFASSISTANT_CONF_NOT_EXIST_VALUE = 5804;
    public static final int EMS_INNER_ERROR_VALUE = 6001;
    public static final int SPORTS_SERVER_INNER_ERROR_VALUE = 6101;
    public static final int SPORTS_NO_STEPS_ERROR_VALUE = 6102;
    public static final int SPORTS_NO_SUCH_RANK_VALUE = 6103;
    public static final int SPORTS_USER_NO_IN_RANK_VALUE = 6104;
    public static final int PAYROLL_SERVER_INNER_ERROR_VALUE = 6201;
    public static final int PAYROLL_USER_NOT_IN_CORP_VALUE = 6202;
    public static final int PAYROLL_ERROR_QUERY_USER_INFO_VALUE = 6203;
    public static final int WORKFLOW_SERVER_INNER_ERROR_VALUE = 6301;
    public static final int WORKFLOW_NO_SUCH_WORKFLOW_VALUE = 6302;
    public static final int ABILITY_SERVER_INNER_ERROR_VALUE = 6401;
    public static final int ABILITY_THIRD_APP_SERVER_ERROR_VALUE = 6402;
    public static final int ABILITY_APPKEY_NOT_EXISTS_VALUE = 6403;
    public static final int ABILITY_WHITE_IP_EXISTS_VALUE = 6404;
    public static final int ABILITY_IP_RECORD_NOT_EXIST_VALUE = 6405;
    public static final int ABILITY_DEVELOPER_CORP_COUNT_LIMIT_VALUE = 6406;
    public static final int ABILITY_CREATE_CORPORATION_FAILED_VALUE = 6407;
    public static final int ABILITY_PART_CORP_ALREAY_AUTH_VALUE = 6408;
    public static final int ABILITY_PART_CORP_NOT_AUTH_VALUE = 6409;
    public static final int ABILITY_GET_CORPORATION_INFO_FAILED_VALUE = 6410;
    public static final int ABILITY_NOT_DEVELOPER_CORP_VALUE = 6411;
    public static final int ABILITY_DELETE_CORP_FAILED_VALUE = 6412;
    public static final int ABILITY_GET_ORDER_APP_FAILED_VALUE = 6413;
    public static final int ABILITY_WHITE_IP_COUNT_LIMIT_VALUE = 6414;
    public static final int ABILITY_SYNC_NEAS_FAILES_VALUE = 6415;
    public static final int AMS_SERVIER_INNER_ERROR_VALUE = 6501;
    public static final int SIGNIN_SERVER_INNER_ERROR_VALUE = 6601;
    public static final int SIGNIN_USER_DEVICE_NOT_MATCH_VALUE = 6602;
    public static final int SIGNIN_NO_GRUOP_DAY_RECORD_VALUE = 6603;
    public static final int SIGNIN_GROUP_EMPTY_VALUE = 6604;
    public static final int SIGNIN_GET_ADMIN_INFO_FAILED_VALUE = 6605;
    public static final int SIGNIN_RULE_NOT_SET_VALUE = 6606;
    public static final int SIGNIN_LOCATION_EMPTY_VALUE = 6607;
    public static final int SIGNIN_WORKDAY_EMPTY_VALUE = 6608;
    public static final int SIGNIN_DEPT_ADD_FAILED_VALUE = 6609;
    public static final int SIGNIN_OTHER_SERVICE_ERROR_VALUE = 6610;
    public static final int SIGNIN_RULE_NOT_ENABLED_VALUE = 6611;
    public static final int SIGNIN_NO_AUTHORITY_VALUE = 6612;
    public static final int SIGNIN_GROUP_NOT_EXIST_VALUE = 6613;
    public static final int SIGNIN_PUNCH_TOO_OFTEN_VALUE = 6614;
    public static final int SIGNIN_PUNCH_NOT_IN_WORKDAY_VALUE = 6615;
    public static final int SIGNIN_APPROVE_TIME_ERROR_VALUE = 6616;
    public static final int SIGNIN_PUNCH_TYPE_ERROR_VALUE = 6617;
    public static final int SIGNIN_PUNCH_TIME_USE_UP_VALUE = 6618;
    /**
     * The list ends at 6702 and has no UNRECOGNIZED_VALUE, so -1 has no named int among these
     * constants.
     */
    public static final int WORKREPORT_USER_NOT_EXIST_VALUE = 6701;
    public static final int WORKREPORT_PARAMS_ERROR_VALUE = 6702;

    /**
     * Returns the stored number unchanged for any constant, UNRECOGNIZED included, so
     * UNRECOGNIZED.getNumber() is -1, which forNumber maps to null rather than back to
     * UNRECOGNIZED. For a listed code the round trip holds: CHAT_SKIP_FILTER.getNumber() is 1011,
     * and forNumber(1011) is CHAT_SKIP_FILTER.
     */
    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * Forwards to forNumber and adds nothing, so it returns null for unknown numbers just as
     * forNumber does. It differs from the implicit Enum valueOf(String), which looks up by
     * constant name and throws IllegalArgumentException for an unknown name instead of returning
     * null.
     */
    @Deprecated
    public static EErrorCode valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps a number to its constant through the switch below. For any int without a case (gaps
     * between blocks, numbers above 6702, negatives, -1) it returns null and never throws. Code
     * that decodes an int received from elsewhere has to check for null: forNumber(3015) is
     * REQUEST_LIST_EXCEED_LIMIT, while forNumber(3018) is null.
     */
    public static EErrorCode forNumber(int value) {
      // Case labels have to be distinct, so two constants can never both be returned for one
      // number. A new constant given a number that is already used would still compile, but
      // forNumber would keep returning only the constant whose case exists.
      switch (value) {
        // The cases follow the declaration order of the constants, so a new code is easiest to
        // check when its case sits at the same position as its constant and its _VALUE.
        case 0: return OK;
        case 1: return DATABASE_ERROR;
        case 2: return SESSION_TIMEOUTED;
        case 3: return USER_NOT_EXISTED_OR_PWD_ERROR;
        case 4: return ERROR_SYSTEM;
        case 5: return FAILED_ACCESS_RESOURCE;
        case 6: return PERMISSION_DENIED;
        case 7: return INVALID_PARAM;
        case 8: return PROTO_PARSE_ERROR;
        case 20: return USER_LOGINED_OTHERDEVICE;
        case 21: return USER_TEMPPROHIBIT;
        case 23: return APPKEY_OR_APPKEYPWD_ERROR;
        // 500 returns the shared SERVER_INNER_ERROR, while each block also has its own inner-error
        // code, such as 1010 for CHAT_ and 4201 for CONTACTS_. Code that treats every server
        // failure alike by number has to list the whole set.
        case 500: return SERVER_INNER_ERROR;
        case 501: return USER_SERVER_INNER_ERROR;
        case 502: return USER_NOT_EXISTED;
        case 503: return USER_HAS_REGISTERED;
        case 504: return USER_PHONE_INVALID;
        case 505: return USER_VERIFY_CODE_PIROD_LIMIT;
        case 506: return USER_VERIFY_CODE_OUTOFDATE;
        case 507: return USER_VERIFY_CODE_ERROR;
        case 508: return USER_OLD_TOKEN_NOT_MATCH;
        case 509: return USER_OLD_TOKEN_IS_VALID;
        case 510: return USER_TOKEN_OUTOFDATE;
        case 511: return USER_DEVICEID_NOT_MATCH_THE_LAST;
        case 512: return USER_TOKEN_AUTH_ERROR;
        case 513: return USER_PHONE_HAS_REGISTERED;
        case 514: return USER_CURRENT_PASSWORD_NOT_MATCH;
        case 515: return USER_NEED_RE_LOGIN_BY_MANUAL;
        case 516: return USER_AUTH_FAILED_TIME_LIMIT;
        case 517: return USER_PARAM_ERROR;
        case 518: return USER_HAS_NOT_SET_PASSWORD;
        case 519: return USER_UNIFIED_TOKEN_AUTH_FAILED;
        case 520: return USER_PASSWORD_ERROR;
        case 521: return USER_PASSWORD_INVALID;
        case 522: return USER_VERIFY_CODE_USED;
        // 601 to 605 and 701 to 703 each resolve within their own block. 606 and 704 fall through
        // to the default and yield null.
        case 601: return CONNECTOR_SERVER_INNER_ERROR;
        case 602: return CONNECTOR_USER_NOT_LOGIN;
        case 603: return CONNECTOR_USER_CONFLICT_LOGIN;
        case 604: return CONNECTOR_SESSION_STATUS_ERROR;
        case 605: return CONNECTOR_USER_ALREADY_LOGIN;
        case 701: return ROUTE_SERVER_INNER_ERROR;
        case 702: return ROUTE_USER_NOT_LOGIN;
        case 703: return ROUTE_USER_MULTI_LOGIN;
        case 801: return ADAPTER_SYNC_REGION_ERROR;
        case 802: return ADAPTER_INSERT_CONFIG_ERROR;
        case 803: return ADAPTER_QUERY_CONFIG_ERROR;
        case 804: return ADAPTER_CHANGE_CONFIG_ERROR;
        case 805: return ADAPTER_DELETE_CONFIG_ERROR;
        case 806: return ADAPTER_GET_CONFIG_ERROR;
        case 807: return ADAPTER_INVALID_PHONE;
        case 808: return ADAPTER_INVALID_REGION;
        case 809: return ADAPTER_CONFIG_NOT_EXIST;
        case 810: return ADAPTER_INPUT_PARAM_ERROR;
        case 811: return ADAPTER_SERVER_INNER_ERROR;
        case 1001: return CHAT_SENDER_IS_FORBIDDEN;
        case 1002: return CHAT_RECEIVER_NOT_EXIST;
        case 1003: return CHAT_INVALID_MESSAGE;
        case 1004: return CHAT_MESSAGE_SAVE_FAILED;
        case 1005: return CHAT_FROM_IS_EMPTY;
        case 1006: return CHAT_EXCEED_MULTI_RECEIVER_LIMIT;
        case 1007: return CHAT_SOME_RECEIVER_NOT_EXIST;
        case 1008: return CHAT_SYNC_JIMAO_ERROR;
        case 1009: return CHAT_JIMAO_SENDED_LIMIT;
        case 1010: return CHAT_SERVER_INNER_ERROR;
        case 1011: return CHAT_SKIP_FILTER;
        case 1012: return CHAT_FILTER_NO_MESSAGE;
        case 1201: return PUSH_USER_ID_EMPTY;
        case 1202: return PUSH_CREATE_CRTIFICATE_FAILED;
        case 1203: return PUSH_DELETE_CRTIFICATE_FAILED;
        case 1204: return PUSH_CLEAR_TOKEN_FAILED;
        case 1205: return PUSH_SET_TOKEN_FAILED;
        case 1206: return PUSH_QUERY_CRT_TYPE_FAILED;
        case 1207: return PUSH_SET_BADGE_FAILED;
        case 1208: return PUSH_PRO_BUNDLEID_EMPYT;
        case 1209: return PUSH_DEV_BUNDLEID_EMPYT;
        case 1210: return PUSH_QUERY_CRTIFICATE_FAILED;
        case 1211: return PUSH_DELIVERY_MESSAGE_FAILED;
        case 1212: return PUSH_SERVER_INNER_ERROR;
        case 1213: return PUSH_CERTIFICATE_NOT_EXIST;
        // Every number from 1401 to 1441 has a case, so for this block forNumber returns null only
        // outside that range, for example at 1400 or 1442.
        case 1401: return GROUP_EXCEED_CREW_COUNT_LIMIT;
        case 1402: return GROUP_OWNER_MUST_NOT_BE_EMPTY;
        case 1403: return GROUP_NAME_EXCEED_LIMIT;
        case 1404: return GROUP_NOT_EXIST;
        case 1405: return GROUP_INVITEE_ALREADY_IN;
        case 1406: return GROUP_INVITATIN_UNAVAILABLE;
        case 1407: return GROUP_REQUESTER_NOT_IN_GROUP;
        case 1408: return GROUP_EMPTY_MEMBER_AND_INVITEE;
        case 1409: return GROUP_REQUESTER_IS_NOT_OWNER;
        case 1410: return GROUP_REQUESTER_ALREADY_IN;
        case 1411: return GROUP_CREW_NICK_EXCEED_LIMIT;
        case 1412: return GROUP_REASON_LENGTH_LIMIT;
        case 1413: return GROUP_JOIN_GROUP_HAS_BEEN_PROCESSED;
        case 1414: return GROUP_NEVER_JOIN_GROUP;
        case 1415: return GROUP_REQUESTER_IS_NOT_OWNER_OR_ADMIN;
        case 1416: return GROUP_NEW_OWNER_NOT_IN_GROUP;
        case 1417: return GROUP_ADMINS_INVALID;
        case 1418: return GROUP_PARAM_ERROR;
        case 1419: return GROUP_EMPTY_BEKICKED_LIST;
        case 1420: return GROUP_MEMBER_DO_KICK_FORBIDDEN;
        case 1421: return GROUP_SELF_KICK_FORBIDDEN;
        case 1422: return GROUP_ADMIN_KICK_NONMEMBER_FORBIDDEN;
        case 1423: return GROUP_CHANGE_NICK_LIST_EMPTY;
        case 1424: return GROUP_CHANGE_NICK_HASERROR;
        case 1425: return GROUP_NO_VALID_MEMBER_TO_BE_KICKED;
        case 1426: return GROUP_SETMANAGER_HASERROR;
        case 1427: return GROUP_UNSETMANAGER_HASERROR;
        case 1428: return GROUP_ADDMAMBER_HASERROR;
        case 1429: return GROUP_DELMAMBER_HASERROR;
        case 1430: return GROUP_INVITATION_OVERDUE;
        case 1431: return GROUP_DESC_EXCEED_LIMIT;
        case 1432: return GROUP_SOME_USER_NOT_REGISTERD;
        case 1433: return GROUP_OWNER_CAN_NOT_EXIT;
        case 1434: return GROUP_BEKICKED_NO_IN_GROUP;
        case 1435: return GROUP_CREATE_MEMBER_REPEATED;
        case 1436: return GROUP_SETADMIN_MEMBER_REPEATED;
        case 1437: return GROUP_UNSETADMIN_MEMBER_REPEATED;
        case 1438: return GROUP_NEW_OWNER_ALREADY_OWNER;
        case 1439: return GROUP_MEMBER_NOT_IN;
        case 1440: return GROUP_SYNC_JIMAO_ERROR;
        case 1441: return GROUP_JIMAO_SENDED_LIMIT;
        // Only 1601, 1607 to 1611, 1622, 1633 and 1634 have cases. forNumber(1612) reaches the
        // default and returns null even though it lies between JIMAO_ numbers.
        case 1601: return JIMAO_SOME_USERS_NOT_EXISTS;
        case 1607: return JIMAO_WRONG_MSGTYPE_ERROR;
        case 1608: return JIMAO_PARSE_MSGDATA_ERROR;
        case 1609: return JIMAO_ADD_THREAD_ERROR;
        case 1610: return JIMAO_STORE_READEDSIGNAL_ERROR;
        case 1611: return JIMAO_AUDIO_NOT_EXIST;
        case 1622: return JIMAO_AUDIO_INNER_ERROR;
        case 1633: return JIMAO_MSG_HAD_SENDED;
        case 1634: return JIMAO_REDIS_ERROR;
        case 1801: return EEC_INNER_ERROR;
        case 1802: return EEC_USER_NOT_EXIST;
        case 1803: return EEC_LATEST_BUILD_NOT_EXIST;
        case 1804: return EEC_PARAM_ERROR;
        case 1901: return EXCHANGE_DECODE_ERROR;
        case 1902: return EXCHANGE_DECRYPT_ERROR;
        case 1903: return EXCHANGE_CORP_EXISTED;
        case 1904: return EXCHANGE_INNER_ERROR;
        case 1905: return EXCHANGE_CORP_NOT_EXISTED;
        case 1906: return EXCHANGE_USER_ERROR;
        case 1907: return EXCHANGE_ACTION_NOT_EXISTED;
        // HMS_ cases are contiguous from 2001 to 2014. forNumber(2007) returns HMS_INNER_ERROR.
        case 2001: return HMS_MESSAGE_STORE_ERROR;
        case 2002: return HMS_ERROR_PARSING_PROTOCLASS;
        case 2003: return HMS_NO_MESSAGE_FOUND;
        case 2004: return HMS_PARAM_FORMAT_ERROR;
        case 2005: return HMS_UNKOWN_QUERY_ERROR;
        case 2006: return HMS_GUID_INVALID_ERROR;
        case 2007: return HMS_INNER_ERROR;
        case 2008: return HMS_ERROR_UPDATE_USER_GUID;
        case 2009: return HMS_ERROR_QUERY_GROUP_LIST;
        case 2010: return HMS_USER_GROUP_LIST_EMPTY;
        case 2011: return HMS_SESSION_NOT_EXIST;
        case 2012: return HMS_ERROR_RETRACT_MESSAGE;
        case 2013: return HMS_MESSAGE_NO_ALL_REMOVED;
        case 2014: return HMS_USER_HAS_NO_SEND_MESSAGE;
        case 2201: return MSGGW_MESSAGE_UPLOAD_FAILED;
        case 2202: return MSGGW_MESSAGE_SEND_FAILD;
        case 2203: return MSGGW_SOME_USER_NOT_EXSIT;
        case 2401: return SERIAL_ZK_NODE_NOT_FOUND;
        case 2402: return SERIAL_SEQ_NOT_EXIST;
        case 2403: return SERIAL_WOKERID_NOT_EXIST;
        case 2404: return SERIAL_ID_DELETE_FAILED;
        case 2405: return SERIAL_ID_GENERATE_FAILED;
        case 2601: return SMS_SEND_FAILED;
        case 2602: return SMS_RECEIVER_PHONE_EMPTY;
        case 2603: return SMS_SUBSCRIBE_NUMBER_EMPTY;
        case 2604: return SMS_PHONE_LIST_EMPTY;
        case 2605: return SMS_YUN_MAS_LOGIN_FAIED;
        case 2606: return SMS_SENDER_PHONE_EMPTY;
        case 2607: return SMS_MESSAGE_CONTEXT_EMPTY;
        case 2608: return SMS_REDIES_SAVE_FAILED;
        case 2609: return SMS_RESEND_URL_ENCODER_FAILED;
        case 2610: return SMS_OVER_MAX_DELIVERY_COUNT;
        case 2611: return SMS_OVER_MAX_MESSAGE_LENGTH;
        case 2612: return SMS_SERVER_INNER_ERROR;
        case 2613: return SMS_SAVE_BLACK_LIST_FAILED;
        case 2801: return EMAIL_SEND_FAILED;
        case 2802: return EMAIL_RECEIVER_ADDRESS_EMPTY;
        // This stretch resolves both FRONT_-prefixed and unprefixed constants, so the constant
        // returned for 3003 is APPKEY_NOT_EXISTS, not a FRONT_ name.
        case 3001: return FRONT_APPKEY_NOT_FOUND;
        case 3002: return FRONT_APPKEY_ALREADY_EXISTS;
        case 3003: return APPKEY_NOT_EXISTS;
        case 3004: return SECURITY_KEY_NOT_MATCH;
        case 3005: return INVALID_USERNAME;
        case 3006: return INVALID_PASSWORD;
        case 3007: return INVALID_PHONE;
        case 3008: return INVALID_NICK;
        case 3009: return INVALID_GROUPNAME;
        case 3010: return INVALID_APPKEY;
        case 3011: return INVALID_CONTENT_TYPE;
        case 3012: return KEYWORD_SHOULD_NOT_EMPTY;
        case 3013: return TOO_MANY_GROUP_OWNER;
        case 3014: return INVALID_GATEWAYID;
        case 3015: return REQUEST_LIST_EXCEED_LIMIT;
        case 3016: return FRONT_NO_SUCH_ENVIRONMENT;
        case 3017: return FRONT_SERVER_INNER_ERROR;
        case 3201: return MONITOR_ALREADY_OPNE;
        case 3202: return MONITOR_ALREADY_CLOSED;
        case 3203: return MONITOR_FILE_UPLOAD_ERROR;
        case 3204: return MONITOR_CLOSE_FAILE;
        case 3205: return MONITOR_OPEN_FAILE;
        case 3401: return FRIEND_QUERY_FROM_NICK_FAILED;
        case 3402: return FRIEND_PARAMETER_EMPTY_ERROR;
        case 3403: return FRIEND_REQUEST_NOT_EXIST;
        case 3404: return FRIEND_REQUEST_HAS_BEEN_PROCESSED;
        case 3405: return FRIEND_REQUEST_RECEIVER_NOT_MATCH;
        case 3406: return FRIEND_APPKEY_NOT_MATCH;
        case 3407: return FRIEND_APPLY_SELF_ERROR;
        case 3408: return FRIEND_UPDATE_SELF_ERROR;
        case 3409: return FRIEND_IS_FRIEND_ALREADY;
        case 3410: return FRIEND_IS_NOT_FRIEND;
        case 3601: return AGENT_USERCREATE_HASERROR;
        case 3602: return AGENT_USERDELETE_HASERROR;
        case 3603: return AGENT_USERMODIFY_HASERROR;
        case 3604: return AGENT_USERQUERY_HASERROR;
        case 3605: return AGENT_USERSEARCH_HASERROR;
        case 3606: return AGENT_CREATEGROUP_ERROR;
        case 3607: return AGENT_GROUP_NOT_EXIST;
        case 3608: return AGENT_PARAM_FORMAT_ERROR;
        case 3609: return AGENT_INNER_ERROR;
        case 3610: return AGENT_GROUP_JOIN_IN_REASON_LIMIT;
        case 3611: return AGENT_GROUP_ALREADY_IN;
        case 3612: return AGENT_GROUP_USER_NOT_IN;
        case 3613: return AGENT_GROUP_DEL_MEMBER_HASERROR;
        case 3614: return AGENT_GROUP_CHANGENICK_HASERROR;
        case 3615: return AGENT_GROUP_ADDMEMBER_HASERROR;
        case 3616: return AGENT_GROUP_SETMANAGER_HASERROR;
        case 3617: return AGENT_GROUP_UNSETMANAGER_HASERROR;
        case 3618: return AGENT_GROUP_NAME_LENGTH_LIMIT;
        case 3801: return CHATROOM_PARAMETER_EMPTY;
        case 3802: return CHATROOM_ALREADY_FULL;
        case 3803: return CHATROOM_USER_NO_PRIVILEGES;
        case 3804: return CHATROOM_ALREADY_CLOSE;
        case 3805: return CHATROOM_NOT_EXIST;
        case 3806: return CHATROOM_ALREADY_EXIST;
        case 3807: return CHATROOM_ID_EMPTY;
        case 3808: return CHATROOM_USER_NAME_EMPTY;
        case 3809: return CHATROOM_ROOM_NAME_EMPTY;
        case 3810: return CHATROOM_APPKEY_EMPTY;
        case 3811: return CHATROOM_USER_NOT_IN_ROOM;
        case 3812: return CHATROOM_OWNER_CAN_NOT_EXIT;
        case 3813: return CHATROOM_INVITER_NOT_IN_ROOM;
        case 3814: return CHATROOM_SENDER_NOT_IN_ROOM;
        case 3815: return CHATROOM_ALREADY_OPEN;
        case 4001: return ROBOT_CONTENT_EMPTY;
        case 4002: return ROBOT_CORE_REFUSED;
        case 4003: return ROBOT_CONTENT_FORMAT_ERROR;
        // CONTACTS_ cases span 4201 to 4224. forNumber(4219) is CONTACTS_CACHE_LOADING and
        // forNumber(4225) is null.
        case 4201: return CONTACTS_SERVER_INNER_ERROR;
        case 4202: return CONTACTS_EMPTY_TOP_CONTACTS;
        case 4203: return CONTACTS_ALREADY_TOP_CONTACTS;
        case 4204: return CONTACTS_NOT_TOP_CONTACTS;
        case 4205: return CONTACTS_NO_OWN_CORPERATION;
        case 4206: return CONTACTS_CORP_USER_ERROR;
        case 4207: return CONTACTS_GET_USER_BASIC_ERROR;
        case 4208: return CONTACTS_USER_IS_NOT_ADMIN;
        case 4209: return CONTACTS_NO_SUCH_CORP;
        case 4210: return CONTACTS_GET_LOGIN_CORP_ERRO;
        case 4211: return CONTACTS_DEL_ROOT_DEPT_NOT_ALLOWED;
        case 4212: return CONTACTS_DEPTNAME_EXISTED;
        case 4213: return CONTACTS_USER_NOT_IN_CORP;
        case 4214: return CONTACTS_PHONE_EXIST;
        case 4215: return CONTACTS_LIMITED_AUTHORITY;
        case 4216: return CONTACTS_DEPT_NAME_PATH_NOT_EXIST;
        case 4217: return CONTACTS_ERROR_CHECK_PHONES;
        case 4218: return CONTACTS_USER_LIMIT_EXCEEDED;
        case 4219: return CONTACTS_CACHE_LOADING;
        case 4220: return CONTACTS_USER_ALREADY_IN_CORP;
        case 4221: return CONTACTS_NO_SUCH_DEPT;
        case 4222: return CONTACTS_USER_ALREADY_IN_DEPT;
        case 4223: return CONTACTS_DEPT_NOT_IN_ADMIN_DEPTS;
        case 4224: return CONTACTS_BOSS_CORP_COULD_NOT_BE_DELTETED;
        // Each of these two blocks has a single case, so forNumber(4402) and forNumber(4602) are
        // both null.
        case 4401: return WEBSOCKET_USER_NOT_LOGIN;
        case 4601: return EVENT_SERVER_INNER_ERROR;
        case 4801: return PUBACCOUNT_NAME_EMPTY;
        case 4802: return PUBACCOUNT_CREATER_PHONE_EMPTY;
        case 4803: return PUBACCOUNT_SCOPE_UNKNOW;
        case 4804: return PUBACCOUNT_ID_EMPTY;
        case 4805: return PUBACCOUNT_OPERATION_FAILED;
        case 4806: return PUBACCOUNT_NOT_EXIST;
        case 4807: return PUBACCOUNT_QUERY_OVER_SCOPE;
        case 4808: return PUBACCOUNT_MESSAGE_ID_EMPTY;
        case 4809: return PUBACCOUNT_MESSAGE_EMPTY;
        case 4810: return PUBACCOUNT_USER_ID_EMPTY;
        case 4811: return PUBACCOUNT_USERNAME_EMPTY;
        case 4812: return PUBACCOUNT_COMPANY_NAME_EMPTY;
        case 4813: return PUBACCOUNT_TITLE_LENGTH_OVER_LIMIT;
        case 4814: return PUBACCOUNT_MESSAGE_LENGTH_OVER_LIMIT;
        case 4815: return PUBACCOUNT_NAME_LENGTH_OVER_LIMIT;
        case 4816: return PUBACCOUNT_START_PAGE_ERROR;
        case 4817: return PUBACCOUNT_TIMESTAMP_EMPTY;
        case 4818: return PUBACCOUNT_MESSAGE_NOT_EXIST;
        case 4819: return PUBACCOUNT_ALREADY_EXIST;
        case 4820: return PUBACCOUNT_COMPANY_ID_EMPTY;
        case 4821: return PUBACCOUNT_PROVINCE_NAME_EMPTY;
        case 4822: return PUBACCOUNT_QUERY_CORP_LIST_ERROR;
        case 4823: return PUBACCOUNT_RECORD_EMPTY;
        case 4824: return PUBACCOUNT_LOGO_EMPTY;
        case 4825: return PUBACCOUNT_TITLE_EMPTY;
        case 5001: return STATE_SERVER_INNER_ERROR;
        case 5201: return FILE_IMAGE_COMPRESS_FAILD;
        case 5202: return FILE_SAVE_ORIGINAL_FILE_FAILD;
        case 5401: return NOTICE_SERVER_INNER_ERROR;
        case 5402: return NOTICE_APP_NOT_EXIST;
        case 5403: return NOTICE_NO_SUCH_NOTICE;
        case 5404: return NOTICE_ERROR_QUERY_USERNAME;
        case 5405: return NOTICE_ERROR_QUERY_USERID;
        case 5406: return NOTICE_ERROR_QUERY_USERINFO;
        // The three region runs start at 5501, 5601 and 5701. forNumber(5510) and forNumber(5617)
        // land between runs and return null.
        case 5501: return EXCHANGE_FUJIAN_SERVER_INNER_ERROR;
        case 5502: return EXCHANGE_FUJIAN_ALREADY_GAIN_POINT;
        case 5503: return EXCHANGE_FUJIAN_NOT_BOSS_USER;
        case 5504: return EXCHANGE_FUJIAN_ALREADY_SIGIN;
        case 5505: return EXCHANGE_FUJIAN_EXCHANGE_DATA_LIMIT;
        case 5506: return EXCHANGE_FUJIAN_ALREADY_VIP;
        case 5507: return EXCHANGE_FUJIAN_BOSS_USER_STATE_ERROR;
        case 5508: return EXCHANGE_FUJIAN_ALREADY_ORDER_DATA_PACKAGE;
        case 5509: return EXCHANGE_FUJIAN_CORP_NOT_EXIST;
        case 5601: return EXCHANGE_HEBEI_SERVER_INNER_ERROR;
        case 5602: return EXCHANGE_HEBEI_USER_NOT_EXIST;
        case 5603: return EXCHANGE_HEBEI_CORP_NOT_EXIST;
        case 5604: return EXCHANGE_HEBEI_ALREADY_SIGNIN;
        case 5605: return EXCHANGE_HEBEI_ALREADY_EXCHANGE_SIGNIN;
        case 5606: return EXCHANGE_HEBEI_ALREADY_EXCHANGE_INVITATION;
        case 5607: return EXCHANGE_HEBEI_LACK_SIGNIN_DAYS;
        case 5608: return EXCHANGE_HEBEI_ALREADY_CHECKIN_INVITER;
        case 5609: return EXCHANGE_HEBEI_INVITER_NOT_EXISTS;
        case 5610: return EXCHANGE_HEBEI_LACK_INVITATION;
        case 5611: return EXCHANGE_HEBEI_CANNOT_INVITE_SELF;
        case 5612: return EXCHANGE_HEBEI_NOT_BOSS_USER;
        case 5613: return EXCHANGE_HEBEI_NOT_BOSS_CORP;
        case 5614: return EXCHANGE_HEBEI_INVITER_NOT_CORP_USER;
        case 5615: return EXCHANGE_HEBEI_NO_TELECONF_PRIORITY_ERROR;
        case 5616: return EXCHANGE_HEBEI_NO_TELECONF_ACCOUNT_ERROR;
        case 5701: return EXCHANGE_HENAN_SERVER_INNER_ERROR;
        case 5702: return EXCHANGE_HENAN_BOSS_CORP_NOT_EXIST;
        case 5703: return EXCHANGE_HENAN_USER_VNET_NOT_EXIST;
        case 5801: return CONFASSISTANT_SERVER_INNER_ERROR;
        case 5802: return CONFASSISTANT_USER_NOT_EXIST;
        case 5803: return CONFASSISTANT_PARAMS_ERROR;
        case 5804: return CONFASSISTANT_CONF_NOT_EXIST;
        // 6001 is EMS_'s only case, so forNumber(6002) through forNumber(6100) return null until
        // SPORTS_ at 6101.
        case 6001: return EMS_INNER_ERROR;
        case 6101: return SPORTS_SERVER_INNER_ERROR;
        case 6102: return SPORTS_NO_STEPS_ERROR;
        case 6103: return SPORTS_NO_SUCH_RANK;
        case 6104: return SPORTS_USER_NO_IN_RANK;
        case 6201: return PAYROLL_SERVER_INNER_ERROR;
        case 6202: return PAYROLL_USER_NOT_IN_CORP;
        case 6203: return PAYROLL_ERROR_QUERY_USER_INFO;
        case 6301: return WORKFLOW_SERVER_INNER_ERROR;
        case 6302: return WORKFLOW_NO_SUCH_WORKFLOW;
        case 6401: return ABILITY_SERVER_INNER_ERROR;
        case 6402: return ABILITY_THIRD_APP_SERVER_ERROR;
        case 6403: return ABILITY_APPKEY_NOT_EXISTS;
        case 6404: return ABILITY_WHITE_IP_EXISTS;
        case 6405: return ABILITY_IP_RECORD_NOT_EXIST;
        case 6406: return ABILITY_DEVELOPER_CORP_COUNT_LIMIT;
        case 6407: return ABILITY_CREATE_CORPORATION_FAILED;
        case 6408: return ABILITY_PART_CORP_ALREAY_AUTH;
        case 6409: return ABILITY_PART_CORP_NOT_AUTH;
        case 6410: return ABILITY_GET_CORPORATION_INFO_FAILED;
        case 6411: return ABILITY_NOT_DEVELOPER_CORP;
        case 6412: return ABILITY_DELETE_CORP_FAILED;
        case 6413: return ABILITY_GET_ORDER_APP_FAILED;
        case 6414: return ABILITY_WHITE_IP_COUNT_LIMIT;
        case 6415: return ABILITY_SYNC_NEAS_FAILES;
        // AMS_ has only 6501, so forNumber(6502) returns null before SIGNIN_ starts at 6601.
        case 6501: return AMS_SERVIER_INNER_ERROR;
        case 6601: return SIGNIN_SERVER_INNER_ERROR;
        case 6602: return SIGNIN_USER_DEVICE_NOT_MATCH;
        case 6603: return SIGNIN_NO_GRUOP_DAY_RECORD;
        case 6604: return SIGNIN_GROUP_EMPTY;
        case 6605: return SIGNIN_GET_ADMIN_INFO_FAILED;
        case 6606: return SIGNIN_RULE_NOT_SET;
        case 6607: return SIGNIN_LOCATION_EMPTY;
        case 6608: return SIGNIN_WORKDAY_EMPTY;
        case 6609: return SIGNIN_DEPT_ADD_FAILED;
        case 6610: return SIGNIN_OTHER_SERVICE_ERROR;
        case 6611: return SIGNIN_RULE_NOT_ENABLED;
        case 6612: return SIGNIN_NO_AUTHORITY;
        case 6613: return SIGNIN_GROUP_NOT_EXIST;
        case 6614: return SIGNIN_PUNCH_TOO_OFTEN;
        case 6615: return SIGNIN_PUNCH_NOT_IN_WORKDAY;
        case 6616: return SIGNIN_APPROVE_TIME_ERROR;
        case 6617: return SIGNIN_PUNCH_TYPE_ERROR;
        case 6618: return SIGNIN_PUNCH_TIME_USE_UP;
        // 6701 and 6702 are the highest cases, and anything larger reaches the default.
        case 6701: return WORKREPORT_USER_NOT_EXIST;
        case 6702: return WORKREPORT_PARAMS_ERROR;
        // Any number with no case ends here, -1 included, so forNumber never returns UNRECOGNIZED.
        // What happens with the null depends on the code that called forNumber or the value map.
        default: return null;
      }
    }

    /**
     * Hands out the one shared map that the protobuf lite runtime uses to turn numbers into
     * constants. Its lookups go through forNumber, so unknown numbers give null here too.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<EErrorCode>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Created once, when the enum class is initialized after its constants. The anonymous map
     * holds no fields of its own, so the same instance serves all callers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        EErrorCode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<EErrorCode>() {
            // Delegates directly to forNumber, so the map and forNumber cannot disagree, and a
            // change to the switch changes both.
            public EErrorCode findValueByNumber(int number) {
              return EErrorCode.forNumber(number);
            }
          };

    /**
     * The number given to the constructor, final, so a constant's number cannot change at run
     * time. It has no tie to ordinal().
     */
    private final int value;

    /**
     * Runs once per constant during class initialization, with the number in parentheses after the
     * constant's name. Enum constructors cannot be called from elsewhere, so no further
     * name–number pairs can be made at run time.
     */
    private EErrorCode(int value) {
      this.value = value;
    }
  }


}
