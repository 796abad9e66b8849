/*
 * Each helper registers under its class name, a later instance replacing an earlier one;
 * resetInstance calls release on every registered helper and then empties the map.
 */
package com.evrerel.ercs.tech.db.daohelper;

import java.util.HashMap;

public abstract class IDaoHelper {

    private static HashMap<String, IDaoHelper> mMap = new HashMap<String, IDaoHelper>();

    public IDaoHelper() {
        mMap.put(getClass().getName(), this);
    }

    public static void clearAllData() {
    }

    public static void resetInstance() {
        IDaoHelper helper;
        for (IDaoHelper iDaoHelper : mMap.values()) {
            helper = iDaoHelper;
            if (null != helper) {
                helper.release();
            }
        }
        mMap.clear();
    }

    public abstract void release();
}
