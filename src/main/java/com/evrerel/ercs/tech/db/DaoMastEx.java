/*
 * Subclass of the generated DaoMaster whose only addition exposes the inherited map from each DAO
 * class to its DaoConfig; both constructors pass the database through unchanged.
 */
package com.evrerel.ercs.tech.db;

import android.database.sqlite.SQLiteDatabase;

import com.evrerel.ercs.tech.db.dao.DaoMaster;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoMastEx extends DaoMaster {

    public DaoMastEx(SQLiteDatabase db) {
        super(db);
    }

    public DaoMastEx(Database db) {
        super(db);
    }

    public Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> getDaoConfig() {
        return daoConfigMap;
    }
}
