/*
 * Stand-in for the operator's SIM sign-in SDK (com.cmcc.sso), which is not served: the callback
 * through which a token request reports its result.
 */
package com.cmcc.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(JSONObject result);
}
