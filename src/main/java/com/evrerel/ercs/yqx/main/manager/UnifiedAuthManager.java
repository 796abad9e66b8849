/*
 * A lazily created singleton that passes token requests to the SSO SDK's AuthnHelper, built on the
 * application instance.
 */
package com.evrerel.ercs.yqx.main.manager;

import com.cmcc.sso.sdk.auth.AuthnHelper;
import com.cmcc.sso.sdk.auth.TokenListener;
import com.evrerel.ercs.yqx.app.RCSApp;

/**
 * Unified authentication: asks the operator's SIM sign-in for a token of this phone's number, with
 * which the login screen logs in without a password. The result (resultCode, passid, token) goes
 * to the listener.
 */
public class UnifiedAuthManager {
    private static UnifiedAuthManager instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized UnifiedAuthManager getInstance() {
        if (instance == null) {
            instance = new UnifiedAuthManager();
        }
        return instance;
    }

    public void getAccessToken(TokenListener listener) {
        // The application object, not an activity, is given to the SDK, so no screen is held by
        // it; the listener gets the result.
        AuthnHelper.getInstance(RCSApp.getInstance()).getAccessToken(listener);
    }
}
