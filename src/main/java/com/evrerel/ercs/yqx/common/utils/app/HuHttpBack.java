/*
 * Holds the immutable result of a blocking request, set once in the constructor. RET_OK and
 * RET_ERROR are the two return codes defined here.
 */
package com.evrerel.ercs.yqx.common.utils.app;

import com.alibaba.fastjson.JSONObject;

/** The outcome of a blocking HTTP request: a return code, the body, and the error text. */
public class HuHttpBack {
    public static final int RET_OK = 0;
    public static final int RET_ERROR = -1;

    private final int retcode;
    private final String body;
    private final String errorStr;

    public HuHttpBack(int retcode, String body, String errorStr) {
        this.retcode = retcode;
        this.body = body;
        this.errorStr = errorStr;
    }

    public int getRetcode() {
        return retcode;
    }

    public String getErrorStr() {
        return errorStr;
    }

    /** The body parsed as a JSON object. */
    public JSONObject getAsJson() {
        // The body is parsed afresh on every call; the result is not cached.
        return JSONObject.parseObject(body);
    }
}
