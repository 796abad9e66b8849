/*
 * Lazily creates one shared DBManager, using double-checked locking on a volatile field so
 * concurrent first callers get the same instance.
 */
package com.selrilin.sdk.database;

/**
 * DB Factroy，创建DBManager
 */

public class DBFactory {

    private static volatile DBManager instance;

    public static DBManager getDBManager() {
        if (instance == null) {
            synchronized (DBFactory.class) {
                if (instance == null) {
                    instance = new DBManager();
                }
            }
        }
        return instance;
    }
}
