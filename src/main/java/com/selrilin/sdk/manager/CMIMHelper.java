/*
 * Public static gateway to the manager singletons. The shown getInstance methods are protected, so
 * code outside this package reaches those managers only through here. Each call returns whatever
 * instance the manager holds at that moment.
 */
package com.selrilin.sdk.manager;

/** The XMPP client's managers, for callers outside this package. */
public class CMIMHelper {

    public static CMAccountManager getCmAccountManager() {
        return CMAccountManager.getInstance();
    }

    public static CMGroupManager getCmGroupManager() {
        return CMGroupManager.getInstance();
    }

    public static CMMessageManager getCmMessageManager() {
        return CMMessageManager.getInstance();
    }

    public static CMContactManager getCmContactManager() {
        return CMContactManager.getInstance();
    }

    public static HistoryMessageManager getHistoryMessageManager() {
        return HistoryMessageManager.getInstance();
    }
}
