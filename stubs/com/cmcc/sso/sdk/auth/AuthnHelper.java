/*
 * Stand-in for the operator's SIM sign-in SDK (com.cmcc.sso), which is not served: the helper that
 * asks the operator for a token of the SIM's number. There is no operator sign-in on this
 * machine, so every request reports that no token could be had.
 */
package com.cmcc.sso.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    private static AuthnHelper instance;

    private AuthnHelper(Context context) {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper(context);
        }
        return instance;
    }

    public void getAccessToken(TokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "200002");
            result.put("resultDesc", "no operator sign-in available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onGetTokenComplete(result);
    }
}
