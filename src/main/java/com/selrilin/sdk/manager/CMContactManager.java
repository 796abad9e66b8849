/*
 * A lazily created singleton that builds the logged-in user from the login name in global storage
 * each time it is asked.
 */
package com.selrilin.sdk.manager;

import com.selrilin.sdk.constants.CMChatGlobalStorage;
import com.selrilin.sdk.entity.CMContact;

/** The logged-in user of the XMPP client. */
public class CMContactManager {
    private static CMContactManager instance;

    private CMContactManager() {
    }

    protected static synchronized CMContactManager getInstance() {
        if (instance == null) {
            instance = new CMContactManager();
        }
        return instance;
    }

    /** The logged-in user (user name and, lacking a profile, the user name as nick). */
    public CMContact getLoginedUserInfo() {
        String userName = CMChatGlobalStorage.getInstance().getLoginUserName();
        return new CMContact(userName, userName);
    }

    /**
     * Locks the class, the same monitor that the static synchronized getInstance uses, so the next
     * getInstance after this builds a new instance.
     */
    protected void destory() {
        synchronized (CMContactManager.class) {
            instance = null;
        }
    }
}
