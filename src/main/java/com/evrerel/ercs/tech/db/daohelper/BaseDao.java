/*
 * Each instance registers itself under its runtime class, replacing older ones; removeAll empties
 * the map without calling release.
 */
package com.evrerel.ercs.tech.db.daohelper;

import java.util.HashMap;

public abstract class BaseDao {

    public BaseDao() {
        daoHashMap.put(getClass(), this);
    }

    private static HashMap<Class, BaseDao> daoHashMap = new HashMap<Class, BaseDao>();

    public static void removeAll() {
        daoHashMap.clear();
    }

    public abstract void release();
}
