/*
 * Checks the login data in a fixed order and returns the first fault as an exception instead of
 * throwing it.
 */
package com.selrilin.sdk.chat.utils;

import android.text.TextUtils;

import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;

/** Checks of the login data. */
public class AccountVerifyUtils extends BaseVerifyUtils {

    /** The first fault found, or null when the data may be sent. */
    public static LCException verifyLoginData(String userId, String password, Connector.SessionRequest.ESessionRequestType loginType) {
        if (TextUtils.isEmpty(userId)) {
            return new LCException(LCError.ACCOUNT_USERNAME_ILLEGAL);
        }
        // An empty user id is reported first. After that, a missing login type and an empty
        // password give the same content-null error.
        if (loginType == null || TextUtils.isEmpty(password)) {
            return new LCException(LCError.COMMON_CONTENT_NULL);
        }
        return null;
    }
}
