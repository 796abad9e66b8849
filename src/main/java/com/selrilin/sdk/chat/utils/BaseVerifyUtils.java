/*
 * Checks the managers run before a request: the session check throws LCException when offline or
 * not logged in, and the id checks accept only positive ids, given as a number or as a digit
 * string.
 */
package com.selrilin.sdk.chat.utils;

import android.text.TextUtils;

import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.LCNetworkUtil;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.selrilin.sdk.manager.managerimpl.LCClient;

/** Checks shared by the managers before a request goes out. */
public class BaseVerifyUtils {

    /** Throws when the network is down, then when nobody is logged in. */
    public static void checkNetworkAndLoginFlag() throws LCException {
        // Network is tested first, so an offline device with no login reports the network error.
        if (!LCNetworkUtil.isNetworkConnected(LCClient.getInstance().getContext())) {
            throw new LCException(LCError.COMMON_NETWORK_DISCONNECTED);
        }
        if (!UserInfoSP.getBoolean("login_flag")) {
            throw new LCException(LCError.COMMON_NOT_LOGIN_ERROR);
        }
    }

    /** Account and corp ids are positive numbers. */
    public static boolean checkUserName(long id) {
        return id > 0;
    }

    public static boolean checkUserName(String id) {
        // Empty and non-digit strings fail before the parse is reached; "0" parses to 0 and fails,
        // "42" passes.
        return !TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id) && id.length() < 20 && Long.parseLong(id) > 0;
    }
}
