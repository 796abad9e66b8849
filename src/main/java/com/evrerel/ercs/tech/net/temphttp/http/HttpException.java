/*
 * Carries a failed request to RequestCallBack.onFailure. HttpHandler uses the code-and-message
 * constructor for a status of 300 or above, and the cause constructor for an I/O or runtime
 * failure.
 */
package com.evrerel.ercs.tech.net.temphttp.http;

/**
 * A request that failed: the HTTP status code the server answered with, or 0 when no answer came
 * (connection or I/O error).
 */
public class HttpException extends Exception {
    private final int exceptionCode;

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        // cause must be non-null, since its message is read here.
        super(cause.getMessage(), cause);
        this.exceptionCode = 0;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
