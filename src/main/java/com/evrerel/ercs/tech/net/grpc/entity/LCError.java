/*
 * Client-side error codes with short descriptions, used to build LCException. The numbers are
 * grouped by hundreds: 100xx for connection, login and common failures, 101xx for messages, 102xx
 * for account input and 103xx for groups. Nothing here maps a number back to a constant or checks
 * for repeats, so each new value has to be kept distinct within its range by hand.
 */
package com.evrerel.ercs.tech.net.grpc.entity;

/**
 * Errors the client itself reports (codes outside the server's EErrorCode range), each with a
 * short description.
 */
public enum LCError {
    COMMON_CONNECT_ERROR(10001, "connect error"),
    /**
     * Its value 10002 is also the code given by LCException's description-only constructor.
     */
    COMMON_SERVER_INNER_ERROR(10002, "server inner error"),
    COMMON_ADAPTER_PARSER_FAILED(10003, "adapter config parse failed"),
    COMMON_LOGIN_RESPONSE_NULL(10004, "login response is null"),
    COMMON_LOGIN_PARSE_FAILED(10005, "login response parse failed"),
    COMMON_LOGOUT_PARSE_FAILED(10006, "logout response parse failed"),
    COMMON_CONTENT_NULL(10007, "content is null"),
    COMMON_NETWORK_DISCONNECTED(10008, "network disconnected"),
    COMMON_NOT_LOGIN_ERROR(10009, "not logged in"),
    CONNECT_TOKEN_REFRESHING(10010, "token is refreshing"),
    MESSAGE_PARSE_ERROR(10101, "message parse error"),
    ACCOUNT_USERNAME_ILLEGAL(10201, "illegal user name"),
    ACCOUNT_CORPID_ILLEGAL(10202, "illegal corp id"),
    GROUP_PARSE_ERROR(10301, "group response parse error"),
    GROUP_ID_ILLEGAL(10302, "illegal group id"),
    GROUP_USERNAME_ILLEGAL(10303, "illegal group member"),
    GROUP_NEWNAME_ILLEGAL(10304, "illegal group name"),
    GROUP_NICKNAME_ILLEGAL(10305, "illegal nick name"),
    GROUP_DESC_ILLEGAL(10306, "illegal group description"),
    GROUP_JOINREASON_ILLEGAL(10307, "illegal join reason"),
    GROUP_REFUSE_REASON_ILLEGAL(10308, "illegal refuse reason"),
    GROUP_NOT_OWNER(10309, "not the group owner"),
    GROUP_ONLY_OWNER(10310, "the owner is the only member");

    private final int value;
    private final String desc;

    LCError(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
