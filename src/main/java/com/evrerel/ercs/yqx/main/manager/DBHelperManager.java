/*
 * Releases the login DAO helpers first, then the shared database manager.
 */
package com.evrerel.ercs.yqx.main.manager;

import com.evrerel.ercs.tech.db.DbManager;

public class DBHelperManager {

    public static void releaseAll() {
        LoginManager.getInstance().releaseDaohelper();
        DbManager.getInstance().release();

    }

}
