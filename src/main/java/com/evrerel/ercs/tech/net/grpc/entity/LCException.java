/*
 * Checked exception for failed client calls that keeps the numeric code and the description apart.
 * Its constructors take a server code with a name, an LCError, or a bare description.
 */
package com.evrerel.ercs.tech.net.grpc.entity;

/**
 * A failed client call: the server's error code and name, or one of the client's own LCErrors.
 */
public class LCException extends Exception {
    private final int errorCode;
    private final String description;

    public LCException(int errorCode, String description) {
        // The message joins both parts; for example, GROUP_NOT_OWNER gives "10309:not the group
        // owner".
        super(errorCode + ":" + description);
        this.errorCode = errorCode;
        this.description = description;
    }

    public LCException(LCError error) {
        this(error.getValue(), error.getDesc());
    }

    public LCException(String description) {
        this(LCError.COMMON_SERVER_INNER_ERROR.getValue(), description);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }
}
